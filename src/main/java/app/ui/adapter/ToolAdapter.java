/*
 * Binds tool entries to grid cells showing a rounded icon, a name, a lock mark, a red count badge
 * and an end-date line. bind works out each indicator from the item's string flags on every call
 * and sets every visibility, so reused cells keep nothing from earlier items.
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

import com.hb.android.R;
import com.hb.android.http.response.ToolBean;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;

public final class ToolAdapter extends BaseRecyclerAdapter<ToolBean.ListBean> {
    public ToolAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolHolder();
    }

    public final class ToolHolder extends BaseViewHolder {
        private ImageView ivTool;
        private TextView tvTool;
        private ImageView ivLock;
        private TextView tvTabRed;
        private TextView tvTime;

        private ToolHolder() {
            super(R.layout.tool_item);
            ivTool = findViewById(R.id.iv_tool);
            tvTool = findViewById(R.id.tv_tool);
            ivLock = findViewById(R.id.iv_lock);
            tvTabRed = findViewById(R.id.iv_tab_red);
            tvTime = findViewById(R.id.tv_time);
        }

        @Override
        public void bind(int position) {
            // Locked tools show only the lock. Badge counts are considered only for unlocked tools.
            if ("1".equals(getItem(position).getIsLock())) {
                ivLock.setVisibility(View.VISIBLE);
                ivLock.bringToFront();
                tvTabRed.setVisibility(View.GONE);
            } else {
                ivLock.setVisibility(View.GONE);
                // Badges apply only to jump types "19" and "20"; any other unlocked tool hides the
                // badge.
                if (!"19".equals(getItem(position).getJumpInnerType()) && !"20".equals(getItem(position).getJumpInnerType())) {
                    tvTabRed.setVisibility(View.GONE);
                } else {
                    // Any count other than "0" becomes the badge text, e.g. "3" shows 3; the badge
                    // is raised above its siblings so the icon does not hide it.
                    if (!"0".equals(getItem(position).getInforCount())) {
                        tvTabRed.setVisibility(View.VISIBLE);
                        tvTabRed.bringToFront();
                        tvTabRed.setText(getItem(position).getInforCount());
                    } else {
                        tvTabRed.setVisibility(View.GONE);
                    }
                }
            }
            tvTool.setText(getItem(position).getName());
            // The end date shows, prefixed with 至, only when isFree is "3" and the date is
            // non-empty.
            if ("3".equals(getItem(position).getIsFree()) && !TextUtils.isEmpty(getItem(position).getEndTime())) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText("至" + getItem(position).getEndTime());
            } else {
                // INVISIBLE rather than GONE keeps the line's space, so cells with and without a
                // date keep the same layout.
                tvTime.setVisibility(View.INVISIBLE);
            }

            // The icon is centre-cropped, then given 5dp corners converted to pixels for the
            // screen density.
            ImageLoader.with(getContext())
                    .load(getItem(position).getIcon())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                    .into(ivTool);
        }
    }
}
