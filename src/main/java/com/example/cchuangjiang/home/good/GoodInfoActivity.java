/*
 * Shows one cargo listing, fetched by the id passed in the "hwid" extra, together with its
 * publisher's profile, rating counts and number of other listings. From here the viewer can
 * enquire, rate, chat, call, share, or record a scrolling capture of the page. onCreate binds
 * every view and wires one shared click listener before it fires loadGoodDetail and loadAdverts.
 * The detail response fills detailsInfo and basicInfo, which then drive bindUserInfo, bindDetails
 * and loadOtherGoodsCount, so most click handlers return early until those fields are set.
 * onActivityResult either updates the rating counters or starts the recorder service and the timed
 * scroll in startRecordProcess.
 */
package com.example.cchuangjiang.home.good;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelImpeachBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelRemarkBarView;
import com.example.cchuangjiang.a3thParty.dialog.OrderDialog;
import com.example.cchuangjiang.a3thParty.dialog.WechatShareDialog;
import com.example.cchuangjiang.a3thParty.http.CbjyApi;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.Base64Codec;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.a3thParty.security.Md5Util;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.basic.ScreenRecordService;
import com.example.cchuangjiang.bean.HistoryInfoEntity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.boat.BoatPubishActivity;
import com.example.cchuangjiang.home.boat.entity.AMAdvertSelectResp;
import com.example.cchuangjiang.home.good.entity.GoodBasicInfo;
import com.example.cchuangjiang.home.good.entity.GoodDetailsInfo;
import com.example.cchuangjiang.home.harbor.LocationActivity;
import com.example.cchuangjiang.me.commit.CommitActivity;
import com.example.cchuangjiang.me.personInfo.OtherUserDetailActivity;
import com.example.cchuangjiang.utils.GlideCircleTransform;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

/**
 * Acts as the OrderDialog's listener, so the enquiry dialog opened by the orderadd button reports
 * its cancel and confirm actions back to dealCancel and dealCommit here.
 */
public class GoodInfoActivity extends AppBaseFragmentActivity implements OrderDialog.OrderDealListener{

    //订舱取消响应
    @Override
    public void dealCancel() {
    }

    //订舱确定响应
    @Override
    public Boolean dealCommit(String unitPrice, String message) {
        // The Boolean goes back to OrderDialog: false after a toast for missing input, true once
        // the request has been sent. The price is checked before the message, so an empty price is
        // reported first.
        if((unitPrice == null) || (unitPrice.isEmpty())){
            Toast.makeText(GoodInfoActivity.this, "请输入价格", Toast.LENGTH_SHORT).show();
            return false;
        }
        if((message == null) || (message.isEmpty())){
            Toast.makeText(GoodInfoActivity.this, "请留言", Toast.LENGTH_SHORT).show();
            return false;
        }


        // submitOrder is asynchronous, so true here only means the enquiry was posted, not that
        // the server accepted it; the outcome is reported by toasts in its callback.
        submitOrder(unitPrice, message);
        return true;
    }

    /**
     * Label rows filled by bindDetails; they are looked up in onCreate and stay null until then.
     */
    SYLabelBarView turnLabel;
    SYLabelBarView fromCityLabel;
    SYLabelBarView fromLabel;
    SYLabelBarView toLabel;
    SYLabelBarView packageLabel;
    SYLabelBarView startDateLabel;
    SYLabelBarView endDateLabel;

    SYLabelBarView lineTypeLabel;

    /**
     * Shows the listing's hit count, which comes from basicInfo rather than detailsInfo.
     */
    SYLabelBarView clickCountLabel;

    /**
     * Created on the first orderadd click and reused afterwards.
     */
    private OrderDialog orderDialog;

    /**
     * Banner target; loadBannerImage puts the first advert image here.
     */
    private ImageView lawsImage;

    /**
     * Both models are replaced together on each successful loadGoodDetail response and are null
     * before it, which is what the null guards in the click listener and share handler test.
     */
    private GoodDetailsInfo detailsInfo;
    private GoodBasicInfo basicInfo;

