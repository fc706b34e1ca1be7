/*
 * Binds product module entries to rows of an icon and a name. bind loads the icon URL as is, with
 * no cropping or rounding, and sets the icon name as the label.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import app.model.ProductDetailsHolder;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;

public final class ProductInfoAdapter extends BaseRecyclerAdapter<ProductDetailsHolder.ProductDetailsVO.ProductModuleVO> {
    public ProductInfoAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ProductInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductInfoHolder();
    }

    public final class ProductInfoHolder extends BaseViewHolder {
        private ImageView ivImage;
        private TextView tvName;

        private ProductInfoHolder() {
            super(R.layout.product_info_item);
            ivImage = findViewById(R.id.iv);
            tvName = findViewById(R.id.tv_name);
        }

        @Override
        public void bind(int position) {
            // Each bind starts a new load into the same ImageView, which replaces the image from
            // the row's previous item.
            ImageLoader.with(getContext())
                    .load(getItem(position).getIconImg())
                    .into(ivImage);
            tvName.setText(getItem(position).getIconName());
        }
    }
}
