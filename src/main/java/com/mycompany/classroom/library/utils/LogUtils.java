/*
 * Forwards tags, messages and throwables unchanged to android.util.Log at debug, warning and error
 * level.
 */
package com.mycompany.classroom.library.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, Throwable tr) {
        Log.w(tag, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
