/*
 * Recycler adapter for HomeSection entries, where each section's typeChild picks between a
 * limited-time product and a discount-zone item. In both cases the item is taken from the
 * section's own inner list at the same index as the adapter position, and then its image, name and
 * price are bound. Limited-time items show either the discounted price or a purchased label, while
 * discount items add a struck-through original price. When the needed inner bean or its list is
 * null, the row is cleared instead.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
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

import app.model.DiscountActivityList;
import app.model.HomeLimitedTimeHolder;
import app.model.HomeSection;

/**
 * describe : 福利
 */
public final class WelfareAdapter extends BaseRecyclerAdapter<HomeSection> {

    /**
     * Holds the isBuy value of the most recently bound limited-time item; all holders share it, so
     * it reflects only the last bind.
     */
    private String currentSelection;

    public WelfareAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public WelfareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WelfareViewHolder();
    }

    public final class WelfareViewHolder extends BaseViewHolder {

        private ImageView imageView;
        private TextView nameView;
        private TextView priceView;
        private TextView originalPriceView;
        /**
         * The price text colours as inflated, captured so each bind can undo the purchased colour.
         */
        private final ColorStateList defaultPriceColors;

        private WelfareViewHolder() {
            super(R.layout.home_new_welfare_item);
            imageView = findViewById(R.id.iv_img);
            nameView = findViewById(R.id.tv_name);
            priceView = findViewById(R.id.tv_jg);
            originalPriceView = findViewById(R.id.tv_originalPrice);
            defaultPriceColors = priceView.getTextColors();

        }

        @Override
        public void onBindView(int position) {

            HomeSection combinedBean = getItem(position);
            String type = combinedBean.getTypeChild();
            // Reset before branching, because a holder that last showed a purchased item would
            // otherwise keep that colour on a new row.
            priceView.setTextColor(defaultPriceColors);

            // Each bind logs its position and section under the tag "HomeNewWelfareAdapter".
            Log.d("HomeNewWelfareAdapter", "position: " + position);
            Log.d("HomeNewWelfareAdapter", "combinedBean: " + combinedBean);

            if ("1".equals(type)) {
                originalPriceView.setVisibility(View.GONE);
                if (combinedBean.getHomeNewWelfareBean() != null && combinedBean.getHomeNewWelfareBean().getList() != null) {
                    // Indexed by the adapter position, e.g. row 3 reads element 3 of this
                    // section's list, so that list must have more elements than the row's
                    // position.
                    HomeLimitedTimeHolder.LimitedTimeDiscount.LimitedTimeProduct item = combinedBean.getHomeNewWelfareBean().getList().get(position);
                    String img = item.getImg();
                    String name = item.getName();
                    String discountedPrice = item.getDiscountedPrice();
                    currentSelection = item.getIsBuy();
                    // 是否购买：1 为已购买
                    if ("1".equals(currentSelection)) {
                        // When isBuy is "1" the price is replaced by the purchased label in a
                        // fixed colour; any other value, null included, shows "¥" followed by the
                        // discounted price.
                        priceView.setText("已购买");
                        priceView.setTextColor(Color.parseColor("#8B8B8B"));
                    } else {
                        priceView.setText("¥" + item.getDiscountedPrice());
                    }

                    // 加载封面图片
                    ImageLoader.with(getContext())
                            .load(img)
                            .transform(new MultiTransformation<>(new CenterCrop(),
                                    new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                            .into(imageView);
                    nameView.setText(name);
                } else {
                    // 处理数据缺失的情况
                    imageView.setImageDrawable(null);
                    // Empty strings and a null drawable clear whatever a reused holder showed
                    // before.
                    nameView.setText("");
                    priceView.setText("");
                    originalPriceView.setVisibility(View.GONE);
                }
            } else {
                // Shown for discount items; the missing-data branch below hides it again.
                originalPriceView.setVisibility(View.VISIBLE);
                if (combinedBean.getHomeNewSpecialZoneBean() != null && combinedBean.getHomeNewSpecialZoneBean().getList() != null) {
                    // Uses the same position indexing as the limited-time branch, but against the
                    // special-zone list.
                    DiscountActivityList.DiscountActivityItem item = combinedBean.getHomeNewSpecialZoneBean().getList().get(position);
                    String img = item.getImg();
                    String name = item.getName();
                    String discountedPrice = item.getDiscountedPrice();
                    String originalPrice = item.getOriginalPrice();
                    originalPriceView.setText("¥" + originalPrice);
                    // OR-ing keeps the paint's existing flags and adds strikethrough; the flag
                    // stays on this view, and rows of type "1" hide the view, so it is not seen
                    // there.
                    originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    priceView.setText("¥" + discountedPrice);

                    // 加载封面图片
                    ImageLoader.with(getContext())
                            .load(img)
                            .transform(new MultiTransformation<>(new CenterCrop(),
                                    new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                            .into(imageView);
                    nameView.setText(name);
                } else {
                    // Handle the case where data is missing
                    imageView.setImageDrawable(null);
                    nameView.setText("");
                    priceView.setText("");
                    originalPriceView.setVisibility(View.GONE);
                }
            }
        }
    }
}
