/*
 * Shows a paged list of recommended courses, where each row opens a detail screen and has a
 * favorite toggle. initViews wires the refresh layout, then setupPageListener builds the adapter
 * and fetches the first page. Refresh and load-more reuse the same request, driven by the shared
 * page counter. Favorite taps post to the server and patch the matching rows from the response
 * message. Returning from the detail screen patches one row from the flag it sends back.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.hb.android.aop.SingleClick;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import app.api.request.Collection2;
import app.api.request.RecommendOnlineListRequest;
import app.model.CourseSummary;
import com.hb.android.app.BaseActivity;
import app.ui.adapter.RecommendAdapter;
import com.hb.base.BaseRecyclerAdapter;

/**
 * <p>
 * 推荐学习(在线学习)
 * </p>
 */
public final class RecommendActivity extends BaseActivity implements BaseRecyclerAdapter.ItemChildClickListener, OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecommendAdapter adapter;

    /**
     * One-based page number sent with each request. Refresh resets it and load-more advances it
     * before fetching.
     */
    private int page = 1;
    /**
     * Last favorite state reported by the server. It is written in the collection callback and
     * read right after to set the row flag.
     */
    private boolean favorite;

    @Override
    public int getLayoutId() {
        return R.layout.recommend_activity;
    }

    @Override
    public void initViews() {
        refreshLayout = findViewById(R.id.rl_refresh);
        recyclerView = findViewById(R.id.recyclerView);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void setupPageListener() {
        initRecyclerView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Old rows are cleared before the page-one request, so its results are appended to an
        // empty list rather than after stale rows.
        adapter.clearData();
        requestRecommendList();
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so with page 2 loaded the next load-more asks for page
        // 3.
        page++;
        requestRecommendList();
        this.refreshLayout.finishLoadMore();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecommendAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {

            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Intent intent = new Intent(RecommendActivity.this, VideoDetailsActivity.class);
                // The detail screen gets the row position so it can send it back with its result,
                // which onActivityResult uses to update that same row.
                intent.putExtra("flag", "OnlineStudy");
                intent.putExtra("id", adapter.getItem(position).getId());
                intent.putExtra("position", position);
                // Request code 888 is the one onActivityResult checks for.
                startActivityForResult(intent,888);
            }

        });

        // Taps on the collection icon inside a row go to onChildClick instead of the item click
        // listener.
        adapter.setOnChildClickListener(R.id.iv_collection, this);
        recyclerView.setAdapter(adapter);
        requestRecommendList();
    }

    /**
     * 查询推荐课程列表
     */
    private void requestRecommendList() {
        EasyHttp.get(this)
                .api(new RecommendOnlineListRequest().setPageNo(page).setPageSize(10))
                .request(new HttpCallback<ApiResponse2<CourseSummary>>(this) {

                    @Override
                    public void onSucceed(ApiResponse2<CourseSummary> result) {
                        // A page past the server's total means nothing is left: with totalPages 2
                        // and page 3, the last-page flag is set and no more load-more is offered,
                        // and no rows are added. An in-range page is appended to the existing
                        // rows.
                        if (page > result.getData().getPage().getTotalPages()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.addData(result.getData().getPage().getList());
                        }
                    }
                });
    }

    /**
     * 收藏和取消收藏
     */
    private void collectVideo(String id) {
        EasyHttp.post(this)
                .api(new Collection2().setCollectionId(id).setType("2"))
                .request(new HttpCallback<ApiResponse<Void>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        toast("收藏失败");
                    }

                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        // The new state is taken from the response message. Only that exact text
                        // counts as favorited, and any other successful reply is treated as
                        // unfavorited.
                        if ("收藏成功".equals(data.getMessage())) {
                            toast("收藏成功");
                            favorite = true;
                        } else {
                            toast("取消收藏");
                            favorite = false;
                        }
                        // The row is found by its item id and rebinds from the item's flag.
                        for (int i = 0; i < adapter.getCount(); i++) {
                            // Every row with this id is updated, so duplicate entries stay in
                            // step.
                            if (id.equals(adapter.getItem(i).getId())) {
                                adapter.getItem(i).setIsCollect(favorite ? "1" : "0");
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
    }

    @SingleClick
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Only the item's id is passed, and the rows to refresh are looked up again by id when the
        // response arrives.
        collectVideo(adapter.getItem(position).getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are applied only when the detail screen was opened with 888, finished with
        // result code 999 and returned a data intent.
        if (requestCode == 888 && resultCode == 999 && data != null) {
           // A missing position extra falls back to row 0.
           int position = data.getIntExtra("position", 0);
            int isLike = data.getIntExtra("isLike", 0);
            // Any isLike other than 1, including a missing extra, marks the row as not favorited.
            if(isLike == 1){
                adapter.getItem(position).setIsCollect("1");
                adapter.notifyItemChanged(position);
            } else {
                adapter.getItem(position).setIsCollect("0");
                adapter.notifyItemChanged(position);
            }
        }
    }
}
