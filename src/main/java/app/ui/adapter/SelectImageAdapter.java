/*
 * Shows selected images as center-cropped thumbnails with rounded corners, plus a delete icon in
 * each cell. bindData takes each path from the list given to the constructor, indexed by adapter
 * position. That list must therefore hold at least as many entries as the adapter reports.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;

import java.util.ArrayList;

public final class SelectImageAdapter extends BaseRecyclerAdapter<String> {
    private ArrayList<String> selectImages;
    public SelectImageAdapter(Context context, ArrayList<String> mSelectImage) {
        super(context);
        // Stores the caller's list object itself, so later changes the caller makes to it are seen
        // on the next bind.
        selectImages = mSelectImage;

    }

    @NonNull
    @Override
    public SelectImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectImageHolder();
    }

    public final class SelectImageHolder extends BaseViewHolder {
        private ImageView showImage;
        private ImageView deleteButton;
        private SelectImageHolder(){
            super(R.layout.select_pic_item);
            showImage = findViewById(R.id.im_show_gallery);
            deleteButton = findViewById(R.id.iv_del);
            // Passing the holder as the listener sends delete taps into BaseViewHolder's own click
            // handling.
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void bindData(int position) {

            // The corner radius is 10dp converted to pixels for the current display, for example
            // 30px at density 3.0. CenterCrop runs before RoundedCorners, so the corners are cut
            // on the already cropped image.
            ImageLoader.with(getContext()).load(selectImages.get(position)).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10,getResources().getDisplayMetrics())))).into(showImage);
        }
    }

}
