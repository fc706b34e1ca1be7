/*
 * Binds CollectionItem records into RecyclerView rows that show a rounded cover image, a title, a
 * favorite icon and a row of tag labels built from a comma-separated category string.
 * onCreateViewHolder inflates a new holder, and bind refills every one of its views from the item
 * at the given position, so a reused holder shows only the new item's data.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.CollectionItem;

public final class BasisCourseAdapter extends BaseRecyclerAdapter<CollectionItem> {

    public BasisCourseAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BasisCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BasisCourseHolder();
    }

    public final class BasisCourseHolder extends BaseViewHolder {

        private ImageView coverImage;
        private TextView titleView;
        private LinearLayout tagsLayout;
        private ImageView collectionIcon;

        private BasisCourseHolder() {
            super(R.layout.basis_bot_item);
            coverImage = findViewById(R.id.iv_image);
            titleView = findViewById(R.id.tv_title);
            tagsLayout = findViewById(R.id.ll_tags);
            collectionIcon = findViewById(R.id.iv_collection);
            // The holder itself is passed as the icon's click listener, so favorite taps go
            // through the holder's own click handling rather than through a listener set on each
            // bind.
            collectionIcon.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            // The corner radius is 10 dp converted to pixels with the device's display metrics,
            // for example 30 px at a density of 3.0. CenterCrop runs first, so the corners are cut
            // on the already cropped image.
            ImageLoader.with(getContext()).load(getItem(position).getImg())
                    .placeholder(R.drawable.basis_place)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                    .into(coverImage);

            titleView.setText(getItem(position).getName());
            String isCollection = getItem(position).getIsCollection();
            // Only the exact string "0" shows the unselected icon; any other value, null included,
            // shows the selected one.
            collectionIcon.setImageResource("0".equals(isCollection) ? R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);
            // Holders are reused, so the tags added for an earlier item must be removed before new
            // ones go in, or they would pile up.
            tagsLayout.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A category string "A,B" gives two tags. An empty string still gives one tag with
            // empty text, because splitting it returns a one-element array.
            String[] categroyArray = getItem(position).getCategoryName().split(",");
            for (int i = 0; i < categroyArray.length; i++) {
                TextView textView = new TextView(getContext());
                textView.setPadding(15, 2, 15, 2);
                // Every tag shares one LayoutParams object, so each gets the same 10 px right
                // margin. Padding and margins here are raw pixels, while the text size of 10 is in
                // sp.
                layoutParams.setMargins(0, 0, 10, 0);
                textView.setTextSize(10);
                textView.setBackgroundResource(R.drawable.shape_study_basist_bot_bg);
                textView.setText(categroyArray[i]);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#BDBFC7"));
                textView.setLayoutParams(layoutParams);
                tagsLayout.addView(textView);
            }
        }
    }
}
