/*
 * Header counterpart of the footer, inflated from pull_to_refresh_header. The MORE style swaps in
 * load-more wording, while NO_TIME has no branch of its own and acts like NORMAL. The last-refresh
 * time row appears only after setLastRefreshTime is called.
 */
package com.mycompany.classroom.library.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mycompany.classroom.library.R;
import com.mycompany.classroom.library.view.pulltorefresh.LoadingLayout;
import com.mycompany.classroom.library.view.pulltorefresh.PullToRefreshBase;

public class PullToRefreshHeader extends LoadingLayout {
	public static enum Style {
		NORMAL, NO_TIME, MORE
	}

	ProgressBar mProgressBar;
	TextView mHintView;
	TextView mTimeView;
	ViewGroup mTimeLayout;

	private Style mStyle = Style.NORMAL;

	public PullToRefreshHeader(Context context) {
		this(context, Style.NORMAL);
	}

	public PullToRefreshHeader(Context context, Style style) {
		super(context, true, PullToRefreshBase.Orientation.VERTICAL);
		setContentView(R.layout.pull_to_refresh_header);

		mProgressBar = (ProgressBar) findViewById(R.id.progress);
		mHintView = (TextView) findViewById(R.id.hint);
		mTimeView = (TextView) findViewById(R.id.time);
		mTimeLayout = (ViewGroup) findViewById(R.id.time_layout);

		mStyle = style;
	}

	@Override
	public void pullToRefresh() {
		// MORE shows load-more wording in place of the pull-down hint.
		if (mStyle == Style.MORE) {
			mHintView.setText(R.string.header_hint_more);
		}
		else {
			mHintView.setText(R.string.header_hint_normal);
		}
	}

	@Override
	public void refreshing() {
		mHintView.setText(R.string.hint_loading);
		mProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void releaseToRefresh() {
		if (mStyle == Style.MORE) {
			// MORE reuses the footer's ready text.
			mHintView.setText(R.string.footer_hint_ready);
		}
		else {
			mHintView.setText(R.string.header_hint_ready);
		}
	}

	@Override
	public void onPull(float scaleOfLayout) {
	}

	@Override
	public void reset() {
		if (mStyle == Style.MORE) {
			mHintView.setText(R.string.header_hint_more);
		}
		else {
			mHintView.setText(R.string.header_hint_normal);
		}
		mProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void disableRefresh() {
		// Outside MORE, disabling refresh leaves the current text unchanged.
		if (mStyle == Style.MORE) {
			mHintView.setText(R.string.footer_no_more);
		}
	}

	/**
	 * Sets the text and reveals the time row; nothing in this class hides the row again.
	 */
	public void setLastRefreshTime(CharSequence text) {
		mTimeView.setText(text);
		mTimeLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}
}
