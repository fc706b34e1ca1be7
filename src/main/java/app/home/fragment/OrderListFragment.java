/*
 * Shows a paged list of orders for one category code, loading ten rows per request and opening a
 * detail screen when a row is tapped. The category string is read back from the fragment arguments
 * in initView. It is then handed to the adapter and to every list request. Pull-to-refresh and
 * onResume both return to page 1, clear the adapter and reload, while load-more raises the page
 * and requests again. Each request captures a generation number when it starts, so replies that
 * belong to a list since restarted are dropped. The PageStateView methods each forward to
 * StateViews with this fragment, alongside the StatusLayout it returns.
 */
package app.home.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.ui.activity.CertificationOrderActivity;
import com.hb.android.ui.activity.CourseOrderActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.NewZxProductOrderActivity;
import com.hb.android.ui.activity.OfflineOrderActivity;
import com.hb.android.ui.activity.ServiceOrderActivity;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.action.PageStateView;
import app.action.StateViews;
import app.model.OrderRecord2;
import app.api.request.OrderListByTypeRequest;
import com.hb.android.http.model.ApiResponse2;
import com.hb.android.app.BaseFragment;
import app.ui.adapter.OrderAdapter;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * des   : 订单列表
 */
public final class OrderListFragment extends BaseFragment<HomeActivity> implements OnRefreshLoadMoreListener, PageStateView {
    private RecyclerView recyclerView;
    private OrderAdapter adapter;
    private StatusLayout statusLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page number sent with the next request, counted from 1; set back to 1 on refresh and resume,
     * raised by load-more and lowered again after a failed later page.
     */
    private int pageIndex = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;
    //分类
    private String type;

    /** The system recreates the fragment with this one; initView reads type back from the arguments. */
    public OrderListFragment() {
    }

    /**
     * Stores the category both in the field and in the arguments, so a copy rebuilt through the
     * no-argument constructor still receives it in initView.
     */
    public OrderListFragment(String type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_fragment;
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    @Override
    public void initView() {
        // Reading from the arguments rather than trusting the field covers a fragment recreated
        // with no constructor argument, whose field would still be null.
        type = getArgument("type");
        this.refreshLayout = findViewById(R.id.rl_refresh);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.statusLayout = findViewById(R.id.sl_status_hint);
        this.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Once no more data is flagged, the footer is not kept trailing the end of the list.
        this.refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Setting page 1 before loadData makes loadData start a new generation, so a reply still
        // in flight for the old list is ignored.
        pageIndex = 1;
        adapter.clearData();
        loadData();
        // The refresh indicator closes at once and does not wait for the reply.
        this.refreshLayout.finishRefresh();
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter also receives the category, the same value used for requests and routing.
        adapter = new OrderAdapter(getContext(), type);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> onItemClick(recyclerView, itemView, position));
        this.recyclerView.setAdapter(adapter);
    }

