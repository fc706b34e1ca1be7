/*
 * Row for information course items, view type 13. It writes only the course title into the name
 * view. Any part of the title that matches the saved search keyword is highlighted in blue.
 */
package app.home.card.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.model.HomeData;
import app.util.TextHighlighter;
import app.home.card.CardItem;
import app.home.card.CardView2;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import timber.log.Timber;

public class ActCardView implements CardView2, CardItem {
    private LinearLayoutCompat topLayout;
    private TextView nameView;

    @Override
    public void initViews(View itemView) {
        topLayout = itemView.findViewById(R.id.ll_top);
        nameView = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void bindData(CardItem item, Context context) {
        // The saved search keyword is read from the default MMKV store under "ssInfo" on every
        // bind.
        String keyword = MMKV.defaultMMKV().decodeString("ssInfo");
        Timber.tag("DEV").d("OfflineItemView = %s", item);
        // Other item types are ignored, so the row keeps its previous text.
        if (item instanceof HomeData.InformationCourses.InformationCourse) {
            HomeData.InformationCourses.InformationCourse InformationCourse = (HomeData.InformationCourses.InformationCourse) item;
            try {
                // Appending "" turns a null title into the text "null" instead of a null argument.
                // Any failure in highlighting is only printed, and the old text stays.
                SpannableString high_title = TextHighlighter.highlight(Color.parseColor("#3883E0"), InformationCourse.getTitle() + "", keyword);
                nameView.setText(high_title);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public int getViewType() {
        // Must match the value that ListHelper.getCardView maps to this class.
        return 13;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_zb_zx_wz_item;
    }

}
