/*
 * Drives the home tab of the host activity: it loads a poster banner, a horizontal tutor strip, a
 * four-column trainee grid, a featured course card and, for signed-in users, access flags and
 * unread badges, each from its own HTTP request whose callback fills the matching views. initView
 * binds views and click targets, initData builds the session query string and fires the first
 * round of requests, onRefresh repeats them, and onResume re-fetches the signed-in flags. Most
 * taps first check the login state and start the one-tap login flow when nobody is signed in.
 * Navigation targets are chosen by comparing string codes sent by the server, and many web pages
 * are opened by appending the query string built in initData to the configured base URL.
 */
package app.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.ui.activity.ActRichTextActivity;
import com.hb.android.ui.activity.AlbumDetailsActivity;
import com.hb.android.ui.activity.BasicKnowledgeActivity;
import com.hb.android.ui.activity.BroadTopicActivity;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.CertificationRichTextActivity;
import com.hb.android.ui.activity.CompanyInfoActivity;
import com.hb.android.ui.activity.ConsultationArticleActivity;
import com.hb.android.ui.activity.ConsultationArticleDetailsActivity;
import com.hb.android.ui.activity.CpaActivity;
import com.hb.android.ui.activity.GetAuthenticationTextActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.HomeSearchActivity;
import com.hb.android.ui.activity.InsuranceInfoActivity;
import com.hb.android.ui.activity.ListenActRichTextActivity;
import com.hb.android.ui.activity.LiveActivity;
import com.hb.android.ui.activity.LiveDetailsActivity;
import com.hb.android.ui.activity.MemberMallActivity;
import com.hb.android.ui.activity.MentorDetailsActivity;
import com.hb.android.ui.activity.MessageActivity;
import com.hb.android.ui.activity.MyCoursewareActivity;
import com.hb.android.ui.activity.MyNotepadActivity;
import com.hb.android.ui.activity.NcActRichTextActivity;
import com.hb.android.ui.activity.OfflineActivity;
import com.hb.android.ui.activity.OnlineStudyActivity;
import com.hb.android.ui.activity.ProductDetailsActivity;
import com.hb.android.ui.activity.ProductInfoActivity;
import com.hb.android.ui.activity.ProjectListActivity;
import com.hb.android.ui.activity.RichTextActivity;
import com.hb.android.ui.activity.ScWelfareDetailsActivity;
import com.hb.android.ui.activity.ToolActRichTextActivity;
import com.hb.android.ui.activity.ToolPackagePayActivity;
import com.hb.android.ui.activity.TutorApplicationActivity;
import com.hb.android.ui.activity.UseActRichTextActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.hb.android.ui.activity.VipActRichTextActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.hb.android.http.glide.ImageLoader;
import app.model.ExpertListBean;
import app.model.HomeMenuBean;
import app.model.MallProductResult;
import app.model.ModuleResponse;
import app.model.SchoolBasicBean;
import app.model.TraineeList;
import app.model.WelfareDetailResponse;
import app.api.request.BasicSearchDataRequest;
import app.api.request.ComPosterListRequest;
import app.api.request.ExcellentCoursesListRequest;
import app.api.request.InsurerListRequest;
import app.api.request.ProductDetailsRequest;
import app.api.request.TeacherListRequest;
import app.api.request.WelfareInfoRequest;
import com.hb.android.http.model.ApiResponse;
import app.base.BaseFragment2;
import com.hb.android.config.ApiConfig;
import app.ui.adapter.TraineeAdapter;
import app.ui.adapter.TutorAdapter;
import app.ui.callbacks.OneLoginHelper;
import app.util.AppUtils;
import app.util.HttpStatisticsRequestUtils;
import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.List;

/**
 * Hosted by HomeActivity; implements the refresh layout's listener so a pull-down calls back into
 * onRefresh, while the load-more half of the interface stays unused because load-more is switched
 * off in initView.
 */
