/*
 * Holds one user's name, mobile number, image string and three rating strings as a Parcelable, so
 * an instance can be written into an Android Parcel and rebuilt through CREATOR. Every field
 * starts as "", so a new object returns empty strings rather than null until a setter runs. The
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.example.cchuangjiang.home.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * 船舶交易基本信息实体
 * <p>
 */

public class BoatTradeBasicInfoEntity implements Parcelable{
    private String username="";
    //手机号
    private String mobile="";
    private String userImg="";
    //好评
    private String hppj="";
    private String cppj="";
    private String ybpj="";

    public BoatTradeBasicInfoEntity() {
    }

    public String getCppj() {
        return cppj;
    }

    public String getHppj() {
        return hppj;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUsername() {
        return username;
    }

    public String getYbpj() {
        return ybpj;
    }

    public void setCppj(String cppj) {
        this.cppj = cppj;
    }

    public void setHppj(String hppj) {
        this.hppj = hppj;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setYbpj(String ybpj) {
        this.ybpj = ybpj;
    }

    /**
     * Returns 0 because only strings are parceled and none of the content is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.mobile);
        dest.writeString(this.userImg);
        dest.writeString(this.hppj);
        dest.writeString(this.cppj);
        dest.writeString(this.ybpj);
    }

    /**
     * Reads the six strings in write order, replacing the "" defaults; a null that was written
     * comes back as null.
     */
    protected BoatTradeBasicInfoEntity(Parcel in) {
        this.username = in.readString();
        this.mobile = in.readString();
        this.userImg = in.readString();
        this.hppj = in.readString();
        this.cppj = in.readString();
        this.ybpj = in.readString();
    }

    /**
     * The framework finds this factory by the field name CREATOR; newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<BoatTradeBasicInfoEntity> CREATOR = new Parcelable.Creator<BoatTradeBasicInfoEntity>() {
        @Override
        public BoatTradeBasicInfoEntity createFromParcel(Parcel source) {
            return new BoatTradeBasicInfoEntity(source);
        }

        @Override
        public BoatTradeBasicInfoEntity[] newArray(int size) {
            return new BoatTradeBasicInfoEntity[size];
        }
    };
}
