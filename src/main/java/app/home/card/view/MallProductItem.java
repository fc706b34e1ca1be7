/*
 * Card view for a HomeData.MallProduct in the search_mall_item layout. initViews caches the image,
 * the name, the price-row container and three value views. bindData then loads the rounded image
 * and sets the highlighted name. It picks which values to show from the product type and, for type
 * 301, from the item's type field. Each branch that shows the price row sets the visibility of all
 * three value views itself.
 */
package app.home.card.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import app.model.HomeData;
import com.hb.android.http.glide.ImageLoader;
import app.util.AppUtils;
import app.util.TextHighlighter;
import app.home.card.CardItem;
import app.home.card.CardView2;

import timber.log.Timber;

public class MallProductItem implements CardView2,CardItem {
    private LinearLayoutCompat mall_product_ll;
    private ImageView mall_product_iv;
    private TextView mall_product_name_tv;
    private TextView mall_product_jf_tv;
    private TextView mall_product_iv_tv;
    private TextView mall_product_xg_tv;
    private LinearLayoutCompat mall_product_jg_ll;
    @Override
    public void initViews(View content) {
        mall_product_ll = content.findViewById(R.id.ll_sc);
        mall_product_iv = content.findViewById(R.id.iv_img);
        mall_product_name_tv = content.findViewById(R.id.tv_name);
        mall_product_jf_tv=content.findViewById(R.id.tv_jf);
        mall_product_iv_tv=content.findViewById(R.id.tv_czz);
        mall_product_xg_tv=content.findViewById(R.id.tv_xg);
        mall_product_jg_ll=content.findViewById(R.id.ll_jg);
    }

    @Override
    public void bindData(CardItem itemData, Context cardContext) {
        // Stored string used only as the highlight target for the product name.
        String style = MMKV.defaultMMKV().decodeString("ssInfo");
        Timber.tag("LJP").d("MallItemViewData = %s", itemData);
        if (itemData instanceof HomeData.MallProduct) {
            // The image is loaded with center-crop and then 5 dp rounded corners. applyDimension
            // converts dp to pixels, so 5 dp at density 3.0 gives 15 px, truncated to int.
            HomeData.MallProduct itemDatas = (HomeData.MallProduct) itemData;
            //初始化图片
            ImageLoader.with(cardContext).load(itemDatas.getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    5, cardContext.getResources().getDisplayMetrics()))))
                    .into(mall_product_iv);
            // Only the name is guarded; if highlighting throws, the price section below still
            // runs.
            try {
                SpannableString styledText = TextHighlighter.highlight(Color.parseColor("#3883E0"), itemDatas.getName() +"", style);
                mall_product_name_tv.setText(styledText);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The constant is compared first, so a null product type falls to the final else
            // instead of throwing.
            if ("301".equals(itemDatas.getProductType())){
                mall_product_jg_ll.setVisibility(View.VISIBLE);
                // Type "1" shows only the price value and type "2" only the growth value. Any
                // other type, null included, shows price, growth and the xg view together.
                if("1".equals(itemDatas.getType())){
                    mall_product_jf_tv.setVisibility(View.VISIBLE);
                    mall_product_xg_tv.setVisibility(View.GONE);
                    mall_product_iv_tv.setVisibility(View.GONE);
                    // The price is turned into a string before AppUtils.trimTrailingZeros formats
                    // it for display.
                    mall_product_jf_tv.setText(AppUtils.trimTrailingZeros(itemDatas.getPrice()+""));
                }else if("2".equals(itemDatas.getType())){
                    mall_product_xg_tv.setVisibility(View.GONE);
                    mall_product_jf_tv.setVisibility(View.GONE);
                    mall_product_iv_tv.setVisibility(View.VISIBLE);
                    mall_product_iv_tv.setText(itemDatas.getGrowth()+"");
                }else{
                    mall_product_xg_tv.setVisibility(View.VISIBLE);
                    mall_product_jf_tv.setVisibility(View.VISIBLE);
                    mall_product_iv_tv.setVisibility(View.VISIBLE);
                    mall_product_jf_tv.setText(AppUtils.trimTrailingZeros(itemDatas.getPrice()+""));
                    mall_product_iv_tv.setText(itemDatas.getGrowth()+"");
                }
            }else if ("201".equals(itemDatas.getProductType())) {
                // For "201" and "202" the growth and xg views are hidden. The jg container
                // and the price view are shown.
                mall_product_jg_ll.setVisibility(View.VISIBLE);
                mall_product_jf_tv.setVisibility(View.VISIBLE);
                mall_product_iv_tv.setVisibility(View.GONE);
                mall_product_xg_tv.setVisibility(View.GONE);
                mall_product_jf_tv.setText(AppUtils.trimTrailingZeros(itemDatas.getPrice()+""));
            } else if ("202".equals(itemDatas.getProductType())) {
                mall_product_jg_ll.setVisibility(View.VISIBLE);
                mall_product_jf_tv.setVisibility(View.VISIBLE);
                mall_product_iv_tv.setVisibility(View.GONE);
                mall_product_xg_tv.setVisibility(View.GONE);
                mall_product_jf_tv.setText(AppUtils.trimTrailingZeros(itemDatas.getPrice()+""));
            }else {
                // INVISIBLE keeps the row's space in the layout; the value views inside keep
                // whatever visibility they last had.
                mall_product_jg_ll.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_mall_item;
    }

    @Override
    public int getViewType() {
        // Type number 1, also returned by OnlineStudyItem.
        return 1;
    }
}
