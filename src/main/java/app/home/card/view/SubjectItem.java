/*
 * Card view for a HomeData.SubjectCourses.SubjectCourse in the subject_item layout. bindData loads
 * the image and highlights the title against the string stored under MMKV key ssInfo. It fills
 * tutor, count and prices by the same rules as OnlineStudyItem, then switches the card to a topic
 * look: tags and the favorite icon are hidden, and a course-count line is shown. initViews must
 * run before bindData.
 */
package app.home.card.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import app.model.HomeData;
import com.hb.android.http.glide.ImageLoader;
import app.util.TextHighlighter;
import app.home.card.CardItem;
import app.home.card.CardView2;

import java.math.BigDecimal;

import timber.log.Timber;

public class SubjectItem implements CardView2, CardItem {

    private ImageView online_recommend_iv;
    private ImageView online_iv;
    private TextView title_tv;
    private LinearLayout label_ll;
    private TextView name_tv, online_num_tv, online_price_tv;
    private ImageView online_collection_iv;
    private TextView online_discountPrice_tv, online_zt_tv;

    @Override
    public void initViews(View view) {
        online_recommend_iv = view.findViewById(R.id.iv_recommend);
        online_iv = view.findViewById(R.id.iv_image);
        title_tv = view.findViewById(R.id.tv_title);
        label_ll = view.findViewById(R.id.ll_tags);
        name_tv = view.findViewById(R.id.tv_name);
        online_num_tv = view.findViewById(R.id.tv_num);
        online_price_tv = view.findViewById(R.id.tv_price);
        online_collection_iv = view.findViewById(R.id.iv_collection);
        online_zt_tv = view.findViewById(R.id.tv_topic);
        online_discountPrice_tv = view.findViewById(R.id.tv_discountPrice);
    }

    @Override
    public void bindData(CardItem itemData, Context cardContext) {
        // Read per bind; only the title is highlighted with it.
        String style = MMKV.defaultMMKV().decodeString("ssInfo");
        Timber.tag("LJP").d("OfflineItemView = %s", itemData);
        if (itemData instanceof HomeData.SubjectCourses.SubjectCourse) {
            HomeData.SubjectCourses.SubjectCourse itemDatas = (HomeData.SubjectCourses.SubjectCourse) itemData;
            //初始化图片
            ImageLoader.with(cardContext).load(itemDatas.getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    10, cardContext.getResources().getDisplayMetrics()))))
                    .into(online_iv);
            // A throw in highlighting leaves the title as it was, and binding goes on.
            try {
                SpannableString styledText = TextHighlighter.highlight(Color.parseColor("#3883E0"), itemDatas.getTitle() + "", style);
                title_tv.setText(styledText);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            //收藏
            String isCollection = itemDatas.getIsCollection();
            // 讲师
            name_tv.setText(itemDatas.getTutorName() + " " + itemDatas.getTutorDescribe());
            //报名数量

            online_num_tv.setText(itemDatas.getPvNum() + cardContext.getString(R.string.ryxx));
            //原价
            online_price_tv.setText("¥" + itemDatas.getPrice());
            // ORs in the strike-through flag so the other paint flags stay set.
            online_price_tv.getPaint().setFlags(online_price_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Compared by value, not scale: "50" and "50.0" are equal, which hides the original
            // price. Both strings must parse as numbers.
            if (new BigDecimal(itemDatas.getPrice()).compareTo(new BigDecimal(itemDatas.getDiscountPrice())) == 0) {
                online_price_tv.setVisibility(View.GONE);
            } else {
                online_price_tv.setVisibility(View.VISIBLE);
            }


            //折扣价
            if ("0".equals(itemDatas.getViewFlag())) {
                // Reached only for view flag "0". Any other flag hides the discount and shows the
                // original price even when it equals the discount.
                online_discountPrice_tv.setText("¥" + itemDatas.getDiscountPrice());
                online_discountPrice_tv.setVisibility(View.VISIBLE);
            } else {
                online_discountPrice_tv.setVisibility(View.GONE);
                online_price_tv.setVisibility(View.VISIBLE);
            }

            // Moves the recommend badge to the end of its parent's drawing order, keeping it above
            // its siblings.
            online_recommend_iv.bringToFront();
            // Every bind sets these four views, so the topic look does not depend on the view's
            // earlier state.
            label_ll.setVisibility(View.GONE);
            online_zt_tv.setVisibility(View.VISIBLE);
            online_collection_iv.setVisibility(View.GONE);
            // The badge image is set as a background here, not with setImageResource.
            online_recommend_iv.setBackgroundResource(R.mipmap.topic);
            // The course count sits between fixed text and the mkc string, e.g. 4 courses gives
            // "共4" followed by that string.
            online_zt_tv.setText("共" + itemDatas.getNumberOfCourses() + cardContext.getString(R.string.mkc));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.subject_item;
    }

    @Override
    public int getViewType() {
        return 16;
    }
}
