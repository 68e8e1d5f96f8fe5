/*
 * Screen for publishing a new cargo listing, or for re-publishing or editing one picked by id;
 * which of these it does depends on the intent extras read in initData. onCreate wires the form
 * bars and the submit handler. For edit and re-publish, loadGoodDetails fills the bars from the
 * server, and picker screens hand values back through onActivityResult. Submitting checks required
 * fields and dates, disables the button, then either posts through submitGoods or, for re-publish,
 * first calls checkPublishLimit, which may show a charge or confirm dialog before submitting.
 * pushType and hwid are set in initData and read by the request methods and their callbacks.
 */
package com.example.cchuangjiang.home.good;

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
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.HZPicker.SearchPortNameActivity;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.SYWidget.IndexedStatusChangeListener;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.good.entity.GoodDetailsInfo;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.DateUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * `user` is inherited from AppBaseFragmentActivity; its token is sent with each of the three
 * requests made here.
 */
public class GoodPublishActivity extends AppBaseFragmentActivity {

    private HeadView headView;
    /**
     * Empty for a fresh publish, otherwise the "pushType" extra ("repush" or "modify"); it picks
     * the page title, the click path and the endpoint used by submitGoods.
     */
    private String pushType;                        // 推送类型
    /**
     * Cargo id from the "hwid" extra; stays empty for a fresh publish, so no id is sent then.
     */
    private String hwid;                            // 货物id

