// 替身: com.cjj.MaterialRefreshLayout（下拉刷新控件），基于 androidx SwipeRefreshLayout
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MaterialRefreshLayout extends SwipeRefreshLayout {

    private MaterialRefreshListener listener;
    private boolean isLoadMoreing = false;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 下拉到顶部松手时触发刷新
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh(MaterialRefreshLayout.this);
                }
            }
        });
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    // 波浪颜色用作刷新圆圈的底色
    public void setWaveColor(int color) {
        setProgressBackgroundColorSchemeColor(color);
    }

    // 没有波浪与覆盖效果，这两个设置不起作用
    public void setWaveShow(boolean isShowWave) {
    }

    public void setIsOverLay(boolean isOverLay) {
    }

    public void autoRefresh() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRefreshing()) {
                    return;
                }
                setRefreshing(true);
                if (listener != null) {
                    listener.onRefresh(MaterialRefreshLayout.this);
                }
            }
        }, 50);
    }

    public void autoRefreshLoadMore() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLoadMoreing) {
                    return;
                }
                isLoadMoreing = true;
                if (listener != null) {
                    listener.onRefreshLoadMore(MaterialRefreshLayout.this);
                }
            }
        }, 50);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishRefreshLoadMore() {
        isLoadMoreing = false;
    }
}
