/*
 * Builds the "me" tab of the home screen: a profile header, five shortcut tiles, a list of menu
 * rows built from a string resource plus a logout button, and membership details fetched from the
 * server. onCreateView inflates the layout and creates the User helper before initView wires the
 * listeners and calls buildMenu. onStart sends a logged-out user to LoginActivity. Otherwise it
 * consumes the pending sub-index held by HomeActivity to open one screen and then loads member
 * info, and it always reloads the avatar. onResume refreshes the name and reloads member info only
 * when the shared ApiEndpoints.memberInfoNeedsReload flag is set. levelVip, filled from the
 * member-info reply, is handed to the two payment screens.
 */
package com.example.cchuangjiang.home.menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.Push.PushManager;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.Base64Codec;
import com.example.cchuangjiang.basic.AppBaseFragment;
import com.example.cchuangjiang.basic.WebViewActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.home.boat.BoatManageActivity;
import com.example.cchuangjiang.home.business.BoatBusinessManageActivity;
import com.example.cchuangjiang.home.good.GoodManageActivity;
import com.example.cchuangjiang.home.record.BoatRecordManageActivity;
import com.example.cchuangjiang.home.trade.TradeManageActivity;
import com.example.cchuangjiang.me.IDAuth.IDAuthActivity;
import com.example.cchuangjiang.me.boatFriend.BoatFriendsActivity;
import com.example.cchuangjiang.me.commit.CommitManageActivity;
import com.example.cchuangjiang.me.history.HistoryActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.me.meInfo.AboutUsActivity;
import com.example.cchuangjiang.me.meInfo.MeActivity;
import com.example.cchuangjiang.me.order.OrderListActivity;
import com.example.cchuangjiang.me.pay.PayOnlineActivity;
import com.example.cchuangjiang.me.pay.PayOpenVipActivity;
import com.example.cchuangjiang.me.setting.SettingActivity;
import com.example.cchuangjiang.utils.DateUtils;
import com.example.cchuangjiang.utils.GlideCircleTransform;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的菜单
 */
public class MeMenuFragment extends AppBaseFragment {
    private View rootView;
    private HeadView headView;
    private ImageView headerImage;
    private TextView usernameText, levelText, limitText,
                     rechargeText, openVipText, authText;
    private RelativeLayout topHeadLayout;

    private LinearLayout menuList;
    /**
     * Icons are indexed in step with R.array.me_menu_items in buildMenu, so position i of both
     * arrays forms one row. The switch cases 0 to 5 in MenuItemClickListener assume the same
     * order, so all three must change together. The string array must not have more entries than
     * this array, or buildMenu throws ArrayIndexOutOfBoundsException.
     */
    private final int[] menuIcons = {
            R.drawable.new_me_boat_icon,
            R.drawable.new_me_commit,
            R.drawable.new_me_history,
            R.drawable.new_me_contract,
            R.drawable.new_me_setting,
            R.drawable.me_about_us_icon
    };
    /**
     * Membership level text from the last successful member-info reply. It stays empty until then,
     * and that empty value is what the payment screens receive if they are tapped before the reply
     * arrives.
     */
    private String levelVip = "";

