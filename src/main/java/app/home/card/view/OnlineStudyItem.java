/*
 * Card view for a HomeData.OnlineCourses.OnlineCourse with a favorite toggle. bindData fills the
 * image, highlighted title, tutor, count, original and discount prices and tag chips. It also
 * wires the favorite icon to requestFavorite, which posts the change and repaints the icon from
 * the server's reply. initViews must run before bindData. The context given to bindData must also
 * be a LifecycleOwner and an OnHttpListener, since requestFavorite casts it to both.
 */
package app.home.card.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.tencent.mmkv.MMKV;

import app.model.HomeData;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.Collection2;
import app.util.HttpStatisticsRequestUtils;
import app.util.TextHighlighter;
import app.home.card.CardItem;
import app.home.card.CardView2;

import java.math.BigDecimal;

import timber.log.Timber;

/**
 * 线上学习item
 */
public class OnlineStudyItem implements CardView2, CardItem {
    private LinearLayout online_section_ll;
    private TextView online_name_tv, online_zs_tv;
    private ImageView online_recommend_iv;
    private ImageView online_iv;
    private TextView title_tv;
    private LinearLayout label_ll;
    private ImageView online_collection_iv;
    private TextView name_tv, online_num_tv, online_discountPrice_tv, online_price_tv;
    /**
     * Favorite state as last reported by requestFavorite; bindData reads the item's own flag into
     * a local and never sets this field.
     */
    private boolean isCollection;

    private void requestFavorite(Context context, String relationId) {
        // Both casts throw ClassCastException unless the context implements both interfaces. The
        // same Collection2 call with type "2" serves favoriting and unfavoriting, and the reply
        // decides which one happened.
        EasyHttp.post((LifecycleOwner) context).api(new Collection2()
                .setCollectionId(relationId)
                .setType("2"))
                .request(new HttpCallback<ApiResponse<Void>>((OnHttpListener) context) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                        Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSucceed(ApiResponse<Void> response) {
                        // The outcome comes from the response message. Only an exact match with
                        // the success text counts as favorited; any other message, null included,
                        // is taken as removal.
                        if ("收藏成功".equals(response.getMessage())) {
                            // A statistics event carrying the course id is sent only when the item
                            // became a favorite.
                            HttpStatisticsRequestUtils.start(context, "02",
                                    "01", "05", relationId);
                            Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                            isCollection = true;
                        } else {
                            Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
                            isCollection = false;
                        }
                        // Repainted from the field, so the icon follows the server's answer rather
                        // than the flag read in bindData.
                        online_collection_iv.setImageResource(isCollection ? R.mipmap.favorites_selected : R.mipmap.favorites_not_selected);
                    }
                });
    }

    @Override
    public void initViews(View view) {
        online_section_ll = view.findViewById(R.id.ll_xs);
        online_name_tv = view.findViewById(R.id.tv_top_name);
        online_zs_tv = view.findViewById(R.id.tv_zs);
        online_recommend_iv = view.findViewById(R.id.iv_recommend);
        online_iv = view.findViewById(R.id.iv_image);
        title_tv = view.findViewById(R.id.tv_title);
        label_ll = view.findViewById(R.id.ll_tags);
        online_collection_iv = view.findViewById(R.id.iv_collection);
        name_tv = view.findViewById(R.id.tv_name);
        online_num_tv = view.findViewById(R.id.tv_num);
        online_discountPrice_tv = view.findViewById(R.id.tv_discountPrice);
        online_price_tv = view.findViewById(R.id.tv_price);
    }

    @Override
    public void bindData(CardItem itemData, Context cardContext) {
        String style = MMKV.defaultMMKV().decodeString("ssInfo");
        Timber.tag("LJP").d("BasicItemView = %s", itemData);
        if (itemData instanceof HomeData.OnlineCourses.OnlineCourse) {
            HomeData.OnlineCourses.OnlineCourse itemDatas = (HomeData.OnlineCourses.OnlineCourse) itemData;
            //初始化图片
            ImageLoader.with(cardContext).load(itemDatas.getImg())
                    .placeholder(R.drawable.online_place)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    10, cardContext.getResources().getDisplayMetrics()))))
                    .into(online_iv);
            // A highlighting failure is printed and the title keeps its earlier text; the rest of
            // the binding goes on.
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
            // Adds strike-through to the existing paint flags instead of replacing them.
            online_price_tv.getPaint().setFlags(online_price_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // compareTo ignores scale, so "99.00" and "99" count as equal and the struck original
            // price is hidden. Both strings must be numeric for the BigDecimal constructor.
            if (new BigDecimal(itemDatas.getPrice()).compareTo(new BigDecimal(itemDatas.getDiscountPrice())) == 0) {
                online_price_tv.setVisibility(View.GONE);
            } else {
                online_price_tv.setVisibility(View.VISIBLE);
            }


            //折扣价
            if ("0".equals(itemDatas.getViewFlag())) {
                // Only view flag "0" gets here and shows the discount. For other flags the else
                // hides it and forces the original price visible, even when both prices are equal.
                online_discountPrice_tv.setText("¥" + itemDatas.getDiscountPrice());
                online_discountPrice_tv.setVisibility(View.VISIBLE);
            } else {
                online_discountPrice_tv.setVisibility(View.GONE);
                online_price_tv.setVisibility(View.VISIBLE);
            }

            //是否收藏
            online_collection_iv.setImageResource("0".equals(isCollection) ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
            // The icon set just above treats only "0" as not favorited; any other value, null
            // included, shows as selected. This call moves the recommend badge to the top of its
            // parent's drawing order.
            online_recommend_iv.bringToFront();
            // Chips from an earlier bind are removed first; otherwise each bind would add to them.
            label_ll.removeAllViews();
            LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

            // split drops trailing empty parts, so "A,B," gives two tags, while an empty category
            // name gives one empty tag.
            String[] list = itemDatas.getCategoryName().split(",");
            for (int i = 0; i < list.length; i++) {
                TextView child = new TextView(cardContext);
                // Padding is in raw pixels and setTextSize(10) is in sp. All chips share one
                // LayoutParams with a 10 px right margin.
                child.setPadding(15, 2, 15, 2);
                viewParams.setMargins(0, 0, 10, 0);//设置子标签的间距
                child.setTextSize(10);
                child.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                child.setText(list[i]);
                child.setGravity(Gravity.CENTER);
                child.setTextColor(Color.parseColor("#BDBFC7"));
                child.setLayoutParams(viewParams);
                label_ll.addView(child);
            }
            // Replaced on each bind, so a click posts the id of the course currently bound.
            online_collection_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestFavorite(cardContext, itemDatas.getId());
                }
            });
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.search_online_study_item;
    }

    @Override
    public int getViewType() {
        return 1;
    }


}
