/*
 * Pairs a drawable resource id with a display name.
 */
package com.example.cchuangjiang.home.bannerbean;

public class BannerItem {

  public int drawableId;
  public String name;
  

  public BannerItem(int drawableId, String name) {
    this.drawableId = drawableId;
    this.name = name;

  }

}
