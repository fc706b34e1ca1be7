/*
 * Shows video items in a two-column grid, loading each image as a bitmap and sizing the view to
 * the column width with a height that keeps the bitmap's aspect ratio. Binding tags the ImageView
 * with its position and starts an asynchronous Glide load into a CustomTarget. When the bitmap or
 * the error arrives, the callback applies it only if the tag still equals that position, so a
 * recycled view does not show another row's image. Title and introduction text are set
 * immediately.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.VideoItem;
import app.util.ScreenUtils;

import com.hb.base.BaseAdapter;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ExploreAdapter extends BaseRecyclerAdapter<VideoItem> {

    public ExploreAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public ExploreViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ExploreViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public final class ExploreViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView name;
        private ImageView image;
        private TextView title;

        private ExploreViewHolder() {
            super(R.layout.explore_item);
            image = findViewById(R.id.iv_img);
            title = findViewById(R.id.tv_title);
            name = findViewById(R.id.tv_name);
        }

        @Override
        public void onBindView(int index) {

            // This tag is the guard the load callbacks compare against; a rebind overwrites it
            // with the new position.
            image.setTag(index);
            // Caches every stage on disk, falls back to ans_hb_icon on error, and centre-crops
            // before rounding the corners by 6dp converted to pixels.
            ImageLoader.with(ExploreAdapter.this.getContext()).asBitmap().load(getItem(index).getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.ans_hb_icon)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, ExploreAdapter.this.getResources().getDisplayMetrics()))))).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    float calculatedHeight = 0;

                    // two columns with three 5dp gaps
                    float width2 = (ScreenUtils.getScreenWidth(itemView.getContext()) - dpToPx(5) * 3) / 2f;
                    // Scales the height by the same factor as the width. Example: a 1080px screen
                    // at density 3 gives gaps of 15px × 3 = 45px, so width2 = (1080 − 45) / 2 =
                    // 517.5; a 400×600 bitmap gets 600 × 517.5/400 = 776.25, stored as 776px high
                    // and 517px wide.
                    calculatedHeight = height * (width2 / width);

                    // only size and show the bitmap if the view was not rebound meanwhile
                    if (getImage().getTag() != null && getImage().getTag().equals(index)) {
                        ViewGroup.LayoutParams layoutParams = getImage().getLayoutParams();
                        layoutParams.width = (int) width2;
                        layoutParams.height = (int) calculatedHeight;
                        getImage().setLayoutParams(layoutParams);

                        getImage().setImageBitmap(resource);
                    }

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // Same tag guard as onResourceReady, so a late failure does not overwrite a
                    // newer row's image.
                    if (getImage().getTag() != null && getImage().getTag().equals(index)) {
                        getImage().setImageDrawable(errorDrawable);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // Applies the placeholder without the tag check, whichever position is bound.
                    getImage().setImageDrawable(placeholder);
                }
            });

            title.setText(getItem(index).getName());
            name.setText(getItem(index).getIntroduction());
        }

        /**
         * Multiplies by the display density; 5dp at density 2.75 gives 13.75px.
         */
        private float dpToPx(float dp) {
            return (dp * ExploreAdapter.this.getContext().getResources().getDisplayMetrics().density);
        }

        /**
         * Used by the anonymous target to reach the holder's current ImageView.
         */
        private ImageView getImage() {
            return image;
        }
    }


}
