/*
 * Receives drag moves as old and new positions. onItemSelected has an empty default, so
 * implementers may override only onItemMove.
 */
package app.ui.drag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchListener {
    /**
     * 在选中和移动位置改变时调用
     */
    void onItemMove(int oldPosition, int newPosition);

    /**
     * 选中时调用
     */
    default void onItemSelected(RecyclerView recyclerView, View view, int position) { }
}
