/*
 * Lists mall products with a rounded image, a name and a price panel whose fields depend on the
 * product type. Every position returns its own view type and its position as id, so each row gets
 * a separate recycling pool and a holder is never reused for a different position. Views are
 * looked up once in the holder's constructor, and bind only fills content and sets visibility.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;

import app.model.HomeData;
import app.util.AppUtils;

/**
 * 搜索商城列表适配器
 */
public final class MallAdapter extends BaseRecyclerAdapter<HomeData.MallProduct> {
    public MallAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MallViewHolder();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public final class MallViewHolder extends BaseViewHolder {

        private LinearLayoutCompat layoutSc;
        private ImageView imageView;
        private TextView nameView,jfView,czzView,xgView;

        private MallViewHolder() {
            super(R.layout.search_mall_item);

            layoutSc = findViewById(R.id.ll_sc);

            imageView = findViewById(R.id.iv_img);
            nameView = findViewById(R.id.tv_name);

            jfView = findViewById(R.id.tv_jf);
            czzView = findViewById(R.id.tv_czz);
            xgView = findViewById(R.id.tv_xg);
        }

        @Override
        public void bind(int position) {
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5,getResources().getDisplayMetrics()))))
                    .into(imageView);
            nameView.setText(getItem(position).getName());

            // Type "1" shows only the price field, type "2" only the growth value, and any other
            // type, including null, shows both plus the third label. Each branch sets all three
            // visibilities, so the result never depends on an earlier bind.
            if("1".equals(getItem(position).getType())) {
                jfView.setVisibility(View.VISIBLE);
                xgView.setVisibility(View.GONE);
                czzView.setVisibility(View.GONE);
                // The price is turned into a string by concatenation before AppUtils trims
                // trailing zeros from it.
                jfView.setText(AppUtils.trimTrailingZeros(getItem(position).getPrice()+""));
            }else if("2".equals(getItem(position).getType())){
                xgView.setVisibility(View.GONE);
                jfView.setVisibility(View.GONE);
                czzView.setVisibility(View.VISIBLE);
                // Growth is shown through string concatenation without formatting.
                czzView.setText(getItem(position).getGrowth()+"");
            }else {
                xgView.setVisibility(View.VISIBLE);
                jfView.setVisibility(View.VISIBLE);
                czzView.setVisibility(View.VISIBLE);

                jfView.setText(AppUtils.trimTrailingZeros(getItem(position).getPrice()+""));
                czzView.setText(getItem(position).getGrowth()+"");
            }
        }

    }
}
