/*
 * Shows and edits the signed-in user's profile. onCreate binds the form widgets to the fields,
 * configures each input, and wires the phone-change button, the person/company picker and the
 * submit button. Only then does it call loadUserInfo, whose asynchronous reply fills those
 * widgets, so every field must be assigned before that call. The person/company value, whether
 * loaded or picked, decides which company-only inputs are visible. Submitting passes the form's
 * required check, posts every input's value to the edit endpoint, and on success writes the new
 * values into the local user record before closing the screen.
 */
package com.example.cchuangjiang.me.meInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.SYWidget.IndexedStatusChangeListener;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputButtonBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.Base64Codec;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户信息修改的界面
 */
public class MeEditActivity extends AppBaseFragmentActivity {
    /**
     * The submit listener calls checkRequire(true, this) on this container and sends nothing
     * unless it returns true.
     */
    SYFromView formView; // form验证


    /**
     * Assigned in onCreate before loadUserInfo runs. Both the load reply and the submit handler
     * read or write these widgets, so neither may run before that setup.
     */
    SYInputButtonBarView phoneInput;
    SYInputOneBarView typeInput;
    SYInputOneBarView personOrCompanyInput;
    SYInputOneBarView nameInput;
    SYInputOneBarView mailInput;
    SYInputTwoBarView provinceCityInput;
    SYInputOneBarView companyNameInput;
    SYInputOneBarView productionInput;
    SYInputOneBarView industryInput;
    SYInputOneBarView companyPhoneInput;
    SYInputOneBarView companyFixInput;
    SYInputOneBarView companyAddressInput;
    SYInputTextAreaBarView remarkInput;
    Button submitButton;

    // 读取基础数据
    private void loadUserInfo() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("token", this.user.userToken());

        // userId must parse as an int, or parseInt throws before any request is made. The request
        // id is the decimal string of the user id plus 100, so userId "42" gives "142", and the
        // bytes of that string are passed to Base64Codec.encode for the aid parameter.
        String uid = "" + (Integer.parseInt(this.user.userId()) + 100);
        String aid = Base64Codec.encode(uid.getBytes());
        param.put("aid", aid);

