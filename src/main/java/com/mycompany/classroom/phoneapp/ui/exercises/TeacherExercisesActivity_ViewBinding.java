/*
 * Stores a TeacherExercisesActivity's title bar and exercise list in the activity's fields and
 * nulls them on unbind. Its only state is the target, so unbind must come after construction and
 * may run only once.
 */
package com.mycompany.classroom.phoneapp.ui.exercises;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mycompany.classroom.library.view.TitleBar;
import com.mycompany.classroom.phoneapp.R;

public class TeacherExercisesActivity_ViewBinding<T extends TeacherExercisesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherExercisesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mExercisesListView = Utils.findRequiredViewAsType(source, R.id.exercises_list, "field 'mExercisesListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Finding no target means bindings were already cleared, so this second unbind throws rather
    // than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mExercisesListView = null;

    this.target = null;
  }
}
