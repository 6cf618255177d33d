package com.mycompany.classroom.phoneapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.http.RetrofitFactory;
import com.mycompany.classroom.library.model.user.User;
import com.mycompany.classroom.phoneapp.http.api.UserApi;
import com.mycompany.classroom.phoneapp.http.bean.user.LoginRequestEnvelope;
import com.mycompany.classroom.stub.ClassroomServer;

import java.util.function.BooleanSupplier;

/**
 * What the tests share: the server stand-in, started once, and waiting for replies that reach the
 * main thread.
 */
public final class AppTestSupport {

    private static ClassroomServer server;

    private AppTestSupport() {
    }

    /** Points the app at the server stand-in; the application has set up GlobalVariable by now. */
    public static synchronized ClassroomServer useServer() throws Exception {
        if (server == null) {
            server = ClassroomServer.start();
        }
        GlobalVariable.BASE_URL.set(server.getUrl());
        return server;
    }

    /** Signs in through UserApi as a user of the data file and keeps the user, as LoginActivity does. */
    public static User signIn(String code, String password) throws Exception {
        useServer();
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
}
