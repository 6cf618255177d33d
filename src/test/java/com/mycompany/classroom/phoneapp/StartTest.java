/*
 * Checks start-up under Robolectric: the running application is the one stored in
 * BaseApplication.mApplication, BASE_URL holds its default, the launcher intent names
 * LoginActivity, and that activity, built from the launcher intent, has its account field and open
 * button and keeps sign-in disabled before anything is typed.
 */
package com.mycompany.classroom.phoneapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;


import com.mycompany.classroom.library.BaseApplication;
import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.phoneapp.ui.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensSignInWithItsFieldsBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.mApplication);
        assertEquals("http://classroom.example", GlobalVariable.BASE_URL.get());

        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER entry of the manifest, so this
        // checks the declared launcher and not a started activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertNotNull(activity.findViewById(R.id.account));
        assertNotNull(activity.findViewById(R.id.open_button));
        assertFalse(activity.findViewById(R.id.login_button).isEnabled());
    }
}
