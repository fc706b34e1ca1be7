/*
 * Collects feedback and posts it. The form holds a name, email, phone, a toggled area code, the
 * content and up to nine images. Images picked in selectImages are compressed with Luban, and each
 * result is added to imagePathList, shown in the grid and uploaded at once by uploadImage. A
 * successful upload records its URL in uploadedUrlByPath and uploadedUrls and rebuilds imagePaths,
 * and deleting a grid item in onItemChildClick undoes those records. validateAndSubmit calls
 * submitFeedback only when every listed path has a URL, and the request sends imagePaths as its
 * image field.
 */
package com.hb.android.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.demo.ImageSelectActivity;
import com.hb.widget.layout.WrapRecyclerView;
import com.hb.widget.view.ClearEditText;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.app.BaseActivity;
import app.model.LinkUrl;
import com.hb.android.http.model.ApiResponse;
import app.api.request.FeedbackRequest;
import app.api.request.UploadImageRequest;
import app.ui.adapter.SelectImageAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: FeedBackActivity.java
 * @PackageName: com.hb.android.ui.activity
 * @Description: 用户反馈页
 */
public final class FeedBackActivity extends BaseActivity implements BaseRecyclerAdapter.ItemChildClickListener, View.OnClickListener {

    private static final int REQUEST_CODE = 0x18f0; // 请求码
    private ClearEditText nameEdit;

    private ClearEditText emailEdit;

    private ClearEditText phoneEdit;

    private EditText contentEdit;

    private WrapRecyclerView recyclerView;

    private TextView submitView;

    private AppCompatTextView areaView;

