/*
 * Gives BaseActivity the ts_activity layout and leaves both setup hooks empty.
 */
package app.ui.callbacks;

import com.hb.android.R;

import com.hb.android.app.BaseActivity;

public final class TsActivity extends BaseActivity {

    @Override public int getLayoutId(){
        return R.layout.ts_activity;
    }

    @Override public void initView(){

    }

    @Override public void initData(){

    }

}
