/*
 * Shows one ship-source listing, chosen by the "kcid" intent extra, with its owner's contact card,
 * boat details and one advert image. onCreate binds the views and the shared click listener, then
 * starts two independent requests: loadBoatDetail and loadAdverts. A successful detail response
 * fills three shared fields, shipSourceDetail, shipOwnerInfo and shipBoatInfo; bindOwnerInfo and
 * bindBoatInfo then render them, and most click branches read them, so those taps do nothing until
 * loading succeeds. Enquiries flow from OrderDialog through dealCommit to submitEnquiry.
 * onActivityResult updates the rating counters after CommitActivity returns, or starts a timed,
 * scrolled screen recording once recording consent arrives.
 */
package com.example.cchuangjiang.home.boat;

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
import com.alibaba.fastjson.JSONArray;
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
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.a3thParty.security.Md5Util;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.basic.ScreenRecordService;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.boat.entity.AMAdvertSelectResp;
import com.example.cchuangjiang.home.boat.entity.ShipOwerInfo;
import com.example.cchuangjiang.home.boat.entity.ShipSourceBoatInfo;
import com.example.cchuangjiang.home.boat.entity.ShipSourceDetailBean;
import com.example.cchuangjiang.home.good.GoodPublishActivity;
import com.example.cchuangjiang.home.harbor.LocationActivity;
import com.example.cchuangjiang.me.commit.CommitActivity;
import com.example.cchuangjiang.me.personInfo.OtherUserDetailActivity;
import com.example.cchuangjiang.utils.ViewUtils;
import com.example.cchuangjiang.utils.GlideCircleTransform;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements OrderDialog.OrderDealListener so the enquiry dialog opened by the "orderadd" view
 * reports the entered price and remark back through dealCommit, and a cancel through dealCancel.
 */
public class BoatInfoActivity extends AppBaseFragmentActivity implements OrderDialog.OrderDealListener {

    HeadView headView;

    private ImageView adImageView;
    private SYLabelBarView clickCountBar;
    private SYLabelBarView fclxBar;

    private WechatShareDialog shareDialog;
    /**
     * Created as a field, so it is bound to the thread that constructs the activity, the main
     * thread; startRecordProcess posts all its delayed scroll and progress steps here, so they run
     * on the UI thread in order of their delays.
     */
    private final Handler handler = new Handler();

    ScrollView scrollView;
    LinearLayout scrollLayout;
    SYLabelImpeachBarView impeachBar;

    SYLabelRemarkBarView remarkBar;
    SYLabelBarView boatNameBar;
    SYLabelBarView turnBar;
    SYLabelBarView cityBar;
    SYLabelBarView szdBar;
    SYLabelBarView dddBar;
    SYLabelBarView boatTypeBar;
    SYLabelBarView lineTypeBar;
    SYLabelBarView startDateBar;
    SYLabelBarView endDateBar;
    private OrderDialog orderDialog;
    private ImageView avatarView;
    private TextView nameText;
    private TextView phoneText;
    private TextView goodCountText;
    private TextView badCountText;
    private TextView locationButton;


