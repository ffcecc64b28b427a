/*
 * Small working replacement for com.utlis.lib.DateUtils, written from its callers in this project:
 * formats millisecond timestamps (as numbers or digit strings) in the local time zone, and turns a
 * remaining duration into days/hours/minutes/seconds.
 */
package com.utlis.lib;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private DateUtils() {
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Formats a timestamp given as text. Digit text is read as milliseconds; any other text (an
     * already formatted date) is returned as it is, and null/"null"/"" give "".
     */
    private static String format(String millis, String pattern) {
        if (!Textutils.checkStringNoNull(millis)) {
            return "";
        }
        String t = millis.trim();
        if (t.matches("^-?\\d+$")) {
            return format(Long.parseLong(t), pattern);
        }
        return t;
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String getTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String timedate(String millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy-MM-dd */
    public static String time_YMD(String millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** yyyy-MM-dd */
    public static String time_YMD(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** yyyy-MM-dd HH:mm */
    public static String time_YMD_HM(String millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /** yyyy年MM月dd日 */
    public static String timeYMD2(String millis) {
        return format(millis, "yyyy年MM月dd日");
    }

    /** Today as yyyyMMdd (for example 20240101), so dates compare as numbers. */
    public static String getTodayDateTimes2() {
        return format(System.currentTimeMillis(), "yyyyMMdd");
    }

    /** A duration as "d天h小时m分s秒", leading zero units left out ("5分3秒"). */
    public static String getDateInfo_DHMS(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long seconds = millis / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) sb.append(days).append("天");
        if (days > 0 || hours > 0) sb.append(hours).append("小时");
        if (days > 0 || hours > 0 || minutes > 0) sb.append(minutes).append("分");
        sb.append(secs).append("秒");
        return sb.toString();
    }

    /** Midnight (local time) of the day that holds {@code millis}. */
    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long remainingDays(long endMillis) {
        long days = Math.round((startOfDay(endMillis) - startOfDay(System.currentTimeMillis())) / (double) DAY);
        return days < 0 ? 0 : days;
    }

    /**
     * Calendar days from today to the day of the timestamp (ms, as digit text): 1 when it falls
     * tomorrow; 0 when it is today, past, or the text is not a number.
     */
    public static long getRemainingDays(String endMillis) {
        if (endMillis == null || !endMillis.trim().matches("^-?\\d+$")) {
            return 0;
        }
        return remainingDays(Long.parseLong(endMillis.trim()));
    }
}
