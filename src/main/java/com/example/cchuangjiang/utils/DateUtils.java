/*
 * Static helpers that turn millisecond timestamps and Date values into text with SimpleDateFormat,
 * parse text back into Date, cut the date part off a "date time" string, and compare or subtract
 * dates. Formatting uses Locale.CHINA. A new formatter is built on every call, so calls share no
 * formatter state.
 */
package com.example.cchuangjiang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * timestamp 毫秒
     * @param timestamp
     */
    public static String getDateStr(long timestamp){
        Date dd = new Date(timestamp);

        /** 这个是你要转成后的时间的格式 */
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        // The result is the ten-character year-month-day text, computed in the device's default
        // time zone.
        String str = sdf.format(dd);

        return  str;
    }

    public static String getDateStrFromFormate(Date date, String fmt){
        SimpleDateFormat sdf = new SimpleDateFormat(fmt,Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * Formats the timestamp and parses the text back with the same pattern, so fields the pattern
     * lacks are reset; with "yyyy-MM-dd" the time of day becomes midnight. Returns null if the
     * text fails to parse back.
     */
    public static Date getDateWithStr(long timestamp, String formate){
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat(formate, Locale.CHINA);
        String dateString = sdf.format(date);
        return getDateFromString(dateString, formate);
    }

    public static String dateYMDFromDateStr(String date) {
        if (null == date)
            return date;
        String ymd = date;
        // Keeps the text before the first space. Input without a space comes back whole, and ""
        // stays "".
        ymd = date.split(" ")[0];

        return ymd;
    }


    public static int daysOfTwoDate(Date input, Date last) {

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(input);
        int year1 = calendar1.get(Calendar.YEAR);
        int day1 = calendar1.get(Calendar.DAY_OF_YEAR);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(last);
        int year2 = calendar2.get(Calendar.YEAR);
        int day2 = calendar2.get(Calendar.DAY_OF_YEAR);

        if (year1 != year2) {   //不同年
            int timeDistance = 0;

            // Each year of difference counts as 365 days, and the day-of-year gap is then added;
            // day 365 of one year to day 1 of the next gives 1*365 + (1 - 365) = 1. The result is
            // negative when last comes before input.
            timeDistance += (year2 - year1) * 365;

            return timeDistance += (day2 - day1);
        } else    //同一年
        {
            return day2 - day1;
        }
    }

    public static Date getDateFromString(String timeStr, String fmt) {
        if (timeStr == null || fmt == null){
            return null;
        }
        try {
            // Longer input is first cut to the pattern's length, so with "yyyy-MM-dd" a
            // 19-character "date time" string is parsed from its first 10 characters only. Parse
            // errors are printed and give null.
            if (timeStr.length() > fmt.length()){
                timeStr = timeStr.substring(0, fmt.length());
            }
            return new SimpleDateFormat(fmt).parse(timeStr);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return null;
    }


    public static Date getDateFromString(String timeStr){

        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(timeStr);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return null;
    }


    public static boolean isDateOneBigOrEqual(Date dateOne, Date dateTwo) {
        boolean isOneBig = false;
        // A null for either argument gives false instead of an exception.
        if (null != dateOne && null != dateTwo) {
            isOneBig = dateOne.getTime() >= dateTwo.getTime();
        }
        return isOneBig;
    }

    public static String DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String spliteDateFromDateTime(String date) {
        if (StringUtils.isEmpty(date))
            return date;
        // Drops everything from the first space on. Text without a space, or text that
        // StringUtils.isEmpty accepts, comes back unchanged.
        int index = date.indexOf(" ");
        if (index >= 0 && date.length() > index)
            date = date.substring(0, index);
        return date;
    }
}
