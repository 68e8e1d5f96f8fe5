/*
 * Application subclass that stores itself and its application context in statics for global
 * access. In onCreate it sets up display-unit conversion, activity lifecycle tracking and the
 * ActiveAndroid database, which onTerminate disposes. Third-party SDK setup (crash reporting,
 * push, OCR, map privacy consent and a global style) sits in initLaunch, which is not called here
 * and relies on onCreate having run, since it passes appContext and instance. The lifecycle
 * callbacks keep currentActivity pointing at the last created or resumed activity and count
 * started activities to derive isInForeground.
 */
package com.example.cchuangjiang;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import c.a.a.c_2;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.activeandroid.app.Application;
import com.amap.api.location.AMapLocationClient;
import com.example.cchuangjiang.a3thParty.Manager.OcrManager;
import com.example.cchuangjiang.a3thParty.Push.PushManager;
import com.example.cchuangjiang.config.AppKeys;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;
import com.example.cchuangjiang.utils.ViewUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.LinkedList;
import java.util.List;

public class CHTApplication extends Application {

    private static final String TAG = "ApplicationHelper";
    private static Context appContext;
    private static CHTApplication instance;

    public String deviceToken = "";
    public String accountId = "";
    public String sessionId = "";
    public String phoneNumber = "";
    public String channel = "";
    public String versionCode = "";
    public List<String> recentSearches = new LinkedList<>();

    public Boolean isInForeground = false;
    /**
     * Number of activities currently between onStart and onStop; zero means none is visible, and
     * it is the only state in which isInForeground becomes false.
     */
    private int startedActivityCount = 0;

    /**
     * Updated on every activity create and resume, so it holds whichever activity last did either.
     */
    static public Activity currentActivity;

    public static Context getAppContext() {
        return appContext;
    }

    public static CHTApplication getApplication() {
        return instance;
    }

    public void initLaunch() {
        CrashReport.initCrashReport(appContext, AppKeys.buglyAppId, false);

        PushManager.initCloudChannel(instance); //初始化推送
        OcrManager.initOCR(appContext); // 拍摄自动识别
        // 高德地图
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        // 全局样式：图标着色、位置与字号
        c_2.a_2.getInstance()
            .tintIcon(true).setGravity(Gravity.TOP, 0, 100).setTextSize(30)
            .apply();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getApplication and getAppContext return non-null for the
        // rest of onCreate and for initLaunch.
        instance = this;
        appContext = getApplicationContext();
        ViewUtils.initDisplayUtils(appContext); // 初始化单位转换
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        initializeActiveAndroid();
    }

    private void initializeActiveAndroid() {
        Configuration config = new Configuration.Builder(this).create();
        ActiveAndroid.initialize(config);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
    }

    /**
     * Activity 生命周期监听 ⏰
     */
    android.app.Application.ActivityLifecycleCallbacks lifecycleCallbacks = new android.app.Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Only the step from 0 to 1, i.e. the app coming to the foreground, runs the push
            // route check, and only when the stored permission conditions are non-empty.
            if (startedActivityCount == 0) {
                if (StringUtils.isNotEmpty(SharePreferenceUtils.getIntance(CHTApplication.this).getPermissionConditions())) {
                    PushManager.checkRoute(CHTApplication.getAppContext()); // 检查推送的路由
                }
                isInForeground = true;
            }
            // Incremented after the check so the test sees the count before this activity. Opening
            // B from A usually starts B before A stops, giving 1, 2, 1 and keeping isInForeground
            // true.
            startedActivityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Mirrors the increment in onActivityStarted; reaching zero means the last visible
            // activity has stopped.
            startedActivityCount--;
            if (startedActivityCount == 0) {
                isInForeground = false;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };
}
