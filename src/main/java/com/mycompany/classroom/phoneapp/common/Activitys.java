/*
 * Static helpers that start the main screen or the sign-in screen from any Context.
 */
package com.mycompany.classroom.phoneapp.common;

import android.content.Context;
import android.content.Intent;

import com.mycompany.classroom.phoneapp.ui.main.MainActivity;
import com.mycompany.classroom.phoneapp.ui.user.LoginActivity;

/**
 * 页面跳转
 */
public class Activitys {

    public static void gotoMainPage(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Sign-in starts a new task, so the screens behind it are closed.
     */
    public static void gotoLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK, which also lets a non-Activity
        // context start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
