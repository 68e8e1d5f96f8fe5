package com.example.cchuangjiang.a3thParty.http;

import android.util.Log;

import com.example.cchuangjiang.config.ApiEndpoints;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 推送通知：预约下单、添加好友后通知对方
 */
public class CbjyApi {

    private static final String TAG = "CbjyApi";

    private static OkHttpClient client = new OkHttpClient();

    // 好友通知
    public static void sendPOSTRequestJpAddcy(String fid, String userId, String userName, String mobile) {
        FormBody body = new FormBody.Builder()
                .add("fid", notNull(fid))
                .add("userid", notNull(userId))
                .add("username", notNull(userName))
                .add("mobile", notNull(mobile))
                .build();
        send(ApiEndpoints.jpAddcyUrl, body);
    }

    // 船源预约通知船东
    public static void sendPOSTRequestJpCy(String toUserId, String userId, String userName, String mobile, String szg, String cpdw) {
        FormBody body = new FormBody.Builder()
                .add("touserid", notNull(toUserId))
                .add("userid", notNull(userId))
                .add("username", notNull(userName))
                .add("mobile", notNull(mobile))
                .add("szg", notNull(szg))
                .add("cpdw", notNull(cpdw))
                .build();
        send(ApiEndpoints.jpCyUrl, body);
    }

    // 货源预约通知货主
    public static void sendPOSTRequestJpHy(String toUserId, String userId, String userName, String mobile, String fhg, String ddg) {
        FormBody body = new FormBody.Builder()
                .add("touserid", notNull(toUserId))
                .add("userid", notNull(userId))
                .add("username", notNull(userName))
                .add("mobile", notNull(mobile))
                .add("fhg", notNull(fhg))
                .add("ddg", notNull(ddg))
                .build();
        send(ApiEndpoints.jpHyUrl, body);
    }

    // 船舶交易、资源商贸预约通知发布者
    public static void sendPOSTRequestJpCbjy(String infoId, String userId, String userName, String mobile, String type, String title) {
        FormBody body = new FormBody.Builder()
                .add("infoid", notNull(infoId))
                .add("userid", notNull(userId))
                .add("username", notNull(userName))
                .add("mobile", notNull(mobile))
                .add("type", notNull(type))
                .add("title", notNull(title))
                .build();
        send(ApiEndpoints.jpCbjyUrl, body);
    }

    private static void send(String url, FormBody body) {
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "推送通知失败 " + call.request().url(), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d(TAG, "推送通知 " + call.request().url() + " " + response.body().string());
                response.close();
            }
        });
    }

    private static String notNull(String value) {
        return value == null ? "" : value;
    }
}
