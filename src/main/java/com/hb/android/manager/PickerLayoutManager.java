/*
 * Lays out RecyclerView items in a line like a wheel picker. A LinearSnapHelper settles the
 * nearest item at the centre, and after layout and each scroll step every child is scaled, and
 * optionally faded, by its distance from the centre. With a non-zero maxItem the view measures
 * itself to exactly maxItem item lengths and pads both ends so the first and last items can reach
 * the centre. The Builder collects options and constructs the manager. The RecyclerView reference
 * is held between attach and detach; it is used for measuring and for the listener, which gets the
 * centred position whenever scrolling stops.
 */
package com.hb.android.manager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * A LinearLayoutManager that snaps items with LinearSnapHelper and shrinks items by their distance
 * from the centre. When maxItem is non-zero, the view is sized to show exactly maxItem items.
 */
public final class PickerLayoutManager extends LinearLayoutManager {

    private final LinearSnapHelper snapHelper;
    /**
     * Number of items kept visible along the scroll axis; 0 turns on auto-measure instead of the
     * fixed sizing in onMeasure.
     */
    private final int maxItem;
    /**
     * Scale, and alpha when enabled, given to a child whose centre is half the view length or more
     * from the centre; a centred child gets 1.
     */
    private final float scale;
    private final boolean alphaEnabled;
    private final int orientation;

    private PickerLayoutManager.OnPageSelectedListener listener;
    private RecyclerView recyclerView;

