/*
 * Shows the user's exchange records as a paged list, loaded 10 at a time through
 * OrderNewListRequest, with pull-to-refresh and load-more driven by SmartRefreshLayout. initView
 * binds the views and registers the activity as the refresh and load-more listener.
 * initRecyclerView needs the recyclerView that initView has already bound; it creates the adapter
 * and starts the first load. pageNum and listGeneration are shared between the listener callbacks
 * and the asynchronous response callbacks. A refresh resets pageNum to 1 and starts a new
 * generation, so late replies for the previous list are dropped. Tapping a record opens
 * ProductOrderActivity with that record's id.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.model.OrderInfo;
import app.api.request.OrderNewListRequest;
import com.hb.android.http.model.ApiResponse2;
import com.hb.android.app.BaseActivity;
import app.action.PageStateView;
import app.action.StateViews;
import app.ui.adapter.ExchangeRecordAdapter;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 *    desc   : 兑换记录页
 */
public final class ExchangeRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener, PageStateView {

    private StatusLayout statusLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ExchangeRecordAdapter adapter;
    /**
     * Page to request next. It starts at 1, rises on load-more, and is moved back by onFail when
     * that request fails.
     */
    private int pageNum=1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;

    @Override
    public int getLayoutId() {
        return R.layout.exchange_record_activity;
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.sl_status_hint);
        refreshLayout=findViewById(R.id.rl_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }


    /**
     * {@link OnRefreshLoadMoreListener}
     */

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The adapter is cleared before the request so the new page 1 replaces the old rows rather
        // than being appended to them.
        pageNum = 1;
        adapter.clear();
        loadRecords();
        // finishRefresh is called as soon as the request is sent, not in the response callback.
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request is sent; a failed reply lowers it again so the next
        // load-more asks for the same page.
        pageNum++;
        loadRecords();
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }


    /**
     * {@link StateViews}
     */

    @Override
    public void showEmpty() {
        StateViews.showEmpty(this);
    }

    @Override
    public void showEmptyWithAction(Drawable image, CharSequence message, View.OnClickListener listener) {
        StateViews.showEmptyWithAction(this, image, message, listener);
    }

    @Override
    public void showLoading() {
        StateViews.showLoading(this);
    }

    @Override
    public void showError(View.OnClickListener listener) {
        StateViews.showError(this, listener);
    }

    @Override
    public void showErrorIcon(int imgId) {
        StateViews.showErrorIcon(this, imgId);
    }

    @Override
    public void showRetry(int imgId, int msgId, View.OnClickListener listener) {
        StateViews.showRetry(this, imgId, msgId, listener);
    }

    @Override
    public void showContent() {
        StateViews.showContent(this);
    }

    private void loadRecords() {
        // Only a page-1 request starts a new generation. For example, generation 3 becomes 4, and
        // any page-2 reply that captured 3 is then ignored by onSucceed and onFail.
        if (pageNum == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        EasyHttp.get(this).api(new OrderNewListRequest().setPageNo(pageNum).setPageSize(10)).request(new HttpCallback<ApiResponse2<OrderInfo>>(this) {
            @Override
            public void onSucceed(ApiResponse2<OrderInfo> info) {
                if (generation != listGeneration) {
                    return;
                }
                // The empty state is shown only when the reply has no records and nothing is
                // already listed; an empty later page keeps the existing rows visible.
                if (info.getData().getPage().getRecords().isEmpty() && adapter.getItemCount() == 0) {
                    showEmpty();
                } else {
                    showContent();
                }
                // past the last page: mark the list as complete instead of adding data
                if (pageNum>info.getData().getPage().getPages()){
                    adapter.setLastPage(true);
                    refreshLayout.setNoMoreData(true);
                }else {
                    adapter.addData(info.getData().getPage().getRecords());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Only a reply of the current generation rolls the page back, and page 1 is never
                // lowered below 1.
                if (generation == listGeneration && pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ExchangeRecordAdapter(this);
        adapter.setOnItemClickListener((recyclerView1, itemView, position) -> openOrderDetail(recyclerView1, itemView, position));
        recyclerView.setAdapter(adapter);
        loadRecords();
    }

    private void openOrderDetail(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(this, ProductOrderActivity.class);
        // The tapped record's id is passed to the order screen under the "id" extra.
        intent.putExtra("id", adapter.getItem(position).getId());
        startActivity(intent);
    }
}
