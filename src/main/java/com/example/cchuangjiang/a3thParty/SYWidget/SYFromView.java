package com.example.cchuangjiang.a3thParty.SYWidget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

//表单容器，提交前检查其中所有显示的输入条
public class SYFromView extends LinearLayout {

    public SYFromView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean checkRequire(boolean showTips, Activity activity) {
        return checkGroup(this, showTips, activity);
    }

    //遇到第一个未通过的输入条即停止
    private boolean checkGroup(ViewGroup group, boolean showTips, Activity activity) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) continue;//隐藏的不检查
            if (child instanceof SYInputBarView) {
                if (!((SYInputBarView) child).checkRequired(showTips, activity)) return false;
            } else if (child instanceof ViewGroup) {
                if (!checkGroup((ViewGroup) child, showTips, activity)) return false;
            }
        }
        return true;
    }
}
