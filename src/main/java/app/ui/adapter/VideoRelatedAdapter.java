/*
 * Renders related courses as cards with a cover, a title, a tutor line, a view count, a
 * struck-through list price, an optional discounted price, a favorite icon and a row of category
 * tags. Each holder finds its views once and registers itself as the click listener of the
 * favorite icon. bind fills every view from the item at the position and rebuilds the tag views
 * each time.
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

import com.hb.android.R;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.common.AppAdapter;
import com.hb.android.http.glide.ImageLoader;

import app.model.CourseListResult;

public final class VideoRelatedAdapter extends AppAdapter<CourseListResult.CourseItem> {

    public final class VideoRelatedHolder extends BaseViewHolder {
        private ImageView coverView;
        private TextView titleView;
        private LinearLayout tagsLayout;
        private ImageView tjIcon;
        private TextView tutorInfoView;
        private ImageView collectionIcon;
        private TextView numView;
        private TextView priceView;
        private TextView discountPriceView;

        private VideoRelatedHolder() {
            super(R.layout.video_related_item);

            coverView = findViewById(R.id.iv_image);
            titleView = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            tjIcon = findViewById(R.id.iv_tj);
            tutorInfoView = findViewById(R.id.tv_tutor_info);
            collectionIcon = findViewById(R.id.iv_collection);
            numView = findViewById(R.id.tv_num);
            priceView = findViewById(R.id.tv_price);
            discountPriceView = findViewById(R.id.tv_discountPrice);

            // The holder itself receives taps on the favorite icon.
            collectionIcon.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            // The placeholder shows while the cover loads. The cover is then center-cropped and
            // its corners rounded by 10dp converted to pixels.
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .placeholder(R.drawable.online_place)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(coverView);
            titleView.setText(getItem(position).getTitle());
            // Tutor name and description are joined by a single space.
            tutorInfoView.setText(getItem(position).getTutorName()+" "+ getItem(position).getTutorDescribe());
            // The visit count is followed by the text of a string resource.
            numView.setText(getItem(position).getPvNum()+getString(R.string.ryxx));
            priceView.setText("¥"+getItem(position).getPriceCh());
            // ORs the strike-through flag into the existing paint flags, so any flags already set
            // stay set.
            priceView.getPaint().setFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // A view flag of "0" shows the discounted price beside the struck list price. Any
            // other value hides the discount line and keeps the list price visible.
            if("0".equals(getItem(position).getViewFlag())){
                discountPriceView.setText("¥"+getItem(position).getDiscountPrice());
                discountPriceView.setVisibility(View.VISIBLE);
            }else{
                discountPriceView.setVisibility(View.GONE);
                priceView.setVisibility(View.VISIBLE);
            }

            // isCollection must be non-null: "0" loads the unselected icon, and any other value
            // loads the selected one.
            if (getItem(position).isCollection().equals("0")) {
                ImageLoader.with(getContext()).load(R.mipmap.favorites_not_selected).into(collectionIcon);
            } else {
                ImageLoader.with(getContext()).load(R.mipmap.favorites_selected).into(collectionIcon);
            }

            // Raises this icon above its siblings in the same parent, so it is drawn over the
            // cover.
            tjIcon.bringToFront();

            // Tags are cleared first, because a recycled holder would otherwise append to the
            // previous row's tags.
            tagsLayout.removeAllViews();
            // One LayoutParams instance is shared by every tag, so all tags get the same 10 px
            // right margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Splitting on commas turns "A,B,C" into three tags. An empty name gives one empty
            // tag, and a null name throws.
            String[] itemTags = getItem(position).getCategoryName().split(",");
            for (int i = 0; i < itemTags.length; i++) {
                TextView textView = new TextView(getContext());
                // Padding and margin are raw pixels, while setTextSize(10) is in sp.
                textView.setPadding(15, 2, 15, 2);
                params.setMargins(0, 0, 10, 0);
                textView.setTextSize(10);
                textView.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                textView.setText(itemTags[i]);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#BDBFC7"));
                textView.setLayoutParams(params);
                tagsLayout.addView(textView);
            }


        }
    }

    public VideoRelatedAdapter(Context context) {
        super(context);
    }

    @Override
    public VideoRelatedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoRelatedHolder();
    }

}
