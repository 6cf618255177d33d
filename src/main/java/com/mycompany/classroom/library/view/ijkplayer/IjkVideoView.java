/*
 * Wraps an AndroidMediaPlayer behind a SurfaceView. setVideoPath creates a new player and prepares
 * it asynchronously. start plays at once, or marks playback to begin when preparation ends.
 * stopPlayback, or a new path, releases the player. The surface callbacks attach or detach the
 * display as the surface comes and goes, so a path may be set before the surface exists, and
 * onMeasure sizes the view from the prepared video and the aspect mode.
 */
package com.mycompany.classroom.library.view.ijkplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mycompany.classroom.library.utils.LogUtils;

import java.io.IOException;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays one video at a time on its surface. The video keeps its aspect ratio and either fits
 * inside the view or fills it.
 */
public class IjkVideoView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = IjkVideoView.class.getSimpleName();

    public static final int AR_ASPECT_FIT_PARENT = 0;
    public static final int AR_ASPECT_FILL_PARENT = 1;

    private IMediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    /**
     * True only between the player's prepared callback and the next release. onMeasure and the
     * playback calls touch the player's state only while it is set.
     */
    private boolean mPrepared;
    /**
     * Set by start and cleared on completion and on release, so after a video ends, start must be
     * called again.
     */
    private boolean mStartWhenPrepared;
    private int mAspectRatio = AR_ASPECT_FIT_PARENT;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * Starts preparing the video; any video playing before is stopped.
     */
    public void setVideoPath(String path) {
        release();
        mMediaPlayer = new AndroidMediaPlayer();
        mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                mPrepared = true;
                // The video size is known only now, so a new layout pass lets onMeasure apply it.
                requestLayout();
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mp);
                }
                if (mStartWhenPrepared) {
                    mp.start();
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                mStartWhenPrepared = false;
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mp);
                }
            }
        });
        try {
            mMediaPlayer.setDataSource(path);
            // The holder is null when the surface isn't created yet, and surfaceCreated attaches
            // it later.
            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.w(TAG, e);
            // A bad path leaves no player, so isPlaying then returns false, and start only sets
            // the flag.
            release();
        }
    }

    /**
     * Plays now when the video is prepared, else as soon as it is.
     */
    public void start() {
        mStartWhenPrepared = true;
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.start();
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
    }

    public void stopPlayback() {
        // A player still preparing can't be stopped, only released.
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.stop();
        }
        release();
    }

    /**
     * @param aspectRatio AR_ASPECT_FIT_PARENT or AR_ASPECT_FILL_PARENT
     */
    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    /**
     * Clearing mPrepared together with nulling the player keeps onMeasure from reading sizes off a
     * null player.
     */
    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        mStartWhenPrepared = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        int videoWidth = mPrepared ? mMediaPlayer.getVideoWidth() : 0;
        int videoHeight = mPrepared ? mMediaPlayer.getVideoHeight() : 0;
        if (videoWidth > 0 && videoHeight > 0) {
            // A height left to the content follows the video's ratio at the full width.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int fitHeight = width * videoHeight / videoWidth;
                height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                        ? Math.min(fitHeight, height) : fitHeight;
            }
            // Long products keep the comparison from overflowing int. Example, a 1600x900 video in
            // an exact 1000x1000 view: 1600*1000 is above 1000*900, so wider is true. Fit mode
            // then sets height to 1000*900/1600 = 562, while fill mode sets width to 1000*1600/900
            // = 1777.
            boolean wider = (long) videoWidth * height > (long) width * videoHeight;
            // Fit shrinks the side that exceeds the video's ratio and fill grows the other one, so
            // the two modes take opposite branches for the same sizes.
            if (wider == (mAspectRatio == AR_ASPECT_FIT_PARENT)) {
                height = width * videoHeight / videoWidth;
            } else {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceHolder = null;
        // Detaching keeps the player from drawing to a surface that is gone. The player itself is
        // kept, ready for the next surfaceCreated.
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }
}
