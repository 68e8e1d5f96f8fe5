package com.example.cchuangjiang.home.boat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.cchuangjiang.utils.StringUtils;

public class BoatSearchHistoryBean implements Parcelable {

    //所在地（省+市）
    private String szd = "";
    //船舶吨位
    private String cbdw = "";

    public String getCbdw() {
        return cbdw;
    }

    public String getInStr() {
        String ret = "";
        if (szd != null) {
            ret += szd + "-";
        }
        if (cbdw != null) {
            ret += cbdw + "-";
        }
        return ret;
    }

    public String getSzd() {
        return szd;
    }

    /**
     * 拼接地址和吨位
     */
    public String toFormateString() {
        if (StringUtils.isEmpty(szd) && StringUtils.isEmpty(cbdw)) {
            return "";
        }
        String add = StringUtils.isEmpty(szd) ? "不限" : szd;
        if (StringUtils.isNotEmpty(cbdw)) {
            add += "→" + cbdw;
        }
        return add;
    }

    public void setCbdw(String cbdw) {
        this.cbdw = cbdw;
    }

    public void setSzd(String szd) {
        this.szd = szd;
    }

    public BoatSearchHistoryBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.szd);
        dest.writeString(this.cbdw);
    }

    protected BoatSearchHistoryBean(Parcel in) {
        this.szd = in.readString();
        this.cbdw = in.readString();
    }

    public static final Parcelable.Creator<BoatSearchHistoryBean> CREATOR = new Parcelable.Creator<BoatSearchHistoryBean>() {
        @Override
        public BoatSearchHistoryBean createFromParcel(Parcel source) {
            return new BoatSearchHistoryBean(source);
        }

        @Override
        public BoatSearchHistoryBean[] newArray(int size) {
            return new BoatSearchHistoryBean[size];
        }
    };
}
