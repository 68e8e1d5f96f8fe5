/*
 * Holds five String fields for one entry and passes it between components via Parcel, with CREATOR
 * rebuilding it through the protected Parcel constructor in the same order writeToParcel uses.
 */
package com.example.cchuangjiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HotPortBean  implements Parcelable {


    private String idd;
    private String id;
    private String sheng;
    private String gangkou;
    private String count;

    /**
     * Starts every field as an empty string rather than null, so getters on a fresh instance
     * return "". Setters and the Parcel constructor copy their input as given, so they can still
     * store null.
     */
    public HotPortBean(){
        idd = "";
        id = "";
        sheng = "";
        gangkou = "";
        count = "";
    }
    public String getCount() {
        return count;
    }

    public String getGangkou() {
        return gangkou;
    }

    public String getId() {
        return id;
    }

    public String getIdd() {
        return idd;
    }

    public String getSheng() {
        return sheng;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setGangkou(String gangkou) {
        this.gangkou = gangkou;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdd(String idd) {
        this.idd = idd;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idd);
        dest.writeString(this.id);
        dest.writeString(this.sheng);
        dest.writeString(this.gangkou);
        dest.writeString(this.count);
    }

    protected HotPortBean(Parcel in) {
        this.idd = in.readString();
        this.id = in.readString();
        this.sheng = in.readString();
        this.gangkou = in.readString();
        this.count = in.readString();
    }

    public static final Parcelable.Creator<HotPortBean> CREATOR = new Parcelable.Creator<HotPortBean>() {
        @Override
        public HotPortBean createFromParcel(Parcel source) {
            return new HotPortBean(source);
        }

        @Override
        public HotPortBean[] newArray(int size) {
            return new HotPortBean[size];
        }
    };
}
