/*
 * Collects, checks and submits a ship-source listing through one form screen, in one of three
 * modes picked in initMode from the launching Intent: new publish (no extras), "modify" or
 * "repush" of the record named by the "cyId" extra. In the two edit modes, loadRecord fetches the
 * record and fills the form bars. A new publish first asks checkPublish whether posting is
 * allowed. On submit the form and dates are validated, then a repush goes through checkPublish
 * before submitPublish and the other modes call submitPublish directly. pushType, recordId and
 * boatId are shared by all these steps and pick the endpoint and the extra request fields.
 */
package com.example.cchuangjiang.home.boat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.HZPicker.SearchPortNameActivity;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.SYWidget.ExtendEventListener;
import com.example.cchuangjiang.a3thParty.SYWidget.IndexedStatusChangeListener;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.record.BoatRecordPublishActivity;
import com.example.cchuangjiang.home.record.entity.BoatWordBean;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.DateUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

public class BoatPubishActivity extends AppBaseFragmentActivity{

    HeadView headView;
    /**
     * Groups the input bars so that checkRequire can validate every required field in one call
     * before submitting.
     */
    private SYFromView form;// 控件管理Form

    /**
     * Bar for picking a registered boat; a pick also sets boatId and prefills the tonnage, type
     * and cover bars.
     */
    private SYInputOneBarView boatBandBar;
    /**
     * Two-value bar: the first value is sent as "Privince" and the second as "city".
     */
    private SYInputTwoBarView provinceCityBar;
    private SYInputOneBarView fromPortBar;
    private SYInputOneBarView toPortBar;
    private SYInputOneBarView tonnageBar;
    private SYInputOneBarView boatTypeBar;
    private SYInputOneBarView transformBar;
    private SYInputOneBarView coverBar;
    private SYInputOneBarView startDateBar;
    private SYInputOneBarView endDateBar;
    private SYInputTextAreaBarView remarkBar;


    /**
     * Disabled and relabelled while a request is in flight; the response and error callbacks set
     * it back to the normal submit label.
     */
    private Button submitButton;

    /**
     * Empty for a new publish; otherwise the "pushType" extra, and only "repush" and "modify" (any
     * case) change behaviour. Null is possible when extras exist without this key, and every
     * reader checks for null.
     */
    private String pushType = "";
    /**
     * Comes from the "cyId" extra, then is replaced by the "id" of the loaded record; sent as "id"
     * for repush and modify and passed to checkPublish.
     */
    private String recordId = "";
    /**
     * Stays empty unless a registered boat is picked; blank values are left out of the submit
     * request.
     */
    private String boatId = ""; // 登记的boatid

    /**
     * When the user is not logged in, this opens the login screen and returns before the mode is
     * set or any request is made. It only clears the fields and sets the title, so headView must
     * already be bound.
     */
    private void initMode(){
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            return;
        }

