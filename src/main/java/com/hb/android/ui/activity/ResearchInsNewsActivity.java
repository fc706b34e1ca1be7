/*
 * Loads research news ten items per request into a RecyclerView and opens a details screen for a
 * tapped item. initView ties the refresh layout's pull and load-more gestures to this activity.
 * initData builds the adapter before the first request, because the request's success callback
 * writes into that adapter. Each gesture changes the shared page counter and calls loadNews again.
 * The layout's refresh and load-more indicators are closed as soon as the request is sent, not
 * when it returns.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse2;
import app.api.request.DynamicListRequest;
import app.model.ItemSummary;
import app.ui.adapter.ResearchNewsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Paged list of research news. page starts at 1, onLoadMore moves it forward one page and
 * onRefresh resets it to 1.
 */
public final class ResearchInsNewsActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private int page = 1;
    private ResearchNewsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.research_ins_news_activity;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.rl_refresh);
        recyclerView = findViewById(R.id.recyclerView);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    /**
     * Creates the adapter once; later pages are appended to it, and only onRefresh empties it.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ResearchNewsAdapter(this);
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
    }

    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(this, ResearchInsNewsDetailsActivity.class);
        // Passes the tapped item's id under the key "id", which ResearchInsNewsDetailsActivity
        // reads with getIntentString("id"); position indexes the adapter's current list.
        intent.putExtra("id", adapter.getItem(position).getId());
        startActivity(intent);
    }

    @Override
    public void initData() {
        // Must run before loadNews, since onSucceed and onRefresh call methods on adapter, which
        // is null until this runs.
        setupRecyclerView();
        loadNews();
    }

    private void loadNews() {
        EasyHttp.get(this)
                .api(new DynamicListRequest()
                        .setPage(page) // 当前第几页
                        .setPageSize(10))
                .request(new HttpCallback<ApiResponse2<ItemSummary>>(this) {
                    @Override
                    public void onSucceed(ApiResponse2<ItemSummary> body) {
                        int totalPage = body.getData().getResult().getTotalPage(); // 总页数
                        // When the requested page is past the end, for example page 4 with
                        // totalPage 3, nothing is appended and the footer is set to no more data.
                        // page keeps the value 4, so a later load-more asks for page 5 and takes
                        // this branch again.
                        if (page > totalPage) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else { // 否则进入条目添加
                            adapter.addData(body.getData().getResult().getList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed later page is requested again on the next load-more.
                        if (page > 1) {
                            // page never drops below 1, so a failed first page is simply requested
                            // again as page 1.
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadNews();
        // Runs right after loadNews starts the asynchronous request, so the footer indicator
        // closes before the new items arrive.
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // The list is emptied before the request goes out, so it stays empty until page 1 returns,
        // and stays empty if that request fails.
        adapter.clearData();
        loadNews();
        this.refreshLayout.finishRefresh();
    }
}
