/*
 * Turns timestamps into display strings, parses date strings back into milliseconds, and reads the
 * current year, month and day. All formatting ends in format(), which builds a new
 * SimpleDateFormat on each call with the China locale and the default time zone, so no formatter
 * is shared between threads. The seconds-based overloads multiply by 1000 before they reach it.
 * formatTime compares calendar fields of now and of the given instant to pick a relative label.
 */
package com.lormevo.sysatia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。format/formatTime 的时间是毫秒，formatDate/formatDay 的时间是秒（util.DateUtil、utils.TimeUtils 的调用也用这个类）。
 */
public class DateUtils {

    /**
     * compareToNow parses only this layout; a string in any other layout makes it return 0.
     */
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String PATTERN_DATE = "yyyy-MM-dd";

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatDate(String pattern, long seconds) {
        // Seconds become milliseconds here, e.g. 1 becomes 1000; the multiplication is done in
        // long.
        return format(seconds * 1000, pattern);
    }

    /**
     * 秒 -> "yyyy-MM-dd"。
     */
    public static String formatDate(long seconds) {
        return formatDate(PATTERN_DATE, seconds);
    }

    /**
     * 秒 -> "yyyy年MM月dd日"。
     */
    public static String formatDay(long seconds) {
        return formatDate("yyyy年MM月dd日", seconds);
    }

    /**
     * 消息时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd"。
     */
    public static String formatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return format(millis, PATTERN_DATE);
        }
        // This difference is meaningful only because the years matched above. E.g. day 100 now and
        // day 99 then gives 1, the yesterday label. A future instant in the same year gives a
        // negative value and falls through to the month-day format.
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return format(millis, "HH:mm");
        } else if (days == 1) {
            return ResourceUtils.getString(com.lormevo.sysatia.R.string.util_yesterday) + " " + format(millis, "HH:mm");
        }
        return format(millis, "MM-dd HH:mm");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 表示的时间减去当前时间的毫秒数（小于 0 表示已过去）；无法解析时返回 0。
     */
    public static long compareToNow(String date) {
        try {
            // Parsing and subtraction share one expression, so a null date (NullPointerException)
            // and a bad layout both end in the 0 below. A time exactly equal to now also yields 0.
            return new SimpleDateFormat(DEFAULT_FORMAT, Locale.CHINA).parse(date).getTime() - System.currentTimeMillis();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 按 pattern 解析日期，返回毫秒；无法解析时返回 0。
     */
    public static long toTimestamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，从 0 开始（Calendar.MONTH）。
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * 当前是本月第几天。
     */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
