package com.example.cchuangjiang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.AppTestCase;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.Advert.BannerAdBean;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.dialog.WechatShareDialog;
import com.example.cchuangjiang.basic.PermissionInfoActivity;
import com.example.cchuangjiang.basic.WebViewActivity;
import com.example.cchuangjiang.basic.WelcomeActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.news.NewsHomeActivity;
import com.example.cchuangjiang.home.news.NewsInfoActivity;
import com.example.cchuangjiang.home.bannerbean.BannerItem;
import com.example.cchuangjiang.home.good.GoodInfoActivity;
import com.example.cchuangjiang.home.menu.HomeFragment;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.me.meInfo.AboutUsActivity;
import com.example.cchuangjiang.me.pay.PayOnlineActivity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.BackendServer;

/**
 * 首页标签的内容与网页：问候与会员中心、横幅广告、版本更新、企业名录、更多内容、海事服务新闻、协议、关于我们、电子合同、举报电话
 */
public class HomeContentTest extends AppTestCase {

    @After
    public void clearAds() {
        AdvertManager.getInstance().appAds = new ArrayList<>();
        AdvertManager.getInstance().screenAds = new ArrayList<>();
    }

    // B1 问候语与会员中心
    @Test
    public void greetingShowsMemberStateAndOpensMeTab() throws Exception {
        LoginActivity login = signIn("hc");
        final String name = login.user.userName();
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final View root = homeFragment(home).getView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(root, R.id.location).contains("到期");
            }
        });
        // 新注册的会员是免费会员
        assertEquals(name + "您好，会员到期请升级！", text(root, R.id.location));

        root.findViewById(R.id.usercenter).performClick();
        idleFor(200);
        assertEquals(3, home.currentTab);
    }

    // B1 未登录时点问候语去登录
    @Test
    public void greetingAsksGuestToLogIn() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = homeFragment(home).getView();
        assertEquals("请登录使用船货通！", text(root, R.id.location));
        assertEquals("登录注册", text(root, R.id.usercenter));
        root.findViewById(R.id.location).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // B2 横幅广告：有广告时显示并打开网页
    @Test
    public void bannerAdOpensItsPage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = homeFragment(home).getView();
        // 广告服务答无广告，这里放一条广告，如同服务器返回
        BannerAdBean ad = new BannerAdBean();
        ad.setAT_ID("7");
        ad.setAT_Title("长江航运博览会");
        ad.setAT_Image(ApiEndpoints.BASE + "/upload/ad7.jpg");
        ad.setAT_LinkImage(ApiEndpoints.BASE + "/app/more.html?ad=7");
        List<BannerAdBean> ads = new ArrayList<>();
        ads.add(ad);
        AdvertManager.getInstance().appAds = ads;
        EventBus.getDefault().post("adertManager_update");
        idleFor(100);
        assertTrue(texts(root).contains("长江航运博览会"));

        ViewPager pager = findFirst((ViewGroup) root.findViewById(R.id.sib_simple_usage), ViewPager.class);
        pager.getChildAt(0).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("长江航运博览会", web.getStringExtra("title"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(ApiEndpoints.BASE + "/app/more.html?ad=7", loadedUrl(page));
    }

    // B2 广告服务无广告：横幅不显示，不反复请求
    @Test
    public void noAdvertsLeavesBannerEmptyWithoutRequestLoop() throws Exception {
        AdvertManager.getInstance().appAds = null;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = homeFragment(home).getView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AdvertManager.getInstance().appAds != null;
            }
        });
        assertTrue(AdvertManager.getInstance().appAds.isEmpty());
        // 空列表回来后不应再去请求：放一个记号，过一会儿仍是它
        List<BannerAdBean> mark = new ArrayList<>();
        AdvertManager.getInstance().appAds = mark;
        long end = System.currentTimeMillis() + 800;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertSame(mark, AdvertManager.getInstance().appAds);
        ViewPager pager = findFirst((ViewGroup) root.findViewById(R.id.sib_simple_usage), ViewPager.class);
        assertTrue(pager.getAdapter() == null || pager.getAdapter().getCount() == 0);
    }

    // B3 有新版本时提示更新，可复制下载地址
    @Test
    public void newVersionOffersDownloadAddress() throws Exception {
        JSONObject app = serverData().getJSONObject("app");
        Object vernum = app.get("vernum"), uppath = app.get("uppath");
        String apk = ApiEndpoints.BASE + "/app/chuanhuotong.apk";
        app.put("vernum", "61");
        app.put("uppath", apk);
        try {
            Robolectric.buildActivity(HomeActivity.class).setup();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return updateNotice() != null;
                }
            });
        } finally {
            app.put("vernum", vernum);
            app.put("uppath", uppath);
        }
        AlertDialog notice = updateNotice();
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更新提示", shadowOf(chooser).getTitle().toString());
        chooser.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idleFor(100);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(apk, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    // B3 当前版本不提示
    @Test
    public void currentVersionShowsNoUpdate() throws Exception {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleFor(100);
        String reply = get(ApiEndpoints.versionUrl);
        assertTrue(reply.contains("\"vernum\":\"60\""));
        idleFor(300);
        assertNull(updateNotice());
    }

    /** 已弹出的更新提示（首页还会弹位置提醒） */
    private static AlertDialog updateNotice() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && "检测到新版本，立即更新吗？".equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    // B4 企业名录（须登录）
    @Test
    public void companyDirectoryOpensForMembers() throws Exception {
        LoginActivity login = signIn("hq");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        clickMenu(home, "企业名录");
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        String url = loadedUrl(page);
        assertTrue(url.startsWith(ApiEndpoints.qymlListUrl + "?token=" + login.user.userToken()));
        assertEquals("企业名录", headTitle(page));
        assertTrue(get(url).contains("企业名录"));
    }

    // B4 未登录时企业名录先登录
    @Test
    public void companyDirectoryAsksGuestToLogIn() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        clickMenu(home, "企业名录");
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // B5 更多内容
    @Test
    public void moreContentPageLoadsFromBackend() throws Exception {
        LoginActivity login = signIn("hm");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        clickMenu(home, "更多内容");
        Intent web = shadowOf(home).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        String url = loadedUrl(page);
        assertTrue(url, url.startsWith(ApiEndpoints.BASE + "/app/more.html?Uname="));
        assertTrue(url.contains("&token=" + login.user.userToken()));
        assertEquals("更多内容", headTitle(page));
        assertTrue(get(url).contains("更多内容"));
    }

    // B6 海事服务：三类新闻列表与关键字搜索
    @Test
    public void newsListsSearchAndSwitchTabs() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        clickMenu(home, "海事服务");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsHomeActivity.class.getName(), next.getComponent().getClassName());
        final NewsHomeActivity news = Robolectric.buildActivity(NewsHomeActivity.class, next).setup().get();
        idleFor(500);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listText(news, 0).contains("长江干线船舶通航管理新规施行");
            }
        });
        assertTrue(listText(news, 0).contains("汛期内河船舶安全提示"));

        // 搜索
        View page = newsPage(news, 0).getView();
        ((SYEditText) page.findViewById(R.id.key_edit)).setTextValue("汛期");
        page.findViewById(R.id.iv_search).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !listText(news, 0).contains("长江干线") && listText(news, 0).contains("汛期内河船舶安全提示");
            }
        });

        // 法律法规
        news.findViewById(R.id.laws).performClick();
        idleFor(500);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listText(news, 2).contains("国内水路运输管理条例");
            }
        });
        assertEquals(2, ((ViewPager) news.findViewById(R.id.viewpager)).getCurrentItem());
    }

    // B6 搜索无结果时提示暂无数据
    @Test
    public void newsSearchWithoutMatchSaysNoData() throws Exception {
        final NewsHomeActivity news = Robolectric.buildActivity(NewsHomeActivity.class).setup().get();
        idleFor(500);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listText(news, 0).contains("长江干线");
            }
        });
        View page = newsPage(news, 0).getView();
        ((SYEditText) page.findViewById(R.id.key_edit)).setTextValue("没有这条新闻" + System.nanoTime());
        page.findViewById(R.id.iv_search).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "暂无数据".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(listText(news, 0).contains("长江干线"));
    }

    // B7 新闻详情与分享
    @Test
    public void newsItemShowsDetailAndShares() throws Exception {
        final NewsHomeActivity news = Robolectric.buildActivity(NewsHomeActivity.class).setup().get();
        news.findViewById(R.id.consulting).performClick();
        idleFor(500);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listText(news, 1).contains("砂石运价本周小幅上涨");
            }
        });
        ListView list = newsPage(news, 1).getView().findViewById(R.id.main_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("qiehuan", 0));

        final NewsInfoActivity info = Robolectric.buildActivity(NewsInfoActivity.class, next).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(info.getWindow().getDecorView(), R.id.new_title).length() > 0;
            }
        });
        View root = info.getWindow().getDecorView();
        assertEquals("水运资讯", headTitle(info));
        assertTrue(text(root, R.id.new_title).length() > 0);
        assertTrue(text(root, R.id.new_source).startsWith("来源："));
        assertTrue(text(root, R.id.new_click_num).startsWith("点击量："));
        String body = shadowOf((WebView) info.findViewById(R.id.new_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(body.contains("<p>"));

        info.findViewById(R.id.tx_head_right).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof WechatShareDialog);
        assertTrue(share.isShowing());
    }

    // B8 用户协议；隐私政策、安全承诺书、会员服务协议与首页的 tj 页也都从后台替代载入
    @Test
    public void userAgreementOpensFromAboutUs() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.about1).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertTrue(web.getBooleanExtra("userProtocol", false));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        String url = loadedUrl(page);
        assertTrue(url, url.startsWith(ApiEndpoints.BASE + "/app/yhxy.html"));
        assertEquals("用户协议", headTitle(page));
        assertTrue(get(url).contains("用户协议"));

        about.findViewById(R.id.about11).performClick();
        opensPage(about, "yszc.html", "隐私政策", "隐私政策");
        about.findViewById(R.id.about3).performClick();
        opensPage(about, "anqian.html", "安全承诺书", "安全承诺书");
        // 登录页与付款页协议文字里的链接
        LoginActivity login = signIn("hx");
        clickLink(login.findViewById(R.id.user_protocol), "《安全承诺书》");
        opensPage(login, "anqian.html", "安全承诺书", "安全承诺书");
        clickLink(login.findViewById(R.id.user_protocol), "《隐私政策》");
        opensPage(login, "yszc.html", "隐私政策", "隐私政策");
        PayOnlineActivity pay = Robolectric.buildActivity(PayOnlineActivity.class).setup().get();
        clickLink(pay.findViewById(R.id.user_protocol), "《会员服务协议》");
        opensPage(pay, "hysm.html", "会员服务协议", "会员权益");
        // 九宫格里没有 tj 页的菜单，直接点它的菜单项
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((HomeFragment) homeFragment(home)).onMenuClick(new BannerItem(R.drawable.come_on_oil, "加油"));
        opensPage(home, "tj.html", "加油", "加油");
    }

    /** 点协议文字里名为 name 的链接 */
    private static void clickLink(View protocolView, String name) {
        TextView text = protocolView.findViewById(R.id.sy_input_view_input_one);
        int at = text.getText().toString().indexOf(name);
        ((Spanned) text.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
    }

    /** from 打开的网页：地址是后台替代的 /app/page，标题为 title，内容里有 shows */
    private static void opensPage(FragmentActivity from, String page, String title, String shows) throws Exception {
        Intent web;
        do {
            web = shadowOf(from).getNextStartedActivity();
        } while (!WebViewActivity.class.getName().equals(web.getComponent().getClassName()));
        WebViewActivity view = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        String url = loadedUrl(view);
        assertTrue(url, url.startsWith(ApiEndpoints.BASE + "/app/" + page));
        assertEquals(title, headTitle(view));
        assertTrue(get(url).contains(shows));
    }

    // B9 关于我们：版本、会员权益、权限说明
    @Test
    public void aboutUsShowsVersionRightsAndPermissions() throws Exception {
        LoginActivity login = signIn("ha");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        String version = text(about.getWindow().getDecorView(), R.id.version);
        assertTrue(version, version.contains("(60)-building("));

        about.findViewById(R.id.about4).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        String url = loadedUrl(page);
        assertTrue(url, url.startsWith(ApiEndpoints.BASE + "/app/hysm.html?Uname="));
        assertTrue(url.contains("token=" + login.user.userToken()));
        assertEquals("会员权益", headTitle(page));
        assertTrue(get(url).contains("会员权益"));

        about.findViewById(R.id.about2).performClick();
        Intent perm = shadowOf(about).getNextStartedActivity();
        assertEquals(PermissionInfoActivity.class.getName(), perm.getComponent().getClassName());
        assertFalse(perm.getBooleanExtra("isExit", true));
        PermissionInfoActivity info = Robolectric.buildActivity(PermissionInfoActivity.class, perm).setup().get();
        assertTrue(texts(info.getWindow().getDecorView()).contains("权限说明"));
        assertTrue(texts(info.getWindow().getDecorView()).contains("CAMERA"));
    }

    // B10 电子合同
    @Test
    public void contractsOpenFromMeMenu() throws Exception {
        LoginActivity login = signIn("hk");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.setCurrentTab(3);
        idleFor(300);
        Fragment me = home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        LinearLayout menu = me.getView().findViewById(R.id.menulist);
        // 菜单条目与分隔线相间，第 4 项是电子合同
        View item = menu.getChildAt(2 * 3);
        assertTrue(texts(item).contains("电子合同"));
        item.performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        String url = loadedUrl(page);
        assertTrue(url.startsWith(ApiEndpoints.contractListUrl + "?token=" + login.user.userToken()));
        assertEquals("电子合同", headTitle(page));
        assertTrue(get(url).contains("电子合同"));
    }

    // B12 详情页举报：拨打启动时取得的客服电话
    @Test
    public void reportLineCallsServicePhone() throws Exception {
        AdvertManager.getInstance().servicePhone = "";
        SharePreferenceUtils.getIntance(RuntimeEnvironment.getApplication()).savePermissionConditions("1");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AdvertManager.getInstance().servicePhone.length() > 0;
            }
        });
        String phone = AdvertManager.getInstance().servicePhone;
        assertEquals(JSONObject.parseObject(get(ApiEndpoints.serviceUrl)).getString("phone"), phone);

        signIn("hr");
        // 系统问拨号权限时转屏：重建的页面收到回答不出错
        ActivityController<GoodInfoActivity> asked = Robolectric.buildActivity(GoodInfoActivity.class,
                new Intent().putExtra("hwid", "1")).setup();
        idleFor(300);
        asked.get().findViewById(R.id.impeach_label_bar).findViewById(R.id.sy_label_bar_view_txt).performClick();
        int request = shadowOf(asked.get()).getLastRequestedPermission().requestCode;
        asked.recreate();
        asked.get().onRequestPermissionsResult(request, new String[]{android.Manifest.permission.CALL_PHONE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        idleFor(100);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        GoodInfoActivity info = Robolectric.buildActivity(GoodInfoActivity.class,
                new Intent().putExtra("hwid", "1")).setup().get();
        idleFor(300);
        TextView report = info.findViewById(R.id.impeach_label_bar).findViewById(R.id.sy_label_bar_view_txt);
        assertEquals("如果信息不真实请向" + phone + "举报", report.getText().toString());
        report.performClick();
        idleFor(100);
        Intent call = null;
        for (Intent i = shadowOf(info).getNextStartedActivity(); i != null; i = shadowOf(info).getNextStartedActivity()) {
            if (Intent.ACTION_CALL.equals(i.getAction())) call = i;
        }
        assertNotNull(call);
        assertEquals("tel:" + phone, call.getDataString());
    }

    // ---------------------------------------------------------------- 工具

    private static Fragment homeFragment(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T findFirst(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (type.isInstance(v)) return (T) v;
            if (v instanceof ViewGroup) {
                T t = findFirst((ViewGroup) v, type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static String loadedUrl(FragmentActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView01)).getLastLoadedUrl();
    }

    private static String headTitle(FragmentActivity activity) {
        return text(activity.findViewById(R.id.head_view), R.id.tx_head_title);
    }

    private static Fragment newsPage(NewsHomeActivity news, int index) {
        ViewPager pager = news.findViewById(R.id.viewpager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    private static String listText(NewsHomeActivity news, int index) {
        Fragment f = newsPage(news, index);
        if (f.getView() == null) return "";
        ListView list = f.getView().findViewById(R.id.main_list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item != null) sb.append(com.alibaba.fastjson.JSON.toJSONString(item)).append('\n');
        }
        return sb.toString();
    }

    /** 网页视图所载地址的内容（如同网页视图去取） */
    private static String get(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /** 后台替代的只读数据（版本号等） */
    private static JSONObject serverData() throws Exception {
        Field f = BackendServer.class.getDeclaredField("data");
        f.setAccessible(true);
        return (JSONObject) f.get(null);
    }
}