        this.pushType       = "";
        this.recordId       = "";
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // getString may return null if the key is missing. The null checks below then send
            // this case to the "unknown operation" title with no load and no check.
            pushType = extras.getString("pushType");
            if(pushType != null && pushType.equalsIgnoreCase("repush")){
                headView.setTitle("船源重新发布");
                recordId = extras.getString("cyId");
                loadRecord();
            }else if(pushType != null && pushType.equalsIgnoreCase("modify")){
                headView.setTitle("船源修改");
                recordId = extras.getString("cyId");
                loadRecord();
            }else {
                headView.setTitle("船源未知操作");
            }
        }else {
            headView.setTitle("船源发布");
            // A new publish checks with the server on entry, so limits or charges are reported
            // before the user fills in the form.
            checkPublish();
        }
    }

    // 加载修改记录
    private void loadRecord(){

        Map<String,String> paraMaps = new HashMap<>();
        paraMaps.put("token", user.userToken());
        paraMaps.put("kcid", recordId);

        HttpUtils.POSTContext(this, paraMaps, ApiEndpoints.shipSourceDetailUrl, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                if(response != null){
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject cyxxJsonObject = jsonObject.getJSONObject("cyxx");
                        // The boat name can come from either a "ds" or a "cbxx" object; "ds" wins
                        // if both exist, and if neither does the boat bar is left unchanged.
                        JSONObject dsJSONObject = null;

                        if(jsonObject.containsKey("ds")){
                            dsJSONObject = jsonObject.getJSONObject("ds");
                        }else if(jsonObject.containsKey("cbxx")){
                            dsJSONObject = jsonObject.getJSONObject("cbxx");
                        }

                        // Case-sensitive match on lowercase "ok" here, while submitPublish expects
                        // uppercase "OK" from its own endpoint.
                        if(cyxxJsonObject.getString("message").equals("ok") && cyxxJsonObject.getIntValue("count") > 0){
                            JSONArray cyxxListJsonArray = cyxxJsonObject.getJSONArray("list");
                            if(cyxxListJsonArray.size() > 0){
                                JSONObject itemJsonObject = cyxxListJsonArray.getJSONObject(0);
                                // Takes the server's id, so later submits use the id from the
                                // record rather than the one passed in the Intent.
                                recordId = itemJsonObject.getString("id");

                                provinceCityBar.setTextValue(itemJsonObject.getString("Privince"));
                                provinceCityBar.setTextTwoValue(itemJsonObject.getString("city"));
                                fromPortBar.setTextValue(itemJsonObject.getString("szg"));
                                toPortBar.setTextValue(itemJsonObject.getString("mdg"));
                                tonnageBar.setTextValue(itemJsonObject.getString("cpdw"));
                                boatTypeBar.setTextValue(itemJsonObject.getString("cplx"));
                                transformBar.setTextValue(itemJsonObject.getString("kclb"));
                                coverBar.setTextValue(itemJsonObject.getString("bzlb"));
                                remarkBar.setTextValue(itemJsonObject.getString("bz"));

                                // Constant-first equals, so a missing message in the boat object
                                // just skips the boat name instead of throwing.
                                if(dsJSONObject != null && "ok".equals(dsJSONObject.getString("message"))){
                                    JSONArray listJSONArray = dsJSONObject.getJSONArray("list");
                                    if(null!=listJSONArray && listJSONArray.size()>0){
                                        String dsName = listJSONArray.getJSONObject(0).getString("ch");
                                        boatBandBar.setTextValue(dsName);
                                    }
                                }
                            }else {
                                Toast.makeText(BoatPubishActivity.this,"数据不存在",Toast.LENGTH_LONG).show();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(BoatPubishActivity.this,"数据解析失败",Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(BoatPubishActivity.this,"请求失败请重试",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    // 新发布、修改或者重新发布时的提交请求
    private void submitPublish(){

        String cpszg       = provinceCityBar.getTextValue();
        String ccpszg      = provinceCityBar.getTextTwoValue();
        String ccszg       = this.fromPortBar.getTextValue();
        String ccmdg       = this.toPortBar.getTextValue();
        String cpdw        = this.tonnageBar.getTextValue();
        String ccplx       = this.boatTypeBar.getTextValue();
        String ckclb       = this.transformBar.getTextValue();
        String cbzlb       = this.coverBar.getTextValue();
        // The two dates are sent as the bar text; the click handler has already checked them in
        // yyyy-MM-dd form.
        String startDate   = this.startDateBar.getTextValue();
        String endDate     = this.endDateBar.getTextValue();
        String bz        = this.remarkBar.getTextValue();

        Map<String,String> paraMaps = new HashMap<>();
        paraMaps.put("token",user.userToken());
        paraMaps.put("szg",ccszg);
        paraMaps.put("mdg",ccmdg);
        paraMaps.put("Privince",cpszg);
        paraMaps.put("city",ccpszg);
        paraMaps.put("cpdw",cpdw);
        paraMaps.put("cplx",ccplx);
        paraMaps.put("kclb",ckclb);
        paraMaps.put("bzlb",cbzlb);
        paraMaps.put("zhrq1",startDate);
        paraMaps.put("zhrq2",endDate);
        paraMaps.put("bz", bz);

        // trim() makes a whitespace-only id count as blank, so the request then has no boatid key
        // at all.
        if(this.boatId != null && !this.boatId.trim().equalsIgnoreCase("")){
            paraMaps.put("boatid",this.boatId);
        }

        // 发布类型来决定 重新发布 还是修改 还是新发布
        String url = ApiEndpoints.addShipSourceUrl;
        if(pushType != null){
            if(pushType.equalsIgnoreCase("repush")){
                url = ApiEndpoints.updateShipSourceResendUrl;
                paraMaps.put("id",recordId);
            }else if(pushType.equalsIgnoreCase("modify")){
                url = ApiEndpoints.updateShipSourceUrl;
                paraMaps.put("id",recordId);
            }
        }

        HttpUtils.POSTContext(this, paraMaps, url, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                submitButton.setEnabled(true);
                submitButton.setText("提交");
            }

            @Override
            public void onResponse(String response, int id) {
                // A null or non-JSON response, or one without "message", throws and lands in the
                // catch below.
                try {
                    JSONObject object = JSON.parseObject(response);
                    // Only this exact, case-sensitive "OK" counts as success; each known money
                    // error code gets its own toast, and any other message is a generic failure.
                    if(object.getString("message").equals("OK")){
                        submitButton.setEnabled(true);
                        submitButton.setText("提交");
                        Toast.makeText(BoatPubishActivity.this,"发布成功",Toast.LENGTH_SHORT).show();
                        // 发布成功后跳转到记录管理页面
                        AppActivityManager.finishBeforeHomeActivity();

                        Intent intent = new Intent();
                        intent.setClass(BoatPubishActivity.this, BoatManageActivity.class);
                        // Selects which tab or index the manage screen opens on.
                        intent.putExtra("subindex",2);
                        startActivity(intent);

                    }else if(object.getString("message").equals("E_Money_ERR1")){
                        submitButton.setEnabled(true);
                        submitButton.setText("提交");
                        Toast.makeText(BoatPubishActivity.this,"少于最小费用（5元）",Toast.LENGTH_SHORT).show();
                    }else if(object.getString("message").equals("E_Money_001")){
                        submitButton.setEnabled(true);
                        submitButton.setText("提交");
                        Toast.makeText(BoatPubishActivity.this,"扣费失败",Toast.LENGTH_SHORT).show();
                    }else if(object.getString("message").equals("E_Money_002")){
                        submitButton.setEnabled(true);
                        submitButton.setText("提交");
                        Toast.makeText(BoatPubishActivity.this,"扣费记录操作失败",Toast.LENGTH_SHORT).show();
                    }else{
                        submitButton.setEnabled(true);
                        submitButton.setText("提交");
                        Toast.makeText(BoatPubishActivity.this,"发布失败",Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(BoatPubishActivity.this,"请求失败请重试(解析失敗)",Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     *
     * 新发布进入页面时及重新发布提交时 验证是否允许发布
     * 修改时不需要验证
     *
     */
    private void checkPublish(){

        Map<String,String> paraMaps = new HashMap<>();
        paraMaps.put("token", user.userToken());
        if(recordId != null && recordId.length()>0){
            paraMaps.put("id",recordId);
        }

        HttpUtils.POSTContext(this, paraMaps, ApiEndpoints.shipSourceTodayCountUrl, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // Uses org.json rather than fastjson, so a missing "message" or "info" key
                    // throws JSONException and shows the parse-failure toast.
                    org.json.JSONObject object = new org.json.JSONObject(response);
                    if("OK_SS_003".equals(object.getString("message"))){
                        // OK_SS_003 needs the user to confirm the server's info text first; the
                        // dialog buttons decide whether to submit or leave.
                        showTipDialog(object.getString("info"));
                    }else if("OK_SS_004".equals(object.getString("message"))){
                        // OK_SS_004 hands the server's info text to the charge dialog from the
                        // base activity.
                        openChargeDialog(BoatPubishActivity.this, object.getString("info"), true);
                    }else if("OK_SS_002".equals(object.getString("message")) || "OK".equals(object.getString("message")) || "OK_KC_UPDATE".equals(object.getString("message"))){
                        if(pushType!=null&&pushType.equalsIgnoreCase("repush")){
                            submitPublish();
                        }
                    }else{
                        Toast.makeText(BoatPubishActivity.this,"获取数据失败，请稍后重试",Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(BoatPubishActivity.this,"数据解析失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure may happen during a repush submit, so the button is restored
                // here just as in submitPublish.
                submitButton.setEnabled(true);
                submitButton.setText("提交");
                Toast.makeText(BoatPubishActivity.this,"请求失败请重试",Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * The window token is null when the view is not attached to a window, so hiding is skipped
     * then; any exception from the input service is ignored.
     */
    private void hideKeyboard(View v) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder iBinder = v.getWindowToken();
            if (iBinder != null) {
                inputMethodManager.hideSoftInputFromWindow(iBinder, 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Confirm submits only in repush mode. For a new publish it just closes the dialog and leaves
     * the user on the form. Cancel closes the whole screen.
     */
    protected void showTipDialog(String message) {
        // 1.创建一个MaterialDialog.Builder
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // 2.设置对话框标题、内容与按钮
        builder.title("温馨提示").content(message).positiveText("确认").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if(pushType != null && pushType.equalsIgnoreCase("repush")){
                    submitPublish();
                }
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                finish();
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first so the base activity still sees every result. Only RESULT_OK results
        // are handled, and data is read only then.
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            // The port search returns the id of the bar that started it, so one handler can serve
            // both port bars; 0, the default, matches neither branch.
            int barId = data.getIntExtra("barId",0);
            if(barId == R.id.fromInputBar){
                SearchPortNameActivity.SearchPortNameResult result = data.getParcelableExtra("selectedPort");
                fromPortBar.setTextValue(result.keyword);

                // Empty names overwrite the province/city bar with "" so that values from an
                // earlier departure port are not kept next to the new one.
                if(StringUtils.isNotEmpty(result.portName)){
                    provinceCityBar.setTextValue(result.portName);
                }else {
                    provinceCityBar.setTextValue("");
                }

                if(StringUtils.isNotEmpty(result.cityName)){
                    provinceCityBar.setTextTwoValue(result.cityName);
                }else {
                    provinceCityBar.setTextTwoValue("");
                }

            }else if(barId == R.id.toInputBar){
                // The destination port only sets its own bar; province and city follow the
                // departure port only.
                SearchPortNameActivity.SearchPortNameResult result = data.getParcelableExtra("selectedPort");
                toPortBar.setTextValue(result.keyword);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.boat_publishactivity);

        // headView is bound before initMode because initMode sets its title.
        headView = findViewById(R.id.head_view);
        initMode();

        this.form = findViewById(R.id.syFrom);
        this.boatBandBar = findViewById(R.id.bandBoatInputBar);
        // The picker descriptor carries the user token so the bar can list this user's registered
        // boats.
        boatBandBar.setEditInputType(this, "BoatRecordPicker:" + user.userToken(), new IndexedStatusChangeListener() {
            @Override
            public boolean willChanageStatus(int oindex, Object retObject) {
                if (oindex == R.id.bandBoatInputBar) {
                    if (retObject == null) {
                        boatBandBar.setTextValue("");
                        boatId = "";
                    } else {
                        if (retObject instanceof BoatWordBean) {
                            BoatWordBean bean = (BoatWordBean) retObject;
                            // A boat id of -1 marks the "not registered" entry, so boatId is
                            // cleared and the other bars are not prefilled. A non-numeric id would
                            // make Integer.valueOf throw.
                            if (Integer.valueOf(bean.getBoatid()) == -1) {
                                boatBandBar.setTextValue("没有登记");
                                boatId = "";
                            } else {
                                boatBandBar.setTextValue(bean.getName());

                                tonnageBar.setTextValue(bean.getTon());
                                boatTypeBar.setTextValue(bean.getCx());
                                coverBar.setTextValue(bean.getGsfax());

                                // Saved after the prefill so that submitPublish sends this boat's
                                // id as "boatid".
                                boatId = bean.getBoatid();
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // The extend action opens the boat record screen. A registered boat is passed as
        // "boatrecordid" for editing, and the -1 entry opens it with no id. Returning false is the
        // listener's result for every object.
        boatBandBar.addSYEditTextExtendListener(new ExtendEventListener() {
            @Override
            public boolean extendEvent(Object o) {
                if (o instanceof BoatWordBean) {
                    BoatWordBean bean = (BoatWordBean) o;

                    Intent intent = new Intent();
                    if (Integer.valueOf(bean.getBoatid()) != -1) {
                        intent.putExtra("boatrecordid", bean.getBoatid());
                    }
                    intent.setClass(BoatPubishActivity.this, BoatRecordPublishActivity.class);
                    startActivity(intent);
                }
                return false;
            }
        });

        this.provinceCityBar = findViewById(R.id.proviceAndCityInputBar);
        // Loads the province and city data held by AdvertManager's singleton, which the area
        // picker uses to fill both values.
        provinceCityBar.setCityAreaAllData(AdvertManager.getInstance().proCities);
        provinceCityBar.setEditInputType(this, "HZAreaPickerView:file:city", new IndexedStatusChangeListener() {
            @Override
            public boolean willChanageStatus(int oindex, Object retObject) {
                // Accepts every province/city pick with no further checks.
                return true;
            }
        });

        this.fromPortBar = findViewById(R.id.fromInputBar);
        // Both port bars open the port search, and its result comes back through onActivityResult
        // matched by barId.
        this.fromPortBar.setEditInputType(this, "SearhPortName");

        this.toPortBar = findViewById(R.id.toInputBar);
        this.toPortBar.setEditInputType(this, "SearhPortName:ddd");

        this.tonnageBar = findViewById(R.id.turnInputBar);
        this.tonnageBar.setEditInputType(this, "KeyBoardType:2");

        this.boatTypeBar = findViewById(R.id.boatTypeInputBar);
        // The picker descriptors for the type, transport and cover bars are passed to the bar
        // widget exactly as written.
        this.boatTypeBar.setEditInputType(this, "HZAreaPickerView:source:2130903075");

        this.transformBar = findViewById(R.id.tranfromInputBar);
        this.transformBar.setEditInputType(this, "HZAreaPickerView:source:2130903087");


        this.coverBar = findViewById(R.id.coverInputBar);
        this.coverBar.setEditInputType(this,"HZAreaPickerView:source:2130903050");

        this.startDateBar = findViewById(R.id.startDateInputBar);
        // The start and end bars use different calendar descriptors; their picked values are
        // validated in the click handler below.
        this.startDateBar.setEditInputType(this, "FSCalendar:now:startDate");
        this.endDateBar = findViewById(R.id.endDateInputBar);
        this.endDateBar.setEditInputType(this,"FSCalendar:now+2:endDate");

        this.remarkBar = findViewById(R.id.remarkTextBar);
        this.remarkBar.setEditInputType(this, "");

        this.submitButton = findViewById(R.id.submit);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops here when a required field is empty; passing true and the activity lets
                // checkRequire report the problem to the user.
                if(!form.checkRequire(true,BoatPubishActivity.this)){
                    return;
                }

                // 获取开始时间与截止时间  需要验证是否能被提交

                String startDateStr = startDateBar.getTextValue();
                String endDateStr = endDateBar.getTextValue();

                // The current time is converted with the same yyyy-MM-dd pattern as the two bar
                // values before comparing.
                Date currentDate = DateUtils.getDateWithStr(System.currentTimeMillis(),"yyyy-MM-dd");
                Date startDate = DateUtils.getDateFromString(startDateStr,"yyyy-MM-dd");
                Date endDate = DateUtils.getDateFromString(endDateStr,"yyyy-MM-dd");

                // isDateOneBigOrEqual accepts equal dates, so a start date of today passes and
                // only earlier days are rejected.
                if(!DateUtils.isDateOneBigOrEqual(startDate,currentDate)){
                    Toast.makeText(BoatPubishActivity.this,"发布日期不能为过期日期",Toast.LENGTH_LONG).show();
                    return;
                }

                // An end date on the same day as the start passes; only an end before the start is
                // rejected.
                if(!DateUtils.isDateOneBigOrEqual(endDate,startDate)){
                    Toast.makeText(BoatPubishActivity.this,"截止日期需不能小于发货日期",Toast.LENGTH_LONG).show();
                    return;
                }

                // Disabled before any request is sent, so repeated taps cannot post twice while a
                // response is pending.
                submitButton.setEnabled(false);
                submitButton.setText("发布中...");

                if(pushType == null || pushType.length() == 0){ // 新发布 只需要请求接口即可
                    submitPublish();
                }else if(pushType.equalsIgnoreCase("modify")){ // 修改状态下发布
                    submitPublish();
                }else if(pushType.equalsIgnoreCase("repush")){ // 重新发布 先验证是否允许发布
                    // A repush checks first and submits only from the check's response or from the
                    // confirm dialog.
                    checkPublish();
                }
            }
        });

    }



    /**
     * This override and the lifecycle and key overrides below only call the base class and add no
     * behaviour of their own.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * 按键事件
     */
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

}
