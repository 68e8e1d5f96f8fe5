package com.example.cchuangjiang.a3thParty.banner.anim.select;

import android.view.View;

//轮播图指示点选中时的放大动画
public class BannerAnimation {

    public void playOn(View view) {
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.animate().scaleX(1.5f).scaleY(1.5f).setDuration(200).start();
    }

    //未选中时恢复原大小
    public void reset(View view) {
        view.animate().cancel();
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
