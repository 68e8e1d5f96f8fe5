/*
 * Holds one history record as seven fields and moves it between Android components through Parcel.
 * writeToParcel and the Parcel constructor handle the fields in the same fixed order, which
 * CREATOR relies on to rebuild instances; getContent is the only accessor that reshapes its value.
 */
package com.example.cchuangjiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryBean implements Parcelable {

    private String type;
    private String dtime;
    private String content;
    private int infoid;
    private String name;
    private String mobile;
    private int uid;

    /**
     * Leaves every String field null and both ints at 0 until setters run.
     */
    public HistoryBean() {
    }

    /**
     * Turns each "||||" into a single dash, so "a||||b" reads as "a-b"; a null content is returned
     * as null without calling replace. The stored value is not changed, and the raw value is what
     * writeToParcel sends.
     */
    public String getContent() {
        return content != null ? content.replace("||||", "-") : content;
    }

    public String getDtime() {
        return dtime;
    }

    public int getInfoid() {
        return infoid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public void setInfoid(int infoid) {
        this.infoid = infoid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.dtime);
        dest.writeString(this.content);
        dest.writeInt(this.infoid);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeInt(this.uid);
    }

    protected HistoryBean(Parcel in) {
        this.type = in.readString();
        this.dtime = in.readString();
        this.content = in.readString();
        this.infoid = in.readInt();
        this.name = in.readString();
        this.mobile = in.readString();
        this.uid = in.readInt();
    }

    public static final Parcelable.Creator<HistoryBean> CREATOR = new Parcelable.Creator<HistoryBean>() {
        @Override
        public HistoryBean createFromParcel(Parcel source) {
            return new HistoryBean(source);
        }

        @Override
        public HistoryBean[] newArray(int size) {
            return new HistoryBean[size];
        }
    };
}
