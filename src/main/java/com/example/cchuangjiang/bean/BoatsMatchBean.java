package com.example.cchuangjiang.bean;

import com.example.cchuangjiang.home.boat.entity.BoatBeans;

/**
 * 匹配船源列表项（与船源列表同一接口，多出发布人和认证状态）
 */
public class BoatsMatchBean extends BoatBeans {

    //有效期
    private String zhrq2 = "";
    //发布人
    private String publisher = "";
    //实名认证（已认证）
    private String issmrz = "";

    public BoatsMatchBean() {
    }

    public String getIssmrz() {
        return issmrz;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getZhrq2() {
        return zhrq2;
    }

    public void setIssmrz(String issmrz) {
        this.issmrz = issmrz;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setZhrq2(String zhrq2) {
        this.zhrq2 = zhrq2;
    }
}
