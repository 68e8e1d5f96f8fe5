/*
 * A lazily created singleton whose constructor applies one fixed configuration through a chain of
 * calls. checkNativeRunEnvi then runs three environment checks and shows at most one warning.
 */
package com.example.cchuangjiang.a3thParty.Manager;

import android.app.Activity;
import android.graphics.Typeface;

import b.d.a.e;

import com.example.cchuangjiang.CHTApplication;

public class EnvironmentChecker {
    private static EnvironmentChecker sharedInstance = null;

    public EnvironmentChecker() {
        c.a.a.c_2.a_2 config = c.a.a.c_2.a_2.getInstance();
        config.tintIcon(true)
                .setToastTypeface(Typeface.DEFAULT)
                .setTextSize(12)
                .allowQueue(true)
                .apply();
    }

    /**
     * 获得EnvironmentChecker实例
     *
     * @return EnvironmentChecker实例
     */
    public static EnvironmentChecker instance() {
        // The field is re-checked inside the lock, so two threads racing on the first call do not
        // both construct an instance.
        if (sharedInstance == null) {
            synchronized (EnvironmentChecker.class) {
                if (sharedInstance == null) {
                    sharedInstance = new EnvironmentChecker();
                }
            }
        }
        return sharedInstance;
    }

    public void checkNativeRunEnvi(Activity activity) {
        // Checks run in a fixed order and stop at the first hit, so only one message is chosen. No
        // warning shows if no check hits or if activity is null.
        String tip = null;
        if (e.checkIsRoot()) {
            tip = "检测手机处于被Root环境，请勿输入敏感信息";
        } else if (e.checkIsDebug(CHTApplication.getAppContext())) {
            tip = "检测手机处于Debug环境，请勿输入敏感信息";
        } else if (e.checkXposedExistAndDisableIt()) {
            tip = "检测手机处于Xposed环境，请勿输入敏感信息";
        }
        if (tip != null && activity != null) {
            c.a.a.c_2.warning(activity, tip, 1, false).show();
        }
    }
}
