package com.mycompany.classroom.library.view.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The header or footer of a PullToRefreshBase. Its height follows the pull; the content keeps
 * its own height and stays at the edge next to the list. Subclasses show each state.
 */
public abstract class LoadingLayout extends FrameLayout {

    private final boolean mIsHeader;
    private View mContentView;

    public LoadingLayout(Context context, boolean isHeader, PullToRefreshBase.Orientation orientation) {
        super(context);
        mIsHeader = isHeader;
    }

    public void setContentView(int layoutResId) {
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                mIsHeader ? Gravity.BOTTOM : Gravity.TOP));
    }

    /**
     * The height the content needs, which is also how far it must be pulled to refresh.
     */
    public int getContentSize() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mContentView.measure(unspecified, unspecified);
        return mContentView.getMeasuredHeight();
    }

    public abstract void pullToRefresh();

    public abstract void refreshing();

    public abstract void releaseToRefresh();

    /**
     * @param scaleOfLayout the pull distance over the content size
     */
    public abstract void onPull(float scaleOfLayout);

    public abstract void reset();

    public abstract void disableRefresh();
}
