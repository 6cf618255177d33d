/*
 * Shows one exercise set together with a student's recorded answers, read only. The set id comes
 * from the intent and the user from the global USER holder. initViews builds a header row and a
 * read-mode adapter, then starts one request for the answers. Its response stores the set, puts
 * its name in the header and appends its questions to the list shared with the adapter. A failure
 * only shows a message, and there is no footer or submit path.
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

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.exception.HttpException;
import com.mycompany.classroom.library.http.RetrofitFactory;
import com.mycompany.classroom.library.http.adapter.call.MyCall;
import com.mycompany.classroom.library.http.adapter.call.MyCallback;
import com.mycompany.classroom.library.model.exercises.ExercisesQuestion;
import com.mycompany.classroom.library.model.exercises.TeacherExercises;
import com.mycompany.classroom.library.model.user.User;
import com.mycompany.classroom.library.ui.BaseActivity;
import com.mycompany.classroom.library.utils.Utils;
import com.mycompany.classroom.library.view.TitleBar;
import com.mycompany.classroom.phoneapp.R;
import com.mycompany.classroom.phoneapp.common.IntentConst;
import com.mycompany.classroom.phoneapp.http.api.ExercisesApi;
import com.mycompany.classroom.phoneapp.http.bean.exercises.GetStudentAnswerRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.exercises.GetStudentAnswerResponseEnvelope;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师作业/测试/考试的批阅界面
 */
public class TeacherExercisesActivity extends BaseActivity {

    private static final String TAG = TeacherExercisesActivity.class.getSimpleName();

    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.exercises_list) ListView mExercisesListView;
    TextView mHeaderView;
    private ExercisesListAdapter mExercisesListAdapter;
    private List<ExercisesQuestion> mExercisesQuestions;

    /**
     * Set by the answer response. Only its name and questions are read.
     */
    private TeacherExercises mExercises;
    private String mExercisesId;
    private User mUser;

    private ExercisesApi mExercisesApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises);
        ButterKnife.bind(this);
        initData();
        // initViews starts the request, so it needs mUser, mExercisesApi and mExercisesId from
        // initData first.
        initViews();
    }

    private void initData() {
        mUser = GlobalVariable.USER.get();
        mExercisesApi = RetrofitFactory.create(ExercisesApi.class);
        mExercisesId = getIntent().getStringExtra(IntentConst.EXTRA_EXERCISES_ID);
    }

    private void initViews() {
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mHeaderView = new TextView(this);
        mHeaderView.setTextColor(getResources().getColor(R.color.text));
        mHeaderView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mHeaderView.setPadding(Utils.dp2px(this, 15), 0, Utils.dp2px(this, 15), 0);
        mHeaderView.setGravity(Gravity.CENTER_VERTICAL);
        mHeaderView.setMinimumHeight(Utils.dp2px(this, 30));

        // The header is added before setAdapter, as older ListView versions require.
        mExercisesListView.addHeaderView(mHeaderView);
        // MODE_READ is used from the start. It is the same mode the student screen switches to
        // after submitting, and it is given the same list object kept in mExercisesQuestions.
        mExercisesListView.setAdapter(mExercisesListAdapter = new ExercisesListAdapter(this, ExercisesListAdapter.MODE_READ, mExercisesQuestions = new ArrayList<>()));
        getExercises();
    }

    private void getExercises() {
        // The request names both a student and an exercise set. The set id is the one read from
        // the intent extra.
        GetStudentAnswerRequestEnvelope request = new GetStudentAnswerRequestEnvelope();
        request.setStudentId(mUser.getId());// TODO:传学生ID
        request.setExercisesId(mExercisesId);
        mExercisesApi.getStudentAnswer(request).enqueue(new MyCallback<GetStudentAnswerResponseEnvelope>() {
            @Override
            public void onPrepare(MyCall<GetStudentAnswerResponseEnvelope> call) {
                showProgressDialog();
            }

            @Override
            public void onResponse(MyCall<GetStudentAnswerResponseEnvelope> call, GetStudentAnswerResponseEnvelope result) {
                dismissProgressDialog();
                mExercises = result.getExercises();
                mHeaderView.setText(mExercises.getName());
                // A null question list leaves the list empty, though the set's name is still shown
                // in the header.
                if (mExercises.getQuestions() != null) {
                    mExercisesQuestions.addAll(mExercises.getQuestions());
                }
                mExercisesListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(MyCall<GetStudentAnswerResponseEnvelope> call, HttpException e) {
                // The progress dialog opened in onPrepare is closed on both the success and
                // failure paths.
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }
}
