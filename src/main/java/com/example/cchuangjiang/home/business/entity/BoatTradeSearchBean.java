/*
 * Carries up to four search criteria as strings, all starting as "", and can be passed between
 * Android components as a Parcelable. toFormateString turns the criteria into a single display
 * string joined by "→". writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.example.cchuangjiang.home.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.cchuangjiang.utils.StringUtils;

public class BoatTradeSearchBean  implements Parcelable{

    private String jylx ="";
    private String cblx ="";
    private String dw ="";
    private String price ="";

    public String getCblx() {
        return cblx;
    }

    public String getDw() {
        return dw;
    }

    public String getJylx() {
        return jylx;
    }

    public String getPrice() {
        return price;
    }

    public void setCblx(String cblx) {
        this.cblx = cblx;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setJylx(String jylx) {
        this.jylx = jylx;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    /**
     * Appends each of jylx, cblx, dw and price that passes StringUtils.isNotEmpty, in that fixed
     * order, each followed by "→". For example, if only jylx "A" and dw "B" pass, result becomes
     * "A→B→" and is trimmed to "A→B".
     */
    public String toFormateString(){
        String result = "";
        if(StringUtils.isNotEmpty(jylx)){
            result+=jylx+"→";
        }
        if(StringUtils.isNotEmpty(cblx)){
            result+=cblx+"→";
        }
        if(StringUtils.isNotEmpty(dw)){
            result+=dw+"→";
        }
        if(StringUtils.isNotEmpty(price)){
            result+=price+"→";
        }
        // "→" is a single char, so cutting one character removes the trailing separator; when no
        // field passed, result is still "" and is returned unchanged.
        if(result.endsWith("→")){
            result = result.substring(0,result.length()-1);
        }
        return result;

    }

    @Override
    public String toString() {
        return "BoatTradeSearchBean{" +
                "jylx='" + jylx + '\'' +
                ", cblx='" + cblx + '\'' +
                ", dw='" + dw + '\'' +
                ", price='" + price + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the reads in the Parcel constructor one for one, because Parcel
     * stores values by position only.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jylx);
        dest.writeString(this.cblx);
        dest.writeString(this.dw);
        dest.writeString(this.price);
    }

    public BoatTradeSearchBean() {
    }

    protected BoatTradeSearchBean(Parcel in) {
        this.jylx = in.readString();
        this.cblx = in.readString();
        this.dw = in.readString();
        this.price = in.readString();
    }

    /**
     * Looked up by Android under the exact name CREATOR to rebuild instances from a Parcel through
     * the protected constructor.
     */
    public static final Creator<BoatTradeSearchBean> CREATOR = new Creator<BoatTradeSearchBean>() {
        @Override
        public BoatTradeSearchBean createFromParcel(Parcel source) {
            return new BoatTradeSearchBean(source);
        }

        @Override
        public BoatTradeSearchBean[] newArray(int size) {
            return new BoatTradeSearchBean[size];
        }
    };
}
