package com.example.cchuangjiang.home.business.entity;

/**
 * 船舶交易列表项
 */
public class BoatbusinessBean {

    //信息id
    private String info_id = "";
    //出售/出租/求购/求租
    private String type = "";
    //标题
    private String showname = "";
    //船舶类型
    private String classid = "";
    //载重吨位
    private String load1 = "";
    //发布时间
    private String dateandtime = "";
    //图片地址
    private String picture = "";
    //置顶（1）
    private String st_top = "";

    public BoatbusinessBean() {
    }

    public String getClassid() {
        return classid;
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

    public String getShowname() {
        return showname;
    }

    public String getSt_top() {
        return st_top;
    }

    public String getType() {
        return type;
    }

    public void setClassid(String classid) {
        this.classid = classid;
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

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public void setSt_top(String st_top) {
        this.st_top = st_top;
    }

    public void setType(String type) {
        this.type = type;
    }
}