    /**
     * Created in onCreate; choosing a platform in it starts a screen recording.
     */
    private WechatShareDialog shareDialog;

    /**
     * Posts an enquiry against this listing: goodId is sent as xxid, with a fixed type label, the
     * user's token, the entered price and the message.
     */
    private void submitOrder(final String unitPrice, final String message) {
        Map<String, String> maps = new HashMap<>();
        maps.put("xxid", goodId);
        maps.put("etype", "货源信息");
        maps.put("token", user.userToken());
        maps.put("price", unitPrice);
        maps.put("descrip", message);
        // The response's message field selects the outcome: OK, a repeat-enquiry code, a
        // count-limit code, or anything else. For anything else, the result text is shown when
        // non-empty and a default failure text otherwise.
        HttpUtils.POSTContext(this, maps, ApiEndpoints.ENQUIRY_ADD, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    String rets = response.toString();
                    if (rets != null) {
                        JSONObject json = JSON.parseObject(rets);
                        String msg = json.getString("message");
                        if("OK".equals(msg)){
                            Toast.makeText(GoodInfoActivity.this, "订单预约成功", Toast.LENGTH_LONG).show();
                            // After success a separate notification call is sent with the
                            // publisher's id, the current user's id, name and phone, and the
                            // loading and unloading ports from detailsInfo.
                            CbjyApi.sendPOSTRequestJpHy(basicInfo.getHwUserid() , user.userId(), user.userName(), user.mobilePhone(),
                                    detailsInfo.getFhg(), detailsInfo.getDdg());
                        }else if("E_Enquiry_ERROR_REPEAT".equals(msg)){
                            Toast.makeText(GoodInfoActivity.this, "不要重复添加询价信息", Toast.LENGTH_LONG).show();
                        }else if("E_Enquiry_ERROR_LIMIT_COUNT".equals(msg)){
                            // For the count-limit case the server's result text is shown as-is.
                            Toast.makeText(GoodInfoActivity.this, json.getString("result"), Toast.LENGTH_LONG).show();
                        }else {
                            Toast.makeText(GoodInfoActivity.this,
                                    (json.getString("result") != null && !json.getString("result").equals("")) ? json.getString("result") :"订单预约失败",
                                Toast.LENGTH_LONG).show();
                        }
                    }
                }catch (Exception e){
                    // Any exception while parsing or reading the JSON, including a missing field,
                    // ends in a single parse-failure toast.
                    Toast.makeText(GoodInfoActivity.this,
                        "数据解析失败",
                        Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

        });
    }

