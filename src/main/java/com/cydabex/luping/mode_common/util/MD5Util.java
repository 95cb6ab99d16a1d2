/*
 * Computes an MD5 digest of a string or a byte array and formats it as lowercase hex. The string
 * form encodes to UTF-8 and then calls the byte form. Both return an empty string if their checked
 * exception occurs.
 */
package com.cydabex.luping.mode_common.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为 32 位小写十六进制字符串
 */
public class MD5Util {

    /**
     * 字符串（UTF-8）的 MD5
     */
    public static String GetMd5(String text) {
        try {
            return GetMD5(text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 字节数组的 MD5
     */
    public static String GetMD5(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(bytes);
            StringBuilder builder = new StringBuilder();
            for (byte b : result) {
                // Masking with 0xFF stops sign extension, so byte -1 gives "ff" instead of
                // "ffffffff". A single digit such as "a" is padded to "0a" just below.
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    builder.append('0');
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
