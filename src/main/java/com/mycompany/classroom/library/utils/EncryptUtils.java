/*
 * Provides AES encryption of text to Base64, and MD5 hex digests. AES takes its 128-bit key from
 * the MD5 of the key text, so encrypt and decrypt pair up only for the same key text. decrypt
 * reports failure by logging a warning and returning null. encrypt and the digest turn a missing
 * algorithm into IllegalStateException.
 */
package com.mycompany.classroom.library.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具
 */
public class EncryptUtils {

    private static final String TAG = EncryptUtils.class.getSimpleName();

    /**
     * AES-128 in CBC mode. The key is the MD5 of the key text, and the Base64 result carries the
     * random IV before the cipher text.
     */
    public static class AES {

        private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
        private static final int IV_LENGTH = 16;

        public static String encrypt(String key, String text) {
            try {
                byte[] iv = new byte[IV_LENGTH];
                // A fresh IV on each call gives a different result for the same text and key. The
                // caller never passes an IV to decrypt, because the IV is stored in the output.
                new SecureRandom().nextBytes(iv);
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
                byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
                // Worked through: 5 bytes of text pad to one 16-byte block, so result holds 16 IV
                // bytes plus 16 cipher bytes, 32 in all, which NO_WRAP encodes as 44 characters on
                // one line.
                byte[] result = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
                System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
                return Base64.encodeToString(result, Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Returns null when the text was not encrypted with this key.
         */
        public static String decrypt(String key, String text) {
            try {
                byte[] data = Base64.decode(text, Base64.NO_WRAP);
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                // Input shorter than the 16 IV bytes makes IvParameterSpec throw
                // IllegalArgumentException, which is caught below like malformed Base64.
                cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(data, 0, IV_LENGTH));
                return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                LogUtils.w(TAG, e);
                return null;
            }
        }

        private static SecretKeySpec secretKey(String key) {
            // String.valueOf turns a null key into the text "null", which is then digested like
            // any other key. The 16-byte digest is what makes this AES-128.
            return new SecretKeySpec(MD5.bytes(String.valueOf(key)), "AES");
        }
    }

    public static class MD5 {

        /**
         * The digest of the UTF-8 text as 32 lower-case hex digits.
         */
        public static String digest(String text) {
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes(text)) {
                // Masking to 0..255 gives each byte exactly two digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        }

        private static byte[] bytes(String text) {
            try {
                return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
