/*
 * Binds ToolGroupResult tool entries in a RecyclerView through BaseRecyclerAdapter. Each row shows
 * a rounded icon and a name, then either a lock, a count badge, or nothing, and an end-time line
 * when one applies. The lock check runs first, so it decides whether the badge logic runs at all.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.ToolGroupResult;

import com.hb.android.R;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class SubClassSortAdapter extends BaseRecyclerAdapter<ToolGroupResult.ToolGroup.ToolItem> {

    public SubClassSortAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SubClassSortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Parent and viewType go unused, because the holder inflates item_sub_class_sort itself.
        return new SubClassSortViewHolder();
    }

    public final class SubClassSortViewHolder extends BaseViewHolder {

        private ImageView iconView;
        private TextView nameView;
        private ImageView lockView;
        private TextView timeView;
        private TextView redDotView;

        private SubClassSortViewHolder() {
            super(R.layout.item_sub_class_sort);
            iconView = findViewById(R.id.iv_tool);
            nameView = findViewById(R.id.tv_tool);
            lockView = findViewById(R.id.iv_lock);
            timeView = findViewById(R.id.tv_time);
            redDotView = findViewById(R.id.iv_tab_red);
        }

        @Override
        public void onBindView(int position) {
            // 判断该item是否需要显示小红点
            if ("1".equals(getItem(position).isLock())){
                lockView.setVisibility(View.VISIBLE);
                lockView.bringToFront();
                redDotView.setVisibility(View.GONE);
            }else {
                lockView.setVisibility(View.GONE);

                // Only unlocked items with jump type "19" or "20" can show the badge; all others
                // hide it.
                if ("19".equals(getItem(position).getJumpInnerType()) || "20".equals(getItem(position).getJumpInnerType())) {
                    // With a count of "0" the dot is hidden.
                    if ("0".equals(getItem(position).getInforCount())) {
                        redDotView.setVisibility(View.GONE);
                    }else {
                        // Any count other than "0" is shown as the badge text, so "3" shows a
                        // badge reading 3.
                        redDotView.setVisibility(View.VISIBLE);
                        redDotView.bringToFront();
                        redDotView.setText(getItem(position).getInforCount());
                    }
                }else {
                    redDotView.setVisibility(View.GONE);
                }
            }

            nameView.setText(getItem(position).getName());

            // The end time appears with a "至" prefix only when isFree is "3" and an end time is
            // present; end time "X" shows "至X".
            if ("3".equals(getItem(position).isFree()) && !TextUtils.isEmpty(getItem(position).getEndTime())){
                timeView.setText("至"+getItem(position).getEndTime());
                timeView.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the line's space in the layout when no date is
                // shown.
                timeView.setVisibility(View.INVISIBLE);
            }

            // The icon corners use 5 dp converted to pixels, and no placeholder is set, unlike the
            // course adapters.
            ImageLoader.with(getContext())
                .load(getItem(position).getIcon())
                .transform(new MultiTransformation<>(new CenterCrop()
                    , new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,  getResources().getDisplayMetrics()))))
                .into(iconView);

        }
    }
}
