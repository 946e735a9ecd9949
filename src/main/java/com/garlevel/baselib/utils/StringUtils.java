package com.garlevel.baselib.utils;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Random;

public class StringUtils {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new SecureRandom();

    /**
     * Random letters and digits of the given length, e.g. to keep file names apart.
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * A distance in metres as shown to the user: "850m" below 1 km, "1.2km" from there on.
     */
    public static String getDistance(double meters) {
        if (meters < 0) {
            meters = 0;
        }
        if (meters < 1000) {
            return (int) Math.round(meters) + "m";
        }
        return String.format(Locale.US, "%.1fkm", meters / 1000d);
    }
}
