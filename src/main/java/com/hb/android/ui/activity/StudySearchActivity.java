/*
 * Runs a keyword search across nine content categories and shows the results in an expandable
 * list, one group per category with its hit count and matching items. Input comes from a text box
 * that drops any inserted text containing characters in the filter's ranges. The keyboard search
 * action, the confirm button and clearing the box all call loadSearchResults, which fetches
 * results for the current text and rebuilds the adapter. initData reads credentials from MMKV into
 * URL query strings and attaches the list's click handlers. Group taps open a per-category detail
 * search and child taps open the chosen item's detail screen, both relying on the group order
 * fixed when results are built.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.widget.view.ClearEditText;
import com.tencent.mmkv.MMKV;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hb.android.aop.SingleClick;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import com.hb.android.http.model.ApiResponse;
import app.api.request.SchoolSearchRequest;
import app.model.HomeData3;
import app.ui.adapter.CourseExpandableAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *    desc   : 学习搜索页面
 */
public final class StudySearchActivity extends BaseActivity {
    private ClearEditText searchEditText;   //搜索框
    private ExpandableListView resultList;   //展示列表
    private TextView confirmButton;      //搜索按钮
    private CourseExpandableAdapter adapter;   //分组适配器
    /**
     * Query fragments rebuilt on every initData call. versionParams starts with '&' so it can
     * follow an existing query, while authParams has no leading separator and is placed right
     * after a '?'. Both embed the same timeStamp.
     */
    private String versionParams, authParams;
    private ImageView backButton;   //返回按钮
    /**
     * Milliseconds captured in initData, reused in the offline-exchange URL next to the same value
     * already inside authParams.
     */
    private long timeStamp;

    /**
     * groups and children are index-aligned: the items of group position g are children.get(g),
     * and both click handlers index children by group position.
     */
    private List<HomeData3> groups = new ArrayList<>();    //分组数据
    private List<List<HomeData3.PageData.PageItem>> children = new ArrayList<>();     //子项数据

