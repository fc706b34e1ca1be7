/*
 * Sets up vertical drag reordering and a swipe toward the end edge for a list. Moves are reported
 * to an ItemTouchListener only between holders of the same view type. Drag does not start on long
 * press, so it must be started from code, for example with ItemTouchHelper.startDrag, while a
 * touch swipe can start directly. When a holder is picked up, it receives the stored Context
 * through ContextBindable, so any holder that can be picked up must implement that interface. This
 * class also sets the animation timing and the move and swipe thresholds.
 */
package app.ui.drag;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

public class SimpleItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchListener adapter;
    private Context context;

    public SimpleItemTouchCallback(ItemTouchListener adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder sourceViewHolder,
                     RecyclerView.ViewHolder targetViewHolder) {
        // Returning false keeps the dragged item from trading places with a holder of another view
        // type, and the listener is not called.
        if (sourceViewHolder.getItemViewType() != targetViewHolder.getItemViewType()) {
            return false;
        }
        adapter.onItemMove(sourceViewHolder.getAdapterPosition(),
                targetViewHolder.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 0 is idle. On a drag or swipe pickup, the holder gets the Context before super starts
        // its own selection handling.
        if (actionState != 0) {
            // 选中时把context交给viewholder
            ContextBindable bindable = (ContextBindable) viewHolder;
            bindable.bindContext(context);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public int getBoundingBoxMargin() {
        return super.getBoundingBoxMargin();
    }

    /**
     * A completed swipe is not reported to the listener.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 拖拽: 上下, 滑动: END
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.END);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Touch swipes are enabled, unlike long-press drag.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType,
                  float animateDx, float animateDy) {
        // Animation type 8 runs for 200 ms; every other type runs for 350 ms.
        return animationType == 8 ? 200L : 350L;
    }

    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        // The dragged view needs to be moved by only 10% of its size to count as a move, so
        // reordering starts after a short drag.
        return 0.1f;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // The view must be swiped 90% of its width to count as swiped; for example, 900px on a
        // 1000px-wide row.
        return 0.9f;
    }

    @Override
    public void onChildDraw(final Canvas canvas, RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder, float dX, float dY,
                  int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas canvas, RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                  boolean isCurrentlyActive) {
        super.onChildDrawOver(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
