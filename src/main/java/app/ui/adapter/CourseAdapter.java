/*
 * Binds course records to list rows that show a cover image, title, tutor line, view count,
 * prices, a favourite icon, a hot badge and a row of category tags. Holders are reused, so bind
 * sets every visibility on each call and rebuilds the tag row from scratch instead of relying on
 * the state left by an earlier item.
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

import app.model.ProductDetail2;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;

import java.math.BigDecimal;

public final class CourseAdapter extends BaseRecyclerAdapter<ProductDetail2> {

    public CourseAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseHolder();
    }

    public final class CourseHolder extends BaseViewHolder{

        private ImageView ivRecommend;
        private ImageView ivImage;
        private TextView tvTitle;
        private LinearLayout llTags;
        private TextView tvName;
        private TextView tvNum;
        private TextView tvPrice;
        private TextView tvDiscountPrice;
        private ImageView ivCollection;

        private CourseHolder() {
            super(R.layout.online_bot_item);
            ivRecommend = findViewById(R.id.iv_recommend);
            ivImage = findViewById(R.id.iv_image);
            tvTitle = findViewById(R.id.tv_title);
            llTags = findViewById(R.id.ll_tags);
            tvName = findViewById(R.id.tv_name);
            tvNum = findViewById(R.id.tv_num);
            tvPrice = findViewById(R.id.tv_price);
            ivCollection = findViewById(R.id.iv_collection);
            tvDiscountPrice = findViewById(R.id.tv_discountPrice);

            // The holder itself is registered as the favourite icon's click listener; no other
            // view in the row gets one here.
            ivCollection.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            // The 10dp corner radius is converted to pixels for the screen, e.g. 30 px at density
            // 3.0, and CenterCrop runs first so the rounding fits the cropped image.
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(ivImage);
            tvTitle.setText(getItem(position).getTitle());

            String isCollection = getItem(position).getIsCollection();

            tvName.setText(getItem(position).getTutorName() + " " + getItem(position).getTutorDescribe());
            tvNum.setText(getItem(position).getPvNum() + getString(R.string.ryxx));
            tvPrice.setText("¥" + getItem(position).getPriceCh());
            // OR-ing in the strike-through flag keeps the other paint flags, and repeating it on a
            // reused holder has no further effect.
            tvPrice.getPaint().setFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            // Both price strings must parse as decimals, since the BigDecimal constructor throws
            // NumberFormatException otherwise.
            BigDecimal listPrice = new BigDecimal(getItem(position).getPriceCh());

            BigDecimal discountedPrice = new BigDecimal(getItem(position).getDiscountPrice());

            // compareTo ignores scale, so "99.00" and "99" count as equal and the struck-through
            // list price is hidden.
            if(listPrice.compareTo(discountedPrice)==0){
                tvPrice.setVisibility(View.GONE);
            }else {
                tvPrice.setVisibility(View.VISIBLE);
            }

            // A view flag of "0" shows the discount price; any other value hides it and forces the
            // list price back on, overriding the equal-price case above. E.g. prices 99.00 and 99
            // with flag "1" leave only the struck-through "¥99.00".
            if("0".equals(getItem(position).getViewFlag())){
                tvDiscountPrice.setText("¥" + getItem(position).getDiscountPrice());
                tvDiscountPrice.setVisibility(View.VISIBLE);
            }else {
                tvDiscountPrice.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
            }
            // Only "0" shows the empty favourite icon; every other value, including null, shows
            // the selected one.
            ivCollection.setImageResource("0".equals(isCollection)?R.mipmap.favorites_not_selected:R.mipmap.favorites_selected);
            // Raises the badge above its siblings so the cover image does not draw over it.
            ivRecommend.bringToFront();
            if(getItem(position).getIsHot().equals("0")){
                ivRecommend.setVisibility(View.GONE);
            }else {
                ivRecommend.setVisibility(View.VISIBLE);
            }
            // Removes tags left from the item this holder showed before; without it tags would
            // pile up across binds.
            llTags.removeAllViews();
            // One LayoutParams object is shared by every tag, so all get the same 10 px right
            // margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each comma-separated category becomes one tag, e.g. "Math,Physics" gives two.
            String[] arr = getItem(position).getCategoryName().split(",");
            for (int i = 0; i <arr.length ; i++) {
                TextView textView = new TextView(getContext());
                textView.setPadding(15,2,15,2);
                layoutParams.setMargins(0,0,10,0);
                textView.setTextSize(10);
                textView.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                textView.setText(arr[i]);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#BDBFC7"));
                textView.setLayoutParams(layoutParams);
                llTags.addView(textView);
            }
        }
    }
}
