/*
 * Connects a LoginActivity to its layout. It stores the account and password inputs, the warning
 * text and the login button in the activity. Clicks on the login and open buttons go to one
 * onClick, and text changes in both inputs go to one onTextChanged. Both watchers pass only the
 * text and positions, so onTextChanged cannot tell from its arguments which input changed. unbind
 * reverses all of this once; a second call throws.
 */
package com.mycompany.classroom.phoneapp.ui.user;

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

import com.mycompany.classroom.phoneapp.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the activity's field is nulled.
   */
  private View loginButtonView;

  private View openButtonView;

  private View accountView;

  /**
   * Each input has its own watcher instance, because removal needs the instance that was added to
   * that view.
   */
  private TextWatcher accountViewTextWatcher;

  private View passwordView;

  private TextWatcher passwordViewTextWatcher;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing account id fails with a
    // message covering both bindings.
    view = Utils.findRequiredView(source, R.id.account, "field 'mAccoutInput' and method 'onTextChanged'");
    target.mAccoutInput = Utils.castView(view, R.id.account, "field 'mAccoutInput'", EditText.class);
    accountView = view;
    view = Utils.findRequiredView(source, R.id.password, "field 'mPasswordInput' and method 'onTextChanged'");
    target.mPasswordInput = Utils.castView(view, R.id.password, "field 'mPasswordInput'", EditText.class);
    passwordView = view;
    // The warning text has no listener, so it needs no private reference and is found and cast in
    // one step.
    target.mWarnText = Utils.findRequiredViewAsType(source, R.id.warn_text, "field 'mWarnText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'onClick'");
    target.mLoginButton = Utils.castView(view, R.id.login_button, "field 'mLoginButton'", Button.class);
    loginButtonView = view;
    // The open button only gets a click handler and is not stored in the activity, so this field
    // is the reference unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.open_button, "method 'onClick'");
    openButtonView = view;
    // The login and open buttons both call the same onClick, which must tell them apart by the
    // view passed in.
    loginButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    openButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only onTextChanged is forwarded to the activity; beforeTextChanged and afterTextChanged do
    // nothing.
    accountViewTextWatcher = new TextWatcher() {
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
    ((TextView) accountView).addTextChangedListener(accountViewTextWatcher);
    passwordViewTextWatcher = new TextWatcher() {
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
    ((TextView) passwordView).addTextChangedListener(passwordViewTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled last in unbind, so finding it null means a repeated call, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAccoutInput = null;
    target.mPasswordInput = null;
    // The warning text is cleared along with the other fields but has no listener to remove.
    target.mWarnText = null;
    target.mLoginButton = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    openButtonView.setOnClickListener(null);
    openButtonView = null;
    ((TextView) accountView).removeTextChangedListener(accountViewTextWatcher);
    accountViewTextWatcher = null;
    accountView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordViewTextWatcher);
    passwordViewTextWatcher = null;
    passwordView = null;

    this.target = null;
  }
}
