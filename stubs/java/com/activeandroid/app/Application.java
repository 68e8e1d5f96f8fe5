// 替身: com.activeandroid.app.Application（ActiveAndroid 数据库库的 Application 基类）；
// 项目里没有数据表，数据库由 CHTApplication 自己调 ActiveAndroid.initialize
package com.activeandroid.app;

public class Application extends android.app.Application {
}
