// 替身: com.prolificinteractive.materialcalendarview.MaterialCalendarView（月历控件），内含系统 CalendarView
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.FrameLayout;

public class MaterialCalendarView extends FrameLayout {

    private final CalendarView calendarView;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendarView = new CalendarView(context);
        addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // 显示该日期所在的月份
    public void setCurrentDate(CalendarDay day) {
        if (day != null) {
            calendarView.setDate(day.getDate().getTime(), false, true);
        }
    }

    // 标出选中的日期，不通知监听者
    public void setSelectedDate(CalendarDay day) {
        if (day != null) {
            calendarView.setDate(day.getDate().getTime(), false, false);
        }
    }

    public void setOnDateChangedListener(final OnDateSelectedListener listener) {
        if (listener == null) {
            calendarView.setOnDateChangeListener(null);
            return;
        }
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // Always passes selected=true; the library also reports deselection with false,
                // which CalendarView cannot signal.
                listener.onDateSelected(MaterialCalendarView.this, CalendarDay.from(year, month, dayOfMonth), true);
            }
        });
    }
}
