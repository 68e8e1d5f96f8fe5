// 替身: com.alibaba.sdk.android.push.register.VivoRegister（阿里云推送的 vivo 厂商通道），没有通道可注册
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