    /**
     * Fetches how many listings the publisher has and writes that count into otherGoodsView; it is
     * called only after basicInfo is set by loadGoodDetail.
     */
    private void loadOtherGoodsCount() {
        Map<String, String> maps = new HashMap<>();
        maps.put("token", user.userToken());
        // With no publisher id, nothing is requested and the placeholder text stays.
        if((basicInfo.getHwUserid() == null) || basicInfo.getHwUserid().length() == 0)
            return;

        // The numeric publisher id plus 100 is sent as Base64 text: an id of "25" becomes the
        // string "125" before encoding. A non-numeric id makes parseInt throw here, before any
        // request is made.
        maps.put("aid", Base64Codec.encode((100 + Integer.parseInt(basicInfo.getHwUserid()) + "").getBytes()));

        HttpUtils.POSTContext(this, maps, ApiEndpoints.USER_HISTORY_INFO, false, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    if (response != null) {
                        org.json.JSONObject rets = new org.json.JSONObject(response);
                        // This endpoint is checked for lowercase "ok", unlike the uppercase OK
                        // checked by the enquiry endpoint.
                        if (rets.getString("message").equals("ok")) {
                            // Only the first entry of historyInfo.list is read. An empty list
                            // makes get(0) throw JSONException, which is caught silently and
                            // leaves the placeholder.
                            HistoryInfoEntity entity = HistoryInfoEntity.getHistoryInfoEntity(rets.getJSONObject("historyInfo")
                                    .getJSONArray("list")
                                    .get(0).toString());
                            // With a count of 7 the text becomes the label followed by " 7 条"; the
                            // count string is passed as the part to mark, with the opaque red ARGB
                            // colour 0xFFFF0000.
                            if(StringUtils.isNotEmpty(entity) && StringUtils.isNotEmpty(entity.getGoodsCount())){
                                final String otherGoods = "其他货源";
                                String allGoodsCountText = otherGoods + " " + entity.getGoodsCount() + " 条";
                                otherGoodsView.setText(CommonUtils.getUnderLineSpannableString(allGoodsCountText, entity.getGoodsCount()+"", 0xFFFF0000));
                            }
                        }
                    }
                } catch (JSONException e) {
                }


            }
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Copies detailsInfo into the label rows and does nothing while it is null.
     */
    private void bindDetails(){
        if(detailsInfo != null){
            nameBar.setTextValue(detailsInfo.getHymc());
            // Two independent tags can appear on the name row: "置顶" when the listing is flagged
            // top, and "已装" when tradeok equals "已交易" ignoring case.
            if(detailsInfo.getTop1Bool()){
                nameBar.setTagOne("置顶");
            }
            if((detailsInfo.getTradeok() != null) && (detailsInfo.getTradeok().equalsIgnoreCase("已交易"))){
                nameBar.setTagTwo("已装");
            }
            priceBar.setTextValue(detailsInfo.getCkyj());
            turnLabel.setTextValue(detailsInfo.getHwds());
            // Province and city are joined with no separator.
            fromCityLabel.setTextValue(detailsInfo.getCFPrivince()+detailsInfo.getCFCity());
            fromLabel.setTextValue(detailsInfo.getFhg());
            toLabel.setTextValue(detailsInfo.getToAddress());
            lineTypeLabel.setTextValue(detailsInfo.getLb());
            packageLabel.setTextValue(detailsInfo.getBzxs());
            // Dates keep only the text before the first space, so a value with a trailing clock
            // time shows the day part alone; a value without a space is shown whole.
            String startTime = detailsInfo.getFhrq();
            if(startTime.contains(" ")){
                startTime = startTime.substring(0, startTime.indexOf(" "));
            }
            startDateLabel.setTextValue(startTime);
            String endTime = detailsInfo.getJzrq();
            if(endTime.contains(" ")){
                endTime = endTime.substring(0, endTime.indexOf(" "));
            }
            endDateLabel.setTextValue(endTime);

            remarkBar.setTextValue(detailsInfo.getBz());

            // Concatenating with "" turns the hit count into text whatever its type.
            clickCountLabel.setTextValue(basicInfo.getHits()+"");
        }
    }

    private ImageView avatarView;
    private TextView nameView;
    private TextView phoneView;
    private TextView goodRatingText;
    private TextView badRatingText;

    private TextView locationsView;
    private TextView otherGoodsView;


    ScrollView scrollView;

    LinearLayout scrollLayout;

    private HeadView headView;
    private SYLabelImpeachBarView impeachBar;
    SYLabelRemarkBarView remarkBar;
    SYLabelBarView nameBar;
    SYLabelBarView priceBar;

