/*
 * Shows a paged voucher list filtered by the "type" argument, with pull-to-refresh and load-more,
 * 10 items per page. initData only builds the adapter. The loads come from onResume, which
 * restarts at page 1 each time, and from the refresh handlers. pageIndex and listGeneration are
 * shared by these entry points and the response callback, so responses to out-of-date requests are
 * dropped and failed pages are rolled back. Tapping a voucher opens its details page by id.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.WelfareDetailsActivity;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import app.action.PageStateView;
import app.model.CouponBean;
import app.api.request.MemberVoucherListRequest2;
import com.hb.android.http.model.ApiResponse2;
import app.base.BaseFragment2;
import app.ui.adapter.WelfareAdapter2;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class WelfareFragment extends BaseFragment2<HomeActivity> implements OnRefreshLoadMoreListener,
        PageStateView {

    private String type;

    /** The system recreates the fragment with this one; initView reads type back from the arguments. */
    public WelfareFragment() {
    }

    /**
     * Puts type into the arguments Bundle so that the no-arg constructor used on recreation still
     * gets it in initView.
     */
    public WelfareFragment(String type){
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    /**
     * The page the next request asks for. It starts at 1, is raised by load-more and is lowered on
     * a failed request.
     */
    private int pageIndex = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;
    private RecyclerView recyclerView;
    private WelfareAdapter2 welfareAdapter;
    private SmartRefreshLayout refreshLayout;
    private MMKV mmkv;
    private StatusLayout statusLayout;
    // Session query parameters of the signed-in user
    private String requestParams;

    private void setupList() {
        mmkv = MMKV.defaultMMKV();
        String language = mmkv.decodeString("language", "1");
        String key = mmkv.decodeString("key");
        String time = mmkv.decodeString("time");
        String uid = mmkv.decodeString("uid");
        long timeStamp = System.currentTimeMillis();
        // Built from MMKV session values, with language falling back to "1" and other values that
        // are missing appearing as "null".
        requestParams = "?version=1&language=" + language + "&key=" + key + "&time=" + time + "&uid=" + uid;
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // The adapter also receives type, so it is given the filter value that initView read from
        // the arguments.
        welfareAdapter = new WelfareAdapter2(getAttachActivity(), type);
        welfareAdapter.setOnItemClickListener((parent, view, position) -> {
            onItemClick(parent, view, position);
        });
        recyclerView.setAdapter(welfareAdapter);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getAttachActivity(), WelfareDetailsActivity.class);
        // The id comes from the adapter item at the clicked position.
        intent.putExtra("id", welfareAdapter.getItem(position).getId());
        startActivity(intent);
    }

    public static WelfareFragment newInstance(String type) {
        return new WelfareFragment(type);
    }

    private void loadData(){
        // A new generation starts only with page 1. For example, onResume while page 2 is pending
        // raises it, and the page 2 response is then ignored.
        if (pageIndex == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        MemberVoucherListRequest2 request = new MemberVoucherListRequest2()
                .setType(type)
                .setPageNo(pageIndex)
                .setPageSize(10);
        EasyHttp.get(this)
                .api(request)
                .request(new HttpCallback<ApiResponse2<CouponBean.CouponItem>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Rolls back only the current generation's load-more, so a retry asks for
                        // the same page again.
                        if (generation == listGeneration && pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onSucceed(ApiResponse2<CouponBean.CouponItem> result) {
                        if (generation != listGeneration) {
                            return;
                        }
                        // The empty state is only chosen for an empty first page.
                        if (pageIndex == 1 && result.getData().getPage().getList().isEmpty()){
                            showEmpty();
                        }else {
                            showContent();
                        }
                        // Past the last page: stop loading more
                        if (pageIndex > result.getData().getPage().getTotalPage()) {
                            // Once pageIndex goes past totalPage, nothing is appended and
                            // load-more is switched off.
                            welfareAdapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            welfareAdapter.addData(result.getData().getPage().getList());
                        }
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 begins a new generation, and the refresh indicator is closed
        // without waiting for the response.
        pageIndex = 1;
        welfareAdapter.clearData();
        loadData();
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before loadData reads it, and onFail lowers it again if the request
        // fails.
        pageIndex++;
        loadData();
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void initData() {
        // Only the adapter is set up here. onResume uses welfareAdapter, so setupList has to run
        // before the first onResume.
        setupList();
    }

    @Override
    public void initView() {
        // Reads the filter back from the arguments before setupList hands it to the adapter.
        type = getArgument("type");
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.rl_status_refresh);
        statusLayout = findViewById(R.id.sl_status_hint);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.welfare_fragment;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1. setNoMoreData(false) re-enables load-more after an
        // earlier last page, and the cleared adapter is refilled by the new request.
        pageIndex = 1;
        refreshLayout.setNoMoreData(false);
        welfareAdapter.clearData();
        loadData();
    }
}
