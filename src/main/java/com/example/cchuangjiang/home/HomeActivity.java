package com.example.cchuangjiang.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.Manager.EnvironmentChecker;
import com.example.cchuangjiang.a3thParty.Manager.GpsManager;
import com.example.cchuangjiang.a3thParty.Push.PushManager;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.bean.FriendCircleBean;
import com.example.cchuangjiang.binding.HomeActivityBinding;
import com.example.cchuangjiang.binding.HomeTabItemBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.menu.ChatHomeFragment;
import com.example.cchuangjiang.home.menu.HomeFragment;
import com.example.cchuangjiang.home.menu.MatchCenterFragment;
import com.example.cchuangjiang.home.menu.MeMenuFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 首页：底部标签 首页、好友、匹配、我的
 */
public class HomeActivity extends AppBaseFragmentActivity {
    // 登录状态变化后，好友页重新加载
    public static boolean friendsNeedReload = false;
    // 登录状态变化后，匹配中心重新加载
    public static boolean matchesNeedReload = false;
    /**
     * Set in onResume whenever the login token has changed. Nothing in this class resets it.
     */
    public boolean loggedIn = false;
    // 要显示的标签，回到首页时切换
    public int currentTab = 0;
    // 进入“我的”后要打开的页面
    private int subindex = 0;

    private HomeActivityBinding binding;
    /**
     * Filled in onCreate in tab order. Index 1 is the friends tab, whose badge showMsgBadgeCount
     * sets.
     */
    private HomeTabItemBinding[] tabItems = new HomeTabItemBinding[4];
    private String loginToken;

    private final String[] tabNames = {"首页", "好友", "匹配", "我的"};
    private final int[] tabIcons = {R.drawable.home_tab_home, R.drawable.home_tab_friend,
            R.drawable.home_tab_match, R.drawable.home_tab_me};
    private final Class<?>[] tabFragments = {HomeFragment.class, ChatHomeFragment.class,
            MatchCenterFragment.class, MeMenuFragment.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The tab is applied only in onResume, after the tabs below exist.
        currentTab = getIntent().getIntExtra("tabIndex", 0);

        binding.tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (int i = 0; i < tabFragments.length; i++) {
            HomeTabItemBinding item = HomeTabItemBinding.inflate(getLayoutInflater());
            item.imageView.setImageResource(tabIcons[i]);
            item.tabName.setText(tabNames[i]);
            item.badgerCount.setVisibility(View.GONE);
            tabItems[i] = item;
            // The name, icon and fragment arrays must share length and order. The tab name also
            // serves as the tab tag.
            binding.tabHost.addTab(binding.tabHost.newTabSpec(tabNames[i]).setIndicator(item.getRoot()), tabFragments[i], null);
        }
        binding.tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Tracks user taps so the next onResume reselects the tab last shown rather than
                // the one from the intent.
                currentTab = binding.tabHost.getCurrentTab();
            }
        });
        // 运行环境提示、位置提醒与通知权限
        EnvironmentChecker.instance().checkNativeRunEnvi(this);
        GpsManager.gpsPermissions(this);
        PushManager.OpenNotificationSetting(this, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. The chosen tab takes effect in
        // the following onResume.
        setIntent(intent);
        currentTab = intent.getIntExtra("tabIndex", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 登录或退出后，各标签页重新加载数据
        String token = user.isLogin() ? user.userToken() : "";
        // loginToken is null only before the first onResume, so the first resume never flags a
        // reload. After that a login, logout or account switch does, with logged out recorded as
        // "".
        if (loginToken != null && !loginToken.equals(token)) {
            friendsNeedReload = true;
            matchesNeedReload = true;
            loggedIn = true;
        }
        loginToken = token;
        setCurrentTab(currentTab);
    }

    public void setCurrentTab(int index) {
        currentTab = index;
        binding.tabHost.setCurrentTab(index);
    }

    public int getSubindex() {
        return subindex;
    }

    public void setSubindex(int subindex) {
        this.subindex = subindex;
    }

    /**
     * 好友标签上显示未读消息数
     */
    public void showMsgBadgeCount() {
        if (!user.isLogin()) {
            tabItems[1].badgerCount.setVisibility(View.GONE);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("pageno", "1");
        // Only the first page of 40 conversations is summed. Unread messages beyond it are not
        // counted.
        params.put("pagecount", "40");
        HttpUtils.POSTContext(this, params, ApiEndpoints.E1, false, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Stays 0 when the reply is not "ok" or fails to parse, which hides the badge. A
                // network error leaves the badge as it was.
                int count = 0;
                try {
                    JSONObject json = JSON.parseObject(response);
                    if ("ok".equals(json.getString("message"))) {
                        List<FriendCircleBean> list = JSON.parseArray(json.getJSONArray("list").toJSONString(), FriendCircleBean.class);
                        for (FriendCircleBean bean : list) {
                            count += bean.getUncount();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tabItems[1].badgerCount.setText(String.valueOf(count));
                tabItems[1].badgerCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
