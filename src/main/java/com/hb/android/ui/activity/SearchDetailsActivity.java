/*
 * Shows a paged list of search results for a keyword and a type taken from the launching intent,
 * and opens a detail screen when a result is tapped. initView wires the views and the text
 * watcher, and initData builds two query strings from stored MMKV values and picks the starting
 * keyword. initData then calls initList, which attaches the adapter and loads page 1. A new
 * search, a refresh, clearing the field and load-more all go through loadPage, which shares the
 * page counter and the static keyword with them; its callback either appends results or marks the
 * list as finished.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.widget.view.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import app.model.ProfileInfo;
import app.api.request.SearchByTypeRequest;
import com.hb.android.http.model.ApiResponse2;
import app.ui.adapter.SearchDetailsAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 *    desc   : 搜索列表页
 */
public final class SearchDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private LinearLayout      searchTop;
    private ImageView         backButton;
    private ClearEditText     searchEdit;
    private TextView          confirmButton;
    private RecyclerView      recyclerView;

    private SearchDetailsAdapter adapter;

    /**
     * Static, so every instance of this activity shares it; it is set from the "title" extra, a
     * search click, or the field being cleared.
     */
    public static String keyword;
    /**
     * One-based page number sent with each request: reset to 1 for a new search or refresh, raised
     * by load-more, lowered again when a later page fails.
     */
    private        int    page = 1;

    private String uid;

    /**
     * Starts with "&" so it can be appended straight after an id parameter; unlike authQuery it
     * carries no key or time.
     */
    private String shareQuery;
    private String authQuery;

    @Override
    public int getLayoutId() {
        return R.layout.search_details_activity;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.rl_status_refresh);
        searchTop = findViewById(R.id.ll_search_top);
        backButton = findViewById(R.id.iv_back);
        searchEdit = findViewById(R.id.et_study_search);
        confirmButton = findViewById(R.id.tv_confirm_search);
        recyclerView = findViewById(R.id.mRecyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Keeps the footer from following the content once setNoMoreData(true) has been called in
        // loadPage.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        ImmersionBar.setTitleBar(this, findViewById(R.id.ll_search_top));
        backButton.setOnClickListener(view -> onBackClick(view));
        confirmButton.setOnClickListener(view -> onSearchClick(view));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text only restyles the confirm button; the search itself waits for a
                // click.
                if (!TextUtils.isEmpty(editable)) {
                    confirmButton.setTextColor(Color.parseColor("#FFFFFF"));
                    confirmButton.setBackgroundResource(R.drawable.shape_search_bg);
                } else {
                    confirmButton.setTextColor(Color.parseColor("#000000"));
                    confirmButton.setBackgroundResource(0);
                    keyword = editable.toString();
                    page = 1;
                    adapter.clearData();
                    loadPage();
                }
            }
        });
    }

    @Override
    public void initData() {
        MMKV   mmkv        = MMKV.defaultMMKV();
        String language    = mmkv.decodeString("language", "1");
        String key         = mmkv.decodeString("key");
        String time        = mmkv.decodeString("time");
        // Taken once, so every URL built later in onItemClick reuses this same timestamp.
        String timeStamp   = String.valueOf(System.currentTimeMillis());
         uid         = mmkv.decodeString("uid");

        shareQuery = "&version=1" +
                "&language=" + language +
                "&timeStamp=" + timeStamp;
        authQuery = "version=1" +
                "&language=" + language +
                "&key=" + key +
                "&time=" + time +
                "&timeStamp=" + timeStamp;


        String title = getIntent().getStringExtra("title");
        // Only an empty title falls back to the edit text; a missing extra gives null, which goes
        // to the else branch and becomes the keyword.
        if ("".equals(title)){
            keyword = searchEdit.getText().toString();
        } else {
            keyword = title;
        }

        // The adapter is created inside initList, so the handlers that call adapter.clearData
        // depend on this having run.
        initList();

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Clears old results before loading so the new first page is not appended after them.
     */
    private void onSearchClick(View view) {
        keyword = searchEdit.getText().toString();
        page = 1;
        adapter.clearData();
        loadPage();
    }

    /**
     * finishLoadMore is called right after the request is sent, not when its response arrives.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadPage();
        this.refreshLayout.finishLoadMore();
    }

    /**
     * Same reset as a new search, but it keeps the current keyword instead of rereading the field.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        adapter.clearData();
        loadPage();
        this.refreshLayout.finishRefresh();
    }
    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchDetailsAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> onItemClick(recyclerView, itemView, position));
        recyclerView.setAdapter(adapter);

        loadPage();
    }

    /**
     * Dispatches on this screen's own "type" extra, the same value sent with the search; each case
     * passes the tapped item's id on, and types not listed do nothing.
     */
    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        switch (getIntent().getStringExtra("type")) {
            case "1":
                Intent intent = new Intent(this, VideoDetailsActivity.class);
                intent.putExtra("flag", "BasicKnowledge");
                intent.putExtra("id", adapter.getItem(position).getId());
                startActivity(intent);
                break;
            case "2":
                Intent intent1 = new Intent(this, VideoDetailsActivity.class);
                intent1.putExtra("flag", "OnlineStudy");
                intent1.putExtra("id", adapter.getItem(position).getId());
                startActivity(intent1);
                break;
            case "3":
                // Type "3" opens a web page using the authenticated query and isShare=no.
                BrowserActivity.start(this, ApiConfig.getBaseUrl()
                                + "/appother/offlineCommunication/offlineChat.html?" + authQuery
                                + "&isShare=no"
                                + "&id=" + adapter.getItem(position).getId());
                break;
            case "4":
                Intent intent2 = new Intent(this, LiveDetailsActivity.class);
                intent2.putExtra("id", adapter.getItem(position).getId());
                startActivity(intent2);
                break;
            case "5":
                Intent intent3 = new Intent(this, ProductInfoActivity.class);
                intent3.putExtra("id", adapter.getItem(position).getId());
                startActivity(intent3);
                break;
            case "7":
                // Type "7" splits again on the item's own type; values other than "8" and "9" do
                // nothing.
                if ("8".equals(adapter.getItem(position).getType())) {
                    Intent intent4 = new Intent(this, MentorDetailsActivity.class);
                    intent4.putExtra("id", adapter.getItem(position).getId());
                    startActivity(intent4);
                } else if ("9".equals(adapter.getItem(position).getType())) {
                    // The in-app page gets authQuery and uid, while the share link below gets only
                    // shareQuery; e.g. id 12 with the default language gives
                    // "…/outstandingStudentsShare.html?id=12&version=1&language=1&timeStamp=…".
                    String extracted = ApiConfig.getBaseUrl()
                            + "/appother/scattered/outstandingStudents.html?" +
                            "id=" + adapter.getItem(position).getId()
                            + "&" + authQuery
                            + "&uid=" + uid;

                    String url = ApiConfig.getBaseUrl()
                            + "/appother/scattered/outstandingStudentsShare.html?" +
                            "id=" + adapter.getItem(position).getId()
                            +shareQuery;

                    Intent intent5 = new Intent(this, TraineeDetailsActivity.class);
                    intent5.putExtra("url", extracted);
                    intent5.putExtra("shareUrl", url);
                    intent5.putExtra("picture", adapter.getItem(position).getPicture());
                    intent5.putExtra("describe", adapter.getItem(position).getDescribe());
                    intent5.putExtra("name", adapter.getItem(position).getName());
                    startActivity(intent5);
                }
                break;
            case "20":
                Intent intent6 = new Intent(this, AlbumDetailsActivity.class);
                intent6.putExtra("id", adapter.getItem(position).getId());
                startActivity(intent6);
                break;
            // "61" and "62" fall through to the same article screen.
            case "61":
            case "62":
                Intent intent7 = new Intent(this, ConsultationArticleDetailsActivity.class);
                intent7.putExtra("id", adapter.getItem(position).getId());
                intent7.putExtra("type", "精品文章");
                startActivity(intent7);
                break;
            default: break;

        }
    }

    /**
     * Reads page and keyword at call time and the type from the intent on every call, with a fixed
     * page size of 25.
     */
    private void loadPage() {
        EasyHttp.get(this)
                .api(new SearchByTypeRequest()
                        .setPageNo(this.page)
                        .setPageSize(25)
                        .setName(keyword)
                        .setType(getIntent().getStringExtra("type"))
                )
                .request(new HttpCallback<ApiResponse2<ProfileInfo>>(this) {
                    @Override
                    public void onSucceed(ApiResponse2<ProfileInfo> result) {

                        // past the last page: stop loading more
                        if (page > result.getData().getPageData().getTotalPage()) {
                            // With totalPage 3, a response for page 4 adds nothing and flags no
                            // more data; a response for page 3 still appends and leaves the flag
                            // off, so one more load-more is needed to reach this branch.
                            adapter.setLastPage(true);
                            refreshLayout.setNoMoreData(true);
                        } else {
                            adapter.setLastPage(false);
                            refreshLayout.setNoMoreData(false);
                            adapter.addData(result.getData().getPageData().getList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed later page is requested again on the next load-more.
                        if (page > 1) {
                            // Page 1 is never lowered, so page stays at least 1.
                            page--;
                        }
                    }
                });
    }

}
