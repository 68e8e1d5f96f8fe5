// 替身: com.zhy.http.okhttp.callback.Callback（okhttputils 的请求回调）
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    // 在 OkHttp 线程里解析响应
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    // 以下两个在主线程回调，每个请求只回调其中一个
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
