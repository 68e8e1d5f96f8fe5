package com.example.cchuangjiang.home.boat.entity;

/**
 * 船源详情里的船东信息
 */
public class ShipOwerInfo {

    //船东用户id
    private String id = "";
    private String name = "";
    //登录账号
    private String uname = "";
    //手机号码
    private String mobile = "";
    //会员等级
    private String flag = "";
    //好评数
    private String hppj = "";
    //差评数
    private String cppj = "";

    public ShipOwerInfo() {
    }

    public String getCppj() {
        return cppj;
    }

    public String getFlag() {
        return flag;
    }

    public String getHppj() {
        return hppj;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getUname() {
        return uname;
    }

    public void setCppj(String cppj) {
        this.cppj = cppj;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setHppj(String hppj) {
        this.hppj = hppj;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }
}
