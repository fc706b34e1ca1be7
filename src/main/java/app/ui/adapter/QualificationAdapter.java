/*
 * Lists certificate work items; each row shows its company name above a three-column grid of
 * picked photos, with an add button as the grid footer. Tapping add clears the row's earlier picks
 * and opens ImageSelectActivity for up to 9 images. PickCallback hands the chosen paths to Luban,
 * and UploadCallback appends each compressed file to the row's paths, refreshes the grid and
 * uploads the file. Each finished upload reports the row title and all URLs joined by commas to
 * the UploadListener, and a delete reports through the same listener. The context must be a
 * BaseActivity, and setListener must be called before any upload or delete.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwner;

import com.hb.android.R;
import com.hb.android.http.response.QualificationCertificateBean;
import com.hb.android.ui.activity.demo.ImageSelectActivity;
import com.hb.widget.layout.WrapRecyclerView;

import app.api.request.UploadImageRequest;
import com.hb.android.http.model.ApiResponse;
import app.common.AppAdapter;
import app.model.LinkUrl;
import com.hb.android.app.BaseActivity;
import com.hb.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class QualificationAdapter extends AppAdapter<QualificationCertificateBean.AuthenticationClassifyApplyVOBean.WorkListBean> {

    private Context context;
    /**
     * Called directly, with no null check, after each upload and each delete, so it has to be set
     * through setListener first.
     */
    private UploadListener listener;

    public QualificationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public QualificationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new QualificationViewHolder();
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public QualificationAdapter setListener(UploadListener listener) {
        this.listener = listener;
        return this;
    }

    public UploadListener getListener() {
        return listener;
    }

    public interface UploadListener {
        void onUploaded(String label, String imgUrls);
    }

    public final class QualificationViewHolder extends BaseViewHolder implements BaseRecyclerAdapter.ItemChildClickListener {

        private final TextView titleView;
        private final WrapRecyclerView recyclerView;
        private final ImageView deleteView;
        /**
         * Holds local file paths in the order compression finished; it is handed to the grid
         * adapter on each change.
         */
        private final ArrayList<String> paths = new ArrayList<>();
        private SelectImageAdapter imageAdapter;
        private LinearLayoutCompat addButton;

        private StringBuffer urlBuffer;
        /**
         * urls keeps uploaded URLs in completion order. urlByPath links each local path to its
         * URL, so a delete can drop the matching URL.
         */
        private List<String> urls = new ArrayList<>();
        private final Map<String, String> urlByPath = new HashMap<>();

        private QualificationViewHolder() {
            super(R.layout.qualification_certificate_item);
            titleView = findViewById(R.id.tv_title);
            recyclerView = findViewById(R.id.mRecyclerView);
            deleteView = findViewById(R.id.iv_del);
            // Three columns per grid row. Nested scrolling is turned off so the grid does not
            // scroll on its own inside the outer list.
            recyclerView.setLayoutManager(new GridLayoutManager(QualificationAdapter.this.getContext(), 3));
            imageAdapter = new SelectImageAdapter(QualificationAdapter.this.context, paths);
            recyclerView.setNestedScrollingEnabled(false);
            imageAdapter.setOnItemClickListener((parent, itemView, position) -> {
            });
            // The footer inflated from up_image_item is cast to LinearLayoutCompat, so that
            // layout's root must be one; it serves as the add button.
            addButton = (LinearLayoutCompat) recyclerView.addFooterView(R.layout.up_image_item);
            addButton.setOnClickListener(v -> onAddClick(v));
            // Taps on the iv_del child of any grid item reach this holder's onChildClick with that
            // item's position.
            imageAdapter.setOnChildClickListener(R.id.iv_del, this);

            recyclerView.setAdapter(imageAdapter);
            urlBuffer = new StringBuffer();
        }

        /**
         * Joins the local paths with commas and trims the last comma. For example, ["/a.jpg",
         * "/b.jpg"] gives "/a.jpg,/b.jpg", and an empty list gives "".
         */
        private String joinPaths() {
            StringBuilder builder = new StringBuilder();
            for (String path : paths) {
                builder.append(path).append(",");
            }
            if (builder.length() > 0) {
                builder.setLength(builder.length() - 1);
            }
            return builder.toString();
        }

        //=======================================多图片选择逻辑部分=======================

        /**
         * 选择图片
         */
        private void pickImages(String title) { // 清空之前已选图片
            // Clearing all three collections makes each pick replace the row's set instead of
            // adding to it. Uploads still running for the old set are then dropped by the path
            // check in onSucceed.
            paths.clear();
            urls.clear();
            urlByPath.clear();
            // The context is cast to BaseActivity. The limit of 9 matches the count at which the
            // add button is hidden.
            ImageSelectActivity.start((BaseActivity) QualificationAdapter.this.context, 9, new PickCallback(this, title));
        }

        /**
         * 点击加号按钮
         */
        private void onAddClick(View view) {
            String title = titleView.getText().toString();
            pickImages(title);

        }


        //===================上传图片到服务器===========================

        /**
         * 上传单张图片
         */
        private void uploadFile(File file, final String title) {
            // The context is cast to both LifecycleOwner and OnHttpListener, so it must implement both types.
            EasyHttp.post((LifecycleOwner) QualificationAdapter.this.context)
                    .api(new UploadImageRequest()
                            .setFile(file))
                    .request(new HttpCallback<ApiResponse<LinkUrl>>((OnHttpListener) QualificationAdapter.this.context) {

                        @Override
                        public void onSucceed(ApiResponse<LinkUrl> result) {
                            //服务器地址
                            if (!paths.contains(file.getPath())) {
                                // A result whose file path was deleted, or cleared by a new pick
                                // while the upload ran, is ignored, so no stale URL is reported.
                                return;
                            }
                            urls.add(result.getData().getUrl());
                            urlByPath.put(file.getPath(), result.getData().getUrl());
                            // The buffer is rebuilt from all URLs on every success; for example,
                            // urls [u1, u2] give "u1,u2" once the trailing comma is trimmed.
                            urlBuffer.setLength(0);
                            for (String url : urls) {
                                urlBuffer.append(url).append(",");
                            }

                            if (urlBuffer.length() > 0) {
                                urlBuffer.setLength(urlBuffer.length() - 1);
                            }
                            listener.onUploaded(title, urlBuffer.toString());
                        }
                    });
        }

        @Override
        public void onChildClick(RecyclerView recyclerView, View view, int position) {
            // 删除点击位置
            String removedUrl = urlByPath.remove(paths.remove(position));
            if (removedUrl != null) {
                urls.remove(removedUrl);
            }
            imageAdapter.setData(paths);
            String label = titleView.getText().toString();
            // After a delete the listener gets the remaining local paths from joinPaths.
            listener.onUploaded(label, joinPaths());
            // 更新添加按钮状态
            if (paths.size() >= 9) {
                // The button hides once 9 pictures are present, the same limit passed to
                // ImageSelectActivity.
                addButton.setVisibility(View.GONE);
            } else {
                addButton.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onBindView(int position) {
            // Only the title depends on the bound item; the picked photos live in the holder's own
            // collections.
            titleView.setText(QualificationAdapter.this.getItem(position).getCompanyName());
        }

        // 照片选择回调类

        public class PickCallback implements ImageSelectActivity.OnSelectListener {

            /**
             * The holder and the row title captured when add was tapped; the title becomes the
             * label passed to the listener.
             */
            public QualificationViewHolder viewHolder;
            public String title;

            public PickCallback(QualificationViewHolder holder,String title) {
                this.viewHolder = holder;
                this.title = title;
            }


            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(List<String> data) {
                // 处理选中的图片
                Luban.with(QualificationAdapter.this.getContext())
                        .load(data).ignoreBy(100).filter(path -> {
                    // The filter returns false for empty paths and for names ending in ".gif" in
                    // any letter case, which keeps Luban from compressing them. ignoreBy(100) sets
                    // Luban's size threshold, below which files are not compressed.
                    if (!TextUtils.isEmpty(path)) { // 判断是否是gif动画
                        return !path.toLowerCase().endsWith(".gif");
                    }
                    return false;
                }).setCompressListener(new UploadCallback(this)).launch();
            }


            // 图片上传回调类
            public class UploadCallback implements OnCompressListener {

                public PickCallback pickCallback;

                public UploadCallback(PickCallback pickCallback
                ) {
                    this.pickCallback = pickCallback;
                }

                /**
                 * Runs once for each compressed file: the file is added to paths, the grid is
                 * refreshed and the upload starts with the captured title. viewHolder and
                 * pickCallback.viewHolder are the same holder.
                 */
                @Override
                public void onSuccess(File result) {
                    // 把图片添加到图片列表中
                    viewHolder.paths.add(result.getPath());
                    // 更新图片适配器
                    viewHolder.imageAdapter.setData(viewHolder.paths);
                    // 开始上传图片
                    pickCallback.viewHolder.uploadFile(result, pickCallback.title);
                    // 更新添加按钮状态
                    if (viewHolder.paths.size() >= 9) {
                        viewHolder.addButton.setVisibility(View.GONE);
                    } else {
                        viewHolder.addButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed compression only shows a toast and adds nothing to the row.
                    Toast.makeText(QualificationAdapter.this.getContext(), "上传图片出错", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onStart() {
                }
            }
        }
    }
}
