/*
 * Shows a sectioned grid of ModuleItem entries. Items with isTitle set are drawn as text headers
 * (view type 0), and all other items as image cells (view type 1). An image cell shows a selection
 * button only when isOK() is true, and the button's icon reflects isSelect. Tapping the button on
 * an unselected item asks the SelectCallback whether it may be selected; if so, the item is marked
 * and the whole list is redrawn. A cell tap passes the bound index and the list to the
 * ItemClickListener. The constructor's list is used directly, so isSelect changes are visible
 * through it.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.home.module.item.ModuleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面Grid调用
 *
 */
public class FunctionGridAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ModuleItem> data = new ArrayList<>();
    private LayoutInflater inflater;                    // 布局填充
    private ItemClickListener itemClick;                // item点击回调监听
    private SelectCallback listener;                    // 子项点击回调监听

    public FunctionGridAdapter(Context context, @NonNull List<ModuleItem> data) {
        this.context = context;
        if (data != null) {
            this.data = data;
        }

        inflater = LayoutInflater.from(context);
    }

    /**
     * 添加Item点击事件
     */
    public FunctionGridAdapter setItemClick(final ItemClickListener callback) {
        // The cell click handler calls this listener directly, so it must be set before cells are
        // tapped.
        this.itemClick = callback;
        return this;
    }

    /**
     * 设置点击回调监听
     */
    public void setSelectListener(final SelectCallback callback) {
        this.listener = callback;
    }

    /**
     * 返回类型,0标题item,1功能item
     */
    @Override
    public int getItemViewType(int index) {
        // The type depends only on isTitle. For example, [title, item, item] yields types 0, 1, 1.
        return data.get(index).isTitle ? 0 : 1;
    }

    /**
     * 布局填充
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets a grid cell.
        if (viewType == 0) {
            return new TextViewHolder(inflater.inflate(R.layout.layout_function_text, parent, false));
        } else {
            return new GridViewHolder(inflater.inflate(R.layout.layout_grid_item, parent, false));
        }
    }

    /**
     * 绑定Item
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int index) {
        // Recomputes the type so that the cast matches the holder onCreateViewHolder built for
        // this position.
        if (getItemViewType(index) == 0) {
            TextViewHolder textHolder = (TextViewHolder) holder;
            textHolder.text.setText(data.get(index).getName());
        } else {
            GridViewHolder gridHolder = (GridViewHolder) holder;
            ModuleItem item = data.get(index);
            loadImage(item.getImg(), gridHolder.iv);
            gridHolder.text.setText(item.getName());

            // The button is hidden when isOK() is false, so those items cannot be selected from
            // this grid.
            if (data.get(index).isOK()) {
                gridHolder.btn.setVisibility(View.VISIBLE);
            } else {
                gridHolder.btn.setVisibility(View.GONE);
            }

            // Uses the index bound at this time. The listener is replaced on every rebind.
            gridHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 外部实现,对点击的item进行操作
                    itemClick.onItemClick(index, data);
                }
            });

            // The click handler below only ever sets isSelect to true and never back to false.
            gridHolder.btn.setImageResource(item.isSelect ? R.mipmap.ic_block_selected : R.mipmap.ic_block_add);
            gridHolder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 外部实现,对点击的项目进行操作并修改状态
                    ModuleItem item = data.get(index);
                    // Selection happens only for an unselected item, and only when a
                    // SelectCallback is set and returns true. Otherwise the tap does nothing.
                    if (!item.isSelect && listener != null && listener.canSelect(item)) {
                        item.isSelect = true;
                        // A full refresh switches this cell's icon to the selected image.
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void loadImage(String url, ImageView imageView) {
        // Applies a center crop, then 3dp rounded corners converted to pixels, loading through
        // Glide directly.
        Glide.with(context)
                .load(url)
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()))))
                .into(imageView);
    }

    /**
     * viewholder
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv, btn;
        private TextView text;
        private LinearLayout layout;

        public GridViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            text = view.findViewById(cn.jzvd.R.id.text);
            btn = view.findViewById(R.id.btn);
            layout = view.findViewById(R.id.layout);
        }
    }

    /**
     * Holder for title rows; it only has a text view.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView text;

        public TextViewHolder(View view) {
            super(view);
            text = view.findViewById(cn.jzvd.R.id.text);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, List<ModuleItem> data);
    }

    public interface SelectCallback {
        /**
         * 不能选中返回false，否则为true
         */
        boolean canSelect(ModuleItem item);
    }
}
