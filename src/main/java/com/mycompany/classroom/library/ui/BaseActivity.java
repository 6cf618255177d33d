package com.mycompany.classroom.library.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import com.mycompany.classroom.library.BaseApplication;
import com.mycompany.classroom.library.R;
import com.mycompany.classroom.library.common.ActivityStack;
import com.mycompany.classroom.library.utils.Utils;

/**
 * BaseActivity base of all activity
 */
public class BaseActivity extends Activity {

    /**
     * process dialog
     */
    private ProgressDialog mProgressDialog;

    private static final String TAG = BaseActivity.class.getName();

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // add to activity stack
        ActivityStack.getInstance().addActivity(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mScrollViewForAdapterView != null) {
            mScrollViewForAdapterView.smoothScrollTo(0, mSavedScrollY);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mScrollViewForAdapterView != null) {
            mSavedScrollY = mScrollViewForAdapterView.getScrollY();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
        // remove to activity stack
        ActivityStack.getInstance().removeActivity(this);
    }

    /**
     * attach fragmet, just like replace except not to remove old fragment
     *
     * @param containerViewId target view id
     * @param tag             target fragment 's tag
     * @param fragmentType    target fragment
     */
    protected void attachFragment(int containerViewId, String tag, Class<? extends Fragment> fragmentType) {
        attachFragment(containerViewId, tag, fragmentType, null);
    }

    /**
     * attach fragmet, just like replace except not to remove old fragment
     *
     * @param containerViewId target view id
     * @param tag             target fragment 's tag
     * @param fragmentType    target fragment
     * @param args            this argument will be setted when the fragment is just created.       *
     */
    protected void attachFragment(int containerViewId, String tag, Class<? extends Fragment> fragmentType, Bundle args) {
        FragmentManager fragmentManager = getFragmentManager();
        Fragment attachedFragment = fragmentManager.findFragmentById(containerViewId);
        // Nothing happens when the container already shows a fragment with this tag, so repeated
        // calls keep the current instance and do no work.
        if (attachedFragment == null || !attachedFragment.getTag().equals(tag)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (attachedFragment != null) {
                // The old fragment is detached, not removed. Its view is torn down, but the
                // instance stays in the manager under its tag, so a later call with that tag
                // reattaches it with its state.
                transaction.detach(attachedFragment);
            }
            // A fragment found by tag is reused as it is. args is applied only to a newly created
            // fragment.
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                try {
                    // newInstance needs a public no-argument constructor. If creation fails, the
                    // error is logged and the transaction still commits, so the old fragment is
                    // detached with nothing added in its place.
                    fragment = fragmentType.newInstance();
                    if (args != null) {
                        fragment.setArguments(args);
                    }
                    transaction.add(containerViewId, fragment, tag);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            } else {
                transaction.attach(fragment);
            }
            transaction.commit();
        }
    }

    private ScrollView mScrollViewForAdapterView;

    private int mSavedScrollY;

    /**
     * The vertical offset of this view is saved in onPause and restored in onResume. Passing null
     * turns this off.
     */
    protected void setScrollViewForAdapterView(ScrollView scrollViewForAdapterView) {
        mScrollViewForAdapterView = scrollViewForAdapterView;
    }

    /**
     * <p/>
     * show progress dialog
     * </p>
     */
    public void showProgressDialog() {
        // The dialog is created once and reused. It cannot be cancelled by the user, so only
        // dismissProgressDialog closes it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage(getText(R.string.hint_loading));
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * <p/>
     * dismiss progress dialog
     * </p>
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();

            }
            // The next show builds a new dialog.
            mProgressDialog = null;
        }
    }

    /**
     * Show toast
     *
     * @param textResId toast string id
     */
    public void showToast(int textResId) {
        Utils.showToast(textResId);
    }

    /**
     * Show toast
     *
     * @param text toast string
     */
    public void showToast(CharSequence text) {
        Utils.showToast(text);
    }

    /**
     * 隐藏虚拟键盘
     */
    public void hideSoftInput() {
        if (getCurrentFocus() != null
                && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 点击隐藏虚拟键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This runs only for touches no view consumed, such as taps on empty space.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideSoftInput();
        }
        return super.onTouchEvent(event);
    }

    private long mExitTime;

    @Override
    public void onBackPressed() {
        // Only the last activity on the stack gets the double-press exit. Back on any other
        // activity keeps the default behaviour.
        if (ActivityStack.getInstance().getSize() <= 1) {
            // a second back press within two seconds exits the app
            if (System.currentTimeMillis() - mExitTime > 2000L) {
                // mExitTime starts at 0, so the first press always shows the hint rather than
                // exiting.
                mExitTime = System.currentTimeMillis();
                showToast(R.string.click_back_again_to_exit);
            } else {
                BaseApplication.mApplication.finish();
            }
        } else {
            super.onBackPressed();
        }
    }
}
