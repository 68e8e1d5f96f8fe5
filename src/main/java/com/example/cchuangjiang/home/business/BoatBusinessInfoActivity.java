/*
 * Shows one boat-trade listing, chosen by the "infoid" extra, and lets the viewer contact the
 * poster, rate them, send a priced enquiry or share and record the page. onCreate binds every view
 * and listener, then loadDetail posts the id and token; on an "ok" reply it parses detailEntity
 * and basicEntity and hands them to bindUserInfo and bindDetail. Those two entities and tradeType
 * stay null until that reply arrives, so the listeners that need them check for null and do
 * nothing before then. Enquiries go from OrderDialog to dealCommit to submitEnquiry, and rating
 * screens started with request 10086 return to onActivityResult, which bumps the counters. A share
 * choice starts recording, and once capture is granted startRecordProcess drives scrolling and
 * picture taps on handler timers.
 */
package com.example.cchuangjiang.home.business;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.PhotoBrowerActivity;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelImpeachBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelRemarkBarView;
import com.example.cchuangjiang.a3thParty.dialog.OrderDialog;
import com.example.cchuangjiang.a3thParty.dialog.WechatShareDialog;
import com.example.cchuangjiang.a3thParty.http.CbjyApi;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.basic.ScreenRecordService;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.business.entity.BoatTradeBasicInfoEntity;
import com.example.cchuangjiang.home.business.entity.BoatTradeDetailEntity;
import com.example.cchuangjiang.home.harbor.LocationActivity;
import com.example.cchuangjiang.me.commit.CommitActivity;
import com.example.cchuangjiang.me.personInfo.OtherUserDetailActivity;
import com.example.cchuangjiang.utils.GlideCircleTransform;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BoatBusinessInfoActivity extends AppBaseFragmentActivity implements OrderDialog.OrderDealListener {

    /**
     * Created on the main thread with the activity; startRecordProcess queues every timed step of
     * its scripted walkthrough here, so scrolling, taps and progress updates all run on the UI
     * thread in delay order.
     */
    private final Handler handler = new Handler();
    SYLabelBarView dealTypeBar;
    SYLabelBarView clickCountBar;
    SYLabelImpeachBarView impeachBar;
    SYLabelBarView titleBar, nameBar;
    SYLabelBarView boatTypeBar;
    SYLabelBarView typeBar;
    SYLabelBarView priceBar;
    SYLabelBarView nationalityBar;
    SYLabelBarView previousBar;
    SYLabelBarView cityBar;
    SYLabelBarView madeYearBar;
    SYLabelBarView createPlaceBar;
    SYLabelBarView loadBar;
    SYLabelBarView totalLoadBar;
    SYLabelBarView clearLoadBar;
    SYLabelBarView lengthBar;
    SYLabelBarView motorNumBar;
    SYLabelBarView motorPowerBar, oilBar, driverBar;
    SYLabelBarView suitPlaceBar;
    SYLabelBarView createTimeBar;
    SYLabelBarView durationBar;
    SYLabelRemarkBarView remarkBar;
    /**
     * Each picture slot pairs a layout, which bindDetail hides when its URL is empty, with an
     * ImageView that opens the full picture on tap; startRecordProcess checks the layouts'
     * visibility before tapping the views.
     */
    LinearLayout picture1Layout;
    LinearLayout picture2Layout;
    LinearLayout picture3Layout;

    ImageView picture1View;
    ImageView picture2View;
    ImageView picture3View;
    /**
     * The scroll container and its content layout; the difference of their heights sets how many
     * 40px scroll steps startRecordProcess queues.
     */
    ScrollView scrollView;
    LinearLayout scrollLayout;
    private WechatShareDialog shareDialog;
    HeadView headView;
    /**
     * Listing id from the "infoid" extra; sent as "infoid" when loading and as "xxid" when
     * enquiring, and parsed to int for the rating screen's "id" and "lbid" extras.
     */
    String infoId;
    private TextView unameView;
    private TextView phoneView;
    private TextView goodsCountView;
    private TextView badsCountView;
    private ImageView avatarView;
    private TextView locationView;
    /**
     * Null until loadDetail gets an "ok" reply; every listener that reads it checks for null
     * first, so taps before the load finishes do nothing.
     */
    private BoatTradeDetailEntity detailEntity;
    /**
     * Poster's profile from the same reply; it gates the chat, phone and share actions and is the
     * only source bindUserInfo reads for names, phone and counters.
     */
    private BoatTradeBasicInfoEntity basicEntity;
    /**
     * Created on the first order tap and reused afterwards; this activity is passed as its
     * OrderDealListener, so commits come back through dealCommit.
     */
    private OrderDialog priceDialog;
    /**
     * Copied from the detail in bindDetail; the share handler returns early while it is null, and
     * submitEnquiry forwards it after a successful enquiry.
     */
    private String tradeType;
    /**
     * One listener shared by the header, rating, chat, order and publish views registered in
     * onCreate; it dispatches on view id, and the branches that need listing data skip their work
     * until the entities are loaded.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.liaotian:
                    if (detailEntity != null && basicEntity != null) {
                        // Chat needs both entities: the poster's gsid comes from the detail and
                        // the display name from the basic info.
                        startAcitivityWithChat(detailEntity.getGsid(), basicEntity.getUsername());
                    }
                    break;
                case R.id.locations:
                    if (detailEntity != null) {
                        intent.setClass(BoatBusinessInfoActivity.this, LocationActivity.class);
                        // LocationActivity gets the mobile stored on the detail entity, not the
                        // basic-info mobile used for calling.
                        intent.putExtra("registerPhoneNum", detailEntity.getMobile());
                        startActivity(intent);
                    }
                    break;
                // The three rating entries (pingjia, goods, bads) start the same CommitActivity
                // with identical extras and differ only in currentlab: 0 here, 1 for goods and 3
                // for bads.
                case R.id.pingjia:
                    if (detailEntity != null) {
                        intent.setClass(BoatBusinessInfoActivity.this, CommitActivity.class);
                        intent.putExtra("lb", 3);
                        // gsid and infoId must be numeric strings, since Integer.parseInt turns
                        // them into the int extras.
                        intent.putExtra("userid", Integer.parseInt(detailEntity.getGsid()));
                        intent.putExtra("id", Integer.parseInt(infoId));
                        intent.putExtra("lbid", Integer.parseInt(infoId));
                        intent.putExtra("info1", detailEntity.getLinkman());
                        // info2 to info5 are read back from the label bars rather than the entity,
                        // so they carry whatever text bindDetail or the layout left there.
                        intent.putExtra("info2", nameBar.getTextValue().toString());
                        intent.putExtra("info3", boatTypeBar.getTextValue().toString());
                        intent.putExtra("info4", nationalityBar.getTextValue().toString());
                        intent.putExtra("info5", madeYearBar.getTextValue().toString());
                        intent.putExtra("currentlab", 0);
                        // 10086 is the request code onActivityResult matches to update the good or
                        // bad counter.
                        startActivityForResult(intent, 10086);
                    }
                    break;
                case R.id.goods:
                    if (detailEntity != null) {
                        intent.setClass(BoatBusinessInfoActivity.this, CommitActivity.class);
                        intent.putExtra("lb", 3);
                        intent.putExtra("userid", Integer.parseInt(detailEntity.getGsid()));
                        intent.putExtra("id", Integer.parseInt(infoId));
                        intent.putExtra("lbid", Integer.parseInt(infoId));
                        intent.putExtra("info1", detailEntity.getLinkman());
                        intent.putExtra("info2", nameBar.getTextValue().toString());
                        intent.putExtra("info3", boatTypeBar.getTextValue().toString());
                        intent.putExtra("info4", nationalityBar.getTextValue().toString());
                        intent.putExtra("info5", madeYearBar.getTextValue().toString());
                        intent.putExtra("currentlab", 1);
                        startActivityForResult(intent, 10086);
                    }
                    break;
                case R.id.bads:
                    if (detailEntity != null) {
                        intent.setClass(BoatBusinessInfoActivity.this, CommitActivity.class);
                        intent.putExtra("lb", 3);
                        intent.putExtra("userid", Integer.parseInt(detailEntity.getGsid()));
                        intent.putExtra("id", Integer.parseInt(infoId));
                        intent.putExtra("lbid", Integer.parseInt(infoId));
                        intent.putExtra("info1", detailEntity.getLinkman());
                        intent.putExtra("info2", nameBar.getTextValue().toString());
                        intent.putExtra("info3", boatTypeBar.getTextValue().toString());
                        intent.putExtra("info4", nationalityBar.getTextValue().toString());
                        intent.putExtra("info5", madeYearBar.getTextValue().toString());
                        intent.putExtra("currentlab", 3);
                        startActivityForResult(intent, 10086);
                    }
                    break;
                case R.id.orderadd:
                    if (priceDialog == null) {
                        priceDialog = new OrderDialog(BoatBusinessInfoActivity.this, BoatBusinessInfoActivity.this);
                    }
                    priceDialog.show();
                    // The unit label is set after show() on every tap, including when the existing
                    // dialog is reused.
                    priceDialog.setUnitInfo("元");
                    break;
                case R.id.detail:
                    if (detailEntity != null) {
                        intent.setClass(BoatBusinessInfoActivity.this, BoatBusinessListActivity.class);
                        // The list screen gets the poster's gsid and linkman as otheruserid and
                        // otherusername.
                        intent.putExtra("otheruserid", detailEntity.getGsid());
                        intent.putExtra("otherusername", detailEntity.getLinkman());
                        startActivity(intent);
                    }
                    break;
                case R.id.fab_business_sale:
                    // The two publish buttons need no listing data, so they work even before the
                    // detail has loaded.
                    intent.setClass(BoatBusinessInfoActivity.this, BoatBusinessPublishSaleActivity.class);
                    startActivity(intent);
                    break;
                case R.id.fab_business_buy:
                    intent.setClass(BoatBusinessInfoActivity.this, BoatBusinessPublishBuyActivity.class);
                    startActivity(intent);
                    break;
                case R.id.user_info:
                case R.id.head_uname:
                    if(detailEntity != null) {
                        // Avatar block and name label both open the poster's profile; here userid
                        // is the raw gsid string, while the rating screen gets it as an int.
                        intent.setClass(BoatBusinessInfoActivity.this, OtherUserDetailActivity.class);
                        intent.putExtra("userid",detailEntity.getGsid());
                        BoatBusinessInfoActivity.this.startActivity(intent);
                    }
                    break;
                case R.id.user_level_up:
                    // Called with an empty text and false; the head_uphone branch uses the
                    // one-argument form instead.
                    openChargeDialog(BoatBusinessInfoActivity.this, "", false);
                    break;
                case R.id.head_addfriend:
                    if (detailEntity != null) {
                        // addFriendDialog gets the poster's gsid and the source label "船舶交易".
                        addFriendDialog(detailEntity.getGsid(), "船舶交易");
                    }
                    break;
                case R.id.head_uphone:
                    if (basicEntity != null) {
                        // A mobile that passes isValidPhoneNum opens the call dialog, otherwise
                        // the charge dialog is shown; bindUserInfo marks the same case in red and
                        // hides the call icon.
                        if (CommonUtils.isValidPhoneNum(basicEntity.getMobile())) {
                            callDialog(basicEntity.getMobile());
                        } else {
                            openChargeDialog(BoatBusinessInfoActivity.this);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Posts a priced enquiry for this listing, tagged with etype "船舶交易" and the user's token, and
     * reports the server's message code in a toast. dealCommit calls it only after both price and
     * remark pass its checks.
     */
    private void submitEnquiry(final String price, final String remark) {
        Map<String, String> params = new HashMap<>();
        params.put("xxid", infoId);
        params.put("etype", "船舶交易");
        params.put("token", user.userToken());
        params.put("price", price);
        params.put("descrip", remark);

        HttpUtils.POSTContext(this, params, ApiEndpoints.addEnquiryUrl, true, new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject result = JSON.parseObject(response);
                    String message = result.getString("message");
                    // Success here is the upper-case "OK", while loadDetail's success check uses
                    // lower-case "ok".
                    if ("OK".equals(message)) {
                        Toast.makeText(BoatBusinessInfoActivity.this, "订单预约成功", Toast.LENGTH_LONG).show();
                        // After success it also calls CbjyApi.sendPOSTRequestJpCbjy with the
                        // listing's Info_ID, the current user's id, name and phone, the trade type
                        // and the load text shown on screen.
                        CbjyApi.sendPOSTRequestJpCbjy(detailEntity.getInfo_ID(), user.userId(), user.userName(), user.mobilePhone(), tradeType, loadBar.getTextValue().toString());
                    } else if ("E_Enquiry_ERROR_REPEAT".equals(message)) {
                        Toast.makeText(BoatBusinessInfoActivity.this, "不要重复添加询价信息", Toast.LENGTH_LONG).show();
                    } else if ("E_Enquiry_ERROR_LIMIT_COUNT".equals(message)) {
                        // The limit code shows the server's result text as sent.
                        Toast.makeText(BoatBusinessInfoActivity.this, result.getString("result"), Toast.LENGTH_LONG).show();
                    } else {
                        // Any other code shows the result text when it is non-null and non-empty,
                        // otherwise the fixed failure text.
                        Toast.makeText(BoatBusinessInfoActivity.this, (result.getString("result") != null && !result.getString("result").equals("") ? result.getString("result") : "订单预约失败"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // A body that JSON.parseObject cannot parse ends here with the parse-failure
                    // toast.
                    Toast.makeText(BoatBusinessInfoActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Copies the loaded detail into the label bars and picture slots, then shows or hides rows by
     * trade type. loadDetail calls it only after assigning detailEntity, and it calls methods on
     * the entity's string fields without null checks, so they must be present.
     */
    private void bindDetail() {
        // Set first because the title, name text and the visibility branch at the end all depend
        // on it.
        tradeType = detailEntity.getType();

        clickCountBar.setTextValue(detailEntity.getHits());
        // Only the exact string "0" shows as not traded; every other value shows as traded.
        if (detailEntity.getIsJiaoYi().equals("0")) {
            dealTypeBar.setTextValue("未交易");
        } else {
            dealTypeBar.setTextValue("已交易");
        }
        // Title and name get the same "showname/type" text; the trade-type branch below decides
        // which of the two stays visible.
        titleBar.setTextValue(detailEntity.getShowname() + "/" + tradeType);
        nameBar.setTextValue(detailEntity.getShowname() + "/" + tradeType);
        boatTypeBar.setTextValue(detailEntity.getClassid() + "/" + detailEntity.getHatch());
        typeBar.setTextValue(detailEntity.getType());
        priceBar.setTextValue(detailEntity.getJgsm());
        madeYearBar.setTextValue(detailEntity.getMadeyear());
        createPlaceBar.setTextValue(detailEntity.getMadeadd());

        loadBar.setTextValue(detailEntity.getLoad1());
        totalLoadBar.setTextValue(detailEntity.getLoad1());
        clearLoadBar.setTextValue(detailEntity.getLoad1());
        // The three dimensions are joined as long/width/seagauge; concatenating with "" turns each
        // getter result into text.
        String longText = "" + detailEntity.getLong2();
        String widthText = "" + detailEntity.getWidth();
        String seagaugeText = "" + detailEntity.getSeagauge();
        String lengthEditText = longText + "/" + widthText + "/" + seagaugeText;
        SpannableString msp = new SpannableString(lengthEditText);
        // Each part is coloured black at the position indexOf finds; for example 50, 10 and 3 give
        // "50/10/3" and spans [0,2), [3,5) and [6,7).
        Integer lastIndex = lengthEditText.indexOf(longText);
        if (lastIndex != -1) {
            // The end index is computed by lastIndex += length inside the call, leaving lastIndex
            // at the span's end; it is reassigned before the next search.
            msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), lastIndex, lastIndex += longText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        lastIndex = lengthEditText.indexOf(widthText);
        if (lastIndex != -1) {
            msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), lastIndex, lastIndex += widthText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        lastIndex = lengthEditText.indexOf(seagaugeText);
        if (lastIndex != -1) {
            msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), lastIndex, lastIndex += seagaugeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        lengthBar.setTextValue(msp);
        motorNumBar.setTextValue(detailEntity.getHost());
        motorPowerBar.setTextValue(detailEntity.getHost());
        oilBar.setTextValue("");
        driverBar.setTextValue(detailEntity.getBerth());
        createTimeBar.setTextValue(detailEntity.getDateandtime());

        // The period code is passed with the business_duration_key and business_duration arrays to
        // SYEditText.exchangeTextInResouce, and the returned text is shown as the duration.
        String duration = SYEditText.exchangeTextInResouce(this, R.array.business_duration_key, R.array.business_duration, detailEntity.getPeriod());
        durationBar.setTextValue(duration);
        suitPlaceBar.setTextValue("");
        remarkBar.setTextValue(detailEntity.getContent());

        // boat pictures
        if (detailEntity != null && !detailEntity.getPicture().equals("")) {
            // The main picture is loaded at 200dp square with both Glide caches disabled, so each
            // bind fetches it again; an empty URL hides the whole slot instead.
            Glide.with(
                    getApplicationContext()).load(detailEntity.getPicture()).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).override(ViewUtils.dp2px(200), ViewUtils.dp2px(200)).fitCenter()
                    .placeholder(R.drawable.image_default)
                    .error(R.drawable.image_nothing)
                    .into(picture1View);
        } else {
            findViewById(R.id.cbjy_pic1_layout).setVisibility(View.GONE);
        }
        // purchase and rental requests hide the boat details and extra pictures
        if (tradeType.equals("求购") || tradeType.equals("求租")) {
            // Both branches set the same header title from the trade type; they differ only in
            // which rows and picture slots stay visible.
            headView.setTitle("船舶交易" + tradeType + "信息");
            nameBar.setVisibility(View.GONE);
            lengthBar.setVisibility(View.GONE);
            picture2Layout.setVisibility(View.GONE);
            picture3Layout.setVisibility(View.GONE);
        } else {
            // Other types hide the title row, show the name, size and two extra picture slots,
            // then load the Alltonnage and Tonnage URLs into them, hiding each slot whose URL is
            // empty.
            headView.setTitle("船舶交易" + tradeType + "信息");
            titleBar.setVisibility(View.GONE);
            nameBar.setVisibility(View.VISIBLE);
            lengthBar.setVisibility(View.VISIBLE);
            picture2Layout.setVisibility(View.VISIBLE);
            picture3Layout.setVisibility(View.VISIBLE);
            if (detailEntity != null && !detailEntity.getAlltonnage().equals("")) {
                Glide.with(
                        getApplicationContext()).load(detailEntity.getAlltonnage()).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true).override(ViewUtils.dp2px(200), ViewUtils.dp2px(200)).fitCenter()
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_nothing)
                        .into(picture2View);

            } else {
                picture2Layout.setVisibility(View.GONE);
            }
            if (detailEntity != null && !detailEntity.getTonnage().equals("")) {
                Glide.with(
                        getApplicationContext()).load(detailEntity.getTonnage()).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true).override(ViewUtils.dp2px(200), ViewUtils.dp2px(200)).fitCenter()
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_nothing)
                        .into(picture3View);
            } else {
                picture3Layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the poster header from basicEntity; it returns at once while that is null, and the
     * avatar is loaded only when detailEntity exists, since its URL is built from the detail's
     * gsid.
     */
    private void bindUserInfo() {
        if (basicEntity == null) {
            return;
        }
        if (detailEntity != null) {
            // Avatar is cropped to a circle at 85dp, with touxiang as placeholder and no caching.
            Glide.with(
                    getApplicationContext()).load(User.headerUrlById(detailEntity.getGsid())).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).override(ViewUtils.dp2px(85), ViewUtils.dp2px(85))
                    .placeholder(R.drawable.touxiang)
                    .centerCrop()
                    .transform(new GlideCircleTransform(this))
                    .into(avatarView);
        }
        unameView.setText(basicEntity.getUsername());
        phoneView.setText(basicEntity.getMobile() );
        // A mobile that fails isValidPhoneNum is still shown, but at 14sp in red with the call
        // icon hidden; the head_uphone tap opens the charge dialog for the same case.
        if(!CommonUtils.isValidPhoneNum(basicEntity.getMobile())) {
            phoneView.setTextSize(14);
            phoneView.setText(basicEntity.getMobile());
            phoneView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            findViewById(R.id.head_call_icon).setVisibility(View.GONE);
        }
        // onActivityResult later parses these texts and increments them in place, so they must
        // hold integer text.
        goodsCountView.setText(basicEntity.getHppj());
        badsCountView.setText(basicEntity.getCppj());
    }

    /**
     * Requests the listing and poster info with the user's token and routes the reply by its
     * message code. isPay is null on the first load; the exceed-count dialog's confirm calls this
     * again with "1", sent as the cost parameter.
     */
    private void loadDetail(String isPay) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("infoid", infoId);
        params.put("token", user.userToken());
        if (isPay != null) {
            params.put("cost", isPay);
        }
        HttpUtils.POSTContext(this, params, ApiEndpoints.boatTradeDetailsUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (response == null) {
                    return;
                }
                try {

                    JSONObject jobj = JSON
                            .parseObject(response);
                    // Success is matched case-sensitively on "ok"; a missing message field makes
                    // getString return null, the equals call throws and the catch below shows the
                    // parse-failure toast.
                    if (jobj.getString("message").equals("ok")) {
                        JSONObject obj = jobj.getJSONObject("result");
                        // Both entities come from nested objects, result.btinfo.result for the
                        // listing and result.basicinfo.result for the poster, each re-serialised
                        // and parsed into its entity class.
                        detailEntity = JSON
                                .parseObject(
                                        obj.getJSONObject("btinfo")
                                                .getJSONObject(
                                                        "result")
                                                .toJSONString(),
                                        BoatTradeDetailEntity.class);
                        basicEntity = JSON.parseObject(
                                obj.getJSONObject("basicinfo")
                                        .getJSONObject(
                                                "result")
                                        .toJSONString(),
                                BoatTradeBasicInfoEntity.class);

                        // Records infoId through saveReadMap under READTYPE.Business before
                        // binding.
                        SharePreferenceUtils.getIntance(app)
                                .saveReadMap(SharePreferenceUtils.READTYPE.Business, infoId);
                        // Both binders read the entities just assigned; the user header is filled
                        // first, and any exception thrown while binding lands in the catch's
                        // toast.
                        bindUserInfo();
                        bindDetail();
                    } else if (jobj.getString("message")
                            .equalsIgnoreCase(
                                    "E_CBJY_DETAIL_Exceed_Count")) {

                        String messag = jobj
                                .getString("message");
                        String MeageString = jobj
                                .getString("info");
                        // The exceed-count reply shows the server's info text; confirm reloads
                        // with cost "1", cancel closes this screen.
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(BoatBusinessInfoActivity.this);
                        builder.title("温馨提示").content(MeageString)
                                .positiveText("确认").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                loadDetail("1");
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                BoatBusinessInfoActivity.this.finish();
                            }
                        });
                        builder.show();
                    } else if (jobj.getString("message")
                            .equalsIgnoreCase(
                                    "E_CBJY_DETAIL_Lack_Money")) {

                        String MeageString = jobj
                                .getString("info");
                        // A lack-of-money reply opens the pay dialog with the server's info text.
                        openpayDialog(
                                BoatBusinessInfoActivity.this,
                                MeageString, true);

                    } else {

                        // Fallback text is info if present, else ErrorInfo, else empty, followed
                        // by the code in parentheses; info "x" with code "E_X" shows "x(E_X)".
                        String MeageString = "";
                        if (jobj
                                .getString("info") != null) {
                            MeageString = jobj
                                    .getString("info");
                        } else {
                            if (jobj
                                    .getString("ErrorInfo") != null) {
                                MeageString = jobj
                                        .getString("ErrorInfo");
                            }
                        }
                        Toast.makeText(
                                BoatBusinessInfoActivity.this,
                                MeageString
                                        + "("
                                        + jobj.getString("message")
                                        + ")",
                                Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(BoatBusinessInfoActivity.this,
                            "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * OrderDialog callback: a null or empty price or remark gets a toast and false, with nothing
     * sent; otherwise submitEnquiry starts and true is returned at once, before the server
     * answers.
     */
    @Override
    public Boolean dealCommit(String price, String remark) {
        if (price == null || price.isEmpty()) {
            Toast.makeText(this, "请输入价格", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (remark == null || remark.isEmpty()) {
            Toast.makeText(this, "请留言", Toast.LENGTH_SHORT).show();
            return false;
        }
        submitEnquiry(price, remark);

        return true;
    }

    @Override
    public void dealCancel() {

    }

    /**
     * Handles two requests: 10086 from the rating screen, and 1 as the screen-capture result that
     * starts recording.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful rating result is read; type "良好" adds one to the good counter and "较差"
        // to the bad counter, so text "4" becomes "5". Any other type changes nothing.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            String type = data.getStringExtra("type");
            if (type != null && type.equals("良好")) {
                int value = Integer.parseInt(goodsCountView.getText().toString());
                goodsCountView.setText(String.valueOf(value + 1));
            } else if (type != null && type.equals("较差")) {
                int value = Integer.parseInt(badsCountView.getText().toString());
                badsCountView.setText(String.valueOf(value + 1));
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    Intent intent = new Intent(this, ScreenRecordService.class);
                    intent.putExtra("resultCode", resultCode);
                    intent.putExtra("data", data);
                    startService(intent);
                    startRecordProcess();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "启动视频录制失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "你拒绝了视频录制", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boatbusiness_infoactivity);
        // Read once here and used by every request and rating launch on this screen.
        infoId = getIntent().getStringExtra("infoid");
        shareDialog = new WechatShareDialog(this);
        // Every share choice, whatever its type, calls startRecord.
        shareDialog.setControlListener(new WechatShareDialog.ShareListener() {
            @Override
            public void onClick(int type) {
                startRecord();
            }
        });

        // 头部
        headView = (HeadView) findViewById(R.id.head_view);
        headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View v) {
                // The share button does nothing until the detail has loaded, since the text is
                // built from bar values and the poster's mobile.
                if (tradeType == null || basicEntity == null) {
                    return;
                }
                String sharestr = "";
                // Request types use load and build year, e.g. 求购 with load 500 and year 2010 gives
                // "求购500吨船，建造时间2010年；手机：" plus the mobile; other types also add the engine text
                // from motorPowerBar.
                if (tradeType.equals("求购") || tradeType.equals("求租")) {
                    sharestr = tradeType + loadBar.getTextValue().toString() + "吨船，建造时间" + madeYearBar.getTextValue().toString() + "年；手机：" + basicEntity.getMobile();
                } else {
                    sharestr = tradeType + loadBar.getTextValue().toString() + "吨船，" + motorPowerBar.getTextValue().toString() + "主机；" + madeYearBar.getTextValue().toString() + "年建造；手机：" + basicEntity.getMobile();
                }
                // The dialog is filled and shown only when it is not already on screen, so
                // repeated taps do not reset it.
                if (shareDialog != null && !shareDialog.isShowing()) {
                    shareDialog.setShareParam(BoatBusinessInfoActivity.this, "船舶交易信息", sharestr);
                    shareDialog.show();
                }
            }
        });
        scrollView = (ScrollView) findViewById(R.id.scroll);
        scrollLayout = (LinearLayout) findViewById(R.id.scroll_layout);

        impeachBar = (SYLabelImpeachBarView) findViewById(R.id.impeach_label_bar); // 举报
        impeachBar.setParentActivity(this);
        remarkBar = (SYLabelRemarkBarView) findViewById(R.id.remarkText_label_remarkBar);
        dealTypeBar = (SYLabelBarView) findViewById(R.id.deal_type_label_bar);
        titleBar = (SYLabelBarView) findViewById(R.id.title_label_bar);
        nameBar = (SYLabelBarView) findViewById(R.id.b_b_name_label_bar);
        boatTypeBar = (SYLabelBarView) findViewById(R.id.b_b_boat_type_label_bar);
        typeBar = (SYLabelBarView) findViewById(R.id.b_b_type_label_bar);
        priceBar = (SYLabelBarView) findViewById(R.id.b_b_price_label_bar);
        nationalityBar = (SYLabelBarView) findViewById(R.id.b_b_boat_nationality_label_bar);
        previousBar = (SYLabelBarView) findViewById(R.id.b_b_privous_label_bar);
        cityBar = (SYLabelBarView) findViewById(R.id.b_b_city_label_bar);
        madeYearBar = (SYLabelBarView) findViewById(R.id.b_b_create_time_label_bar);
        createPlaceBar = (SYLabelBarView) findViewById(R.id.b_b_create_place_label_bar);
        loadBar = (SYLabelBarView) findViewById(R.id.b_b_load_label_bar);
        totalLoadBar = (SYLabelBarView) findViewById(R.id.b_b_total_load_label_bar);
        clearLoadBar = (SYLabelBarView) findViewById(R.id.b_b_clear_load_label_bar);
        lengthBar = (SYLabelBarView) findViewById(R.id.b_b_length_label_bar);
        motorNumBar = (SYLabelBarView) findViewById(R.id.b_b_montor_num_label_bar);
        motorPowerBar = (SYLabelBarView) findViewById(R.id.b_b_montor_power_label_bar);
        oilBar = (SYLabelBarView) findViewById(R.id.b_b_oil_label_bar);
        driverBar = (SYLabelBarView) findViewById(R.id.driver_label_bar);
        suitPlaceBar = (SYLabelBarView) findViewById(R.id.suit_place_label_bar);
        createTimeBar = (SYLabelBarView) findViewById(R.id.create_time_label_bar);
        durationBar = (SYLabelBarView) findViewById(R.id.duration_label_bar);
        clickCountBar = (SYLabelBarView) findViewById(R.id.tv_click_count_label_bar);
        picture1Layout = (LinearLayout) findViewById(R.id.cbjy_pic1_layout);
        picture2Layout = (LinearLayout) findViewById(R.id.cbjy_pic2_layout);
        picture3Layout = (LinearLayout) findViewById(R.id.cbjy_pic3_layout);
        picture1View = (ImageView) findViewById(R.id.txtHP23);
        // Opens the full picture only when a URL exists, passing it as the tupian extra; the other
        // two slots do the same with Alltonnage and Tonnage.
        picture1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailEntity != null && !detailEntity.getPicture().equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(BoatBusinessInfoActivity.this, PhotoBrowerActivity.class);
                    intent.putExtra("tupian", detailEntity.getPicture());
                    startActivity(intent);
                }

            }
        });
        picture2View = (ImageView) findViewById(R.id.txtHP24);
        picture2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailEntity != null && !detailEntity.getAlltonnage().equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(BoatBusinessInfoActivity.this, PhotoBrowerActivity.class);
                    intent.putExtra("tupian", detailEntity.getAlltonnage());
                    startActivity(intent);
                }

            }
        });
        picture3View = (ImageView) findViewById(R.id.txtHP25);
        picture3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (detailEntity != null && !detailEntity.getTonnage().equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(BoatBusinessInfoActivity.this, PhotoBrowerActivity.class);
                    intent.putExtra("tupian", detailEntity.getTonnage());
                    startActivity(intent);
                }

            }
        });
        avatarView = (ImageView) findViewById(R.id.head_avatar);
        unameView = (TextView) findViewById(R.id.head_uname);
        phoneView = (TextView) findViewById(R.id.head_uphone);
        goodsCountView = (TextView) findViewById(R.id.goods);
        badsCountView = (TextView) findViewById(R.id.bads);
        locationView = (TextView) findViewById(R.id.locations);
        // All these views share clickListener, which tells them apart by view id.
        phoneView.setOnClickListener(clickListener);
        goodsCountView.setOnClickListener(clickListener);
        badsCountView.setOnClickListener(clickListener);
        locationView.setOnClickListener(clickListener);
        findViewById(R.id.head_uname).setOnClickListener(
                clickListener);
        findViewById(R.id.user_info).setOnClickListener(clickListener);
        findViewById(R.id.liaotian).setOnClickListener(clickListener);
        findViewById(R.id.pingjia).setOnClickListener(clickListener);
        findViewById(R.id.detail).setOnClickListener(clickListener);
        findViewById(R.id.head_addfriend).setOnClickListener(clickListener);
        findViewById(R.id.orderadd).setOnClickListener(clickListener);

        findViewById(R.id.fab_business_buy).setOnClickListener(clickListener);
        findViewById(R.id.fab_business_sale).setOnClickListener(clickListener);
        findViewById(R.id.user_level_up).setOnClickListener(clickListener);


        // The only load at start; views and listeners are set up first because the reply callback
        // binds into them.
        loadDetail(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and still passes the key on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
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
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Drives the screen while it is recorded: scrolls from the top in steps, taps each visible
     * picture and calls AppActivityManager.finishActivity after each, then stops recording and
     * hides the progress. Every step is posted to handler with a growing delay, so post order is
     * the order on screen.
     */
    public void startRecordProcess() {
        // Starts from the top so the step count below covers the whole content.
        scrollView.scrollTo(0, 0);
        int delay = 1000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first progress value and the first scroll step are both due at 1000ms;
                // Handler runs them in the order posted.
                showProgress(BoatBusinessInfoActivity.this, 10);
            }
        }, 1000);
        // scroll through the content in 40px steps, one every 200ms
        final int count = (scrollLayout.getMeasuredHeight() - scrollView.getHeight()) / 40 + 1;
        for (int i = 0; i < count; i++) {
            final int step = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollBy(0, 40);
                    // Scroll progress is step*50/count in integer maths, rising from 0 to just
                    // under 50; with 31 steps the last reads 30*50/31 = 48.
                    showProgress(BoatBusinessInfoActivity.this, step * 50 / count);
                }
            }, delay);
            delay += 200;
        }
        // Each visible slot gets a simulated tap, which fires the listener set in onCreate, then
        // AppActivityManager.finishActivity 2000ms later and a further 350ms gap; hidden slots add
        // no time. Progress reads 60/70, 80/90 and 95/100 for the three slots.
        if (picture1Layout.getVisibility() == View.VISIBLE) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setSimulateClick(picture1View, 0.0f, 0.0f);
                    showProgress(BoatBusinessInfoActivity.this, 60);
                }
            }, delay);
            delay += 2000;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppActivityManager.finishActivity();
                    showProgress(BoatBusinessInfoActivity.this, 70);
                }
            }, delay);
            delay += 350;
        }
        if (picture2Layout.getVisibility() == View.VISIBLE) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setSimulateClick(picture2View, 0.0f, 0.0f);
                    showProgress(BoatBusinessInfoActivity.this, 80);
                }
            }, delay);
            delay += 2000;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppActivityManager.finishActivity();
                    showProgress(BoatBusinessInfoActivity.this, 90);
                }
            }, delay);
            delay += 350;
        }
        if (picture3Layout.getVisibility() == View.VISIBLE) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setSimulateClick(picture3View, 0.0f, 0.0f);
                    showProgress(BoatBusinessInfoActivity.this, 95);
                }
            }, delay);
            delay += 2000;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppActivityManager.finishActivity();
                    showProgress(BoatBusinessInfoActivity.this, 100);
                }
            }, delay);
            delay += 350;
        }
        // A final 350ms gap precedes stopRecord, and the progress is hidden 350ms after that.
        delay += 350;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopRecord();
            }
        }, delay);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress(BoatBusinessInfoActivity.this);
            }
        }, delay + 350);
    }
}
