/*
 * Builds a shareable poster screen. It shows the member's name with a masked phone number and a QR
 * code for a registration link. initData starts the member-info request and QR generation at the
 * same time. The QR bitmap is built on a worker thread and applied on the UI thread. Both the save
 * and share actions render the whole scroll view into one bitmap. Saving goes through
 * ShareClickListener, then the storage permission request, then saveBitmapToGallery; sharing hands
 * the bitmap straight to a share dialog.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hjq.bar.TitleBar;
import com.tencent.mmkv.MMKV;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.MemberInfoRequest;
import app.model.MemberHolder;
import com.hb.android.config.ApiConfig;
import app.ui.dialog.BitmapShareBuilder;
import app.util.ViewBitmapUtils;
import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.util.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 *  描述：活动分享页
 */
public final class ActShareActivity extends BaseActivity {

    private TitleBar titleBar;
    private ScrollView scrollView;
    private LinearLayoutCompat posterLayout;
    private ImageView bgImage;
    private TextView nameText;
    private ImageView codeImage;
    private TextView saveText;
    private LinearLayoutCompat shareLayout;
    private TextView shareText;
    /**
     * Renders the poster at the moment of the call, so a QR code or name that hasn't loaded yet is
     * missing from the image. The file name is fixed, but saveBitmapToGallery puts each call in a
     * new timestamp folder, so earlier saves are not overwritten.
     */
    private void saveScrollViewAsImage(ScrollView scrollView) {
        String fileName = "share_hb.png";
        boolean result = saveBitmapToGallery(this, ViewBitmapUtils.getViewBitmap(scrollView), fileName);
        if (result) {
            Toast.makeText(this, "保存图片成功", Toast.LENGTH_LONG).show();
        } else {
            toast("保存失败");
        }
    }

    /**
     * Each call starts a new thread; createQrCode posts its result back to the main thread itself.
     */
    private void generateQrCodeAsync(String url) {
        new Thread(() -> {
            // 生成 QR 码
            createQrCode(url);
        }).start();
    }