        String url = ApiEndpoints.getBasicUrl;
        HttpUtils.POSTContext(this, param, url, true, new HttpCallback() {
            // A network failure is ignored here: no toast appears, and the inputs keep whatever
            // the layout and onCreate gave them.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // A null body is treated as a failed request and only produces the retry toast.
                // Any non-null body is parsed inside the try below.
                if (response != null) {
                    try {
                        // The reply is read in three levels. The outer message must be "ok", then
                        // the nested bcyhxx object's own message must be "ok", and only the first
                        // element of its list is used. A failed level or an empty list shows the
                        // parse-failure toast.
                        JSONObject obj = new JSONObject(response);
                        if ("ok".equals(obj.getString("message"))) {  //请求成功
                            obj = obj.getJSONObject("bcyhxx");
                            if ("ok".equals(obj.getString("message"))) { //获取数据成功
                                JSONArray dataArray = obj.getJSONArray("list");
                                if (dataArray.length() > 0) {
                                    JSONObject dataObj = dataArray.getJSONObject(0);
                                    personOrCompanyInput.setTextValue(dataObj.getString("gs"));
                                    typeInput.setTextValue(dataObj.getString("lx"));
                                    nameInput.setTextValue(dataObj.getString("name"));

                                    // 已认证的用户不能修改姓名
                                    if (dataObj.getString("certstatus").equalsIgnoreCase("已认证")) {
                                        nameInput.setIsEditable(false);
                                        findViewById(R.id.nameModifyTip).setVisibility(View.VISIBLE);
                                    } else {
                                        findViewById(R.id.nameModifyTip).setVisibility(View.GONE);
                                    }

                                    // The mail input is shown only when the reply carries a
                                    // non-empty email; otherwise it is hidden entirely rather than
                                    // left blank.
                                    if (dataObj.getString("email") != null && dataObj.getString("email").length() > 0) {
                                        mailInput.setTextValue(dataObj.getString("email"));
                                        mailInput.setVisibility(View.VISIBLE);
                                    } else {
                                        mailInput.setVisibility(View.GONE);
                                    }
                                    phoneInput.setTextValue(dataObj.getString("mobile"));
                                    provinceCityInput.setTextValue(dataObj.getString("sf"));
                                    provinceCityInput.setTextTwoValue(dataObj.getString("city"));

                                    // 企业用户的特别的额外的字段
                                    if (dataObj.getString("gs").startsWith("公司")) { // 把企业用户的特别的字段刷新一下
                                        companyNameInput.setTextValue(dataObj.getString("Qymc"));
                                        companyNameInput.setVisibility(View.VISIBLE);

                                        industryInput.setTextValue(dataObj.getString("sortid"));
                                        industryInput.setVisibility(View.VISIBLE);

                                        productionInput.setTextValue(dataObj.getString("zycp")); // 主营产品
                                        productionInput.setVisibility(View.VISIBLE);

                                        companyPhoneInput.setTextValue(dataObj.getString("phone"));
                                        companyPhoneInput.setVisibility(View.VISIBLE);

                                        remarkInput.setTextValue(dataObj.getString("qyjj"));
                                        remarkInput.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    Toast.makeText(MeEditActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(MeEditActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                            }
                        } else { // 请求失败
                            String merg = "";
                            // The toast text comes from the failed reply's Exception field, or
                            // else from its result field. Because merg starts empty, the toast can
                            // be blank.
                            if (obj.getString("Exception") != null) {
                                merg += obj.getString("Exception");
                            } else {
                                if (obj.getString("result") != null) {
                                    merg += obj.getString("result");
                                }
                            }
                            Toast.makeText(MeEditActivity.this, merg, Toast.LENGTH_LONG).show();

                        }
                    } catch (Exception exp) {
                        // Any JSON error, including a key that org.json's getString cannot find,
                        // ends here with the parse-failure toast. Fields filled before the error
                        // keep their new values.
                        exp.printStackTrace();
                        Toast.makeText(MeEditActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(MeEditActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    // 读取基础数据 end


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.me_editactivity);
        TextView tipView = (TextView) findViewById(R.id.nameModifyTip);
        // The tip text is built once, here, with the service phone read from the AdvertManager
        // singleton at creation time. loadUserInfo later only toggles its visibility.
        tipView.setText("以实名认证通过，不能修改姓名，如需修改请联系客服"+ AdvertManager.getInstance().servicePhone + "（王）。");
        formView = (SYFromView) findViewById(R.id.syFrom);
        phoneInput = (SYInputButtonBarView) findViewById(R.id.phoneInputBar);
        // 修改电话号码
        phoneInput.setEditInputType(this,"KeyBoardType:3");
        phoneInput.setRightExtraView("修改手机", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the phone-editing screen and finishes this one, so the user does not come
                // back to a form showing the old phone number. A later visit runs onCreate and
                // reloads the data.
                Intent intent = new Intent();
                intent.setClass(MeEditActivity.this, EditPhoneActivity.class);
                startActivity(intent);
                finish();
            }
        });

        typeInput = (SYInputOneBarView) findViewById(R.id.meEntenInputBar);
        typeInput.setEditInputType(this,"HZAreaPickerView:source:2130903059");

        personOrCompanyInput = (SYInputOneBarView) findViewById(R.id.personOrCompanyInputBar);
        personOrCompanyInput.setEditInputType(this,"HZAreaPickerView:source:2130903071", new IndexedStatusChangeListener(){
            @Override
            public boolean willChanageStatus(int id, Object retObj) {
                // A picked value ending in the company marker shows all seven company inputs,
                // including fax and address, and one ending in the personal marker hides the same
                // seven. Any other value, null or non-String result changes nothing, and the
                // method returns true in every case.
                if ((retObj != null) && (retObj instanceof  String)){
                    String val = (String)retObj;
                    if (val.endsWith("公司")){
                        companyNameInput.setVisibility(View.VISIBLE); // 企业
                        productionInput.setVisibility(View.VISIBLE);
                        industryInput.setVisibility(View.VISIBLE);
                        companyPhoneInput.setVisibility(View.VISIBLE);
                        companyFixInput.setVisibility(View.VISIBLE);
                        companyAddressInput.setVisibility(View.VISIBLE);
                        remarkInput.setVisibility(View.VISIBLE);

                    } else if (val.endsWith("个人")){
                        companyNameInput.setVisibility(View.GONE); // 个人
                        productionInput.setVisibility(View.GONE);
                        industryInput.setVisibility(View.GONE);
                        companyPhoneInput.setVisibility(View.GONE);
                        companyFixInput.setVisibility(View.GONE);
                        companyAddressInput.setVisibility(View.GONE);
                        remarkInput.setVisibility(View.GONE);

                    }
                }

                return true;
            }
        });
        // Set after the listener is attached, so the picker configuration above stays in place
        // while this input's editable flag is turned off.
        personOrCompanyInput.setIsEditable(false);
        nameInput = (SYInputOneBarView) findViewById(R.id.nameInputBar);
        nameInput.setEditInputType(this,"KeyBoardType:1");
        mailInput = (SYInputOneBarView) findViewById(R.id.mailInputBar);
        mailInput.setEditInputType(this,"KeyBoardType:1");
        companyNameInput = (SYInputOneBarView) findViewById(R.id.companyNameInputBar);
        companyNameInput.setEditInputType(this,"KeyBoardType:1");
        provinceCityInput = (SYInputTwoBarView) findViewById(R.id.proviceAndCityInputBar);
        // Province and city share one two-part input. getTextValue and getTextTwoValue later give
        // the province and the city separately.
        provinceCityInput.setEditInputType(this,"HZAreaPickerView:file:city");

        industryInput = (SYInputOneBarView) findViewById(R.id.industryInputBar);
        industryInput.setEditInputType(this,"HZAreaPickerView:source:2130903066");

        productionInput = (SYInputOneBarView) findViewById(R.id.productionInputBar);
        productionInput.setEditInputType(this,"KeyBoardType:1");
        companyPhoneInput = (SYInputOneBarView) findViewById(R.id.companyPhoneInputBar);
        companyPhoneInput.setEditInputType(this,"KeyBoardType:1");
        companyFixInput = (SYInputOneBarView) findViewById(R.id.companyFixInputBar);
        companyFixInput.setEditInputType(this,"KeyBoardType:3");
        companyAddressInput = (SYInputOneBarView) findViewById(R.id.companyAddressInputBar);
        companyAddressInput.setEditInputType(this,"KeyBoardType:1");
        remarkInput = (SYInputTextAreaBarView) findViewById(R.id.remarkTextBar);
        remarkInput.setEditInputType(this,"KeyBoardType:1");


        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 校验
                if (formView.checkRequire(true, MeEditActivity.this)) {
                    // 提交数据
                    // 把内容读取出来
                    String phone = phoneInput.getTextValue();
                    String meEnteryType = typeInput.getTextValue();
                    String type = personOrCompanyInput.getTextValue();
                    String name = nameInput.getTextValue();
                    String email = mailInput.getTextValue();
                    String proviceName = provinceCityInput.getTextValue(); // 省份
                    String cityName = provinceCityInput.getTextTwoValue(); // 城市

                    String companyName = companyNameInput.getTextValue(); // 公司名称
                    String productionName = productionInput.getTextValue();
                    String industryName = industryInput.getTextValue();
                    String companyPhone = companyPhoneInput.getTextValue();
                    String companyFax = companyFixInput.getTextValue();
                    String companyAddress = companyAddressInput.getTextValue();
                    String companyRemark = remarkInput.getTextValue();


                    Map<String, String> param = new HashMap<String, String>();
                    param.put("token", user.userToken());
                    param.put("mobile", phone);
                    param.put("province", proviceName);
                    param.put("city", cityName);
                    // The lx and type keys both carry the value of typeInput. The person/company
                    // choice is not sent to the server and is used only locally, after a
                    // successful edit.
                    param.put("lx", meEnteryType);
                    param.put("name", name);
                    param.put("email", email);

                    // 性别固定为男
                    param.put("gender", "男");
                    param.put("type", meEnteryType);

                    // qymc, zycp, qyjj and phone reuse the key names that loadUserInfo reads back
                    // for company name, main product, description and company phone, so a saved
                    // value appears again on the next load.
                    param.put("qymc", companyName);
                    param.put("address", companyAddress);
                    param.put("zycp", productionName);
                    param.put("qyjj", companyRemark);
                    param.put("fax", companyFax); // 企业传真
                    param.put("phone", companyPhone); // 企业电话
                    param.put("hy", industryName); // 行业
                    // The anonymous callback can only use final locals, so the values needed after
                    // the reply are copied into final variables here.
                    final String postPhone = phone;
                    final String postType = type;
                    final String postProduction = productionName;
                    final String postIndustry = industryName;
                    final String postCompanyName = companyName;
                    final String postCompanyPhone = companyPhone;
                    final String postProvince = proviceName;
                    final String postCity = cityName;
                    String url = ApiEndpoints.editUserUrl;
                    HttpUtils.POSTContext(MeEditActivity.this, param, url, true, new HttpCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network failure puts the button back in its enabled "提交" state so
                            // the user can submit again.
                            submitButton.setEnabled(true);
                            submitButton.setText("提交");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                com.alibaba.fastjson.JSONObject retObj = JSON.parseObject(response);
                                // fastjson's getString returns null for a missing message key, so
                                // toLowerCase then throws. That exception and any malformed body
                                // end in the catch below, which shows the retry toast and does not
                                // reset the button.
                                if (retObj.getString("message").toLowerCase().equals("ok")) {
                                    Toast.makeText(MeEditActivity.this, "修改成功", Toast.LENGTH_LONG).show();// 修改成功
                                    {
                                        // The local record is rebuilt from the existing account,
                                        // password, display name, registration data, id and token,
                                        // plus the values just posted. The name passed on is
                                        // user.userName(), not the edited name.
                                        String account = user.userAccount();
                                        String userPass = user.mima();
                                        String userName = user.userName();
                                        String telNo = postPhone; // 手机号
                                        String gender = "男"; // 性别
                                        String isGrayCard = "";
                                        String companyName = postCompanyName;
                                        // abstractDesc holds the person/company value and is
                                        // passed into two argument positions of update. Gender is
                                        // fixed to match the posted value, and the gray-card flag
                                        // is cleared to an empty string.
                                        String abstractDesc = postType;
                                        String production = postProduction;
                                        String companyPhone = postCompanyPhone;
                                        String industry = postIndustry;
                                        String regTimes = user.toString("bei13");
                                        String devId = user.toString("bei14");
                                        String province = postProvince;
                                        String city = postCity;
                                        String userId = user.userId();
                                        String token = user.userToken();

                                        user.update(account, userPass, userName, telNo, gender, abstractDesc, isGrayCard, companyName, abstractDesc, production, companyPhone, industry, regTimes, devId, province, city, userId, token);
                                    }

                                    // Finishing only after update means the next screen to read
                                    // the user object sees the new phone, company and region
                                    // values.
                                    finish();
                                } else { // 修改失败
                                    // On a server refusal the form stays open with its input. The
                                    // button is reset, and the server's errorinfo is shown in a
                                    // short toast.
                                    submitButton.setEnabled(true);
                                    submitButton.setText("提交");
                                    Toast.makeText(MeEditActivity.this, retObj.getString("errorinfo"), Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception exp){
                                exp.printStackTrace();
                                Toast.makeText(MeEditActivity.this, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();

                            }
                        }
                    });
                }
            }
        });
        // Called last, after every widget field is assigned and configured, because the reply
        // callback writes into those fields.
        loadUserInfo();
    }


    /**
     * The lifecycle and key overrides from here to the end only call the superclass, so all of
     * this screen's behavior lives in onCreate, loadUserInfo and the two request callbacks.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses, including back, fall through to the base activity unchanged, so leaving
        // without submitting sends nothing and keeps the local user record as it was.
        return super.onKeyDown(keyCode, event);
    }

}