    private SelectImageAdapter adapter;
    /**
     * Local paths of the compressed images, in grid order. The adapter is built over this list,
     * and positions in onItemChildClick index into it.
     */
    private final ArrayList<String> imagePathList = new ArrayList<>();
    private LinearLayoutCompat addImageView;
    /**
     * Stays null until uploadImage first reaches onSucceed. After that it is rebuilt from
     * uploadedUrls on every upload and on every removal of an uploaded image.
     */
    private StringBuffer imagePaths;
    /**
     * Returned URLs in the order their uploads finished. That order can differ from imagePathList,
     * because each upload completes on its own.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Maps each local path to the URL its upload returned. A listed path with no entry is still
     * uploading or its upload failed. validateAndSubmit and onItemChildClick both depend on this.
     */
    private final Map<String, String> uploadedUrlByPath = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.feed_back_activity;
    }

    @Override
    public void initView() {
        nameEdit = findViewById(R.id.et_name);

        emailEdit = findViewById(R.id.et_email);

        phoneEdit = findViewById(R.id.et_phone);

        contentEdit = findViewById(R.id.et_content);

        recyclerView = findViewById(R.id.mRecyclerView);

        submitView = findViewById(R.id.tv_submit);

        areaView = findViewById(R.id.tv_area);

        areaView.setOnClickListener(this::toggleAreaCode);
        submitView.setOnClickListener(this::validateAndSubmit);
    }

    private void toggleAreaCode(View view) {
        // Any text other than "+86" is set back to "+86", so the label only alternates between the
        // two codes.
        if (areaView.getText().toString().equals("+86")) {
            areaView.setText("+852");
        } else {
            areaView.setText("+86");
        }
    }

    /**
     * Only the content field is required. Name, email and phone are sent as typed, even when
     * empty. Submitting waits until every listed image has finished uploading.
     */
    private void validateAndSubmit(View view) {
        // containsAll on an empty imagePathList is true, so feedback with no images passes the
        // image check. With paths [a, b] and only a uploaded, the waiting toast is shown instead.
        if (contentEdit.getText().toString().isEmpty()) {
            showToast("请填写要反馈的内容");
        } else if (!uploadedUrlByPath.keySet().containsAll(imagePathList)) {
            showToast("图片正在上传，请稍候");
        } else {
            submitFeedback();
        }
    }

    /**
     * These static accessors read, set or trigger members of the given instance. The Luban and
     * HTTP callbacks below reach the activity's state through them.
     */
    public static ArrayList getImagePathList(FeedBackActivity feedBackActivity) {
        return feedBackActivity.imagePathList;
    }

    public static SelectImageAdapter getAdapter(FeedBackActivity feedBackActivity) {
        return feedBackActivity.adapter;
    }


    /**
     * Only starts uploadImage for the path. The caller has already added the path to
     * imagePathList.
     */
    public static void addImagePath(FeedBackActivity feedBackActivity, String substring) {
        feedBackActivity.uploadImage(substring);
    }

    public static LinearLayoutCompat getAddImageView(FeedBackActivity addImageView) {
        return addImageView.addImageView;
    }

    public static List getUploadedUrls(FeedBackActivity uploadedUrls) {
        return uploadedUrls.uploadedUrls;
    }

    public static StringBuffer getImagePaths(FeedBackActivity imagePaths) {
        return imagePaths.imagePaths;
    }

    /**
     * Replaces the buffer and returns the same buffer it was given.
     */
    public static StringBuffer setImagePaths(FeedBackActivity imagePaths, StringBuffer imagePath) {
        imagePaths.imagePaths = imagePath;
        return imagePath;
    }

    private void submitFeedback() {
        // The request carries every form field plus the joined upload URLs. When onSucceed runs it
        // shows data's message and closes the page.
        EasyHttp.post(this)
                .api(new FeedbackRequest()
                        .setName(nameEdit.getText().toString())
                        .setEmail(emailEdit.getText().toString())
                        .setArea(areaView.getText().toString())
                        .setMobile(phoneEdit.getText().toString())
                        .setImg(imagePaths == null ? "" : imagePaths.toString())
                        .setContent(contentEdit.getText().toString()))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        showToast(data.getMessage());
                        finish();
                    }
                });
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
        // The path is read at position before adapter.removeItem runs, so the lookup names the
        // tapped image. A null result means that image had no URL yet, and the URL list is left as
        // it is.
        String removedUrl = uploadedUrlByPath.remove(imagePathList.get(position));
        adapter.removeItem(position);
        if (removedUrl != null) {
            // List.remove drops only the first equal URL. The buffer is then rebuilt from what is
            // left, e.g. [u1, u2, u3] minus u2 gives "u1,u3,".
            uploadedUrls.remove(removedUrl);
            imagePaths = new StringBuffer();
            for (String url : uploadedUrls) {
                imagePaths.append(url).append(",");
            }
        }
        // This 9 must match the limit behind the count passed to ImageSelectActivity.start and the check in
        // selectImages. The add footer hides once that many paths are held.
        if (imagePathList.size() >= 9) {
            addImageView.setVisibility(View.GONE);
        } else {
            addImageView.setVisibility(View.VISIBLE);
        }
    }

    private void selectImages() {
        // The picker may return at most nine minus the held count, e.g. 7 held allows 2 more.
        // Cancelling does nothing.
        ImageSelectActivity.start(this, 9 - imagePathList.size(), new ImageSelectActivity.SelectCallback() {
            @Override
            public void onSelected(List<String> data) {
                // ignoreBy(100) leaves files under 100 KB uncompressed. Paths for which apply
                // returns false, an empty path or one like "a.GIF" after lowercasing, are not
                // compressed. onSuccess runs once per resulting file.
                Luban.with(FeedBackActivity.this)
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
                                // imagePathList and uploadedUrls are filled separately. A path
                                // stays in the grid even if its upload never reaches onSucceed.
                                getImagePathList(FeedBackActivity.this).add(file.getPath());
                                // Refreshes the grid with the list that was just appended to.
                                getAdapter(FeedBackActivity.this).setData(getImagePathList(FeedBackActivity.this));
                                // Starts this file's upload. The grid entry already exists, so the
                                // image shows before its URL arrives.
                                addImagePath(FeedBackActivity.this, file.getPath());
                                if (getImagePathList(FeedBackActivity.this).size() >= 9) {
                                    getAddImageView(FeedBackActivity.this).setVisibility(View.GONE);
                                } else {
                                    getAddImageView(FeedBackActivity.this).setVisibility(View.VISIBLE);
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

    /**
     * Builds a three-column grid. The add button is a footer view after the images, so its
     * visibility is set directly rather than through adapter items.
     */
    private void initRecyclerView() {
        // 设置成网格布局
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SelectImageAdapter(this, imagePathList);
        // Keeps the grid from scrolling on its own inside its scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Taps on an image itself do nothing. Only the iv_del child reaches onItemChildClick.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
        });
        addImageView = (LinearLayoutCompat) recyclerView.addFooterView(R.layout.up_image_item);
        addImageView.setOnClickListener(this::onAddImageClick);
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
                        // Each onSucceed appends one URL and then rebuilds the whole buffer. With
                        // urls ["u1", "u2"], imagePaths reads "u1,u2,", trailing comma included.
                        uploadedUrlByPath.put(substring, data.getData().getUrl());
                        getUploadedUrls(FeedBackActivity.this).add(data.getData().getUrl());
                        setImagePaths(FeedBackActivity.this, new StringBuffer());
                        for (String url : (List<String>) getUploadedUrls(FeedBackActivity.this)) {
                            getImagePaths(FeedBackActivity.this).append(url).append(",");
                        }
                    }
                });
    }

    private void onAddImageClick(View view) {
        selectImages();
    }
}
