/*
 * Wraps the adapter passed to setAdapter in a ConcatAdapter, between two internal ViewAdapters
 * that hold the header and footer views, so those views scroll with the list. The header and
 * footer adapters live as long as the view and are reused whenever the adapter changes. Adding or
 * removing a view notifies its adapter, and the ConcatAdapter passes that on. When a
 * GridLayoutManager is set, before or after the adapter, its span lookup is wrapped once: header
 * and footer positions take the full span count, and other positions are shifted back into the
 * adapter's own range.
 */
package com.hb.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持添加头部和底部 View 的 RecyclerView。
 *
 * The adapter set here is shown between the header and footer views (a ConcatAdapter, so the
 * adapter's own holder positions stay its own). In a grid, header and footer views take a whole
 * row.
 */
public class WrapRecyclerView extends RecyclerView {

    /**
     * Created once and reused in every ConcatAdapter that setAdapter builds, so views added before
     * setAdapter are kept.
     */
    private final ViewAdapter mHeaderAdapter = new ViewAdapter();
    private final ViewAdapter mFooterAdapter = new ViewAdapter();

    /**
     * The adapter last passed to setAdapter. WrapSpanSizeLookup reads its item count to find where
     * the footers start.
     */
    @Nullable
    private RecyclerView.Adapter<?> mRealAdapter;

    public WrapRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // A null adapter removes the wrapper entirely, so no header or footer is shown until an
        // adapter is set again.
        mRealAdapter = adapter;
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        super.setAdapter(new ConcatAdapter(mHeaderAdapter, adapter, mFooterAdapter));
        // Also applied here in case the layout manager was set before the adapter; applySpanSize
        // does nothing when the lookup is already wrapped.
        applySpanSize(getLayoutManager());
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        applySpanSize(layout);
    }

    /**
     * 添加头部 View
     */
    public View addHeaderView(@LayoutRes int id) {
        // Inflated with this view as parent but not attached, so the layout's own layout params
        // are kept; ViewAdapter later reads their width and height.
        View view = LayoutInflater.from(getContext()).inflate(id, this, false);
        mHeaderAdapter.addView(view);
        return view;
    }

    /**
     * 添加底部 View
     */
    public View addFooterView(@LayoutRes int id) {
        View view = LayoutInflater.from(getContext()).inflate(id, this, false);
        mFooterAdapter.addView(view);
        return view;
    }

    /**
     * 添加底部 View
     */
    public void addFooterView(View view) {
        mFooterAdapter.addView(view);
    }

    /**
     * 移除底部 View
     */
    public void removeFooterView(View view) {
        mFooterAdapter.removeView(view);
    }

    /**
     * Header and footer rows span the whole grid; the adapter's rows keep the span the layout
     * manager's lookup gives them.
     */
    private void applySpanSize(@Nullable LayoutManager layout) {
        // Linear and other non-grid layout managers need no span handling.
        if (!(layout instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) layout;
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        // Skipping a lookup that is already wrapped stops repeated setAdapter and setLayoutManager
        // calls from nesting wrappers, which would subtract the header count twice.
        if (lookup instanceof WrapSpanSizeLookup) {
            return;
        }
        // The original lookup is kept for the adapter's rows. A lookup set on the manager after
        // this point replaces the wrapper.
        manager.setSpanSizeLookup(new WrapSpanSizeLookup(manager, lookup));
    }

    private final class WrapSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        private final GridLayoutManager mManager;
        private final GridLayoutManager.SpanSizeLookup mLookup;

        private WrapSpanSizeLookup(GridLayoutManager manager, GridLayoutManager.SpanSizeLookup lookup) {
            mManager = manager;
            mLookup = lookup;
        }

        @Override
        public int getSpanSize(int position) {
            // Example with 2 headers, 5 adapter rows and 3 spans: positions 0–1 and 7 onward
            // return 3, and position 4 asks the original lookup about adapter position 2.
            int headerCount = mHeaderAdapter.getItemCount();
            int realCount = mRealAdapter != null ? mRealAdapter.getItemCount() : 0;
            if (position < headerCount || position >= headerCount + realCount) {
                return mManager.getSpanCount();
            }
            return mLookup.getSpanSize(position - headerCount);
        }
    }

    /**
     * Shows a list of fixed views, one row each. Each row gets its own container, and binding
     * moves the view into the holder's container, so a second holder for the same row never
     * finds the view already attached elsewhere.
     */
    private static final class ViewAdapter extends RecyclerView.Adapter<ViewAdapter.ViewHolder> {

        /**
         * Views in display order; a view's index in this list is its adapter position.
         */
        private final List<View> mViews = new ArrayList<>();

        private void addView(View view) {
            mViews.add(view);
            notifyItemInserted(mViews.size() - 1);
        }

        /**
         * A view not in the list is ignored; otherwise each later row shifts up by one.
         */
        private void removeView(View view) {
            int index = mViews.indexOf(view);
            if (index == -1) {
                return;
            }
            mViews.remove(index);
            notifyItemRemoved(index);
        }

        @Override
        public int getItemCount() {
            return mViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            // One view type per view, so a holder is only ever reused for the same view.
            return System.identityHashCode(mViews.get(position));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The container takes its width and height from the view's layout params, defaulting
            // to full width and wrapped height when the view has none. The view itself is added
            // only in onBindViewHolder.
            FrameLayout container = new FrameLayout(parent.getContext());
            for (View view : mViews) {
                if (System.identityHashCode(view) == viewType) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    container.setLayoutParams(new RecyclerView.LayoutParams(
                            params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT,
                            params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT));
                    break;
                }
            }
            return new ViewHolder(container);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            View view = mViews.get(position);
            FrameLayout container = (FrameLayout) holder.itemView;
            // The view is already in this holder's container, so nothing needs to move.
            if (view.getParent() == container) {
                return;
            }
            // A view can have only one parent, so it is detached from its previous parent before
            // this container's old content is cleared.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.removeAllViews();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Margins in the view's params are copied into FrameLayout params; any other params
            // fall back to full width and wrapped height.
            FrameLayout.LayoutParams childParams = params instanceof MarginLayoutParams
                    ? new FrameLayout.LayoutParams((MarginLayoutParams) params)
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(view, childParams);
        }

        private static final class ViewHolder extends RecyclerView.ViewHolder {

            private ViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
