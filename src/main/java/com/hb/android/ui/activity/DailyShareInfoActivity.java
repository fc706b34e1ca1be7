/*
 * Edits the member's share details: name, phone, the getMemberWenxin field, a QR image and a sync
 * switch. loadShareInfo fills the fields and keeps the server's image as fallbackPath. A new image
 * comes either from a preset list in a popup, used directly, or from the gallery. A gallery image
 * is cropped, compressed with Luban, previewed and uploaded, and the returned URL becomes qrPath.
 * saveInfo posts everything, using fallbackPath when qrPath is empty, then hands the saved values
 * back to the caller with result code 999 and finishes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import com.hb.android.R;
import com.hb.android.ui.activity.demo.ImageSelectActivity;
import com.hb.widget.layout.SettingBar;
import com.hb.widget.view.RegexEditText;
import com.hb.widget.view.SwitchButton;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.AppletQrCodeList;
import app.api.request.MemberShareInfoUpdateRequest;
import app.api.request.ShareInfoRequest;
import app.api.request.UploadImageRequest;
import app.model.LinkUrl;
import app.model.MemberShareResult;
import com.hb.android.config.ApiConfig;
import app.home.popup.QrCodePopups;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DailyShareInfoActivity extends BaseActivity {


    private RegexEditText etName;
    private RegexEditText etPhone;
    private RegexEditText etWx;
    private LinearLayout vpLayout;
    private SettingBar avatarBar;
    private AppCompatImageView qrCodeView;
    private SettingBar autoBar;
    private SwitchButton switchButton;
    private TextView saveView;
    private ImageView delView;

    /**
     * Image path to save: the URL returned by an upload, or a preset image's img value.
     */
    private String qrPath;
    /**
     * Holds the image value loaded from the server. saveInfo uses it when qrPath is empty. The
     * delete button also clears it, so a save after deleting sends an empty image.
     */
    private String fallbackPath;
    /**
     * Holds the path of the image most recently chosen, whether a local file or a preset img
     * value. uploadImage compares against it to ignore responses from uploads that have since been
     * replaced.
     */
    private String imagePath;
    /**
     * Holds "1" or "2" once onSwitchClick runs; until then it holds the server's IsSync value as
     * received. saveInfo sends it unchanged.
     */
    private String switchState;

    @Override
    public int getLayoutId() {
        return R.layout.share_info_activity;
    }

    @Override
    public void initView() {
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etWx = findViewById(R.id.et_wx);
        vpLayout = findViewById(R.id.ll_vp);

        avatarBar = findViewById(R.id.sb_person_data_avatar);
        qrCodeView = (AppCompatImageView) findViewById(R.id.iv_code);
        autoBar = findViewById(R.id.sb_setting_auto);
        switchButton = findViewById(R.id.sb_setting_switch);
        saveView = findViewById(R.id.tv_save);
        delView = findViewById(R.id.iv_del);

        // Tapping the image opens the preset QR list rather than the gallery directly; the gallery
        // is reached from inside that popup.
        qrCodeView.setOnClickListener(this::onAvatarClick);
        saveView.setOnClickListener(this::onSaveClick);
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both paths are cleared so that saveInfo's fallback cannot restore the server
                // image after a delete.
                qrPath = "";
                fallbackPath = "";
                ImageLoader.with(getActivity())
                        .load(qrPath)
                        .transform(new MultiTransformation<>(new CenterCrop(),
                                new RoundedCorners((int)
                                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                        .into(qrCodeView);
            }
        });
        switchButton.setOnClickListener(this::onSwitchClick);

    }

    @Override
    public void initData() {
        loadShareInfo();
    }

    /**
     * 加载分享信息
     */
    private void loadShareInfo() {
        EasyHttp.get(DailyShareInfoActivity.this)
                .api(new ShareInfoRequest())
                .request(new HttpCallback<ApiResponse<MemberShareResult>>
                        (DailyShareInfoActivity.this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberShareResult> result) {
                        etName.setText(result.getData().getMemberShareInforVO().getMemberName());
                        etPhone.setText(result.getData().getMemberShareInforVO().getMemberMobile());
                        etWx.setText(result.getData().getMemberShareInforVO().getMemberWenxin());
                        // Only fallbackPath is set here. qrPath stays empty, so a save without a
                        // new pick sends this server value back.
                        fallbackPath = result.getData().getMemberShareInforVO().getMemberErweima();
                        ImageLoader.with(getActivity())
                                .load(result.getData().getMemberShareInforVO().getMemberErweima())
                                .transform(new MultiTransformation<>(new CenterCrop(),
                                        new RoundedCorners((int)
                                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                                .into(qrCodeView);
                        switchState = result.getData().getMemberShareInforVO().getIsSync();
                        // Any value other than "1", including null, leaves the switch unchecked.
                        if ("1".equals(switchState)) {
                            switchButton.setChecked(true);
                        } else {
                            switchButton.setChecked(false);
                        }

                    }
                });
    }


    private void pickAvatar() {
        EasyHttp.get(this)
                .api(new AppletQrCodeList())
                .request(new HttpCallback<ApiResponse<AppletQrCodeList>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<AppletQrCodeList> result) {
                        // With auto-dismiss off, the popup does not close itself. The close icon,
                        // the item listener and the image listener each dismiss it explicitly. The
                        // popup is anchored below vpLayout.
                        new QrCodePopups.QrCodePopup(DailyShareInfoActivity.this)
                                .setData(result.getData().getList())
                                .setAutoDismiss(false)
                                .addOnShowListener(dialog1 -> {
                                    ImageView iv_close = dialog1.findViewById(R.id.iv_close);
                                    iv_close.setOnClickListener(v -> dialog1.dismiss());
                                })
                                .setOnItemSelectListener((dialog, position, data) -> {
                                    AppletQrCodeList.QrCodeItem codeItem = (AppletQrCodeList.QrCodeItem) data;
                                    // A preset image is saved as-is, with no upload. Setting
                                    // imagePath here also makes any upload still in flight fail
                                    // the path check in uploadImage, so its URL cannot overwrite
                                    // this choice.
                                    imagePath = codeItem.getImg();
                                    qrPath = imagePath;
                                    ImageLoader.with(getActivity())
                                            .load(imagePath)
                                            .transform(new MultiTransformation<>(new CenterCrop(),
                                                    new RoundedCorners((int)
                                                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                                            .into(qrCodeView);
                                    dialog.dismiss();
                                })
                                .setOnImageClickListener(dialog2 -> {
                                    // Only the first selected path is cropped.
                                    ImageSelectActivity.start(DailyShareInfoActivity.this,
                                            list -> cropImage(new File(list.get(0))));
                                    dialog2.dismiss();
                                }).showAsDropDown(vpLayout);
                    }
                });
    }

    /**
     * 对文件进行裁剪处理
     */
    private void cropImage(File sourceFile) {
        // 创建图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");

        Uri sourceUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 通过 provider 创建 Uri 对象
            sourceUri = FileProvider.getUriForFile(getContext(), ApiConfig.getPackageName() +
                    ".provider", sourceFile);
            // 加入读写许可标记
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // 通过 Uri 类解析对象
            sourceUri = Uri.fromFile(sourceFile);
        }

        String outputFileName = sourceFile.getName();
        // 在文件名后追加 _crop_ 和当前时间
        outputFileName = outputFileName.replaceFirst("^(.+?)(\\.[^.]+)?$", "$1_crop_" +
                new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date()) + "$2");
        // 裁剪时不直接使用原文件，需要创建一个用于输出的文件
        File outputFile = new File(sourceFile.getParent(), outputFileName);
        // An older file with the same name is removed, so the crop result is written to a fresh
        // file.
        if (outputFile.exists()) {
            outputFile.delete();
        }
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", String.valueOf(true));
        if (Build.MANUFACTURER.toUpperCase().contains("HUAWEI")) {
            // 华为机型使用 9998:9999 的比例
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            // 使用 1:1 的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        // 设置裁切框支持缩放操作
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // 不返回数据，结果写入输出文件
        intent.putExtra("return-data", false);
        // The crop app writes to this file URI. outputFormat is the enum name from
        // getCompressFormat, such as "PNG".
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
        intent.putExtra("outputFormat", getCompressFormat(sourceFile).toString());

        // 判断是否有匹配的意图
        if (intent.resolveActivity(getPackageManager()) != null) {
            // The result is read from outputFile, not from the returned intent, because
            // return-data is false.
            startActivityForResult(intent, (resultCode, data) -> onCropResult(outputFile, resultCode, data));
        } else {
            // 找不到匹配的裁剪意图，使用原文件进行兼容处理
            showQrCode(sourceFile, false);
        }
    }


    /**
     * The format is chosen by the lower-cased extension: "A.PNG" gives PNG and ".webp" gives WEBP.
     * Every other name, including .gif, gives JPEG.
     */
    private Bitmap.CompressFormat getCompressFormat(File file) {
        String fileName = file.getName().toLowerCase();
        if (fileName.endsWith(".png")) {
            return Bitmap.CompressFormat.PNG;
        }
        if (fileName.endsWith(".webp")) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    private void compressAndUpload(File sourceFile) {
        // ignoreBy(100) sets Luban's size threshold in kilobytes. The predicate returns false for
        // empty paths and .gif files, which excludes them from compression. On success, the
        // resulting file is previewed and uploaded.
        Luban.with(this)
                .load(sourceFile)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // gif 图片不进行压缩
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        showQrCode(file, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error only shows a toast; nothing is previewed or
                        // uploaded, and qrPath keeps its value.
                        toast("上传图片出错");
                    }
                }).launch();
    }


    /**
     * A cancelled crop (any code other than RESULT_OK) does nothing. The data intent is not read.
     */
    private void onCropResult(File outputFile, int resultCode, Intent data) {
        // 解析裁切返回的数据
        if (resultCode == RESULT_OK) {
            compressAndUpload(outputFile);
        }
    }

    /**
     * 显示二维码
     */
    private void showQrCode(File file, boolean isDeleteFile) {
        // qrPath keeps its previous value until uploadImage's callback replaces it with the
        // returned URL.
        imagePath = file.getPath();
        // The upload starts before the preview, and both use the same local path.
        uploadImage(imagePath);
        ImageLoader.with(getActivity())
                .load(imagePath)
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners((int)
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                .into(qrCodeView);
    }

    /**
     * 上传图片
     *
     * @param path 待上传的文件路径
     */
    private void uploadImage(String path) {
        EasyHttp.post(this)
                .api(new UploadImageRequest().setFile(new File(path)))
                .request(new HttpCallback<ApiResponse<LinkUrl>>(DailyShareInfoActivity.this) {
                    @Override
                    public void onSucceed(ApiResponse<LinkUrl> result) {
                        // Only the latest choice may set qrPath. For example, if the user picks
                        // image A and then image B before A's upload returns, A's URL is dropped
                        // and B's is kept.
                        if (path.equals(imagePath)) {
                            qrPath = result.getData().getUrl();
                        }
                    }
                });
    }


    private void onAvatarClick(View view) {
        pickAvatar();
    }

    private void onSwitchClick(View view) {
        // A checked switch maps to "1", which matches the "1" test in loadShareInfo. An unchecked
        // switch maps to "2".
        if (switchButton.isChecked()) {
            switchState = "1";
        } else {
            switchState = "2";
        }
    }

    /**
     * 保存信息
     */
    private void onSaveClick(View view) {
        saveInfo();
    }

    /**
     * 存入服务器
     */
    private void saveInfo() {

        // An empty qrPath means no new image was chosen, or that the image was deleted. The server
        // value is then used; after a delete, that value is also empty.
        if (TextUtils.isEmpty(qrPath)) {
            qrPath = fallbackPath;
        }
        EasyHttp.post(DailyShareInfoActivity.this)
                .api(new MemberShareInfoUpdateRequest()
                        .setMemberErweima(qrPath)
                        .setMemberName(etName.getText().toString())
                        .setMemberWenxin(etWx.getText().toString())
                        .setIsSync(switchState)
                        .setMemberMobile(etPhone.getText().toString()))
                .request(new HttpCallback<ApiResponse<Void>>(DailyShareInfoActivity.this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> result) {
                        toast("保存成功");
                        Intent intent = new Intent();
                        // The caller's "position" extra, or 0 if it is absent, is echoed back so
                        // the caller can find the entry it passed in. Result code 999 carries the
                        // saved fields.
                        intent.putExtra("position", getIntent().getIntExtra("position", 0));
                        intent.putExtra("memberName", etName.getText().toString());
                        intent.putExtra("memberErWeiMa", qrPath);
                        intent.putExtra("memberWenXin", etWx.getText().toString());
                        intent.putExtra("memberMobile", etPhone.getText().toString());
                        setResult(999, intent);
                        finish();
                    }
                });
    }

    /**
     * 接收选中图片的对象（见 DailyShareImageCallback）
     */
    public interface ImageHolder {

        /**
         * Receives the paths of the images the user selected.
         */
        void onImagesSelected(List<String> data);
    }

    /**
     * 相册选图的结果（见 ShareImageCallback）：只用第一张图，去裁剪
     */
    public static final class ImagePicker {

        private final DailyShareInfoActivity activity;

        public ImagePicker(DailyShareInfoActivity activity) {
            this.activity = activity;
        }

        /**
         * Only the first path is used and it is sent to cropImage, which is reachable because this
         * class is nested in the activity. An empty list throws IndexOutOfBoundsException.
         */
        public void onImagesPicked(List<String> images) {
            activity.cropImage(new File(images.get(0)));
        }
    }
}
