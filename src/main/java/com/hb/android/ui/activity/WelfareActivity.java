/*
 * Shows two WelfareFragment pages in a swipeable pager with tabs. The pages are built from
 * arguments "2" and "1" in that order, titled R.string.wsy and R.string.ysy. setupWithViewPager
 * takes the tab titles from the adapter, so it runs after the adapter is set.
 */
package com.hb.android.ui.activity;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.widget.layout.NestedViewPager;

import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import app.home.fragment.WelfareFragment;
import com.hb.base.FragmentPagerAdapter;

public final class WelfareActivity extends BaseActivity {

    private TabLayout tabLayout;
    private NestedViewPager viewPager;

    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.welfare_activity;
    }

    @Override
    public void initView() {
        tabLayout=findViewById(R.id.tl_tab);
        viewPager=findViewById(R.id.vp_pager);

        pagerAdapter=new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(WelfareFragment.newInstance("2"),getString(R.string.wsy));
        pagerAdapter.addFragment(WelfareFragment.newInstance("1"),getString(R.string.ysy));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Empty, because all setup happens in initView.
     */
    @Override
    public void initData() {

    }
}
