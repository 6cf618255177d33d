/*
 * Shows one course on a phone: a web page for the course and, on demand, its video in an
 * IjkVideoView. onCreate reads the course, the meeting flag and the logged-in user, where no user
 * means open access. initViews then picks one of three page URLs, wires up the player and the zoom
 * button, and posts an in-class record whose result nothing waits for, after which verifyPassword
 * may block with a dialog. Tapping play fetches a video URL from one of two endpoints, chosen by
 * the same review rule as the page. Orientation changes resize the player and hide or show the web
 * layout.
 */
package com.mycompany.classroom.phoneapp.ui.course;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.exception.HttpException;
import com.mycompany.classroom.library.http.RetrofitFactory;
import com.mycompany.classroom.library.http.adapter.call.MyCall;
import com.mycompany.classroom.library.http.adapter.call.MyCallback;
import com.mycompany.classroom.library.model.course.Course;
import com.mycompany.classroom.library.model.user.User;
import com.mycompany.classroom.library.ui.BaseWebActivity;
import com.mycompany.classroom.library.utils.LogUtils;
import com.mycompany.classroom.library.utils.WebUtils;
import com.mycompany.classroom.library.view.CheckTextButton;
import com.mycompany.classroom.library.view.ijkplayer.IjkVideoView;
import com.mycompany.classroom.library.view.webview.WebLayout;
import com.mycompany.classroom.phoneapp.R;
import com.mycompany.classroom.phoneapp.common.IntentConst;
import com.mycompany.classroom.phoneapp.common.PhoneWebHandler;
import com.mycompany.classroom.phoneapp.common.RequestCode;
import com.mycompany.classroom.phoneapp.http.api.CourseApi;
import com.mycompany.classroom.phoneapp.http.bean.course.GetCourseUrlRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetCourseUrlResponseEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetReviewCourseUrlRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetReviewCourseUrlResponseEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.SaveInClassRecordRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.SaveInClassRecordResponseEnvelope;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class CourseDetailActivity extends BaseWebActivity {

    private static final String TAG = CourseDetailActivity.class.getSimpleName();

    @BindView(R.id.web_layout)
    WebLayout mWebLayout;
    @BindView(R.id.zoom_button)
    CheckTextButton mZoomButton;
    @BindView(R.id.play_video)
    Button mPlayVideoButton;
    @BindView(R.id.video_view)
    IjkVideoView mVideoView;
    private CourseApi mCourseApi;
    private User mUser;
    private Course mCourse;
    /**
     * Taken from the meeting type when mMeeting is set, otherwise from the course type. The value
     * 3 sends both the page and the video to the review endpoints.
     */
    private int mCourseType;
    private boolean mMeeting;
    /**
     * Read from the intent only for a logged-in user; under open access it stays false.
     */
    private boolean mAfterClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        // initData must run first, because initViews and verifyPassword both read mCourse, mUser
        // and the flags it sets.
        initData();
        initViews();
        verifyPassword();
    }

    private boolean isOpen() {
        // 未登录时为公开访问
        return mUser == null;
    }

    private void initData() {
        mCourseApi = RetrofitFactory.create(CourseApi.class);
        mUser = GlobalVariable.USER.get();
        // Callers must pass EXTRA_COURSE, since mCourse is dereferenced below without a null
        // check.
        mCourse = getIntent().getParcelableExtra(IntentConst.EXTRA_COURSE);
        mMeeting = getIntent().getBooleanExtra(IntentConst.EXTRA_MEETING, false);
        if(!isOpen()) {
            mAfterClass = getIntent().getBooleanExtra(IntentConst.EXTRA_AFTER_CLASS, false);
        }
        mCourseType = mMeeting ? mCourse.getMeetingType() : mCourse.getCourseType();
    }

    // 验证密码
    private void verifyPassword() {
        // The dialog appears only when the course has a video password and the viewer is either
        // not logged in or opening a meeting. A logged-in user on a regular course skips it.
        boolean verify = (isOpen() || mMeeting) && !TextUtils.isEmpty(mCourse.getVideoPassword());
        if(verify) {
            // A new input box is built for each dialog, because a dialog shown again after a wrong
            // entry needs its own view.
            final EditText input = new EditText(this);
            new AlertDialog.Builder(this)
                    .setMessage(R.string.verify_password_prompt)
                    .setCancelable(false)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .setView(input)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The entry is trimmed before comparing, so spaces around the password
                            // are ignored, and a match just lets the dialog close. A mismatch
                            // calls verifyPassword again, which rechecks the same condition and
                            // builds a fresh dialog, so this repeats until a match or a cancel.
                            if(!mCourse.getVideoPassword().equals(input.getText().toString().trim())) {
                                dialog.dismiss();
                                showToast(R.string.verify_password_failed);
                                verifyPassword();
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).show();
        }
    }

    private void initViews() {
        addTitleBack();
        // The web page is hidden only for a logged-in user viewing a meeting. The same expression
        // recurs in onConfigurationChanged and noVideo.
        mWebLayout.setVisibility(isOpen() || !mMeeting ? View.VISIBLE : View.GONE);
        getWebView().setWebHandler(new PhoneWebHandler());
        setShowProgress(false);
        // Open access always gets the public page. Otherwise, an after-class entry or course type
        // 3 gets the review page, and every other case gets the detail page built with the user.
        if(isOpen()) {
            loadUrl(WebUtils.urlPhoneOpenCourse(mCourse));
        } else if(mAfterClass || mCourseType == 3) {
            loadUrl(WebUtils.urlPhoneCourseReview(mCourse, mUser));
        } else {
            loadUrl(WebUtils.urlPhoneCourseDetail(mCourse, mUser));
        }

        // Reserves a 16:9 box from the screen width before any video loads. For example, a
        // 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 pixels, by integer division.
        mVideoView.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
        mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                LogUtils.d(TAG, "onPrepared");
                // Once the stream is prepared, the player's own size takes over, so the
                // placeholder height is dropped.
                mVideoView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mVideoView.requestLayout();
            }
        });
        mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // When playback ends, noVideo restores the play button and the portrait state.
                noVideo();
            }
        });
        mZoomButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the zoom button requests landscape and unchecking requests portrait;
                // the portrait request also happens when noVideo unchecks it.
                setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        saveInClassRecord();
    }

    // 保存上课记录
    private void saveInClassRecord() {
        // 已经登录 并且用户类型为 110 并且不是课后复习 才保存上课记录
        if(!isOpen() && mUser.getUserType() == 110 && !mAfterClass) {
            // Reached only with a non-null mUser, since isOpen is tested first in the condition.
            // The three callbacks are empty, so the result and any failure are ignored and nothing
            // on screen waits for this call.
            SaveInClassRecordRequestEnvelope request = new SaveInClassRecordRequestEnvelope();
            request.setCourseId(mCourse.getId());
            mCourseApi.saveInClassRecord(request).enqueue(new MyCallback<SaveInClassRecordResponseEnvelope>() {
                @Override
                public void onPrepare(MyCall<SaveInClassRecordResponseEnvelope> call) {
                }

                @Override
                public void onResponse(MyCall<SaveInClassRecordResponseEnvelope> call, SaveInClassRecordResponseEnvelope result) {
                }

                @Override
                public void onFailure(MyCall<SaveInClassRecordResponseEnvelope> call, HttpException e) {
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape fills the screen with the video and hides the page. Portrait fits the video,
        // keeps the 16:9 placeholder only while nothing is playing, and restores the page by the
        // usual visibility rule.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mVideoView.setAspectRatio(IjkVideoView.AR_ASPECT_FILL_PARENT);
            mVideoView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mWebLayout.setVisibility(View.GONE);
        } else {
            mVideoView.setAspectRatio(IjkVideoView.AR_ASPECT_FIT_PARENT);
            mVideoView.getLayoutParams().height = mVideoView.isPlaying() ? ViewGroup.LayoutParams.WRAP_CONTENT
                    : getResources().getDisplayMetrics().widthPixels * 9 / 16;
            mWebLayout.setVisibility(isOpen() || !mMeeting ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.play_video, R.id.zoom_button})
    public void onClick(View v) {
        switch(v.getId()) {
            // Only the play button has work here; a zoom-button tap matches no case and does
            // nothing in this method.
            case R.id.play_video:
                // Uses the same review rule as initViews, so the video source matches the page
                // that was loaded. Both branches show a progress dialog, dismiss it on either
                // outcome, and toast the error message on failure.
                if(mAfterClass || mCourseType == 3) {
                    GetReviewCourseUrlRequestEnvelope request = new GetReviewCourseUrlRequestEnvelope();
                    request.setCourseId(mCourse.getId());
                    mCourseApi.getReviewCourseUrl(request).enqueue(new MyCallback<GetReviewCourseUrlResponseEnvelope>() {
                        @Override
                        public void onPrepare(MyCall<GetReviewCourseUrlResponseEnvelope> call) {
                            showProgressDialog();
                        }

                        @Override
                        public void onResponse(MyCall<GetReviewCourseUrlResponseEnvelope> call, GetReviewCourseUrlResponseEnvelope result) {
                            dismissProgressDialog();
                            showVideo(result.getCourseUrl());
                        }

                        @Override
                        public void onFailure(MyCall<GetReviewCourseUrlResponseEnvelope> call, HttpException e) {
                            dismissProgressDialog();
                            showToast(e.getMessage());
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
                        public void onFailure(MyCall<GetCourseUrlResponseEnvelope> call, HttpException e) {
                            dismissProgressDialog();
                            showToast(e.getMessage());
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }

    private void showVideo(final String videoUrl) {
        LogUtils.d(TAG, "videoUrl:" + videoUrl);
        // An empty or null URL leaves the play button in place, so the user can tap again.
        // Otherwise the button gives way to the zoom button and playback starts at once.
        if(!TextUtils.isEmpty(videoUrl)) {
            mPlayVideoButton.setVisibility(View.GONE);
            mZoomButton.setVisibility(View.VISIBLE);
            mVideoView.setVideoPath(videoUrl);
            mVideoView.start();
        }
    }

    private void noVideo() {
        // If the zoom button was checked, unchecking it fires its listener, which returns the
        // screen to portrait before the buttons are swapped back.
        mZoomButton.setChecked(false);
        mPlayVideoButton.setVisibility(View.VISIBLE);
        mZoomButton.setVisibility(View.GONE);
        mWebLayout.setVisibility(isOpen() || !mMeeting ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes, or from an exercises screen that did not return OK,
        // leave the page untouched.
        if(requestCode == RequestCode.EXERCISES_DETAIL && resultCode == Activity.RESULT_OK) {
            // 返回成功之后，重新加载
            reload();
        }
    }

}