    private void scaleHorizontally() {
        float mid = getWidth() / 2.0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            // Linear in distance and capped at mid. Example with scale 0.6 and width 300 (mid
            // 150): a child centred at 150 gets 1, one at 75 gets 1 - 0.4 * 75/150 = 0.8, and one
            // at 0 or beyond gets 0.6.
            float scale = 1 + (this.scale - 1) * Math.min(mid, Math.abs(mid - childMid)) / mid;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (this.alphaEnabled) {
                // Alpha reuses the scale value, so with scale 0.6 an edge item is drawn at 60%
                // opacity.
                child.setAlpha(scale);
            }
        }
    }

    private void scaleVertically() {
        float mid = getHeight() / 2.0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float childMid = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f;
            // Same formula as the horizontal case, comparing the child's vertical centre with half
            // the height.
            float scale = 1 + (this.scale - 1) * Math.min(mid, Math.abs(mid - childMid)) / mid;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (this.alphaEnabled) {
                child.setAlpha(scale);
            }
        }

    }

    public int getCenterPosition() {
        View centerView = snapHelper.findSnapView(this);
        // Falls back to 0 when the snap helper finds no view, so callers cannot tell that case
        // from a real position 0.
        return centerView != null ? getPosition(centerView) : 0;
    }

    public void setOnPageSelectedListener(PickerLayoutManager.OnPageSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure is used only when maxItem is 0; otherwise RecyclerView takes its size from
        // the onMeasure override below.
        return this.maxItem == 0;
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        this.recyclerView = recyclerView;
        // Clipping is turned off so items drawn inside the padding added by onMeasure stay
        // visible.
        recyclerView.setClipToPadding(false);
        snapHelper.attachToRecyclerView(this.recyclerView);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView recyclerView, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(recyclerView, recycler);
        this.recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Pre-layout passes are skipped so scaling is applied to the final positions. An
        // orientation other than HORIZONTAL or VERTICAL gets no scaling.
        if (getItemCount() >= 0 && !state.isPreLayout()) {
            switch (this.orientation) {
                case RecyclerView.HORIZONTAL:
                    scaleHorizontally();
                    break;
                case RecyclerView.VERTICAL:
                    scaleVertically();
                    break;
            }
        }
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        // Starts from the size the specs allow, with padding and the view's minimum as fallbacks.
        // Only the axis along the orientation is replaced below.
        int measureWidth = RecyclerView.LayoutManager.chooseSize(
                widthSpec,
                getPaddingLeft() + getPaddingRight(),
                ViewCompat.getMinimumWidth(recyclerView)
        );
        int measureHeight = RecyclerView.LayoutManager.chooseSize(
                heightSpec,
                getPaddingTop() + getPaddingBottom(),
                ViewCompat.getMinimumHeight(recyclerView)
        );
        if (state.getItemCount() != 0 && this.maxItem != 0) {
            // Item 0 is measured and its size is taken for every item. Example with maxItem 3 and
            // a 100 px item: width 300 and padding 100 on each side, so the first item can sit in
            // the middle slot. The padding uses integer division, so maxItem 4 gives (4-1)/2 = 1
            // item of padding.
            View view = recycler.getViewForPosition(0);
            measureChildWithMargins(view, widthSpec, heightSpec);
            switch (this.orientation) {
                case RecyclerView.HORIZONTAL: {
                    int childWidth = view.getMeasuredWidth();
                    int padding = childWidth * ((this.maxItem - 1) / 2);
                    measureWidth = childWidth * this.maxItem;
                    recyclerView.setPadding(padding, 0, padding, 0);
                    break;
                }
                case RecyclerView.VERTICAL: {
                    int childHeight = view.getMeasuredHeight();
                    int padding = childHeight * ((this.maxItem - 1) / 2);
                    measureHeight = childHeight * this.maxItem;
                    recyclerView.setPadding(0, padding, 0, padding);
                    break;
                }
            }
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Reports only once scrolling comes to rest, using whatever item the snap helper then
        // finds at the centre.
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            listener.onPageSelected(recyclerView, getCenterPosition());
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling runs before the offset is applied, so during a scroll the sizes reflect
        // positions from just before this step.
        scaleHorizontally();
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scaleVertically();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    private PickerLayoutManager(Context context, int orientation, boolean reverseLayout, int maxItem, float scale, boolean alphaEnabled) {
        super(context, orientation, reverseLayout);
        this.snapHelper = new LinearSnapHelper();
        this.maxItem = maxItem;
        this.orientation = orientation;
        this.alphaEnabled = alphaEnabled;
        this.scale = scale;
    }

    public interface OnPageSelectedListener {

        void onPageSelected(RecyclerView recyclerView, int position);
    }

    public static final class Builder {

        private final Context context;
        private int orientation;
        private boolean reverseLayout;
        private int maxItem;
        private float scale;
        private boolean alphaEnabled;

        private PickerLayoutManager.OnPageSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
            // Defaults are vertical, 3 visible items, edge scale 0.6, fading on and reverse layout
            // off.
            this.orientation = RecyclerView.VERTICAL;
            this.maxItem = 3;
            this.scale = 0.6f;
            this.alphaEnabled = true;
        }

        public PickerLayoutManager build() {
            PickerLayoutManager manager = new PickerLayoutManager(
                    this.context,
                    this.orientation,
                    this.reverseLayout,
                    this.maxItem,
                    this.scale,
                    this.alphaEnabled
            );
            if (this.listener != null) {
                manager.setOnPageSelectedListener(this.listener);
            }
            return manager;
        }

        public void attachTo(RecyclerView recyclerView) {
            // Builds a new manager on each call. Setting it on the RecyclerView triggers
            // onAttachedToWindow, which hooks up the snap helper.
            recyclerView.setLayoutManager(build());
        }

        public PickerLayoutManager.Builder setAlphaEnabled(boolean alphaEnabled) {
            this.alphaEnabled = alphaEnabled;
            return this;
        }

        public PickerLayoutManager.Builder setMaxItem(int maxItem) {
            this.maxItem = maxItem;
            return this;
        }

        public PickerLayoutManager.Builder setOnPageSelectedListener(PickerLayoutManager.OnPageSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public PickerLayoutManager.Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public PickerLayoutManager.Builder setReverseLayout(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
            return this;
        }

        public PickerLayoutManager.Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }
    }
}
