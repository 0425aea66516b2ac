/*
 * Formats and parses times given as "yyyy-MM-dd HH:mm" style strings or millisecond timestamps, in
 * the device's default time zone. getTimeText picks a shorter or longer display pattern through
 * isThisYear and isToday, which both go through isThisTime's string comparison against the current
 * moment. The parse helpers report failure in different ways: 0, null, false, or a printed stack
 * trace. Each call builds its own SimpleDateFormat, so no formatter instance is shared between
 * calls.
 */
package com.fenbedor.taolun.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static final String PATTERN_HOUR_DATE = "HH:mm";

    public static final String PATTERN_MONTH_DATE = "MM-dd HH:mm";
    public static final String PATTERN_YEAR_DATE = "yyyy-MM-dd HH:mm";

    public static String getNowDate() {
        // Unlike the other formatters here, this one fixes Locale.CHINA.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return sdf1.format(new Date());
    }

    public static String getWonderTime(String dateStr, int calendarField, int number) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = sdf1.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);
        //按 calendarField 修改时间，正值为加上number，负值为减去number
        calendar.add(calendarField, number);
        Date date1 = calendar.getTime();
        return sdf1.format(date1);
    }

    public static long getTimeFromDateString(String dateStr) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long time = 0;
        try {
            time = sdf1.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A string that fails to parse yields 0 rather than an exception.
        return time;
    }

    public static String getThisYear() {
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        return String.valueOf(thisYear);
    }

    /**
     * Expects seconds in the pattern, unlike the other parsers, and returns null on any failure.
     */
    public static Date transTime(String strTime) {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(strTime);
        } catch (Exception e) {

        }
        return date;
    }

    public static String getTimeText(String timestamp) {
        if (TextUtil.isEmpty(timestamp)) {
            return "";
        }
        // The value is read as milliseconds, and a non-numeric string makes Long.parseLong throw
        // NumberFormatException.
        long time = Long.parseLong(timestamp);
        // The year is checked first. Today gives only HH:mm, an earlier day of this year gives
        // MM-dd HH:mm, and any other year gives the full yyyy-MM-dd HH:mm.
        if (isThisYear(time)) {
            if (isToday(time)) {
                return getFormatString(timestamp, PATTERN_HOUR_DATE);
            } else {
                return getFormatString(timestamp, PATTERN_MONTH_DATE);
            }
        } else {
            return getFormatString(timestamp, PATTERN_YEAR_DATE);
        }
    }


    /**
     * 判断是不是当天时间
     *
     * @param timestamp 目标时间的时间戳
     */
    public static boolean isToday(long timestamp) {
        return isThisTime(timestamp, "yyyy-MM-dd");
    }

    /**
     * 判断是不是当月时间
     */
    public static boolean isThisMonth(long timestamp) {
        return isThisTime(timestamp, "yyyy-MM");
    }

    /**
     * 判断是不是当年时间
     */
    public static boolean isThisYear(long timestamp) {
        return isThisTime(timestamp, "yyyy");
    }

    /**
     * 判断是否为当前 pattern 格式的时间
     */
    private static boolean isThisTime(long timestamp, String pattern) {
        // Two moments match when their formatted text is equal, so with "yyyy-MM" any day of the
        // current month counts.
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String param = sdf.format(date);//参数时间
        String now = sdf.format(new Date());//当前时间
        if (param.equals(now)) {
            return true;
        }
        return false;
    }

    /**
     * 格式化时间
     */
    private static String getFormatString(String timestamp, String pattern) {
        return new SimpleDateFormat(pattern).format(Long.valueOf(timestamp));
    }

    /**
     * 判断 日期字符串是否符合 sdf 格式
     */
    public static boolean isValidDate(String dateStr, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        boolean flag = false;
        try {
            sdf.setLenient(false); // 不宽松，无效或者不存在的日期会解析失败
            // parse(String) reads from the start and may stop before the end, so a valid date
            // followed by extra text can still pass.
            sdf.parse(dateStr);
            flag = true;
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }
}
