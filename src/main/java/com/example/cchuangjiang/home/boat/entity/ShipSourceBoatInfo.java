package com.example.cchuangjiang.home.boat.entity;

/**
 * 船源详情里的船舶信息
 */
public class ShipSourceBoatInfo {

    //船名
    private String ch = "";

    public ShipSourceBoatInfo() {
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }
}
