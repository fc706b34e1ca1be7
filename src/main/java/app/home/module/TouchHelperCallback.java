package app.home.module;

import androidx.recyclerview.widget.RecyclerView;

import b.w.a.m_2;

/**
 * 模块Item拖拽交互
 */
public class TouchHelperCallback extends m_2.f_2 {

    private ItemTouchAdapter touchHelperAdapter;

    public TouchHelperCallback(ItemTouchAdapter touchHelperAdapter) {
        this.touchHelperAdapter = touchHelperAdapter;
    }

    /**
     * Passes the dragged holder along with both adapter positions, so the adapter can also change
     * the holder's view.
     */
    @Override
    public boolean A(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        touchHelperAdapter.onItemMove(viewHolder, viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void D(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean s() {
        return false;
    }

    @Override
    public boolean t() {
        return true;
    }

    @Override
    public int l(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 拖拽: 上下左右, 不可滑动
        return m_2.f_2.v(15, 0);
    }

    @Override
    public void C(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Does not call the superclass. The adapter alone is told, and only for nonzero states.
        if (actionState != 0) {
            touchHelperAdapter.onItemSelected(viewHolder);
        }
    }

    @Override
    public void c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The release callback is skipped while the RecyclerView is computing layout.
        if (!recyclerView.isComputingLayout()) {
            touchHelperAdapter.onItemReleased(viewHolder);
        }
    }
}
