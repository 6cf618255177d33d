/*
 * Streams one input into one output in 8 KiB chunks and closes both, the output first and then the
 * input, even when a read or write throws.
 */
package com.mycompany.classroom.library.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 流工具
 */
public class IOUtils {

    /**
     * Copies everything from input to output, then closes both.
     */
    public static void copy(InputStream input, OutputStream output) throws IOException {
        try (InputStream in = input; OutputStream out = output) {
            byte[] buffer = new byte[8192];
            int size;
            while ((size = in.read(buffer)) != -1) {
                out.write(buffer, 0, size);
            }
        }
    }
}