public final class HomeFragment extends BaseFragment2<HomeActivity>
        implements OnRefreshLoadMoreListener {

    /**
     * Pull-to-refresh container wrapping the page; refresh events go to this fragment, and
     * onRefresh ends its indicator itself.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView tutorRecycler;
    private RecyclerView traineeRecycler;
    private LinearLayout topLayout;
    private AppCompatTextView searchText;
    /**
     * Poster carousel filled by setupBanner each time loadBanners succeeds; its click listener
     * maps a tapped position back into the same list the adapter shows.
     */
    private Banner studyBanner;
    private TextView basicKnowledgeText;
    private TextView moreText;
    private TextView onlineStudyText;
    private TextView offlineText;
    private TextView liveText;
    private TextView companyDataText;
    private TextView insuranceDataText;
    private TextView industryText;
    private TextView fineText;
    private TextView tutorApplicationText;
    private LinearLayout cpaLayout;
    private ImageView courseImage;
    private TextView courseTitle;
    private TextView introduction;
    private TextView shareText;
    private TextView kjText;

    /**
     * Milliseconds from System.currentTimeMillis, reset in initData and initTraineeList when
     * signed in; it is appended as a timeStamp parameter to the offline-chat and mall page URLs,
     * so those URLs carry the time of the latest refresh, not of the tap.
     */
    private long timestamp;
    /**
     * Module code of the first entry from loadCpaInfo; the course image opens the CPA screen only
     * when this equals "2", and it stays null until that request succeeds.
     */
    private String courseType;
    /**
     * Id of that same first module entry, passed to the CPA screen as its id extra.
     */
    private String courseId;

    /**
     * Rebuilt on every initTutorList call; onTutorClick reads items from it by adapter position.
     */
    private TutorAdapter mTutorAdapter;
    /**
     * Rebuilt on every initTraineeList call; onTraineeClick reads the share member id from it by
     * adapter position.
     */
    private TraineeAdapter mTraineeAdapter;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Set by loadHomeInfo; passed as the type extra to the company-data screen, or into the tool
     * VIP dialog where the package purchase button forwards it as an id.
     */
    private String companyType;
    /**
     * Set by loadHomeInfo; plays the same role as companyType for the insurance-data entry.
     */
    private String insuranceType;
    /**
     * Only the exact string "1" opens the insurance-data screen directly; any other value,
     * including null before loadHomeInfo first succeeds, shows the tool VIP dialog instead.
     */
    private String insuranceFlag;
    /**
     * Same rule as insuranceFlag, applied to the company-data entry.
     */
    private String companyFlag;
    /**
     * Unread badge whose text comes from loadHomeInfo; hidden when the server sends "0".
     */
    private TextView zxRedDot;
    private TextView wzRedDot;
    private TextView ztListText;
    /**
     * Default MMKV store, assigned only inside the signed-in branch of initData; initTraineeList
     * reads from it in its own signed-in branch and relies on that earlier assignment.
     */
    private MMKV kvStore;
    /**
     * Parameter suffix beginning with '&' that carries version, language and timestamp; built in
     * initTraineeList only when signed in.
     */
    private String timeParams;
    /**
     * Query string beginning with '?' that carries version, language, key, time and uid from MMKV;
     * most in-app web URLs here append it and then add their own '&' parameters. It is set only
     * when initData runs while a user is signed in.
     */
    private String queryParams;

    /**
     * Factory used by the host to create the tab; the fragment takes no arguments.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every view bound in initView.
        return R.layout.fragment_study;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.rl_refresh);
        studyBanner = findViewById(R.id.study_banner);
        topLayout = findViewById(R.id.ll_top);
        tutorRecycler = findViewById(R.id.rv_tutor);
        traineeRecycler = findViewById(R.id.rv_trainee);
        searchText = findViewById(R.id.tv_study_search);
        basicKnowledgeText = findViewById(R.id.tv_basic_knowledge);
        moreText = findViewById(R.id.tv_more);
        onlineStudyText = findViewById(R.id.tv_online_study);
        offlineText = findViewById(R.id.tv_offline);
        liveText = findViewById(R.id.tv_live);
        companyDataText = findViewById(R.id.tv_company_data);
        insuranceDataText = findViewById(R.id.tv_ins_data);
        industryText = findViewById(R.id.tv_industry);
        fineText = findViewById(R.id.tv_fine);
        tutorApplicationText = findViewById(R.id.tv_tutor_application);
        cpaLayout = findViewById(R.id.ll_cpa);
        courseImage = findViewById(R.id.iv_course_image);
        courseTitle = findViewById(R.id.tv_course_title);
        introduction = findViewById(R.id.tv_introduction);
        shareText = findViewById(R.id.tv_student_share);
        ztListText = findViewById(R.id.tv_zt_list);
        zxRedDot = findViewById(R.id.iv_tab_zx_red);
        wzRedDot = findViewById(R.id.iv_tab_wz_red);
        kjText = findViewById(R.id.tv_kj);

        // A pull-down triggers onRefresh; load-more is disabled so the empty onLoadMore has
        // nothing to handle.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        // Lets ImmersionBar adjust the top search row for the status bar so it is not drawn
        // beneath it.
        ImmersionBar.setTitleBar(getHostContext(), topLayout);
        // All listed views route to onClick, which checks login before dispatching on the view id;
        // the tutor list, trainee grid and banner use their own listeners instead.
        setOnClickListeners(searchText, basicKnowledgeText, moreText, onlineStudyText, offlineText, liveText, companyDataText, insuranceDataText, industryText, fineText, tutorApplicationText, courseImage, shareText, kjText, ztListText);
    }

    @Override
    public void initData() {
        // Session values exist only for a signed-in user, so the shared query string is built only
        // in that case.
        if (AppUtils.isLoggedIn()) {
            kvStore = MMKV.defaultMMKV();
            // Language falls back to "1" when nothing is stored; key, time and uid are read with
            // no fallback.
            String language = kvStore.decodeString("language", "1");
            String key = kvStore.decodeString("key"); //获取key val
            String time = kvStore.decodeString("time");
            String uid = kvStore.decodeString("uid");
            timestamp = System.currentTimeMillis();
            // Worked example: language "1", key "k1", time "t1" and uid "u1" give
            // "?version=1&language=1&key=k1&time=t1&uid=u1", to which callers then add parameters
            // such as "&type=up".
            queryParams = "?version=1&language=" + language + "&key=" + key + "&time=" + time + "&uid=" + uid;
        }
        // The four section loads run independently and each callback fills different views, so
        // their replies may arrive in any order.
        loadBanners();
        initTutorList();
        initTraineeList();
        loadCpaInfo();
    }

    private void initTutorList() {
        // Each call creates a fresh horizontal layout manager and adapter, so running it again
        // from onRefresh replaces the strip instead of adding to it.
        linearLayoutManager = new LinearLayoutManager(getHostContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTutorAdapter = new TutorAdapter(getHostContext());
        tutorRecycler.setLayoutManager(linearLayoutManager);
        // Clicks are forwarded with the adapter position, which onTutorClick uses to look up the
        // tutor's id.
        mTutorAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            onTutorClick(recyclerView, itemView, position);
        });
        tutorRecycler.setAdapter(mTutorAdapter);

        // The adapter is attached before the request starts, so the success callback always has an
        // adapter to fill.
        loadTutorList();
    }

    private void initTraineeList() {
        if (AppUtils.isLoggedIn()) {
            // Reads from kvStore, which initData assigns in the same signed-in case; the language
            // again defaults to "1".
            String language = kvStore.decodeString("language", "1");
            timestamp = System.currentTimeMillis();
            timeParams = "&version=1&language=" + language + "&timeStamp=" + timestamp;
        }

        // Four columns, so ten trainees are laid out as rows of 4, 4 and 2.
        traineeRecycler.setLayoutManager(new GridLayoutManager(getHostContext(), 4));
        mTraineeAdapter = new TraineeAdapter(getHostContext());
        // Clicks pass the adapter position to onTraineeClick, which reads the trainee's share
        // member id.
        mTraineeAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            onTraineeClick(recyclerView, itemView, position);
        });
        traineeRecycler.setAdapter(mTraineeAdapter);

        // Like the tutor list, the request is issued after the adapter is attached so the callback
        // can fill it.
        loadTraineeList();
    }

    private void loadTutorList() {
        // Fetches the tutor list; the failure override only defers to the base callback, so a
        // failed load leaves the new, empty adapter in place.
        EasyHttp.get(this)
                .api(new TeacherListRequest())
                .request(new HttpCallback<ApiResponse<ExpertListBean>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<ExpertListBean> result) {
                        // The adapter's items are replaced wholesale with the list from the
                        // response body.
                        mTutorAdapter.setData(result.getData().getList());
                    }
                });
    }

    private void loadTraineeList() {
        // Fetches the trainee list; as with tutors, failure is left to the base callback and the
        // grid stays empty.
        EasyHttp.get(this)
                .api(new InsurerListRequest())
                .request(new HttpCallback<ApiResponse<TraineeList>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<TraineeList> result) {
                        // Replaces the grid's items with the list from the response body.
                        mTraineeAdapter.setData(result.getData().getList());
                    }
                });
    }

    /**
     * Fetches per-user settings: stores the company and insurance types and access flags that
     * onClick later reads, sets the two unread badges, and toggles the tutor-application entry.
     * Called only from onResume and onRefresh, and only when signed in.
     */
    private void loadHomeInfo() {
        EasyHttp.get(this)
                .api(new ExcellentCoursesListRequest())
                .request(new HttpCallback<ApiResponse<SchoolBasicBean>>(this) {

                    // Badge texts are kept on the callback object rather than on the fragment;
                    // they are used only to decide visibility in onSucceed.
                    private String zxRedDotValue;
                    private String wzRedDotValue;

                    @Override
                    public void onSucceed(ApiResponse<SchoolBasicBean> result) {
                        companyType = result.getData().getSchoolBasic().getCompanyType();
                        insuranceType = result.getData().getSchoolBasic().getInsuranceType();
                        result.getData().getSchoolBasic().getCompanyId();
                        insuranceFlag = result.getData().getSchoolBasic().getInsuranceFlag();
                        companyFlag = result.getData().getSchoolBasic().getCompanyFlag();
                        zxRedDotValue = result.getData().getSchoolBasic().getZxRedDotText();
                        wzRedDotValue = result.getData().getSchoolBasic().getWzRedDotText();
                        // "0" hides the badge; any other value, including null, shows it with the
                        // server text. For example "3" shows a badge reading 3, and "0" removes
                        // it.
                        if ("0".equals(zxRedDotValue)) {
                            zxRedDot.setVisibility(View.GONE);
                        } else {
                            zxRedDot.setVisibility(View.VISIBLE);
                            zxRedDot.setText(result.getData().getSchoolBasic().getZxRedDotText());
                        }
                        if ("0".equals(wzRedDotValue)) {
                            wzRedDot.setVisibility(View.GONE);
                        } else {
                            wzRedDot.setVisibility(View.VISIBLE);
                            wzRedDot.setText(result.getData().getSchoolBasic().getWzRedDotText());
                        }
                        // Unlike the badges, this flag must be the exact string "1" to show the
                        // entry; null or any other value hides it.
                        String tutorApplicationFlag = result.getData().getSchoolBasic().getTutorApplicationFlag();
                        if ("1".equals(tutorApplicationFlag)) {
                            tutorApplicationText.setVisibility(View.VISIBLE);
                        } else {
                            tutorApplicationText.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Fills the featured course card from the response and keeps its module code and id for the
     * image click in onClick.
     */
    private void loadCpaInfo() {
        EasyHttp.get(this)
                .api(new BasicSearchDataRequest())
                .request(new HttpCallback<ApiResponse<ModuleResponse>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<ModuleResponse> result) {
                        // Only index 0 of the returned list is read, for the module, id, image,
                        // title and introduction alike; later entries are ignored.
                        courseType = result.getData().getList().get(0).getModule();
                        courseId = result.getData().getList().get(0).getId();
                        // The corner radius is 10 dp converted to pixels with the current display
                        // metrics, e.g. 30 px on a density-3.0 screen. CenterCrop runs before
                        // RoundedCorners, so the corners are cut from the already cropped image.
                        ImageLoader.with(getHostContext())
                                .load(result.getData().getList().get(0).getImg())
                                .placeholder(R.drawable.study_cpa_place)
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, HomeFragment.this.getResources().getDisplayMetrics()))))
                                .into(courseImage);
                        courseTitle.setText(result.getData().getList().get(0).getTitle());
                        introduction.setText(result.getData().getList().get(0).getIntroduction());
                    }
                });
    }

    /**
     * Requests posters for position type "2" and hands the returned list to setupBanner, which
     * builds both the adapter and the click handler.
     */
    private void loadBanners() {
        EasyHttp.get(this)
                .api(new ComPosterListRequest().setPositionType("2"))
                .request(new HttpCallback<ApiResponse<HomeMenuBean>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<HomeMenuBean> result) {
                        setupBanner(result.getData().getList());
                    }
                });
    }

    /**
     * A new adapter is set on every load, so a refresh replaces the posters; the click listener
     * captures the same list so a tapped position maps to the matching entry.
     */
    private void setupBanner(List<HomeMenuBean.MenuItem2> list) {
        studyBanner.setAdapter(new BannerImageAdapter<HomeMenuBean.MenuItem2>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeMenuBean.MenuItem2 data, int position, int size) {
                // FIT_XY stretches each poster to the holder's size regardless of aspect ratio;
                // the Glide transform then rounds the corners by a fixed 30 pixels, not
                // density-scaled.
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.itemView)
                        .load(data.getImg())
                        .placeholder(R.drawable.banner_place)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        })
                .addPageTransformer(new AlphaPageTransformer())
                .addBannerLifecycleObserver(getHostContext())//添加生命周期观察者
                .setBannerRound2(30)
                .setIndicator(new CircleIndicator(getHostContext()));
        // The listener receives the shown item and its position; onBannerClick resolves the entry
        // from the captured list by that position.
        studyBanner.setOnBannerListener((data, position) -> {
            //点击事件
            onBannerClick(list, data, position);
        });
    }

    /**
     * Routes a poster tap by the entry's goType: "1" opens rich text, "2" opens its link in the
     * in-app browser, "3" dispatches on type to a native screen or web page, and "4" starts a
     * WeChat mini-program. Signed-out users get the login flow instead, and signed-in taps first
     * send a statistics event.
     */
    private void onBannerClick(List<HomeMenuBean.MenuItem2> list, Object data, int position) {
        if (!AppUtils.isLoggedIn()) {
            OneLoginHelper.startOneLogin(getHostContext());
        } else {
            // Values are read from the captured list by position; the data argument passed in by
            // the banner is not consulted.
            String id = String.valueOf(list.get(position).getTypeid());
            String type = list.get(position).getType();
            String goType = list.get(position).getGoType();

            // Statistics event with three fixed codes and the poster's type id, sent once per
            // signed-in tap whatever the goType.
            HttpStatisticsRequestUtils.start(getHostContext(), "06", "02", "01", id);
            if ("1".equals(goType)) {
                // contentGoType picks the rich text screen: "1" a plain one with title and
                // content, "2" one that also receives the entry id converted to a string.
                if ("1".equals(list.get(position).getContentGoType())) {
                    Intent intent = new Intent(getHostContext(), RichTextActivity.class);
                    intent.putExtra("title", list.get(position).getTitle());
                    intent.putExtra("Content", list.get(position).getContent());
                    startActivity(intent);
                } else if ("2".equals(list.get(position).getContentGoType())) {
                    Intent intent = new Intent(getHostContext(), NcActRichTextActivity.class);
                    intent.putExtra("title", list.get(position).getTitle());
                    intent.putExtra("Content", list.get(position).getContent());
                    intent.putExtra("id", list.get(position).getId() + "");
                    startActivity(intent);
                } else if ("3".equals(list.get(position).getContentGoType())) {

                }
            } else if ("2".equals(goType)) {
                // The poster's link is opened as stored, without queryParams appended.
                BrowserActivity.start(getHostContext(), list.get(position).getLink());
            } else if ("3".equals(goType)) {
                // type names a content area. For types 1 to 6 an empty id opens that area's list
                // screen, while a non-empty id opens one item; for example type "6" with id "42"
                // opens the live details screen for item 42.
                if ("1".equals(type)) {
                    if (TextUtils.isEmpty(id)) {
                        startPage(BasicKnowledgeActivity.class);
                    } else {
                        Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                        intent.putExtra("flag", "BasicKnowledge");
                        intent.putExtra("id", id);
                        // The poster's carousel position is passed to the video screen along with
                        // the id and the area flag.
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                } else if ("2".equals(type)) {
                    if (TextUtils.isEmpty(id)) {
                        startPage(OnlineStudyActivity.class);
                    } else {
                        Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                        intent.putExtra("flag", "OnlineStudy");
                        intent.putExtra("id", id);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                } else if ("3".equals(type)) {
                    if (TextUtils.isEmpty(id)) {
                        startPage(OfflineActivity.class);
                    } else {
                        // Offline items open as a web page: base URL, page path, queryParams, then
                        // isShare=no, the id and the stored timestamp.
                        BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl()
                                + "/appother/offlineCommunication/offlineChat.html" + queryParams + "&isShare=no&id=" + id + "&timeStamp=" + timestamp);
                    }
                } else if ("4".equals(type)) {
                    if (TextUtils.isEmpty(id)) {
                        // The list screen receives the code "2" as its type; the details screen
                        // below receives a fixed label string instead of a code.
                        Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("type", "行业资讯");
                        startActivity(intent);
                    }
                } else if ("5".equals(type)) {
                    if (TextUtils.isEmpty(id)) {
                        // Same shape as type 4, but the list screen receives code "1" and the
                        // details screen a different fixed label.
                        Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("type", "精品文章");
                        startActivity(intent);
                    }
                } else if ("6".equals(type)) {
                    if (TextUtils.isEmpty(id)) {
                        startPage(LiveActivity.class);
                    } else {
                        Intent intent = new Intent(getHostContext(), LiveDetailsActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                } else if ("7".equals(type)) {
                    // Product items open by id with no empty-id fallback, as do types 10 and 19
                    // below.
                    Intent intent = new Intent(getHostContext(), ProductInfoActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if ("8".equals(type)) {
                    // Top members see the member page in look mode and everyone else in upgrade
                    // mode; both use the same page with queryParams.
                    if (AppUtils.isTopMember()) {
                        BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl()
                                + "/appother/member/indexNew.html" + queryParams + "&type=look");
                    } else {
                        BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl()
                                + "/appother/member/indexNew.html" + queryParams + "&type=up");
                    }
                } else if ("9".equals(type)) {
                    BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl()
                            + "/appother/promotion/index.html" + queryParams);
                } else if ("10".equals(type)) {
                    Intent intent = new Intent(getHostContext(), AlbumDetailsActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if ("11".equals(type)) {
                    // authenticationType "1" opens the certification page with the type id as both
                    // id and typeId; "2" opens the application form with type name, class name,
                    // type id and classify id; other values do nothing.
                    if ("1".equals(list.get(position).getAuthenticationType())) {
                        Intent intent = new Intent(getHostContext(), CertificationRichTextActivity.class);
                        intent.putExtra("id", list.get(position).getTypeid());
                        intent.putExtra("typeId", list.get(position).getTypeid());
                        intent.putExtra("setType", "2");
                        startActivity(intent);
                    } else if ("2".equals(list.get(position).getAuthenticationType())) {
                        Intent intent = new Intent(getHostContext(), GetAuthenticationTextActivity.class);
                        intent.putExtra("title", "申请免试认证");
                        intent.putExtra("type", "1");
                        intent.putExtra("Name", list.get(position).getTypeName());
                        intent.putExtra("exName", list.get(position).getClassName());
                        intent.putExtra("typeId", list.get(position).getTypeid());
                        intent.putExtra("classifyId", list.get(position).getClassifyId());
                        startActivity(intent);
                    }
                } else if ("12".equals(type)) {
                    // jumpType "1" appends queryParams to the poster's own link; "2" opens one of
                    // three native tool screens by jumpInnerType for members who are not free
                    // members, and the VIP dialog for free members.
                    if ("1".equals(list.get(position).getJumpType())) {
                        BrowserActivity.start(getHostContext(), list.get(position).getLink() + queryParams);
                    } else if ("2".equals(list.get(position).getJumpType())) {
                        if (AppUtils.isNotFreeMember()) {
                            if ("1".equals(list.get(position).getJumpInnerType())) {
                                startPage(CompanyInfoActivity.class);
                            } else if ("2".equals(list.get(position).getJumpInnerType())) {
                                startPage(InsuranceInfoActivity.class);
                            } else if ("3".equals(list.get(position).getJumpInnerType())) {
                                startPage(MyNotepadActivity.class);
                            }
                        } else {
                            showVipDialog();
                        }
                    }
                } else if ("13".equals(type)) {
                    // This code sends a signed-in user to the login flow again.
                    OneLoginHelper.startOneLogin(getHostContext());
                } else if ("14".equals(type)) {
                    // Types 14 and 15 need a further request first: openContent and
                    // openWelfareProduct choose the target from the server's reply.
                    openContent(id);
                } else if ("15".equals(type)) {
                    openWelfareProduct(id);
                } else if ("16".equals(type)) {
                    BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl()
                            + "/appother/member/levelUpNew.html" + queryParams);
                } else if ("17".equals(type)) {
                    // typeChild "1" and "2" share one activity screen, while "3", "4" and "5" each
                    // open their own; any other value does nothing.
                    String typeChild = list.get(position).getTypeChild();

                    if ("1".equals(typeChild) || "2".equals(typeChild)) {
                        Intent intent = new Intent(getHostContext(), VipActRichTextActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    } else if ("3".equals(typeChild)) {
                        Intent intent = new Intent(getHostContext(), UseActRichTextActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    } else if ("4".equals(typeChild)) {
                        Intent intent = new Intent(getHostContext(), ListenActRichTextActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    } else if ("5".equals(typeChild)) {
                        Intent intent = new Intent(requireContext(), ToolActRichTextActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                } else if ("18".equals(type)) {
                    // Unlike the other web targets, this URL carries only the timestamp and not
                    // queryParams.
                    BrowserActivity.start(requireContext(), ApiConfig.getBaseUrl()
                            + "/appother/selectMallFIle/selectMall.html?timeStamp=" + timestamp);
                } else if ("19".equals(type)) {
                    Intent intent = new Intent(requireContext(), BroadTopicActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            } else if ("4".equals(goType)) {
                // For goType "4" the link must hold a JSON object with url, appid and startid
                // strings; startid becomes the mini-program user name and url the page path.
                JsonParser json = new JsonParser();
                JsonObject jsonObject = json.parse(list.get(position).getLink()).getAsJsonObject();
                String url = jsonObject.get("url").getAsString();
                jsonObject.get("appid").getAsString();
                String startId = jsonObject.get("startid").getAsString();
                // Only the SDK request and the app launch are inside the try, so an error there is
                // printed and the tap ends; the JSON reads above sit outside this catch.
                try {
                    // The SDK handle is created with a fixed app id on each tap; the release build
                    // of the mini-program is requested.
                    final IWXAPI msgApi = WXAPIFactory.createWXAPI(getHostContext(), "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = startId; // 填小程序原始id
                    req.path = url;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                    //可选打开 开发版，体验版和正式版
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    msgApi.sendReq(req);
                    // After the request is sent, the WeChat app is also started through its
                    // package launch intent.
                    Intent intent = getHostContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    getHostContext().startActivity(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Opens the trainee's home page in the in-app browser with queryParams, showBottomBtn=no and
     * the share member id of the tapped grid item.
     */
    private void onTraineeClick(RecyclerView recyclerView, View itemView, int position) {
        if (!AppUtils.isLoggedIn()) {
            OneLoginHelper.startOneLogin(getHostContext());
        } else {
            BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl()
                    + "/appother/mineH5/homePage.html" + queryParams + "&showBottomBtn=no&shareMemberId=" + mTraineeAdapter.getItem(position).getShareMemberId());
        }
    }

    /**
     * Opens the mentor details screen with the tapped tutor's id; signed-out users get the login
     * flow instead.
     */
    private void onTutorClick(RecyclerView recyclerView, View itemView, int position) {
        if (!AppUtils.isLoggedIn()) {
            OneLoginHelper.startOneLogin(getHostContext());
        } else {
            Intent intent = new Intent(getHostContext(), MentorDetailsActivity.class);
            intent.putExtra("id", mTutorAdapter.getItem(position).getId());
            startActivity(intent);
        }
    }

    /**
     * Required by the listener interface; load-more is disabled in initView, so the body is empty.
     */
    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {

    }

    @Override
    public boolean isTitleBarHidden() {
        // Returns the opposite of the base class's answer.
        return !super.isTitleBarHidden();
    }

    /**
     * Repeats the initial loads, adding loadHomeInfo for signed-in users, then ends the refresh
     * indicator at once; the requests complete later in their own callbacks.
     */
    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        if (AppUtils.isLoggedIn()) {
            loadHomeInfo();
        }
        loadBanners();
        initTutorList();
        initTraineeList();
        loadCpaInfo();
        this.refreshLayout.finishRefresh();
    }

    /**
     * Flags and badges are fetched again on every resume while signed in, so returning from
     * another screen updates them.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.isLoggedIn()) {
            loadHomeInfo();
        }
    }

    /**
     * Every click first requires login; signed-in taps are dispatched by view id to a screen, web
     * page or dialog.
     */
    @Override
    public void onClick(View view) {
        if (!AppUtils.isLoggedIn()) {
            OneLoginHelper.startOneLogin(getHostContext());
        } else {
            switch (view.getId()) {
                case R.id.tv_study_search: {
                    startPage(HomeSearchActivity.class);
                    break;
                }
                case R.id.rl_message:
                    startActivity(new Intent(getHostContext(), MessageActivity.class));
                    break;
                case R.id.tv_more:
                    // The honor list page gets queryParams plus honorListType=2.
                    BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl()
                            + "/appother/honor/honorList.html" + queryParams + "&honorListType=2");
                    break;
                case R.id.tv_basic_knowledge:
                    startPage(BasicKnowledgeActivity.class);
                    break;
                case R.id.tv_online_study:
                    startPage(OnlineStudyActivity.class);
                    break;
                case R.id.tv_offline:
                    startPage(OfflineActivity.class);
                    break;
                case R.id.tv_live:
                    startPage(LiveActivity.class);
                    break;
                // The company and insurance entries are gated by flags from loadHomeInfo; a flag
                // other than "1" opens the tool VIP dialog with the matching type, which its
                // package purchase button passes on.
                case R.id.tv_company_data:
                    if ("1".equals(companyFlag)) {
                        HttpStatisticsRequestUtils.start(getHostContext(), "02", "01", "01", "");
                        Intent intent = new Intent(getHostContext(), CompanyInfoActivity.class);
                        intent.putExtra("type", companyType);
                        startActivity(intent);
                    } else {
                        showToolVipDialog(companyType);
                    }
                    break;
                case R.id.tv_ins_data:
                    if ("1".equals(insuranceFlag)) {
                        HttpStatisticsRequestUtils.start(getHostContext(), "02", "02", "01", "");
                        Intent intent = new Intent(getHostContext(), InsuranceInfoActivity.class);
                        intent.putExtra("type", insuranceType);
                        startActivity(intent);
                    } else {
                        showToolVipDialog(insuranceType);
                    }
                    break;
                // The statistics event is sent only for non-free members, while the article list
                // opens for everyone with code "1".
                case R.id.tv_fine:
                    if (AppUtils.isNotFreeMember()) {
                        HttpStatisticsRequestUtils.start(getHostContext(), "02", "03", "01", "");
                    }
                    Intent intent1 = new Intent(getHostContext(), ConsultationArticleActivity.class);
                    intent1.putExtra("type", "1");
                    startActivity(intent1);
                    break;
                case R.id.tv_industry:
                    HttpStatisticsRequestUtils.start(getHostContext(), "02", "04", "01", "");
                    Intent intent2 = new Intent(getHostContext(), ConsultationArticleActivity.class);
                    intent2.putExtra("type", "2");
                    startActivity(intent2);
                    break;
                case R.id.tv_tutor_application:
                    // The tutor application screen is opened with type "1" and teacherType "1";
                    // the student share entry below reuses it with type "2".
                    Intent intent3 = new Intent(getHostContext(), TutorApplicationActivity.class);
                    intent3.putExtra("type", "1");
                    intent3.putExtra("teacherType", "1");
                    startActivity(intent3);
                    break;
                case R.id.iv_course_image:
                    // The image opens the CPA screen only when the module code is "2"; other
                    // codes, or a card not yet loaded, ignore the tap.
                    if ("2".equals(courseType)) {
                        HttpStatisticsRequestUtils.start(getHostContext(), "02", "06", "01", "");
                        Intent intent = new Intent(getHostContext(), CpaActivity.class);
                        intent.putExtra("id", courseId);
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_student_share:
                    // Student sharing is limited to non-free members; free members see the VIP
                    // dialog.
                    if (AppUtils.isNotFreeMember()) {
                        Intent intent = new Intent(getHostContext(), TutorApplicationActivity.class);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    } else {
                        showVipDialog();
                    }
                    break;
                case R.id.tv_kj:
                    startPage(MyCoursewareActivity.class);
                    break;
                case R.id.tv_zt_list:
                    startPage(ProjectListActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fetches welfare details for the id and routes like the poster handler using the reply's
     * goType, type and type id. Unlike the poster path, types 4, 5 and 7 also require a non-free
     * member, no statistics event is sent, and no position is passed to the video screen.
     */
    private void openContent(String id) {
        EasyHttp.get(this)
                .api(new WelfareInfoRequest().setId(id))
                .request(new HttpCallback<ApiResponse<WelfareDetailResponse>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<WelfareDetailResponse> result) {
                        // A null type id becomes an empty string so the list-screen branches below
                        // apply; for example null opens a list screen, while 12 becomes "12" and
                        // opens item 12.
                        String typeId = result.getData().getWelfareVO().getTypeid() == null ? "" : String.valueOf(result.getData().getWelfareVO().getTypeid());
                        String type = result.getData().getWelfareVO().getType();
                        String goType = result.getData().getWelfareVO().getGoType();

                        if ("1".equals(goType)) {
                            // goType "1" opens the activity rich text screen with the voucher
                            // member id, title, start flag, content and the notes list passed as a
                            // Serializable.
                            Intent intent = new Intent(getHostContext(), ActRichTextActivity.class);
                            intent.putExtra("id", result.getData().getWelfareVO().getVoucherMemberId());
                            intent.putExtra("title", result.getData().getWelfareVO().getTitle());
                            intent.putExtra("flag", result.getData().getWelfareVO().getStartflag());
                            intent.putExtra("text", (Serializable) result.getData().getWelfareVO().getJackpotNotesVOList());
                            intent.putExtra("Content", result.getData().getWelfareVO().getContent());
                            startActivity(intent);
                        } else if ("2".equals(goType)) {
                            // The welfare link is opened as stored, without queryParams.
                            BrowserActivity.start(getHostContext(), result.getData().getWelfareVO().getLink());
                        } else if ("3".equals(goType)) {
                            if ("1".equals(type)) {
                                if (TextUtils.isEmpty(typeId)) {
                                    startPage(BasicKnowledgeActivity.class);
                                } else {
                                    Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                                    intent.putExtra("flag", "BasicKnowledge");
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                }
                            } else if ("2".equals(type)) {
                                if (TextUtils.isEmpty(typeId)) {
                                    startPage(OnlineStudyActivity.class);
                                } else {
                                    Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                                    intent.putExtra("flag", "OnlineStudy");
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                }
                            } else if ("3".equals(type)) {
                                if (TextUtils.isEmpty(typeId)) {
                                    startPage(OfflineActivity.class);
                                } else {
                                    BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl()
                                            + "/appother/offlineCommunication/offlineChat.html" + queryParams + "&isShare=no&id=" + typeId + "&timeStamp=" + timestamp);
                                }
                            } else if ("4".equals(type)) {
                                // Industry news here needs a non-free member; others get the VIP
                                // dialog rather than the article.
                                if (AppUtils.isNotFreeMember()) {
                                    if (TextUtils.isEmpty(typeId)) {
                                        Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                                        intent.putExtra("type", "2");
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                                        intent.putExtra("id", typeId);
                                        intent.putExtra("type", "行业资讯");
                                        startActivity(intent);
                                    }
                                } else {
                                    showVipDialog();
                                }
                            } else if ("5".equals(type)) {
                                if (AppUtils.isNotFreeMember()) {
                                    if (TextUtils.isEmpty(typeId)) {
                                        Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                                        intent.putExtra("type", "1");
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                                        intent.putExtra("id", typeId);
                                        intent.putExtra("type", "精品文章");
                                        startActivity(intent);
                                    }
                                } else {
                                    showVipDialog();
                                }
                            } else if ("6".equals(type)) {
                                if (TextUtils.isEmpty(typeId)) {
                                    startPage(LiveActivity.class);
                                } else {
                                    Intent intent = new Intent(getHostContext(), LiveDetailsActivity.class);
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                }
                            } else if ("7".equals(type)) {
                                if (AppUtils.isNotFreeMember()) {
                                    Intent intent = new Intent(getHostContext(), ProductInfoActivity.class);
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                } else {
                                    showVipDialog();
                                }
                            } else if ("8".equals(type)) {
                                if (AppUtils.isTopMember()) {
                                    BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl()
                                            + "/appother/member/indexNew.html" + queryParams + "&type=look");
                                } else {
                                    BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl()
                                            + "/appother/member/indexNew.html" + queryParams + "&type=up");
                                }
                            } else if ("9".equals(type)) {
                                BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl()
                                        + "/appother/promotion/index.html" + queryParams);
                            } else if ("10".equals(type)) {
                                Intent intent = new Intent(getHostContext(), AlbumDetailsActivity.class);
                                intent.putExtra("id", typeId);
                                startActivity(intent);
                            } else if ("11".equals(type)) {

                            } else if ("12".equals(type)) {

                            } else if ("13".equals(type)) {
                                OneLoginHelper.startOneLogin(getHostContext());
                            }
                        } else if ("4".equals(goType)) {
                            // Same mini-program launch as in onBannerClick, with the JSON taken
                            // from the welfare link instead of the poster link.
                            JsonParser json = new JsonParser();
                            JsonObject jsonObject = json.parse(result.getData().getWelfareVO().getLink()).getAsJsonObject();
                            String url = jsonObject.get("url").getAsString();
                            jsonObject.get("appid").getAsString();
                            String startId = jsonObject.get("startid").getAsString();
                            try {
                                final IWXAPI msgApi = WXAPIFactory.createWXAPI(getHostContext(), "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = startId; // 填小程序原始id
                                req.path = url;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                                //可选打开 开发版，体验版和正式版
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                msgApi.sendReq(req);
                                Intent intent = getHostContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                getHostContext().startActivity(intent);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * Looks up a mall product by id and opens the detail screen that fits its exchange type,
     * passing the original id through.
     */
    private void openWelfareProduct(String id) {
        EasyHttp.get(this)
                .api(new ProductDetailsRequest().setId(id))
                .request(new HttpCallback<ApiResponse<MallProductResult>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<MallProductResult> result) {
                        String exchangeType = result.getData().getMallProductVO().getExchangeType();

                        // Exchange types "1", "3" and "4" use the product details screen; any
                        // other value, including null, uses the welfare details screen, which
                        // receives more fields.
                        if ("1".equals(exchangeType) || "3".equals(exchangeType) || "4".equals(exchangeType)) {
                            Intent intent = new Intent(HomeFragment.this.getContext(), ProductDetailsActivity.class);
                            intent.putExtra("id", id);
                            // Thousands separators are removed before passing, so "1,200" becomes
                            // "1200"; czz is cleaned the same way.
                            intent.putExtra("jf", result.getData().getMallProductVO().getJf().replace(",", ""));
                            intent.putExtra("czz", result.getData().getMallProductVO().getCzz().replace(",", ""));
                            intent.putExtra("exchangeType", exchangeType);
                            intent.putExtra("rate", result.getData().getMallProductVO().getRate());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(HomeFragment.this.getContext(), ScWelfareDetailsActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("objectId", result.getData().getMallProductVO().getObjectId());
                            intent.putExtra("jf", result.getData().getMallProductVO().getJf().replace(",", ""));
                            intent.putExtra("czz", result.getData().getMallProductVO().getCzz().replace(",", ""));
                            intent.putExtra("exchangeType", exchangeType);
                            intent.putExtra("jfXy", result.getData().getMallProductVO().getJfXy());
                            intent.putExtra("czzXy", result.getData().getMallProductVO().getCzzXy());
                            intent.putExtra("type", result.getData().getMallProductVO().getType());
                            intent.putExtra("picture", result.getData().getMallProductVO().getPicture());
                            intent.putExtra("rate", result.getData().getMallProductVO().getRate());
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Shows the membership prompt: the close icon only dismisses it, and the OK button opens the
     * member upgrade page through onVipDialogOk.
     */
    private void showVipDialog() {
        new BaseDialog.DialogBuilder<>(getHostContext())
                .setLayoutId(R.layout.vip_dialog)
                .setStyle(DialogStyles.DIALOG_STYLE)
                .setClickListener(R.id.vip_close, (BaseDialog.DialogClickListener<AppCompatImageView>) (dialog, view) -> {
                    //关闭弹窗
                    dialog.dismiss();
                })
                .setClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.DialogClickListener<Button>) (dialog, view) -> {
                    onVipDialogOk(dialog, view);
                })
                .setOnKeyListener((dialog, event) -> {
                    return false;
                })
                .show();
    }

    /**
     * Tool access prompt with four actions: close, member upgrade page, member mall, and a tool
     * package purchase that receives typeId, the company or insurance type chosen in onClick.
     */
    private void showToolVipDialog(String typeId) {
        new BaseDialog.DialogBuilder<>(getHostContext())
                .setLayoutId(R.layout.vip_tool_dialog)
                .setStyle(DialogStyles.DIALOG_STYLE)
                .setClickListener(R.id.vip_close, (BaseDialog.DialogClickListener<AppCompatImageView>) (dialog, view) -> {
                    //关闭弹窗
                    dialog.dismiss();
                })
                .setClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.DialogClickListener<Button>) (dialog, view) -> {
                    onToolVipDialogOk(dialog, view);
                })
                .setClickListener(R.id.btn_dialog_ry_ok, (BaseDialog.DialogClickListener<Button>) (dialog, view) -> {
                    openMemberMall(dialog, view);
                })
                .setClickListener(R.id.btn_dialog_tc_custom_ok, (BaseDialog.DialogClickListener<Button>) (dialog, view) -> {
                    openToolPackagePay(typeId, dialog, view);
                })
                .setOnKeyListener((dialog, event) -> {
                    return false;
                })
                .show();
    }

    /**
     * Opens the member page with queryParams and type=up, then dismisses the dialog;
     * onToolVipDialogOk below does the same for the tool dialog.
     */
    private void onVipDialogOk(BaseDialog dialog, Button view) {
        BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl()
                + "/appother/member/indexNew.html" + queryParams + "&type=up");
        dialog.dismiss();
    }

    private void onToolVipDialogOk(BaseDialog dialog, Button view) {
        BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl()
                + "/appother/member/indexNew.html" + queryParams + "&type=up");
        dialog.dismiss();
    }

    /**
     * Opens the member mall screen and closes the tool dialog.
     */
    private void openMemberMall(BaseDialog dialog, Button view) {
        startPage(MemberMallActivity.class);
        dialog.dismiss();
    }

    /**
     * Passes the captured type as the id extra to the package payment screen, then closes the
     * dialog.
     */
    private void openToolPackagePay(String typeId, BaseDialog dialog, Button view) {
        Intent intent = new Intent(getHostContext(), ToolPackagePayActivity.class);
        intent.putExtra("id", typeId);
        startActivity(intent);
        dialog.dismiss();
    }
}
