/*
 * Shows a paged list of basic-knowledge videos filtered by category labels, with pull-to-refresh,
 * load-more, a favourite toggle on each row and a detail screen that reports like changes back.
 * initData sets up the adapter, then requests the labels and the first page without waiting for
 * either. Label taps and refreshes reset pageIndex to 1 and call loadVideos, which stamps each
 * request with listGeneration so only responses for the newest list are applied. courseId starts
 * as the intent's "id" extra, preselects a matching label, and is later rewritten as the
 * comma-joined ids of all selected labels.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.donkingliang.labels.LabelsView;
import com.hb.android.R;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.action.PageStateView;
import com.hb.android.app.BaseActivity;
import app.api.request.Collection2;
import app.api.request.BasisCategoryRequest;
import app.api.request.BasicDataListRequest;
import app.model.CategoryLabelResponse;
import app.model.CategoryLabelResponse.CategoryLabel;
import app.model.CollectionItem;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import app.ui.adapter.BasisCourseAdapter;
import app.util.HttpStatisticsRequestUtils;
import com.hb.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BasicKnowledgeActivity extends BaseActivity implements
        OnRefreshLoadMoreListener, BaseRecyclerAdapter.ItemChildClickListener, PageStateView {


    private BasisCourseAdapter adapter;
    private RecyclerView bottomRecyclerView;
    private LabelsView labelsView;
    private LinearLayout layoutContainer;
    private SmartRefreshLayout refreshLayout;
    /**
     * Category filter sent with every list request: either the single id from the launching intent
     * or the comma-separated list that filterByLabel builds.
     */
    private String courseId;
    private StatusLayout statusLayout;
    private int pageIndex = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;

    private boolean favorited;
    private ImageView collectionImage;
    private CollectionItem collectionItem;

    @Override
    public int getLayoutId() {
        return R.layout.basicknowledge_activity;
    }

    @Override
    public void initView() {
        courseId = getIntent().getStringExtra("id");
        refreshLayout = findViewById(R.id.rl_status_refresh);
        bottomRecyclerView = findViewById(R.id.rv_bottom);
        labelsView = findViewById(R.id.labels);
        layoutContainer = findViewById(R.id.mLayout);
        statusLayout = findViewById(R.id.sl_status_hint);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void initData() {
        initRecyclerView();
        loadLabels();
        loadVideos();
    }


    private void initRecyclerView() {
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BasisCourseAdapter(this);
        // Row clicks open the detail screen; only the favourite icon is registered as a
        // child-click target, and it is routed to onItemChildClick.
        adapter.setOnItemClickListener((RecyclerView recyclerView, View itemView,
                   int position) -> openVideoDetail(recyclerView, itemView, position));
        adapter.setOnChildClickListener(R.id.iv_collection, this);
        bottomRecyclerView.setAdapter(adapter);
    }

    private void showLabels(List<CategoryLabel> labels) {
        labelsView.setLabels(labels,
                (TextView label, int position,
                 CategoryLabel data) -> data.getName());
        labelsView.setOnLabelClickListener((TextView label, Object data,
                       int position) -> filterByLabel(label, data, position));

        // showLabels runs once, when the label request returns, so courseId still holds the
        // intent's id here and every label with that id starts selected.
        if (courseId != null) {
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i).getId().equals(courseId)) {
                    labelsView.setSelects(i);
                }
            }
        }

        if (labels.size() < 5) {
            layoutContainer.setGravity(Gravity.LEFT);
        } else {
            layoutContainer.setGravity(Gravity.CENTER);
        }

    }

    /**
     * The clicked label and the other arguments are not used; the filter is rebuilt from all
     * labels selected right now, so deselecting a label works the same way as selecting one.
     */
    private void filterByLabel(TextView label, Object data, int position) {
        List<String> ids = new ArrayList<>();
        for (Object l : labelsView.getSelectLabelDatas()) {
            if (l instanceof CategoryLabel) {
                ids.add(((CategoryLabel) l).getId());
            }
        }
        // Turn the selected ids into a comma-separated list without brackets, nulls or spaces
        courseId = Arrays.toString(ids.toArray())
                .replaceAll("(?:\\[|null|\\]| +)", "");
        // Example: selected ids 3 and 7 give "[3, 7]" and then "3,7". The old rows are dropped and
        // paging restarts at 1, so loadVideos starts a new generation and late pages from the
        // previous filter are discarded.
        adapter.clearData();
        pageIndex = 1;
        refreshLayout.setNoMoreData(false);
        loadVideos();
    }

    /**
     * Logs a statistics event for the tapped item, then opens the detail screen with request code
     * 888 and the row position, which onActivityResult uses to update that row's like state.
     */
    private void openVideoDetail(RecyclerView recyclerView, View itemView, int position) {
        HttpStatisticsRequestUtils.start(this, "02",
                "01", "01", adapter.getItem(position).getId());
        Intent intent = new Intent(this, VideoDetailsActivity.class);
        intent.putExtra("flag", "BasicKnowledge");
        intent.putExtra("id", adapter.getItem(position).getId());
        intent.putExtra("position", position);
        startActivityForResult(intent, 888);
    }

    /**
     * Advances the page before loading. The footer animation is closed at once, not when the
     * response arrives, and a failed page is undone in loadVideos' onFail.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        loadVideos();
        this.refreshLayout.finishLoadMore();
    }

    /**
     * Clears the rows and the no-more flag and restarts at page 1, which also starts a new list
     * generation.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        adapter.clearData();
        this.refreshLayout.setNoMoreData(false);
        loadVideos();
        this.refreshLayout.finishRefresh();
    }


    @Override
    public void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
        collectionImage = childView.findViewById(R.id.iv_collection);
        collectionItem = adapter.getItem(position);
        toggleCollection(adapter.getItem(position).getId());
    }

    private void toggleCollection(final String collectionId) {
        // The fields are overwritten on the next tap, so the views are copied into finals; a
        // response that arrives after a second tap still updates the row that made the request.
        final ImageView image = collectionImage;
        final CollectionItem item = collectionItem;
        EasyHttp.post(this)
                .api(new Collection2()
                        .setCollectionId(collectionId).setType("1"))
                .request(new HttpCallback<ApiResponse<Void>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        toast("收藏失败");
                    }


                    @Override
                    public void onSucceed(ApiResponse<Void> result) {
                        // The server message decides the new state: only that exact success text
                        // counts as favourited, and any other successful reply is treated as a
                        // removal.
                        if (("收藏成功").equals(result.getMessage())) {
                            HttpStatisticsRequestUtils.start(BasicKnowledgeActivity.this, "02",
                                    "01", "05", collectionId);
                            toast("收藏成功");
                            favorited = true;
                        } else {
                            toast("取消收藏");
                            favorited = false;
                        }
                        // The model and the icon are updated together, so a later rebind of the
                        // row shows the same state.
                        item.setIsCollection(favorited ? "1" : "0");
                        image.setImageResource(!favorited ?
                                R.mipmap.favorites_not_selected : R.mipmap.favorites_selected);

                    }
                });
    }


    /**
     * Only a request for page 1 starts a new generation. Later pages share the generation of the
     * list they extend, so a load-more response is still accepted after earlier pages of the same
     * list.
     */
    private void loadVideos() {
        if (pageIndex == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;

        EasyHttp.get(this)
                .api(new BasicDataListRequest()
                        .setCategoryIds(courseId)
                        .setPageNo(pageIndex)
                        .setPageSize(10))
                .request(new HttpCallback<ApiResponse2<CollectionItem>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        super.onFail(e);
                        // Rolls the page back so the next load-more retries it; for example, a
                        // failed page 3 returns pageIndex to 2. The rollback is skipped for a
                        // stale generation, whose pageIndex now belongs to a newer list.
                        if (generation == listGeneration && pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onSucceed(ApiResponse2<CollectionItem> result) {
                        if (generation != listGeneration) {
                            return;
                        }
                        // The empty state is shown only when the first page has no rows; an empty
                        // later page keeps the existing rows visible.
                        if (result.getData().getPage().getList().isEmpty() && pageIndex == 1) {
                            showEmpty();
                        } else {
                            showComplete();
                        }

                        // Paging ends only when a page beyond totalPage is requested. For example,
                        // with totalPage 2 the third request marks the last page, and its list is
                        // not added.
                        if (pageIndex > result.getData().getPage().getTotalPage()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.addData(result.getData().getPage().getList());
                        }
                    }

                });

    }

    private void loadLabels() {
        EasyHttp.get(this)
                .api(new BasisCategoryRequest())
                .request(new HttpCallback<ApiResponse<CategoryLabelResponse>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<CategoryLabelResponse> result) {
                        showLabels(result.getData().getList());
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the detail screen with result code 999 changes a row. position and
        // isLike both default to 0, so any value other than 1 clears the like.
        if (requestCode == 888 && resultCode == 999 && data != null) {
            int position = data.getIntExtra("position", 0);
            int isLike = data.getIntExtra("isLike", 0);
            if (isLike == 1) {
                adapter.getItem(position).setIsLike("1");
                adapter.notifyItemChanged(position);
            } else {
                adapter.getItem(position).setIsLike("0");
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
