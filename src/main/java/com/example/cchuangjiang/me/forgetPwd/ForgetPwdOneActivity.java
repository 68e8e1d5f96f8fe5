/*
 * Drives the first step of a password reset: the user enters a phone number, solves a picture
 * captcha, receives an SMS code and types it in. Sending goes from showCaptchaDialog to
 * verifyPicCode, which checks the encrypted number with the server, and then to sendSmsCode. On
 * success sendSmsCode stores the phone in app.channel, the expected code in app.versionCode and
 * the returned accounts in app.recentSearches, then starts the countdown. The reset button
 * compares the typed code with app.versionCode and opens ForgetPwdThreeActivity, which reads those
 * shared app fields. The countdown runs on a background thread and changes views only through
 * timerHandler.
 */
package com.example.cchuangjiang.me.forgetPwd;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.dialog.EvaluationDialogFragment;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.AesUtil;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.ForgetPwdOneActivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForgetPwdOneActivity extends AppBaseFragmentActivity {
    String phoneNumber;
    ForgetPwdOneActivityBinding binding;

    /**
     * Seconds left before the send button is enabled again. The timer thread and the main thread
     * share it: the main thread sets it to 0 to stop the loop, and what 5 puts it back to 120.
     */
    int countdown = 120;
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    binding.phoneInputBar.setRightExtraView("" + countdown + "秒");
                    binding.phoneInputBar.setRightExtraViewEnable(false);
                    break;
                case 5:
                    countdown = 120;
                    binding.phoneInputBar.setRightExtraView("重发短信");
                    binding.phoneInputBar.setRightExtraViewEnable(true);
                    break;
            }
        }
    };
    private EvaluationDialogFragment captchaDialog;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ForgetPwdOneActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.help.setText("如无法接收联系" + AdvertManager.getInstance().servicePhone + "（周先生）");

        // 请输入手机号
        binding.phoneInputBar.setEditInputType(this, "KeyBoardType:3");
        // A logged-in user can only reset for the stored mobile, so that number is filled in and
        // locked.
        if (user.isLogin()) {
            binding.phoneInputBar.setTextValue(user.mobilePhone());
            binding.phoneInputBar.setIsEditable(false);
        }
        // Empty and malformed numbers are rejected here, before the captcha dialog is opened.
        binding.phoneInputBar.setRightExtraView("发送短信", new View.OnClickListener(){
            @Override
            public void onClick(View paramView) {
                String inputPhone = binding.phoneInputBar.getTextValue();
                if (inputPhone == null || inputPhone.length() == 0) {
                    Toast.makeText(ForgetPwdOneActivity.this, "手机号不能为空", Toast.LENGTH_LONG).show();
                } else if (!CommonUtils.isMobileNum(inputPhone)) {
                    Toast.makeText(ForgetPwdOneActivity.this, "手机号格式不正确", Toast.LENGTH_LONG).show();
                } else {
                    showCaptchaDialog(inputPhone);
                }
            }
        });

        // 请输入验证码
        binding.smsCodeInputBar.setEditInputType(this, "KeyBoardType:2");

        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form shows its own message for unfilled required fields, and nothing else
                // runs until they are filled.
                if (!binding.syFrom.checkRequire(true, ForgetPwdOneActivity.this)) {
                    return;
                }
                // app.versionCode holds the code returned by the last successful SMS request.
                // While a send is pending it holds a random UUID, so a typed code can only match
                // after the server has answered.
                if (app.versionCode.equals(binding.smsCodeInputBar.getTextValue())) {
                    binding.phoneInputBar.setIsEditable(false);
                    binding.smsCodeInputBar.setIsEditable(false);
                    // Setting countdown to 0 ends the timer loop at its next check. The thread
                    // then posts what 5, which resets the label and the countdown.
                    countdown = 0;
                    Intent intent = new Intent();
                    intent.setClass(ForgetPwdOneActivity.this, ForgetPwdThreeActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(ForgetPwdOneActivity.this, "短信验证码不正确", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Counts down once per second: each pass decrements countdown and posts what 4. Starting from
     * 120, the first value shown is 119 and the last is 0, for 120 messages. When the loop ends,
     * on its own or because countdown was set to 0 elsewhere, it posts what 5.
     */
    @SuppressLint("HandlerLeak")
    public void startTime() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    while (countdown > 0) {
                        countdown--;

                        Message message = Message.obtain();
                        message.what = 4;
                        timerHandler.sendMessage(message);

                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                }
                countdown = 0;
                Message message = Message.obtain();
                message.what = 5;
                timerHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Posts only the AES-encrypted phone to the mobile-exist endpoint; pcode is handed on to
     * sendSmsCode. The message "ok" goes on to sending, "no" shows the server's info in a dialog,
     * and anything else shows info as a toast. A failed encryption stops with a toast, and network
     * errors are ignored.
     */
    private void verifyPicCode(final String phone, final String pcode) {
        String oneStr = "";
        try {
            oneStr = AesUtil.getInstance().encrypt(phone);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ForgetPwdOneActivity.this, "密钥生成失败，请联系管理员", Toast.LENGTH_LONG).show();
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("m", oneStr);
        HttpUtils.POSTContext(this, params, ApiEndpoints.mobileExistUrl, true, new HttpCallback() {

            @Override
            public void onError(Call paramCall, Exception paramException, int paramInt) {
            }

            @Override
            public void onResponse(String response, int paramInt) {
                if (response != null) {
                    try {
                        JSONObject jsonobject = new JSONObject(response);
                        String msg = jsonobject.getString("message");
                        if ("ok".equalsIgnoreCase(msg.toLowerCase())) {
                            sendSmsCode(phone, pcode);
                        } else if ("no".equalsIgnoreCase(msg.toLowerCase())) {
                            openDialog(jsonobject.getString("info"));
                        } else {
                            Toast.makeText(ForgetPwdOneActivity.this, jsonobject.getString("info"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ForgetPwdOneActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Posts the encrypted phone, an empty u, t=11 and the captcha answer to the verify-code
     * endpoint. app.versionCode is replaced by a random UUID before posting, so an earlier code
     * cannot match while this request is pending. On "success" it records the phone, the server's
     * code and the ulist accounts for the next screen, then starts the countdown.
     */
    private void sendSmsCode(final String phone, String pcode) {
        String oneStr = "";
        try {
            oneStr = AesUtil.getInstance().encrypt(phone);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ForgetPwdOneActivity.this, "密钥生成失败，请联系管理员", Toast.LENGTH_LONG).show();
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("m", oneStr);
        params.put("u", "");
        params.put("t", "11");
        params.put("pcode", pcode);
        app.versionCode = java.util.UUID.randomUUID().toString();
        HttpUtils.POSTContext(this, params, ApiEndpoints.verifyCodeNewUrl, false, new HttpCallback() {

            @Override
            public void onError(Call paramCall, Exception paramException, int paramInt) {
            }

            @Override
            public void onResponse(String response, int paramInt) {
                if (response != null) {
                    try {
                        JSONObject jsonobject = new JSONObject(response);
                        String msg = jsonobject.getString("message");
                        msg = msg.toLowerCase();

                        if ("success".equals(msg)) {
                            app.channel = phone;
                            app.versionCode = jsonobject.getString("code");
                            // getString throws if ulist is missing, which lands in the catch:
                            // channel and versionCode are already set by then, but the countdown
                            // is not started. ulist must hold a JSON array string.
                            String tempObj = jsonobject.getString("ulist");
                            if (tempObj != null) {
                                LinkedList<String> linkList = new LinkedList<String>();
                                JSONArray jsonArray = new JSONArray(tempObj);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    linkList.add(jsonArray.getString(i));
                                }
                                app.recentSearches = linkList;
                            }
                            startTime();
                            Toast.makeText(ForgetPwdOneActivity.this, "短信已发送", Toast.LENGTH_LONG).show();
                        } else {
                            // On a wrong captcha the dialog is asked to refresh. The server's
                            // errorinfo is shown for every non-success message.
                            if ("E_USER_WRONG_PICCODE".equalsIgnoreCase(msg)) {
                                captchaDialog.refreshData();
                            }
                            Toast.makeText(ForgetPwdOneActivity.this, jsonobject.getString("errorinfo"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ForgetPwdOneActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Replaces any open captcha dialog with a new one that carries the phone. Submitting an answer
     * starts the verify-then-send chain and closes the dialog; the requests go on after it closes.
     */
    private void showCaptchaDialog(final String phone) {
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        captchaDialog = new EvaluationDialogFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        captchaDialog.setArguments(args);
        //设置回调监听器
        captchaDialog.setEvaluationListener(new EvaluationDialogFragment.EvaluationListener() {
            @Override
            public void onDeal(String pcode) {
                verifyPicCode(phone, pcode);
                if (StringUtils.isNotEmpty(captchaDialog)) {
                    captchaDialog.dismiss();//关闭弹窗
                }
            }
        });
        //显示弹窗
        captchaDialog.show(getSupportFragmentManager(), LoginActivity.class.toString());
    }
}
