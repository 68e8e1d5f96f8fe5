// 替身: com.activeandroid.Configuration（ActiveAndroid 数据库配置），只保存 Context
package com.activeandroid;

import android.content.Context;

public class Configuration {

    private final Context context;

    private Configuration(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Configuration create() {
            return new Configuration(context);
        }
    }
}
