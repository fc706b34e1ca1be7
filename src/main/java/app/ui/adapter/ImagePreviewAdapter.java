/*
 * Displays image sources given as strings, loading each one into a zoomable PhotoView through
 * ImageLoader.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;
import com.hb.android.R;

import com.hb.android.http.glide.ImageLoader;

public final class ImagePreviewAdapter extends com.hb.base.BaseRecyclerAdapter<String> {

    public ImagePreviewAdapter(Context context) { super(context); }

    @Override
    @NonNull
    public ImagePreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImagePreviewHolder();
    }

    public final class ImagePreviewHolder extends com.hb.base.BaseRecyclerAdapter<com.hb.base.BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        /**
         * The layout's root view is itself the PhotoView. If the root of image_preview_item were
         * another type, this cast would throw when the holder is created.
         */
        private final PhotoView photoView = (PhotoView)getItemView();

        @Override
        public void onBindView(int position) {
            // The item string is passed as is to load, and the request uses the holder's context.
            ImageLoader.with(getContext())
                    .load(getItem(position))
                    .into(photoView);
        }

        private ImagePreviewHolder() {
            super(R.layout.image_preview_item);
        }
    }
}
