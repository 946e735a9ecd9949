/*
 * Produces random ints, floats and strings from one shared java.util.Random that is seeded once
 * with the current time. The string helpers only choose an alphabet and pass it to
 * getRandomString, which picks each character independently with equal odds.
 */
package com.garlevel.utilcode.util;

import java.util.Random;

/**
 * 常用随机数获取类
 */
public class RandomUtil {

    private RandomUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * The holder class delays creating the Random until getRandom first runs, and class
     * initialization makes that happen once even when the first calls come at the same time.
     */
    private static class Singleton {
        private static Random sRandom = new Random(System.currentTimeMillis());
    }

    public static Random getRandom() {
        return Singleton.sRandom;
    }

    /**
     * 获取随机int值
     */
    public static int getRandomInt() {
        // Covers the whole int range, negatives included.
        return getRandom().nextInt();
    }

    /**
     * 获取从rs开始、跨度为re的随机int值
     */
    public static int getRandomInt(int rs, int re) {
        // The result lies in [rs, rs + re), so re is a span, not an upper bound: rs 5 and re 10
        // give 5 to 14. re must be positive or nextInt throws IllegalArgumentException, and rs +
        // re past Integer.MAX_VALUE wraps to negative values.
        return getRandom().nextInt(re) + rs;
    }


    /**
     * 获取0-1范围内的随机值
     */
    public static float getRandomFloat() {
        // The value lies in [0, 1), so 1.0 itself never appears.
        return getRandom().nextFloat();
    }

    /**
     * 取范围内的随机值
     */
    public static float getRandomFloat(float rs, float re) {
        // Maps nextFloat's [0, 1) onto [rs, re): rs 2 and re 6 give 2 + 4 × r. With rs above re,
        // the range runs downward from rs toward re.
        return getRandom().nextFloat() * (re - rs) + rs;
    }

    /**
     * 获取指定长度字符串，只有数字
     */
    public static String getRandomNumString(int length) {
        String num = "0123456789";
        return getRandomString(num, length);
    }

    /**
     * 获取指定长度字符串，只有小写英文字母
     */
    public static String getRandomLowerString(int length) {
        String letter = "abcdefghijklmnopqrstuvwxyz";
        return getRandomString(letter, length);
    }

    /**
     * 获取指定长度字符串，只有大写英文字母
     */
    public static String getRandomUpperString(int length) {
        String letter = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        return getRandomString(letter, length);
    }

    /**
     * 获取指定长度的随机字符串，包括数字和大写英文字母
     */
    public static String getRandomUpperStringWithNum(int length) {
        String str = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        return getRandomString(str, length);
    }

    /**
     * 获取指定长度的随机字符串，包括数字和小写英文字母
     */
    public static String getRandomLowerStringWithNum(int length) {
        String str = "0123456789abcdefghijklmnopqrstuvwxyz";
        return getRandomString(str, length);
    }

    /**
     * 获取指定长度的随机字符串，包括数字、大小写字母
     */
    public static String getRandomStringWithNum(int length){
        String str = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        return getRandomString(str, length);
    }

    /**
     * 获取指定长度的字符串，只包括大小写字母
     */
    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        return getRandomString(str, length);
    }

    /**
     * 根据传入字符串和长度，随机获取作为新的字符串的值
     */
    public static String getRandomString(String s, int length) {
        // Characters may repeat. Length 0 returns "", a negative length makes the StringBuilder
        // constructor throw NegativeArraySizeException, and an empty alphabet makes nextInt(0)
        // throw IllegalArgumentException.
        Random random = getRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            int index = random.nextInt(s.length());
            sb.append(s.charAt(index));
        }
        return sb.toString();
    }

}
