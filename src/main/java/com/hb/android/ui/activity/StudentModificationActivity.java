/*
 * Lets a student edit a profile: a portrait image, an avatar cropped from that portrait, an
 * introduction and a list of experience entries, then submit them to the server. initData loads
 * the current values and builds the experience list. Tapping the portrait opens a picker, then the
 * system crop screen; the cropped file passes through handleCroppedImage to uploadImage, which
 * compresses, uploads and stores the returned URL. The avatar can only be cropped after a portrait
 * has been cropped, because it reuses cropSourcePath. Saving joins the experience entries with
 * "//" and sends them with imageUrl, avatarUri and studentId.
 */
package com.hb.android.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.app.AppActivity;
import com.hb.android.http.api.StudentInfoApi;
import com.hb.android.http.api.UpdateImageApi;
import com.hb.android.http.api.UpdateStudentInfoApi;
import com.hb.android.http.glide.GlideApp;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.response.AddExpBean;
import com.hb.android.http.response.StudentInfoBean;
import com.hb.android.http.response.UploadFileBean;
import com.hb.android.other.AppConfig;
import com.hb.android.ui.activity.demo.ImageSelectActivity;
import app.ui.adapter.AddExpAdapter;
import com.hb.base.BaseAdapter;
import com.hb.widget.layout.SettingBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.model.FileContentResolver;
import com.tencent.bugly.crashreport.CrashReport;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 *
 *     desc   : 个人详情
 *
 */
