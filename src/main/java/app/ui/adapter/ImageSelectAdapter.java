/*
 * Shows image paths as a three-column grid of thumbnails, each with a check box. A box is ticked
 * when its path appears in the selection list given to the constructor. The tick is worked out
 * again on every bind, so recycled cells never keep a previous cell's state.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;

import java.util.List;

/**
 *    desc   : 图片选择适配器
 */
public final class ImageSelectAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Stored by reference, not copied. Changes the caller makes to this list show up the next time
     * cells are bound. The adapter itself only reads it.
     */
    private final List<String> imageList;

    public ImageSelectAdapter(Context context, List<String> imageList) {
        super(context);
        this.imageList = imageList;
    }

    @NonNull
    @Override
    public ImageSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageSelectHolder();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Three cells per grid row. For example, seven paths fill three rows, and the last row
        // holds one cell.
        return new GridLayoutManager(context, 3);
    }

    public final class ImageSelectHolder extends BaseViewHolder {

        private final ImageView imageView;
        private final CheckBox checkBox;

        private ImageSelectHolder() {
            super(R.layout.image_select_item);
            imageView = findViewById(R.id.iv_image_select_image);
            checkBox = findViewById(R.id.iv_image_select_check);
        }

        @Override
        public void onBindViewHolder(int position) {
            String item = getItem(position);
            ImageLoader.with(getContext()).asBitmap().load(item).into(imageView);
            // contains compares with equals, so a cell is ticked when any equal path string is in
            // the list, whichever entry it is.
            checkBox.setChecked(imageList.contains(item));
        }
    }
}
