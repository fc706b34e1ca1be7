/*
 * Uses the register_item layout and looks up four views. Only the name view is filled, with the
 * item name highlighted where it matches the saved search keyword. The keyword is read again from
 * MMKV under "ssInfo" on each bind.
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

/**
 * Binds HomeData.ClassifyAuth (view type 20), the twin of the CurriculumAuth RemarksCardView shows
 * under view type 22. Only the name is written.
 */
public class RegisterCardView implements CardView2, CardItem {
    private LinearLayoutCompat topLayout;
    private TextView topNameView;
    private TextView nameView;
    private TextView signView;

    @Override
    public void initViews(View itemView) {
        topLayout = itemView.findViewById(R.id.ll_rz);
        topNameView = itemView.findViewById(R.id.tv_top_name);
        nameView = itemView.findViewById(R.id.tv_name);
        signView = itemView.findViewById(R.id.tv_sign);
    }

    @Override
    public void bindData(CardItem item, Context context) {
        String keyword = MMKV.defaultMMKV().decodeString("ssInfo");
        Timber.tag("DEV").d("OfflineItemView = %s", item);
        // Rows bound with any other item type keep their earlier text.
        if (item instanceof HomeData.ClassifyAuth) {
            HomeData.ClassifyAuth CurriculumAuth = (HomeData.ClassifyAuth) item;
            try {
                // A null name becomes "null" because of the appended "". Any highlighting failure
                // is printed and skipped.
                SpannableString high_title = TextHighlighter.highlight(Color.parseColor("#3883E0"), CurriculumAuth.getName() + "", keyword);
                nameView.setText(high_title);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public int getViewType() {
        // Must match the value that ListHelper.getCardView maps to this class.
        return 20;
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_item;
    }

}
