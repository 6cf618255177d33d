/*
 * Shows a pull-to-refresh list of meetings, fetched as open entries of type "meet" for guests, or
 * for a signed-in user through getMeetingAndClass narrowed by the CourseFilter returned from
 * FilterActivity. Both cases share one CourseListAdapter in its whole-row form over mCourses, and
 * each successful refresh replaces that list's contents. Tapping a row opens CourseDetailActivity
 * with the meeting flag set. Unlike the course screen, every user type can pull to refresh and
 * gets an initial load, and there is no timed redraw.
 */
package com.mycompany.classroom.phoneapp.ui.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.mycompany.classroom.phoneapp.ui.main.FilterActivity;

import java.util.ArrayList;
import java.util.List;

public class MeetingFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.meeting_list)
    PullToRefreshListView mMeetingListView;
    @BindView(R.id.filter_button)
    Button mFilterButton;

    /**
     * Shared by reference with mMeetingListAdapter; created together with it in initViews, before
     * the first refresh is requested.
     */
    private List<Course> mCourses;
    private CourseListAdapter mMeetingListAdapter;
    /**
     * Read once when the view is created; null means guest.
     */
    private User mUser;
    private CourseApi mCourseApi;
    /**
     * Default filter until FilterActivity returns one; only the signed-in request reads it.
     */
    private CourseFilter mFilter;

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meeting, container, false);
        ButterKnife.bind(this, view);

        // initData fills mUser, mCourseApi and mFilter, which initViews and the refresh listener
        // read, so it must run first.
        initData();
        initViews();

        return view;
    }

    private void initData() {
        mFilter = new CourseFilter();
        mUser = GlobalVariable.USER.get();
        mCourseApi = RetrofitFactory.create(CourseApi.class);
    }

    private void initViews() {
        // Only guests get a back button, and it leads to login.
        if (mUser == null) {
            mTitleBar.addBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activitys.gotoLogin(getActivity());
                }
            });
        }

        // The filter is hidden from guests because their request never reads mFilter.
        mFilterButton.setVisibility(mUser == null ? View.GONE : View.VISIBLE);

        mMeetingListView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean isHeader, PullToRefreshBase.Orientation orientation) {
                return isHeader ? new PullToRefreshHeader(context) : new PullToRefreshFooter(context);
            }
        });
        // Pull-to-refresh stays enabled for every user, including type 100, which the course
        // screen disables.
        mMeetingListView.setMode(IPullToRefresh.Mode.PULL_FROM_START);
        mMeetingListView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<ListView> refreshView, boolean headerOrFooter) {
                // The endpoint is chosen per pull by mUser: open meetings for guests, filtered
                // meetings for signed-in users.
                if (mUser == null) {
                    GetOpenClassRequestEnvelope request = new GetOpenClassRequestEnvelope();
                    request.setType("meet"); // 只查公开会议
                    mCourseApi.getOpenClass(request).enqueue(new MyCallback<GetOpenClassResponseEnvelope>() {
                        @Override
                        public void onPrepare(MyCall<GetOpenClassResponseEnvelope> call) {

                        }

                        @Override
                        public void onResponse(MyCall<GetOpenClassResponseEnvelope> call, GetOpenClassResponseEnvelope result) {
                            // Ending the spinner first and clearing before adding means a null
                            // list empties the view instead of leaving old rows.
                            refreshView.onRefreshComplete();
                            mCourses.clear();
                            if (result.getList() != null) {
                                mCourses.addAll(result.getList());
                            }
                            mMeetingListAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(MyCall<GetOpenClassResponseEnvelope> call, HttpException e) {
                            // Failure keeps the current rows and only ends the spinner and shows
                            // the message.
                            refreshView.onRefreshComplete();
                            showToast(e.getMessage());
                        }
                    });
                } else {
                    GetMeetingAndClassRequestEnvelope request = new GetMeetingAndClassRequestEnvelope();
                    request.setType("meet"); // 只查会议
                    // Values come from mFilter at pull time, so a filter stored in
                    // onActivityResult takes effect on the refresh it starts.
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
                            mMeetingListAdapter.notifyDataSetChanged();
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

        // A 15 dp empty header view above the first row, added here for guests and signed-in users
        // alike.
        View headerView = new View(getActivity());
        headerView.setMinimumHeight(Utils.dp2px(getActivity(), 15));
        mMeetingListView.getRefreshableView().addHeaderView(headerView);
        // The true argument pairs with the OnMeetingClickListener set below; mCourses is created
        // inline so the fragment and the adapter share one list.
        mMeetingListView.setAdapter(mMeetingListAdapter = new CourseListAdapter(getActivity(), true, mCourses = new ArrayList<>()));
        // 拉取数据
        mMeetingListView.setRefreshing();
        mMeetingListAdapter.setOnClickListener(new CourseListAdapter.OnMeetingClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                // The meeting flag is always true, while EXTRA_AFTER_CLASS depends on the course
                // state: a course with state 3 is sent with true, any other state with false.
                Course course = mCourses.get(position);
                intent.putExtra(IntentConst.EXTRA_COURSE, course);
                intent.putExtra(IntentConst.EXTRA_MEETING, true);
                intent.putExtra(IntentConst.EXTRA_AFTER_CLASS, course.getCourseState() == 3);
                // Results for COURSE_DETAIL are not acted on; only FILTER triggers a reload.
                startActivityForResult(intent, RequestCode.COURSE_DETAIL);
            }
        });
    }

    @OnClick(R.id.filter_button)
    public void onClick(View v) {
        // Sends the current filter so FilterActivity starts from it; the edited one returns under
        // the same extra key.
        Intent intent = new Intent(getActivity(), FilterActivity.class);
        intent.putExtra(IntentConst.EXTRA_FILTER, mFilter);
        startActivityForResult(intent, RequestCode.FILTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RequestCode.FILTER:
                if (resultCode == Activity.RESULT_OK) {
                    // The returned filter replaces the old one and a reload starts at once for
                    // every user, unlike the course screen, which skips user type 100.
                    mFilter = data.getParcelableExtra(IntentConst.EXTRA_FILTER);
                    mMeetingListView.setRefreshing();
                }
                break;
        }
    }
}
