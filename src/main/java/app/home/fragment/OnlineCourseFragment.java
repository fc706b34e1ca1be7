/*
 * Shows a paged list of online course videos for one type id and one classify id, opens a video
 * details screen for a tapped row, and toggles a row's collection flag from its collection icon.
 * Paging goes through loadData, with pageIndex and listGeneration shared by refresh, load-more and
 * the response callbacks so that responses for a replaced list are dropped. A row's collection
 * flag is changed in two ways. collectCourse sets it from the server's reply, and onActivityResult
 * sets it from the details screen's result, using the row position sent when that screen was
 * opened.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.action.PageStateView;
import app.base.BaseFragment2;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import app.api.request.Collection2;
import app.api.request.MaterialOnlineListRequest;
import app.model.CourseItem;
import app.ui.adapter.RelatedVideoAdapter;
import com.hb.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

//视频列表
public final class OnlineCourseFragment extends BaseFragment2<HomeActivity>
        implements OnRefreshLoadMoreListener , BaseRecyclerAdapter.ItemChildClickListener, PageStateView {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private RelatedVideoAdapter adapter;
    private StatusLayout statusLayout;

    private int pageIndex = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;
    private String typeId;
    private String classifyId;

    /** The system recreates the fragment with this one; initView reads the ids back from the arguments. */
    public OnlineCourseFragment() {
    }

    public OnlineCourseFragment(String typeId,String classifyId) {
        this.typeId = typeId;
        this.classifyId = classifyId;
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        bundle.putString("classifyId", classifyId);
        setArguments(bundle);
    }
    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new RelatedVideoAdapter(getAttachActivity());
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> openDetails(recyclerView, itemView, position));
        // Only taps on the view with id iv_collection reach onItemChildClick; other taps on the
        // row go to the item click listener.
        adapter.setOnItemChildClickListener(R.id.iv_collection,this);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void openDetails(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
        intent.putExtra("flag","OnlineStudy");
        intent.putExtra("id",adapter.getItem(position).getId());
        // The position travels with the request so the details screen can hand it back and
        // onActivityResult can update that same row without searching by id.
        intent.putExtra("position",position);
        // 888 is the request code onActivityResult checks for.
        startActivityForResult(intent,888);
    }

    @Override
    public int getLayoutId() {
        return R.layout.online_course_fragment;
    }

    public static OnlineCourseFragment newInstance(String typeId, String classifyId) {
        return new OnlineCourseFragment(typeId,classifyId);
    }

    @Override
    public void initView() {
        // Runs before loadData builds its request from these fields; after recreation only the
        // arguments still hold the ids.
        typeId = getArgument("typeId");
        classifyId = getArgument("classifyId");
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.rl_refresh);
        statusLayout = findViewById(R.id.sl_status_hint);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }


    @Override
    public void initData() {
        initRecyclerView();
    }


    private void loadData() {
        // A refresh opens a new generation while load-more keeps the current one, so a page-2
        // reply from before a refresh fails the generation check and is dropped.
        if (pageIndex == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        EasyHttp.get(this)
                .api(new MaterialOnlineListRequest()
                        .setTypeId(typeId)
                        .setClassifyId(classifyId)
                        .setPageNo(pageIndex)
                        .setPageSize(10))
                .request(new HttpCallback<ApiResponse2<CourseItem>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed load-more steps pageIndex back, e.g. from 3 to 2, so the next
                        // pull requests page 3 again; page 1 and superseded lists are left
                        // untouched.
                        if (generation == listGeneration && pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onSucceed(ApiResponse2<CourseItem> result) {
                        if (generation != listGeneration) {
                            return;
                        }

                        if (pageIndex == 1 && result.getData().getPage().getList().isEmpty()) {
                            showEmpty();
                        } else {
                            showContent();
                        }
                        // With totalPage 2, a request for page 3 adds no rows and switches the
                        // adapter and footer to their no-more-data state.
                        if (pageIndex > result.getData().getPage().getTotalPage()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.addData(result.getData().getPage().getList());
                        }
                    }

                });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the adapter and resetting to page 1 before the call starts a new generation;
        // the indicator closes without waiting for the reply.
        pageIndex = 1;
        adapter.clearData();
        loadData();
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        loadData();
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Holds the outcome of the latest collection reply; it is set and then read within the same
     * onSucceed call.
     */
    private boolean collected;
    @Override
    public void onItemChildClick(RecyclerView recyclerView, View itemView, int position) {
        // Only the id is taken from the tapped row; the reply is matched back to rows by that id,
        // not by this position.
        collectCourse(adapter.getItem(position).getId());
    }

    /** 收藏*/
    private void collectCourse(String id) {
        EasyHttp.post(this)
                .api(new Collection2()
                        .setCollectionId(id)
                        .setType("1"))
                .request(new HttpCallback<ApiResponse<Void>>(this){
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        toast("收藏失败");
                    }

                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        // The reply carries no flag of its own; only a message equal to the
                        // success text counts as now collected, and any other message on success
                        // is treated as removal.
                        if ("收藏成功".equals(data.getMessage())) {
                            toast("收藏成功");
                            collected = true;
                        } else {
                            toast("取消收藏");
                            collected = false;
                        }
                        // The row is found by its item id and rebinds from the item's flag.
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (id.equals(adapter.getItem(i).getId())) {
                                // The loop does not stop at the first match, so every row holding
                                // this id gets the new flag.
                                adapter.getItem(i).setIsCollection(collected ? "1" : "0");
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the request started in openDetails that come back with result code 999
        // are handled; any other result leaves the list unchanged.
        if (requestCode==888 && resultCode==999){
            if (data!=null){
                // Without a position extra this falls back to row 0; a missing isLike falls back
                // to 0 and clears the flag.
                int position = data.getIntExtra("position",0);
                int isLike = data.getIntExtra("isLike",0);

                if (isLike == 1) {
                    adapter.getItem(position).setIsCollection("1");
                    adapter.notifyItemChanged(position);
                }else {
                    adapter.getItem(position).setIsCollection("0");
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }
}
