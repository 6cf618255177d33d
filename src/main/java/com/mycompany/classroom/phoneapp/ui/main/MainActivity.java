/*
 * Hosts a four-tab bottom menu and swaps the matching fragment into the content area. The user is
 * read from global state once at start. With no user, the preparation and personal tabs are
 * hidden, and back opens the login screen instead of closing. setMenu skips a re-selection of the
 * current menu, attaches the fragment tagged with the menu's name, then setMenuState disables the
 * selected tab and enables the rest. The screen always opens on the course menu.
 */
package com.mycompany.classroom.phoneapp.ui.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.model.user.User;
import com.mycompany.classroom.library.ui.BaseActivity;
import com.mycompany.classroom.phoneapp.R;
import com.mycompany.classroom.phoneapp.common.Activitys;
import com.mycompany.classroom.phoneapp.ui.course.CourseFragment;
import com.mycompany.classroom.phoneapp.ui.course.MeetingFragment;
import com.mycompany.classroom.phoneapp.ui.preparation.PreparationFragment;
import com.mycompany.classroom.phoneapp.ui.user.MyFragment;

/**
 * 应用程序主菜单
 */
public class MainActivity extends BaseActivity {

    public static final String TAG = MainActivity.class.getName();

    /**
     * Each constant's name is also used as the tag of its fragment in setMenu.
     */
    public enum Menu {
        COURSE,         // 课程查询
        PREPARATION,    // 课前准备
        MEETING,        // 在线会议
        MY              // 个人中心
    }

    @BindView(R.id.tab_course)
    ViewGroup mTabCourseLayout;

    @BindView(R.id.tab_preparation)
    ViewGroup mTabPreparationLayout;

    @BindView(R.id.tab_meeting)
    ViewGroup mTabMeetingLayout;

    @BindView(R.id.tab_my)
    ViewGroup mTabMyLayout;

    /**
     * Null until the first setMenu call, so the initial COURSE selection always passes the change
     * check.
     */
    private Menu mSelectedMenu;
    /**
     * Taken once in initViews and never refreshed. A login or logout during this activity's life
     * does not change the hidden tabs or back handling.
     */
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        mUser = GlobalVariable.USER.get();
        if (mUser == null) {
            // 未登录直接显示课表
            mTabPreparationLayout.setVisibility(View.GONE);
            mTabMyLayout.setVisibility(View.GONE);
        }
        setMenu(Menu.COURSE);
    }

    @Override
    public void onBackPressed() {
        // Without a user there is no way back except to the login screen.
        if (mUser == null) {
            Activitys.gotoLogin(this);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.tab_course, R.id.tab_preparation, R.id.tab_meeting, R.id.tab_my})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_course:
                setMenu(Menu.COURSE);
                break;
            case R.id.tab_preparation:
                setMenu(Menu.PREPARATION);
                break;
            case R.id.tab_meeting:
                setMenu(Menu.MEETING);
                break;
            case R.id.tab_my:
                setMenu(Menu.MY);
                break;
        }
    }

    private void setMenu(Menu menu) {
        // Tapping the already selected tab does nothing, so its fragment is not attached again.
        if (mSelectedMenu != menu) {
            mSelectedMenu = menu;

            switch (mSelectedMenu) {
                case COURSE:
                    // The fragment tag is the enum name, e.g. "COURSE".
                    attachFragment(R.id.content_layout, mSelectedMenu.name(), CourseFragment.class);
                    break;
                case PREPARATION:
                    attachFragment(R.id.content_layout, mSelectedMenu.name(), PreparationFragment.class);
                    break;
                case MEETING:
                    attachFragment(R.id.content_layout, mSelectedMenu.name(), MeetingFragment.class);
                    break;
                case MY:
                    attachFragment(R.id.content_layout, mSelectedMenu.name(), MyFragment.class);
                    break;
            }

            setMenuState();
        }
    }

    private void setMenuState() {
        // Exactly one tab, the selected one, is disabled in each case. A disabled view does not
        // fire its click listener, so the current tab ignores taps.
        switch (mSelectedMenu) {
            case COURSE:
                mTabCourseLayout.setEnabled(false);
                mTabPreparationLayout.setEnabled(true);
                mTabMeetingLayout.setEnabled(true);
                mTabMyLayout.setEnabled(true);
                break;
            case PREPARATION:
                mTabCourseLayout.setEnabled(true);
                mTabPreparationLayout.setEnabled(false);
                mTabMeetingLayout.setEnabled(true);
                mTabMyLayout.setEnabled(true);
                break;
            case MEETING:
                mTabCourseLayout.setEnabled(true);
                mTabPreparationLayout.setEnabled(true);
                mTabMeetingLayout.setEnabled(false);
                mTabMyLayout.setEnabled(true);
                break;
            case MY:
                mTabCourseLayout.setEnabled(true);
                mTabPreparationLayout.setEnabled(true);
                mTabMeetingLayout.setEnabled(true);
                mTabMyLayout.setEnabled(false);
                break;
        }
    }
}
