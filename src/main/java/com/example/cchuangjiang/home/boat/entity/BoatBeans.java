package com.example.cchuangjiang.home.boat.entity;

/**
 * 船源列表项
 */
public class BoatBeans {

    private String id = "";
    //所在港
    private String szg = "";
    //目的港
    private String mdg = "";
    //船舶吨位
    private String cpdw = "";
    //空船日期
    private String zhrq1 = "";
    //发布人
    private String name = "";
    private Boolean top1 = false;
    private String tradeok = "";

    public BoatBeans() {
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

    public String getName() {
        return name;
    }

    public String getSzg() {
        return szg;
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

    public Boolean isTradeOk() {
        return tradeok != null && tradeok.trim().equalsIgnoreCase("已交易");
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

    public void setName(String name) {
        this.name = name;
    }

    public void setSzg(String szg) {
        this.szg = szg;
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
}
