package com.example.cchuangjiang.home.good.entity;

/**
 * 货源详情里的货主信息
 */
public class GoodBasicInfo {

    //货主id
    private String hwUserid = "";
    private String name = "";
    //手机号码
    private String mobile = "";
    //好评数
    private String hppj = "";
    //差评数
    private String cppj = "";
    //点击量
    private String hits = "";

    public GoodBasicInfo() {
    }

    public String getCppj() {
        return cppj;
    }

    public String getHits() {
        return hits;
    }

    public String getHppj() {
        return hppj;
    }

    public String getHwUserid() {
        return hwUserid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public void setCppj(String cppj) {
        this.cppj = cppj;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setHppj(String hppj) {
        this.hppj = hppj;
    }

    public void setHwUserid(String hwUserid) {
        this.hwUserid = hwUserid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }
}
