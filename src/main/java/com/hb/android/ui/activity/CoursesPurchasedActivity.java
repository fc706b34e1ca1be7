/*
 * Lists the user's purchases in two tabs, 专题 and 课程, each a PurchasedCoursesFragment created with
 * 1 and 2 respectively. initView adds both fragments to the adapter in tab order, sets it on the
 * ViewPager and links the TabLayout, which takes its titles from the adapter; initData loads
 * nothing.
 */
package com.hb.android.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;

import com.hb.base.FragmentPagerAdapter;
import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import app.home.fragment.PurchasedCoursesFragment;

/**
 * 作用类的介绍：我的购课
 */
public final class CoursesPurchasedActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.courses_purchased_activity;
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tl_tab);
        viewPager = findViewById(R.id.vp_pager);

        pagerAdapter = new FragmentPagerAdapter<>(this);
        // All three listener callbacks are empty, so tab switching relies only on the link set up
        // by setupWithViewPager.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        pagerAdapter.addFragment(PurchasedCoursesFragment.newInstance(1), "专题");
        pagerAdapter.addFragment(PurchasedCoursesFragment.newInstance(2), "课程");

        viewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {

    }
}
