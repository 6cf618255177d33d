/*
 * The start command's program (see README): starts the server stand-in, points the app at it
 * through GlobalVariable.BASE_URL and launches, under Robolectric, the launcher activity that the
 * manifest names, printing what its screen shows. Given -Daccount and -Dpassword, it signs in
 * there and prints the screen the app opens next; while the screen keeps the button disabled, it
 * prints the sign-in screen as filled in.
 */
package com.mycompany.classroom.stub;

import static com.mycompany.classroom.phoneapp.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.phoneapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ClassroomServer server = ClassroomServer.start();
        try {
            GlobalVariable.BASE_URL.set(server.getUrl());
            Application app = RuntimeEnvironment.getApplication();
            Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            print(screen);
            String account = System.getProperty("account");
            if (account == null) {
                return;
            }
            ((EditText) screen.findViewById(R.id.account)).setText(account);
            ((EditText) screen.findViewById(R.id.password)).setText(System.getProperty("password", ""));
            View signIn = screen.findViewById(R.id.login_button);
            if (!signIn.isEnabled()) {
                print(screen);
                return;
            }
            signIn.performClick();
            TextView warn = screen.findViewById(R.id.warn_text);
            waitFor(() -> screen.isFinishing() || warn.length() > 0);
            Intent next = shadowOf(screen).getNextStartedActivity();
            Activity shown = next == null ? screen : launch(next);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            print(shown);
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    /** Each shown text, with a list's rows one a line. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE || view.isLaidOut() && view.getHeight() == 0) {
            return;
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                List<String> texts = new ArrayList<>();
                collect(list.getAdapter().getView(i, null, list), texts);
                if (!texts.isEmpty()) {
                    System.out.println(indent + "- " + String.join(" | ", texts));
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        } else if (view instanceof TextView) {
            List<String> texts = new ArrayList<>();
            collect(view, texts);
            for (String text : texts) {
                System.out.println(indent + text);
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String kind = view instanceof EditText ? "field" : view instanceof android.widget.Button ? "button" : null;
            boolean password = (textView.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
            String text = textView.length() > 0 ? (password ? "******" : textView.getText().toString())
                    : textView.getHint() != null ? textView.getHint().toString() : "";
            if (!text.isEmpty()) {
                texts.add(kind == null ? text : "[" + kind + ": " + text + (view.isEnabled() ? "" : ", disabled") + "]");
            }
        }
    }
}
