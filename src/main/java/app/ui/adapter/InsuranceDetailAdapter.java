/*
 * Lists featured products with a company logo, title and info text, and shows the yts image over
 * the row when saleStatus is "0". Each bind sets yts visibility in both branches and rewrites all
 * three other views, so a recycled row keeps nothing from the product it showed before.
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

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.FeaturedProductList;

import com.hb.base.BaseAdapter;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 *    desc   : app 列表适配器
 */
public final class InsuranceDetailAdapter extends BaseRecyclerAdapter<FeaturedProductList.FeaturedProduct> {


    public InsuranceDetailAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public InsuranceDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new InsuranceDetailViewHolder();
    }

    public final class InsuranceDetailViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView info;

        private ImageView yts;

        private InsuranceDetailViewHolder() {
            super(R.layout.insurance_details_item);
            icon = findViewById(R.id.iv_icon);
            yts = findViewById(R.id.iv_yts);
            title = findViewById(R.id.tv_title);
            info = findViewById(R.id.tv_info);
        }

        @Override
        public void onBindView(int position) {

            // Only the exact string "0" shows yts, brought to front so it draws above its
            // siblings; any other value, null included, hides it.
            if ("0".equals(getItem(position).getSaleStatus())) {
                yts.bringToFront();
                yts.setVisibility(View.VISIBLE);
            } else {
                yts.setVisibility(View.GONE);
            }
            // Centre crop runs before the 5dp rounded corners, so the corners are cut on the
            // cropped shape that fills the icon.
            ImageLoader.with(InsuranceDetailAdapter.this.getContext()).load(getItem(position).getCompanyImg()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, InsuranceDetailAdapter.this.getResources().getDisplayMetrics()))))).into(icon);
            title.setText(getItem(position).getTitle());
            info.setText(getItem(position).getProductInfor());
        }
    }


}
