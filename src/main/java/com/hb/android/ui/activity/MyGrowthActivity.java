/*
 * Shows the user's growth value and a paged history for one of two tabs, chosen by the static
 * tabType ("1" or "2"). onResume, pull-to-refresh and each tab click reset pageNumber to 1, clear
 * the adapter and call loadData. A pull-up increments pageNumber and calls loadData. The loadData
 * callback updates the header value, the rule text opened by the title bar's right button, the
 * empty or content state and the list pages. The adapter built in initData must exist before
 * onResume or a tab click clears it.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.widget.StatusLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.action.PageStateView;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.GrowthListRequest;
import app.model.GrowthIncomeResult;
import app.ui.callbacks.MyGrowthAdapter;

/**
 * 我的成长值
 */
public final class MyGrowthActivity extends BaseActivity implements OnRefreshLoadMoreListener, PageStateView {
    private TextView growthValueText, mallText, zoneTabText, appTabText;
    private LinearLayoutCompat zoneTabLayout, appTabLayout;
    private ImageView zoneTabIcon, appTabIcon;
    private RecyclerView recyclerView;
    private MyGrowthAdapter adapter;
    /**
     * The page is 1-based. loadData's callback reads it again to decide whether the page is empty
     * and whether it lies past the last page.
     */
    private int pageNumber = 1;
    private String richContent;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    public static String tabType = "1";

    @Override
    public int getLayoutId() {
        return R.layout.my_growth_activity;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.rl_refresh);
        growthValueText = findViewById(R.id.tv_czz);
        mallText = findViewById(R.id.tv_sc);
        zoneTabLayout = findViewById(R.id.ll_zq_czz);
        zoneTabText = findViewById(R.id.tv_zq_czz);
        zoneTabIcon = findViewById(R.id.iv_zq_czz);
        appTabLayout = findViewById(R.id.ll_yy_czz);
        appTabText = findViewById(R.id.tv_yy_czz);
        appTabIcon = findViewById(R.id.iv_yy_czz);
        statusLayout = findViewById(R.id.sl_status_hint);
        recyclerView = findViewById(R.id.recyclerView);

        setOnClickListener(mallText, zoneTabLayout, appTabLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // With auto load more off, the next page loads only on an explicit pull-up, not when the
        // list merely reaches its bottom.
        refreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    /**
     * 初始化列表嵌套布局
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //禁止嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MyGrowthAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {

        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (mallText == v) {
            startActivity(PointsMallActivity.class);
        }

        // Selecting a tab highlights its text, shows its icon and greys out the other tab.
        // INVISIBLE keeps the hidden icon's space, so the tabs do not shift. The list then
        // restarts from page 1 for the new type, and clicking the tab that is already active
        // reloads it the same way.
        if (zoneTabLayout == v) {
            tabType = "1";
            zoneTabText.setTextColor(Color.parseColor("#3883E0"));
            zoneTabIcon.setVisibility(View.VISIBLE);
            appTabText.setTextColor(Color.parseColor("#8B8B8B"));
            appTabIcon.setVisibility(View.INVISIBLE);
            pageNumber = 1;
            adapter.clearData();
            loadData();
        }

        if (appTabLayout == v) {
            tabType = "2";
            zoneTabText.setTextColor(Color.parseColor("#8B8B8B"));
            zoneTabIcon.setVisibility(View.INVISIBLE);
            appTabText.setTextColor(Color.parseColor("#3883E0"));
            appTabIcon.setVisibility(View.VISIBLE);
            pageNumber = 1;
            adapter.clearData();
            loadData();
        }
        super.onClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // tabType is static and outlives this screen, so it is set back to "1" here and the next
        // opening requests tab "1".
        tabType = "1";
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // richContent is filled only by loadData's callback, so before the first response arrives
        // this extra carries no rule text.
        Intent intent = new Intent(this,RichTextActivity.class);
        intent.putExtra("title", getString(R.string.czzgz));
        intent.putExtra("Content", richContent);
        startActivity(intent);
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNumber = pageNumber + 1;
        loadData();
        // finishLoadMore here and finishRefresh in onRefresh run right after the request is sent,
        // not when its response arrives.
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        adapter.clearData();
        loadData();
        this.refreshLayout.finishRefresh();
    }

    /**
     * 获取成长值列表
     */
    private void loadData() {
        // Requests pages of 10 items of the current tabType. pageNumber and tabType are read at
        // call time, so a tab click must set both before calling.
        EasyHttp.get(this).api(new GrowthListRequest().setPageNo(pageNumber).setPageSize(10).setType(tabType))
                .request(new HttpCallback<ApiResponse<GrowthIncomeResult>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<GrowthIncomeResult> result) {
                        richContent=result.getData().getIncomeGrowthListVO().getRule();
                        growthValueText.setText(result.getData().getIncomeGrowthListVO().getGrowthValue());
                        // The empty view is chosen only for an empty first page. An empty later
                        // page keeps the content already shown.
                        if (pageNumber == 1 && result.getData().getIncomeGrowthListVO().getPageInfo().getList().isEmpty()) {
                            showEmpty();
                        } else {
                            showContent();
                        }

                        // Past the last page nothing is appended. For example, with totalPage 3, a
                        // fourth pull-up sets pageNumber to 4, marks the adapter as the last page
                        // and stops further loading. A page within range, as after a reset to page
                        // 1, opens loading again.
                        if (pageNumber > result.getData().getIncomeGrowthListVO().getPageInfo().getTotalPage()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.setLastPage(false);
                            refreshLayout.setNoMoreData(false);
                            adapter.addData(result.getData().getIncomeGrowthListVO().getPageInfo().getList());
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1. Items loaded by earlier pull-ups are
        // dropped and fetched again as the user scrolls.
        pageNumber = 1;
        adapter.clearData();
        loadData();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
