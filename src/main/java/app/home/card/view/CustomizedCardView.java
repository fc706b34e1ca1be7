/*
 * Row for customized items, view type 27. It highlights the saved search keyword in both the
 * item's info text and its name.
 */
package app.home.card.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import app.model.HomeData;
import app.util.TextHighlighter;
import app.home.card.CardItem;
import app.home.card.CardView2;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import timber.log.Timber;

public class CustomizedCardView implements CardView2, CardItem {
    private TextView titleView;
    private TextView nameView;

    @Override
    public void initViews(View itemView) {
        titleView = itemView.findViewById(R.id.tv_title);
        nameView = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void bindData(CardItem item, Context context) {
        // Read from the default MMKV store under "ssInfo" on every bind.
        String keyword = MMKV.defaultMMKV().decodeString("ssInfo");
        Timber.tag("DEV").d("OfflineItemView = %s", item);
        // Items of other types leave the row unchanged.
        if (item instanceof HomeData.CustomizedItem) {
            HomeData.CustomizedItem customizedItem = (HomeData.CustomizedItem) item;
            try {
                // Both texts are set inside one try block. If highlighting the info throws, the
                // name is not updated either. A null value is shown as "null" because of the
                // appended "".
                SpannableString high_title = TextHighlighter.highlight(Color.parseColor("#3883E0"), customizedItem.getInfor() + "", keyword);
                titleView.setText(high_title);
                SpannableString high_name = TextHighlighter.highlight(Color.parseColor("#3883E0"), customizedItem.getName() + "", keyword);
                nameView.setText(high_name);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public int getViewType() {
        // Must match the value that ListHelper.getCardView maps to this class.
        return 27;
    }

    @Override
    public int getLayoutId() {
        return R.layout.customized_item;
    }

}
