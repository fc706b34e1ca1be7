/*
 * A LinearLayoutManager that makes a RecyclerView settle one full page at a time through a
 * PagerSnapHelper and reports page events to an OnViewPagerListener. Attaching to the RecyclerView
 * hooks up the snap helper and a child attach listener. A child attached while it is the only
 * child triggers onInit. Each child detached triggers onPageRelease with the direction of the
 * latest scroll step. When scrolling comes to rest with a single child on screen, onPageSelected
 * reports that page and whether it is the last one.
 */
package com.hb.android.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.main.util.OnViewPagerListener;

/**
 * 整页翻动的 RecyclerView 布局管理器（抖音式上下滑视频），每次停在一整页上，并回调翻页事件
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    /** 最近一次滑动的距离，大于等于 0 是往下一页 */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener childAttachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // 第一页放上去时只有它一个子 View
                    if (onViewPagerListener != null && getChildCount() == 1) {
                        onViewPagerListener.onInit();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (onViewPagerListener != null) {
                        // drift >= 0 is passed as true; for example, a page released after a step
                        // of dy = 40 reports true, and one released after dy = -40 reports false.
                        onViewPagerListener.onPageRelease(drift >= 0, getPosition(view));
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        onViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper makes each drag or fling settle on a whole page.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Only the child attach listener is removed here.
        view.removeOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state is handled; states during dragging and settling are ignored.
        if (state != RecyclerView.SCROLL_STATE_IDLE || onViewPagerListener == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        // 停稳后屏幕上只剩这一页
        if (getChildCount() == 1) {
            // The last-page flag compares against the item count; with 10 items, position 9 gives
            // true.
            onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The step is recorded before the layout scrolls, so a detach caused by this step already
        // sees its direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Horizontal steps are recorded the same way, so both orientations report direction
        // through drift.
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
