/*
 * Runs the login screen, which has two modes: username and password, or phone and SMS code. It
 * checks the input, posts the parameters to the login endpoint and opens the home screen on
 * success. An SMS code is requested only after a picture code is entered in a dialog. A successful
 * send starts a background countdown whose messages go to a main-thread handler, which locks and
 * later re-enables the send button. A WX authorization path posts the stored unionId to the same
 * endpoint and opens a binding screen when the server reports no link. Values such as
 * app.deviceToken and app.sessionId carry input from this screen into later requests and screens.
 */
package com.example.cchuangjiang.me.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.Push.PushManager;
import com.example.cchuangjiang.a3thParty.dialog.EvaluationDialogFragment;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.AesUtil;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.LoginActivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.me.forgetPwd.ForgetPwdOneActivity;
import com.example.cchuangjiang.me.login.accountDialog.AccountView;
import com.example.cchuangjiang.me.register.RegisterOneActivity;
import com.example.cchuangjiang.utils.StringUtils;
import com.example.cchuangjiang.wxapi.WXManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class LoginActivity extends AppBaseFragmentActivity {

    /**
     * Inflated in onCreate. Every listener and callback reaches its views through this binding, so
     * none of them may run before onCreate has set it.
     */
    private LoginActivityBinding binding;
    /**
     * Set only in onNewIntent. onResume compares it with "sms" ignoring case to preselect the
     * phone/SMS mode; while it is null, the current selection is left as it is.
     */
    private String loginType; // 登录类型
    /**
     * Read from the launch intent, defaulting to 0. goToHome passes it on so the home screen opens
     * on this tab.
     */
    private int tabIndex; // tab_index
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        // 返回
        binding.headView.setOnLeftClickListener(new HeadView.OnLeftClickListener() {
            @Override
            public void onLeftClickListener(View view) {
                // The header's back action sets the home tab to 0 if a home activity is
                // registered, then finishes the activities stacked above home.
                HomeActivity homeActivity = AppActivityManager.getHomeActivity();
                if(homeActivity!=null){
                    homeActivity.currentTab = 0;
                }
                AppActivityManager.finishBeforeHomeActivity();
            }
        });
        binding.loginTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            /**
             * <p>Called when the checked radio button has changed. When the
             * selection is cleared, checkedId is {@link View#NO_ID}.</p>
             *
             * @param group     the group in which the checked radio button has changed
             * @param checkedId the unique identifier of the newly checked radio button
             */
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two radio ids are handled; any other id, including NO_ID when the
                // selection is cleared, leaves visibility unchanged. Each case shows one pair of
                // inputs and hides the other, and requestLogin picks its fields by the checked id,
                // not by visibility.
                switch (checkedId){
                    case R.id.phone_sms_radio:
                        binding.nameInput.setVisibility(View.GONE);
                        binding.passwordInput.setVisibility(View.GONE);
                        binding.phoneLayout.setVisibility(View.VISIBLE);
                        binding.smsInput.setVisibility(View.VISIBLE);
                        break;
                    case R.id.username_pwd_radio:
                        binding.nameInput.setVisibility(View.VISIBLE);
                        binding.passwordInput.setVisibility(View.VISIBLE);
                        binding.phoneLayout.setVisibility(View.GONE);
                        binding.smsInput.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // 注册
        binding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, RegisterOneActivity.class);
                startActivity(intent);
            }
        });
        // 忘记密码
        binding.forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, ForgetPwdOneActivity.class);
                startActivity(intent);
            }
        });
        // 登录
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitLogin();
            }
        });
        // The third argument carries a keyboard type as "KeyBoardType:" plus an InputType
        // constant. The name and password fields pass an empty string, while the phone and SMS
        // fields ask for phone and number keypads.
        binding.nameInput.setEditInputType(this, R.id.login_name,"");
        binding.passwordInput.setEditInputType(this, R.id.login_password, "");
        binding.phoneInput.setEditInputType(this, R.id.login_phone, "KeyBoardType:" + InputType.TYPE_CLASS_PHONE);
        binding.smsInput.setEditInputType(this, R.id.login_sms, "KeyBoardType:" + InputType.TYPE_CLASS_NUMBER);
        binding.userProtocolView.setParentActivity(this);
        binding.smsLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number must pass CommonUtils.isMobileNum before the picture-code
                // dialog opens; otherwise a toast is shown and no dialog appears.
                String phoneNumber = binding.phoneInput.getTextValue();
                if (!CommonUtils.isMobileNum(phoneNumber)) {
                    Toast.makeText(LoginActivity.this, "手机号码格式不正确", Toast.LENGTH_LONG).show();
                    return;
                }
                showCaptchaDialog(phoneNumber);
            }
        });
        binding.wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxlogin();
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Prefills the name field, preferring app.deviceToken over user.userAccount().
        // requestLogin writes the typed name or the chosen account id into deviceToken, so the
        // last attempted value reappears whenever the screen starts again.
        String userAccount = null;
        if(app.deviceToken!=null&&app.deviceToken.length()>0) {
            userAccount = app.deviceToken;
        }else {
            userAccount = user.userAccount();
        }
        if(userAccount!=null&&userAccount.length()>0){
            binding.nameInput.setText(userAccount);
        }
        // The password comes from user.mima(), or from app.accountId when that is empty. The field
        // is set only if the chosen value is non-empty.
        String password = user.mima();
        if(StringUtils.isEmpty(password)){
            password = app.accountId;
        }
        if(password!=null&&password.length()>0){
            binding.passwordInput.setText(password);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens HomeActivity and still hands the event to the default handling through super.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent();
            intent.setClass(this, HomeActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when an existing instance receives a new intent. The extra is kept for onResume,
        // which runs afterwards.
        loginType = intent.getStringExtra("loginType");
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Calling equalsIgnoreCase on the literal makes a null loginType simply fail the test.
        if("sms".equalsIgnoreCase(this.loginType)){
            binding.loginTypeGroup.check(R.id.phone_sms_radio);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    public void requestLogin(){
        String loginName = null;
        String yhm = null;
        String mima = "";
        String loginPhone = "";
        String sms = null;
        Map<String, String> dicPars = new HashMap<String, String>();
        // The checked radio decides which fields are read and which parameters go into dicPars.
        int checkedId = binding.loginTypeGroup.getCheckedRadioButtonId();
        if(checkedId == R.id.username_pwd_radio){
            loginName = binding.nameInput.getTextValue();
            if(loginName==null||loginName.length()==0){
                Toast.makeText(LoginActivity.this, "请输入用户名", Toast.LENGTH_LONG).show();
                return;
            }
            // deviceToken is written before the password check, so the typed name is kept even
            // when the attempt stops at a missing password.
            app.deviceToken = loginName;
            mima = binding.passwordInput.getTextValue();
            if(mima==null||mima.length()==0){
                Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_LONG).show();
                return;
            }
            // Both the name and the password are encrypted with AesUtil. If either call throws,
            // the attempt ends with a toast before anything is sent; the plain password stays in
            // mima for user.update.
            try {
                yhm = AesUtil.getInstance().encrypt(loginName);
                dicPars.put("yhm", yhm);
                dicPars.put("mima", AesUtil.getInstance().encrypt(mima));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "密钥生成失败，请联系管理员", Toast.LENGTH_LONG).show();
                return;
            }
        }else if(checkedId == R.id.phone_sms_radio){
            loginPhone = binding.phoneInput.getTextValue();
            if(StringUtils.isEmpty(loginPhone)){
                Toast.makeText(LoginActivity.this, binding.phoneInput.getHint(), Toast.LENGTH_LONG).show();
                return;
            }
            sms = binding.smsInput.getTextValue();
            if(StringUtils.isEmpty(sms)){
                Toast.makeText(LoginActivity.this, binding.smsInput.getHint(), Toast.LENGTH_LONG).show();
                return;
            }
            // An AccountView is reused only while its phone matches the typed number ignoring
            // case. A different number gets a new instance, so an account picked for another phone
            // is not carried over.
            if(accountView==null){
                accountView = new AccountView(this);
            } else if(!loginPhone.equalsIgnoreCase(accountView.phone)){
                accountView = new AccountView(this);
            }
            String currentAccountId = accountView.getSelectAccount();
            // With no account selected yet, AccountView is asked to check or show the accounts for
            // this phone. account_ok calls requestLogin again, which now finds a selection and
            // proceeds; account_dismiss does nothing, so the attempt simply ends.
            if(StringUtils.isEmpty(currentAccountId)==true){
                accountView.setPhoneForAccount(loginPhone);
                accountView.checkOrShowAccount(new AccountView.AccountViewListener() {
                    @Override
                    public void account_ok() {
                        requestLogin();
                    }

                    @Override
                    public void account_dismiss() {

                    }
                });
                return;
            }
            String accountId = currentAccountId;
            // The chosen account id is stored as app.deviceToken and also sent as uid with the
            // code, the mobile number and type "smslogin".
            app.deviceToken = accountId;
            dicPars.put("code", sms);
            dicPars.put("mobile", loginPhone);
            dicPars.put("uid", accountId);
            dicPars.put("type", "smslogin");
        }
        // These copies are captured by the callback. In SMS mode needPassword is "", and in
        // username mode phone is "".
        String needPassword = mima;
        String phone = loginPhone;
        // The button stays disabled until onError or onResponse re-enables it, so a second tap
        // cannot start a parallel request.
        binding.loginButton.setEnabled(false);
        binding.loginButton.setText("登录中...");
        HttpUtils.POSTContext(this, dicPars, ApiEndpoints.qymlLoginUrl, true,  new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int id)
            {
                binding.loginButton.setEnabled(true);
                binding.loginButton.setText("登录");
            }

            @Override
            public void onResponse(String response, int id)
            {
                try {
                    binding.loginButton.setEnabled(true);
                    binding.loginButton.setText("提交");
                    // fastjson may return null for empty text; that case is reported as a parse
                    // failure instead of falling through.
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                    if(jsonObject==null){
                        Toast.makeText(LoginActivity.this, "返回数据解析失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String message = jsonObject.getString("message");
                    // A response without "message" makes this call throw; the outer catch then
                    // shows the parse-failure toast.
                    if (message.equalsIgnoreCase("ok")){ // 登录成功
                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                        com.alibaba.fastjson.JSONObject info = jsonObject.getJSONObject("info");
                        if (info != null) {
                            // Stores app.deviceToken, the plain password and the profile fields
                            // from info. When info is missing this step is skipped, but goToHome
                            // still runs.
                            user.update(app.deviceToken, needPassword, info.getString("name"), info.getString("mobile"), info.getString("sex"),
                                    info.getString("chlx"), info.getString("qq"), info.getString("qymc"), info.getString("gs"), info.getString("zycp"),
                                    info.getString("dh"), info.getString("level"), info.getString("hangye"), info.getString("regtime"),info.getString("sf"),info.getString("city"),info.getString("userid"),info.getString("token"));
                        }
                        goToHome();
                        // The push alias is registered after the home screen has been started.
                        PushManager.registerPushAlian(app);
                    } else if ("E_MOBILE_LOGIN_NOT_EXIST_MOBILE".equalsIgnoreCase(message)
                    ) { // 未注册的手机号

                        // Only this server code leads to the register offer, which uses the phone
                        // captured before the request.
                        showRegisterTip(phone);

                    } else {
                        // The error text falls back in order: errorinfo, then info, then a generic
                        // text with the service phone. For example, message "E_X" with neither
                        // field gives the generic text ending in " (E_X)".
                        String errorString = jsonObject.getString("errorinfo");
                        if(StringUtils.isEmpty(errorString)){
                            errorString = jsonObject.getString("info");
                        }
                        if(StringUtils.isEmpty(errorString)){
                            errorString = "输入用户名或密码不正确，如需帮助请联系" + AdvertManager.getInstance().servicePhone + " (" + message + ")";
                        }
                        Toast.makeText(LoginActivity.this, errorString, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(LoginActivity.this, "请求失败请重试(解析失敗)",Toast.LENGTH_LONG).show();
                }
            }
        });

    }
    public void showRegisterTip(String phone){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("友情提示").content("您输入的手机号：" + phone + "未注册，请确认输入是否正确或者需要注册会员？")
                .positiveText("注册会员").negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The phone is stored in app.sessionId before RegisterOneActivity opens.
                        // When called from username mode, phone is "".
                        app.sessionId = phone;
                        Intent intent = new Intent();
                        intent.setClass(LoginActivity.this, RegisterOneActivity.class);
                        startActivity(intent);
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                });
        builder.show();
    }
    /**
     * Kept across attempts so a selected account survives the account_ok re-entry into
     * requestLogin.
     */
    AccountView accountView;

    /**
     * Seconds left before an SMS can be resent. The countdown thread decrements it, and the
     * handler shows it and resets it to 120 when the countdown ends.
     */
    int countdownSeconds = 120;

    /**
     * Created during construction on the main thread, so its messages are handled there and may
     * touch views. what 4 shows the seconds left and disables the button; what 5 restores it with
     * the resend label.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    binding.smsLoginButton.setText(countdownSeconds + "秒");
                    binding.smsLoginButton.setEnabled(false);
                    break;
                case 5:
                    countdownSeconds = 120;
                    binding.smsLoginButton.setText("重发短信");
                    binding.smsLoginButton.setEnabled(true);
                    break;
            }
        }
    };
    public void startTime(){
        Thread thread1 = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each pass decrements first, then sends what 4 and sleeps one second.
                    // Starting from 120, the button shows 119 down to 0 over about 120 seconds.
                    while (countdownSeconds > 0) {
                        countdownSeconds--;
                        // 发送消息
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
                // Zero is forced before the final what 5 message, which resets the counter to 120
                // and re-enables the button.
                countdownSeconds = 0;
                Message message = Message.obtain();
                message.what = 5;
                timerHandler.sendMessage(message);
            }
        });
        thread1.start();
    }
    private EvaluationDialogFragment captchaDialog;
    /**
     * 请求短信
     */
    private void requestSmsCode(String phoneNumber, String pcode) {

        String needPassword;
        try {
            // The phone number is encrypted and sent as "m", with "t" set to "12" and the picture
            // code as "pcode". If encryption fails, no request is made.
            needPassword = AesUtil.getInstance().encrypt(phoneNumber);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(LoginActivity.this, "密钥生成失败，请联系管理员", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> requestMap  = new HashMap<>();
        requestMap.put("m", needPassword);
        requestMap.put("t", "12");
        requestMap.put("pcode", pcode);
        HttpUtils.POSTContext(LoginActivity.this, requestMap, ApiEndpoints.verifyCodeNewUrl, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                if(response!=null){
                    try {
                        JSONObject object = new JSONObject(response);
                        String message = object.getString("message");
                        // On success, the phone goes into app.sessionId and the returned code into
                        // app.phoneNumber; then the countdown starts and the picture-code dialog
                        // closes.
                        if("success".equalsIgnoreCase(message)){ // 发送成功
                            app.sessionId = phoneNumber;
                            app.phoneNumber = object.getString("code");
                            startTime();
                            // StringUtils.isNotEmpty is used here as the guard on the dialog
                            // reference before dismissing it.
                            if (StringUtils.isNotEmpty(captchaDialog)) {
                                captchaDialog.dismiss();
                            }
                            Toast.makeText(LoginActivity.this, "短信发送成功", Toast.LENGTH_LONG).show();
                        }else if("E_USER_REGUSR_NODATA".equalsIgnoreCase(message)){ // 未注册
                            showRegisterTip(phoneNumber);
                        }else {
                            // A wrong picture code reloads the dialog's data so the user can try
                            // again; the server's errorinfo is shown for every failure code.
                            if("E_USER_WRONG_PICCODE".equalsIgnoreCase(message)){
                                captchaDialog.refreshData();
                            }
                            Toast.makeText(LoginActivity.this, object.getString("errorinfo"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(LoginActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(LoginActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
    private void showCaptchaDialog(String phoneNumber) {
        // An open dialog is dismissed before the field is replaced, so later requestSmsCode
        // callbacks act on the newest dialog.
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

        // The fragment tag is the class's toString text.
        captchaDialog.show(getSupportFragmentManager(), LoginActivity.class.toString());
    }
    // 登录成功后回到首页对应的tab
    private void goToHome() {
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        // Carries the tab read in onCreate so the home screen opens on it after login.
        intent.putExtra("tabIndex", tabIndex);
        startActivity(intent);
    }
    public void submitLogin() {
        // The keyboard is hidden before the agreement check, so it closes even when the check
        // fails.
        super.hideInput();
        if(!binding.userProtocolView.isSelected()){
            Toast.makeText(LoginActivity.this, "请勾选同意后再点登录", Toast.LENGTH_LONG).show();
            return;
        }
        requestLogin();
    }
    /**************微信登录相关****************/
    public void wxLoginWithCht(){
        // 微信授权后,调用接口登录(type:"wxlogin")
        Map<String, String> dicPars = new HashMap<String, String>();
        // The unionId held by WXManager is sent as the openid parameter; it is read only after
        // authReq reports ok.
        dicPars.put("openid", WXManager.getInstance().unionId);
        dicPars.put("type", "wxlogin");
        HttpUtils.POSTContext(this, dicPars, ApiEndpoints.qymlLoginUrl, true,  new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int id)
            {
                binding.loginButton.setEnabled(true);
                binding.loginButton.setText("登录");
            }

            @Override
            public void onResponse(String response, int id)
            {
                try {
                    binding.loginButton.setEnabled(true);
                    binding.loginButton.setText("提交");
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                    if(jsonObject==null){
                        Toast.makeText(LoginActivity.this, "返回数据解析失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String message = jsonObject.getString("message");
                    if (message.equalsIgnoreCase("ok")){ // 登录成功
                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                        com.alibaba.fastjson.JSONObject info = jsonObject.getJSONObject("info");
                        if (info != null) {
                            // A WX login stores empty strings for the account and password, then
                            // the same profile fields as the password path.
                            user.update("", "",info.getString("name"), info.getString("mobile"), info.getString("sex"),
                                    info.getString("chlx"), info.getString("qq"), info.getString("qymc"), info.getString("gs"), info.getString("zycp"),
                                    info.getString("dh"), info.getString("level"), info.getString("hangye"), info.getString("regtime"),info.getString("sf"),info.getString("city"),info.getString("userid"),info.getString("token"));
                        }
                        goToHome();
                        // As in requestLogin, the push alias is registered after goToHome.
                        PushManager.registerPushAlian(app);
                    } else if ("E_NEED_SMS_LOGIN_ERROR".equalsIgnoreCase(message)
                            || "E001".equalsIgnoreCase(message)) { // 微信号未绑定

                        // 显示微信未绑定界面
                        BindWxActivity.go(LoginActivity.this);

                    } else {
                        // Same fallback order as requestLogin (errorinfo, info, then a generic
                        // text with the service phone and raw message), but with WX-specific
                        // wording.
                        String errorString = jsonObject.getString("errorinfo");
                        if(StringUtils.isEmpty(errorString)){
                            errorString = jsonObject.getString("info");
                        }
                        if(StringUtils.isEmpty(errorString)){
                            errorString = "微信登录失败，如需帮助请联系" + AdvertManager.getInstance().servicePhone + " (" + message + ")";
                        }
                        Toast.makeText(LoginActivity.this, errorString, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(LoginActivity.this,
                            "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
    /**
     * 微信登陆
     */
    public void wxlogin() {
        // The same agreement check as submitLogin. Authorization is not started until the protocol
        // view is selected.
        if (!binding.userProtocolView.isSelected()) {
            Toast.makeText(LoginActivity.this, "请勾选同意后再点登录", Toast.LENGTH_LONG).show();
            return;
        }
        // 微信授权登陆
        WXManager.getInstance().authReq(this, new WXManager.AuthCallback() {
            @Override
            public void authCallBack(final WXManager.WXAuthStep b) {
                // The result is posted with runOnUiThread before it touches views or starts a
                // request. Steps other than ok and fail are ignored.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (b == WXManager.WXAuthStep.ok) {
                            wxLoginWithCht();
                        } else if (b == WXManager.WXAuthStep.fail) {
                            Toast.makeText(LoginActivity.this, "微信登录失败，请稍后再试", Toast.LENGTH_LONG).show();
                        }
                    }
                });


            }
        });
    }

}
