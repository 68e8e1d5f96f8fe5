/*
 * Second step of the password reset: the user chooses an account and enters and confirms a new
 * password. The request is encrypted and sent with the phone and SMS code that the previous screen
 * left in app. Views are looked up and wired in onStart, not onCreate, so they are bound again
 * each time the activity becomes visible. Local checks run in a fixed order before resetPassword
 * posts. On success the new credentials are saved locally and the login screen opens.
 */
package com.example.cchuangjiang.me.forgetPwd;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.AesUtil;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.me.login.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class ForgetPwdThreeActivity extends AppBaseFragmentActivity {

    SYFromView formView;
    SYInputOneBarView accountInput;
    SYInputOneBarView passwordInput;
    SYInputOneBarView confirmPasswordInput;
    Button submitButton;

    /**
     * Encrypts one query-style string built from the account, the new password and app.versionCode
     * (the SMS code), and posts it as auth along with app.channel as m. For example, account a1,
     * password p123456 and code 9876 give "yhm=a1&mm=p123456&code=9876" before encryption.
     */
    private void resetPassword(final String newPassword) {
        final String account = accountInput.getTextValue();
        String oneStr = "";
        try {
            // 加密"yhm=" + 账户 + "&mm=" + 新密码 + "&code=" + 短信验证码
            oneStr = AesUtil.getInstance().encrypt("yhm=" + account + "&mm=" + newPassword + "&code=" + app.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ForgetPwdThreeActivity.this, "密钥生成失败，请联系管理员", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth", oneStr);
        params.put("m", app.channel);
        HttpUtils.POSTContext(this, params, ApiEndpoints.qymlForgetPwdUrl, false, new HttpCallback() {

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
                        // On "ok" the account is stored in app.deviceToken and passed with the new
                        // password to user.update_account_mima before the login screen opens. Any
                        // other message shows the server's errorinfo.
                        if ("ok".equals(msg)) {
                            app.deviceToken = account;
                            user.update_account_mima(app.deviceToken, newPassword);
                            Toast.makeText(ForgetPwdThreeActivity.this, "密码已重置完成，请重新登录", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent();
                            intent.setClass(ForgetPwdThreeActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ForgetPwdThreeActivity.this, jsonobject.getString("errorinfo"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ForgetPwdThreeActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetpwd_threeactivity);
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
        this.formView = (SYFromView) findViewById(R.id.syFrom);
        this.accountInput = (SYInputOneBarView) findViewById(R.id.usernameInputBar);
        // A logged-in user's own account is filled in and locked. Otherwise the accounts returned
        // with the SMS code are offered, and when there is exactly one it is filled in.
        if (user.isLogin()) {
            accountInput.setTextValue(user.userAccount());
            accountInput.setIsEditable(false);
        } else {
            List<String> recentSearches = app.recentSearches;
            if (recentSearches != null && recentSearches.size() > 0) {
                this.accountInput.setEditInputType(this, app.recentSearches);
                if (app.recentSearches.size() == 1) {
                    String account = app.recentSearches.get(0);
                    accountInput.setTextValue(account);
                }
            }
        }
        this.passwordInput = (SYInputOneBarView) findViewById(R.id.passwordInputBar);
        this.passwordInput.setEditInputType(this, "KeyBoardType:129");
        this.confirmPasswordInput = (SYInputOneBarView) findViewById(R.id.password2InputBar);
        this.confirmPasswordInput.setEditInputType(this, "KeyBoardType:129");

        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure: required fields, length of at least 6,
                // matching confirmation, differing from the account, then not being a substring of
                // app.channel. With channel 12345678901, password 345678 is found at index 2 and
                // rejected, while 345670 passes.
                if (!formView.checkRequire(true, ForgetPwdThreeActivity.this)) {
                    return;
                }
                String password = passwordInput.getTextValue();
                if (password.length() < 6) {
                    Toast.makeText(ForgetPwdThreeActivity.this, "新密码长度大于6位", Toast.LENGTH_LONG).show();
                } else if (!password.equals(confirmPasswordInput.getTextValue())) {
                    Toast.makeText(ForgetPwdThreeActivity.this, "两次密码不一致", Toast.LENGTH_LONG).show();
                } else if (password.equals(accountInput.getTextValue())) {
                    Toast.makeText(ForgetPwdThreeActivity.this, "账户和密码不同相同", Toast.LENGTH_LONG).show();
                } else if (app.channel.indexOf(password) != -1) { // 密码不能是手机号或其中连续的一段
                    Toast.makeText(ForgetPwdThreeActivity.this, "密码不能使用手机号或手机号里连续相同的6位数字。", Toast.LENGTH_LONG).show();
                } else {
                    resetPassword(passwordInput.getTextValue());
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
