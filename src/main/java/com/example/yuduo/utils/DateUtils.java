/*
 * Small helpers that format a Date with a pattern, cut a date-time string down to its date part,
 * and write seconds as minutes and seconds.
 */
package com.example.yuduo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与时长格式化
 */
public class DateUtils {

    public static String date2String(Date date, String pattern) {
        // Builds a new formatter on each call, with the Chinese locale.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "2019-03-05 12:30:00" → "2019-03-05" */
    public static String getYMD(String time) {
        if (time == null) return "";
        int space = time.indexOf(' ');
        // A string without a space comes back unchanged, and null gives "".
        return space < 0 ? time : time.substring(0, space);
    }

    /** 秒数 → "mm:ss" */
    public static String calculateTime(int seconds) {
        // Minutes are not split into hours, so 3725 gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
