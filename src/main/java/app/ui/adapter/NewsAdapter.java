/*
 * Shows NewsListBean.News items in home_hyzx_item rows. Each holder looks up its image and three
 * text views once. Every bind loads the image with a center crop and rounded corners, then copies
 * name, info and time as text.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import app.common.AppAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.NewsListBean;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class NewsAdapter extends AppAdapter<NewsListBean.News> {

    public NewsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new NewsViewHolder();
    }

    public final class NewsViewHolder extends BaseViewHolder {

        private ImageView imageView;

        private TextView nameView;

        private TextView infoView;

        private TextView timeView;

        private NewsViewHolder() {
            super(R.layout.home_hyzx_item);
            imageView = findViewById(R.id.iv_img);
            nameView = findViewById(R.id.tv_name);
            infoView = findViewById(R.id.tv_info);
            timeView = findViewById(R.id.tv_time);
        }

        @Override
        public void onBindView(int position) {
            // CenterCrop runs before RoundedCorners inside the MultiTransformation, so the corners
            // are cut on the already cropped bitmap. The 10dp radius becomes 30 pixels at a
            // density of 3.0.
            ImageLoader.with(getContext())
                    .load(getItem(position).getImageUrl())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                          new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(imageView);
            nameView.setText(getItem(position).getName());
            infoView.setText(getItem(position).getInfo());
            // Time is shown exactly as the item holds it; no formatting is applied here.
            timeView.setText(getItem(position).getTime());
        }
    }
}
