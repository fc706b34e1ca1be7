/*
 * Lets the user pick up to a given number of gallery videos, or record one when nothing is picked,
 * and returns them as VideoBean objects holding path, duration and size. ensurePermissions
 * requests storage and camera access and then calls launchSelect, which opens this screen with the
 * limit and maps the activity result to onSelected or onCancel. The screen loads every video on a
 * background thread, toggles entries of selectVideos on tap, and sends that list back as
 * parcelables. VideoBean equality is by path alone, which lets contains and remove match a tapped
 * item against the selection.
 */
package com.hb.android.ui.activity.demo;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.app.AppActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import app.ui.adapter.VideoSelectAdapter;
import app.ui.media.tasks.VideoSelectCameraListener;
import base.CoreActivity;

import org.aspectj.lang.JoinPoint;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 选择视频：相册里的视频按修改时间倒序排成网格，没有选中时底部按钮去录像
 */
public final class VideoSelectActivity extends AppActivity {

    private static final String INTENT_KEY_IN_MAX_SELECT = "maxSelect";
    private static final String INTENT_KEY_OUT_VIDEO_LIST = "videoList";

    /**
     * 选择结果监听：选中的视频，或者取消
     */
    public interface VideoSelectListener {

        void onSelected(List<VideoBean> data);

        default void onCancel() {}
    }

