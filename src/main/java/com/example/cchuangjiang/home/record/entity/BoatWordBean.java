package com.example.cchuangjiang.home.record.entity;

/**
 * 船舶档案列表项（我的船舶）
 */
public class BoatWordBean {

    //船舶id
    private String boatid = "";
    //船名
    private String name = "";
    //船型
    private String cx = "";
    //载重吨位
    private String ton = "";
    //封舱
    private String gsfax = "";
    //船长
    private String length = "";
    //船宽
    private String width = "";
    //吃水
    private String depth = "";
    //登记时间
    private String regtime = "";
    //船舶照片
    private String CB_Photo = "";

    public BoatWordBean() {
    }

    public String getBoatid() {
        return boatid;
    }

    public String getCB_Photo() {
        return CB_Photo;
    }

    public String getCx() {
        return cx;
    }

    public String getDepth() {
        return depth;
    }

    public String getGsfax() {
        return gsfax;
    }

    public String getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getRegtime() {
        return regtime;
    }

    public String getTon() {
        return ton;
    }

    public String getWidth() {
        return width;
    }

    public void setBoatid(String boatid) {
        this.boatid = boatid;
    }

    public void setCB_Photo(String CB_Photo) {
        this.CB_Photo = CB_Photo;
    }

    public void setCx(String cx) {
        this.cx = cx;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public void setGsfax(String gsfax) {
        this.gsfax = gsfax;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegtime(String regtime) {
        this.regtime = regtime;
    }

    public void setTon(String ton) {
        this.ton = ton;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
