package com.example.cchuangjiang.a3thParty.http;

import okhttp3.Call;

// HttpUtils 请求结果回调
public interface HttpCallback {

    void onResponse(String response, int id);

    void onError(Call call, Exception e, int id);
}
