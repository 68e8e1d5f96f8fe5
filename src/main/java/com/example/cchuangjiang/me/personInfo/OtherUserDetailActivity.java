/*
 * Shows another user's profile, identified by the userid extra, to a logged-in viewer. onCreate
 * wires the header and history-row clicks in initView. checkLoginAndLoad then either sends the
 * viewer to LoginActivity and closes, or starts two independent requests. loadUserInfo fills
 * userInfo and drives showUserInfo, and loadRatings fills the good and bad tallies in the header.
 * The history rows open list screens for this user only once userInfo has arrived; before that
 * they show a failure toast. The two replies may return in either order, since neither reads the
 * other's results.
 */
package com.example.cchuangjiang.me.personInfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.Base64Codec;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.bean.HistoryInfoEntity;
import com.example.cchuangjiang.binding.OtheruserDetailActivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.boat.BoatListActivity;
import com.example.cchuangjiang.home.business.BoatBusinessListActivity;
import com.example.cchuangjiang.home.good.GoodListActivity;
import com.example.cchuangjiang.home.trade.TradeListActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.GlideCircleTransform;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherUserDetailActivity extends AppBaseFragmentActivity {

    /**
     * Inflated in onCreate before initView, which depends on it for all click wiring.
     */
    OtheruserDetailActivityBinding binding;

    /**
     * Id of the profile shown, taken from the userid extra. A null value disables add-friend and
     * stops loadUserInfo before any request.
     */
    private String userId;
    /**
     * Set only by a loadUserInfo reply whose message is ok. It is null before that and after a
     * network error, and every history-row click checks it.
     */
    private UserinfoEntity userInfo;

    /**
     * Hides the liaotian, locations and detail header views, then wires the add-friend button and
     * the four history rows. Each history row starts its list activity with the otheruserid and
     * otherusername extras, and the name comes from userInfo.
     */
    private void initView() {
        binding.userInfoHead.liaotian.setVisibility(View.GONE);
        binding.userInfoHead.locations.setVisibility(View.GONE);
        binding.userInfoHead.detail.setVisibility(View.GONE);
        binding.userInfoHead.headAddfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userId != null) {
                    addFriendDialog(userId, "用户资料详情");
                }
            }
        });
        binding.tvHy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before loadUserInfo succeeds, or after it failed, stops here instead of
                // opening the list.
                if (userInfo == null) {
                    Toast.makeText(OtherUserDetailActivity.this, "用户信息获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("otheruserid",userId);
                intent.putExtra("otherusername",userInfo.getName());
                intent.setClass(OtherUserDetailActivity.this, GoodListActivity.class);
                startActivity(intent);
            }
        });
        binding.tvCy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) {
                    Toast.makeText(OtherUserDetailActivity.this, "用户信息获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("otheruserid",userId);
                intent.putExtra("otherusername",userInfo.getName());
                intent.setClass(OtherUserDetailActivity.this, BoatListActivity.class);
                startActivity(intent);
            }
        });
        binding.tvCbjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) {
                    Toast.makeText(OtherUserDetailActivity.this, "用户信息获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("otheruserid",userId);
                intent.putExtra("otherusername",userInfo.getName());
                intent.setClass(OtherUserDetailActivity.this, BoatBusinessListActivity.class);
                startActivity(intent);
            }
        });
        binding.tvSmxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) {
                    Toast.makeText(OtherUserDetailActivity.this, "用户信息获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("otheruserid",userId);
                intent.putExtra("otherusername",userInfo.getName());
                intent.setClass(OtherUserDetailActivity.this, TradeListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests basic info and history counts for userId from the basic-info endpoint. The token is
     * put before the empty-id check, but nothing is sent when the id is empty. A null body is
     * ignored.
     */
    private void loadUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", user.userToken());
        if (userId == null || userId.length() == 0) {
            return;
        }
        // the server expects the user id offset by 100 and encoded
        int aid = Integer.parseInt(userId) + 100;
        // Worked example: userId "7" becomes aid 107, and the bytes of "107" are what
        // Base64Codec.encode receives.
        map.put("aid", Base64Codec.encode(("" + aid).getBytes()));
        HttpUtils.POSTContext(OtherUserDetailActivity.this, map, ApiEndpoints.getBasicUrl, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("message").equals("ok")) {
                            // Only element 0 of each list is read, and an empty array makes
                            // JSONArray.get throw JSONException, which leads to the format-error
                            // toast. userInfo is assigned before the history entry is parsed, so
                            // an empty historyInfo list leaves userInfo set while showUserInfo
                            // never runs.
                            userInfo = UserinfoEntity.getUserinfoEntity(jsonObject.getJSONObject("bcyhxx").getJSONArray("list").get(0).toString());
                            HistoryInfoEntity historyInfoEntity = HistoryInfoEntity.getHistoryInfoEntity(jsonObject.getJSONObject("historyInfo").getJSONArray("list").get(0).toString());
                            showUserInfo(userInfo,historyInfoEntity);
                        } else {
                            Toast.makeText(OtherUserDetailActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(OtherUserDetailActivity.this, "数据格式错误", Toast.LENGTH_LONG).show();
                    }
                }
            }

            // Network failures are ignored, so the screen keeps its layout defaults and userInfo
            // stays null.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * A viewer who is not logged in gets LoginActivity, and this activity finishes, so neither
     * request runs and Back does not return here. A logged-in viewer has both requests fired at
     * once without one waiting for the other.
     */
    private void checkLoginAndLoad() {
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(OtherUserDetailActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            loadUserInfo();
            loadRatings();
        }
    }

    /**
     * Fills the header and detail bars from info, then the history rows from historyInfoEntity.
     * Either argument may be null, and that part is then skipped.
     */
    private void showUserInfo(final UserinfoEntity info, HistoryInfoEntity historyInfoEntity){
        if(info!=null){
            // Loads the avatar from a URL built from userId with both the disk and memory caches
            // skipped, so each showing fetches it again. The image is sized to an 85dp square,
            // center-cropped and drawn in a circle, with the touxiang drawable shown until it
            // arrives.
            Glide.with(getApplicationContext()).load(User.headerUrlById(userId))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .override(ViewUtils.dp2px(85f),ViewUtils.dp2px(85f))
                    .centerCrop()
                    .placeholder(R.drawable.touxiang).transform(new GlideCircleTransform(this))
                    .into(binding.userInfoHead.headAvatar);
            binding.userInfoHead.headUname.setText(info.getName());
            // The certified badge is shown only when the certstatus text matches exactly.
            if(info.getCertstatus().equals("已认证")){
                binding.userInfoHead.headAuthinfo.setVisibility(View.VISIBLE);
            }
            else{
                binding.userInfoHead.headAuthinfo.setVisibility(View.GONE);
            }

            final String mobile = info.getMobile();
            binding.userInfoHead.headUphone.setText(mobile);
            // The literal is the receiver here, so the test is true when mobile equals it or is a
            // substring of it. In that case the call icon, looked up on the whole activity, is
            // hidden and the text turns red.
            if("会员到期".contains(mobile)){
                findViewById(R.id.head_call_icon).setVisibility(View.GONE);
                binding.userInfoHead.headUphone.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            }
            // The same test chooses the action at tap time: openChargeDialog when it holds,
            // otherwise callDialog with the number.
            binding.userInfoHead.headUphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if("会员到期".contains(mobile)){
                       openChargeDialog(OtherUserDetailActivity.this);
                   }else{
                       callDialog(info.getMobile());
                   }
                }
            });

            // A gs equal to 个人 after lowercasing hides the company and remark bars. A null or any
            // other gs shows them, filled from qymc and qyjj.
            if(info.getGs()!=null&&info.getGs().toLowerCase().equals("个人")){
                binding.ucompany.setVisibility(View.GONE);
                binding.remarkBar.setVisibility(View.GONE);
            }
            else{
                binding.ucompany.setVisibility(View.VISIBLE);
                binding.ucompany.setTextValue(info.getQymc());
                binding.remarkBar.setVisibility(View.VISIBLE);
                binding.remarkBar.setTextValue(info.getQyjj());
            }
            // Prefixed with an empty string so the value is converted to text whatever its type.
            binding.friendCount.setTextValue(""+info.getFriendCount());
            binding.registerTime.setTextValue(info.getRegDate());

            binding.ulevel.setTextValue(info.getLx());
            binding.ugrade.setTextValue(info.getFlag());
        }

        // Each of the four counts shows its row only when above zero, with the label, the count
        // digits and Color.RED passed to CommonUtils.getUnderLineSpannableString. Example: goods 3
        // with the other three at 0 shows only tvHy, labelled with 3 条, and keeps historyLayout
        // visible. All four at 0 hide historyLayout entirely.
        if(historyInfoEntity!=null) {
            Boolean hasHistory = false;

            if(historyInfoEntity.getGoodsCount()>0){
                String historyGoodCount = "货源信息："+historyInfoEntity.getGoodsCount()+" 条";
                SpannableString historyGoodCountSpan = CommonUtils.getUnderLineSpannableString(historyGoodCount,""+historyInfoEntity.getGoodsCount(), Color.RED);
                binding.tvHy.setText(historyGoodCountSpan);
                binding.tvHy.setVisibility(View.VISIBLE);
                hasHistory =  true;
            }else{
                binding.tvHy.setVisibility(View.GONE);
            }

            if(historyInfoEntity.getKcCount()>0){
                String boatHistoryCount = "船源信息："+historyInfoEntity.getKcCount()+" 条";
                SpannableString boatHistoryCountSpan = CommonUtils.getUnderLineSpannableString(boatHistoryCount,""+historyInfoEntity.getKcCount(), Color.RED);
                binding.tvCy.setText(boatHistoryCountSpan);
                binding.tvCy.setVisibility(View.VISIBLE);
                hasHistory =  true;
            }else{
                binding.tvCy.setVisibility(View.GONE);
            }

            if(historyInfoEntity.getCzdaCount()>0){
                String businessCount = "船舶交易："+historyInfoEntity.getCzdaCount()+" 条";
                SpannableString businessCountSpan = CommonUtils.getUnderLineSpannableString(businessCount,""+historyInfoEntity.getCzdaCount(), Color.RED);
                binding.tvCbjy.setText(businessCountSpan);
                binding.tvCbjy.setVisibility(View.VISIBLE);
                hasHistory =  true;
            }else{
                binding.tvCbjy.setVisibility(View.GONE);
            }

            if(historyInfoEntity.getSmCount()>0){
                String tradeCount = "砂石交易信息："+historyInfoEntity.getSmCount()+" 条";
                SpannableString tradeCountSpan = CommonUtils.getUnderLineSpannableString(tradeCount,""+historyInfoEntity.getSmCount(), Color.RED);
                binding.tvSmxx.setText(tradeCountSpan);
                binding.tvSmxx.setVisibility(View.VISIBLE);
                hasHistory =  true;
            }else{
                binding.tvSmxx.setVisibility(View.GONE);
            }

            // hasHistory is true as soon as any one of the four rows has been made visible.
            binding.historyLayout.setVisibility(hasHistory?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Fetches rating tallies for userId. When message is ok and count is above zero, each list
     * entry whose pjname is one of the two recognised names writes its sl value into the goods or
     * bads header view. Other names are skipped, and a name missing from the list leaves its view
     * unchanged. Any exception, including a missing key, shows the parse-failure toast.
     */
    private void loadRatings() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        HttpUtils.POSTContext(OtherUserDetailActivity.this, map, ApiEndpoints.evaluateCountUrl, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("message").equals("ok")) {
                            int count = jsonObject.getInt("count");
                            if (count > 0) {
                                JSONArray list = jsonObject.getJSONArray("list");
                                if (list.length() > 0) {
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject o = list.getJSONObject(i);
                                        if ("良好".equals(o.getString("pjname"))) {
                                            binding.userInfoHead.goods.setText(o.getString("sl"));
                                        } else if ("较差".equals(o.getString("pjname"))) {
                                            binding.userInfoHead.bads.setText(o.getString("sl"));
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(OtherUserDetailActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Errors are ignored, and both tallies keep whatever they showed before.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * userId is read before initView and checkLoginAndLoad so both see it. Loading runs once per
     * creation, not on each return to the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OtheruserDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userId = getIntent().getStringExtra("userid");
        initView();
        checkLoginAndLoad();
    }
}
