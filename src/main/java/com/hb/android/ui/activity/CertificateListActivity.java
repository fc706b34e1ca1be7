/*
 * Shows a two-level list of certification categories loaded from the server, where each category
 * row carries its own nested list of child categories. initData builds the outer adapter before
 * starting the request, and the success callback appends the returned nodes to it. Tapping a
 * category that has no children opens PreparationActivity with that category's id as "typeId".
 * Tapping a child opens the same screen with the parent's id as "typeId" and the child's id as
 * "classifyId".
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hjq.bar.TitleBar;

import app.api.request.AuthenticationListRequest;
import app.model.CategoryTree;
import com.hb.android.app.BaseActivity;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.model.ApiResponse;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * 认证列表
 */
public final class CertificateListActivity extends BaseActivity {

    private TitleBar titleBar;

    private RecyclerView recyclerView;


    /**
     * Created in initList and read by both the network callback and the item click handler.
     */
    private CategoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.certificate_list_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        recyclerView = findViewById(R.id.recyclerView);
    }


    @Override
    public void initData() {
        // initList must run first, because loadCertificates' success callback appends to the
        // adapter it creates.
        initList();
        loadCertificates();
    }

    private void loadCertificates() {
        EasyHttp.get(this)
                .api(new AuthenticationListRequest())
                .request(new HttpCallback<ApiResponse<CategoryTree>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<CategoryTree> data) {
                        // Appends every top-level node of the response, and each one becomes a row
                        // that fills its own nested child list when bound.
                        adapter.addData(data.getData().getList());
                    }
                });
    }

    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The second argument is the string extra stored under the key "text", read through
        // getString.
        adapter = new CategoryAdapter(this, getString("text"));
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> onItemClick(recyclerView, itemView, position));
        recyclerView.setAdapter(adapter);
    }

    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Only leaf categories navigate from here. A category with children shows them inline, and
        // a tap on the row itself does nothing.
        if (adapter.getItem(position).getChildList().isEmpty()) {
            Intent intent = new Intent(this, PreparationActivity.class);
            intent.putExtra("typeId", adapter.getItem(position).getId());
            startActivity(intent);
        }
    }

    public static class CategoryAdapter extends BaseRecyclerAdapter<CategoryTree.CategoryNode> {

        private String label;
        private Context context;

        public CategoryAdapter(Context context, String label) {
            super(context);
            this.context = context;
            this.label = label;
        }

        @NonNull
        @Override
        public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CategoryHolder();
        }

        public final class CategoryHolder extends BaseViewHolder {

            private TextView nameView;
            private ImageView iconView;
            /**
             * The parent category id, refreshed on every bind so that a child tap sends the id of
             * the row it belongs to.
             */
            private String typeId;
            private RecyclerView recyclerView;
            private LinearLayoutCompat layoutXml;
            private CertificateItemAdapter adapter;

            /**
             * Each holder builds its nested RecyclerView and adapter once, and later binds only
             * swap the data inside them.
             */
            private CategoryHolder() {
                super(R.layout.certificate_list_item);
                nameView = findViewById(R.id.tv_name);
                iconView = findViewById(R.id.iv_com);
                recyclerView = findViewById(R.id.recyclerView);

                layoutXml = findViewById(R.id.ll_xml);

                recyclerView.setLayoutManager(new LinearLayoutManager(CategoryAdapter.this.getContext()));
                adapter = new CertificateItemAdapter(CategoryAdapter.this.getContext());
                adapter.setOnItemClickListener((recyclerView, itemView, position) -> onChildClick(recyclerView, itemView, position));
                recyclerView.setAdapter(adapter);
            }

            private void onChildClick(RecyclerView recyclerView, View itemView, int position) {
                // For example, a parent with id "5" and a tapped child with id "12" send typeId
                // "5" and classifyId "12".
                Intent intent = new Intent(context, PreparationActivity.class);
                intent.putExtra("typeId", typeId);
                intent.putExtra("classifyId", adapter.getItem(position).getId());
                context.startActivity(intent);
            }

            @Override
            public void onBindView(int position) {
                typeId = CategoryAdapter.this.getItem(position).getId();
                // setData replaces the nested list's contents, so a recycled holder never keeps
                // the children of the row it showed before.
                adapter.setData(CategoryAdapter.this.getItem(position).getChildList());
                nameView.setText(CategoryAdapter.this.getItem(position).getName());
                // Only the exact string "1" shows the ll_xml container. Any other value, including
                // null, hides it, because "1".equals(null) is false.
                if ("1".equals(CategoryAdapter.this.getItem(position).getIsOpen())) {
                    layoutXml.setVisibility(View.VISIBLE);
                } else {
                    layoutXml.setVisibility(View.GONE);
                }
                // The icon is shown only on leaf rows, which are the rows the activity's item
                // click opens.
                if (CategoryAdapter.this.getItem(position).getChildList().isEmpty()) {
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    iconView.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Shows only the names of one category's children inside that category's row.
     */
    public static class CertificateItemAdapter extends BaseRecyclerAdapter<CategoryTree.CategoryNode.CategoryChild> {
        public CertificateItemAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public CertificateItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CertificateItemHolder();
        }

        public final class CertificateItemHolder extends BaseViewHolder {

            private TextView nameView;

            private CertificateItemHolder() {
                super(R.layout.certificate_list_item_item);
                nameView = findViewById(R.id.tv_name);
            }

            @Override
            public void onBindView(int position) {
                nameView.setText(CertificateItemAdapter.this.getItem(position).getName());
            }
        }
    }

}
