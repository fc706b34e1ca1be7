/*
 * Shows one of three card lists (purchased materials, courses or activities) in a single
 * RecyclerView, picked once by the type string given to the constructor. getItemCount and
 * getItemViewType both branch on that same type, so every row in one adapter instance gets the
 * same view type, and onCreateViewHolder turns that view type into the matching holder. Each
 * holder's bind reads its row directly from its own list field by position rather than from the
 * base adapter's item data. The three setters swap a list and refresh everything, but only the
 * list matching the type changes what is shown.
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

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.ActivityInfo;
import app.model.ProductDetail;
import app.model.CourseItem;

import java.math.BigDecimal;
import java.util.List;

public final class CourseMixAdapter extends BaseRecyclerAdapter<String> {

    // Purchased teaching materials, courses, reported activities
    public enum ViewType {
        JC,
        KC,
        HD
    }

    /**
     * Set only in the constructor: "1" selects the purchased list, "2" the course list, and any
     * other value, null included, the activity list.
     */
    private String type;

    private List<ProductDetail> purchasedList;

    private List<CourseItem> courseList;

    private List<ActivityInfo> activityList;

    /**
     * Any of the three lists may be null; getItemCount then reports zero rows, so bind is never
     * reached for a null list.
     */
    public CourseMixAdapter(Context context, String type, List<ProductDetail> purchasedList, List<CourseItem> courseList, List<ActivityInfo> activityList) {
        super(context);
        this.type = type;
        this.purchasedList = purchasedList;
        this.courseList = courseList;
        this.activityList = activityList;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are enum ordinals (JC 0, KC 1, HD 2). The final else catches HD and any
        // unexpected value, so a holder is always returned.
        if (viewType == ViewType.JC.ordinal()) {
            return new PurchasedViewHolder();
        } else if (viewType == ViewType.KC.ordinal()) {
            return new CourseViewHolder();
        } else {
            return new ActivityViewHolder();
        }
    }

    /**
     * Each setter replaces the list reference and redraws every row; setting a list that does not
     * match the fixed type changes nothing on screen.
     */
    public void setPurchasedList(List<ProductDetail> purchasedList) {
        this.purchasedList = purchasedList;
        notifyDataSetChanged();
    }

    public void setCourseList(List<CourseItem> courseList) {
        this.courseList = courseList;
        notifyDataSetChanged();
    }

    public void setActivityList(List<ActivityInfo> activityList) {
        this.activityList = activityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Row count comes from the list chosen by type. For example, type "3" with an activity
        // list of 4 gives 4 rows, even if the other two lists hold items.
        if ("1".equals(type)) {
            return purchasedList != null ? purchasedList.size() : 0;
        } else if ("2".equals(type)) {
            return courseList != null ? courseList.size() : 0;
        } else {
            return activityList != null ? activityList.size() : 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position: the view type depends only on type, so all rows share one holder kind
        // and layout.
        if ("1".equals(type)) {
            return ViewType.JC.ordinal();
        } else if ("2".equals(type)) {
            return ViewType.KC.ordinal();
        } else {
            return ViewType.HD.ordinal();
        }
    }

    public final class PurchasedViewHolder extends BaseViewHolder {

        private ImageView image;

        private TextView title;

        private ImageView ebookIcon;

        private TextView info;

        private PurchasedViewHolder() {
            super(R.layout.purchased_teaching_materials_item);
            image = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            ebookIcon = findViewById(R.id.iv_ebook);
            info = findViewById(R.id.tv_info);
        }

        @Override
        public void bind(int position) {
            // The 10 dp corner radius is converted to pixels for the current screen; at density
            // 3.0 that is 30 px. CenterCrop runs first so the rounding applies to the cropped
            // image.
            ImageLoader.with(getContext())
                    .load(purchasedList.get(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(image);

            title.setText(purchasedList.get(position).getName());

            info.setText(purchasedList.get(position).getIntroduce());

            // Both branches are needed because holders are recycled: a hidden icon from an earlier
            // row must be shown again when the new row is electronic ("1").
            if ("1".equals(purchasedList.get(position).getElectronic())) {

                ebookIcon.setVisibility(View.VISIBLE);
            } else {

                ebookIcon.setVisibility(View.GONE);
            }
        }
    }

    public final class CourseViewHolder extends BaseViewHolder {

        private ImageView recommendIcon;

        private ImageView image;

        private TextView title;

        private LinearLayout tagsLayout;

        private TextView name;

        private TextView count;

        private TextView price;

        private ImageView collectionIcon;

        private TextView discountPrice;

        private CourseViewHolder() {
            super(R.layout.courses_purchased_item);
            recommendIcon = findViewById(R.id.iv_recommend);
            image = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            name = findViewById(R.id.tv_name);
            count = findViewById(R.id.tv_num);
            price = findViewById(R.id.tv_price);
            collectionIcon = findViewById(R.id.iv_collection);
            discountPrice = findViewById(R.id.tv_discountPrice);
            // The holder itself is the click listener for the favorite icon, so taps on it reach
            // this holder rather than an inline listener.
            collectionIcon.setOnClickListener(this);

        }

        @Override
        public void bind(int position) {
            ImageLoader.with(getContext())
                    .load(courseList.get(position).getImg())
                    .placeholder(R.drawable.online_place)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(image);

            title.setText(courseList.get(position).getTitle());

            String isCollection = courseList.get(position).getIsCollection();

            name.setText(courseList.get(position).getTutorName() + " " +
                    courseList.get(position).getTutorDescribe());

            // Appends the ryxx string resource directly after the raw pvNum value, with no
            // separator.
            count.setText(courseList.get(position).getPvNum() + getString(R.string.ryxx));

            price.setText("¥" + courseList.get(position).getPriceCh());

            // ORing in the flag keeps the paint's existing flags and adds strikethrough, so
            // repeating it on every bind has no extra effect.
            price.getPaint().setFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // BigDecimal comparison ignores scale, so "99.0" and "99.00" count as equal and the
            // struck-through original price is hidden. Both strings must parse as decimal numbers
            // for this line to run.
            if (new BigDecimal(courseList.get(position).getPriceCh()).compareTo(new BigDecimal(courseList.get(position).getDiscountPrice())) == 0) {

                price.setVisibility(View.GONE);
            } else {

                price.setVisibility(View.VISIBLE);
            }

            // A viewFlag of "0" shows the discount price next to the original. Any other value
            // hides the discount and forces the original price visible, overriding the equality
            // check above; for example, "99" and "99" with viewFlag "1" still show the price.
            if ("0".equals(courseList.get(position).getViewFlag())) {
                discountPrice.setText("¥" + courseList.get(position).getDiscountPrice());
                discountPrice.setVisibility(View.VISIBLE);
            } else {
                discountPrice.setVisibility(View.GONE);
                price.setVisibility(View.VISIBLE);
            }

            // Only "0" shows the unselected favorite icon; any other value, null included, shows
            // the selected one.
            collectionIcon.setImageResource("0".equals(isCollection) ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);

            // Moves the badge to the top of its parent's drawing order so it sits above the course
            // image.
            recommendIcon.bringToFront();

            // Any value other than "0" shows the badge.
            if (courseList.get(position).getIsHot().equals("0")) {

                recommendIcon.setVisibility(View.GONE);
            } else {

                recommendIcon.setVisibility(View.VISIBLE);
            }

            // Recycled holders still hold chips from their previous row, so the container must be
            // cleared before new chips are added.
            tagsLayout.removeAllViews();

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // One chip per comma-separated name: "Math,English" gives two chips. An empty category
            // string still yields one empty chip, because split returns a single empty element.
            String[] tags = courseList.get(position).getCategoryName().split(",");

            for (int i = 0; i < tags.length; i++) {

                TextView view = new TextView(getContext());
                // Padding and margins are raw pixels, while setTextSize(10) is in scaled pixels.
                // Every chip shares the one params object with a 10 px right margin.
                view.setPadding(15, 2, 15, 2);

                params.setMargins(0, 0, 10, 0);

                view.setTextSize(10);

                view.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);

                view.setText(tags[i]);

                view.setGravity(Gravity.CENTER);

                view.setTextColor(Color.parseColor("#BDBFC7"));

                view.setLayoutParams(params);

                tagsLayout.addView(view);
            }

        }
    }

    public final class ActivityViewHolder extends BaseViewHolder {

        private ImageView image;

        private TextView title;

        private TextView time;

        private TextView city;

        private TextView info;

        private ActivityViewHolder() {
            super(R.layout.reported_activity_item);
            image = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            time = findViewById(R.id.tv_time);
            city = findViewById(R.id.tv_actCity);
            info = findViewById(R.id.tv_info);
        }

        @Override
        public void bind(int position) {
            ImageLoader.with(getContext())
                    .load(activityList.get(position).getImg())
                    .placeholder(R.drawable.offline_place)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(image);

            title.setText(activityList.get(position).getActName());

            time.setText(activityList.get(position).getStartDate());

            city.setText(activityList.get(position).getActCity());

            info.setText(activityList.get(position).getActContent());
        }
    }
}
