package com.mycompany.classroom.library.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first. BaseActivity adds itself on create and removes itself on
 * destroy.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public int getSize() {
        return mActivities.size();
    }

    /**
     * Finishes every open activity, newest first.
     */
    public void finishAll() {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            mActivities.get(i).finish();
        }
    }
}
