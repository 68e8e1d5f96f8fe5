/*
 * Describes one city entry with six String fields, including longitude and latitude kept as text,
 * and passes it across components through Parcel. writeToParcel and the protected Parcel
 * constructor use the same order (city, sl, sheng, id, longitude, latitude), which CREATOR depends
 * on when rebuilding instances or arrays.
 */
package com.example.cchuangjiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MapGoodCityBean implements Parcelable {

    private String city;
    private String sl;
    private String sheng;
    private String id;
    /**
     * The coordinates are Strings, so any numeric use needs parsing, and the default "" would make
     * Double.parseDouble throw NumberFormatException.
     */
    private String longitude;
    private String latitude;

    /**
     * All six fields start as "" rather than null.
     */
    public MapGoodCityBean(){
        city = "";
        sl = "";
        sheng = "";
        id = "";
        longitude = "";
        latitude = "";
    }
    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSheng() {
        return sheng;
    }

    public String getSl() {
        return sl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
        dest.writeString(this.sl);
        dest.writeString(this.sheng);
        dest.writeString(this.id);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
    }

    protected MapGoodCityBean(Parcel in) {
        this.city = in.readString();
        this.sl = in.readString();
        this.sheng = in.readString();
        this.id = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
    }

    public static final Parcelable.Creator<MapGoodCityBean> CREATOR = new Parcelable.Creator<MapGoodCityBean>() {
        @Override
        public MapGoodCityBean createFromParcel(Parcel source) {
            return new MapGoodCityBean(source);
        }

        @Override
        public MapGoodCityBean[] newArray(int size) {
            return new MapGoodCityBean[size];
        }
    };
}
