/*
 * Shows a paged list of online courses filtered by category labels, with pull to refresh, load
 * more and a favourite toggle on each row. initView binds the views and takes the starting
 * category id from the intent. initData then loads the labels, builds the adapter and requests
 * page one. Label taps, refresh and load more each reset or move the shared pageNo and call
 * loadCourses, whose callback chooses between the empty state, appending rows and marking the last
 * page. Tapping a row opens a detail screen, and its result writes like and pay flags back into
 * that row.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.donkingliang.labels.LabelsView;
import com.hb.android.R;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.request.Collection2;
import app.api.request.OnlineCategoryRequest;
import app.api.request.OnlineListRequest;
import app.model.CategoryLabelListResponse;
import app.model.ProductDetail2;
import app.ui.adapter.OnlineCourseAdapter;
import app.util.HttpStatisticsRequestUtils;

import app.action.PageStateView;
import app.action.StateViews;
import com.hb.android.aop.SingleClick;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import com.hb.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *    Desc  : 网课学习
 */
public final class OnlineStudyActivity extends BaseActivity implements BaseRecyclerAdapter.ItemChildClickListener, OnRefreshLoadMoreListener, PageStateView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView bottomRecyclerView;

    /**
     * Category filter sent with each course request: first the intent's id extra, later the
     * comma-joined ids of the selected labels, so it may be null or empty.
     */
    private String categoryIds;
    /**
     * The 1-based page that loadCourses requests; refresh and label changes reset it to 1, load
     * more raises it, and a failed load lowers it again.
     */
    private int pageNo = 1;
    private OnlineCourseAdapter adapter;
    private LabelsView labelsView;

    /**
     * Favourite state from the latest collect response; it decides which icon collectionImage
     * shows.
     */
    private boolean collected;
    /**
     * Icon view of the row last tapped for collecting, set in onChildClick so the asynchronous
     * callback can update it.
     */
    private ImageView collectionImage;
    /**
     * Adapter position of the row tapped last. onChildClick sets it before collect().
     */
    private int collectionPosition;

    private LinearLayout labelLayout;
    private StatusLayout statusLayout;

    /**
     * Posts a favourite toggle for one course with type "2"; the new state comes from the server
     * message, and any text other than the exact success message counts as not collected.
     */
    private void collect(String collectionId) {
        EasyHttp.post(this)
                .api(new Collection2()
                        .setCollectionId(collectionId)
                        .setType("2")
                )

                .request(new HttpCallback<ApiResponse<Void>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        toast("收藏失败");
                    }

                    @Override
                    public void onSucceed(ApiResponse<Void> info) {
                        if ("收藏成功".equals(info.getMessage())) {
                            // A statistics event is sent only when the course becomes collected,
                            // not when it is removed.
                            HttpStatisticsRequestUtils.start(OnlineStudyActivity.this, "02", "02", "05", collectionId);
                            toast("收藏成功");
                            collected = true;
                        } else {
                            toast("取消收藏");
                            collected = false;
                        }
                        collectionImage.setImageResource(collected ? R.mipmap.favorites_selected : R.mipmap.favorites_not_selected);
                        // The list may have been cleared or reloaded while the request ran, so the
                        // stored position is checked for range and for still holding the same
                        // course id before its flag is changed.
                        if (collectionPosition < adapter.getItemCount() && collectionId.equals(adapter.getItem(collectionPosition).getId())) {
                            adapter.getItem(collectionPosition).setIsCollection(collected ? "1" : "0");
                        }

                    }
                });
    }

    /**
     * Requests page pageNo, with 10 courses per page, for the current categoryIds and the liveId
     * extra; results are appended, so callers clear the adapter before starting over at page 1.
     */
    private void loadCourses() {
        EasyHttp.get(this)
                .api(new OnlineListRequest()
                        .setCategoryIds(categoryIds)
                        .setPageNo(pageNo)
                        .setLiveId(getIntent().getStringExtra("liveId"))
                        .setPageSize(10)

                )

                .request(new HttpCallback<ApiResponse2<ProductDetail2>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes the increment from onLoadMore so the next attempt asks for the
                        // same page; page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }

                    @Override
                    public void onSucceed(ApiResponse2<ProductDetail2> info) {
                        // Only an empty first page shows the empty state.
                        if (pageNo == 1 && info.getData().getPage().getList().isEmpty()) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                        // Past the last page, for example pageNo 4 with totalPage 3, the returned
                        // list is not appended and the footer stops offering more.
                        if (pageNo > info.getData().getPage().getTotalPage()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.addData(info.getData().getPage().getList());
                        }
                    }
                });

    }


    /**
     * Fetches the category labels once; only the success case is handled here.
     */
    private void loadCategoryLabels() {
        EasyHttp.get(this)
                .api(new OnlineCategoryRequest())
                .request(new HttpCallback<ApiResponse<CategoryLabelListResponse>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<CategoryLabelListResponse> info) {
                        renderList(info.getData().getList());
                    }
                });
    }

    private void initAdapter() {
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new OnlineCourseAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position)
                -> onCourseClick(recyclerView, itemView, position));
        adapter.setOnChildClickListener(R.id.iv_collection,this);

        bottomRecyclerView.setAdapter(adapter);
    }

    /**
     * Fills the label strip with each item's name, preselects the label whose id equals the
     * starting categoryIds, and routes taps to reload the courses.
     */
    private void renderList(List<CategoryLabelListResponse.CategoryLabelItem> list) {
        labelsView.setLabels(list, (label, position, data)
                -> data.getName());
        if (null != categoryIds) {
            for (int i = 0; i < list.size(); i++) {
                // Matching uses exact string equality, so a label is preselected only while
                // categoryIds holds a single id.
                if (list.get(i).getCategoryId().equals(categoryIds)) {
                    labelsView.setSelects(i);
                }
            }
        }
        labelsView.setOnLabelClickListener((label, data, position) -> onLabelsSelected(label, data, position));
        // With fewer than 5 labels, for example 4, they are left-aligned; with 5 or more they are
        // centred.
        if (list.size() < 5) {
            labelLayout.setGravity(Gravity.LEFT);
        } else {
            labelLayout.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Rebuilds the filter from every selected label, not only the tapped one, and restarts the
     * list at page 1.
     */
    private void onLabelsSelected(TextView label, Object data, int position) {

        List<String> ids = new ArrayList<>();
        for (Object object : labelsView.getSelectLabelDatas()) {
            if (object instanceof CategoryLabelListResponse.CategoryLabelItem) {
                ids.add(((CategoryLabelListResponse.CategoryLabelItem) object).getCategoryId());
            }
        }
        // Joins the ids with commas: ids 3 and 7 give "[3, 7]", and removing the brackets, the
        // spaces and the text null leaves "3,7"; with no selection the result is an empty string.
        categoryIds = Arrays.toString(ids.toArray()).replaceAll("(?:\\[|null|\\]| +)", "");
        adapter.clearData();
        pageNo = 1;
        // Turns load more back on, since an earlier filter may have turned it off at its last
        // page.
        refreshLayout.setNoMoreData(false);
        loadCourses();
    }

    /**
     * Sends a statistics event whose codes depend on whether the type extra is "CPA", then opens
     * the course detail with the course id and its list position.
     */
    private void onCourseClick(RecyclerView recyclerView, View itemView, int position) {
        if("CPA".equals(getExtraString("type"))){
            HttpStatisticsRequestUtils.start(this, "02", "06", "04", adapter.getItem(position).getId());
        }else{
            HttpStatisticsRequestUtils.start(this, "02", "02", "01", adapter.getItem(position).getId());
        }
        Intent intent = new Intent(this, VideoDetailsActivity.class);
        intent.putExtra("flag", "OnlineStudy");
        intent.putExtra("id", adapter.getItem(position).getId());
        intent.putExtra("position", position);
        // Request code 888 is checked in onActivityResult, and the position comes back so the same
        // row can be updated.
        startActivityForResult(intent, 888);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        // The adapter is emptied before reloading because loadCourses only appends.
        adapter.clearData();
        loadCourses();
        // The refresh indicator closes at once and does not wait for the response.
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void initData() {
        loadCategoryLabels();
        // initAdapter runs before loadCourses so the adapter already exists when the course
        // callback appends to it.
        initAdapter();
        loadCourses();
    }

    @Override
    @SingleClick
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        collectionImage = childView.findViewById(R.id.iv_collection);
        // Both fields are set before collect because its callback reads them later to update this
        // row.
        collectionPosition = position;
        collect(adapter.getItem(position).getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.online_study_activity;
    }

    @Override
    public void initView() {
        // The id extra is the first category filter, used for the first request and for
        // preselecting a label.
        categoryIds = getIntent().getStringExtra("id");
        refreshLayout = findViewById(R.id.rl_refresh);
        bottomRecyclerView = findViewById(R.id.rv_bottom);
        labelsView = findViewById(R.id.labels);
        labelLayout = findViewById(R.id.mLayout);
        statusLayout = findViewById(R.id.sl_status_hint);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    /**
     * pageNo is decreased again when the request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        loadCourses();
        // The footer closes at once; whether more pages exist is set later by the response.
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 999 with data changes the row; if the position extra is missing, row 0
        // is used.
        if (requestCode == 888 && resultCode == 999 && data != null) {

            int position = data.getIntExtra("position", 0);
            int isLike = data.getIntExtra("isLike", 0);
            int isPay = data.getIntExtra("isPay", 0);
            // Any value other than 1, including a missing extra, is stored as "0".
            if (isLike == 1) {
                adapter.getItem(position).setIsLike("1");
            } else {
                adapter.getItem(position).setIsLike("0");
            }
            if (isPay == 1) {
                adapter.getItem(position).setIsPay("1");
            } else {
                adapter.getItem(position).setIsPay("0");
            }
            // Redraws only that row so the new flags appear.
            adapter.notifyItemChanged(position);

        }
    }

    /**
     * Supplies the status layout bound in initView, and each show method below passes this
     * activity to StateViews.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showEmpty() {
        StateViews.showEmpty(this);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence message, View.OnClickListener listener) {
        StateViews.showLayout(this, drawable, message, listener);
    }

    @Override
    public void showLoading() {
        StateViews.showLoading(this);
    }

    @Override
    public void showLoadingRes(int style) {
        StateViews.showLoadingRes(this, style);
    }

    @Override
    public void showLayoutRes(int id, int message, View.OnClickListener listener) {
        StateViews.showLayoutRes(this, id, message, listener);
    }

    @Override
    public void showError(View.OnClickListener listener) {
        StateViews.showError(this, listener);
    }

    @Override
    public void showComplete() {
        StateViews.showComplete(this);
    }
}
