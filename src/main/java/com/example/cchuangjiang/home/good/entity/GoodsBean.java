/*
 * Holds one goods listing as shown in the goods list and travels between components as a
 * Parcelable. Several getters format on read: getHwzl may add a weight unit, getPubtime picks the
 * first non-empty of three date strings and formats it with DateUtils, and isTradeOk tests tradeok
 * for the traded text. GoodListAdapter reads the title, places, weight, date, flags and id from
 * it. writeToParcel and the Parcel constructor share one field order, and top1 is sent as a
 * three-state byte.
 */
package com.example.cchuangjiang.home.good.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.utils.DateUtils;

public class GoodsBean implements Parcelable {

    private String row;
    /**
     * Used by GoodListAdapter as the key into the stored read map.
     */
    private String id;
    //货物名称
    private String title;
    //货物重量(吨)
    private String hwzl;
    //始发地
    private String cfPrivince;
    private String cfCity;
    //发布日期
    private String pubtime;
    //完成日期
    private String finishtime;
    //始发港
    private String sfqx;
    //目的港
    private String mdqx;
    private String time;
    private String name;
    //手机号码
    private String mobile;
    /**
     * Starts as false, but setTop1 and a parcel read can store null.
     */
    private Boolean top1 = false;
    private String tradeok;
    private String zhrq1;

    public GoodsBean() {
    }

     public String getCFCity() {
        return cfCity;
    }

    public String getCFPrivince() {
        return cfPrivince;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public String getHwzl() {
        // Appends "吨" only when CommonUtils.isNumeric accepts the last character, so a value that
        // already ends in a non-numeric unit comes back as given; null and "" are returned
        // unchanged.
        if(hwzl!=null&&hwzl.length()>0){
            String end = hwzl.substring(hwzl.length()-1);
            if(CommonUtils.isNumeric(end)){
                return hwzl+"吨";
            }
        }
        return hwzl;
    }

    public String getId() {
        return id;
    }

    public String getMdqx() {
        return mdqx;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPubtime() {
        // Falls back from pubtime to time to zhrq1 and formats the first non-empty one with
        // DateUtils.dateYMDFromDateStr. When all three are null or empty, pubtime itself is
        // returned, which is then null or "".
        if(pubtime!=null&&pubtime.length()>0){
            return DateUtils.dateYMDFromDateStr(pubtime);
        }
        if(time!=null&&time.length()>0){
            return DateUtils.dateYMDFromDateStr(time);
        }
        if(zhrq1!=null&&zhrq1.length()>0){
            return DateUtils.dateYMDFromDateStr(zhrq1);
        }
        return pubtime;
    }

    public String getRow() {
        return row;
    }

    public String getSfqx() {
        return sfqx;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public Boolean isTradeOk() {
        // Trims and ignores case before comparing with "已交易"; null or any other text gives false.
        if (getTradeok() != null && getTradeok().trim().equalsIgnoreCase("已交易") ) {
            return true;
        } else {
            return false;
        }
    }

    public Boolean getTop1() {
        return top1;
    }

    public String getTradeok() {
        return tradeok;
    }

    public String getZhrq1() {
        return zhrq1;
    }

    public void setCFCity(String CFCity) {
        cfCity = CFCity;
    }

    public void setCFPrivince(String CFPrivince) {
        cfPrivince = CFPrivince;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    public void setHwzl(String hwzl) {
        this.hwzl = hwzl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMdqx(String mdqx) {
        this.mdqx = mdqx;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public void setSfqx(String sfqx) {
        this.sfqx = sfqx;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop1(Boolean top1) {
        this.top1 = top1;
    }

    public void setTradeok(String tradeok) {
        this.tradeok = tradeok;
    }

    public void setZhrq1(String zhrq1) {
        this.zhrq1 = zhrq1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel values are read back by position, so this order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.row);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.hwzl);
        dest.writeString(this.cfPrivince);
        dest.writeString(this.cfCity);
        dest.writeString(this.pubtime);
        dest.writeString(this.finishtime);
        dest.writeString(this.sfqx);
        dest.writeString(this.mdqx);
        dest.writeString(this.time);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        // Encodes null as 0, true as 1 and false as 2, so the constructor can restore all three
        // states of the Boolean from one byte.
        dest.writeByte(this.top1 == null ? (byte) 0 : this.top1 ? (byte) 1 : (byte) 2);
        dest.writeString(this.tradeok);
        dest.writeString(this.zhrq1);
    }

    protected GoodsBean(Parcel in) {
        this.row = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.hwzl = in.readString();
        this.cfPrivince = in.readString();
        this.cfCity = in.readString();
        this.pubtime = in.readString();
        this.finishtime = in.readString();
        this.sfqx = in.readString();
        this.mdqx = in.readString();
        this.time = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        byte tmpTop1 = in.readByte();
        // Decodes the byte: 0 restores null, 1 restores true, and any other value gives false.
        this.top1 = tmpTop1 == 0 ? null : tmpTop1 == 1;
        this.tradeok = in.readString();
        this.zhrq1 = in.readString();
    }

    /**
     * Android uses this to rebuild the bean from a Parcel, for example when it is passed as an
     * Intent extra.
     */
    public static final Parcelable.Creator<GoodsBean> CREATOR = new Parcelable.Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}
