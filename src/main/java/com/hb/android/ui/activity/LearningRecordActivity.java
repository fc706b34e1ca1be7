/*
 * Shows the user's study records in a paged list, ten per page, using StudyListRequest with type
 * "2". The list supports pull-to-refresh and load-more, opens a record's video page on tap, and
 * toggles a record's collection state. initView wires the refresh layout, initData builds the
 * CourseAdapter and loads page 1, and onRefresh/onLoadMore move the shared page counter before
 * calling loadRecords. listGeneration tags each response with the list it was requested for, so
 * answers that arrive after a refresh are dropped. The collection icon posts Collection2 and
 * rewrites the matching item's flag once the server replies.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.widget.StatusLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import app.action.PageStateView;
import com.hb.android.app.BaseActivity;
import app.model.ProductDetail2;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import app.api.request.Collection2;
import app.api.request.StudyListRequest;
import app.ui.adapter.CourseAdapter;
import com.hb.base.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class LearningRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnChildClickListener , PageStateView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CourseAdapter adapter;
    /**
     * Page of the current or next request, counted from 1. Load-more raises it before the request,
     * and a failed request of the current list lowers it again.
     */
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;
    private StatusLayout statusLayout;
    /**
     * Result of the last collection toggle; written in collect and read there to set the item's
     * flag.
     */
    private boolean collected;
    @Override
    public int getLayoutId() {
        return R.layout.learning_record_activity;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.rl_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        statusLayout = findViewById(R.id.sl_status_hint);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Keeps the footer from following the content once setNoMoreData(true) has been called.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Intent intent = new Intent(LearningRecordActivity.this, VideoDetailsActivity.class);
                intent.putExtra("flag","OnlineStudy");
                intent.putExtra("id",adapter.getItem(position).getId());
                intent.putExtra("position",position);
                // Sends the record id, the adapter position and the flag "OnlineStudy"; request
                // code 888 identifies the result of this launch.
                startActivityForResult(intent,888);
            }
        });
        // Taps on a row's iv_collection view go to onChildClick instead of the item click
        // listener.
        adapter.setOnChildClickListener(R.id.iv_collection,this);
        recyclerView.setAdapter(adapter);

        loadRecords();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, so loadRecords asks for the next page.
        // finishLoadMore runs at once, not when the response arrives.
        page++;
        loadRecords();
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Clearing before loading makes the empty check in onSucceed see zero items. loadRecords
        // raises listGeneration because page is 1.
        adapter.clearData();
        loadRecords();
        this.refreshLayout.finishRefresh();
    }

    private void loadRecords() {
        // Starting at page 1 opens a new generation. For example, a refresh while page 3 is
        // loading moves the generation from 1 to 2, so the page-3 answer, tagged 1, is discarded.
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        EasyHttp.get(this)
                .api(new StudyListRequest().setPageNo(page).setPageSize(10).setType("2"))
                .request(new HttpCallback<ApiResponse2<ProductDetail2>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Only a failure of the current list rolls the page back, so the next
                        // load-more retries the same page; page 1 is never lowered.
                        if (generation == listGeneration && page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onSucceed(ApiResponse2<ProductDetail2> result) {
                        if (generation != listGeneration) {
                            return;
                        }
                        // The empty view appears only when the answer has no items and nothing was
                        // loaded before; a later empty page keeps the list visible.
                        if(result.getData().getPage().getList().isEmpty() && adapter.getItemCount() == 0){
                            showEmpty();
                        }else{
                            restoreStatus();
                        }
                        // The current page is compared with the server's page count. For example,
                        // page 4 of 3 marks the adapter's last page and stops load-more without
                        // adding the returned list.
                        if (page > result.getData().getPage().getPages()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.addData(result.getData().getPage().getList());
                        }
                    }
                });
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // The tapped item's id is sent with collection type "2".
        collect(adapter.getItem(position).getId(),"2");
    }

    private void collect(String id,String type){
        EasyHttp.post(this).api(new Collection2().setCollectionId(id).setType(type)).request(new HttpCallback<ApiResponse<Void>>(this) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                LearningRecordActivity.this.toast("收藏失败");
            }

            @Override
            public void onSucceed(ApiResponse<Void> data) {
                // The direction of the toggle is read from the message text. Exactly "收藏成功" counts
                // as collected; any other successful message counts as removed.
                if("收藏成功".equals(data.getMessage())){
                    LearningRecordActivity.this.toast("收藏成功");
                    collected = true;
                }else{
                    LearningRecordActivity.this.toast("取消收藏");
                    collected = false;
                }
                // The row is found by its item id and rebinds from the item's flag.
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Every row carrying that id is updated, not only the tapped position.
                    if (id.equals(adapter.getItem(i).getId())) {
                        adapter.getItem(i).setIsCollection(collected ? "1" : "0");
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        });
    }

    /**
     * Provides the status layout required by PageStateView.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
