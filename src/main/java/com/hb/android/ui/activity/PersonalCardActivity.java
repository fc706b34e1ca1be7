/*
 * Shows the signed-in member's card and lets the member share it to WeChat or save it as an image.
 * initData builds a share query string from values stored in MMKV and then calls loadMemberInfo.
 * When that request succeeds, the avatar and name are filled in and a QR code for the registration
 * URL is encoded on a worker thread, then shown on the UI thread. Each of the three buttons first
 * requests storage permission. Only after permission is granted is the card view drawn into a
 * bitmap, written as a PNG, announced to the media scanner, and then shared or confirmed with a
 * toast.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hb.android.app.BaseActivity;
import app.api.request.MemberInfoRequest;
import app.model.MemberHolder;
import app.util.ViewBitmapUtils;
import com.hb.share.SharePlatform;
import com.hb.share.ShareContent;
import com.hb.share.ShareHelper;
import com.hb.android.config.ApiConfig;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.glide.ImageLoader;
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
 * 个人名片页面
 */
public final class PersonalCardActivity extends BaseActivity {

    // 微信好友
    public static final int SHARE_WECHAT = 1;
    // 微信朋友圈
    public static final int SHARE_CIRCLE = 2;
    // 保存本地
    public static final int SAVE_LOCAL = 3;

    /**
     * Root of the card layout; this whole view, including the QR code, is what gets drawn into the
     * shared or saved bitmap.
     */
    private CardView cardView;
    private ImageView headView;
    private TextView nameView;
    private ImageView qrCodeView;
    /**
     * Assigned on the worker thread in createQrBitmap and read on the UI thread in showQrCode; the
     * runOnUiThread hand-off is what orders the write before the read.
     */
    private Bitmap qrBitmap;
    /**
     * Set in initData before loadMemberInfo starts, so it is already filled when the success
     * callback appends it to the registration URL.
     */
    private String shareParams;
    private TextView wechatButton;
    private TextView wechatCircleButton;
    private TextView saveButton;


    /**
     * Wraps the saved PNG in share content and hands it to ShareHelper for the matching platform.
     * Only SHARE_WECHAT and SHARE_CIRCLE have a case here, so any other type, including
     * SAVE_LOCAL, passes through without sharing.
     */
    private static void shareToPlatform(PersonalCardActivity activity, int type,File file) {
        final ShareContent.ShareContentBuilder builder = new ShareContent.ShareContentBuilder(activity);
        builder.setImageFile(file);
        switch (type) {
            case SHARE_WECHAT:
                // 分享给微信好友
                ShareHelper.share(activity, SharePlatform.WECHAT, builder, new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform platform) {

                    }

                    @Override
                    public void onCancel(SharePlatform platform) {

                    }

                    @Override
                    public void onError(SharePlatform platform, Throwable t) {

                    }
                });
                break;
            case SHARE_CIRCLE:
                // 分享到微信朋友圈
                ShareHelper.share(activity, SharePlatform.CIRCLE, builder, new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform platform) {

                    }

                    @Override
                    public void onCancel(SharePlatform platform) {

                    }

