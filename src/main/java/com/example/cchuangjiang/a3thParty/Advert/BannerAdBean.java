package com.example.cchuangjiang.a3thParty.Advert;

/**
 * 广告位（轮播图）
 */
public class BannerAdBean {

    //广告id
    private String AT_ID = "";
    //标题
    private String AT_Title = "";
    //图片地址
    private String AT_Image = "";
    //点击后打开的链接
    private String AT_LinkImage = "";

    public BannerAdBean() {
    }

    public String getAT_ID() {
        return AT_ID;
    }

    public String getAT_Image() {
        return AT_Image;
    }

    public String getAT_LinkImage() {
        return AT_LinkImage;
    }

    public String getAT_Title() {
        return AT_Title;
    }

    public void setAT_ID(String AT_ID) {
        this.AT_ID = AT_ID;
    }

    public void setAT_Image(String AT_Image) {
        this.AT_Image = AT_Image;
    }

    public void setAT_LinkImage(String AT_LinkImage) {
        this.AT_LinkImage = AT_LinkImage;
    }

    public void setAT_Title(String AT_Title) {
        this.AT_Title = AT_Title;
    }
}
