/*
 * Shows an electronic card built from intent extras (name, key text, header image, HTML body and
 * title) and lets the user share a screenshot of it. The share button asks for storage permission.
 * When all requested permissions are granted, shareScreenshot turns the scroll view into a bitmap,
 * and saveBitmapAndShare writes it as a PNG, asks the media scanner to index it and opens the
 * share dialog with the file. Share results come back only as toasts.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.hb.android.R;
import com.hjq.bar.TitleBar;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import app.ui.dialog.ShareDialogs2;
import com.hb.android.util.HtmlUtils;
import app.util.ViewBitmapUtils;
import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;
import lib.kit.permission.PermissionCallback;
import lib.kit.permission.PermissionRequester;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ElectronicCardActivity extends BaseActivity {

    private TitleBar titleBar;
    private ScrollView scrollView;
    private ImageView topImage;
    private TextView nameText;
    private TextView cdKeyText;
    private WebView webView;
    private TextView shareText;

    @Override
    public int getLayoutId() {
        return R.layout.electronic_card_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        scrollView = findViewById(R.id.sl_all);
        topImage = findViewById(R.id.iv_top);
        nameText = findViewById(R.id.tv_name);
        cdKeyText = findViewById(R.id.tv_cdKey);
        webView = findViewById(R.id.webView);
        shareText = findViewById(R.id.tv_share);

        shareText.setOnClickListener(v -> onShareClick(v));
    }

    private void shareScreenshot(View view) {
        // The bitmap is taken from scrollView, which holds the whole card.
        Bitmap bitmap = ViewBitmapUtils.captureView(scrollView);

        saveBitmapAndShare(this, bitmap, "share_hb.png");
    }

    private void requestStoragePermission() {
        PermissionRequester.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Sharing starts only when every requested permission was granted; a
                        // partial grant does nothing.
                        if (!all) return;
                        shareScreenshot(scrollView);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the user chose not to be asked again, so the app settings
                        // page is opened for a manual grant; otherwise only a failure toast is
                        // shown.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            PermissionRequester.goToAppSettings(ElectronicCardActivity.this, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }
                });
    }
    private void onShareClick(View view) {

        requestStoragePermission();
    }

    /**
     * Returns true only when the PNG was written, and in that case the share dialog has also been
     * shown. A failed compress still leaves the file and sends the scan broadcast, but opens no
     * dialog. An IOException shows a failure toast and returns false.
     */
    public static boolean saveBitmapAndShare(Context context, Bitmap bitmap, String fileName){
        // Each call writes into a new folder named after the current time in milliseconds under
        // the external storage root, giving a path like <root>/<millis>/share_hb.png, so repeated
        // shares do not overwrite one another.
        String mFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + File.separator;
        File mFilePathFolder = new File(mFilePath);   //如果不存在，就创建出来
        if (!mFilePathFolder.exists()) {
            mFilePathFolder.mkdir();
        }

        File file = new File(mFilePathFolder, fileName);
        boolean isSuccess;
        try {
            // try-with-resources closes the stream before the file is broadcast or shared, so
            // readers see the complete PNG. The quality argument has no effect for PNG, which is
            // lossless.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }

            Uri uri = Uri.fromFile(file);// 传递路径
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));// 发送广播，通知图库更新


            if(isSuccess){
                new ShareDialogs2.ShareDialogBuilder(context)
                        .setFile(file)
                        .setListener(new ShareContent.ShareListener() {
                            @Override
                            public void onSuccess(SharePlatform target) {
                                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel(SharePlatform target) {
                                Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(SharePlatform target, Throwable e) {
                                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .show();
            }

            return isSuccess;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void initData() {
        // Every field comes from the launching intent. A missing extra is null, and for name that
        // shows up as the text "null" in the greeting, because string concatenation turns null
        // into "null".
        String cdKeyContent = getIntent().getStringExtra("cdKeyContent");
        String cdKeyImg = getIntent().getStringExtra("cdKeyImg");
        String cdKey = getIntent().getStringExtra("cdKey");
        String name = getIntent().getStringExtra("name");
        nameText.setText("尊敬的" + name + ":");
        ImageLoader.with(getContext()).load(cdKeyImg).into(topImage);
        cdKeyText.setText(cdKey);
        titleBar.setTitle(getIntent().getStringExtra("title"));

        // Loads the body after HtmlUtils.format, with no base URL, as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, HtmlUtils.format(cdKeyContent), "text/html", "utf-8", null);
    }

}
