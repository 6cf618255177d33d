/*
 * Lets a student answer one exercise set and submit it. The set id arrives as an intent extra, and
 * after the views are built a detail request fills the question list and puts the set's name in
 * the header. The submit button in the list footer grades each question on the device and sends
 * all answers in one request. On success it removes the footer, swaps the adapter to read mode
 * over the same questions and sets RESULT_OK for the caller. mExercises, set by the detail
 * response, supplies the exercise id written into each answer.
 */
package com.mycompany.classroom.phoneapp.ui.exercises;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.exception.HttpException;
import com.mycompany.classroom.library.http.RetrofitFactory;
import com.mycompany.classroom.library.http.adapter.call.MyCall;
import com.mycompany.classroom.library.http.adapter.call.MyCallback;
import com.mycompany.classroom.library.model.exercises.ExercisesAnswer;
import com.mycompany.classroom.library.model.exercises.ExercisesOption;
import com.mycompany.classroom.library.model.exercises.ExercisesQuestion;
import com.mycompany.classroom.library.model.exercises.StudentExercises;
import com.mycompany.classroom.library.model.user.User;
import com.mycompany.classroom.library.ui.BaseActivity;
import com.mycompany.classroom.library.utils.Utils;
import com.mycompany.classroom.library.view.TitleBar;
import com.mycompany.classroom.phoneapp.R;
import com.mycompany.classroom.phoneapp.common.IntentConst;
import com.mycompany.classroom.phoneapp.http.api.ExercisesApi;
import com.mycompany.classroom.phoneapp.http.bean.exercises.AnswerExercisesRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.exercises.AnswerExercisesResponseEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.exercises.GetExercisesDetailRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.exercises.GetExercisesDetailResponseEnvelope;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生作业/测试/考试详情界面
 */
