/*
 * Lets a pull-to-refresh view offer two routes for setting its empty view.
 */
package com.mycompany.classroom.library.view.pulltorefresh;

import android.view.View;

/**
 * 提供设置空视图的方法。
 */
public interface EmptyViewMethodAccessor {
	public void setEmptyViewInternal(View emptyView);

	public void setEmptyView(View emptyView);
}
