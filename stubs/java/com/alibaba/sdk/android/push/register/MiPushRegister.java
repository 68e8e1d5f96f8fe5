// 替身: com.alibaba.sdk.android.push.register.MiPushRegister（阿里云推送的小米厂商通道），没有通道可注册
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
