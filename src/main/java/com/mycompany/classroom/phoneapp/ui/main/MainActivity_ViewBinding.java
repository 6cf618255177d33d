/*
 * Binds a MainActivity's course, preparation, meeting and my tab containers as ViewGroups, and
 * sends a click on any of them to the activity's one onClick. The private view fields hold a
 * second reference to each tab, so unbind can detach the listeners after the activity's fields are
 * cleared. unbind runs once after construction; a further call throws.
 */
package com.mycompany.classroom.phoneapp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mycompany.classroom.phoneapp.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this tab's click listener.
   */
  private View tabCourseView;

  private View tabPreparationView;

  private View tabMeetingView;

  private View tabMyView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View and then cast, so the same object backs both the activity field and
    // the listener. The cast fails if this id is not a ViewGroup in the layout.
    view = Utils.findRequiredView(source, R.id.tab_course, "field 'mTabCourseLayout' and method 'onClick'");
    target.mTabCourseLayout = Utils.castView(view, R.id.tab_course, "field 'mTabCourseLayout'", ViewGroup.class);
    tabCourseView = view;
    view = Utils.findRequiredView(source, R.id.tab_preparation, "field 'mTabPreparationLayout' and method 'onClick'");
    target.mTabPreparationLayout = Utils.castView(view, R.id.tab_preparation, "field 'mTabPreparationLayout'", ViewGroup.class);
    tabPreparationView = view;
    view = Utils.findRequiredView(source, R.id.tab_meeting, "field 'mTabMeetingLayout' and method 'onClick'");
    target.mTabMeetingLayout = Utils.castView(view, R.id.tab_meeting, "field 'mTabMeetingLayout'", ViewGroup.class);
    tabMeetingView = view;
    view = Utils.findRequiredView(source, R.id.tab_my, "field 'mTabMyLayout' and method 'onClick'");
    target.mTabMyLayout = Utils.castView(view, R.id.tab_my, "field 'mTabMyLayout'", ViewGroup.class);
    tabMyView = view;
    // Each tab gets its own debouncing listener, but all four call onClick, which must tell the
    // tabs apart by the view it is passed.
    tabCourseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tabPreparationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tabMeetingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tabMyView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target shows unbind already ran, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabCourseLayout = null;
    target.mTabPreparationLayout = null;
    target.mTabMeetingLayout = null;
    target.mTabMyLayout = null;

    // Each listener holds target, so it is cleared before the view reference is dropped.
    tabCourseView.setOnClickListener(null);
    tabCourseView = null;
    tabPreparationView.setOnClickListener(null);
    tabPreparationView = null;
    tabMeetingView.setOnClickListener(null);
    tabMeetingView = null;
    tabMyView.setOnClickListener(null);
    tabMyView = null;

    this.target = null;
  }
}
