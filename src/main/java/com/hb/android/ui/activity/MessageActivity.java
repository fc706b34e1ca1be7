/*
 * Builds the message centre as six fixed tabs over one ViewPager, each a MessageFragment with its
 * own type filter; this screen loads no data itself, every list is fetched by its fragment.
 */
package com.hb.android.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import com.hb.base.FragmentPagerAdapter;

import app.home.fragment.MessageFragment;

/**
 *    desc   : 消息中心：全部消息和按类型分的消息
 */
public final class MessageActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.message_activity;
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tl_tab);
        viewPager = findViewById(R.id.vp_pager);
        setTitle("消息中心");
        pagerAdapter = new FragmentPagerAdapter<>(this);

        // The type is the list filter of my/push/findPushList; null leaves it out, so every type
        // is listed. 1-5 match the type icons of MessageAdapter.
        pagerAdapter.addFragment(MessageFragment.newInstance(null), "全部");
        // Tab order follows type order, so tabs 1 to 5 show types "1" to "5" and tab 0 shows all.
        pagerAdapter.addFragment(MessageFragment.newInstance("1"), "系统消息");
        pagerAdapter.addFragment(MessageFragment.newInstance("2"), "积分消息");
        pagerAdapter.addFragment(MessageFragment.newInstance("3"), "学社消息");
        pagerAdapter.addFragment(MessageFragment.newInstance("4"), "认证消息");
        pagerAdapter.addFragment(MessageFragment.newInstance("5"), "服务消息");

        // All six fragments are added before the adapter is set, so the TabLayout is built with
        // every title.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {

    }
}
