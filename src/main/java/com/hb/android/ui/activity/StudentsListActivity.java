/*
 * Shows a paged, searchable list of students with pull-to-refresh and load-more. Refresh and the
 * search button reset to page 1 and clear the adapter; load-more increments page. Each request
 * sends the current page, a page size of 10 and the search box text, and appends the results.
 * Tapping a row opens TraineeDetailsActivity with detail and share URLs built from values saved in
 * MMKV.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.app.AppActivity;
import com.hb.android.http.api.StudentsListApi;
import com.hb.android.http.model.ApiResponse2;
import com.hb.android.http.response.StudentsListBean;
import com.hb.android.other.AppConfig;
import com.hb.android.ui.adapter.StudentsAdapter;
import com.hb.widget.view.ClearEditText;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import timber.log.Timber;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class StudentsListActivity extends AppActivity
        implements    OnRefreshLoadMoreListener {
    private ClearEditText searchView;
    private RecyclerView recyclerView;
    private StudentsAdapter studentsAdapter;
    private SmartRefreshLayout refreshLayout;
    private TextView searchButton;
    /**
     * 1-based page number; it must be set before requestList, which reads it when building the
     * request.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.students_list_activity;
    }

    @Override
    public void initView() {

        refreshLayout = findViewById(R.id.rl_status_refresh);
        searchView = findViewById(R.id.et_status_search);
        recyclerView = findViewById(R.id.rv_status);
        searchButton = findViewById(R.id.tv_confirm_search);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        searchButton.setOnClickListener(view -> onSearchClick(view));
    }

    @Override
    public void initData() {

        initList();
    }



    private void requestList() {
        EasyHttp.get(this).api(new StudentsListApi()
                .setPage(page)
                .setPageSize(10)
                .setKeyword(searchView.getText().toString()))
                .request(new HttpCallback<ApiResponse2<StudentsListBean>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse2<StudentsListBean> httpData) {
                        // Stops at the server's page count. For example, with 3 pages, a load-more
                        // that reaches page 4 adds nothing and marks the list as having no more
                        // data. page stays at 4.
                        if (  page > httpData.getData().getData().getPages()) {
                            studentsAdapter.setLastPage(true);
                            refreshLayout.setNoMoreData( true );
                        }else {
                            studentsAdapter.setLastPage(false);
                            refreshLayout.setNoMoreData(false);
                            studentsAdapter.addData(httpData.getData().getData().getList());}
                    }
                });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        studentsAdapter.clearData();
        requestList();
        // The refresh header is closed as soon as the request is started, not when the response
        // arrives.
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        requestList();
        this.refreshLayout.finishLoadMore();
    }
    private void initList() {
        // Reads saved session values. language falls back to "1"; the other values are joined into
        // the string as they are, so a missing one appears as "null".
        final String  time = MMKV.defaultMMKV().decodeString("time");
        final String uid = MMKV.defaultMMKV().decodeString("uid");
        String  language = MMKV.defaultMMKV().decodeString("language","1");
        final String key = MMKV.defaultMMKV().decodeString("key");
        // The timestamp is taken once here, so every later item click reuses the same value.
        long timeStamp = System.currentTimeMillis();
        final String strTimeStamp = "version=1&language="+language+"&key="+key+"&time="+time+"&timeStamp="+timeStamp+"&uid="+uid;
        // Unlike strTimeStamp, this string starts with "&" and leaves out key, time and uid.
        final String shareTimeStamp="&version=1&language="+language+"&timeStamp="+timeStamp;
        //设置列表布局
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        studentsAdapter = new StudentsAdapter(this);
        studentsAdapter.setOnItemClickListener((adapter, itemView, position) -> onItemClick(strTimeStamp, shareTimeStamp, adapter, itemView, position));

        recyclerView.setAdapter(studentsAdapter);
        requestList();

    }

    private void onItemClick(String strTimeStamp, String shareTimeStamp, RecyclerView adapter, View itemView, int position) {
        // For example, item id 7 gives host +
        // ".../outstandingStudents.html?id=7&version=1&language=...". The share URL uses the
        // shorter shareTimeStamp.
        String url=AppConfig.getHostUrl()+"/appother/scattered/outstandingStudents.html?id="+studentsAdapter.getItem(position).getId ()+"&"+strTimeStamp;
        String shareUrl=AppConfig.getHostUrl()+"/appother/scatteredOutsideH5/outstandingStudentsShare.html?id="+studentsAdapter.getItem(position).getId ()+shareTimeStamp;
        Timber.i(shareUrl);
        Intent intent = new Intent(this, TraineeDetailsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("picture", studentsAdapter.getItem(position).getPicture());
        intent.putExtra("describe", studentsAdapter.getItem(position).getDescribe());
        intent.putExtra("name",studentsAdapter.getItem(position).getName());
        startActivity(intent);
    }
    private void onSearchClick(View v) {
     // A search starts again from page 1 with the current keyword, replacing the shown rows.
     page=1;
     studentsAdapter.clearData();
        requestList();
    }

}
