// 替身: com.prolificinteractive.materialcalendarview.OnDateSelectedListener（material-calendarview 1.x）
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
