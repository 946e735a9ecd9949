/*
 * Checks whether whole strings match a mobile-number pattern or an 18-character ID-number pattern,
 * both compiled once and reused; null input gives false.
 */
package com.garlevel.utilcode.util;

import java.util.regex.Pattern;

/**
 * 正则校验工具类
 */
public class RegexUtil {

    /** 手机号: 11 digits, 1 then 3-9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 18位身份证号: area code, birth date (1800-2099), sequence, check digit or X */
    private static final Pattern ID_CARD_18 = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");

    private RegexUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    public static boolean isMobile(CharSequence input) {
        return input != null && MOBILE.matcher(input).matches();
    }

    /**
     * Only the digit layout is checked: day 31 passes for any month and the check digit is not
     * computed.
     */
    public static boolean isIDCard18(CharSequence input) {
        return input != null && ID_CARD_18.matcher(input).matches();
    }
}
