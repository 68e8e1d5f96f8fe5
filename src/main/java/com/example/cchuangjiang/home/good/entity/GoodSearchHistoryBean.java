/*
 * Holds one set of goods search criteria (origin, destination, publish type, packaging, ship date
 * and turnover) and passes it through Intents as a Parcelable. toFormateString builds the
 * arrow-joined label that the history list shows, and getInStr joins all six fields with dashes.
 * getTurn reports the value "不限" as null. writeToParcel and the Parcel constructor keep the six
 * fields in one order.
 */
package com.example.cchuangjiang.home.good.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.cchuangjiang.utils.StringUtils;

public class GoodSearchHistoryBean implements Parcelable {

    //起始地（省+市）
    private String szd = "";
    //目的地（省+市）
    private String ddd = "";
    //发布类型
    private String name = "";
    //包装类型
    private String bzlx = "";
    //发货日期
    private String fhrq = "";
    //周转
    private String turn = "";

    public String getBzlx() {
        return bzlx;
    }

    public String getDdd() {
        return ddd;
    }

    public String getFhrq() {
        return fhrq;
    }

    /**
     * Appends each non-null field followed by "-", so the result keeps a trailing dash, e.g. szd
     * "A", ddd "B" and the other four "" give "A-B-----"; null fields add nothing.
     */
    public String getInStr() {
        String ret = "";
        if (szd != null) {
            ret += szd + "-";
        }
        if (ddd != null) {
            ret += ddd + "-";
        }
        if (name != null) {
            ret += name + "-";
        }
        if (turn != null) {
            ret += turn + "-";
        }
        if (bzlx != null) {
            ret += bzlx + "-";
        }
        if (fhrq != null) {
            ret += fhrq + "-";
        }
        return ret;
    }

    public String getName() {
        return name;
    }

    public String getSzd() {
        return szd;
    }

    public String getTurn() {
        // Trims and ignores case before comparing, so " 不限 " also yields null, while the field
        // itself keeps the text.
        if (turn != null && turn.trim().equalsIgnoreCase("不限")) {
            return null;
        } else {
            return turn;
        }
    }

    /**
     * 拼接地址
     */
    public String toFormateString() {
        // An empty origin or destination is shown as "不限", e.g. szd "A", ddd "" and turn "T" give
        // "A→不限→T"; the turnover part is added only when it is non-empty.
        String add = StringUtils.isEmpty(szd) ? "不限" : szd;
        add += "→";
        add += StringUtils.isEmpty(ddd) ? "不限" : ddd;
        if (StringUtils.isEmpty(turn) ) {
            // Side effect: an empty turn is stored back as null, so a later getInStr omits it and
            // writeToParcel writes null.
            turn = null;
        } else {
            add += "→"+turn;
        }
        // Only null szd and ddd trigger this, not empty ones. With both null and no turnover the
        // label becomes "" in place of "不限→不限".
        if (szd == null && ddd == null && turn == null ) {
            add = "";
        }
        return add;
    }

    public void setBzlx(String bzlx) {
        this.bzlx = bzlx;
    }

    public void setDdd(String ddd) {
        this.ddd = ddd;
    }

    public void setFhrq(String fhrq) {
        this.fhrq = fhrq;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSzd(String szd) {
        this.szd = szd;
    }

    public void setTurn(String turn) {
        this.turn = turn;
    }

    public GoodSearchHistoryBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are read back by position, so this order must match the Parcel
        // constructor.
        dest.writeString(this.szd);
        dest.writeString(this.ddd);
        dest.writeString(this.name);
        dest.writeString(this.bzlx);
        dest.writeString(this.fhrq);
        dest.writeString(this.turn);
    }

    protected GoodSearchHistoryBean(Parcel in) {
        this.szd = in.readString();
        this.ddd = in.readString();
        this.name = in.readString();
        this.bzlx = in.readString();
        this.fhrq = in.readString();
        this.turn = in.readString();
    }

    /**
     * Android uses this to rebuild the bean from a Parcel, for example when it is passed as an
     * Intent extra.
     */
    public static final Parcelable.Creator<GoodSearchHistoryBean> CREATOR = new Parcelable.Creator<GoodSearchHistoryBean>() {
        @Override
        public GoodSearchHistoryBean createFromParcel(Parcel source) {
            return new GoodSearchHistoryBean(source);
        }

        @Override
        public GoodSearchHistoryBean[] newArray(int size) {
            return new GoodSearchHistoryBean[size];
        }
    };
}
