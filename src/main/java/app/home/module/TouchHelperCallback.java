/*
 * Drives drag-to-reorder for a grid. A long press starts a drag in any of four directions, and
 * swiping is turned off. Each step over another item is forwarded to the ItemTouchAdapter as a
 * move from the dragged holder's position to the target's position. Pickup and release are
 * forwarded too, so the adapter can restyle the dragged view.
 */
package app.home.module;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * 模块Item拖拽交互
 */
public class TouchHelperCallback extends ItemTouchHelper.Callback {

    private ItemTouchAdapter touchHelperAdapter;

    public TouchHelperCallback(ItemTouchAdapter touchHelperAdapter) {
        this.touchHelperAdapter = touchHelperAdapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        touchHelperAdapter.onItemMove(viewHolder, viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
        // dragged view at its new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 拖拽: 上下左右, 不可滑动
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 0 is the idle state, where the helper passes no holder. Any other state means a holder
        // was just picked up.
        if (actionState != 0) {
            touchHelperAdapter.onItemSelected(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super clears the drag translation before the adapter is told of the release.
        super.clearView(recyclerView, viewHolder);
        if (!recyclerView.isComputingLayout()) {
            touchHelperAdapter.onItemReleased(viewHolder);
        }
    }
}
