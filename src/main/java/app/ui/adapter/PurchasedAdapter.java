/*
 * Lists purchased items as rows built from one of two bean lists, chosen once by the constructor's
 * type. Type 1 reads thematicBeans through ThematicViewHolder, and any other value reads
 * courseBeans through CourseViewHolder. The String data of the AppAdapter base is never read.
 * getItemCount and getItemViewType both branch on type, and onCreateViewHolder maps the view type
 * back to its holder, so every row in one adapter uses the same holder. Both holders follow the
 * same binding steps: rounded cover image, text fields, struck-through original price, discount
 * price and corner badge, then either topic styling or tag chips with a favourite icon.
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
import app.model.CourseBean;
import app.model.CourseCard;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.math.BigDecimal;
import java.util.List;

/**
 * desc   : 我的购买的课程的两个类型
 */
public final class PurchasedAdapter extends AppAdapter<String> {

    /**
     * Rows read when type is 1; this may be null, which getItemCount treats as zero rows.
     */
    private List<CourseBean> thematicBeans;
    /**
     * Rows read for any other type; null here also gives zero rows.
     */
    private List<CourseCard> courseBeans;
    //课程专题类型1 课程 2
    private int type;


    /**
     * type is set only here and has no setter, so the list that drives this adapter cannot change
     * later; either list may start as null and be filled in through its setter.
     */
    public PurchasedAdapter(Context context, int type, List<CourseBean> purchasedThematicBeanList, List<CourseCard> purchasedCourseBeans) {
        super(context);
        this.type = type;
        this.thematicBeans = purchasedThematicBeanList;
        this.courseBeans = purchasedCourseBeans;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns ZT's ordinal (0) only when type is 1, so this check and
        // getItemViewType must stay in step; KC's ordinal (1) and any other value fall through to
        // CourseViewHolder.
        if (viewType == PurchasedViewType.ZT.ordinal()) {
            return new PurchasedAdapter.ThematicViewHolder();
        } else {
            return new PurchasedAdapter.CourseViewHolder();
        }
    }

    /**
     * Binds a row from thematicBeans into the courses_purchased_item layout; position indexes
     * thematicBeans directly, so it relies on getItemCount having counted that same list.
     */
    public final class ThematicViewHolder extends BaseViewHolder {
        private final ImageView recommendImage;
        private final ImageView image;
        private final TextView title;
        private final LinearLayout tagsLayout;
        private final TextView name;
        private final TextView num;
        private final TextView price;
        private final ImageView collectionIcon;
        private final TextView discountPrice;

