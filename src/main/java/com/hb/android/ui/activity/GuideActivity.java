/*
 * Shows a four-page swipeable guide of background images with a dot indicator, and on the last
 * page swaps the indicator for a completion button. initData fills the adapter and binds the pager
 * and indicator, and a page callback registered there toggles the indicator and button as paging
 * settles on or leaves the last page. onDestroy unregisters that callback. Pressing the button
 * reads two MMKV flags to pick the next screen (phone binding, password binding or home) and
 * finishes this activity.
 */
package com.hb.android.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.hb.android.aop.SingleClick;
import com.hb.android.app.BaseActivity;
import app.ui.adapter.GuideAdapter;

import me.relex.circleindicator.CircleIndicator3;

/**
 *    desc   : 引导界面
 */
public final class GuideActivity extends BaseActivity {

    private ViewPager2 viewPager;
    private CircleIndicator3 indicator;
    private View completeButton;

    private MMKV mmkv;

    private GuideAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.guide_activity;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_guide_pager);
        indicator = findViewById(R.id.cv_guide_indicator);
        completeButton = findViewById(R.id.btn_guide_complete);
        setOnClickListener(completeButton);
    }

    @Override
    public void initData() {
        // onClick reads this store, so initData must have run before the button can be handled.
        mmkv = MMKV.defaultMMKV();

        adapter = new GuideAdapter(this);
        adapter.addItem(R.drawable.guide_01_bg);
        adapter.addItem(R.drawable.guide_02_bg);
        adapter.addItem(R.drawable.guide_03_bg);
        adapter.addItem(R.drawable.guide_04_bg);

        viewPager.setAdapter(adapter);
        // The callback reads the adapter's item count, so the adapter must be set before paging
        // starts.
        viewPager.registerOnPageChangeCallback(pageChangeListener);

        // 绑定指示器和 ViewPager2
        indicator.setViewPager(viewPager);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view == completeButton) {
            // mobileFlag is checked first, so when both flags are "1" phone binding wins; a
            // missing or other value falls through to the next check.
            if("1".equals(mmkv.decodeString("mobileFlag"))){
                startActivity(BindPhoneActivity.class);
                finish();
            }else if("1".equals(mmkv.decodeString("passFlag"))){
                startActivity(BindPassActivity.class);
                finish();
            }else{
                HomeActivity.startHome(getContext());
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册 ViewPage2 页面改变监听
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    }

    /**
     * Created as a field initializer, so it already exists when initData registers it and
     * onDestroy unregisters it.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Visibility is decided only once scrolling comes to rest, not during a drag.
            if (state != ViewPager2.SCROLL_STATE_IDLE) {
                return;
            }

            // 当前是否为最后一个引导
            boolean isFistGuide = viewPager.getCurrentItem() == adapter.getItemCount() - 1;
            // The variable is true on the last page, despite its name: with four pages that is
            // index 3.
            indicator.setVisibility(isFistGuide ? View.INVISIBLE : View.VISIBLE);
            completeButton.setVisibility(isFistGuide ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // A positive pixel offset while the last page is current means the previous page is
            // being dragged into view, so the indicator returns and the button hides until the
            // next idle state re-evaluates.
            if (viewPager.getCurrentItem() != adapter.getItemCount() - 1 || positionOffsetPixels <= 0) {
                return;
            }

            indicator.setVisibility(View.VISIBLE);
            completeButton.setVisibility(View.INVISIBLE);
        }
    };
}
