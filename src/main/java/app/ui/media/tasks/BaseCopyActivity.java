/*
 * Activity that only supplies copy_activity as its layout; both setup hooks are empty.
 */
package app.ui.media.tasks;

import com.hb.android.R;

public final class BaseCopyActivity extends com.hb.android.app.BaseActivity{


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
