/*
 * Shows videos in a two-column grid for picking. Each cell has a thumbnail loaded from the video's
 * path, a check box, the duration and the formatted file size. The list given to the constructor
 * decides the check state: a cell is checked when that list contains its item, so the caller
 * changes the list and rebinds to update the check boxes.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.demo.VideoSelectActivity;
import com.hb.android.widget.PlayerView;

import com.hb.base.BaseRecyclerAdapter;
import app.helper.SizeFormatter;
import com.hb.android.http.glide.ImageLoader;
import com.hb.base.BaseAdapter;

import java.util.List;

public final class VideoSelectAdapter extends BaseRecyclerAdapter<VideoSelectActivity.VideoBean> {

    /**
     * The field holds the caller's list reference, so changes the caller makes to that list appear
     * on the next bind.
     */
    private final List<VideoSelectActivity.VideoBean> items;

    public VideoSelectAdapter(Context context, List<VideoSelectActivity.VideoBean> list) {
        super(context);
        items = list;
    }

    @NonNull
    @Override
    public VideoSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoSelectHolder();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Returns a two-column grid layout manager built from the given context.
        return new GridLayoutManager(context, 2);
    }

    public final class VideoSelectHolder extends BaseAdapter<?>.BaseViewHolder {

        private final ImageView thumbnail;
        private final CheckBox checkBox;
        private final TextView duration;
        private final TextView size;

        private VideoSelectHolder() {
            super(R.layout.video_select_item);
            thumbnail = findViewById(R.id.iv_video_select_image);
            checkBox = findViewById(R.id.iv_video_select_check);
            duration = findViewById(R.id.tv_video_select_duration);
            size = findViewById(R.id.tv_video_select_size);
        }

        @Override
        public void onBindView(int position) {
            VideoSelectActivity.VideoBean item = getItem(position);
            ImageLoader.with(getContext()).load(item.getPath()).into(thumbnail);
            // contains uses VideoBean.equals to decide whether this cell is checked.
            checkBox.setChecked(items.contains(getItem(position)));

            // The duration is narrowed to int before being formatted by PlayerView.formatTime. The
            // size is formatted by SizeFormatter.
            duration.setText(PlayerView.formatTime((int) item.getDuration()));
            size.setText(SizeFormatter.formatSize(item.getSize()));
        }
    }
}
