/*
 * Row for curriculum auth items, view type 22. It loads a rounded image, highlights the saved
 * search keyword in the name and shows the introduction as plain text. Price rows for the paper
 * and electronic editions are shown or hidden according to each edition's flag.
 */
package app.home.card.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.android.http.glide.ImageLoader;
import app.model.HomeData;
import app.util.TextHighlighter;
import app.home.card.CardItem;
import app.home.card.CardView2;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import timber.log.Timber;

public class RemarksCardView implements CardView2, CardItem {
    private LinearLayout layout;
    private ImageView imageView;
    private TextView titleView;
    private TextView infoView;
    private TextView courseView;
    private TextView coursePriceView;
    private TextView ebookPriceView;
    private TextView ebookView;

    @Override
    public void initViews(View itemView) {
        layout = itemView.findViewById(R.id.ll_bk);
        imageView = itemView.findViewById(R.id.iv_image);
        titleView = itemView.findViewById(R.id.tv_title);
        infoView = itemView.findViewById(R.id.tv_info);
        courseView = itemView.findViewById(R.id.tv_course);
        coursePriceView = itemView.findViewById(R.id.tv_course_price);
        ebookPriceView = itemView.findViewById(R.id.tv_ebook_price);
        ebookView = itemView.findViewById(R.id.tv_ebook);
    }

    @Override
    public void bindData(CardItem item, Context context) {
        // Read from the default MMKV store under "ssInfo" on every bind.
        String keyword = MMKV.defaultMMKV().decodeString("ssInfo");
        Timber.tag("DEV").d("OfflineItemView = %s", item);
        // Other item types are ignored, and the row keeps what it showed before.
        if (item instanceof HomeData.CurriculumAuth) {
            HomeData.CurriculumAuth CurriculumAuth = (HomeData.CurriculumAuth) item;
            // Rounded to 10 dp like BasicCardView, but with no placeholder, so the image view has
            // no placeholder while the image loads.
            ImageLoader.with(context)
                    .load(CurriculumAuth.getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()))))
                    .into(imageView);
            try {
                // A null name becomes "null". A failure here is only printed, and the introduction
                // and prices are still set.
                SpannableString high_title = TextHighlighter.highlight(Color.parseColor("#3883E0"), CurriculumAuth.getName() + "", keyword);
                titleView.setText(high_title);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // The introduction is not highlighted.
            infoView.setText(CurriculumAuth.getIntroduce());

            // Only the exact string "1" shows the paper edition. Null or any other value hides it.
            // Both branches set visibility, so a reused row does not keep the previous item's
            // state. For example, a price of "29.9" is shown as "¥29.9".
            if ("1".equals(CurriculumAuth.getPaper())) {
                courseView.setVisibility(View.VISIBLE);
                coursePriceView.setVisibility(View.VISIBLE);
                coursePriceView.setText("¥" + CurriculumAuth.getPaperPrice());
            } else {
                courseView.setVisibility(View.GONE);
                coursePriceView.setVisibility(View.GONE);
            }

            // Same rule for the electronic edition: only "1" shows its label and price.
            if ("1".equals(CurriculumAuth.getElectronic())) {
                ebookPriceView.setVisibility(View.VISIBLE);
                ebookView.setVisibility(View.VISIBLE);
                ebookPriceView.setText("¥" + CurriculumAuth.getElectronicPrice());
            } else {
                ebookPriceView.setVisibility(View.GONE);
                ebookView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getViewType() {
        // Must match the value that ListHelper.getCardView maps to this class.
        return 22;
    }

    @Override
    public int getLayoutId() {
        return R.layout.remarks_item;
    }

}
