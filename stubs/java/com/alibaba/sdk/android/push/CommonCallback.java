// 替身: com.alibaba.sdk.android.push.CommonCallback（阿里云推送回调）
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
