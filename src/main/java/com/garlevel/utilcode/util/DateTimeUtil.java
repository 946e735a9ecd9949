/*
 * Converts between Date objects, millisecond timestamps and pattern-formatted strings in the
 * default locale and time zone. convertTimeToStr wraps the timestamp in a Date and hands it to
 * convertDateToStr.
 */
package com.garlevel.utilcode.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间转换工具类, 使用默认时区
 */
public class DateTimeUtil {

    private DateTimeUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    public static Date getCurrentTime() {
        return new Date();
    }

    public static long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * 字符串转日期; null, empty or unparseable text gives null.
     */
    public static Date convertStrToDate(String time, String pattern) {
        if (time == null || time.isEmpty()) {
            return null;
        }
        try {
            // A new SimpleDateFormat per call means no formatter state is shared between threads.
            // Text after a matching prefix is ignored, and an invalid pattern throws
            // IllegalArgumentException, which is not caught.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 日期转字符串; a null date gives "".
     */
    public static String convertDateToStr(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 毫秒时间戳转字符串
     */
    public static String convertTimeToStr(long timeMillis, String pattern) {
        return convertDateToStr(new Date(timeMillis), pattern);
    }
}
