/*
 * Connects OpenCourseDetailActivity's annotated fields and click handler to views found under a
 * given root view, and undoes this in unbind. The constructor looks up each view by id and fails
 * if one is absent or of the wrong type. It routes clicks on the zoom and play buttons to
 * target.onClick. unbind clears the same fields and listeners and may be called only once.
 */
package com.mycompany.classroom.phoneapp.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mycompany.classroom.library.view.CheckTextButton;
import com.mycompany.classroom.library.view.TitleBar;
import com.mycompany.classroom.library.view.ijkplayer.IjkVideoView;
import com.mycompany.classroom.phoneapp.R;

public class OpenCourseDetailActivity_ViewBinding<T extends OpenCourseDetailActivity> implements Unbinder {

    /**
     * The activity being bound; null after unbind, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listeners set here.
     */
    private View zoomButtonView;
    private View playVideoButtonView;

    @UiThread
    public OpenCourseDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", ViewGroup.class);
        // One lookup serves both the field and the click listener; the description string appears
        // in the error if the id is missing.
        View view = Utils.findRequiredView(source, R.id.zoom_button, "field 'mZoomButton' and method 'onClick'");
        target.mZoomButton = Utils.castView(view, R.id.zoom_button, "field 'mZoomButton'", CheckTextButton.class);
        zoomButtonView = view;
        // Clicks pass through a debouncing listener, so rapid repeat taps on this button reach
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_video, "field 'mPlayVideoButton' and method 'onClick'");
        target.mPlayVideoButton = Utils.castView(view, R.id.play_video, "field 'mPlayVideoButton'", Button.class);
        playVideoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // mTitleBackButton is not bound here; the activity sets it itself in initViews.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", IjkVideoView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", ViewGroup.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeView'", TextView.class);
        target.mTypeView = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTypeView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.mTitleLayout = null;
        target.mZoomButton = null;
        target.mPlayVideoButton = null;
        target.mVideoView = null;
        target.mContentLayout = null;
        target.mTitleView = null;
        target.mTimeView = null;
        target.mTypeView = null;

        // Listeners are removed before the view references are dropped, so these views no longer
        // call back into the activity.
        zoomButtonView.setOnClickListener(null);
        zoomButtonView = null;
        playVideoButtonView.setOnClickListener(null);
        playVideoButtonView = null;

        this.target = null;
    }
}
