package com.hb.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager used inside scrolling pages (share picture pagers, tab pages). Swipes that a
 * horizontally scrollable child can take are left to the child, as ViewPager does.
 */
public class NestedViewPager extends ViewPager {

    public NestedViewPager(Context context) {
        super(context);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 切换到指定的页面（搜索页按结果类型切换标签）
     */
    public void selectType(int item) {
        setCurrentItem(item);
    }
}
