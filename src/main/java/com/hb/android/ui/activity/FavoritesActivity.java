/*
 * Shows a pager of five favorites lists. initView builds a FragmentPagerAdapter and adds one
 * titled FavoritesListFragment per tab, created with the numbers 1 to 5 in tab order. It then
 * gives the adapter to the ViewPager and links the TabLayout to the pager. initData does nothing.
 */
package com.hb.android.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;

import com.hb.base.FragmentPagerAdapter;
import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import app.home.fragment.FavoritesListFragment;

/**
 * @ClassName: FavoritesActivity.java
 * @PackageName: com.hb.android.ui.activity
 * @Description: 收藏页
 */
public final class FavoritesActivity extends BaseActivity{

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.favorites_activity;
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tl_tab);
        viewPager = findViewById(R.id.vp_pager);
        pagerAdapter = new FragmentPagerAdapter<>(this);
        // All three callbacks are empty, so selecting, leaving or reselecting a tab adds nothing
        // to what setupWithViewPager already handles.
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

        pagerAdapter.addFragment(FavoritesListFragment.newInstance(1), "基础知识");
        pagerAdapter.addFragment(FavoritesListFragment.newInstance(2), "线上深造");
        pagerAdapter.addFragment(FavoritesListFragment.newInstance(3), "行业资讯");
        pagerAdapter.addFragment(FavoritesListFragment.newInstance(4), "精品文章");
        pagerAdapter.addFragment(FavoritesListFragment.newInstance(5), "短视频");


        // 设置适配器
        viewPager.setAdapter(pagerAdapter);

        // This runs after setAdapter, so the TabLayout builds its tabs from the adapter's pages,
        // one tab for each fragment added above.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void initData() {

    }
}
