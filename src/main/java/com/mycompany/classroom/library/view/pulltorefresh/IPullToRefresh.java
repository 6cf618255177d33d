package com.mycompany.classroom.library.view.pulltorefresh;

import android.view.View;

/**
 * 下拉刷新控件的公共方法
 *
 * @param <T> the view that is pulled, such as a ListView
 */
public interface IPullToRefresh<T extends View> {

    /**
     * Which ends of the view may be pulled to refresh.
     */
    enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    interface OnRefreshListener<V extends View> {
        /**
         * @param headerOrFooter true when the start (header) was pulled, false for the end
         */
        void onRefresh(PullToRefreshBase<V> refreshView, boolean headerOrFooter);
    }

    void setMode(Mode mode);

    void setOnRefreshListener(OnRefreshListener<T> listener);

    /**
     * Shows the header refreshing and calls the listener, as a pull would.
     */
    void setRefreshing();

    void onRefreshComplete();

    T getRefreshableView();
}
