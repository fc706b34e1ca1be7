/*
 * Shows a course certificate image and offers two actions: saving the image to the device's public
 * Pictures folder or applying for a paper copy. initView reports a statistics event and wires the
 * buttons, and initData loads the preview from the "url" extra, which startDownload later uses as
 * its source. A download first requests the all-files storage permission, then fetches the file
 * with EasyHttp. A loading dialog, created lazily on the first progress callback, stays up until
 * the download completes or fails.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.android.R;

import com.hb.base.BaseDialog;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import app.ui.dialog.LoadingDialogBuilder;
import app.util.HttpStatisticsRequestUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.List;

/**
 *    ui    Activity: 课程证书界面
 */
public final class CertificateDownloadActivity extends BaseActivity {

    private ImageView imageView;

    private TextView downloadButton;
    private TextView applyButton;
    // 图片下载地址
    private String downloadUrl;
    /**
     * Null until the first progress callback, then created and reused afterwards.
     */
    private BaseDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.certificate_download_activity;
    }

    @Override
    public void initView() {
        // Reports a statistics event with fixed codes and the "typeId" extra.
        HttpStatisticsRequestUtils.start(this, "03", "05", "01", getBundleString("typeId"));
        imageView = findViewById(R.id.iv_image);
        downloadButton = findViewById(R.id.tv_download);
        applyButton = findViewById(R.id.tv_application);
        // The label appends the "price" extra, followed by the currency unit.
        applyButton.setText("申请纸质版" + getBundleString("price") + "元");
        downloadButton.setOnClickListener(v -> requestStoragePermission());
        // Paper applications continue in ReceivingAddressActivity, which receives the same typeId.
        applyButton.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ReceivingAddressActivity.class);
            intent.putExtra("typeId", getBundleString("typeId"));
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        downloadUrl = getBundleString("url");
        // An empty or missing URL skips the preview load.
        if (!TextUtils.isEmpty(downloadUrl)) {
            ImageLoader.withContext(getContext()).load(downloadUrl).into(imageView);
        }
    }

    private void requestStoragePermission() {
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // Only a fully granted request starts the download; a partial grant does
                        // nothing.
                        if (allGranted) {
                            // 授权成功

                            startDownload();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the permission is permanently denied, the user is sent to the
                        // system permission page; otherwise only a toast is shown.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(CertificateDownloadActivity.this, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }
                });

    }

    private void startDownload() {
        // Saves into the public Pictures directory under a fixed file name, so every download
        // targets the same file.
        EasyHttp.download(this)
                .file(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "hbzs.png"))
                .method(HttpMethod.GET)
                .url(downloadUrl)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onComplete(File file) {
                        progressDialog.dismiss();

                        // A media-scan broadcast for the file's URI asks the system to index it,
                        // so it appears in gallery and file apps.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(file);
                        mediaScanIntent.setData(contentUri);
                        sendBroadcast(mediaScanIntent);

                        toast("下载完成,请在文件管理中的图片查找");
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        // The dialog may not exist yet if the error arrives before any progress
                        // callback.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.show("下载出错：" + e.getMessage());

                    }

                    @Override
                    public void onProgress(File file, int pos) {
                        // Builds the dialog once on the first progress update and shows it if
                        // hidden; later updates only recheck its visibility.
                        if (progressDialog == null) {
                            progressDialog = new LoadingDialogBuilder.Builder(CertificateDownloadActivity.this)
                                    .setMessage("努力下载中,请稍后").create();
                        }

                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onEnd(File file) {

                    }

                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onByte(File file, long downloadTime, long downloadLength) {
                        OnDownloadListener.super.onByte(file, downloadTime, downloadLength);
                    }
                }).start();
    }
}
