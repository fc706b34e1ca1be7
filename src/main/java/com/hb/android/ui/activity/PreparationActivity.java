/*
 * Hosts three tabbed pages of lesson-preparation resources. Each page is built from the same
 * typeId and classifyId extras read from the launching intent. initView creates the fragments in a
 * fixed order, sets them on the pager and then links the TabLayout to it, so the tab titles come
 * from the titles given to the adapter.
 */
package com.hb.android.ui.activity;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.widget.layout.NestedViewPager;

import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import app.home.fragment.OfflineActivityFragment;
import app.home.fragment.CourseMaterialsFragment;
import app.home.fragment.OnlineCourseFragment;
import com.hb.base.FragmentPagerAdapter;

/**
 * 备课资源
 *
 */
public final class PreparationActivity extends BaseActivity {

    // 标签栏对象
    private TabLayout tabLayout;
    // ViewPager对象
    private NestedViewPager viewPager;
    // 适配器对象
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.preparation_activity;
    }

    @Override
    public void initData() {}

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tl_tab);
        viewPager = findViewById(R.id.vp_pager);

        // 获取传递过来的类型id
        String typeId = getStringExtra("typeId");
        // 获取传递过来的分类id
        String classifyId = getStringExtra("classifyId");

        pagerAdapter = new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(CourseMaterialsFragment.newInstance(typeId, classifyId), "课程教材");
        pagerAdapter.addFragment(OnlineCourseFragment.newInstance(typeId, classifyId), "线上课程");
        pagerAdapter.addFragment(OfflineActivityFragment.newInstance(typeId, classifyId), "线下活动");
        viewPager.setAdapter(pagerAdapter);

        // 装载 Tab 栏
        tabLayout.setupWithViewPager(viewPager);

    }
}
