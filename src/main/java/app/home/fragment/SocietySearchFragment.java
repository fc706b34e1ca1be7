/*
 * Shows paged search results for a keyword, filtered by one or more type codes that come from the
 * label bar, from a broadcast or from the static setTypeName. initView reads the keyword from the
 * arguments, binds the views and registers the broadcast receiver; initData builds the session
 * query string and the adapter, then loads page 1. loadPage, loadFirstPage and their callbacks
 * share pageIndex, typeCode and listGeneration, and a generation number lets a list that has
 * restarted ignore replies to older requests. Tapping a row opens a detail screen chosen by the
 * row's type code and sends a statistics event. The two favorite icons on a row post a toggle
 * request and then repaint.
 */
package app.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.donkingliang.labels.LabelsView;
import com.hb.android.R;
import com.hb.android.ui.activity.AlbumDetailsActivity;
import com.hb.android.ui.activity.ConsultationArticleDetailsActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.LiveDetailsActivity;
import com.hb.android.ui.activity.MentorDetailsActivity;
import com.hb.android.ui.activity.OfflineDetailsActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.hb.android.widget.StatusLayout;
import com.hb.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import app.action.PageStateView;
import app.action.StateViews;
import com.hb.android.app.BaseFragment;
import com.hb.android.config.ApiConfig;
import app.ui.adapter.SearchResultAdapter;
import app.api.request.Collection2;
import app.api.request.SearchSchoolsRequest;
import app.model.CourseCard2;
import app.model.NameTypePair;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import app.util.BroadcastHelper;
import app.util.HttpStatisticsRequestUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.hb.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public final class SocietySearchFragment  extends BaseFragment<HomeActivity>
        implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.ItemChildClickListener, PageStateView {

    private SmartRefreshLayout refreshLayout;
    private WrapRecyclerView recyclerView;
    /**
     * Static, so every instance shares it: the last initView to run replaces it, and initLabels
     * and onLabelSelected work on that view.
     */
    public static LabelsView labelsView;

    private SearchResultAdapter adapter;
    private StatusLayout statusLayout;

    private ImageView collectionIcon;
    private ImageView xsCollectionIcon;

    /**
     * Holds only the result of the last favorite toggle, for all rows together; each row keeps its
     * own state through setIsCollect.
     */
    private boolean favorited;
    private String keyword;

    private MMKV kvStore;


    /**
     * uid, language and version are read in initData and reused for the share URL of offline
     * items.
     */
    private String uid;
    private String language;
    private String version;
    /**
     * Holds one type code, or a comma-joined list from the label bar, and is sent as the request's
     * type. The default 101 matches the header title set in setupRecycler.
     */
    private String typeCode = "101";
    /**
     * 1-based. Reset to 1 whenever the list is cleared by a label change, a type broadcast or by
     * onRefresh.
     */
    private int pageIndex = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;
    /**
     * initView builds it with a timeStamp and initData rebuilds it without one. The offline branch
     * of onListItemClick appends it and then adds its own timeStamp.
     */
    private String queryString;
    private TextView headerTitle;


    /** The system recreates the fragment with this one; initView reads keyword back from the arguments. */
    public SocietySearchFragment() {
    }

    /**
     * The keyword also goes into the arguments, so a recreated fragment gets it back in initView.
     */
    public SocietySearchFragment(String keyword) {
        this.keyword = keyword;
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        setArguments(bundle);

    }

    public static SocietySearchFragment newInstance(String keyword) {
        return new SocietySearchFragment(keyword);
    }

    /**
     * Runs the same delayed reload as a type broadcast; the static accessors below give code that
     * holds a fragment reference access to its private state.
     */
    public static void setTypeName(SocietySearchFragment fragment, String string) {

        fragment.setTypeAndReload(string);
    }

    public static int getPageIndex(SocietySearchFragment fragment) {

        return fragment.pageIndex;
    }

    public static SearchResultAdapter getAdapter(SocietySearchFragment fragment) {

        return fragment.adapter;
    }

    public static SmartRefreshLayout getRefreshLayout(SocietySearchFragment fragment) {

        return fragment.refreshLayout;
    }

    public static String getTypeCode(SocietySearchFragment fragment) {

        return fragment.typeCode;
    }

    public static TextView getHeaderTitle(SocietySearchFragment fragment) {

        return fragment.headerTitle;
    }

    public static ImageView getCollectionIcon(SocietySearchFragment fragment) {

        return fragment.collectionIcon;
    }

    public static ImageView getXsCollectionIcon(SocietySearchFragment fragment) {

        return fragment.xsCollectionIcon;
    }

    public static boolean isFavorited(SocietySearchFragment fragment) {

        return fragment.favorited;
    }

    public static boolean setFavorited(SocietySearchFragment fragment, boolean b) {

        // Returns the value just assigned.
        return fragment.favorited = b;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_search_society_fragment;
    }

    /**
     * Each label carries a type code and shows its name. The list order (106 before 105) is the
     * order on screen. A click rebuilds the filter in onLabelSelected.
     */
    public void initLabels() {
        List<NameTypePair> data = new ArrayList<>();

        data.add(new NameTypePair(getString(R.string.study_basic_knowledge), "101"));
        data.add(new NameTypePair(getString(R.string.study_online_study), "102"));
        data.add(new NameTypePair(getString(R.string.study_offline_communication), "103"));
        data.add(new NameTypePair(getString(R.string.study_live), "104"));
        data.add(new NameTypePair(getString(R.string.study_industry_advisory), "106"));
        data.add(new NameTypePair(getString(R.string.study_fine_articles), "105"));
        data.add(new NameTypePair(getString(R.string.zt), "107"));
        data.add(new NameTypePair(getString(R.string.ds), "108"));


        labelsView.setLabels(data, (label, position, labelData) -> labelData.getName());
        labelsView.setOnLabelClickListener(((label, labelData, position) -> onLabelSelected(label, labelData, position)));
    }

    @Override
    public void initView() {
        keyword = getArgument("keyword");
        MMKV kv = MMKV.defaultMMKV();
        // Session parameters come from MMKV; language defaults to "1" when it is not stored.
        queryString = "?version=1" + "&language=" + kv.decodeString("language", "1")
                + "&key=" + kv.decodeString("key") +
                "&time=" + kv.decodeString("time") + "&uid=" + kv.decodeString("uid") +
                "&timeStamp=" + System.currentTimeMillis();

        refreshLayout = findViewById(R.id.rl_refresh);
        labelsView = findViewById(R.id.labels);
        recyclerView = findViewById(R.id.recyclerView);
        statusLayout = findViewById(R.id.sl_status_hint);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // When no more data is left, the footer does not follow the last row.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);

        // A registration error is printed and the fragment goes on without type broadcasts.
        try {
            IntentFilter intentFilter = new IntentFilter();

            // Senders use this action and put the new type code in the "typeName" extra.
            intentFilter.addAction("HomeSearchSocietyFragment");
            searchReceiver = new SearchTypeReceiver();

            BroadcastHelper.getInstance().registerReceiver(getAttachActivity(), searchReceiver, intentFilter);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Passes the broadcast's type code to setTypeName, which stores it and reloads after 500 ms.
     */
    public class SearchTypeReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            String typeName = intent.getStringExtra("typeName");

            setTypeName(SocietySearchFragment.this, typeName);
        }

    }

    private SearchTypeReceiver searchReceiver;

    @Override
    public void initData() {
        kvStore = MMKV.defaultMMKV();
        version = "1";
        language = kvStore.decodeString("language", "1");
        String key = kvStore.decodeString("key");
        String time = kvStore.decodeString("time");
        uid = kvStore.decodeString("uid");
        timeStamp = System.currentTimeMillis();
        // Replaces the initView version, this time without timeStamp; the offline URLs add the
        // timeStamp field set just above.
        queryString = "?version=" + version + "&language=" + language + "&key=" + key + "&time=" + time +"&uid=" + uid;


        // Must run before any load, because the callbacks use adapter and headerTitle.
        setupRecycler();
        // When typeCode is not 101, loadPage runs twice. Both calls are at page 1 and each raises
        // listGeneration, so only the second reply is applied.
        if (!"101".equals(typeCode)) {
            loadPage();
        }
        initLabels();
        loadPage();
    }

    @Override
    public void onDestroy() {
        // Removes the receiver registered in initView before the base teardown.
        BroadcastHelper.getInstance().unregisterReceiver(getAttachActivity(), searchReceiver);
        super.onDestroy();
    }


    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));

        SearchResultAdapter adapter = new SearchResultAdapter(getAttachActivity());

        adapter.setOnItemClickListener(this::onListItemClick);
        adapter.setOnChildClickListener(R.id.iv_collection, this);
        adapter.setOnChildClickListener(R.id.iv_xs_collection, this);
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);

        // The header row shows the current type's title, and its "more" text is hidden.
        View headerView = recyclerView.addHeaderView(R.layout.search_header_item);

        headerTitle = headerView.findViewById(R.id.tv_name);
        TextView mGdText = headerView.findViewById(R.id.tv_gd);
        mGdText.setVisibility(View.GONE);
        headerTitle.setText(getString(R.string.study_basic_knowledge));
    }

    /**
     * Routes by the row's type code: 101 and 102 open the video screen with different flags, 105
     * and 106 share the article screen with a different type label, and any other code opens
     * nothing.
     */
    private void onListItemClick(RecyclerView recyclerView, View itemView, int position) {
        String itemType = adapter.getItem(position).getType();
        String id = adapter.getItem(position).getId();

        if ("101".equals(itemType)) {
            Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
            intent.putExtra("flag", "BasicKnowledge");
            intent.putExtra("id", id);

            startActivity(intent);
        } else if ("102".equals(itemType)) {
            Intent intent = new Intent(getContext(), VideoDetailsActivity.class);

            intent.putExtra("flag", "OnlineStudy");
            intent.putExtra("id", id);

            startActivity(intent);
        } else if ("103".equals(itemType)) {
            // The in-app URL carries the full session query (key, time, uid). The share URL
            // carries only shareMemberId, id, language and version, plus the same timeStamp.
            String httpStr = ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" +
                    queryString +
                    "&isShare=no" + "&id=" + adapter.getItem(position).getId()+"&timeStamp="+timeStamp;
            String shareurl = ApiConfig.getHostUrl() + "/appother/offlineCommunicationOutsideH5/offlineChat.html" + "?shareMemberId=" + uid
                    + "&id=" + adapter.getItem(position).getId() + "&language=" + language + "&version=" + version+"&timeStamp="+timeStamp;

            Timber.i(shareurl);

            Intent intent = new Intent(getAttachActivity(), OfflineDetailsActivity.class);
            intent.putExtra("url", httpStr);
            intent.putExtra("shareUrl", shareurl);
            startActivity(intent);
        } else if ("104".equals(itemType)) {
            Intent intent = new Intent(getAttachActivity(), LiveDetailsActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        } else if ("105".equals(itemType)) {
            Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", getString(R.string.study_fine_articles));
            startActivity(intent);
        } else if ("106".equals(itemType)) {
            Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);

            intent.putExtra("id", id);
            intent.putExtra("type", getString(R.string.study_industry_advisory));
            startActivity(intent);
        } else if ("107".equals(itemType)) {
            Intent intent = new Intent(getAttachActivity(), AlbumDetailsActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        } else if ("108".equals(itemType)) {

            Intent intent = new Intent(getAttachActivity(), MentorDetailsActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        // Sent after every branch, including a type code that matched none.
        HttpStatisticsRequestUtils.start(getAttachActivity(), "02", itemType, "01", id, "2");

    }

    /**
     * Rebuilds the type filter from the NameTypePair entries returned by labelsView.getSelectLabelDatas(). Any other
     * object in that list is skipped.
     */
    private void onLabelSelected(TextView label, Object data, int position) {

        List<String> selectedTypes = new ArrayList<>();
        List labels = labelsView.getSelectLabelDatas();

        for (Object l : labels) {
            if (l instanceof NameTypePair) {
                NameTypePair nameTypeBean = (NameTypePair) l;

                selectedTypes.add(nameTypeBean.getType());
            }
        }

        // Clear, reset and re-enable load-more before the request. At page 1, loadPage raises
        // listGeneration, so replies to the previous selection are dropped.
        adapter.clearData();
        pageIndex = 1;
        refreshLayout.setNoMoreData(false);
        // Selected type codes joined as a comma-separated list without brackets or spaces
        typeCode = Arrays.toString(selectedTypes.toArray()).replaceAll("(?:\\[|null|\\]| +)", "");

        // Example: selecting 101 and 103 gives "[101, 103]", stripped to "101,103". Selecting
        // nothing gives "[]", stripped to an empty string, and that is sent as is.
        loadPage();

        // The title changes only when exactly one code is selected; with several codes it keeps
        // its previous text.
        if ("101".equals(typeCode)) {
            headerTitle.setText(getString(R.string.study_basic_knowledge));
        } else if ("102".equals(typeCode)) {
            headerTitle.setText(getString(R.string.study_online_study));
        } else if ("103".equals(typeCode)) {
            headerTitle.setText(getString(R.string.study_offline_communication));
        } else if ("104".equals(typeCode)) {
            headerTitle.setText(getString(R.string.study_live));
        } else if ("105".equals(typeCode)) {
            headerTitle.setText(getString(R.string.study_fine_articles));
        } else if ("106".equals(typeCode)) {
            headerTitle.setText(getString(R.string.study_industry_advisory));
        } else if ("107".equals(typeCode)) {
            headerTitle.setText(getString(R.string.zt));
        } else if ("108".equals(typeCode)) {
            headerTitle.setText(getString(R.string.ds));
        }
    }

    /**
     * A broadcast can arrive before initData has created the adapter, hence the null check.
     * The list restarts from page 1 of the new type.
     */
    private void reloadList() {
        if (adapter != null) {
            adapter.clearData();
        }
        pageIndex = 1;
        // Raised here because loadFirstPage does not check generations; this makes loadPage
        // replies still in flight for the old type stale.
        listGeneration++;
        refreshLayout.setNoMoreData(false);

        // loadFirstPage replaces the rows with setData instead of appending them.
        loadFirstPage();
    }

    private void setTypeAndReload(String typeName) {
        // typeCode changes at once, so any request issued during the delay already uses the new
        // type.
        typeCode = typeName;

        postDelayed(this::reloadList, 500);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restart from page 1; loadPage raises listGeneration for this list.
        pageIndex = 1;

        adapter.clearData();
        this.refreshLayout.setNoMoreData(false);
        loadPage();
        // Called right after the request is sent, so the refresh indicator stops before the data
        // arrives.
        this.refreshLayout.finishRefresh();
    }

    /**
     * Set in initData and added to both offline URLs, so they keep that moment's value.
     */
    private long timeStamp;

    // Replaces the list contents and updates the header title for the current type
    private void loadFirstPage() {
        GetRequest call = EasyHttp.get(this).api(new SearchSchoolsRequest()
                .setName(keyword)
                .setType(typeCode)
                .setPageNo(pageIndex)
                .setPageSize(25));
        call.request(new HttpCallback<ApiResponse2<CourseCard2>>(this) {

            @Override
            public void onSucceed(ApiResponse2<CourseCard2> response) {
                // Always page 1 here, so an empty list means there are no results at all.
                if (response.getData().getPage().getList().isEmpty()) {
                    showEmpty();
                } else {
                    restoreStatus();

                }

                // Example: with no results totalPage is 0 and pageIndex 1 is larger, so no rows
                // are set, load-more is closed and the cleared list stays empty.
                if (pageIndex > response.getData().getPage().getTotalPage()) {
                    adapter.setLastPage(true);
                    refreshLayout.setNoMoreData(true);
                } else {
                    // The title follows typeCode only when it is a single known code. Any
                    // exception while setting the title or the data is printed and swallowed.
                    try {
                        if ("101".equals(typeCode)) {
                            headerTitle.setText(getString(R.string.study_basic_knowledge));
                        } else if ("102".equals(typeCode)) {
                            headerTitle.setText(getString(R.string.study_online_study));
                        } else if ("103".equals(typeCode)) {
                            headerTitle.setText(getString(R.string.study_offline_communication));
                        } else if ("104".equals(typeCode)) {
                            headerTitle.setText(getString(R.string.study_live));
                        } else if ("105".equals(typeCode)) {
                            headerTitle.setText(getString(R.string.study_fine_articles));
                        } else if ("106".equals(typeCode)) {
                            headerTitle.setText(getString(R.string.study_industry_advisory));
                        } else if ("107".equals(typeCode)) {
                            headerTitle.setText(getString(R.string.zt));
                        } else if ("108".equals(typeCode)) {
                            headerTitle.setText(getString(R.string.ds));
                        }
                        adapter.setData(response.getData().getPage().getList());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    // Appends the requested page to the list
    private void loadPage() {
        // Only a page-1 request starts a new generation; later pages keep the generation of the
        // list they extend.
        if (pageIndex == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        GetRequest call = EasyHttp.get(this).api(new SearchSchoolsRequest()
                .setName(keyword)
                .setType(typeCode)
                .setPageNo(pageIndex)
                .setPageSize(25));
        call.request(new HttpCallback<ApiResponse2<CourseCard2>>(this) {

            @Override
            public void onSucceed(ApiResponse2<CourseCard2> response) {
                // The list restarted after this request was sent, so this reply belongs to an
                // older list.
                if (generation != listGeneration) {
                    return;
                }
                // The empty view shows only for page 1; an empty later page just restores the
                // normal status.
                if (pageIndex == 1 && response.getData().getPage().getList().isEmpty()) {
                    showEmpty();
                } else {
                    restoreStatus();

                }

                // Example: totalPage 3 and pageIndex 4 marks the last page and adds no rows.
                if (pageIndex > response.getData().getPage().getTotalPage()) {
                    adapter.setLastPage(true);
                    refreshLayout.setNoMoreData(true);
                } else {
                    adapter.addData(response.getData().getPage().getList());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Steps the page back so the next load-more asks for the same page again. Example:
                // page 3 fails, pageIndex drops to 2, and the next onLoadMore requests 3. Page 1
                // and replies to stale lists are left alone.
                if (generation == listGeneration && pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request. finishLoadMore runs right away, before the reply.
        pageIndex++;

        loadPage();
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
        // View.findViewById returns the view itself when its id matches, so these lookups tell
        // which icon was tapped. The results are kept in fields for toggleFavorite's repaint.
        collectionIcon = childView.findViewById(R.id.iv_collection);
        xsCollectionIcon = childView.findViewById(R.id.iv_xs_collection);

        if (childView == collectionIcon) {
            // Type "1" marks the course favorite and "2" the other favorite kind.
            toggleFavorite(adapter.getItem(position).getId(), "1");
        }
        if (childView == xsCollectionIcon) {
            toggleFavorite(adapter.getItem(position).getId(), "2");
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }


    private void toggleFavorite(String id, String type) {
        // Captured now, so a tap on another row before this reply cannot change which icon gets
        // repainted.
        final ImageView courseIcon = getCollectionIcon(this);
        final ImageView xsIcon = getXsCollectionIcon(this);
        PostRequest call = EasyHttp.post(this).api(new Collection2().setCollectionId(id).setType(type));

        call.request(new HttpCallback<ApiResponse<Void>>(this) {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                toast("收藏失败");
            }

            @Override
            public void onSucceed(ApiResponse<Void> data) {
                // The server decides the new state: only a message equal to the success text
                // counts as favorited; any other message counts as removed.
                boolean favorite = "收藏成功".equals(data.getMessage());

                if (favorite) {
                    Context activity = getAttachActivity();

                    // A statistics event is sent only when an item is added, not when it is
                    // removed.
                    HttpStatisticsRequestUtils.start(activity, "02", "08", "05", id);

                    toast("收藏成功");
                    {
                            SocietySearchFragment.setFavorited(SocietySearchFragment.this, true);
                    }

                } else {
                    toast("取消收藏");

                    {
                            SocietySearchFragment.setFavorited(SocietySearchFragment.this, false);
                    }
                }

                // The item with this id keeps the flag too, so the icon stays when its row is
                // bound again.
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (id.equals(adapter.getItem(i).getId())) {
                        adapter.getItem(i).setIsCollect(favorite ? "1" : "0");
                    }
                }

                // Type "1" repaints the course icon, and any other type repaints the other icon,
                // using the flag set above.
                boolean courseCard = "1".equals(type);

                if (courseCard) {
                    courseIcon.
                            setImageResource(
                                    SocietySearchFragment.isFavorited(SocietySearchFragment.this) ?
                                            R.mipmap.favorites_selected : R.mipmap.favorites_not_selected
                            );
                } else {
                    xsIcon.setImageResource(
                            SocietySearchFragment.isFavorited(SocietySearchFragment.this) ?
                                    R.mipmap.favorites_selected : R.mipmap.favorites_not_selected
                    );
                }
            }
        });
    }

    /**
     * The page-state methods below all delegate to StateViews, which works with the layout from
     * getStatusLayout.
     */
    @Override
    public void showLoading() {
        StateViews.showLoading(this);
    }

    @Override
    public void showEmptyView(Drawable icon, CharSequence hint, View.OnClickListener listener) {
        StateViews.showEmptyView(this, icon, hint, listener);
    }

    @Override
    public void hideLoading() {
        StateViews.hideLoading(this);
    }

    @Override
    public void showEmptyIcon(int iconRes) {
        StateViews.showEmptyIcon(this, iconRes);
    }

    @Override
    public void showRetryView(int icon, int hint, View.OnClickListener listener) {
        StateViews.showRetryView(this, icon, hint, listener);
    }

    @Override
    public void setReloadListener(View.OnClickListener listener) {
        StateViews.setReloadListener(this, listener);
    }

    @Override
    public void restoreStatus() {
        StateViews.restoreStatus(this);
    }
}
