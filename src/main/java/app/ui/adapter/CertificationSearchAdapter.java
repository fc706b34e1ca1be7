/*
 * Renders certification search results, one curriculum item per row. On each bind it reads the
 * current search keyword from the default MMKV store under "ssInfo" and highlights it in the item
 * name through TextHighlighter. It also loads a thumbnail with rounded corners and shows or hides
 * the paper and electronic price blocks according to flags on the item. Only the first row shows
 * the top name view, so a block of results carries one header.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.AuthenticationInfo;
import app.util.TextHighlighter;
import com.hb.base.BaseAdapter;

public final class CertificationSearchAdapter extends BaseRecyclerAdapter<AuthenticationInfo.CurriculumItem> {

    public CertificationSearchAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CertificationSearchAdapter.CertificationSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The holder inflates its own layout through the base constructor, so the parent and
        // viewType arguments are not used.
        return new CertificationSearchHolder();
    }

    public final class CertificationSearchHolder extends BaseAdapter<?>.BaseViewHolder {

        private LinearLayout container;
        private TextView topName;
        private ImageView thumbnail;
        private TextView title;
        private TextView info;
        private TextView course;
        private TextView coursePrice;
        private TextView ebook;
        private TextView ebookPrice;

        private CertificationSearchHolder() {
            super(R.layout.home_search_certification_item);
            container = findViewById(R.id.ll_bk);
            topName = findViewById(R.id.tv_top_name);
            thumbnail = findViewById(R.id.iv_image);
            title = findViewById(R.id.tv_title);
            info = findViewById(R.id.tv_info);
            course = findViewById(R.id.tv_course);
            coursePrice = findViewById(R.id.tv_course_price);
            ebook = findViewById(R.id.tv_ebook);
            ebookPrice = findViewById(R.id.tv_ebook_price);
        }

        @Override
        public void onBindView(int position) {
            // The keyword is read again on every bind, so a new search shows its highlight once
            // rows are rebound, without building a new adapter.
            MMKV kv = MMKV.defaultMMKV();
            String ssInfo = kv.decodeString("ssInfo");
            // Both branches set visibility because holders are recycled: a holder first bound at
            // row 0 and reused at row 5 would otherwise keep the header visible.
            if (position == 0) {
                topName.setVisibility(View.VISIBLE);
            } else {
                topName.setVisibility(View.GONE);
            }
            //设置字体颜色
            SpannableString titleColor = TextHighlighter.highlight(Color.parseColor("#3883E0"), "" + getItem(position).getName(), ssInfo);
            //设置字体颜色
            title.setText(titleColor);
            // The 5 dp radius is converted to pixels and truncated, so at density 3.0 it is 15 px.
            // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped
            // image.
            ImageLoader.with(getContext()).load(getItem(position).getImg()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))).into(thumbnail);
            info.setText(getItem(position).getIntroduce());
            // Only the exact string "1" shows the paper label and price; any other value,
            // including null, hides both. Because equals is called on the literal, a null flag
            // does not throw. For example, flag "1" with price 39 shows "¥39".
            if ("1".equals(getItem(position).getPaper())) {
                course.setVisibility(View.VISIBLE);
                coursePrice.setVisibility(View.VISIBLE);
                coursePrice.setText("¥" + getItem(position).getPaperPrice());
            } else {
                course.setVisibility(View.GONE);
                coursePrice.setVisibility(View.GONE);
            }
            // The electronic flag follows the same rule independently, so a row can show both
            // price blocks, one of them, or neither.
            if ("1".equals(getItem(position).getElectronic())) {
                ebookPrice.setVisibility(View.VISIBLE);
                ebook.setVisibility(View.VISIBLE);
                ebookPrice.setText("¥" + getItem(position).getElectronicPrice());
            } else {
                ebookPrice.setVisibility(View.GONE);
                ebook.setVisibility(View.GONE);
            }
        }
    }
}
