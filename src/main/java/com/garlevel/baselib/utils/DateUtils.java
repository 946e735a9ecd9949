package com.garlevel.baselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The current time as yyyyMMddHHmmss, e.g. for file names.
     */
    public static String getDateYMDHMS() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }

    /**
     * Parses the text with the format; null or unparseable text gives 0.
     */
    public static long convertToTimeStamp(SimpleDateFormat format, String time) {
        if (format == null || time == null) {
            return 0;
        }
        try {
            Date date = format.parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Seconds as HH:mm:ss, e.g. 3725 gives "01:02:05"; negative values count as 0.
     */
    public static String convertSecondToHHmmss(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
    }
}
