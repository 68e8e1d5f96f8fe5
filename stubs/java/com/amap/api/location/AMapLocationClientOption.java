// 替身: com.amap.api.location.AMapLocationClientOption（高德定位参数）
package com.amap.api.location;

public class AMapLocationClientOption {

    private boolean onceLocation = false;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
