/*
 * Shows two tabs backed by the same list fragment, built with the arguments "1" and "2" and titled
 * from string resources. The tab strip is linked to the pager so tapping and swiping stay in step.
 */
package com.hb.android.ui.activity;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.widget.layout.NestedViewPager;

import app.home.fragment.OfflineListFragment;
import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import com.hb.base.FragmentPagerAdapter;

public final class OfflineActivity extends BaseActivity {

    private TabLayout tabLayout;
    private NestedViewPager viewPager;

    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.offline_activity;
    }

    @Override
    public void initView() {
        tabLayout=findViewById(R.id.tl_tab);
        viewPager=findViewById(R.id.vp_pager);

        pagerAdapter = new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(OfflineListFragment.newInstance("1"), getString(R.string.hdyg));
        pagerAdapter.addFragment(OfflineListFragment.newInstance("2"), getString(R.string.hdhg));
        viewPager.setAdapter(pagerAdapter);
        // Must come after setAdapter, because the tab strip builds its tabs from the titles of the
        // pager's adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {

    }
}
