/*
 * Declares the callbacks a drag helper uses to tell an adapter that an item was moved, picked up,
 * released or dismissed. The ViewHolder is passed so the adapter can change the dragged view
 * itself.
 */
package app.home.module;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouch的适配器
 */
public interface ItemTouchAdapter {

    void onItemMove(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition);

    void onItemSelected(RecyclerView.ViewHolder viewHolder);

    void onItemReleased(RecyclerView.ViewHolder viewHolder);

    void onItemDismiss(RecyclerView.ViewHolder viewHolder);

}
