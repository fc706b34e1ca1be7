/*
 * Shows the about screen from its layout; no views are bound and no data is loaded.
 */
package com.hb.android.ui.activity;

import com.hb.android.R;

import com.hb.android.app.BaseActivity;

public final class AboutActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

}
