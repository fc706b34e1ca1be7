/*
 * Card view for a HomeData.OfflineCourses.OfflineCourse that shows only its title, highlighted
 * against the string stored under MMKV key ssInfo. It inflates act_zb_zx_wz_item, the layout
 * KeywordTitleItem also uses. initViews must run before bindData fills the name view.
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

public class SearchHintItem implements CardView2, CardItem {

    private LinearLayoutCompat top_ll;
    private TextView name_tv;

    @Override
    public void initViews(View view) {
        top_ll = view.findViewById(R.id.ll_top);
        name_tv = view.findViewById(R.id.tv_name);
    }

    @Override
    public void bindData(CardItem itemData, Context cardContext) {
        String style = MMKV.defaultMMKV().decodeString("ssInfo");
        Timber.tag("LJP").d("OfflineItemView = %s", itemData);
        // Other item types are skipped, and the view keeps its previous text.
        if (itemData instanceof HomeData.OfflineCourses.OfflineCourse) {
            HomeData.OfflineCourses.OfflineCourse itemDatas = (HomeData.OfflineCourses.OfflineCourse) itemData;
            try {
                // The appended "" makes a null title show as "null"; a throw leaves the name view
                // unchanged.
                SpannableString styledText = TextHighlighter.highlight(Color.parseColor("#3883E0"), itemDatas.getTitle() + "", style);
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
        // Type 9, distinct from KeywordTitleItem's 11 on the same layout.
        return 9;
    }
}
