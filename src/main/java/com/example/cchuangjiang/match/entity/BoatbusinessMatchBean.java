package com.example.cchuangjiang.match.entity;

/**
 * 匹配船舶交易列表项
 */
public class BoatbusinessMatchBean {

    //信息id
    private String info_id = "";
    //出售/出租/求购/求租
    private String type = "";
    //标题
    private String showname = "";
    //载重吨位
    private String load1 = "";
    //发布时间
    private String dateandtime = "";
    //图片地址
    private String picture = "";
    //发布人
    private String publisher = "";

    public BoatbusinessMatchBean() {
    }

    public String getDateandtime() {
        return dateandtime;
    }

    public String getInfo_id() {
        return info_id;
    }

    public String getLoad1() {
        return load1;
    }

    public String getPicture() {
        return picture;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getShowname() {
        return showname;
    }

    public String getType() {
        return type;
    }

    public void setDateandtime(String dateandtime) {
        this.dateandtime = dateandtime;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

    public void setLoad1(String load1) {
        this.load1 = load1;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public void setType(String type) {
        this.type = type;
    }
}
