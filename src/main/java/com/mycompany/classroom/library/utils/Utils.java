/*
 * Gathers small helpers: reading the device's ANDROID_ID, posting toasts to the main thread, and
 * converting dp to pixels.
 */
package com.mycompany.classroom.library.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import com.mycompany.classroom.library.BaseApplication;

/**
 * 通用工具
 */
public class Utils {

    /**
     * Bound to the main looper, so a posted toast runs on the UI thread whatever thread calls
     * showToast.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void showToast(final int textResId) {
        // Reads BaseApplication.mApplication, so call it only after the application's onCreate has
        // run.
        showToast(BaseApplication.mApplication.getText(textResId));
    }

    /**
     * Callable from any thread: the toast is shown on the main thread.
     */
    public static void showToast(final CharSequence text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApplication.mApplication, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, and
        // plus 0.5 gives 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
