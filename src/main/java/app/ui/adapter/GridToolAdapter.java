/*
 * Fills grid cells with tool items: a rounded icon, a name and a lock mark. bind reads the item at
 * the given position and, because holders are reused, sets the lock mark's visibility on every
 * call.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import app.model.ToolGroupResult;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;

public final class GridToolAdapter extends BaseRecyclerAdapter<ToolGroupResult.ToolGroup.ToolItem> {
    public GridToolAdapter(Context context) {
        super(context);
    }
    @NonNull
    @Override
    public GridToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridToolHolder();
    }

    public final class GridToolHolder extends BaseViewHolder {
        private ImageView ivLock;
        private ImageView ivTool;
        private TextView tvTool;
        private GridToolHolder() {
            super(R.layout.item_grid_list);
            ivLock = findViewById(R.id.iv_lock);
            ivTool = findViewById(R.id.iv_tool);
            tvTool = findViewById(R.id.tv_tool);
        }


        @Override
        public void bind(int position) {
            checkData();

            ToolGroupResult.ToolGroup.ToolItem toolItem = getItem(position);
            // Only "1" marks the tool as locked; the lock icon is then brought in front of its
            // siblings so the tool icon does not cover it. Any other value, including null, hides
            // it.
            if("1".equals( getItem(position).isLock())){
                ivLock.setVisibility(View.VISIBLE);
                ivLock.bringToFront();
            }else {
                ivLock.setVisibility(View.GONE);

            }
            tvTool.setText(getItem(position).getName());
            // Icon corners use a 5dp radius converted to pixels, e.g. 10 px at density 2.0,
            // applied after centre cropping.
            ImageLoader.with(getContext())
                    .load(getItem(position).getIconNew())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                    .into(ivTool);

        }
    }
}
