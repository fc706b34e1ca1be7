/*
 * Lets the user pick up to a given number of gallery images, or take a photo when nothing is
 * picked, and returns the chosen file paths to a listener. The start methods go through
 * ensurePermissions, which requests storage and camera access and only then calls launchSelect.
 * launchSelect opens this screen with the limit and turns the activity result into onSelected or
 * onCancel. On screen, initData loads every image path on a background thread, taps toggle entries
 * in selectImages, and finishWithResult sends that list back.
 */
package com.hb.android.ui.activity.demo;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.app.AppActivity;
import com.hb.android.app.BaseActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import app.ui.adapter.ImageSelectAdapter;
import app.ui.media.tasks.ImageSelectCameraListener;
import base.CoreActivity;

import org.aspectj.lang.JoinPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 选择图片：相册里的图片按修改时间倒序排成网格，没有选中时底部按钮去拍照
 */
public final class ImageSelectActivity extends AppActivity {

    private static final String INTENT_KEY_IN_MAX_SELECT = "maxSelect";
    private static final String INTENT_KEY_OUT_IMAGE_LIST = "imageList";

    /**
     * 选择结果监听：选中的图片路径，或者取消
     */
    public interface ImageSelectListener {

        void onSelected(List<String> data);

        default void onCancel() {}
    }

    /** 同 {@link ImageSelectListener} */
    public interface OnImageSelectListener extends ImageSelectListener {}

    /** 同 {@link ImageSelectListener} */
    public interface OnSelectListener extends ImageSelectListener {}

    /** 同 {@link ImageSelectListener} */
    public interface OnPhotoSelectListener extends ImageSelectListener {}

    /** 同 {@link ImageSelectListener} */
    public interface SelectCallback extends ImageSelectListener {}

    /**
     * 选择一张图片
     */
    public static void start(BaseActivity activity, ImageSelectListener listener) {
        start(activity, 1, listener);
    }

    /** 同 {@link #start(BaseActivity, ImageSelectListener)} */
    public static void startSingle(BaseActivity activity, ImageSelectListener listener) {
        start(activity, 1, listener);
    }

    /**
     * 选择图片，最多 maxSelect 张
     */
    public static void start(BaseActivity activity, int maxSelect, ImageSelectListener listener) {
        ensurePermissions(activity, maxSelect, listener, null);
    }