    /**
     * Form container whose checkRequire call gates submission on the required bars.
     */
    private SYFromView fromView;
    private SYInputOneBarView nameInputBar;         // 货物名称
    private SYInputOneBarView priceInputBar;        // c.c.价格
    private SYInputOneBarView turnInputBar;         // 货物吨数
    private SYInputTwoBarView  fromProvinceCityBar; // 出发地省市
    private SYInputOneBarView fromPortBar;          // 出发地港口
    private SYInputTwoBarView  toProvinceCityBar;   // 目的地省市
    private SYInputOneBarView toPortBar;            // 目的地港口
    private SYInputOneBarView packageBar;           // 包装类别
    private SYInputOneBarView originBar;            // 产地
    private SYInputOneBarView startDateBar;         // 开始日期
    private SYInputOneBarView endDateBar;           // 结束日期
    private SYInputTextAreaBarView remarkTextBar;   // 备注
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_publishactivity);

        headView = findViewById(R.id.head_view);
        // Runs after headView is found because every branch that reads extras sets its title.
        initData();

        this.fromView = (SYFromView)findViewById(R.id.syFrom);

        this.nameInputBar = (SYInputOneBarView)findViewById(R.id.nameInputBar);
        // The name, from-port and to-port bars get their picks back through onActivityResult,
        // matched by the bar's view id.
        this.nameInputBar.setEditInputType(this, "cargoPicker");

        this.priceInputBar = (SYInputOneBarView)findViewById(R.id.priceInputBar);
        this.priceInputBar.setEditInputType(this, "");

        this.turnInputBar = (SYInputOneBarView)findViewById(R.id.turnInputBar);
        this.turnInputBar.setEditInputType(this, "KeyBoardType:1:inputFilter:[0-9|一-龥-]+");

        this.fromProvinceCityBar = (SYInputTwoBarView)findViewById(R.id.proviceAndCityInputBar);
        // Both province/city bars share the same city list taken from AdvertManager.
        this.fromProvinceCityBar.setCityAreaAllData(AdvertManager.getInstance().proCities);
        // The listener returns true for every change reported, whatever bar id or value it gets.
        this.fromProvinceCityBar.setEditInputType(this, "HZAreaPickerView:file:city", new IndexedStatusChangeListener() {
            @Override
            public boolean willChanageStatus(int barId, Object retObj) {
                return true;
            }
        });

        this.fromPortBar = (SYInputOneBarView)findViewById(R.id.fromInputBar);
        this.fromPortBar.setEditInputType(this, "SearhPortName");

        this.toProvinceCityBar = (SYInputTwoBarView)findViewById(R.id.toProviceAndCityInputBar);
        this.toProvinceCityBar.setCityAreaAllData(AdvertManager.getInstance().proCities);
        // Same listener shape as the departure bar: true for every change.
        this.toProvinceCityBar.setEditInputType(this, "HZAreaPickerView:file:city", new IndexedStatusChangeListener() {
            @Override
            public boolean willChanageStatus(int barId, Object retObj) {
                return true;
            }
        });

        this.toPortBar = (SYInputOneBarView)findViewById(R.id.toInputBar);
        this.toPortBar.setEditInputType(this, "SearhPortName:ddd");

        this.packageBar = (SYInputOneBarView)findViewById(R.id.packageInputBar);
        this.packageBar.setEditInputType(this, "HZAreaPickerView:source:2130903070");

        this.originBar = (SYInputOneBarView)findViewById(R.id.originInputBar);
        this.originBar.setEditInputType(this, "HZAreaPickerView:source:2130903087");

        this.startDateBar = (SYInputOneBarView)findViewById(R.id.startDateInputBar);
        this.startDateBar.setEditInputType(this, "FSCalendar:now:startDate");

        this.endDateBar = (SYInputOneBarView)findViewById(R.id.endDateInputBar);
        this.endDateBar.setEditInputType(this, "FSCalendar:now+4:endDate");

        this.remarkTextBar = (SYInputTextAreaBarView)findViewById(R.id.remarkTextBar);
        this.remarkTextBar.setEditInputType(this, "");

        this.submitButton = (Button)findViewById(R.id.submit);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If checkRequire returns false, the click ends with nothing sent and the button
                // still enabled.
                if (fromView.checkRequire(true, GoodPublishActivity.this) == false) {
                    return;
                }

                String startDate = startDateBar.getTextValue();
                String endDate = endDateBar.getTextValue();
                long currentMilliSecond = System.currentTimeMillis();
                // Today is built with the same yyyy-MM-dd pattern as the bar values, so a start
                // date equal to today compares as equal and passes.
                Date currentDate = DateUtils.getDateWithStr(currentMilliSecond, "yyyy-MM-dd");
                Date date1 = DateUtils.getDateFromString(startDate, "yyyy-MM-dd");
                Date date2 = DateUtils.getDateFromString(endDate, "yyyy-MM-dd");
                boolean isBigOrEqual = DateUtils.isDateOneBigOrEqual(date1, currentDate);
                if (isBigOrEqual == false) {
                    Toast.makeText(GoodPublishActivity.this, "发布日期不能为过期日期", Toast.LENGTH_LONG).show();
                    return;
                }

                // End must be on or after start: equal dates pass, and an end one day before the
                // start shows this toast and stops.
                isBigOrEqual = DateUtils.isDateOneBigOrEqual(date2, date1);
                if (isBigOrEqual == false) {
                    Toast.makeText(GoodPublishActivity.this, "截止日期需不能小于发货日期", Toast.LENGTH_LONG).show();
                    return;
                }

                // 提交前点击效果
                submitButton.setEnabled(false);
                // The request callbacks re-enable the button and restore the 提交 label.
                submitButton.setText("发布中...");

                // Fresh publish and modify post directly. Repush first asks for the daily limit;
                // that call submits on an OK code or after the user confirms the alert.
                if (pushType == null || pushType.length() == 0) {
                    submitGoods();
                } else if (pushType.equalsIgnoreCase("modify")) {
                    submitGoods();
                } else if (pushType.equalsIgnoreCase("repush")) {
                    checkPublishLimit();
                }
            }
        });
    }

    private void initData() {
        // When not logged in, LoginActivity is opened but the method does not return, so the rest
        // of setup still runs on this screen.
        if(!user.isLogin()){
            Intent intentLogin = new Intent() ;
            intentLogin.setClass(this, LoginActivity.class);
            this.startActivity(intentLogin);
        }

        pushType = "";
        hwid = "";
        Bundle bundle = this.getIntent().getExtras();
        // No extras means a fresh publish. pushType stays "", and the daily limit is checked at
        // once, so a charge or confirm dialog can appear before the form is filled.
        if(bundle == null){
            headView.setTitle("货源发布");
            checkPublishLimit();
            return;
        }

        pushType = bundle.getString("pushType");
        // Repush and modify both load the existing cargo by hwid to prefill the bars; they differ
        // in title here and later in click path and endpoint.
        if (pushType.equalsIgnoreCase("repush")) {//对货源重新发布
            headView.setTitle("货源重新发布");
            hwid = bundle.getString("hwid");
            loadGoodDetails();
        } else if (pushType.equalsIgnoreCase("modify")){//对货源修改
            headView.setTitle("货源修改");
            hwid = bundle.getString("hwid");
            loadGoodDetails();
        } else{
            headView.setTitle("货源未知操作");
        }
    }

    private void checkPublishLimit() {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("token",user.userToken());
        // The id is added only when hwid is set, which on this screen is the repush path; the
        // startup check for a fresh publish sends the token alone.
        if (hwid != null && hwid.length() > 0) parmas.put("id",hwid);

        HttpUtils.POSTContext(this, parmas, ApiEndpoints.goodsTodayCountUrl, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String message = jsonObject.getString("message");
                    // E_Goods_TIP2 opens the inherited charge dialog with the server's result
                    // text.
                    if (message.equals("E_Goods_TIP2")){
                        openChargeDialog(GoodPublishActivity.this,jsonObject.getString("result"), true);
                    }else if(message.equals("E_Goods_TIP1")){//推送提示
                        push_alert(jsonObject.getString("result"));
                    }else if (message.equals("OK_GOODS_NO_EXCEED") || message.equals("OK") || message.equals("OK_GOODS_UPDATE")) {
                        if(pushType != null && pushType.equalsIgnoreCase("repush")) {
                            submitGoods();
                        }
                    }
                } catch (Exception e) {
                    // Reached when the response is not JSON or lacks message, since message.equals
                    // throws on a null message.
                    Toast.makeText(GoodPublishActivity.this, "当天货源发布条数获取失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Restores the button that the submit click disabled before the repush check.
                submitButton.setEnabled(true);
                submitButton.setText("提交");
                Toast.makeText(GoodPublishActivity.this, "当天货源发布条数获取失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows the server text with confirm and cancel. Confirm submits only for repush; cancel
     * finishes the activity. The dialog is asynchronous, so the false return does not reflect the
     * user's choice.
     */
    public boolean push_alert(String message) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("温馨提示")
                .content(message)
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if(pushType != null && pushType.equalsIgnoreCase("repush")) {
                            submitGoods();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                });

        builder.show();
        return false;
    }

    private void submitGoods(){
        String name = nameInputBar.getTextValue();   // 货物名称
        String price = priceInputBar.getTextValue();     // c.c.价格
        // An empty or null price is sent as the text 电议 instead of an empty value.
        if (price == null || price.equals(""))
            price = "电议";

        String turn = turnInputBar.getTextValue();       // 货物吨数

        String fromPort = fromPortBar.getTextValue();   // 出发地港口
        String toPort = toPortBar.getTextValue();       // 目的地港口
        String pack = packageBar.getTextValue();         // 包装类别
        String origin = originBar.getTextValue();        // 产地

        String startDate = startDateBar.getTextValue();  // 可装日期一
        String endDate = endDateBar.getTextValue();      // 可装日期二

        // getTextValue holds the province and getTextTwoValue holds the city of each two-part bar.
        String fromProvince = fromProvinceCityBar.getTextValue();        // 出发地省份
        String fromCity = fromProvinceCityBar.getTextTwoValue();         // 出发地城市
        String toProvince = toProvinceCityBar.getTextValue();        // 目的地省份
        String toCity = toProvinceCityBar.getTextTwoValue();         // 目的地城市

        // 提交
        String message = remarkTextBar.getTextValue();   // 备注
        Map<String,String> parmas = new HashMap<>();
        // Keys are the server's field names. The two bzlb puts store the same value, so the map
        // ends with one bzlb entry.
        parmas.put("token",user.userToken());
        parmas.put("title", name);  // 货物名称
        parmas.put("ckyj", price);      // ck运价
        parmas.put("hwzl", turn);      // 货物吨数
        parmas.put("sfqx", fromPort);    // 出发港
        parmas.put("mdqx", toPort);    // 到达港
        parmas.put("bzlb", pack);     // 包装类别
        parmas.put("lb", origin);           // 产地
        parmas.put("zhrq1", startDate);   // 有效开始日期
        parmas.put("zhrq2", endDate);     // 有效截止日期
        parmas.put("bzlb", pack);    // 包装类别
        parmas.put("CFPrivince", fromProvince);          // 出发地省份
        parmas.put("CFCity", fromCity);                // 出发地城市
        parmas.put("DDPrivince", toProvince);          // 目的地省份
        parmas.put("DDcity", toCity);                // 目的地城市
        parmas.put("bz", message);   // 备注

        // tradeok is sent as "0" on each submit.
        parmas.put("tradeok", String.valueOf(0));

        String finalApiUrl;
        // Null or "" posts to addGoodsUrl without an id; "repush" goes to updateGoodsResendUrl
        // with id=hwid; "modify" goes to updateGoodsUrl with id=hwid; any other value falls back
        // to addGoodsUrl.
        if (pushType == null || pushType.equalsIgnoreCase("")) {
            finalApiUrl = ApiEndpoints.addGoodsUrl;
        } else if (pushType.equalsIgnoreCase("repush")) {
            finalApiUrl = ApiEndpoints.updateGoodsResendUrl;
            parmas.put("id",hwid);
        } else if (pushType.equalsIgnoreCase("modify")) {
            finalApiUrl = ApiEndpoints.updateGoodsUrl;
            parmas.put("id",hwid);
        } else {
            finalApiUrl = ApiEndpoints.addGoodsUrl;
        }

        HttpUtils.POSTContext(this, parmas, finalApiUrl, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    // Only message OK counts as success. The E_Money codes get their own toasts,
                    // and any other code is shown verbatim after 发布失败.
                    if (jsonObject.getString("message").equals("OK")) {
                        // The button is restored before leaving, in case this activity stays on
                        // the stack.
                        submitButton.setEnabled(true);
                        submitButton.setText("提交");
                        Toast.makeText(GoodPublishActivity.this,"发布成功",
                                Toast.LENGTH_LONG).show();
                        // 发布结束，删除后面的页面
                        AppActivityManager.finishBeforeHomeActivity();
                        // After the stack call, the manage screen is opened with extra subindex 1.
                        Intent intent = new Intent();
                        intent.setClass(GoodPublishActivity.this, GoodManageActivity.class);
                        intent.putExtra("subindex", 1);
                        startActivity(intent);
                    } else if (jsonObject.getString("message").equals("E_Money_ERR1")) {
                        submitButton.setEnabled(true);
                        submitButton.setText("提交");
                        Toast.makeText(GoodPublishActivity.this,"发布失败，少于最小费用",
                                Toast.LENGTH_LONG).show();
                    }else if (jsonObject.getString("message").equals("E_Money_001")) {
                        submitButton.setEnabled(true);
                        submitButton.setText("提交");
                        Toast.makeText(GoodPublishActivity.this,"发布失败，扣费失败",
                                Toast.LENGTH_LONG).show();
                    }else if (jsonObject.getString("message").equals("E_Money_002")) {
                        submitButton.setEnabled(true);
                        submitButton.setText("提交");
                        Toast.makeText(GoodPublishActivity.this,"发布失败，扣费记录操作失败",
                                Toast.LENGTH_LONG).show();
                    } else {
                        submitButton.setEnabled(true);
                        submitButton.setText("提交");
                        Toast.makeText(GoodPublishActivity.this,"发布失败" + jsonObject.getString("message"),
                                Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // A parse failure or a missing message, where getString returns null and
                    // equals throws, restores the button with a retry toast.
                    submitButton.setEnabled(true);
                    submitButton.setText("提交");
                    Toast.makeText(GoodPublishActivity.this,"数据提交失败、请重试",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only restores the button; no toast is shown.
                submitButton.setEnabled(true);
                submitButton.setText("提交");
            }
        });
    }

    // "修改货源 targetId:hwid 的详细数据"的请求、解析、刷新页面
    private void loadGoodDetails() {
        // The detail request sends the id under key hwid, while submitting and the limit check use
        // key id.
        Map<String,String> parmas = new HashMap<>();
        parmas.put("hwid",hwid);
        parmas.put("token", user.userToken());
        HttpUtils.POSTContext(this, parmas, ApiEndpoints.findGoodsDetailsUrl, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Success here is the lowercase ok, while the submit and limit calls check
                        // the uppercase OK codes.
                        if (jsonObject.getString("message").equals("ok")) {
                            JSONObject result = jsonObject.getJSONObject("result");
                            JSONObject basePart = result.getJSONObject("DetailsInfo");
                            // The cargo object sits at result.DetailsInfo.result; re-serialising
                            // it lets fastjson map it onto GoodDetailsInfo.
                            JSONObject goodItem = basePart.getJSONObject("result");
                            GoodDetailsInfo goodDetailsInfo = JSON.parseObject(goodItem.toJSONString(), GoodDetailsInfo.class);

                            // Start and end dates are not set here, so the date bars keep what
                            // they held and must still pass the date checks on submit.
                            nameInputBar.setTextValue(goodDetailsInfo.getHymc());
                            priceInputBar.setTextValue(goodDetailsInfo.getCkyj());
                            turnInputBar.setTextValue(goodDetailsInfo.getHwds());
                            fromPortBar.setTextValue(goodDetailsInfo.getFhg());
                            toPortBar.setTextValue(goodDetailsInfo.getDdg());
                            packageBar.setTextValue(goodDetailsInfo.getBzxs());
                            originBar.setTextValue(goodDetailsInfo.getLb());

                            // The departure province and city come from getCFPrivince and
                            // getCFCity, and the destination ones from getDdsf and getDdcity.
                            fromProvinceCityBar.setTextValue(goodDetailsInfo.getCFPrivince());
                            fromProvinceCityBar.setTextTwoValue(goodDetailsInfo.getCFCity());

                            toProvinceCityBar.setTextValue(goodDetailsInfo.getDdsf());
                            toProvinceCityBar.setTextTwoValue(goodDetailsInfo.getDdcity());

                            remarkTextBar.setTextValue(goodDetailsInfo.getBz());
                        } else if (jsonObject.getString("message").equals("W001")) {
                            Toast.makeText(GoodPublishActivity.this, "数据不存在(W001)", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(GoodPublishActivity.this, "请求失败请重试("+ jsonObject.getString("message") +")", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(GoodPublishActivity.this, "数据不存在(解析失败)", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(GoodPublishActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. The target bar is taken from the barId extra, which defaults
        // to 0 and then matches none of the three ids below.
        if (resultCode == RESULT_OK) {
            int barId = data.getIntExtra("barId", 0);
            if (barId == R.id.nameInputBar) {
                // The cargo picker returns a plain string under the same selectedPort key that the
                // port search uses for its parcelable result.
                String content = data.getStringExtra("selectedPort");
                this.nameInputBar.setTextValue(content);
            } else if (barId == R.id.fromInputBar) {
                // A port pick sets the port bar to the keyword and overwrites both province and
                // city. Whichever of these the result leaves empty is cleared, so values from an
                // earlier pick do not remain.
                SearchPortNameActivity.SearchPortNameResult searchPortNameResult = data.getParcelableExtra("selectedPort");
                this.fromPortBar.setTextValue(searchPortNameResult.keyword);
                if (StringUtils.isNotEmpty(searchPortNameResult.portName))
                    this.fromProvinceCityBar.setTextValue(searchPortNameResult.portName);
                else
                    this.fromProvinceCityBar.setTextValue("");
                if (StringUtils.isNotEmpty(searchPortNameResult.cityName))
                    this.fromProvinceCityBar.setTextTwoValue(searchPortNameResult.cityName);
                else
                    this.fromProvinceCityBar.setTextTwoValue("");
            } else if (barId == R.id.toInputBar) {
                // Same handling as the departure pick, applied to the destination port and
                // province/city bars.
                SearchPortNameActivity.SearchPortNameResult searchPortNameResult = data.getParcelableExtra("selectedPort");
                this.toPortBar.setTextValue(searchPortNameResult.keyword);
                if (StringUtils.isNotEmpty(searchPortNameResult.portName))
                    this.toProvinceCityBar.setTextValue(searchPortNameResult.portName);
                else
                    this.toProvinceCityBar.setTextValue("");
                if (StringUtils.isNotEmpty(searchPortNameResult.cityName))
                    this.toProvinceCityBar.setTextTwoValue(searchPortNameResult.cityName);
                else
                    this.toProvinceCityBar.setTextTwoValue("");
            }
        }
    }

    /**
     * The lifecycle overrides below only delegate to the base class and add no work of their own.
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

    /**
     * Key events pass to the base class unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        return super.onKeyDown(keyCode, event);
    }
}
