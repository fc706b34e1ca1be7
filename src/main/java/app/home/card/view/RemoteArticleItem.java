/*
 * Card view for a HomeData.SceneItem in the remote_item layout, which RemoteCourseItem also uses.
 * bindData loads the image with 10 dp rounded corners and highlights the name against the MMKV
 * ssInfo string. It then renders the info as HTML and rebuilds one tag chip per comma-separated
 * label. initViews must run first to cache the views that bindData writes to.
 */
package app.home.card.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import app.model.HomeData;
import com.hb.android.http.glide.ImageLoader;
import app.util.TextHighlighter;
import app.home.card.CardItem;
import app.home.card.CardView2;

import timber.log.Timber;

public class RemoteArticleItem implements CardView2, CardItem {

    private LinearLayoutCompat remote_course_ll;
    private ImageView remote_course_iv;
    private TextView remote_course_name_tv;
    private TextView remote_course_info_tv;
    private LinearLayout label_ll;
    @Override
    public void initViews(View view) {
        remote_course_ll = view.findViewById(R.id.ll_yc);
        remote_course_iv = view.findViewById(R.id.iv_img);
        remote_course_name_tv = view.findViewById(R.id.tv_name);
        remote_course_info_tv = view.findViewById(R.id. tv_info);
        label_ll=view.findViewById(R.id.ll_tags);
    }

    @Override
    public void bindData(CardItem itemData, Context cardContext) {
        String style = MMKV.defaultMMKV().decodeString("ssInfo");
        Timber.tag("LJP").d("OfflineItemView = %s", itemData);
        if (itemData instanceof HomeData.SceneItem) {
            // The corner radius is 10 dp converted to pixels, e.g. 30 px at density 3.0.
            HomeData.SceneItem itemDatas = (HomeData.SceneItem) itemData;
            //初始化图片
            ImageLoader.with(cardContext).load(itemDatas.getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    10, cardContext.getResources().getDisplayMetrics()))))
                    .into(remote_course_iv);
            // Only highlighting is guarded; a throw leaves the name with its earlier text and
            // binding continues.
            try {
                SpannableString styledText = TextHighlighter.highlight(Color.parseColor("#3883E0"), itemDatas.getName()+"", style);
                remote_course_name_tv.setText(styledText);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Html.fromHtml turns the info markup into styled text, so tags in the info are not
            // shown literally.
            remote_course_info_tv.setText(Html.fromHtml(itemDatas.getInfor()));
            // Clears chips left from an earlier bind before the new ones are added.
            label_ll.removeAllViews();

            LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

            // One chip per comma-separated part; split drops trailing empty parts, so "x,y," gives
            // two chips.
            String[] list = itemDatas.getLabel().split(",");
            for (int i = 0; i < list.length; i++) {
                TextView child = new TextView(cardContext);
                // Each chip gets pixel padding, 10 sp text, a shared background and grey text. The
                // shared LayoutParams gives every chip a 10 px right margin.
                child.setPadding(15, 2, 15, 2);
                viewParams.setMargins(0, 0, 10, 0);//设置子标签的间距
                child.setTextSize(10);
                child.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                child.setText(list[i]);
                child.setGravity(Gravity.CENTER);
                child.setTextColor(Color.parseColor("#BDBFC7"));
                child.setLayoutParams(viewParams);
                label_ll.addView(child);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.remote_item;
    }

    @Override
    public int getViewType() {
        // Type 25; RemoteCourseItem binds the same layout under 23.
        return 25;
    }
}
