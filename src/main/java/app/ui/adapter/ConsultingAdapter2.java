/*
 * Lists search results for service items. Each row shows the item name with the stored term
 * highlighted, its info text rendered from HTML, and an image unless the name contains "服务". Below
 * that sits a row of small tag labels built from the comma-separated label string. The highlight
 * term is read from MMKV under the key "ssInfo" once, when each holder is created, not on every
 * bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.ServiceListBean.ServiceItem;
import app.util.TextHighlighter;

/**
 * Has a single view type, so every row is built by ConsultingHolder.
 */
public class ConsultingAdapter2 extends BaseRecyclerAdapter<ServiceItem> {


    public ConsultingAdapter2(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ConsultingAdapter2.ConsultingHolder
    onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder inflates its own layout in its constructor, so parent and viewType are not
        // needed here.
        return new ConsultingHolder();
    }

    public final class ConsultingHolder extends BaseViewHolder{
        /**
         * This field initialiser runs once per holder. A recycled holder keeps highlighting the
         * term that was stored when it was built, even if a newer term was saved later.
         */
        public String ssInfo = MMKV.defaultMMKV().decodeString("ssInfo");

        private LinearLayout bkLayout;
        private LinearLayoutCompat ycLayout;
        private TextView serviceNameText;
        private ImageView imageView;
        private TextView nameText;
        private TextView infoText;
        private LinearLayoutCompat serviceTopLayout;
        private TextView serviceBotNameText;
        private TextView titleText;
        private LinearLayout tagsLayout;
        private ConsultingHolder() {
            super(R.layout.home_search_consulting_item_item);
            bkLayout = findViewById(R.id.ll_bk);
            ycLayout = findViewById(R.id.ll_yc);
            serviceNameText = findViewById(R.id.tv_service_name);
            imageView = findViewById(R.id.iv_img);
            nameText = findViewById(R.id.tv_name);
            infoText = findViewById(R.id.tv_info);
            serviceTopLayout = findViewById(R.id.ll_service_top);
            serviceBotNameText = findViewById(R.id.tv_service_bot_name);
            titleText = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
        }

        @Override
        public void bindData(int position) {
            String img;

            // Rows whose name contains "服务" hide the image and skip loading it. The else branch
            // makes the image visible again, which matters because a recycled holder may still be
            // hidden from an earlier row.
            if (getItem(position).getName().contains("服务")){
                imageView.setVisibility(View.GONE);
            }else {
                imageView.setVisibility(View.VISIBLE);
                img=getItem(position).getImg();
                ImageLoader.with(getContext()).load(img).into(imageView);
            }

            // TextHighlighter gets the colour, the name as text and ssInfo as the term, and its
            // result is used as-is for the name view.
            SpannableString spannString3 = TextHighlighter.highlight(Color.parseColor("#3883E0"),"" + getItem(position).getName(), ssInfo);

            nameText.setText(spannString3);
            // Infor is parsed as HTML, so markup in it shows as styled text instead of raw tags.
            infoText.setText(Html.fromHtml(getItem(position).getInfor()));
            // Only an exactly empty label hides the tag row. Any other value shows the row and
            // rebuilds its tags.
            if ("".equals(getItem(position).getLabel())){
                tagsLayout.setVisibility(View.GONE);
            }else {
                tagsLayout.setVisibility(View.VISIBLE);
                // Clearing first is needed because holders are recycled. Without it, the tags from
                // the previously bound row would stay ahead of the new ones.
                tagsLayout.removeAllViews();

                // One LayoutParams object is shared by every tag in this row. Each pass sets the
                // same 10px right margin on it.
                LinearLayout.LayoutParams tagParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // For example, "a,b" gives two tags. String.split drops trailing empty strings, so
                // "a,b," also gives two, but "a,,b" gives an empty middle tag.
                final String [] tag = getItem(position).getLabel().split(",");
                for (int i=0;i<tag.length;i++){
                    TextView textView = new TextView(getContext());
                    // setPadding takes pixels, while setTextSize(10) is read as 10sp.
                    textView.setPadding(15,2,15,2);
                    tagParam.setMargins(0, 0, 10, 0);
                    textView.setTextSize(10);
                    textView.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                    textView.setText(tag[i]);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.parseColor("#BDBFC7"));
                    textView.setLayoutParams(tagParam);
                    tagsLayout.addView(textView);
                }
            }
        }
    }

}