    @Override
    public int getLayoutId() {
        return R.layout.studysearch_activity;
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_back);
        searchEditText = findViewById(R.id.et_study_search);
        resultList = findViewById(R.id.elv_view);
        confirmButton = findViewById(R.id.tv_confirm_search);
        setOnClickListener(backButton, confirmButton);
        //搜索框监听
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean result = false;
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    result = true;
                    hideKeyboard(getCurrentFocus());
                    initData();
                    break;
                default:
                    break;
            }
            return result;
        });
        // Replaces any filters already set on the field with the single emoji filter defined
        // below.
        searchEditText.setFilters(new InputFilter[]{new EmojiInputFilter()});
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text highlights the confirm button. Clearing the box resets its style
                // and immediately searches with an empty name, so the list shows whatever the
                // server returns for a blank query.
                if (!TextUtils.isEmpty(editable)) {
                    confirmButton.setTextColor(Color.parseColor("#FFFFFF"));
                    confirmButton.setBackgroundResource(R.drawable.shape_search_bg);
                } else {
                    confirmButton.setTextColor(Color.parseColor("#000000"));
                    confirmButton.setBackgroundResource(0);
                    loadSearchResults();
                }
            }
        });
        ImmersionBar.setTitleBar(this, findViewById(R.id.ll_search_top));
    }

    @Override
    public void initData() {
        // language falls back to "1" when absent. No default is given for key, time and uid, so
        // they are concatenated as decodeString returns them.
        MMKV kv = MMKV.defaultMMKV();
        String language = kv.decodeString("language", "1");
        String key = kv.decodeString("key");
        String time = kv.decodeString("time");
        String uid = kv.decodeString("uid");
        // A fresh timestamp on each call, so URLs built after a later keyboard search carry the
        // newer value.
        timeStamp = System.currentTimeMillis();
        versionParams = "&version=1&language="+language+"&timeStamp="+timeStamp;
        authParams = "version=1&language="+language+"&key="+key+"&time="+time+"&timeStamp="+timeStamp+"&uid="+uid;
        // Listeners are attached here rather than in initView. Calling this again replaces them,
        // because ExpandableListView holds one listener of each kind.
        setListeners();
        loadSearchResults();
    }

    //设置监听
    private void setListeners() {
        // The lambdas forward to the private handlers, passing resultList itself in place of the
        // parent argument.
        resultList.setOnGroupClickListener((parent, view, groupPosition, id) -> onGroupClick(resultList, view, groupPosition, id));
        resultList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> onChildClick(resultList, v, groupPosition, childPosition, id));
        resultList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });
        resultList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });
    }

    //查询搜索内容
    private void loadSearchResults() {
        // Cleared before the request is sent. The success callback clears again, so a response
        // never appends to data left by an earlier one.
        groups.clear();
        children.clear();
        // Sends the box's text as it is at call time; a later edit does not change a request
        // already in flight.
        EasyHttp.get(this).api(new SchoolSearchRequest()
                .setName(searchEditText.getText().toString()))
                .request(new HttpCallback<ApiResponse<HomeData3>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<HomeData3> result) {
                        groups.clear();
                        children.clear();
                        // Titles and counts are paired by index, so items[i] and count[i] must
                        // describe the same category. This order is also the group-position order
                        // that both click handlers switch on.
                        String[] items = new String[]{"线下交流","直播","专题课程","线上深造","基础知识","产品资料库","行业资讯","精品文章","导师"};
                        // If getData() or any page getter returns null, this line throws before
                        // any group is added.
                        int[] count = new int[]{result.getData().getOfflinePage().getCount(),result.getData().getLivePage().getCount(),
                                result.getData().getSubjectPage().getCount(),result.getData().getOnlinePage().getCount(),result.getData().getBasicPage().getCount(),
                                result.getData().getProductPage().getCount(),result.getData().getArticlePage_2().getCount(),result.getData().getArticlePage_1().getCount(),result.getData().getPeoplePage().getCount()};
                        for (int i=0;i<9;i++) {
                            HomeData3 info = new HomeData3();
                            info.setTitle(items[i]);
                            info.setCount(count[i]);
                            groups.add(info);
                            // The inner loop runs i times for group i, adding all nine page lists
                            // on each pass. The first pass happens at i = 1, so children positions
                            // 0 to 8 hold the offline, live, subject, online, basic, product,
                            // article-2, article-1 and people lists, in the same order as the
                            // titles.
                            for (int j=0;j<i;j++) {
                                children.add(result.getData().getOfflinePage().getList());
                                children.add(result.getData().getLivePage().getList());
                                children.add(result.getData().getSubjectPage().getList());
                                children.add(result.getData().getOnlinePage().getList());
                                children.add(result.getData().getBasicPage().getList());
                                children.add(result.getData().getProductPage().getList());
                                children.add(result.getData().getArticlePage_2().getList());
                                children.add(result.getData().getArticlePage_1().getList());
                                children.add(result.getData().getPeoplePage().getList());
                            }
                        }
                        // The adapter also receives the search text as it is at this moment.
                        adapter = new CourseExpandableAdapter(StudySearchActivity.this, groups, children, searchEditText.getText().toString());
                        resultList.setAdapter(adapter);
                        // Every group is expanded so all results show without a tap. Because
                        // onGroupClick consumes clicks, the groups stay expanded.
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            resultList.expandGroup(i);
                        }
                    }
                });
    }

    //分组条目监听
    private boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        // Each group position maps to a fixed type string sent to SearchDetailsActivity along with
        // the current search text. For example, tapping position 2 sends type "20".
        switch (groupPosition) {
            case 0:
                //跳转到查询详情页面
                Intent intent = new Intent(StudySearchActivity.this, SearchDetailsActivity.class);
                intent.putExtra("title", searchEditText.getText().toString());
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case 1:
                //跳转到查询详情页面
                Intent intent1 = new Intent(StudySearchActivity.this, SearchDetailsActivity.class);
                intent1.putExtra("title", searchEditText.getText().toString());
                intent1.putExtra("type", "4");
                startActivity(intent1);
                break;
            case 2:
                //跳转到查询详情页面
                Intent intent2 = new Intent(StudySearchActivity.this, SearchDetailsActivity.class);
                intent2.putExtra("title", searchEditText.getText().toString());
                intent2.putExtra("type", "20");
                startActivity(intent2);
                break;
            case 3:
                //跳转到查询详情页面
                Intent intent3 = new Intent(StudySearchActivity.this, SearchDetailsActivity.class);
                intent3.putExtra("title", searchEditText.getText().toString());
                intent3.putExtra("type", "2");
                startActivity(intent3);
                break;
            case 4:
                //跳转到查询详情页面
                Intent intent4 = new Intent(StudySearchActivity.this, SearchDetailsActivity.class);
                intent4.putExtra("title", searchEditText.getText().toString());
                intent4.putExtra("type", "1");
                startActivity(intent4);
                break;
            case 5:
                //跳转到查询详情页面
                Intent intent5 = new Intent(StudySearchActivity.this, SearchDetailsActivity.class);
                intent5.putExtra("title", searchEditText.getText().toString());
                intent5.putExtra("type", "5");
                startActivity(intent5);
                break;
            case 6:
                //跳转到查询详情页面
                Intent intent6 = new Intent(StudySearchActivity.this, SearchDetailsActivity.class);
                intent6.putExtra("title", searchEditText.getText().toString());
                intent6.putExtra("type", "62");
                startActivity(intent6);
                break;
            case 7:
                //跳转到查询详情页面
                Intent intent7 = new Intent(StudySearchActivity.this, SearchDetailsActivity.class);
                intent7.putExtra("title", searchEditText.getText().toString());
                intent7.putExtra("type", "61");
                startActivity(intent7);
                break;
            case 8:
                //跳转到查询详情页面
                Intent intent8 = new Intent(StudySearchActivity.this, SearchDetailsActivity.class);
                intent8.putExtra("type", "7");
                intent8.putExtra("title", searchEditText.getText().toString());
                startActivity(intent8);
                break;
            default:
                break;
        }
        // Returning true marks the click as handled, so ExpandableListView does not toggle the
        // group's expanded state.
        return true;
    }

    //Item条目监听
    private boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                 int childPosition, long id) {
        // Item data comes from children.get(groupPosition), which relies on the index alignment
        // set up in loadSearchResults.
        switch (groupPosition) {
            //导师
            case 8:
                // In the mentor group the item's own type decides the screen. "8" opens
                // MentorDetailsActivity by id, "9" opens the trainee page, and any other type does
                // nothing.
                if ("8".equals(children.get(groupPosition).get(childPosition).getType())) {
                    Intent intent = new Intent(this, MentorDetailsActivity.class);
                    intent.putExtra("id", children.get(groupPosition).get(childPosition).getId());
                    startActivity(intent);
                } else if ("9".equals(children.get(groupPosition).get(childPosition).getType())) {
                    // Type "9" opens TraineeDetailsActivity with the page and share URLs.
                    String url = ApiConfig.getHostUrl()+"/appother/scattered/outstandingStudents.html?"+authParams+"&id=" + children.get(groupPosition).get(childPosition).getId();
                    // The share link leaves out authParams and appends versionParams, whose
                    // leading '&' follows the id value directly.
                    String shareUrl = ApiConfig.getHostUrl()+"/appother/scatteredOutsideH5/outstandingStudentsShare.html?id=" + children.get(groupPosition).get(childPosition).getId()+versionParams;
                    Intent intent = new Intent(StudySearchActivity.this, TraineeDetailsActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("shareUrl", shareUrl);
                    intent.putExtra("picture", children.get(groupPosition).get(childPosition).getPicture());
                    intent.putExtra("describe", children.get(groupPosition).get(childPosition).getDescribe());
                    intent.putExtra("name", children.get(groupPosition).get(childPosition).getName());
                    startActivity(intent);
                }
                break;
            //行业资讯
            case 6:
                // Both article groups open the same screen; only the type label passed with the id
                // differs.
                Intent intent = new Intent(this, ConsultationArticleDetailsActivity.class);
                intent.putExtra("id", children.get(groupPosition).get(childPosition).getId());
                intent.putExtra("type", "行业资讯");
                startActivity(intent);
                break;
            //精品文章
            case 7:
                Intent intent1 = new Intent(this, ConsultationArticleDetailsActivity.class);
                intent1.putExtra("id", children.get(groupPosition).get(childPosition).getId());
                intent1.putExtra("type", "精品文章");
                startActivity(intent1);
                break;
            //专题课程
            case 2:
                Intent intent2 = new Intent(this, AlbumDetailsActivity.class);
                intent2.putExtra("id", children.get(groupPosition).get(childPosition).getId());
                startActivity(intent2);
                break;
            //线上深造
            case 3:
                Intent intent3 = new Intent(this, VideoDetailsActivity.class);
                // The flag string is the only difference between the online and basic-knowledge
                // groups; both open VideoDetailsActivity by id.
                intent3.putExtra("flag", "OnlineStudy");
                intent3.putExtra("id", children.get(groupPosition).get(childPosition).getId());
                startActivity(intent3);
                break;
            //基础知识
            case 4:
                Intent intent4 = new Intent(this, VideoDetailsActivity.class);
                intent4.putExtra("flag", "BasicKnowledge");
                intent4.putExtra("id", children.get(groupPosition).get(childPosition).getId());
                startActivity(intent4);
                break;
            //产品资料库
            case 5:
                Intent intent5 = new Intent(StudySearchActivity.this, ProductInfoActivity.class);
                intent5.putExtra("id", children.get(groupPosition).get(childPosition).getId());
                startActivity(intent5);
                break;
            //线下交流
            case 0:
                // Opened in the in-app browser with authParams after '?', then isShare=no and the
                // item id. timeStamp appears inside authParams and again at the end.
                BrowserActivity.start(StudySearchActivity.this, ApiConfig.getHostUrl()+"/appother/offlineCommunication/offlineChat.html?"
                        + authParams+"&isShare=no&id=" + children.get(groupPosition).get(childPosition).getId()+"&timeStamp="+timeStamp);
                break;
            //直播
            case 1:
                Intent intent1s = new Intent(this, LiveDetailsActivity.class);
                intent1s.putExtra("id", children.get(groupPosition).get(childPosition).getId());
                startActivity(intent1s);
                break;
            default:
                break;
        }
        // Always consumes the child click, including item types that open nothing.
        return true;
    }

    /**
     * 禁止输入表情
     */
    public class EmojiInputFilter implements InputFilter {
        /**
         * Surrogate-pair ranges are written as two-unit sequences, so a match needs the full pair
         * to be present in the inserted text.
         */
        String regex = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern p = Pattern.compile(regex, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        /**
         * A single Matcher field is reassigned on every filter call; no other state is kept
         * between calls.
         */
        Matcher m;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Any match anywhere in the inserted source drops the whole insertion. Returning ""
            // replaces it with nothing, while null accepts it unchanged. Pasting two letters plus
            // one matching character therefore inserts nothing.
            m = p.matcher(source);
            if (m.find()) {
                return "";
            }
            return null;
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // The confirm button searches with the current text without refreshing credentials; only
        // the keyboard action goes through initData.
        if (view == confirmButton) {
            loadSearchResults();
        }
        if (view == backButton) {
            finish();
        }
    }
}
