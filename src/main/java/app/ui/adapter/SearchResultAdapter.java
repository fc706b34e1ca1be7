/*
 * Renders mixed search results in one layout that holds five sections, and bind picks the section
 * from the item's type code. "101" and "102" are image cards, "103" to "106" a text-only row,
 * "107" a topic card, and "108" a card with a head image and teacher name and title. Each
 * recognized branch sets all five section visibilities itself, so recycled rows switch cleanly
 * between types. The card branches load the image with center crop and rounded corners. The priced
 * branches compare the list and discount prices to decide which ones to show.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.CourseCard2;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.math.BigDecimal;

public final class SearchResultAdapter extends BaseRecyclerAdapter<CourseCard2> {

    public SearchResultAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SearchResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchResultHolder();
    }

    public final class SearchResultHolder extends BaseViewHolder {
        /**
         * Read from the default MMKV instance under "ssInfo" when the holder is created, and kept
         * for that holder's lifetime.
         */
        public String cachedUserInfo = null;

        /**
         * One of the five section containers, and every recognized type sets its visibility on
         * each bind.
         */
        private LinearLayout jczsLayout;
        private ImageView image;
        private TextView title;
        private LinearLayout tagsLayout;
        private ImageView collectionIcon;
        private LinearLayout xsszLayout;
        private ImageView recommendIcon;
        private ImageView xsImage;
        private TextView xsTitle;
        private LinearLayout xsTagsLayout;
        private ImageView xsCollectionIcon;
        private TextView name;
        private TextView num;
        private TextView discountPrice;
        private TextView price;
        private LinearLayoutCompat dzLayout;
        private TextView xxName;
        private LinearLayout ztLayout;
        private ImageView ztRecommendIcon;
        private ImageView ztImage;
        private TextView topic;
        private TextView ztTitle;
        private LinearLayout ztTagsLayout;
        private ImageView ztCollectionIcon;
        private TextView ztName;
        private TextView ztNum;
        private TextView ztDiscountPrice;
        private TextView ztPrice;
        private LinearLayout horView;
        private LinearLayoutCompat dsLayout;
        private ImageView headIcon;
        private TextView dsName;
        private TextView dsTitle;
        private AppCompatRatingBar starBar;

        /**
         * Every result type shares this one holder and layout, so the views of all sections are
         * looked up here once and bind only toggles and fills them.
         */
        private SearchResultHolder() {
            super(R.layout.home_search_society_item);
            cachedUserInfo = MMKV.defaultMMKV().decodeString("ssInfo");
            jczsLayout = findViewById(R.id.ll_jczs);
            image = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            collectionIcon = findViewById(R.id.iv_collection);
            xsszLayout = findViewById(R.id.ll_xssz);
            recommendIcon = findViewById(R.id.iv_recommend);
            xsImage = findViewById(R.id.iv_xs_image);
            xsTitle = findViewById(R.id.tv_xs_title);
            xsTagsLayout = findViewById(R.id.ll_xs_tags);
            xsCollectionIcon = findViewById(R.id.iv_xs_collection);
            name = findViewById(R.id.tv_name);
            num = findViewById(R.id.tv_num);
            discountPrice = findViewById(R.id.tv_discountPrice);
            price = findViewById(R.id.tv_price);
            dzLayout = findViewById(R.id.ll_dz);
            xxName = findViewById(R.id.tv_xx_name);
            ztLayout = findViewById(R.id.ll_zt);
            ztRecommendIcon = findViewById(R.id.iv_zt_recommend);
            ztImage = findViewById(R.id.iv_zt_image);
            topic = findViewById(R.id.tv_topic);
            ztTitle = findViewById(R.id.tv_zt_title);
            ztTagsLayout = findViewById(R.id.ll_zt_tags);
            ztCollectionIcon = findViewById(R.id.iv_zt_collection);
            ztName = findViewById(R.id.tv_zt_name);
            ztNum = findViewById(R.id.tv_zt_num);
            ztDiscountPrice = findViewById(R.id.tv_zt_discountPrice);
            ztPrice = findViewById(R.id.tv_zt_price);
            horView = findViewById(R.id.ll_hor_view);
            dsLayout = findViewById(R.id.ll_ds);
            headIcon = findViewById(R.id.iv_head);
            dsName = findViewById(R.id.tv_ds_name);
            dsTitle = findViewById(R.id.tv_ds_title);
            starBar = findViewById(R.id.rb_star);
            // Passing the holder as the listener sends taps on both collection icons to the click
            // handling the holder inherits from BaseViewHolder.
            collectionIcon.setOnClickListener(this);
            xsCollectionIcon.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            // The type string decides the whole branch. A type outside "101" to "108" changes
            // nothing, so the row keeps whatever it showed before.
            if ("101".equals(getItem(position).getType())) {
                jczsLayout.setVisibility(View.VISIBLE);
                xsszLayout.setVisibility(View.GONE);
                dzLayout.setVisibility(View.GONE);
                ztLayout.setVisibility(View.GONE);
                dsLayout.setVisibility(View.GONE);
                // The 10 dp radius is scaled by the screen density, so at density 3.0 it becomes
                // 30 pixels, and any fraction is dropped by the cast.
                ImageLoader.with(getContext())
                        .load(getItem(position).getImage())
                        .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners(
                                        (int) TypedValue.applyDimension
                                                (TypedValue.COMPLEX_UNIT_DIP, 10,
                                                        getResources().getDisplayMetrics())))
                        )
                        .into(image);
                title.setText(getItem(position).getTitle());
                // Set visible here because the "107" branch hides this same icon and rows are
                // recycled between types.
                collectionIcon.setVisibility(View.VISIBLE);
                // Old tag views are removed first, or a recycled row would keep the previous
                // item's tags and add the new ones after them.
                tagsLayout.removeAllViews();//先移除
                // One LayoutParams object is shared by every tag view made in the loop, so the
                // right margin of 10 pixels set on it applies to all of them.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT); // 设置 TextView 的宽度
                String tags = getItem(position).getTags();
                // Splitting "a,b" yields two tags, an empty string yields one empty tag, and
                // trailing commas add nothing because String.split drops trailing empty strings.
                // The tags must not be null.
                String[] labels = tags.split(",");
                for (int i = 0; i < labels.length; i++){
                    TextView textView = new TextView(getContext());
                    // Padding is given in pixels and text size in sp, so the text scales with the
                    // user's font setting while the padding stays fixed.
                    textView.setPadding(15,2,15,2);
                    params.setMargins(0,0, 10, 0);
                    textView.setTextSize(10);
                    textView.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                    textView.setText(labels[i]);
                    textView.setGravity( Gravity.CENTER);
                    textView.setTextColor(Color.parseColor("#BDBFC7"));
                    textView.setLayoutParams(params);
                    tagsLayout.addView(textView);
                }
            }else if ("102".equals(getItem(position).getType())) {
                // Shows only the priced image card, which adds teacher text, prices, a favorites
                // icon and tags to the image and title.
                jczsLayout.setVisibility(View.GONE);
                xsszLayout.setVisibility(View.VISIBLE);
                dzLayout.setVisibility(View.GONE);
                ztLayout.setVisibility(View.GONE);
                dsLayout.setVisibility(View.GONE);
                // Unlike the "101" card, this image shows a placeholder while it loads.
                ImageLoader.with(getContext())
                        .load(getItem(position).getImage())
                        .placeholder(R.drawable.online_place)
                        .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners(
                                        (int) TypedValue.applyDimension
                                                (TypedValue.COMPLEX_UNIT_DIP, 10,
                                                        getResources().getDisplayMetrics())))
                        )
                        .into(xsImage);
                xsTitle.setText(getItem(position).getTitle());
                // An isCollect of "0" selects the empty favorites icon below, and any other value,
                // null included, selects the filled one.
                String isCollect = getItem(position).getIsCollect();
                name.setText(getItem(position).getTeacherName() + " " + getItem(position).getTeacherTitle());
                // The study count is followed by a string resource, with no separator added here.
                num.setText(getItem(position).getStudyNum() + getString(R.string.ryxx));
                price.setText("¥" + getItem(position).getPrice());
                // The strike-through flag is OR-ed into the existing paint flags, so repeating it
                // on every bind keeps the other flags and has no further effect.
                price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 添加划线
                // Both prices must be numeric strings, because the BigDecimal constructor throws
                // on non-numeric or null text.
                BigDecimal listPrice = new BigDecimal(getItem(position).getPrice());
                BigDecimal discountedPrice = new BigDecimal(getItem(position).getDiscountPrice());
                // compareTo ignores scale, so "99.00" and "99" count as equal and the
                // struck-through price is hidden, where equals would treat them as different.
                if (listPrice.compareTo(discountedPrice) == 0){//报名原价和售价是一样的，则不显示原价
                    price.setVisibility(View.GONE);
                } else {
                    price.setVisibility(View.VISIBLE);
                }
                // This check runs after the comparison and can override it. Any price type other
                // than "0" hides the discount and forces the list price visible, even when both
                // prices match.
                if ("0".equals(getItem(position).getPriceType())) {
                    discountPrice.setText("¥" + getItem(position).getDiscountPrice());
                    discountPrice.setVisibility(View.VISIBLE);
                } else{
                    discountPrice.setVisibility(View.GONE);
                    price.setVisibility(View.VISIBLE);
                }

                if("0".equals(isCollect)){
                    xsCollectionIcon.setImageResource(R.mipmap.favorites_not_selected);
                }else{
                    xsCollectionIcon.setImageResource(R.mipmap.favorites_selected);
                }
                // Draws the recommend icon above the other views in its card.
                recommendIcon.bringToFront();
                xsTagsLayout.removeAllViews();//先移除
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT); // 设置 TextView 的宽度
                String tags = getItem(position).getTags();
                String[] labels = tags.split(",");
                for (int i = 0; i < labels.length; i++){
                    TextView textView = new TextView(getContext());
                    textView.setPadding(15,2,15,2);
                    params.setMargins(0,0, 10, 0);
                    textView.setTextSize(10);
                    textView.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                    textView.setText(labels[i]);
                    textView.setGravity( Gravity.CENTER);
                    textView.setTextColor(Color.parseColor("#BDBFC7"));
                    textView.setLayoutParams(params);
                    xsTagsLayout.addView(textView);
                }
            }else if ("103".equals(getItem(position).getType())) {
                jczsLayout.setVisibility(View.GONE);
                xsszLayout.setVisibility(View.GONE);
                dzLayout.setVisibility(View.VISIBLE);
                ztLayout.setVisibility(View.GONE);
                dsLayout.setVisibility(View.GONE);
                // Types "103" to "106" run identical code: only the text row is shown, holding the
                // item title.
                xxName.setText(getItem(position).getTitle());
            }else if ("104".equals(getItem(position).getType())) {
                jczsLayout.setVisibility(View.GONE);
                xsszLayout.setVisibility(View.GONE);
                dzLayout.setVisibility(View.VISIBLE);
                ztLayout.setVisibility(View.GONE);
                dsLayout.setVisibility(View.GONE);
                xxName.setText(getItem(position).getTitle());
            }else if ("105".equals(getItem(position).getType())) {
                jczsLayout.setVisibility(View.GONE);
                xsszLayout.setVisibility(View.GONE);
                dzLayout.setVisibility(View.VISIBLE);
                ztLayout.setVisibility(View.GONE);
                dsLayout.setVisibility(View.GONE);
                xxName.setText(getItem(position).getTitle());
            }else if ("106".equals(getItem(position).getType())) {
                jczsLayout.setVisibility(View.GONE);
                xsszLayout.setVisibility(View.GONE);
                dzLayout.setVisibility(View.VISIBLE);
                ztLayout.setVisibility(View.GONE);
                dsLayout.setVisibility(View.GONE);
                xxName.setText(getItem(position).getTitle());
            }else if ("107".equals(getItem(position).getType())) {
                jczsLayout.setVisibility(View.GONE);
                xsszLayout.setVisibility(View.GONE);
                dzLayout.setVisibility(View.GONE);
                ztLayout.setVisibility(View.VISIBLE);
                dsLayout.setVisibility(View.GONE);
                ImageLoader.with(getContext())
                        .load(getItem(position).getImage())
                        .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners(
                                        (int) TypedValue.applyDimension
                                                (TypedValue.COMPLEX_UNIT_DIP, 10,
                                                        getResources().getDisplayMetrics())))
                        )
                        .into(ztImage);
                // Hidden while the card is filled and made visible again as the branch's last
                // step, and this branch adds no tag views to it.
                ztTagsLayout.setVisibility(View.GONE);
                topic.setVisibility(View.VISIBLE);
                // This icon belongs to the "101" section, which is already hidden here, and the
                // "101" branch shows it again.
                collectionIcon.setVisibility(View.GONE);

                ztRecommendIcon.setBackgroundResource(R.mipmap.topic);
                // The course count sits between a fixed prefix and a string resource, so 5 courses
                // read "共5" followed by that resource.
                topic.setText("共" + getItem(position).getCourseNum() + getString(R.string.mkc));
                ztTitle.setText(getItem(position).getTitle());
                String  isCollected = getItem(position).getIsCollect();
                ztName.setText(getItem(position).getTeacherName() + " " + getItem(position).getTeacherTitle());
                ztNum.setText(getItem(position).getStudyNum() + getString(R.string.ryxx));
                ztPrice.setText("¥" + getItem(position).getPrice());
                ztPrice.getPaint().setFlags(ztPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 添加划线
                // Same price rules as the "102" card, applied to this card's own price views.
                BigDecimal listPrice = new BigDecimal(getItem(position).getPrice());
                BigDecimal discountedPrice = new BigDecimal(getItem(position).getDiscountPrice());
                if (listPrice.compareTo(discountedPrice) == 0){//报名原价和售价是一样的，则不显示原价
                    ztPrice.setVisibility(View.GONE);
                } else {
                    ztPrice.setVisibility(View.VISIBLE);
                }
                if ("0".equals(getItem(position).getPriceType())) {
                    ztDiscountPrice.setText("¥" + getItem(position).getDiscountPrice());
                    ztDiscountPrice.setVisibility(View.VISIBLE);
                } else{
                    ztDiscountPrice.setVisibility(View.GONE);
                    ztPrice.setVisibility(View.VISIBLE);
                }
                ztRecommendIcon.bringToFront();
                ztTagsLayout.setVisibility(View.VISIBLE);
            }else if ("108".equals(getItem(position).getType())) {
                jczsLayout.setVisibility(View.GONE);
                xsszLayout.setVisibility(View.GONE);
                dzLayout.setVisibility(View.GONE);
                ztLayout.setVisibility(View.GONE);
                // This card needs only the head image and the teacher name and title, and no price
                // or tag views are touched.
                dsLayout.setVisibility(View.VISIBLE);
                dsTitle.setVisibility(View.VISIBLE);
                // The head image gets the same rounded corners as the other cards, not a circle
                // crop.
                ImageLoader.with(getContext())
                        .load(getItem(position).getImage())
                        .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners(
                                        (int) TypedValue.applyDimension
                                                (TypedValue.COMPLEX_UNIT_DIP, 10,
                                                        getResources().getDisplayMetrics())))
                        )
                        .into(headIcon);
                // Title and name go to separate views here, while the course cards join them with
                // a space.
                dsTitle.setText(getItem(position).getTeacherTitle());
                dsName.setText(getItem(position).getTeacherName());
            }
        }



    }
}
