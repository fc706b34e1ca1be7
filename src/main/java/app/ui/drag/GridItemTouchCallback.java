/*
 * Sets up long-press drag and reports each move to an ItemTouchListener as old and new adapter
 * positions. With a GridLayoutManager, items drag in all four directions. With any other layout
 * manager, drag is vertical only and START/END swipe flags are set. isItemViewSwipeEnabled returns
 * false, so touch never starts a swipe.
 */
package app.ui.drag;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

public class GridItemTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Receives the move events; the field is public and can be reassigned.
     */
    public ItemTouchListener adapter;

    public GridItemTouchCallback(ItemTouchListener listener) {
        adapter = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            /* 拖拽方向: 上下左右 */
            final int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipe = 0;
            return ItemTouchHelper.Callback.makeMovementFlags(drag, swipe);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;        // 拖拽的方向: 上下
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;      // 滑动的方向: START | END
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Positions are read during the drag. Returning true lets the helper treat the move as
        // done.
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) { }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

}
