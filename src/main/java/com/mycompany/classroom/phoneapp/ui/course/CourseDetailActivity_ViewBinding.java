/*
 * Connects CourseDetailActivity's annotated fields and its click method to the views under a given
 * layout root. The constructor looks up the zoom and play buttons, stores them in the target and
 * keeps them so their listeners can be removed later, then fills in the video view and the web
 * layout. unbind clears all of this and may run only once.
 */
package com.mycompany.classroom.phoneapp.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mycompany.classroom.library.view.CheckTextButton;
import com.mycompany.classroom.library.view.ijkplayer.IjkVideoView;
import com.mycompany.classroom.library.view.webview.WebLayout;
import com.mycompany.classroom.phoneapp.R;

public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements Unbinder {
    protected T target;

    private View zoomButtonView;

    private View playVideoButtonView;

    @UiThread
    public CourseDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing, so a layout
        // lacking any of these four views cannot be bound.
        view = Utils.findRequiredView(source, R.id.zoom_button, "field 'mZoomButton' and method 'onClick'");
        target.mZoomButton = Utils.castView(view, R.id.zoom_button, "field 'mZoomButton'", CheckTextButton.class);
        zoomButtonView = view;
        // Both buttons route to the activity's single onClick through a debouncing listener, which
        // ignores taps that follow too closely on one already being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_video, "field 'mPlayVideoButton' and method 'onClick'");
        target.mPlayVideoButton = Utils.castView(view, R.id.play_video, "field 'mPlayVideoButton'", Button.class);
        playVideoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", IjkVideoView.class);
        target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'mWebLayout'", WebLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target was set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mZoomButton = null;
        target.mPlayVideoButton = null;
        target.mVideoView = null;
        target.mWebLayout = null;

        zoomButtonView.setOnClickListener(null);
        zoomButtonView = null;
        playVideoButtonView.setOnClickListener(null);
        playVideoButtonView = null;

        this.target = null;
    }
}
