/*
 * Shows one purchased textbook's details, fetched by an id, and saves its PDF into the public
 * Downloads directory. initData calls loadDetail, whose success callback stores pdfUrl and
 * fileName, fills the cover, name and HTML content, and shows the download area only when the
 * status is "1". A tap on the download button does nothing until pdfUrl is non-empty; otherwise it
 * asks for MANAGE_EXTERNAL_STORAGE, and only a full grant leads to downloadPdf. The download
 * callbacks share the progressDialog field: the progress callback creates and shows it, and the
 * completion and error callbacks dismiss it.
 */
package com.hb.android.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.CurriculumDetailRequest;
import app.model.BookDetailResult;
import app.ui.dialog.LoadingDialogBuilder;
import com.hb.android.util.HtmlUtils;
import com.hb.base.BaseDialog;
import com.hb.widget.view.ClearEditText;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.request.GetRequest;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * @desc :   已购教材下载页面
 */

public final class PurchasedTextbooksDownloadActivity extends BaseActivity implements View.OnClickListener {

    private ImageView coverImage;
    private TextView nameText;
    private LinearLayoutCompat infoLayout;
    private ClearEditText nameInput;
    private AppCompatTextView areaCodeView;
    private ClearEditText phoneInput;
    private ClearEditText emailInput;
    private TextView addressLabel;
    private ClearEditText addressInput;
    private WebView webView;
    private TextView downloadButton;
    private LinearLayoutCompat downloadLayout;

    /**
     * Stays null until loadDetail succeeds, so onClick's empty check blocks any download before
     * the detail arrives or when the server sends no URL.
     */
    private String pdfUrl;      // pdf下载地址
    /**
     * Book name from the detail response, used as the base name of the saved file: a name of
     * "Algebra" gives Download/Algebra.pdf.
     */
    private String fileName;

    /**
     * Built on the first progress callback and kept, so later progress events and later downloads
     * reuse the same dialog instead of stacking new ones.
     */
    private BaseDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.purchased_textbooks_download_activity;
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @Override
    public void initView() {
        coverImage = findViewById(R.id.iv_img);
        nameText = findViewById(R.id.tv_name);
        infoLayout = findViewById(R.id.ll_info);
        nameInput = findViewById(R.id.et_name);
        areaCodeView = findViewById(R.id.tv_area_code);
        phoneInput = findViewById(R.id.et_phone);
        emailInput = findViewById(R.id.et_email);
        addressLabel = findViewById(R.id.tv_address);
        addressInput = findViewById(R.id.et_address);
        webView = findViewById(R.id.webView);
        downloadButton = findViewById(R.id.tv_download);
        downloadLayout = findViewById(R.id.ll_download);
        setOnClickListener(downloadButton);
    }

    @Override
    public void onClick(View v) {
        // Only the download button is routed here; other ids fall through with no action.
        if (v.getId() == R.id.tv_download) {
            if (!TextUtils.isEmpty(pdfUrl)) {
                requestStoragePermission();
            }
        }
    }

    private void loadDetail() {
        ((GetRequest) EasyHttp.get(PurchasedTextbooksDownloadActivity.this).api(new CurriculumDetailRequest()
                .setId(getString("id")))).request(new HttpCallback<ApiResponse<BookDetailResult>>(this) {

            @Override
            public void onSucceed(ApiResponse<BookDetailResult> result) {
                // Comparing from the literal side means a null status just hides the download area
                // instead of throwing; any value other than "1" hides it too.
                if ("1".equals(result.getData().getDetail().getStatus())) {
                    downloadLayout.setVisibility(View.VISIBLE);
                } else {
                    downloadLayout.setVisibility(View.GONE);
                }
                // These two values are read later by onClick and downloadPdf, so a download always
                // uses the most recently loaded detail.
                pdfUrl = result.getData().getDetail().getPdfUrl();
                fileName = result.getData().getDetail().getName();
                ImageLoader.with(getContext())
                        .load(result.getData().getDetail().getImage())
                        .into(coverImage);
                nameText.setText(result.getData().getDetail().getName());
                // 设置 HTML 字符串
                webView.loadDataWithBaseURL(null, HtmlUtils.formatHtml(result.getData().getDetail().getContent()),
                        "text/html", "utf-8", null);
            }
        });
    }


    private void requestStoragePermission() {
        // The permission is given by its string name; the callback below decides between
        // downloading, a settings redirect and a plain failure message.
        XXPermissions.with(PurchasedTextbooksDownloadActivity.this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // When the user chose not to be asked again, a new request cannot show a
                        // prompt, so the app's permission settings page is opened instead.
                        if (doNotAskAgain) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(PurchasedTextbooksDownloadActivity.this, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }

                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        // A partial grant leaves isAll false, and the tap then ends with no
                        // download and no message.
                        if (isAll) {
                            downloadPdf();
                        }
                    }
                });
    }

    private void downloadPdf() {
        // 下载 PDF 文件
        File targetFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName + ".pdf");
        EasyHttp.download(PurchasedTextbooksDownloadActivity.this)
                .file(targetFile)
                .method(HttpMethod.GET)
                .url(pdfUrl)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onEnd(File file) {

                    }

                    @Override
                    public void onByte(File file, long currentSize, long totalSize) {
                        // Byte counts are not used here; the call only keeps the interface's
                        // default behaviour.
                        OnDownloadListener.super.onByte(file, currentSize, totalSize);
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        // Progress fires many times per download, so the dialog is created once
                        // and only re-shown when it is hidden.
                        if (progressDialog == null) {
                            progressDialog = new LoadingDialogBuilder.Builder(PurchasedTextbooksDownloadActivity.this).setMessage("努力下载中,请稍后").create();
                        }

                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onComplete(File file) {
                        progressDialog.dismiss();
                        try {
                            // 通知媒体扫描器扫描新文件
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri fileUri = Uri.fromFile(file);
                            mediaScanIntent.setData(fileUri);
                            sendBroadcast(mediaScanIntent);

                            toast("下载完成，请在文件管理Download文件夹打开：" + file.getPath());
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(PurchasedTextbooksDownloadActivity.this, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onError(File file, Exception e) {
                        // An error can arrive before any progress callback has run, in which case
                        // the dialog was never created.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.show("下载出错：" + e.getMessage());
                    }
                })
                .start();
    }
}
