/*
 * Shows a paged list of work-ethics entries, ten per request, with pull-to-refresh and load-more,
 * and opens a detail screen for a tapped entry. initData builds the adapter and sends the first
 * request. onRefresh resets the page to 1 and clears the adapter, and onLoadMore advances the
 * page; both then call loadData. The page counter and listGeneration are shared between these
 * handlers and the asynchronous callbacks, so a response that began before a refresh is dropped
 * instead of being appended.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.request.WorkEthicsListRequest;
import app.model.IntroducedItem;
import app.ui.adapter.EthicsAdapter;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse2;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class ProfessionalEthicsActivity extends BaseActivity implements OnRefreshLoadMoreListener{

    private RecyclerView recyclerView;
    private EthicsAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page number; onLoadMore raises it before requesting, and a failed load-more lowers
     * it again so the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;

    @Override
    public int getLayoutId() {
        return R.layout.professional_ethics_activity;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.rl_refresh);
        recyclerView = findViewById(R.id.recyclerView);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    /**
     * The generation changes only when a request starts at page 1, so load-more requests share the
     * generation of the refresh before them; e.g. a refresh sets it to 3, and requests for pages 2
     * and 3 capture 3. If another refresh raises it to 4, a pending page-3 response is discarded.
     */
    private void loadData() {
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        EasyHttp.get(this)
                .api(new WorkEthicsListRequest()
                        .setPageNo(page)
                        .setPageSize(10)
                ).request(new HttpCallback<ApiResponse2<IntroducedItem>>(this) {
            @Override
            public void onSucceed(ApiResponse2<IntroducedItem> data) {
                if (generation != listGeneration) {
                    return;
                }
                // A page past totalPage marks the end: the adapter is told it is on its last page
                // and the layout stops offering load-more; e.g. with totalPage 3, the response for
                // page 4 adds nothing.
                if (page > data.getData().getInfo().getTotalPage()) {
                    adapter.setLastPage(true);
                    refreshLayout.setNoMoreData(true);
                } else {
                    adapter.addData(data.getData().getInfo().getList());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Rolls back only a load-more increment of the current generation; page 1 is never
                // lowered.
                if (generation == listGeneration && page > 1) {
                    page--;
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EthicsAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            onItemClick(recyclerView, itemView, position);
        });
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(ProfessionalEthicsActivity.this, ProfessionalEthicsDetailsActivity.class);
        // The detail screen reads this value back under the same "id" key.
        intent.putExtra("id", adapter.getItem(position).getId());
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();
        // Called right after the request is sent, not when it completes, so the footer indicator
        // stops before the data arrives.
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The reset and clear come before loadData so the new generation starts with an empty
        // adapter, and setNoMoreData(false) re-enables load-more after an earlier end of list.
        page = 1;
        adapter.clearData();
        this.refreshLayout.setNoMoreData(false);
        loadData();
        this.refreshLayout.finishRefresh();
    }
}
