/*
 * Card view for a HomeData.ManageItem. initViews caches the two text views from the inflated
 * customized_item layout. bindData later fills them with the item's info and name, each
 * highlighted against the string stored under MMKV key ssInfo. initViews has to run first, since
 * bindData writes only through those cached fields.
 */
package app.home.card.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import app.model.HomeData;
import app.util.TextHighlighter;
import app.home.card.CardItem;
import app.home.card.CardView2;

import timber.log.Timber;

public class CustomizedItem implements CardView2, CardItem {

    private TextView product_type_tv, title_tv;

    @Override
    public void initViews(View view) {
        product_type_tv = view.findViewById(R.id.tv_title);
        title_tv = view.findViewById(R.id.tv_name);
    }

    @Override
    public void bindData(CardItem itemData, Context cardContext) {
        // Read again on every bind, so a newly stored value takes effect on the next bound card;
        // it is passed to TextHighlighter as is.
        String style = MMKV.defaultMMKV().decodeString("ssInfo");
        Timber.tag("LJP").d("OfflineItemView = %s", itemData);
        if (itemData instanceof HomeData.ManageItem) {
            HomeData.ManageItem itemDatas = (HomeData.ManageItem) itemData;
            try {

                // Appending "" turns a null info or name into the text "null" instead of passing
                // null. A throw skips the remaining setText calls, so any view not yet set keeps
                // its earlier text.
                SpannableString styledText = TextHighlighter.highlight(Color.parseColor("#3883E0"), itemDatas.getInfor() + "", style);
                product_type_tv.setText(styledText);
                SpannableString styledText1 = TextHighlighter.highlight(Color.parseColor("#3883E0"), itemDatas.getName() + "", style);
                title_tv.setText(styledText1);

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.customized_item;
    }

    @Override
    public int getViewType() {
        return 29;
    }
}
