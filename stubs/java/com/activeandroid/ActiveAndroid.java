// 替身: com.activeandroid.ActiveAndroid（ActiveAndroid 数据库库）：项目没有数据模型，只保存配置
package com.activeandroid;

public final class ActiveAndroid {

    private static Configuration configuration;

    public static synchronized void initialize(Configuration config) {
        configuration = config;
    }

    public static synchronized void dispose() {
        configuration = null;
    }
}
