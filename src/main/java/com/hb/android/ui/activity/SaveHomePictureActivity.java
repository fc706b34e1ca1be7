/*
 * Builds a member home-page poster and saves it to storage as a PNG image. initData reads the
 * language and uid from the default MMKV store. It then starts the home-info request using the id
 * and type extras, and builds a QR code on a worker thread for a homePage.html link carrying those
 * values and the current time. The request callback fills in the background, avatar, texts and
 * honor list. Tapping the save text asks for storage access, and the scroll view is drawn to a
 * bitmap and written by saveBitmap only when every requested permission is granted.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import app.api.request.MemberHomeInfoRequest;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.model.MemberHomeResult;
import com.hb.android.config.ApiConfig;
import app.util.ViewBitmapUtils;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.util.CodeUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 *    desc   : 首页名片分享页面
 */
public final class SaveHomePictureActivity extends BaseActivity {

    private TitleBar titleBar;
    /**
     * The area that gets captured: saveView turns this whole scroll view into the saved bitmap,
     * not just posterLayout.
     */
    private ScrollView scrollView;
    private LinearLayoutCompat posterLayout;
    private ImageView bgImage;
    private ImageView avatarImage;
    private TextView nameText;
    private TextView jdTitleText;
    private TextView titleText;
    /**
     * Hidden when the honor text is empty; otherwise it shows ryText with one bullet per item.
     */
    private LinearLayoutCompat ryLayout;
    private TextView ryText;
    private ImageView codeImage;
    private TextView saveText;

