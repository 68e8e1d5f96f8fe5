package com.example.cchuangjiang.home.record.entity;

/**
 * 船舶档案详情
 */
public class BoatRecordDetailEntity {

    //船名
    private String ch = "";
    //MMSI
    private String gsweb = "";
    //船长
    private String cc = "";
    //吨位
    private String dw = "";
    //船宽
    private String ck = "";
    //吃水
    private String cs = "";
    //封舱
    private String gsfax = "";
    //航次
    private String hc = "";
    //船型
    private String cx = "";
    //省份
    private String sf = "";
    //城市
    private String city = "";
    //备注
    private String bz = "";
    //船舶照片
    private String CB_Photo = "";
    //船东id
    private String userid = "";
    //船东姓名
    private String czxm = "";
    //船东手机
    private String sjhm = "";

    public BoatRecordDetailEntity() {
    }

    public String getBz() {
        return bz;
    }

    public String getCB_Photo() {
        return CB_Photo;
    }

    public String getCc() {
        return cc;
    }

    public String getCh() {
        return ch;
    }

    public String getCity() {
        return city;
    }

    public String getCk() {
        return ck;
    }

    public String getCs() {
        return cs;
    }

    public String getCx() {
        return cx;
    }

    public String getCzxm() {
        return czxm;
    }

    public String getDw() {
        return dw;
    }

    public String getGsfax() {
        return gsfax;
    }

    public String getGsweb() {
        return gsweb;
    }

    public String getHc() {
        return hc;
    }

    public String getSf() {
        return sf;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getUserid() {
        return userid;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCB_Photo(String CB_Photo) {
        this.CB_Photo = CB_Photo;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCk(String ck) {
        this.ck = ck;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public void setCx(String cx) {
        this.cx = cx;
    }

    public void setCzxm(String czxm) {
        this.czxm = czxm;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setGsfax(String gsfax) {
        this.gsfax = gsfax;
    }

    public void setGsweb(String gsweb) {
        this.gsweb = gsweb;
    }

    public void setHc(String hc) {
        this.hc = hc;
    }

    public void setSf(String sf) {
        this.sf = sf;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
