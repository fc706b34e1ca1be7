/*
 * Title row for an ItemSummary2. initViews caches the row views from society_title_layout, and
 * bindData writes the title, the item title and a count caption into them. Unlike the other cards
 * here, it does no highlighting and reads no stored value.
 */
package app.home.card.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

import app.model.ItemSummary2;
import app.home.card.CardItem;
import app.home.card.CardView2;

public class SocietyTitleItem implements CardView2, CardItem {
    private LinearLayoutCompat top_ll;
    private TextView top_name_tv, top__tv, top_zs_tv;

    @Override
    public void initViews(View view) {
        // The container is cached, but bindData never touches it.
        top_ll = view.findViewById(R.id.ll_title);
        top__tv = view.findViewById(R.id.tv_top);
        top_name_tv = view.findViewById(R.id.tv_top_name);
        top_zs_tv = view.findViewById(R.id.tv_zs);
    }

    @Override
    public void bindData(CardItem itemData, Context cardContext) {
        if (itemData instanceof ItemSummary2) {
            ItemSummary2 itemDatas = (ItemSummary2) itemData;
            top__tv.setText(itemDatas.getTitle());
            top_name_tv.setText(itemDatas.getItemTitle());
            // The count is wrapped in fixed text, so a count of 3 gives "共3个".
            top_zs_tv.setText("共"+itemDatas.getCount()+"个");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.society_title_layout;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
