package com.example.cchuangjiang.me.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.Push.PushManager;
import com.example.cchuangjiang.a3thParty.dialog.EvaluationDialogFragment;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.AesUtil;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.ActivityBindWxBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.utils.StringUtils;
import com.example.cchuangjiang.wxapi.WXManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 微信号未绑定：验证手机号后绑定微信并登录
 */
public class BindWxActivity extends AppBaseFragmentActivity {

    private ActivityBindWxBinding binding;
    private EvaluationDialogFragment captchaDialog;
    int countdownSeconds = 120;

    public static void go(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, BindWxActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headView.setTitle("绑定手机号");
        binding.nickName.setText("微信账号尚未绑定手机号，请验证手机号完成绑定");

        binding.loginPhone.setEditInputType(this, R.id.login_phone, "KeyBoardType:" + InputType.TYPE_CLASS_PHONE);
        binding.loginSms.setEditInputType(this, R.id.login_sms, "KeyBoardType:" + InputType.TYPE_CLASS_NUMBER);
        // 发送短信
        binding.loginSmd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = binding.loginPhone.getTextValue();
                if (!CommonUtils.isMobileNum(phoneNumber)) {
                    Toast.makeText(BindWxActivity.this, "手机号码格式不正确", Toast.LENGTH_LONG).show();
                    return;
                }
                showCaptchaDialog(phoneNumber);
            }
        });
        // 绑定并登录
        binding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                if (binding.syFrom.checkRequire(true, BindWxActivity.this)) {
                    bindLogin();
                }
            }
        });
    }

    private void showCaptchaDialog(final String phoneNumber) {
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        captchaDialog = new EvaluationDialogFragment();
        Bundle args = new Bundle();
        args.putString("phone", phoneNumber);
        captchaDialog.setArguments(args);
        captchaDialog.setEvaluationListener(new EvaluationDialogFragment.EvaluationListener() {
            @Override
            public void onDeal(String pcode) {
                requestSmsCode(phoneNumber, pcode);
            }
        });
        captchaDialog.show(getSupportFragmentManager(), BindWxActivity.class.toString());
    }

    /**
     * 请求短信
     */
    private void requestSmsCode(String phoneNumber, String pcode) {
        Map<String, String> requestMap = new HashMap<>();
        try {
            requestMap.put("m", AesUtil.getInstance().encrypt(phoneNumber));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "密钥生成失败，请联系管理员", Toast.LENGTH_LONG).show();
            return;
        }
        requestMap.put("t", "12");
        requestMap.put("pcode", pcode);
        HttpUtils.POSTContext(this, requestMap, ApiEndpoints.verifyCodeNewUrl, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response == null) {
                    Toast.makeText(BindWxActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    JSONObject object = JSON.parseObject(response);
                    String message = object.getString("message");
                    if ("success".equalsIgnoreCase(message)) { // 发送成功
                        startTime();
                        if (captchaDialog != null) {
                            captchaDialog.dismiss();
                        }
                        Toast.makeText(BindWxActivity.this, "短信发送成功", Toast.LENGTH_LONG).show();
                    } else {
                        if ("E_USER_WRONG_PICCODE".equalsIgnoreCase(message) && captchaDialog != null) {
                            captchaDialog.refreshData();
                        }
                        Toast.makeText(BindWxActivity.this, object.getString("errorinfo"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(BindWxActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 短信验证后绑定微信并登录
     */
    private void bindLogin() {
        Map<String, String> dicPars = new HashMap<>();
        dicPars.put("openid", WXManager.getInstance().unionId);
        dicPars.put("mobile", binding.loginPhone.getTextValue());
        dicPars.put("code", binding.loginSms.getTextValue());
        dicPars.put("type", "smslogin");
        binding.loginBtn.setEnabled(false);
        HttpUtils.POSTContext(this, dicPars, ApiEndpoints.qymlLoginUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                binding.loginBtn.setEnabled(true);
            }

            @Override
            public void onResponse(String response, int id) {
                binding.loginBtn.setEnabled(true);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String message = jsonObject.getString("message");
                    if ("ok".equalsIgnoreCase(message)) {
                        Toast.makeText(BindWxActivity.this, "绑定成功", Toast.LENGTH_LONG).show();
                        JSONObject info = jsonObject.getJSONObject("info");
                        if (info != null) {
                            user.update("", "", info.getString("name"), info.getString("mobile"), info.getString("sex"),
                                    info.getString("chlx"), info.getString("qq"), info.getString("qymc"), info.getString("gs"), info.getString("zycp"),
                                    info.getString("dh"), info.getString("level"), info.getString("hangye"), info.getString("regtime"), info.getString("sf"), info.getString("city"), info.getString("userid"), info.getString("token"));
                        }
                        Intent intent = new Intent();
                        intent.setClass(BindWxActivity.this, HomeActivity.class);
                        startActivity(intent);
                        PushManager.registerPushAlian(app);
                        finish();
                    } else {
                        String errorString = jsonObject.getString("errorinfo");
                        if (StringUtils.isEmpty(errorString)) {
                            errorString = jsonObject.getString("info");
                        }
                        if (StringUtils.isEmpty(errorString)) {
                            errorString = "绑定失败（" + message + "）";
                        }
                        Toast.makeText(BindWxActivity.this, errorString, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(BindWxActivity.this, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    binding.loginSmd.setText(countdownSeconds + "秒");
                    binding.loginSmd.setEnabled(false);
                    break;
                case 5:
                    countdownSeconds = 120;
                    binding.loginSmd.setText("重发短信");
                    binding.loginSmd.setEnabled(true);
                    break;
            }
        }
    };

    public void startTime() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (countdownSeconds > 0) {
                    countdownSeconds--;
                    timerHandler.sendEmptyMessage(4);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }
                timerHandler.sendEmptyMessage(5);
            }
        }).start();
    }
}
