/*
 * Measures text by its GBK encoding, either as raw bytes or as two-byte characters, and reads a
 * whole input stream into a String.
 */
package com.mycompany.classroom.library.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class StringUtils {

    /**
     * 计算字符
     */
    public static final int countTextChars(String msg) {
        // Null, whitespace-only or unencodable input counts as 0; otherwise leading and trailing
        // spaces still count.
        int count = 0;
        if (msg != null) {
            try {
                if (msg.trim().length() > 0) {
                    // Two GBK bytes count as one character, rounded up: "ab中" is 1+1+2 = 4 bytes
                    // and counts 2, while "a" is 1 byte and counts ceil(0.5) = 1.
                    count = (int) Math.ceil(msg.getBytes("GBK").length / 2.0);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * 计算字节
     */
    public static final int countTextBytes(String msg) {
        int count = 0;
        if (msg != null) {
            try {
                if (msg.trim().length() > 0) {
                    // Same rules as countTextChars but returns the raw GBK byte count, so "ab中"
                    // gives 4.
                    count = msg.getBytes("GBK").length;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        return count;
    }

    /**
     * 将输入流转换为字符串
     */
    public static final String inputToString(InputStream input) {
        BufferedInputStream bis = null;
        ByteArrayOutputStream baos = null;
        try {
            bis = new BufferedInputStream(input);
            baos = new ByteArrayOutputStream();
            byte[] temp = new byte[1024];
            int size = 0;
            // Copies in 1024-byte chunks until end of stream; an empty stream gives "".
            while ((size = bis.read(temp, 0, temp.length)) != -1) {
                baos.write(temp, 0, size);
            }
            baos.flush();
            // Decodes with the platform default charset.
            return baos.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Closing the buffered wrapper also closes the caller's input stream.
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException while reading.
        return null;
    }
}
