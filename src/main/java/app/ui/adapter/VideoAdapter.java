/*
 * Feeds a list of video items. Each bind queues the item's video url with PreloadManager under its
 * position, loads the thumbnail and link cover, sets the like, collect and share counts, and shows
 * the optional link fields. One click listener per bind forwards taps on the title bar, like,
 * collect, share and check views to the OnItemClickListener with the bound position. The holder
 * keeps the url it was bound with, so onViewDetachedFromWindow can remove that preload task. The
 * list passed to the constructor is shared with the caller and read directly.
 */
package app.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.widget.tiktop.TikTokView;
import com.hjq.bar.TitleBar;

import com.hb.android.http.glide.ImageLoader;
import app.model.ContentList;
import app.util.video.cache.PreloadManager;

import com.bumptech.glide.Glide;

import java.util.List;

public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    /**
     * The caller's list itself; it must not be null, since getItemCount calls size() on it.
     */
    private List<ContentList.ContentItem> videos;
    private OnItemClickListener listener;

    public VideoAdapter(List<ContentList.ContentItem> videoBeans) {
        videos = videoBeans;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG", "onCreateViewHolder: ");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {

        Log.d("TAG", "onBindViewHolder: " + position);
        String videoUrl = videos.get(position).getVideoUrl();
        ContentList.ContentItem item = videos.get(position);
        // Registers the url with its adapter position; onViewDetachedFromWindow removes it again
        // by url.
        PreloadManager.getInstance(holder.itemView.getContext()).addPreloadTask(videoUrl, position);
        // Shows white until the thumbnail arrives.
        Glide.with(holder.thumb.getContext()).load(item.getVideoImg()).placeholder(android.R.color.white).into(holder.thumb);

        holder.titleView.setText(item.getName());

        // isLike "0" uses video_dz_on; any other value, null included, uses video_dz_ok. The same
        // pattern applies to isCollection below.
        if ("0".equals(item.getIsLike())) {
            holder.likeText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_dz_on, 0, 0);
        } else {
            holder.likeText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_dz_ok, 0, 0);
        }
        holder.likeText.setText(item.getLikesNum());

        if ("0".equals(item.getIsCollection())) {
            holder.collectText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_sc_on, 0, 0);
        } else {
            holder.collectText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.video_sc_ok, 0, 0);
        }
        holder.collectText.setText(item.getCollectionNum());

        holder.shareText.setText(item.getShareNum());

        ImageLoader.with(holder.cover.getContext()).load(item.getGoImg()).into(holder.cover);

        // getGoType, getGoName and getGoIntroduction must not return null, because isEmpty is
        // called on them directly.
        if (item.getGoType().isEmpty()) {
            holder.linkLayout.setVisibility(View.GONE);
        } else {
            holder.linkLayout.setVisibility(View.VISIBLE);
        }

        if (item.getGoName().isEmpty()) {
            holder.nameText.setVisibility(View.GONE);
        } else {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(item.getGoName());
        }

        if (item.getGoIntroduction().isEmpty()) {
            holder.infoText.setVisibility(View.GONE);
        } else {
            holder.infoText.setVisibility(View.VISIBLE);
            holder.infoText.setText(item.getGoIntroduction());
        }


        //统一设置点击监听
        View.OnClickListener clickListener = v -> {
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        };

        holder.titleBar.setOnClickListener(clickListener);
        holder.likeText.setOnClickListener(clickListener);
        holder.collectText.setOnClickListener(clickListener);
        holder.shareText.setOnClickListener(clickListener);
        holder.checkText.setOnClickListener(clickListener);

        // The detach hook cancels the url kept here, so later list changes cannot affect it.
        holder.position = position;
        holder.videoUrl = videoUrl;


    }


    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        //取消加载回收
        PreloadManager.getInstance(holder.itemView.getContext()).removePreloadTask(holder.videoUrl);
    }

    /**
     * May be called at any time; clicks read the field when they happen.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Most views are looked up inside tikTokView rather than the whole item; titleBar and
     * container come from itemView, and container uses an id from com.hb.base.R.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public TikTokView tikTokView;
        public TextView titleView;
        public ImageView thumb;
        public TextView likeText;
        public TextView collectText;
        public TextView shareText;
        public LinearLayout linkLayout;
        public ImageView cover;
        public TextView nameText;
        public int position;
        /**
         * Private, but the enclosing adapter can still read it because the holder is nested.
         */
        private String videoUrl;
        public TextView subtitle;

        public TitleBar titleBar;
        public TextView infoText;
        public TextView checkText;

        public FrameLayout container;

        public VideoViewHolder(View itemView) {
            super(itemView);
            titleBar = itemView.findViewById(R.id.titleBar);

            tikTokView = itemView.findViewById(R.id.tiktok_View);
            titleView = tikTokView.findViewById(R.id.tv_title);
            thumb = tikTokView.findViewById(R.id.iv_thumb);
            likeText = tikTokView.findViewById(R.id.tv_dz);
            collectText = tikTokView.findViewById(R.id.tv_sc);
            shareText = tikTokView.findViewById(R.id.tv_zf);

            linkLayout = tikTokView.findViewById(R.id.ll_all);
            cover = tikTokView.findViewById(R.id.tv_img);
            nameText = tikTokView.findViewById(R.id.tv_name);
            infoText = tikTokView.findViewById(R.id.tv_info);
            checkText = tikTokView.findViewById(R.id.tv_ck);

            container = itemView.findViewById(com.hb.base.R.id.container);

            // Storing the holder as the item view's tag lets code that has only the view get back
            // its holder.
            itemView.setTag(this);
        }
    }
}
