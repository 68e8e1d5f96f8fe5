// 替身: com.alibaba.sdk.android.push.register.OppoRegister（阿里云推送的 OPPO 厂商通道），没有通道可注册
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
