package com.mycompany.classroom.library.utils;

import android.graphics.Bitmap;

/**
 * 图片工具
 */
public class ImageUtils {

    /**
     * Scales by the given factor. The source is recycled once a new bitmap replaces it, as
     * Picasso's transformations require.
     */
    public static Bitmap scaleBitmap(Bitmap source, float scale) {
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap result = Bitmap.createScaledBitmap(source, width, height, true);
        if (result != source) {
            source.recycle();
        }
        return result;
    }
}
