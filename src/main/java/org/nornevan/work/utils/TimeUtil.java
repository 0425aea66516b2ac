/*
 * Turns timestamps into display strings with Chinese labels. getTimeText takes epoch milliseconds
 * as a decimal string. It uses dayInterval, the day-of-year difference from now, to choose a
 * today, yesterday or day-before label with optional HH:mm. Other days get a dated pattern, and
 * isNowYear drops the year for dates in the current year. getTimeStr parses a yyyy-MM-dd HH:mm:ss
 * string to milliseconds with getTimeFromDateString and then formats it. isSameDay compares only
 * the date text of two such strings, and millisToTimeStr formats a duration as clock time in GMT.
 */
package org.nornevan.work.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {
    /**
     * Returned by dayInterval for a timestamp in another calendar year; being far above 2, it
     * sends getTimeText to the dated branch.
     */
    private final static int NOT_THIS_YEAR = 1000;

    /**
     * 将long类型的时间转换为字符串
     */
    public static String getTimeText(String times, boolean isShowClock) {
        if (TextUtils.isEmpty(times)) {
            return "";
        }
        // 0 means today, 1 yesterday and 2 the day before. A later day in this year gives a
        // negative value and also falls through to the dated format.
        if (dayInterval(times) == 0) {
            // 显示时间
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return "今天 " + (isShowClock ? sdf.format(Long.parseLong(times)) : "");
        } else if (dayInterval(times) > 0 && dayInterval(times) < 2) {
            // 显示时间
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

            return "昨天 " +
                    (isShowClock ? sdf.format(Long.parseLong(times)) : "");
        } else if (dayInterval(times) > 1 && dayInterval(times) < 3) {
            // 显示时间
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

            return "前天 " +
                    (isShowClock ? sdf.format(Long.parseLong(times)) : "");
        } else {
            // 显示具体时间
            SimpleDateFormat sdf = isNowYear(times) ?
                    new SimpleDateFormat(isShowClock ? "MM-dd HH:mm" : "MM-dd") :
                    new SimpleDateFormat(isShowClock ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
            return sdf.format(Long.parseLong(times));
        }
    }

    /**
     * 将yyyy-MM-dd HH:mm:ss的字符串转换成中文样式
     */
    public static String getTimeStr(String strTime) {
        // An unparsable string makes getTimeFromDateString return 0, which is then formatted as
        // the epoch instant in the default zone.
        if (strTime == null || strTime.equals(""))
            return "";

        long time = getTimeFromDateString(strTime);

        // isNowYear expects a millisecond string, so the parsed value is turned back into text.
        SimpleDateFormat sdf = isNowYear(String.valueOf(time)) ?
                new SimpleDateFormat("MM月dd日 HH:mm") :
                new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        return sdf.format(time);
    }

    /**
     * 判断是否为今年
     */
    private static boolean isNowYear(String times) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        // Both years are compared as decimal strings in the default time zone; a non-numeric times
        // makes Long.parseLong throw NumberFormatException.
        if (String.valueOf(year).equals(formatter.format(Long.parseLong(times)))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取给定时间对比当前时间的日期差
     */
    public static int dayInterval(String timesamp) {
        // 获取当前系统时间
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));
        Calendar compare = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Formatting to yyyy-MM-dd and parsing back drops the clock time, leaving midnight of
            // that day; a parse failure is only logged and leaves compare at the current time.
            compare.setTime(formatter.parse(formatter.format(Long.parseLong(timesamp))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 当只有同一年，才能得到相差的天数，否则返回NOT_THIS_YEAR天（1000）
        if (compare.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            // A timestamp from March 3 read on March 5 gives 2. Across a year boundary, December
            // 31 read on January 1 gives NOT_THIS_YEAR, not 1.
            return now.get(Calendar.DAY_OF_YEAR) - compare.get(Calendar.DAY_OF_YEAR);
        } else {
            return NOT_THIS_YEAR;
        }
    }


    /**
     * 将字符型日期和时间转换一个时间戳，返回毫秒值
     */
    public static long getTimeFromDateString(String strDateAndTime) {
        SimpleDateFormat date_sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long times = 0;
        try {
            // A ParseException is only logged, so the method returns 0.
            times = date_sdf.parse(strDateAndTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return times;
    }

    /**
     * 判断两个时间是否为同一天
     * <p>
     * 注：传入的两个参数格式必须是：yyyy-MM-dd HH:mm:ss
     */
    public static boolean isSameDay(String strDateAndTime1, String strDateAndTime2) {
        // Splits on the space between date and time and compares the date text without parsing it;
        // a string without a space is compared whole.
        String[] arrDateTime1 = strDateAndTime1.split(" ");
        String[] arrDateTime2 = strDateAndTime2.split(" ");
        return arrDateTime1[0]
                .equals(arrDateTime2[0]);
    }

    /**
     * 将毫秒数转化为HH:mm:ss格式的字符串（按GMT计算）
     *
     * @param times 毫秒数
     */
    public static String millisToTimeStr(long times) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        // GMT keeps any zone offset out of the result, so 3723000 ms prints 01:02:03; 24 hours or
        // more wraps around, because HH shows only the hour of the day.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(times);
    }
}
