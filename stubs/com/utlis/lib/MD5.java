/*
 * Small working replacement for com.utlis.lib.MD5, written from its callers in this project:
 * MD5 digests (java.security.MessageDigest) as hexadecimal text.
 */
package com.utlis.lib;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private MD5() {
    }

    /** MD5 of the bytes as 32 lowercase hex digits. */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                out[i * 2] = HEX[(digest[i] >> 4) & 0xF];
                out[i * 2 + 1] = HEX[digest[i] & 0xF];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 not available", e);
        }
    }

    /** MD5 of the UTF-8 text as 32 lowercase hex digits. */
    public static String getStringMD5(String text) {
        return getMessageDigest(text.getBytes(Charset.forName("UTF-8")));
    }
}
