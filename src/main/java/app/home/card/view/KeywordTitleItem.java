/*
 * Card view for a HomeData.LiveCourses.LiveCourse that shows only its title in the
 * act_zb_zx_wz_item layout. The title is highlighted against the string stored under MMKV key
 * ssInfo. initViews must run before bindData, which writes through the cached name view; top_ll is
 * looked up but never used when binding.
 */
package app.home.card.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import app.model.HomeData;
import app.util.TextHighlighter;
import app.home.card.CardItem;
import app.home.card.CardView2;

import timber.log.Timber;

public class KeywordTitleItem  implements CardView2, CardItem {

    private LinearLayoutCompat top_ll;
    private TextView  name_tv;

    @Override
    public void initViews(View view) {
        top_ll = view.findViewById(R.id.ll_top);
        name_tv = view.findViewById(R.id.tv_name);
    }

    @Override
    public void bindData(CardItem itemData, Context cardContext) {
        String style = MMKV.defaultMMKV().decodeString("ssInfo");
        Timber.tag("LJP").d("OfflineItemView = %s", itemData);
        // Any other item type is ignored, so the name view keeps the text from its previous
        // binding.
        if (itemData instanceof HomeData.LiveCourses.LiveCourse) {
            HomeData.LiveCourses.LiveCourse itemDatas = (HomeData.LiveCourses.LiveCourse) itemData;
            try {
                // A null title becomes the text "null" through the appended "". A throw is
                // printed, and the name view keeps its old text.
                SpannableString styledText = TextHighlighter.highlight(Color.parseColor("#3883E0"), itemDatas.getTitle() +"", style);
                name_tv.setText(styledText);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_zb_zx_wz_item;
    }

    @Override
    public int getViewType() {
        // Type 11; SearchHintItem binds the same layout under type 9.
        return 11;
    }
}
