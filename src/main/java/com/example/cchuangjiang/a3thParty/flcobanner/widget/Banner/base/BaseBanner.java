package com.example.cchuangjiang.a3thParty.flcobanner.widget.Banner.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

//自动轮播的图片栏：底部显示标题和指示器，点击某一页回调其位置
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    private static final long SCROLL_DELAY = 5000;//轮播间隔

    protected Context context;
    protected DisplayMetrics displayMetrics;
    protected List<E> dataList = new ArrayList<>();

    private ViewPager viewPager;
    private LinearLayout bottomBar;
    private TextView titleView;
    private int currentPosition = 0;
    private boolean isAutoScrolling = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    private OnItemClickListener onItemClickL;

    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (dataList.size() > 1) {
                viewPager.setCurrentItem((currentPosition + 1) % dataList.size());
            }
            handler.postDelayed(this, SCROLL_DELAY);
        }
    };

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();

        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                onTitleSlect(titleView, position);
                setCurrentIndicator(position);
            }
        });

        //底部半透明条：左边标题，右边指示器
        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(Color.parseColor("#44000000"));
        int padding = dp2px(8);
        bottomBar.setPadding(padding, dp2px(4), padding, dp2px(4));
        LayoutParams barParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomBar, barParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        titleView.setSingleLine(true);
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    protected int dp2px(float dp) {
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    //创建第position页的视图
    public abstract View onCreateItemView(int position);

    //创建指示器，放在底部条右边
    protected abstract View onCreateIndicator();

    //切换指示器选中项
    protected abstract void setCurrentIndicator(int position);

    //设置标题
    public void onTitleSlect(TextView tv, int position) {
    }

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        dataList = list != null ? list : new ArrayList<E>();
        return (T) this;
    }

    public void startScroll() {
        pauseScroll();
        currentPosition = 0;
        viewPager.setAdapter(new BannerAdapter());
        if (bottomBar.getChildCount() > 1) bottomBar.removeViewAt(1);
        View indicator = onCreateIndicator();
        if (indicator != null) bottomBar.addView(indicator);
        if (dataList.size() > 0) {
            onTitleSlect(titleView, 0);
            setCurrentIndicator(0);
        }
        goOnScroll();
    }

    public void pauseScroll() {
        handler.removeCallbacks(scrollTask);
        isAutoScrolling = false;
    }

    public void goOnScroll() {
        if (isAutoScrolling || dataList.size() <= 1 || viewPager.getAdapter() == null) return;
        isAutoScrolling = true;
        handler.postDelayed(scrollTask, SCROLL_DELAY);
    }

    public void setOnItemClickL(OnItemClickListener onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    //手指按住时暂停轮播
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pauseScroll();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            goOnScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseScroll();
    }

    //高度不固定时按页面视图的高度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View child = viewPager.getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = onCreateItemView(position);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickL != null) onItemClickL.onItemClick(position);
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
