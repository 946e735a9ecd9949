/*
 * Checks phone numbers against one precompiled pattern; null is rejected without matching.
 */
package com.garlevel.baselib.utils;

import java.util.regex.Pattern;

public class PatternUtils {

    /** 11 digits: 1, then 3-9, then 9 digits */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 手机号格式校验
     */
    public static boolean mobilePattern(String phone) {
        // matches() needs the whole string to fit, so "13812345678 " with a trailing space fails.
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
