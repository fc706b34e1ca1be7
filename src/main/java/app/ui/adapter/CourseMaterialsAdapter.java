/*
 * Shows book entries with a rounded cover, a name, an introduction and, for each format, a label
 * and a price for the paper and the electronic edition. The adapter only creates holders; each
 * holder finds its views once, and bind fills them from the item at the given position.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.android.R;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.common.AppAdapter;
import com.hb.android.http.glide.ImageLoader;
import com.hb.base.BaseRecyclerAdapter;

import app.model.BookItem;

public final class CourseMaterialsAdapter extends AppAdapter<BookItem> {

    public final class CourseMaterialsHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private ImageView coverView;
        private TextView titleView;
        private TextView infoView;
        private TextView courseView;
        private TextView coursePriceView;
        private TextView ebookPriceView;
        private TextView ebookView;


        private CourseMaterialsHolder() {
            super(R.layout.course_materials_item);
            coverView = findViewById(R.id.iv_image);
            titleView = findViewById(R.id.tv_title);
            infoView = findViewById(R.id.tv_info);
            courseView = findViewById(R.id.tv_course);
            coursePriceView = findViewById(R.id.tv_course_price);
            ebookPriceView = findViewById(R.id.tv_ebook_price);
            ebookView = findViewById(R.id.tv_ebook);
        }

        /**
         * The cover is center-cropped first, then its corners are rounded by 10dp converted to
         * pixels and truncated to int; at density 2.625 that is 26.25, so 26 px.
         */
        @Override
        public void bind(int position) {
            ImageLoader.with(getContext())
                    .load(getItem(position).getImg())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(coverView);
            titleView.setText(getItem(position).getName());
            infoView.setText(getItem(position).getIntroduce());
            // A paper flag of "1" shows the course label and the price after a yen sign, so a
            // paper price of 58 reads ¥58. Any other value hides both, which also clears state
            // left over from a recycled row.
            if ("1".equals(getItem(position).getPaper())) {
                courseView.setVisibility(View.VISIBLE);
                coursePriceView.setVisibility(View.VISIBLE);
                coursePriceView.setText("¥"+getItem(position).getPaperPrice());
            }else{
                courseView.setVisibility(View.GONE);
                coursePriceView.setVisibility(View.GONE);

            }
            // The electronic edition is checked on its own, so a book can show both prices, one of
            // them or none.
            if ("1".equals(getItem(position).getElectronic())) {
                ebookPriceView.setVisibility(View.VISIBLE);
                ebookView.setVisibility(View.VISIBLE);
                ebookPriceView.setText("¥"+getItem(position).getElectronicPrice());
            }else{
                ebookPriceView.setVisibility(View.GONE);
                ebookView.setVisibility(View.GONE);
            }
        }
    }

    public CourseMaterialsAdapter(Context context) {
        super(context);
    }

    @Override
    public CourseMaterialsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseMaterialsHolder();
    }

}
