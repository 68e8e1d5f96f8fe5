package com.example.cchuangjiang.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.config.ApiEndpoints;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 定位并上传本机位置（船队里显示好友的位置）
 */
public class LocationUploader {

    private static final String TAG = "LocationUploader";

    /**
     * Created on first use. getInstance is synchronized so two threads cannot create two
     * instances.
     */
    private static LocationUploader instance;

    /**
     * One HTTP client is shared by every upload.
     */
    private OkHttpClient client = new OkHttpClient();
    private AMapLocationClient locationClient;

    public interface LocationUploadCallback {
        // 返回 true 表示已取得所在城市
        boolean onLocationUploadChanged(AMapLocation location);
    }

    private LocationUploader() {
    }

    public static synchronized LocationUploader getInstance() {
        if (instance == null) {
            instance = new LocationUploader();
        }
        return instance;
    }

    /**
     * 定位一次，成功则上传，结果交给 callback（可为 null）
     */
    public void startLocationUploadLocation(final LocationUploadCallback callback) {
        final Context context = CHTApplication.getAppContext();
        // The previous location client is destroyed before a new one replaces it, so at most one
        // is held.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        try {
            locationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
            // A client that cannot be created is reported to the callback as a null location.
            if (callback != null) {
                callback.onLocationUploadChanged(null);
            }
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Each call takes one fix. Call again for a new position.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    uploadLocation(context, location);
                } else if (location != null) {
                    Log.d(TAG, "定位失败 " + location.getErrorCode());
                }
                // Runs on success and failure alike. It runs right after the upload is enqueued,
                // not after it finishes, and the returned boolean is ignored.
                if (callback != null) {
                    callback.onLocationUploadChanged(location);
                }
            }
        });
        locationClient.startLocation();
    }

    private void uploadLocation(Context context, AMapLocation location) {
        User user = new User(context);
        // When logged out nothing is sent, but the callback still receives the location.
        if (!user.isLogin()) {
            return;
        }
        // FormBody values must not be null, so a missing city is sent as an empty string.
        FormBody body = new FormBody.Builder()
                .add("token", user.userToken())
                .add("lat", String.valueOf(location.getLatitude()))
                .add("lng", String.valueOf(location.getLongitude()))
                .add("city", location.getCity() == null ? "" : location.getCity())
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .build();
        Request request = new Request.Builder().url(ApiEndpoints.uploadLocationUrl).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "位置上传失败", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d(TAG, "位置上传 " + response.body().string());
                // Closing the response releases its connection.
                response.close();
            }
        });
    }
}
