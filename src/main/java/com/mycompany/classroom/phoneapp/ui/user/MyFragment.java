/*
 * Shows the logged-in user's name from the global user holder and offers logout. onInitView
 * inflates the layout, binds the views and only then reads the user and fills in the name, since
 * initViews needs both the bound views and mUser. Logout clears the holder and opens the login
 * screen.
 */
package com.mycompany.classroom.phoneapp.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.model.user.User;
import com.mycompany.classroom.library.ui.BaseFragment;
import com.mycompany.classroom.phoneapp.R;
import com.mycompany.classroom.phoneapp.common.Activitys;

public class MyFragment extends BaseFragment {
    @BindView(R.id.avatar)
    ImageView mAvatarView;
    @BindView(R.id.name)
    TextView mNameView;
    private User mUser;

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        initData();
        initViews();
        return view;
    }

    private void initData() {
        mUser = GlobalVariable.USER.get();
    }

    private void initViews() {
        // With no stored user the name view keeps whatever text the layout gives it.
        if(mUser != null) {
            mNameView.setText(mUser.getUserName());
        }
    }

    @OnClick(R.id.logout)
    public void onClick(View v) {
        // The user is cleared before navigating, so the login screen starts with no user stored.
        GlobalVariable.USER.remove();
        Activitys.gotoLogin(getActivity());
    }
}