                    @Override
                    public void onError(SharePlatform platform, Throwable t) {

                    }
                });
                break;
        }
    }

    /**
     * Common entry for all three buttons; the real work is deferred until the permission callback
     * grants access.
     */
    public static void handleShareAction(PersonalCardActivity activity,int type) {
        activity.requestStoragePermission(type);
    }

    public static CardView getCardView(PersonalCardActivity activity) {
        return activity.cardView;
    }

    /**
     * Runs from the permission callback, which passes the card root obtained through getCardView.
     */
    public static void shareCardView(PersonalCardActivity activity,View cardView,int type) {
        activity.shareCardViewImage(cardView,type);
    }

    public static ImageView getHeadView(PersonalCardActivity activity) {
        return activity.headView;
    }

    public static TextView getNameView(PersonalCardActivity activity) {
        return activity.nameView;
    }

    public static String getShareParams(PersonalCardActivity activity) {
        return activity.shareParams;
    }

    /**
     * Returns immediately; the QR image appears later, once the worker thread posts it back.
     */
    public static void generateQrCodeAsync(PersonalCardActivity activity,String shareUrl) {
        activity.startQrGeneration(shareUrl);
    }

    /**
     * Snapshots the view as it is currently drawn. Because the file name is fixed, every share or
     * save overwrites the same file.
     */
    private void shareCardViewImage(View cardView, int type) {
        Bitmap bitmap = ViewBitmapUtils.getViewBitmap(cardView);
        saveBitmapToGallery(this,bitmap,"share_info_hb.png", type);
    }

    /**
     * A plain thread keeps QR encoding off the UI thread; createQrBitmap posts the result back
     * itself.
     */
    private void startQrGeneration(String shareUrl) {
        new Thread(() -> createQrBitmap(shareUrl)).start();
    }

    private void loadMemberInfo() {
        EasyHttp.get(this)
                .api(new MemberInfoRequest())
                .request(new HttpCallback<ApiResponse<MemberHolder>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberHolder> data) {
                        // CenterCrop runs first and fills the target; CircleCrop then cuts that
                        // square into a circle, so swapping the order would change the result.
                        ImageLoader.with(PersonalCardActivity.this)
                                .load(data.getData().getMember().getImg())
                                .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                .into(getHeadView(PersonalCardActivity.this));
                        getNameView(PersonalCardActivity.this).setText(data.getData().getMember().getRealName());
                        
                        // Example: with the default language and a uid stored in MMKV, the encoded
                        // text is the base URL +
                        // "/appother/account/register.html?version=1&language=1&shareMemberId=" +
                        // uid + "&timeStamp=" + the millis taken in initData.
                        generateQrCodeAsync(PersonalCardActivity.this,ApiConfig.getBaseUrl()+"/appother/account/register.html" + getShareParams(PersonalCardActivity.this));
                    }
                });
    }

    /**
     * The requested type is captured by the callback, so a grant continues with the same action
     * the user tapped.
     */
    private void requestStoragePermission(int type) {
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // After a permanent denial, asking again cannot show a dialog, so the user
                        // is sent to the permission settings screen instead.
                        if (doNotAskAgain) {
                            toast("\u88ab\u6c38\u4e45\u62d2\u7edd\u6388\u6743\uff0c\u8bf7\u624b\u52a8\u6388\u4e88\u5b58\u50a8\u6743\u9650");
                            XXPermissions.startPermissionActivity(PersonalCardActivity.this,permissions);
                        } else {
                            toast("\u83b7\u53d6\u5b58\u50a8\u6743\u9650\u5931\u8d25");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant does nothing, so nothing is written until every
                        // requested permission is granted.
                        if (allGranted){
                            shareCardView(PersonalCardActivity.this,getCardView(PersonalCardActivity.this),type);
                        }
                    }
                });
    }

    private void showQrCode() {
        qrCodeView.setImageBitmap(qrBitmap);
    }

    /**
     * Encodes the URL into a 1500-pixel QR bitmap, passing the app logo decoded from resources as
     * the logo argument of CodeUtils.createQRCode.
     */
    private void createQrBitmap(String shareUrl) {
        qrBitmap = CodeUtils.createQRCode(shareUrl, 1500, BitmapFactory.decodeResource(getResources(), R.mipmap.logo_ic));
        runOnUiThread(() -> showQrCode());
    }

    /**
     * Writes the bitmap to the root of external storage under the given name. Only on a successful
     * compress does it go on to share the file or show a toast, depending on type.
     */
    public boolean saveBitmapToGallery(Context context, Bitmap bitmap, String name,int type) {
        /** 保存文件夹路径 */
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        /** 文件 */
        File fileDir = new File(storePath);
        // Creates the folder with mkdir only when it does not exist; the result of mkdir is not
        // checked.
        if (!fileDir.exists()) {
            //创建文件夹
            fileDir.mkdir();
        }
        /** 保存的文件对象 名称 */
        File f = new File(fileDir, name);
        // Deletes an earlier copy so the new PNG replaces it rather than mixing with old data.
        if (f.exists()) {
            f.delete();//删除文件
        }
        try {
            // Holds the result of compress; PNG is lossless, so the quality value of 100 has no
            // effect on the output.
            boolean isSuccess;
            /** 文件输出流 */
            try (FileOutputStream fOut = new FileOutputStream(f)) {
                //压缩成文件输出流
                isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                //刷新文件里面的数据
                fOut.flush();
                //关闭文件
                fOut.close();
            }

            /** 通知更新相册 */
            Uri uri = Uri.fromFile(f);
            // Asks the media scanner to index the file so it appears in the gallery. This is sent
            // even if compress returned false.
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));

            // The share or toast happens only when compress succeeded; on failure the method
            // returns with no message to the user.
            if (isSuccess){
                switch (type){
                    case SHARE_WECHAT:
                        shareToPlatform(this,type,f);
                        break;
                    case SHARE_CIRCLE:
                        shareToPlatform(this,type,f);
                        break;
                    case SAVE_LOCAL:
                        toast("\u4fdd\u5b58\u6210\u529f");
                        break;
                }
            }

        } catch (IOException e) {
            // An IOException from opening or writing the file is only printed, so no share and no
            // toast take place.
            e.printStackTrace();
        }
        return false;

    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_card_activity;
    }

    /**
     * Reads the stored language, defaulting to "1", and the stored uid. The current time is
     * appended, so each opening of the page produces a different share URL.
     */
    @Override
    public void initData() {
        final MMKV kv = MMKV.defaultMMKV();
        String language = kv.decodeString("language", "1");
        String key = kv.decodeString("key");
        String time = kv.decodeString("time");
        String uid = kv.decodeString("uid");
        long timeStamp = System.currentTimeMillis();
        // Example: language "1" and a stored uid give "?version=1&language=1&shareMemberId=" + uid
        // + "&timeStamp=" + current millis.
        shareParams = "?version=1&language=" + language + "&shareMemberId=" + uid + "&timeStamp=" + timeStamp;
        loadMemberInfo();
    }

    /**
     * Binds the views and maps each button to one of the three type constants, all routed through
     * handleShareAction.
     */
    @Override
    public void initView() {
        cardView = findViewById(R.id.cv_all);
        headView = findViewById(R.id.iv_head);
        nameView = findViewById(R.id.tv_name);
        qrCodeView = findViewById(R.id.tv_code);
        wechatButton = findViewById(R.id.tv_wx);
        wechatCircleButton = findViewById(R.id.tv_wxq);
        saveButton = findViewById(R.id.tv_save);

        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleShareAction(PersonalCardActivity.this, SHARE_WECHAT);
            }
        });
        wechatCircleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleShareAction(PersonalCardActivity.this, SHARE_CIRCLE);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleShareAction(PersonalCardActivity.this, SAVE_LOCAL);
            }
        });

    }
}
