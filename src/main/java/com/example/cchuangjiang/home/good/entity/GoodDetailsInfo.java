/*
 * Holds the detail fields of one goods listing as strings and carries them between components as a
 * Parcelable. Every field starts as an empty string, though setters and parcel reads can store
 * null. getFromAddress and getToAddress merge a city with a port name into one place label,
 * dropping a part that is blank or already contained in the other. getTop1Bool turns the stored
 * top-flag text into a Boolean. writeToParcel and the Parcel constructor must list the eighteen
 * fields in the same order.
 */
package com.example.cchuangjiang.home.good.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodDetailsInfo implements Parcelable {

    private String hymc = "";
    //船名
    private String ckyj = ""; //参考运价 ,根据千位符号"," 但是不用进行实际数字处理
    private String hwds = ""; //货物吨数
    private String fhg = ""; //发货港
    private String ddg = ""; //到达港
    private String ssss = ""; //船舶吨位,根据千位符号 "," 但是不用进行实际数字处理
    private String bzxs = ""; //包装形式
    private String fhrq = ""; //发货日期
    private String jzrq = ""; //截止日期
    private String bz = ""; //备注

    private String cfPrivince = "";
    private String cfCity = "";

    private String ddsf = ""; //到达城市所在省
    private String ddcity = ""; //到达城市所
    private String lb = ""; //货物种类
    private String hwid = ""; //货物ID
    private String tradeok = ""; //已交易 ("已交易")
    private String top1 = ""; //是否置顶 true false

    public String getBz() {
        // Returns "" for both null and empty, so callers can display the value without a null
        // check.
        if (bz != null && bz.length() != 0) {
            return bz;
        }
        return "";
    }

    public String getBzxs() {
        return bzxs;
    }

    public String getCFCity() {
        return cfCity;
    }

    public String getCFPrivince() {
        return cfPrivince;
    }

    public String getCkyj() {
        return ckyj;
    }

    public String getDdcity() {
        return ddcity;
    }

    public String getDdg() {
        return ddg;
    }

    public String getDdsf() {
        return ddsf;
    }

    public String getFhg() {
        return fhg;
    }

    public String getFhrq() {
        return fhrq;
    }

    /**
     * Builds the departure label from cfCity and fhg, each trimmed; "".contains(s) is true only
     * when s is empty, so the first test means the city is null or blank. With a blank city the
     * port alone is used, or "" if it is blank too. Otherwise, when one name contains the other,
     * only the longer is kept, e.g. "X" and "X Port" give "X Port". Unrelated names are joined
     * with no separator, e.g. "A" and "B" give "AB". A blank port is contained in any city, so the
     * city alone comes back.
     */
    public String getFromAddress(){

        String from = "";
        if(getCFCity()==null||"".contains(getCFCity().trim())){
            if(getFhg()!=null&&!"".contains(getFhg().trim())){
                from+=getFhg().trim();
            }
        }else{
            if(getFhg()!=null){
                if(getCFCity().trim().contains(getFhg().trim())){
                    from+=getCFCity().trim();
                }else if(getFhg().trim().contains(getCFCity().trim())){
                    from+=getFhg().trim();
                }else{
                    from+=getCFCity().trim();
                    from+=getFhg().trim();
                }
            }else{
                from+=getCFCity().trim();
            }
        }

        return from;
    }

    public String getHwds() {
        return hwds;
    }

    public String getHwid() {
        return hwid;
    }

    public String getHymc() {
        return hymc;
    }

    public String getJzrq() {
        return jzrq;
    }

    public String getLb() {
        return lb;
    }

    public String getSsss() {
        return ssss;
    }

    /**
     * Applies the same rules as getFromAddress to ddcity and ddg to build the arrival label, e.g.
     * ddcity "Y" with a blank ddg gives "Y".
     */
    public String getToAddress(){

        String from = "";
        if(getDdcity()==null||"".contains(getDdcity().trim())){
            if(getDdg()!=null&&!"".contains(getDdg().trim())){
                from+=getDdg().trim();
            }
        }else{
            if(getDdg()!=null){
                if(getDdcity().trim().contains(getDdg().trim())){
                    from+=getDdcity().trim();
                }else if(getDdg().trim().contains(getDdcity().trim())){
                    from+=getDdg().trim();
                }else{
                    from+=getDdcity().trim();
                    from+=getDdg().trim();
                }
            }else{
                from+=getDdcity().trim();
            }
        }

        return from;
    }

    public String getTop1() {
        return top1;
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case; null, "" and any other
     * text give false.
     */
    public Boolean getTop1Bool(){
        if(top1==null)
            return false;
        else
            return Boolean.parseBoolean(top1);
    }

    public String getTradeok() {
        return tradeok;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setBzxs(String bzxs) {
        this.bzxs = bzxs;
    }

    public void setCFCity(String CFCity) {
        this.cfCity = CFCity;
    }

    public void setCFPrivince(String CFPrivince) {
        this.cfPrivince = CFPrivince;
    }

    public void setCkyj(String ckyj) {
        this.ckyj = ckyj;
    }

    public void setDdcity(String ddcity) {
        this.ddcity = ddcity;
    }

    public void setDdg(String ddg) {
        this.ddg = ddg;
    }

    public void setDdsf(String ddsf) {
        this.ddsf = ddsf;
    }

    public void setFhg(String fhg) {
        this.fhg = fhg;
    }

    public void setFhrq(String fhrq) {
        this.fhrq = fhrq;
    }

    public void setHwds(String hwds) {
        this.hwds = hwds;
    }

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }

    public void setHymc(String hymc) {
        this.hymc = hymc;
    }

    public void setJzrq(String jzrq) {
        this.jzrq = jzrq;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public void setSsss(String ssss) {
        this.ssss = ssss;
    }

    public void setTop1(String top1) {
        this.top1 = top1;
    }

    public void setTradeok(String tradeok) {
        this.tradeok = tradeok;
    }

    /**
     * Leaves every field at its "" default.
     */
    public GoodDetailsInfo() {
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Parcel values are read back by position, so this order must match the Parcel constructor
     * exactly; a field added on one side only would shift every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hymc);
        dest.writeString(this.ckyj);
        dest.writeString(this.hwds);
        dest.writeString(this.fhg);
        dest.writeString(this.ddg);
        dest.writeString(this.ssss);
        dest.writeString(this.bzxs);
        dest.writeString(this.fhrq);
        dest.writeString(this.jzrq);
        dest.writeString(this.bz);
        dest.writeString(this.cfPrivince);
        dest.writeString(this.cfCity);
        dest.writeString(this.ddsf);
        dest.writeString(this.ddcity);
        dest.writeString(this.lb);
        dest.writeString(this.hwid);
        dest.writeString(this.tradeok);
        dest.writeString(this.top1);
    }

    /**
     * Reads in the same order writeToParcel writes, and a string written as null reads back as
     * null in place of the "" default.
     */
    protected GoodDetailsInfo(Parcel in) {
        this.hymc = in.readString();
        this.ckyj = in.readString();
        this.hwds = in.readString();
        this.fhg = in.readString();
        this.ddg = in.readString();
        this.ssss = in.readString();
        this.bzxs = in.readString();
        this.fhrq = in.readString();
        this.jzrq = in.readString();
        this.bz = in.readString();
        this.cfPrivince = in.readString();
        this.cfCity = in.readString();
        this.ddsf = in.readString();
        this.ddcity = in.readString();
        this.lb = in.readString();
        this.hwid = in.readString();
        this.tradeok = in.readString();
        this.top1 = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel, for example when one is passed as an
     * Intent extra.
     */
    public static final Parcelable.Creator<GoodDetailsInfo> CREATOR = new Parcelable.Creator<GoodDetailsInfo>() {
        @Override
        public GoodDetailsInfo createFromParcel(Parcel source) {
            return new GoodDetailsInfo(source);
        }

        @Override
        public GoodDetailsInfo[] newArray(int size) {
            return new GoodDetailsInfo[size];
        }
    };
}
