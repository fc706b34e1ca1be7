/*
 * Shows one combined list of search results for a query across many content kinds, and turns taps
 * into detail screens, statistics calls or tab switches in the search pager. initViews restores
 * the query from the arguments, reads session values from MMKV and builds a query string. initData
 * then builds the adapter and click listener and starts the request. The request callback flattens
 * the response sections into header and data items in a fixed order and replaces the adapter's
 * data. Taps are dispatched on the item's runtime type. initViews has to run before initData,
 * because the list setup uses the views and fields it fills.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hb.android.R;
import com.hb.android.ui.activity.AlbumDetailsActivity;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.CertificationRichTextActivity;
import com.hb.android.ui.activity.ConsultationArticleDetailsActivity;
import com.hb.android.ui.activity.CourseMaterialsDetailsActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.HomeSearchActivity;
import com.hb.android.ui.activity.LiveDetailsActivity;
import com.hb.android.ui.activity.MentorDetailsActivity;
import com.hb.android.ui.activity.OfflineDetailsActivity;
import com.hb.android.ui.activity.ProductDetailsActivity;
import com.hb.android.ui.activity.ScWelfareDetailsActivity;
import com.hb.android.ui.activity.ToolAppointmentActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.hb.android.ui.activity.VipRichTextActivity;
import com.hb.android.widget.StatusLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;

import app.action.PageStateView;
import com.hb.android.app.BaseFragment;
import com.hb.android.other.AppConfig;
import app.api.request.MemberBuyTypeNewRequest;
import app.api.request.SearchAllRequest;
import com.hb.android.http.model.ApiResponse;
import app.model.HomeData;
import app.model.ItemSummary2;
import app.model.TitleItem;
import app.util.AppUtils;
import app.util.BroadcastHelper;
import app.util.HttpStatisticsRequestUtils;
import app.home.card.CardAdapter;
import app.home.card.CardItem;
import app.home.card.ListHelper;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public final class HomeSearchAllFragment extends BaseFragment<HomeActivity> implements PageStateView {

    /**
     * Looked up in initViews; initRecyclerView gives it a vertical linear layout and the card
     * adapter.
     */
    private RecyclerView recyclerView;
    /**
     * Looked up in initViews and handed out through getStatusLayout, which is how this fragment
     * meets the PageStateView contract.
     */
    private StatusLayout statusLayout;
    /**
     * Built once in initViews and starting with "?", so anything appended after it must start with
     * "&"; it is used only as the parameter tail of the offline course URL.
     */
    private String queryString;
    /**
     * Fixed to "1" in initViews; it goes into both queryString and the offline share URL.
     */
    private String version;
    /**
     * Read from MMKV with "1" as the fallback when nothing is stored; it is used in queryString
     * and the share URL.
     */
    private String language;
    /**
     * Captured once in initViews, so every URL built from it carries the time the views were set
     * up, not the time of the tap.
     */
    private long timeStamp;
    /**
     * Created in initRecyclerView before loadHomeData runs, so the request callback can fill it;
     * each successful response replaces its whole data set.
     */
    private CardAdapter adapter;
    /**
     * Read from MMKV in initViews; it goes into queryString and becomes the shareMemberId of the
     * offline share URL.
     */
    private String uid;
    private HomeData.ToolSection.Tool tool;
    /**
     * Search text sent as the name of SearchAllRequest. The constructor sets it, and initViews
     * sets it again from the arguments, so a fragment recreated by the system still has it.
     */
    private String pageData;

    /** The system recreates the fragment with this one; initViews reads pageData back from the arguments. */
    public HomeSearchAllFragment() {
    }

    /**
     * Stores the query in the field and also in the argument bundle under "pageData". The bundle
     * is what survives recreation, and initViews reads that key back.
     */
    public HomeSearchAllFragment(String getData) {
        pageData = getData;
        Bundle bundle = new Bundle();
        bundle.putString("pageData", getData);
        setArguments(bundle);
    }

    /**
     * Static factory with the same effect as the one-argument constructor.
     */
    public static HomeSearchAllFragment newInstance(String getData) {
        return new HomeSearchAllFragment(getData);
    }

    /**
     * Sends a GET through EasyHttp bound to this fragment, with the query as the request name.
     * Each call builds a new callback object with its own empty list, so results from an earlier
     * load never build up in the list that is handed over.
     */
    private void loadHomeData() {
        EasyHttp.get(this)
                .api(new SearchAllRequest()
                        .setName(pageData)).request(new HttpCallback<ApiResponse<HomeData>>(this) {

            private List<Object> items = new ArrayList<>();
            // Each list below is filled from the response in onSucceed. Sections that carry a
            // total arrive wrapped in an object with getList and getTotal, while the rest are
            // plain lists.
            private List<HomeData.MallProduct> mallProducts;
            private List<HomeData.ToolSection.Tool> tools;
            private List<HomeData.BasicCourses.BasicCourse> basicCourses;
            private List<HomeData.OnlineCourses.OnlineCourse> onlineCourses;
            private List<HomeData.OfflineCourses.OfflineCourse> offlineCourses;
            private List<HomeData.LiveCourses.LiveCourse> liveCourses;
            private List<HomeData.InformationCourses.InformationCourse> informationCourses;
            private List<HomeData.ArticleCourses.ArticleCourse> articleCourses;
            private List<HomeData.SubjectCourses.SubjectCourse> subjectCourses;
            private List<HomeData.TeacherCourses.TeacherCourse> teacherCourses;
            private List<HomeData.ClassifyAuth> classifyAuths;
            private List<HomeData.CurriculumAuth> curriculumAuths;
            private List<HomeData.RemoteItem> remoteItems;
            private List<HomeData.SceneItem> sceneItems;
            private List<HomeData.CustomizedItem> customizedItems;
            private List<HomeData.ManageItem> manageItems;
            // Holds the items in display order. Because addAll accepts the response lists
            // directly, every response item type used here is a CardItem.
            public List<CardItem> cardItems = new ArrayList<>();

            @Override
            public void onSucceed(ApiResponse<HomeData> data) {
                // All sixteen section lists are read before any item is built, so the emptiness
                // test below can see every section at once.
                mallProducts = data.getData().getMallList();
                tools = data.getData().getToolList();
                basicCourses = data.getData().getBasicCourses().getList();
                onlineCourses = data.getData().getOnlineCourses().getList();
                offlineCourses = data.getData().getOfflineCourses().getList();
                liveCourses = data.getData().getLiveCourses().getList();
                informationCourses = data.getData().getInformationCourses().getList();
                articleCourses = data.getData().getArticleCourses().getList();
                subjectCourses = data.getData().getSubjectCourses().getList();
                teacherCourses = data.getData().getTeacherCourses().getList();
                classifyAuths = data.getData().getClassifyAuthList();
                curriculumAuths = data.getData().getCurriculumAuthList();
                remoteItems = data.getData().getRemoteList();
                sceneItems = data.getData().getSceneList();
                customizedItems = data.getData().getCustomizedList();
                manageItems = data.getData().getManageList();
                // The empty state is shown only when all sixteen lists are empty; one hit in any
                // section shows the content. Building continues in both cases, and with no hits
                // the adapter receives an empty list.
                if (mallProducts.size() == 0 &&
                        tools.size() == 0 &&
                        basicCourses.size() == 0 &&
                        onlineCourses.size() == 0 &&
                        offlineCourses.size() == 0 &&
                        liveCourses.size() == 0 &&
                        informationCourses.size() == 0 &&
                        articleCourses.size() == 0 &&
                        subjectCourses.size() == 0 &&
                        teacherCourses.size() == 0 &&
                        classifyAuths.size() == 0 &&
                        curriculumAuths.size() == 0 &&
                        remoteItems.size() == 0 &&
                        sceneItems.size() == 0 &&
                        customizedItems.size() == 0 &&
                        manageItems.size() == 0) {
                    showEmptyState();
                } else {
                    showContentState();
                }
                // 商城
                if (!mallProducts.isEmpty()) {
                    // The header is added only for a non-empty section, and addAll of an empty
                    // list adds nothing, so a header never appears without items under it. The
                    // click listener finds its target tab by comparing header titles with these
                    // same string resources.
                    cardItems.add(new TitleItem(getString(R.string.sc)));
                }
                cardItems.addAll(mallProducts);
                // 工具
                if (!tools.isEmpty()) {
                    // Tools are not added one by one. The whole list is wrapped in a single
                    // ToolSection item, so five tools give one header plus one card rather than
                    // six rows.
                    Log.i("DEV", "list_tool size is." + tools.size());
                    cardItems.add(new TitleItem(getString(R.string.home_nav_tool)));
                    HomeData.ToolSection toolSection = new HomeData.ToolSection();
                    toolSection.setListTool(tools);
                    cardItems.add(toolSection);
                } else {
                    Log.e("DEV", "list_tool_beans is empoty.");
                }
                // 社会学习板块内容
                if (!basicCourses.isEmpty()) {
                    // The first summary carries the R.string.home_nav_society heading, and the
                    // other study summaries below pass an empty first argument. Each summary shows
                    // the total reported in the response, which can differ from the number of
                    // items returned with it.
                    cardItems.add(new ItemSummary2(getString(R.string.home_nav_society),
                            getString(R.string.study_basic_knowledge),
                            data.getData().getBasicCourses().getTotal()));
                    cardItems.addAll(basicCourses);
                }

                // The click listener matches summaries by comparing getTitle with the same study
                // string resources used here. Renaming a resource on one side breaks the tap
                // routing.
                if (!onlineCourses.isEmpty()) {
                    cardItems.add(new ItemSummary2("", getString(R.string.study_online_study),
                            data.getData().getOnlineCourses().getTotal()));
                }
                cardItems.addAll(onlineCourses);

                if (!offlineCourses.isEmpty()) {
                    cardItems.add(new ItemSummary2("", getString(R.string.study_offline_communication),
                            data.getData().getOfflineCourses().getTotal()));
                }
                cardItems.addAll(offlineCourses);

                if (!liveCourses.isEmpty()) {
                    cardItems.add(new ItemSummary2("", getString(R.string.study_live),
                            data.getData().getLiveCourses().getTotal()));
                }
                cardItems.addAll(liveCourses);

                if (!informationCourses.isEmpty()) {
                    cardItems.add(new ItemSummary2("", getString(R.string.study_industry_advisory),
                            data.getData().getInformationCourses().getTotal()));
                }
                cardItems.addAll(informationCourses);

                if (!articleCourses.isEmpty()) {
                    cardItems.add(new ItemSummary2("", getString(R.string.study_fine_articles),
                            data.getData().getArticleCourses().getTotal()));
                }
                cardItems.addAll(articleCourses);

                if (!subjectCourses.isEmpty()) {
                    cardItems.add(new ItemSummary2("", getString(R.string.zt),
                            data.getData().getSubjectCourses().getTotal()));
                }
                cardItems.addAll(subjectCourses);

                if (!teacherCourses.isEmpty()) {
                    cardItems.add(new ItemSummary2("", getString(R.string.ds),
                            data.getData().getTeacherCourses().getTotal()));
                }
                cardItems.addAll(teacherCourses);

                // 资料库
                if (!classifyAuths.isEmpty()) {
                    cardItems.add(new TitleItem(getString(R.string.bmks)));
                }
                cardItems.addAll(classifyAuths);

                if (!curriculumAuths.isEmpty()) {
                    cardItems.add(new TitleItem(getString(R.string.bkzc)));
                }
                cardItems.addAll(curriculumAuths);

                if (!remoteItems.isEmpty()) {
                    cardItems.add(new TitleItem(getString(R.string.yczy)));
                }
                cardItems.addAll(remoteItems);

                if (!sceneItems.isEmpty()) {
                    cardItems.add(new TitleItem(getString(R.string.xczy)));
                }
                cardItems.addAll(sceneItems);

                if (!customizedItems.isEmpty()) {
                    cardItems.add(new TitleItem(getString(R.string.jsdz)));
                }
                cardItems.addAll(customizedItems);

                if (!manageItems.isEmpty()) {
                    cardItems.add(new TitleItem(getString(R.string.glzx)));
                }
                cardItems.addAll(manageItems);

                // Runs last so the adapter receives the finished list in one call.
                adapter.replaceData(cardItems);

            }
        });
    }

    /**
     * Sets up the list and its click handling, then starts the search. The adapter must exist
     * before loadHomeData is called, because the callback writes into it.
     */
    private void initRecyclerView() {
        ListHelper.reset();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new CardAdapter(getActivityContext());
        // Header and summary taps are checked in two separate if blocks. Data items go through a
        // single if/else-if chain on their runtime type, so each tap reaches at most one data
        // branch.
        adapter.setItemClickListener(new CardAdapter.DataObserver.ItemClickListener() {
            @Override
            public void onItemClick(CardAdapter adapter, RecyclerView.ViewHolder holder, int position, CardItem item) {
                // A header tap switches the search pager through the static
                // HomeSearchActivity.viewPager: sc goes to 1, home_nav_tool to 2, bmks and bkzc to
                // 4, and yczy, xczy, jsdz and glzx to 5.
                if (item instanceof TitleItem) {
                    TitleItem settingBeans = (TitleItem) item;
                    if (getString(R.string.sc).equals(settingBeans.getTitle())) {
                        HomeSearchActivity.viewPager.selectType(1);
                    } else if (getString(R.string.home_nav_tool).equals(settingBeans.getTitle())) {
                        HomeSearchActivity.viewPager.selectType(2);
                    } else if (getString(R.string.bmks).equals(settingBeans.getTitle()) || getString(R.string.bkzc).equals(settingBeans.getTitle())) {
                        HomeSearchActivity.viewPager.selectType(4);
                    } else if (getString(R.string.yczy).equals(settingBeans.getTitle())) {
                        HomeSearchActivity.viewPager.selectType(5);
                    } else if (getString(R.string.xczy).equals(settingBeans.getTitle())) {
                        HomeSearchActivity.viewPager.selectType(5);
                    } else if (getString(R.string.jsdz).equals(settingBeans.getTitle())) {
                        HomeSearchActivity.viewPager.selectType(5);
                    } else if (getString(R.string.glzx).equals(settingBeans.getTitle())) {
                        HomeSearchActivity.viewPager.selectType(5);
                    }
                }

                // A summary tap selects pager tab 3, sets the static
                // SocietySearchFragment.labelsView to a label index, and broadcasts action
                // "HomeSearchSocietyFragment" with a typeName. Indexes 0 to 3 map to "101" to
                // "104", 4 to "106", 5 to "105", 6 to "107" and 7 to "108". For example, tapping
                // the study_industry_advisory summary selects label 4 and sends "106".
                if (item instanceof ItemSummary2) {
                    ItemSummary2 itemSummday = (ItemSummary2) item;
                    if (getString(R.string.study_basic_knowledge).equals(itemSummday.getTitle())) {
                        HomeSearchActivity.viewPager.selectType(3);
                        SocietySearchFragment.labelsView.setSelects(0);
                        Intent intentSelectData = new Intent();
                        intentSelectData.putExtra("typeName", "101");
                        intentSelectData.setAction("HomeSearchSocietyFragment");
                        // Any receiver registered through BroadcastHelper for the
                        // "HomeSearchSocietyFragment" action gets the typeName extra.
                        BroadcastHelper.getInstance().sendBroadcast(getActivityContext(), intentSelectData);
                    } else if (getString(R.string.study_online_study).equals(itemSummday.getTitle())) {
                        HomeSearchActivity.viewPager.selectType(3);
                        SocietySearchFragment.labelsView.setSelects(1);
                        Intent intentSelectData = new Intent();
                        intentSelectData.putExtra("typeName", "102");
                        intentSelectData.setAction("HomeSearchSocietyFragment");
                        BroadcastHelper.getInstance().sendBroadcast(getActivityContext(), intentSelectData);
                    } else if (getString(R.string.study_offline_communication).equals(itemSummday.getTitle())) {
                        HomeSearchActivity.viewPager.selectType(3);
                        SocietySearchFragment.labelsView.setSelects(2);
                        Intent intentSelectData = new Intent();
                        intentSelectData.putExtra("typeName", "103");
                        intentSelectData.setAction("HomeSearchSocietyFragment");
                        BroadcastHelper.getInstance().sendBroadcast(getActivityContext(), intentSelectData);
                    } else if (getString(R.string.study_live).equals(itemSummday.getTitle())) {
                        HomeSearchActivity.viewPager.selectType(3);
                        SocietySearchFragment.labelsView.setSelects(3);
                        Intent intentSelectData = new Intent();
                        intentSelectData.putExtra("typeName", "104");
                        intentSelectData.setAction("HomeSearchSocietyFragment");
                        BroadcastHelper.getInstance().sendBroadcast(getActivityContext(), intentSelectData);
                    } else if (getString(R.string.study_industry_advisory).equals(itemSummday.getTitle())) {
                        HomeSearchActivity.viewPager.selectType(3);
                        SocietySearchFragment.labelsView.setSelects(4);
                        Intent intentSelectData = new Intent();
                        intentSelectData.putExtra("typeName", "106");
                        intentSelectData.setAction("HomeSearchSocietyFragment");
                        BroadcastHelper.getInstance().sendBroadcast(getActivityContext(), intentSelectData);
                    } else if (getString(R.string.study_fine_articles).equals(itemSummday.getTitle())) {
                        HomeSearchActivity.viewPager.selectType(3);
                        SocietySearchFragment.labelsView.setSelects(5);
                        Intent intentSelectData = new Intent();
                        intentSelectData.putExtra("typeName", "105");
                        intentSelectData.setAction("HomeSearchSocietyFragment");
                        BroadcastHelper.getInstance().sendBroadcast(getActivityContext(), intentSelectData);
                    } else if (getString(R.string.zt).equals(itemSummday.getTitle())) {
                        HomeSearchActivity.viewPager.selectType(3);
                        SocietySearchFragment.labelsView.setSelects(6);
                        Intent intentSelectData = new Intent();
                        intentSelectData.putExtra("typeName", "107");
                        intentSelectData.setAction("HomeSearchSocietyFragment");
                        BroadcastHelper.getInstance().sendBroadcast(getActivityContext(), intentSelectData);
                    } else if (getString(R.string.ds).equals(itemSummday.getTitle())) {
                        HomeSearchActivity.viewPager.selectType(3);
                        SocietySearchFragment.labelsView.setSelects(7);
                        Intent intentSelectData = new Intent();
                        intentSelectData.putExtra("typeName", "108");
                        intentSelectData.setAction("HomeSearchSocietyFragment");
                        BroadcastHelper.getInstance().sendBroadcast(getActivityContext(), intentSelectData);
                    }
                }

                if (item instanceof HomeData.MallProduct) {
                    HomeData.MallProduct product = (HomeData.MallProduct) item;
                    //商城相关页面跳转和接口统计
                    String category = product.getCategory();
                    // For category "301", exchange types "1", "3" and "4" open
                    // ProductDetailsActivity. Every other exchange type opens
                    // ScWelfareDetailsActivity with extra fields.
                    if ("301".equals(category)) {
                        if ("1".equals(product.getExchangeType()) || "3".equals(product.getExchangeType()) || "4".equals(product.getExchangeType())) {
                            Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                            intent.putExtra("id", product.getId());
                            // Commas are stripped from the jf and czz values before they are
                            // passed, so a value of "1,200" is sent as "1200".
                            intent.putExtra("jf", product.getJf().replace(",", ""));
                            intent.putExtra("czz", product.getCzz().replace(",", ""));
                            intent.putExtra("exchangeType", product.getExchangeType());
                            intent.putExtra("rate", product.getRate());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), ScWelfareDetailsActivity.class);
                            intent.putExtra("id", product.getId());
                            intent.putExtra("objectId", product.getObjectId());
                            intent.putExtra("jf", product.getJf().replace(",", ""));
                            intent.putExtra("czz", product.getCzz().replace(",", ""));
                            intent.putExtra("exchangeType", product.getExchangeType());
                            intent.putExtra("jfXy", product.getJfXy());
                            intent.putExtra("czzXy", product.getCzzXy());
                            intent.putExtra("type", product.getType());
                            intent.putExtra("picture", product.getPicture());
                            intent.putExtra("rate", product.getRate());
                            startActivity(intent);
                        }
                        // The statistics call for category 301 reports the product id, whereas the
                        // call for the other categories reports the category string itself.
                        HttpStatisticsRequestUtils.start(getActivityContext(), "09", "01", "01", product.getId(), "2");
                    } else {
                        // Categories "101" and "102" both go through openVipPage, which fetches
                        // prices before opening anything. "201" opens the appointment screen and
                        // "202" opens a rich text page. A category matching none of these opens
                        // nothing but is still reported to statistics.
                        if ("101".equals(category)) {
                            openVipPage(category);
                        } else if ("102".equals(category)) {
                            openVipPage(category);
                        } else if ("201".equals(category)) {
                            Intent intent = new Intent(getActivityContext(), ToolAppointmentActivity.class);
                            startActivity(intent);
                        } else if ("202".equals(category)) {
                            // Category "202" passes the product text and id with fixed type,
                            // vipType and timeType values, and sends getJfXy as the JG extra.
                            Intent intent = new Intent(getActivityContext(), VipRichTextActivity.class);
                            intent.putExtra("text", product.getText());
                            intent.putExtra("title", getString(R.string.ktctk));
                            intent.putExtra("order", product.getId());
                            intent.putExtra("type", "9");
                            intent.putExtra("vipType", "3");
                            intent.putExtra("timeType", "4");
                            intent.putExtra("JG", product.getJfXy());
                            startActivity(intent);
                        }
                        HttpStatisticsRequestUtils.start(getActivityContext(), "11", "01", "01", category, "2");
                    }
                } else if (item instanceof HomeData.ToolSection) {
                    HomeData.ToolSection section = (HomeData.ToolSection) item;

                } else if (item instanceof HomeData.BasicCourses.BasicCourse) {
                    HomeData.BasicCourses.BasicCourse course = (HomeData.BasicCourses.BasicCourse) item;

                    //社会学习统计
                    Intent intent = new Intent(getActivityContext(), VideoDetailsActivity.class);
                    // Basic and online courses open the same VideoDetailsActivity; the flag extra,
                    // "BasicKnowledge" or "OnlineStudy", is what tells the two apart there.
                    intent.putExtra("flag", "BasicKnowledge");
                    intent.putExtra("id", course.getId());
                    startActivity(intent);
                    HttpStatisticsRequestUtils.start(getActivityContext(), "02", "01", "01", course.getId(), "2");
                } else if (item instanceof HomeData.OnlineCourses.OnlineCourse) {
                    HomeData.OnlineCourses.OnlineCourse course = (HomeData.OnlineCourses.OnlineCourse) item;

                    //社会学习统计
                    Intent intent = new Intent(getActivityContext(), VideoDetailsActivity.class);
                    intent.putExtra("flag", "OnlineStudy");
                    intent.putExtra("id", course.getId());
                    startActivity(intent);
                    HttpStatisticsRequestUtils.start(getActivityContext(), "02", "02", "01", course.getId(), "2");
                } else if (item instanceof HomeData.OfflineCourses.OfflineCourse) {
                    HomeData.OfflineCourses.OfflineCourse course = (HomeData.OfflineCourses.OfflineCourse) item;

                    // queryString already begins with "?", so the parameters added after it start
                    // with "&". The result looks like base + path +
                    // "?version=1&language=1&key=…&uid=…&timeStamp=T&isShare=no&id=ID&timeStamp=T".
                    // The share URL is built on its own: it uses uid as shareMemberId and leaves
                    // out key and time.
                    String url = AppConfig.getBaseUrl() + "/appother/offlineCommunication/offlineChat.html" + queryString + "&isShare=no" + "&id=" + course.getId() + "&timeStamp=" + timeStamp;
                    String shareUrl = AppConfig.getBaseUrl() + "/appother/offlineCommunicationOutsideH5/offlineChat.html?shareMemberId=" + uid + "&id=" + course.getId() + "&language=" + language + "&version=" + version + "&timeStamp=" + timeStamp;
                    Timber.i(shareUrl);
                    Intent intent = new Intent(getActivityContext(), OfflineDetailsActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("shareUrl", shareUrl);
                    // Unlike the other branches, this one sends statistics before calling
                    // startActivity.
                    HttpStatisticsRequestUtils.start(getActivityContext(), "02", "05", "01", course.getId(), "2");
                    startActivity(intent);
                } else if (item instanceof HomeData.LiveCourses.LiveCourse) {
                    HomeData.LiveCourses.LiveCourse course = (HomeData.LiveCourses.LiveCourse) item;

                    Intent intent = new Intent(getActivityContext(), LiveDetailsActivity.class);
                    intent.putExtra("id", course.getId());
                    startActivity(intent);
                    HttpStatisticsRequestUtils.start(getActivityContext(), "02", "07", "01", course.getId(), "2");
                } else if (item instanceof HomeData.InformationCourses.InformationCourse) {
                    HomeData.InformationCourses.InformationCourse course = (HomeData.InformationCourses.InformationCourse) item;

                    //社会学习统计
                    Intent intent = new Intent(getActivityContext(), ConsultationArticleDetailsActivity.class);
                    // Information and article courses open the same
                    // ConsultationArticleDetailsActivity; the type extra carries
                    // study_industry_advisory or jpwz to tell them apart.
                    intent.putExtra("type", getString(R.string.study_industry_advisory));
                    intent.putExtra("id", course.getId());
                    startActivity(intent);
                    HttpStatisticsRequestUtils.start(getActivityContext(), "02", "04", "01", course.getId(), "2");
                } else if (item instanceof HomeData.ArticleCourses.ArticleCourse) {
                    HomeData.ArticleCourses.ArticleCourse course = (HomeData.ArticleCourses.ArticleCourse) item;

                    //社会学习统计
                    Intent intent = new Intent(getActivityContext(), ConsultationArticleDetailsActivity.class);
                    intent.putExtra("type", getString(R.string.jpwz));
                    intent.putExtra("id", course.getId());
                    startActivity(intent);

                    // Article taps are reported to statistics only when AppUtils.isNotFreeMember
                    // returns true. The page opens either way.
                    if (AppUtils.isNotFreeMember()) {
                        HttpStatisticsRequestUtils.start(getActivityContext(), "02", "03", "01", course.getId(), "2");
                    }
                } else if (item instanceof HomeData.SubjectCourses.SubjectCourse) {
                    HomeData.SubjectCourses.SubjectCourse subjectCourse = (HomeData.SubjectCourses.SubjectCourse) item;

                    Intent intent = new Intent(getActivityContext(), AlbumDetailsActivity.class);
                    intent.putExtra("id", subjectCourse.getId());
                    startActivity(intent);
                    HttpStatisticsRequestUtils.start(getActivityContext(), "02", "08", "01", subjectCourse.getId(), "2");
                } else if (item instanceof HomeData.TeacherCourses.TeacherCourse) {
                    HomeData.TeacherCourses.TeacherCourse teacherCourse = (HomeData.TeacherCourses.TeacherCourse) item;

                    Intent intent = new Intent(getActivityContext(), MentorDetailsActivity.class);
                    intent.putExtra("id", teacherCourse.getId());
                    startActivity(intent);
                    HttpStatisticsRequestUtils.start(getActivityContext(), "02", "09", "01", teacherCourse.getId(), "2");
                } else if (item instanceof HomeData.ClassifyAuth) {
                    HomeData.ClassifyAuth classifyAuth = (HomeData.ClassifyAuth) item;

                    //资料统计
                    Intent intent = new Intent(getActivityContext(), CertificationRichTextActivity.class);
                    // The item id is sent as both id and typeId, with an empty classifyId and
                    // setType "2".
                    intent.putExtra("id", classifyAuth.getId());
                    intent.putExtra("typeId", classifyAuth.getId());
                    intent.putExtra("classifyId", "");
                    intent.putExtra("setType", "2");
                    startActivity(intent);
                    HttpStatisticsRequestUtils.start(getActivityContext(), "03", "02", "01", classifyAuth.getId(), "2");
                } else if (item instanceof HomeData.CurriculumAuth) {
                    HomeData.CurriculumAuth curriculumAuth = (HomeData.CurriculumAuth) item;

                    Intent intent = new Intent(getActivityContext(), CourseMaterialsDetailsActivity.class);
                    intent.putExtra("id", curriculumAuth.getId());
                    startActivity(intent);
                    HttpStatisticsRequestUtils.start(getActivityContext(), "03", "03", "01", curriculumAuth.getId(), "2");
                } else if (item instanceof HomeData.RemoteItem) {
                    HomeData.RemoteItem remoteOne = (HomeData.RemoteItem) item;

                    // The remote, scene, customized and manage items all open their own URL in
                    // BrowserActivity. They differ only in the second statistics code, "01" to
                    // "04".
                    BrowserActivity.start(getActivityContext(), remoteOne.getUrl());
                    HttpStatisticsRequestUtils.start(getActivityContext(), "05", "01", "01", remoteOne.getId(), "2");
                } else if (item instanceof HomeData.SceneItem) {
                    HomeData.SceneItem sceneOne = (HomeData.SceneItem) item;

                    BrowserActivity.start(getActivityContext(), sceneOne.getUrl());
                    HttpStatisticsRequestUtils.start(getActivityContext(), "05", "02", "01", sceneOne.getId(), "2");
                } else if (item instanceof HomeData.CustomizedItem) {
                    HomeData.CustomizedItem customizedOne = (HomeData.CustomizedItem) item;

                    BrowserActivity.start(getActivityContext(), customizedOne.getUrl());
                    HttpStatisticsRequestUtils.start(getActivityContext(), "05", "03", "01", customizedOne.getId(), "2");
                } else if (item instanceof HomeData.ManageItem) {
                    HomeData.ManageItem manageOne = (HomeData.ManageItem) item;

                    BrowserActivity.start(getActivityContext(), manageOne.getUrl());
                    HttpStatisticsRequestUtils.start(getActivityContext(), "05", "04", "01", manageOne.getId(), "2");
                }
            }
        });
        recyclerView.setAdapter(adapter);
        loadHomeData();
    }

    /**
     * Fetches the current membership prices on each call and then opens the VIP rich text page.
     * The response must hold "senior" and "super" objects, each with remark, currentPrice and info
     * strings. typeStr picks the object: "101" uses senior with title ktgj and type "1", and "102"
     * uses super with title ktcj and type "2". Any other value opens nothing.
     */
    private void openVipPage(String typeStr) {
        EasyHttp.get(this)
                .api(new MemberBuyTypeNewRequest()).request(new HttpCallback<ApiResponse<JsonObject>>(this) {

            @Override
            public void onSucceed(ApiResponse<JsonObject> data) {
                // All six fields are read before branching, so both objects and their keys have to
                // be present even though each branch uses only one object.
                JsonObject object = data.getData().get("senior").getAsJsonObject();
                JsonObject object1 = data.getData().get("super").getAsJsonObject();
                String src = object.get("remark").getAsString();
                String JG = object.get("currentPrice").getAsString();
                String srcText = object.get("info").getAsString();
                String srcCj = object1.get("remark").getAsString();
                String JGCj = object1.get("currentPrice").getAsString();
                String srcTextCj = object1.get("info").getAsString();
                if ("101".equals(typeStr)) {
                    Intent intent = new Intent(getActivityContext(), VipRichTextActivity.class);
                    intent.putExtra("text", srcText);
                    intent.putExtra("title", getString(R.string.ktgj));
                    intent.putExtra("type", "1");
                    intent.putExtra("JG", JG);
                    startActivity(intent);
                } else if ("102".equals(typeStr)) {
                    Intent intent = new Intent(getActivityContext(), VipRichTextActivity.class);
                    intent.putExtra("text", srcTextCj);
                    intent.putExtra("title", getString(R.string.ktcj));
                    intent.putExtra("type", "2");
                    intent.putExtra("JG", JGCj);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Builds the list and starts the search in one step; it relies on initViews having already
        // found the RecyclerView.
        initRecyclerView();
    }

    @Override
    public void initViews() {
        // Restores the query from the arguments so the search works after the system recreates the
        // fragment with the no-argument constructor.
        pageData = getArgument("pageData");
        // uid, key and time are read from MMKV without defaults, while language falls back to "1".
        uid = MMKV.defaultMMKV().decodeString("uid");
        version = "1";
        language = MMKV.defaultMMKV().decodeString("language", "1");
        String key = MMKV.defaultMMKV().decodeString("key");
        String time = MMKV.defaultMMKV().decodeString("time");
        // One timestamp is taken here and reused in queryString and in both offline URLs.
        timeStamp = System.currentTimeMillis();
        // With version "1" and language "1" this gives
        // "?version=1&language=1&key=K&time=T&uid=U&timeStamp=…". The string is assembled once and
        // never rebuilt for later taps.
        queryString = "?version=" + version +
                "&language=" + language +
                "&key=" + key +
                "&time=" + time +
                "&uid=" + uid +
                "&timeStamp=" + timeStamp;
        recyclerView = findViewById(R.id.recyclerView);
        statusLayout = findViewById(R.id.sl_status_hint);
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Returns the layout found in initViews, so it is null before initViews has run.
        return statusLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_search_all_fragment;
    }
}
