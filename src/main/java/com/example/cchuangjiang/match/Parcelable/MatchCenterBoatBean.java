/*
 * Holds seven text fields of a boat match entry and can be put into an Android Parcel to pass
 * between components. The no-argument constructor starts every field as an empty string, and
 * setters replace them. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, since a Parcel is read back strictly in the order it was written.
 */
package com.example.cchuangjiang.match.Parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchCenterBoatBean implements Parcelable {

    private String id;
    private String cpdw;
    private String szg;
    private String city;
    private String mdg;
    private String time;
    private String count;

    /**
     * Empty strings rather than null, so callers that build the object by hand can concatenate or
     * compare fields before all setters run.
     */
    public MatchCenterBoatBean(){
        id = "";
        cpdw = "";
        szg = "";
        city = "";
        mdg = "";
        time = "";
        count = "";
    }

    public String getCity() {
        return city;
    }

    public String getCount() {
        return count;
    }

    public String getCpdw() {
        return cpdw;
    }

    public String getId() {
        return id;
    }

    public String getMdg() {
        return mdg;
    }

    public String getSzg() {
        return szg;
    }

    public String getTime() {
        return time;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCpdw(String cpdw) {
        this.cpdw = cpdw;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMdg(String mdg) {
        this.mdg = mdg;
    }

    public void setSzg(String szg) {
        this.szg = szg;
    }

    public void setTime(String time) {
        this.time = time;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order: id, cpdw, szg, city, mdg, time, count; the constructor below must read in
        // exactly this order.
        parcel.writeString(id);
        parcel.writeString(cpdw);
        parcel.writeString(szg);
        parcel.writeString(city);
        parcel.writeString(mdg);
        parcel.writeString(time);
        parcel.writeString(count);
    }

    /**
     * Used only by CREATOR; each readString consumes the next value, so reordering these lines
     * would shift every field.
     */
    protected MatchCenterBoatBean(Parcel in) {
        id = in.readString();
        cpdw = in.readString();
        szg = in.readString();
        city = in.readString();
        mdg = in.readString();
        time = in.readString();
        count = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<MatchCenterBoatBean> CREATOR = new Creator<MatchCenterBoatBean>() {
        @Override
        public MatchCenterBoatBean createFromParcel(Parcel in) {
            return new MatchCenterBoatBean(in);
        }

        @Override
        public MatchCenterBoatBean[] newArray(int size) {
            return new MatchCenterBoatBean[size];
        }
    };
}
