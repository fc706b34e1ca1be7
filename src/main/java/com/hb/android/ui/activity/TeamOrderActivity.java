/*
 * Shows a paged list of team order records for the id passed in the launching intent, ten records
 * per request. initView finds the views and registers this activity as the refresh and load-more
 * listener. initData then builds the adapter and fetches page one. Refresh resets pageIndex to 1
 * and clears the adapter before refetching, while load-more advances pageIndex first, so pageIndex
 * is the shared state that decides which page each response belongs to. Each response switches the
 * status layout between empty and content, then either appends records or marks the list finished.
 */
package com.hb.android.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.widget.StatusLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.model.OrderRecord;
import app.api.request.TeamPersonIncomeOrderRequest;
import com.hb.android.http.model.ApiResponse2;
import com.hb.android.app.BaseActivity;
import app.action.PageStateView;
import app.action.StateViews;
import app.ui.adapter.TeamOrderAdapter;

public final class TeamOrderActivity extends BaseActivity
        implements OnRefreshLoadMoreListener, PageStateView {
    private RecyclerView recyclerView;
    /**
     * One-based page number sent to the server; onRefresh resets it and onLoadMore advances it
     * before each request.
     */
    private int pageIndex = 1;
    private TeamOrderAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;

    private void requestOrderList() {
        // The id extra is read from the intent on every request, so all pages target the same
        // record set, and the page size stays fixed at 10.
        EasyHttp.get(this).api(new TeamPersonIncomeOrderRequest()
                .setId(getIntent().getStringExtra("id"))
                .setPageNo(pageIndex)
                .setPageSize(10)
        )
                .request(
                        new HttpCallback<ApiResponse2<OrderRecord>>(this) {
                            @Override
                            public void onSucceed(ApiResponse2<OrderRecord> data) {
                                // Only an empty first page shows the empty state.
                                if (pageIndex == 1 && data.getData().getPageData().getList().isEmpty()) {
                                    showEmpty();
                                } else {
                                    showContent();
                                }
                                // Past the last page: mark the list as fully loaded
                                if (pageIndex > data.getData().getPageData().getPages()) {
                                    adapter.setLastPage(true);
                                    refreshLayout.setNoMoreData(true);
                                } else {
                                    adapter.addData(data.getData().getPageData().getList());
                                }
                            }
                        });
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeamOrderAdapter(this);
        // The listener does nothing, so tapping a row has no effect.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {});
        recyclerView.setAdapter(adapter);
        requestOrderList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex =1;
        // Clearing before the request keeps page one from being appended after rows left over from
        // earlier pages.
        adapter.clearData();
        requestOrderList();
        this.refreshLayout.finishRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.team_order_activity;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.rl_refresh);
        statusLayout = findViewById(R.id.sl_status_hint);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Tells the refresh layout not to keep its footer following the content once
        // setNoMoreData(true) marks the end of the list.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request, so the callback compares the page it asked for against the
        // server's page count.
        pageIndex ++;
        requestOrderList();
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void initData() {
        // setupRecyclerView relies on recyclerView having been found in initView, and it starts
        // the first page request.
        setupRecyclerView();
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Returns the status layout found in initView; it is null until initView runs.
        return statusLayout;
    }

    @Override
    public void showEmpty() {
        StateViews.showEmpty(this);
    }

    @Override
    public void showError(Drawable drawable, CharSequence title, View.OnClickListener retry) {
        StateViews.showLayout(this, drawable, title, retry);
    }

    @Override
    public void showLoading() {
        StateViews.showLoading(this);
    }

    @Override
    public void showMessage(int msgResourceId) {
        // Shows the loading state with the given message resource instead of a separate message
        // view.
        StateViews.showLoading(this, msgResourceId);
    }

    @Override
    public void showRetry(int iconResourceId, int msgResourceId, View.OnClickListener retry) {
        StateViews.showLayout(this, iconResourceId, msgResourceId, retry);
    }

    @Override
    public void showNetworkError(View.OnClickListener retry) {
        StateViews.showError(this, retry);
    }

    @Override
    public void showContent() {
        StateViews.showComplete(this);
    }
}
