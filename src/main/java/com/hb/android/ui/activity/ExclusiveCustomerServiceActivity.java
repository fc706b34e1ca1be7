/*
 * Shows customer-service contact details and a two-column grid of service entries, all fetched
 * with KefuRequest. Tapping an entry opens a centered dialog with its info text and rounded image.
 * Long-pressing that image offers a one-item menu, and choosing it runs SaveImageListener, then
 * onSaveSelected, the storage permission request, onSaveConfirmed and finally downloadImage.
 * downloadImage writes the image into the public Pictures directory and asks the media scanner to
 * index it. The adapter created in initRecyclerView is used by the response callback and the click
 * handler, and initRecyclerView relies on the recyclerView that initView has already bound.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import com.hb.android.http.glide.ImageLoader;
import app.model.CustomerServiceInfo;
import app.api.request.KefuRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import app.ui.adapter.ExclusiveServiceAdapter;
import app.ui.dialog.StatusCallbacks;
import app.util.AppUtils;
import app.util.GridSpaceItemDecoration;
import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.style.DialogStyles;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.model.HttpMethod;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 专属客服页
 */

public final class ExclusiveCustomerServiceActivity extends BaseActivity {


    private RecyclerView recyclerView;
    private ExclusiveServiceAdapter adapter;
    private TextView wechatText;
    private TextView phoneText;
    private TextView emailText;

    @Override
    public int getLayoutId() {
        return R.layout.exclusive_customer_service_activity;
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        wechatText=findViewById(R.id.tv_wx);
        phoneText=findViewById(R.id.tv_phone);
        emailText=findViewById(R.id.tv_email);
    }

    private void loadContactInfo() {
        // On success it fills the three contact fields from getComSettingVO and hands
        // getComKefuList to the adapter. onFail is not overridden, so failures get HttpCallback's
        // default handling only.
        EasyHttp.get(this).api(new KefuRequest()).request(new HttpCallback<ApiResponse<CustomerServiceInfo>>(this) {
            @Override
            public void onSucceed(ApiResponse<CustomerServiceInfo> info) {
                wechatText.setText(info.getData().getComSettingVO().getWechat());
                phoneText.setText(info.getData().getComSettingVO().getPhone());
                emailText.setText(info.getData().getComSettingVO().getEmail());
                adapter.setData(info.getData().getComKefuList());
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The first argument matches the grid's span count of 2. The two spacing values are each
        // 15dp converted to pixels for this screen.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, AppUtils.dpToPxWithContext(this,15f),AppUtils.dpToPxWithContext(this,15f)));
        adapter = new ExclusiveServiceAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // The tapped entry supplies both the dialog text and the image URL.
                showImageDialog(adapter.getItem(position).getInfo(), adapter.getItem(position).getImageUrl());
            }
        });
        recyclerView.setAdapter(adapter);
        loadContactInfo();
    }

    private void showImageDialog(String info,String imageUrl) {
        // The view is inflated without a parent because the dialog builder receives it as its
        // content view.
        View dialogView = LayoutInflater.from(ExclusiveCustomerServiceActivity.this).inflate(R.layout.kf_dialog, null);
        ImageView imgImageView = dialogView.findViewById(R.id.iv_img);
        // The corner radius is 10dp converted to pixels through the display metrics, for example
        // 30px at density 3.0. CenterCrop runs before RoundedCorners, so the corners are cut from
        // the already cropped image.
        ImageLoader.with(getContext())
                .load(imageUrl)
                .transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        10, ExclusiveCustomerServiceActivity.this.getResources().getDisplayMetrics()))))
                .into(imgImageView);

        // A long press on the dialog image opens the save menu for that same URL.
        imgImageView.setOnLongClickListener(v -> onImageLongClick(imageUrl,v));

        new BaseDialog.DialogBuilder<>(this)
                .setContentView(dialogView)
                .setStyle(DialogStyles.CENTER)
                .setText(R.id.tv_info, info)
                .setOnClickListener(R.id.close, (BaseDialog.OnClickListener<AppCompatImageView>) (dialog, view) -> dialog.dismiss())
                .setOnKeyListener((dialog, event) -> false)
                .create()
                .show();

    }

    private boolean onImageLongClick(String imageUrl, View v) {
        // Copies items into a list for the menu; it holds one option.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            list.add(items[i]);
        }
        new StatusCallbacks.Builder(this)
                .setGravity(Gravity.CENTER)
                .setItems(list)
                .setItemListener(new SaveImageListener(ExclusiveCustomerServiceActivity.this, imageUrl))
                .show();
        // Returning false reports the long click as not consumed.
        return false;
    }

    /**
     * Labels for the long-press menu; SaveImageListener ignores the chosen position, so each entry
     * leads to the save flow.
     */
    private static final String[] items = {"保存图片"};


    /**
     * Package-visible bridge that lets SaveImageListener reach the activity's private permission
     * request.
     */
    static void onSaveSelected(ExclusiveCustomerServiceActivity activity, String imageUrl) {
        activity.requestStoragePermission(imageUrl);
    }

    private void requestStoragePermission(String imageUrl) {
        // Requests MANAGE_EXTERNAL_STORAGE. The download starts only when onGranted reports that
        // all requested permissions were granted.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback()  {

                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        if (all) {
                            onSaveConfirmed(ExclusiveCustomerServiceActivity.this, imageUrl);
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        // When never is true the denial is permanent, so after a toast it opens
                        // the permission settings page for the denied list.
                        if (never) {
                            showToast("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(ExclusiveCustomerServiceActivity.this, denied);
                        } else {
                            showToast("获取存储权限失败");
                        }
                    }
                });
    }

    private static void onSaveConfirmed(ExclusiveCustomerServiceActivity activity, String imageUrl) {
        activity.downloadImage(imageUrl);
    }

    private void downloadImage(String imageUrl) {
        // The file is named by the current time in milliseconds plus ".png", so saves made in
        // different milliseconds get different names.
        EasyHttp.download(this)
                .file(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        System.currentTimeMillis() + ".png"))
                .method(HttpMethod.GET)
                .url(imageUrl)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onComplete(File file) {
                        // 发送广播，通知媒体库扫描新文件
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        // The scan request points at the file that has just been written.
                        intent.setData(Uri.fromFile(file));
                        sendBroadcast(intent);
                        Toast.makeText(ExclusiveCustomerServiceActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onProgress(File file, int progress) {

                    }

                    @Override
                    public void onEnd(File file) {

                    }

                    @Override
                    public void onByte(File file, long progress, long max) {
                        OnDownloadListener.super.onByte(file, progress, max);
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        // Download errors appear only as a toast carrying the exception message.
                        ToastUtils.show("下载出错：" + e.getMessage());
                    }
                })
                .start();
    }
}
