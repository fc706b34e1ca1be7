/*
 * Lists offline activities in one of two row styles, chosen by a string given to the constructor
 * rather than by each item. getItemViewType turns that string into an enum ordinal, and
 * onCreateViewHolder turns the ordinal back into the matching holder, so the two methods must
 * agree on the mapping. Both holders load the item image with a placeholder, center-crop it and
 * round its corners, then fill their text views from the item.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.ActivityListResponse;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class OfflinePreviewAdapter2 extends BaseRecyclerAdapter<ActivityListResponse.Activity2> {

    public enum OfflineViewType {
        ACTIVITY,
        REVIEW
    }
    /**
     * Sets the row style for the whole list, and must be non-null because getItemViewType calls
     * equals on it.
     */
    public String type;
    public OfflinePreviewAdapter2(Context context, String type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type other than ACTIVITY's ordinal falls through to the review holder.
        if (viewType == OfflineViewType.ACTIVITY.ordinal()) {
            return new OfflineActivityHolder();
        } else {
            return new OfflineReviewHolder();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "1" yields ACTIVITY, and the result ignores the position, so every
        // row in one adapter has the same style and the list never mixes them.
        if (type.equals("1")) {
            return OfflineViewType.ACTIVITY.ordinal();
        } else
        {
            return OfflineViewType.REVIEW.ordinal();
        }
    }

    public final class OfflineActivityHolder extends BaseViewHolder {
        private TextView time;
        private TextView title;
        private ImageView image;

        private OfflineActivityHolder() {
            super(R.layout.offline_preview_item);
            time = findViewById(R.id.tv_time);
            title = findViewById(R.id.tv_title);
            image = findViewById(R.id.iv_image);
        }

        @Override
        public void bind(int position) {
            // The corner radius is 10 dp converted to pixels with the screen density and truncated
            // by the int cast, so at density 2.75 it is 27.5 and becomes 27 pixels.
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .placeholder(R.drawable.offline_place)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners(
                                    (int) TypedValue.applyDimension
                                            (TypedValue.COMPLEX_UNIT_DIP, 10,
                                                    getResources().getDisplayMetrics())))
                    )
                    .into(image);
            title.setText(getItem(position).getActName());
            // Date and city share one view joined by a space, so start date "D" and city "C" show
            // as "D C".
            time.setText(getItem(position).getStartDate() + " " + getItem(position).getActCity());
        }
    }
    public final class OfflineReviewHolder extends BaseViewHolder {
        private ImageView image;
        private TextView title;
        private TextView time;
        private TextView actCity;
        private TextView info;

        private OfflineReviewHolder() {
            super(R.layout.offline_item);
            image = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            time = findViewById(R.id.tv_time);
            actCity = findViewById(R.id.tv_actCity);
            info = findViewById(R.id.tv_info);
        }

        @Override
        public void bind(int position) {
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .placeholder(R.drawable.offline_place)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners(
                                    (int) TypedValue.applyDimension
                                            (TypedValue.COMPLEX_UNIT_DIP, 10,
                                                    getResources().getDisplayMetrics())))
                    )
                    .into(image);
            title.setText(getItem(position).getActName());
            // The review row puts the city in its own view and also shows the activity content,
            // which the activity row leaves out.
            time.setText(getItem(position).getStartDate());
            actCity.setText(getItem(position).getActCity());
            info.setText(getItem(position).getActContent());
        }
    }
}
