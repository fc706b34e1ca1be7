/*
 * Shows a paged list of course materials for one type id and one classify id, fetched ten items
 * per request, and opens a details screen for a tapped row. initView restores the ids from the
 * arguments and wires pull-to-refresh and load-more. initData then builds the adapter and fetches
 * the first page, and every fetch goes through loadData. pageIndex and listGeneration are shared
 * by the refresh and load-more handlers and the response callbacks, so responses for a list that a
 * refresh has replaced do nothing.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.CourseMaterialsDetailsActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.action.PageStateView;
import app.base.BaseFragment2;
import com.hb.android.http.model.ApiResponse2;
import app.api.request.FindCurriculumListRequest;
import app.model.BookItem;
import app.ui.adapter.CourseMaterialsAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class CourseMaterialsFragment extends BaseFragment2<HomeActivity>
        implements  OnRefreshLoadMoreListener, PageStateView {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    private CourseMaterialsAdapter adapter;

    private int pageIndex = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;
    private String typeId;
    private String classifyId;

    /** The system recreates the fragment with this one; initView reads the ids back from the arguments. */
    public CourseMaterialsFragment() {
    }

    /**
     * Stores both ids in the fields and in the arguments bundle; the bundle is what survives
     * recreation, which is why initView reads the values again from it.
     */
    public CourseMaterialsFragment(String typeId,String classifyId) {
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
        adapter = new CourseMaterialsAdapter(getAttachActivity());
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> openDetails(recyclerView, itemView, position));
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void openDetails(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getAttachActivity(), CourseMaterialsDetailsActivity.class);
        // The item is looked up by adapter position at tap time, so the details screen gets the id
        // of the row currently shown there.
        intent.putExtra("id",adapter.getItem(position).getId());
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_materials_fragment;
    }

    public static CourseMaterialsFragment newInstance(String typeId, String classifyId) {
        return new CourseMaterialsFragment(typeId,classifyId);
    }

    @Override
    public void initView() {
        // Must run before loadData, because the request is built from these fields; after
        // recreation through the no-argument constructor they start out null and only the
        // arguments hold the ids.
        typeId = getArgument("typeId");
        classifyId = getArgument("classifyId");
        recyclerView = findViewById(R.id.rv_offline);
        refreshLayout = findViewById(R.id.rl_status_refresh);
        statusLayout = findViewById(R.id.sl_status_hint);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }


    @Override
    public void initData() {
        initRecyclerView();
    }


    private void loadData() {
        // Only a start from page 1 opens a new generation; load-more requests share the generation
        // of the list they extend. For example, a refresh moving listGeneration from 3 to 4 makes
        // a page-2 response captured under 3 return early in onSucceed.
        if (pageIndex == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        EasyHttp.get(this)
                .api(new FindCurriculumListRequest()
                        .setTypeId(typeId)
                        .setClassifyId(classifyId)
                        .setPageNo(pageIndex)
                        .setPageSize(10))
                .request(new HttpCallback<ApiResponse2<BookItem>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes the page step of a failed load-more so the next pull asks for the
                        // same page again: pageIndex 3 drops back to 2 and the next load-more
                        // requests 3 once more. A failed page 1 or a superseded list leaves
                        // pageIndex alone.
                        if (generation == listGeneration && pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onSucceed(ApiResponse2<BookItem> result) {
                        if (generation != listGeneration) {
                            return;
                        }

                        // The empty state is chosen only for an empty first page; an empty later
                        // page keeps the rows already shown.
                        if (pageIndex == 1 && result.getData().getPage().getList().isEmpty()) {
                            showEmpty();
                        } else {
                            showContent();
                        }
                        // A page number beyond the server's total page count ends paging: with
                        // totalPage 3, a request for page 4 adds nothing, marks the adapter's last
                        // page and tells the refresh layout there is no more data.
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
        // Resetting to page 1 before the call makes loadData start a new generation, so replies
        // for the cleared list are ignored.
        pageIndex = 1;
        adapter.clearData();
        loadData();
        // The refresh indicator is closed as soon as the request is sent, not when its response
        // arrives.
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
}
