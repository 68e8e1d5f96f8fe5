/*
 * Parcelable record of thirteen fields, six ints and seven strings, each with a plain getter and
 * setter. writeToParcel and the Parcel constructor must list the fields in the same order and with
 * the same int or string type, because a Parcel is read by position, not by name.
 */
package com.example.cchuangjiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommitBean implements Parcelable {
    private int row;
    private int id;
    private String pjname;
    private int useid;
    private int qyid;
    private String ip;
    private String pl;
    private String datetime;
    private int lb;
    private int lbid;
    private String mobile;
    private String name;
    private String userimg;

    /**
     * Leaves every int at 0 and every String null. Null strings stay null through the Parcel round
     * trip.
     */
    public CommitBean() {
    }

    public String getDatetime() {
        return datetime;
    }

    public int getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public int getLb() {
        return lb;
    }

    public int getLbid() {
        return lbid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPjname() {
        return pjname;
    }

    public String getPl() {
        return pl;
    }

    public int getQyid() {
        return qyid;
    }

    public int getRow() {
        return row;
    }

    public int getUseid() {
        return useid;
    }

    public String getUserimg() {
        return userimg;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLb(int lb) {
        this.lb = lb;
    }

    public void setLbid(int lbid) {
        this.lbid = lbid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPjname(String pjname) {
        this.pjname = pjname;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public void setQyid(int qyid) {
        this.qyid = qyid;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setUseid(int useid) {
        this.useid = useid;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order is the parcel layout: row is the first int, and pjname is the first string
        // after two ints. Moving one write without its matching read shifts every later field.
        out.writeInt(row);
        out.writeInt(id);
        out.writeString(pjname);
        out.writeInt(useid);
        out.writeInt(qyid);
        out.writeString(ip);
        out.writeString(pl);
        out.writeString(datetime);
        out.writeInt(lb);
        out.writeInt(lbid);
        out.writeString(mobile);
        out.writeString(name);
        out.writeString(userimg);
    }

    /**
     * Android rebuilds CommitBean objects and arrays through this field, which is why it must be
     * public static final and named CREATOR.
     */
    public static final Creator<CommitBean> CREATOR = new Creator<CommitBean>() {
        /*
        In and out must be the same sequence.
         */
        @Override
        public CommitBean createFromParcel(Parcel parcel) {
            return new CommitBean(parcel);
        }

        @Override
        public CommitBean[] newArray(int i) {
            return new CommitBean[i];
        }
    };

    /*
     in and out must be the same sequence
     */
    protected CommitBean(Parcel in) {
        // Mirrors the write order exactly: int, int, string, int, int, string, string, string,
        // int, int, string, string, string.
        row = in.readInt();
        id = in.readInt();
        pjname = in.readString();
        useid = in.readInt();
        qyid = in.readInt();
        ip = in.readString();
        pl = in.readString();
        datetime = in.readString();
        lb = in.readInt();
        lbid = in.readInt();
        mobile = in.readString();
        name = in.readString();
        userimg = in.readString();
    }
}
