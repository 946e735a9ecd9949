/*
 * Hashes text with MD5 and writes the 16-byte digest as 32 lower-case hex characters, two per
 * byte, high half first.
 */
package com.teltelix.lib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits; null is taken as "".
     */
    public static String Md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((str == null ? "" : str).getBytes(StandardCharsets.UTF_8));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The mask drops the sign bits that the shift brings in for negative bytes: 0xAB
                // is -85, -85 >> 4 is -6, and masked that is 10, 'a'; the low half 11 gives 'b'.
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this checked exception is passed on
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
