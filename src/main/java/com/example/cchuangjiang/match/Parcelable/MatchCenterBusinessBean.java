/*
 * Holds five text fields of a business match entry and can be put into an Android Parcel. The
 * no-argument constructor sets every field to an empty string. writeToParcel and the Parcel
 * constructor must keep the same field order, because values are read back in the sequence they
 * were written.
 */
package com.example.cchuangjiang.match.Parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchCenterBusinessBean implements Parcelable {

    private String id;
    private String load1;
    private String type;
    private String dateandtime;
    private String count;

    /**
     * Fields start as empty strings, so getters return "" rather than null until a setter runs.
     */
    public MatchCenterBusinessBean(){
        id = "";
        load1 = "";
        type = "";
        dateandtime = "";
        count = "";
    }

    public String getCount() {
        return count;
    }

    public String getDateandtime() {
        return dateandtime;
    }

    public String getId() {
        return id;
    }

    public String getLoad1() {
        return load1;
    }

    public String getType() {
        return type;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDateandtime(String dateandtime) {
        this.dateandtime = dateandtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoad1(String load1) {
        this.load1 = load1;
    }

    public void setType(String type) {
        this.type = type;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order: id, load1, type, dateandtime, count; it must match the reads in the Parcel
        // constructor.
        parcel.writeString(id);
        parcel.writeString(load1);
        parcel.writeString(type);
        parcel.writeString(dateandtime);
        parcel.writeString(count);
    }

    /**
     * Reads the values in write order; called only through CREATOR.createFromParcel.
     */
    protected MatchCenterBusinessBean(Parcel in) {
        id = in.readString();
        load1 = in.readString();
        type = in.readString();
        dateandtime = in.readString();
        count = in.readString();
    }

    /**
     * Android looks up this static field by name when it rebuilds these objects from a Parcel.
     */
    public static final Creator<MatchCenterBusinessBean> CREATOR = new Creator<MatchCenterBusinessBean>() {
        @Override
        public MatchCenterBusinessBean createFromParcel(Parcel in) {
            return new MatchCenterBusinessBean(in);
        }

        @Override
        public MatchCenterBusinessBean[] newArray(int size) {
            return new MatchCenterBusinessBean[size];
        }
    };
}
