/*
 * Shows a paged list of offline activities filtered by a type id and a classify id, ten per
 * request, with pull-to-refresh and load-more both going through loadList. The shared page and
 * listGeneration fields let a restart from page 1 ignore late responses of older requests. The
 * status layout shows an empty state when the first page has no items and the content otherwise.
 * Tapping a row opens a chat page in the in-app browser, carrying the session query string and the
 * time the adapter was set up.
 */
package app.home.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import app.action.PageStateView;
import app.model.ActivityBean;
import com.project.app.api.request.OfflineMaterialRequest;
import com.hb.android.http.model.ApiResponse2;
import app.base.BaseFragment2;
import com.hb.android.config.ApiConfig;
import app.ui.adapter.OfflinePreviewAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class OfflineActivityFragment extends BaseFragment2<HomeActivity>
        implements OnRefreshLoadMoreListener, PageStateView {
    private RecyclerView recyclerView;
    private OfflinePreviewAdapter adapter;
    private String typeId;
    private String classifyId;
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;
    private SmartRefreshLayout refreshLayout;
    private String queryParams;
    private MMKV mmkv;
    private StatusLayout statusLayout;

    /** The system recreates the fragment with this one; initView reads the ids back from the arguments. */
    public OfflineActivityFragment() {
    }

    /**
     * Stores both ids in fields and in the arguments bundle so initView can restore them after
     * recreation.
     */
    public OfflineActivityFragment(String typeId, String classifyId) {
        this.typeId = typeId;
        this.classifyId = classifyId;
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        bundle.putString("classifyId", classifyId);
        setArguments(bundle);
    }

    public static OfflineActivityFragment newInstance(String type, String classify) {

        return new OfflineActivityFragment(type, classify);
    }

    @Override
    public int getLayoutId() {
        return R.layout.offline_activity_fragment;
    }

    @Override
    public void initView() {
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
        // The adapter must exist before loadList, because the response callback adds rows to it.
        initAdapter();
        loadList();
    }

    private void initAdapter() {

        mmkv = MMKV.defaultMMKV();
        String lang = mmkv.decodeString("language", "1");
        String key = mmkv.decodeString("key");
        String time = mmkv.decodeString("time");
        String uid = mmkv.decodeString("uid");
        // Captured once here; the click lambda holds it, so every tap sends this same setup time
        // rather than the moment of the tap.
        long timestamp = System.currentTimeMillis();
        // Unlike the timestamp, this query string is kept in a field and reused for every row's
        // URL.
        queryParams = "?version=1"
                + "&language=" + lang
                + "&key=" + key
                + "&time=" + time
                + "&uid=" + uid;

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new OfflinePreviewAdapter(getHostActivity());
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> openChat(timestamp, recyclerView, itemView, position));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; onFail lowers it again if that page fails.
        page++;
        loadList();
        this.refreshLayout.finishLoadMore();
    }

    private void openChat(long timestamp, RecyclerView recyclerView, View itemView, int position) {
        // Example: row id 7 gives the chat page URL plus the session query, then
        // "&isShare=no&id=7&timeStamp=" and the setup time.
        String url = ApiConfig.getBaseUrl() + "/appother/offlineCommunication/offlineChat.html" + queryParams + "&isShare=no" +
                "&id=" + adapter.getItem(position).getId() +
                "&timeStamp=" + timestamp;

        BrowserActivity.start(getHostActivity(), url);
    }

    private void loadList() {
        // Example: a refresh while page 2 is loading starts a new generation, so the late page-2
        // response is ignored.
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        OfflineMaterialRequest articleRequest = new OfflineMaterialRequest();
        articleRequest.setTypeId(typeId);
        articleRequest.setPageNo(page);
        articleRequest.setClassifyId(classifyId);
        articleRequest.setPageSize(10);

        GetRequest getRequest = EasyHttp.get(this).api(articleRequest);
        getRequest.request(new HttpCallback<ApiResponse2<ActivityBean>>(this) {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Only the current generation steps back, and page 1 never goes below 1.
                if (generation == listGeneration && page > 1) {
                    page--;
                }
            }

            @Override
            public void onSucceed(ApiResponse2<ActivityBean> data) {
                if (generation != listGeneration) {
                    return;
                }
                // The empty state is shown only when the first page is empty; later empty pages
                // keep the list visible.
                if (page == 1 && data.getData().getPage().getList().isEmpty()) {
                    showEmpty();
                } else {
                    showComplete();
                }
                // With 2 pages on the server, asking for page 3 marks the end and adds nothing.
                if (page > data.getData().getPage().getPages()) {
                    adapter.setLastPage(true);
                    refreshLayout.setNoMoreData(true);
                } else {
                    adapter.addData(data.getData().getPage().getList());
                }
            }
        });
    }

    @Override
    public StatusLayout getStatusLayout() {
        // PageStateView's default methods draw their states into this layout.
        return statusLayout;
    }

    @Override
    public void showLoading() {
        // These overrides all delegate to the PageStateView defaults unchanged.
        PageStateView.super.showLoading();
    }

    @Override
    public void showEmpty(Drawable icodrawablen, CharSequence hint, View.OnClickListener listener) {
        PageStateView.super.showEmpty(icodrawablen, hint, listener);
    }

    @Override
    public void showContent() {
        PageStateView.super.showContent();
    }

    @Override
    public void showStatusRes(int res) {
        PageStateView.super.showStatusRes(res);
    }

    @Override
    public void showErrorButton(int drawabled, int strings, View.OnClickListener listener) {
        PageStateView.super.showErrorButton(drawabled, strings, listener);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        PageStateView.super.setRetryListener(listener);
    }

    @Override
    public void showNetError() {
        PageStateView.super.showNetError();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears rows and restarts at page 1, which also starts a new generation in loadList; the
        // indicator closes right after the request is sent.
        page = 1;
        adapter.clearData();
        loadList();
        this.refreshLayout.finishRefresh();
    }
}
