/*
 * Carries four integer counters, built either from a JSON object string through fastjson or from a
 * Parcel. Callers of getHistoryInfoEntity must handle a null result, since any parse exception is
 * printed and swallowed. The counters travel through Parcel in the order goodsCount, kcCount,
 * czdaCount, smCount, and the class declares both Parcelable and Serializable.
 */
package com.example.cchuangjiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class HistoryInfoEntity implements Parcelable,Serializable{


    private int goodsCount ;
    private int kcCount ;
    private int czdaCount;
    private int smCount ;
    /**
     * Counters start at 0, which is also the value any key missing from parsed JSON leaves behind.
     */
    public HistoryInfoEntity(){
        goodsCount  = 0;
        kcCount  = 0;
        czdaCount = 0;
        smCount  = 0;
    }
    /**
     * Maps the JSON object text onto a new instance; on any exception the stack trace is printed
     * and null is returned instead of rethrowing.
     */
    public static HistoryInfoEntity getHistoryInfoEntity(String js){
        try{
            return JSON.parseObject(js, HistoryInfoEntity.class);
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
    public int getCzdaCount() {
        return czdaCount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public int getKcCount() {
        return kcCount;
    }

    public int getSmCount() {
        return smCount;
    }

    public void setCzdaCount(int czdaCount) {
        this.czdaCount = czdaCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setKcCount(int kcCount) {
        this.kcCount = kcCount;
    }

    public void setSmCount(int smCount) {
        this.smCount = smCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsCount);
        dest.writeInt(this.kcCount);
        dest.writeInt(this.czdaCount);
        dest.writeInt(this.smCount);
    }

    /**
     * Reads the four ints in the same order writeToParcel wrote them.
     */
    protected HistoryInfoEntity(Parcel in) {
        this.goodsCount = in.readInt();
        this.kcCount = in.readInt();
        this.czdaCount = in.readInt();
        this.smCount = in.readInt();
    }

    public static final Parcelable.Creator<HistoryInfoEntity> CREATOR = new Parcelable.Creator<HistoryInfoEntity>() {
        @Override
        public HistoryInfoEntity createFromParcel(Parcel source) {
            return new HistoryInfoEntity(source);
        }

        @Override
        public HistoryInfoEntity[] newArray(int size) {
            return new HistoryInfoEntity[size];
        }
    };
}
