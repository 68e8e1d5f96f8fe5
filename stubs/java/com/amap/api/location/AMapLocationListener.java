// 替身: com.amap.api.location.AMapLocationListener（高德定位回调）
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
