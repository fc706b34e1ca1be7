/*
 * An ExpandableListView that measures its height to fit every row, so a scrolling parent can hold
 * it without the list scrolling on its own.
 */
package com.hb.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 展开全部内容的 ExpandableListView，用在 ScrollView 等滚动布局中（自身不滚动）
 */
public class CustomerExpandableListView extends ExpandableListView {

    public CustomerExpandableListView(Context context) {
        super(context);
    }

    public CustomerExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, whose top two bits
     * hold the mode; AT_MOST with it lets the height grow to the sum of all rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height makes the list measure every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
