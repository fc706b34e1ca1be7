/*
 * Binds CourseItem cards for related videos in a RecyclerView built on BaseRecyclerAdapter. Each
 * holder inflates its own layout and reads its item by position in onBindView. Binding loads a
 * rounded cover, writes the title, tutor line, view count and prices, loads the favorite icon
 * through ImageLoader, and rebuilds one tag chip per comma-separated category. Taps on the
 * favorite icon reach the holder, which is its click listener.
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

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.CourseItem;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.math.BigDecimal;

public final class RelatedVideoAdapter extends BaseRecyclerAdapter<CourseItem> {

    public RelatedVideoAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RelatedVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Parent and viewType are not used, because the holder inflates its own layout through
        // BaseViewHolder.
        return new RelatedVideoViewHolder();
    }

    public final class RelatedVideoViewHolder extends BaseViewHolder {

        private ImageView coverView;
        private TextView titleView;
        private LinearLayout tagsLayout;
        private ImageView recommendView;
        private TextView tutorView;
        private ImageView collectionView;
        private TextView numView;
        private TextView priceView;
        private TextView discountPriceView;
        private RelatedVideoViewHolder() {

            super(R.layout.video_related_item);

            coverView = findViewById(R.id.iv_image);
            titleView = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            recommendView = findViewById(R.id.iv_tj);
            tutorView = findViewById(R.id.tv_tutor_info);
            collectionView = findViewById(R.id.iv_collection);
            numView = findViewById(R.id.tv_num);
            priceView = findViewById(R.id.tv_price);
            discountPriceView = findViewById(R.id.tv_discountPrice);

            // Registers the holder as the favorite icon's click listener, so those taps use the
            // holder's click handling.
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
            // Tutor name and description are joined by one space; a null part appears as "null".
            tutorView.setText(getItem(position).getTutorName()+" "+getItem(position).getTutorDescribe());
            numView.setText(getItem(position).getPvNum() + getString(R.string.ryxx));
            priceView.setText("¥"+getItem(position).getPriceCh());
            // setFlags keeps the existing paint flags and adds strike-through to them.
            priceView.getPaint().setFlags(priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Equal prices by value hide the struck original price: "120" and "120.0" are equal
            // because compareTo ignores scale. Non-numeric text makes new BigDecimal throw
            // NumberFormatException.
            if (new BigDecimal(getItem(position).getPriceCh()).compareTo(new BigDecimal(getItem(position).getDiscountPrice())) == 0) {
                priceView.setVisibility(View.GONE);
            } else {
                priceView.setVisibility(View.VISIBLE);
            }
            // This later branch can undo the previous one. A viewFlag other than "0" hides the
            // discount and shows the original price again, even when both prices matched.
            if ("0".equals(getItem(position).getViewFlag())) {
                discountPriceView.setText("¥"+getItem(position).getDiscountPrice());
                discountPriceView.setVisibility(View.VISIBLE);
            }else {
                discountPriceView.setVisibility(View.GONE);
                priceView.setVisibility(View.VISIBLE);
            }

            // Exactly "0" picks the unselected icon. equals is called on the value, so it has to
            // be non-null here.
            if (getItem(position).getIsCollection().equals("0")) {
                ImageLoader.with(getContext()).load(R.mipmap.favorites_not_selected).into(collectionView);
            } else {
                ImageLoader.with(getContext()).load(R.mipmap.favorites_selected).into(collectionView);
            }

            // The badge is raised above its siblings, but its visibility is not set in this
            // method, so it keeps whatever the layout gives it.
            recommendView.bringToFront();
            // Clears chips left from the holder's previous item before adding the new ones.
            tagsLayout.removeAllViews();
            LinearLayout.LayoutParams l_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Commas split the category name into one chip each, and trailing empty parts are
            // dropped, so "X,Y," gives two chips. One LayoutParams is shared by every chip.
            String[]  strs = getItem(position).getCategoryName().split(",");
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
