package com.example.cchuangjiang.config;

// 第三方平台的 key：正式 key 不在代码中，这里是占位
public class AppKeys {

    // Bugly appId
    public static String buglyAppId = "YOUR_BUGLY_APP_ID";

    // 小米推送 appId / appKey
    public static String pushAppId = "YOUR_MI_PUSH_APP_ID";
    /**
     * These fields are static and not final, so a value assigned at runtime is seen by every later
     * read.
     */
    public static String pushAppKey = "YOUR_MI_PUSH_APP_KEY";

    // OPPO 推送 appKey / appSecret
    public static String oppoAppKey = "YOUR_OPPO_PUSH_APP_KEY";
    public static String oppoAppSecret = "YOUR_OPPO_PUSH_APP_SECRET";
}
