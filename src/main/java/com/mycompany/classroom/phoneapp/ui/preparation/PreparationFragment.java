/*
 * Shows a pull-to-refresh list of courses of type "class", fetched with the current filter. A
 * refresh builds a request from mFilter. On response it replaces mCourses and notifies the
 * adapter; on failure it shows the error as a toast. The filter button opens FilterActivity with
 * mFilter, and an OK result swaps in the returned filter and starts a new refresh. Users of type
 * 100 get no pull, no initial load and no reload after filtering. Tapping a row opens that
 * course's detail.
 */
package com.mycompany.classroom.phoneapp.ui.preparation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.mycompany.classroom.library.view.pulltorefresh.IPullToRefresh;
import com.mycompany.classroom.library.view.pulltorefresh.LoadingLayout;
import com.mycompany.classroom.library.view.pulltorefresh.PullToRefreshBase;
import com.mycompany.classroom.library.view.pulltorefresh.PullToRefreshListView;
import com.mycompany.classroom.phoneapp.R;
import com.mycompany.classroom.phoneapp.common.IntentConst;
import com.mycompany.classroom.phoneapp.common.RequestCode;
import com.mycompany.classroom.phoneapp.http.api.CourseApi;
import com.mycompany.classroom.phoneapp.http.bean.course.GetMeetingAndClassRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetMeetingAndClassResponseEnvelope;
import com.mycompany.classroom.phoneapp.ui.main.FilterActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课前准备
 */
public class PreparationFragment extends BaseFragment {

    private CourseApi mCourseApi;
    private User mUser;
    @BindView(R.id.preparation_list)
    PullToRefreshListView mPreparationListView;
    private PreparationListAdapter mPreparationListAdapter;
    /**
     * The same list instance is handed to the adapter. It must be changed in place (clear/addAll),
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<Course> mCourses;
    /**
     * Starts as a default CourseFilter and is replaced by each OK result from FilterActivity.
     */
    private CourseFilter mFilter;

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_preparation, container, false);
        ButterKnife.bind(this, rootView);

        // initData must run first because initViews reads mUser and mFilter. mUser is used without
        // a null check, so this fragment needs a logged-in user; MainActivity hides its tab when
        // there is none.
        initData();
        initViews();

        return rootView;
    }

    private void initData() {
        mFilter = new CourseFilter();
        mUser = GlobalVariable.USER.get();
        mCourseApi = RetrofitFactory.create(CourseApi.class);
    }

    private void initViews() {
        mPreparationListView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                // The header position gets PullToRefreshHeader and the footer position gets
                // PullToRefreshFooter.
                return headerOrFooter
                        ? new PullToRefreshHeader(context)
                        : new PullToRefreshFooter(context);
            }
        });
        // 用户类型为100时不允许下拉刷新
        mPreparationListView.setMode(mUser.getUserType() == 100
                ? IPullToRefresh.Mode.DISABLED : IPullToRefresh.Mode.PULL_FROM_START);
        mPreparationListView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<ListView> refreshView, boolean headerOrFooter) {
                // Reads mFilter when the refresh fires, so a filter swapped in by onActivityResult
                // applies to the next request.
                GetMeetingAndClassRequestEnvelope request = new GetMeetingAndClassRequestEnvelope();
                request.setType("class");
                request.setStartTime(mFilter.getStartTime());
                request.setEndTime(mFilter.getEndTime());
                request.setRowCount(mFilter.getRowCount());
                mCourseApi.getMeetingAndClass(request).enqueue(new MyCallback<GetMeetingAndClassResponseEnvelope>() {
                    @Override
                    public void onPrepare(MyCall<GetMeetingAndClassResponseEnvelope> call) {

                    }

                    @Override
                    public void onResponse(MyCall<GetMeetingAndClassResponseEnvelope> call, GetMeetingAndClassResponseEnvelope result) {
                        // Called first in both callbacks so the refresh indicator always stops,
                        // even on failure.
                        refreshView.onRefreshComplete();
                        // Results replace the list rather than append. A null list from the server
                        // leaves the list empty.
                        mCourses.clear();
                        if (result.getList() != null) {
                            mCourses.addAll(result.getList());
                        }
                        mPreparationListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(MyCall<GetMeetingAndClassResponseEnvelope> call, HttpException exception) {
                        refreshView.onRefreshComplete();
                        showToast(exception.getMessage());
                    }
                });
            }
        });
        // A blank view of 15dp added as a list header gives top spacing above the first row.
        View padding = new View(getActivity());
        padding.setMinimumHeight(Utils.dp2px(getActivity(), 15));
        mPreparationListView.getRefreshableView().addHeaderView(padding);
        // Creates mCourses and the adapter in one step. This must happen before setRefreshing
        // below, because the response callback uses both.
        mPreparationListView.setAdapter(mPreparationListAdapter = new PreparationListAdapter(getActivity(), mCourses = new ArrayList<>()));
        if (mUser.getUserType() != 100) {
            // Shows the refreshing state and starts the first load, except for users of type 100.
            mPreparationListView.setRefreshing();
        }
        mPreparationListAdapter.setOnClickListener(new PreparationListAdapter.OnClickListener() {
            @Override
            public void onPreparationClick(BaseAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PreparationDetailActivity.class);
                // The clicked position is used directly as an index into mCourses.
                intent.putExtra(IntentConst.EXTRA_COURSE, mCourses.get(position));
                // PREPARATION_DETAIL has no handling in this fragment's onActivityResult.
                startActivityForResult(intent, RequestCode.PREPARATION_DETAIL);
            }
        });
    }

    @OnClick(R.id.filter_button)
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), FilterActivity.class);
        intent.putExtra(IntentConst.EXTRA_FILTER, mFilter);
        // FILTER is matched in onActivityResult to pick up the edited filter.
        startActivityForResult(intent, RequestCode.FILTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode.FILTER && resultCode == Activity.RESULT_OK) {
            // FilterActivity sets RESULT_OK only with an intent carrying the filter, so data is
            // non-null here.
            mFilter = data.getParcelableExtra(IntentConst.EXTRA_FILTER);
            // Same type-100 rule as the initial load: the new filter is stored but not fetched.
            if (mUser.getUserType() != 100) {
                mPreparationListView.setRefreshing();
            }
        }
    }
}
