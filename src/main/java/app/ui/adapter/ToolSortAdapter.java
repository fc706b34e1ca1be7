/*
 * Backs a list or grid whose tool items can be reordered or removed. The adapter holds the
 * caller's list by reference, so removeItem and moveItem change that list directly; moveItem also
 * marks the destination as selected and calls the callback before refreshing. getView reuses rows
 * through a holder kept in each view's tag.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.http.response.ToolBean;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.http.glide.ImageLoader;

import java.util.List;

public class ToolSortAdapter extends BaseAdapter {
    private Context context;
    private List<ToolBean.ListBean> items;
    private LayoutInflater inflater;
    private OnOrderChangedListener callback;

    /**
     * -1 means no item is selected.
     */
    private int selectedPosition = -1;

    public ToolSortAdapter(Context context, List<ToolBean.ListBean> items, OnOrderChangedListener callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 设置选中项下标
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 移除指定项
     */
    public void removeItem(int position) {
        // The position must lie within the list, since List.remove throws otherwise.
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 清空选中状态
     */
    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * 移动子项
     */
    public void moveItem(int fromPosition, int toPosition) {
        // Inserting before removing: moving 0 to 2 in [A,B,C,D] adds A at index 3, giving
        // [A,B,C,A,D], then removes index 0, giving [B,C,A,D]. Equal positions leave the list
        // alone but still set the selection and fire the callback.
        if (fromPosition < toPosition) {
            items.add(toPosition + 1, (ToolBean.ListBean) getItem(fromPosition));
            items.remove(fromPosition);
        } else if (fromPosition > toPosition) {
            // Moving up, the insertion shifts the original one place down, so it is removed at
            // fromPosition + 1; moving 3 to 1 in [A,B,C,D] gives [A,D,B,C].
            items.add(toPosition, (ToolBean.ListBean) getItem(fromPosition));
            items.remove(fromPosition + 1);
        }
        //将移动后的位置置为选中状态
        selectedPosition = toPosition;
        //数据变化回调
        callback.onOrderChanged();
        //移动数据后刷新列表
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ToolSortHolder holder;
        if (convertView == null) {
            // Inflating with a null parent drops the layout params set on the layout's root; a
            // holder is made only for a new view and later read back from the tag.
            convertView = inflater.inflate(R.layout.tool_item, null);
            holder = new ToolSortHolder();
            holder.icon = convertView.findViewById(R.id.iv_tool);
            holder.title = convertView.findViewById(R.id.tv_tool);
            convertView.setTag(holder);
        }else {
            holder = (ToolSortHolder) convertView.getTag();
        }
        ImageLoader.with(context)
                .load(items.get(position).getIcon())
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.context.getResources().getDisplayMetrics()))))
                .into(holder.icon);
        holder.title.setText(items.get(position).getName());

        return convertView;
    }

    public static class ToolSortHolder {
        private ImageView icon;
        private TextView title;
    }

    /**
     * 位置交换后的回调
     */
    public interface OnOrderChangedListener {
        /**
         * Called on every moveItem, with no null check, so the constructor must receive a
         * listener.
         */
        void onOrderChanged();
    }
}
