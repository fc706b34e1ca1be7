/*
 * Shows tool items as icon cells, and ToolGroupAdapter uses it for the main grid of each tool
 * group. A bind loads only the item's icon, cropped to fill the view and with 5 dp rounded
 * corners. Click and long-click listeners are attached by the code that owns the adapter, not
 * here.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.ToolGroupResult;
import com.hb.base.BaseAdapter;

public class ToolGridAdapter2 extends BaseRecyclerAdapter<ToolGroupResult.ToolGroup.ToolItem> {
    public ToolGridAdapter2(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ToolGridAdapter2.ToolGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ToolGridHolder();
    }

    public final class ToolGridHolder extends BaseAdapter<?>.BaseViewHolder {
        private ImageView icon;
        private TextView toolName;
        private ImageView lockView;
        private TextView time;
        private TextView ivTabRed;

        /**
         * The base constructor inflates the item layout, and the views found in it are kept in
         * fields so they are looked up once per holder and not on every bind.
         */
        private ToolGridHolder() {
            super(R.layout.new_tool_grid_item_item);
            icon = findViewById(R.id.iv_tool);
            toolName = findViewById(R.id.tv_tool);
            lockView = findViewById(R.id.iv_lock);
            time = findViewById(R.id.tv_time);
            ivTabRed = findViewById(R.id.iv_tab_red);
        }

        @Override
        public void onBindView(int position) {
            // The radius is converted from 5 dp to pixels and truncated. At density 2.75 that
            // gives 13.75, so 13 px. Cropping runs before rounding, so the corners match the
            // visible image.
            ImageLoader.with(getContext()).load(getItem(position).getIcon()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))).into(icon);
        }
    }
}
