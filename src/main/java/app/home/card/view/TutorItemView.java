/*
 * Binds one teacher course to a card row. initViews caches the avatar, name, title and rating
 * views. bindData, called after it, fills them from a HomeData.TeacherCourses.TeacherCourse and
 * ignores any other item type. The card reports view type 18 with the tutor_item layout.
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

import androidx.appcompat.widget.AppCompatRatingBar;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import app.home.card.CardItem;
import app.home.card.CardView2;
import app.model.HomeData;
import app.util.TextHighlighter;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.http.glide.ImageLoader;
import timber.log.Timber;

public class TutorItemView implements CardView2, CardItem {
    private LinearLayout dsLayout;
    private ImageView headImage;
    private TextView nameText, titleText;
    private AppCompatRatingBar starBar;

    @Override
    public void initViews(View itemView) {
        dsLayout = itemView.findViewById(R.id.ll_ds);
        headImage = itemView.findViewById(R.id.iv_head);
        nameText = itemView.findViewById(R.id.tv_name);
        titleText = itemView.findViewById(R.id.tv_title);
        starBar = itemView.findViewById(R.id.rb_star);


    }

    @Override
    public int getViewType() {

        return 18;
    }

    @Override
    public int getLayoutId() {

        return R.layout.tutor_item;
    }

    @Override
    public void bindData(CardItem item, Context context) {
        // Stored search text; the part of the title that matches it is highlighted.
        String ssInfo = MMKV.defaultMMKV().decodeString("ssInfo");
        Timber.tag("LJP").d("OfflineItemView = %s", item);
        if (item instanceof HomeData.TeacherCourses.TeacherCourse) {
            HomeData.TeacherCourses.TeacherCourse data = (HomeData.TeacherCourses.TeacherCourse) item;
            // Shows the study_tutor_place placeholder until the avatar loads, then center-crops it
            // with 10 dp rounded corners converted to pixels.
            ImageLoader.with(context).load(data.getAvatar()).placeholder(R.drawable.study_tutor_place).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()))))
                    .into(headImage);
            nameText.setText(data.getName());
            try {
                // Appending "" turns a null title into text. A failure while highlighting is
                // caught and printed, leaving titleText unchanged.
                SpannableString spannableString2 = TextHighlighter.highlight(Color.parseColor("#3883E0"), data.getTitle() + "", ssInfo);
                titleText.setText(spannableString2);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // The star string sets how many stars are drawn, not the rating; "4" draws four stars.
            // It must hold a decimal integer, because this parse is outside the try block.
            starBar.setNumStars(Integer.parseInt(data.getStar()));


        }

    }
}
