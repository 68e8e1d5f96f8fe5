/*
 * Models one record with twelve fields, five ints and seven Strings, filled either from a JSON
 * array by getOrderListEntity through fastjson or from a Parcel. The no-argument constructor sets
 * every field to 0 or "", so a fresh instance has no null Strings. writeToParcel and the Parcel
 * constructor walk the fields in declaration order and mix int and String writes, which makes that
 * order a strict contract for CREATOR.
 */
package com.example.cchuangjiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class OrderListEntity implements Parcelable,Serializable{


    private int id ;
    private String title;
    private String etype;
    private int xxid;
    private String descrip;
    private String etime;
    private String name;
    private String mobile;
    private int price;
    private int userid ;
    private int otherid ;
    private String status ;
    /**
     * Fills each int with 0 and each String with ""; JSON keys missing from a parsed element keep
     * these values.
     */
    public OrderListEntity(){
        id = 0;
        title = "";
        etype = "";
        xxid = 0;
        descrip = "";
        etime = "";
        name = "";
        mobile = "";
        price = 0;
        userid  = 0;
        otherid  = 0;
        status = "";
    }

    /**
     * Returns one instance per JSON array element. Any parsing exception is printed and null is
     * returned, so a failed parse reaches the caller as null rather than as an empty list.
     */
    public static List<OrderListEntity> getOrderListEntity(String js){
        try{
            return JSON.parseArray(js, OrderListEntity.class);
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
    public String getDescrip() {
        return descrip;
    }

    public String getEtime() {
        return etime;
    }

    public String getEtype() {
        return etype;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getOtherid() {
        return otherid;
    }

    public int getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getUserid() {
        return userid;
    }

    public int getXxid() {
        return xxid;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public void setEtype(String etype) {
        this.etype = etype;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherid(int otherid) {
        this.otherid = otherid;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setXxid(int xxid) {
        this.xxid = xxid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.etype);
        dest.writeInt(this.xxid);
        dest.writeString(this.descrip);
        dest.writeString(this.etime);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeInt(this.price);
        dest.writeInt(this.userid);
        dest.writeInt(this.otherid);
        dest.writeString(this.status);
    }

    /**
     * Reads must mirror writeToParcel call for call; because ints and Strings are interleaved,
     * reading one out of place misaligns every later field, not just that one.
     */
    protected OrderListEntity(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.etype = in.readString();
        this.xxid = in.readInt();
        this.descrip = in.readString();
        this.etime = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.price = in.readInt();
        this.userid = in.readInt();
        this.otherid = in.readInt();
        this.status = in.readString();
    }

    /**
     * Parcel and Intent extras use CREATOR to rebuild instances, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<OrderListEntity> CREATOR = new Parcelable.Creator<OrderListEntity>() {
        @Override
        public OrderListEntity createFromParcel(Parcel source) {
            return new OrderListEntity(source);
        }

        @Override
        public OrderListEntity[] newArray(int size) {
            return new OrderListEntity[size];
        }
    };
}
