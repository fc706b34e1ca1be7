package app.ui.drag;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import b.w.a.m_2;

/**
 * Drag callback that moves items only within the same view type. It also passes its Context to
 * each holder as it is picked up.
 */
public class SimpleItemTouchCallback extends m_2.f_2 {
    private final ItemTouchListener adapter;
    private Context context;

    public SimpleItemTouchCallback(ItemTouchListener adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public boolean A(RecyclerView recyclerView, RecyclerView.ViewHolder sourceViewHolder,
                     RecyclerView.ViewHolder targetViewHolder) {
        // Holders of different view types never trade places; returning false leaves both where
        // they are.
        if (sourceViewHolder.getItemViewType() != targetViewHolder.getItemViewType()) {
            return false;
        }
        // The listener must reorder its data and notify the adapter itself. This callback only
        // reports the two positions.
        adapter.onItemMove(sourceViewHolder.getAdapterPosition(),
                targetViewHolder.getAdapterPosition());
        return true;
    }

    @Override
    public void C(RecyclerView.ViewHolder viewHolder, int actionState) {
        // State 0 is skipped, so binding happens only for a nonzero state. A holder that is not
        // ContextBindable would throw here.
        if (actionState != 0) {
            // 选中时把context交给viewholder
            ContextBindable bindable = (ContextBindable) viewHolder;
            bindable.bindContext(context);
        }
        super.C(viewHolder, actionState);
    }

    @Override
    public int h() {
        return super.h();
    }

    /**
     * Left empty: a completed swipe changes no data here.
     */
    @Override
    public void D(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int l(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 拖拽: 上下, 滑动: END
        return m_2.f_2.v(3, 32);
    }

    @Override
    public boolean s() {
        return true;
    }

    @Override
    public boolean t() {
        return false;
    }

    @Override
    public long g(RecyclerView recyclerView, int animationType,
                  float animateDx, float animateDy) {
        return animationType == 8 ? 200L : 350L;
    }

    @Override
    public float k(RecyclerView.ViewHolder viewHolder) {
        return 0.1f;
    }

    @Override
    public float n(RecyclerView.ViewHolder viewHolder) {
        return 0.9f;
    }

    @Override
    public void w(final Canvas canvas, RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder, float dX, float dY,
                  int actionState, boolean isCurrentlyActive) {
        super.w(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void x(Canvas canvas, RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                  boolean isCurrentlyActive) {
        super.x(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
