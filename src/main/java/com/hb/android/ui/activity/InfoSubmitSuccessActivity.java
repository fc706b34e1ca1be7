/*
 * Shows the submission success screen; its back button returns to HomeActivity with
 * CredentialsFragment requested, and no data is loaded.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import app.home.fragment.CredentialsFragment;

/**
 * 资料提交成功
 */
public final class InfoSubmitSuccessActivity extends BaseActivity {

    private TextView backButton;

    @Override
    public int getLayoutId() {
        return R.layout.info_submit_success_activity;
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.tv_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens HomeActivity through its helper rather than simply finishing this screen.
                HomeActivity.startWithFragment(getActivity(), CredentialsFragment.class);
            }
        });
    }

    @Override
    public void initData() {

    }
}