    /**
     * 申请存储和相机权限，全部授予后再打开选择页（joinPoint 只是切面传进来的连接点，这里不用）
     */
    public static void ensurePermissions(CoreActivity activity, int maxSelect, ImageSelectListener listener, JoinPoint joinPoint) {
        XXPermissions.with(activity)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The screen opens only when every requested permission is granted; after
                        // a partial grant nothing launches and the listener is not called.
                        if (all) {
                            launchSelect(activity, maxSelect, listener, joinPoint);
                        }
                    }
                });
    }

    /**
     * 打开选择页，选择结果交给 listener
     */
    public static void launchSelect(CoreActivity activity, int maxSelect, ImageSelectListener listener, JoinPoint joinPoint) {
        Intent intent = new Intent(activity, ImageSelectActivity.class);
        intent.putExtra(INTENT_KEY_IN_MAX_SELECT, maxSelect);
        // This callback handles both a confirmed selection and a plain back press. Anything other
        // than RESULT_OK with a non-empty path list, including RESULT_CANCELED with null data,
        // ends in onCancel.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            // With no listener, the result is dropped.
            if (listener == null) {
                return;
            }
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> list = data.getStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST);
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

    /** 最多可选几张 */
    private int maxSelect = 1;
    /** 选中的图片 */
    private final ArrayList<String> selectImages = new ArrayList<>();
    /** 所有图片 */
    private final ArrayList<String> allImages = new ArrayList<>();

    private ImageSelectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.image_select_activity;
    }

    @Override
    public void initView() {
        setTitle("选择图片");
        recyclerView = findViewById(R.id.rv_image_select_list);
        emptyView = findViewById(R.id.tv_image_select_empty);
        confirmView = findViewById(R.id.tv_image_select_confirm);
        setOnClickListener(confirmView);

        adapter = new ImageSelectAdapter(this, selectImages);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> onImageClick(position));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The default of 1 applies when the extra is missing, which also puts the screen in
        // single-pick mode.
        maxSelect = getIntent().getIntExtra(INTENT_KEY_IN_MAX_SELECT, maxSelect);
        // Runs before the query, so the button reads "拍照" while the grid is still empty.
        updateConfirm();
        // 查询相册放到子线程，查完再回到主线程刷新
        new Thread(() -> {
            List<String> images = queryImages();
            // allImages and the adapter change only inside this posted runnable on the main
            // thread, never from the worker thread.
            post(() -> {
                allImages.clear();
                allImages.addAll(images);
                adapter.setData(allImages);
                emptyView.setVisibility(allImages.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    /**
     * 相册里的图片路径，最新修改的在前面，只要文件还在的
     */
    private List<String> queryImages() {
        List<String> images = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor gives an empty list, which initData then shows as the empty view.
        if (cursor == null) {
            return images;
        }
        try {
            int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                // Rows whose path is null, or whose file is no longer on disk, are skipped, so the
                // grid lists only existing files.
                if (path != null && new File(path).isFile()) {
                    images.add(path);
                }
            }
        } finally {
            // Closing in finally releases the cursor even when getColumnIndexOrThrow or a row read
            // throws.
            cursor.close();
        }
        return images;
    }

    /**
     * Example with maxSelect 3 and two images picked. Tapping a picked image removes it. Tapping a
     * new one adds it, and the button reads "确定(3/3)". Another new tap then only shows the limit
     * toast and changes nothing.
     */
    private void onImageClick(int position) {
        String path = adapter.getItem(position);
        if (selectImages.contains(path)) {
            selectImages.remove(path);
        } else if (maxSelect == 1) {
            // 单选时点一张就返回
            selectImages.clear();
            selectImages.add(path);
            finishWithResult();
            return;
        } else if (selectImages.size() >= maxSelect) {
            // At the limit, the tap is refused before any redraw or label change.
            toast("最多只能选择" + maxSelect + "张图片");
            return;
        } else {
            selectImages.add(path);
        }
        // Redraws only the tapped cell, so its look matches selectImages.
        adapter.notifyItemChanged(position);
        updateConfirm();
    }

    @Override
    public void onClick(View view) {
        if (view == confirmView) {
            if (selectImages.isEmpty()) {
                // 没有选中的图片时去拍照
                CameraActivity.start(this, false, new ImageSelectCameraListener(this));
            } else {
                finishWithResult();
            }
        }
    }

    /**
     * 拍照完成：新照片放到最前面并选中（还能选的话），单选时直接返回
     */
    public void onCameraCaptured(File file) {
        String path = file.getPath();
        // The new path goes to index 0, so it appears first, in line with the newest-first order
        // of queryImages.
        allImages.add(0, path);
        // If the limit is already reached, the photo is listed but not selected. With maxSelect 1
        // and nothing selected, it is selected and returned at once.
        if (selectImages.size() < maxSelect) {
            selectImages.add(path);
        }
        if (maxSelect == 1) {
            finishWithResult();
            return;
        }
        // The whole list is set again because an item was inserted at the front. The empty view is
        // hidden because the list now has at least one entry. This method touches views, so it
        // must run on the main thread.
        adapter.setData(allImages);
        emptyView.setVisibility(View.GONE);
        updateConfirm();
    }

    private void updateConfirm() {
        // Example: two of nine picked reads "确定(2/9)". With none picked, the label becomes "拍照",
        // which matches the camera branch in onClick.
        if (selectImages.isEmpty()) {
            confirmView.setText("拍照");
        } else {
            confirmView.setText("确定(" + selectImages.size() + "/" + maxSelect + ")");
        }
    }

    private void finishWithResult() {
        // selectImages is stored under the same key that launchSelect reads back.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST, selectImages));
        finish();
    }
}
