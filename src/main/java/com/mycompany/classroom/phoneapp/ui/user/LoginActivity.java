/*
 * A login screen that keeps its login button enabled only while the trimmed account and password
 * fields are both non-empty, and on click sends them through the user API asynchronously. A
 * successful response stores the returned user in the shared global user holder, opens the main
 * page and finishes this screen. A failure leaves the screen open and shows the error message in
 * the warning text. A second button skips login and goes straight to the main page.
 */
package com.mycompany.classroom.phoneapp.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.exception.HttpException;
import com.mycompany.classroom.library.http.RetrofitFactory;
import com.mycompany.classroom.library.http.adapter.call.MyCall;
import com.mycompany.classroom.library.http.adapter.call.MyCallback;
import com.mycompany.classroom.library.ui.BaseActivity;
import com.mycompany.classroom.phoneapp.R;
import com.mycompany.classroom.phoneapp.common.Activitys;
import com.mycompany.classroom.phoneapp.http.api.UserApi;
import com.mycompany.classroom.phoneapp.http.bean.user.LoginRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.user.LoginResponseEnvelope;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.account)
    EditText mAccoutInput;
    @BindView(R.id.password)
    EditText mPasswordInput;
    @BindView(R.id.warn_text)
    TextView mWarnText;
    @BindView(R.id.login_button)
    Button mLoginButton;

    private UserApi mUserApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initData, because initData calls onTextChanged, which reads the
        // bound input fields and button.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mUserApi = RetrofitFactory.create(UserApi.class);
        // Runs the enable check once at start, since no text event has fired yet; the arguments
        // are ignored by the handler. With both fields empty the button starts disabled.
        onTextChanged("", 0, 0, 0);
    }

    /**
     * Fires on edits in either field and ignores its parameters, rechecking both fields from
     * scratch each time. Example: account "  " and password "x" gives an empty account after trim,
     * so the button is disabled.
     */
    @OnTextChanged({R.id.account, R.id.password})
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String account = mAccoutInput.getText().toString().trim();
        String password = mPasswordInput.getText().toString().trim();
        mLoginButton.setEnabled(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password));
    }

    @OnClick({R.id.login_button, R.id.open_button})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.open_button:
                Activitys.gotoMainPage(this);
                // Finishing keeps this screen from staying on the back stack behind the main page.
                finish();
                break;
            case R.id.login_button:
                LoginRequestEnvelope request = new LoginRequestEnvelope();
                // These are the same trimmed values as the enable check uses, so spaces around a
                // password are stripped before it is sent.
                request.setUserCode(mAccoutInput.getText().toString().trim());
                request.setUserPassword(mPasswordInput.getText().toString().trim());

                mUserApi.login(request)
                .enqueue(new MyCallback<LoginResponseEnvelope>() {
                    @Override
                    public void onPrepare(MyCall<LoginResponseEnvelope> call) {
                        // Runs before the request goes out: the keyboard is hidden and a progress
                        // dialog is shown. Each outcome callback below dismisses that dialog.
                        hideSoftInput();
                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MyCall<LoginResponseEnvelope> call, LoginResponseEnvelope result) {
                        dismissProgressDialog();
                        // The user must be stored before navigating, because MyFragment reads this
                        // holder when it builds its view.
                        GlobalVariable.USER.set(result.getUser());
                        Activitys.gotoMainPage(LoginActivity.this);
                        finish();
                    }

                    @Override
                    public void onFailure(MyCall<LoginResponseEnvelope> call, HttpException e) {
                        dismissProgressDialog();
                        // The inputs are kept, so the user can correct them and press login again.
                        mWarnText.setText(e.getMessage());
                    }
                });
                break;
        }
    }

}
