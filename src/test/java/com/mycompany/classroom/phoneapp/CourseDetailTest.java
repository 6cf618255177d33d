/*
 * Drives CourseDetailActivity and OpenCourseDetailActivity under Robolectric against a
 * ClassroomServer that useServer starts fresh in every test. Each test signs in or stays a guest,
 * fetches the course from the server with course(), hands it to the activity through a launch
 * intent, and then checks the URL loaded into the WebView, the password dialog, the video player
 * and the attendance the server holds. Server replies come back on OkHttp threads, so checks that
 * depend on them go through waitFor, which runs the main looper until the condition holds.
 * Playback only works once ShadowMediaPlayer knows the URL the play button leads to.
 */
package com.mycompany.classroom.phoneapp;

import static com.mycompany.classroom.phoneapp.AppTestSupport.click;
import static com.mycompany.classroom.phoneapp.AppTestSupport.course;
import static com.mycompany.classroom.phoneapp.AppTestSupport.signIn;
import static com.mycompany.classroom.phoneapp.AppTestSupport.useServer;
import static com.mycompany.classroom.phoneapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.model.course.Course;
import com.mycompany.classroom.library.utils.WebUtils;
import com.mycompany.classroom.library.view.CheckTextButton;
import com.mycompany.classroom.library.view.ijkplayer.IjkVideoView;
import com.mycompany.classroom.phoneapp.common.IntentConst;
import com.mycompany.classroom.phoneapp.ui.course.CourseDetailActivity;
import com.mycompany.classroom.phoneapp.ui.course.OpenCourseDetailActivity;
import com.mycompany.classroom.stub.ClassroomServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    /**
     * Builds the intent the activity reads: the course as a Parcelable extra plus two flags. As
     * the tests below show, afterClass true loads the review page instead of the live lecture, and
     * meeting with afterClass true asks for a password at once.
     */
    private static Intent detail(Course course, boolean meeting, boolean afterClass) {
        return new Intent().putExtra(IntentConst.EXTRA_COURSE, course)
                .putExtra(IntentConst.EXTRA_MEETING, meeting)
                .putExtra(IntentConst.EXTRA_AFTER_CLASS, afterClass);
    }

    /**
     * Reads back, through the Robolectric shadow, the last URL the activity loaded into its
     * WebView, so tests can compare it with the URL WebUtils builds for the same course and user.
     */
    private static String loadedUrl(CourseDetailActivity activity) {
        return shadowOf(activity.getWebView()).getLastLoadedUrl();
    }

    /** Plays the video the button asks the server for, as the stand-in player knows it. */
    private static IjkVideoView play(android.app.Activity activity, String url) throws Exception {
        // The shadow player needs media info registered for a data source before it can play it;
        // the 5000 ms duration here is what lets the first test idle six seconds and see the video
        // end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        IjkVideoView video = activity.findViewById(R.id.video_view);
        // The URL registered above must match the one the server hands back for this course, or
        // the player never starts and waitFor fails after ten seconds.
        click(activity.findViewById(R.id.play_video));
        // Playback starts only after the server's reply reaches the main thread, so this waits
        // instead of asserting at once.
        waitFor(video::isPlaying);
        return video;
    }

    /**
     * A student in a live lecture: attendance is saved with no click, and the zoom button drives
     * orientation until the video ends.
     */
    @Test
    public void lectureShowsItsPagePlaysTheLiveVideoAndSavesAttendance() throws Exception {
        ClassroomServer server = useServer();
        signIn("student", "123456");
        Course mathematics = course("c1");
        // setup runs create, start and resume, so the page load and the attendance request begin
        // here; the controller is kept for the configuration change further down.
        ActivityController<CourseDetailActivity> controller =
                Robolectric.buildActivity(CourseDetailActivity.class, detail(mathematics, false, false)).setup();
        CourseDetailActivity activity = controller.get();
        // The detail URL is built from both course and user, so the user that signIn stored is
        // passed in.
        assertEquals(WebUtils.urlPhoneCourseDetail(mathematics, GlobalVariable.USER.get()), loadedUrl(activity));
        // Attendance for c1 and u1 is saved in the background; waitFor polls the server while
        // running the main looper.
        waitFor(() -> server.hasInClassRecord("c1", "u1"));

        IjkVideoView video = play(activity, "http://127.0.0.1/live/math.m3u8");
        assertEquals(View.GONE, activity.findViewById(R.id.play_video).getVisibility());
        CheckTextButton zoom = activity.findViewById(R.id.zoom_button);
        assertEquals(View.VISIBLE, zoom.getVisibility());

        click(zoom);
        assertTrue(zoom.isChecked());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Requesting landscape does not change the configuration in Robolectric, so the test
        // copies the current one, sets landscape and delivers it through the controller; only then
        // does the activity hide the web layout.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertEquals(View.GONE, activity.findViewById(R.id.web_layout).getVisibility());

        // the video ends: the page and the play button come back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Six idled seconds pass the 5000 ms duration given in play, so the player has completed
        // and the activity has put zoom, orientation, the play button and the page back.
        assertFalse(video.isPlaying());
        assertFalse(zoom.isChecked());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play_video).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.web_layout).getVisibility());
    }

    /**
     * Review after class: the recording plays and no attendance record appears.
     */
    @Test
    public void reviewAfterClassPlaysTheRecordingAndSavesNoAttendance() throws Exception {
        ClassroomServer server = useServer();
        signIn("student", "123456");
        Course physics = course("c2");
        CourseDetailActivity activity =
                Robolectric.buildActivity(CourseDetailActivity.class, detail(physics, false, true)).setup().get();
        // With afterClass true the review URL is expected, not the lecture detail URL.
        assertEquals(WebUtils.urlPhoneCourseReview(physics, GlobalVariable.USER.get()), loadedUrl(activity));

        play(activity, "http://127.0.0.1/review/physics.mp4");
        assertFalse(server.hasInClassRecord("c2", "u1"));
    }

    /**
     * A teacher opening a live lecture leaves no attendance record.
     */
    @Test
    public void teachersLectureSavesNoAttendance() throws Exception {
        ClassroomServer server = useServer();
        signIn("teacher", "654321");
        Robolectric.buildActivity(CourseDetailActivity.class, detail(course("c1"), false, false)).setup();
        // Nothing turns true here for waitFor to catch, so a fixed 300 ms pause gives any request
        // time to reach the server before one looper pass and the check for absence.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.hasInClassRecord("c1", "u2"));
    }

    /**
     * The test does not sign in, so the guest path is checked: the open-course page and its video
     * password.
     */
    @Test
    public void guestIsAskedTheVideoPasswordUntilRightOrCancelled() throws Exception {
        useServer();
        Course history = course("c3");
        CourseDetailActivity activity =
                Robolectric.buildActivity(CourseDetailActivity.class, detail(history, false, false)).setup().get();
        // The open-course URL is built from the course alone, with no user.
        assertEquals(WebUtils.urlPhoneOpenCourse(history), loadedUrl(activity));

        // A wrong code brings a toast and keeps the dialog open for another try; the right code
        // closes it and the activity stays.
        answerPassword("1111");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        answerPassword("8888");
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());

        // A second launch shows its own dialog; ShadowAlertDialog returns the most recent one, so
        // the cancel acts on this new activity and finishes it.
        activity = Robolectric.buildActivity(CourseDetailActivity.class, detail(history, false, false)).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
    }

    /**
     * Assumes the latest dialog is the password dialog and is showing, puts the text into the
     * EditText that is its custom view, then presses the positive button.
     */
    private static void answerPassword(String password) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ((EditText) shadowOf(dialog).getView()).setText(password);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * A meeting opened after class asks for the password at once and keeps the web layout hidden.
     */
    @Test
    public void meetingAsksThePasswordAndHidesThePage() throws Exception {
        useServer();
        signIn("student", "123456");
        CourseDetailActivity activity =
                Robolectric.buildActivity(CourseDetailActivity.class, detail(course("m1"), true, true)).setup().get();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.web_layout).getVisibility());
    }

    /**
     * OpenCourseDetailActivity shows title, time and type from the course extra and plays only
     * after the password.
     */
    @Test
    public void openCourseShowsItsTextAndPlaysAfterThePassword() throws Exception {
        useServer();
        Course history = course("c3");
        OpenCourseDetailActivity activity = Robolectric.buildActivity(OpenCourseDetailActivity.class,
                new Intent().putExtra(IntentConst.EXTRA_COURSE, history)).setup().get();
        assertEquals("History", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The expected time comes from the course's own getStrDateTime, so the check holds
        // whatever day the test runs on.
        assertEquals(history.getStrDateTime(), ((TextView) activity.findViewById(R.id.time)).getText().toString());
        assertEquals("Interactive class", ((TextView) activity.findViewById(R.id.type)).getText().toString());
        answerPassword("8888");

        play(activity, "http://127.0.0.1/live/history.m3u8");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zoom_button).getVisibility());
        // Playing stays inside this activity; no other activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
