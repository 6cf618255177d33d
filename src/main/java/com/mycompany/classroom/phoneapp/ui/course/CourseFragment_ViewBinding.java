/*
 * Binds a CourseFragment's title bar, course list and filter button to views found by id in the
 * source view, and sends filter button clicks to the fragment's onClick through a
 * DebouncingOnClickListener. unbind clears those fields and the click listener; it works once per
 * binding, and a second call throws IllegalStateException.
 */
package com.mycompany.classroom.phoneapp.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mycompany.classroom.library.view.TitleBar;
import com.mycompany.classroom.library.view.pulltorefresh.PullToRefreshListView;
import com.mycompany.classroom.phoneapp.R;

public class CourseFragment_ViewBinding<T extends CourseFragment> implements Unbinder {
  protected T target;

  private View filterButtonView;

  @UiThread
  public CourseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted string names the field
    // in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mCourseListView = Utils.findRequiredViewAsType(source, R.id.course_list, "field 'mCourseListView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.filter_button, "field 'mFilterButton' and method 'onClick'");
    target.mFilterButton = Utils.castView(view, R.id.filter_button, "field 'mFilterButton'", Button.class);
    // Kept so unbind can take the click listener off again.
    filterButtonView = view;
    filterButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mCourseListView = null;
    target.mFilterButton = null;

    // Removing the listener stops a late click from reaching a fragment whose fields are now null.
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;

    this.target = null;
  }
}
