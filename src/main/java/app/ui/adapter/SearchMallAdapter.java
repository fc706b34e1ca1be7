/*
 * Shows search results of mixed product types, each row with a rounded image, a name highlighted
 * against the search text, and a price area whose contents depend on the product type. The search
 * text is read from MMKV's default instance under the key "ssInfo" once per holder at
 * construction, and bindData uses that stored value. The price area is visible for the mall,
 * course and activity type codes; for any other type it is invisible but still takes up space.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.util.AppUtils;
import app.util.TextHighlighter;
import app.model.MallProduct;

/**
 *
 * desc   : 积分商城 搜索 适配器
 */
public final class SearchMallAdapter extends BaseRecyclerAdapter<MallProduct> {

    public SearchMallAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SearchMallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchMallViewHolder();
    }


    public final class SearchMallViewHolder extends BaseRecyclerAdapter<?>.BaseViewHolder {
        /**
         * Holders are reused across binds and created only when the RecyclerView needs new ones,
         * so each holder keeps the text read when it was built.
         */
        public String ssInfo;

        private final ImageView image;
        private final TextView name;
        private final TextView points;
        private final TextView recharge;
        private final TextView limit;
        private final LinearLayoutCompat priceLayout;


        private SearchMallViewHolder() {
            super(R.layout.home_search_mall_item);
            ssInfo = MMKV.defaultMMKV().decodeString("ssInfo");
            image = findViewById(R.id.iv_img);
            name = findViewById(R.id.tv_name);
            points = findViewById(R.id.tv_jf);
            recharge = findViewById(R.id.tv_czz);
            limit = findViewById(R.id.tv_xg);
            priceLayout = findViewById(R.id.ll_jg);

        }

        @Override
        public void bindData(int position) {
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                    .into(image);

           // Concatenating with "" turns a null name into the text "null" before it is passed to
           // TextHighlighter with the blue color and ssInfo.
           SpannableString brandName = TextHighlighter.highlight(Color.parseColor("#3883E0"),""+getItem(position).getName(),ssInfo);
            name.setText(brandName);
            // Codes are compared with equals on the constant, so a null product type falls through
            // to the invisible branch.
            if (PRODUCT_TYPE_MALL.equals(getItem(position).getProductType())) {
                priceLayout.setVisibility(View.VISIBLE);
                // For mall items, type "1" shows only the points price, "2" only the growth value,
                // and "3" the points, growth and limit views together. Any other type leaves those
                // three views as the recycled row last set them.
                if ("1".equals(getItem(position).getType())) {
                    points.setVisibility(View.VISIBLE);
                    limit.setVisibility(View.GONE);
                    recharge.setVisibility(View.GONE);
                    points.setText(AppUtils.trimTrailingZeros(""+getItem(position).getPrice()));
                } else if ("2".equals(getItem(position).getType())) {
                    limit.setVisibility(View.GONE);
                    points.setVisibility(View.GONE);
                    recharge.setVisibility(View.VISIBLE);
                    recharge.setText(""+getItem(position).getGrowth());
                } else if ("3".equals(getItem(position).getType())) {
                    limit.setVisibility(View.VISIBLE);
                    points.setVisibility(View.VISIBLE);
                    recharge.setVisibility(View.VISIBLE);

                    points.setText(AppUtils.trimTrailingZeros(""+getItem(position).getPrice()));
                    recharge.setText(""+getItem(position).getGrowth());
                }
            } else if (PRODUCT_TYPE_COURSE.equals(getItem(position).getProductType())) {
                // Course and activity items show only the points price, with recharge and limit
                // hidden.
                priceLayout.setVisibility(View.VISIBLE);
                points.setVisibility(View.VISIBLE);
                recharge.setVisibility(View.GONE);
                limit.setVisibility(View.GONE);
                points.setText(AppUtils.trimTrailingZeros(""+getItem(position).getPrice()));

            }else if (PRODUCT_TYPE_ACTIVITY.equals(getItem(position).getProductType())) {
                priceLayout.setVisibility(View.VISIBLE);
                points.setVisibility(View.VISIBLE);
                recharge.setVisibility(View.GONE);
                limit.setVisibility(View.GONE);
                points.setText(AppUtils.trimTrailingZeros(""+getItem(position).getPrice()));

            }else {
                priceLayout.setVisibility(View.INVISIBLE);

            }
        }

    }


    /**
     * Product type codes matched against MallProduct.getProductType in bindData.
     */
    private static final String PRODUCT_TYPE_MALL = "301";
    private static final String PRODUCT_TYPE_COURSE = "201";
    private static final String PRODUCT_TYPE_ACTIVITY = "202";

}
