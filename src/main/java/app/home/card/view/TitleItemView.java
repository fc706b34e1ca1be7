/*
 * Shows a section heading row in a multi-type card list: initViews caches the heading row and its
 * text views, the card reports view type 0 with the multi_rv_title_layout layout, and bindData
 * fills the heading from a TitleItem, ignoring any other item type.
 */
package app.home.card.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

import app.home.card.CardItem;
import app.home.card.CardView2;
import app.model.TitleItem;

public class TitleItemView implements CardView2, CardItem {
    private LinearLayoutCompat titleLayout;
    private TextView nameText, moreText;


    @Override
    public void initViews(View itemView) {
        titleLayout = itemView.findViewById(R.id.ll_title);
        nameText = itemView.findViewById(R.id.tv_name);
        moreText = itemView.findViewById(R.id.tv_more);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.multi_rv_title_layout;
    }

    @Override
    public void bindData(CardItem item, Context context) {
        if (item instanceof TitleItem) {
            TitleItem data = (TitleItem) item;
            // Only an exact empty string hides the row. The text is still set afterwards, so a
            // hidden row keeps the empty title, and any other value shows the row again when a
            // recycled view is rebound.
            if ("".equals(data.getTitle())) {
                titleLayout.setVisibility(View.GONE);
            } else {
                titleLayout.setVisibility(View.VISIBLE);
            }

            nameText.setText(data.getTitle());

        }
    }
}
