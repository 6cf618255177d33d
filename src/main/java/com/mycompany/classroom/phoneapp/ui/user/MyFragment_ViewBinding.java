/*
 * Wires MyFragment's avatar and name fields and its logout click to views found under a root view,
 * and undoes this in unbind. Required lookups throw if an id is missing or has the wrong type.
 * Clicks pass through a debouncing listener, which drops rapid repeat clicks before calling the
 * fragment's onClick.
 */
package com.mycompany.classroom.phoneapp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mycompany.classroom.phoneapp.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  private View logoutView;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", ImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameView'", TextView.class);
    logoutView = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView.setOnClickListener(new DebouncingOnClickListener() {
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
    // Only one unbind is allowed: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatarView = null;
    target.mNameView = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the view
    // no longer holds it.
    logoutView.setOnClickListener(null);
    logoutView = null;

    this.target = null;
  }
}
