/*
 * Lets a member edit their profile: sex, address, birthday, email, WeChat ID and a QR code image.
 * initData loads the current profile into the setting bars and fills the shared wechat, email and
 * qrCode fields. Each bar click opens a dialog, shows the chosen value on the bar, then posts
 * updateMemberInfo with empty strings for the fields not being edited. The QR code path is a chain
 * of callbacks: pick an image, run the system crop activity, compress the result with Luban,
 * upload it, and then post a profile update carrying the returned URL.
 */
package com.hb.android.ui.activity;

import android.app.Activity;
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

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.MemberBasicUpdate;
import app.api.request.MemberInfoRequest;
import app.api.request.UploadImageRequest;
import app.model.LinkUrl;
import app.model.MemberHolder;
import com.hb.android.ui.activity.demo.ImageSelectActivity;
import app.ui.dialog.AddressPickerDialog;
import app.ui.dialog.DatePickerDialogs;
import app.ui.dialog.InputDialog;
import com.hb.android.ui.dialog.ListDialog;
import com.hb.base.BaseDialog;
import com.hb.widget.layout.SettingBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 *    desc   : 编辑信息
 */
public final class MoreInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Setting bars that show each profile value; each one is also the click target that opens its
     * editor.
     */
    private SettingBar sexBar,addressBar,birthdayBar,emailBar,wechatBar,qrCodeBar;
    private AppCompatImageView qrImageView;
    private MemberHolder.MemberInfo memberInfo;
    /**
     * Both hold the values from the loaded profile and prefill the input dialogs; wechat is also
     * replaced after a WeChat edit, because updateMemberInfo sends it whenever no new WeChat value
     * is passed.
     */
    private String  wechat,email;
    /**
     * qrCode holds the stored image reference until an upload succeeds, then the returned URL. It
     * is sent with every profile update. qrCodeUrl keeps the value loaded from the server.
     */
    private String qrCode,qrCodeUrl;

    @Override
    public int getLayoutId() {
        return R.layout.more_info_activity;
    }

    @Override
    public void initView() {
        sexBar = findViewById(R.id.sb_sex);
        addressBar = findViewById(R.id.sb_address);
        birthdayBar = findViewById(R.id.sb_birthday);
        emailBar = findViewById(R.id.sb_email);
        wechatBar = findViewById(R.id.sb_wx);
        qrCodeBar = findViewById(R.id.sb_code);
        qrImageView = findViewById(R.id.iv_code);
        // Registers the six bars for clicks; onClick picks the editor by view id, and qrImageView
        // is not registered, so it has no case.
        setOnClickListener(sexBar,addressBar,birthdayBar,emailBar,wechatBar,qrCodeBar);
    }

    @Override
    public void initData() {
        // The profile is requested once per launch, and the bars stay empty until the response
        // arrives.
        loadMemberInfo();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_sex:
                showSexDialog();
                break;
            case R.id.sb_address:
                addressEdit();
                break;
            case R.id.sb_birthday:
                birthdayEdit();
                break;
            case R.id.sb_email:
                emailEdit();
                break;
            case R.id.sb_wx:
                //修改微信号
                wechatBar();
                break;
            case R.id.sb_code:
                //上传二维码
                qrCodeBar();
                break;
        }
    }


    /*
    性别弹窗
     */
    private void showSexDialog() {
        List<String> data = new ArrayList<>();
        // List position maps to the sex code sent to the server: position 0 ("男") becomes "1" and
        // position 1 ("女") becomes "2", which is the same mapping loadMemberInfo uses to decode
        // it.
        String[] genderOptions = {"男", "女"};
        for (int i = 0; i < genderOptions.length; i++) {
            data.add( genderOptions[i]);
        }
        new ListDialog.Builder(this)
                .setList(data)
                .setListener(new ListDialog.StatusListener<String>() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, String data) {
                        sexBar.setRightText( data);
                        updateMemberInfo(String.valueOf(position+1), "", "", "", "", "", "","");
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }
    /*
    地址编辑
     */
    private void addressEdit() {
        new AddressPickerDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressPickerDialog.AddressSelectListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {
                        // This changes only the displayed text: when province and city are equal,
                        // the city is left out, so ("A", "A", "C") shows "AC" while ("A", "B",
                        // "C") shows "ABC". All three parts are still sent to the server.
                        if (province.equals(city)) {
                            addressBar.setRightText(province + area);
                        } else {
                            addressBar.setRightText(province + city + area);
                        }
                        updateMemberInfo("", province, city, area, "", "", "","");
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    /*
    生日编辑
     */
    private void birthdayEdit() {
        new DatePickerDialogs.Builder(this)
                .setTitle(getString(R.string.date_title))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DatePickerDialogs.DateSetListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int date) {

                        // 初始化日历对象
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // 月份从零开始，所以需要减 1
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, date);
                        // The month from the dialog is 1-based, and the parts are joined without
                        // zero padding, so year Y, month 3, day 5 gives "Y-3-5". The same string
                        // is sent to the server and shown on the bar.
                        String result=year+"-"+month+"-"+date;
                        updateMemberInfo("", "", "", "", result, "", "","");
                        birthdayBar.setRightText(year+"-"+month+"-"+date);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();

    }

    /*
    邮箱编辑
     */
    private void emailEdit() {
        // Prefills the dialog with the email from the loaded profile.
        new InputDialog.Builder(this)
                .setTitle("设置邮箱")
                .setContent(email)
                .setListener(this::onEmailEdited)
                .show();
    }

    /*
    邮箱编辑回调
     */
    private void onEmailEdited(BaseDialog baseDialog, String email) {
        // An entry that is empty or equal to the text already shown sends no request.
        if (emailBar.getRightText().equals(email)||email.isEmpty()) {
            return;
        }
        emailBar.setRightText(email);
        updateMemberInfo("", "", "", "", "", email, "","");
    }

    /** 同 {@link #onEmailEdited(BaseDialog, String)}，供 MoreInfoFileCallback 调用 */
    public void onTextConfirmed(BaseDialog baseDialog, String email) {
        onEmailEdited(baseDialog, email);
    }

    /*
    修改微信号
     */
    private void wechatBar() {
        new InputDialog.Builder(this)
                .setTitle("设置微信号")
                .setContent(wechat)
                .setListener(this::onWeChatEdited)
                .show();
    }

    /*
    修改微信号回调
     */
    private void onWeChatEdited(BaseDialog baseDialog, String wechat) {

        // Same guard as the email editor: an empty entry or an unchanged WeChat ID is ignored.
        if (wechatBar.getRightText().equals(wechat)||wechat.isEmpty()) {
            return;
        }
        wechatBar.setRightText(wechat);
        // Stored so that later edits of other fields keep sending this new ID through the fallback
        // in updateMemberInfo.
        this.wechat = wechat;
        updateMemberInfo("", "", "", "", "", "", wechat,"");

    }

    /** 同 {@link #onWeChatEdited(BaseDialog, String)}，供 MoreInfoSelectCallback 调用 */
    public void onValueConfirmed(BaseDialog baseDialog, String wechat) {
        onWeChatEdited(baseDialog, wechat);
    }

    /*
    修改二维码图片
     */
    private void qrCodeBar() {
        // Opens the image picker; the selected paths come back to cropPickedImage.
        ImageSelectActivity.start(this, this::cropPickedImage);
    }

    /*
    修改二维码图片回调
     */
    private void cropPickedImage(List<String> data){
        // Only the first selected path is used; an empty list would throw
        // IndexOutOfBoundsException here.
        File fromFile = new File(data.get(0));
        cropImage(fromFile);
    }

    /** 同 {@link #cropPickedImage(List)}，供 MoreInfoImageCallback 调用 */
    public void onPhotosSelected(List<String> data) {
        cropPickedImage(data);
    }

    /**
     * Sends the picked image to a system crop activity, asking for a square result written beside
     * the source file. If no activity can handle the crop intent, the uncropped original is used
     * instead.
     */
    private void cropImage(final File fromFile) {
        //调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri fromFileUri;
        // From API 24 on, a raw file URI cannot be passed to another app, so a FileProvider
        // content URI (authority = package name + ".provider") is used, with read and write grants
        // for the crop activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromFileUri= FileProvider.getUriForFile(getContext(),
                    ApiConfig.getPackageName()+".provider",fromFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            fromFileUri= Uri.fromFile(fromFile);
        }
        // Adds "_crop_" and the current HHmmss time before the last extension. For example,
        // "photo.jpg" at 14:03:09 becomes "photo_crop_140309.jpg", "a.b.png" becomes
        // "a.b_crop_140309.png", and a name with no extension, "photo", becomes
        // "photo_crop_140309".
        final String croppedToName=fromFile.getName().replaceFirst("^(.+?)(\\.[^.]+)?$",
                "$1_crop_" + new SimpleDateFormat("HHmmss",
                        Locale.getDefault()).format(new Date()) + "$2");
        final File croppedTo=new File(fromFile.getParent(), croppedToName);
        // A file left over with the same name is removed first, so the crop output cannot be mixed
        // up with old content.
        if (croppedTo.exists()) {
            croppedTo.delete();
        }
        intent.setDataAndType(fromFileUri, "image/*");
        intent.putExtra("crop", String.valueOf(true));
        //设置比例，根据不同设备确定截图的缩放系数
        if (Build.MANUFACTURER.toUpperCase().contains("HUAWEI")) {
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        //是否保留比例
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        //是否将数据保留在Bitmap中返回
        intent.putExtra("return-data", false);
        // The crop is written to croppedTo, which the result handler below then compresses.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(croppedTo));
        // Keeps the output in the source file's format, picked from its extension by
        // getCompressFormat.
        intent.putExtra("outputFormat",getCompressFormat(fromFile).toString());
        // only start intent when there is any app which can handle it - otherwise will result in Force Close
        if (intent.resolveActivity(this.getPackageManager()) != null) {
            // The result arrives in this callback; any result code other than RESULT_OK, such as
            // the user cancelling, ends the flow with no upload.
            startActivityForResult(intent, (resultCode, data) -> {
                if (resultCode==Activity.RESULT_OK) {
                    // Luban skips compression for files under 100 KB, and the filter also keeps
                    // GIFs and empty paths from being compressed; the resulting file goes to
                    // applyQrImage.
                    Luban.with(MoreInfoActivity.this)
                            .load(croppedTo)
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String file) {
                                    if (TextUtils.isEmpty(file) || file.toLowerCase()
                                            .endsWith(".gif")) {
                                        return false;
                                    }
                                    return true;
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    applyQrImage(file, true);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    toast("上传图片出错");

                                }
                            })
                            .launch();
                }
            });
        } else {
            // When no activity can handle the crop, the original picked file is uploaded as it is,
            // without cropping or compression.
            applyQrImage(fromFile,false);
        }
    }

    /**
     * The local image is shown straight away while the upload runs. qrCode keeps its value until
     * the upload returns a URL.
     */
    private void applyQrImage(File file, boolean isCropped) {
        uploadQrCode(file.getPath());
        // CenterCrop runs first, then the corners are rounded by 10dp, converted to pixels for the
        // current screen density.
        ImageLoader.with(getActivity())
                .load(file.getPath())
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        this.getResources().getDisplayMetrics())))) // RoundedCorners需要指定一个px值，这里把dp转成px
                .into(qrImageView);
    }

    /**
     * Matching ignores case: "A.PNG" gives PNG and "b.webp" gives WEBP, while any other name, such
     * as "c.jpeg" or one with no extension, falls back to JPEG.
     */
    private Bitmap.CompressFormat getCompressFormat(File file){
        String filename = file.getName().toLowerCase();
        if(filename.endsWith(".png")){
            return Bitmap.CompressFormat.PNG;
        }else if ( filename.endsWith(".webp") ){
            return Bitmap.CompressFormat.WEBP;
        }

        return Bitmap.CompressFormat.JPEG;
    }



    /*
    获取用户信息
     */
    private void loadMemberInfo() {
        EasyHttp.get(this)
                .api(new MemberInfoRequest())
                .request(new HttpCallback<ApiResponse<MemberHolder>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberHolder> data) {
                        // Sex code "1" is shown as 男 and "2" as 女; any other value leaves the bar
                        // unchanged.
                        if ("1".equals(data.getData().getMember().getSex())) {
                            sexBar.setRightText( "男");
                        } else if ("2".equals(data.getData().getMember().getSex())) {
                            sexBar.setRightText( "女");
                        }

                        email=data.getData().getMember().getEmail();
                        emailBar.setRightText( data.getData().getMember().getEmail());
                        wechat=data.getData().getMember().getMemberWenxin();
                        // Both fields start with the stored QR value; only qrCode is replaced
                        // later, after an upload succeeds.
                        qrCode = data.getData().getMember().getMemberErweima();
                        qrCodeUrl = data.getData().getMember().getMemberErweima();
                        // An empty province shows the "请选择" placeholder; otherwise the address
                        // uses the same rule as addressEdit, leaving the city out when it equals
                        // the province.
                        if (TextUtils.isEmpty(data.getData().getMember().getProvince())) {
                            addressBar.setRightText( "请选择");

                        } else {
                            if (!data.getData().getMember().getProvince().equals(data.getData().getMember().getCity())) {
                                addressBar.setRightText( data.getData().getMember().getProvince() + data.getData().getMember().getCity() +
                                        data.getData().getMember().getRegion());
                            } else {
                                addressBar.setRightText( data.getData().getMember().getProvince() + data.getData().getMember().getRegion());

                            }
                        }
                        wechatBar.setRightText( wechat);
                        ImageLoader.with(getActivity())
                                .load(qrCodeUrl)
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        10f,
                                        getResources().getDisplayMetrics())))) // RoundedCorners需要指定一个px值，这里把dp转成px
                                .into(qrImageView);
                        birthdayBar.setRightText( data.getData().getMember().getBirthday());
                    }

                });
    }


    /*
    上传二维码
     */
    private void uploadQrCode(String path){
        // Uploads the image file; on success, the returned URL replaces qrCode and is saved to the
        // profile right away.
        EasyHttp.post(this)
                .api(new UploadImageRequest()
                        .setFile(new File(path)))
                .request(new HttpCallback<ApiResponse<LinkUrl>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<LinkUrl> data) {
                        qrCode = data.getData().getUrl();
                        // The update request reads the QR value from the qrCode field, which has
                        // just been set to the uploaded URL.
                        updateMemberInfo("", "", "", "", "", "", "",qrCode);

                    }
                });
    }

    /*
    修改用户信息
     */
    private void updateMemberInfo(String sex, String province, String city, String region, String birthday, String email, String memberWenxin,
                                  String memberErweima) {
        // An empty WeChat argument falls back to the current WeChat value, so other edits
        // do not blank it.
        if ("".equals(memberWenxin)) {
            memberWenxin = wechat;
        }
        // Every request sends sex, address, birthday, email and the WeChat value as passed in
        // (after the WeChat fallback), plus the current qrCode field for the QR image.
        EasyHttp.post(this)
                .api(new MemberBasicUpdate()
                        .setSex(sex)
                        .setProvince(province)
                        .setCity(city)
                        .setRegion(region)
                        .setBirthday(birthday)
                        .setEmail(email)
                        .setMemberWenxin(memberWenxin)
                        .setMemberErweima(qrCode))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        // On success, the server's message is shown to the user.
                        toast(data.getMessage());
                    }
                });
    }


}
