package com.app.main.util;

/**
 * ViewPagerLayoutManager 的翻页回调
 */
public interface OnViewPagerListener {

    /**
     * 第一页布局完成
     */
    void onInit();

    /**
     * 页面滑出屏幕，isNext 为 true 时是往下一页翻
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 翻页停下后选中的页面，isBottom 为 true 时是最后一页
     */
    void onPageSelected(int position, boolean isBottom);
}
