/*
 * Covers the exercises screens: HomeworkActivity lists a course's homework,
 * StudentExercisesActivity lets the signed-in student answer and submit, and
 * TeacherExercisesActivity shows the saved answers. Each test starts a fresh ClassroomServer with
 * useServer and signs in, then waits for each list to fill from the server before reading rows the
 * adapters build. The long test depends on order: the student submits first, and the teacher view
 * and the homework status then read what the server saved.
 */
package com.mycompany.classroom.phoneapp;

import static com.mycompany.classroom.phoneapp.AppTestSupport.click;
import static com.mycompany.classroom.phoneapp.AppTestSupport.course;
import static com.mycompany.classroom.phoneapp.AppTestSupport.row;
import static com.mycompany.classroom.phoneapp.AppTestSupport.rowCount;
import static com.mycompany.classroom.phoneapp.AppTestSupport.signIn;
import static com.mycompany.classroom.phoneapp.AppTestSupport.text;
import static com.mycompany.classroom.phoneapp.AppTestSupport.useServer;
import static com.mycompany.classroom.phoneapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mycompany.classroom.phoneapp.common.IntentConst;
import com.mycompany.classroom.phoneapp.ui.exercises.HomeworkActivity;
import com.mycompany.classroom.phoneapp.ui.exercises.StudentExercisesActivity;
import com.mycompany.classroom.phoneapp.ui.exercises.TeacherExercisesActivity;
import com.mycompany.classroom.stub.ClassroomServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExercisesTest {

    /**
     * Opens HomeworkActivity for a course fetched from the server and waits for exactly one row;
     * both courses used here yield one row, either a homework entry or the empty prompt.
     */
    private static ListView homework(String courseId) throws Exception {
        HomeworkActivity activity = Robolectric.buildActivity(HomeworkActivity.class,
                new Intent().putExtra(IntentConst.EXTRA_COURSE, course(courseId))).setup().get();
        ListView list = activity.findViewById(R.id.exercises_list);
        waitFor(() -> rowCount(list) == 1);
        return list;
    }

    /**
     * Course c1 has homework not yet submitted, while c2 has none and shows the prompt.
     */
    @Test
    public void homeworkListsTheCoursesHomeworkOrThePrompt() throws Exception {
        useServer();
        signIn("student", "123456");
        // Unsubmitted homework offers Submit as its status.
        View addition = row(homework("c1"), 0);
        assertEquals("Addition", text(addition, R.id.exercises_name));
        assertEquals("Submit", text(addition, R.id.exercises_status));

        // With no homework the adapter still gives one row, carrying the prompt in the name field.
        assertEquals("No homework for this course", text(row(homework("c2"), 0), R.id.exercises_name));
    }

    /** Taps the option at that index of the question at that row, as the list shows it now. */
    private static void choose(ListView list, int question, int option) {
        ((ViewGroup) row(list, question).findViewById(R.id.options)).getChildAt(option).performClick();
    }

    /**
     * The student submits before the teacher view and the homework list are opened, since both
     * read back what that submission saved on the server.
     */
    @Test
    public void answeringSendsRightOrWrongAndTheAnswersComeBack() throws Exception {
        ClassroomServer server = useServer();
        signIn("student", "123456");
        StudentExercisesActivity student = Robolectric.buildActivity(StudentExercisesActivity.class,
                new Intent().putExtra(IntentConst.EXTRA_EXERCISES_ID, "e1")).setup().get();
        ListView list = student.findViewById(R.id.exercises_list);
        // Exercise e1 has two questions; row() adds the header count when indexing, so 0 and 1 are
        // the questions.
        waitFor(() -> rowCount(list) == 2);
        assertEquals("1. 1 + 1 = ?", text(row(list, 0), R.id.title));
        assertEquals("Multiple choice", text(row(list, 1), R.id.type));
        // Before submission the student's answer line is hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.my_answer).getVisibility());

        // Question one is single choice, so picking option 0 then option 1 leaves B; question two
        // is multiple choice and gets A only. The server then marks q1 right and q2 wrong, since
        // q2's correct answer is AC.
        choose(list, 0, 0);
        choose(list, 0, 1); // a single-choice question keeps the last option only
        choose(list, 1, 0);
        // row() makes a new view from the adapter each time, so this selection comes from the
        // adapter's data, not from the view that was clicked.
        assertTrue(((ViewGroup) row(list, 1).findViewById(R.id.options)).getChildAt(0).isSelected());
        click(student.findViewById(R.id.submit_button));
        // The activity sets RESULT_OK once the server has replied to the submission, which is what
        // this waits for.
        waitFor(() -> shadowOf(student).getResultCode() == Activity.RESULT_OK);

        assertEquals("Submitted", ShadowToast.getTextOfLatestToast());
        // isRight gives the mark as a string, "1" for right and "0" for wrong.
        assertEquals("1", server.isRight("e1", "u1", "q1"));
        assertEquals("0", server.isRight("e1", "u1", "q2"));
        // After submission the list carries no footer view.
        assertEquals(0, list.getFooterViewsCount());
        View second = row(list, 1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.my_answer).getVisibility());
        assertEquals("My answer: A", text(second, R.id.my_answer));
        assertEquals("Correct answer: AC", text(second, R.id.correct_answer));
        // The list is read-only after submission, so tapping option C leaves the shown answer as
        // A.
        choose(list, 1, 2); // read-only now
        assertEquals("My answer: A", text(row(list, 1), R.id.my_answer));

        // Opened while the student is still signed in; it reads the answers just saved for e1.
        TeacherExercisesActivity teacher = Robolectric.buildActivity(TeacherExercisesActivity.class,
                new Intent().putExtra(IntentConst.EXTRA_EXERCISES_ID, "e1")).setup().get();
        ListView answers = teacher.findViewById(R.id.exercises_list);
        waitFor(() -> rowCount(answers) == 2);
        assertEquals("My answer: B", text(row(answers, 0), R.id.my_answer));
        assertEquals("Correct answer: B", text(row(answers, 0), R.id.correct_answer));
        assertEquals("My answer: A", text(row(answers, 1), R.id.my_answer));
        // The c1 homework that read Submit before now reads Submitted.
        assertEquals("Submitted", text(row(homework("c1"), 0), R.id.exercises_status));
    }
}
