/*
 * Tests the login, main-tab and filter screens. MainActivity holds one fragment per tab, found by
 * tags COURSE, MEETING, PREPARATION and MY, and their pull-to-refresh lists fill from the server
 * that useServer starts; tests wait for the expected row count, then read rows through the
 * adapter. Taps that open other screens are checked through the intent Robolectric records as the
 * next started activity, and that screen is built only when the test passes the intent on, as with
 * LoginActivity to MainActivity or a FilterActivity result. The last test empties ActivityStack
 * first, since activities from earlier tests in the sandbox stay in it.
 */
package com.mycompany.classroom.phoneapp;

import static com.mycompany.classroom.phoneapp.AppTestSupport.clearActivityStack;
import static com.mycompany.classroom.phoneapp.AppTestSupport.click;
import static com.mycompany.classroom.phoneapp.AppTestSupport.pull;
import static com.mycompany.classroom.phoneapp.AppTestSupport.row;
import static com.mycompany.classroom.phoneapp.AppTestSupport.rowCount;
import static com.mycompany.classroom.phoneapp.AppTestSupport.signIn;
import static com.mycompany.classroom.phoneapp.AppTestSupport.text;
import static com.mycompany.classroom.phoneapp.AppTestSupport.tab;
import static com.mycompany.classroom.phoneapp.AppTestSupport.useServer;
import static com.mycompany.classroom.phoneapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.model.course.Course;
import com.mycompany.classroom.library.model.course.CourseFilter;
import com.mycompany.classroom.library.model.preparation.TeacherPreparation;
import com.mycompany.classroom.phoneapp.common.IntentConst;
import com.mycompany.classroom.phoneapp.ui.course.CourseDetailActivity;
import com.mycompany.classroom.phoneapp.ui.exercises.HomeworkActivity;
import com.mycompany.classroom.phoneapp.ui.main.FilterActivity;
import com.mycompany.classroom.phoneapp.ui.main.MainActivity;
import com.mycompany.classroom.phoneapp.ui.preparation.PreparationDetailActivity;
import com.mycompany.classroom.phoneapp.ui.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * The lists sit inside PullToRefreshListView; the inner ListView from getRefreshableView is
     * the one with the adapter and the header and footer counts that row() and rowCount() use.
     */
    private static ListView list(View fragmentView, int id) {
        return ((com.mycompany.classroom.library.view.pulltorefresh.PullToRefreshListView)
                fragmentView.findViewById(id)).getRefreshableView();
    }

    /**
     * Takes the next intent Robolectric recorded as started and checks its target class; each call
     * consumes one intent, so calls must follow the clicks in the same order.
     */
    private static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void guestBrowsesOpenClassesAndMeetings() throws Exception {
        useServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Opening as a guest finishes the login screen; the intent it started is then used to
        // build MainActivity.
        click(login.findViewById(R.id.open_button));
        assertTrue(login.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup().get();
        // A guest gets no preparation or my tab.
        assertEquals(View.GONE, main.findViewById(R.id.tab_preparation).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tab_my).getVisibility());
        ListView courses = list(tab(main, "COURSE"), R.id.course_list);
        // A guest's course tab holds only open classes, Mathematics and History, and no filter
        // button.
        waitFor(() -> rowCount(courses) == 2);
        assertEquals("Mathematics", text(row(courses, 0), R.id.title));
        assertEquals("History", text(row(courses, 1), R.id.title));
        assertEquals(View.GONE, tab(main, "COURSE").findViewById(R.id.filter_button).getVisibility());

        // The second row is History, so the detail opens for c3.
        row(courses, 1).performClick();
        Intent detail = started(main, CourseDetailActivity.class);
        assertEquals("c3", detail.<Course>getParcelableExtra(IntentConst.EXTRA_COURSE).getId());

        click(main.findViewById(R.id.tab_meeting));
        ListView meetings = list(tab(main, "MEETING"), R.id.meeting_list);
        waitFor(() -> rowCount(meetings) == 1);
        assertEquals("Parents meeting", text(row(meetings, 0), R.id.title));

        // For a guest, back from the main screen goes back to login.
        main.onBackPressed();
        started(main, LoginActivity.class);
    }

    @Test
    public void tabsAttachTheirFragmentOnceAndReattachIt() throws Exception {
        useServer();
        signIn("student", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment course = main.getFragmentManager().findFragmentByTag("COURSE");
        assertFalse(main.findViewById(R.id.tab_course).isEnabled());

        click(main.findViewById(R.id.tab_my));
        assertTrue(course.isDetached());
        assertFalse(main.findViewById(R.id.tab_my).isEnabled());
        assertTrue(main.findViewById(R.id.tab_course).isEnabled());

        click(main.findViewById(R.id.tab_course));
        assertSame(course, main.getFragmentManager().findFragmentByTag("COURSE"));
        assertFalse(course.isDetached());
    }

    @Test
    public void courseRowsOfferTheActionsOfTheirTime() throws Exception {
        useServer();
        signIn("student", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView courses = list(tab(main, "COURSE"), R.id.course_list);
        // Physics two days ago, Mathematics today, History in three days; Art in 30 days is past the filter
        waitFor(() -> rowCount(courses) == 3);
        // Each row offers buttons for its time: the past class offers review and homework, today's
        // offers the online lecture, and the future one offers preparation.
        View physics = row(courses, 0);
        View mathematics = row(courses, 1);
        View history = row(courses, 2);
        assertEquals("Physics", text(physics, R.id.course_title));
        assertEquals("Teacher: Zhao Min", text(history, R.id.course_teacher));
        assertEquals(View.VISIBLE, physics.findViewById(R.id.review_button).getVisibility());
        assertEquals(View.VISIBLE, physics.findViewById(R.id.homework_button).getVisibility());
        assertEquals(View.GONE, physics.findViewById(R.id.online_lecture).getVisibility());
        assertEquals(View.VISIBLE, mathematics.findViewById(R.id.online_lecture).getVisibility());
        assertEquals(View.GONE, mathematics.findViewById(R.id.preparation_button).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.preparation_button).getVisibility());

        // Each click records one started intent, taken in order by started(); review sets
        // EXTRA_AFTER_CLASS true while the online lecture leaves it false.
        physics.findViewById(R.id.review_button).performClick();
        Intent review = started(main, CourseDetailActivity.class);
        assertEquals("c2", review.<Course>getParcelableExtra(IntentConst.EXTRA_COURSE).getId());
        assertTrue(review.getBooleanExtra(IntentConst.EXTRA_AFTER_CLASS, false));
        physics.findViewById(R.id.homework_button).performClick();
        assertEquals("c2", started(main, HomeworkActivity.class).<Course>getParcelableExtra(IntentConst.EXTRA_COURSE).getId());
        mathematics.findViewById(R.id.online_lecture).performClick();
        assertFalse(started(main, CourseDetailActivity.class).getBooleanExtra(IntentConst.EXTRA_AFTER_CLASS, false));
        history.findViewById(R.id.preparation_button).performClick();
        assertEquals("c3", started(main, PreparationDetailActivity.class).<Course>getParcelableExtra(IntentConst.EXTRA_COURSE).getId());
    }

    /**
     * The visitor account is the user of type 100 here; its main screen loads nothing on its own
     * and a 600-pixel pull brings no rows either.
     */
    @Test
    public void usersOfType100GetNoAutomaticLoadAndNoPull() throws Exception {
        useServer();
        signIn("visitor", "000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View courses = tab(main, "COURSE").findViewById(R.id.course_list);
        // The drag goes to the wrapper view, not its inner list, since the wrapper handles the
        // pull.
        pull(courses, 600);
        // No reply is expected, so a fixed 300 ms pause and one looper pass take the place of
        // waitFor.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rowCount(list(tab(main, "COURSE"), R.id.course_list)));
        // The hint keeps its idle text, so no refresh began.
        assertEquals("Pull down to refresh", text(tab(main, "COURSE"), R.id.hint));
    }

    @Test
    public void filterNarrowsTheCourseList() throws Exception {
        useServer();
        signIn("student", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView courses = list(tab(main, "COURSE"), R.id.course_list);
        waitFor(() -> rowCount(courses) == 3);

        // The filter button starts FilterActivity for a result; the recorded intent both builds
        // that activity and later routes its result back to main.
        click(tab(main, "COURSE").findViewById(R.id.filter_button));
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, forResult.intent).setup().get();
        TextView start = filter.findViewById(R.id.start_time);
        TextView end = filter.findViewById(R.id.end_time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Dates come from the current day, so the test holds on any run date; tomorrow is now plus
        // 86400000 ms, one day.
        String today = format.format(System.currentTimeMillis());
        String tomorrow = format.format(System.currentTimeMillis() + 86400000L);

        // A start after the end is refused with a toast and the filter stays open.
        start.setText(tomorrow);
        end.setText(today);
        click(filter.findViewById(R.id.search_button));
        assertEquals("The end day is before the start day", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());

        // only today's classes, at most one row
        start.setText(today);
        ((EditText) filter.findViewById(R.id.show_count)).setText("1");
        // Today to today with a show count of 1 is accepted; the filter's end is 86400 seconds
        // after its start, so the span covers the whole of today.
        click(filter.findViewById(R.id.search_button));
        assertTrue(filter.isFinishing());
        Intent result = shadowOf(filter).getResultIntent();
        CourseFilter chosen = result.getParcelableExtra(IntentConst.EXTRA_FILTER);
        assertEquals(1, chosen.getRowCount());
        assertEquals(86400, chosen.getEndTime() - chosen.getStartTime());

        // Robolectric does not deliver the result by itself, so it is handed to main together with
        // the original request intent, which matches it to the request.
        shadowOf(main).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        waitFor(() -> rowCount(courses) == 1);
        // Of the three courses only Mathematics falls on today.
        assertEquals("Mathematics", text(row(courses, 0), R.id.course_title));
    }

    /**
     * A meeting row opens the detail with both the meeting and after-class flags set, the pair
     * that makes the detail screen ask for a password.
     */
    @Test
    public void meetingRowOpensTheMeetingAfterClass() throws Exception {
        useServer();
        signIn("student", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_meeting));
        ListView meetings = list(tab(main, "MEETING"), R.id.meeting_list);
        waitFor(() -> rowCount(meetings) == 1);

        row(meetings, 0).performClick();
        Intent detail = started(main, CourseDetailActivity.class);
        assertEquals("m1", detail.<Course>getParcelableExtra(IntentConst.EXTRA_COURSE).getId());
        assertTrue(detail.getBooleanExtra(IntentConst.EXTRA_MEETING, false));
        assertTrue(detail.getBooleanExtra(IntentConst.EXTRA_AFTER_CLASS, false));
    }

    /**
     * Three preparation rows; the button of the second opens the preparation for c1.
     */
    @Test
    public void preparationRowOpensItsPreparation() throws Exception {
        useServer();
        signIn("student", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_preparation));
        ListView preparations = list(tab(main, "PREPARATION"), R.id.preparation_list);
        waitFor(() -> rowCount(preparations) == 3);

        row(preparations, 1).findViewById(R.id.preparation_button).performClick();
        Intent detail = started(main, PreparationDetailActivity.class);
        assertEquals("c1", detail.<Course>getParcelableExtra(IntentConst.EXTRA_COURSE).getId());
    }

    /**
     * Needs no server: the preparation goes through a real Parcel round trip inside an Intent, so
     * maxNumber and countPrepared must both be written and read back.
     */
    @Test
    public void teachersPreparationKeepsItsCountsWhenPassedOn() {
        TeacherPreparation preparation = new TeacherPreparation();
        preparation.setMaxNumber(5);
        preparation.setCountPrepared(3);
        Intent intent = new Intent().putExtra("preparation", preparation);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read must start from the beginning of the parcel, not from where writing stopped.
        parcel.setDataPosition(0);
        TeacherPreparation copy = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra("preparation");
        assertEquals(5, copy.getMaxNumber());
        assertEquals(3, copy.getCountPrepared());
    }

    @Test
    public void myPageShowsTheUserAndSignsOut() throws Exception {
        useServer();
        signIn("student", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_my));
        // Li Lei is the name the server returns for the student account.
        assertEquals("Li Lei", text(tab(main, "MY"), R.id.name));

        // Signing out clears the global user and starts login with FLAG_ACTIVITY_CLEAR_TASK,
        // dropping the task's activities.
        click(tab(main, "MY").findViewById(R.id.logout));
        assertNull(GlobalVariable.USER.get());
        Intent login = started(main, LoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void secondBackWithinTwoSecondsOnTheLastScreenEndsTheApp() throws Exception {
        // Earlier tests leave activities in ActivityStack, so it is emptied first to make
        // LoginActivity the last screen.
        clearActivityStack();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        // The first back only shows a toast; running the looper lets it appear, and the activity
        // keeps running.
        login.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // The second back comes at once, well inside two seconds, and finishes the activity.
        login.onBackPressed();
        assertTrue(login.isFinishing());
        // Destroying the controller ends this activity instead of leaving it alive like those of
        // earlier tests.
        controller.destroy();
    }
}
