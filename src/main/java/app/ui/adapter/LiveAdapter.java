/*
 * Binds banner items to live rows: a rounded icon, the title, and the start date as the info line.
 * The holder finds its views once; bind overwrites all three on each call, so reused rows keep
 * nothing from earlier items.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import app.model.BannerResult;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;

public final class LiveAdapter extends BaseRecyclerAdapter<BannerResult.BannerItem> {
    public LiveAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public LiveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveHolder();
    }

    public final class LiveHolder extends BaseViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvInfo;
        private LiveHolder() {
            super(R.layout.live_item);
            ivIcon = findViewById(R.id.iv_icon);
            tvTitle = findViewById(R.id.tv_title);
            tvInfo = findViewById(R.id.tv_info);
        }

        @Override
        public void bind(int position) {
            // The 5dp radius is turned into pixels for the current display, e.g. 15 px at density
            // 3.0, and is applied after CenterCrop.
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                    .into(ivIcon);
            tvTitle.setText(getItem(position).getTitle());
            // The start date is shown exactly as the item returns it, with no formatting.
            tvInfo.setText(getItem(position).getStartDate());
        }
    }
}
