/*
 * Row for basic course items, view type 1. It loads a rounded cover image and highlights the
 * search keyword in the title. It builds one tag chip for each comma-separated category and shows
 * the collection state. Tapping the collection icon posts a collect or uncollect request. On
 * success it updates the item, this instance's flag and the icon, so the row stays correct when it
 * is bound again.
 */
package app.home.card.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.hb.android.http.glide.ImageLoader;
import app.model.HomeData;
import app.api.request.Collection2;
import com.hb.android.http.model.ApiResponse;
import app.util.HttpStatisticsRequestUtils;
import app.util.TextHighlighter;
import app.home.card.CardItem;
import app.home.card.CardView2;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import timber.log.Timber;

public class BasicCardView implements CardView2, CardItem {
    private LinearLayout topLayout;
    private TextView topNameView;
    private TextView zsView;
    private ImageView imageView;
    private TextView titleView;
    private LinearLayout tagsLayout;
    private ImageView collectionIcon;
    /**
     * Set only from the collect request's response. It is then copied into the item as "1" or "0".
     */
    private boolean collected;


    @Override
    public void initViews(View itemView) {
        topLayout = itemView.findViewById(R.id.ll_jc);
        topNameView = itemView.findViewById(R.id.tv_top_name);
        zsView = itemView.findViewById(R.id.tv_zs);
        imageView = itemView.findViewById(R.id.iv_image);
        titleView = itemView.findViewById(R.id.tv_title);
        tagsLayout = itemView.findViewById(R.id.ll_tags);
        collectionIcon = itemView.findViewById(R.id.iv_collection);
    }

    @Override
    public void bindData(CardItem item, Context context) {
        // The keyword comes from the default MMKV store under "ssInfo" and is read again on every
        // bind.
        String keyword = MMKV.defaultMMKV().decodeString("ssInfo");
        Timber.tag("DEV").d("MallItemViewData = %s", item);
        Timber.tag("DEV").d("BasicItemView = %s", item);
        if (item instanceof HomeData.BasicCourses.BasicCourse) {
            HomeData.BasicCourses.BasicCourse basicCourse = (HomeData.BasicCourses.BasicCourse) item;
            // The image is center-cropped, then its corners are rounded to 10 dp converted to
            // pixels with the screen density. For example, 10 dp is 30 px at a density of 3.0.
            ImageLoader.with(context)
                    .load(basicCourse.getImg())
                    .placeholder(R.drawable.basis_place)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()))))
                    .into(imageView);
            try {
                // Appending "" turns a null title into "null". A failure while highlighting is
                // only printed, and the rest of the bind still runs.
                SpannableString high_title = TextHighlighter.highlight(Color.parseColor("#3883E0"), basicCourse.getTitle() + "", keyword);
                titleView.setText(high_title);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            String isCollection = basicCourse.getIsCollection();
            // Only the exact string "0" shows the unselected icon. Null or any other value shows
            // the selected one.
            collectionIcon.setImageResource("0".equals(isCollection) ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
            // The holder is reused, so the old chips are cleared before new ones are added.
            tagsLayout.removeAllViews();
            // One LayoutParams object is shared by every chip in this bind.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Expects a non-null category name. "A,B" gives two chips. "A,B," also gives two,
            // because split drops trailing empty strings. An empty string gives one empty chip.
            String[] split = basicCourse.getCategoryName().split(",");
            for (int i = 0; i < split.length; i++) {
                TextView textView = new TextView(context);
                // Padding is in raw pixels. setTextSize(10) is in sp.
                textView.setPadding(15, 2, 15, 2);
                params.setMargins(0, 0, 10, 0);
                textView.setTextSize(10);
                textView.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                textView.setText(split[i]);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#BDBFC7"));
                textView.setLayoutParams(params);
                tagsLayout.addView(textView);
            }

            // Replaces the previous click handler, so a recycled row acts on the item bound most
            // recently.
            collectionIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCollect(context, basicCourse);
                }
            });
        }

    }

    /**
     * The context must implement both LifecycleOwner and OnHttpListener, or these casts throw
     * ClassCastException. Type "1" is sent together with the course id.
     */
    private void requestCollect(Context context, HomeData.BasicCourses.BasicCourse basicCourse) {
        String id = basicCourse.getId();
        EasyHttp.post((LifecycleOwner) context)
                .api(new Collection2().setCollectionId(id).setType("1"))
                .request(new HttpCallback<ApiResponse<Void>>((OnHttpListener) context) {
                    @Override
                    public void onFail(Exception e) {
                        // The base class handles the failure first, then a short toast is shown.
                        super.onFail(e);
                        Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSucceed(ApiResponse<Void> response) {
                        // Only a message equal to the exact success text counts as collected. Any
                        // other successful reply is treated as an uncollect.
                        if ("收藏成功".equals(response.getMessage())) {
                            // Records a statistics event for this course id, and only on a
                            // successful collect.
                            HttpStatisticsRequestUtils.start(context, "02","01","05", id);
                            Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                            BasicCardView.this.collected = true;
                        } else {
                            Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
                            BasicCardView.this.collected = false;
                        }
                        // The item keeps the flag too, so the row shows it when bound again.
                        basicCourse.setIsCollection(collected ? "1" : "0");
                        // The icon follows the flag just set.
                        collectionIcon.setImageResource(!collected ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.basic_knowledge_item;
    }

    @Override
    public int getViewType() {
        // Must match the value that ListHelper.getCardView maps to this class.
        return 1;
    }
}
