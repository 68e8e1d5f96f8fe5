// 替身: com.alibaba.sdk.android.push.huawei.HuaWeiRegister（阿里云推送的华为厂商通道），注册不成功
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static boolean register(Application application) {
        return false;
    }
}
