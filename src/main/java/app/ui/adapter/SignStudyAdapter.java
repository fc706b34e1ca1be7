/*
 * Lists courses as cards with a rounded cover image, title, tutor line, view count, a
 * struck-through original price, a discount price, a recommend icon and a row of category tags
 * built at bind time. Which prices show depends on two checks made in order. First, equal original
 * and discount prices hide the original. Then a viewFlag other than "0" hides the discount and
 * forces the original back on.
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

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.CourseSummary;

import java.math.BigDecimal;

/**
 * <h3>课程列表</h3>
 *
 */
public final class SignStudyAdapter extends BaseRecyclerAdapter<CourseSummary> {

    public SignStudyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SignStudyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignStudyViewHolder();
    }


    public final class SignStudyViewHolder extends BaseRecyclerAdapter<?>.BaseViewHolder {
        private final ImageView recommendIcon;
        private final ImageView image;
        private final TextView title;
        private final LinearLayout tags;
        private final TextView name;
        private final TextView num;
        private final TextView price;
        private final TextView discountPrice;


        private SignStudyViewHolder() {
            super(R.layout.sign_study_item);
            recommendIcon = findViewById(R.id.iv_recommend);
            image = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            tags = findViewById(R.id.ll_tags);
            name = findViewById(R.id.tv_name);
            num = findViewById(R.id.tv_num);
            price = findViewById(R.id.tv_price);
            discountPrice = findViewById(R.id.tv_discountPrice);

        }

        @Override
        public void bindData(int position) {
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))

                    .into(image);

            title.setText(getItem(position).getTitle());
            getItem(position).getIsCollection();
            name.setText(getItem(position).getTutorName()+" "+getItem(position).getTutorDescribe());
            num.setText(getItem(position).getPvNum() + getString(R.string.ryxx));
            price.setText("¥" + getItem(position).getPriceCh());
            // The strike-through flag is OR-ed into the paint's existing flags, so other flags
            // stay set and repeated binds leave it set just once.
            price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Both prices are parsed as BigDecimal, so they must be numeric strings. compareTo
            // ignores scale, so "100.0" and "100" count as equal and hide the original price.
            if (new BigDecimal(getItem(position).getPriceCh()).compareTo(new BigDecimal(getItem(position).getDiscountPrice())) ==0){
                price.setVisibility(View.GONE);

            } else {
                price.setVisibility(View.VISIBLE);
            }
           // This check runs after the equality check, so when viewFlag is not "0" the original
           // price shows even if it equals the discount price.
           if ("0".equals(getItem(position).getViewFlag())){
               discountPrice.setText("¥" + getItem(position).getDiscountPrice());
               discountPrice.setVisibility(View.VISIBLE);
           }else {
               discountPrice.setVisibility(View.GONE);
               price.setVisibility(View.VISIBLE);
           }
           //推荐图标是否显示
            recommendIcon.bringToFront();
            // getIsHot must be non-null; "0" hides the icon, and any other value shows it.
            if (getItem(position).getIsHot().equals("0")){
                recommendIcon.setVisibility(View.GONE);
            }else {
                recommendIcon.setVisibility(View.VISIBLE);
            }

            //加载标签
            tags.removeAllViews();
            // This single LayoutParams object is shared by every tag in the row, each with a 10 px
            // right margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            String category = getItem(position).getCategoryName();
            // category must be non-null. "a,b" gives two tags, and an empty string still yields
            // one empty tag because split returns a one-element array.
            String[] split = category.split(",");
            for (int i = 0; i < split.length; i++) {
                TextView categoryText = new TextView(getContext());
                // Padding and margins are raw pixels, while setTextSize(10) uses scaled pixels.
                categoryText.setPadding(15, 2, 15, 2);
                params.setMargins(0, 0, 10, 0);
                categoryText.setTextSize(10);
                categoryText.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                categoryText.setText(split[i]);
                categoryText.setGravity(Gravity.CENTER);
                categoryText.setTextColor(Color.parseColor("#BDBFC7"));
                categoryText.setLayoutParams(params);
                tags.addView(categoryText);
            }
        }


    }
}