public class StudentExercisesActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = StudentExercisesActivity.class.getSimpleName();

    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.exercises_list) ListView mExercisesListView;
    /**
     * This footer is inflated in initViews. It holds the submit button and is removed once the
     * answers are accepted.
     */
    View mFooterView;
    Button mSubmitButton;
    TextView mHeaderView;
    private ExercisesListAdapter mExercisesListAdapter;
    /**
     * The same list object is given to each adapter created here, first in answer mode and later
     * in read mode.
     */
    private List<ExercisesQuestion> mExercisesQuestions;

    /**
     * Set only when the detail request succeeds. onClick reads its id for every answer.
     */
    private StudentExercises mExercises;
    private String mExercisesId;
    private User mUser;

    private ExercisesApi mExercisesApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises);
        ButterKnife.bind(this);
        // initViews starts the detail request, so mExercisesApi and mExercisesId must already be
        // set by initData.
        initData();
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

        mExercisesListView.addHeaderView(mHeaderView);
        // The footer is inflated with the list as parent but attachToRoot false, so it gets the
        // list's layout params without being attached. addFooterView attaches it below.
        mFooterView = getLayoutInflater().inflate(R.layout.exercises_list_footer, mExercisesListView, false);
        mSubmitButton = (Button) mFooterView.findViewById(R.id.submit_button);
        mSubmitButton.setOnClickListener(this);
        // Header and footer are both added before setAdapter, as older ListView versions require.
        mExercisesListView.addFooterView(mFooterView);
        // The mode is passed only through the constructor, which is why a successful submit builds
        // a new adapter instead of switching this one.
        mExercisesListView.setAdapter(mExercisesListAdapter = new ExercisesListAdapter(this, ExercisesListAdapter.MODE_ANSWER, mExercisesQuestions = new ArrayList<>()));
        getExercises();
    }

    private void getExercises() {
        GetExercisesDetailRequestEnvelope request = new GetExercisesDetailRequestEnvelope();
        request.setExercisesId(mExercisesId);
        mExercisesApi.getExercisesDetail(request).enqueue(new MyCallback<GetExercisesDetailResponseEnvelope>() {
            @Override
            public void onPrepare(MyCall<GetExercisesDetailResponseEnvelope> call) {
                showProgressDialog();
            }

            @Override
            public void onResponse(MyCall<GetExercisesDetailResponseEnvelope> call, GetExercisesDetailResponseEnvelope result) {
                dismissProgressDialog();
                mExercises = result.getExercises();
                mHeaderView.setText(mExercises.getName());
                // A set with a null question list shows only its name, and the footer stays in
                // place.
                if (mExercises.getQuestions() != null) {
                    mExercisesQuestions.addAll(mExercises.getQuestions());
                }
                mExercisesListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(MyCall<GetExercisesDetailResponseEnvelope> call, HttpException e) {
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                // Each loaded question yields one answer, built from that question's chosen option
                // ids and answer text as they stand when submit is pressed.
                AnswerExercisesRequestEnvelope request = new AnswerExercisesRequestEnvelope();
                request.setExercisesId(mExercisesId);
                List<ExercisesAnswer> answers = new ArrayList<>();
                for (ExercisesQuestion question : mExercisesQuestions) {
                    ExercisesAnswer answer = new ExercisesAnswer();
                    answer.setExercisesId(mExercises.getId());
                    answer.setQuestionId(question.getId());
                    answer.setQuestionType(question.getType());
                    // correct only if every right option is chosen and no wrong option is chosen
                    int right = 1;
                    List<String> answerOptionIds = question.getAnswerOptionIds();
                    // For example, take options A (right), B (wrong) and C (right). Choosing [A,
                    // C] keeps right at 1. Choosing [A] hits unchosen C and sets 0. Choosing [A,
                    // B, C] hits chosen B and sets 0. The loop stops at the first mismatch, and a
                    // question with no options keeps 1.
                    for (ExercisesOption option : question.getOptions()) {
                        if (option.getRight() == 1) {
                            // An indexOf of -1 means this right option's id is not among the
                            // chosen ids.
                            if (answerOptionIds.indexOf(option.getId()) == -1) {
                                right = 0;
                                break;
                            }
                        } else {
                            if (answerOptionIds.indexOf(option.getId()) > -1) {
                                right = 0;
                                break;
                            }
                        }
                    }
                    answer.setRight(right);
                    String answerString = question.getAnswer();
                    // A null or empty answer string is sent as "". Otherwise its first character
                    // is dropped, so "xABC" is sent as "ABC".
                    answer.setAnswer(TextUtils.isEmpty(answerString) ? "" : answerString.substring(1));
                    answers.add(answer);
                }
                request.setAnswers(answers);
                // One request carries every answer. Nothing is sent per question.
                mExercisesApi.answerExercises(request).enqueue(new MyCallback<AnswerExercisesResponseEnvelope>() {
                    @Override
                    public void onPrepare(MyCall<AnswerExercisesResponseEnvelope> call) {
                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MyCall<AnswerExercisesResponseEnvelope> call, AnswerExercisesResponseEnvelope result) {
                        dismissProgressDialog();
                        // Removing the footer removes the submit button, so this screen cannot
                        // submit again.
                        mExercisesListView.removeFooterView(mFooterView);
                        // A new MODE_READ adapter over the same questions replaces the answer-mode
                        // one. The header row stays, because it was added to the ListView rather
                        // than to the adapter.
                        mExercisesListView.setAdapter(mExercisesListAdapter = new ExercisesListAdapter(StudentExercisesActivity.this, ExercisesListAdapter.MODE_READ, mExercisesQuestions));
                        showToast(R.string.submit_success);
                        // RESULT_OK is returned to a caller that started this screen for a result,
                        // telling it the submission succeeded.
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onFailure(MyCall<AnswerExercisesResponseEnvelope> call, HttpException e) {
                        // Failure keeps the footer and answer mode, so the student can press
                        // submit again.
                        dismissProgressDialog();
                        showToast(e.getMessage());
                    }
                });
                break;
        }
    }
}
