/*
 * Routes push notifications and copied links to the app's screens, and sets up the push service.
 * initCloudChannel creates the notification channel, registers with the cloud push service and the
 * vendor channels, and binds the logged-in user's alias once registration succeeds. cachePushInfo
 * parks incoming push data in the static pending fields. checkRoute later tries the clipboard
 * first and then those pending fields, and either path launches PushInnerActivity with the link.
 * pushJumpActivity and pushJumpIntent parse the link the same way: a host under DOMAIN with a
 * known last path segment maps to a native screen with id extras, and any other http link falls
 * back to WebViewActivity with a url extra.
 */
package com.example.cchuangjiang.a3thParty.Push;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.basic.WebViewActivity;
import com.example.cchuangjiang.chat.cchat.CChatActivity;
import com.example.cchuangjiang.config.AppKeys;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.home.boat.BoatInfoActivity;
import com.example.cchuangjiang.home.business.BoatBusinessInfoActivity;
import com.example.cchuangjiang.home.good.GoodInfoActivity;
import com.example.cchuangjiang.home.news.NewsInfoActivity;
import com.example.cchuangjiang.home.trade.TradeInfoActivity;
import com.example.cchuangjiang.me.order.OrderListActivity;
import com.example.cchuangjiang.me.personInfo.OtherUserDetailActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PushManager {

    private final static String TAG = "PushManager";

    /**
     * pushJumpActivity and pushJumpIntent accept any host ending with this value. isAppHost is
     * stricter and needs an exact match or a dot before it.
     */
    private final static String DOMAIN = "cargo-app.example";

    /**
     * Static holders shared by cachePushInfo and checkPushRoute. checkPushRoute clears all three
     * after building its intent, so the same push is not routed twice.
     */
    public static String pendingTitle;
    public static String pendingBody;
    public static String pendingJumpUrl;

    /**
     * Keys must match the link's last path segment exactly. Three news paths share
     * NewsInfoActivity and are told apart by the qiehuan extra set in pushJumpIntent.
     */
    private final static Map<String, Class> routeMap = new HashMap<>();

    static {
        routeMap.put("hy_cont.aspx", GoodInfoActivity.class);
        routeMap.put("cy_cont.aspx", BoatInfoActivity.class);
        routeMap.put("jy_cont.aspx", BoatBusinessInfoActivity.class);
        routeMap.put("sm_cont.aspx", TradeInfoActivity.class);
        routeMap.put("fw_cont.aspx", NewsInfoActivity.class);
        routeMap.put("zx_cont.aspx", NewsInfoActivity.class);
        routeMap.put("fl_cont.aspx", NewsInfoActivity.class);
        routeMap.put("lt_cont.aspx", CChatActivity.class);
        routeMap.put("yh_cont.aspx", OtherUserDetailActivity.class);
        routeMap.put("dd_cont.aspx", OrderListActivity.class);
        routeMap.put("uc_cont.aspx", HomeActivity.class);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void OpenNotificationSetting(final Context context, final Activity activity) {
        boolean isNotificationEnabled = PushManager.isNotificationEnabled(context);
        if (!isNotificationEnabled) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("push_notification", Context.MODE_PRIVATE);

            // Zero means the prompt has never been shown. Once a time is stored, the dialog is not
            // shown again, even if notifications stay off.
            long lastRefreshTime = sharedPreferences.getLong("push_refreshtime_lastest", 0);
            long nowTime = System.currentTimeMillis();
            // 只在首次检测到未开启时提示
            if (lastRefreshTime == 0) {
                // commit writes synchronously, so the marker is saved before the dialog appears.
                sharedPreferences.edit().putLong("push_refreshtime_lastest", nowTime).commit();
                showSettingDialog(context, activity);
            }
        }
    }

    private static void createNotificationChannel(Application context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
            // Notification channels only exist on Android 8.0 and later. This one has id "1" and
            // high importance.
            NotificationChannel channel = new NotificationChannel("1", "远帆推送", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("远帆推送");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // The durations are in milliseconds and alternate wait and vibrate, starting with a
            // 100 ms wait.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(channel);
        }
    }

    private static void openNotificationSettings(final Context context) {
        Intent localIntent = new Intent();
        // Android 8.0 and later uses the platform package extra. Versions 5.0 to 7.x pass the
        // package and uid as plain extras. Earlier versions fall back to the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //直接跳转到应用通知设置的代码：
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra("app_package", context.getPackageName());
            localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }

        // NEW_TASK is set because context may not be an activity.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(localIntent);
    }

    public static void cachePushInfo(String title, String body, String jumpUrl) {
        pendingTitle = title;
        pendingBody = body;
        pendingJumpUrl = jumpUrl;
    }

    public static void cancelNotification() {
        // cancelAll removes every notification this app has posted, not only push ones.
        NotificationManager manager = (NotificationManager) CHTApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /**
     * Returns true only when the first clipboard item is text that maps to a screen and whose host
     * passes isAppHost. Any exception on the way is logged and yields false.
     */
    public static Boolean checkClipBoardRoute(Context context) {
        String jumpUrl = "";

        try {
            //实例化ClipboardManager
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            //获取剪贴板
            if (clipboardManager.hasPrimaryClip()) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null) {
                    ClipData.Item item = clipData.getItemAt(0);
                    //获取item中的内容
                    if (item != null && item.getText() != null) {
                        jumpUrl = item.getText().toString();
                    }
                }

                // On its own, pushJumpActivity accepts any http link through the web view
                // fallback. isAppHost therefore limits clipboard routing to the app's own hosts,
                // so a copied link to an outside host is left alone.
                if (pushJumpActivity(jumpUrl) != null && isAppHost(Uri.parse(jumpUrl).getHost())) {
                    // The clipboard is emptied before launching, so the next check does not route
                    // the same link again.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", ""));
                    Intent intent = new Intent();
                    intent.setClass(context, PushInnerActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("jumpUrl", jumpUrl);
                    context.startActivity(intent);
                    return true;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, " checkClipBoardRoute Exception " + e);
        }
        return false;
    }

    public static Boolean checkPushRoute(Context context) {
        // A push is only routed when its link is http and a home activity exists. Otherwise the
        // pending data stays cached for a later check.
        if (pendingJumpUrl != null && pendingJumpUrl.startsWith("http")) {
            Boolean isHaveHome = AppActivityManager.isHaveHomeActivity();

            if (isHaveHome) {
                if (pushJumpActivity(pendingJumpUrl) != null) {
                    Log.d(TAG, "checkPushRoute isHaveHome == " + isHaveHome);

                    Intent intent = new Intent();
                    intent.setClass(context, PushInnerActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("jumpUrl", pendingJumpUrl);

                    if (pendingTitle != null) {
                        intent.putExtra("pushTitle", pendingTitle);
                    }

                    if (pendingBody != null) {
                        intent.putExtra("pushBody", pendingBody);
                    }

                    // The cache is cleared before the activity starts, so later calls do not
                    // repeat this jump.
                    PushManager.cachePushInfo(null, null, null);

                    context.startActivity(intent);

                    return true;
                }
            }
        }

        return false;
    }

    public static Boolean checkRoute(Context context) {
        Log.d(TAG, "checkRoute pushTitle == " + PushManager.pendingTitle + " pushBody == " + PushManager.pendingBody + " pushJumpUrl == " + PushManager.pendingJumpUrl);
        // Clipboard links win over a pending push. The push is tried only when the clipboard did
        // not route.
        Boolean isRoute = checkClipBoardRoute(context);
        if (!isRoute) {
            isRoute = checkPushRoute(context);
        }
        return isRoute;
    }

    // 初始化push通道
    public static void initCloudChannel(final Application applicationContext) {
        createNotificationChannel(applicationContext);
        try {
            // A single try covers every registration below. An exception in one of them therefore
            // skips all those after it and is only logged.
            PushServiceFactory.init(applicationContext);
            CloudPushService pushService = PushServiceFactory.getCloudPushService();
            pushService.setDebug(true);
            pushService.register(applicationContext, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.d(TAG, "init cloudchannel success " + response);
                    // The alias is bound from this callback because binding needs a successful
                    // registration first.
                    PushManager.registerPushAlian(applicationContext);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.d(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
                }
            });

            // 厂商通道
            MiPushRegister.register(applicationContext, AppKeys.pushAppId, AppKeys.pushAppKey);

            HuaWeiRegister.register(applicationContext);

            VivoRegister.register(applicationContext);

            OppoRegister.register(applicationContext, AppKeys.oppoAppKey, AppKeys.oppoAppSecret);
        } catch (Exception e) {
            Log.d(TAG, "init cloud channel failed exception:" + e.toString());
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(final Context context) {
        // On API 19 and above the support library answers directly. The branch below reads the
        // OP_POST_NOTIFICATION op by reflection and asks checkOpNoThrow about this uid and
        // package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            boolean areNotificationsEnabled = manager.areNotificationsEnabled();
            return areNotificationsEnabled;
        } else {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass;

            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                // The field is static, so the object passed to get is ignored.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any reflection failure counts as notifications being disabled.
            return false;
        }
    }

    /**
     * Returns null for null, short or non-http links. Every other link gets a class, which
     * defaults to WebViewActivity when the host does not end with DOMAIN or routeMap has no entry
     * for the last path segment. Example: a host ending in DOMAIN with last segment hy_cont.aspx
     * gives GoodInfoActivity.
     */
    public static Class pushJumpActivity(String jumpUrl) {
        Log.d(TAG, "pushJumpActivity url == " + jumpUrl);

        Class activity = null;
        if (jumpUrl != null && jumpUrl.length() >= 4 && jumpUrl.startsWith("http")) {
            Uri uri = Uri.parse(jumpUrl);
            String host = uri.getHost();
            if (host != null && host.endsWith(PushManager.DOMAIN)) {
                String path = uri.getLastPathSegment();
                activity = PushManager.routeMap.get(path);
            }

            if (activity == null) {
                activity = WebViewActivity.class;
            }
        }

        return activity;
    }

    /**
     * Returns null in the same cases as pushJumpActivity. Otherwise it returns a fresh intent
     * without a class, which the caller sets.
     */
    public static Intent pushJumpIntent(String jumpUrl) {
        Intent intent = null;
        if (jumpUrl != null && jumpUrl.length() >= 4 && jumpUrl.startsWith("http")) {
            intent = new Intent();
            Uri uri = Uri.parse(jumpUrl);
            Boolean isRoute = true;
            String host = uri.getHost();

            if (host != null && host.endsWith(PushManager.DOMAIN)) {
                String path = uri.getLastPathSegment();
                // The id query parameter may be null. Most branches pass it through unchanged, but
                // the news branches require it to parse as an int.
                String id = uri.getQueryParameter("id");
                if (path != null && path.endsWith("hy_cont.aspx")) {
                    intent.putExtra("hwid", id);
                } else if (path != null && path.endsWith("cy_cont.aspx")) {
                    intent.putExtra("kcid", id);
                } else if (path != null && path.endsWith("jy_cont.aspx")) {
                    intent.putExtra("infoid", id);
                } else if (path != null && path.endsWith("sm_cont.aspx")) {
                    intent.putExtra("trade_id", id);
                } else if (path != null && path.endsWith("fw_cont.aspx") && isIntId(id)) {
                    intent.putExtra("newsid", Integer.parseInt(id));
                    // The values 1, 2 and 3 tell the three news paths apart inside the shared
                    // NewsInfoActivity.
                    intent.putExtra("qiehuan", 1);
                } else if (path != null && path.endsWith("zx_cont.aspx") && isIntId(id)) {
                    intent.putExtra("newsid", Integer.parseInt(id));
                    intent.putExtra("qiehuan", 2);
                } else if (path != null && path.endsWith("fl_cont.aspx") && isIntId(id)) {
                    intent.putExtra("newsid", Integer.parseInt(id));
                    intent.putExtra("qiehuan", 3);
                } else if (path != null && path.endsWith("lt_cont.aspx")) {
                    intent.putExtra("friendID", id);//id
                    intent.putExtra("friendName", uri.getQueryParameter("username"));//姓名
                } else if (path != null && path.endsWith("yh_cont.aspx")) {
                    intent.putExtra("userid", id);//用户id
                } else if (path != null && path.endsWith("dd_cont.aspx")) {
                    intent.putExtra("OrderListItemIndex", 1);
                } else if (path != null && path.endsWith("uc_cont.aspx")) {
                    // PushInnerActivity.route reads this to select home tab 3 instead of starting
                    // a new activity.
                    intent.putExtra("HomeTabIndex", 3);
                } else {
                    isRoute = false;
                }
            } else {
                isRoute = false;
            }

            // 无对应原生页面时用网页打开
            if (!isRoute) {
                long time = System.currentTimeMillis();
                String newJumpUrl = null;
                if (jumpUrl.contains("?")) {
                    newJumpUrl = jumpUrl + "&timeStamp=" + time;
                } else {
                    newJumpUrl = jumpUrl + "?timeStamp=" + time;
                }
                User user = new User(CHTApplication.getAppContext());
                // The login token is appended only for hosts that isAppHost accepts, never for
                // outside hosts.
                if (user.userToken() != null && isAppHost(host)) {
                    newJumpUrl = newJumpUrl + "&token=" + user.userToken();
                }
                intent.putExtra("url", newJumpUrl);
                intent.putExtra("title", "");
            }
        }
        return intent;
    }

    /**
     * Null, non-numeric and out-of-range input all throw NumberFormatException inside, so each
     * returns false.
     */
    private static boolean isIntId(String id) {
        try {
            Integer.parseInt(id);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean isAppHost(String host) {
        if (host == null) {
            return false;
        }
        // ROOT lowercasing avoids locale-specific case rules. The dot check accepts subdomains but
        // rejects hosts whose text merely ends with DOMAIN's letters.
        String lower = host.toLowerCase(Locale.ROOT);
        return lower.equals(PushManager.DOMAIN) || lower.endsWith("." + PushManager.DOMAIN);
    }

    // 注册push别名
    public static void registerPushAlian(Application applicationContext) {
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        User user = new User(applicationContext);
        if (user.isLogin()) {
            Log.d("pushAlias ", user.pushAlias());
            pushService.bindAccount(user.pushAlias(), new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.d(TAG, "registerPushAlian success " + response);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.d(TAG, "registerPushAlian failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
                }
            });
        }
    }

    public static void showSettingDialog(final Context context, Activity activity) {
        // The dialog is built on activity because it needs an activity window, while context is
        // kept for starting the settings intent.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("请求推送授权").content("如需接受远帆信息推送请开启授权")
                .positiveText("去设置").negativeText("不需要")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        openNotificationSettings(context);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                });
        builder.show();
    }

}