        private ThematicViewHolder() {
            super(R.layout.courses_purchased_item);
            recommendImage = findViewById(R.id.iv_recommend);
            image = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            name = findViewById(R.id.tv_name);
            num = findViewById(R.id.tv_num);
            price = findViewById(R.id.tv_price);
            collectionIcon = findViewById(R.id.iv_collection);
            discountPrice = findViewById(R.id.tv_discountPrice);

            // The favourite icon is the only view in this holder that gets a click listener.
            collectionIcon.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {

            // Center-crops the cover, then rounds its corners by 10dp converted to pixels for the
            // screen density, for example 30 px at a density of 3.0.
            ImageLoader.with(getContext())
                    .load(thematicBeans.get(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(image);

            title.setText(thematicBeans.get(position).getTitle());
            String collectionStatus = thematicBeans.get(position).getIsCollection();
            name.setText(thematicBeans.get(position).getTutorName() + " " + thematicBeans.get(position).getTutorDescribe());
            // The view count is joined directly to the ryxx string resource, with no separator
            // between them.
            num.setText(thematicBeans.get(position).getPvNum() + getString(R.string.ryxx));
            price.setText("¥" + thematicBeans.get(position).getPriceCh());
            // OR-ing keeps the paint's existing flags and adds the strike-through, so setting it
            // again on a recycled row changes nothing.
            price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // BigDecimal compares by value, so "99" and "99.00" count as equal and hide the
            // original price; a null or non-numeric price throws here instead.
            if (0 == new BigDecimal(thematicBeans.get(position).getPriceCh()).compareTo(new BigDecimal(thematicBeans.get(position).getDiscountPrice()))) {
                price.setVisibility(View.GONE);
            } else {
                price.setVisibility(View.VISIBLE);
            }
            // This check runs after the equality check and can override it. With viewFlag "0",
            // priceCh "99" and discountPrice "99.00", only "¥99.00" shows. With any other
            // viewFlag, the discount is hidden and the struck-through original price is always
            // shown.
            if ("0".equals(thematicBeans.get(position).getViewFlag())) {
                discountPrice.setText("¥" + thematicBeans.get(position).getDiscountPrice());
                discountPrice.setVisibility(View.VISIBLE);
            } else {
                discountPrice.setVisibility(View.GONE);
                price.setVisibility(View.VISIBLE);
            }
            // Raises the badge above its sibling views in the same parent, so it draws over the
            // cover image.
            recommendImage.bringToFront();
            if ("1".equals(thematicBeans.get(position).getType())) {// 专题
                tagsLayout.setVisibility(View.GONE);
                collectionIcon.setVisibility(View.GONE);
                recommendImage.setBackgroundResource(R.mipmap.topic);
                recommendImage.setVisibility(View.VISIBLE);
            } else {//单课 不是专题课
                // getIsHot is called on directly, so it must not be null for a non-topic row; any
                // value other than "0" shows the recommend badge.
                if (thematicBeans.get(position).getIsHot().equals("0")) {//非推荐
                    recommendImage.setVisibility(View.GONE);
                } else {//推荐
                    recommendImage.setBackgroundResource(R.mipmap.recommend);
                    recommendImage.setVisibility(View.VISIBLE);
                }
                tagsLayout.setVisibility(View.VISIBLE);
                collectionIcon.setVisibility(View.VISIBLE);
                // Only "0" picks the empty favourite icon; any other value, null included, shows
                // the selected one.
                collectionIcon.setImageResource(
                        "0".equals(collectionStatus) ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
                // Rows are recycled, so chips from the previous item are cleared first; without
                // this, tags would pile up on each rebind.
                tagsLayout.removeAllViews();
                // One LayoutParams object is shared by every chip, so all chips get the same 10 px
                // right margin that the loop sets.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                // Each comma-separated name becomes one chip, so "Math,Art" gives two chips. An
                // empty string still yields one empty chip, and split drops trailing empty pieces.
                String[] tags = thematicBeans.get(position).getCategoryName().split(",");
                for (int i = 0; i < tags.length; i++) {
                    TextView view = new TextView(getContext());
                    // Padding here is in pixels while setTextSize(10) is in scaled pixels, so chip
                    // text follows the user's font size but the padding does not.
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
    }

    /**
     * Follows the same binding steps as ThematicViewHolder, reading courseBeans into the
     * purchased_topic_item layout, and adds a label that counts the courses in a topic.
     */
    public final class CourseViewHolder extends BaseViewHolder {
        private final ImageView recommendImage;
        private final ImageView image;
        private final TextView title;
        private final LinearLayout tagsLayout;
        private final TextView name;
        private final TextView num;
        private final TextView price;
        private final ImageView collectionIcon;
        private final TextView topicLabel;
        private final TextView discountPrice;

        private CourseViewHolder() {
            super(R.layout.purchased_topic_item);
            recommendImage = findViewById(R.id.iv_recommend);
            image = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            name = findViewById(R.id.tv_name);
            num = findViewById(R.id.tv_num);
            price = findViewById(R.id.tv_price);
            collectionIcon = findViewById(R.id.iv_collection);
            topicLabel = findViewById(R.id.tv_topic);
            discountPrice = findViewById(R.id.tv_discountPrice);

            collectionIcon.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {

            ImageLoader.with(getContext())
                    .load(courseBeans.get(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(image);

            title.setText(courseBeans.get(position).getTitle());
            String collectionStatus = courseBeans.get(position).getIsCollection();
            name.setText(courseBeans.get(position).getTutorName() + " " + courseBeans.get(position).getTutorDescribe());
            num.setText(courseBeans.get(position).getPvNum() + getString(R.string.ryxx));
            price.setText("¥" + courseBeans.get(position).getPriceCh());
            price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (0 == new BigDecimal(courseBeans.get(position).getPriceCh()).compareTo(new BigDecimal(courseBeans.get(position).getDiscountPrice()))) {
                price.setVisibility(View.GONE);
            } else {
                price.setVisibility(View.VISIBLE);
            }
            if ("0".equals(courseBeans.get(position).getViewFlag())) {
                discountPrice.setText("¥" + courseBeans.get(position).getDiscountPrice());
                discountPrice.setVisibility(View.VISIBLE);
            } else {
                discountPrice.setVisibility(View.GONE);
                price.setVisibility(View.VISIBLE);
            }
            recommendImage.bringToFront();
            // Topic rows show the course count label, so a count of 5 reads 共5门课程; they also hide
            // the tags and the favourite icon.
            if ("1".equals(courseBeans.get(position).getType())) {// 专题
                tagsLayout.setVisibility(View.GONE);
                topicLabel.setVisibility(View.VISIBLE);
                collectionIcon.setVisibility(View.GONE);
                recommendImage.setBackgroundResource(R.mipmap.topic);
                recommendImage.setVisibility(View.VISIBLE);
                topicLabel.setText("共" + courseBeans.get(position).getCourseNum() + "门课程");
            } else {//单课
                if (courseBeans.get(position).getIsHot().equals("0")) {//非推荐
                    recommendImage.setVisibility(View.GONE);
                } else {//推荐
                    recommendImage.setBackgroundResource(R.mipmap.recommend);
                    recommendImage.setVisibility(View.VISIBLE);
                }
                // Hidden again here because a recycled holder may last have shown a topic row.
                topicLabel.setVisibility(View.GONE);
                tagsLayout.setVisibility(View.VISIBLE);
                collectionIcon.setVisibility(View.VISIBLE);
                collectionIcon.setImageResource(
                        "0".equals(collectionStatus) ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
                tagsLayout.removeAllViews();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                String[] tags = courseBeans.get(position).getCategoryName().split(",");
                for (int i = 0; i < tags.length; i++) {
                    TextView view = new TextView(getContext());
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
    }


    /**
     * Returns the same view type for every position, decided by type alone.
     */
    @Override
    public int getItemViewType(int position) {
        if (type == 1) {//专题课
            return PurchasedAdapter.PurchasedViewType.ZT.ordinal();
        } else {//单课
            return PurchasedAdapter.PurchasedViewType.KC.ordinal();
        }
    }

    /**
     * Redraws every row, but this list shows only when type is 1.
     */
    public void setThematicBeans(List<CourseBean> purchasedThematicBeanList) {
        this.thematicBeans = purchasedThematicBeanList;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, but this list shows only when type is not 1.
     */
    public void setCourseBeans(List<CourseCard> purchasedCourseBeans) {
        this.courseBeans = purchasedCourseBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts only the list chosen by type; the other list is ignored even if it holds items.
        return type == 1 ? thematicBeans != null ? thematicBeans.size() : 0 : courseBeans != null ? courseBeans.size() : 0;
    }

    /**
     * Used only through ordinal(), where ZT is 0 and KC is 1 in declaration order.
     */
    public enum PurchasedViewType {
        ZT,//专题
        KC//单课
    }
}
