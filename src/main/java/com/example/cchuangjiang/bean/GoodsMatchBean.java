package com.example.cchuangjiang.bean;

import com.example.cchuangjiang.home.good.entity.GoodsBean;

/**
 * 匹配货源列表项（与货源列表同一接口，多出有效期、发布人和认证状态）
 */
public class GoodsMatchBean extends GoodsBean {

    //有效期
    private String zhrq2 = "";
    //发布人
    private String publisher = "";
    //实名认证（已认证）
    private String issmrz = "";

    public GoodsMatchBean() {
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
