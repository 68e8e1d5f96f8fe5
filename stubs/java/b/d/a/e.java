// 替身: b.d.a.e（混淆名，一个运行环境检测库）：如实检查 Root、调试与 Xposed 环境
package b.d.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;

import java.io.File;

public class e {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su",
            "/su/bin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/system/app/Superuser.apk"
    };

    // 系统用测试签名编译，或能找到 su
    public static boolean checkIsRoot() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    // 应用可调试，或已连接调试器
    public static boolean checkIsDebug(Context context) {
        if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            return true;
        }
        return Debug.isDebuggerConnected();
    }

    // 只检测 Xposed 框架是否已加载，不去改动它
    public static boolean checkXposedExistAndDisableIt() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (Throwable t) {
            // 再看调用栈里有没有 Xposed 的入口
        }
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (element.getClassName().startsWith("de.robv.android.xposed")) {
                return true;
            }
        }
        return false;
    }
}
