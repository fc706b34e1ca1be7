/*
 * Shows the member benefits layout; it loads no data and sets up no views.
 */
package com.hb.android.ui.activity;

import com.hb.android.R;

import com.hb.android.app.BaseActivity;

public final class MemberBenefitsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.member_benefits_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
