package com.example.cchuangjiang.a3thParty.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.binding.DateTimePickerBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

//底部弹出的年份选择框
public class CustomDatePicker {
    private Context context;
    private ResultHandler handler;
    private Dialog pickerDialog;
    private DateTimePickerBinding binding;
    private Calendar startTime, endTime, selectedTime;

    public interface ResultHandler {
        void handle(String time);
    }

    //startDate、endDate格式为 yyyy-MM-dd HH:mm
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        startTime = parse(startDate, "yyyy-MM-dd HH:mm");
        endTime = parse(endDate, "yyyy-MM-dd HH:mm");
        selectedTime = Calendar.getInstance();
        initDialog();
    }

    private Calendar parse(String time, String pattern) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    private void initDialog() {
        pickerDialog = new Dialog(context, R.style.noDialogTheme);
        pickerDialog.setCancelable(true);
        binding = DateTimePickerBinding.inflate(LayoutInflater.from(context));
        pickerDialog.setContentView(binding.getRoot());
        Window window = pickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
            }
        });
        binding.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.handle(String.valueOf(selectedTime.get(Calendar.YEAR)));
                pickerDialog.dismiss();
            }
        });

        binding.yearPv.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedTime.set(Calendar.YEAR, Integer.parseInt(text));
            }
        });
    }

    //只显示年份
    public void onlyShowSpecificYear() {
        binding.tvTitle.setText("选择年份");
        binding.monthPv.setVisibility(View.GONE);
        binding.monthText.setVisibility(View.GONE);
        binding.dayPv.setVisibility(View.GONE);
        binding.dayText.setVisibility(View.GONE);
        binding.hourPv.setVisibility(View.GONE);
        binding.hourText.setVisibility(View.GONE);
        binding.minutePv.setVisibility(View.GONE);
        binding.minuteText.setVisibility(View.GONE);
    }

    public void setIsLoop(boolean isLoop) {
        binding.yearPv.setIsLoop(isLoop);
    }

    //time为默认选中的日期，格式为 yyyy-MM-dd
    public void show(String time) {
        selectedTime = parse(time, "yyyy-MM-dd");
        if (selectedTime.before(startTime)) selectedTime = (Calendar) startTime.clone();
        if (selectedTime.after(endTime)) selectedTime = (Calendar) endTime.clone();

        List<String> years = new ArrayList<>();
        for (int i = startTime.get(Calendar.YEAR); i <= endTime.get(Calendar.YEAR); i++) {
            years.add(String.valueOf(i));
        }
        binding.yearPv.setData(years);
        binding.yearPv.setSelected(String.valueOf(selectedTime.get(Calendar.YEAR)));
        pickerDialog.show();
    }
}
