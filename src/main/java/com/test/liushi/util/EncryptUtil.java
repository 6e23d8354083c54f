/*
 * desEncoder and desDecoder reverse each other when given the same key. Both build a fresh DES/ECB
 * cipher from the key's UTF-8 bytes and treat text as UTF-8, with the ciphertext carried as Base64
 * without line breaks. Encoding errors throw and decoding errors return "". md5Digest does not
 * depend on the DES methods.
 */
package com.test.liushi.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密（Base64 文本）和 MD5 摘要
 */
public class EncryptUtil {

    private static final String DES = "DES/ECB/PKCS5Padding";

    private static Cipher getCipher(int mode, String key) throws Exception {
        // DES 只用 key 的前 8 个字节
        SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
        Cipher cipher = Cipher.getInstance(DES);
        cipher.init(mode, secretKey);
        return cipher;
    }

    /**
     * DES 加密，返回 Base64 文本；null 原样返回
     */
    public static String desEncoder(String data, String key) {
        if (data == null) return null;
        try {
            // PKCS5 padding rounds up to a multiple of 8 bytes: a 5-byte input gives 8 cipher
            // bytes, which NO_WRAP encodes as 12 Base64 characters on one line.
            byte[] bytes = getCipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * DES 解密 desEncoder 的结果；null 原样返回，无法解密时返回 ""
     */
    public static String desDecoder(String data, String key) {
        if (data == null) return null;
        try {
            // Malformed Base64, or bytes whose padding does not check out under this key, throw
            // here and end in the catch below.
            byte[] bytes = getCipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * MD5 摘要，32 位小写十六进制
     */
    public static String md5Digest(String str) {
        try {
            // A null str throws inside the try and comes out as IllegalStateException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff gives a value from 0 to 255 and %02x pads it, so each of the 16 digest
                // bytes becomes exactly two characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
