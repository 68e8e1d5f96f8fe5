package com.example.cchuangjiang.home.record.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.cchuangjiang.utils.StringUtils;

/**
 * 用来显示船舶档案筛选历史的Entity
 */
public class BoatRecordHistoryEntity implements Parcelable {

    //吨位
    public String turn;
    //船舶类型
    public String boatType;
    //船名
    public String boatName;

    public BoatRecordHistoryEntity() {
    }

    public String toFormateString() {
        String ret = "";
        if (StringUtils.isNotEmpty(turn)) {
            ret += turn;
        }
        if (StringUtils.isNotEmpty(boatType)) {
            ret += (ret.length() > 0 ? "→" : "") + boatType;
        }
        if (StringUtils.isNotEmpty(boatName)) {
            ret += (ret.length() > 0 ? "→" : "") + boatName;
        }
        return ret;
    }

    @Override
    public String toString() {
        return "BoatRecordHistoryEntity{" +
                "turn='" + turn + '\'' +
                ", boatType='" + boatType + '\'' +
                ", boatName='" + boatName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.turn);
        dest.writeString(this.boatType);
        dest.writeString(this.boatName);
    }

    public static final Creator<BoatRecordHistoryEntity> CREATOR = new Creator<BoatRecordHistoryEntity>() {
        public BoatRecordHistoryEntity createFromParcel(Parcel source) {
            return new BoatRecordHistoryEntity(source);
        }

        public BoatRecordHistoryEntity[] newArray(int size) {
            return new BoatRecordHistoryEntity[size];
        }
    };

    public BoatRecordHistoryEntity(Parcel in) {
        this.turn = in.readString();
        this.boatType = in.readString();
        this.boatName = in.readString();
    }
}
