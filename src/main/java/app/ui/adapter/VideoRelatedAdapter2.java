/*
 * Lists related video products. Each bind loads a cover with a placeholder and 10 dp rounded
 * corners, then shows the title, the tutor, the study count, a struck-through list price, an
 * optional discount price and a favourite icon chosen by collect state. It also rebuilds a row of
 * tag labels from a comma-separated string. The list price is hidden when it equals the discount
 * price, but any price type other than "0" hides the discount price and shows the list price
 * again.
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
import app.model.ProductInfo;
import com.hb.base.BaseAdapter;

import java.math.BigDecimal;

public final class VideoRelatedAdapter2 extends BaseRecyclerAdapter<ProductInfo> {

    public VideoRelatedAdapter2(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public VideoRelatedAdapter2.VideoRelatedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new VideoRelatedHolder();
    }

    public final class VideoRelatedHolder extends BaseAdapter<?>.BaseViewHolder {

        private ImageView thumbnail;
        private TextView title;
        private LinearLayout tagsLayout;
        private ImageView recommendIcon;
        private TextView tutorInfo;
        private ImageView collectionIcon;
        private TextView studentCount;
        private TextView price;
        private TextView discountPrice;

        private VideoRelatedHolder() {
            super(R.layout.video_related_item);
            thumbnail = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            recommendIcon = findViewById(R.id.iv_tj);
            tutorInfo = findViewById(R.id.tv_tutor_info);
            collectionIcon = findViewById(R.id.iv_collection);
            studentCount = findViewById(R.id.tv_num);
            price = findViewById(R.id.tv_price);
            discountPrice = findViewById(R.id.tv_discountPrice);

            collectionIcon.setOnClickListener(this);
        }

        @Override
        public void onBindView(int position) {
            // The placeholder drawable is shown while the cover loads. The 10 dp radius is
            // converted to pixels for the current display, so at density 2.0 it is 20 px.
            ImageLoader.with(getContext()).load(getItem(position).getImage()).placeholder(R.drawable.online_place).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())))).into(thumbnail);
            title.setText(getItem(position).getTitle());
            // Tutor name and title are joined with one space. Java string concatenation prints a
            // null field as "null".
            tutorInfo.setText(getItem(position).getTutorName() + " " + getItem(position).getTutorTitle());
            // The study count is followed directly by the string resource, with no separator added
            // here.
            studentCount.setText(getItem(position).getStudyCount() + getString(R.string.ryxx));
            price.setText("¥" + getItem(position).getPrice());
            // setFlags keeps the existing paint flags and adds strike-through to them.
            price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            BigDecimal listPrice = new BigDecimal(getItem(position).getPrice());
            BigDecimal discountedPrice = new BigDecimal(getItem(position).getDiscountPrice());
            // BigDecimal.compareTo compares numeric value and ignores scale, so 10.0 and 10.00
            // count as equal and the list price is hidden.
            int price1 = listPrice.compareTo(discountedPrice);
            if (price1 == 0) {
                //相等
                price.setVisibility(View.GONE);
            } else {
                price.setVisibility(View.VISIBLE);
            }
            // This check runs after the equality check and overrides it. With price 99, discount
            // 99 and type "1", the list price ends up visible and the discount price hidden.
            if ("0".equals(getItem(position).getPriceType())) {
                discountPrice.setText("¥" + getItem(position).getDiscountPrice());
                discountPrice.setVisibility(View.VISIBLE);
            } else {
                discountPrice.setVisibility(View.GONE);
                price.setVisibility(View.VISIBLE);
            }

            // A collect state of "0" shows the unselected favourite icon, and every other value
            // shows the selected one.
            if (getItem(position).getCollectState().equals("0")) {
                ImageLoader.with(getContext()).load(R.mipmap.favorites_not_selected).into(collectionIcon);
            } else {
                ImageLoader.with(getContext()).load(R.mipmap.favorites_selected).into(collectionIcon);
            }
            // bringToFront raises the recommend icon in its parent's drawing order, so it is drawn
            // over its sibling views.
            recommendIcon.bringToFront();

            //每次都要先清空
            tagsLayout.removeAllViews();

            // One LayoutParams object is shared by every tag in this bind. Each tag gets the same
            // 10 px right margin.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // String.split drops trailing empty strings, so "a,b," gives two tags, while an empty
            // tags string gives one empty tag.
            String[] split = getItem(position).getTags().split(",");
            for (int i = 0; i < split.length; i++) {
                //2.创建TextView
                TextView tv = new TextView(getContext());
                // Padding is in raw pixels, not dp. setTextSize with one float argument uses sp,
                // so the text size scales with the user's font setting.
                tv.setPadding(15, 2, 15, 2);
                param.setMargins(0, 0, 10, 0);
                tv.setTextSize(10f);
                tv.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                tv.setText(split[i]);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#BDBFC7"));
                tv.setLayoutParams(param);

                //3.添加TextView到LinearLayout中
                tagsLayout.addView(tv);
            }
        }
    }
}
