// 替身: com.zhy.http.okhttp.request.RequestCall（okhttputils 已构造好的请求）
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

public class RequestCall {

    private final OkHttpRequestBuilder<?> builder;

    public RequestCall(OkHttpRequestBuilder<?> builder) {
        this.builder = builder;
    }

    public void execute(Callback<?> callback) {
        OkHttpUtils.getInstance().execute(builder, callback);
    }
}
