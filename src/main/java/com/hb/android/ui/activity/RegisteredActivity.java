/*
 * Shows a paged list loaded with OfflineStudentRequest, ten items per page, with pull-to-refresh
 * and load-more; tapping an item opens a chat page in BrowserActivity. initData builds a query
 * string from MMKV values and calls initList, which sets up the adapter and loads page 1.
 * pageIndex and loadGeneration are shared by refresh, load-more and the response callbacks. A
 * refresh bumps the generation so that late answers to earlier requests are discarded, and a
 * failed later page rolls pageIndex back. The page-state methods all forward to StateViews with
 * this activity.
 */
package com.hb.android.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mmkv.MMKV;

import app.action.PageStateView;
import app.action.StateViews;
import app.api.request.OfflineStudentRequest;
import com.hb.android.http.model.ApiResponse2;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import app.model.ActivityItem;
import app.ui.adapter.RegisteredAdapter;
import com.hb.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class RegisteredActivity
        extends BaseActivity
        implements OnRefreshLoadMoreListener, PageStateView {

    private RecyclerView recyclerView;
    private RegisteredAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Built once in initData, so its timeStamp is the moment the screen loaded; it is appended to
     * each item's chat URL.
     */
    private String query;

    private StatusLayout statusLayout;
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showLayout(Drawable icon, CharSequence hint, View.OnClickListener listener) {
        StateViews.showLayout(RegisteredActivity.this, icon, hint, listener);
    }

    @Override
    public void showLoading() {
        StateViews.showLoading(RegisteredActivity.this);
    }

    @Override
    public void showError(View.OnClickListener onClickListener) {
        StateViews.showError(RegisteredActivity.this, onClickListener);
    }

    @Override
    public void showLayout(int i, int i1, View.OnClickListener listener) {
        StateViews.showLayout(RegisteredActivity.this, i, i1, listener);
    }

    @Override
    public void showLoading(int i) {
        StateViews.showLoading(RegisteredActivity.this, i);
    }

    @Override
    public void showEmpty() {
        StateViews.showEmpty(RegisteredActivity.this);
    }

    @Override
    public void showComplete() {
        StateViews.showComplete(RegisteredActivity.this);
    }

    /**
     * The 1-based page most recently requested.
     */
    private int pageIndex = 1;

    /**
     * Bumped on every refresh, so responses to requests made before it are dropped.
     */
    private int loadGeneration;

    @Override
    public int getLayoutId() {
        return R.layout.registered_activity;
    }

    @Override
    public void initData() {
        MMKV mmkv = MMKV.defaultMMKV();
        // language defaults to "1" when it is not stored; the other keys have no default here.
        query = "?version=1&language=" + mmkv.decodeString("language", "1") + "&key=" + mmkv.decodeString("key") + "&time=" + mmkv.decodeString("time") + "&uid=" + mmkv.decodeString("uid") + "&timeStamp=" + System.currentTimeMillis();
        // initList uses recyclerView, so initView must have run before this.
        initList();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.rl_refresh);
        statusLayout = findViewById(R.id.sl_status_hint);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    private void loadList(){
        // Captured so the callbacks can tell whether a refresh or a later load-more happened after
        // this request was sent.
        final int generation = loadGeneration;
        final int requestedPage = pageIndex;
        EasyHttp.get(this).api(new OfflineStudentRequest()
                .setPageNo(pageIndex)
                .setPageSize(10))
                .request(new HttpCallback<ApiResponse2<ActivityItem>>(this){

                    @Override
                    public void onSucceed(ApiResponse2<ActivityItem> result) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Only an empty first page shows the empty state.
                        if(getPageIndex(RegisteredActivity.this) == 1 && result.getData().getPage().getList().isEmpty()) {
                            showEmpty();
                        } else {
                            showComplete();
                        }

                        // Reads the current pageIndex, not requestedPage. With totalPage 3, a
                        // request for page 4 appends nothing and stops further load-more, so the
                        // end of the list is found by one request past the last page.
                        if(getPageIndex(RegisteredActivity.this) > result.getData().getPage().getTotalPage()) {
                            // 已经没有数据啦
                            getAdapter(RegisteredActivity.this).setLastPage(true);
                            getRefreshLayout(RegisteredActivity.this).setNoMoreData(true);
                        } else {
                            // Appends and never replaces; onRefresh clears the adapter before page
                            // 1 so pages do not repeat.
                            getAdapter(RegisteredActivity.this).addData(result.getData().getPage().getList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed later page is requested again on the next load-more.
                        if (generation == loadGeneration && requestedPage > 1 && pageIndex == requestedPage) {
                            // Example: page 3 fails while pageIndex is still 3, so it drops to 2
                            // and the next load-more asks for 3 again. If a refresh or another
                            // load-more has happened since, pageIndex is left alone.
                            pageIndex--;
                        }
                    }
                });
    }

    private void initList(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RegisteredAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // The URL is host, chat page, the stored query, then isShare=no and the tapped
                // item's id.
                BrowserActivity.start(getContext(), ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + getQuery(RegisteredActivity.this) + "&isShare=no&id=" + getAdapter(RegisteredActivity.this).getItem(position).getId());
            }
        });
        recyclerView.setAdapter(adapter);

        loadList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Order matters: the generation is bumped and the data cleared before the new request. An
        // older response therefore neither appends to the fresh list nor rolls pageIndex back.
        pageIndex = 1;
        loadGeneration++;
        adapter.clearData();
        loadList();
        // The refresh indicator closes right after the request is sent, without waiting for the
        // response.
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before loading, and onFail undoes the step if this page fails.
        pageIndex++;
        loadList();
        this.refreshLayout.finishLoadMore();
    }

    /**
     * Static accessors used by the anonymous callbacks.
     */
    public static RegisteredAdapter getAdapter(RegisteredActivity activity){
        return activity.adapter;
    }

    public static String getQuery(RegisteredActivity activity) {
        return activity.query;
    }

    public static int getPageIndex(RegisteredActivity activity) {
        return activity.pageIndex;
    }

    public static SmartRefreshLayout getRefreshLayout(RegisteredActivity activity){
        return activity.refreshLayout;
    }
}
