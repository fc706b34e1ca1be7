/*
 * Shows the user's points and growth values above a two-column, paged grid of mall items that
 * three tabs filter. initData builds the grid and loads page 1. Pull-to-refresh and each tab click
 * reset to page 1, clear the adapter and reload, while load-more moves to the next page. Every
 * list response refreshes the header fields and appends items, and listGeneration drops responses
 * from a list that has since restarted. onResume reloads only the header, and an item click opens
 * one of two detail screens, passing the header values the responses stored.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.aop.ClickStatistics;
import app.action.PageStateView;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.NewProductListRequest;
import app.model.GrowthInfo;
import app.ui.adapter.PointsMallAdapter;
import base.util.ClickGuard;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 积分商城页面
 */
public final class PointsMallActivity extends BaseActivity implements OnRefreshLoadMoreListener, PageStateView {

    /**
     * 积分
     */
    private TextView jfTextView;
    /**
     * 获得积分
     */
    private TextView jfGainTextView;
    /**
     * 成长值
     */
    private TextView czzTextView;
    /**
     * 获得成长值
     */
    private TextView czzGainTextView;
    /**
     * 全部容器
     */
    private LinearLayoutCompat allLayout;
    /**
     * 全部
     */
    private TextView allTextView;
    /**
     * 全部图片
     */
    private ImageView allImageView;
    /**
     * 积分兑换容器
     */
    private LinearLayoutCompat jfExchangeLayout;
    /**
     * 积分兑换
     */
    private TextView jfExchangeTextView;
    /**
     * 积分兑换图片
     */
    private ImageView jfExchangeImageView;
    /**
     * 成长值兑换容器
     */
    private LinearLayoutCompat czzExchangeLayout;
    /**
     * 成长值兑换
     */
    private TextView czzExchangeTextView;
    /**
     * 成长值兑换图片
     */
    private ImageView czzExchangeImageView;
    /**
     * 下拉刷新
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Returned from getStatusLayout so that showEmpty and showContent from PageStateView switch
     * this view between the empty state and the list.
     */
    private StatusLayout statusLayout;
    /**
     * 视图
     */
    private RecyclerView recyclerView;
    /**
     * 适配器
     */
    private PointsMallAdapter adapter;

    /**
     * tab类型
     */
    private String tabType = "1";
    /**
     * 页码
     */
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;
    /**
     * 积分
     */
    private String jfValue;
    /**
     * 积分内容
     */
    private String jfGainContent;
    /**
     * 成长值
     */
    private String czzValue;
    /**
     * 成长值内容
     */
    private String czzGainContent;
    /**
     * Taken from each list or header response and passed unchanged as the "rate" extra to both
     * detail screens.
     */
    private String rate;
    /**
     * 为"1"时跳转答题签到页面
     */
    private String growthFlag;

