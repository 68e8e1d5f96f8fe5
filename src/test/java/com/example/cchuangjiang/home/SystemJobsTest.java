package com.example.cchuangjiang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.AppTestCase;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.Advert.AdInfoActivity;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.Advert.BannerAdBean;
import com.example.cchuangjiang.a3thParty.DB.UserDBHelper;
import com.example.cchuangjiang.a3thParty.HZPicker.SelectProvCityActivity;
import com.example.cchuangjiang.a3thParty.Push.PushInnerActivity;
import com.example.cchuangjiang.a3thParty.Push.PushManager;
import com.example.cchuangjiang.basic.WebViewActivity;
import com.example.cchuangjiang.basic.WelcomeActivity;
import com.example.cchuangjiang.basic.empty.EnterHarborActivity;
import com.example.cchuangjiang.basic.empty.TipMessageActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.config.debug.DebugActivity;
import com.example.cchuangjiang.config.debug.SupRootActivity;
import com.example.cchuangjiang.home.boat.BoatPubishActivity;
import com.example.cchuangjiang.home.good.GoodInfoActivity;
import com.example.cchuangjiang.home.news.NewsInfoActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.me.meInfo.AboutUsActivity;
import com.example.cchuangjiang.me.setting.SettingActivity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 系统驱动的事：推送与剪贴板链接的跳转、开屏广告、进港提示、定位上传、权限设置，以及本机推送消息箱与调试页
 */
public class SystemJobsTest extends AppTestCase {

    /**
     * Links under this base are treated as in-app and opened as native pages. Any other host goes
     * to the web view.
     */
    private static final String APP_LINK = "http://www.cargo-app.example/";

    @After
    public void clearPending() {
        // The cached push and the screen ad list are static state. A push left cached here would
        // open PushInnerActivity on the next test's HomeActivity resume.
        PushManager.cachePushInfo(null, null, null);
        // An empty list means no ads are shown. Null is kept for "not loaded yet", which
        // launchAdOpensAndBackGoesHome waits on.
        AdvertManager.getInstance().screenAds = new ArrayList<>();
    }

    // K1 推送通知：回到前台时弹出跳转提示，确认后打开新闻
    @Test
    public void pushedNewsOpensAfterConfirm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // "1" records consent to the user agreement. With "" the home screen ignores the
        // clipboard, as clipboardIgnoredBeforeConsent shows.
        SharePreferenceUtils.getIntance(app).savePermissionConditions("1");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The push must be cached while HomeActivity is in the background. Only the later restart
        // and resume picks it up and starts PushInnerActivity.
        home.pause().stop();
        // 推送到达（阿里云推送的接收者缓存它），用户回到 app
        PushManager.cachePushInfo("海事新闻", "长江干线船舶通航管理新规施行", APP_LINK + "fw_cont.aspx?id=1");
        home.restart().resume();
        // Read from the application, which records starts made from any context, not only from
        // HomeActivity.
        Intent push = shadowOf(app).getNextStartedActivity();
        assertEquals(PushInnerActivity.class.getName(), push.getComponent().getClassName());

