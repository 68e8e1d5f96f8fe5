package com.example.cchuangjiang.match.Parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchCenterGoodBean implements Parcelable {

    private String id;
    private String title;
    private String hwzl;
    private String szd;
    private String cfcity;
    private String time;
    private String count;

    public MatchCenterGoodBean(){
        id = "";
        title = "";
        hwzl = "";
        szd = "";
        cfcity = "";
        time = "";
        count = "";
    }

    public String getCfcity() {
        return cfcity;
    }

    public String getCount() {
        return count;
    }

    public String getHwzl() {
        return hwzl;
    }

    public String getId() {
        return id;
    }

    public String getSzd() {
        return szd;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setCfcity(String cfcity) {
        this.cfcity = cfcity;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setHwzl(String hwzl) {
        this.hwzl = hwzl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSzd(String szd) {
        this.szd = szd;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(hwzl);
        parcel.writeString(szd);
        parcel.writeString(cfcity);
        parcel.writeString(time);
        parcel.writeString(count);
    }

    protected MatchCenterGoodBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        hwzl = in.readString();
        szd = in.readString();
        cfcity = in.readString();
        time = in.readString();
        count = in.readString();
    }

    public static final Creator<MatchCenterGoodBean> CREATOR = new Creator<MatchCenterGoodBean>() {
        @Override
        public MatchCenterGoodBean createFromParcel(Parcel in) {
            return new MatchCenterGoodBean(in);
        }

        @Override
        public MatchCenterGoodBean[] newArray(int size) {
            return new MatchCenterGoodBean[size];
        }
    };
}
