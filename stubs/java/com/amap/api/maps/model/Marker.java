// 替身: com.amap.api.maps.model.Marker（高德地图上的标点）
package com.amap.api.maps.model;

public final class Marker {

    private final LatLng position;
    private BitmapDescriptor icon;
    private Object object;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
