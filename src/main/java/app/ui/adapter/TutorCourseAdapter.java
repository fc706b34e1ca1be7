/*
 * Builds RecyclerView cards for online courses, each showing a rounded cover image, a title, the
 * tutor's name and description, a view count, the prices, a hot badge, a favorite icon and
 * category tags. bind decides which price views appear by comparing the list price with the
 * discount price and by checking the item's view flag. It resets the visibility of every optional
 * view on each call, so reused holders do not keep an earlier course's state.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.TeacherSubjectResult;

import java.math.BigDecimal;

public final class TutorCourseAdapter extends BaseRecyclerAdapter<TeacherSubjectResult.TeacherSubject.OnlineCourse> {

    public TutorCourseAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TutorCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TutorCourseHolder();
    }

    public final class TutorCourseHolder extends BaseViewHolder {

        private ImageView recommendIcon;
        private ImageView imageView;

        private TextView titleView;
        private LinearLayout tagsLayout;
        private TextView topicView;

        private TextView nameView;
        private TextView countView;
        private TextView priceView;
        private TextView discountPriceView;
        private ImageView collectionIcon;

        private TutorCourseHolder() {
            super(R.layout.tutor_course_item);
            recommendIcon = findViewById(R.id.iv_recommend);
            imageView = findViewById(R.id.iv_image);
            titleView = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            topicView = findViewById(R.id.tv_topic);
            nameView = findViewById(R.id.tv_name);
            countView = findViewById(R.id.tv_num);
            priceView = findViewById(R.id.tv_price);
            collectionIcon = findViewById(R.id.iv_collection);
            discountPriceView = findViewById(R.id.tv_discountPrice);
            // The holder itself takes taps on the favorite icon.
            collectionIcon.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {


            // The cover is center-cropped, then its corners are rounded with a radius of 10 dp
            // converted to pixels, for example 30 px at a density of 3.0.
            ImageLoader.with(getContext()).load(getItem(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(imageView);
            titleView.setText(getItem(position).getTitle());
            String isCollection = getItem(position).getIsCollection();
            nameView.setText(getItem(position).getTutorName() + " " + getItem(position).getTutorDescribe());
            // The count text is the view number followed directly by the ryxx string resource.
            countView.setText(getItem(position).getPvNum() + getString(R.string.ryxx));
            priceView.setText("¥" + getItem(position).getPriceCh());
            // The strike-through flag is OR-ed into the existing paint flags, so the other flags
            // stay and the list price is always drawn crossed out.
            priceView.getPaint().setFlags(priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Both price strings must parse as decimals. compareTo ignores scale, so "10.0" and
            // "10.00" count as equal and the crossed-out price is hidden.
            BigDecimal listPrice = new BigDecimal(getItem(position).getPriceCh());
            BigDecimal discountedPrice = new BigDecimal(getItem(position).getDiscountPrice());
            if (listPrice.compareTo(discountedPrice) == 0) {
                priceView.setVisibility(View.GONE);
            } else {
                priceView.setVisibility(View.VISIBLE);
            }
            // With a view flag of "0" the discount shows: prices of 99 and 59 show both values,
            // and 59 and 59 show only the discount. Any other flag hides the discount and forces
            // the list price visible, which overrides the equality check above.
            if ("0".equals(getItem(position).getViewFlag())) {
                discountPriceView.setText("¥" + getItem(position).getDiscountPrice());
                discountPriceView.setVisibility(View.VISIBLE);
            } else {
                discountPriceView.setVisibility(View.GONE);
                priceView.setVisibility(View.VISIBLE);
            }
            // Raising the badge above its siblings lets it overlay the cover image.
            recommendIcon.bringToFront();
            // Only "0" hides the badge. The badge image is set as the view's background rather
            // than as its source.
            if (getItem(position).getIsHot().equals("0")) {
                recommendIcon.setVisibility(View.GONE);
            } else {
                recommendIcon.setBackgroundResource(R.mipmap.recommend);
                recommendIcon.setVisibility(View.VISIBLE);
            }
            // These visibilities are set on every bind: the topic is always hidden, and the tags
            // and favorite icon are always shown.
            topicView.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.VISIBLE);
            collectionIcon.setVisibility(View.VISIBLE);
            // Only the exact string "0" shows the unselected favorite icon.
            collectionIcon.setImageResource("0".equals(isCollection) ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
            // Tags from the item this holder showed before are removed before the new ones are
            // added.
            tagsLayout.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each comma-separated part becomes one tag. An empty category string still gives one
            // tag with empty text.
            String[] categroyArray = getItem(position).getCategoryName().split(",");
            for (int i = 0; i < categroyArray.length; i++) {
                TextView textView = new TextView(getContext());
                textView.setPadding(15, 2, 15, 2);
                // Every tag shares this one LayoutParams object, so each gets the same 10 px right
                // margin; the padding is also in raw pixels.
                layoutParams.setMargins(0, 0, 10, 0);
                textView.setTextSize(10);
                textView.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                textView.setText(categroyArray[i]);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#BDBFC7"));
                textView.setLayoutParams(layoutParams);
                tagsLayout.addView(textView);
            }

        }
    }
}
