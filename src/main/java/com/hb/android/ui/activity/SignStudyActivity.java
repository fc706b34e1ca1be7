/*
 * Lists sign-in study video courses in a pull-to-refresh list, ten at a time. Refresh resets to
 * page 1 and clears the adapter, and load-more moves to the next page. Both go through
 * requestList, which appends that page's items, or marks the list as ended once the page number
 * passes the server's total page count. Tapping a row opens the video details screen for a result,
 * and the returned pay state updates only that row.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse2;
import app.api.request.RecommendOnlineRequest;
import app.model.CourseSummary;
import app.ui.adapter.SignStudyAdapter;
import app.util.HttpStatisticsRequestUtils;

/**
 * 签到学习 视频课程列表
 */
public final class SignStudyActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SignStudyAdapter adapter;
    /**
     * 1-based number of the page to request next; it is shared by refresh, load-more and the
     * failure rollback.
     */
    private int page = 1;

    /**
     * Static accessors read by the HTTP callback in requestList.
     */
    public static int getPage(SignStudyActivity activity) {
        return activity.page;
    }

    public static SignStudyAdapter getAdapter(SignStudyActivity activity) {
        return activity.adapter;
    }

    public static SmartRefreshLayout getRefreshLayout(SignStudyActivity activity) {

        return activity.refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sign_study_activity;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.rl_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // When there is no more data, the footer does not follow the last item.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void initData() {
        initList();
    }

    private void requestList() {
        EasyHttp.get(this).api(new RecommendOnlineRequest()
                .setPageNo(page).setPageSize(10))
                .request(new HttpCallback<ApiResponse2<CourseSummary>>(this) {
                    @Override
                    public void onSucceed(ApiResponse2<CourseSummary> data) {
                        // Paging past the end is only detected after requesting it. With totalPage
                        // 3, the load-more after page 3 asks for page 4; since 4 > 3, that
                        // response's list is dropped and both the adapter and the layout are
                        // marked as having no more data.
                        if (getPage(SignStudyActivity.this) > data.getData().getPageInfo().getTotalPage()) {
                            getAdapter(SignStudyActivity.this).setLastPage(true);
                            getRefreshLayout(SignStudyActivity.this).setNoMoreData(true);
                        } else {
                            getAdapter(SignStudyActivity.this).addData(data.getData().getPageInfo().getList());
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed later page is requested again on the next load-more.
                        if (page > 1) {
                            page--;
                        }
                    }


                });
    }

    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before requestList runs, since the callback writes into it.
        adapter = new SignStudyAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> onItemClick(recyclerView, itemView, position));
        recyclerView.setAdapter(adapter);
        requestList();
    }

    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Logs a statistics event with the course id, then opens details with request code 888.
        // The row position goes to the details screen and comes back in its result.
        HttpStatisticsRequestUtils.start(this, "03", "06", "01", adapter.getItem(position).getId());
        Intent intent = new Intent(this, SignStudyVideoDetailsActivity.class);
        intent.putExtra("id", adapter.getItem(position).getId());
        intent.putExtra("position", position);
        startActivityForResult(intent, 888);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The details screen sends back the row's position and whether the course is now paid
        // for, and only that row is redrawn. A paid course hides its discount price.
        if (requestCode == 888 && resultCode == 666 && data != null) {
            // Position falls back to 0 if the extra is missing.
            int position = data.getIntExtra("position", 0);
            adapter.getItem(position).setViewFlag(data.getIntExtra("isPay", 0) == 1 ? "1" : "0");
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        adapter.clearData();
        requestList();
        // The refresh and load-more indicators close as soon as the request is sent, not when its
        // response arrives.
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page += 1;
        requestList();
        this.refreshLayout.finishLoadMore();
    }
}
