/*
 * Supplies the copy_activity layout to BaseActivity and leaves both setup hooks empty, so nothing
 * is bound or loaded.
 */
package app.ui.callbacks;

import com.hb.android.R;

import com.hb.android.app.BaseActivity;

public final class CopyActivityLayout extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.copy_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
