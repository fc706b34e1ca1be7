/*
 * Lists article entries, each row showing a cover image, the article name, a summary and its
 * creation date.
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

import app.model.ArticleResult;

/**
 * 咨询适配器
 */
public final class HomeConsultAdapter extends BaseRecyclerAdapter<ArticleResult.ArticleItem> {
    public HomeConsultAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public HomeConsultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeConsultViewHolder();
    }

    public final class HomeConsultViewHolder extends BaseViewHolder {

        private ImageView imageView;

        private TextView nameView,infoView,timeView;

        private HomeConsultViewHolder() {
            super(R.layout.home_hyzx_item);

            imageView = findViewById(R.id.iv_img);

            nameView = findViewById(R.id.tv_name);
            infoView = findViewById(R.id.tv_info);
            timeView = findViewById(R.id.tv_time);
        }

        @Override
        public void bind(int position) {
            // The image is center-cropped first and then given rounded corners, so the corners are
            // cut on the cropped frame. The 10dp radius is turned into pixels for the current
            // screen; at a density of 3.0 that is 30px, and the int cast drops any fraction, so a
            // density of 2.625 gives 26px rather than 26.25.
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10,getResources().getDisplayMetrics()))))
                    .into(imageView);

            // The item is looked up again for each field; all three texts come from the same
            // entry.
            nameView.setText(getItem(position).getName());
            infoView.setText(getItem(position).getInfo());
            timeView.setText(getItem(position).getCreateDate());
        }
    }
}
