/*
 * Hosts one of two tool fragments in its container, chosen by the "fragmentState" string stored in
 * the default MMKV instance: "1", or no stored value, shows ToolFragment2, and any other value
 * shows ToolFragment3.
 */
package app.home.fragment;

import com.hb.android.ui.activity.HomeActivity;
import com.hb.base.R;
import com.tencent.mmkv.MMKV;

import app.base.BaseFragment2;

public final class MainToolFragment extends BaseFragment2<HomeActivity> {


    private MMKV kv;

    public static MainToolFragment newInstance() {

        return new MainToolFragment();
    }

    @Override
    public boolean isTitleBarHidden() {
        return !super.isTitleBarHidden();
    }

    @Override
    public int getLayoutId() {
        return com.hb.android.R.layout.new_fragment_tool_main;
    }

    @Override
    public void initView() {

        kv = MMKV.defaultMMKV();

        // The value is read only when the view is built, so a changed setting takes effect the
        // next time initView runs, and replace swaps out whichever child was there before.
        String fragmentState = kv.decodeString("fragmentState", "1");
        //设置fragment
        if ("1".equals(fragmentState)) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, ToolFragment2.newInstance())
                    .commit();
        } else {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, ToolFragment3.newInstance())
                    .commit();
        }
    }

    @Override
    public void initData() {

    }
}
