/*
 * Binds ActivityBean items to preview cards with an image, a title taken from the activity name,
 * and a time line made of the start date and city. The image is loaded through ImageLoader with a
 * placeholder drawable and is center-cropped and rounded.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.ActivityBean;

/**
 *
 * desc   : 线下预览
 */
public final class OfflinePreviewAdapter extends BaseRecyclerAdapter<ActivityBean> {

    public OfflinePreviewAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public OfflinePreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OfflinePreviewViewHolder();
    }


    public final class OfflinePreviewViewHolder extends BaseRecyclerAdapter<?>.BaseViewHolder {
        private final TextView time;
        private final TextView title;
        private final ImageView image;

        private OfflinePreviewViewHolder() {
            super(R.layout.offline_preview_item);
            time = findViewById(R.id.tv_time);
            title = findViewById(R.id.tv_title);
            image = findViewById(R.id.iv_image);
        }

        @Override
        public void bindData(int position) {
            // The placeholder shows until the image loads. The 10 dp radius is converted to pixels
            // with the display density, e.g. 30 px at density 3.0, and is applied after
            // CenterCrop.
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .placeholder(R.drawable.offline_place)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(image);
            title.setText(getItem(position).getActName());
            // Start date and city are joined by a single space.
            time.setText(getItem(position).getStartDate()+" "+getItem(position).getActCity());

        }

    }
}