    @Override
    public int getLayoutId() {
        return R.layout.save_home_picture_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        scrollView = findViewById(R.id.sl_sl);
        posterLayout = findViewById(R.id.layout_poster);
        bgImage = findViewById(R.id.iv_bg);
        avatarImage = findViewById(R.id.iv_avatar);
        nameText = findViewById(R.id.tv_name);
        jdTitleText = findViewById(R.id.tv_jd_title);
        titleText = findViewById(R.id.tv_title);
        ryLayout = findViewById(R.id.ll_ry);
        ryText = findViewById(R.id.tv_ry);
        codeImage = findViewById(R.id.iv_code);
        saveText = findViewById(R.id.tv_save);
        // The click only starts the permission request; the file is written later, from onGranted.
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 保存到本地
                requestStoragePermission();
            }
        });
    }

    @Override
    public void initData() {
        MMKV mmkv = MMKV.defaultMMKV();
        // The language falls back to "1" when nothing is stored, but uid has no default, so a
        // missing uid is concatenated into the link as the text "null".
        String language = mmkv.decodeString("language", "1");
        mmkv.decodeString("key");
        mmkv.decodeString("time");
        String uid = mmkv.decodeString("uid");

        // The query carries the current milliseconds, so each visit encodes a different link, e.g.
        // ?version=1&language=1&shareMemberId=42&timeStamp=<now>.
        String url = "?version=1" + "&language=" + language + "&shareMemberId=" + uid + "&timeStamp=" + System.currentTimeMillis();
        // 加载会员之家的数据
        loadHomeData();
        // 加载二维码图片
        loadCodeAsync(ApiConfig.getHostUrl() + "/appother/mineH5/homePage.html" + url);
    }

    private void showCode(Bitmap bitmap) {
        codeImage.setImageBitmap(bitmap);
    }

    private void loadCode(String url) {
        // This runs on the worker thread started by loadCodeAsync. It encodes the URL into a
        // 1000-pixel QR bitmap with the logo resource inside, then hands the result to the UI
        // thread, because views may only be changed there.
        Bitmap bitmap = CodeUtils.createQRCode(url, 1000, BitmapFactory.decodeResource(getResources(), R.mipmap.logo_ic));
        runOnUiThread(() -> showCode(bitmap));
    }

    // 加载二维码
    private void loadCodeAsync(String url) {
        // No handle to the thread is kept; the result reaches the view only through runOnUiThread
        // in loadCode.
        new Thread(() -> loadCode(url)).start();
    }

    // 加载会员之家数据
    private void loadHomeData() {
        // The id and type come from this activity's extras via getString, and the callback is tied
        // to this activity.
        EasyHttp.get(this)
                .api(new MemberHomeInfoRequest().setId(getString("id")).setType(getString("type")))
                .request(new HttpCallback<ApiResponse<MemberHomeResult>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<MemberHomeResult> data) {
                        // 加载背景图片
                        String backgroud = data.getData().getMemberHomeVO().getBackground();
                        // Three fixed keys map to bundled images; any other value is treated as an
                        // image address and loaded by Glide. For example, "imageXs" shows info_xs,
                        // while a URL string is fetched.
                        if ("imageXk".equals(backgroud)) {
                            bgImage.setBackgroundResource(R.mipmap.info_xk);
                        } else if ("imageXs".equals(backgroud)) {
                            bgImage.setBackgroundResource(R.mipmap.info_xs);
                        } else if ("imageJg".equals(backgroud)) {
                            bgImage.setBackgroundResource(R.mipmap.info_jg);
                        } else {
                            ImageLoader.with(SaveHomePictureActivity.this).load(backgroud).into(bgImage);
                        }
                        // 加载头像图片
                        String imageAvatar = data.getData().getMemberHomeVO().getAvatar();
                        nameText.setText(data.getData().getMemberHomeVO().getName());
                        // The image is center-cropped first and then rounded by 10 dp converted to
                        // pixels for this screen, e.g. 30 px at density 3.0.
                        ImageLoader.with(SaveHomePictureActivity.this).load(imageAvatar).transform(
                                        new MultiTransformation<>(
                                                new CenterCrop(), // 让图片全部填充到控件
                                                new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())))
                                ).into(avatarImage)
                        ;
                        // 进店标语
                        jdTitleText.setText(data.getData().getMemberHomeVO().getJdTitle());
                        titleText.setText(data.getData().getMemberHomeVO().getTitle());
                        String remark = data.getData().getMemberHomeVO().getHonor();
                        // A null or empty honor string hides the whole section.
                        if (TextUtils.isEmpty(remark)) {
                            ryLayout.setVisibility(View.GONE);
                        } else {
                            ryLayout.setVisibility(View.VISIBLE);
                            // 荣誉
                            remark = "· " + remark.replace("//", "\n\n" + "· ");
                            ryText.setText(remark);
                        }
                    }


                });
    }

    /**
     * Writes the bitmap as a full-quality PNG into a new directory named by the current
     * milliseconds under the external storage root, then asks the media scanner to index the file.
     * It returns the compress result, or false if opening or writing the file throws an
     * IOException.
     */
    public static boolean saveBitmap(Context ctx, Bitmap bitmap, String bitName) {
        File file;
        boolean ret;

        // Each call gets a fresh directory, so repeated saves under the same file name do not
        // overwrite each other.
        String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + File.separator;

        // 检测目录是否存在，不存在则创建
        file = new File(saveDir);
        if (!file.exists()) {
            // mkdir creates only this one level. If it fails, opening the stream below throws
            // FileNotFoundException, which is an IOException, and the method returns false.
            file.mkdir();
        }

        file = new File(saveDir, bitName);

        try {
            boolean r;
            // try-with-resources closes the stream before the scan broadcast is sent, so the
            // broadcast refers to a finished file.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A false result from compress is returned even if the file was created.
                r = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
            ret = r;
            Uri uri = Uri.fromFile(file);
            ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        } catch (IOException e) {
            e.printStackTrace();
            ret = false;
        }

        return ret;
    }

    private void requestStoragePermission() {
        // Asks for all-files access by its literal permission name; the save only happens inside
        // onGranted.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true the system will no longer prompt, so the user is sent
                        // to the app's permission settings page instead.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(SaveHomePictureActivity.this, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant saves nothing and shows no message.
                        if (all) {
                            saveView(scrollView);
                        }
                    }
                });
    }

    private void saveView(ScrollView copyView) {
        // The bitmap comes from ViewBitmapUtils; both a false return from compress and an
        // IOException end in the failure toast.
        boolean saved = saveBitmap(this, ViewBitmapUtils.getBitmap(copyView), "share_hb.png");

        if (saved) {
            Toast.makeText(this, "保存图片成功", Toast.LENGTH_LONG).show();
        } else {
            toast("保存失败");
        }
    }
}
