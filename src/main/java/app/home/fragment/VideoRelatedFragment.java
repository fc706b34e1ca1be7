/*
 * Shows a paged list of online courses related to a category id and type, ten per page, with
 * pull-to-refresh and load-more. A course's favourite state can be toggled from its row icon.
 * loadData, onRefresh and onLoadMore share page and listGeneration. A refresh resets to page 1,
 * which bumps the generation so replies to the earlier list are ignored, while load-more advances
 * page before requesting. A favourite reply writes the new state into each matching item and asks
 * the adapter to rebind it.
 */
package app.home.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.model.ProductInfo;
import app.api.request.Collection2;
import app.api.request.OnlineRelevantRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import app.base.BaseFragment2;
import app.ui.adapter.VideoRelatedAdapter2;
import com.hb.base.BaseRecyclerAdapter;

public final class VideoRelatedFragment extends BaseFragment2<HomeActivity>
        implements BaseRecyclerAdapter.ItemChildClickListener, OnRefreshLoadMoreListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private String categoryId;
    private String categoryType;
    /**
     * One-based page number that the next loadData call requests; the value 1 marks the start of a
     * fresh list.
     */
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;
    private VideoRelatedAdapter2 adapter;
    private boolean collected;

    /**
     * State from the latest favourite reply, written into each matching item as "1" or "0".
     */
    private boolean collected2;

    public VideoRelatedFragment() {
    }

    public VideoRelatedFragment(String categoryId, String categoryType) {
        this.categoryId = categoryId;
        this.categoryType = categoryType;
    }

    public static VideoRelatedFragment newInstance(String categoryId, String categoryType) {
        return new VideoRelatedFragment(categoryId, categoryType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_related_fragment;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.rl_status_refresh);
        recyclerView = findViewById(R.id.rv_video);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void initData() {
        initRecyclerView();
    }


    private void loadData() {
        // Only a page-1 request starts a new generation, so load-more replies stay valid until the
        // next refresh; the value is captured for the callbacks below.
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        EasyHttp.get(this)
                .api(new OnlineRelevantRequest()
                        .setId(categoryId)
                        .setType(categoryType)
                        .setPageNo(page)
                        .setPageSize(10))
                .request(new HttpCallback<ApiResponse2<ProductInfo>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Steps back only for the current list and never below page 1. It reads
                        // the field at reply time, so it lowers whatever page is current, e.g.
                        // from 3 to 2.
                        if (generation == listGeneration && page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onSucceed(ApiResponse2<ProductInfo> result) {
                        if (generation != listGeneration) {
                            return;
                        }
                        // Past the last page nothing is appended. For example, with 3 pages,
                        // load-more from page 3 requests page 4; the reply still reports 3 pages,
                        // so the list is flagged as having no more data.
                        if (page > result.getData().getPage().getPages()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.addData(result.getData().getPage().getList());
                        }

                    }
                });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new VideoRelatedAdapter2(getAttachActivity());
        adapter.setOnItemClickListener((recyclerView1, itemView, position) -> onListItemClick(recyclerView1, itemView, position));
        adapter.setOnItemChildClickListener(R.id.iv_collection, this);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void onListItemClick(RecyclerView recyclerView, View itemView, int position) {
        // finish() is called first, then the details screen is started for this course id.
        finish();
        Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
        intent.putExtra("flag", "OnlineStudy");
        intent.putExtra("id", adapter.getItem(position).getId());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
        collect(adapter.getItem(position).getId());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances to the next page before requesting it; a failed request steps it back.
        page++;
        loadData();
        // The loading footer is closed right away, before the reply arrives.
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Clearing before the load keeps old rows from mixing with page 1, and the generation bump
        // in loadData drops any reply still in flight.
        adapter.clearData();
        loadData();
        this.refreshLayout.finishRefresh();
    }


    private void collect(String collectionId) {
        EasyHttp.post(this)
                .api(new Collection2()
                        .setCollectionId(collectionId)
                        .setType("2"))
                .request(new HttpCallback<ApiResponse<Void>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        if ("收藏成功".equals(data.getMessage())) {
                            toast("收藏成功");
                            collected2 = true;
                        } else {
                            toast("取消收藏");
                            collected2 = false;
                        }
                        // The row is found by its item id and rebinds from the item's flag.
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (collectionId.equals(adapter.getItem(i).getId())) {
                                adapter.getItem(i).setCollectState(collected2 ? "1" : "0");
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        toast("收藏失败");
                    }
                });
    }

}
