/*
 * Shows a paged product list, 10 per page, for the company ids passed in the "id" extra, narrowed
 * by a row of type labels and a row of tag labels. initData loads the types, and applyTypes picks
 * the first type, or the one in the "fatherId" extra, loads its tags and requests page 1. Clicking
 * a type, a tag or the filter icon, or pulling to refresh, clears the adapter and restarts from
 * page 1; load-more asks for the next page. tagsFatherId and listGeneration drop replies that
 * belong to an older choice. Tapping a product first checks its "type" on the server, then opens
 * the product, records a use before opening it, or opens the pay screen.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.hb.android.R;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.action.PageStateView;
import app.model.EmptyPlaceholder;
import app.model.ProductList;
import app.model.SubCategoryResponse;
import app.model.VersionListBean;
import app.api.request.AddUseNumRequest;
import app.api.request.IsUseByTypeRequest;
import app.api.request.LabelCodeRequest;
import app.api.request.ProductLabelVersionRequest;
import app.api.request.ProductListByCompanyRequest;
import com.hb.android.http.model.ApiResponse2;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import app.ui.adapter.CompanyAdapter;
import app.util.HttpStatisticsRequestUtils;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *    Description : 公司产品
 */
public final class CompanyDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener, PageStateView {

    private LinearLayout typeLayout;
    private LabelsView typeLabels;
    private LinearLayout layout;
    private LabelsView labels;
    private ImageView filterIcon;
    private RecyclerView companyList;
    private SmartRefreshLayout refreshLayout;
    private CompanyAdapter adapter;
    private StatusLayout statusLayout;
    /**
     * Type id sent with every list request; empty until the types arrive.
     */
    private String fatherId = "";
    private String id;

    /**
     * Filter type sent to the server; onFilterClick switches it between "2" and "1" and shows the
     * matching icon.
     */
    private String filterMode = "2";

    /**
     * Comma-joined ids of the selected tags; empty means no tag filter.
     */
    private String tagNames = "";
    private String selectedTagId = "";
    /**
     * The type whose tags were requested last; responses for any other type are ignored.
     */
    private String tagsFatherId;
    /**
     * One-based page number: onLoadMore raises it, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;

    @Override
    public int getLayoutId() {
        return R.layout.company_details_activity;
    }

    @Override
    public void initView() {
        typeLayout = findViewById(R.id.mTypeLayout);
        typeLabels = findViewById(R.id.type_labels);
        layout = findViewById(R.id.mLayout);
        labels = findViewById(R.id.labels);
        statusLayout = findViewById(R.id.sl_status_hint);
        filterIcon = findViewById(R.id.iv_filter);
        companyList = findViewById(R.id.rv_company);
        refreshLayout = findViewById(R.id.rl_status_refresh);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        // Company ids, possibly several joined by commas, as passed by CompanyInfoActivity.
        id = getIntent().getStringExtra("id");

        filterIcon.setOnClickListener(view -> {
            onFilterClick(view);
        });
    }

    @Override
    public void initData() {

        loadTypes();
        initCompanyList();

    }

    private void onFilterClick(View view) {
        // Both branches differ only in icon and mode. Each clears the list and resets paging
        // before reloading, so the new mode's first page does not append to old items.
        if ("2".equals(filterMode)) {
            filterIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.or));
            filterMode = "1";
            adapter.clearData();
            page = 1;
            refreshLayout.setNoMoreData(false);
            loadCompanies();
        } else {
            filterIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.and));
            filterMode = "2";
            adapter.clearData();
            page = 1;
            refreshLayout.setNoMoreData(false);
            loadCompanies();
        }
    }

    /**
     * The clicked type becomes both selectedTagId and fatherId. tagNames is cleared because the
     * old tags belong to the previous type, and loadTags replaces the tag row.
     */
    private void onTypeSelected(List<VersionListBean.VersionItem> list ,TextView textView, Object data, int position) {
        selectedTagId = list.get(position).getId();
        fatherId = list.get(position).getId();
        adapter.clearData();
        tagNames = "";
        loadTags(selectedTagId);
        // Page 1 is set before loadCompanies so that call starts a new generation.
        page = 1;
        refreshLayout.setNoMoreData(false);
        loadCompanies();
    }

