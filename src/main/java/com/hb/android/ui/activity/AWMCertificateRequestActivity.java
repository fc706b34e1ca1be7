/*
 * Screen for filling in and submitting a certification application for a type id passed in by the
 * caller. On start it fetches the existing application, shows its audit state and loads its
 * work-experience entries. More entries come back from a second screen through onActivityResult,
 * and entries can be deleted. Up to 9 proof images are picked, compressed with Luban and uploaded
 * one by one as each is ready; finished uploads are kept as parallel path and URL lists that feed
 * a comma-joined string. Submitting posts the application id, that string and the adapter's
 * entries, but only after every picked image has uploaded.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.http.response.GetApplyBean;
import com.hb.android.ui.activity.demo.ImageSelectActivity;
import com.hb.widget.layout.WrapRecyclerView;

import app.model.LinkUrl;
import app.api.request.ClassifyApplySimple;
import app.api.request.GetClassifyApply;
import app.api.request.UploadImageRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import app.ui.adapter.CertificateRequestAdapter;
import app.ui.adapter.SelectImageAdapter;

import com.hb.base.BaseRecyclerAdapter;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public final class AWMCertificateRequestActivity extends BaseActivity implements BaseRecyclerAdapter.ItemChildClickListener {

    private TextView addInfoView;

    /**
     * Id of the fetched application, sent back with the submission.
     */
    private String applyId;
    private TextView shView;
    private LinearLayoutCompat shLayout;
    private TextView payView;

    private RecyclerView recyclerView;
    private CertificateRequestAdapter adapter;

    private List<GetApplyBean.AuthenticationClassifyApplyVOBean.WorkListBean> workList =
            new ArrayList<>();

    /**
     * Local paths of the picked images after compression, in display order; the picker count and
     * the hidden add button keep it at 9 or fewer.
     */
    private final ArrayList<String> imagePaths = new ArrayList<>();
    private WrapRecyclerView imageRecyclerView;
    private SelectImageAdapter imageAdapter;
    private LinearLayoutCompat addImageButton;
    /**
     * Uploaded URLs joined with commas, rebuilt from uploadedUrls. It stays null until an upload
     * succeeds.
     */
    private StringBuffer imageUrls;
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Parallel to uploadedUrls: index i of both lists belongs to the same image, so entries must
     * be added and removed at the same index.
     */
    private final List<String> uploadedPaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.awm_certificate_request_activity;
    }

    @Override
    public void initView() {
        addInfoView = findViewById(R.id.tv_add_info);
        recyclerView = findViewById(R.id.recyclerView);
        imageRecyclerView = findViewById(R.id.mRecyclerView);
        shView = findViewById(R.id.tv_sh);
        shLayout = findViewById(R.id.ll_sh);
        payView = findViewById(R.id.tv_pay);
        addInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddWorkExperienceActivity.class);
                // Request code 888 pairs with result code 999 in onActivityResult.
                startActivityForResult(intent, 888);
            }
        });

        payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks only when both are empty, so either work entries or images alone are
                // enough to go on.
                if (workList.size() <= 0 && imagePaths.size() <= 0) {
                    toast("工作经历和身份证明图片不能为空");
                } else if (!uploadedPaths.containsAll(imagePaths)) {
                    toast("图片正在上传，请稍候");
                } else {
                    submitApply();
                }
            }
        });

    }

    @Override
    public void initData() {
        initRecyclerViews();
        loadApplyInfo();
    }

    private void loadApplyInfo() {
        // 获取申请详情
        EasyHttp.get(this)
                .api(new GetClassifyApply().setTypeId(getParam("typeId")))
                .request(new HttpCallback<ApiResponse<GetApplyBean>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<GetApplyBean> data) {
                        // Audit "1" shows shView and hides shLayout, and "2" does the reverse; any
                        // other value leaves both as the layout defines them.
                        if ("1".equals(data.getData().getAuthenticationClassifyApplyVO().getAudit())) {
                            shLayout.setVisibility(View.GONE);
                            shView.setVisibility(View.VISIBLE);
                        }else if ("2".equals(data.getData().getAuthenticationClassifyApplyVO().getAudit())) {
                            shLayout.setVisibility(View.VISIBLE);
                            shView.setVisibility(View.GONE);
                        }
                        applyId = data.getData().getAuthenticationClassifyApplyVO().getId();
                        // Fetched entries go only to the adapter, whose list (with the entries
                        // added on this screen) is what gets submitted; workList holds only the
                        // entries added on this screen.
                        adapter.setData(data.getData().getAuthenticationClassifyApplyVO().getWorkList());
                    }
                });
    }

    private void initRecyclerViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CertificateRequestAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {

        });
        // Deleting a work entry is handled by onItemChildClick below.
        adapter.addOnItemChildClickListener(R.id.iv_del, this);
        recyclerView.setAdapter(adapter);

        // Three-column grid; the add button is a footer view, so it always follows the last image.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new SelectImageAdapter(this, imagePaths);
        imageRecyclerView.setNestedScrollingEnabled(false);
        imageAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {

        });
        addImageButton = (LinearLayoutCompat) imageRecyclerView.addFooterView(R.layout.up_image_item);
        addImageButton.setOnClickListener(view -> onAddImageClick(view));
        imageAdapter.addOnItemChildClickListener(R.id.iv_del, new BaseRecyclerAdapter.ItemChildClickListener() {
            @Override
            public void onItemChildClick(RecyclerView recyclerView, View itemView, int position) {
                // The path is read before the adapter removal so the position still refers to it.
                // If the image was already uploaded, its URL is dropped at the same index and the
                // joined string is rebuilt.
                String path = imagePaths.get(position);
                imageAdapter.remove(position);
                int index = uploadedPaths.indexOf(path);
                if (index >= 0) {
                    uploadedPaths.remove(index);
                    uploadedUrls.remove(index);
                    rebuildImageUrls();
                }
                // The add button shows again once fewer than 9 images remain.
                if (imagePaths.size() >= 9) {
                    addImageButton.setVisibility(View.GONE);
                } else {
                    addImageButton.setVisibility(View.VISIBLE);
                }

            }
        });
        imageRecyclerView.setAdapter(imageAdapter);
    }

    /** 提交审核申请 */
    private void submitApply() {
        EasyHttp.post(this)
                .api(new ClassifyApplySimple()
                        .setId(applyId)
                        .setImg(imageUrls == null ? "" : imageUrls.toString())
                        .setTypeId(getParam("typeId"))
                        .setWorkList(adapter.getData()))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        toast(data.getMessage());
                        finish();
                    }
                });
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View itemView, int position) {
        // The item is read before the adapter drops it. Removal from workList is by value, so for
        // a fetched entry that was never in workList it does nothing, while the adapter row is
        // removed either way.
        workList.remove(adapter.getItem(position));
        adapter.remove(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a 999 result with data adds an entry, to both workList and the adapter.
        if (requestCode == 888 && resultCode == 999) {
            if (data != null) {
                GetApplyBean.AuthenticationClassifyApplyVOBean.WorkListBean workListBean =
                        data.getParcelableExtra("workListBean");
                workList.add(workListBean);
                adapter.addItem(workListBean);
            }

        }
    }

    private void onAddImageClick(View view) {
        openImageSelector();
    }

    private void rebuildImageUrls() {
        imageUrls = new StringBuffer();
        for (String url : uploadedUrls) {
            // Each URL is followed by a comma, so URLs a and b give "a,b,".
            imageUrls.append(url).append(",");
        }
    }

    private void openImageSelector() {
        // At most 9 images in total.
        ImageSelectActivity.start(this, 9 - imagePaths.size(), new ImageSelectActivity.OnImageSelectListener() {
            @Override
            public void onSelected(List<String> data) {
                //压缩图片
                compressImages(data);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void compressImages(List<String> images) {
        Luban.with(AWMCertificateRequestActivity.this)
                .load(images)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {

                    @Override
                    public boolean apply(String s) {
                        // Empty paths and GIFs are excluded from compression.
                        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Luban reports each file separately, so each one is listed, shown and
                        // uploaded on its own.
                        imagePaths.add(file.getPath());
                        imageAdapter.setNewData(imagePaths);
                        uploadFile(file.getPath());
                        if (imagePaths.size() >= 9) {
                            addImageButton.setVisibility(View.GONE);
                        } else {
                            addImageButton.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A compression failure only shows a toast; that image is neither listed
                        // nor uploaded.
                        toast("上传图片出错");
                    }
                })
                .launch();
    }

    private void uploadFile(String path) {
        EasyHttp.post(this)
                .api(new UploadImageRequest().setFile(new File(path)))
                .request(new HttpCallback<ApiResponse<LinkUrl>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<LinkUrl> data) {
                        // If the image was deleted while uploading, the result is discarded so the
                        // path and URL lists match what is shown.
                        if (!imagePaths.contains(path)) {
                            return;
                        }
                        // Path and URL are appended together to keep the two lists index-aligned.
                        uploadedPaths.add(path);
                        uploadedUrls.add(data.getData().getUrl());
                        rebuildImageUrls();
                    }
                });
    }
}
