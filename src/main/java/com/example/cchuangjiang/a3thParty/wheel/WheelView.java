package com.example.cchuangjiang.a3thParty.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.example.cchuangjiang.a3thParty.wheel.adapter.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

//滚轮选择控件：上下拖动或点击某一项来选中，中间一项为当前项
public class WheelView extends View {
    private static final int DEFAULT_ITEM_HEIGHT = 40;//dp

    private WheelTextAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private int itemHeight = 0;
    // 拖动中偏离中间位置的距离
    private int scrollingOffset = 0;
    private float lastTouchY, downY;
    private boolean isDragging = false;
    private int touchSlop;

    private Drawable wheelBackground, wheelForeground;
    private GradientDrawable topShadow, bottomShadow;

    private LinearLayout itemsParent;
    private SparseArray<View> itemViews = new SparseArray<>();
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public void setWheelBackground(int resource) {
        wheelBackground = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    public void setWheelForeground(int resource) {
        wheelForeground = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    //上下两边的渐变阴影
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = new int[]{start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void setViewAdapter(WheelTextAdapter adapter) {
        viewAdapter = adapter;
        itemViews.clear();
        itemHeight = 0;
        scrollingOffset = 0;
        int count = getItemsCount();
        if (currentItem >= count) currentItem = Math.max(0, count - 1);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (index < 0 || index >= getItemsCount() || index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter != null ? viewAdapter.getItemsCount() : 0;
    }

    private View getItemView(int index) {
        View view = itemViews.get(index);
        if (view == null) {
            view = viewAdapter.getItem(index, null, itemsParent);
            itemViews.put(index, view);
        }
        return view;
    }

    private int getItemHeight() {
        if (itemHeight == 0 && getItemsCount() > 0) {
            View view = getItemView(0);
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
        }
        if (itemHeight <= 0) {
            return (int) (DEFAULT_ITEM_HEIGHT * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            View view = getItemView(i);
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxWidth = Math.max(maxWidth, view.getMeasuredWidth());
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth(), height = getHeight();
        int itemH = getItemHeight();
        int centerTop = (height - itemH) / 2;
        if (wheelBackground != null) {
            wheelBackground.setBounds(0, 0, width, height);
            wheelBackground.draw(canvas);
        }
        int count = getItemsCount();
        int half = height / itemH / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= count) continue;
            View view = getItemView(i);
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemH, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, itemH);
            canvas.save();
            canvas.translate(0, centerTop + (i - currentItem) * itemH + scrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
        if (topShadow != null) {
            int shadowHeight = (int) (1.5 * itemH);
            topShadow.setBounds(0, 0, width, shadowHeight);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, height - shadowHeight, width, height);
            bottomShadow.draw(canvas);
        }
        if (wheelForeground != null) {
            wheelForeground.setBounds(0, centerTop, width, centerTop + itemH);
            wheelForeground.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = downY = event.getY();
                isDragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && Math.abs(event.getY() - downY) > touchSlop) isDragging = true;
                if (isDragging) doScroll((int) (event.getY() - lastTouchY));
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!isDragging) {
                    //点击某一项直接选中
                    int itemH = getItemHeight();
                    int delta = (int) Math.floor((event.getY() - (getHeight() - itemH) / 2f) / itemH);
                    setCurrentItem(currentItem + delta);
                }
                scrollingOffset = 0;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollingOffset = 0;
                invalidate();
                break;
        }
        return true;
    }

    //拖过半项就切换当前项，往下拖前面的项移到中间
    private void doScroll(int delta) {
        int itemH = getItemHeight();
        scrollingOffset += delta;
        int steps = Math.round((float) scrollingOffset / itemH);
        int newItem = Math.max(0, Math.min(getItemsCount() - 1, currentItem - steps));
        scrollingOffset -= (currentItem - newItem) * itemH;
        if ((newItem == 0 && scrollingOffset > 0) || (newItem == getItemsCount() - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
        }
        setCurrentItem(newItem);
        invalidate();
    }
}
