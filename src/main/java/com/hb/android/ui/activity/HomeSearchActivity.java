/*
 * Builds the home search screen: a hot-search list, a flow of saved keyword chips, and a six-tab
 * pager of result fragments that appears once a search runs. initData builds the shared query
 * string from MMKV values and then requests the hot list. Tapping a hot item routes by its module
 * code to a detail screen. The search button or a history chip stores the keyword, hides the hot
 * area, shows the tabs and builds a fresh pager adapter for that keyword, while currentPage, kept
 * up to date by the pager listener, carries the selected tab into each new adapter.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.android.widget.ZFlowLayout;
import com.hb.widget.layout.NestedViewPager;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import app.api.request.HotSearchListRequest;
import com.hb.android.http.model.ApiResponse;
import app.ui.adapter.HotSearchAdapter;
import app.home.fragment.CertificationFragment;
import app.home.fragment.ConsultingFragment;
import app.home.fragment.HomeSearchAllFragment;
import app.home.fragment.MallFragment;
import app.home.fragment.SocietySearchFragment;
import app.home.fragment.ToolSearchFragment;
import app.util.HttpStatisticsRequestUtils;
import app.util.PreferenceCache;
import com.tencent.mmkv.MMKV;
import timber.log.Timber;

import com.hb.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * 首页搜索
 */
public final class HomeSearchActivity extends BaseActivity {

    private LinearLayoutCompat topLayout;
    private LinearLayoutCompat bgLayout;
    private ImageView backIcon;
    private EditText searchEdit;
    private TextView searchButton;
    private LinearLayoutCompat tabContainer;
    private TabLayout tabLayout;
    /**
     * Static, so it is shared by every instance of this activity; onDestroy clears it only when it
     * still holds this instance's pager.
     */
    public static NestedViewPager viewPager;
    private LinearLayoutCompat hotLayout;
    private TextView clearButton;
    private ZFlowLayout historyFlow;
    private RecyclerView recyclerView;
    private LinearLayoutCompat historyEmptyLayout;

    private MMKV kv;
    /**
     * Starts with "?" and holds no trailing "&", so callers append further parameters with "&", as
     * the offline link does.
     */
    private String queryParams;
    private FragmentPagerAdapter<Fragment> pagerAdapter;
    public static String emptyText = "";
    /**
     * Index of the last selected result tab, written by the pager listener and reapplied to every
     * newly built adapter; starts at 0.
     */
    private int currentPage;
    private String uid, version, language; // 获取的值用于传递
    /**
     * Taken once in initData, so every offline link opened during one visit carries the same
     * value.
     */
    private long timeStamp;
    private HotSearchAdapter searchAdapter;

