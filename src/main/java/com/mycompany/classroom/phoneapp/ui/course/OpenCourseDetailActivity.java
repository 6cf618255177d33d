/*
 * Shows one course's details and, on request, streams its video in an IjkVideoView. onCreate reads
 * the course and meeting flag from the intent, fills the text views, then asks for the video
 * password if the course has one. Tapping play fetches a stream URL from one of two CourseApi
 * endpoints, chosen by course type. showVideo then switches the screen into player mode, and the
 * zoom toggle requests landscape or portrait. onConfigurationChanged resizes the player and hides
 * or shows the details for each orientation, and noVideo restores the details-only screen when
 * playback ends.
 */
package com.mycompany.classroom.phoneapp.ui.course;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mycompany.classroom.library.exception.HttpException;
import com.mycompany.classroom.library.http.RetrofitFactory;
import com.mycompany.classroom.library.http.adapter.call.MyCall;
import com.mycompany.classroom.library.http.adapter.call.MyCallback;
import com.mycompany.classroom.library.model.course.Course;
import com.mycompany.classroom.library.ui.BaseActivity;
import com.mycompany.classroom.library.utils.LogUtils;
import com.mycompany.classroom.library.view.CheckTextButton;
import com.mycompany.classroom.library.view.TitleBar;
import com.mycompany.classroom.library.view.ijkplayer.IjkVideoView;
import com.mycompany.classroom.phoneapp.R;
import com.mycompany.classroom.phoneapp.common.IntentConst;
import com.mycompany.classroom.phoneapp.http.api.CourseApi;
import com.mycompany.classroom.phoneapp.http.bean.course.GetCourseUrlRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetCourseUrlResponseEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetReviewCourseUrlRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetReviewCourseUrlResponseEnvelope;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class OpenCourseDetailActivity extends BaseActivity {

    private static final String TAG = OpenCourseDetailActivity.class.getSimpleName();

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.title_layout)
    ViewGroup mTitleLayout;
    /**
     * Not bound from the layout; initViews fills it from addBackButton, and showVideo and noVideo
     * swap its background between two return icons.
     */
    Button mTitleBackButton;
    @BindView(R.id.zoom_button)
    CheckTextButton mZoomButton;
    @BindView(R.id.play_video)
    Button mPlayVideoButton;
    @BindView(R.id.video_view)
    IjkVideoView mVideoView;
    @BindView(R.id.content_layout)
    ViewGroup mContentLayout;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.time)
    TextView mTimeView;
    @BindView(R.id.type)
    TextView mTypeView;

    private CourseApi mCourseApi;

    /**
     * Course taken from the intent; almost every method reads it, so the EXTRA_COURSE extra must
     * be present or initData already throws NullPointerException.
     */
    private Course mCourse;
    private boolean mMeeting;
    /**
     * Holds the meeting type when launched for a meeting, otherwise the course type; it picks the
     * type label and, when equal to 3, the review-URL endpoint.
     */
    private int mCourseType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_open_course_detail);
        ButterKnife.bind(this);

        // initData must run first because initViews reads mCourse and mCourseType.
        initData();
        initViews();

        // The password dialog comes last, so it appears over views that are already filled.
        verifyPassword();
    }

    private void initData() {
        mCourseApi = RetrofitFactory.create(CourseApi.class);

        mCourse = getIntent().getParcelableExtra(IntentConst.EXTRA_COURSE);
        mMeeting = getIntent().getBooleanExtra(IntentConst.EXTRA_MEETING, false);
        mCourseType = mMeeting ? mCourse.getMeetingType() : mCourse.getCourseType();
    }

    /**
     * Does nothing when the course has no password. Otherwise shows a dialog that back presses and
     * outside taps cannot dismiss; Cancel goes through cancel(), so the cancel listener finishes
     * the activity, and Confirm with a matching input simply lets the button close the dialog.
     */
    private void verifyPassword() {
        if(!TextUtils.isEmpty(mCourse.getVideoPassword())) {
            final EditText input = new EditText(this);
            new AlertDialog.Builder(this)
                    .setMessage(R.string.verify_password_prompt)
                    .setCancelable(false)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            finish();
                        }
                    })
                    .setView(input)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // On a mismatch it shows a toast and opens a fresh dialog by
                            // recursion, so the user is asked again until the input matches or
                            // they cancel; input is trimmed, e.g. " abc " matches a password of
                            // "abc".
                            if (!mCourse.getVideoPassword().equals(input.getText().toString().trim())) {
                                dialog.dismiss();
                                showToast(R.string.verify_password_failed);
                                verifyPassword();
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    })
                    .show();
        }
    }

    private void initViews() {
        mTitleBackButton = mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTitleView.setText(mCourse.getName());
        mTimeView.setText(mCourse.getStrDateTime());
        // Types index the course_type array from 1: type 1 shows element 0 and type 3 shows
        // element 2; a type of 0, or one above the array length, throws.
        mTypeView.setText(getResources().getTextArray(R.array.course_type)[mCourseType-1]);

        mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                LogUtils.d(TAG, "onPrepared");
                // Until the stream is prepared the view keeps the fixed 16:9 height set by
                // showVideo; once ready it wraps to the video's own size.
                mVideoView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mVideoView.requestLayout();
            }
        });
        mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // When playback ends, the screen returns to the details-only state.
                noVideo();
            }
        });

        mZoomButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking the toggle forces landscape and unchecking forces portrait; the layout
                // change itself happens in onConfigurationChanged.
                setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape fills the screen with the video and hides the details.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mVideoView.setAspectRatio(IjkVideoView.AR_ASPECT_FILL_PARENT);
            mVideoView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mContentLayout.setVisibility(View.GONE);
        } else {
            mVideoView.setAspectRatio(IjkVideoView.AR_ASPECT_FIT_PARENT);
            // Portrait wraps to the video while it plays, otherwise uses a 16:9 box from the
            // screen width; e.g. 1080 px wide gives 1080*9/16 = 607 px after integer division.
            mVideoView.getLayoutParams().height = mVideoView.isPlaying() ? ViewGroup.LayoutParams.WRAP_CONTENT : getResources().getDisplayMetrics().widthPixels*9/16;
            mContentLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.play_video,
              R.id.zoom_button})
    public void onClick(View view) {
        // Only play_video is handled here; a zoom_button click matches no case because its toggle
        // acts through the checked-change listener.
        switch (view.getId()) {
            case R.id.play_video:
                // Type 3 asks the review-course endpoint and every other type the regular one;
                // both send the course id and handle the result the same way.
                if(mCourseType == 3) {
                    GetReviewCourseUrlRequestEnvelope request = new GetReviewCourseUrlRequestEnvelope();
                    request.setCourseId(mCourse.getId());
                    mCourseApi.getReviewCourseUrl(request).enqueue(new MyCallback<GetReviewCourseUrlResponseEnvelope>() {
                        @Override
                        public void onPrepare(MyCall<GetReviewCourseUrlResponseEnvelope> call) {
                            // The progress dialog is shown before the request and dismissed on
                            // both success and failure.
                            showProgressDialog();
                        }
                        @Override
                        public void onResponse(MyCall<GetReviewCourseUrlResponseEnvelope> call, GetReviewCourseUrlResponseEnvelope result) {
                            dismissProgressDialog();
                            // An empty URL leaves the screen unchanged, because showVideo ignores
                            // it.
                            showVideo(result.getCourseUrl());
                        }
                        @Override
                        public void onFailure(MyCall<GetReviewCourseUrlResponseEnvelope> call, HttpException t) {
                            dismissProgressDialog();
                            showToast(t.getMessage());
                        }
                    });
                } else {
                    GetCourseUrlRequestEnvelope request = new GetCourseUrlRequestEnvelope();
                    request.setCourseId(mCourse.getId());
                    mCourseApi.getCourseUrl(request).enqueue(new MyCallback<GetCourseUrlResponseEnvelope>() {
                        @Override
                        public void onPrepare(MyCall<GetCourseUrlResponseEnvelope> call) {
                            showProgressDialog();
                        }
                        @Override
                        public void onResponse(MyCall<GetCourseUrlResponseEnvelope> call, GetCourseUrlResponseEnvelope result) {
                            dismissProgressDialog();
                            showVideo(result.getCourseUrl());
                        }
                        @Override
                        public void onFailure(MyCall<GetCourseUrlResponseEnvelope> call, HttpException t) {
                            dismissProgressDialog();
                            showToast(t.getMessage());
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the player when the activity is destroyed.
        mVideoView.stopPlayback();
    }

    private void showVideo(String videoUrl) {
        LogUtils.d(TAG, "videoUrl:" + videoUrl);
        // An empty or null URL is ignored, so the screen only enters player mode when there is a
        // URL to play.
        if(!TextUtils.isEmpty(videoUrl)) {
            mTitleBar.setTitle("");
            mTitleBar.setBackgroundColor(Color.TRANSPARENT);
            // Turns the title bar into a transparent overlay over the video.
            mTitleBackButton.setBackgroundResource(R.drawable.icon_return);
            mPlayVideoButton.setVisibility(View.GONE);
            mZoomButton.setVisibility(View.VISIBLE);
            // Starts with a 16:9 box from the screen width; onPrepared then lets the view wrap to
            // the video.
            mVideoView.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels*9/16;
            mVideoView.setVisibility(View.VISIBLE);
            mVideoView.setVideoPath(videoUrl);
            mVideoView.start();
        }
    }

    private void noVideo() {
        // Clears any orientation the zoom toggle forced.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        mTitleBar.setTitle(R.string.course_detail);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.main));
        mTitleBackButton.setBackgroundResource(R.drawable.icon_return_w);
        // Hides the play button, the toggle and the player alike, leaving only the details.
        mPlayVideoButton.setVisibility(View.GONE);
        mZoomButton.setVisibility(View.GONE);
        mVideoView.setVisibility(View.GONE);
        // Resets the fill mode that landscape may have set back to fit.
        mVideoView.setAspectRatio(IjkVideoView.AR_ASPECT_FIT_PARENT);
        mContentLayout.setVisibility(View.VISIBLE);
    }
}
