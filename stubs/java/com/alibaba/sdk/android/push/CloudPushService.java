// 替身: com.alibaba.sdk.android.push.CloudPushService（阿里云推送服务）
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void setDebug(boolean debug);

    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);
}
