/*
 * A full-width date picker anchored to the bottom of the screen that writes the chosen day into a
 * caller-supplied TextView as yyyy-MM-dd. Callers set the target with setTv, and can set a
 * starting day with setInitDate, before showing it. A boolean from the fragment arguments picks
 * which of two calendar layouts is inflated. Tapping a day only records its formatted string. The
 * completed button then copies that string, or the initial date if no day was tapped, into the
 * TextView and dismisses.
 */
package com.example.cchuangjiang.a3thParty.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.cchuangjiang.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;

public class CalendarDialog extends DialogFragment implements OnDateSelectedListener, View.OnClickListener{
    private TextView dateView;
    /**
     * Stays null until the user taps a day; onClick treats null as "use initDate".
     */
    private String selectedDate = null;
    /**
     * Read from the "isCanChooseAllDate" argument in onAttach; with no arguments bundle the
     * default true is kept.
     */
    private boolean canChooseAllDate = true;
    private CalendarDay initDate = CalendarDay.today();
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private MaterialCalendarView calendarView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = this.getArguments();
        if (bundle != null){
            canChooseAllDate = bundle.getBoolean("isCanChooseAllDate");
        }
    }

    @Override
    public void onClick(View v) {
        if (dateView != null) {
            if (selectedDate != null) {
                dateView.setText(selectedDate);
            } else {
                dateView.setText(dateFormat.format(initDate.getDate()));
            }
        }
        this.dismiss();
    }

    @Override
    @NonNull
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.noDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view;
        if (canChooseAllDate) {
            view = inflater.inflate(R.layout.dialog_calendar, null);
        } else {
            view = inflater.inflate(R.layout.dialog_calendar_all, null);
        }
        view.findViewById(R.id.completed).setOnClickListener(this);
        calendarView = view.findViewById(R.id.calendarView);
        // Both the visible month and the highlighted day start at initDate, so confirming without
        // a tap writes the same date the calendar shows.
        calendarView.setCurrentDate(initDate);
        calendarView.setSelectedDate(initDate);
        calendarView.setOnDateChangedListener(this);
        return view;
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        selectedDate = dateFormat.format(date.getDate());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the full screen width in pixels; the height keeps whatever the window
        // attributes already hold.
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Safe to call before or after the view exists: before, onCreateView picks initDate up; after,
     * only the displayed month moves and the highlighted day stays as it was.
     */
    public void setInitDate(CalendarDay initDate) {
        this.initDate = initDate;
        if (this.calendarView != null) {
            this.calendarView.setCurrentDate(initDate);
        }
    }

    /**
     * If never called, onClick still dismisses the dialog but writes nothing.
     */
    public void setTv(TextView tv) {
        dateView = tv;
    }
}