    /**
     * One listener serves every clickable view that onCreate registers and dispatches on the view
     * id. Most branches first check that shipSourceDetail or shipOwnerInfo is non-null, so taps
     * made before loadBoatDetail succeeds are ignored; the orderadd, good_publish and
     * user_level_up branches act without that check.
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent toIntent = new Intent();
            switch (view.getId()) {
                case R.id.head_addBoatfriend:
                    if (shipSourceDetail != null) {
                        requestAddBoatFriend(shipSourceDetail.getUserid());
                    }
                    break;
                case R.id.head_addfriend:
                    if (shipSourceDetail != null) {
                        addFriendDialog(shipSourceDetail.getUserid(), "船源信息");
                    }
                    break;
                // onCreate sets this view to GONE, so this branch only runs while the view is
                // visible; it opens the owner's boat list with the owner's id and name.
                case R.id.detail:
                    if (shipOwnerInfo != null) {
                        toIntent.setClass(BoatInfoActivity.this, BoatListActivity.class);
                        toIntent.putExtra("otheruserid", shipOwnerInfo.getId());
                        toIntent.putExtra("otherusername", shipOwnerInfo.getName());
                        startActivity(toIntent);
                    }
                    break;
                case R.id.head_uname:
                case R.id.user_info:
                    if (shipOwnerInfo != null) {
                        toIntent.setClass(BoatInfoActivity.this, OtherUserDetailActivity.class);
                        toIntent.putExtra("userid", shipOwnerInfo.getId());
                        startActivity(toIntent);
                    }
                    break;
                // An owner whose flag equals "3" leads to openChargeDialog; any other flag opens
                // the call dialog with the owner's mobile number.
                case R.id.head_uphone:
                    if (shipOwnerInfo != null) {
                        String flag = shipOwnerInfo.getFlag();
                        if (flag.equals("3")) {
                            openChargeDialog(BoatInfoActivity.this);
                        } else {
                            callDialog(shipOwnerInfo.getMobile());
                        }
                    }
                    break;
                case R.id.user_level_up:
                    openChargeDialog(BoatInfoActivity.this, "", false);
                    break;
                case R.id.good_publish:
                    toIntent.setClass(BoatInfoActivity.this, GoodPublishActivity.class);
                    startActivity(toIntent);
                    break;
                // The dialog is built once on first tap and reused afterwards, so text typed
                // earlier may still be there; the unit label is set again after each show.
                case R.id.orderadd:
                    if (orderDialog == null) {
                        orderDialog = new OrderDialog(BoatInfoActivity.this, BoatInfoActivity.this);
                    }
                    orderDialog.show();
                    orderDialog.setUnitInfo("元/吨");
                    break;
                // The goods, bads and pingjia branches start CommitActivity with identical extras
                // and differ only in currentlab (1, 3 and 0). Request code 10086 is the one
                // onActivityResult checks before bumping a rating counter. Both the owner id and
                // boatId are passed through Integer.parseInt, so they must hold decimal integer
                // text.
                case R.id.goods:
                    if (shipSourceDetail != null && shipOwnerInfo != null) {
                        toIntent.setClass(BoatInfoActivity.this, CommitActivity.class);
                        toIntent.putExtra("lb", 2);
                        toIntent.putExtra("userid", Integer.parseInt(shipSourceDetail.getUserid()));
                        toIntent.putExtra("id", Integer.parseInt(boatId));
                        toIntent.putExtra("lbid", Integer.parseInt(boatId));
                        toIntent.putExtra("info1", shipOwnerInfo.getUname());
                        toIntent.putExtra("info2", shipSourceDetail.getCplx());
                        toIntent.putExtra("info3", shipSourceDetail.getCpdw());
                        toIntent.putExtra("info4", shipSourceDetail.getSzg());
                        toIntent.putExtra("info5", shipSourceDetail.getMdg());
                        toIntent.putExtra("currentlab", 1);
                        startActivityForResult(toIntent, 10086);
                    }
                    break;
                case R.id.bads:
                    if (shipSourceDetail != null && shipOwnerInfo != null) {
                        toIntent.setClass(BoatInfoActivity.this, CommitActivity.class);
                        toIntent.putExtra("lb", 2);
                        toIntent.putExtra("userid", Integer.parseInt(shipSourceDetail.getUserid()));
                        toIntent.putExtra("id", Integer.parseInt(boatId));
                        toIntent.putExtra("lbid", Integer.parseInt(boatId));
                        toIntent.putExtra("info1", shipOwnerInfo.getUname());
                        toIntent.putExtra("info2", shipSourceDetail.getCplx());
                        toIntent.putExtra("info3", shipSourceDetail.getCpdw());
                        toIntent.putExtra("info4", shipSourceDetail.getSzg());
                        toIntent.putExtra("info5", shipSourceDetail.getMdg());
                        toIntent.putExtra("currentlab", 3);
                        startActivityForResult(toIntent, 10086);
                    }
                    break;
                case R.id.pingjia:
                    if (shipSourceDetail != null && shipOwnerInfo != null) {
                        toIntent.setClass(BoatInfoActivity.this, CommitActivity.class);
                        toIntent.putExtra("lb", 2);
                        toIntent.putExtra("userid", Integer.parseInt(shipSourceDetail.getUserid()));
                        toIntent.putExtra("id", Integer.parseInt(boatId));
                        toIntent.putExtra("lbid", Integer.parseInt(boatId));
                        toIntent.putExtra("info1", shipOwnerInfo.getUname());
                        toIntent.putExtra("info2", shipSourceDetail.getCplx());
                        toIntent.putExtra("info3", shipSourceDetail.getCpdw());
                        toIntent.putExtra("info4", shipSourceDetail.getSzg());
                        toIntent.putExtra("info5", shipSourceDetail.getMdg());
                        toIntent.putExtra("currentlab", 0);
                        startActivityForResult(toIntent, 10086);
                    }
                    break;
                // Passes the owner's mobile number, not a user id, as "registerPhoneNum" to
                // LocationActivity.
                case R.id.locations:
                    if (shipOwnerInfo != null) {
                        Intent intent = new Intent();
                        intent.setClass(BoatInfoActivity.this, LocationActivity.class);
                        intent.putExtra("registerPhoneNum", shipOwnerInfo.getMobile());
                        startActivity(intent);
                    }
                    break;
                case R.id.liaotian:
                    if (shipOwnerInfo != null) {
                        startAcitivityWithChat(shipOwnerInfo.getId(), shipOwnerInfo.getName());
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Sends an enquiry for this listing with a GET to addEnquiryUrl, carrying the listing id as
     * xxid, the user's token, the price and the remark, with the type fixed to the ship-source
     * label. The server's "message" picks the outcome: "OK" shows success and also calls
     * CbjyApi.sendPOSTRequestJpCy with the owner id, the current user's id, name and phone, the
     * departure port and the tonnage. The repeat code shows a duplicate warning, and the limit
     * code shows the server's "result" text. Only dealCommit calls this, after both fields pass
     * validation.
     */
    private void submitEnquiry(final String priceStr, final String remarkStr) {
        Map<String, String> params = new HashMap<>();
        String etype = "船源信息";
        params.put("etype", etype);
        params.put("xxid", boatId);
        params.put("token", user.userToken());
        params.put("price", priceStr);
        params.put("descrip", remarkStr);

        String url_api = ApiEndpoints.addEnquiryUrl;

        HttpUtils.GETContext(this, params, url_api, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                // A null response shows nothing. Any exception while parsing or reading fields
                // falls through to the catch, which shows a generic data-format toast.
                if (response != null) {
                    try {
                        JSONObject responseObject = JSON.parseObject(response);
                        String msg = responseObject.getString("message");
                        if ("OK".equals(msg)) {
                            Toast.makeText(BoatInfoActivity.this, "订单预约成功", Toast.LENGTH_LONG).show();
                            CbjyApi.sendPOSTRequestJpCy(shipSourceDetail.getUserid(), user.userId(), user.userName(), user.mobilePhone(), shipSourceDetail.getSzg(), shipSourceDetail.getCpdw());
                        } else if ("E_Enquiry_ERROR_REPEAT".equals(msg)) {
                            Toast.makeText(BoatInfoActivity.this, "不要重复添加询价信息", Toast.LENGTH_LONG).show();
                        } else if ("E_Enquiry_ERROR_LIMIT_COUNT".equals(msg)) {
                            Toast.makeText(BoatInfoActivity.this, responseObject.getString("result"), Toast.LENGTH_LONG).show();
                        } else {
                            // For any other message the server's "result" text is shown when it is
                            // non-null and non-empty; otherwise a generic failure toast is shown.
                            if (responseObject.getString("result") != null && !responseObject.getString("result").equals("")) {
                                Toast.makeText(BoatInfoActivity.this, responseObject.getString("result"), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(BoatInfoActivity.this, "订单预约失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(BoatInfoActivity.this, "数据格式解析错误", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Listing id from the "kcid" extra. It is sent as kcid when loading details and as xxid in
     * enquiries, and parsed to int for CommitActivity.
     */
    String boatId;
    /**
     * Set only by a successful loadBoatDetail response, together with shipOwnerInfo; both stay
     * null after any failure.
     */
    private ShipSourceDetailBean shipSourceDetail = null;
    private ShipOwerInfo shipOwnerInfo = null;
    /**
     * Optional boat record. It stays null when the detail response has neither a "ds" nor a "cbxx"
     * object with message "ok" and a non-empty list, and then the boat-name row is left unset.
     */
    private ShipSourceBoatInfo shipBoatInfo = null;


    /**
     * Renders the listing into the label bars and does nothing unless both the listing and the
     * owner are loaded. The top flag adds the first tag, and a tradeok value equal, ignoring case,
     * to the traded literal adds the second tag.
     */
    private void bindBoatInfo() {
        if (shipSourceDetail != null && shipOwnerInfo != null) {
            if (shipSourceDetail.isTop1()) {
                boatNameBar.setTagOne("置顶");
            }

            if (shipSourceDetail.getTradeok() != null && shipSourceDetail.getTradeok().equalsIgnoreCase("已交易")) {
                boatNameBar.setTagTwo("已装");
            }

            // The boat name row is filled only when shipBoatInfo was parsed. For a guest, a name
            // such as "ABCDE" is shown as "AB... ", while a name of two characters or fewer is
            // shown unchanged.
            if (shipSourceDetail != null
                    && shipBoatInfo != null) {
                String ch = shipBoatInfo.getCh();
                // Guests only see the first two characters of the boat name
                if (!user.isLogin()) {
                    if (ch.length() > 2) {
                        ch = ch.substring(0, 2) + "... ";
                    }
                }

                boatNameBar.setTextValue(ch);
                // Tapping the boat name opens the boat record screen for the listing's boat id. A
                // new listener is attached each time this method runs, which happens after every
                // successful detail load.
                boatNameBar.addTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shipSourceDetail != null) {
                            startActivityWithBoatRecordInfo(shipSourceDetail.getBoatid());
                        }
                    }
                });
            }

            clickCountBar.setTextValue(shipSourceDetail.getHits());

            // Province and city are joined as "province-city", so "A" and "B" give "A-B". If
            // either one is empty, the not-filled label is shown instead. Both getters must return
            // non-null here, because equals is called on them directly.
            String remark = "";
            String province = shipSourceDetail.getPrivince();
            String city = shipSourceDetail.getCity();
            if (province.equals("")
                    || city.equals("")) {
                remark = "未填";
            } else {
                remark = province + "-" + city;
            }
            cityBar.setTextValue(remark);


            szdBar.setTextValue(shipSourceDetail.getSzg());
            dddBar.setTextValue(shipSourceDetail.getMdg());

            boatTypeBar.setTextValue(shipSourceDetail.getCplx());
            lineTypeBar.setTextValue(shipSourceDetail.getKclb());
            turnBar.setTextValue(shipSourceDetail.getCpdw());
            // An empty bzlb value is shown as the not-filled label; any other value is shown as
            // is.
            fclxBar.setTextValue(shipSourceDetail.getBzlb().equals("") ? "未填" : shipSourceDetail.getBzlb());
            // The start and end dates keep only the text before the first space, so a value "d t"
            // shows as "d", and a value without a space is shown unchanged.
            String zhrq1 = shipSourceDetail.getZhrq1();
            if (zhrq1.contains(" ")) {
                zhrq1 = zhrq1.split(" ")[0];
            }
            startDateBar.setTextValue(zhrq1);
            String zhrq2 = shipSourceDetail.getZhrq2();
            if (zhrq2.contains(" ")) {
                zhrq2 = zhrq2.split(" ")[0];
            }
            endDateBar.setTextValue(zhrq2);
            remarkBar.setTextValue(shipSourceDetail.getBz());


        }
    }

    /**
     * Fills the owner card. The avatar is loaded with Glide using both disk and memory caching
     * disabled, so the image is fetched again on every bind. It is resized to 85 dp square,
     * center-cropped, drawn as a circle, and shows a placeholder until it loads.
     */
    private void bindOwnerInfo() {
        if (shipOwnerInfo != null) {
            Glide.with(getApplicationContext()).load(User.headerUrlById(shipOwnerInfo.getId()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .override(ViewUtils.dp2px(85.0F), ViewUtils.dp2px(85.0F))
                    .centerCrop()
                    .placeholder(R.drawable.touxiang)
                    .transform(new GlideCircleTransform(this))
                    .into(avatarView);

            nameText.setText(shipOwnerInfo.getName());
            phoneText.setText(shipOwnerInfo.getMobile());
            // When the mobile number fails CommonUtils.isValidPhoneNum, the text is shown smaller
            // and in red, the call icon is hidden and the header's right text is hidden; a valid
            // number makes the right text visible.
            if (!CommonUtils.isValidPhoneNum(shipOwnerInfo.getMobile())) {
                phoneText.setTextSize(14);
                phoneText.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                findViewById(R.id.head_call_icon).setVisibility(View.GONE);
                headView.setRightTxtVisibility(false);
            } else {
                headView.setRightTxtVisibility(true);
            }
            // The good and bad counts are shown as the server's strings. onActivityResult later
            // parses them back with Integer.parseInt, so they must stay plain integer text.
            goodCountText.setText(shipOwnerInfo.getHppj());
            badCountText.setText(shipOwnerInfo.getCppj());
        }
    }

    /**
     * Requests advert data with a signed form POST. The sign is the Md5Util.encryption of
     * "ADVERT_SIGN_KEY_" followed by the timestamp, so timestamp T is signed as
     * "ADVERT_SIGN_KEY_T". The same timestamp is sent as TimeStamp, so the server can rebuild the
     * sign. The at_num and AT_LNumber values are fixed literals.
     */
    private void loadAdverts() {
        Map paramsMap = new HashMap();
        String timeStamp = HttpUtils.getTimeStame();
        paramsMap.put("TimeStamp", timeStamp);
        String checkKey = "ADVERT_SIGN_KEY" + "_" + timeStamp;
        String sign = Md5Util.encryption(checkKey);
        paramsMap.put("sign", sign);
        paramsMap.put("at_num", "2");
        paramsMap.put("AT_LNumber", "WX002");
        String url = ApiEndpoints.BASE + "/api/ApiService.asmx/AMAdvert_select";
        HttpUtils.POSTForm(this, this, paramsMap, url,
                true, new HttpCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                AMAdvertSelectResp amAdvertSelectResp =
                                        JSON.parseObject(response, AMAdvertSelectResp.class);
                                Log.d(AppBaseFragmentActivity.class.getSimpleName(), amAdvertSelectResp.toString());
                                List<String> at_title = new ArrayList<>();
                                List<String> at_image_url = new ArrayList<>();
                                List<String> at_id = new ArrayList<>();
                                List<String> link_url = new ArrayList<>();
                                // Four parallel lists are built from each entry (name, src, name
                                // again, url), in the same order, and handed to loadAdImage only
                                // when the data list is non-empty; an empty list leaves the ad
                                // view untouched.
                                if (StringUtils.isNotEmpty(amAdvertSelectResp.data)) {
                                    for (AMAdvertSelectResp.DataDTO dataDTO : amAdvertSelectResp.data) {
                                        at_title.add(dataDTO.name);
                                        at_image_url.add(dataDTO.src);
                                        at_id.add(dataDTO.name);
                                        link_url.add(dataDTO.url);
                                    }
                                    loadAdImage(at_image_url, at_title, link_url, at_id);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(BoatInfoActivity.this, "获取失败（数据解析异常）", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(BoatInfoActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Loads the listing, its owner and its boat record. The first call passes a null cost, so no
     * cost field is sent. After the user confirms the exceed-count dialog, the request is repeated
     * with cost "1". On success the owner card is bound before the listing details.
     */
    private void loadBoatDetail(String cost) {
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("kcid", boatId);
        if (null != cost)
            params.put("cost", cost);


        String url_api = ApiEndpoints.shipSourceDetailUrl;
        HttpUtils.POSTContext(this, params, url_api, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {

                        // 本地记录点击查看的记录
                        SharePreferenceUtils.getIntance(app).saveReadMap(SharePreferenceUtils.READTYPE.Boat, boatId);

                        // The read mark above is saved before any checks, so a non-null response
                        // that later fails or returns an error code still marks the listing as
                        // read.
                        JSONObject responseObject = JSON.parseObject(response);
                        JSONObject czxx = responseObject.getJSONObject("czxx");
                        JSONObject cyxx = responseObject.getJSONObject("cyxx");
                        JSONObject cbxx = null;
                        // The boat record is read from "ds" when that key exists and only
                        // otherwise from "cbxx".
                        if (responseObject.containsKey("ds")) {
                            cbxx = responseObject.getJSONObject("ds");
                        } else if (responseObject.containsKey("cbxx")) {
                            cbxx = responseObject.getJSONObject("cbxx");
                        }
                        // Success needs both the listing object (cyxx) and the owner object (czxx)
                        // to be present, with message "ok" and a count above zero; only the first
                        // element of each list is used.
                        if (cyxx != null && cyxx.getString("message").equals("ok") && cyxx.getIntValue("count") > 0 && czxx != null && czxx.getString("message").equals("ok") && czxx.getIntValue("count") > 0) {
                            shipSourceDetail = JSON.parseObject(cyxx.getJSONArray("list").get(0).toString(), ShipSourceDetailBean.class);
                            shipOwnerInfo = JSON.parseObject(czxx.getJSONArray("list").get(0).toString(), ShipOwerInfo.class);
                            if (cbxx != null && "ok".equals(cbxx.getString("message"))) {
                                JSONArray list = cbxx.getJSONArray("list");
                                if (list != null && list.size() > 0) {
                                    shipBoatInfo = JSON.parseObject(cbxx.getJSONArray("list").get(0).toString(), ShipSourceBoatInfo.class);
                                }
                            }

                            bindOwnerInfo();
                            bindBoatInfo();
                        } else if (responseObject.getString("message").equalsIgnoreCase("E_CY_DETAIL_Exceed_Count")) {
                            String message = responseObject.getString("message");
                            String info = responseObject.getString("info");
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(BoatInfoActivity.this);
                            builder
                                    .title("温馨提示")
                                    .content(info)
                                    .positiveText("确认")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            loadBoatDetail("1");
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            finish();
                                        }
                                    });
                            builder.show();


                        } else if (responseObject.getString("message").equalsIgnoreCase("E_CY_DETAIL_Lack_Money")) {
                            String info = responseObject.getString("info");
                            openpayDialog(BoatInfoActivity.this, info, true);
                        } else {
                            // Any other outcome shows the server's info text followed by the
                            // message code in parentheses.
                            Toast.makeText(BoatInfoActivity.this, responseObject.getString("info") + "(" + responseObject.getString("message") + ")", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(BoatInfoActivity.this, "获取船源详情失败（数据解析异常）", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(BoatInfoActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Displays only the first image URL from the list in adImageView, fitted to the view. A
     * default drawable is shown while loading and a different one if loading fails.
     */
    private void loadAdImage(List<String> at_image_url,
                             final List<String> at_title, final List<String> link_url, final List<String> at_id) {
        if (StringUtils.isNotEmpty(at_image_url)) {

            String url = at_image_url.get(0);
            Glide.with(this).load(url).fitCenter().placeholder(R.drawable.image_default)
                    .error(R.drawable.image_nothing).into(adImageView);
        }
    }

    /**
     * Validates the dialog input: a null or empty price, or a null or empty remark, shows a toast
     * and returns false. Otherwise it starts submitEnquiry and returns true; the request's result
     * arrives later through its callback.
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
     * Request code 10086 comes back from CommitActivity. A "type" extra equal to the good or the
     * poor label adds one to that counter, so "4" becomes "5"; any other or missing type changes
     * nothing. The data Intent must be non-null on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10086) {
            String type = data.getStringExtra("type");
            if (null != type && type.equals("良好")) {
                int rate = Integer.parseInt(goodCountText.getText().toString());
                goodCountText.setText(String.valueOf(rate + 1));
            } else if (null != type && type.equals("较差")) {
                int rate = Integer.parseInt(badCountText.getText().toString());
                badCountText.setText(String.valueOf(rate + 1));
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                Intent service = new Intent(this, ScreenRecordService.class);
                service.putExtra("resultCode", resultCode);
                service.putExtra("data", data);
                startService(service);
                startRecordProcess();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "启动视频录制失败", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1 && resultCode != RESULT_OK) {
            Toast.makeText(this, "你拒绝了视频录制", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The boatId must be read before loadBoatDetail, which sends it. All views and listeners are
     * bound before either request starts, because the response callbacks write straight into those
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boat_infoactivity);
        boatId = getIntent().getStringExtra("kcid");
        headView = (HeadView) findViewById(R.id.head_view);
        adImageView = (ImageView) findViewById(R.id.laws);

        shareDialog = new WechatShareDialog(this);
        // Every choice reported by the share dialog starts a recording, whatever the value of
        // which.
        shareDialog.setControlListener(new WechatShareDialog.ShareListener() {
            @Override
            public void onClick(int which) {
                startRecord();
            }
        });

        // The share action runs only once both the listing and the owner are loaded, and only
        // while the dialog is not already showing. The share title is built from the tonnage, the
        // departure port, the destination and the owner's mobile number.
        headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View v) {
                if (shareDialog != null && !shareDialog.isShowing() && shipSourceDetail != null && shipOwnerInfo != null) {
                    String title = shipSourceDetail.getCpdw() + "吨空" + shipSourceDetail.getSzg() + "，寻" + shipSourceDetail.getMdg() + "方向都可以货源；手机：" + shipOwnerInfo.getMobile();
                    shareDialog.setShareParam(BoatInfoActivity.this, "船源信息", title);
                    shareDialog.show();
                }
            }
        });

        scrollView = (ScrollView) findViewById(R.id.scroll);
        scrollLayout = (LinearLayout) findViewById(R.id.scroll_layout);
        impeachBar = (SYLabelImpeachBarView) findViewById(R.id.impeach_label_bar);
        impeachBar.setParentActivity(this);
        boatNameBar = (SYLabelBarView) findViewById(R.id.boatnameLabelBar);
        cityBar = (SYLabelBarView) findViewById(R.id.cityLabelBar);
        szdBar = (SYLabelBarView) findViewById(R.id.szdLabelBar);
        dddBar = (SYLabelBarView) findViewById(R.id.dddLabelBar);
        turnBar = (SYLabelBarView) findViewById(R.id.turnLabelBar);
        boatTypeBar = (SYLabelBarView) findViewById(R.id.boatTypeLabelBar);
        lineTypeBar = (SYLabelBarView) findViewById(R.id.lineTypeLabelBar);
        fclxBar = (SYLabelBarView) findViewById(R.id.fclxLabelBar);
        startDateBar = (SYLabelBarView) findViewById(R.id.startDateLabelBar);
        endDateBar = (SYLabelBarView) findViewById(R.id.endDateLabelBar);
        clickCountBar = (SYLabelBarView) findViewById(R.id.clickCountLabelBar);
        remarkBar = (SYLabelRemarkBarView) findViewById(R.id.remarkText_label_remarkBar);
        avatarView = (ImageView) findViewById(R.id.head_avatar);
        nameText = (TextView) findViewById(R.id.head_uname);
        phoneText = (TextView) findViewById(R.id.head_uphone);
        goodCountText = (TextView) findViewById(R.id.goods);
        badCountText = (TextView) findViewById(R.id.bads);
        locationButton = (TextView) findViewById(R.id.locations);
        phoneText.setOnClickListener(clickListener);
        goodCountText.setOnClickListener(clickListener);
        badCountText.setOnClickListener(clickListener);
        locationButton.setOnClickListener(clickListener);
        findViewById(R.id.head_uname).setOnClickListener(clickListener);
        findViewById(R.id.user_info).setOnClickListener(clickListener);
        // The add-boat-friend button is made visible and the detail entry hidden. Both views still
        // get the shared listener, so the detail branch stays inert while the view is hidden.
        findViewById(R.id.head_addBoatfriend).setVisibility(View.VISIBLE);
        findViewById(R.id.liaotian).setOnClickListener(clickListener);
        findViewById(R.id.pingjia).setOnClickListener(clickListener);
        findViewById(R.id.detail).setOnClickListener(clickListener);
        findViewById(R.id.detail).setVisibility(View.GONE);
        findViewById(R.id.head_addfriend).setOnClickListener(clickListener);
        findViewById(R.id.head_addBoatfriend).setOnClickListener(clickListener);
        findViewById(R.id.orderadd).setOnClickListener(clickListener);
        findViewById(R.id.good_publish).setOnClickListener(clickListener);
        findViewById(R.id.user_level_up).setOnClickListener(clickListener);


        // The detail and advert requests run independently, and either may finish first; neither
        // callback depends on the other's result.
        loadBoatDetail(null);

        loadAdverts();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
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
    public void onStop() {
        super.onStop();
    }

    /**
     * Scrolls through the page step by step while the screen is recorded, then stops the recording.
     */
    public void startRecordProcess() {
        // Scrolls to the top first so the recording always starts at the beginning of the page,
        // then shows 10% progress.
        scrollView.scrollTo(0, 0);
        showProgress(this, 10);
        int defaultY = 40;
        // The step count is the scrollable distance divided by the 40-pixel step, plus one, with
        // integer division. For example, 1000 px of content in a 600 px viewport gives 400/40 + 1
        // = 11 steps. If the content is not taller than the viewport, c can be zero or negative,
        // the loop is skipped, and the later divisions by c never run.
        int c = (scrollLayout.getMeasuredHeight() - scrollView.getHeight()) / defaultY + 1;
        int defaultT = 1000;
        int t = defaultT;
        // Step i fires at 1000 + 200·i ms, scrolls 40 px and sets progress to 10 + i·60/c using
        // integer math. With c = 11, step 10 shows 10 + 600/11 = 64. After the loop, t equals 1000
        // + 200·c, or 3200 ms for c = 11.
        for (int i = 0; i < c; i++) {
            final int b = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollBy(0, 40);
                    showProgress(BoatInfoActivity.this, b * 60 / c + 10);
                }
            }, t);
            t += 200;
        }

        // Progress is set to 90 at time t, right after the last scheduled scroll step.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showProgress(BoatInfoActivity.this, 90);
            }
        }, t);

        // 结束录制
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopRecord();
            }
        }, t + defaultT);


        // Posted after the stopRecord runnable with the same delay, t + 1000 ms. The handler runs
        // messages due at the same time in the order they were posted, so the recording stops
        // before the progress reaches 100.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showProgress(BoatInfoActivity.this, 100);
            }
        }, t + defaultT);

    }

}
