/*
 * Fills a list with product rows from the company_details_item layout. onCreateViewHolder makes a
 * holder that looks up its four views once, and onBindView refills them for each position. A badge
 * is shown only for items whose status is "0". The item image is center-cropped with rounded
 * corners, and title and info go straight into their text views.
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

import app.common.AppAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.ProductList;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class CompanyAdapter extends AppAdapter<ProductList.Product> {
    public CompanyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CompanyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new CompanyViewHolder();
    }

    public final class CompanyViewHolder extends BaseViewHolder {

        private ImageView badgeView;
        private ImageView iconView;
        private TextView titleView;
        private TextView infoView;

        private CompanyViewHolder() {
            super(R.layout.company_details_item);
            badgeView = findViewById(R.id.iv_yts);
            iconView = findViewById(R.id.iv_icon);
            titleView = findViewById(R.id.tv_title);
            infoView = findViewById(R.id.tv_info);
        }

        @Override
        public void onBindView(int position) {
            // Writing the test as "0".equals means a null status just hides the badge.
            // bringToFront raises the badge above its siblings so it is drawn over the icon.
            if ("0".equals(getItem(position).getStatus())){
                badgeView.bringToFront();
                badgeView.setVisibility(View.VISIBLE);
            }else badgeView.setVisibility(View.GONE);
            // The 5dp radius is turned into pixels with the screen density and truncated by the
            // cast, so at a density of 2.75 it becomes 13 pixels.
            ImageLoader.with(getContext())
                    .load(getItem(position).getImageUrl())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5,getResources().getDisplayMetrics())))
                          )
                    .into(iconView);
            titleView.setText(getItem(position).getTitle());
            infoView.setText(getItem(position).getInfo());
        }
    }

}
