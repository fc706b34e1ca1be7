/*
 * Shows a paged list of one kind of item, chosen by type: "1" for purchased textbooks, "2" for
 * online courses, and any other value for offline activities. The category's child entries become
 * filter labels. initViews reads the arguments and binds the views. initData builds the shared
 * query string from MMKV, sets up the labels and the adapter, and loads page 1. Refresh, load-more
 * and label clicks change pageNum or ids and call loadData. On success, loadData shows the empty
 * or content state, marks the end of the list, or hands the page to the adapter. listGeneration
 * discards stale responses, and a failed page after the first rolls pageNum back. Item clicks open
 * a different screen for each type.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.donkingliang.labels.LabelsView;
import com.hb.android.R;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.PurchasedTextbooksDownloadActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import app.action.PageStateView;
import app.model.ActivityInfo;
import app.model.CategoryGroup;
import app.model.ProductDetail;
import app.model.CourseItem;
import app.api.request.CurriculumBuyListRequest;
import app.api.request.CurriculumOfflineBuyListRequest;
import app.api.request.CurriculumOnlineListRequest;
import com.hb.android.http.model.ApiResponse2;
import app.base.BaseFragment2;
import com.hb.android.config.ApiConfig;
import app.ui.adapter.CourseMixAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ResourceListFragment extends BaseFragment2<HomeActivity> implements OnRefreshLoadMoreListener,
        PageStateView {

    private RecyclerView recyclerView;
    private CourseMixAdapter adapter;
    /**
     * Its id is sent as typeId, and its children supply the filter labels.
     */
    private CategoryGroup.Category subclass;
    private LabelsView labelsView;
    private StatusLayout statusLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * Comma-separated ids of the selected labels, sent as classifyId; null until the first label
     * click.
     */
    private String ids;
    private String type;
    /**
     * Each of these three lists holds the latest page returned for its type; item clicks index
     * into them by row position.
     */
    private List<ProductDetail> textbookList;
    private List<CourseItem> videoList;
    private List<ActivityInfo> chatList;
    /**
     * Built once in initData and appended to every browser link.
     */
    private String queryParams;
    /**
     * Captured once in initData, so every link opened afterwards carries the same timeStamp.
     */
    private long timestamp;
    private int pageNum = 1;
    /**
     * Raised whenever the list restarts from page 1; responses of older list requests are ignored.
     */
    private int listGeneration;

    /** The system recreates the fragment with this one; initViews reads subclass and type back from the arguments. */
    public ResourceListFragment() {
    }

    public ResourceListFragment(CategoryGroup.Category subclass,String type){
        this.subclass = subclass;
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putSerializable("subclass", subclass);
        bundle.putString("type", type);
        setArguments(bundle);
    }

    public static ResourceListFragment newInstance(CategoryGroup.Category subclass, String type) {
        return new ResourceListFragment(subclass, type);
    }

    @Override
    public void initData() {
        MMKV mmkv = MMKV.defaultMMKV();
        // language defaults to "1". The other keys have no default, and a missing value is
        // concatenated as the text "null".
        String lang = mmkv.decodeString("language","1");
        String key = mmkv.decodeString("key");
        String time = mmkv.decodeString("time");
        String uid = mmkv.decodeString("uid");
        timestamp = System.currentTimeMillis();

        // Example: language "1", key "k", time "t", uid "9" give
        // "?version=1&language=1&key=k&time=t&uid=9".
        queryParams = "?version=1&language=" + lang + "&key=" + key + "&time=" + time + "&uid=" + uid;
        // The labels and the adapter are set up before loadData, because the response callbacks
        // use the adapter.
        setupLabels(subclass);
        initAdapter();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.electronic_book_fragment;
    }

    @Override
    public void initViews() {
        // Reading from the arguments lets an instance recreated through the no-argument
        // constructor behave the same as one built with values.
        subclass = (CategoryGroup.Category) getArguments().getSerializable("subclass");
        type = getArgument("type");
        recyclerView = findViewById(R.id.rv_news);
        labelsView = findViewById(R.id.labels);
        statusLayout = findViewById(R.id.sl_status_hint);
        refreshLayout = findViewById(R.id.rl_refresh);
        // Registers this fragment so that pull-to-refresh calls onRefresh and load-more calls
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // With this set to false, the footer does not stay attached below the last row once
        // setNoMoreData(true) has been called.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // All three lists are still null here; rows arrive later through the adapter's setters in
        // loadData.
        adapter = new CourseMixAdapter(getHostActivity(),type,textbookList,videoList, chatList);
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
    }

    private void setupLabels(CategoryGroup.Category categories) {
        // A category with no children hides the label bar entirely; getChildList must not be null.
        if (categories.getChildList().isEmpty()){
            labelsView.setVisibility(View.GONE);
            return;
        }

        for (int i = 0; i < categories.getChildList().size(); i++) {
            // Each label's text is the child category's name, and the label's data is the category
            // itself.
            labelsView.setLabels(categories.getChildList(),
                    (label, position, data) -> data.getName());
        }
        labelsView.setOnLabelClickListener(this::onLabelClick);
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting the page and clearing the adapter before the request makes the first page
        // replace the old rows. finishRefresh() runs right after the request is sent, not when it
        // returns.
        pageNum = 1;
        adapter.clear();
        loadData();
        this.refreshLayout.finishRefresh();
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page; if that request fails, onFail rolls pageNum back.
        pageNum = pageNum + 1;
        loadData();
        // finishLoadMore runs right after the request is sent, not when the response arrives.
        this.refreshLayout.finishLoadMore();
    }

    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // position indexes the list held for the current type.
        if ("1".equals(type)){
            Intent intent = new Intent(getHostActivity(), PurchasedTextbooksDownloadActivity.class);
            intent.putExtra("id",textbookList.get(position).getId());
            startActivity(intent);
        }else if ("2".equals(type)){
            Intent intent = new Intent(getHostActivity(), VideoDetailsActivity.class);
            intent.putExtra("flag","OnlineStudy");
            intent.putExtra("id", videoList.get(position).getId());
            intent.putExtra("position",position);
            // Opens the course details with the request code 888 and the row position as an extra.
            startActivityForResult(intent, 888);
        }else if ("3".equals(type)){
            // 离线交流：类型为 1 时打开交流页，否则打开回顾页
            if ("1".equals(chatList.get(position).getOfflineGoType())){
                // Example: id 5 gives base + "/appother/offlineCommunication/offlineChat.html" +
                // queryParams + "&isShare=no&id=5&timeStamp=" + timestamp.
                BrowserActivity.start(getHostActivity(), ApiConfig.getBaseUrl() + "/appother/offlineCommunication/offlineChat.html" + queryParams + "&isShare=no&id="+chatList.get(position).getId() + "&timeStamp=" + timestamp);
            }else {
                BrowserActivity.start(getHostActivity(), ApiConfig.getBaseUrl() + "/appother/offlineCommunication/offlineChatLookBack.html" + queryParams + "&id="+chatList.get(position).getId()+ "&timeStamp=" + timestamp);
            }

        }
    }

    private void onLabelClick(TextView label, Object data, int position) {
        List<String> items = new ArrayList<>();
        for (Object item : labelsView.getSelectLabelDatas()){
            if (item instanceof CategoryGroup.Category){
                items.add(((CategoryGroup.Category) item).getId());
            }
        }
        // Example: selected ids "3" and "7" become "[3, 7]", and the regex strips the brackets,
        // the spaces and any "null", which leaves "3,7". No selection gives "".
        ids = Arrays.toString(items.toArray()).replaceAll("(?:\\[|null|\\]| +)", "");
        pageNum = 1;
        // Clearing the no-more-data flag lets load-more work again for the new filter.
        refreshLayout.setNoMoreData(false);
        adapter.clear();
        loadData();
    }

    private void loadData() {
        // Only a restart from page 1 opens a new generation, so load-more requests share the
        // generation of the list they extend.
        if (pageNum == 1) {
            listGeneration++;
        }
        // The generation is captured for the callbacks, so they can tell whether the list
        // restarted while the request was in flight.
        final int generation = listGeneration;
        if ("1".equals(type)){
            EasyHttp.get(this)
                    .api(new CurriculumBuyListRequest()
                            .setTypeId(subclass.getId())
                            .setClassifyId(ids)
                            .setPageNo(pageNum)
                            .setPageSize(10))
                    .request(new HttpCallback<ApiResponse2<ProductDetail>>(this) {
                        @Override
                        public void onSucceed(ApiResponse2<ProductDetail> result) {
                            if (generation != listGeneration) {
                                return;
                            }
                            // The empty check runs before the end check. Only an empty first page
                            // shows the empty state.
                            if (pageNum == 1 && result.getData().getPage().getList().isEmpty()){
                                showEmpty();
                            }else {
                                showContent();
                            }

                            // getTotal is compared against the page number. Example: a total of 2
                            // on page 3 marks the end and leaves the adapter unchanged, while page
                            // 2 still hands its rows over.
                            if (pageNum > result.getData().getPage().getTotal()){
                                adapter.setLoadEnd(true);
                                refreshLayout.setNoMoreData(true);
                                return;
                            }

                            // The page replaces the held list, and the adapter receives it through
                            // its purchased-list setter.
                            textbookList = result.getData().getPage().getList();
                            adapter.setPurchasedList(textbookList);
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // pageNum is rolled back only for the current generation and past page
                            // 1, so the next load-more asks for the same page again.
                            if (generation == listGeneration && pageNum > 1) {
                                pageNum--;
                            }
                        }
                    });
        }else if ("2".equals(type)){
            EasyHttp.get(this)
                    .api(new CurriculumOnlineListRequest()
                            .setTypeId(subclass.getId())
                            .setClassifyId(ids)
                            .setPageNo(pageNum)
                            .setPageSize(10))
                    .request(new HttpCallback<ApiResponse2<CourseItem>>(this) {
                        @Override
                        public void onSucceed(ApiResponse2<CourseItem> result) {
                            if (generation != listGeneration) {
                                return;
                            }
                            // The empty, end and hand-over steps match the textbook branch, and
                            // here use setCourseList.
                            if (pageNum == 1 && result.getData().getPage().getList().isEmpty()){
                                showEmpty();
                            }else {
                                showContent();
                            }

                            if (pageNum > result.getData().getPage().getTotal()){
                                adapter.setLoadEnd(true);
                                refreshLayout.setNoMoreData(true);
                                return;
                            }

                            videoList = result.getData().getPage().getList();
                            adapter.setCourseList(videoList);
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            if (generation == listGeneration && pageNum > 1) {
                                pageNum--;
                            }
                        }
                    });
        }else{
            // Any type other than "1" or "2" loads offline activities.
            EasyHttp.get(this)
                    .api(new CurriculumOfflineBuyListRequest()
                            .setTypeId(subclass.getId())
                            .setClassifyId(ids)
                            .setPageNo(pageNum)
                            .setPageSize(10))
                    .request(new HttpCallback<ApiResponse2<ActivityInfo>>(this) {
                        @Override
                        public void onSucceed(ApiResponse2<ActivityInfo> result) {
                            if (generation != listGeneration) {
                                return;
                            }
                            // The empty, end and hand-over steps match the textbook branch, and
                            // here use setActivityList.
                            if (pageNum == 1 && result.getData().getPage().getList().isEmpty()){
                                showEmpty();
                            }else {
                                showContent();
                            }

                            if (pageNum > result.getData().getPage().getTotal()){
                                adapter.setLoadEnd(true);
                                refreshLayout.setNoMoreData(true);
                                return;
                            }

                            chatList = result.getData().getPage().getList();
                            adapter.setActivityList(chatList);
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // The rollback follows the same rule as the textbook branch.
                            if (generation == listGeneration && pageNum > 1) {
                                pageNum--;
                            }
                        }
                    });
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Returns the status layout bound in initViews, as required by PageStateView.
        return statusLayout;
    }
}
