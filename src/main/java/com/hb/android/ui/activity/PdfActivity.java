/*
 * Shows a PDF from the "url" extra by downloading it to a local file and opening it in a PDFView.
 * initData reads the URL and asks for the all-files storage permission, and the download starts
 * only when that permission is fully granted. A loading dialog is shown while the download runs,
 * and the downloaded file is deleted when the page is destroyed.
 */
package com.hb.android.ui.activity;

import android.os.Environment;

import com.github.barteksc.pdfviewer.PDFView;
import com.hb.android.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import com.hb.base.BaseDialog;
import com.hb.android.app.BaseActivity;
import app.ui.dialog.LoadingDialogBuilder;

import java.io.File;
import java.util.List;

/**
 * desc   : Pdf预览
 */
public final class PdfActivity extends BaseActivity {
    private String pdfUrl;
    private PDFView pdfView;
    private File downloadedFile;
    private BaseDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.pdf_activity;
    }

    @Override
    public void initViews() {
        pdfView = findViewById(R.id.pdfView);
    }

    @Override
    public void initData() {
        pdfUrl = getIntent().getStringExtra("url");
        requestStoragePermission();
    }

    private void downloadPdf() {
        // The fixed name in the external storage root means each download writes to the same file.
        File file = new File(Environment.getExternalStorageDirectory(), "pdf_file.pdf");
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(file)
                .url(pdfUrl)
                .listener(new OnDownloadListener() {

                    @Override
                    public void onStart(File file) {
                        // The dialog is built only once and reused on later downloads.
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialogBuilder.Builder(PdfActivity.this)
                                    .setMessage(getString(R.string.common_loading))
                                    .create();
                        }
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onProgress(File file, int progress) {

                    }

                    @Override
                    public void onComplete(File file) {
                        loadingDialog.dismiss();
                        downloadedFile = file;
                        // Nothing is shown if the file is missing after the download; swiping
                        // between pages is enabled.
                        if (file.exists()) {
                            pdfView.fromFile(new File(file.getPath()))
                                    .enableSwipe(true)
                                    .load();
                        }
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        // The null check covers an error reported before onStart has built the
                        // dialog.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.show("下载出错：" + e.getMessage());
                    }

                    @Override
                    public void onEnd(File file) {

                    }
                })
                .start();
    }

    private void requestStoragePermission() {
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant does nothing, so the page stays empty.
                        if (all) {
                            downloadPdf();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // After a permanent denial the user is sent to the permission settings
                        // page to grant it by hand.
                        if (never) {
                            showToast("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(PdfActivity.this, permissions);
                        } else {
                            showToast("获取存储权限失败");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // downloadedFile is still null if no download finished, and the exception this raises is
        // caught and ignored, as is any failure to delete.
        try {
            if (downloadedFile.isFile() && downloadedFile.exists()) {
                downloadedFile.delete();
            }
        } catch (Exception ignored) {

        }
    }
}
