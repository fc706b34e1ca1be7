/*
 * Binds CourseListBean course items in a RecyclerView through BaseRecyclerAdapter, where each
 * holder inflates its own layout and reads its item by position. Items of type "1" are drawn as
 * topics with a course count and an introduction, without the favorite or hot badges. Other items
 * show the hot badge and favorite icon. Every item gets a rounded cover, its title, tutor and view
 * count, a discount price controlled by viewFlag, and one tag chip per comma-separated category.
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

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.CourseListBean;

import com.hb.android.R;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class VideoThematicAdapter extends BaseRecyclerAdapter<CourseListBean.CourseItem> {

    public VideoThematicAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public VideoThematicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder inflates its own layout, so parent and viewType are ignored.
        return new VideoThematicViewHolder();
    }

    public final class VideoThematicViewHolder extends BaseViewHolder {

        private ImageView recommendView;
        private ImageView coverView;
        private TextView titleView;
        private LinearLayout tagsLayout;
        private TextView nameView;
        private TextView numView;
        private TextView priceView;
        private ImageView collectionView;
        private TextView topicView;
        private  TextView discountPriceView;
        /**
         * Holds the introduction, which is written only for type "1" items.
         */
        private  TextView infoView;
        private VideoThematicViewHolder() {

            super(R.layout.video_thematic_item);

            recommendView = findViewById(R.id.iv_recommend);
            coverView = findViewById(R.id.iv_image);
            titleView = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            nameView = findViewById(R.id.tv_name);
            numView = findViewById(R.id.tv_num);
            priceView = findViewById(R.id.tv_price);
            collectionView = findViewById(R.id.iv_collection);
            topicView = findViewById(R.id.tv_topic);
            discountPriceView = findViewById(R.id.tv_discountPrice);
            infoView = findViewById(R.id.tv_info);
        }

        @Override
        public void onBindView(int position) {
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop()
                            , new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(coverView);
            titleView.setText(getItem(position).getTitle());
            String isCollection = (getItem(position).getIsCollection());
            nameView.setText(getItem(position).getTutorName()+" "+getItem(position).getTutorDescribe());
            // The view count is followed by the ryxx string resource.
            numView.setText(getItem(position).getPvNum() + getString(R.string.ryxx));

            // setFlags keeps the existing paint flags and adds strike-through to them.
            priceView.getPaint().setFlags(priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // priceView's text is never set in this adapter, only its strike-through and
            // visibility. With viewFlag "0", its visibility stays as the layout or the previous
            // bind left it; any other value hides the discount and shows priceView.
            if ("0".equals(getItem(position).getViewFlag())) {
                discountPriceView.setText("¥"+getItem(position).getDiscountPrice());
                discountPriceView.setVisibility(View.VISIBLE);
            }else {
                discountPriceView.setVisibility(View.GONE);
                priceView.setVisibility(View.VISIBLE);
            }

            recommendView.bringToFront();
            // Type "1" marks a topic. It shows the course count and introduction and hides the
            // favorite icon and hot badge; courseNum 4 gives "共4门课程".
            if ("1".equals(getItem(position).getType())){
                topicView.setVisibility(View.VISIBLE);
                collectionView.setVisibility(View.GONE);
                recommendView.setVisibility(View.GONE);
                infoView.setText(getItem(position).getIntroduction());
                topicView.setText("共"+getItem(position).getCourseNum()+"门课程");
            } else {
                // isHot "0" hides the badge. Any other value sets the recommend image as the
                // background and shows it; equals is called on isHot, so it must be non-null here.
                if (getItem(position).getIsHot().equals("0")){
                    recommendView.setVisibility(View.GONE);
                }else {
                    recommendView.setBackgroundResource(R.mipmap.recommend);
                    recommendView.setVisibility(View.VISIBLE);
                }
                topicView.setVisibility(View.GONE);
                collectionView.setVisibility(View.VISIBLE);
                // The favorite icon is unselected only for isCollection "0"; every other value,
                // null included, shows it selected.
                collectionView.setImageResource("0".equals(isCollection)?R.mipmap.favorites_not_selected:R.mipmap.favorites_selected);
            }

            //设置tag标签
            tagsLayout.removeAllViews();
            // One LayoutParams instance is shared by all chips, and each chip sets the same 10 px
            // right margin on it again.
            LinearLayout.LayoutParams l_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Each comma-separated part becomes a chip, and trailing empty parts are dropped, so
            // "A,B," gives two. The removeAllViews above keeps a recycled holder from keeping
            // earlier chips.
            String[] strs = getItem(position).getCategoryName().split(",");
            for (int i = 0; i < strs.length; i++) {
                TextView tv = new TextView(getContext());
                tv.setPadding(15, 2, 15, 2);
                l_Params.setMargins(0, 0, 10, 0);
                tv.setTextSize(10);
                tv.setBackgroundResource(R.drawable.shape_home_bot_bg);
                tv.setText(strs[i]);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#BDBFC7"));
                tv.setLayoutParams(l_Params);
                tagsLayout.addView(tv);
            }

        }
    }
}
