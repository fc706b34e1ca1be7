/*
 * Recycler adapter that shows InfoItem articles as rows with a rounded cover image, title,
 * summary, a favourite icon and a new badge, all read from getItem(position) on each bind. The
 * holder itself is the click listener of the favourite icon.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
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

import app.model.InfoItem;

public final class ArticleAdapter extends BaseRecyclerAdapter<InfoItem> {

    public ArticleAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleViewHolder();
    }

    public final class ArticleViewHolder extends BaseViewHolder {

        private ImageView imageView;
        private TextView titleView;
        private TextView infoView;
        private ImageView newBadge;
        private ImageView collectionIcon;

        private ArticleViewHolder() {
            super(R.layout.consultation_article_item);
            imageView = findViewById(R.id.iv_image);
            titleView = findViewById(R.id.tv_title);
            infoView = findViewById(R.id.tv_info);
            newBadge = findViewById(R.id.iv_new);
            collectionIcon = findViewById(R.id.iv_collection);

            // Both icons are raised above their siblings so the cover image in the same parent
            // cannot draw over them.
            collectionIcon.bringToFront();
            newBadge.bringToFront();

            collectionIcon.setOnClickListener(this);
        }

        /**
         * The cover is center-cropped and then given 5 dp corners converted to pixels, e.g. 10 px
         * at density 2; the placeholder shows until the image loads.
         */
        @Override
        public void onBindView(int position) {

            // 加载封面图片
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                    .placeholder(R.drawable.offline_place)
                    .into(imageView);

            // Only the exact string "0" shows the empty favourite icon; any other value, null
            // included, shows it as selected.
            String isCollection = getItem(position).getIsCollection();
            collectionIcon.setImageResource("0".equals(isCollection) ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
            titleView.setText(getItem(position).getName());
            infoView.setText(getItem(position).getInfo());

            // Both branches set visibility because holders are reused; without the else a recycled
            // row would keep an earlier item's badge.
            if ("1".equals(getItem(position).getIsNew())) {
                newBadge.setVisibility(View.VISIBLE);
            } else {
                newBadge.setVisibility(View.GONE);
            }
        }
    }
}
