/*
 * Membership cancellation screen. The user checks the prefilled phone, requests an SMS code
 * through a picture-captcha dialog, types the code and confirms the cancellation. Send-SMS opens
 * EvaluationDialogFragment, whose onDeal callback passes the captcha to requestSmsCode. A
 * successful send starts a 120-second countdown on a background thread, which posts messages to
 * timerHandler to relabel and disable the send button. The register button's confirmation dialog
 * calls submit, which posts the token, phone and code. On "OK" it logs the user out, cancels
 * notifications and returns to the home activity.
 */
package com.example.cchuangjiang.me.register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.Push.PushManager;
import com.example.cchuangjiang.a3thParty.dialog.EvaluationDialogFragment;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.AesUtil;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.ActivityUnRegisterBinding;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/*会员解约*/
public class UnRegisterActivity extends AppBaseFragmentActivity {
    /**
     * Inflated in onCreate before initView runs, because initView and every later method reach the
     * views through it.
     */
    ActivityUnRegisterBinding binding;

    /**
     * Set from a successful SMS response: the number the code was sent to, and the code field the
     * server returned.
     */
    String phoneNumber, verifyCode;
    private EvaluationDialogFragment evaluationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUnRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * 配置view
     */
    public void initView() {
        binding.helpText.setText("如无法接收联系" + AdvertManager.getInstance().servicePhone + "（张先生）");

        binding.phoneInputBar.setTextValue(user.mobilePhone());

        // Send-SMS reads the bar's current text and checks it with CommonUtils.isMobileNum, so an
        // edited number is validated again before the captcha dialog opens.
        binding.phoneInputBar.setRightExtraView("发送短信",new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String phone =binding.phoneInputBar.getTextValue();
                //首先判断手机号码格式
                if(CommonUtils.isMobileNum(phone)) {
                    //开始获取手机验证码
                    showCaptchaDialog(phone);
                }else{
                    Toast.makeText(UnRegisterActivity.this,"手机号码格式不正确",Toast.LENGTH_LONG).show();
                }
            }
        });

        binding.smsCodeInputBar.setEditInputType(this, "KeyBoardType:2");

        // In the confirmation dialog the positive button calls submit. The negative button
        // finishes this activity rather than only closing the dialog.
        binding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //注销会员
                MaterialDialog.Builder builder = new MaterialDialog.Builder(UnRegisterActivity.this);
                builder.title("友情提示")
                        .content("您确定需要注销会员吗？")
                        .positiveText("注销会员")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                submit();

                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                finish();
                            }
                        })
                ;
                builder.show();
            }
        });
    }

    /*开始请求发短信*/
    private void requestSmsCode(String phone, String pcode) {
        String security;
        try {
            // The phone number is AES-encrypted into the m parameter. If encryption throws, a
            // toast is shown and no request is made.
            security = AesUtil.getInstance().encrypt(phone);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(UnRegisterActivity.this, "密钥生成失败，请联系管理员", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("m", security);
        paramsMap.put("t", "13");
        paramsMap.put("pcode", pcode);
        HttpUtils.POSTContext(UnRegisterActivity.this, paramsMap, ApiEndpoints.verifyCodeNewUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject json = new JSONObject(response);
                        String message = json.getString("message").toLowerCase();
                        // The message is lower-cased first, so any casing of success matches. On
                        // success the countdown starts and the captcha dialog is dismissed.
                        if ("success".equals(message)) {
                            phoneNumber = phone;
                            verifyCode = json.getString("code");
                            startTime(); // 开始倒计时
                            if (StringUtils.isNotEmpty(evaluationDialog)) {
                                evaluationDialog.dismiss();
                            }
                            Toast.makeText(UnRegisterActivity.this, "短信发送成功", Toast.LENGTH_LONG).show();
                        } else {
                            // A wrong picture code refreshes the captcha in the still-open dialog
                            // so the user can try again. The server's errorinfo is shown in every
                            // case other than success.
                            if ("E_USER_WRONG_PICCODE".equalsIgnoreCase(message)) {
                                evaluationDialog.refreshData();
                            }
                            Toast.makeText(UnRegisterActivity.this, json.getString("errorinfo"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(UnRegisterActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(UnRegisterActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /*手机验证码弹出流程*/
    private void showCaptchaDialog(String phone){
        // Any earlier dialog is dismissed first, so evaluationDialog only ever holds the current
        // one. The new dialog gets the phone in its arguments and calls requestSmsCode with the
        // captcha the user enters.
        if (evaluationDialog != null) {
            evaluationDialog.dismiss();
        }
        evaluationDialog = new EvaluationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        evaluationDialog.setArguments(bundle);
        evaluationDialog.setEvaluationListener(new EvaluationDialogFragment.EvaluationListener() {
            @Override
            public void onDeal(String pcode) {
                requestSmsCode(phone, pcode);
            }
        });
        evaluationDialog.show(getSupportFragmentManager(), LoginActivity.class.toString());
    }

    /**
     * Seconds left on the send button. The countdown thread decrements it, and timerHandler
     * displays it and resets it to 120.
     */
    int countdown = 120;

    public void startTime() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The decrement comes before each message, so starting from 120 the first
                    // label reads 119秒. After the loop the thread forces countdown to 0 and sends
                    // message 5.
                    while (countdown > 0) {
                        countdown--;
                        //need update UI to view
                        Message messageCountDown = Message.obtain();
                        messageCountDown.what = 4;
                        timerHandler.sendMessage(messageCountDown);
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {

                }
                countdown = 0;
                Message messageCountDown = Message.obtain();
                messageCountDown.what = 5;
                timerHandler.sendMessage(messageCountDown);
            }
        }).start();
    }

    /**
     * The handler is created with the activity on its thread, so the countdown's view updates run
     * there. Message 4 shows the remaining seconds and disables the button. Message 5 restores 120
     * and re-enables the button as 重发短信.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int whatMsg = msg.what;
            switch (whatMsg) {
                case 4: {
                    //update text view
                    binding.phoneInputBar.setRightExtraView(countdown + "秒");
                    binding.phoneInputBar.setRightExtraViewEnable(false);
                    break;
                }
                case 5: {
                    countdown = 120;
                    binding.phoneInputBar.setRightExtraView("重发短信");
                    binding.phoneInputBar.setRightExtraViewEnable(true);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };

    /**
     * 提交数据
     */
    public void submit() {
        // Returns without a request if the form's required fields are not filled.
        if (!binding.formView.checkRequire(true, UnRegisterActivity.this)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", user.userToken());
        paramsMap.put("mobile", binding.phoneInputBar.getTextValue());
        paramsMap.put("code", binding.smsCodeInputBar.getTextValue());
        HttpUtils.POSTContext(UnRegisterActivity.this, paramsMap, ApiEndpoints.qymlDeleteUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject jSon = new JSONObject(response);
                        String message = jSon.getString("message");
                        // Only a case-insensitive OK counts as success. The session is then
                        // cleared, notifications are cancelled and the activity stack is returned
                        // to home before the toast.
                        if ("OK".equalsIgnoreCase(message)) {
                            user.logoutWithoutPwd();
                            PushManager.cancelNotification();
                            AppActivityManager.backHomeActivity();
                            Toast.makeText(UnRegisterActivity.this, "会员注销成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(UnRegisterActivity.this, jSon.getString("errorinfo"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(UnRegisterActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(UnRegisterActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


}