    /**
     * 获取会员信息
     */
    private void loadMemberInfo() {
        // On success, masks the middle of the mobile number. An 11-digit "13812345678" matches
        // first-3/last-4 and becomes "138****5678"; an 8-digit "12345678" becomes "123***78". A
        // value the pattern can't match is shown unchanged.
        EasyHttp.get(this)
                .api(new MemberInfoRequest())
                .request(new HttpCallback<ApiResponse<MemberHolder>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberHolder> data) {
                        String str = data.getData().getMember().getMobile();
                        String regex = "(\\d{3})\\d*(\\d{4})";
                        // Eight-digit numbers keep only two trailing digits, so the greedy \d*
                        // still leaves at least one digit to hide.
                        if (str.length()==8){
                            regex = "(\\d{3})\\d*(\\d{2})";
                            str = str.replaceAll(regex, "$1***$2");
                        }else {
                            str = str.replaceAll(regex, "$1****$2");
                        }

                        // The label is the real name plus two spaces plus the masked number. If
                        // the real name is empty, or equals the masked number, only the number is
                        // shown, so it never appears twice.
                        if (TextUtils.isEmpty(data.getData().getMember().getRealName())){
                            nameText.setText(str);
                        }else {
                            if (str.equals(data.getData().getMember().getRealName())){
                                nameText.setText(str);
                            }else {
                                nameText.setText(data.getData().getMember().getRealName()+"  "+str);
                            }
                        }

                    }
                });
    }
    /**
     * 申请存储权限
     */
    void requestStoragePermission() {
        // Asks for MANAGE_EXTERNAL_STORAGE because saveBitmapToGallery writes directly under the
        // external storage root.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> deniedList, boolean never) {
                        // "never" means permanent denial; only the system settings page can grant
                        // it then, so the user is sent there with the denied list.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(ActShareActivity.this, deniedList);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissionList, boolean all) {
                        // Saving runs only when every requested permission was granted; a partial
                        // grant does nothing.
                        if (all) {
                            saveScrollViewAsImage(scrollView);
                        }
                    }
                });
    }

    /**
     * 显示二维码
     */
    private void showQrCode(Bitmap qrCodeBitmap) {
        codeImage.setImageBitmap(qrCodeBitmap);
    }

    /**
     * 生成分享二维码
     */
    private void createQrCode(String url) {

        // Runs on the worker thread from generateQrCodeAsync. It encodes the URL into a 1000-pixel
        // QR code and passes the app logo bitmap to CodeUtils. The view update is posted with
        // runOnUiThread because views may only be touched on the main thread.
        Bitmap qrCodeBitmap = CodeUtils.createQRCode(url, 1000,
                BitmapFactory.decodeResource(getResources(), R.mipmap.logo_ic));

        // 主线程设置界面
        runOnUiThread(() -> showQrCode(qrCodeBitmap));
    }



    /**
     * 保存文件
     *
     * @param filename 文件名称，必须包含后缀
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bmp, String filename) {
        // 首先保存图片
        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The path is the external storage root plus the current milliseconds as a folder name.
        // mkdir creates only that last level, which works because the root already exists.
        String appDir = sdcardPath+ File.separator+System.currentTimeMillis()+File.separator;
        File file = new File(appDir);
        if (!file.exists()) file.mkdir();

        File fileImg = new File(file, filename);
        try {
            boolean b;
            // try-with-resources closes the stream even if compress throws. The format follows the
            // extension, case-insensitively: ".png" gives PNG, anything else gives JPEG. Quality
            // 100 only matters for JPEG.
            try (FileOutputStream fout = new FileOutputStream(fileImg)) {
                b = bmp.compress(filename.toLowerCase().endsWith(".png")
                        ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fout);
                fout.flush();
            }
            // The media scanner broadcast makes the gallery index the new file; it is sent even
            // when compress returned false.
            Uri uri = Uri.fromFile(fileImg);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // The result is true only when compress succeeded. A failure to open or write the file
            // lands in the catch and returns false.
            if(b){
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_picture_activity;
    }

    @Override
    public void initData() {
        // Language defaults to "1" when not stored. The uid becomes the shareMemberId, and the
        // current time makes each generated link distinct.
        String str = MMKV.defaultMMKV().decodeString("language","1");
        String key = MMKV.defaultMMKV().decodeString("key");
        String time = MMKV.defaultMMKV().decodeString("time");
        String uid = MMKV.defaultMMKV().decodeString("uid");
        String urlStr = "?version=1&language="+str+"&shareMemberId="+uid+"&timeStamp="+System.currentTimeMillis();
        // The member request and QR generation don't depend on each other, so they run
        // concurrently.
        loadMemberInfo();
        String url = ApiConfig.getHostUrl()+"/appother/account/registerActivity202206.html"+urlStr;
        generateQrCodeAsync(url);
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);//标题栏
        scrollView = findViewById(R.id.sl_sl);//滚动布局
        posterLayout = findViewById(R.id.layout_poster);//海报内容布局
        bgImage = findViewById(R.id.iv_bg);//背景
        nameText = findViewById(R.id.tv_name);//用户信息
        codeImage = findViewById(R.id.iv_code);//二维码
        saveText = findViewById(R.id.tv_save);//保存
        shareLayout = findViewById(R.id.ll_share);//分享
        shareText = findViewById(R.id.tv_share);//分享按钮
        //事件
        saveText.setOnClickListener(new ShareClickListener(this));
        // The share bitmap is captured on each tap, so it reflects whatever the poster shows at
        // that moment.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap= ViewBitmapUtils.getViewBitmap(scrollView);
                new BitmapShareBuilder.Builder(getContext())
                        .setShareBitmap(bitmap)
                        .setListener(new ShareContent.ShareListener() {
                            @Override
                            public void onSucceed(SharePlatform platform) {
                                toast("分享成功");
                            }

                            @Override
                            public void onCancel(SharePlatform platform) {
                                toast("分享取消");
                            }

                            @Override
                            public void onError(SharePlatform platform, Throwable t) {
                                // Errors are shown using the throwable's own message.
                                toast(t.getMessage());
                            }
                        })
                        .show();
            }
        });

    }
}
