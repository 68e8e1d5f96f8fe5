package com.example.cchuangjiang.a3thParty.flcobanner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.cchuangjiang.a3thParty.banner.anim.select.BannerAnimation;
import com.example.cchuangjiang.a3thParty.flcobanner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

//带圆点指示器的轮播图
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {
    private List<ImageView> indicatorViews = new ArrayList<>();
    private Class<? extends BannerAnimation> selectAnimClass;
    private BannerAnimation selectAnimation;

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //设置指示点选中时的动画
    @SuppressWarnings("unchecked")
    public T setSelectAnimClass(Class<? extends BannerAnimation> selectAnimClass) {
        this.selectAnimClass = selectAnimClass;
        return (T) this;
    }

    @Override
    protected View onCreateIndicator() {
        LinearLayout indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorViews.clear();
        selectAnimation = null;
        if (selectAnimClass != null) {
            try {
                selectAnimation = selectAnimClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int size = dp2px(6);
        for (int i = 0; i < dataList.size(); i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = i == 0 ? 0 : dp2px(6);
            indicatorLayout.addView(dot, lp);
            indicatorViews.add(dot);
        }
        return indicatorLayout;
    }

    @Override
    protected void setCurrentIndicator(int position) {
        for (int i = 0; i < indicatorViews.size(); i++) {
            ImageView dot = indicatorViews.get(i);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            dot.setImageDrawable(drawable);
            if (selectAnimation != null) {
                if (i == position) selectAnimation.playOn(dot);
                else selectAnimation.reset(dot);
            }
        }
    }
}
