package com.example.cchuangjiang.a3thParty.SYWidget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

//各种输入条的基类
public abstract class SYInputBarView extends LinearLayout {
    //获得焦点弹出选择框后，一段时间内不再响应焦点
    public static boolean focusActionEnabled = true;
    public static long focusActionDelay = 500;

    public SYInputBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //输入框抖动动画，counts为1秒内抖动次数
    public static Animation shakeAnimation(int counts) {
        Animation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(counts));
        animation.setDuration(1000);
        return animation;
    }

    //检查必填项，showTips为true时提示用户
    public abstract boolean checkRequired(boolean showTips, Activity activity);
}