    /**
     * Static reference set to the most recently initialised instance in initView; nothing in this
     * class clears it.
     */
    public static PointsMallActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.points_mall_activity;
    }

    @Override
    public void initView() {
        instance = this;
        jfTextView = findViewById(R.id.tv_jf);
        jfGainTextView = findViewById(R.id.tv_gd_jf);
        czzTextView = findViewById(R.id.tv_czz);
        czzGainTextView = findViewById(R.id.tv_gd_czz);
        allLayout = findViewById(R.id.ll_all);
        allTextView = findViewById(R.id.tv_all);
        allImageView = findViewById(R.id.iv_all);
        jfExchangeLayout = findViewById(R.id.ll_jf_dh);
        jfExchangeTextView = findViewById(R.id.tv_jf_dh);
        jfExchangeImageView = findViewById(R.id.iv_jf_dh);
        czzExchangeLayout = findViewById(R.id.ll_czz_dh);
        czzExchangeTextView = findViewById(R.id.tv_czz_dh);
        czzExchangeImageView = findViewById(R.id.iv_czz_dh);
        refreshLayout = findViewById(R.id.rl_refresh);
        statusLayout = findViewById(R.id.sl_status_hint);
        recyclerView = findViewById(R.id.recyclerView);
        // One listener, onClick, serves both "gain" links and all three tab containers, telling
        // them apart by view identity.
        setOnClickListener(jfGainTextView, czzGainTextView, allLayout, jfExchangeLayout, czzExchangeLayout);
        // 设置下拉刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Keeps the load-more footer from following the list once setNoMoreData(true) is set.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void initData() {
        // 初始化列表
        initRecycler();
        // 分页查询
        loadPoints();
    }

    /**
     * 分页查询
     */
    private void loadPoints() {
        // Only a request for page 1 starts a new list. It bumps the generation and clears the
        // no-more-data flag, so a new tab or refresh can page again after the last list hit its
        // end.
        if (page == 1) {
            listGeneration++;
            refreshLayout.setNoMoreData(false);
        }
        // Captured for the callback: if a refresh or tab switch happens while this request is in
        // flight, listGeneration moves on and this response is ignored.
        final int generation = listGeneration;
        EasyHttp.get(this)
                .api(new NewProductListRequest()
                        .setPageNo(page)
                        .setPageSize(10)
                        .setType(tabType)).request(new HttpCallback<ApiResponse<GrowthInfo>>(this) {
            @Override
            public void onSucceed(ApiResponse<GrowthInfo> result) {
                // Stale response, for example page 2 of the "all" tab arriving after the user
                // switched to tab "2": dropping it keeps old items out of the cleared adapter.
                if (generation != listGeneration) {
                    return;
                }
                // Header values ride along with every list page and are cached in fields, because
                // openDetail and onClick read them later.
                jfGainContent = result.getData().getList().getJfGainContent();
                jfValue = result.getData().getList().getJfValue();
                czzValue = result.getData().getList().getCzzValue();
                rate = result.getData().getList().getRate();
                growthFlag = result.getData().getList().getGrowthFlag();
                czzGainContent = result.getData().getList().getCzzGainContent();
                jfTextView.setText(jfValue);
                czzTextView.setText(czzValue);
                // Only an empty first page shows the empty state; an empty later page keeps the
                // items already loaded.
                if (page == 1 && result.getData().getList().getPageInfo().getItems().isEmpty()) {
                    showEmpty();
                } else {
                    showContent();
                }
                // Compares the requested page with the response's total. For example, with a total
                // of 3, requesting page 4 adds no items, ends load-more on the adapter and sets
                // no-more-data on the refresh layout. Pages up to 3 append their items.
                if (page > result.getData().getList().getPageInfo().getTotal()) {
                    adapter.loadMoreEnd(true);
                    refreshLayout.setNoMoreData(true);
                } else {
                    adapter.addData(result.getData().getList().getPageInfo().getItems());
                }
            }
        });
    }

    /**
     * 刷新顶部积分和成长值
     */
    private void loadHeader() {
        // Same request as loadPoints with the current page and tabType, but only the header fields
        // and two counters are updated. The list, the empty state and the generation are left
        // untouched, so a resume does not disturb the loaded items.
        EasyHttp.get(this)
                .api(new NewProductListRequest()
                        .setPageNo(page)
                        .setPageSize(10)
                        .setType(tabType)).request(new HttpCallback<ApiResponse<GrowthInfo>>(this) {
            @Override
            public void onSucceed(ApiResponse<GrowthInfo> result) {
                jfGainContent = result.getData().getList().getJfGainContent();
                jfValue = result.getData().getList().getJfValue();
                czzValue = result.getData().getList().getCzzValue();
                rate = result.getData().getList().getRate();
                growthFlag = result.getData().getList().getGrowthFlag();
                czzGainContent = result.getData().getList().getCzzGainContent();
                jfTextView.setText(jfValue);
                czzTextView.setText(czzValue);
            }
        });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        // 两列网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        // 关闭RecyclerView的嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        // Items are read back from this adapter by position in openDetail, and the adapter is
        // cleared before every restart from page 1.
        adapter = new PointsMallAdapter(this);
        // 设置条目点击监听
        adapter.setOnItemClickListener(this::openDetail);
        recyclerView.setAdapter(adapter);
    }

    private void openDetail(RecyclerView recyclerView, View view, int position) {
        // exchangeType "1", "3" or "4" opens ProductDetailsActivity, and any other value,
        // including null, opens ScWelfareDetailsActivity with extra fields such as objectId, jfXy,
        // czzXy, type and picture. jfValue and czzValue must already be set by a successful
        // response.
        if (!"1".equals(this.adapter.getItem(position).getExchangeType()) && !"3".equals(this.adapter.getItem(position).getExchangeType()) && !"4".equals(this.adapter.getItem(position).getExchangeType())) {
            Intent intent = new Intent(PointsMallActivity.this, ScWelfareDetailsActivity.class);
            intent.putExtra("id", this.adapter.getItem(position).getId());
            intent.putExtra("objectId", this.adapter.getItem(position).getObjectId());
            // Thousands separators are removed before passing, so "1,200" becomes "1200".
            intent.putExtra("jf", this.jfValue.replace(",", ""));
            intent.putExtra("czz", this.czzValue.replace(",", ""));
            intent.putExtra("jfXy", this.adapter.getItem(position).getJfXy());
            intent.putExtra("czzXy", this.adapter.getItem(position).getCzzXy());
            intent.putExtra("type", this.adapter.getItem(position).getType());
            intent.putExtra("picture", this.adapter.getItem(position).getPicture());
            intent.putExtra("rate", this.rate);
            intent.putExtra("exchangeType", this.adapter.getItem(position).getExchangeType());
            intent.putExtra("cashFlag", this.adapter.getItem(position).getCashFlag());
            intent.putExtra("money", this.adapter.getItem(position).getMoney());
            startActivity(intent);
        } else {
            Intent intent = new Intent(PointsMallActivity.this, ProductDetailsActivity.class);
            intent.putExtra("id", this.adapter.getItem(position).getId());
            intent.putExtra("flag", this.adapter.getItem(position).getFlag());
            intent.putExtra("jf", this.jfValue.replace(",", ""));
            intent.putExtra("czz", this.czzValue.replace(",", ""));
            intent.putExtra("exchangeType", this.adapter.getItem(position).getExchangeType());
            intent.putExtra("rate", this.rate);
            intent.putExtra("cashFlag", this.adapter.getItem(position).getCashFlag());
            intent.putExtra("money", this.adapter.getItem(position).getMoney());
            startActivity(intent);
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before the request, so the response's page comparison and the generation check
        // use the new page number.
        page += 1;
        loadPoints();
        // Stops the footer spinner right after the request is sent, not when its response arrives.
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes loadPoints start a new generation, and clearing first makes
        // the page-1 response replace the list instead of appending to it.
        page = 1;
        adapter.clear();
        loadPoints();
        // As with load-more, the header animation ends as soon as the request is issued.
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        if (jfGainTextView == v) {
            Intent intent = new Intent(PointsMallActivity.this, RichTextActivity.class);
            intent.putExtra("title", "获取积分");
            intent.putExtra("Content", jfGainContent);
            startActivity(intent);
        }
        if (czzGainTextView == v) {
            // When the last response set growthFlag to "1", the growth link opens the
            // answer-and-sign-in screen instead of the rich-text explanation.
            if ("1".equals(growthFlag)) {
                startActivity(AnswerSignActivity.class);
            } else {
                Intent intent = new Intent(PointsMallActivity.this, RichTextActivity.class);
                intent.putExtra("title", "获取成长值");
                intent.putExtra("Content", czzGainContent);
                startActivity(intent);
            }
        }
        if (allLayout == v) {
            // Tab types "1", "2" and "3" are sent as the request type. Each tab branch recolours
            // its own label blue, hides the other two indicators and restarts the list from page
            // 1, including when the active tab is tapped again.
            tabType = "1";
            allTextView.setTextColor(Color.parseColor("#3883E0"));
            allImageView.setVisibility(View.VISIBLE);
            jfExchangeTextView.setTextColor(Color.parseColor("#8B8B8B"));
            jfExchangeImageView.setVisibility(View.INVISIBLE);
            czzExchangeTextView.setTextColor(Color.parseColor("#8B8B8B"));
            czzExchangeImageView.setVisibility(View.INVISIBLE);
            page = 1;
            adapter.clear();
            loadPoints();
        }
        if (jfExchangeLayout == v) {
            tabType = "2";
            allTextView.setTextColor(Color.parseColor("#8B8B8B"));
            allImageView.setVisibility(View.INVISIBLE);
            jfExchangeTextView.setTextColor(Color.parseColor("#3883E0"));
            jfExchangeImageView.setVisibility(View.VISIBLE);
            czzExchangeTextView.setTextColor(Color.parseColor("#8B8B8B"));
            czzExchangeImageView.setVisibility(View.INVISIBLE);
            page = 1;
            adapter.clear();
            loadPoints();
        }
        if (czzExchangeLayout == v) {
            tabType = "3";
            allTextView.setTextColor(Color.parseColor("#8B8B8B"));
            allImageView.setVisibility(View.INVISIBLE);
            jfExchangeTextView.setTextColor(Color.parseColor("#8B8B8B"));
            jfExchangeImageView.setVisibility(View.INVISIBLE);
            czzExchangeTextView.setTextColor(Color.parseColor("#3883E0"));
            czzExchangeImageView.setVisibility(View.VISIBLE);
            page = 1;
            adapter.clear();
            loadPoints();
        }
        // Runs after the branches above, for every view passed to this listener.
        ClickGuard.onClick(this, v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header each time the screen returns to the foreground, for example after
        // an exchange on a detail screen changes the balances.
        loadHeader();
    }

    @Override
    public void onRightClick(View view) {
        // Records the click before opening the exchange record screen from the title bar's right
        // button.
        ClickStatistics.click(this, view);
        startActivity(ExchangeRecordActivity.class);
    }
}
