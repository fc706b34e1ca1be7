/*
 * Fragment hosted by a CopyActivityLayout that only inflates copy_fragment; initData and initView
 * do nothing, so everything shown comes from the layout.
 */
package app.home.fragment;

import com.hb.android.R;

import com.hb.android.app.BaseFragment;
import app.ui.callbacks.CopyActivityLayout;

public final class CopyFragment extends BaseFragment<CopyActivityLayout> {

    public static CopyFragment newInstance() {
        return new CopyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.copy_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
