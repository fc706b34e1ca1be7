/*
 * Runs the member profile screen: initView reads the member record passed in the "MyInfoBean"
 * extra and binds the rows, and initData fills them and builds the query string used by the
 * customer-service page. initData dereferences myInfo, so that extra must already be read.
 * Changing the avatar runs a chain of calls: image picker, then cropImage, then onCropResult, then
 * compressAndUpload, then onAvatarFileReady, then uploadAvatar, and finally updateUserInfo with
 * the server URL. Editing the name goes from InputDialog to onNameInput and then to
 * updateUserInfo. The other rows open further screens.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import com.hb.android.R;
import com.hb.android.ui.activity.demo.ImagePreviewActivity;
import com.hb.android.ui.activity.demo.ImageSelectActivity;
import com.hb.widget.layout.SettingBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;

import com.hb.base.BaseDialog;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.MemberBasicUpdate;
import app.api.request.UploadImageRequest;
import app.model.LinkUrl;
import app.model.MemberHolder;
import app.ui.dialog.InputDialog;
import app.util.HttpStatisticsRequestUtils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public final class MeInfoActivity extends BaseActivity
        implements View.OnClickListener {
    private TitleBar titleBar;
    private SettingBar avatarBar;
    private AppCompatImageView avatarImage;
    private SettingBar nameBar;
    private SettingBar phoneBar;
    private SettingBar homeBar;
    private SettingBar moreBar;
    private SettingBar memberNumberBar;
    private SettingBar pointsBar;
    private SettingBar clientBar;
    private SettingBar notepadBar;
    private SettingBar infoBar;
    private SettingBar promoteBar;
    private SettingBar growthBar;
    /**
     * Comes from the starting intent; onAvatarFileReady overwrites its image with the local
     * compressed path, so the avatar preview works before the upload finishes.
     */
    private MemberHolder.MemberInfo myInfo;
    /**
     * Query string built in initData and appended to the customer-service page URL in onClick.
     */
    private String urlParams;
    /**
     * Holds the local compressed file path first, then the server URL once uploadAvatar succeeds.
     */
    private String imagePath;


    /**
     * Sends the picked file to a system crop activity, which writes into a new sibling file. If no
     * activity can handle the intent, the uncropped file goes straight to compression.
     */
    private void cropImage(File file) {
        Intent intent = new Intent("com.android.camera.action.CROP");// 打开系统裁剪图片的工具

        Uri inputUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            inputUri = FileProvider.getUriForFile(getContext(), ApiConfig.getApplicationId() + ".provider", file); //通过FileProvider创建一个content类型的Uri
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            inputUri = Uri.fromFile(file);
        }

        String suffix = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date());
        // The name is split at the last dot, e.g. "IMG_1.jpg" cropped at 14:03:05 becomes
        // "IMG_1_crop_140305.jpg" in the same folder.
        File output = new File(file.getParent(), file.getName().replaceFirst("^(.+?)(\\.[^.]+)?$", "$1_crop_" + suffix + "$2"));
        // Removes any leftover file of that name so the crop result is not mixed up with an older
        // one.
        if (output.exists()) {
            //noinspection ResultOfMethodCallIgnored
            output.delete();
        }


        intent.setDataAndType(inputUri, "image/*");// 设置要裁剪的图片
        intent.putExtra("crop", String.valueOf(true));

        // The manufacturer is uppercased first, so the match ignores case.
        if (Build.MANUFACTURER.toUpperCase().contains("HUAWEI")) {
            // 华为机型使用特殊比例
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);// x方向上的比例
            intent.putExtra("aspectY", 1); // y方向上的比例
        }

        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // The crop is not returned inside the result intent; it is written to the output file that
        // onCropResult receives.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        // The output format follows the input extension, e.g. "a.PNG" crops to PNG and "a.jpg" to
        // JPEG.
        intent.putExtra("outputFormat", getCompressFormat(file).toString());

        if (intent.resolveActivity(getPackageManager()) == null) {
            compressAndUpload(file);
            return;
        }
        // The lambda captures output, so the result handler knows which file to compress.
        startActivityForResult(intent, (resultCode, data) -> onCropResult(output, resultCode, data));
    }

    /**
     * The name is lowercased before the check; any other extension, or none, maps to JPEG.
     */
    private Bitmap.CompressFormat getCompressFormat(File file) {
        String filename = file.getName().toLowerCase();
        if (filename.endsWith(".png")) {
            return Bitmap.CompressFormat.PNG;
        } else if (filename.endsWith(".webp")) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    /**
     * Sends both fields in one request; the avatar flow passes an empty name and the name flow an
     * empty image. On success the server's message is shown as a toast.
     */
    private void updateUserInfo(String imagePath, String name) {
        EasyHttp.post(this)
                .api(new MemberBasicUpdate().setImg(imagePath).setRealName(name))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        toast(data.getMessage());
                    }
                });

    }

    private void resetType(String type) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_person_data_avatar:
                // The picked paths go to onImageSelected, which starts cropping.
                ImageSelectActivity.start(this, data -> onImageSelected(data));
                break;
            case R.id.sb_name:
                // The dialog opens with the current name filled in; the confirmed text goes to
                // onNameInput.
                new InputDialog.InputDialogBuilder(this)
                        .setHint(getString(R.string.personal_data_name_hint))
                        .setContent(nameBar.getRightText())
                        .setListener((dialog, content) -> onNameInput(dialog, content))
                        .show();
                break;
            case R.id.sb_more:
                startActivity(MoreInfoActivity.class);
                break;
            case R.id.sb_my_points:
                startActivity(PointsActivity.class);
                break;
            case R.id.sb_my_client:
                Intent intent = new Intent(this, RightIconWebViewActivity.class);
                intent.putExtra("name", "客服通");
                // urlParams is only set in initData, so this relies on initData having run.
                intent.putExtra("url", ApiConfig.getHostUrl() + "/page/communication/index.html" + urlParams);
                startActivity(intent);
                break;
            case R.id.sb_my_notepad:
                startActivity(MyNotepadActivity.class);
                break;
            case R.id.sb_info:
                startActivity(MyIdentityActivity.class);
                break;
            case R.id.sb_promote:

                startActivity(PromoteActivity.class);
                break;
            case R.id.iv_person:
                // Shows a preview when an image exists, otherwise behaves like a tap on the avatar
                // row and opens the picker.
                if (!TextUtils.isEmpty(myInfo.getImg())) {
                    ImagePreviewActivity.start(this, myInfo.getImg());
                } else {
                    onClick(avatarBar);
                }
                break;
            case R.id.sb_home:
                Intent intent1 = new Intent(getContext(), MyHomeActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                HttpStatisticsRequestUtils.start(this, "11", "04", "01", "");
                break;
            case R.id.sb_growth:
                startActivity(MyGrowthActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_info_activity;
    }

    @Override
    public void initData() {
        MMKV mmkv = MMKV.defaultMMKV();
        // The language falls back to "1"; the other values are read from MMKV as stored.
        urlParams = "?version=1&language=" + mmkv.decodeString("language"
                , "1")
                + "&key=" + mmkv.decodeString("key")
                + "&time=" + mmkv.decodeString("time")
                + "&uid=" + mmkv.decodeString("uid")
                + "&timeStamp=" + System.currentTimeMillis();
        // Center-crops the avatar, then rounds the corners by 10dp converted to pixels, e.g. 30px
        // on a screen with density 3.
        ImageLoader.with(this)
                .load(myInfo.getImg())
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                10, getResources().getDisplayMetrics()))))
                .into(avatarImage);

        nameBar.setRightText(myInfo.getRealName());
        // A non-breaking hyphen joins area and number, e.g. area "86" and mobile "1234" give
        // "+86‑1234" and stay together when the text wraps.
        phoneBar.setRightText("+" + myInfo.getArea() + "\u2011" + myInfo.getMobile());
        memberNumberBar.setRightText(myInfo.getMemberNo());
    }

    @Override
    public void initView() {
        // This extra must be present, since initData and the click handlers call myInfo without a
        // null check.
        myInfo = (MemberHolder.MemberInfo) getIntent().getSerializableExtra("MyInfoBean");
        titleBar = findViewById(R.id.titleBar);
        avatarBar = findViewById(R.id.sb_person_data_avatar);
        avatarImage = findViewById(R.id.iv_person);
        nameBar = findViewById(R.id.sb_name);
        phoneBar = findViewById(R.id.sb_phone);
        homeBar = findViewById(R.id.sb_home);
        moreBar = findViewById(R.id.sb_more);
        memberNumberBar = findViewById(R.id.sb_member_number);
        pointsBar = findViewById(R.id.sb_my_points);
        clientBar = findViewById(R.id.sb_my_client);
        notepadBar = findViewById(R.id.sb_my_notepad);
        infoBar = findViewById(R.id.sb_info);
        promoteBar = findViewById(R.id.sb_promote);
        growthBar = findViewById(R.id.sb_growth);
        // The phone and member-number rows are not registered, so tapping them does nothing.
        setOnClickListener(avatarBar, avatarImage, nameBar, moreBar, pointsBar
                , clientBar, notepadBar, infoBar, promoteBar, homeBar, growthBar);

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // Returns RESULT_OK together with the intent that started this screen.
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
            }
        });
        // The literal is compared first, so a null flag simply hides the row.
        if ("1".equals(myInfo.getIsPromote())) {
            promoteBar.setVisibility(View.VISIBLE);
        } else {
            promoteBar.setVisibility(View.GONE);
        }
    }

    private void onImageSelected(List<String> data) {
        // Only the first path is used; an empty list throws IndexOutOfBoundsException.
        cropImage(new File(data.get(0)));
    }

    /** 同 {@link #onImageSelected(List)}，供 MeInfoImageCallback 调用 */
    public void onImagesSelected(List<String> data) {
        onImageSelected(data);
    }

    private void onCropResult(File output, int resultCode, Intent data) {
        // A cancelled crop uploads nothing.
        if (resultCode == RESULT_OK) {
            compressAndUpload(output);
        }
    }

    private void compressAndUpload(File input) {
        Luban.with(this)
                .load(input)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        // Not used
                    }

                    @Override
                    public void onSuccess(File file) {
                        onAvatarFileReady(file, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any compression failure ends the flow with a toast, and nothing is
                        // uploaded.
                        toast("上传图片出错");
                    }
                })
                .launch();
    }

    private void onNameInput(BaseDialog dialog, String content) {
        // 中文字符按两个字符计算
        int chineseLength = 0;
        for (int i = 0; i < content.length(); i++) {
            char temp = content.charAt(i);
            if ('\u4e00' <= temp && temp < '\u9fa5') {
                chineseLength += 2;
            } else {
                chineseLength += 1;
            }
        }
        if (chineseLength > 9) {
            toast("最多可输入9个字符");
            return;
        }
        // The request is sent only when the text changed and is not empty; the row shows the new
        // name before the server answers.
        if (!nameBar.getRightText().equals(content) && !content.isEmpty()) {
            nameBar.setRightText(content);
            updateUserInfo("", content);
        }
    }

    /** 同 {@link #onNameInput(BaseDialog, String)}，供 MeInfoShareCallback 调用 */
    public void onNameConfirmed(BaseDialog dialog, String content) {
        onNameInput(dialog, content);
    }

    /**
     * Uploads the local file, then saves the returned URL to the profile with an empty name.
     */
    private void uploadAvatar(String filePath) {
        EasyHttp.post(this)
                .api(new UploadImageRequest().setFile(new File(filePath)))
                .request(new HttpCallback<ApiResponse<LinkUrl>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<LinkUrl> data) {
                        imagePath = data.getData().getUrl();
                        updateUserInfo(imagePath, "");
                    }
                });
    }

    private void onAvatarFileReady(File compressed, boolean deleteFile) {
        // The local path is used right away for myInfo, the upload and the displayed image, so the
        // new avatar appears without waiting for the server.
        imagePath = compressed.getPath();

        myInfo.setImg(imagePath);
        uploadAvatar(imagePath);
        ImageLoader.with(getActivity())
                .load(imagePath)
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                10, getResources().getDisplayMetrics()))))
                .into(avatarImage);
    }
}
