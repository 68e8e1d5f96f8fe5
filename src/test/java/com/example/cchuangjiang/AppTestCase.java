package com.example.cchuangjiang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYUserProtocolView;
import com.example.cchuangjiang.a3thParty.security.AesUtil;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.DateUtils;
import com.example.cchuangjiang.utils.SharePreferenceUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.BackendServer;

/**
 * 测试基类：在本机回环地址上启动后台替代，并让 ApiEndpoints 指向它；页面像手机上一样真实绘制
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {
    private static boolean started = false;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (!started) {
            int port = BackendServer.start(0);
            System.setProperty("cht.server", "http://127.0.0.1:" + port);
            started = true;
        }
    }

    /**
     * 每个用例像新进程一样开始：静态的偏好单例与输入条开关复位；
     * 首页每天一次的位置提醒算作今天已答过，只在测它的用例里弹出
     */
    @Before
    public void freshProcess() throws Exception {
        Field instance = SharePreferenceUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SYInputBarView.focusActionEnabled = true;
        String today = "1#" + DateUtils.getDateStrFromFormate(new Date(), DateUtils.DEFAULT_DATE_TIME_FORMAT);
        SharePreferenceUtils.getIntance(RuntimeEnvironment.getApplication()).saveTipConditions(today);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /** 主线程消息循环走到条件成立（网络回调在主线程上交付） */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("等待超时，最后的提示: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** 点首页九宫格里名为 name 的菜单 */
    public static void clickMenu(HomeActivity home, String name) {
        ViewGroup grid = home.findViewById(R.id.home_container);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(name)) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("首页没有菜单 " + name);
    }

    /** 像用户一样从首页九宫格打开名为 name 的菜单所开的页面 */
    public static <T extends Activity> T openFromHome(String name, Class<T> type) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        clickMenu(home, name);
        Intent next;
        while ((next = shadowOf(home).getNextStartedActivity()) != null) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                return Robolectric.buildActivity(type, next).setup().get();
            }
        }
        throw new AssertionError("菜单 " + name + " 没有打开 " + type.getSimpleName());
    }

    /** 手指在 view 中间点一下 */
    public static void tap(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        float x = xy[0] + view.getWidth() / 2f, y = xy[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 点到省市框（获得焦点即弹出），返回省市两轮的对话框 */
    public static View openArea(SYInputTwoBarView area) {
        area.findViewById(R.id.sy_input_view_input_one).requestFocus();
        idleFor(600);
        return ((FragmentActivity) area.getContext()).getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** 手指点一下 from 上的 viewId：恰好打开一个 opened 页面，返回打开它的 Intent */
    public static Intent tapOpens(Activity from, int viewId, Class<?> opened) {
        tap(from.findViewById(viewId));
        Intent found = null;
        int count = 0;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (opened.getName().equals(i.getComponent().getClassName()) && count++ == 0) {
                found = i;
            }
        }
        if (count != 1) {
            throw new AssertionError("点一下打开了 " + count + " 次 " + opened.getSimpleName());
        }
        return found;
    }

    /** 窗口（页面或对话框的 decorView）显示的文字写进 target/name.txt，并像手机一样画成 target/name.png */
    public static void show(View root, String name) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".txt"))) {
            out.write(texts(root).getBytes("UTF-8"));
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** 界面上可见的文字 */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** 直接向后台替代发一个表单请求（准备数据用；各页面自己的请求走 HttpUtils） */
    public static JSONObject post(String url, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    /** 开一个个人会员，发出与注册页相同的请求（注册页本身另有测试走界面） */
    public static void register(String account, String password, String phone) throws Exception {
        JSONObject sms = post(ApiEndpoints.verifyCodeNewUrl, "m", AesUtil.getInstance().encrypt(phone), "t", "0");
        String auth = AesUtil.getInstance().encrypt("yhm=" + account + "&mm=" + password + "&code=" + sms.getString("code"));
        JSONObject reply = post(ApiEndpoints.personRegisterUrl, "auth", auth, "mobile", phone, "province", "湖北省",
                "city", "武汉市", "lx", "货主", "name", account, "sex", "男");
        if (!"ok".equals(reply.getString("message"))) {
            throw new AssertionError("注册失败: " + reply);
        }
    }

    /** 在登录页用账号密码登录，登录信息存进本机 User 库 */
    public static LoginActivity login(String account, String password) throws Exception {
        new User(RuntimeEnvironment.getApplication()).logoutWithoutPwd();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((SYEditText) login.findViewById(R.id.login_name)).setTextValue(account);
        ((SYEditText) login.findViewById(R.id.login_password)).setTextValue(password);
        ((SYUserProtocolView) login.findViewById(R.id.user_protocol)).setIsSelected(true);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.user.isLogin();
            }
        });
        return login;
    }

    /** 注册并登录一个新会员，账号带上编号以免与别的测试重名 */
    private static int serial = 0;

    public static LoginActivity signIn(String account) throws Exception {
        serial++;
        String name = account + System.nanoTime() % 100000 + serial;
        register(name, "abc12345", "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000));
        return login(name, "abc12345");
    }
}
