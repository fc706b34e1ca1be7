/*
 * Shows the images of a daily greeting as a list, one image per row. Each holder inflates a fixed
 * layout and binds only the image URL of its item through ImageLoader, cropped to fill the view
 * and with small rounded corners.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.DayGreetResult;
import com.hb.base.BaseAdapter;

public final class DailyCheckAdapter extends BaseRecyclerAdapter<DayGreetResult.DayGreet.DayGreetImage> {

    private Context context;
    public DailyCheckAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public DailyCheckHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new DailyCheckHolder();
    }

    public final class DailyCheckHolder extends BaseAdapter<?>.BaseViewHolder {

        private LinearLayoutCompat scoreLayout;
        private ImageView image;

        /**
         * The layout is inflated by the base holder constructor, so onCreateViewHolder does not
         * need the parent or the view type.
         */
        private DailyCheckHolder() {
            super(R.layout.daily_check_img_item);
            scoreLayout = findViewById(R.id.ll_score);
            image = findViewById(R.id.iv_img);
        }

        @Override
        public void onBindView(int position) {
            // The 3 dp radius is converted for the current display and truncated, so at density
            // 2.0 it is 6 px. CenterCrop fills the view first, and the rounded corners are then
            // cut from the cropped bitmap.
            ImageLoader.with(getContext()).load(getItem(position).getImage()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics())))).into(image);
        }

    }
}
