/*
 * Collects up to nine identity images, compresses them with Luban, uploads each one as soon as it
 * is compressed, and submits the returned URLs comma-joined together with "typeId". imagePaths,
 * uploadedUrlByPath, uploadedIds and idBuffer are kept in step. An upload success adds a URL and a
 * deletion removes it, and both then rebuild idBuffer. Submitting is refused until every listed
 * path has an uploaded URL.
 */
package com.hb.android.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.demo.ImageSelectActivity;
import com.hb.widget.layout.WrapRecyclerView;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.ClassifyApplySimple;
import app.api.request.UploadImageRequest;
import app.model.LinkUrl;
import app.ui.adapter.SelectImageAdapter;
import com.google.gson.JsonObject;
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

public final class UploadIdActivity extends BaseActivity implements BaseRecyclerAdapter.ItemChildClickListener {
    private WrapRecyclerView recyclerView;
    private SelectImageAdapter adapter;
    /**
     * The list handed to the adapter; the add footer and the nine-image limit are both computed
     * from its size.
     */
    private final ArrayList<String> imagePaths = new ArrayList<>();
    private LinearLayoutCompat addLayout;
    private TextView submitView;

    /**
     * 上传的图片地址
     */
    private StringBuffer idBuffer;
    /**
     * Held in upload-completion order, which can differ from display order when uploads finish out
     * of order.
     */
    private List<String> uploadedIds = new ArrayList<>();
    /**
     * Maps each local path to its uploaded URL; it drives both the submit readiness check and the
     * URL removal on delete.
     */
    private final Map<String, String> uploadedUrlByPath = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.up_activity;
    }

    /**
     * 提交表单
     */
    private void submitForm() {
        // The submit click calls this only once every listed image has uploaded, so idBuffer
        // holds all their URLs.
        EasyHttp.post(this)
                .api(new ClassifyApplySimple()
                .setImg(idBuffer == null ? "" : idBuffer.toString())
                .setTypeId(getString("typeId")))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        toast(data.getMessage());
                        finish();
                    }
                });
    }

    /**
     * 选择图像
     */
    private void pickImages() {

        // The limit of 9 counts the images already chosen.
        ImageSelectActivity.start(this, 9 - imagePaths.size(), new ImageSelectActivity.OnPhotoSelectListener() {

            @Override
            public void onSelected(List<String> data) {
                // Each picked image is compressed separately. Luban skips compressing files under
                // 100 KB, and the filter also skips empty paths and GIFs.
                Luban.with(UploadIdActivity.this)
                        .load(data)
                        .ignoreBy(100)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String s) {
                                return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onSuccess(File file) {
                                // Each compressed file is listed and uploaded as soon as it is
                                // ready, so uploads can run concurrently and finish in any order.
                                UploadIdActivity.this.imagePaths.add(file.getPath());
                                UploadIdActivity.this.adapter.setData(UploadIdActivity.this.imagePaths);
                                uploadImage(file.getPath());
                                // The add footer hides once nine images are listed and reappears
                                // below that.
                                if(imagePaths.size() >= 9){
                                    addLayout.setVisibility(View.GONE);
                                }else{
                                    addLayout.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // A compression failure only shows a toast, and that image is
                                // neither listed nor uploaded.
                                toast("上传图片出错");
                            }

                            @Override
                            public void onStart() {
                            }
                        })
                        .launch();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 初始化
     */
    private void initRecycler() {
        // 设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SelectImageAdapter(this, imagePaths);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener((recyclerView1, itemView, position) -> {

        });
        addLayout = (LinearLayoutCompat) recyclerView.addFooterView(R.layout.up_image_item);
        addLayout.setOnClickListener(v -> onAddClick(v));
        // 设置条目的子View点击事件
        adapter.setOnChildClickListener(R.id.iv_del, this);
        // 设置适配器
        recyclerView.setAdapter(adapter);
    }

    /**
     * 上传图片
     */
    private void uploadImage(String path) {
        EasyHttp.post(this)
                .api(new UploadImageRequest()
                .setFile(new File(path)))
                .request(new HttpCallback<ApiResponse<LinkUrl>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<LinkUrl> data) {
                        // Only successful uploads of images still listed add a URL.
                        if (!imagePaths.contains(path)) {
                            return;
                        }
                        // The URL is recorded both in order and by path so that a later deletion
                        // can remove exactly this entry.
                        uploadedIds.add(data.getData().getUrl());
                        uploadedUrlByPath.put(path, data.getData().getUrl());

                        // idBuffer is regenerated from uploadedIds rather than appended to, which
                        // keeps it consistent after deletions.
                        rebuildIdBuffer();
                    }
                });
    }

    /**
     * 添加图片
     */
    private void onAddClick(View v) {
        pickImages();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.mRecyclerView);
        submitView = findViewById(R.id.tv_submit);

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting waits until every listed image has finished uploading.
                if(imagePaths.size()>0){
                    // Example: listed [p1,p2] with only p1 uploaded makes containsAll false, so a
                    // toast is shown and nothing is sent.
                    if (!uploadedUrlByPath.keySet().containsAll(imagePaths)) {
                        toast("图片正在上传，请稍候");
                        return;
                    }
                    submitForm();
                }else{
                    toast("身份证明图片不能为空");
                }
            }
        });
    }

    @Override
    public void initData() {
        initRecycler();
    }

    /**
     * Rebuilds the joined string from scratch, e.g. ["u1","u2"] becomes "u1,u2,"; an empty list
     * gives an empty buffer rather than null.
     */
    private void rebuildIdBuffer() {
        idBuffer = new StringBuffer();
        for (String id: uploadedIds) {
            idBuffer.append(id).append(",");
        }
    }

    /**
     * Reached through the delete icon's child-click registration, where position indexes
     * imagePaths.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The mapping is looked up before the item is removed, while the position still refers to
        // the same path.
        String removedUrl = uploadedUrlByPath.remove(imagePaths.get(position));
        adapter.removeItem(position);
        // A null result means that image's upload had not finished; its later success is then
        // dropped by the imagePaths check in uploadImage.
        if (removedUrl != null) {
            uploadedIds.remove(removedUrl);
            rebuildIdBuffer();
        }
        // Deleting below nine images brings the add footer back.
        if(imagePaths.size()>=9){
            addLayout.setVisibility(View.GONE);
        }else{
            addLayout.setVisibility(View.VISIBLE);
        }
    }
}
