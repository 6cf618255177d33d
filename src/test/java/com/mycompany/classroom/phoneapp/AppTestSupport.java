package com.mycompany.classroom.phoneapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mycompany.classroom.library.common.ActivityStack;
import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.http.RetrofitFactory;
import com.mycompany.classroom.library.model.course.Course;
import com.mycompany.classroom.library.model.course.CourseFilter;
import com.mycompany.classroom.library.model.user.User;
import com.mycompany.classroom.phoneapp.http.api.CourseApi;
import com.mycompany.classroom.phoneapp.http.bean.course.GetMeetingAndClassRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetOpenClassRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.api.UserApi;
import com.mycompany.classroom.phoneapp.http.bean.user.LoginRequestEnvelope;
import com.mycompany.classroom.stub.ClassroomServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the server stand-in, started once, and waiting for replies that reach the
 * main thread.
 */
public final class AppTestSupport {

    private static ClassroomServer server;

    private AppTestSupport() {
    }

    /**
     * Starts a new server stand-in, so each test begins from the data file alone, and points the
     * app at it; the application has set up GlobalVariable by now.
     */
    public static ClassroomServer useServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = ClassroomServer.start();
        GlobalVariable.BASE_URL.set(server.getUrl());
        return server;
    }

    /** Signs in through UserApi as a user of the data file and keeps the user, as LoginActivity does. */
    public static User signIn(String code, String password) throws Exception {
        LoginRequestEnvelope request = new LoginRequestEnvelope();
        request.setUserCode(code);
        request.setUserPassword(password);
        User user = RetrofitFactory.create(UserApi.class).login(request).execute().getUser();
        GlobalVariable.USER.set(user);
        return user;
    }

    /** Runs the main looper until the condition holds, as replies arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Clicks as a person would: ButterKnife's listeners take one click until the main looper
     * runs again, so the looper runs right after.
     */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags from the top of the view down by that distance and lets go. */
    public static void pull(View view, float distance) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, 10, 10 + distance * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
    }

    /** A row of the list as its adapter makes it, past the list's header views. */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /** The text a TextView inside the view shows. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The rows of a list, without its header and footer views. */
    public static int rowCount(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The view of the fragment MainActivity attached under that tab's name. */
    public static View tab(Activity main, String name) {
        return main.getFragmentManager().findFragmentByTag(name).getView();
    }

    /**
     * Activities of earlier tests in the same sandbox are never destroyed, so they stay in the
     * stack; a test of the last screen starts from an empty one.
     */
    public static void clearActivityStack() throws Exception {
        Field field = ActivityStack.class.getDeclaredField("mActivities");
        field.setAccessible(true);
        ((List<?>) field.get(ActivityStack.getInstance())).clear();
    }

    /** The course of the data file with that id, as the signed-in user's or a guest's list gives it. */
    public static Course course(String id) throws Exception {
        CourseApi api = RetrofitFactory.create(CourseApi.class);
        List<Course> courses = new ArrayList<>();
        for (String classify : new String[]{"class", "meet"}) {
            GetOpenClassRequestEnvelope open = new GetOpenClassRequestEnvelope();
            open.setType(classify);
            courses.addAll(api.getOpenClass(open).execute().getList());
            if (GlobalVariable.USER.get() != null) {
                GetMeetingAndClassRequestEnvelope request = new GetMeetingAndClassRequestEnvelope();
                CourseFilter filter = new CourseFilter();
                request.setType(classify);
                request.setStartTime(filter.getStartTime());
                request.setEndTime(filter.getEndTime());
                request.setRowCount(filter.getRowCount());
                courses.addAll(api.getMeetingAndClass(request).execute().getList());
            }
        }
        for (Course course : courses) {
            if (course.getId().equals(id)) {
                return course;
            }
        }
        throw new AssertionError("no course " + id);
    }
}
