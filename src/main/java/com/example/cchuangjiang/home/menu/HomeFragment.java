/*
 * Builds the home tab: a scrolling ad banner, a greeting line, a member-status label and a
 * four-column grid of menu shortcuts that open list screens, web pages or the login screen. The
 * view is inflated once in onCreateView, which also starts a version check, registers for EventBus
 * events and fills the banner from AdvertManager's cached ads; later calls hand back the same
 * view. onResume refreshes both labels from the stored User and, for a logged-in user, fetches
 * membership details whose reply may replace the greeting. Banner scrolling is paused in onPause
 * and onStop and resumed in onResume, and while no banner exists, onResume retries loading ads
 * after three seconds.
 */
package com.example.cchuangjiang.home.menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.UpdateDialogHelper;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.Advert.BannerAdBean;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.flcobanner.widget.Banner.base.BaseBanner;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.Base64Codec;
import com.example.cchuangjiang.a3thParty.banner.anim.select.BannerAnimation;
import com.example.cchuangjiang.basic.AppBaseFragment;
import com.example.cchuangjiang.basic.WebViewActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.home.banner.SimpleImageBanner;
import com.example.cchuangjiang.home.bannerbean.BannerItem;
import com.example.cchuangjiang.home.boat.BoatListActivity;
import com.example.cchuangjiang.home.business.BoatBusinessListActivity;
import com.example.cchuangjiang.home.good.GoodListActivity;
import com.example.cchuangjiang.home.harbor.HarborHomeActivity;
import com.example.cchuangjiang.home.news.NewsHomeActivity;
import com.example.cchuangjiang.home.record.BoatRecordListActivity;
import com.example.cchuangjiang.home.trade.TradeListActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.DateUtils;
import com.example.cchuangjiang.utils.StringUtils;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends AppBaseFragment {

    /**
     * Created only when the version check reports a vernum above 60, and null until then.
     */
    private UpdateDialogHelper updateDialog;
    private View rootView;
    /**
     * Bound to R.id.location; holds the login prompt or the greeting, which the membership reply
     * may replace with expiry text.
     */
    private TextView greetingText;
    private TextView memberText;
    /**
     * Stays null until showBanner runs, which is why the lifecycle methods check it before pausing
     * or resuming scrolling.
     */
    private SimpleImageBanner banner;
    /**
     * List order sets the grid order, and each item's drawableId also decides what onMenuClick
     * opens for it.
     */
    LinkedList<BannerItem> menuItems;
    private HomeMenuAdapter menuAdapter;
    private RecyclerView menuList;

    /**
     * The setup inside the null check runs once per fragment instance, so the single EventBus
     * registration matches the unregister in onDestroy. A cached view is detached from its
     * previous parent before it is returned, because Android will not add a view that still has a
     * parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tab_home_fragment, container, false);
            this.app = (CHTApplication) getActivity().getApplicationContext();
            // User must exist before checkVersion runs, since the version request reads its token.
            user = new User(this.app);
            checkVersion();
            AppActivityManager.addActivity(getActivity());
            // 广告
            loadAds();
            initView();
            EventBus.getDefault().register(this);
        }

        ViewGroup parent = (ViewGroup)rootView.getParent();
        if(parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Reports a banner click for the given ad id together with the current user's token.
     */
    private void openAd(final String id) {
        AdvertManager.getInstance().requestOnclickAd(getActivity(), id, this.user.userToken());
    }

    @Override
    public void onDestroy(){
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reacts only to the adertManager_update tag and only when the ad cache is non-empty, so an
     * empty cache at this point does not make loadAds ask the server again.
     */
    @Subscribe
    public void onEventMainThread(String eventTag) {
        if (eventTag != null && eventTag.equals("adertManager_update") && AdvertManager.getInstance().appAds.size() > 0) {
            // update
            loadAds();
        }
    }

    /**
     * Posts the token to the version endpoint. Network errors are ignored and parse failures are
     * only printed, so the home screen works whether or not this check succeeds.
     */
    private void checkVersion(){
        final Activity activity = getActivity();
        Map<String, String> map = new HashMap<>();
        map.put("token", this.user.userToken());
        HttpUtils.POSTContext(activity, map, ApiEndpoints.versionUrl, false,
                new HttpCallback(){
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // none process
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(response != null) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                if("ok".equalsIgnoreCase(obj.getString("message"))){
                                    JSONObject vers = obj.getJSONObject("verinfo");
                                    int vn = Integer.parseInt(vers.getString("vernum"));
                                    // The update dialog appears only when vernum is above 60: for
                                    // example, 61 shows it and 60 does not.
                                    if(vn > 60){
                                        String url = vers.getString("uppath");
                                        updateDialog = new UpdateDialogHelper(activity, url);
                                        // The dialog is shown through runOnUiThread, so it appears
                                        // on the UI thread whichever thread delivers the response.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                updateDialog.showNoticeDialog();
                                            }
                                        });
                                    }

                                    // the show flag is read but its value is not used
                                    "1".equalsIgnoreCase(obj.getJSONObject("showinfo").getString("isShow"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * With a missing or empty cache this asks AdvertManager to fetch ads and returns without
     * touching the banner. The banner is built on a later call, such as the update event or the
     * delayed retry in onResume, once ads are cached.
     */
    private void loadAds() {
        List<BannerAdBean> ads = AdvertManager.getInstance().appAds;
        if (ads == null || ads.size() <= 0) {
            // 去服务器重新请求
            AdvertManager.getInstance().requestAdvertContent(getActivity());
            return;
        }
        // These are parallel lists: index i in each holds the id, image, title and link of ad i,
        // and the banner click handler relies on that alignment.
        List<String> adIds = new ArrayList<>();
        List<String> adsImageList = new ArrayList<>();
        List<String> nsTitleList = new ArrayList<>();
        List<String> linkAdImageList = new ArrayList<>();
        for( int i=0 ;i<ads.size(); i++) {
            BannerAdBean bean = ads.get(i);
            adIds.add(bean.getAT_ID());
            adsImageList.add(bean.getAT_Image());
            nsTitleList.add(bean.getAT_Title());
            linkAdImageList.add(bean.getAT_LinkImage());
        }
        showBanner(adsImageList, nsTitleList, linkAdImageList, adIds);
    }

    /**
     * Fetches membership data for a logged-in user and may overwrite the greeting that onResume
     * set. With no stored user id, it returns before sending any request.
     */
    private void loadMemberInfo(){
        Map<String, String> map = new HashMap<>();
        map.put("token", this.user.userToken());
        String uid = this.user.userId();
        if(uid != null && uid.length() != 0) {
            // encoded user id, offset by 100
            uid = Base64Codec.encode(("" + (Integer.parseInt(uid) + 100)).getBytes());
            map.put("aid", uid);
        }else{
            return;
        }

        HttpUtils.POSTContext(getActivity(), map, ApiEndpoints.getBasicUrl, true,
                new HttpCallback(){
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // none process
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // 获取成功
                        if (response != null) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                // Both the outer message and the bcyhxx block must say ok, and
                                // only the first entry of the list is read.
                                if ("ok".equals(obj.getString("message"))) {
                                    JSONObject date = obj.getJSONObject("bcyhxx");
                                    if("ok".equals(date.getString("message"))){
                                        JSONArray infos = date.getJSONArray("list");
                                        if (infos.length() > 0) {
                                            JSONObject detailJson = infos.getJSONObject(0);
                                            String levelName = "";
                                            String level = detailJson.getString("flag");
                                            // The free-member flag gets the upgrade message at
                                            // once; any other flag is judged by its end date.
                                            if (level.equals("免费会员")) {
                                                levelName = user.userName() + "您好，会员到期请升级！";
                                            } else {
                                                String endDate = detailJson.getString("enddate");
                                                // Keeps only the first ten characters, so a value
                                                // that carries a time part still fits the yyyy-MM-dd
                                                // pattern.
                                                if (endDate.length() > 10) {
                                                    endDate = endDate.substring(0, 10);
                                                }
                                                Date lvl = DateUtils.getDateFromString(endDate, "yyyy-MM-dd");
                                                if (lvl != null) {
                                                    // A negative day count gives the expired message and
                                                    // 0 to 29 gives the days-left message. At 30 or
                                                    // more, levelName stays empty, so for example 45
                                                    // days keeps the greeting from onResume. An
                                                    // unparsable date gives the posting prompt instead.
                                                    Integer left = DateUtils.daysOfTwoDate(new Date(), lvl);
                                                    if (left < 0) {
                                                        levelName = user.userName() + "您好，会员到期请升级！";
                                                    } else if (left < 30) {
                                                        levelName = user.userName() + "您好，高级会员还有" + left + "天到期!";
                                                    }
                                                } else {
                                                    levelName = user.userName() + "您好，有信息要发布吗！";
                                                }
                                            }
                                            // Empty text means no change, which leaves the earlier
                                            // greeting in place.
                                            if (levelName.length() > 0) {
                                                greetingText.setText(levelName);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Finds the banner view, sets its transition animation, feeds it the images and titles, and
     * starts auto scrolling. The click handler indexes the other lists by the clicked position,
     * and those lists line up with it because all of them were filled from the same ad list.
     */
    private void showBanner(List<String> adsImageList, final List<String> nsTitleList,
                            final List<String> linkAdImageList, final List<String> adIds) {

        this.banner = ViewUtils.find(rootView, R.id.sib_simple_usage);
        this.banner.setSelectAnimClass(BannerAnimation.class);
        this.banner.setSource(AdvertManager.getList(adsImageList, nsTitleList)).startScroll();

        this.banner.setOnItemClickL(new BaseBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The link check and the id check are independent, so one click can both open the
                // link in WebViewActivity and report the ad. An ad with an id but no link is only
                // reported.
                if (linkAdImageList != null && linkAdImageList.get(position) != null
                        && !linkAdImageList.get(position).isEmpty()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", linkAdImageList.get(position));
                    // Uses an empty title when the title list has no entry at this position.
                    intent.putExtra("title", (nsTitleList != null && nsTitleList.size() > position ? nsTitleList.get(position) :""));
                    startActivity(intent);
                }
                if (adIds != null && adIds.get(position) != null && !adIds.get(position).isEmpty()) {
                    openAd(adIds.get(position));
                }
            }
        });
    }

    /**
     * Must run after rootView is inflated. The clickListener field is already assigned at
     * construction, so both labels share it here.
     */
    public void initView() {
        this.greetingText = rootView.findViewById(R.id.location);
        this.greetingText.setOnClickListener(clickListener);

        this.memberText = rootView.findViewById(R.id.usercenter);
        this.memberText.setOnClickListener(clickListener);

        // menu list

        this.menuItems = new LinkedList();
        // Nine items in a four-column grid lay out as rows of 4, 4 and 1.
        menuItems.add(new BannerItem(R.drawable.new_home_origin_icon, "货源"));
        menuItems.add(new BannerItem(R.drawable.new_home_boat_icon, "船源"));
        menuItems.add(new BannerItem(R.drawable.new_home_boat_location, "港口船舶"));
        menuItems.add(new BannerItem(R.drawable.new_home_boat_record, "船舶档案"));
        menuItems.add(new BannerItem(R.drawable.new_home_business_icon, "船舶交易"));
        menuItems.add(new BannerItem(R.drawable.new_home_trade_icon, "砂石交易"));
        menuItems.add(new BannerItem(R.drawable.new_home_company, "企业名录"));
        menuItems.add(new BannerItem(R.drawable.new_home_news, "海事服务"));
        menuItems.add(new BannerItem(R.drawable.new_home_more, "更多内容"));

        this.menuAdapter = new HomeMenuAdapter(menuItems);
        this.menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<BannerItem> entities = (List<BannerItem>) adapter.getData();
                // Positions outside the adapter's data are ignored rather than used as an index.
                if (position < 0 || position >= entities.size()) {
                    return;
                }
                BannerItem entity = entities.get(position);
                onMenuClick(entity);
            }
        });

        this.menuList = rootView.findViewById(R.id.home_container);
        this.menuList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        this.menuList.setAdapter(menuAdapter);
    }

    /**
     * Routes by the item's drawableId, so swapping an icon resource also changes what the item
     * opens; an id with no matching case does nothing. Returns early when the fragment has no
     * activity.
     */
    public void onMenuClick(BannerItem homeEntity) {
        if (StringUtils.isEmpty(homeEntity)) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();

        switch (homeEntity.drawableId) {
            case R.drawable.new_home_origin_icon:
                intent.setClass(activity, GoodListActivity.class);
                startActivity(intent);
                break;
            case R.drawable.new_home_boat_icon:
                intent.setClass(activity, BoatListActivity.class);
                startActivity(intent);
                break;
            case R.drawable.new_home_business_icon:
                intent.setClass(activity, BoatBusinessListActivity.class);
                startActivity(intent);
                break;
            case R.drawable.new_home_trade_icon:
                intent.setClass(activity, TradeListActivity.class);
                startActivity(intent);
                break;
            case R.drawable.new_home_news:
                intent.setClass(getActivity(), NewsHomeActivity.class);
                startActivity(intent);

                break;
            case R.drawable.new_home_more:
                // Builds the page URL from the stored name, the token and a fresh millisecond
                // timestamp, then opens it in WebViewActivity with the item's name as the title.
                long timeStamp = System.currentTimeMillis();
                String url = ApiEndpoints.BASE + "/app/more.html"
                        + "?Uname=" + this.user.toString("name")
                        + "&mima=" + this.user.userToken()
                        + "&banben=60" + "&token=" + this.user.userToken() + "&timeStamp=" + timeStamp;
                intent.putExtra("url", url);
                intent.putExtra("title", homeEntity.name);
                intent.setClass(getActivity(), WebViewActivity.class);
                startActivity(intent);
                break;
            case R.drawable.new_home_invite:
                if (!this.user.isLogin()) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    timeStamp = System.currentTimeMillis();
                    url = ApiEndpoints.zpListUrl + "?token=" + this.user.userToken()
                            + "&timeStamp=" + timeStamp;
                    intent.setClass(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", homeEntity.name);
                    startActivity(intent);
                }
                break;
            case R.drawable.new_home_com:
                if (!this.user.isLogin()) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    timeStamp = System.currentTimeMillis();
                    url = ApiEndpoints.rlpjListUrl + "?token=" + this.user.userToken() + "&timeStamp=" + timeStamp;
                    intent.putExtra("url", url);
                    intent.putExtra("title", homeEntity.name);
                    intent.setClass(getActivity(), WebViewActivity.class);
                    startActivity(intent);
                }
                break;
            // Guarded items send a logged-out user to LoginActivity instead of the target page,
            // and the URL is built only after login is confirmed.
            case R.drawable.new_home_company:
                if (!this.user.isLogin()) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    timeStamp = System.currentTimeMillis();
                    url = ApiEndpoints.qymlListUrl + "?token=" + this.user.userToken() + "&timeStamp=" + timeStamp;
                    intent.setClass(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", homeEntity.name);
                    startActivity(intent);
                }
                break;
            case R.drawable.new_home_boat_record:
                intent.setClass(activity, BoatRecordListActivity.class);
                startActivity(intent);
                break;
            case R.drawable.new_home_boat_location:
                if (this.user.isLogin()){
                    intent.setClass(getActivity(), HarborHomeActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.drawable.come_on_oil: {
                intent.putExtra("url", ApiEndpoints.BASE + "/app/tj.html");
                intent.putExtra("title", homeEntity.name);
                intent.setClass(getActivity(), WebViewActivity.class);
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * The greeting and member labels share this listener. A logged-in user is switched to
     * HomeActivity tab 3 and anyone else goes to LoginActivity. The host is cast to HomeActivity,
     * so the fragment must be placed in that activity.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.location:
                case R.id.usercenter:
                    if (user.isLogin()) {
                        ((HomeActivity)getActivity()).setCurrentTab(3);
                    } else {
                        intent.setClass(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers the case where no ads have loaded yet and the banner was never
        // built.
        if(this.banner != null) {
            this.banner.pauseScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(this.banner != null) {
            this.banner.pauseScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(this.banner != null)
        {
            this.banner.goOnScroll();
        }else{
            // The no-argument Handler posts to the calling thread, the UI thread during onResume,
            // and retries loadAds once after 3000 ms. If the cache is still empty, that call only
            // asks for ads again.
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run(){
                    loadAds();
                }
            }, 3000);
        }


        // Refreshed on every resume: the login label when logged out, a red expiry notice for the
        // free-member level, and the member-centre label otherwise.
        if (!user.isLogin()) {
            this.memberText.setText("登录注册");
            this.memberText.setTextColor(Color.GRAY);
        }else{
            String level = user.userLevel();
            if (level != null && level.equalsIgnoreCase("免费会员")) {
                this.memberText.setText("会员到期");
                this.memberText.setTextColor(Color.RED);
            }else {
                this.memberText.setText("会员中心");
                this.memberText.setTextColor(Color.GRAY);
            }
        }
        ((HomeActivity)getActivity()).showMsgBadgeCount();

        if (((HomeActivity)getActivity()).loggedIn) {
            ((HomeActivity)getActivity()).loggedIn = false;
        }

        // Sets the default greeting before loadMemberInfo runs, whose asynchronous reply may
        // replace it.
        if (!this.user.isLogin()){
            greetingText.setText("请登录使用船货通！");
        } else{
            greetingText.setText(user.userName() + "您好，有信息要发布吗？");
            this.loadMemberInfo();
        }

    }
}
