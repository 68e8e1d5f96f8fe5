package com.example.cchuangjiang.home.good.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的货源列表项（货源列表的字段加上匹配船源数量）
 */
public class MyGoodListEntity extends GoodsBean {

    //匹配数量：-1 已过期，0/-2 无匹配
    private String sl = "";

    public MyGoodListEntity() {
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.sl);
    }

    protected MyGoodListEntity(Parcel in) {
        super(in);
        this.sl = in.readString();
    }

    public static final Parcelable.Creator<MyGoodListEntity> CREATOR = new Parcelable.Creator<MyGoodListEntity>() {
        @Override
        public MyGoodListEntity createFromParcel(Parcel source) {
            return new MyGoodListEntity(source);
        }

        @Override
        public MyGoodListEntity[] newArray(int size) {
            return new MyGoodListEntity[size];
        }
    };
}
