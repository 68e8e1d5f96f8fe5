/*
 * First step of changing the phone number: it asks for a number, sends that number an SMS code,
 * and moves on to EditPhoneTwoActivity once the typed code matches. Tapping the send button checks
 * the number's format and opens a captcha dialog. The captcha code triggers sendSmsCode, which
 * posts the encrypted number; on success it stores the returned code and starts a countdown. The
 * next button compares the typed code with that stored code. verifyCode, countdown and
 * captchaDialog are shared across these steps, and the timer thread also changes countdown.
 */
package com.example.cchuangjiang.me.meInfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.cchuangjiang.a3thParty.dialog.EvaluationDialogFragment;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.security.AesUtil;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.ActivityEditPhoneBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class EditPhoneActivity extends AppBaseFragmentActivity {
    ActivityEditPhoneBinding binding;
    /**
     * Null until a send succeeds, so before that the next button always rejects the typed code.
     */
    String verifyCode;
    /**
     * Seconds left before a resend; the timer thread counts it down and the handler resets it to
     * 120.
     */
    int countdown = 120;
    private EvaluationDialogFragment captchaDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivityEditPhoneBinding.inflate(LayoutInflater.from(EditPhoneActivity.this));
        setContentView(binding.getRoot());
        this.initView();
    }

    public void initView() {
        binding.helpText.setText("如无法接收联系"+ AdvertManager.getInstance().servicePhone+"（王先生）");
        binding.phoneInputBar.setEditInputType(this, "KeyBoardType:3"); //设置 输入类型
        binding.phoneInputBar.setRightExtraView("发送短信", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.phoneInputBar.getTextValue();
                if (!CommonUtils.isMobileNum(phone)) {
                    Toast.makeText(EditPhoneActivity.this, "手机号码格式不正确", Toast.LENGTH_LONG).show();
                    return;
                }
                EditPhoneActivity.this.showCaptchaDialog(phone);
            }
        });
        binding.phoneInputBar.setTextValue(user.mobilePhone());
        binding.smsCodeInputBar.setEditInputType(this, "KeyBoardType:2");
        binding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String smsCode = binding.smsCodeInputBar.getTextValue();
                // The code must be non-empty and match the server's code ignoring case; for
                // example, "ab12" matches a stored "AB12".
                if (!StringUtils.isNotEmpty(smsCode) || !smsCode.equalsIgnoreCase(verifyCode)) {
                    Toast.makeText(EditPhoneActivity.this, "请输入正确的验证码", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(EditPhoneActivity.this, EditPhoneTwoActivity.class);
                EditPhoneActivity.this.startActivity(intent);
            }
        });

    }
    private void sendSmsCode(String phone, String pcode) {
        String enc0 = "";
        try
        {
            // An encryption failure shows a toast and stops before any request is made.
            enc0 = AesUtil.getInstance().encrypt(phone);
        } catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(EditPhoneActivity.this, "密钥生成失败，请联系管理员", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> param = new HashMap<String, String>();
        param.put("m", enc0);
        param.put("t", "20");
        param.put("pcode", pcode);
        HttpUtils.POSTContext(EditPhoneActivity.this, param, ApiEndpoints.verifyCodeNewUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                if(response != null) {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        // message is lowercased, so "SUCCESS" also passes, and the error check
                        // below still works because it ignores case.
                        String result = jsonObj.getString("message").toLowerCase();
                        if ("success".equals(result))
                        {
                            // The code kept here is what the next button checks; the countdown
                            // then starts and the captcha dialog closes.
                            verifyCode = jsonObj.getString("code");//获取code
                            startTime();
                            if (StringUtils.isNotEmpty(captchaDialog)) {
                                captchaDialog.dismiss();
                            }
                            Toast.makeText(EditPhoneActivity.this, "短信发送成功", Toast.LENGTH_LONG).show();
                        }else{
                            if ("E_USER_WRONG_PICCODE".equalsIgnoreCase(result)) {
                                // On a wrong picture code the captcha dialog is refreshed and left
                                // open; other errors leave it as is.
                                captchaDialog.refreshData();
                            }
                            String errorinfo = jsonObj.getString("errorinfo");
                            Toast.makeText(EditPhoneActivity.this, errorinfo, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(EditPhoneActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(EditPhoneActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Any open captcha dialog is closed first, so only one is on screen. The phone checked at
     * click time is captured, so later edits to the field do not change the number sent.
     */
    private void showCaptchaDialog(final String phone) {
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        captchaDialog = new EvaluationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        captchaDialog.setArguments(bundle);
        captchaDialog.setEvaluationListener(new EvaluationDialogFragment.EvaluationListener() {
            @Override
            public void onDeal(String phoneCode) {
                // 发送验证码
                EditPhoneActivity.this.sendSmsCode(phone, phoneCode);
            }
        });
        captchaDialog.show(getSupportFragmentManager(), LoginActivity.class.toString());
    }

    /**
     * Created on the main thread along with the activity, so handleMessage runs there and may
     * update views, which the timer thread cannot do. Message 4 shows the seconds left and
     * disables the send button. Message 5 resets countdown to 120 and re-enables the button with
     * the resend label.
     */
    private Handler timerHandler =new Handler(){  //倒计时
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case 4:
                    binding.phoneInputBar.setRightExtraView(countdown + "秒");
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

    /**
     * Each call starts a new thread that ticks once per second until countdown reaches zero, then
     * posts message 5.
     */
    public void startTime() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run()
            {
                try
                {
                    do {
                        if (countdown<=0) {
                            break;
                        }
                        // Starting from 120, the first tick lowers it to 119 and the 120th lowers
                        // it to 0, after which the loop ends.
                        countdown --;
                        Message message = Message.obtain();
                        message.what=4;
                        timerHandler.sendMessage(message);
                        try
                        {
                            Thread.sleep(1000L);
                        } catch (Exception localException)
                        {
                            // An interrupted sleep skips the wait and goes straight to the next
                            // tick.
                            continue;
                        }
                    } while (true);
                } catch (Exception localException)
                {
                }
                // Forces zero before posting message 5, whose handler then restores 120 for the
                // next send.
                countdown = 0;
                Message message = Message.obtain();
                message.what=5;
                timerHandler.sendMessage(message);
            }
        });
        thread.start();
    }
}
