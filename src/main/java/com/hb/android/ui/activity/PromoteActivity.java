/*
 * Tabbed screen with three PromoteListFragment pages created with arguments "1", "2" and "3", each
 * titled from a string resource and shown in a NestedViewPager linked to a TabLayout. The first
 * tab shown comes from the "position" int extra; all setup happens in initView, and initData does
 * nothing.
 */
package com.hb.android.ui.activity;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.widget.layout.NestedViewPager;
import com.hjq.bar.TitleBar;

import app.home.fragment.PromoteListFragment;
import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import com.hb.base.FragmentPagerAdapter;

public final class PromoteActivity extends BaseActivity {

    private TitleBar titleBar;
    private TabLayout tabLayout;
    private NestedViewPager viewPager;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.promote_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        tabLayout = findViewById(R.id.tl_tab);
        viewPager = findViewById(R.id.vp_pager);

        // Tabs appear in the order the fragments are added, so tab index 0 holds argument "1".
        pagerAdapter = new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(PromoteListFragment.newInstance("1"), getString(R.string.wff));
        pagerAdapter.addFragment(PromoteListFragment.newInstance("2"), getString(R.string.jqff));
        pagerAdapter.addFragment(PromoteListFragment.newInstance("3"), getString(R.string.lsff));
        viewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the tabs take their titles from the pager adapter.
        tabLayout.setupWithViewPager(viewPager);

        // Indexes the three tabs from 0; a value of 0 keeps the first tab.
        int position = getIntExtra("position");
        viewPager.setCurrentItem(position);
    }

    @Override
    public void initData() {

    }
}
