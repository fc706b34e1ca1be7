/*
 * Pages through the direct-team member list ten rows at a time with DirectTeamListRequest,
 * filtered by the search box text, and opens TeamOrderActivity for a tapped member. The search
 * button and onRefresh restart at page 1, onLoadMore moves to the next page, and all of them call
 * loadData. page and listGeneration are shared between these entry points and the asynchronous
 * callbacks. The generation tells a callback whether the list was restarted after its request was
 * sent, and page is rolled back when a later page fails. PageStateView draws the empty and content
 * states into the StatusLayout returned by getStatusLayout.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.action.PageStateView;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse2;
import app.api.request.DirectTeamListRequest;
import app.model.MemberBean;
import app.ui.adapter.DirectTeamAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class DirectTeamActivity extends BaseActivity
        implements OnRefreshLoadMoreListener, PageStateView {

    private LinearLayoutCompat topLayout;
    private EditText searchEdit;
    private TextView searchButton;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    private RecyclerView recyclerView;

    private DirectTeamAdapter adapter;

    /**
     * One-based page number sent with the next request; onLoadMore raises it before loading.
     */
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;

    @Override
    public int getLayoutId() {
        return R.layout.direct_team_activity;
    }

    @Override
    public void initView() {
        topLayout = findViewById(R.id.ll_top);
        searchEdit = findViewById(R.id.et_study_search);
        searchButton = findViewById(R.id.tv_search);
        refreshLayout = findViewById(R.id.rl_refresh);
        statusLayout = findViewById(R.id.sl_status_hint);
        recyclerView = findViewById(R.id.recyclerView);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Pull-down refresh is disabled, so the search button is what restarts the list from page
        // 1.
        refreshLayout.setEnableRefresh(false);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts from page 1 and turns loading more back on, since a previous search may
                // have reached the last page.
                page = 1;
                adapter.clear();
                adapter.setLastPage(false);
                refreshLayout.setNoMoreData(false);

                loadData();
            }
        });
    }

    @Override
    public void initData() {
        setupList();
    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DirectTeamAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> onItemClick(recyclerView, itemView, position));
        recyclerView.setAdapter(adapter);

        loadData();
    }

    private void loadData() {
        // The generation only goes up on a restart. For example, if search is pressed while a
        // page-2 request is pending, the generation moves from 1 to 2 and that older response is
        // dropped in onSucceed.
        if (page == 1) {
            listGeneration++;
        }
        // Captured per request so each callback compares against the value that was current when
        // it was sent.
        final int generation = listGeneration;
        EasyHttp.get(this)
                .api(new DirectTeamListRequest().setPageNo(page).setPageSize(10).setSearchName(searchEdit.getText().toString()))
                .request(new HttpCallback<ApiResponse2<MemberBean>>(this) {
                    @Override
                    public void onSucceed(ApiResponse2<MemberBean> data) {
                        if (generation != listGeneration) {
                            return;
                        }
                        // The empty state is shown only for an empty first page, so rows already
                        // shown stay visible.
                        if (data.getData().getArea().getArea().isEmpty() && page == 1) {
                            showEmpty();
                        } else {
                            showContent();
                        }

                        // The requested page is compared with getCurrentCount. Page 3 with a count
                        // of 2 marks the last page and adds no rows, while page 2 with a count of
                        // 2 hands the rows to the adapter.
                        if (page > data.getData().getArea().getCurrentCount()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.setData(data.getData().getArea().getArea());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; for example, a failed page 2 sets page back to 1. A
                        // failure on page 1 or in a stale callback leaves page alone.
                        if (generation == listGeneration && page > 1) {
                            page--;
                        }
                    }
                });
    }

    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(this, TeamOrderActivity.class);
        // The member id reaches TeamOrderActivity under the key "id".
        intent.putExtra("id", adapter.getItem(position).getId());
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        adapter.clear();

        loadData();

        // Finishing right after the request starts ends the refresh animation without waiting for
        // the response, and finishLoadMore below works the same way.
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();
        this.refreshLayout.finishLoadMore();
    }

    /**
     * PageStateView's default methods draw into this layout, so it must be bound in initView
     * before any state method is called.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * This and the following state overrides only forward to PageStateView's default
     * implementations.
     */
    @Override
    public void showEmpty() {
        PageStateView.super.showEmpty();
    }

    @Override
    public void showContent() {
        PageStateView.super.showContent();
    }

    @Override
    public void showMessage(int resId) {
        PageStateView.super.showMessage(resId);
    }

    @Override
    public void showLoading() {
        PageStateView.super.showLoading();
    }

    @Override
    public void showRetry(int animRes, int msgRes, View.OnClickListener listener) {
        PageStateView.super.showRetry(animRes, msgRes, listener);
    }

    @Override
    public void showError(Drawable icon, CharSequence title, View.OnClickListener click) {
        PageStateView.super.showError(icon, title, click);
    }

    @Override
    public void showNetworkError(View.OnClickListener click) {
        PageStateView.super.showNetworkError(click);
    }
}
