/*
 * Exercises the library views under Robolectric. It drives pull-to-refresh on the course list
 * after useServer and signIn, and checks how TitleBar places children and hides its title. It also
 * checks ExercisesOptionLayout's row wrapping, ExImageView's oval clipping and MyTransformation's
 * scaling by screen density. The layout helper measures and lays out a view at an exact size, so
 * drawing tests have real bounds. Pixel tests use native graphics mode so drawing produces actual
 * pixels.
 */
package com.mycompany.classroom.library;

import static com.mycompany.classroom.phoneapp.AppTestSupport.pull;
import static com.mycompany.classroom.phoneapp.AppTestSupport.rowCount;
import static com.mycompany.classroom.phoneapp.AppTestSupport.signIn;
import static com.mycompany.classroom.phoneapp.AppTestSupport.tab;
import static com.mycompany.classroom.phoneapp.AppTestSupport.useServer;
import static com.mycompany.classroom.phoneapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mycompany.classroom.library.view.ExImageView;
import com.mycompany.classroom.library.view.ExercisesOptionLayout;
import com.mycompany.classroom.library.view.MyTransformation;
import com.mycompany.classroom.library.view.TitleBar;
import com.mycompany.classroom.library.view.pulltorefresh.PullToRefreshListView;
import com.mycompany.classroom.phoneapp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private static final int EXACTLY = View.MeasureSpec.EXACTLY;

    private static void layout(View view, int width, int height) {
        // Both measure specs are EXACTLY, so the view ends up exactly width by height before it is
        // laid out at the origin.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, EXACTLY), View.MeasureSpec.makeMeasureSpec(height, EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void pullingPastTheHeaderRefreshesTheCourseList() throws Exception {
        useServer();
        signIn("student", "123456");
        // setup drives the activity through create, start and resume, so its fragments are
        // attached before the tab is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View fragment = tab(main, "COURSE");
        PullToRefreshListView courses = fragment.findViewById(com.mycompany.classroom.phoneapp.R.id.course_list);
        ListView list = courses.getRefreshableView();
        TextView hint = fragment.findViewById(R.id.hint);
        // The list loads in the background, so the test waits until all three course rows are
        // shown.
        waitFor(() -> rowCount(list) == 3);
        assertEquals("Pull down to refresh", hint.getText().toString());
        // The header is found three parents above the hint, so this depends on the header layout's
        // nesting depth.
        View header = (View) hint.getParent().getParent().getParent();
        // The collapsed header keeps a height of 0.
        assertEquals(0, header.getLayoutParams().height);

        // A pull of 20 stays below the refresh threshold: the hint and the header height are
        // unchanged.
        pull(courses, 20);
        assertEquals("Pull down to refresh", hint.getText().toString());
        assertEquals(0, header.getLayoutParams().height);

        // A pull of 600 starts a refresh. The header grows above 0 and shows the loading text,
        // then collapses to 0 once the reload ends, still with three rows.
        pull(courses, 600);
        assertEquals("Loading…", hint.getText().toString());
        assertTrue(header.getLayoutParams().height > 0);
        waitFor(() -> "Pull down to refresh".contentEquals(hint.getText()));
        assertEquals(0, header.getLayoutParams().height);
        assertEquals(3, rowCount(list));
    }

    @Test
    public void titleBarPutsAlignedChildrenInItsRowsAndHidesAnEmptyTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleBar titleBar = new TitleBar(activity);
        View right = new View(activity);
        TitleBar.LayoutParams params = new TitleBar.LayoutParams(10, 10);
        // align 1 moves the child into the container with id title_right rather than the title bar
        // itself.
        params.align = 1;
        titleBar.addView(right, params);
        assertEquals(R.id.title_right, ((View) right.getParent()).getId());
        // a frame child keeps its own margins and gravity; plain frame params are taken too
        View badge = new View(activity);
        TitleBar.LayoutParams frameParams = new TitleBar.LayoutParams(10, 10);
        frameParams.rightMargin = 7;
        frameParams.gravity = Gravity.END;
        titleBar.addView(badge, frameParams);
        // assertSame shows the layout params object itself is kept, not copied into new params.
        assertSame(frameParams, badge.getLayoutParams());
        View plain = new View(activity);
        titleBar.addView(plain, new FrameLayout.LayoutParams(10, 10));
        // Plain FrameLayout params are added to the title bar directly, with no container in
        // between.
        assertSame(titleBar, plain.getParent());

        TextView title = titleBar.setTitle("Courses");
        assertEquals(View.VISIBLE, ((View) title.getParent()).getVisibility());
        titleBar.setTitle("");
        // An empty title hides the title's container with GONE, so it takes no space.
        assertEquals(View.GONE, ((View) title.getParent()).getVisibility());
        // addBackButton accepts a null argument and still returns a button with a background.
        assertTrue(titleBar.addBackButton(null).getBackground() != null);
    }

    @Test
    public void optionsWrapIntoRowsWithSpacing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExercisesOptionLayout layout = new ExercisesOptionLayout(activity);
        View[] options = new View[3];
        for (int i = 0; i < 3; i++) {
            options[i] = new View(activity);
            options[i].setMinimumWidth(140);
            options[i].setMinimumHeight(40);
            layout.addView(options[i], new android.view.ViewGroup.LayoutParams(140, 40));
        }
        // Width is fixed at 300 and height left open. 140 + 140 = 280 fits the first row, but a
        // third 140 would reach 420, so it wraps to left 0, top 40, giving a height of 2 × 40 =
        // 80.
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 300, layout.getMeasuredHeight());
        assertEquals(80, layout.getMeasuredHeight());
        assertEquals(0, options[1].getTop());
        assertEquals(140, options[1].getLeft());
        assertEquals(40, options[2].getTop());
        assertEquals(0, options[2].getLeft());

        // with spacing 10: 140, then 155 fits only without the spacing, then a full-width row
        layout = new ExercisesOptionLayout(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.spacing, "10px").build());
        for (int width : new int[]{140, 155, 300}) {
            layout.addView(new View(activity), new android.view.ViewGroup.LayoutParams(width, 40));
        }
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 300, layout.getMeasuredHeight());
        // With 10px spacing: the second child at 140 + 10 + 155 = 305 > 300 wraps to row two, and
        // the 300-wide child fills row three. Rows sit at 40 and 80 and the height is 120, so the
        // spacing is not added between rows.
        assertEquals(120, layout.getMeasuredHeight());
        assertEquals(0, layout.getChildAt(1).getLeft());
        assertEquals(40, layout.getChildAt(1).getTop());
        assertEquals(80, layout.getChildAt(2).getTop());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void exImageViewClipsItsImageToAnOval() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExImageView image = new ExImageView(activity);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        layout(image, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(bitmap));
        // The centre lies inside the oval and shows the red image; the corner pixel (2, 2) lies
        // outside it and stays transparent.
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 2));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void transformationScalesFromADensityOfTwo() {
        Bitmap source = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        // xxhdpi has density 3, so the factor against density 2 is 1.5. 100 × 60 becomes 150 × 90
        // in a new bitmap, and the source is recycled.
        Bitmap scaled = new MyTransformation(true).transform(source);
        assertNotSame(source, scaled);
        assertEquals(150, scaled.getWidth());
        assertEquals(90, scaled.getHeight());
        assertTrue(source.isRecycled());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void transformationKeepsTheImageAtDensityTwo() {
        Bitmap source = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        // xhdpi has density 2, so no scaling is needed; the same bitmap is returned and it is not
        // recycled.
        assertSame(source, new MyTransformation(true).transform(source));
        assertFalse(source.isRecycled());
    }
}
