/*
 * Puts a PreparationFragment's pull-to-refresh preparation list into its field and sends clicks on
 * the filter button to the fragment's onClick. The button is held only here, not in the fragment,
 * so unbind uses this reference to remove its listener. unbind must follow construction and runs
 * only once.
 */
package com.mycompany.classroom.phoneapp.ui.preparation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mycompany.classroom.library.view.pulltorefresh.PullToRefreshListView;
import com.mycompany.classroom.phoneapp.R;

public class PreparationFragment_ViewBinding<T extends PreparationFragment> implements Unbinder {
  protected T target;

  private View filterButtonView;

  @UiThread
  public PreparationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPreparationListView = Utils.findRequiredViewAsType(source, R.id.preparation_list, "field 'mPreparationListView'", PullToRefreshListView.class);
    // No cast is needed, because only the button's click listener is bound, not a field.
    view = Utils.findRequiredView(source, R.id.filter_button, "method 'onClick'");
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

    target.mPreparationListView = null;

    filterButtonView.setOnClickListener(null);
    filterButtonView = null;

    this.target = null;
  }
}
