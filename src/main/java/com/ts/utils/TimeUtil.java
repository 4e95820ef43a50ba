/*
 * Formats and parses date-time text with a fresh SimpleDateFormat for each call and Locale.US, so
 * digits stay ASCII whatever the device language. On top of that it provides weekday codes, minute
 * differences, leap-year tests and the Unix time in seconds.
 */
package com.ts.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。库里的时间都是 "yyyy-MM-dd HH:mm:ss" 文本，按文本比较先后，所以格式必须固定（补零、24 小时制）。
 */
public class TimeUtil {

    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * @param date 为 null 时取当前时间
     * @return "yyyy-MM-dd HH:mm:ss"
     */
    public static String getStringDate(Date date) {
        return dateToStr(date == null ? new Date() : date, FORMAT_DATE_TIME);
    }

    public static String dateToStr(Date date, String format) {
        return new SimpleDateFormat(format, Locale.US).format(date);
    }

    /**
     * @return 解析失败时为 null
     */
    public static Date strToDate(String str, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        // Parsing is not lenient: a month 13 or a day 32 makes it fail and return null instead of
        // rolling into the next month or year.
        sdf.setLenient(false);
        try {
            return sdf.parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 星期的两位数字：星期一 "01" … 星期六 "06"，星期日 "07"（写入检查点设备的时间用）
     */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar counts SUNDAY as 1 and SATURDAY as 7, so Monday gives 2 - 1 = 1 and Sunday is
        // mapped to 7.
        int week = dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
        return "0" + week;
    }

    /**
     * 两个 "yyyy-MM-dd HH:mm:ss" 时间相差的分钟数（绝对值，不足一分钟的舍去）。
     *
     * @return 任一时间无法解析时为 -1
     */
    public static long getDistanceMin(String time1, String time2) {
        Date date1 = time1 == null ? null : strToDate(time1, FORMAT_DATE_TIME);
        Date date2 = time2 == null ? null : strToDate(time2, FORMAT_DATE_TIME);
        if (date1 == null || date2 == null) {
            return -1;
        }
        // The milliseconds apart are divided by 60000 and truncated: 10:00:00 and 10:01:59 are
        // 119000 ms apart, which gives 1.
        return Math.abs(date1.getTime() - date2.getTime()) / (60 * 1000);
    }

    /**
     * 是否闰年。参数为年份，或以年份开头的日期（"yyyy-MM-dd…"）；不是数字时为 false。
     */
    public static boolean isLeapYear(String year) {
        if (year == null) {
            return false;
        }
        String text = year.trim();
        // Searching from index 1 keeps a leading minus sign from being taken as the separator.
        int dash = text.indexOf('-', 1);
        if (dash > 0) {
            text = text.substring(0, dash);
        }
        int y;
        try {
            y = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return false;
        }
        // 1900 is divisible by 100 but not by 400, so it gives false; 2000 gives true.
        return (y % 4 == 0 && y % 100 != 0) || y % 400 == 0;
    }

    /**
     * 当前时间的秒数（Unix 时间）
     */
    public static String getTimestampSec() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