public final class StudentModificationActivity extends AppActivity
        implements View.OnClickListener, BaseAdapter.OnChildClickListener {
    private AppCompatImageView imageView;
    private EditText introductionView;
    private TextView saveView;
    private AppCompatImageView infoImageView;
    /**
     * Cropped portrait location: first a URI string used for the preview, then replaced by the
     * file path that is passed to uploadImage.
     */
    private String imagePath;
    /**
     * File path of the last cropped portrait; stays null until one is cropped, and onClick refuses
     * the avatar crop while it is null.
     */
    private String cropSourcePath;
    private SettingBar avatarBar;
    private AppCompatImageView avatarView;
    /**
     * Server URL of the portrait, sent as the image on save; set by loadStudentInfo and by a
     * successful "Img" upload.
     */
    private String imageUrl;
    /**
     * Avatar location sent on save; it holds a server URL after load or upload, and a local path
     * for a short time while handleCroppedImage runs.
     */
    private Uri avatarUri;
    /**
     * Id received in loadStudentInfo; submitModification sends it back to identify the record.
     */
    private String studentId;
    private String text;
    private RecyclerView recyclerView;
    private AddExpAdapter adapter;
    /**
     * Same list instance the adapter displays; it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<AddExpBean> experienceList;
    private AddExpBean experience;
    /**
     * Result of the last scan in onChildClick; with an empty list the scan does not run and the
     * previous value, initially false, is kept.
     */
    private boolean canAdd;
    /**
     * Experience entries joined with "//"; onClick builds it just before submitModification reads
     * it.
     */
    private String experienceText;

    /**
     * Fills the form from the server. The image is skipped only when it equals "", so a null image
     * still reaches the Glide call; a null or empty avatar is skipped.
     */
    private void loadStudentInfo() {
        EasyHttp.get(this).api(new StudentInfoApi())
                .request(new HttpCallback<ApiResponse<StudentInfoBean>>(StudentModificationActivity.this) {

                    @Override
                    public void onSucceed(ApiResponse<StudentInfoBean> infoBeanHttpData) {


                        studentId = infoBeanHttpData.getData().getInfo().getId();
                        if (!"".equals(infoBeanHttpData.getData().getInfo().getImage())) {
                            imageUrl = infoBeanHttpData.getData().getInfo().getImage();
                            GlideApp.with(getActivity()).load( infoBeanHttpData.getData().getInfo().getImage()).into(infoImageView);
                        }

                        if (!TextUtils.isEmpty(infoBeanHttpData.getData().getInfo().getAvatar())) {
                            avatarUri = Uri.parse(infoBeanHttpData.getData().getInfo().getAvatar());
                                GlideApp.with(getActivity())
                                .load(infoBeanHttpData.getData().getInfo().getAvatar())
                                .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                .into(avatarView);
                        }
                        // With no stored experience, one blank entry is added so the list shows a
                        // single editable row.
                        if (TextUtils.isEmpty(infoBeanHttpData.getData().getInfo().getExperience())) {
                            for (int i = 0; i <1 ; i++) {
                                experience=new AddExpBean();
                                experience.setContent("");
                                experienceList.add(experience);
                            }
                        }

                        introductionView.setText(infoBeanHttpData.getData().getInfo().getIntroduction());
                        // Splits on "//", the separator onClick uses when saving; for example
                        // "A//B" becomes two entries, "A" and "B".
                        String[] split = TextUtils.isEmpty(infoBeanHttpData.getData().getInfo().getExperience())
                                ? new String[0] : infoBeanHttpData.getData().getInfo().getExperience().split("//");

                       for (String s:split){
                           experienceList.add(new AddExpBean().setContent(s));
                       }
                        // initData calls loadStudentInfo before initList, so this callback relies
                        // on experienceList and adapter existing by the time the response arrives.
                        adapter.notifyDataSetChanged();

                    }
                });
    }


    /**
     * Creates the list shared with the adapter and sends taps on each row's add and remove buttons
     * to onChildClick.
     */
    private void initList() {
        experienceList = new ArrayList<>();
        adapter = new AddExpAdapter(this, experienceList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnChildClickListener(R.id.tv_add, this);
        adapter.setOnChildClickListener(R.id.tv_removed, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    /**
     * Sends every field in one request. experienceText must already have been built by onClick. On
     * success it shows a notice and closes the screen.
     */
    private void submitModification() {
        EasyHttp.get(this).api(
                new UpdateStudentInfoApi().setId(studentId)
                        .setImage(imageUrl)
                        .setIntroduction(introductionView.getText().toString())
                        .setExperience(experienceText)
                        .setAvatar(String.valueOf(avatarUri) ))
                .request(new HttpCallback<ApiResponse<Void>>(
                        StudentModificationActivity.this) {

                    @Override
                    public void onSucceed(ApiResponse<Void> response) {

                        toast("修改已提交,审核成功后将会更新");
                        finish();

                    }
                });
    }

/**
 * Compresses the file at data and uploads the result. A tag of "Img" stores the URL as the
 * portrait; any other tag stores it as the avatar.
 */
private void uploadImage(final String tag, final String data) {


        // ignoreBy(200) sets the size limit under which Luban leaves a file as it is; the filter
        // also skips empty paths and .gif files.
        Luban.with(StudentModificationActivity.this).load(data).ignoreBy(200).filter(new CompressionPredicate() {
            //自定义压缩条件回调
            @Override
            public boolean apply(String path) {
                //判断是否需要压缩，不压缩则直接通过
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Posts the compressed file, or the original file if it was skipped, and receives
                // its server URL.
                EasyHttp.post(StudentModificationActivity.this).api(new UpdateImageApi().setFile(file)).request(new HttpCallback<ApiResponse<UploadFileBean>>(
                        StudentModificationActivity.this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<UploadFileBean> fileBeanHttpData) {
                        // An "Img" upload sets both imageUrl and avatarUri to the new URL and
                        // shows it in the portrait view; an avatar upload changes only avatarUri.
                        if ("Img".equals(tag)) {
                            imageUrl = fileBeanHttpData.getData().getUrl();
                            avatarUri = Uri.parse(fileBeanHttpData.getData().getUrl());
                            GlideApp.with(getActivity()).load(imageUrl).into(infoImageView);
                        } else {
                            avatarUri = Uri.parse(fileBeanHttpData.getData().getUrl());
                            GlideApp.with(getActivity()).load(avatarUri).transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop())).into(avatarView);
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure only shows a message; the upload is not attempted.
                toast("上传图片出错");
            }
        }).launch();
    }

    private void onCropResult(final File file, final String type, int resultCode, Intent data) {
        // Only RESULT_OK continues; a cancelled crop leaves all fields unchanged.
        if (resultCode == Activity.RESULT_OK) {
            handleCroppedImage(file, type);
        }
    }

    private void onImageSelected(List<String> data) {
        // Only the first selected path is used, and it is always cropped as the portrait ("Img").
        cropImage(new File(data.get(0)), "Img");
    }

    /**
     * 同 {@link #onImageSelected(List)}，供 StudentImageCallback 回调
     */
    public void onImagesSelected(List<String> images) {
        onImageSelected(images);
    }

    @Override
    public int getLayoutId() {
        return R.layout.student_modification_activity;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        infoImageView = findViewById(R.id.info_image);
        introductionView = findViewById(R.id.et_introduction);
        saveView = findViewById(R.id.tv_save);
        avatarBar = findViewById(R.id.sb_avatar);
        avatarView = findViewById(R.id.iv_avatar);
        // Taps on these three views reach onClick, which tells them apart by identity.
        setOnClickListener(infoImageView, avatarBar, saveView);
    }

    @Override
    public void initData() {
        loadStudentInfo();
        initList();
    }

    @Override
    public void onClick(View v) {
        if (v == infoImageView) {
            // The picker result goes through onImageSelected into the portrait crop.
            ImageSelectActivity.start(this, data -> onImageSelected(data));
        }

        if (v == avatarBar) {
            if (cropSourcePath != null) {
                // The avatar is cropped from the previous portrait file, not from a new pick.
                cropImage(new File(cropSourcePath), "Avatar");
            } else {
                toast("请先上传形象照");
            }
        }
        if (v == saveView) {
            // Joins contents with "//" between them; for example ["A", "B", ""] gives "A//B//", so
            // blank entries are kept.
            StringBuffer buffer=new StringBuffer();
            for (int i = 0; i <experienceList.size() ; i++) {
                String s = experienceList.get(i).getContent();
                if (i==0){
                    buffer.append(s);
                }else {
                    buffer.append("//"+s);
                }
            }
            experienceText=buffer.toString();
            submitModification();
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
        if (itemView.getId() == R.id.tv_add) {
            // Adding is allowed only when no entry is blank. With ["A", ""] the add is refused;
            // with ["A", "B"], tapping row 0 gives ["A", "", "B"], because the new row goes after
            // the tapped one.
            for (int i = 0; i <experienceList.size() ; i++) {
                if ("".equals(experienceList.get(i).getContent())){
                    canAdd=false;
                    break;
                }else {
                    canAdd=true;
                }
            }
            if (canAdd){
            experience= new AddExpBean();
            experience.setContent("");
            experienceList.add(position + 1, experience);
            adapter.notifyDataSetChanged();}else {
                toast("一步一步来,填完再加,谢谢");
            }
            return;
        }
        if (itemView.getId() == R.id.tv_removed) {
            // Removing the only entry replaces it with a blank one, so a remove never leaves the
            // list empty.
            if (experienceList.size() == 1) {
                experienceList.clear();
                experience=new AddExpBean();
                experience.setContent("");
                experienceList.add(experience);
                adapter.notifyDataSetChanged();
            } else {
                experienceList.remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Shows a preview from a URI string, then resolves the real file path through getPathFromUri,
     * checks that the file exists and uploads that path. On Android Q and later the file is a
     * FileContentResolver, so its content URI is used; otherwise a file URI is built.
     */
    private void handleCroppedImage(File file, String type) {
        if (type.equals("Img")) {
            imagePath = file.getPath();
            cropSourcePath = String.valueOf(Uri.parse(file.getPath()));

            if (file instanceof FileContentResolver) {
                imagePath = String.valueOf(((FileContentResolver) file).getFileUri());
                cropSourcePath = String.valueOf(((FileContentResolver) file).getFileUri());
            } else {
                imagePath = String.valueOf(Uri.fromFile(file));
                cropSourcePath = String.valueOf(Uri.fromFile(file));
            }
            // The preview is drawn with a circular crop into avatarView, even on the portrait
            // branch.
            GlideApp.with(getActivity())
                    .load(imagePath)
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                    .into(avatarView);

            String path;
            if (file instanceof FileContentResolver) {
                path = getPathFromUri(((FileContentResolver) file).getFileUri());
                imagePath = getPathFromUri(((FileContentResolver) file).getFileUri());
                cropSourcePath = getPathFromUri(((FileContentResolver) file).getFileUri());
            } else {
                path = getPathFromUri(Uri.fromFile(file));
                imagePath = getPathFromUri(Uri.fromFile(file));
                cropSourcePath = getPathFromUri(Uri.fromFile(file));
            }

            // If the resolved path does not exist, only a message is shown and nothing is
            // uploaded; the fields set above keep their new values.
            if (!new File(path).exists()) {
                toast("获取图片失败");

                return;
            }
            uploadImage(type,String.valueOf(imagePath));
        } else {

            // Same sequence for the avatar: a URI for the preview, then avatarUri holds the
            // resolved path, which is used for the upload.
            avatarUri = Uri.parse(file.getPath());
            if (file instanceof FileContentResolver) {
                avatarUri = ((FileContentResolver) file).getFileUri();
            } else {
                avatarUri = Uri.fromFile(file);
            }
            GlideApp.with(getActivity())
                    .load(avatarUri)
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                    .into(avatarView);

            String path;
            if (file instanceof FileContentResolver) {
                path = getPathFromUri(((FileContentResolver) file).getFileUri());
                avatarUri = Uri.parse(getPathFromUri(((FileContentResolver) file).getFileUri()));
            } else {
                path = getPathFromUri(Uri.fromFile(file));
                avatarUri = Uri.parse(getPathFromUri(Uri.fromFile(file)));
            }
            if (!new File(path).exists()) {

                toast("获取图片失败");
                return;
            }
            uploadImage(type,String.valueOf(avatarUri));
        }



    }
    /**
     * 跳转到图片裁剪
     *
     */
    private void cropImage(File sourceFile, String value) {
        // Builds an intent for the system crop screen. From Android N a FileProvider content URI
        // with read and write grants is needed; earlier versions use a plain file URI.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri;
        // provider适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this.getContext(), AppConfig.getPackageName() + ".provider", sourceFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(sourceFile);
        }
        String sourceName = sourceFile.getName();
        // 通知系统裁剪图片
        intent.setDataAndType(uri, "image/*");
        // 是否支持裁剪
        intent.putExtra("crop", String.valueOf(true));
        // 裁剪宽高比
        String manufacturer = Build.MANUFACTURER;
        // Portrait and avatar crops request different aspectX/aspectY pairs. A manufacturer string
        // match picks a separate pair, and the avatar also asks for a circular crop.
        if (value.equals("Img")) {
            if (manufacturer.toUpperCase().contains("HUAWEI")) {
                //华为手机
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            } else {
                //其他手机
                intent.putExtra("aspectX", 9999);
                intent.putExtra("aspectY", 7726);
            }
        } else {
            intent.putExtra("circleCrop", true);
            if (manufacturer.toUpperCase().contains("HUAWEI")) {
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            } else {
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
            }
        }
        // 是否支持缩放
        intent.putExtra("scale", false);
        intent.putExtra("scaleUpIfNeeded", true);
        // 返回值
        intent.putExtra("return-data", false);
        Uri fileUri;

        // 新建一个新的destFile，不直接覆盖原先sourceFile，以确保sourceFile能够正常编辑
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, sourceName);
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM +
                    File.separator + "CropImage");
            fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            File destFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM) + File.separator + "CropImage", sourceName);
            if (destFile.exists()) {
                destFile.delete();
            }
            fileUri = Uri.fromFile(destFile);
        }

        // 设置裁剪输出的图片文件和图片格式
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // The format comes from the source file's extension, as the enum name, for example "PNG".
        intent.putExtra("outputFormat", getImageFormat(sourceFile).toString());

        final File cuttingFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later the output exists only as a content URI, so it is wrapped as a
            // FileContentResolver that handleCroppedImage can recognise.
            cuttingFile = new FileContentResolver(getContentResolver(), fileUri, sourceName);
        } else {
            cuttingFile = new File(fileUri.getPath());
        }

        // The result callback keeps the output file and the crop type for onCropResult.
        try {
            // 跳转到图片裁剪页面
            startActivityForResult(intent, (resultCode, data) ->
                    onCropResult(cuttingFile, value, resultCode, data));

        } catch (ActivityNotFoundException e) {
            // With no crop activity installed, the exception is reported and the output target
            // goes straight to handleCroppedImage without a crop.
            CrashReport.postCatchedException(e);
            handleCroppedImage(cuttingFile, value);
        }
    }
    /**
     * 根据文件名获取图片文件类型
     */
    private Bitmap.CompressFormat getImageFormat(File sourceFile) {
        // Matching is case-insensitive; for example "a.PNG" gives PNG, and any extension other
        // than png or webp falls back to JPEG.
        String sourceName = sourceFile.getName().toLowerCase();
        if (sourceName.endsWith(".png")) {
            return Bitmap.CompressFormat.PNG;
        } else if (sourceName.endsWith(".webp")) {
            return Bitmap.CompressFormat.WEBP;
        } else {
            return Bitmap.CompressFormat.JPEG;
        }
    }
    /**
     * Reads the MediaStore DATA column of the first row, or gives the URI's own path when there is
     * no cursor or no row. The cursor is closed in finally, even when the column lookup throws.
     */
    public String getPathFromUri(Uri contentUri) {
        String result = null;
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return contentUri.getPath();
            }
            // Throws if the provider has no DATA column; the finally block still closes the
            // cursor.
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) {
                return contentUri.getPath();
            }
            // The stored value of the column is returned as is and may be null.
            result = cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
