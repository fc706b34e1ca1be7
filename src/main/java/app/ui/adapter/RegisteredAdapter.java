/*
 * Recycler adapter that lists ActivityItem events with a rounded cover image, name, start date,
 * city and content text, all taken from getItem(position) each time a row binds.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;

import app.model.ActivityItem;

public final class RegisteredAdapter extends BaseRecyclerAdapter<ActivityItem> {

    public RegisteredAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RegisteredViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RegisteredViewHolder();
    }

    public final class RegisteredViewHolder extends BaseViewHolder {

        private ImageView imageView;
        private TextView titleView;
        private TextView timeView;
        private TextView regionView;
        private TextView infoView;

        private RegisteredViewHolder() {
            super(R.layout.registered_item);
            imageView = findViewById(R.id.iv_image);
            titleView = findViewById(R.id.tv_title);
            timeView = findViewById(R.id.tv_time);
            regionView = findViewById(R.id.tv_region);
            infoView = findViewById(R.id.tv_info);
        }

        /**
         * The cover is center-cropped before 10 dp corners are applied, converted to pixels from
         * the display density, e.g. 30 px at density 3; no placeholder is set.
         */
        @Override
        public void onBindView(int position) {
            // 加载封面图片
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(imageView);
            // Title, time and region come from the activity's name, start date and city fields.
            titleView.setText(getItem(position).getActName());
            timeView.setText(getItem(position).getStartDate());
            regionView.setText(getItem(position).getActCity());
            infoView.setText(getItem(position).getActContent());
        }
    }
}
