/*
 * Shows a pull-to-refresh list of courses whose content depends on whether a signed-in user exists
 * in GlobalVariable.USER. Guests get public entries from getOpenClass and a single whole-row click
 * listener. Signed-in users get entries from getMeetingAndClass, narrowed by the CourseFilter that
 * FilterActivity returns, plus four per-row actions. Every refresh replaces the contents of
 * mCourses and notifies the adapter that wraps that same list. While the fragment is resumed,
 * MyHandler re-notifies the adapter once a second without making a new request.
 */
package com.mycompany.classroom.phoneapp.ui.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.exception.HttpException;
import com.mycompany.classroom.library.http.RetrofitFactory;
import com.mycompany.classroom.library.http.adapter.call.MyCall;
import com.mycompany.classroom.library.http.adapter.call.MyCallback;
import com.mycompany.classroom.library.model.course.Course;
import com.mycompany.classroom.library.model.course.CourseFilter;
import com.mycompany.classroom.library.model.user.User;
import com.mycompany.classroom.library.ui.BaseFragment;
import com.mycompany.classroom.library.utils.Utils;
import com.mycompany.classroom.library.view.PullToRefreshFooter;
import com.mycompany.classroom.library.view.PullToRefreshHeader;
import com.mycompany.classroom.library.view.TitleBar;
import com.mycompany.classroom.library.view.pulltorefresh.IPullToRefresh;
import com.mycompany.classroom.library.view.pulltorefresh.LoadingLayout;
import com.mycompany.classroom.library.view.pulltorefresh.PullToRefreshBase;
import com.mycompany.classroom.library.view.pulltorefresh.PullToRefreshListView;
import com.mycompany.classroom.phoneapp.R;
import com.mycompany.classroom.phoneapp.common.Activitys;
import com.mycompany.classroom.phoneapp.common.IntentConst;
import com.mycompany.classroom.phoneapp.common.RequestCode;
import com.mycompany.classroom.phoneapp.http.api.CourseApi;
import com.mycompany.classroom.phoneapp.http.bean.course.GetMeetingAndClassRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetMeetingAndClassResponseEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetOpenClassRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetOpenClassResponseEnvelope;
import com.mycompany.classroom.phoneapp.ui.exercises.HomeworkActivity;
import com.mycompany.classroom.phoneapp.ui.main.FilterActivity;
import com.mycompany.classroom.phoneapp.ui.preparation.PreparationDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.course_list)
    PullToRefreshListView mCourseListView;
    @BindView(R.id.filter_button)
    Button mFilterButton;

    /**
     * Backing list shared by reference with mCourseListAdapter; it is created in initViews
     * together with the adapter, and both the refresh callbacks and the click handlers index into
     * it.
     */
    private List<Course> mCourses;
    private CourseListAdapter mCourseListAdapter;
    /**
     * Read only in initData, so it reflects the user at the time the view was created; null means
     * guest throughout this fragment.
     */
    private User mUser;
    private CourseApi mCourseApi;
    /**
     * Starts as a default CourseFilter and is replaced by the one FilterActivity returns; only the
     * signed-in request sends its start time, end time and row count.
     */
    private CourseFilter mFilter;

    /**
     * Drives the once-a-second adapter redraw that runs between onResume and onPause.
     */
    private MyHandler mHandler;
    private static final int MSG_UPDATE = 1;

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course, container, false);
        ButterKnife.bind(this, view);

        // initData must run first because initViews reads mUser, mCourseApi and mFilter and the
        // refresh listener it installs uses them.
        initData();
        initViews();

        return view;
    }

    private void initData() {
        mFilter = new CourseFilter();
        mUser = GlobalVariable.USER.get();
        mCourseApi = RetrofitFactory.create(CourseApi.class);
        // Created here so it already exists when onResume posts the first MSG_UPDATE.
        mHandler = new MyHandler(this);
    }

    private void initViews() {
        // Only guests get a back button, and it leads to the login screen.
        if (mUser == null) {
            mTitleBar.addBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activitys.gotoLogin(getActivity());
                }
            });
        }

        // Guest requests ignore mFilter, so the filter is hidden from guests and a FILTER result
        // can only come from a signed-in user.
        mFilterButton.setVisibility(mUser == null ? View.GONE : View.VISIBLE);

        mCourseListView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean isHeader, PullToRefreshBase.Orientation orientation) {
                return isHeader ? new PullToRefreshHeader(context) : new PullToRefreshFooter(context);
            }
        });
        // User type 100 gets no pull gesture; since the initial load and the filter reload are
        // also skipped for that type, the list stays empty for such a user.
        mCourseListView.setMode(mUser != null && mUser.getUserType() == 100 ? IPullToRefresh.Mode.DISABLED : IPullToRefresh.Mode.PULL_FROM_START);
        mCourseListView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<ListView> refreshView, boolean headerOrFooter) {
                if (mUser == null) {
                    GetOpenClassRequestEnvelope request = new GetOpenClassRequestEnvelope();
                    request.setType("class"); // 只查公开课
                    mCourseApi.getOpenClass(request).enqueue(new MyCallback<GetOpenClassResponseEnvelope>() {
                        @Override
                        public void onPrepare(MyCall<GetOpenClassResponseEnvelope> call) {

                        }

                        @Override
                        public void onResponse(MyCall<GetOpenClassResponseEnvelope> call, GetOpenClassResponseEnvelope result) {
                            // The spinner is ended before the list is touched; clearing before
                            // adding means a response with a null list shows an empty list rather
                            // than the previous rows.
                            refreshView.onRefreshComplete();
                            mCourses.clear();
                            if (result.getList() != null) {
                                mCourses.addAll(result.getList());
                            }
                            mCourseListAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(MyCall<GetOpenClassResponseEnvelope> call, HttpException e) {
                            // On failure the previous rows are kept; only the spinner is stopped
                            // and the error message shown.
                            refreshView.onRefreshComplete();
                            showToast(e.getMessage());
                        }
                    });
                } else {
                    GetMeetingAndClassRequestEnvelope request = new GetMeetingAndClassRequestEnvelope();
                    request.setType("class"); // 只查课程
                    // Each value is read from mFilter at the moment of the pull, so a filter
                    // stored by onActivityResult applies to the refresh it triggers.
                    request.setStartTime(mFilter.getStartTime());
                    request.setEndTime(mFilter.getEndTime());
                    request.setRowCount(mFilter.getRowCount());
                    mCourseApi.getMeetingAndClass(request).enqueue(new MyCallback<GetMeetingAndClassResponseEnvelope>() {
                        @Override
                        public void onPrepare(MyCall<GetMeetingAndClassResponseEnvelope> call) {

                        }

                        @Override
                        public void onResponse(MyCall<GetMeetingAndClassResponseEnvelope> call, GetMeetingAndClassResponseEnvelope result) {
                            refreshView.onRefreshComplete();
                            mCourses.clear();
                            if (result.getList() != null) {
                                mCourses.addAll(result.getList());
                            }
                            mCourseListAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(MyCall<GetMeetingAndClassResponseEnvelope> call, HttpException e) {
                            refreshView.onRefreshComplete();
                            showToast(e.getMessage());
                        }
                    });
                }
            }
        });

        if (mUser != null) { // 登录用户加载课程列表
            // The second argument is false here and true in the guest branch, each paired with its
            // matching listener type; mCourses is created inside the same expression so the
            // fragment and the adapter share one list.
            mCourseListView.setAdapter(mCourseListAdapter = new CourseListAdapter(getActivity(), false, mCourses = new ArrayList<>()));
            mCourseListAdapter.setOnClickListener(new CourseListAdapter.OnCourseClickListener() {
                @Override
                public void onPreparationClick(BaseAdapter adapter, View view, int position) { // 课前预习
                    Intent intent = new Intent(getActivity(), PreparationDetailActivity.class);
                    intent.putExtra(IntentConst.EXTRA_COURSE, mCourses.get(position));
                    // Results for PREPARATION_DETAIL and COURSE_DETAIL are not acted on; only FILTER
                    // triggers a reload.
                    startActivityForResult(intent, RequestCode.PREPARATION_DETAIL);
                }

                @Override
                public void onHomeworkClick(BaseAdapter adapter, View view, int position) { // 课后练习
                    // Homework is started without a request code, so no result comes back from it.
                    Intent intent = new Intent(getActivity(), HomeworkActivity.class);
                    intent.putExtra(IntentConst.EXTRA_COURSE, mCourses.get(position));
                    startActivity(intent);
                }

                @Override
                public void onLectureClick(BaseAdapter adapter, View view, int position) { // 进入课堂
                    Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                    intent.putExtra(IntentConst.EXTRA_COURSE, mCourses.get(position));
                    startActivityForResult(intent, RequestCode.COURSE_DETAIL);
                }

                @Override
                public void onReviewClick(BaseAdapter adapter, View view, int position) { // 课程回顾
                    // Review opens the same CourseDetailActivity as the lecture action and differs
                    // only by adding EXTRA_AFTER_CLASS set to true.
                    Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                    intent.putExtra(IntentConst.EXTRA_COURSE, mCourses.get(position));
                    intent.putExtra(IntentConst.EXTRA_AFTER_CLASS, true);
                    startActivityForResult(intent, RequestCode.COURSE_DETAIL);
                }
            });
        } else { // 游客加载公开课列表
            // Guest-only styling: a half-dp divider between rows and a 15 dp empty header view
            // above the first row.
            mCourseListView.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.segment_divider)));
            mCourseListView.getRefreshableView().setDividerHeight(Utils.dp2px(getActivity(), 0.5f));
            View headerView = new View(getActivity());
            headerView.setMinimumHeight(Utils.dp2px(getActivity(), 15));
            mCourseListView.getRefreshableView().addHeaderView(headerView);
            // Guests use the same adapter class with the second argument true and one listener for
            // the whole row.
            mCourseListView.setAdapter(mCourseListAdapter = new CourseListAdapter(getActivity(), true, mCourses = new ArrayList<>()));
            mCourseListAdapter.setOnClickListener(new CourseListAdapter.OnMeetingClickListener() {
                @Override
                public void onItemClick(BaseAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                    intent.putExtra(IntentConst.EXTRA_COURSE, mCourses.get(position));
                    startActivityForResult(intent, RequestCode.COURSE_DETAIL);
                }
            });
        }

        // The initial load follows the same rule as the DISABLED mode above, and it is issued
        // last, after mCourses and the adapter exist, because the response handlers clear and fill
        // both.
        if (mUser == null || mUser.getUserType() != 100) {
            mCourseListView.setRefreshing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts the redraw loop; handleMessage re-posts MSG_UPDATE after each run, so one message
        // keeps it going.
        mHandler.sendEmptyMessage(MSG_UPDATE);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removing the pending MSG_UPDATE ends the loop, because only handleMessage re-posts it;
        // without this the adapter would keep being notified while the fragment is paused.
        mHandler.removeMessages(MSG_UPDATE);
    }

    @OnClick(R.id.filter_button)
    public void onClick(View v) {
        // Passes the current filter so FilterActivity starts from it; the edited filter comes back
        // through onActivityResult under the same extra key.
        Intent intent = new Intent(getActivity(), FilterActivity.class);
        intent.putExtra(IntentConst.EXTRA_FILTER, mFilter);
        startActivityForResult(intent, RequestCode.FILTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the filter screen's result (FILTER) is handled; every other result goes
        // only to the superclass.
        switch (requestCode) {
            case RequestCode.FILTER:
                if (resultCode == Activity.RESULT_OK) {
                    // 过滤课程
                    mFilter = data.getParcelableExtra(IntentConst.EXTRA_FILTER);
                    if (mUser == null || mUser.getUserType() != 100) {
                        mCourseListView.setRefreshing();
                    }
                }
                break;
        }
    }

    /**
     * Static nested Handler holding the fragment in a plain field; its no-argument Handler
     * constructor binds it to the looper of the thread that runs onInitView, where initData
     * creates it.
     */
    private static final class MyHandler extends Handler {
        private CourseFragment courseFragment;

        MyHandler(CourseFragment courseFragment) {
            this.courseFragment = courseFragment;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE:
                    // Only notifies the adapter; no request is made and mCourses is left
                    // unchanged.
                    courseFragment.mCourseListAdapter.notifyDataSetChanged(); // 每秒刷新列表
                    // Re-posts itself 1000 ms later, giving one redraw per second until onPause
                    // removes the pending message.
                    sendEmptyMessageDelayed(MSG_UPDATE, 1000L); // 延迟执行
                    break;
            }
        }
    }
}
