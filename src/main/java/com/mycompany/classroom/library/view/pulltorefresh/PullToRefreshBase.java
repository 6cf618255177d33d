/*
 * Wraps a refreshable view in a vertical LinearLayout between a header and a footer LoadingLayout,
 * both kept at height zero until pulled. onInterceptTouchEvent takes over a gesture once the
 * finger passes the touch slop toward an end that the mode allows and the subclass reports as
 * reached. onTouchEvent then feeds the damped distance to pullTo, which sizes the layout and
 * switches between PULL_TO_REFRESH and RELEASE_TO_REFRESH. On release the state decides between
 * startRefreshing, which holds the layout open and calls the listener, and onRefreshComplete,
 * which closes both layouts. Until setLoadingLayoutCreator runs there are no layouts, and touches
 * pass straight through.
 */
package com.mycompany.classroom.library.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A refreshable view with a loading layout above and below it. Pulling the view past its start
 * (or end) opens the header (or footer); letting go once it is fully open starts a refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements IPullToRefresh<T> {

    /**
     * Passed to each LoadingLayoutCreator call; VERTICAL is the only value and the one always
     * passed.
     */
    public enum Orientation {
        VERTICAL
    }

    /**
     * Called twice per setLoadingLayoutCreator: isHeader is true for the header and false for the
     * footer.
     */
    public interface LoadingLayoutCreator {
        LoadingLayout create(Context context, boolean isHeader, Orientation orientation);
    }

    /**
     * RESET while closed, PULL_TO_REFRESH while pulled less than the content size,
     * RELEASE_TO_REFRESH at or past it, and REFRESHING from startRefreshing until
     * onRefreshComplete.
     */
    private enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    /**
     * The layout opens by the finger's distance over this.
     */
    private static final float FRICTION = 2.0f;

    private final T mRefreshableView;
    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    private Mode mMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;
    private OnRefreshListener<T> mOnRefreshListener;

    private final int mTouchSlop;
    /**
     * The Y of the ACTION_DOWN; the pull is measured from here, not from where the slop was
     * passed.
     */
    private float mInitialMotionY;
    private boolean mIsBeingDragged;
    /**
     * Which end the current or last drag opened; pullTo and the release in onTouchEvent use it to
     * pick the header or the footer.
     */
    private boolean mPullFromStart;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 makes the list take whatever the header and footer leave, so it
        // shrinks as a layout grows.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * @return whether the view shows its very start, so a pull down opens the header
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * @return whether the view shows its very end, so a pull up opens the footer
     */
    protected abstract boolean isReadyForPullEnd();

    @Override
    public T getRefreshableView() {
        return mRefreshableView;
    }

    /**
     * Replaces the header and footer with the ones the creator makes.
     */
    public void setLoadingLayoutCreator(LoadingLayoutCreator creator) {
        removeView(mHeaderLayout);
        removeView(mFooterLayout);
        mHeaderLayout = creator.create(getContext(), true, Orientation.VERTICAL);
        mFooterLayout = creator.create(getContext(), false, Orientation.VERTICAL);
        // Index 0 puts the header above the refreshable view, and the footer goes after it; both
        // start closed at height 0.
        addView(mHeaderLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        resetLayouts();
    }

    @Override
    public void setMode(Mode mode) {
        mMode = mode;
        // Closes both layouts and shows each as enabled or disabled under the new mode; mState is
        // left as it is.
        resetLayouts();
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    private boolean isRefreshing() {
        return mState == State.REFRESHING;
    }

    @Override
    public void setRefreshing() {
        // The guard keeps a second call from calling the listener again during the same refresh.
        if (!isRefreshing()) {
            startRefreshing(true);
        }
    }

    @Override
    public void onRefreshComplete() {
        if (mState != State.RESET) {
            mState = State.RESET;
            resetLayouts();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Refusing to intercept while refreshing means no new pull can start until
        // onRefreshComplete.
        if (mMode == Mode.DISABLED || mHeaderLayout == null || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = event.getY() - mInitialMotionY;
                // For example, with a slop of 16 px a 10 px move leaves the touch to the list,
                // while 20 px down at the list's top starts a pull.
                if (Math.abs(diff) > mTouchSlop) {
                    // A move down only opens the header and a move up only opens the footer, each
                    // only when the mode allows that end.
                    if (diff > 0 && mMode.allowsStart() && isReadyForPullStart()) {
                        mIsBeingDragged = true;
                        mPullFromStart = true;
                    } else if (diff < 0 && mMode.allowsEnd() && isReadyForPullEnd()) {
                        mIsBeingDragged = true;
                        mPullFromStart = false;
                    }
                }
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsBeingDragged) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Halving damps the pull: 120 px down gives 60. For a pull from the end, 120 px up
                // gives -60, negated to 60; moving back past the start clamps to 0.
                float distance = (event.getY() - mInitialMotionY) / FRICTION;
                pullTo((int) Math.max(0, mPullFromStart ? distance : -distance));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                // The release starts a refresh only if the last pullTo reached the content size;
                // otherwise the layouts close.
                if (mState == State.RELEASE_TO_REFRESH) {
                    startRefreshing(mPullFromStart);
                } else {
                    onRefreshComplete();
                }
                break;
        }
        return true;
    }

    private void pullTo(int distance) {
        LoadingLayout layout = mPullFromStart ? mHeaderLayout : mFooterLayout;
        int contentSize = layout.getContentSize();
        setLayoutHeight(layout, distance);
        // For example, 60 px of a 120 px content gives 0.5; a content size of 0 gives 1 instead of
        // dividing by zero.
        layout.onPull(contentSize == 0 ? 1f : (float) distance / contentSize);
        // With a content of 120, 119 px is PULL_TO_REFRESH and 120 is RELEASE_TO_REFRESH; the
        // layout is told only when the state changes, not on every move.
        State state = distance >= contentSize ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
        if (state != mState) {
            mState = state;
            if (state == State.RELEASE_TO_REFRESH) {
                layout.releaseToRefresh();
            } else {
                layout.pullToRefresh();
            }
        }
    }

    private void startRefreshing(boolean fromStart) {
        // State and layout are set before the listener runs, so a listener that calls
        // onRefreshComplete at once closes the layout again.
        mState = State.REFRESHING;
        if (mHeaderLayout != null) {
            LoadingLayout layout = fromStart ? mHeaderLayout : mFooterLayout;
            // The layout is held at exactly its content size, however far it was pulled.
            setLayoutHeight(layout, layout.getContentSize());
            layout.refreshing();
        }
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this, fromStart);
        }
    }

    /**
     * Closes both layouts; each shows its idle text, or its no-refresh text when the mode does
     * not let it be pulled.
     */
    private void resetLayouts() {
        if (mHeaderLayout == null) {
            return;
        }
        setLayoutHeight(mHeaderLayout, 0);
        setLayoutHeight(mFooterLayout, 0);
        if (mMode.allowsStart()) {
            mHeaderLayout.reset();
        } else {
            mHeaderLayout.disableRefresh();
        }
        if (mMode.allowsEnd()) {
            mFooterLayout.reset();
        } else {
            mFooterLayout.disableRefresh();
        }
    }

    private void setLayoutHeight(LoadingLayout layout, int height) {
        // Changes the params the layout was added with, then asks for a new layout pass so the
        // height takes effect.
        layout.getLayoutParams().height = height;
        layout.requestLayout();
    }
}
