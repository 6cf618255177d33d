/*
 * Shows the homework list for one course. The course arrives in the launching intent, its name
 * goes in a header row, and one network request made at creation fills the list. onCreate binds
 * views, then initData sets up the API and reads the course, then initViews builds the header and
 * adapter and starts the request. The response callback appends results to the list shared with
 * the adapter and tells it to redraw. A failure only shows a message.
 */
package com.mycompany.classroom.phoneapp.ui.exercises;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mycompany.classroom.library.exception.HttpException;
import com.mycompany.classroom.library.http.RetrofitFactory;
import com.mycompany.classroom.library.http.adapter.call.MyCall;
import com.mycompany.classroom.library.http.adapter.call.MyCallback;
import com.mycompany.classroom.library.model.course.Course;
import com.mycompany.classroom.library.model.exercises.Exercises;
import com.mycompany.classroom.library.ui.BaseActivity;
import com.mycompany.classroom.library.utils.Utils;
import com.mycompany.classroom.library.view.TitleBar;
import com.mycompany.classroom.phoneapp.R;
import com.mycompany.classroom.phoneapp.common.IntentConst;
import com.mycompany.classroom.phoneapp.http.api.ExercisesApi;
import com.mycompany.classroom.phoneapp.http.bean.exercises.GetStudentExercisesRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.exercises.GetStudentExercisesResponseEnvelope;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业界面
 */
public class HomeworkActivity extends BaseActivity {

    private static final String TAG = HomeworkActivity.class.getSimpleName();

    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.exercises_list) ListView mExercisesListView;
    private HomeworkListAdapter mHomeworkListAdapter;
    private List<Exercises> mExercisesList;

    private ExercisesApi mExercisesApi;
    private Course mCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework);
        // Binding must come after setContentView, because the bound views are looked up in that
        // layout.
        ButterKnife.bind(this);
        // initData must run before initViews, since initViews reads mCourse for the header text
        // and starts the request through mExercisesApi.
        initData();
        initViews();
    }

    private void initData() {
        mExercisesApi = RetrofitFactory.create(ExercisesApi.class);
        // The course is read only here. Both the header text and the request's course id come from
        // it.
        mCourse = getIntent().getParcelableExtra(IntentConst.EXTRA_COURSE);
    }

    private void initViews() {
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The header row is built in code rather than inflated, and it holds the course name above
        // the homework items.
        TextView titleTextView = new TextView(this);
        titleTextView.setTextColor(getResources().getColor(R.color.text));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleTextView.setPadding(Utils.dp2px(this, 15), 0, Utils.dp2px(this, 15), 0);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        titleTextView.setMinimumHeight(Utils.dp2px(this, 30));
        titleTextView.setText(mCourse.getName());

        // The header is added before setAdapter, which older ListView versions require.
        mExercisesListView.addHeaderView(titleTextView);
        // The same new list object is stored in mExercisesList and passed to the adapter, so the
        // response handler fills it through the field.
        mExercisesListView.setAdapter(mHomeworkListAdapter = new HomeworkListAdapter(this, mExercisesList = new ArrayList<>()));
        getHomework();
    }

    private void getHomework() {
        GetStudentExercisesRequestEnvelope request = new GetStudentExercisesRequestEnvelope();
        request.setCourseId(mCourse.getId());
        // exercises type code for homework
        request.setExercisesType(120);
        mExercisesApi.getStudentExercises(request).enqueue(new MyCallback<GetStudentExercisesResponseEnvelope>() {
            @Override
            public void onPrepare(MyCall<GetStudentExercisesResponseEnvelope> call) {
                showProgressDialog();
            }

            @Override
            public void onResponse(MyCall<GetStudentExercisesResponseEnvelope> call, GetStudentExercisesResponseEnvelope result) {
                dismissProgressDialog();
                // A null list in the response adds nothing, but the adapter is still marked loaded
                // and refreshed below.
                if (result.getList() != null) {
                    mExercisesList.addAll(result.getList());
                }
                // This is reached only on a successful response. On failure the adapter is never
                // marked loaded.
                mHomeworkListAdapter.setLoaded(true);
                mHomeworkListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(MyCall<GetStudentExercisesResponseEnvelope> call, HttpException e) {
                // Failure closes the progress dialog opened in onPrepare and shows the error's
                // message. The list stays as it was.
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }
}
