/*
 * Handles the second step of changing the account's mobile number: checks a locally drawn image
 * code, asks the server whether the new number is already registered, sends an SMS code after a
 * second image-code dialog, and finally posts the new number with the SMS code. The flow starts
 * when the send button in initView runs checkPhoneRegistered. That leads to showPicCodeDialog and
 * then requestSmsCode, which starts the countdown thread. The thread reports to timerHandler
 * through the shared countdownSeconds field. submit is independent of that chain and only needs
 * the form's required fields to pass.
 */
package com.example.cchuangjiang.me.meInfo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.Push.PushManager;
import com.example.cchuangjiang.a3thParty.dialog.EvaluationDialogFragment;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.AesUtil;
import com.example.cchuangjiang.a3thParty.security.CaptchaGenerator;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.EditPhoneTwoBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class EditPhoneTwoActivity extends AppBaseFragmentActivity {
    EditPhoneTwoBinding binding;
    /**
     * Text of the captcha currently drawn in captchaImage. It is replaced each time a new bitmap
     * is generated, so the user's input is always compared against the latest image.
     */
    String imageCode;
    String smsCode;
    /**
     * Shared between the countdown thread and timerHandler; 120 is both the starting value and the
     * value restored when the countdown ends.
     */
    int countdownSeconds = 120;
    /**
     * Holds the most recent image-code dialog, so a new one can replace it and a successful SMS
     * request can close it.
     */
    private EvaluationDialogFragment picCodeDialog;


    private void checkPhoneRegistered(final String phone) {
        String picCode = binding.captchaInputBar.getTextValue();
        // The typed code and the stored code are compared ignoring case, so "aB3x" matches "AB3X".
        // On a mismatch no network request is made.
        if (!picCode.toLowerCase().equalsIgnoreCase(imageCode)) {
            Toast.makeText(EditPhoneTwoActivity.this, "图形验证码输入不正确", Toast.LENGTH_LONG).show();
        } else {
            String phone_encrypt = "";
            try {
                // The number is sent only in AES-encrypted form; if encryption throws, the method
                // stops before building the request.
                phone_encrypt = AesUtil.getInstance().encrypt(phone);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(EditPhoneTwoActivity.this, "密钥生成失败，请联系管理员", Toast.LENGTH_LONG).show();
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("m", phone_encrypt);
            HttpUtils.POSTContext(this, params, ApiEndpoints.mobileExistUrl, true, new HttpCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //联网错误
                }

                @Override
                public void onResponse(String response, int id) {
                    if (response != null) {
                        try {
                            JSONObject rsp = new JSONObject(response);
                            // The "message" value decides the branch: "ok" means the number
                            // already has an account, "no" means it is free, and anything else
                            // shows the server's "info" text.
                            String status = rsp.getString("message").toLowerCase();
                            if ("ok".equalsIgnoreCase(status)) {
                                openDialog("手机号已经注册");
                            } else if ("no".equalsIgnoreCase(status)) {
                                // Only a number the server reports as unregistered moves on to the
                                // SMS step.
                                showPicCodeDialog(phone);
                            } else {
                                Toast.makeText(EditPhoneTwoActivity.this, rsp.getString("info"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(EditPhoneTwoActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取短信验证码
     */
    private void requestSmsCode(String phonenum, String pcode) {
        // Called only from the dialog's onDeal callback, with pcode being what the user entered in
        // that dialog.
        String phone_encrypt = "";
        try {
            phone_encrypt = AesUtil.getInstance().encrypt(phonenum);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(EditPhoneTwoActivity.this, "密钥生成失败，请联系管理员", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("m", phone_encrypt);
        params.put("t", "21");
        params.put("pcode", pcode);
        HttpUtils.POSTContext(this, params, ApiEndpoints.verifyCodeNewUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //联网错误
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject rsp = new JSONObject(response);
                        String status = rsp.getString("message").toLowerCase();
                        // On success the returned code is kept in smsCode, the resend countdown
                        // starts and the dialog is closed.
                        if ("success".equals(status)) {
                            smsCode = rsp.getString("code");
                            startTime1();
                            if (StringUtils.isNotEmpty(picCodeDialog)) {
                                picCodeDialog.dismiss();
                            }
                            Toast.makeText(EditPhoneTwoActivity.this, "短信发送成功", Toast.LENGTH_LONG).show();
                        } else {
                            // The status was lowercased above, but equalsIgnoreCase still matches
                            // this uppercase constant. When it matches, the dialog reloads its
                            // image so the user can try again.
                            if ("E_USER_WRONG_PICCODE".equalsIgnoreCase(status)) {
                                picCodeDialog.refreshData();
                            }
                            Toast.makeText(EditPhoneTwoActivity.this, rsp.getString("errorinfo"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(EditPhoneTwoActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(EditPhoneTwoActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 显示图形验证码
     */
    private void showPicCodeDialog(final String phone) {
        // Dismissing the earlier dialog first keeps only one image-code dialog on screen when the
        // send button is pressed again.
        if (picCodeDialog != null) picCodeDialog.dismiss();
        picCodeDialog = new EvaluationDialogFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        picCodeDialog.setArguments(args);
        picCodeDialog.setEvaluationListener(new EvaluationDialogFragment.EvaluationListener() {
            @Override
            public void onDeal(String data) {
                // The phone captured when the dialog was built is sent together with the code
                // typed in the dialog.
                requestSmsCode(phone, data);
            }
        });
        picCodeDialog.show(getSupportFragmentManager(), LoginActivity.class.toString());
    }

    public void initView() {
        // createBitmap is called before getCode, so imageCode is read after the bitmap it
        // describes has been generated; the refresh button below uses the same order.
        final Bitmap bitmap = CaptchaGenerator.createBitmap();
        imageCode = CaptchaGenerator.getCode();
        binding.captchaImage.setImageBitmap(bitmap);
        binding.captchaTryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap1 = CaptchaGenerator.createBitmap();
                imageCode = CaptchaGenerator.getCode();
                binding.captchaImage.setImageBitmap(bitmap1);
            }
        });
        String servicePhone = AdvertManager.getInstance().servicePhone;
        binding.helpText.setText("如无法接收联系" + servicePhone + "（陈先生）");
        binding.captchaInputBar.setEditInputType(this, "KeyBoardType:2");
        binding.newPhoneInputBar.setEditInputType(this, "KeyBoardType:3");
        binding.newPhoneInputBar.setRightExtraView("发送短信", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = binding.newPhoneInputBar.getTextValue();
                // Format is checked locally first, so a malformed number never reaches the captcha
                // check or the server.
                if (CommonUtils.isMobileNum(phoneNum)) {
                    checkPhoneRegistered(phoneNum);
                } else {
                    Toast.makeText(EditPhoneTwoActivity.this, "手机号码格式不正确", Toast.LENGTH_LONG).show();
                }
            }
        });
        binding.newSmsCodeInputBar.setEditInputType(this, "KeyBoardType:2");
        binding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be in place before initView, because every view reference in initView
        // goes through it.
        binding = EditPhoneTwoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * The handler is created along with the activity on its thread, so its messages update views
     * on that thread. It reads countdownSeconds when each message is handled, not when it was
     * sent.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    // Message 4 shows the remaining seconds and disables the button so no new SMS
                    // can be requested during the countdown.
                    binding.newPhoneInputBar.setRightExtraView(countdownSeconds + "秒");
                    binding.newPhoneInputBar.setRightExtraViewEnable(false);
                    break;
                case 5:
                    // Message 5 restores the counter to 120 and re-enables the button with resend
                    // text, so the next countdown starts from the full value.
                    countdownSeconds = 120;
                    binding.newPhoneInputBar.setRightExtraView("重发短信");
                    binding.newPhoneInputBar.setRightExtraViewEnable(true);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Runs the countdown on a background thread so the one-second sleeps do not block the UI.
     */
    public void startTime1() {
        Thread timerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Starting from 120, the first pass decrements to 119 and posts message 4, so
                    // the label reads "119秒". The last pass goes from 1 to 0 and shows "0秒". After
                    // that sleep the loop exits, about 120 seconds in total.
                    while (countdownSeconds > 0) {
                        countdownSeconds--;
                        Message msg = Message.obtain();
                        msg.what = 4;
                        timerHandler.sendMessage(msg);
                        try {
                            Thread.sleep(1000L);
                        } catch (Exception localException) {
                        }
                    }
                } catch (Exception ex) {
                }

                // Forcing 0 before posting message 5 means the handler's reset to 120 is the last
                // write of this run.
                countdownSeconds = 0;
                Message msg1 = Message.obtain();
                msg1.what = 5;
                timerHandler.sendMessage(msg1);
            }
        });
        timerThread.start();
    }

    public void submit() {
        // Nothing is sent unless the form's required-field check passes.
        if (binding.syFromView.checkRequire(true, this)) {
            String newmobile = binding.newPhoneInputBar.getTextValue();
            String code = binding.newSmsCodeInputBar.getTextValue();
            Map<String, String> map = new HashMap<>();
            map.put("newmobile", newmobile);
            map.put("code", code);
            // The request is tied to the logged-in user by the session token. The new number and
            // SMS code are sent as typed.
            map.put("token", user.userToken());
            HttpUtils.POSTContext(EditPhoneTwoActivity.this, map, ApiEndpoints.qymlUpdateMobileUrl, true, new HttpCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    if (response != null) {
                        try {
                            JSONObject rsp = new JSONObject(response);
                            String status = rsp.getString("message");
                            if ("OK".equalsIgnoreCase(status)) {
                                // On success the screen closes and the user is logged out, because
                                // the changed number requires a new login.
                                EditPhoneTwoActivity.this.finish();
                                Toast.makeText(EditPhoneTwoActivity.this, "手机号修改成功，请重新登录", Toast.LENGTH_LONG).show();
                                user.logoutWithoutPwd();
                                PushManager.cancelNotification();
                                HomeActivity homeActivity = AppActivityManager.getHomeActivity();
                                // Setting the home screen back to its first tab and finishing the
                                // activities above it leaves the home screen as the visible page
                                // after logout.
                                if (homeActivity != null)
                                    homeActivity.currentTab = 0;
                                AppActivityManager.finishBeforeHomeActivity();

                            } else {
                                // Any non-OK status shows the server's "errorinfo" text and keeps
                                // the user on this screen to correct the input.
                                String info = rsp.getString("errorinfo");
                                Toast.makeText(EditPhoneTwoActivity.this, info, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(EditPhoneTwoActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(EditPhoneTwoActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}
