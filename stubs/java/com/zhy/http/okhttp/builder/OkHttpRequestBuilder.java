// 替身: com.zhy.http.okhttp.builder.OkHttpRequestBuilder（okhttputils 请求构造器的公共部分）
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected Object tag;
    protected Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T params(Map<String, String> params) {
        this.params = params == null ? new LinkedHashMap<String, String>() : params;
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    // 生成 okhttp3 请求，url 不合法时抛 IllegalArgumentException
    public abstract Request buildRequest();
}
