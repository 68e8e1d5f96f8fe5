// 替身: com.zhy.http.okhttp.callback.StringCallback（okhttputils），响应体按其声明的编码读成字符串
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
