/*
 * Shows one boat record: it posts the login token and the "boatid" extra to the boat detail
 * endpoint, then fills the screen with the record, its owner and the owner's evaluation counts. A
 * successful response sets the three shared fields boatRecordDetail, boatOwner and evaluation
 * together, and the click handlers check those fields before use, so most buttons do nothing until
 * loading succeeds. Two server error codes get their own handling: one asks the user to confirm
 * and then reloads with a cost flag, the other opens a payment dialog. Three evaluation buttons
 * open CommitActivity for a result, and a returned evaluation type bumps the good or bad counter
 * on screen without reloading.
 */
package com.example.cchuangjiang.home.record;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.PhotoBrowerActivity;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelImpeachBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelRemarkBarView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.basic.WebViewActivity;
import com.example.cchuangjiang.bean.EvaluationInfo;
import com.example.cchuangjiang.home.boat.BoatListActivity;
import com.example.cchuangjiang.home.harbor.LocationActivity;
import com.example.cchuangjiang.home.record.entity.BoatOwnerInfo;
import com.example.cchuangjiang.home.record.entity.BoatRecordDetailEntity;
import com.example.cchuangjiang.me.commit.CommitActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.me.personInfo.OtherUserDetailActivity;
import com.example.cchuangjiang.utils.GlideCircleTransform;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 *  船舶档案信息界面
 */

public class BoatRecordInfoActivity extends AppBaseFragmentActivity {

    //  UI相关
    HeadView headView;

    //  船讯
    SYLabelBarView nameBar;
    /**
     * Label bars for the record's fields; fillDetailViews writes their values once the detail
     * response has been parsed.
     */
    SYLabelBarView mmisBar;
    SYLabelBarView boatLengthBar;
    SYLabelBarView weightBar;
    SYLabelBarView boatWidthBar;
    SYLabelBarView draftBar;
    SYLabelBarView faxBar;
    SYLabelBarView lineBar;
    SYLabelBarView boatTypeBar;
    SYLabelBarView cityBar;
    SYLabelRemarkBarView remarkBar;
    LinearLayout photoLayout;
    /**
     * Tapping this image opens the photo browser only when the record has a non-empty photo URL.
     */
    ImageView photoImage;
    //  船东信息
    private ImageView avatarImage;
    private TextView authInfoView;
    private TextView unameView;
    private TextView phoneView;
    private TextView goodsView;
    private TextView badsView;
    private TextView locationsView;
    //  举报
    SYLabelImpeachBarView impeachBar;

    /**
     * All three are null until the first "ok" response and are replaced together on every
     * successful load, including a reload with a cost flag.
     */
    private BoatRecordDetailEntity boatRecordDetail;
    private BoatOwnerInfo boatOwner;
    private EvaluationInfo evaluation;

    /**
     * Taken from the "boatid" intent extra; it is sent as the request id and also parsed as an int
     * for CommitActivity, so it is expected to be a decimal integer string.
     */
    String boatId;


