/*
 * Shows a course's preparation page in a web view. The page URL is built from the course in the
 * intent and the globally stored user. onCreate sets the layout, reads that data, then installs
 * the phone web handler and loads the page. The page is reloaded when an exercises-detail screen
 * returns RESULT_OK.
 */
package com.mycompany.classroom.phoneapp.ui.preparation;

import android.content.Intent;
import android.os.Bundle;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.model.course.Course;
import com.mycompany.classroom.library.model.user.User;
import com.mycompany.classroom.library.ui.BaseWebActivity;
import com.mycompany.classroom.library.utils.WebUtils;
import com.mycompany.classroom.phoneapp.R;
import com.mycompany.classroom.phoneapp.common.IntentConst;
import com.mycompany.classroom.phoneapp.common.PhoneWebHandler;
import com.mycompany.classroom.phoneapp.common.RequestCode;

/**
 * 课前准备详情
 */
public class PreparationDetailActivity extends BaseWebActivity {
    private static final String TAG = PreparationDetailActivity.class.getSimpleName();

    private User mUser;
    private Course mCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preparation_detail);

        initData();
        initViews();
    }

    private void initData() {
        mUser = GlobalVariable.USER.get();
        // Taken from the intent as-is, with no null check, and passed straight to the URL builder.
        mCourse = getIntent().getParcelableExtra(IntentConst.EXTRA_COURSE);
    }

    private void initViews() {
        addTitleBack();

        // Installed before loadUrl so the handler is in place when the page starts loading.
        getWebView().setWebHandler(new PhoneWebHandler());

        loadUrl(WebUtils.urlGetPreparationForStudent(mCourse, mUser));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only EXERCISES_DETAIL with RESULT_OK reloads the page. Other results go only to the base
        // class.
        if (requestCode == RequestCode.EXERCISES_DETAIL && resultCode == RESULT_OK) {
            reload();
        }
    }
}
