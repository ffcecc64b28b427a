/*
 * Small working replacement for com.utlis.lib.AES, written from its callers in this project:
 * AES/CBC/PKCS5Padding with the key the caller passes. The key text's UTF-8 bytes are used as they
 * are when they are 16, 24 or 32 long; otherwise they are padded with zero bytes to the next of
 * those lengths (cut at 32). The IV is the first 16 key bytes. Cipher text travels as Base64
 * (no line breaks).
 */
package com.utlis.lib;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private AES() {
    }

    private static byte[] keyBytes(String key) {
        byte[] raw = key.getBytes(UTF8);
        int len = raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32;
        byte[] out = new byte[len];
        System.arraycopy(raw, 0, out, 0, Math.min(raw.length, len));
        return out;
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] k = keyBytes(key);
        byte[] iv = new byte[16];
        System.arraycopy(k, 0, iv, 0, 16);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    private static byte[] encrypt(byte[] data, String key) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
    }

    /** Encrypts the UTF-8 text and gives the cipher text as Base64. */
    public static String encryptToBase64(String data, String key) throws Exception {
        return Base64.encodeToString(encrypt(data.getBytes(UTF8), key), Base64.NO_WRAP);
    }

    /** Decrypts cipher bytes back to the UTF-8 text. */
    public static String decrypt(byte[] data, String key) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), UTF8);
    }
}
