/*
 * Displays only the certification_search_activity layout; initView and initData are empty, so the
 * screen has no behaviour of its own.
 */
package com.hb.android.ui.activity;

import com.hb.android.R;

import com.hb.android.app.BaseActivity;

public final class CertificationSearchActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.certification_search_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
