// 替身: com.amap.api.location.AMapLocationClient（高德定位 SDK）：报告系统 LocationManager 最后已知的位置，
// 没有位置或没有权限时报错误码
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {

    private static final long INTERVAL = 2000; // 连续定位的间隔，毫秒

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started = false;

    // 本替身不采集也不上传数据，隐私合规设置无需处理
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        locate();
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    // 在子线程取位置和城市名，回到主线程通知
    private void locate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation location = lastKnownLocation();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!started) {
                            return;
                        }
                        if (listener != null) {
                            listener.onLocationChanged(location);
                        }
                        if (option.isOnceLocation()) {
                            started = false;
                        } else {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (started) {
                                        locate();
                                    }
                                }
                            }, INTERVAL);
                        }
                    }
                });
            }
        }).start();
    }

    private AMapLocation lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            }
        } catch (SecurityException e) {
            // 没有定位权限
            AMapLocation error = new AMapLocation(LocationManager.PASSIVE_PROVIDER);
            error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            return error;
        }
        if (best == null) {
            // 系统还不知道位置
            AMapLocation error = new AMapLocation(LocationManager.PASSIVE_PROVIDER);
            error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            return error;
        }
        AMapLocation result = new AMapLocation(best);
        try {
            if (Geocoder.isPresent()) {
                List<Address> addresses = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    result.setCity(addresses.get(0).getLocality());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
