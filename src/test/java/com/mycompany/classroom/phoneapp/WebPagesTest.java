/*
 * Tests how CourseDetailActivity and related pages react to their JavaScript bridge and web chrome
 * client. setUp calls useServer, signs in, fetches course c1 and opens CourseDetailActivity with
 * it. pageCalls then does what a page's script does: it calls the JsBridge registered on the
 * activity's web view and idles the main looper. Each test checks what followed, such as the next
 * started activity with its extras or request code, a toast, a reload, a file under the download
 * folder, or the value handed back to a page's file callback.
 */
package com.mycompany.classroom.phoneapp;

import static com.mycompany.classroom.phoneapp.AppTestSupport.course;
import static com.mycompany.classroom.phoneapp.AppTestSupport.signIn;
import static com.mycompany.classroom.phoneapp.AppTestSupport.useServer;
import static com.mycompany.classroom.phoneapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.model.course.Course;
import com.mycompany.classroom.library.utils.EncryptUtils;
import com.mycompany.classroom.library.utils.WebUtils;
import com.mycompany.classroom.library.view.webview.MyWebView;
import com.mycompany.classroom.phoneapp.common.IntentConst;
import com.mycompany.classroom.phoneapp.common.RequestCode;
import com.mycompany.classroom.phoneapp.ui.common.WebActivity;
import com.mycompany.classroom.phoneapp.ui.course.CourseDetailActivity;
import com.mycompany.classroom.phoneapp.ui.exercises.StudentExercisesActivity;
import com.mycompany.classroom.phoneapp.ui.exercises.TeacherExercisesActivity;
import com.mycompany.classroom.phoneapp.ui.preparation.PreparationDetailActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private Course mathematics;
    private CourseDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        useServer();
        signIn("student", "123456");
        mathematics = course("c1");
        activity = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent().putExtra(IntentConst.EXTRA_COURSE, mathematics)).setup().get();
    }

    /** What a page's script does: window.WebHandler.handle(method, params). */
    private void pageCalls(String method, String params) {
        // The bridge is looked up by the same name a page uses, so the call reaches the object the
        // web view registered.
        MyWebView.JsBridge bridge = (MyWebView.JsBridge) shadowOf(activity.getWebView())
                .getJavascriptInterface(MyWebView.JS_INTERFACE_NAME);
        bridge.handle(method, params);
        // Idling runs whatever the handler posted to the main looper before the test makes its
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openPageShowsThePageInWebActivity() {
        pageCalls("openPage", "{\"pageUrl\": \"http://127.0.0.1/page.html\"}");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        // Building WebActivity from the captured intent checks that the url carried in the intent
        // is the one its web view loads.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1/page.html", shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void openFileDownloadsOnceAndOpensItByItsType() throws Exception {
        // a local path, outside the download folder, opens where it is
        File local = new File(activity.getFilesDir(), "homework.doc");
        pageCalls("openFile", "{\"fileUrl\": \"" + local.getPath() + "\"}");
        // The viewer for a file is looked for on the application's shadow, not the activity's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A .doc name maps to application/msword. The uri is the file provider's root path
        // followed by the canonical path of the file.
        assertEquals("application/msword", opened.getType());
        assertEquals("content://com.mycompany.classroom.phoneapp.fileProvider/root" + local.getCanonicalPath(),
                opened.getData().toString());

        // Counts requests to /files/, so the test can show that the second open did not download
        // again.
        AtomicInteger downloads = new AtomicInteger();
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/files/", exchange -> {
            downloads.incrementAndGet();
            byte[] body = "%PDF-1.4".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        files.createContext("/missing/", exchange -> {
            // 404 with no body is the error answer whose download must be reported and not kept.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        files.start();
        try {
            String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/files/notes.pdf";
            String params = "{\"fileUrl\": \"" + url + "\"}";
            // The expected local file is named with the MD5 digest of the full url plus its .pdf
            // ending, inside download under the external files folder, so one url always maps to
            // one file.
            File downloaded = new File(activity.getExternalFilesDir(null), "download/" + EncryptUtils.MD5.digest(url) + ".pdf");
            pageCalls("openFile", params);
            // the viewer is started from OkHttp's thread once the file is in place
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertTrue(downloaded.exists());
            Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            // The data uri uses the provider's download path with the hashed name, not the remote
            // url.
            assertEquals("content://com.mycompany.classroom.phoneapp.fileProvider/download/" + downloaded.getName(),
                    view.getData().toString());

            // no viewer for it: the second open uses the file already there
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            pageCalls("openFile", params);
            assertEquals("No app can open this file", ShadowToast.getTextOfLatestToast());
            // Still one request: the second open found the file in place and did not fetch it
            // again.
            assertEquals(1, downloads.get());

            // an error answer is reported and not kept as the file
            String missing = "http://127.0.0.1:" + files.getAddress().getPort() + "/missing/notes.pdf";
            pageCalls("openFile", "{\"fileUrl\": \"" + missing + "\"}");
            // The failure toast is shown once the download ends, so the test polls for it.
            waitFor(() -> "The file could not be downloaded".equals(ShadowToast.getTextOfLatestToast()));
            // No file may remain under the digest of the failed url.
            assertFalse(new File(downloaded.getParentFile(), EncryptUtils.MD5.digest(missing) + ".pdf").exists());
        } finally {
            files.stop(0);
        }
    }

    @Test
    public void exercisesDetailOpensTheTeachersOrTheStudentsScreen() {
        // Status "1" plainly starts the teacher's screen with the exercises id as an extra. Status
        // "0" starts the student's screen for a result with request code 103.
        pageCalls("getExercisesDetail", "{\"status\": \"1\", \"exercisesTitleVersionId\": \"e1\"}");
        Intent teacher = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeacherExercisesActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("e1", teacher.getStringExtra(IntentConst.EXTRA_EXERCISES_ID));

        pageCalls("getExercisesDetail", "{\"status\": \"0\", \"exercisesTitleVersionId\": \"e1\"}");
        ShadowActivity.IntentForResult student = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StudentExercisesActivity.class.getName(), student.intent.getComponent().getClassName());
        assertEquals(103, student.requestCode);
    }

    @Test
    public void preparationPageReloadsAfterAnExerciseIsAnswered() {
        PreparationDetailActivity preparation = Robolectric.buildActivity(PreparationDetailActivity.class,
                new Intent().putExtra(IntentConst.EXTRA_COURSE, mathematics)).setup().get();
        // The preparation page loads the url WebUtils builds from the course and the signed-in
        // user.
        assertEquals(WebUtils.urlGetPreparationForStudent(mathematics, GlobalVariable.USER.get()),
                shadowOf(preparation.getWebView()).getLastLoadedUrl());

        Intent exercise = new Intent(preparation, StudentExercisesActivity.class);
        // Starting for a result records the request with the shadow, so receiveResult can deliver
        // RESULT_OK under EXERCISES_DETAIL. Exactly one reload must follow.
        preparation.startActivityForResult(exercise, RequestCode.EXERCISES_DETAIL);
        shadowOf(preparation).receiveResult(exercise, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(preparation.getWebView()).getReloadInvocations());
    }

    @Test
    public void fileChooserHandsTheChosenFileOrNoneBackToThePage() {
        // chosen starts as null. The final null check means something only because the first
        // result has set it to a one-element array by then.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> page = value -> chosen[0] = value;
        // Calling onShowFileChooser on the registered client is what a page's file input triggers.
        // The params argument is null here.
        shadowOf(activity.getWebView()).getWebChromeClient().onShowFileChooser(activity.getWebView(), page, null);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(RequestCode.WEBVIEW_FILECHOOSER_ANDROID5, chooser.requestCode);
        Uri file = Uri.parse("content://media/external/file/7");
        // RESULT_OK with a data uri must reach the page as a one-element array holding that uri.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, chosen[0]);

        shadowOf(activity.getWebView()).getWebChromeClient().onShowFileChooser(activity.getWebView(), page, null);
        chooser = shadowOf(activity).getNextStartedActivityForResult();
        // Cancelling must still answer the page, with null, which overwrites the earlier array.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertNull(chosen[0]);
    }
}
