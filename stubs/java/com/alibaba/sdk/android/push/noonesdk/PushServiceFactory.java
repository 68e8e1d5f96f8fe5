// 替身: com.alibaba.sdk.android.push.noonesdk.PushServiceFactory（阿里云推送 SDK）：
// 推送服务拿不到，注册和绑定都通过回调报失败
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {

    private static final String TAG = "PushServiceFactory";
    private static final String NO_SDK = "NO_SDK";
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static boolean debug = false;

    private static final CloudPushService service = new CloudPushService() {
        @Override
        public void setDebug(boolean isDebug) {
            debug = isDebug;
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            fail(callback, "推送服务不可用");
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            fail(callback, "推送服务不可用，无法绑定账号");
        }
    };

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }

    private static void fail(final CommonCallback callback, final String message) {
        if (debug) {
            Log.d(TAG, message);
        }
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(NO_SDK, message);
            }
        });
    }
}
