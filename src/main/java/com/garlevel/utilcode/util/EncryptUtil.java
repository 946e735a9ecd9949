package com.garlevel.utilcode.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密工具类: MD5, Base64, AES, RSA
 */
public class EncryptUtil {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private EncryptUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * MD5 of the string's UTF-8 bytes as 32 lower-case hex digits; null gives "".
     */
    public static String encryptMD5(String data) {
        if (data == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                out[i * 2] = HEX_DIGITS[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX_DIGITS[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String base64Encode2String(byte[] input) {
        if (input == null || input.length == 0) {
            return "";
        }
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String input) {
        if (input == null || input.isEmpty()) {
            return new byte[0];
        }
        return Base64.decode(input, Base64.NO_WRAP);
    }

    /**
     * AES 加密
     *
     * @param data           明文
     * @param key            16, 24 or 32 bytes
     * @param transformation e.g. "AES/CBC/PKCS5Padding"
     * @param iv             16 bytes, or null for modes without one
     */
    public static byte[] encryptAES(byte[] data, byte[] key, String transformation, byte[] iv)
            throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        if (iv == null || iv.length == 0) {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
        }
        return cipher.doFinal(data);
    }

    /**
     * RSA 公钥加密, Base64 编码结果. Data longer than one block (keySize / 8 - 11 bytes with
     * PKCS1 padding) is encrypted block by block and the blocks are joined.
     *
     * @param publicKey X.509 encoded public key
     */
    public static String encryptRSA2Base64String(byte[] data, byte[] publicKey, int keySize,
                                                 String transformation) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey));
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        int blockSize = keySize / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return base64Encode2String(out.toByteArray());
    }
}
