/*
 * Binds each ToolItem of the base adapter's data to one icon image, loaded from the item's icon
 * address and drawn center-cropped with rounded corners.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;

import app.common.AppAdapter;
import com.hb.base.BaseRecyclerAdapter;
import app.model.ToolGroupResult;
import com.hb.android.http.glide.ImageLoader;

public class ToolGridAdapter extends AppAdapter<ToolGroupResult.ToolGroup.ToolItem> {

    public ToolGridAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ToolGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so every row gets the same holder.
        return new ToolGridHolder();
    }

    public final class ToolGridHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {

        private ImageView toolImage;

        private ToolGridHolder() {
            super(R.layout.new_tool_grid_item_item_item);
            toolImage = findViewById(R.id.iv_tool);
        }

        @Override
        public void bindData(int position) {
            // The icon address comes from the item at the bound position. 5 dp is converted to
            // pixels from the display density, so at density 3.0 it becomes 15 px, and the int
            // cast drops any fraction.
            ImageLoader.with(ToolGridAdapter.this.getContext())
                    .load(ToolGridAdapter.this.getItem(position).getIconNew())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    5, ToolGridAdapter.this.getResources().getDisplayMetrics()))))
                    .into(toolImage);

        }
    }
}
