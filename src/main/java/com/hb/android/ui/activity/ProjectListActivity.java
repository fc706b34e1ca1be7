/*
 * Shows a paged list of a teacher's subject courses, ten per request, with pull-to-refresh and
 * load-more. Tapping a course logs a statistics event and opens either an album or a video detail
 * screen, depending on its type. initData sets up the adapter and sends the first request.
 * onRefresh resets the page to 1 and clears the adapter, onLoadMore advances the page, and the
 * response callback reads the shared page field at the moment it arrives.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.request.TeacherSubjectCourseRequest;
import app.model.Course;
import app.ui.adapter.TutorCourseAdapter2;
import app.util.HttpStatisticsRequestUtils;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse2;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class ProjectListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private RecyclerView recyclerView;
    private TutorCourseAdapter2 adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page, raised by load-more and lowered again when that request fails.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.project_list_activity;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.rl_refresh);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void initData() {
        initRecyclerView();
        loadData();
    }

    private void loadData() {
        EasyHttp.get(this)
                .api(new TeacherSubjectCourseRequest()
                        .setPageNo(page)
                        .setPageSize(10)
                ).request(new HttpCallback<ApiResponse2<Course>>(this) {
            @Override
            public void onSucceed(ApiResponse2<Course> result) {
                // Compares against the page field at response time, not the page that was
                // requested; e.g. with totalPage 2, the response while page is 3 marks the last
                // page and adds nothing.
                if (page > result.getData().getInfo().getTotalPage()) {
                    adapter.setLastPage(true);
                    refreshLayout.setNoMoreData(true);
                } else {
                    adapter.addData(result.getData().getInfo().getList());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Undoes the onLoadMore increment so the next load-more retries the same page; the
                // page never goes below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TutorCourseAdapter2(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            onItemClick(recyclerView, itemView, position);
        });
        recyclerView.setAdapter(adapter);
    }

    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Type "1" is an album; every other type takes the video branch. Both branches log codes
        // "02", "08" plus "01" for an album or "04" for a video, with the item id, before
        // navigating.
        if ("1".equals(adapter.getItem(position).getType())) {
            HttpStatisticsRequestUtils.start(ProjectListActivity.this,
                    "02", "08", "01", adapter.getItem(position).getId());
            Intent intent = new Intent(ProjectListActivity.this, AlbumDetailsActivity.class);
            intent.putExtra("id", adapter.getItem(position).getId());
            startActivity(intent);
        } else { //视频
            HttpStatisticsRequestUtils.start(ProjectListActivity.this,
                    "02", "08", "04", adapter.getItem(position).getId());
            Intent intent = new Intent(ProjectListActivity.this, VideoDetailsActivity.class);
            intent.putExtra("flag", "OnlineStudy");
            intent.putExtra("id", adapter.getItem(position).getId());
            intent.putExtra("position", position);
            // The video screen is started with request code 888, and the tapped row's position is
            // sent as an extra.
            startActivityForResult(intent, 888);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();
        // Finished as soon as the request is sent, not when it completes.
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        adapter.clearData();
        loadData();
        this.refreshLayout.finishRefresh();
    }
}
