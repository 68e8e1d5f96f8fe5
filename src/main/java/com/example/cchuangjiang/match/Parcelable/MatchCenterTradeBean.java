/*
 * Holds a trade match entry made of two int fields and five text fields, and can be put into an
 * Android Parcel. Unlike the other match beans, the no-argument constructor leaves the strings
 * null and the ints 0. Parcel writes null strings and reads them back as null, so an unset field
 * survives the round trip. The write and read methods must list the fields in the same mixed int
 * and string order.
 */
package com.example.cchuangjiang.match.Parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchCenterTradeBean implements Parcelable {

    private int top1;
    private String yxq;
    private int smid;
    private String xxbt;
    private String smlx;
    private String fbsj;
    private String tradeok;

    /**
     * Nothing is initialised here: getters return null for the string fields and 0 for top1 and
     * smid until their setters run.
     */
    public MatchCenterTradeBean(){
    }

    public int getSmid() {
        return smid;
    }

    public String getFbsj() {
        return fbsj;
    }

    public String getSmlx() {
        return smlx;
    }

    public int getTop1() {
        return top1;
    }

    public String getTradeok() {
        return tradeok;
    }

    public String getXxbt() {
        return xxbt;
    }

    public String getYxq() {
        return yxq;
    }

    public void setFbsj(String fbsj) {
        this.fbsj = fbsj;
    }

    public void setSmid(int smid) {
        this.smid = smid;
    }

    public void setSmlx(String smlx) {
        this.smlx = smlx;
    }

    public void setTop1(int top1) {
        this.top1 = top1;
    }

    public void setTradeok(String tradeok) {
        this.tradeok = tradeok;
    }

    public void setXxbt(String xxbt) {
        this.xxbt = xxbt;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order: top1 (int), yxq, smid (int), xxbt, smlx, fbsj, tradeok; swapping an int and a
        // string write would break reading, not just move a value.
        parcel.writeInt(top1);
        parcel.writeString(yxq);
        parcel.writeInt(smid);
        parcel.writeString(xxbt);
        parcel.writeString(smlx);
        parcel.writeString(fbsj);
        parcel.writeString(tradeok);
    }

    /**
     * Reads the values back in the exact write order; called only through CREATOR.
     */
    protected MatchCenterTradeBean(Parcel in) {
        top1 = in.readInt();
        yxq = in.readString();
        smid = in.readInt();
        xxbt = in.readString();
        smlx = in.readString();
        fbsj = in.readString();
        tradeok = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<MatchCenterTradeBean> CREATOR = new Creator<MatchCenterTradeBean>() {
        @Override
        public MatchCenterTradeBean createFromParcel(Parcel in) {
            return new MatchCenterTradeBean(in);
        }

        @Override
        public MatchCenterTradeBean[] newArray(int size) {
            return new MatchCenterTradeBean[size];
        }
    };
}
