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
        send(ApiEndpoints.jpAddcyUrl, "fid", fid, "userid", userId, "username", userName, "mobile", mobile);
    }

    // 船源预约通知船东
    public static void sendPOSTRequestJpCy(String toUserId, String userId, String userName, String mobile, String szg, String cpdw) {
        send(ApiEndpoints.jpCyUrl, "touserid", toUserId, "userid", userId, "username", userName, "mobile", mobile,
                "szg", szg, "cpdw", cpdw);
    }

    // 货源预约通知货主
    public static void sendPOSTRequestJpHy(String toUserId, String userId, String userName, String mobile, String fhg, String ddg) {
        send(ApiEndpoints.jpHyUrl, "touserid", toUserId, "userid", userId, "username", userName, "mobile", mobile,
                "fhg", fhg, "ddg", ddg);
    }

    // 船舶交易、资源商贸预约通知发布者
    public static void sendPOSTRequestJpCbjy(String infoId, String userId, String userName, String mobile, String type, String title) {
        send(ApiEndpoints.jpCbjyUrl, "infoid", infoId, "userid", userId, "username", userName, "mobile", mobile,
                "type", type, "title", title);
    }

    // 参数成对给出：名称, 值
    private static void send(String url, String... params) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            body.add(params[i], params[i + 1] == null ? "" : params[i + 1]);
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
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
}
