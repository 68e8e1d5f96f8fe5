/*
 * Draws a vertical wheel of strings: the selected item sits at the center, larger and in the theme
 * color, and its neighbors above and below shrink and fade with distance. Touch moves add up in
 * scrollOffset, and each time it passes half an item spacing the selection steps by one. It steps
 * either by changing selectedIndex or, in loop mode, by rotating the list so the index stays put.
 * On release a Timer task posts a message to the handler every 10 ms; the handler walks
 * scrollOffset back to zero and then reports the centered string to the listener. Nothing is drawn
 * until onMeasure has sized the text from the view height.
 */
package com.example.cchuangjiang.a3thParty.customview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.cchuangjiang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View {
    //中间的为主体文字，上下的为副文字
    private float maxTextSize = 80;
    /**
     * onMeasure overwrites both sizes from the view height, and drawing waits for that.
     */
    private float minTextSize = 40;

    /**
     * Alpha uses the same scale as the text size: 255 at the center, 120 once the scale reaches 0.
     */
    private float maxAlpha = 255;
    private float minAlpha = 120;

    // item之间的距离
    public static final float ITEM_SPACING = 2.8f;
    // 滑动速度
    public static final float SCROLL_STEP = 10;

    private OnSelectListener onSelectListener;
    private Timer timer;
    private ScrollTask scrollTask;

    private Paint selectedPaint, normalPaint;
    private List<String> items;

    /**
     * selectedIndex is the list position drawn at the center; in loop mode it stays fixed while
     * the list rotates under it.
     */
    private int selectedIndex, viewHeight, viewWidth;
    // 实际滑动的距离，与滑动速度不同
    private float scrollOffset = 0, lastTouchY;

    /**
     * ready becomes true only in onMeasure; canScroll gates touch dispatch.
     */
    private boolean isLoop = true, ready = false, canScroll = true;
    private Context context;

    /**
     * Runs once per ScrollTask tick on the handler's thread and moves scrollOffset 10 px toward
     * zero. For example, 35 goes to 25, 15 and 5, then snaps to 0, and at that point the task is
     * cancelled and the listener fires.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(scrollOffset) < SCROLL_STEP) {
                scrollOffset = 0;
                // The null check makes the select notification fire once per settle, even if
                // another message is already queued.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelect();
                }
            } else
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * SCROLL_STEP;
            invalidate();
        }
    };

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    /**
     * 滑动处理
     */
    private void handleTouchDown(MotionEvent event) {
        // A new touch stops any running settle so the finger takes over from the current offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void startScrollAnimation() {
        // Already centered: no animation and no select notification.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        // Each timer tick only posts a message, so the offset is changed on the handler's thread,
        // not the Timer thread.
        scrollTask = new ScrollTask(handler);
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * draw selected item
     */
    private void drawSelectedItem(Canvas canvas) {
        // 此处控制滑动时的缩放效果，未偏移时scale=1，偏移越大越小
        float scale = calculateScale(viewHeight / 4f, scrollOffset);
        // Scale is 1 - (offset / (height/4))^2. With height 700, an offset of 0 gives maxTextSize,
        // and 175 or more gives minTextSize.
        selectedPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        selectedPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));

        float charX = (float) ((viewWidth) / 2.0);
        // char的中心点是，view高度/2 +滚动的距离
        float charY = (float) ((viewHeight / 2.0 + scrollOffset));
        Paint.FontMetricsInt fontMetrics = selectedPaint.getFontMetricsInt();
        // FontMetrics top is negative and bottom positive, so subtracting their midpoint puts the
        // text's vertical center on charY.
        float baseline = (float) (charY - (fontMetrics.bottom / 2.0 + fontMetrics.top / 2.0));

        canvas.drawText(items.get(selectedIndex), charX, baseline, selectedPaint);

        // 向上下两边绘制副标签
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            // Every item above and below is drawn; distant ones simply get scale 0.
            drawItem(canvas, i, -1);
        }

        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    /**
     * type is -1 for items above the center and 1 for items below, and i is how many positions
     * away. With minTextSize 45.45 and scrollOffset 20, the first item below sits 127.3 + 20 =
     * 147.3 px down, giving scale 1 - (147.3/175)^2 ≈ 0.29.
     */
    private void drawItem(Canvas canvas, int i, int type) {
        // 此处移动是距离正主标签位置，以TextSize为基准的上下距离偏移值
        float indexOffset = minTextSize * ITEM_SPACING * i;
        // 此处减少或增加位移距离，均为滑动动画偏移距离,但具体滚动效果还得看scale值
        indexOffset = indexOffset + (type * scrollOffset);

        // 计算文本控件缩放系数
        float scale = calculateScale(viewHeight / 4f, indexOffset);
        // 设置文本控件大小
        normalPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        // 设置透明度
        normalPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));

        // Multiplying by type again restores the sign, so an item above lands at scrollOffset -
        // spacing*i and every item moves with the drag.
        float baseY = type * indexOffset;
        float charY = (float) ((viewHeight / 2.0 + baseY));

        Paint.FontMetricsInt fontMetrics = normalPaint.getFontMetricsInt();
        float baseline = (float) (charY - (fontMetrics.bottom / 2.0 + fontMetrics.top / 2.0));

        // selectedIndex + type*i picks the neighbor; the loops in drawSelectedItem keep it inside
        // 0..size-1.
        canvas.drawText(items.get(selectedIndex + type * i), (float) (viewWidth / 2.0), baseline, normalPaint);
    }

    private void initPaints() {
        // One Timer per view, reused for every settle animation.
        timer = new Timer();
        items = new ArrayList<>();

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.theme_blue));

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(ContextCompat.getColor(context, R.color.label_txt_color));
    }

    /**
     * In loop mode moves the head to the tail so the next item slides into selectedIndex;
     * otherwise it does nothing and the caller moves selectedIndex instead.
     */
    private void shiftUp() {
        if (isLoop) {
            String first = items.get(0);
            items.remove(0);
            items.add(first);
        }
    }

    private void shiftDown() {
        if (isLoop) {
            String last = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, last);
        }
    }

    /**
     * Returns 1 at input 0, falling quadratically to 0 at ±max and clamped there; for example max
     * 175 and input 87.5 give 0.75.
     */
    private float calculateScale(float max, float input) {
        float v = (float) (1 - Math.pow(input / max, 2));
        return v < 0 ? 0 : v;
    }

    private void notifySelect() {
        if (onSelectListener != null)
            onSelectListener.onSelect(items.get(selectedIndex));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When scrolling is disabled the event is reported unhandled and never reaches
        // onTouchEvent.
        return canScroll && super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until onMeasure has set the sizes the layout depends on.
        if (!ready) return;
        drawSelectedItem(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // 设置文本大小
        maxTextSize = viewHeight / 7f;
        // For a 700 px height: max 100, min ≈ 45.45, so one item spacing is about 127.3 px.
        minTextSize = maxTextSize / 2.2f;
        ready = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the distance since the previous event; lastTouchY is updated at the end of
                // every move.
                scrollOffset += event.getY() - lastTouchY;
                // Past half a spacing (≈63.6 px at height 700) the previous item becomes selected.
                // A full spacing is subtracted so the drawing does not jump: offset 70 becomes
                // about -57.3.
                if (scrollOffset > ITEM_SPACING * minTextSize / 2) {
                    // At the first item without loop, the offset keeps growing but the selection
                    // does not change.
                    if (!isLoop && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop) selectedIndex--;
                    shiftDown();
                    scrollOffset -= ITEM_SPACING * minTextSize;
                } else if (scrollOffset < -ITEM_SPACING * minTextSize / 2) {
                    // Upward moves stop whenever selectedIndex is the last position, whether or
                    // not loop mode is on.
                    if (selectedIndex == items.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop) selectedIndex++;
                    shiftUp();
                    scrollOffset += ITEM_SPACING * minTextSize;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                startScrollAnimation();
                break;
        }
        return true;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setData(List<String> datas) {
        items = datas;
        // Starts on the item a quarter of the way down, e.g. index 3 of 12. The caller's list
        // itself is kept, and loop shifts rotate it.
        selectedIndex = datas.size() / 4;
        invalidate();
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * In loop mode rotates the list until the chosen item sits at size/2. With 12 items and
     * selected 9, distance is -3, so three shiftUp calls leave it at index 6.
     */
    public void setSelected(int selected) {
        selectedIndex = selected;
        if (isLoop) {
            int distance = items.size() / 2 - selectedIndex;
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    shiftUp();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    shiftDown();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    public void setSelected(String mSelectItem) {
        // Selects the first equal string; if none matches nothing changes.
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).equals(mSelectItem)) {
                setSelected(i);
                break;
            }
    }

    public interface OnSelectListener {
        void onSelect(String text);
    }

    /**
     * Runs on the Timer thread and only posts an empty message; the handler does the work.
     */
    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