    /**
     * Fills the publisher header from basicInfo: avatar, name, phone, and the good and poor rating
     * counts.
     */
    private void bindUserInfo(){
        if(basicInfo != null){
            // The avatar URL is derived from the publisher id. Disk and memory caches are both
            // skipped, so each bind refetches it. It is scaled to 85dp square, center-cropped and
            // clipped to a circle, with a default picture shown while loading.
            Glide.with(this.getApplicationContext())
                    .load(User.headerUrlById(basicInfo.getHwUserid()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .override(ViewUtils.dp2px(85), ViewUtils.dp2px(85))
                    .centerCrop()
                    .placeholder(R.drawable.touxiang)
                    .transform(new GlideCircleTransform(this))
                    .into(avatarView);
            nameView.setText(basicInfo.getName());

            phoneView.setText(basicInfo.getMobile());
            // The phone text is shown even when it is not a valid number. In that case it turns
            // red and smaller, the call icon is hidden and the header's right text is made
            // visible.
            if(!CommonUtils.isValidPhoneNum(basicInfo.getMobile())){
                phoneView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                findViewById(R.id.head_call_icon).setVisibility(View.GONE);
                phoneView.setTextSize(14);
                headView.setRightTxtVisibility(true);
            }
            // Rating counts are shown as raw text; onActivityResult later parses these same texts
            // as integers to increment them.
            goodRatingText.setText(basicInfo.getHppj());
            badRatingText.setText(basicInfo.getCppj());
        }else {
            headView.setRightTxtVisibility(false);
        }
    }

    /**
     * Listing id from the launching intent; it is sent to every listing endpoint and parsed as an
     * int when opening CommitActivity.
     */
    String goodId;

    /**
     * One listener serves all clickable views and dispatches on view id. A fresh Intent is made
     * per click and reassigned in several cases.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent it = new Intent();
            switch (v.getId()) {
                case R.id.head_uname:
                case R.id.user_info:
                    // Cases that need the publisher return early while basicInfo is null, that is,
                    // before the detail response arrives.
                    if (basicInfo == null) {
                        return;
                    }
                    it.setClass(GoodInfoActivity.this, OtherUserDetailActivity.class);
                    it.putExtra("userid", basicInfo.getHwUserid());
                    startActivity(it);
                    break;
                case R.id.head_uphone:
                    if (basicInfo == null) {
                        return;
                    }
                    // A valid number opens a call prompt; otherwise the charge dialog is opened
                    // instead.
                    if (CommonUtils.isValidPhoneNum(basicInfo.getMobile())) {
                        callDialog(basicInfo.getMobile());
                    } else {
                        openChargeDialog(GoodInfoActivity.this);
                    }
                    break;
                case R.id.liaotian:
                    if (basicInfo == null) {
                        return;
                    }
                    startAcitivityWithChat(basicInfo.getHwUserid(), basicInfo.getName());
                    break;
                case R.id.locations:
                    if (basicInfo == null) {
                        return;
                    }
                    it = new Intent();
                    it.setClass(GoodInfoActivity.this, LocationActivity.class);
                    it.putExtra("registerPhoneNum", basicInfo.getMobile());
                    startActivity(it);
                    break;
                // The goods, bads and pingjia cases open the same rating screen with identical
                // extras and differ only in currentlab: 1 here, 3 for bads and 0 for pingjia.
                case R.id.goods: {
                    if(basicInfo == null) {
                        return;
                    }
                    it = new Intent();
                    it.setClass(GoodInfoActivity.this, CommitActivity.class);
                    it.putExtra("lb", 1);
                    it.putExtra("userid", Integer.parseInt(basicInfo.getHwUserid()));
                    it.putExtra("id", Integer.parseInt(goodId));
                    it.putExtra("lbid", Integer.parseInt(goodId));
                    it.putExtra("info1", basicInfo.getName());
                    it.putExtra("info2", detailsInfo.getHymc());
                    it.putExtra("info3", detailsInfo.getLb());
                    it.putExtra("info4", detailsInfo.getFhg());
                    it.putExtra("info5", detailsInfo.getDdg());
                    it.putExtra("currentlab", 1);
                    // Request code 10086 is matched in onActivityResult to bump the displayed
                    // rating count.
                    startActivityForResult(it, 10086);
                }
                break;
                case R.id.bads: {
                    if(basicInfo == null) {
                        return;
                    }
                    it = new Intent();
                    it.setClass(GoodInfoActivity.this, CommitActivity.class);
                    it.putExtra("lb", 1);
                    it.putExtra("userid", Integer.parseInt(basicInfo.getHwUserid()));
                    it.putExtra("id", Integer.parseInt(goodId));
                    it.putExtra("lbid", Integer.parseInt(goodId));
                    it.putExtra("info1", basicInfo.getName());
                    it.putExtra("info2", detailsInfo.getHymc());
                    it.putExtra("info3", detailsInfo.getLb());
                    it.putExtra("info4", detailsInfo.getFhg());
                    it.putExtra("info5", detailsInfo.getDdg());
                    it.putExtra("currentlab", 3);
                    startActivityForResult(it, 10086);
                }
                break;
                case R.id.pingjia: {
                    if(basicInfo == null) {
                        return;
                    }
                    it = new Intent();
                    it.setClass(GoodInfoActivity.this, CommitActivity.class);
                    it.putExtra("lb", 1);
                    it.putExtra("userid", Integer.parseInt(basicInfo.getHwUserid()));
                    it.putExtra("id", Integer.parseInt(goodId));
                    it.putExtra("lbid", Integer.parseInt(goodId));
                    it.putExtra("info1", basicInfo.getName());
                    it.putExtra("info2", detailsInfo.getHymc());
                    it.putExtra("info3", detailsInfo.getLb());
                    it.putExtra("info4", detailsInfo.getFhg());
                    it.putExtra("info5", detailsInfo.getDdg());
                    it.putExtra("currentlab", 0);
                    startActivityForResult(it, 10086);
                }
                break;
                // Opens the publisher's listing list, keyed by their id and name.
                case R.id.detail: {
                    if(basicInfo == null) {
                        return;
                    }
                    it = new Intent();
                    it.setClass(GoodInfoActivity.this, GoodListActivity.class);
                    it.putExtra("otheruserid", basicInfo.getHwUserid());
                    it.putExtra("otherusername", basicInfo.getName());
                    startActivity(it);
                }
                break;
                case R.id.head_addfriend:
                if (basicInfo == null) {
                    return;
                }
                addFriendDialog(basicInfo.getHwUserid(), "货源信息");
                break;
                // The dialog is created once with this activity as both context and listener, so
                // confirms route to dealCommit.
                case R.id.orderadd:
                if(orderDialog == null){
                    orderDialog = new OrderDialog(GoodInfoActivity.this, GoodInfoActivity.this);
                }
                orderDialog.show();
                // The unit text is set after show(), on every open.
                orderDialog.setUnitInfo("元/吨");
                break;
                case R.id.good_publish:
                it = new Intent();
                it.setClass(GoodInfoActivity.this, BoatPubishActivity.class);
                startActivity(it);
                break;
                // Opens the charge dialog with empty text and a false flag; unlike most cases, it
                // needs no loaded data.
                case R.id.user_level_up:
                    openChargeDialog(GoodInfoActivity.this, "", false);

                break;

            }
        }
    };

    /**
     * Requests the listing detail. payed is null on the first load and "1" after the user confirms
     * the over-limit prompt, in which case it is sent as cost.
     */
    private void loadGoodDetail(final String payed) {
        Map<String, String> maps = new HashMap<>();
        maps.put("token", user.userToken());
        maps.put("hwid", goodId);
        if (payed != null) {
            maps.put("cost", payed);
        }
        HttpUtils.POSTContext(GoodInfoActivity.this, maps, ApiEndpoints.GOOD_DETAIL, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    if (response != null) {
                        JSONObject json = JSON.parseObject(response);
                        // There are four outcomes by message. "ok" binds the data,
                        // E_HW_DETAIL_Exceed_Count asks for confirmation, E_HW_DETAIL_Lack_Money
                        // opens a payment dialog, and anything else toasts info with the code in
                        // brackets. A missing message throws and lands in the catch.
                        if (json.getString("message").equals("ok")) {
                            // Marks the listing as read in shared preferences, only on success.
                            SharePreferenceUtils.getIntance(app).saveReadMap(SharePreferenceUtils.READTYPE.Good,goodId);
                            JSONObject result = json.getJSONObject("result");
                            // Both models sit two levels down, under result.DetailsInfo.result and
                            // result.basicInfo.result; a missing level throws and is reported as a
                            // parse failure.
                            detailsInfo = JSON.parseObject(result.getJSONObject("DetailsInfo").getJSONObject("result").toJSONString(), GoodDetailsInfo.class);
                            basicInfo = JSON.parseObject(result.getJSONObject("basicInfo").getJSONObject("result").toJSONString(), GoodBasicInfo.class);

                            // The order matters: the binds and the count request all read the
                            // fields set just above, and loadOtherGoodsCount needs basicInfo's
                            // publisher id.
                            bindUserInfo();
                            bindDetails();
                            loadOtherGoodsCount();
                        } else if (json.getString("message").equalsIgnoreCase("E_HW_DETAIL_Exceed_Count")) {
                            String msg = json.getString("message");
                            final String info = json.getString("info");
                            // Shows the server's info text; confirming repeats the request with
                            // cost "1", and cancelling closes the activity.
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(GoodInfoActivity.this);
                            builder.title("温馨提示")
                                    .content(info)
                                    .positiveText("确认")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            loadGoodDetail("1");
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            GoodInfoActivity.this.finish();
                                        }
                                    });
                            builder.show();
                        } else if (json.getString("message").equalsIgnoreCase("E_HW_DETAIL_Lack_Money")) {
                            String msg = json.getString("info");
                            // The info text is passed to the base class's pay dialog with true.
                            openpayDialog(GoodInfoActivity.this, msg, true);
                        } else {
                            Toast.makeText(GoodInfoActivity.this, json.getString("info") + "(" + json.getString("message") + ")", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // A null body gets a retry toast; any exception gets the same toast with a
                        // parse note added.
                        Toast.makeText(GoodInfoActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(GoodInfoActivity.this, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Requests banner adverts with a timestamp and an MD5 sign built from a fixed prefix plus that
     * same timestamp, so both values must come from the one call to getTimeStame.
     */
    private void loadAdverts() {
        Map<String, String> maps = new HashMap<>();
        String time = HttpUtils.getTimeStame();
        maps.put("TimeStamp", time);
        maps.put("sign", Md5Util.encryption("YOUR_SIGN_KEY_" + time));
        // at_num and AT_LNumber are fixed request values.
        maps.put("at_num", "2");
        maps.put("AT_LNumber", "WX001");

        // Uses the form post and a URL built from ApiEndpoints.BASE, unlike the other requests,
        // which use POSTContext with named endpoints.
        HttpUtils.POSTForm(this, this, maps, ApiEndpoints.BASE + "/api/ApiService.asmx/AMAdvert_select", true, new HttpCallback() {

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        AMAdvertSelectResp advertSelectResp = JSON.parseObject(response, AMAdvertSelectResp.class);
                        Log.d("AppBaseFragmentActivity", advertSelectResp.toString());
                        List<String> at_ids = new ArrayList<String>();
                        List<String> at_images = new ArrayList<String>();
                        List<String> at_titles = new ArrayList<String>();
                        List<String> link_urls = new ArrayList<String>();

                        // Each advert adds one entry to each of four parallel lists, so index i in
                        // every list belongs to the same advert; an empty or missing data list
                        // shows nothing.
                        if (StringUtils.isNotEmpty(advertSelectResp.data)) {
                            for (AMAdvertSelectResp.DataDTO dataDTO: advertSelectResp.data) {
                                at_ids.add(dataDTO.name);
                                at_images.add(dataDTO.src);
                                at_titles.add(dataDTO.name);
                                link_urls.add(dataDTO.url);
                            }
                            loadBannerImage(at_images, at_titles, link_urls, at_ids);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(GoodInfoActivity.this, "获取失败（数据解析异常）", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GoodInfoActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Only the first image URL is loaded into lawsImage, fitted to center, with one default
     * picture while loading and another on failure; an empty list does nothing.
     */
    private void loadBannerImage(List<String> at_image_url, final List<String> at_title, final List<String> link_url, final List<String> at_id) {
        if (StringUtils.isNotEmpty(at_image_url)) {
            String bannerImage = at_image_url.get(0);

            Glide
                .with(this)
                .load(bannerImage)
                .fitCenter()
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_nothing)
                .into(lawsImage);
        }
    }

    /**
     * Main-thread handler that holds the timed scroll and progress steps posted by
     * startRecordProcess.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_infoactivity);
        // The listing id must be read before loadGoodDetail at the end of onCreate, which sends
        // it.
        goodId = getIntent().getStringExtra("hwid");

        shareDialog=new WechatShareDialog(this);
        this.shareDialog.setControlListener(new WechatShareDialog.ShareListener(){
            @Override
            public void onClick(int plat) {
                // Whichever platform is picked, the share dialog starts recording through the base
                // class's startRecord.
                startRecord();
            }
        });

        lawsImage = (ImageView) findViewById(R.id.laws);

        headView = (HeadView) findViewById(R.id.head_view);
        headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View view) {
                // Sharing needs loaded details and a dialog that is not already showing.
                if (shareDialog == null || shareDialog.isShowing() || detailsInfo == null) {
                    return;
                }
                // The share text joins cargo name, tonnage, loading port, unloading port and the
                // publisher's phone.
                String count = detailsInfo.getHymc() + "，"//货名
                        + "吨位：" + detailsInfo.getHwds() + "；"//吨位
                        + "从" + detailsInfo.getFhg() + "发往"//装货地
                        + detailsInfo.getDdg() + "。" //卸货地

                        + "手机：" + basicInfo.getMobile();              //联系人

                shareDialog.setShareParam(GoodInfoActivity.this, "货源信息", count);
                shareDialog.show();
            }
        });

        scrollView = (ScrollView) findViewById(R.id.scroll);
        scrollLayout = (LinearLayout) findViewById(R.id.scroll_layout);

        // The impeach bar gets this activity as its parent.
        impeachBar = (SYLabelImpeachBarView) findViewById(R.id.impeach_label_bar);
        impeachBar.setParentActivity(this);

        remarkBar = (SYLabelRemarkBarView) findViewById(R.id.remarkText_label_remarkBar);
        nameBar = (SYLabelBarView)findViewById(R.id.nameLabelBar);
        priceBar = (SYLabelBarView) findViewById(R.id.priceLabelBar);

        turnLabel = (SYLabelBarView)findViewById(R.id.turnLabelBar);
        fromCityLabel = (SYLabelBarView)findViewById(R.id.fromCityLabelBar);
        fromLabel = (SYLabelBarView)findViewById(R.id.fromLabelBar);
        toLabel = (SYLabelBarView)findViewById(R.id.toLabelBar);
        lineTypeLabel = (SYLabelBarView) findViewById(R.id.lineTypeLabelBar);
        packageLabel = (SYLabelBarView) findViewById(R.id.packageLabelBar);
        startDateLabel = (SYLabelBarView)findViewById(R.id.startDateLabelBar);
        endDateLabel = (SYLabelBarView)findViewById(R.id.endDateLabelBar);

        clickCountLabel = (SYLabelBarView)findViewById(R.id.clickCountLabelBar);
        avatarView = (ImageView) findViewById(R.id.head_avatar);
        nameView = (TextView) findViewById(R.id.head_uname);
        phoneView = (TextView) findViewById(R.id.head_uphone);
        goodRatingText = (TextView) findViewById(R.id.goods);
        badRatingText = (TextView) findViewById(R.id.bads);
        locationsView = (TextView) findViewById(R.id.locations);
        otherGoodsView = (TextView) findViewById(R.id.detail);

        // Placeholder shown until loadOtherGoodsCount replaces it.
        otherGoodsView.setText("其他货源***条");
        // The phone, rating and locations texts are wired through their fields; the other views
        // are looked up again by id.
        phoneView.setOnClickListener(clickListener);
        goodRatingText.setOnClickListener(clickListener);
        badRatingText.setOnClickListener(clickListener);
        locationsView.setOnClickListener(clickListener);
        findViewById(R.id.head_uname).setOnClickListener(clickListener);
        findViewById(R.id.user_info).setOnClickListener(clickListener);
        findViewById(R.id.liaotian).setOnClickListener(clickListener);
        findViewById(R.id.pingjia).setOnClickListener(clickListener);
        findViewById(R.id.detail).setOnClickListener(clickListener);
        findViewById(R.id.head_addfriend).setOnClickListener(clickListener);
        findViewById(R.id.orderadd).setOnClickListener(clickListener);
        findViewById(R.id.good_publish).setOnClickListener(clickListener);
        findViewById(R.id.user_level_up).setOnClickListener(clickListener);

        // Both requests start only after all views are bound, because their callbacks write
        // straight into those views.
        loadGoodDetail(null);

        loadAdverts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The rating screen returns a type: "良好" adds one to the good count text and "较差" to the
        // poor count text, so "4" becomes "5"; any other type changes nothing.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            String str = data.getStringExtra("type");
            if (str != null && str.equals("良好")) {
                int i = Integer.parseInt(goodRatingText.getText().toString());
                goodRatingText.setText(String.valueOf(i + 1));
            } else if (str != null && str.equals("较差")) {
                int i = Integer.parseInt(badRatingText.getText().toString());
                badRatingText.setText(String.valueOf(i + 1));
            }
        } else if (requestCode == 1) {
            // Request code 1 is handled as the screen-capture consent result. On OK, its result
            // code and data are handed to ScreenRecordService and the timed scroll begins;
            // otherwise a refusal toast is shown.
            if (resultCode == this.RESULT_OK) {
                try {
                    Intent intent = new Intent(this, ScreenRecordService.class);
                    intent.putExtra("resultCode", resultCode);
                    intent.putExtra("data", data);
                    startService(intent);
                    // The scroll starts right after the service is started, without waiting for
                    // it.
                    startRecordProcess();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(GoodInfoActivity.this, "启动视频录制失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(GoodInfoActivity.this, "你拒绝了视频录制", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * These lifecycle overrides only call through to the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    //定时滚动
    public void startRecordProcess(){
        // Returns to the top, then steps down the page while capturing, raising progress from 10
        // toward 90 and stopping the recording at the end.
        scrollView.scrollTo(0, 0);

        showProgress(GoodInfoActivity.this, 10);
        // The step count is the scrollable distance divided by 40 px per step, plus one. For
        // example, a 2000 px layout in an 800 px view leaves 1200 px, which gives 31 steps.
        int scrollTopmax = scrollLayout.getMeasuredHeight() - scrollView.getHeight();
        int times = scrollTopmax/40 + 1;
        long delaytime = 1000;
        for(int i = 0; i < times; i++){
            final int value = i;
            // Steps fire every 200 ms starting at 1000 ms, so 31 steps run from 1000 to 7000 ms.
            // Progress is 10 + 60*i/31 in integer math, ending at 68 for i = 30.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollBy(0,40);
                    showProgress(GoodInfoActivity.this, 10 +  60*(value)/times);
                }
            }, delaytime);
            delaytime += 200;
        }
        // After the loop, delaytime has advanced to 7200 ms in the example, and progress jumps to
        // 90 there.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showProgress(GoodInfoActivity.this, 90);
            }
        }, delaytime);
        // The += inside the argument moves delaytime on by one second, so the stop and the final
        // 100% share the same time, 8200 ms in the example; because they are posted in this order,
        // the stop runs first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopRecord();
            }
        }, (delaytime += 1000));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showProgress(GoodInfoActivity.this, 100);
            }
        }, (delaytime));
    }
}