    /**
     * 处理item跳转
     */
    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Routing depends first on the fragment's category and, for categories 1 and 2, on the
        // row's own type; for example category 1 with row type 10 opens NewZxProductOrderActivity,
        // while a row type other than 1 or 10 opens CourseOrderActivity with type 9. A category
        // outside 1 to 6 opens nothing.
        if ("1".equals(type)) {
            if ("1".equals(adapter.getItem(position).getType())) {
                //课程
                Intent intent = new Intent(getAttachActivity(), CourseOrderActivity.class);
                intent.putExtra("id", adapter.getItem(position).getId());
                intent.putExtra("type", type);
                startActivity(intent);
            } else if ("10".equals(adapter.getItem(position).getType())) {
                Intent intent = new Intent(getAttachActivity(), NewZxProductOrderActivity.class);
                intent.putExtra("id", adapter.getItem(position).getId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getAttachActivity(), CourseOrderActivity.class);
                intent.putExtra("id", adapter.getItem(position).getId());
                intent.putExtra("type", "9");
                startActivity(intent);
            }
        } else if ("6".equals(type)) {
            // Category 6 opens CourseOrderActivity with type 8 for every row, whatever the row's
            // own type.
            Intent intent = new Intent(getAttachActivity(), CourseOrderActivity.class);
            intent.putExtra("id", adapter.getItem(position).getId());
            intent.putExtra("type", "8");
            startActivity(intent);
        } else if ("2".equals(type)) {
            // In category 2 a row of type 6 passes 6, and any other row passes the category
            // itself, which here is always 2.
            if ("6".equals(adapter.getItem(position).getType())) {
                Intent intent = new Intent(getAttachActivity(), CourseOrderActivity.class);
                intent.putExtra("id", adapter.getItem(position).getId());
                intent.putExtra("type", "6");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getAttachActivity(), CourseOrderActivity.class);
                intent.putExtra("id", adapter.getItem(position).getId());
                intent.putExtra("type", type);
                startActivity(intent);
            }
        } else if ("3".equals(type)) {
            //线下
            Intent intent = new Intent(getAttachActivity(), OfflineOrderActivity.class);
            intent.putExtra("id", adapter.getItem(position).getId());
            intent.putExtra("type", type);
            startActivity(intent);
        } else if ("4".equals(type)) {
            //认证
            Intent intent = new Intent(getAttachActivity(), CertificationOrderActivity.class);
            // Certification orders carry the id under the extra key order instead of id.
            intent.putExtra("order", adapter.getItem(position).getId());
            intent.putExtra("type", type);
            startActivity(intent);
        } else if ("5".equals(type)) {
            //服务
            Intent intent = new Intent(getAttachActivity(), ServiceOrderActivity.class);
            // Service orders pass only the id, with no type extra.
            intent.putExtra("id", adapter.getItem(position).getId());
            startActivity(intent);
        }
    }

    /**
     * 请求数据
     */
    private void loadData() {
        // Page 1 opens a new list generation; later pages reuse the current number so their
        // replies are still accepted.
        if (pageIndex == 1) {
            listGeneration++;
        }
        // Captured per request, so the callbacks can tell whether the list was restarted after
        // this request left.
        final int generation = listGeneration;
        EasyHttp.get(this).api(new OrderListByTypeRequest().setPageNo(pageIndex).setPageSize(10).setType(type))
                .request(new HttpCallback<ApiResponse2<OrderRecord2>>(this) {
                    @Override
                    public void onSucceed(ApiResponse2<OrderRecord2> result) {
                        if (generation != listGeneration) {
                            return;
                        }
                        // Only an empty first page shows the empty state; an empty later page
                        // keeps the rows already loaded.
                        if (result.getData().getPage().getRecords().isEmpty() && OrderListFragment.this.pageIndex == 1) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                        // A page number past the reported page count ends the list: the adapter is
                        // flagged as on its last page, the footer stops offering more, and nothing
                        // is appended. With 3 pages, a fourth load-more sets pageIndex to 4, and 4
                        // > 3 ends it; a first page with 0 pages ends it at once, since 1 > 0.
                        if (OrderListFragment.this.pageIndex > result.getData().getPage().getPages()) {
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            // Rows of a page within range are appended after those already shown.
                            adapter.addData(result.getData().getPage().getRecords());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Only a failed later page of the current generation steps the page back,
                        // so the next load-more asks for the same page again; a failed page 1 or a
                        // reply for an older list leaves pageIndex alone.
                        if (generation == listGeneration && pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    public static OrderListFragment newInstance(String type) {
        return new OrderListFragment(type);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request and lowered only if it fails; the page-count
        // check in the response stops appending once it runs past the end.
        pageIndex = pageIndex + 1;
        loadData();
        // The load-more indicator closes at once, before the reply arrives.
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, the first included, clears the rows and reloads page 1 as a new
        // generation; this needs the adapter that initData creates.
        pageIndex = 1;
        adapter.clearData();
        loadData();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        StateViews.showEmpty(this);
    }

    @Override
    public void showLayout(Drawable icon, CharSequence hint, View.OnClickListener listener) {
        StateViews.showLayout(this, icon, hint, listener);
    }

    @Override
    public void showLoading() {
        StateViews.showLoading(this);
    }

    @Override
    public void showLoadingWith(int id) {
        StateViews.showLoadingWith(this, id);
    }

    @Override
    public void showLayoutByIds(int iconId, int stringId, View.OnClickListener listener) {
        StateViews.showLayoutByIds(this, iconId, stringId, listener);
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