    private void loadSearchItems() {
        // Only the success path is overridden, so nothing here touches the list when the request
        // fails; the callback writes into searchAdapter, which initRecyclerView creates.
        EasyHttp.get(this).api(new HotSearchListRequest()).request(new HttpCallback<ApiResponse<HotSearchListRequest>>(this) {
            @Override
            public void onSucceed(ApiResponse<HotSearchListRequest> data) {
                getSearchAdapter(HomeSearchActivity.this).setData(data.getData().getList());
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new HotSearchAdapter(this);
        // Forwards each tap to onItemClick with the tapped position.
        searchAdapter.setOnItemClickListener((recyclerView1, itemView, position) -> onItemClick(recyclerView1, itemView, position));
        recyclerView.setAdapter(searchAdapter);
    }

    private boolean isEmptyText(String searchText) {
        // Whitespace counts as text here: "  " returns false.
        return null == searchText || "".equals(searchText);
    }

    /**
     * Routes a hot-search tap by its module-type string; each known code opens one screen with the
     * item's id, and a code matching no branch does nothing.
     */
    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        String module = searchAdapter.getItem(position).getModuleType();
        String id = searchAdapter.getItem(position).getId();
        if ("101".equals(module)) {// 基础知识
            Intent intent = new Intent(this, VideoDetailsActivity.class);
            intent.putExtra("flag", "BasicKnowledge");
            intent.putExtra("id", id);
            startActivity(intent);
        } else if ("102".equals(module)) { // 线上课程
            Intent intent = new Intent(this, VideoDetailsActivity.class);
            intent.putExtra("flag", "OnlineStudy");
            intent.putExtra("id", id);
            startActivity(intent);
        } else if ("103".equals(module)) { // 线下沟通
            // queryParams already holds the "?", so the fixed parameters join with "&"; initData
            // builds queryParams before it requests the hot list, so it is set by the time an item
            // can be tapped.
            String url = ApiConfig.getHostUrl() +"/appother/offlineCommunication/offlineChat.html" + queryParams + "&isShare=no&id=" + searchAdapter.getItem(position).getId() + "&timeStamp=" + timeStamp;
            // The share link carries uid, language and version directly instead of queryParams, so
            // key and time are left out.
            String shareUrl = ApiConfig.getHostUrl() +"/appother/offlineCommunicationOutsideH5/offlineChat.html?shareMemberId=" + uid + "&id=" + searchAdapter.getItem(position).getId() + "&language=" + language + "&version=" + version + "&timeStamp=" + timeStamp;
            Timber.i(shareUrl);
            Intent intent = new Intent(this, OfflineDetailsActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("shareUrl", shareUrl);
            startActivity(intent);
        } else if ("104".equals(module)) { // 在线直播
            Intent intent = new Intent(this, LiveDetailsActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        } else if ("105".equals(module)) { // 精品文章
            Intent intent = new Intent(this, ConsultationArticleDetailsActivity.class);
            intent.putExtra("id", id);
            // The type extra is a fixed label string for the article screen; the next branch
            // passes a different fixed label.
            intent.putExtra("type", "\u7cbe\u54c1\u6587\u7ae0");
            startActivity(intent);
        } else if ("106".equals(module)) { // 行业资讯
            Intent intent = new Intent(this, ConsultationArticleDetailsActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", "\u884c\u4e1a\u8d44\u8baf");
            startActivity(intent);
        } else if ("107".equals(module)) {
            Intent intent = new Intent(this, AlbumDetailsActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        } else if ("108".equals(module)) { // 导师
            Intent intent = new Intent(this, MentorDetailsActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        } else if ("109".equals(module)) { // 话题
            Intent intent = new Intent(getActivity(), BroadTopicActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        } else if ("201".equals(module)) { // 工具
            openResultItem(searchAdapter.getItem(position));
        } else if ("301".equals(module)) {// 商品
            // exchangeType "1", "3" or "4" opens the product screen; any other value, null
            // included, opens the welfare screen, because equals on a constant is false for null.
            if ("1".equals(searchAdapter.getItem(position).getExchangeType()) ||
                    "3".equals(searchAdapter.getItem(position).getExchangeType()) ||
                    "4".equals(searchAdapter.getItem(position).getExchangeType())) {
                Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                intent.putExtra("id", id);
                // Commas are stripped, so "1,200" is sent as "1200".
                intent.putExtra("jf", searchAdapter.getItem(position).getJf().replace(",", ""));
                intent.putExtra("czz", searchAdapter.getItem(position).getCzz().replace(",", ""));
                intent.putExtra("exchangeType", searchAdapter.getItem(position).getExchangeType());
                intent.putExtra("rate", searchAdapter.getItem(position).getRate());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), ScWelfareDetailsActivity.class);  //跳转
                intent.putExtra("id", id);
                // objectId repeats the item id already sent as "id", and type carries the module
                // code, here "301".
                intent.putExtra("objectId", searchAdapter.getItem(position).getId());
                intent.putExtra("jf", searchAdapter.getItem(position).getJf().replace(",", ""));
                intent.putExtra("czz", searchAdapter.getItem(position).getCzz().replace(",", ""));
                intent.putExtra("exchangeType", searchAdapter.getItem(position).getExchangeType());
                intent.putExtra("type", searchAdapter.getItem(position).getModuleType());
                intent.putExtra("picture", searchAdapter.getItem(position).getPicture());
                intent.putExtra("rate", searchAdapter.getItem(position).getRate());
                startActivity(intent);
            }
        } else if ("401".equals(module)) {// 证书内容
            Intent intent = new Intent(this, CertificationRichTextActivity.class);
            intent.putExtra("id", id);
            // Codes 401 and 402 send identical extras: the item id serves as both id and typeId,
            // with an empty classifyId and setType "2".
            intent.putExtra("typeId", id);
            intent.putExtra("classifyId", "");
            intent.putExtra("setType", "2");
            startActivity(intent);
        } else if ("402".equals(module)) {
            Intent intent = new Intent(this, CertificationRichTextActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("typeId", id);
            intent.putExtra("classifyId", "");
            intent.putExtra("setType", "2");
            startActivity(intent);
        } else if ("403".equals(module)) {// 证书>考试>教材
            Intent intent = new Intent(this, CourseMaterialsDetailsActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        } else if ("501".equals(module)) {

            // Codes 501 to 504 all open the item's own URL as given, without queryParams, unlike
            // the web links in openResultItem.
            BrowserActivity.start(this, searchAdapter.getItem(position).getUrl());
        } else if ("502".equals(module)) {
            BrowserActivity.start(this, searchAdapter.getItem(position).getUrl());
        } else if ("503".equals(module)) {
            BrowserActivity.start(this, searchAdapter.getItem(position).getUrl());
        } else if ("504".equals(module)) {
            BrowserActivity.start(this, searchAdapter.getItem(position).getUrl());
        }
    }

    private void showSearchHistory() {
        // Renders saved keywords as tappable chips in historyFlow, in the order the cache returns
        // them.
        String[] searchHistory = PreferenceCache.getInstance(this).getSearchHistory();

        // 设置流式布局子控件间距
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Margins are in pixels, so neighbouring chips end up 20 px apart; this one params object
        // is passed to every addView.
        lp.setMargins(10, 10, 10, 10);
        // Without this, each call after a search or a clear would add the chips again beside the
        // old ones.
        historyFlow.removeAllViews();  // 每次进来先清空之前所有view
        for (int i = 0; i < searchHistory.length; i++) {
            // The first null or empty entry ends rendering and hides historyEmptyLayout; for ["a",
            // "", "b"] only "a" is shown. When no entry is empty, that layout's visibility is left
            // as it was.
            if (isEmptyText(searchHistory[i])) {
                historyEmptyLayout.setVisibility(View.GONE);
                return;
            }
            View layout = getLayoutInflater().inflate(R.layout.adapter_search_keyword, null);
            TextView tvContent = layout.findViewById(R.id.tv_content);
            tvContent.setText(searchHistory[i]);
            historyFlow.addView(layout, lp); // 动态添加子view，子view固定间距


            // The anonymous listener can only capture an effectively final copy of the loop index.
            int finalI = i;
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cursor goes after the text: for "abc" the selection is 3.
                    getSearchEdit(HomeSearchActivity.this).setText(searchHistory[finalI]);             //回填文字到搜索框
                    getSearchEdit(HomeSearchActivity.this).setSelection(searchHistory[finalI].length());  //光标置后
                    // 添加历史
                    if (!isEmptyKeyword(HomeSearchActivity.this, searchHistory[finalI])) {
                        PreferenceCache.getInstance(HomeSearchActivity.this).addSearchKeyword(getSearchEdit(HomeSearchActivity.this).getText().toString());
                    }
                    getHotLayout(HomeSearchActivity.this).setVisibility(View.GONE);
                    getTabContainer(HomeSearchActivity.this).setVisibility(View.VISIBLE);
                    hideKeyboard(getCurrentFocus());
                    // 设置适配器
                    setPagerAdapter(HomeSearchActivity.this, new FragmentPagerAdapter<>(HomeSearchActivity.this));
                    getPagerAdapter(HomeSearchActivity.this).addFragment(HomeSearchAllFragment.newInstance(searchHistory[finalI]), getString(R.string.qb));  // 全部
                    getPagerAdapter(HomeSearchActivity.this).addFragment(MallFragment.newInstance(searchHistory[finalI]), getString(R.string.sc));                     // 商城
                    getPagerAdapter(HomeSearchActivity.this).addFragment(ToolSearchFragment.newInstance(searchHistory[finalI]), getString(R.string.home_nav_tool));    // 工具
                    getPagerAdapter(HomeSearchActivity.this).addFragment(SocietySearchFragment.newInstance(searchHistory[finalI]), getString(R.string.home_nav_society)); // 社交
                    getPagerAdapter(HomeSearchActivity.this).addFragment(CertificationFragment.newInstance(searchHistory[finalI]), getString(R.string.home_nav_credentials));     // 证书
                    getPagerAdapter(HomeSearchActivity.this).addFragment(ConsultingFragment.newInstance(searchHistory[finalI]), getString(R.string.zx));        // 资讯
                    viewPager.setAdapter(getPagerAdapter(HomeSearchActivity.this));
                    getTabLayout(HomeSearchActivity.this).setupWithViewPager(viewPager);
                    viewPager.setCurrentItem(getCurrentPage(HomeSearchActivity.this));
                }
            });

        }
    }

    /**
     * When linkType is "1" the item is a web link; otherwise toolType picks a native screen, and a
     * toolType matching no branch opens nothing.
     */
    private void openResultItem(HotSearchListRequest.HotSearchItem item) {
        if ("1".equals(item.getLinkType())) {
            // Links containing "communication" or "InsuredHelper" open in the web view that also
            // receives the item name; any other link opens in BrowserActivity with queryParams
            // appended.
            if (item.getUrl().contains("communication")) {
                Intent intent = new Intent(this, RightIconWebViewActivity.class);
                intent.putExtra("name", item.getName());
                intent.putExtra("url", item.getUrl());
                startActivity(intent);
            } else if (item.getUrl().contains("InsuredHelper")) {
                Intent intent = new Intent(this, RightIconWebViewActivity.class);
                intent.putExtra("name", item.getName());
                intent.putExtra("url", item.getUrl());
                startActivity(intent);
            } else {
                BrowserActivity.start(this, item.getUrl() + queryParams);
            }
        } else if ("1".equals(item.getToolType())) { // 保司数据
            Intent intent = new Intent(this, CompanyInfoActivity.class);
            intent.putExtra("type", item.getToolType());
            startActivity(intent);
        } else if ("2".equals(item.getToolType())) { // 险种数据
            Intent intent = new Intent(this, InsuranceInfoActivity.class);
            intent.putExtra("type", item.getToolType());
            startActivity(intent);
        } else if ("3".equals(item.getToolType())) { // 我的记事本
            Intent intent = new Intent(this, MyNotepadActivity.class);
            intent.putExtra("type", item.getToolType());
            startActivity(intent);
        } else if ("37".equals(item.getToolType())) {
            Intent intent = new Intent(this, NewDailyCheckActivity.class);
            intent.putExtra("type", item.getToolType());
            startActivity(intent);
        } else if ("38".equals(item.getToolType())) {
            Intent intent = new Intent(this, ScienceDailyActivity.class);
            intent.putExtra("type", item.getToolType());
            startActivity(intent);
        } else if ("39".equals(item.getToolType())) { // 答题签到
            startActivity(AnswerSignActivity.class);
        }
        // Runs after every branch, so a statistics request is sent even when no screen was opened.
        HttpStatisticsRequestUtils.start(this, "01", item.getToolType(), "01", item.getToolType(), "2");
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_search_activity;
    }

    @Override
    public void initView() {
        // Views are looked up first because the listeners and helpers set up below read these
        // fields.
        bgLayout = findViewById(R.id.ll_bg);
        topLayout = findViewById(R.id.ll_top);
        backIcon = findViewById(R.id.iv_back);
        searchEdit = findViewById(R.id.et_study_search);
        searchButton = findViewById(R.id.tv_search);
        tabContainer = findViewById(R.id.ll_tab);
        tabLayout = findViewById(R.id.tl_tab);
        viewPager = findViewById(R.id.vp_pager);
        hotLayout = findViewById(R.id.ll_hot);
        clearButton = findViewById(R.id.tv_clear);
        historyFlow = findViewById(R.id.history_fl);
        recyclerView = findViewById(R.id.recyclerView);
        historyEmptyLayout = findViewById(R.id.ll_jl);

        setOnClickListener(backIcon, searchButton);
        initRecyclerView();
        // Draws the saved history as soon as the screen is built, before any search.
        showSearchHistory();

        // 清理历史
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored keywords, then redraws historyFlow from the cleared cache.
                PreferenceCache.getInstance(HomeSearchActivity.this).clearSearchHistory();
                refreshHistory(HomeSearchActivity.this);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Smooth-scrolls the pager to the tapped tab.
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the tab indicator with the drag offset, so it follows a half-swiped page.
                getTabLayout(HomeSearchActivity.this).setScrollPosition(position, positionOffset, true, true);
            }

            @Override
            public void onPageSelected(int position) {
                // Remembering the page lets the next search reopen the same tab.
                setCurrentPage(HomeSearchActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void initData() {
        // The default MMKV store is kept in kv because onClick later writes the last keyword to
        // it.
        kv = MMKV.defaultMMKV();
        version = "1";
        // Language falls back to "1" when none is stored and version is always "1", so with no
        // stored language the string begins "?version=1&language=1&key=".
        language = kv.decodeString("language", "1");
        String keyValue = kv.decodeString("key");
        String timeValue = kv.decodeString("time");
        uid = kv.decodeString("uid");
        timeStamp = System.currentTimeMillis();
        queryParams = "?version=" + version + "&language=" + language + "&key=" + keyValue + "&time=" + timeValue + "&uid=" + uid;

        // Requested last so queryParams, uid and timeStamp are set before any hot item can be
        // tapped.
        loadSearchItems();

    }

    @Override
    protected void onDestroy() {
        // The pager field is static, so a newer instance may already have replaced it; the context
        // check keeps this instance from clearing that one.
        if (viewPager != null && viewPager.getContext() == this) {
            viewPager = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts the base class's choice of dark status-bar text for this screen.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public void onClick(View v) {
        // The shared click handler runs first for every view, before the back and search checks.
        com.hb.base.action.ClickActions.onClick(this, v);
        if (v == backIcon) {
            finish();
        }

        if (v == searchButton) {
            // Only exactly empty text is rejected; whitespace-only text is searched.
            if ("".equals(searchEdit.getText().toString())) {
                toast(getString(R.string.study_search));
            } else {
                // The keyword is saved to history and also kept in MMKV under "ssInfo" before the
                // history flow is redrawn to show it.
                PreferenceCache.getInstance(HomeSearchActivity.this).addSearchKeyword(searchEdit.getText().toString());
                kv.encode("ssInfo", searchEdit.getText().toString());
                // 显示搜索历史记录
                showSearchHistory();
                hotLayout.setVisibility(View.GONE);
                tabContainer.setVisibility(View.VISIBLE);
                hideKeyboard(getCurrentFocus());
                // 设置适配器
                pagerAdapter = new FragmentPagerAdapter<>(this);
                pagerAdapter.addFragment(HomeSearchAllFragment.newInstance(searchEdit.getText().toString()), getString(R.string.qb));  // 全部
                pagerAdapter.addFragment(MallFragment.newInstance(searchEdit.getText().toString()), getString(R.string.sc)); // 商城
                pagerAdapter.addFragment(ToolSearchFragment.newInstance(searchEdit.getText().toString()), getString(R.string.home_nav_tool));    // 工具
                pagerAdapter.addFragment(SocietySearchFragment.newInstance(searchEdit.getText().toString()), getString(R.string.home_nav_society)); // 社交
                pagerAdapter.addFragment(CertificationFragment.newInstance(searchEdit.getText().toString()),getString(R.string.home_nav_credentials));     // 证书
                pagerAdapter.addFragment(ConsultingFragment.newInstance(searchEdit.getText().toString()), getString(R.string.zx));        // 资讯
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
                viewPager.setCurrentItem(currentPage);

            }
        }
    }

    /**
     * These static helpers give the anonymous listener classes access to instance members through
     * an explicit activity reference.
     */
    public static void refreshHistory(HomeSearchActivity activity) {
        activity.showSearchHistory();
    }

    public static TabLayout getTabLayout(HomeSearchActivity activity) {
        return activity.tabLayout;
    }

    public static int getCurrentPage(HomeSearchActivity activity) {
        return activity.currentPage;
    }

    public static int setCurrentPage(HomeSearchActivity activity, int position) {
        // Returns the value it stores.
        return activity.currentPage = position;
    }

    public static EditText getSearchEdit(HomeSearchActivity activity) {
        return activity.searchEdit;
    }

    public static boolean isEmptyKeyword(HomeSearchActivity activity, String text) {
        return activity.isEmptyText(text);
    }

    public static LinearLayoutCompat getHotLayout(HomeSearchActivity activity) {
        return activity.hotLayout;
    }

    public static LinearLayoutCompat getTabContainer(HomeSearchActivity activity) {
        return activity.tabContainer;
    }

    public static FragmentPagerAdapter getPagerAdapter(HomeSearchActivity activity) {
        return activity.pagerAdapter;
    }

    public static FragmentPagerAdapter setPagerAdapter(HomeSearchActivity activity, FragmentPagerAdapter adapter) {
        return activity.pagerAdapter = adapter;
    }

    public static HotSearchAdapter getSearchAdapter(HomeSearchActivity activity) {
        return activity.searchAdapter;
    }

}
