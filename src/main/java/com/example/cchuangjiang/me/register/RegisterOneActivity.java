/*
 * Runs the first registration step: the user enters a mobile number, passes an image captcha,
 * receives an SMS code, and moves on to RegisterThreeActivity once the typed code matches. The
 * send button checks the number and opens the captcha dialog, and the dialog's result triggers
 * requestSmsCode. A successful reply stores the number in app.sessionId and the returned code in
 * app.phoneNumber, which submitRegister later compares against the input. startTime runs a
 * countdown on a worker thread that reaches the views only through handler messages 4 and 5. The
 * countdown field is state shared by both threads.
 */
package com.example.cchuangjiang.me.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.dialog.EvaluationDialogFragment;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.AesUtil;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.RegisterOneActivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 注册界面1
 *
 * 填写的相关信息
 * 输入框1  用户的手机号，调用检查接口检查是否已经注册
 * 输入框2  短信验证码
 */
public class RegisterOneActivity extends AppBaseFragmentActivity {
    protected static final String TAG3 ="RegisterOneActivity";

    RegisterOneActivityBinding binding;
    /**
     * Seconds left before the send button is enabled again. The timer thread decrements it, the
     * handler resets it to 120, and submitRegister forces it to 0 to end the timer early.
     */
    int countdown=120;
    String phone;
    /** 图片码的Dialog 窗口*/
    private EvaluationDialogFragment dialog2;


    /**
     * This handler is created on the main thread while the activity is constructed, so it handles
     * its messages there. It is the only path by which the timer thread changes the views.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what){
                // Each tick shows the remaining seconds, for example "119秒" after the first
                // decrement from 120, and keeps the button disabled while counting.
                case 4:
                    binding.phoneInputBar.setRightExtraView(countdown+"秒");
                    binding.phoneInputBar.setRightExtraViewEnable(false);
                    break;
                // At the end of the countdown, restores 120 for the next round and enables the
                // button again with its resend label.
                case 5:
                    countdown=120;
                    binding.phoneInputBar.setRightExtraView("重发短信");
                    binding.phoneInputBar.setRightExtraViewEnable(true);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding =RegisterOneActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.help.setText("如无法接收联系"+AdvertManager.getInstance().servicePhone+ "（王先生）");



        // A number left in app.sessionId prefills the phone field, for example one stored by
        // showRegisterTip or by a successful SMS request. Clearing it afterwards stops it from
        // being applied again on a later visit.
        if(StringUtils.isNotEmpty( app.sessionId)){
            //已经注册未登陆,自动带入电话号码,省的去填了
            binding.phoneInputBar.setTextValue(app.sessionId);
            app.sessionId="";
        }

        //手机号码格式  输入框
        binding.phoneInputBar.setEditInputType(RegisterOneActivity.this,"KeyBoardType:3");
        //发送短信
       binding.phoneInputBar.setRightExtraView("发送短信", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The number is checked locally with CommonUtils.isMobileNum first, so malformed
                // input never reaches the captcha dialog or the server.
                String phoneNumber = binding.phoneInputBar.getTextValue();
                //判断输入的手机号码是否符合规范
                if(!CommonUtils.isMobileNum(phoneNumber)){
                    Toast.makeText(RegisterOneActivity.this,"手机号码格式不正确",Toast.LENGTH_LONG).show();
                }else{
                    showCaptchaDialog(phoneNumber);
                }

            }
        });

        //短信验证码   输入框
        binding.smsCodeInputBar.setEditInputType(RegisterOneActivity.this,"KeyBoardType:2");
        //注册按钮
        binding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The agreement box must be selected before anything else happens. Only then does
                // a confirmation dialog appear: its confirm button runs submitRegister, and its
                // cancel button calls AppActivityManager.exit().
                if(!binding.userProtocol.isSelected()){
                    //需要勾选注册协议
                    Toast.makeText(RegisterOneActivity.this,"请勾选同意后再点注册",Toast.LENGTH_LONG).show();
                }else{

                    MaterialDialog.Builder builder = new MaterialDialog.Builder(RegisterOneActivity.this);
                    builder.title("温馨提示")
                            .content("我已阅读并同意《安全承诺书》、《用户协议》和《隐私政策》。")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    submitRegister();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            AppActivityManager.exit();
                        }
                    });
                    builder.show();

                }

            }
        });

        //设置父页面
        binding.userProtocol.setParentActivity(this);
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



    /** 请求短信验证码*/
    private void requestSmsCode(final String phoneNumber, String pcode){
        // The number is sent AES-encrypted through AesUtil. If encryption throws, the user is told
        // and the method returns before any request is made.
        String ms = null;
        try {
            ms = AesUtil.getInstance().encrypt(phoneNumber);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText( this , "密钥生成失败，请联系管理员" , Toast.LENGTH_LONG ).show();
            return;
        }

        // Request fields: m carries the encrypted number, t is the fixed string "0", and pcode
        // carries the captcha text typed in the dialog.
        Map<String , String> map = new HashMap<>();
        map.put("m", ms);
        map.put("t","0");
        //图形验证码
        map.put("pcode",pcode);
        HttpUtils.POSTContext(this ,map,ApiEndpoints.verifyCodeNewUrl , true , new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                if(response != null){
                    try {
                        JSONObject jsObj = new JSONObject(response);

                        // Lowercasing lets the success test be an exact match. The error codes
                        // below use equalsIgnoreCase, so "E_USER_REGUSR_REPEAT" still matches its
                        // lowercased form. A missing message, code or errorinfo key throws
                        // JSONException, which the catch below reports as a parse failure.
                        String state = jsObj.getString("message").toLowerCase();

                        if("success".equals(state)){

                            //保存电话号和返回的验证码
                            app.sessionId = phoneNumber;   //电话号码
                            app.phoneNumber = jsObj.getString("code");   //实际的验证码， 不发送到界面
                            // Starts the 120-second countdown only after a successful send, so
                            // failed attempts leave the button usable.
                            startTime();

                            //成功，关闭
                            if(StringUtils.isNotEmpty(dialog2)){
                                dialog2.dismiss();
                            }

                            Toast.makeText( RegisterOneActivity.this , "短信发送成功" , Toast.LENGTH_LONG ).show();

                        }else if("E_USER_REGUSR_REPEAT".equalsIgnoreCase(state)){
                            //该手机号已经注册，显示弹窗
                            showRegisterTip(phoneNumber);

                        }else {
                            //此时有错误信息返回
                            //刷新验证码
                            if("E_USER_WRONG_PICCODE".equalsIgnoreCase(state)){
                                // A wrong captcha refreshes the image in the still-open dialog, so
                                // the user can retry without reopening it. The server's errorinfo
                                // text is then shown for every code other than success or an
                                // already-registered number.
                                dialog2.refreshData();
                            }
                            Toast.makeText( RegisterOneActivity.this , jsObj.getString("errorinfo") , Toast.LENGTH_LONG ).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText( RegisterOneActivity.this , "数据解析失败" , Toast.LENGTH_LONG ).show();
                    }

                }else {
                    Toast.makeText( RegisterOneActivity.this , "请求失败请重试" , Toast.LENGTH_LONG ).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    /** 图形验证码输入框 */
    private void showCaptchaDialog( final  String  phoneNumber ) {
        // Any earlier dialog is dismissed first, so only one captcha dialog is on screen. The new
        // one receives the number under the "phone" argument key.
        if(dialog2!=null){
            dialog2.dismiss();
        }
        dialog2= new EvaluationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString( "phone" , phoneNumber );
        dialog2.setArguments(bundle);
        // The listener captures phoneNumber, so the SMS request always uses the number that opened
        // this dialog, even if the field is edited meanwhile.
        dialog2.setEvaluationListener(new EvaluationDialogFragment.EvaluationListener() {
            @Override
            public void onDeal(String result) {
                //请求短信
                requestSmsCode(phoneNumber,result);
            }
        });
        dialog2.show(getSupportFragmentManager(), LoginActivity.class.toString());
    }




    /**
     * 提醒信息，是否需要返回到登录界面
     */
    public void showRegisterTip(final  String  phone) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("友情提示")
                .content("您输入的手机号："+phone+"已注册，是否返回手机短信验证登录？")
                .positiveText("用手机号短信登录")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //返回登录界面,使用短信登录使用

                        app.sessionId = phone;
                        // app.sessionId was set just above, and LoginActivity is opened with
                        // loginType "sms". onCreate here reads that same field to prefill the
                        // phone input.
                        Intent intent = new Intent();
                        intent.setClass(RegisterOneActivity.this, LoginActivity.class);
                        intent.putExtra("loginType", "sms");
                        startActivity(intent);
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            }
        });
        builder.show();
    }




