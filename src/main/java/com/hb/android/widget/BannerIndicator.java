/*
 * Draws one dot per page of a bound ViewPager and colors the current page's dot differently from
 * the rest. setViewPager makes this view the pager's page-change and adapter-change listener and
 * hooks a data-set observer onto the pager's adapter. Page selection only moves the highlight and
 * redraws. Adapter swaps and data changes measure the view again, because the page count sets its
 * width. onMeasure and onDraw both take the count from the current adapter, so the measured row
 * and the drawn row match.
 */
package com.hb.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 轮播页码指示器：每页一个圆点，当前页的圆点高亮
 */
public class BannerIndicator extends View implements ViewPager.OnPageChangeListener,
        ViewPager.OnAdapterChangeListener {

    private static final int SELECTED_COLOR = Color.parseColor("#FF6A00");
    private static final int NORMAL_COLOR = Color.parseColor("#D8D8D8");

    /**
     * One paint is shared by all dots; only its color is switched for each dot in onDraw.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;

    /**
     * A data change on the adapter can change the page count, so the width is measured again
     * before the redraw.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private int mCurrentPosition;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Radius 3dp and gap 6dp are converted to pixels; at density 2 that gives a 6px radius and
        // a 12px gap.
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 6 * density;
    }

    /**
     * 绑定 ViewPager
     */
    public void setViewPager(ViewPager viewPager) {
        // Stops the previous pager from driving this indicator before the new one is hooked up.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.removeOnAdapterChangeListener(this);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        viewPager.addOnAdapterChangeListener(this);
        // setAdapter unregisters the observer from the previous adapter, so only the current
        // adapter reports data changes here.
        setAdapter(viewPager.getAdapter());
        mCurrentPosition = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private void setAdapter(@Nullable PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
        }
    }

    private int getCount() {
        // With no adapter the count is 0, and the view measures to its padding alone and draws
        // nothing.
        return mAdapter != null ? mAdapter.getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Width is all diameters plus the gaps between dots. For example, 3 pages with a 6px
        // radius and a 12px gap give 3*12 + 2*12 = 60px plus padding. Math.max keeps a count of 0
        // from producing a negative gap.
        int width = (int) (count * 2 * mRadius + Math.max(0, count - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float total = count * 2 * mRadius + Math.max(0, count - 1) * mSpacing;
        // Centers the row horizontally; x starts at the center of the first dot, and each step
        // moves one diameter plus one gap.
        float x = (getWidth() - total) / 2f + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mCurrentPosition ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mSpacing;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only the highlight changes, so a redraw is enough and no new layout is requested.
        mCurrentPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
        // The new adapter may have a different page count, so layout is requested again as well as
        // a redraw.
        setAdapter(newAdapter);
        requestLayout();
        invalidate();
    }
}