    /**
     * 申请存储和相机权限，全部授予后再打开选择页（joinPoint 只是切面传进来的连接点，这里不用）
     */
    public static void ensurePermissions(CoreActivity activity, int maxSelect, VideoSelectListener listener, JoinPoint joinPoint) {
        XXPermissions.with(activity)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only a full grant opens the screen; otherwise nothing launches and the
                        // listener is not called.
                        if (all) {
                            launchSelect(activity, maxSelect, listener, joinPoint);
                        }
                    }
                });
    }

    /**
     * 打开选择页，选择结果交给 listener
     */
    public static void launchSelect(CoreActivity activity, int maxSelect, VideoSelectListener listener, JoinPoint joinPoint) {
        Intent intent = new Intent(activity, VideoSelectActivity.class);
        intent.putExtra(INTENT_KEY_IN_MAX_SELECT, maxSelect);
        // A back press arrives here as RESULT_CANCELED, usually with null data, and ends in
        // onCancel, as does an empty or missing list.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            if (resultCode == RESULT_OK && data != null) {
                // The list is rebuilt from parcels through VideoBean.CREATOR.
                ArrayList<VideoBean> list = data.getParcelableArrayListExtra(INTENT_KEY_OUT_VIDEO_LIST);
                if (list != null && !list.isEmpty()) {
                    listener.onSelected(list);
                    return;
                }
            }
            listener.onCancel();
        });
    }

    private RecyclerView recyclerView;
    private TextView emptyView;
    private TextView confirmView;

    /** 最多可选几个 */
    private int maxSelect = 1;
    /** 选中的视频 */
    private final ArrayList<VideoBean> selectVideos = new ArrayList<>();
    /** 所有视频 */
    private final ArrayList<VideoBean> allVideos = new ArrayList<>();

    private VideoSelectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.video_select_activity;
    }

    @Override
    public void initView() {
        setTitle("选择视频");
        recyclerView = findViewById(R.id.rv_video_select_list);
        emptyView = findViewById(R.id.tv_video_select_empty);
        confirmView = findViewById(R.id.tv_video_select_confirm);
        setOnClickListener(confirmView);

        adapter = new VideoSelectAdapter(this, selectVideos);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> onVideoClick(position));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // A missing extra keeps the default of 1, which means single-pick mode.
        maxSelect = getIntent().getIntExtra(INTENT_KEY_IN_MAX_SELECT, maxSelect);
        // Runs before the query, so the button reads "录像" while the grid is still empty.
        updateConfirm();
        // 查询相册放到子线程，查完再回到主线程刷新
        new Thread(() -> {
            List<VideoBean> videos = queryVideos();
            // allVideos and the adapter change only on the main thread, inside this posted
            // runnable.
            post(() -> {
                allVideos.clear();
                allVideos.addAll(videos);
                adapter.setData(allVideos);
                emptyView.setVisibility(allVideos.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    /**
     * 相册里的视频，最新修改的在前面，只要文件还在的
     */
    private List<VideoBean> queryVideos() {
        List<VideoBean> videos = new ArrayList<>();
        // DURATION is in milliseconds and SIZE in bytes; both are read for each row that is kept.
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        // A null cursor gives an empty list, which initData shows as the empty view.
        if (cursor == null) {
            return videos;
        }
        try {
            int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
            int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                // Rows with a null path, or whose file no longer exists, are skipped.
                if (path != null && new File(path).isFile()) {
                    videos.add(new VideoBean(path, cursor.getLong(durationIndex), cursor.getLong(sizeIndex)));
                }
            }
        } finally {
            // Closing in finally releases the cursor even when a column lookup throws.
            cursor.close();
        }
        return videos;
    }

    /**
     * Membership uses VideoBean.equals, so a tapped item matches a selected one with the same
     * path. Example with maxSelect 2 and one picked: a new tap selects it, and the button reads
     * "确定(2/2)". A third new tap only shows the limit toast.
     */
    private void onVideoClick(int position) {
        VideoBean video = adapter.getItem(position);
        if (selectVideos.contains(video)) {
            selectVideos.remove(video);
        } else if (maxSelect == 1) {
            // 单选时点一个就返回
            selectVideos.clear();
            selectVideos.add(video);
            finishWithResult();
            return;
        } else if (selectVideos.size() >= maxSelect) {
            toast("最多只能选择" + maxSelect + "个视频");
            return;
        } else {
            selectVideos.add(video);
        }
        // Redraws only the tapped cell, so its look matches selectVideos.
        adapter.notifyItemChanged(position);
        updateConfirm();
    }

    @Override
    public void onClick(View view) {
        if (view == confirmView) {
            if (selectVideos.isEmpty()) {
                // 没有选中的视频时去录像
                CameraActivity.start(this, true, new VideoSelectCameraListener(this));
            } else {
                finishWithResult();
            }
        }
    }

    /**
     * 录像完成：新视频放到最前面并选中（还能选的话），单选时直接返回
     */
    public void onCameraCaptured(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(file.getPath());
        // Duration is read from the recorded file's own metadata as a millisecond string; a
        // missing value is stored as 0.
        String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long duration = value != null ? Long.parseLong(value) : 0;
        try {
            // A failure while releasing the retriever is only logged, and the VideoBean is still
            // built.
            retriever.release();
        } catch (IOException e) {
            Timber.e(e);
        }
        // Size is the file length in bytes, the same unit as SIZE in queryVideos.
        VideoBean video = new VideoBean(file.getPath(), duration, file.length());
        // Index 0 puts the new video first, in line with the newest-first order of the query.
        allVideos.add(0, video);
        // If the limit is already reached, the video is listed but not selected. With maxSelect 1
        // and nothing selected, it is selected and returned at once.
        if (selectVideos.size() < maxSelect) {
            selectVideos.add(video);
        }
        if (maxSelect == 1) {
            finishWithResult();
            return;
        }
        // The whole list is set again because of the insertion at the front. The empty view is
        // hidden because the list is no longer empty. This method touches views, so it must be
        // called on the main thread.
        adapter.setData(allVideos);
        emptyView.setVisibility(View.GONE);
        updateConfirm();
    }

    private void updateConfirm() {
        // Example: one of three picked reads "确定(1/3)". With none picked, the label becomes "录像",
        // which matches the recording branch in onClick.
        if (selectVideos.isEmpty()) {
            confirmView.setText("录像");
        } else {
            confirmView.setText("确定(" + selectVideos.size() + "/" + maxSelect + ")");
        }
    }

    private void finishWithResult() {
        // Each VideoBean is written through writeToParcel, under the key that launchSelect reads.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(INTENT_KEY_OUT_VIDEO_LIST, selectVideos));
        finish();
    }

    /**
     * 视频：路径、时长（毫秒）、大小（字节）；路径相同即同一个视频
     */
    public static final class VideoBean implements Parcelable {

        private final String path;
        private final long duration;
        private final long size;

        public VideoBean(String path, long duration, long size) {
            this.path = path;
            this.duration = duration;
            this.size = size;
        }

        private VideoBean(Parcel in) {
            // Reads in the order writeToParcel writes (path, duration, size); changing one order
            // without the other mixes up the values.
            this(in.readString(), in.readLong(), in.readLong());
        }

        public String getPath() {
            return path;
        }

        public long getDuration() {
            return duration;
        }

        public long getSize() {
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            // Only path is compared, so the same file with a different duration or size still
            // counts as equal. hashCode also uses only path, which keeps the two consistent.
            return obj instanceof VideoBean && path.equals(((VideoBean) obj).path);
        }

        @Override
        public int hashCode() {
            return path.hashCode();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
            dest.writeLong(duration);
            dest.writeLong(size);
        }

        /**
         * Rebuilds each VideoBean when the result list is read back in launchSelect.
         */
        public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
            @Override
            public VideoBean createFromParcel(Parcel source) {
                return new VideoBean(source);
            }

            @Override
            public VideoBean[] newArray(int size) {
                return new VideoBean[size];
            }
        };
    }
}
