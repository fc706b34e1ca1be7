/*
 * Lists live sessions ten per page with pull-to-refresh and load-more, and opens a session's
 * details on tap after sending a statistics event. initView wires the refresh layout, initData
 * builds the LiveAdapter and loads page 1, and the refresh callbacks move the page counter before
 * calling loadLives. Each call captures listGeneration and its requested page. These let late
 * answers for an older list be ignored, and keep a failure from rolling back a page that has
 * already moved on. onRightClick opens OnlineStudyActivity with id "20".
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hb.android.app.BaseActivity;
import app.model.BannerResult;
import com.hb.android.http.model.ApiResponse2;
import app.api.request.LiveListRequest;
import app.ui.adapter.LiveAdapter;
import app.util.HttpStatisticsRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 直播列表页面
 */
public final class LiveActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private RecyclerView recyclerView;

    private LiveAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page of the latest request, counted from 1; shared by the refresh callbacks and the request
     * callbacks.
     */
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity;
    }

    @Override
    public void initData() {
        setupList();
        loadLives();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rv_live);
        refreshLayout = findViewById(R.id.rl_refresh);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // finishLoadMore is called right after the request is sent, so the footer closes before
        // the answer arrives.
        page++;
        loadLives();
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Clearing first and restarting at page 1 makes loadLives open a new generation.
        adapter.clearData();
        loadLives();
        this.refreshLayout.finishRefresh();
    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LiveAdapter(this);
        adapter.setOnItemClickListener((recyclerView1, itemView, position) -> onItemClick(recyclerView1, itemView, position));
        recyclerView.setAdapter(adapter);
    }

    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Sends the statistics event with codes "02", "07", "01" and the live item id before the
        // details page opens.
        HttpStatisticsRequestUtils.start(this,"02","07","01",adapter.getItem(position).getId());
        Intent intent = new Intent(LiveActivity.this, LiveDetailsActivity.class);
        intent.putExtra("id", adapter.getItem(position).getId());
        startActivity(intent);
    }

    private void loadLives() {
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        // Captured so a failure rolls back only if no later load-more has moved the page. For
        // example, with pages 2 and 3 requested and page 2 failing, page is 3, not 2, so it stays.
        final int requestedPage = page;
        EasyHttp.get(this)
                .api(new LiveListRequest().setPageNo(page).setPageSize(10))
                .request(new HttpCallback<ApiResponse2<BannerResult.BannerItem>>(this) {
                    @Override
                    public void onSucceed(ApiResponse2<BannerResult.BannerItem> result) {
                        if (generation != listGeneration) {
                            return;
                        }
                        // Uses the current page, not requestedPage. Once it passes the server's
                        // page count, the adapter is marked last and no-more-data is set instead
                        // of adding the list.
                        if (page > result.getData().getPage().getPages()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.addData(result.getData().getPage().getList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (generation == listGeneration && page == requestedPage && page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onRightClick(View v) {
        // The id extra is fixed, not taken from any list item.
        Intent intent = new Intent(getContext(), OnlineStudyActivity.class);
        intent.putExtra("id","20");
        getContext().startActivity(intent);
    }

}
