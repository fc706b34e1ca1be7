/*
 * Shows the user's credit declaration records in a vertical list, ten per request, inside a
 * SmartRefreshLayout. onResume, pull-to-refresh and load-more all call loadList and share the page
 * counter. A generation number discards responses from requests that were started before the list
 * last restarted at page 1. The right title button opens AddDeclareActivity. Coming back resumes
 * this screen, which reloads the list. onResume and onRefresh use the adapter that initList
 * creates.
 */
package com.hb.android.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse2;
import app.api.request.CpdCreditDeclareListRequest;
import app.model.ActivityRecord;
import app.ui.adapter.CreditDeclarationAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class CreditDeclarationActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CreditDeclarationAdapter adapter;

    /**
     * This is the 1-based number of the page most recently requested. It is advanced by onLoadMore
     * and reset to 1 by refresh and resume.
     */
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;

    @Override
    public int getLayoutId() {
        return R.layout.credit_declaration_activity;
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
        initList();
    }


    /**
     * 加载申报记录
     */
    private void loadList() {
        // Only a restart at page 1 opens a new generation. Later pages reuse it, so their
        // responses are still accepted. For example, if the user refreshes while page 3 is in
        // flight, the generation goes from 1 to 2, and the page-3 response sees 1 ≠ 2 and is
        // dropped.
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        EasyHttp.get(CreditDeclarationActivity.this)
                .api(new CpdCreditDeclareListRequest().setPageNo(page).setPageSize(10))
                .request(new HttpCallback<ApiResponse2<ActivityRecord>>(CreditDeclarationActivity.this) {
                    @Override
                    public void onSucceed(ApiResponse2<ActivityRecord> result) {
                        if (generation != listGeneration) {
                            return;
                        }
                        // The number from getData() serves as the last page number. Once page
                        // passes it (for example, page 4 with a value of 3), no rows are added and
                        // load-more is switched off.
                        if (page > result.getData().getActivity().getData()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.addData(result.getData().getActivity().getActivity());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed load-more rolls the counter back, so the next pull retries the
                        // same page. Page 1 never drops to 0. A stale request leaves page alone,
                        // because the newer request owns it.
                        if (generation == listGeneration && page > 1) {
                            page--;
                        }
                    }
                });
    }

    private void initList() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CreditDeclarationAdapter(this);
        // The list is built here with no rows; rows are added only by loadList responses.
        adapter.setOnItemClickListener((recyclerView1, view, position) -> {

        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRightClick(View view) {
        startActivity(AddDeclareActivity.class);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadList();
        // The load-more indicator is closed straight after the request is sent, not when the
        // response arrives. onRefresh does the same below.
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The old rows are cleared before the request, so page 1 replaces the list instead of
        // being appended to it.
        page = 1;
        adapter.clearData();
        loadList();
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears and reloads on every resume, so returning from AddDeclareActivity shows new
        // records. It starts again from page 1.
        page = 1;
        // A previous last-page response may have disabled load-more, so it is re-enabled for the
        // fresh list.
        refreshLayout.setNoMoreData(false);
        adapter.clearData();
        loadList();
    }
}
