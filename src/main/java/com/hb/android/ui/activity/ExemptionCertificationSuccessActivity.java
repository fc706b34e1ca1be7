/*
 * Confirmation screen shown after exemption certification. On load it sends a statistics event
 * through HttpStatisticsRequestUtils with fixed codes, and tapping its back text returns to
 * HomeActivity showing CredentialsFragment.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.hb.android.R;

import com.hb.android.app.BaseActivity;
import app.home.fragment.CredentialsFragment;
import app.util.HttpStatisticsRequestUtils;

public final class ExemptionCertificationSuccessActivity extends BaseActivity {

    private TextView backText;

    @Override
    public int getLayoutId() {
        return R.layout.exemption_certification_success_activity;
    }

    @Override
    public void initData() {
        HttpStatisticsRequestUtils.start(this, "03","01","06","");
    }

    @Override
    public void initView() {
        backText = findViewById(R.id.tv_back);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.startWithFragment(getActivity(), CredentialsFragment.class);
            }
        });
    }
}
