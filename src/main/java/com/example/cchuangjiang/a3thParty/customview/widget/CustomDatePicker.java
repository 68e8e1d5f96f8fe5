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

//底部弹出的日期时间选择框，可只选年份
public class CustomDatePicker {
    private Context context;
    private ResultHandler handler;
    private Dialog pickerDialog;
    private DateTimePickerBinding binding;
    private Calendar startTime, endTime, selectedTime;
    private boolean onlyYear = false;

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
                String pattern = onlyYear ? "yyyy" : "yyyy-MM-dd HH:mm";
                handler.handle(new SimpleDateFormat(pattern, Locale.CHINA).format(selectedTime.getTime()));
                pickerDialog.dismiss();
            }
        });

        setPickerListener(binding.yearPv, Calendar.YEAR);
        setPickerListener(binding.monthPv, Calendar.MONTH);
        setPickerListener(binding.dayPv, Calendar.DAY_OF_MONTH);
        setPickerListener(binding.hourPv, Calendar.HOUR_OF_DAY);
        setPickerListener(binding.minutePv, Calendar.MINUTE);
    }

    private void setPickerListener(DatePickerView pickerView, final int field) {
        pickerView.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                int value = Integer.parseInt(text);
                if (field == Calendar.MONTH) value--;
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    //换年月时日数要跟着变
                    int day = selectedTime.get(Calendar.DAY_OF_MONTH);
                    selectedTime.set(Calendar.DAY_OF_MONTH, 1);
                    selectedTime.set(field, value);
                    selectedTime.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    if (!onlyYear) fillDays();
                } else {
                    selectedTime.set(field, value);
                }
            }
        });
    }

    private List<String> numbers(int from, int to, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(String.format(Locale.CHINA, format, i));
        return list;
    }

    private void fillDays() {
        binding.dayPv.setData(numbers(1, selectedTime.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
        binding.dayPv.setSelected(String.format(Locale.CHINA, "%02d", selectedTime.get(Calendar.DAY_OF_MONTH)));
    }

    //只显示年份
    public void onlyShowSpecificYear() {
        onlyYear = true;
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
        binding.monthPv.setIsLoop(isLoop);
        binding.dayPv.setIsLoop(isLoop);
        binding.hourPv.setIsLoop(isLoop);
        binding.minutePv.setIsLoop(isLoop);
    }

    //time为默认选中的日期，格式为 yyyy-MM-dd
    public void show(String time) {
        selectedTime = parse(time, "yyyy-MM-dd");
        if (selectedTime.before(startTime)) selectedTime = (Calendar) startTime.clone();
        if (selectedTime.after(endTime)) selectedTime = (Calendar) endTime.clone();

        binding.yearPv.setData(numbers(startTime.get(Calendar.YEAR), endTime.get(Calendar.YEAR), "%d"));
        binding.yearPv.setSelected(String.valueOf(selectedTime.get(Calendar.YEAR)));
        if (!onlyYear) {
            binding.monthPv.setData(numbers(1, 12, "%02d"));
            binding.monthPv.setSelected(String.format(Locale.CHINA, "%02d", selectedTime.get(Calendar.MONTH) + 1));
            fillDays();
            binding.hourPv.setData(numbers(0, 23, "%02d"));
            binding.hourPv.setSelected(String.format(Locale.CHINA, "%02d", selectedTime.get(Calendar.HOUR_OF_DAY)));
            binding.minutePv.setData(numbers(0, 59, "%02d"));
            binding.minutePv.setSelected(String.format(Locale.CHINA, "%02d", selectedTime.get(Calendar.MINUTE)));
        }
        pickerDialog.show();
    }
}
