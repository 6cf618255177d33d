package com.mycompany.classroom.library;

import android.app.Application;

import com.mycompany.classroom.library.common.ActivityStack;
import com.mycompany.classroom.library.common.GlobalVariable;

/**
 * Application base: keeps the running instance for code without a context and sets up
 * GlobalVariable before any activity starts.
 */
public class BaseApplication extends Application {

    public static BaseApplication mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        GlobalVariable.init(this);
    }

    /**
     * Ends the app by finishing every open activity.
     */
    public void finish() {
        ActivityStack.getInstance().finishAll();
    }
}
