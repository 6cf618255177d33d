/*
 * Drives LoginActivity under Robolectric. setUp calls useServer and builds the activity through
 * its lifecycle, type fills the two fields, and each test presses the sign-in button or reads
 * whether it is enabled. A successful sign-in is judged by what it leaves behind:
 * GlobalVariable.USER, a finishing activity and a started MainActivity. A refused one is judged by
 * the warning text.
 */
package com.mycompany.classroom.phoneapp;

import static com.mycompany.classroom.phoneapp.AppTestSupport.useServer;
import static com.mycompany.classroom.phoneapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.phoneapp.ui.main.MainActivity;
import com.mycompany.classroom.phoneapp.ui.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        useServer();
        // setup() runs the lifecycle through resume, so the views exist before type looks them up.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(String account, String password) {
        ((EditText) activity.findViewById(R.id.account)).setText(account);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
    }

    @Test
    public void signInKeepsTheUserAndOpensTheMainPage() throws Exception {
        type("student", "123456");
        // performClick returns true only when a click listener ran. The sign-in finishes later, so
        // the test waits for the activity to be finishing.
        assertTrue(activity.findViewById(R.id.login_button).performClick());
        waitFor(() -> activity.isFinishing());

        assertEquals("Li Lei", GlobalVariable.USER.get().getUserName());
        assertEquals(110, GlobalVariable.USER.get().getUserType());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedSignInShowsTheServersMessage() throws Exception {
        type("student", "wrong");
        activity.findViewById(R.id.login_button).performClick();
        TextView warn = activity.findViewById(R.id.warn_text);
        // The reply arrives asynchronously, so the test polls until the warning is non-empty
        // before comparing it.
        waitFor(() -> warn.getText().length() > 0);

        assertEquals("Wrong account or password", warn.getText().toString());
        // A refusal must leave no user stored and must keep the page open.
        assertNull(GlobalVariable.USER.get());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signInIsDisabledWhileAFieldIsBlank() {
        // A password of only spaces counts as blank and keeps the button disabled. A real password
        // re-enables it, which shows the state follows each text change.
        type("student", "   ");
        assertFalse(activity.findViewById(R.id.login_button).isEnabled());
        type("student", "123456");
        assertTrue(activity.findViewById(R.id.login_button).isEnabled());
    }
}
