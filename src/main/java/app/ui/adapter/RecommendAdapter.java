/*
 * Shows CourseSummary items as course cards from recommend_item. Each card has a rounded cover
 * image, title, label and name, study count, original and discounted prices, a favorite icon, a
 * recommend badge and a row of tag chips. Each bind decides price visibility from a BigDecimal
 * comparison and the discount flag, and picks icons from string flags. It also rebuilds the tag
 * row from the comma-separated tags.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import app.common.AppAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.CourseSummary;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.math.BigDecimal;

public final class RecommendAdapter extends AppAdapter<CourseSummary> {
    public RecommendAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new RecommendViewHolder();
    }

    public final class RecommendViewHolder extends BaseViewHolder  {
        private ImageView recommendView;
        private ImageView imageView;
        private TextView titleView;
        private LinearLayout tagLayout;
        private TextView nameView;
        private TextView numView;
        private TextView priceView;
        private TextView discountPriceView;
        private ImageView collectView;

        private RecommendViewHolder() {
            super(R.layout.recommend_item);
            recommendView = findViewById(R.id.iv_recommend);
            imageView = findViewById(R.id.iv_image);
            titleView = findViewById(R.id.tv_title);
            tagLayout = findViewById(R.id.ll_tags);
            nameView = findViewById(R.id.tv_name);
            numView = findViewById(R.id.tv_num);
            priceView = findViewById(R.id.tv_price);
            collectView = findViewById(R.id.iv_collection);
            discountPriceView = findViewById(R.id.tv_discountPrice);
            // Passing this hands favorite-icon taps to the holder's own click handling.
            collectView.setOnClickListener(this);
        }

        @Override
        public void onBindView(int position) {
            ImageLoader.with(getContext())
                    .load(getItem(position).getImageUrl())
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,getResources().getDisplayMetrics()))))
                    .into(imageView);
            titleView.setText(getItem(position).getTitle());
            String isCollect = getItem(position).getIsCollect();

            nameView.setText(getItem(position).getLabel() + " " + getItem(position).getName());
            // The study count is followed directly by the ryxx string resource, with no space
            // between them.
            numView.setText(getItem(position).getStudyCount() + getString(R.string.ryxx));
            priceView.setText("¥" + getItem(position).getPrice());
            // setFlags keeps the existing paint flags and adds strike-through to them.
            priceView.getPaint().setFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  //设置textview删除线样式，此处是添加中划线
            // Both prices must be numeric strings or the BigDecimal constructor throws. compareTo
            // ignores scale, so "99" and "99.00" count as equal and hide the original price.
            BigDecimal price = new BigDecimal(getItem(position).getPrice());
            BigDecimal discount = new BigDecimal(getItem(position).getDiscountPrice());

            if(price.compareTo(discount) == 0) {
                priceView.setVisibility(View.GONE);
            } else {
                priceView.setVisibility(View.VISIBLE);
            }

            // This runs after the equality check and overrides it: when the flag is not "0", the
            // discount is hidden and the original price is shown even if the two prices were
            // equal.
            if ("0".equals(getItem(position).getDiscountFlag())) {
                discountPriceView.setText("¥" + getItem(position).getDiscountPrice());
                discountPriceView.setVisibility(View.VISIBLE);
            } else {
                discountPriceView.setVisibility(View.GONE);
                priceView.setVisibility(View.VISIBLE);
            }

            // Only "0" gives the not-selected icon; any other value, null included, shows the item
            // as selected.
            collectView.setImageResource(
                    "0".equals(isCollect) ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected
            );

            recommendView.bringToFront();
            // equals is called on the flag itself, so the flag must be non-null. "0" hides the
            // badge and anything else shows it.
            if (getItem(position).getRecommendFlag().equals("0")) {
                recommendView.setVisibility(View.GONE);
            } else {
                recommendView.setVisibility(View.VISIBLE);
            }

            // Old chips are removed first because the holder is reused and would otherwise keep
            // the previous item's tags.
            tagLayout.removeAllViews();

            // One LayoutParams object is shared by every chip, so all chips get the same 10-pixel
            // right margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Splitting "A,B" gives two chips. An empty tags string yields one empty chip, and a
            // null one throws.
            String[] type = getItem(position).getTags().split(",");
            for (int i = 0; i < type.length; i++) {

                TextView bgTv = new TextView(getContext());
                // Padding and margin are in raw pixels, while setTextSize(10f) is in scaled
                // pixels.
                bgTv.setPadding(15,2,15,2);
                layoutParams.setMargins(0,0,10,0);
                bgTv.setTextSize(10f);
                bgTv.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                bgTv.setText(type[i]);
                bgTv.setGravity(Gravity.CENTER);
                bgTv.setTextColor(Color.parseColor("#BDBFC7"));
                bgTv.setLayoutParams(layoutParams);
                tagLayout.addView(bgTv);
            }

        }

    }
}
