/*
 * Formats doubles with DecimalFormat patterns and parses ints with a fallback, returning "" or the
 * default value instead of throwing.
 */
package com.garlevel.utilcode.util;

import java.text.DecimalFormat;

/**
 * 常用数据处理类
 */

public class FormatUtil {

    private static final String TAG = "FormatUtil";
    /**
     * Two decimals and at least one integer digit: 3.14159 gives "3.14" and 0.5 gives "0.50".
     */
    private static final DecimalFormat sNumFormat = new DecimalFormat("##0.00");

    private FormatUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * 格式化double
     */
    public static String formatNumber(double number) {
        try {
            return sNumFormat.format(number);
        } catch (Exception e) {
            MLog.e(TAG, e.getMessage());
        }
        return "";
    }

    public static String formatNumber(double number, String format) {
        try {
            // A malformed pattern makes this constructor throw IllegalArgumentException, which is
            // caught below, so the result is "".
            DecimalFormat decimalFormat = new DecimalFormat(format);
            return decimalFormat.format(number);
        } catch (Exception e) {
            MLog.e(TAG, e.getMessage());
        }
        return "";
    }

    /**
     * 将字符串转换成整形
     */
    public static int toInt(String value, int defaultValue) {
        int intValue = defaultValue;
        // Empty input returns defaultValue at once; text like "12a" or " 12" fails parseInt and
        // also falls back to defaultValue.
        if(value == null || value.isEmpty()) {
            return intValue;
        }
        try {
            intValue = Integer.parseInt(value);
        } catch(NumberFormatException e) {
            MLog.w(TAG, e.getMessage());
        }

        return intValue;
    }
}
