/*
 * Binds Course items into cards that show a cover image, title, tutor, view count and prices, plus
 * either a topic badge with a course count or a row of category tags with a favourite icon. The
 * price display combines two rules. The struck-through original price is hidden when it equals the
 * discount price. It is shown again whenever viewFlag is not "0", and that same condition hides
 * the discount. Because holders are recycled, both branches set the visibility of every optional
 * view, and the tag row is cleared before it is rebuilt.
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

import app.model.Course;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;

import java.math.BigDecimal;

public final class TutorCourseAdapter2 extends BaseRecyclerAdapter<Course> {


    public TutorCourseAdapter2(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TutorCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TutorCourseHolder();
    }

    public final class TutorCourseHolder extends BaseViewHolder {

        private ImageView recommendImage;
        private ImageView image;
        private TextView titleText;
        private LinearLayout tagsLayout;
        private TextView nameText;
        private TextView numText;
        private TextView priceText;
        private ImageView collectionImage;
        private TextView topicText;
        private TextView discountPriceText;

        private TutorCourseHolder() {
            super(R.layout.tutor_course_item);
            recommendImage = findViewById(R.id.iv_recommend);
            image = findViewById(R.id.iv_image);
            titleText = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            nameText = findViewById(R.id.tv_name);
            numText = findViewById(R.id.tv_num);
            priceText = findViewById(R.id.tv_price);
            collectionImage = findViewById(R.id.iv_collection);
            topicText = findViewById(R.id.tv_topic);
            discountPriceText = findViewById(R.id.tv_discountPrice);
            // The holder itself receives clicks on the favourite icon, through BaseViewHolder's
            // listener role.
            collectionImage.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            // Same 10dp rounded, centre-cropped cover as elsewhere; the dp value is converted to
            // pixels for the current density.
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .transform(new MultiTransformation<>(
                                    new CenterCrop(),
                                    new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())))
                    ).into(image);
            titleText.setText(getItem(position).getTitle());

            // Read once here and used further down to choose the favourite icon.
            String isCollection = getItem(position).getIsCollection();
            nameText.setText(getItem(position).getTutorName() + " " + getItem(position).getTutorDescribe());
            // The view count is followed directly by the ryxx string resource, with no separator.
            numText.setText(getItem(position).getPvNum() + getString(R.string.ryxx));
            // setFlags adds strike-through to the paint's flags, which marks this as the original
            // price.
            priceText.setText("¥" + getItem(position).getPriceCh());
            priceText.getPaint().setFlags(priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Prices are compared as BigDecimal, so "99" and "99.00" count as equal because
            // compareTo ignores scale. Both strings must parse as numbers, or the BigDecimal
            // constructor throws NumberFormatException.
            if ((new BigDecimal(getItem(position).getPriceCh()).compareTo(new BigDecimal(getItem(position).getDiscountPrice()))) == 0) {
                priceText.setVisibility(View.GONE);
            } else {
                priceText.setVisibility(View.VISIBLE);
            }

            // Any viewFlag other than "0" also makes priceText visible, overriding the equal-price
            // hiding above. For example, equal prices with viewFlag "1" still show the
            // struck-through price and no discount.
            if ("0".equals(getItem(position).getViewFlag())) {
                discountPriceText.setText("¥" + getItem(position).getDiscountPrice());
                discountPriceText.setVisibility(View.VISIBLE);
            } else {
                discountPriceText.setVisibility(View.GONE);
                priceText.setVisibility(View.VISIBLE);
            }
            recommendImage.bringToFront();
            // Type "1" items show the topic badge and course count instead of tags and the
            // favourite icon. Every other type shows tags, the favourite state and a recommend
            // badge unless isHot is "0".
            if ("1".equals(getItem(position).getType())) {
                tagsLayout.setVisibility(View.GONE);
                topicText.setVisibility(View.VISIBLE);
                collectionImage.setVisibility(View.GONE);
                recommendImage.setBackgroundResource(R.mipmap.topic);
                recommendImage.setVisibility(View.VISIBLE);
                topicText.setText("共" + getItem(position).getCourseNum() + "门课程");

            } else {
                // equals is called on getIsHot() itself, so isHot must be non-null for non-topic
                // items.
                if (getItem(position).getIsHot().equals("0")) {
                    recommendImage.setVisibility(View.GONE);
                } else {
                    recommendImage.setBackgroundResource(R.mipmap.recommend);
                    recommendImage.setVisibility(View.VISIBLE);
                }

                topicText.setVisibility(View.GONE);
                tagsLayout.setVisibility(View.VISIBLE);
                collectionImage.setVisibility(View.VISIBLE);
                // Any isCollection value other than "0", including null, shows the selected icon.
                collectionImage.setImageResource("0".equals(isCollection) ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);

                // Removes tag views left from an earlier bind of this recycled holder before the
                // new ones are added.
                tagsLayout.removeAllViews();
                // One LayoutParams object is shared by every tag view. The loop sets the same 10
                // px right margin each time, so all tags get equal spacing.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                // Category names are split on commas, one tag per piece, so "A,B" gives two tags.
                String[] result = getItem(position).getCategoryName().split(",");

                for (int i = 0; i < result.length; i++) {
                    TextView textView = new TextView(getContext());
                    // Padding and margin are in pixels, while setTextSize(10) is in sp.
                    textView.setPadding(15, 2, 15, 2);
                    lp.setMargins(0, 0, 10, 0);
                    textView.setTextSize(10);
                    textView.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                    textView.setText(result[i]);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.parseColor("#BDBFC7"));
                    textView.setLayoutParams(lp);
                    tagsLayout.addView(textView);
                }
            }
        }
    }
}
