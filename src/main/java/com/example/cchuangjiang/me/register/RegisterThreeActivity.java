/*
 * Third registration screen. On start it binds a form of input bars, sets each bar's input mode,
 * and wires the header's back button and the submit button. The person/company picker shows or
 * hides the company-only bars. Submit validates the form and the credentials, then AES-encrypts an
 * account/password/code string into an auth parameter. It builds a parameter map and posts it to
 * the person or the company registration endpoint, chosen by the picker's text. A server reply of
 * "ok" stores the credentials on the app object and opens LoginActivity.
 */
package com.example.cchuangjiang.me.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.IndexedStatusChangeListener;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.AesUtil;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.me.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RegisterThreeActivity extends AppBaseFragmentActivity {
    HeadView headView;
    SYFromView form;
    /**
     * Single-value input bars for every field. The company-only ones, company name through company
     * address, keep the layout's visibility until the personOrCompany picker shows or hides them.
     */
    SYInputOneBarView accountBar,passwordBar,confirmPasswordBar,meEntenBar,personOrCompanyBar,nameBar,phoneBar,companyNameBar,productionBar,industryBar,companyPhoneBar,companyFaxBar,companyAddressBar;
    SYInputTwoBarView provinceCityBar;
    SYInputTextAreaBarView remarkBar;
    Button submitButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here. Every view lookup and listener setup happens in onStart, so
        // none of the listeners below exist until onStart has run.
        setContentView(R.layout.register_threeactivity);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is reported as unhandled and never reaches the base class's handling. The
        // header's left button below offers the confirmed way out of the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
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

        headView = (HeadView)findViewById(R.id.head_view);
        // Tapping the header's left button asks for confirmation. Only the positive button acts:
        // it opens LoginActivity and finishes this activity. Cancel just closes the dialog.
        headView.setOnLeftClickListener(new HeadView.OnLeftClickListener() {
            @Override
            public void onLeftClickListener(View view) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(RegisterThreeActivity.this);
                builder.title("温馨提示")
                        .content("确认放弃本次注册？")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                final Intent nextIntent = new Intent();
                                nextIntent.setClass(RegisterThreeActivity.this, LoginActivity.class);
                                startActivity(nextIntent);
                                //结束注册
                                finish();
                            }
                        })
                ;
                builder.show();
            }
        });
        form = (SYFromView)findViewById(R.id.syFrom);
        accountBar = (SYInputOneBarView)findViewById(R.id.accountInputBar);
        // The account bar accepts only ASCII letters and digits.
        accountBar.setEditInputType(this,"KeyBoardType:digits:qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM1234567890");

        phoneBar = (SYInputOneBarView)findViewById(R.id.phoneInputBar);
        phoneBar.setEditInputType(this,"KeyBoardType:3");
        phoneBar.setTextValue(app.sessionId);

        passwordBar = (SYInputOneBarView)findViewById(R.id.passwordInputBar);
        passwordBar.setEditInputType(this,"KeyBoardType:129");

        confirmPasswordBar = (SYInputOneBarView)findViewById(R.id.password2InputBar);
        confirmPasswordBar.setEditInputType(this,"KeyBoardType:129");

        meEntenBar = (SYInputOneBarView)findViewById(R.id.meEntenInputBar);
        meEntenBar.setEditInputType(this,"HZAreaPickerView:source:2130903059");

        personOrCompanyBar = (SYInputOneBarView)findViewById(R.id.personOrCompanyInputBar);
        // The picker's listener looks at the suffix of the chosen text. Text ending in 公司 shows
        // all seven company bars, text ending in 个人 hides them, and anything else leaves them
        // unchanged. It always returns true, so every choice is accepted. It reads bars that are
        // assigned further down in onStart, which works because it only runs once the user picks a
        // value.
        personOrCompanyBar.setEditInputType(this, "HZAreaPickerView:source:2130903071", new IndexedStatusChangeListener() {
            @Override
            public boolean willChanageStatus(int index, Object obj) {
                if (obj != null && obj instanceof String) {
                    String objStr = (String) obj;
                    if (objStr.endsWith("公司")) {
                        companyNameBar.setVisibility(View.VISIBLE);
                        productionBar.setVisibility(View.VISIBLE);
                        industryBar.setVisibility(View.VISIBLE);
                        companyPhoneBar.setVisibility(View.VISIBLE);
                        companyFaxBar.setVisibility(View.VISIBLE);
                        companyAddressBar.setVisibility(View.VISIBLE);
                        remarkBar.setVisibility(View.VISIBLE);
                    }else if (objStr.endsWith("个人")) {
                        companyNameBar.setVisibility(View.GONE);
                        productionBar.setVisibility(View.GONE);
                        industryBar.setVisibility(View.GONE);
                        companyPhoneBar.setVisibility(View.GONE);
                        companyFaxBar.setVisibility(View.GONE);
                        companyAddressBar.setVisibility(View.GONE);
                        remarkBar.setVisibility(View.GONE);
                    }
                }
                return true;
            }
        });

        nameBar = (SYInputOneBarView)findViewById(R.id.nameInputBar);
        nameBar.setEditInputType(this,"KeyBoardType:1");

        companyNameBar = (SYInputOneBarView)findViewById(R.id.companyNameInputBar);
        companyNameBar.setEditInputType(this,"KeyBoardType:1");

        provinceCityBar = (SYInputTwoBarView)findViewById(R.id.proviceAndCityInputBar);
        // This two-value bar supplies the province through getTextValue and the city through
        // getTextTwoValue at submit time.
        provinceCityBar.setEditInputType(this,"HZAreaPickerView:file:city");

        productionBar = (SYInputOneBarView)findViewById(R.id.productionInputBar);
        productionBar.setEditInputType(this,"KeyBoardType:1");

        industryBar = (SYInputOneBarView)findViewById(R.id.industryInputBar);
        industryBar.setEditInputType(this,"HZAreaPickerView:source:2130903066");

        companyPhoneBar = (SYInputOneBarView)findViewById(R.id.companyPhoneInputBar);
        companyPhoneBar.setEditInputType(this,"KeyBoardType:1");

        companyFaxBar = (SYInputOneBarView)findViewById(R.id.companyFixInputBar);
        companyFaxBar.setEditInputType(this,"KeyBoardType:3");

        companyAddressBar = (SYInputOneBarView)findViewById(R.id.companyAddressInputBar);
        companyAddressBar.setEditInputType(this,"KeyBoardType:1");

        remarkBar = (SYInputTextAreaBarView) findViewById(R.id.remarkTextBar);
        remarkBar.setEditInputType(this,"KeyBoardType:1");
        submitButton = (Button)findViewById(R.id.submit);
        // Submit runs its checks in this order: required fields, account length, password length,
        // password match, then account differing from password. It stops at the first failure and
        // shows a toast.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!form.checkRequire(true,RegisterThreeActivity.this)){
                    return;
                }
                final String account = accountBar.getTextValue();
                // A length of 6, e.g. "abc123", passes. Five characters or a null value is
                // rejected.
                if(account == null || account.length() < 6){
                    Toast.makeText(RegisterThreeActivity.this,"会员账号长度必须大于6位",Toast.LENGTH_LONG).show();
                    return;
                }
                final String mobile = phoneBar.getTextValue();

                final String password = passwordBar.getTextValue();

                final String repeatePassword = confirmPasswordBar.getTextValue();
                if(password == null || password.length() < 6){
                    Toast.makeText(RegisterThreeActivity.this,"密码长度必须大于6位",Toast.LENGTH_LONG).show();
                    return;
                }
                if(repeatePassword == null || !password.equals(repeatePassword)){
                    Toast.makeText(RegisterThreeActivity.this,"两次密码输入不一致",Toast.LENGTH_LONG).show();
                    return;
                }
                // The comparison ignores case, so account "Abc123" with password "abc123" is also
                // rejected.
                if(account.equalsIgnoreCase(password)){
                    Toast.makeText(RegisterThreeActivity.this,"用户名和密码不能相同",Toast.LENGTH_LONG).show();
                    return;
                }
                String loginAuth;
                // The account, the password and app.phoneNumber are joined into one query-style
                // string and encrypted as a single value. If encryption throws, a toast is shown
                // and no request is sent.
                String encodingString = "yhm="+account+"&mm="+password+"&code="+app.phoneNumber;
                try {
                    loginAuth = AesUtil.getInstance().encrypt(encodingString);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(RegisterThreeActivity.this,"密钥生成失败，请联系管理员",Toast.LENGTH_LONG).show();
                    return;
                }
                final String meEnten = meEntenBar.getTextValue();
                final String companyOrPerson = personOrCompanyBar.getTextValue();
                final String userName = nameBar.getTextValue();

                final String province = provinceCityBar.getTextValue();
                final String city = provinceCityBar.getTextTwoValue();

                final String companyName = companyNameBar.getTextValue();
                final String production = productionBar.getTextValue();
                final String industry = industryBar.getTextValue();
                final String companyPhone = companyPhoneBar.getTextValue();
                final String companyFax = companyFaxBar.getTextValue();
                final String companyAddress = companyAddressBar.getTextValue();
                final String remark = remarkBar.getTextValue();

                // The person endpoint and the base fields are the default, and sex is always sent
                // as 男.
                String targetUrl = ApiEndpoints.personRegisterUrl;
                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("auth",loginAuth);
                paramsMap.put("mobile",mobile);
                paramsMap.put("province",province);
                paramsMap.put("city",city);
                paramsMap.put("lx",meEnten);
                paramsMap.put("name",userName);
                paramsMap.put("sex","男");
                // A picker value ending in 公司 switches to the company endpoint and adds the
                // company fields, with www always sent empty. Any other value stays a person
                // registration, and the company bars' text is not sent.
                if(companyOrPerson.endsWith("公司")){
                    //company
                    targetUrl = ApiEndpoints.companyRegisterUrl;
                    paramsMap.put("company",companyName);
                    paramsMap.put("address",companyAddress);
                    paramsMap.put("www","");
                    paramsMap.put("zycp",production);
                    paramsMap.put("qyjj",remark);
                    paramsMap.put("fax",companyFax);
                    paramsMap.put("phone",companyPhone);
                    paramsMap.put("hy",industry);
                }

                // These aliases are the values the success callback stores on the app object.
                final String param1 =account;
                final String param2 =password;
                HttpUtils.POSTContext(RegisterThreeActivity.this, paramsMap, targetUrl, true, new HttpCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a transport error the button is re-enabled and its label reset, so
                        // the user can submit again.
                        submitButton.setEnabled(true);
                        submitButton.setText("提交");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject retObj = JSON.parseObject(response);
                            // The message field is lower-cased before the comparison, so "OK" and
                            // "ok" both count as success. A missing message field or an unparsable
                            // body throws and is handled by the catch below.
                            String msg = retObj.getString("message").toLowerCase();
                            if (msg.equals("ok")) {
                                // On success the account is stored in app.deviceToken and the
                                // password in app.accountId, then LoginActivity is opened. This
                                // activity is not finished here.
                                app.deviceToken = param1;
                                app.accountId = param2;
                                Toast.makeText(RegisterThreeActivity.this, "注册成功，直接返回登录", Toast.LENGTH_LONG).show();
                                final Intent nextIntent = new Intent();
                                nextIntent.setClass(RegisterThreeActivity.this, LoginActivity.class);
                                startActivity(nextIntent);
                            } else {
                                // A reply other than ok re-enables the button and shows the
                                // server's errorinfo text.
                                submitButton.setEnabled(true);
                                submitButton.setText("提交");
                                Toast.makeText(RegisterThreeActivity.this, retObj.getString("errorinfo"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(RegisterThreeActivity.this, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
}
