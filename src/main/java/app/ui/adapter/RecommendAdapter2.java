/*
 * Binds product items from the base adapter to recommendation cards showing an image with rounded
 * corners, a name and a price. Each holder reads its item by position at bind time.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.ProductListResult;

public final class RecommendAdapter2 extends BaseRecyclerAdapter<ProductListResult.ProductItem> {

    public RecommendAdapter2(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendViewHolder();
    }

    public final class RecommendViewHolder extends BaseViewHolder {

        private ImageView image;

        private TextView name;

        private TextView price;

        private RecommendViewHolder() {
            super(R.layout.home_zx_item);
            image = findViewById(R.id.iv_img);
            name = findViewById(R.id.tv_name);
            price = findViewById(R.id.tv_jg);
        }

        @Override
        public void bind(int position) {
            // Uses a 5 dp corner radius, converted to pixels for the screen (10 px at density
            // 2.0). Unlike the other adapters, no placeholder is set.
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                    .into(image);
            name.setText(getItem(position).getName());

            // The price string is shown as given after the yuan sign, so "39.9" becomes "¥39.9".
            price.setText("¥" + getItem(position).getPrice());
        }
    }
}
