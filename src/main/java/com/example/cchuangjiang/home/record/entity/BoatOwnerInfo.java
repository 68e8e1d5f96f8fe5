package com.example.cchuangjiang.home.record.entity;

/**
 * 船舶档案详情里的船东信息
 */
public class BoatOwnerInfo {

    //船东id
    private String userid = "";
    private String name = "";
    //手机号码
    private String mobile = "";
    //头像地址
    private String img = "";

    public BoatOwnerInfo() {
    }

    public String getImg() {
        return img;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getUserid() {
        return userid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