    private void onTagsSelected(TextView textView, Object data, int position) {
        // Rebuilds the filter from every SubCategory in labels.getSelectLabelDatas(). The clicked item and position
        // are not used.
        ArrayList tagData = new ArrayList<>();
        for (Object tag : labels.getSelectLabelDatas()) {
            if (tag instanceof SubCategoryResponse.SubCategory) {
                SubCategoryResponse.SubCategory subCategory = (SubCategoryResponse.SubCategory) tag;
                tagData.add(subCategory.getId());
            }
        }

        // Joins the ids with commas: [12, 7] prints as "[12, 7]", and the regex strips the
        // brackets, spaces and "null" text, giving "12,7". No selection gives "[]" and then "".
        tagNames = Arrays.toString(tagData.toArray()).replaceAll("(?:\\[|null|\\]| +)", "");
        page = 1;
        adapter.clearData();
        refreshLayout.setNoMoreData(false);
        loadCompanies();
    }

    private void loadTypes() {
        EasyHttp.get(this)
                .api(new ProductLabelVersionRequest())
                .request(new HttpCallback<ApiResponse<VersionListBean>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<VersionListBean> data) {
                        applyTypes(data.getData().getList());
                    }
                });
    }

    private void loadTags(String id) {
        // Recorded before the request, so a later call wins. After loadTags("A") then
        // loadTags("B"), a late reply for "A" fails the check below and is dropped.
        tagsFatherId = id;
        EasyHttp.get(this)
                .api(new LabelCodeRequest().setFatherId(id))
                .request(new HttpCallback<ApiResponse<SubCategoryResponse>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<SubCategoryResponse> data) {
                        // TextUtils.equals also treats two nulls as equal.
                        if (!TextUtils.equals(id, tagsFatherId)) {
                            return;
                        }
                        applyTags(data.getData().getList());
                    }
                });

    }

    private void applyTags(List<SubCategoryResponse.SubCategory> data) {
        labels.setLabels(data,
                (label, position, item) -> item.getName());
        // Fewer than 5 labels are left-aligned; 5 or more are centered.
        if (data.size() < 5) {
            layout.setGravity(Gravity.LEFT);
        } else {
            layout.setGravity(Gravity.CENTER);
        }
        // The click listener is set again each time the tag labels are replaced.
        labels.setOnLabelClickListener((textView, item, position)
                -> onTagsSelected(textView, item, position));

    }

    private void applyTypes(List<VersionListBean.VersionItem> data) {
        if (!data.isEmpty()) {
            // Defaults to the first type and its tags. A non-empty "fatherId" extra then overrides
            // fatherId, and the loop below selects that label and loads its tags, which supersedes
            // the first request through tagsFatherId.
            fatherId = data.get(0).getId();
            loadTags(data.get(0).getId());
            if (!getIntent().getStringExtra("fatherId").isEmpty()) {
                fatherId = getIntent().getStringExtra("fatherId");
            }
            // Starts the list only once a type id is known; an empty type list requests nothing.
            page = 1;
            refreshLayout.setNoMoreData(false);
            loadCompanies();
        }
        if (data.size() < 5) {
            typeLayout.setGravity(Gravity.LEFT);
        } else {
            typeLayout.setGravity(Gravity.CENTER);
        }
        typeLabels.setLabels(data,
                (label, position, item) -> item.getName());
        typeLabels.setOnLabelClickListener((textView, item, position)
                -> onTypeSelected(data, textView, item, position));
        // Each label whose id matches fatherId is marked selected and triggers its own tag load.
        if (!getIntent().getStringExtra("fatherId").isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId().equals(fatherId)) {
                    typeLabels.setSelects(i);
                    loadTags(data.get(i).getId());
                }
            }
        }
    }

    private void initCompanyList() {
        companyList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> onCompanyItemClick(recyclerView, itemView, position));
        companyList.setAdapter(adapter);
    }

    /**
     * Requests the next page; the footer is released at once, without waiting for the reply.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadCompanies();
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 and empties the list; the refresh header is released before the reply
        // arrives.
        page = 1;
        adapter.clearData();
        loadCompanies();
        this.refreshLayout.finishRefresh();
    }

    private void loadCompanies() {
        // Only first-page loads raise the generation, so load-more requests share the current
        // list's generation. If generation 3 is in flight and the filter is tapped, it becomes 4
        // and the reply tagged 3 is ignored.
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        EasyHttp.get(this)
                .api(new ProductListByCompanyRequest()
                        .setCompanyIds(id)
                        .setFatherId(fatherId)
                        .setFilterType(filterMode)
                        .setTagIds(tagNames)
                        .setPageNo(page)
                        .setPageSize(10))
                .request(new HttpCallback<ApiResponse2<ProductList.Product>>(this) {
                    @Override
                    public void onSucceed(ApiResponse2<ProductList.Product> data) {
                        if (generation != listGeneration) {
                            return;
                        }
                        // The empty state is shown only when page 1 comes back empty; an empty
                        // later page keeps the list visible.
                        if (data.getData().getPage().getList().isEmpty() && page == 1) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                        // A page past the total ends paging without appending. With totalPages 3,
                        // asking for page 4 marks the last page and disables load-more. page is
                        // read when the reply arrives, not when it was sent.
                        if (page > data.getData().getPage().getTotalPages()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.addData(data.getData().getPage().getList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed load-more rolls page back, so the next pull asks for the same
                        // page again. Failures from a replaced list or on page 1 leave page alone.
                        if (generation == listGeneration && page > 1) {
                            page--;
                        }
                    }
                });

    }

    /**
     * 条目点击事件
     */
    private void onCompanyItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The product id is read before the server calls, so later list changes do not affect
        // which product opens.
        String productId = adapter.getItem(position).getId();

        EasyHttp.get(this)
                .api(new IsUseByTypeRequest()
                        .setType(getString("type")))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {

                    /**
                     * 记录一次使用后再打开产品
                     */
                    private void openProduct() {
                        // Opens the product only after the use is recorded; if recording fails,
                        // nothing opens.
                        EasyHttp.post(CompanyDetailsActivity.this)
                                .api(new AddUseNumRequest().setType(CompanyDetailsActivity.this.getString("type"))).request(new HttpCallback<ApiResponse<EmptyPlaceholder>>(this) {
                            @Override
                            public void onSucceed(ApiResponse<EmptyPlaceholder> data) {
                                Intent intent = new Intent(CompanyDetailsActivity.this, ProductInfoActivity.class);
                                intent.putExtra("id", productId);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        // "1" sends a statistics record and opens the product directly, "2"
                        // records a use first through openProduct, and any other value opens
                        // NewToolPackagePayActivity with the "type" value as its id.
                        String isUse = data.getData().get("isUse").getAsString();
                        if ("1".equals(isUse)) {
                            HttpStatisticsRequestUtils.start(
                                    CompanyDetailsActivity.this,
                                    "01",
                                    "01",
                                    "02",
                                    productId);
                            Intent intent = new Intent(CompanyDetailsActivity.this, ProductInfoActivity.class);
                            intent.putExtra("id", productId);
                            startActivity(intent);
                        } else if ("2".equals(isUse)) {
                            openProduct();
                        } else {
                            Intent intent = new Intent(getActivity(), NewToolPackagePayActivity.class);
                            intent.putExtra("id", CompanyDetailsActivity.this.getString("type"));
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
