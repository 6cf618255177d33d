/*
 * Base fragment that keeps its root view in a soft reference, so a later onCreateView can return
 * the same view instead of building a new one, for as long as memory allows. Subclasses build
 * their UI in onInitView because onCreateView is final. A ScrollView registered with
 * setScrollViewForAdapterView keeps its vertical offset across pause and resume. attachFragment
 * swaps child fragments in a container by detaching and reattaching them, and the class also
 * offers a lazily built progress dialog, toast helpers and keyboard hiding.
 */
package com.mycompany.classroom.library.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import com.mycompany.classroom.library.R;
import com.mycompany.classroom.library.utils.Utils;

import java.lang.ref.SoftReference;

public class BaseFragment extends Fragment {

    private static final String TAG = BaseFragment.class.getName();

    /**
     * The garbage collector may clear this reference under memory pressure, and then onInitView
     * builds a new view.
     */
    private SoftReference<View> mPreserveView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the preserved view if it is still reachable; otherwise onInitView builds one.
        View view = mPreserveView == null ? null : mPreserveView.get();
        if (view == null) {
            view = onInitView(inflater, container, savedInstanceState);
        }
        return view;
    }

    /**
     * Subclasses override this to inflate their layout; the default null gives the fragment no UI.
     */
    public View onInitView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolls back to the offset saved in onPause; if nothing was saved yet, this is 0.
        if (mScrollViewForAdapterView != null) {
            mScrollViewForAdapterView.smoothScrollTo(0, mSavedScrollY);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a scroll view registered before the pause has its offset saved.
        if (mScrollViewForAdapterView != null) {
            mSavedScrollY = mScrollViewForAdapterView.getScrollY();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Captures the current root view so the next onCreateView can hand it back.
        mPreserveView = new SoftReference<>(getView());
    }

    /**
     * attach fragment, just like replace except not to remove old fragment
     *
     * @param containerViewId target view id
     * @param tag             target fragment 's tag
     * @param fragmentType    target fragment
     */
    protected void attachFragment(int containerViewId, String tag, Class<? extends Fragment> fragmentType) {
        attachFragment(containerViewId, tag, fragmentType, null);
    }

    /**
     * attach fragment, just like replace except not to remove old fragment
     *
     * @param containerViewId target view id
     * @param tag             target fragment 's tag
     * @param fragmentType    target fragment
     * @param args            this argument will be set when the fragment is just created.
     */
    protected void attachFragment(int containerViewId, String tag, Class<? extends Fragment> fragmentType, Bundle args) {
        FragmentManager fragmentManager;
        // Below API 17 there is no child fragment manager, so the host activity's manager is used;
        // from API 17 on, child fragments are kept in this fragment's own manager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            fragmentManager = this.getFragmentManager();
        } else {
            fragmentManager = this.getChildFragmentManager();
        }
        Fragment attachedFragment = fragmentManager.findFragmentById(containerViewId);
        // If the container already shows the fragment with this tag, nothing happens, so repeated
        // calls with the same tag do nothing.
        if (attachedFragment == null || !attachedFragment.getTag().equals(tag)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (attachedFragment != null) {
                // Detaching removes the old fragment's view but keeps it in the manager under its
                // tag, so a later call with that tag reattaches it instead of creating a new one.
                transaction.detach(attachedFragment);
            }
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                try {
                    // Needs a public no-argument constructor; if it throws, the error is logged
                    // and the commit below runs with only the detach.
                    fragment = fragmentType.newInstance();
                    if (args != null) {
                        // Arguments reach only a newly created fragment; a reattached one keeps
                        // its earlier arguments.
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

    protected void setScrollViewForAdapterView(ScrollView scrollViewForAdapterView) {
        mScrollViewForAdapterView = scrollViewForAdapterView;
    }

    /**
     * A plain field separate from setArguments; nothing in this class saves it into instance
     * state.
     */
    private Bundle mBundle;

    public void setBundle(Bundle bundle) {
        mBundle = bundle;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    /**
     * process dialog
     */
    private ProgressDialog mProgressDialog;


    /**
     * <p/>
     * show progress dialog
     * </p>
     */
    public void showProgressDialog() {
        // The dialog needs the activity as its context; while detached, the call does nothing.
        if (getActivity() != null) {
            // The dialog is built once and reused until dismissProgressDialog clears it; because
            // it is not cancelable, the back key cannot close it.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getActivity());
                mProgressDialog.setCancelable(false);
                mProgressDialog.setMessage(getText(R.string.hint_loading));
            }
            // Repeated show calls leave a single visible dialog.
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    /**
     * <p/>
     * dismiss progress dialog
     * </p>
     */
    public void dismissProgressDialog() {
        if (getActivity() != null && mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // The next show creates a fresh dialog.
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
        // Focus belongs to the hosting activity's window, not to the fragment.
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null
                && currentFocus.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(
                    currentFocus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
