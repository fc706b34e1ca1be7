/*
 * Shows a reorderable, deletable grid of ModuleItem entries. Each cell loads the item's image with
 * a center crop and 3dp rounded corners, and shows the item's name. The delete button is visible
 * only when the item's isOK() is true. The adapter stores the list it was given and changes it in
 * place, so drag moves and deletions also change the caller's list, and getItems returns it. Drag
 * moves reach onItemMove through ItemTouchAdapter. A cell tap is passed to the ItemClickListener
 * with the current position and the list. A delete tap removes the item only when a DeleteCallback
 * is set, and every delete tap redraws the whole grid.
 */
package app.home.module;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.hb.android.http.glide.ImageLoader;
import app.home.module.item.ModuleItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 可删除的index项目
 */
public class DeletableGridAdapter extends RecyclerView.Adapter<DeletableGridAdapter.DeletableViewHolder> implements ItemTouchAdapter {

    /**
     * Holds the constructor's list itself, or stays this empty list when null is passed.
     */
    private List<ModuleItem> data = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private ItemClickListener itemClick;
    private DeleteCallback listener;

    public DeletableGridAdapter(Context context, @NonNull List<ModuleItem> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (data != null){
            this.data = data;
        }
    }

    /**
     * Returns this so the call can be chained after the constructor. The cell click handler calls
     * this listener directly, so it must be set before cells are tapped.
     */
    public DeletableGridAdapter setItemClick(final ItemClickListener callback){
        this.itemClick = callback;
        return this;
    }

    /**
     * Optional. When it is unset, a delete tap removes nothing and only triggers a full redraw.
     */
    public void setDeleteListener(final DeleteCallback callback){
        this.listener = callback;
    }

    /**
     * Moves the item at fromPosition to toPosition and notifies the move.
     *
     * @param fromPosition The start position of the moved item.
     * @param toPosition   The target position of the moved item.
     */
    @Override
    public void onItemMove(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition) {
        // Moves to or from a position at or past the list size are ignored and nothing is
        // notified.
        if (fromPosition < data.size() && toPosition < data.size()) {
            // A move of more than one slot is done as a chain of adjacent swaps, so every item in
            // between shifts by one. For example, moving from 1 to 4 on [A,B,C,D,E] swaps (1,2),
            // (2,3) and (3,4), giving [A,C,D,E,B] rather than just trading B and E.
            if (Math.abs(fromPosition - toPosition) > 1){
                // 每次跨度为1的移动,而不是每次跨度为2的交换
                if (fromPosition < toPosition){
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(data, i, i + 1);
                    }
                }else {
                    // A backward move bubbles the item down the same way: moving from 4 to 1 turns
                    // [A,B,C,D,E] into [A,E,B,C,D].
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(data, i, i - 1);
                    }
                }

            }else {
                // For adjacent or equal positions, one swap is the same as a move.
                Collections.swap(data, fromPosition, toPosition);
            }

            // notifyItemMoved matches the remove-and-insert order the list now has, so
            // RecyclerView animates a single move.
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * Restores the item's scale when the user interaction is over.
     *
     * @param viewHolder The View that was interacted by the user.
     */
    @Override
    public void onItemReleased(RecyclerView.ViewHolder viewHolder) {
        // Undoes the 0.8 scale set in onItemSelected.
        viewHolder.itemView.setScaleX(1);
        viewHolder.itemView.setScaleY(1);
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {

    }

    /**
     * Shrinks the item while it is selected for dragging.
     *
     * @param viewHolder The selected View.
     */
    @Override
    public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(0.8f);
        viewHolder.itemView.setScaleY(0.8f);
    }

    @Override
    public DeletableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every cell uses the same grid item layout.
        return new DeletableViewHolder(inflater.inflate(R.layout.layout_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final DeletableGridAdapter.DeletableViewHolder holder, final int index) {
        loadImage(data.get(index).getImg(), holder.iv);
        holder.text.setText(data.get(index).getName());

        // The delete button appears only for items whose isOK() is true.
        if (data.get(index).isOK()) {
            holder.btn.setVisibility(View.VISIBLE);
        }else {
            holder.btn.setVisibility(View.GONE);
        }

        holder.btn.setImageResource(R.mipmap.ic_block_delete);
        // Listeners are reattached on every bind. They read the holder's adapter position at click
        // time rather than the bound index, so they still point at the right item after moves and
        // deletions shift the list.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 外部实现,对点击的item进行操作
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the holder's item was removed or the adapter is mid-update, so
                // the tap is dropped.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                itemClick.onItemClick(pos, data);
            }
        });

        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 外部实现,对点击的项目进行删除
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (listener != null) {
                    // remove(pos) deletes the item and passes the removed instance to the callback
                    // in one step.
                    listener.onItemDeleted(data.remove(pos));
                }

                // A full refresh rebinds every cell, so there is no removal animation.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 返回当前数据
     */
    public List<ModuleItem> getItems(){
        // Returns the backing list itself, so it reflects the current drag order and any
        // deletions.
        return data;
    }

    /**
     * viewholder
     */
    public class DeletableViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each view is looked up once per holder. The ids iv, text, btn and layout must exist in
         * the grid item layout.
         */
        private ImageView iv, btn;
        private TextView text;
        private LinearLayout layout;

        public DeletableViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            text = view.findViewById(cn.jzvd.R.id.text);
            btn = view.findViewById(R.id.btn);
            layout = view.findViewById(R.id.layout);
        }
    }

    /**
     * Loads through the ImageLoader wrapper. It center-crops first, then rounds the corners with
     * 3dp converted to pixels; for example, 9px at a density of 3.0.
     */
    public void loadImage(String url, ImageView imageView){
        ImageLoader.with(context)
                .load(url)
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()))))
                .into(imageView);
    }

    /**
     * Nothing is released on recycle. The next bind overwrites the image, the text and the
     * listeners.
     */
    @Override
    public void onViewRecycled(DeletableGridAdapter.DeletableViewHolder holder) {}

    /**
     * Receives the position and the whole list, so the receiver reads the tapped item itself.
     */
    public interface ItemClickListener{
        void onItemClick(int position, List<ModuleItem> data);
    }

    public interface DeleteCallback{
        void onItemDeleted(ModuleItem item);
    }
}