    /**
     * Request code for the profile screen. onActivityResult matches it by the literal 39321, so
     * changing this value requires changing that case too.
     */
    private int menuRequestCode = 39321;
    /**
     * The shortcut tiles open screens directly without a login check, unlike the menu rows. Their
     * order differs from onStart's sub-index switch, where 4 opens trade and 5 opens the record
     * screen, while here lan4 is record and lan5 is trade.
     */
    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.lan1:
                    intent.setClass(getActivity(), GoodManageActivity.class);
                    startActivity(intent);
                    break;
                case R.id.lan2:
                    intent.setClass(getActivity(), BoatManageActivity.class);
                    startActivity(intent);
                    break;
                case R.id.lan3:
                    intent.setClass(getActivity(), BoatBusinessManageActivity.class);
                    startActivity(intent);
                    break;
                case R.id.lan4:
                    intent.setClass(getActivity(), BoatRecordManageActivity.class);
                    startActivity(intent);
                    break;
                case R.id.lan5:
                    intent.setClass(getActivity(), TradeManageActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * 界面初始化设置
     */
    private void initView() {
        headView = (HeadView) rootView.findViewById(R.id.head_view);
        // The header's left button returns the host to tab 0. The cast assumes this fragment is
        // always hosted by HomeActivity.
        headView.setOnLeftClickListener(new HeadView.OnLeftClickListener() {
            @Override
            public void onLeftClickListener(View v) {
                ((HomeActivity) getActivity()).setCurrentTab(0);
            }
        });

        headerImage = (ImageView) rootView.findViewById(R.id.user_header_img);
        usernameText = (TextView) rootView.findViewById(R.id.username);
        levelText = (TextView) rootView.findViewById(R.id.level);
        limitText = (TextView) rootView.findViewById(R.id.limit);

        rechargeText = (TextView)rootView.findViewById(R.id.online_recharge);
        openVipText = (TextView)rootView.findViewById(R.id.online_open);

        authText = (TextView)rootView.findViewById(R.id.auth_realname);

        topHeadLayout = (RelativeLayout) rootView.findViewById(R.id.top_head_layout);

        rootView.findViewById(R.id.lan1).setOnClickListener(menuClickListener);
        rootView.findViewById(R.id.lan2).setOnClickListener(menuClickListener);
        rootView.findViewById(R.id.lan3).setOnClickListener(menuClickListener);
        rootView.findViewById(R.id.lan4).setOnClickListener(menuClickListener);
        rootView.findViewById(R.id.lan5).setOnClickListener(menuClickListener);

        menuList = (LinearLayout) rootView.findViewById(R.id.menulist);

        topHeadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MeActivity.class);
                // This uses the fragment's own startActivityForResult so the result is delivered
                // to this fragment's onActivityResult, which reloads the avatar after the profile
                // screen returns OK.
                MeMenuFragment.this.startActivityForResult(intent, menuRequestCode);
            }
        });
        rechargeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), PayOnlineActivity.class);
                // Passes the level known at click time; it is not refreshed if the member-info
                // request is still pending.
                intent.putExtra("levelvip", levelVip);
                startActivity(intent);
            }
        });
        openVipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), PayOpenVipActivity.class);
                intent.putExtra("levelvip", levelVip);
                startActivity(intent);
            }
        });

        authText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), IDAuthActivity.class);
                startActivity(intent);
            }
        });

        // Must run after menuList is looked up above, because buildMenu adds its rows to it.
        buildMenu();
    }

    /**
     * Posts the token and an encoded account id to the basic-info endpoint, then updates the
     * level, expiry and certification labels from the reply. Without a user id it returns before
     * any request. onError is empty, so a network failure leaves the labels as they were.
     */
    private void loadMemberInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("token", user.userToken());
        String userId = user.userId();

        if (userId == null || userId.length() == 0) {
            return;
        }
        // aid is the user id plus 100, as decimal text, then Base64-encoded: id "5" becomes "105"
        // before encoding. A non-numeric id throws NumberFormatException here, outside the
        // callback's try block.
        param.put("aid",
                Base64Codec.encode((""+(100+Integer.parseInt(userId))).getBytes()));
        HttpUtils.POSTContext(getActivity(), param,
                ApiEndpoints.getBasicUrl, true, new HttpCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The expected reply has a top-level message "ok", then an object bcyhxx
                        // whose own message is also "ok", then a list whose first element carries
                        // flag, certstatus and enddate. A missing key throws JSONException, which
                        // the catch below turns into the free-member fallback text.
                        if (response != null) {
                            try {
                                String message, messageType;
                                JSONObject rootObj = new JSONObject(response);
                                message = rootObj.getString("message");
                                if ("ok".equals(message)) {
                                    JSONObject bcyhxx = rootObj.getJSONObject("bcyhxx");
                                    messageType = bcyhxx.getString("message");
                                    if ("ok".equals(messageType)){
                                        JSONArray listObj = bcyhxx.getJSONArray("list");
                                        if (listObj.length() > 0) {
                                            JSONObject obj = listObj.getJSONObject(0);
                                            // The level is kept both in the field, for the payment
                                            // screens, and in the User record through
                                            // update_level.
                                            levelVip = obj.getString("flag");
                                            user.update_level(levelVip);
                                            levelText.setText("会员级别：" + levelVip);
                                            String certstatus = obj.getString("certstatus");
                                            if ("已认证".equalsIgnoreCase(certstatus)) {
                                                authText.setText("已实名认证");
                                            } else {
                                                authText.setText("未实名认证");
                                            }
                                            // There are three branches. The free-member level gets
                                            // a red prompt to recharge. The permanent level gets a
                                            // thank-you line with no date. Any other level reads
                                            // enddate and shows only its date part through
                                            // DateUtils.
                                            if (levelVip.equals("免费会员")) {
                                                limitText.setText("请充值或联系客服开通高级会员");
                                                limitText.setTextColor(Color.RED);
                                            } else if(levelVip.equals("永久会员")) {
                                                limitText.setText("感谢您的支持与信任");
                                                limitText.setTextColor(Color.BLACK);
                                            } else {
                                                String endDate = obj.getString("enddate");
                                                limitText.setText("到期日期：" + DateUtils.spliteDateFromDateTime(endDate));
                                                limitText.setTextColor(Color.BLACK);
                                            }
                                        } else {
                                            // An empty list leaves the level blank, while the
                                            // other failure paths show the free-member level.
                                            levelText.setText("会员级别：");
                                            limitText.setText("获取会员信息失败");
                                        }
                                    }
                                    else {
                                        levelText.setText("会员级别：免费会员");
                                        limitText.setText("获取会员信息失败");
                                    }
                                }
                                else {
                                    levelText.setText("会员级别：免费会员");
                                    limitText.setText("获取会员信息失败");
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                                levelText.setText("会员级别：免费会员");
                                limitText.setText("获取会员信息失败");
                            }
                        } else {
                            levelText.setText("会员级别：免费会员");
                            limitText.setText("获取会员信息失败");
                        }

                    }
                });
    }

    /**
     * 构建菜单条目
     */
    private void buildMenu() {
        // Clears earlier rows, including the logout button, so a repeated call does not duplicate
        // them. The button is added again at the end.
        if (menuList.getChildCount() > 0)
            menuList.removeAllViews();
        String[] listItems = getResources().getStringArray(R.array.me_menu_items);
        for (int i = 0; i < listItems.length; i++) {
            // Inflated with attachToRoot false so it takes menuList's layout params but is added
            // only once, by addView below.
            View sub = LayoutInflater.from(getActivity()).inflate(R.layout.me_menu_item, menuList, false);
            ImageView icon = (ImageView) sub.findViewById(R.id.menu_icon);
            TextView label = (TextView) sub.findViewById(R.id.menu_label);
            icon.setImageResource(menuIcons[i]);
            label.setText(listItems[i]);
            sub.setOnClickListener(new MenuItemClickListener(i));
            menuList.addView(sub);
            // Each row is followed by a 2-pixel divider. Every divider except the last is inset
            // 40dp from the left: with six items, five are inset and the final one spans the full
            // width.
            View line = new View(getActivity());
            LinearLayout.LayoutParams lineparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
            if (i != listItems.length - 1) {
                lineparam.setMargins(ViewUtils.dp2px(40), 0, 0, 0);
            }
            menuList.addView(line, lineparam);
            line.setBackgroundResource(R.color.bg_grag_color);
        }
        // 构建退出登录按钮
        Button outBtn = new Button(getActivity());
        outBtn.setTextColor(getResources().getColor(android.R.color.white));
        outBtn.setText("退出登录");
        outBtn.setTextSize(14);
        // The logout button is 40dp tall with 10dp margins on every side, below the last divider.
        LinearLayout.LayoutParams outparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(40));
        outparam.setMargins(ViewUtils.dp2px(10), ViewUtils.dp2px(10), ViewUtils.dp2px(10), ViewUtils.dp2px(10));
        menuList.addView(outBtn, outparam);
        outBtn.setBackgroundResource(R.drawable.selector_button_corner_blue);
        outBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls logoutWithoutPwd on the user helper, cancels push notifications and
                // switches HomeActivity back to tab 0. The menu itself is not rebuilt.
                user.logoutWithoutPwd();
                PushManager.cancelNotification();
                ((HomeActivity) getActivity()).setCurrentTab(0);
            }
        });
    }

    /**
     * There is one instance per row, holding the row index given in buildMenu, which selects the
     * target screen.
     */
    class MenuItemClickListener implements View.OnClickListener {
        // 点击哪个条目，就是哪个下标
        private int position;

        public MenuItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // Every row requires login; when logged out, any row opens LoginActivity instead of
            // its own screen.
            if(!user.isLogin()) {
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                return ;
            }
            switch (position) {
                case 0:
                    intent.setClass(getActivity(), BoatFriendsActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    intent.setClass(getActivity(), CommitManageActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    intent.setClass(getActivity(), HistoryActivity.class);
                    startActivity(intent);
                    break;
                case 3:
                    // The contract list opens in WebViewActivity. The URL carries the user token
                    // and the current time in milliseconds as timeStamp, so each open builds a
                    // different URL.
                    long timestamp = System.currentTimeMillis();
                    String url = ApiEndpoints.contractListUrl + "?token=" + user.userToken() + "&timeStamp=" + timestamp;
                    intent.setClass(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "电子合同");
                    startActivity(intent);
                    break;
                case 4:
                    intent.setClass(getActivity(), SettingActivity.class);
                    startActivity(intent);
                    break;
                case 5:
                    intent.setClass(getActivity(), AboutUsActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled; a cancelled profile screen leaves the avatar unchanged and
        // skips the super call.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 39321: {
                // Reloads the avatar while bypassing both the disk and memory caches, so a picture
                // changed at the same URL still shows. It is sized to 85dp square, center-cropped,
                // circle-transformed, with a placeholder while loading.
                Glide.with(getActivity().getApplicationContext())
                        .load(user.headerUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(ViewUtils.dp2px(85), ViewUtils.dp2px(85))
                        .centerCrop().placeholder(R.drawable.touxiang).transform(new GlideCircleTransform(getActivity()))
                        .into(headerImage);
            }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tab_me_menu_fragment, container, false);

        // app and user must be set before initView, because the listeners, buildMenu and every
        // lifecycle method read user.
        app = (CHTApplication) getActivity().getApplicationContext();
        user = new User(app);

        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Clears the image and background so this view drops its drawable references before
        // destruction. System.gc only requests a collection.
        if (headerImage != null) {
            headerImage.setImageResource(0);
            headerImage.setBackgroundResource(0);
        }
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity)getActivity()).showMsgBadgeCount();
        usernameText.setText("会员姓名：" + user.userName());
        // The flag is static and shared through ApiEndpoints. It is cleared before loading, so
        // later resumes do not refetch until something sets it again. onStart also loads member
        // info when logged in, so with the flag set both requests run.
        if (ApiEndpoints.memberInfoNeedsReload) {
            ApiEndpoints.memberInfoNeedsReload = false;
            loadMemberInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            // Reads the pending sub-index and resets it to 0 before dispatching, so a target
            // screen opens only once. Zero or a negative value opens nothing. 1 to 5 open the
            // management screens, 6 and 7 the payment screens (without the levelvip extra), and 8
            // the order list with OrderListItemIndex 1.
            int index = ((HomeActivity)getActivity()).getSubindex();
            ((HomeActivity)getActivity()).setSubindex(0);
            if (index > 0) {
                Intent intent = new Intent();
                switch (index) {
                    case 1:
                        intent.setClass(getActivity(), GoodManageActivity.class);
                        startActivity(intent);
                    break;
                    case 2:
                        intent.setClass(getActivity(), BoatManageActivity.class);
                        startActivity(intent);
                    break;
                    case 3:
                        intent.setClass(getActivity(), BoatBusinessManageActivity.class);
                        startActivity(intent);
                    break;
                    case 4:
                        intent.setClass(getActivity(), TradeManageActivity.class);
                        startActivity(intent);
                    break;
                    case 5:
                        intent.setClass(getActivity(), BoatRecordManageActivity.class);
                        startActivity(intent);
                    break;
                    case 6:
                        intent.setClass(getActivity(), PayOnlineActivity.class);
                        startActivity(intent);
                    break;
                    case 7:
                        intent.setClass(getActivity(), PayOpenVipActivity.class);
                        startActivity(intent);
                    break;
                    case 8:
                        intent.setClass(getActivity(), OrderListActivity.class);
                        intent.putExtra("OrderListItemIndex", 1);
                        startActivity(intent);
                    break;
                    default:
                    break;
                }
            }
            // Member info is fetched on every start while logged in, whether or not a sub-screen
            // was opened.
            loadMemberInfo();
        }
        // The avatar load runs even when the user is logged out, using whatever headerUrl returns.
        Glide.with(getActivity().getApplicationContext())
                .load(user.headerUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(ViewUtils.dp2px(85), ViewUtils.dp2px(85))
                .centerCrop().placeholder(R.drawable.touxiang).transform(new GlideCircleTransform(getActivity()))
                .into(headerImage);
    }

    @Override
    public void onStop() {
        // Only delegates to the superclass; there is nothing to release here.
        super.onStop();
    }
}
