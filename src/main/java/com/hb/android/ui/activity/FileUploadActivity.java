/*
 * Lets a user attach one document and up to nine images and submit them as a teacher or student
 * application. Tapping fileLayout goes through checkStoragePermission to openFilePicker.
 * onActivityResult copies the chosen content into app storage with copyUriToFile, uploads it with
 * uploadFile and keeps the returned URL in uploadUrl. Images follow a compress, list and upload
 * path: selectImages adds paths, uploadImage records URLs in uploadedUrlByPath and uploadedIds and
 * rebuilds imagePaths, and onItemChildClick undoes that on delete. The submit click calls
 * submitUpload once at least one image is listed and every listed image has a URL.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.hb.android.R;
import com.hb.android.ui.activity.demo.ImageSelectActivity;
import com.hb.widget.layout.WrapRecyclerView;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.app.BaseActivity;
import app.model.LinkUrl;
import com.hb.android.http.model.ApiResponse;
import app.api.request.ApplyStudentByFile;
import app.api.request.TeacherApplyByFileRequest;
import app.api.request.UploadFileRequest;
import app.api.request.UploadImageRequest;
import app.ui.adapter.SelectImageAdapter;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FileUploadActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.ItemChildClickListener {
    /**
     * Ties startActivityForResult in openFilePicker to the check in onActivityResult. Both use
     * this same value.
     */
    private static final int REQUEST_CODE = 0x18f0; // 请求码
    private LinearLayoutCompat fileLayout;
    private TextView submitView;

    private TextView fileNameView;

    private WrapRecyclerView recyclerView;

    private SelectImageAdapter adapter;
    /**
     * Local paths in grid order. Adapter positions index this list.
     */
    private final ArrayList<String> imagePathList = new ArrayList<>();
    private LinearLayoutCompat addImageView;
    /**
     * Null until the first image upload reaches onSucceed. After that it is rebuilt from
     * uploadedIds as "u1,u2," on each one and on each removal of an uploaded image.
     */
    private StringBuffer imagePaths;
    /**
     * Local path to returned URL. A listed path without an entry is still uploading or failed, and
     * that blocks submit.
     */
    private final Map<String, String> uploadedUrlByPath = new HashMap<>();
    /**
     * Holds URLs in the order their uploads finished. imagePaths is built from this list.
     */
    private List<String> uploadedIds = new ArrayList<>();
    /**
     * Read from the intent once in initView and sent only with the teacher request.
     */
    private String teacherType;
    /**
     * Stays null until an uploadFile call succeeds. submitUpload sends whatever it holds, so
     * submit does not wait for the document.
     */
    private String uploadUrl;
    /**
     * Overwritten with the latest image URL on each successful image upload.
     */
    private String uploadedFileId;

    @Override
    public int getLayoutId() {
        return R.layout.file_upload_activity;
    }

    @Override
    public void initView() {
        teacherType = getIntent().getStringExtra("teacherType");
        fileLayout = findViewById(R.id.ll_file);
        submitView = findViewById(R.id.tv_submit);
        fileNameView = findViewById(R.id.file_name);
        recyclerView = findViewById(R.id.mRecyclerView);
        setClickListeners(fileLayout, submitView);
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data for REQUEST_CODE is handled, whatever resultCode is. If the
        // copy fails it returns null and nothing else happens.
        if (data != null && requestCode == REQUEST_CODE) {
            Uri uri = data.getData();
            String path = copyUriToFile(this,uri);
            if (path != null) {
                uploadFile(path);
                // The label shows the local copy's path at once, before the upload finishes.
                // Picking another file replaces the label, and a successful upload replaces
                // uploadUrl.
                fileNameView.setText(path);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The two checks are separate ifs, and a view matches at most one of them.
        if (v == fileLayout) {
            checkStoragePermission();
        }

        if (v == submitView) {
            // At least one image in imagePathList, and every listed image uploaded.
            if (imagePathList.size() == 0) {
                showToast("请上传图片");
            } else if (!uploadedUrlByPath.keySet().containsAll(imagePathList)) {
                showToast("图片正在上传，请稍候");
            } else {
                submitUpload();
            }
        }
    }

    private void checkStoragePermission() {
        // The permission string is passed to XXPermissions.isGranted. In one branch openFilePicker
        // runs directly; in the other it runs only after onGranted reports all granted.
        if (!XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            openFilePicker(); // 直接打开文件选择器
        } else {
            XXPermissions.with(this)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // When never is true, XXPermissions.startPermissionActivity is also
                            // called with the permission list. Otherwise only a toast is shown.
                            if (never) {
                                showToast("被永久拒绝授权，请手动授予存储权限");
                                XXPermissions.startPermissionActivity(FileUploadActivity.this, permissions);
                            } else {
                                showToast("获取存储权限失败");
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // If permission is only partly granted, all is false and nothing is
                            // shown or opened. A denial never opens the picker.
                            if (all) {
                                showToast("获取存储权限成功");
                                openFilePickerAfterPermission(FileUploadActivity.this);
                            }
                        }
                    });
        }
    }

    // 权限授予后执行
    public static void openFilePickerAfterPermission(FileUploadActivity activity) {
        activity.openFilePicker();
    }

    /**
     * Static accessors that read or set members of the given instance. The Luban and HTTP
     * callbacks reach the activity's state through them.
     */
    public static ArrayList getImagePathList(FileUploadActivity feedBackActivity) {
        return feedBackActivity.imagePathList;
    }

    public static SelectImageAdapter getAdapter(FileUploadActivity feedBackActivity) {
        return feedBackActivity.adapter;
    }

    /**
     * Only starts uploadImage for the path. The caller has already put the path in imagePathList.
     */
    public static void addImagePath(FileUploadActivity feedBackActivity, String substring) {
        feedBackActivity.uploadImage(substring);
    }

    private void initRecyclerView() {
        // 设置成网格布局
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is built over imagePathList, so grid positions match that list.
        adapter = new SelectImageAdapter(this, imagePathList);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
        });

        // The add button is a footer, so onItemChildClick and onSuccess toggle its visibility
        // directly.
        addImageView = (LinearLayoutCompat) recyclerView.addFooterView(R.layout.up_image_item);

        addImageView.setOnClickListener(this::onAddImageClick);


        // 设置item子项的点击监听
        adapter.setOnChildClickListener(R.id.iv_del, (BaseRecyclerAdapter.ItemChildClickListener) this);

        recyclerView.setAdapter(adapter);
    }

    /**
     * substring is the local path. onSucceed captures it to key uploadedUrlByPath.
     */
    private void uploadImage(String substring) {
        EasyHttp.post(this).api(new UploadImageRequest()
                        .setFile(new File(substring)))
                .request(new HttpCallback<ApiResponse<LinkUrl>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<LinkUrl> data) {
                        // Every onSucceed appends the URL and rebuilds imagePaths from the whole
                        // list, e.g. ["u1", "u2"] gives "u1,u2,". uploadedFileId keeps only the
                        // latest URL.
                        getUploadedIds(FileUploadActivity.this).add(data.getData().getUrl());
                        uploadedUrlByPath.put(substring, data.getData().getUrl());
                        setImagePaths(FileUploadActivity.this, new StringBuffer());
                        for (String url : (List<String>) getUploadedIds(FileUploadActivity.this)) {
                            getImagePaths(FileUploadActivity.this).append(url).append(",");
                        }
                        setUploadedFileId(FileUploadActivity.this, data.getData().getUrl());
                    }
                });
    }

    /**
     * Uploads the copied document. The JSON "url" member's toString keeps a string's quotes, so
     * replace strips every quote, e.g. "\"f/a.pdf\"" becomes f/a.pdf.
     */
    private void uploadFile(String substring) {
        EasyHttp.post(this).api(new UploadFileRequest()
                        .setFile(new File(substring)))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        setUploadUrl(FileUploadActivity.this, data.getData().get("url").toString().replace("\"",""));
                    }
                });
    }

    private void onAddImageClick(View view) {
        selectImages();
    }

    /**
     * Copies the content behind uri into the app's files directory under its display name. Returns
     * the new path, or null on any exception. The name is taken from the DISPLAY_NAME column of
     * the query's first row.
     */
    private static String copyUriToFile(Context context, Uri uri) {
        Cursor cursor = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // 获取原始文件名（含后缀）
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            cursor.moveToFirst();
            String originalFileName = cursor.getString(nameIndex); // 关键：获取原文件名

            // 创建目标文件（使用原文件名，去掉路径部分）
            File targetFile = new File(context.getFilesDir(), new File(originalFileName).getName());

            // 流复制文件内容
            in = context.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(targetFile);
            // available() is only an estimate, so the size is clamped between 8 KB and 1 MB. For
            // example, 0 gives 8192, 300000 gives 300000 and 5 MB gives 1048576.
            byte[] buffer = new byte[Math.max(8192, Math.min(in.available(), 1024 * 1024))]; // 缓冲区，最大1MB
            int len;
            // Copies until read returns -1, writing only the len bytes that each read filled.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }

            // 关闭流
            cursor.close();
            in.close();
            out.close();

            return targetFile.getPath(); // 返回保留原后缀的文件路径
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(cursor);
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Does nothing for null and swallows IOException, so one failing close in finally does not
     * stop the others.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void submitUpload() {
        // Requires a "type" extra. "1" sends the teacher request with teacherType; any other value
        // sends the student request. Both open InfoSubmitSuccessActivity when onSucceed runs.
        if (getIntent().getStringExtra("type").equals("1")) {
            EasyHttp.post(this).api(new TeacherApplyByFileRequest()
                            .setSendImg(imagePaths == null ? "" : imagePaths.toString())
                            .setSendFile(uploadUrl)
                            .setType(teacherType))
                    .request(new HttpCallback<ApiResponse<String>>(this) {
                        // Both branches only run the base handling on failure, so the page stays
                        // open for another try.
                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                        }

                        @Override
                        public void onSucceed(ApiResponse<String> data) {
                            openActivity(InfoSubmitSuccessActivity.class);
                        }
                    });
        } else {
            EasyHttp.post(this).api(new ApplyStudentByFile()
                            .setSendImg(imagePaths == null ? "" : imagePaths.toString())
                            .setSendFile(uploadUrl))
                    .request(new HttpCallback<ApiResponse<String>>(this) {
                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                        }

                        @Override
                        public void onSucceed(ApiResponse<String> data) {
                            openActivity(InfoSubmitSuccessActivity.class);
                        }
                    });
        }
    }

    /**
     * The picker limit is nine minus the held count, e.g. 4 held allows 5. ignoreBy(100) leaves
     * files under 100 KB uncompressed, and the filter skips compression for empty paths and for
     * ".gif" paths in any letter case.
     */
    private void selectImages() {
        ImageSelectActivity.start(this, 9 - imagePathList.size(), new ImageSelectActivity.SelectCallback() {
            @Override
            public void onSelected(List<String> data) {
                Luban.with(FileUploadActivity.this)
                        .load(data)
                        .ignoreBy(100)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // The path enters the grid at once and its upload runs separately.
                                // An upload that never reaches onSucceed leaves the path listed but
                                // adds no URL.
                                getImagePathList(FileUploadActivity.this).add(file.getPath());
                                getAdapter(FileUploadActivity.this).setData(getImagePathList(FileUploadActivity.this));
                                addImagePath(FileUploadActivity.this, file.getPath());
                                // This 9 is the maximum that bounds the count passed to
                                // ImageSelectActivity.start and matches the check in onItemChildClick.
                                if (getImagePathList(FileUploadActivity.this).size() >= 9) {
                                    getAddImageView(FileUploadActivity.this).setVisibility(View.GONE);
                                } else {
                                    getAddImageView(FileUploadActivity.this).setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Compressing this file failed, so no path is listed and no upload
                                // starts for it.
                                showToast("上传图片出错");
                            }
                        }).launch();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
        // The path is read at position before removeItem, so the lookup names the tapped image. A
        // null result means it had no URL yet.
        String removedUrl = uploadedUrlByPath.remove(imagePathList.get(position));
        adapter.removeItem(position);
        if (removedUrl != null) {
            // Drops only the first equal URL, then rebuilds imagePaths, e.g. [u1, u2, u3] minus u2
            // gives "u1,u3,". uploadedFileId keeps its value.
            uploadedIds.remove(removedUrl);
            imagePaths = new StringBuffer();
            for (String url : uploadedIds) {
                imagePaths.append(url).append(",");
            }
        }
        // Shows the add footer again once the count falls below nine.
        if (imagePathList.size() >= 9) {
            addImageView.setVisibility(View.GONE);
        } else {
            addImageView.setVisibility(View.VISIBLE);
        }
    }

    public static List getUploadedIds(FileUploadActivity uploadedUrls) {
        return uploadedUrls.uploadedIds;
    }

    public static StringBuffer getImagePaths(FileUploadActivity imagePaths) {
        return imagePaths.imagePaths;
    }

    public static StringBuffer setImagePaths(FileUploadActivity imagePaths, StringBuffer imagePath) {
        imagePaths.imagePaths = imagePath;
        return imagePath;
    }

    /**
     * These setters store the value and return it unchanged.
     */
    public static String setUploadedFileId(FileUploadActivity uploadedFileId, String file) {
        uploadedFileId.uploadedFileId = file;
        return file;
    }

    public static String setUploadUrl(FileUploadActivity uploadUrl, String file) {
        uploadUrl.uploadUrl = file;
        return file;
    }

    public static LinearLayoutCompat getAddImageView(FileUploadActivity addImageView) {
        return addImageView.addImageView;
    }
}
