/*
 * Hosts six order-list tabs in a ViewPager linked to a TabLayout, each an OrderListFragment
 * created with its own type string. An incoming "type" extra of "4" opens the screen on the last
 * tab; otherwise the first tab shows.
 */
package com.hb.android.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;

import app.home.fragment.OrderListFragment;
import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import com.hb.base.FragmentPagerAdapter;

/**
 * 我的订单
 */
public final class MyOrderActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentPagerAdapter<BaseFragment<?>> tabAdapter;

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tl_tab);
        viewPager = findViewById(R.id.vp_pager);
        (tabAdapter = new FragmentPagerAdapter<>(this))
                .addFragment(OrderListFragment.newInstance("1"), getString(R.string.sc));
        tabAdapter.addFragment(OrderListFragment.newInstance("6"), getString(R.string.home_nav_tool));
        tabAdapter.addFragment(OrderListFragment.newInstance("2"), getString(R.string.kc));
        tabAdapter.addFragment(OrderListFragment.newInstance("3"), getString(R.string.hd));
        tabAdapter.addFragment(OrderListFragment.newInstance("4"), getString(R.string.home_nav_credentials));
        tabAdapter.addFragment(OrderListFragment.newInstance("5"), getString(R.string.fw));
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Index 5 is the sixth tab, the fragment created with "5", so the extra "4" selects the
        // tab of type "5".
        if ("4".equals(getIntent().getStringExtra("type"))) {
            viewPager.setCurrentItem(5);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_activity;
    }

    @Override
    public void initData() {
    }
}
