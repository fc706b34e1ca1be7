/*
 * Binds ProductDetail2 course cards in a RecyclerView built on BaseRecyclerAdapter. Each holder
 * inflates its own layout, and onBindView reads its item through getItem(position). Binding loads
 * a rounded cover, writes the title, tutor, view count and prices, and chooses the favorite icon
 * and hot badge. It then rebuilds one tag chip per comma-separated category.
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

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.ProductDetail2;

import com.hb.android.R;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.math.BigDecimal;

public final class OnlineCourseAdapter extends BaseRecyclerAdapter<ProductDetail2> {

    public OnlineCourseAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public OnlineCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder inflates its own layout through BaseViewHolder, so parent and viewType are
        // not used here.
        return new OnlineCourseViewHolder();
    }

    public final class OnlineCourseViewHolder extends BaseViewHolder {

        private ImageView recommendView;
        private ImageView coverView;
        private TextView titleView;
        private LinearLayout tagsLayout;
        private TextView nameView;
        private TextView numView;
        private ImageView collectionView;
        private TextView priceView;
        private TextView discountPriceView;
        private OnlineCourseViewHolder() {

            super(R.layout.online_bot_item);

            recommendView = findViewById(R.id.iv_recommend);
            coverView = findViewById(R.id.iv_image);
            titleView = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            nameView = findViewById(R.id.tv_name);
            numView = findViewById(R.id.tv_num);
            priceView = findViewById(R.id.tv_price);
            collectionView = findViewById(R.id.iv_collection);
            discountPriceView = findViewById(R.id.tv_discountPrice);

            // The holder itself is the click listener, so taps on the favorite icon go through the
            // holder's own click handling.
            collectionView.setOnClickListener(this);
        }

        @Override
        public void onBindView(int position) {
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .placeholder(R.drawable.online_place)
                    .transform(new MultiTransformation<>(new CenterCrop()
                            , new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(coverView);
            titleView.setText(getItem(position).getTitle());
            String isCollection = (getItem(position).getIsCollection());
            nameView.setText(getItem(position).getTutorName()+" "+getItem(position).getTutorDescribe());
            numView.setText(getItem(position).getPvNum() + getString(R.string.ryxx));
            priceView.setText("¥"+getItem(position).getPriceCh());
            // Strike-through is ORed into the current flags, so binding the same view again keeps
            // the other paint flags and sets the flag only once.
            priceView.getPaint().setFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // compareTo ignores scale, so "99" and "99.00" count as equal and hide the struck
            // original price. Both strings must be numeric, because new BigDecimal throws
            // NumberFormatException otherwise.
            if (new BigDecimal(getItem(position).getPriceCh()).compareTo(new BigDecimal(getItem(position).getDiscountPrice())) == 0) {
                priceView.setVisibility(View.GONE);
            } else {
                priceView.setVisibility(View.VISIBLE);
            }

            // Runs after the price check and can override it. When viewFlag is not "0", the
            // discount is hidden and the original price is shown even if both prices are equal;
            // priceCh "50", discountPrice "50" and viewFlag "1" end with priceView visible.
            if ("0".equals(getItem(position).getViewFlag())) {
                discountPriceView.setText("¥"+getItem(position).getDiscountPrice());
                discountPriceView.setVisibility(View.VISIBLE);
            }else {
                discountPriceView.setVisibility(View.GONE);
                priceView.setVisibility(View.VISIBLE);
            }

            // isCollection "0" shows the empty favorite icon, and any other value, null included,
            // shows the selected one.
            collectionView.setImageResource("0".equals(isCollection)?R.mipmap.favorites_not_selected:R.mipmap.favorites_selected);
            // Raises the badge above its siblings in the parent so the cover does not hide it.
            recommendView.bringToFront();
            if (getItem(position).getIsHot().equals("0")){
                recommendView.setVisibility(View.GONE);
            }else {
                recommendView.setVisibility(View.VISIBLE);
            }
            // Holders are recycled, so old chips are removed first; otherwise earlier items' tags
            // would pile up.
            tagsLayout.removeAllViews();
            LinearLayout.LayoutParams l_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // split drops trailing empty parts, so "A,B," gives two chips. A single LayoutParams
            // is shared by all chips with a 10 px right margin, padding is in raw pixels and text
            // size is 10 sp.
            String[] strs = getItem(position).getCategoryName().split(",");
            for (int i = 0; i < strs.length; i++) {
                TextView tv = new TextView(getContext());
                tv.setPadding(15, 2, 15, 2);
                l_Params.setMargins(0, 0, 10, 0);
                tv.setTextSize(10);
                tv.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                tv.setText(strs[i]);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#BDBFC7"));
                tv.setLayoutParams(l_Params);
                tagsLayout.addView(tv);
            }

        }
    }
}
