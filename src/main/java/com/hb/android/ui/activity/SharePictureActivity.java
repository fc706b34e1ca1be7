/*
 * Shows a poster picture passed in the intent with a QR code under it, and lets the user save and
 * share the whole scrolling poster as one image. The poster URL is loaded into posterImage in
 * initView. initData builds a share link and draws its QR code on a worker thread, then posts the
 * bitmap back to the UI thread. Tapping the save text asks for storage permission. Only when every
 * requested permission is granted is the scroll view turned into a bitmap, written as a PNG under
 * external storage, announced to the media scanner and offered in a share dialog.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.Target;
import com.hb.android.R;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mmkv.MMKV;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.king.zxing.util.CodeUtils;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import com.hb.android.http.glide.ImageLoader;
import app.ui.dialog.ShareDialogs2;
import app.util.ViewBitmapUtils;
import com.hb.share.ShareHelper;
import com.hb.share.SharePlatform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class SharePictureActivity extends BaseActivity {

    private TitleBar titleBar;
    private ScrollView scrollView;
    private LinearLayoutCompat posterLayout;
    private ImageView posterImage, codeImage;
    private TextView saveText;
    /**
     * Course id from the "id" extra, read in initView and appended as the id parameter of the
     * share link built in initData.
     */
    private String shareId;

    /**
     * Static entry points used by the save click listener and the permission callback to start the
     * request and then render and save the current scroll view.
     */
    public static void requestStorageAndSave(SharePictureActivity activity) {
        activity.requestStoragePermission();
    }

    public static ScrollView getScrollView(SharePictureActivity activity) {
        return activity.scrollView;
    }

    public static void saveScrollView(SharePictureActivity activity, ScrollView view) {
        activity.saveScreenshot(view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.share_picture_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        scrollView = findViewById(R.id.sl_sl);
        posterLayout = findViewById(R.id.layout_poster);
        posterImage = findViewById(R.id.iv_bg);
        codeImage = findViewById(R.id.iv_code);
        saveText = findViewById(R.id.tv_save);
        String url = getIntent().getStringExtra("picture");
        shareId = getIntent().getStringExtra("id");
        if (!url.isEmpty()) {
            // The image is loaded at its original size rather than scaled to the view, decoded
            // with 32-bit color, and only the decoded resource is kept in the disk cache.
            ImageLoader.with(getContext()).load(url).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.PREFER_ARGB_8888).into(posterImage);
        }
        saveText.setOnClickListener(view -> {
            // 申请有些本地的读取权限
            requestStorageAndSave(this);
        });
    }

    /**
     * Turns the scroll view into a bitmap through ViewBitmapUtils and saves it. A false result
     * from saveBitmapAndShare, caused by a failed compress or an IOException, shows the failure
     * toast.
     */
    private void saveScreenshot(ScrollView sl) {
        Bitmap screenshot = ViewBitmapUtils.getBitmap(sl);

        // 保存图片到指定路径
        if (!saveBitmapAndShare(this, screenshot, "share_hb.png")) {
            toast("保存图片失败");
        }
    }

    @Override
    public void initData() {
        MMKV kv = MMKV.defaultMMKV();
        String lan = kv.decodeString("language", "1");
        String key = kv.decodeString("key");
        String time = kv.decodeString("time");
        String uid = kv.decodeString("uid");
        // Query string: version is fixed at 1, language comes from MMKV with "1" when unset,
        // shareMemberId is the stored uid, and the current time in milliseconds makes each link
        // differ. The id added next comes from shareId, so initView must have set it first.
        String twengy = "?version=1&language="+lan+"&shareMemberId="+uid+"&timeStamp="+System.currentTimeMillis();
        String mUrl = ApiConfig.getHostUrl() + "/appother/mentorOutsideH5/projectDetails.html"+twengy+"&id="+shareId;
        loadPosterAsync(mUrl);

    }

    /**
     * QR generation runs off the main thread; createPoster hands the bitmap back through
     * runOnUiThread because views may only be changed on the UI thread.
     */
    private void loadPosterAsync(String url) {
        new Thread(() -> createPoster(url)).start();
    }


    /**
     * On a permanent denial the user is sent to the app's permission settings; an ordinary denial
     * only shows a toast. Saving happens only when the all flag is true, so a partial grant does
     * nothing.
     */
    private void requestStoragePermission(){
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(SharePictureActivity.this, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            saveScrollView(SharePictureActivity.this,getScrollView(SharePictureActivity.this));
                        }
                    }
                });
    }

    private void showCode(Bitmap bitmap) {
        codeImage.setImageBitmap(bitmap);
    }

    private void createPoster(String url) {
        // Draws a 1000-pixel QR code for the share link with the app logo placed in it.
        Bitmap bitmap = CodeUtils.createQRCode(url,1000,
                BitmapFactory.decodeResource(getResources(),R.mipmap.logo_ic));

        runOnUiThread(() -> showCode(bitmap));
    }

    /**
     * Writes bm as a full-quality PNG named picName into a new folder, named after the current
     * millisecond time, under the external storage root, so each save lands in its own folder.
     * Returns true only after compress succeeded and the share dialog was shown. Returns false
     * when compress reports failure or writing throws IOException.
     */
    public static boolean saveBitmapAndShare(Context context, Bitmap bm, String picName) {
        String savePath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + System.currentTimeMillis() + File.separator;

        File path = new File(savePath);
        if (!path.exists()) {
            // mkdir creates only the last path segment; its parent is the storage root itself.
            path.mkdir();
        }
        File f = new File(path, picName);
        try {
            boolean result;
            try (FileOutputStream fileOutputStream = new FileOutputStream(f)) {
                result = bm.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            // The media scanner broadcast is sent once try-with-resources has closed the stream,
            // even when compress returned false.
            Uri uri = Uri.fromFile(f);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (result) {
                // Each share outcome shows a short toast; an error shows the throwable's message.
                new ShareDialogs2.ShareDialogBuilder(context).setFile(f).setListener(new ShareHelper.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform p) {
                        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SharePlatform p) {
                        Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SharePlatform p, Throwable t) {
                        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }).show();
                return true;
            } else {
                return false;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