    /** 开启短信倒计时 */
    public void startTime(){
        // On a worker thread, decrements countdown once per second and posts message 4 each time,
        // then posts 5 when the loop ends. Example: starting from 120, the first message shows 119
        // and the 120th shows 0 about two minutes later, followed by 5, which resets the button.
        // If another caller sets countdown to 0, the loop ends after the current sleep and message
        // 5 still follows.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    while(countdown>0){
                        countdown=countdown-1;
                        Message message =Message.obtain();
                        message.what=4;
                        RegisterOneActivity.this.handler.sendMessage(message);
                        try{
                            Thread.sleep(1000);
                        }catch(Exception e){
                        }
                    }
                }catch(Exception e){
                }
                // Forces 0 even when the loop was left by an exception, before the reset message
                // is sent.
                countdown=0;
                Message message =Message.obtain();
                message.what=5;
                RegisterOneActivity.this.handler.sendMessage(message);
            }
        }).start();
    }



    /**
     * 注册流程
     */
    public void submitRegister(){

        String smsCode = binding.smsCodeInputBar.getTextValue();
        // Null or empty input is rejected before any comparison.
        if(smsCode==null || smsCode.equals("")){
            Toast.makeText( this ,"请输入验证码",Toast.LENGTH_LONG).show();

        }else{
            // The check is local: the typed text must exactly equal the code stored in
            // app.phoneNumber by the last successful requestSmsCode. Case and surrounding spaces
            // are not normalized.
            if(this.app.phoneNumber.equals(smsCode)){
                //验证通过
                hideInput();
                // Locking both fields keeps the verified number and code fixed. Setting countdown
                // to 0 makes the timer thread stop after its current sleep and post message 5.
                binding.phoneInputBar.setIsEditable(false);
                binding.smsCodeInputBar.setIsEditable(false);
                countdown = 0;

                //启动下一页
                Intent intent = new Intent();
                intent.setClass(this , RegisterThreeActivity.class);
                startActivity(intent);

            }else{
                Toast.makeText( this ,"验证码不正确",Toast.LENGTH_LONG).show();
            }
        }
    }
}
