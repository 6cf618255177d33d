/*
 * Footer for a vertical pull-to-refresh list, inflated from pull_to_refresh_footer. Each
 * LoadingLayout state callback maps to a hint text. The progress bar is shown by refreshing() and
 * hidden again only by reset().
 */
package com.mycompany.classroom.library.view;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mycompany.classroom.library.R;
import com.mycompany.classroom.library.view.pulltorefresh.LoadingLayout;
import com.mycompany.classroom.library.view.pulltorefresh.PullToRefreshBase;

public class PullToRefreshFooter extends LoadingLayout {
	public static enum Style {
		NORMAL
	}

	ProgressBar mProgressBar;
	TextView mHintView;

	/**
	 * Stored only; no method reads it, and NORMAL is the only value.
	 */
	private Style mStyle = Style.NORMAL;

	public PullToRefreshFooter(Context context) {
		this(context, Style.NORMAL);
	}

	public PullToRefreshFooter(Context context, Style style) {
		super(context, false, PullToRefreshBase.Orientation.VERTICAL);
		setContentView(R.layout.pull_to_refresh_footer);

		mProgressBar = (ProgressBar) findViewById(R.id.progress);
		mHintView = (TextView) findViewById(R.id.hint);

		mStyle = style;
	}

	@Override
	public void pullToRefresh() {
		mHintView.setText(R.string.footer_hint_normal);
	}

	@Override
	public void refreshing() {
		mHintView.setText(R.string.hint_loading);
		mProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void releaseToRefresh() {
		mHintView.setText(R.string.footer_hint_ready);
	}

	/**
	 * Pull distance is ignored; text changes come only from the state callbacks.
	 */
	@Override
	public void onPull(float scaleOfLayout) {
	}

	@Override
	public void reset() {
		mHintView.setText(R.string.footer_hint_normal);
		mProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void disableRefresh() {
		// Only the text changes; the progress bar keeps whatever visibility it had.
		mHintView.setText(R.string.footer_no_more);
	}

}
