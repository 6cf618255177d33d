/*
 * Connects a FilterActivity to its layout. It stores the title bar, the two time fields, the
 * show-count input and the search button in the activity's fields. Clicks on both time fields and
 * on the search button go to the one onClick, and every text change in the show-count input goes
 * to onTextChanged. unbind undoes each step and may run once after the constructor; a second call
 * throws.
 */
package com.mycompany.classroom.phoneapp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mycompany.classroom.library.view.TitleBar;
import com.mycompany.classroom.phoneapp.R;

public class FilterActivity_ViewBinding<T extends FilterActivity> implements Unbinder {
  protected T target;

  /**
   * These view fields are kept apart from the target's typed fields, so unbind can still reach the
   * views to detach listeners after those fields are nulled.
   */
  private View startTimeView;

  private View endTimeView;

  private View searchButtonView;

  private View showCountView;

  /**
   * Held so unbind can remove the same watcher instance that was added; a different instance would
   * not be removed.
   */
  private TextWatcher showCountViewTextWatcher;

  @UiThread
  public FilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The view is found first as a plain View so one reference serves both the cast field and the
    // listener. findRequiredView fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'onClick'");
    target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
    startTimeView = view;
    view = Utils.findRequiredView(source, R.id.end_time, "field 'mEndTime' and method 'onClick'");
    target.mEndTime = Utils.castView(view, R.id.end_time, "field 'mEndTime'", TextView.class);
    endTimeView = view;
    view = Utils.findRequiredView(source, R.id.show_count, "field 'mShowCountInput' and method 'onTextChanged'");
    target.mShowCountInput = Utils.castView(view, R.id.show_count, "field 'mShowCountInput'", EditText.class);
    showCountView = view;
    view = Utils.findRequiredView(source, R.id.search_button, "field 'mSearchButton' and method 'onClick'");
    target.mSearchButton = Utils.castView(view, R.id.search_button, "field 'mSearchButton'", Button.class);
    searchButtonView = view;
    // All three click targets call the same onClick, which must tell them apart by the view it
    // receives. The debouncing listener filters rapid repeated clicks.
    startTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    endTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    searchButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only onTextChanged is forwarded; the before and after callbacks are left empty.
    showCountViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) showCountView).addTextChangedListener(showCountViewTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target last, so a null here means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mShowCountInput = null;
    target.mSearchButton = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    ((TextView) showCountView).removeTextChangedListener(showCountViewTextWatcher);
    showCountViewTextWatcher = null;
    showCountView = null;

    this.target = null;
  }
}