        PushInnerActivity inner = Robolectric.buildActivity(PushInnerActivity.class, push).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("海事新闻", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets anything the button click posted to the main looper run before the started intent
        // is read.
        idleFor(100);
        Intent news = shadowOf(inner).getNextStartedActivity();
        assertEquals(NewsInfoActivity.class.getName(), news.getComponent().getClassName());
        // The id query parameter of a news link arrives as an int extra. A goods link's id arrives
        // as a string (see hwid).
        assertEquals(1, news.getIntExtra("newsid", 0));
        assertTrue(inner.isFinishing());

        final NewsInfoActivity info = Robolectric.buildActivity(NewsInfoActivity.class, news).setup().get();
        // The news page fills its title only after its request returns, so the test polls instead
        // of asserting at once.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) info.findViewById(R.id.new_title)).getText().length() > 0;
            }
        });
        assertEquals("长江干线船舶通航管理新规施行", ((TextView) info.findViewById(R.id.new_title)).getText().toString());
    }

    // K1 外站链接用网页打开，不带上会员 token
    @Test
    public void outsideLinkOpensWebPageWithoutToken() throws Exception {
        LoginActivity login = signIn("sp");
        // signIn leaves activities in the started queue. They must be removed so the next read
        // returns the one this test causes.
        drainStarted();
        Intent push = new Intent().putExtra("jumpUrl", "http://news.other.example/a.html");
        PushInnerActivity inner = Robolectric.buildActivity(PushInnerActivity.class, push).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        Intent web = shadowOf(inner).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // A timeStamp parameter is appended to outside links. The prefix check allows any value.
        assertTrue(url, url.startsWith("http://news.other.example/a.html?timeStamp="));
        // An outside host must not receive the member token.
        assertFalse(url.contains(login.user.userToken()));
    }

    // K2 复制的信息链接：回到前台时打开，剪贴板清空
    @Test
    public void copiedInfoLinkOpensOnReturn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharePreferenceUtils.getIntance(app).savePermissionConditions("1");
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("text", APP_LINK + "hy_cont.aspx?id=5"));
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent push = shadowOf(app).getNextStartedActivity();
        assertEquals(PushInnerActivity.class.getName(), push.getComponent().getClassName());
        // The clipboard is overwritten with empty text rather than left as is, so the same link is
        // not opened again on the next return.
        assertEquals("", clip.getPrimaryClip().getItemAt(0).getText().toString());

        PushInnerActivity inner = Robolectric.buildActivity(PushInnerActivity.class, push).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("远帆跳转提示", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        Intent good = shadowOf(inner).getNextStartedActivity();
        assertEquals(GoodInfoActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("5", good.getStringExtra("hwid"));
    }

    // K2 未同意用户协议前不读剪贴板
    @Test
    public void clipboardIgnoredBeforeConsent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharePreferenceUtils.getIntance(app).savePermissionConditions("");
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = APP_LINK + "hy_cont.aspx?id=6";
        clip.setPrimaryClip(ClipData.newPlainText("text", link));
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Another start, or none, is allowed. Only opening the jump prompt without consent is a
        // failure.
        assertTrue(next == null || !PushInnerActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // K3 开屏广告：点广告看详情，返回进首页
    @Test
    public void launchAdOpensAndBackGoesHome() throws Exception {
        SharePreferenceUtils.getIntance(RuntimeEnvironment.getApplication()).savePermissionConditions("1");
        // Null here lets the wait below detect when the welcome screen's own ad request has
        // answered.
        AdvertManager.getInstance().screenAds = null;
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AdvertManager.getInstance().screenAds != null;
            }
        });
        // 广告服务答无广告，这里放一条开屏广告，如同服务器返回
        BannerAdBean ad = new BannerAdBean();
        ad.setAT_ID("9");
        ad.setAT_Title("船货通开屏");
        ad.setAT_Image(ApiEndpoints.BASE + "/upload/ad9.jpg");
        ad.setAT_LinkImage(ApiEndpoints.BASE + "/app/more.html?ad=9");
        // This replaces the answer after it has loaded. Setting it earlier would be overwritten by
        // the request's result.
        AdvertManager.getInstance().screenAds = new ArrayList<>(Collections.singletonList(ad));
        // 2100 ms moves the clock past the welcome delay so the ad and its countdown are showing
        // before the click.
        idleFor(2100);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.ad_countdown_layout).getVisibility());
        welcome.findViewById(R.id.startlogo).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AdInfoActivity.class.getName(), next.getComponent().getClassName());
        // With isLaunchAd set, going back from the ad page starts HomeActivity instead of
        // returning to the welcome screen.
        assertTrue(next.getBooleanExtra("isLaunchAd", false));

        AdInfoActivity adPage = Robolectric.buildActivity(AdInfoActivity.class, next).setup().get();
        assertEquals(ApiEndpoints.BASE + "/app/more.html?ad=9",
                shadowOf((android.webkit.WebView) adPage.findViewById(R.id.webView01)).getLastLoadedUrl());
        adPage.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(HomeActivity.class.getName(), shadowOf(adPage).getNextStartedActivity().getComponent().getClassName());
        assertTrue(adPage.isFinishing());
    }

    // K4 进港提示（无入口，直接打开）：显示港口与存下的经纬度，可去发布船源
    @Test
    public void enterHarborShowsStoredPosition() throws Exception {
        LoginActivity login = signIn("sh");
        drainStarted();
        SQLiteDatabase db = new UserDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("gangkou", "武汉港");
        v.put("jing", "114.30");
        v.put("wei", "30.60");
        // A null where clause updates every row of this table, which here is the row written by
        // signIn.
        db.update("huiyuanzhanghaosjkxin", v, null, null);
        EnterHarborActivity harbor = Robolectric.buildActivity(EnterHarborActivity.class).setup().get();
        assertEquals(login.user.userName() + " 您好!", ((TextView) harbor.findViewById(R.id.xingmingtis)).getText().toString());
        assertEquals("您现在已经进入武汉港!", ((TextView) harbor.findViewById(R.id.daodagangkoutis)).getText().toString());
        harbor.findViewById(R.id.jingfutis4).performClick();
        assertEquals("经度114.30", ((TextView) harbor.findViewById(R.id.jingfutis1)).getText().toString());
        assertEquals("纬度30.60", ((TextView) harbor.findViewById(R.id.jingfutis2)).getText().toString());
        harbor.findViewById(R.id.sfjongzhangwei2).performClick();
        assertEquals(BoatPubishActivity.class.getName(), shadowOf(harbor).getNextStartedActivity().getComponent().getClassName());
    }

    // K5 定位并上传位置：城市选择的"定位"标签
    @Test
    public void locationIsShownAndUploaded() throws Exception {
        LoginActivity login = signIn("sl");
        drainStarted();
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and GPS is enabled, and a fix is set before the
        // picker opens, so its one-off location has a result.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.6);
        here.setLongitude(114.3);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);

        // 进城市选择时定位一次并上传（测试环境没有地理编码，城市名取不到）
        Robolectric.buildActivity(SelectProvCityActivity.class, new Intent()
                .putExtra("bizType", "good").putExtra("type", "szd").putExtra("currentvalue", "")).setup();
        final String mobile = login.user.mobilePhone(), token = login.user.userToken();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The upload is asynchronous. The server is polled until it reports a non-empty
                // latitude for this member.
                return post(ApiEndpoints.userLocationUrl, "token", token, "mobile", mobile).getString("latitude").length() > 0;
            }
        });
        JSONObject where = post(ApiEndpoints.userLocationUrl, "token", token, "mobile", mobile);
        // The tolerance allows for rounding when the server stores or returns the coordinates.
        assertEquals(30.6, where.getDoubleValue("latitude"), 0.001);
        assertEquals(114.3, where.getDoubleValue("longitude"), 0.001);
    }

    // K5 没有定位权限："定位失败，去开启"，点它进权限设置
    @Test
    public void locationFailureLeadsToSettings() throws Exception {
        // No location permission is granted in this test, which is what makes the picker show
        // 定位失败.
        final SelectProvCityActivity picker = Robolectric.buildActivity(SelectProvCityActivity.class, new Intent()
                .putExtra("bizType", "boat").putExtra("type", "ddd").putExtra("currentvalue", "")).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) picker.findViewById(R.id.location)).getText().toString().contains("定位失败");
            }
        });
        picker.findViewById(R.id.location).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The settings start may go through either the application or the activity, so both queues
        // are checked.
        if (next == null) next = shadowOf(picker).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    // J7 权限设置：显示各权限状态，去系统设置，清除缓存
    @Test
    public void settingsShowPermissionsAndClearCache() throws Exception {
        signIn("ss");
        drainStarted();
        // Only CAMERA is granted, so cameraSwitch is on and phoneSwitch is off below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.setCurrentTab(3);
        // Gives the "me" tab's fragment time to attach and build its menu.
        idleFor(300);
        Fragment me = home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        LinearLayout menu = me.getView().findViewById(R.id.menulist);
        // Index 2 * 4 = 8. The next assertion checks that this child is the 设置 row, so a change in
        // the menu layout fails there rather than clicking the wrong entry.
        View item = menu.getChildAt(2 * 4);
        assertTrue(texts(item).contains("设置"));
        item.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        assertTrue(((Switch) setting.findViewById(R.id.cameraSwitch)).isChecked());
        assertFalse(((Switch) setting.findViewById(R.id.phoneSwitch)).isChecked());
        setting.findViewById(R.id.phoneSwitch).performClick();
        Intent sys = shadowOf(setting).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, sys.getAction());
        assertEquals("package:" + setting.getPackageName(), sys.getDataString());

        setting.findViewById(R.id.clean_btn).performClick();
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        setting.findViewById(R.id.pushSwitch).performClick();
        assertEquals("请求推送授权", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    // 推送消息箱（无入口，直接打开）：未读消息，点开后可去看货源或删除
    @Test
    public void tipMessagesReadOpenAndDelete() throws Exception {
        signIn("st");
        drainStarted();
        SQLiteDatabase db = new UserDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Kind "3" with object id "12" makes the row open GoodInfoActivity with hwid "12". Status
        // "0" shows as 未读.
        long id = db.insert("tuisong", null, tip("新货源：黄砂3000吨", "武汉到南京黄砂3000吨", "3", "12"));
        TipMessageActivity tips = Robolectric.buildActivity(TipMessageActivity.class).setup().get();
        LinearLayout list = tips.findViewById(R.id.main_list);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertTrue(texts(row).contains("新货源：黄砂3000吨\n未读\n货源"));
        // The empty-state view stays hidden while the list has a row.
        assertEquals(View.INVISIBLE, tips.findViewById(R.id.wushujidf).getVisibility());

        row.performClick();
        assertEquals("已读", ((TextView) row.findViewById(R.id.dw2)).getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("武汉到南京黄砂3000吨", shadowOf(dialog).getMessage().toString());
        // The negative button opens the goods page. The positive button, used below, deletes the
        // message.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(100);
        Intent good = shadowOf(tips).getNextStartedActivity();
        assertEquals(GoodInfoActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("12", good.getStringExtra("hwid"));

        row.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertEquals(View.GONE, row.getVisibility());
        // A fresh activity shows that the delete reached the database, not only the row's
        // visibility.
        TipMessageActivity again = Robolectric.buildActivity(TipMessageActivity.class).setup().get();
        assertEquals(0, ((LinearLayout) again.findViewById(R.id.main_list)).getChildCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.wushujidf).getVisibility());
        // insert returns -1 on failure, so this confirms the row was really stored.
        assertTrue(id > 0);
    }

    // 调试：关于我们显示版本号，点它进环境切换；调试页显示存下的滚动数据
    @Test
    public void debugScreensSaveEnvironmentAndShowData() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // This exact version text comes from the build configuration and must change with it.
        assertEquals("9.93.0(60)-building(9930002)", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.version).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(SupRootActivity.class.getName(), next.getComponent().getClassName());
        SupRootActivity root = Robolectric.buildActivity(SupRootActivity.class, next).setup().get();
        root.findViewById(R.id.tx_head_right).performClick();
        assertEquals("保存成功，请手动重启app生效", ShadowToast.getTextOfLatestToast());

        SQLiteDatabase db = new UserDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("shuj", "滚动3次");
        db.insert("tiaos", null, v);
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        debug.findViewById(R.id.zhucnqk1).performClick();
        // Each stored row is shown preceded by "\r\n".
        assertEquals("\r\n滚动3次", ((TextView) debug.findViewById(R.id.zhucnqk3)).getText().toString());
    }

    /** 登录后登录页启动的首页等，先取走 */
    private static void drainStarted() {
        // Loops until the queue is empty, because one sign-in can start more than one activity.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // 丢弃
        }
    }

    /**
     * Builds one row for the tuisong table. Title, text, kind and object id vary; the other fields
     * are fixed for every tip.
     */
    private static ContentValues tip(String title, String text, String kind, String objectId) {
        ContentValues v = new ContentValues();
        v.put("biaoshi", "1");
        v.put("biaoti", title);
        v.put("neir", text);
        v.put("shuxing", kind);
        v.put("guanjianz", objectId);
        v.put("wangz", "");
        v.put("sjian", "2024-06-01 10:00");
        v.put("zhuangtai", "0");
        return v;
    }
}
