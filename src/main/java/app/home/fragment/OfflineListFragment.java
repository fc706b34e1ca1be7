/*
 * Shows a paged list of offline activities for one module type, ten per request, with refresh and
 * load-more both going through loadList. The shared page and listGeneration fields drop late
 * responses from before a restart. The first page decides between the empty and content states. A
 * tap records a statistics event, builds an in-app URL and a share URL, and opens the details
 * screen with both plus the row's share image, text and name. A type of "1" selects the chat
 * pages; any other value selects the look-back pages.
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
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.OfflineDetailsActivity;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import app.action.PageStateView;
import app.model.ActivityListResponse;
import app.api.request.OfflineListRequest;
import com.hb.android.http.model.ApiResponse2;
import app.base.BaseFragment2;
import com.hb.android.config.ApiConfig;
import app.ui.adapter.OfflinePreviewAdapter2;
import app.util.HttpStatisticsRequestUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import timber.log.Timber;

public final class OfflineListFragment extends BaseFragment2<HomeActivity> implements OnRefreshLoadMoreListener, PageStateView {

    private RecyclerView recyclerView;
    private OfflinePreviewAdapter2 adapter;
    private int page = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;
    /**
     * Sent as the module filter, passed to the adapter, and used on tap to choose between the chat
     * and look-back pages.
     */
    private String type;
    private SmartRefreshLayout refreshLayout;
    /**
     * Session query string built once in initAdapter; only the in-app URLs use it, not the share
     * URLs.
     */
    private String queryParams;
    private MMKV mmkv;
    private StatusLayout statusLayout;

    /** The system recreates the fragment with this one; initView reads type back from the arguments. */
    public OfflineListFragment() {
    }

    /**
     * Keeps type in a field and in the arguments bundle so initView can read it back after
     * recreation.
     */
    public OfflineListFragment(String type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    public static OfflineListFragment newInstance(String type) {
        return new OfflineListFragment(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.offline_fragment;
    }

    @Override
    public void initView() {
        type = getArgument("type");
        statusLayout = findViewById(R.id.sl_status_hint);
        recyclerView = findViewById(R.id.rv_offline);
        refreshLayout = findViewById(R.id.rl_status_refresh);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void initData() {
        initAdapter();
        loadList();
    }

    private void initAdapter() {

        mmkv = MMKV.defaultMMKV();
        String lang = mmkv.decodeString("language", "1");
        String key = mmkv.decodeString("key");
        String time = mmkv.decodeString("time");
        String uid = mmkv.decodeString("uid");
        // Captured once at setup; the click lambda holds it, so every tap sends this time.
        long timestamp = System.currentTimeMillis();
        queryParams = "?version=1"
                + "&language=" + lang
                + "&key=" + key
                + "&time=" + time
                + "&uid=" + uid;

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new OfflinePreviewAdapter2(getHostActivity(),type);
        // The uid becomes the share URL's shareMemberId, the stored language is reused, and
        // version is always "1".
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> openChat(timestamp,uid,lang,"1",recyclerView, itemView, position));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; onFail lowers it again if that page fails.
        page++;
        loadList();
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears rows and restarts at page 1, which starts a new generation; the indicator closes
        // right after the request is sent.
        page = 1;
        adapter.clearData();
        loadList();
        this.refreshLayout.finishRefresh();
    }
    private void openChat(long timestamp,String shareMemberId,String language,String version,RecyclerView recyclerView, View itemView, int position) {
        // A statistics event is sent for every tap, whichever branch follows.
        HttpStatisticsRequestUtils.start(getHostActivity(), "02","05" ,"01", adapter.getItem(position).getId());
        if ("1".equals(type)) {
            // Chat branch: the in-app URL adds "isShare=no", and the share URL carries
            // shareMemberId, id, language, version and the timestamp instead of the session query.
            String url = ApiConfig.getBaseUrl() + "/appother/offlineCommunication/offlineChat.html" + queryParams + "&isShare=no" +
                    "&id=" + adapter.getItem(position).getId() +
                    "&timeStamp=" + timestamp;
            String shareUrl=ApiConfig.getBaseUrl() + "/appother/offlineCommunicationOutsideH5/offlineChat.html?" +
                    "shareMemberId=" +shareMemberId+"&id=" + adapter.getItem(position).getId()+"&language="+language+
                    "&version="+version+"&timeStamp=" + timestamp;
            // url carries the session key and is not logged
            Timber.i(shareUrl);

            // The details screen receives both URLs and the row's share image, content text and
            // name under fixed extra keys.
            Intent intent = new Intent(getHostActivity(), OfflineDetailsActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("shareUrl",shareUrl);
            intent.putExtra("picture",adapter.getItem(position).getShareImg());
            intent.putExtra("describe",adapter.getItem(position).getActContent());
            intent.putExtra("name",adapter.getItem(position).getActName());
            startActivity(intent);
        }else {
            // Look-back branch: unlike the chat branch, the in-app URL has no isShare flag and the
            // share URL has no shareMemberId.
            String url = ApiConfig.getBaseUrl() + "/appother/offlineCommunication/offlineChatLookBack.html" + queryParams +
                    "&id=" + adapter.getItem(position).getId() +
                    "&timeStamp=" + timestamp;
            String shareUrl=ApiConfig.getBaseUrl() + "/appother/offlineCommunicationOutsideH5/offlineChatLookBack.html?" +
                    "id=" + adapter.getItem(position).getId()+"&version="+version+"&language="+language+
                    "&timeStamp=" + timestamp;

            Timber.i(shareUrl);

            Intent intent = new Intent(getHostActivity(), OfflineDetailsActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("shareUrl",shareUrl);
            intent.putExtra("picture",adapter.getItem(position).getShareImg());
            intent.putExtra("describe",adapter.getItem(position).getActContent());
            intent.putExtra("name",adapter.getItem(position).getActName());
            startActivity(intent);
        }
    }

    private void loadList() {
        // Example: page 1 loads under generation 1; a refresh starts generation 2, so any response
        // still pending from generation 1 is ignored.
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        OfflineListRequest articleRequest = new OfflineListRequest();
        articleRequest.setModule(type);
        articleRequest.setPageNo(page);
        articleRequest.setPageSize(10);

        GetRequest getRequest = EasyHttp.get(this).api(articleRequest);
        getRequest.request(new HttpCallback<ApiResponse2<ActivityListResponse.Activity2>>(this) {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Only the current generation steps back, and page 1 never goes below 1; a failed
                // page 4 leaves page at 3.
                if (generation == listGeneration && page > 1) {
                    page--;
                }
            }

            @Override
            public void onSucceed(ApiResponse2<ActivityListResponse.Activity2> data) {
                if (generation != listGeneration) {
                    return;
                }
                // The empty state appears only when page 1 comes back with no items.
                if (page == 1 && data.getData().getPage().getList().isEmpty()) {
                    showEmpty();
                } else {
                    showComplete();
                }
                // With 3 pages on the server, asking for page 4 ends the list and adds nothing; an
                // empty page 1 (0 pages) ends it at once.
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
}