    /**
     * One listener serves every clickable view registered in onCreate and dispatches on the view
     * id; each branch guards on the data it reads, so taps before loading finishes are ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shared intent for most branches; the locations and pingjia branches build their own
            // instead.
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.boat_record_location: {
                    // A logged-out user goes to the login screen and the branch returns early, so
                    // nothing is copied and no web page opens.
                    if (user.isLogin() == false) {
                        intent.setClass(BoatRecordInfoActivity.this, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // The ship name (ch) is copied first, and the web view opens whether or not
                    // the copy succeeded; the toast only reports which case happened.
                    ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    if (myClipboard != null && boatRecordDetail != null) {
                        ClipData myClip = ClipData.newPlainText("text", boatRecordDetail.getCh());
                        myClipboard.setPrimaryClip(myClip);
                        Toast.makeText(BoatRecordInfoActivity.this, "船名复制成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BoatRecordInfoActivity.this, "船名复制失败", Toast.LENGTH_LONG).show();
                    }

                    // The current time in milliseconds is appended, so every tap builds a distinct
                    // URL.
                    String webpage = "http://weixin.shipxy.com/Shipxy/Index?openid=YOUR_OPENID" + "&timeStamp=" + System.currentTimeMillis();
                    intent.setClass(BoatRecordInfoActivity.this, WebViewActivity.class);
                    intent.putExtra("url", webpage);
                    intent.putExtra("title", "船舶定位");
                    startActivity(intent);
                }
                break;
                // The detail button is hidden in onCreate but keeps this listener; both ids open
                // the owner's boat list and need the record and the owner loaded.
                case R.id.detail:
                case R.id.history_boat_list: {
                    if (boatRecordDetail != null && boatOwner != null) {
                        intent.putExtra("otheruserid", boatOwner.getUserid());
                        intent.putExtra("otherusername", boatOwner.getName());
                        intent.setClass(BoatRecordInfoActivity.this, BoatListActivity.class);
                        startActivity(intent);
                    }
                }
                break;

                // The bads, goods and pingjia branches send the same extras (lb 10, owner userid
                // as an int, boatId as both id and lbid, plus five record fields) and differ only
                // in currentlab: 3 here, 1 for goods, 0 for pingjia.
                case R.id.bads: {
                    if (boatRecordDetail != null) {
                        intent.setClass(BoatRecordInfoActivity.this, CommitActivity.class);
                        intent.putExtra("lb", 10);
                        intent.putExtra("userid", Integer.parseInt(boatRecordDetail.getUserid()));
                        intent.putExtra("id", Integer.parseInt(boatId));
                        intent.putExtra("lbid", Integer.parseInt(boatId));
                        intent.putExtra("info1", boatRecordDetail.getCzxm());
                        intent.putExtra("info2", boatRecordDetail.getCh());
                        intent.putExtra("info3", boatRecordDetail.getGsweb());
                        intent.putExtra("info4", boatRecordDetail.getCx());
                        intent.putExtra("info5", boatRecordDetail.getHc());
                        intent.putExtra("currentlab", 3);
                        // Request code 10086 is the one onActivityResult checks before updating
                        // the counters.
                        startActivityForResult(intent, 10086);
                    }
                }
                break;
                case R.id.goods: {
                    if (boatRecordDetail != null) {
                        intent.setClass(BoatRecordInfoActivity.this, CommitActivity.class);
                        intent.putExtra("lb", 10);
                        intent.putExtra("userid", Integer.parseInt(boatRecordDetail.getUserid()));
                        intent.putExtra("id", Integer.parseInt(boatId));
                        intent.putExtra("lbid", Integer.parseInt(boatId));
                        intent.putExtra("info1", boatRecordDetail.getCzxm());
                        intent.putExtra("info2", boatRecordDetail.getCh());
                        intent.putExtra("info3", boatRecordDetail.getGsweb());
                        intent.putExtra("info4", boatRecordDetail.getCx());
                        intent.putExtra("info5", boatRecordDetail.getHc());
                        intent.putExtra("currentlab", 1);
                        startActivityForResult(intent, 10086);
                    }
                }
                break;
                // LocationActivity gets the record's sjhm value as "registerPhoneNum".
                case R.id.locations: {
                    if (boatRecordDetail != null) {
                        Intent intent1 = new Intent();
                        intent1.setClass(BoatRecordInfoActivity.this, LocationActivity.class);
                        intent1.putExtra("registerPhoneNum", boatRecordDetail.getSjhm());
                        startActivity(intent1);
                    }
                }
                break;

                case R.id.backBtn: {
                    finish();
                }
                break;

                // The chat target id comes from the record, while the display name comes from the
                // owner info.
                case R.id.liaotian: {
                    if (boatRecordDetail != null && boatOwner != null) {
                        startAcitivityWithChat(boatRecordDetail.getUserid(),
                                boatOwner.getName());
                    }
                }
                break;
                case R.id.pingjia: {
                    if (boatRecordDetail != null) {
                        Intent intent1 = new Intent();
                        intent1.setClass(BoatRecordInfoActivity.this, CommitActivity.class);
                        intent1.putExtra("lb", 10);
                        intent1.putExtra("userid", Integer.parseInt(boatRecordDetail.getUserid()));
                        intent1.putExtra("id", Integer.parseInt(boatId));
                        intent1.putExtra("lbid", Integer.parseInt(boatId));
                        intent1.putExtra("info1", boatRecordDetail.getCzxm());
                        intent1.putExtra("info2", boatRecordDetail.getCh());
                        intent1.putExtra("info3", boatRecordDetail.getGsweb());
                        intent1.putExtra("info4", boatRecordDetail.getCx());
                        intent1.putExtra("info5", boatRecordDetail.getHc());
                        intent1.putExtra("currentlab", 0);
                        startActivityForResult(intent1, 10086);
                    }
                }
                break;
                // Unlike the CommitActivity branches, userid is passed here as the raw string, not
                // parsed to an int.
                case R.id.user_info:
                case R.id.head_uname: {
                    if (boatRecordDetail != null) {
                        intent.setClass(BoatRecordInfoActivity.this, OtherUserDetailActivity.class);
                        intent.putExtra("userid", boatRecordDetail.getUserid());
                        startActivity(intent);
                    }
                }
                break;
                // Valid numbers get the call dialog; otherwise the charge dialog opens. This
                // matches fillOwnerViews, which hides the call icon for the same invalid case.
                case R.id.head_uphone: {
                    if (boatOwner != null) {
                        if (CommonUtils.isValidPhoneNum(boatOwner.getMobile())) {
                            callDialog(boatOwner.getMobile());
                        } else {
                            openChargeDialog(BoatRecordInfoActivity.this);
                        }
                    }
                }
                break;
                case R.id.head_addfriend: {
                    if (boatOwner != null) {
                        // The second argument labels where the friend request came from.
                        addFriendDialog(boatOwner.getUserid(), "船舶档案");
                    }
                }
                break;
                // This button is made visible in onCreate, so it is always shown on this screen.
                case R.id.head_addBoatfriend: {
                    if (boatRecordDetail != null) {
                        requestAddBoatFriend(boatRecordDetail.getUserid());
                    }
                }
                break;
                case R.id.user_level_up: {
                    // Opens the charge dialog with an empty string and false, unlike the
                    // single-argument form used for invalid phone numbers.
                    openChargeDialog(BoatRecordInfoActivity.this, "", false);
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs after fillOwnerViews in the response handler and does nothing when the record is null.
     */
    private void fillDetailViews() {

        if (boatRecordDetail != null) {
            String boathc = boatRecordDetail.getCh();
            // For a logged-out user a name longer than two characters is cut to its first two plus
            // "... ", so "ABCDE" becomes "AB... ". Names of two characters or fewer are shown
            // whole.
            if (user.isLogin() == false && boathc.length() > 2) {
                boathc = boathc.substring(0,2)+"... ";
            }
            nameBar.setTextValue(boathc);//船船名
            mmisBar.setTextValue(boatRecordDetail.getGsweb());//mmis
            boatLengthBar.setTextValue(boatRecordDetail.getCc());//船长
            weightBar.setTextValue(boatRecordDetail.getDw());//吨位
            boatWidthBar.setTextValue(boatRecordDetail.getCk());//船宽
            draftBar.setTextValue(boatRecordDetail.getCs());//吃水
            // An empty fax string is replaced by a not-filled placeholder instead of leaving the
            // bar blank.
            faxBar.setTextValue(boatRecordDetail.getGsfax().equals("") ? "未填" : boatRecordDetail.getGsfax());//传真
            lineBar.setTextValue(boatRecordDetail.getHc());//航次
            boatTypeBar.setTextValue(boatRecordDetail.getCx());//船型
            // Province and city are joined with no separator.
            cityBar.setTextValue(boatRecordDetail.getSf() + boatRecordDetail.getCity());//省市

            remarkBar.setTextValue(boatRecordDetail.getBz());//备注

            // With no photo URL the whole photo area is hidden. Otherwise Glide loads it with both
            // disk and memory caching off, so each fill fetches it again, showing the default
            // drawable while loading and the nothing drawable on failure.
            if (boatRecordDetail.getCB_Photo().equals("")){
                photoLayout.setVisibility(View.GONE);
            }else{
                Glide.with(getApplicationContext()).load(boatRecordDetail.getCB_Photo())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_nothing)
                        .into(photoImage);
            }
        }

    }

    /**
     * Fills the owner header only when both the owner and the evaluation are present, so a missing
     * evaluation leaves the avatar, name, phone and counts unset.
     */
    private void fillOwnerViews() {
        if (boatOwner != null && evaluation != null) {
            // The avatar is requested at 200 by 200 dp, converted to pixels, and cropped to a
            // circle, with caching off as for the boat photo.
            Glide.with(getApplicationContext()).load(boatOwner.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .override(ViewUtils.dp2px(200.0F),ViewUtils.dp2px(200.0F))
                    .fitCenter()
                    .placeholder(R.drawable.touxiang)
                    .transform(new GlideCircleTransform(this))
                    .into(avatarImage);

            unameView.setText(boatOwner.getName());
            phoneView.setText(boatOwner.getMobile());
            // An invalid phone number is still displayed, but in red at 14 sp with the call icon
            // hidden.
            if (boatOwner != null && !CommonUtils.isValidPhoneNum(boatOwner.getMobile())) {//如果电话号码无效
                phoneView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                findViewById(R.id.head_call_icon).setVisibility(View.GONE);
                phoneView.setTextSize(14);
            }
            // These counts are later parsed with Integer.parseInt in onActivityResult, so they are
            // expected to be integer strings.
            goodsView.setText(evaluation.getLhsl());
            badsView.setText(evaluation.getJcsl());
        }
    }

    /**
     * cost is null on the first load and "1" after the user confirms the exceed-count dialog; it
     * is sent only when non-null.
     */
    private void loadRecordDetail(String cost) {
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("id", boatId);
        if (cost != null) {
            params.put("cost", cost);
        }
        com.example.cchuangjiang.a3thParty.http.HttpUtils.POSTContext(this, params, ApiEndpoints.boatDetailUrl, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {//response 获取到的数据
                if (response != null) {
                    try {
                        // On "ok", result holds three objects, cbdaxx, czxx and pjxx, each with
                        // its own nested result that maps to the record, the owner and the
                        // evaluation. Any missing key or parse failure lands in the catch below
                        // and shows a parse-failure toast.
                        JSONObject jsonRet = JSON.parseObject(response);
                        if (jsonRet.getString("message").equals("ok")) {
                            JSONObject result = jsonRet.getJSONObject("result");//将 result 提取出来
                            boatRecordDetail = JSON.parseObject(result.getJSONObject("cbdaxx").getJSONObject("result").toJSONString(), BoatRecordDetailEntity.class);
                            boatOwner = JSON.parseObject(result.getJSONObject("czxx").getJSONObject("result").toJSONString(), BoatOwnerInfo.class);
                            evaluation = JSON.parseObject(result.getJSONObject("pjxx").getJSONObject("result").toJSONString(), EvaluationInfo.class);
                            // Owner views are filled before detail views; each method checks its
                            // own fields for null.
                            fillOwnerViews();//填充owner views
                            fillDetailViews();//填充详情views
                        } else {
                            // The server's info text becomes the dialog content. Confirming
                            // repeats the request with cost "1", and cancelling closes the screen,
                            // since it has no record to show.
                            if (jsonRet.getString("message").equalsIgnoreCase("E_CBDA_DETAIL_Exceed_Count")) {
                                String message = jsonRet.getString("message");
                                String info = jsonRet.getString("info");
                                MaterialDialog.Builder builder = new MaterialDialog.Builder(BoatRecordInfoActivity.this);
                                builder.title("温馨提示").content(info)
                                        .positiveText("确认").negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                loadRecordDetail("1");
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                finish();
                                            }
                                        });
                                builder.show();
                            } else if (jsonRet.getString("message").equalsIgnoreCase("E_CBDA_DETAIL_Lack_Money")) {
                                String info = jsonRet.getString("info");
                                openpayDialog(BoatRecordInfoActivity.this,info,true);
                            }else {
                                // Any other message shows the server's info with the message code
                                // in brackets.
                                Toast.makeText(BoatRecordInfoActivity.this, jsonRet.getString("info") + "（" + jsonRet.getString("message") + ")", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {//解析异常
                        e.printStackTrace();
                        Toast.makeText(BoatRecordInfoActivity.this, "数据获取失败（解析失败）", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null response body gets a retry prompt instead of a parse attempt.
                    Toast.makeText(BoatRecordInfoActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Only results from the three evaluation buttons (request code 10086, RESULT_OK) are handled.
     * A "良好" type adds one to the good count and "差评" adds one to the bad count, so "4" becomes
     * "5"; any other or missing type changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 10086) {
            String type = data.getStringExtra("type");
            if (type != null && type.equals("良好")) {
                // The counter is read back from the TextView, not from the evaluation object, so
                // the evaluation object keeps its loaded values.
                int goodValue = Integer.parseInt(goodsView.getText().toString());
                goodsView.setText(String.valueOf(goodValue + 1));
            } else if (type != null && type.equals("差评")) {
                int badsValue = Integer.parseInt(badsView.getText().toString());
                badsView.setText(String.valueOf(badsValue + 1));
            }
        }
    }

    /**
     * Views are looked up and listeners attached before the request starts, because the response
     * handler writes into these views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boatrecord_infoactivity);

        headView = findViewById(R.id.head_view);

        boatId = getIntent().getStringExtra("boatid");
        impeachBar = findViewById(R.id.impeach_label_bar);
        // The impeach bar is given this activity before anything else is set up.
        impeachBar.setParentActivity(this);
        remarkBar = findViewById(R.id.remarkText_label_remarkBar);
        cityBar = findViewById(R.id.cityLabelBar);
        nameBar = findViewById(R.id.nameLabelBar);
        mmisBar = findViewById(R.id.mmisLabelBar);
        boatLengthBar = findViewById(R.id.boatLenghtLabelBar);
        weightBar = findViewById(R.id.weightLabelBar);
        boatWidthBar = findViewById(R.id.boatWidthLabelBar);
        draftBar = findViewById(R.id.chishuiLabelBar);
        faxBar = findViewById(R.id.fcLabelBar);
        lineBar = findViewById(R.id.lineLabelBar);
        boatTypeBar = findViewById(R.id.boatTypeLabelBar);
        photoImage = (ImageView) findViewById(R.id.boat_record_image);
        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boatRecordDetail != null ) {
                    if(!boatRecordDetail.getCB_Photo().equals("")){
                        Intent intent = new Intent();
                        intent.setClass(BoatRecordInfoActivity.this, PhotoBrowerActivity.class);
                        intent.putExtra("tupian",boatRecordDetail.getCB_Photo());
                        startActivity(intent);
                    }
                }
            }
        });
        photoLayout = (LinearLayout) findViewById(R.id.boat_record_image_layout);

        avatarImage = (ImageView) findViewById(R.id.head_avatar);

        unameView = (TextView) findViewById(R.id.head_uname);
        authInfoView = (TextView) findViewById(R.id.head_authinfo);
        phoneView = (TextView) findViewById(R.id.head_uphone);
        goodsView = (TextView) findViewById(R.id.goods);
        badsView = (TextView) findViewById(R.id.bads);
        locationsView = (TextView) findViewById(R.id.locations);

        phoneView.setOnClickListener(clickListener);
        goodsView.setOnClickListener(clickListener);
        badsView.setOnClickListener(clickListener);
        locationsView.setOnClickListener(clickListener);

        // Several ids bound here (head_uname, user_info, detail, history_boat_list) share branches
        // in clickListener, so tapping either of a pair has the same effect.
        findViewById(R.id.head_addBoatfriend).setVisibility(View.VISIBLE);
        findViewById(R.id.head_uname).setOnClickListener(clickListener);
        findViewById(R.id.user_info).setOnClickListener(clickListener);
        findViewById(R.id.liaotian).setOnClickListener(clickListener);
        findViewById(R.id.pingjia).setOnClickListener(clickListener);
        TextView detailButton = (TextView) findViewById(R.id.detail);
        detailButton.setVisibility(View.GONE);
        detailButton.setOnClickListener(clickListener);
        findViewById(R.id.head_addfriend).setOnClickListener(clickListener);
        findViewById(R.id.head_addBoatfriend).setOnClickListener(clickListener);
        findViewById(R.id.history_boat_list).setOnClickListener(clickListener);
        findViewById(R.id.boat_record_location).setOnClickListener(clickListener);
        findViewById(R.id.user_level_up).setOnClickListener(clickListener);

        // The first load sends no cost; a cost is only added by the exceed-count retry.
        loadRecordDetail(null);
    }

    /**
     * These lifecycle overrides only delegate to super, so the base class's handling is unchanged.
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
}
