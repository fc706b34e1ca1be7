/*
 * Builds a home screen fragment that fills many sections from separate HTTP requests and sends
 * taps to other screens. initViews binds every view and wires clicks, then starts the loads for
 * the tool grid, the text marquee, the dynamic top tabs, the course tabs, industry news and
 * boutique articles; paid members also get the product strip, while other users see the notice
 * banner instead. initData builds a session query string from MMKV values when logged in and then
 * requests the two poster lists that feed the top and notice banners. The click handlers for list
 * items, banners, the marquee and the bound views check login first, then branch on string codes
 * carried by server data. onResume repeats much of the initViews loading when the application's
 * refresh flag is set, and then clears that flag.
 */
package app.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.android.app.AppApplication;
import com.hb.android.ui.activity.ActRichTextActivity;
import com.hb.android.ui.activity.AlbumDetailsActivity;
import com.hb.android.ui.activity.AnswerSignActivity;
import com.hb.android.ui.activity.BasicKnowledgeActivity;
import com.hb.android.ui.activity.BroadTopicActivity;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.CertificateListActivity;
import com.hb.android.ui.activity.CertificationRichTextActivity;
import com.hb.android.ui.activity.CompanyInfoActivity;
import com.hb.android.ui.activity.ConsultationArticleActivity;
import com.hb.android.ui.activity.ConsultationArticleDetailsActivity;
import com.hb.android.ui.activity.CpaActivity;
import com.hb.android.ui.activity.DirectTeamActivity;
import com.hb.android.ui.activity.ExclusiveCustomerServiceActivity;
import com.hb.android.ui.activity.GetAuthenticationTextActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.HomeSearchActivity;
import com.hb.android.ui.activity.InsuranceInfoActivity;
import com.hb.android.ui.activity.ListenActRichTextActivity;
import com.hb.android.ui.activity.LiveActivity;
import com.hb.android.ui.activity.LiveDetailsActivity;
import com.hb.android.ui.activity.MemberMallActivity;
import com.hb.android.ui.activity.MessageActivity;
import com.hb.android.ui.activity.MyHomeActivity;
import com.hb.android.ui.activity.MyNotepadActivity;
import com.hb.android.ui.activity.NcActRichTextActivity;
import com.hb.android.ui.activity.NewDailyCheckActivity;
import com.hb.android.ui.activity.OfflineActivity;
import com.hb.android.ui.activity.OfflineDetailsActivity;
import com.hb.android.ui.activity.OnlineStudyActivity;
import com.hb.android.ui.activity.PointsActivity;
import com.hb.android.ui.activity.PointsMallActivity;
import com.hb.android.ui.activity.ProductDetailsActivity;
import com.hb.android.ui.activity.ProductInfoActivity;
import com.hb.android.ui.activity.ProjectListActivity;
import com.hb.android.ui.activity.RegistrationListActivity;
import com.hb.android.ui.activity.RichTextActivity;
import com.hb.android.ui.activity.RightIconWebViewActivity;
import com.hb.android.ui.activity.ScWelfareDetailsActivity;
import com.hb.android.ui.activity.ScienceDailyActivity;
import com.hb.android.ui.activity.ToolActRichTextActivity;
import com.hb.android.ui.activity.UseActRichTextActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.hb.android.ui.activity.VipActRichTextActivity;
import com.hb.android.ui.activity.WelfareActivity;
import com.hb.android.widget.DynamicHeightViewPager;
import com.hb.android.widget.recycler.HomeMoreMainActivity;
import com.hb.widget.layout.WrapRecyclerView;
import com.hb.android.app.BaseFragment;
import com.hb.android.config.ApiConfig;
import app.api.request.ComPosterListRequest;
import app.api.request.HomeActivityRequest;
import app.api.request.HomeArticleListRequest;
import app.api.request.HomeCommonUseListRequest;
import app.api.request.HomeDynamicContentRequest;
import app.api.request.HomeInfoListRequest;
import app.api.request.HomeShopProductListRequest;
import app.api.request.HomeUseTrackingRequest;
import app.api.request.PosterTextListRequest;
import app.api.request.ProductDetailsRequest;
import app.api.request.WelfareInfoRequest;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.model.ArticleResult;
import app.model.BannerList;
import app.model.HomeMenuBean;
import app.model.MallProductResult;
import app.model.NewsListBean;
import app.model.ProductListResult;
import app.model.SchoolOfflineData;
import app.model.ServiceData;
import app.model.TypeListBean;
import app.model.WelfareDetailResponse;
import app.ui.callbacks.OneLoginHelper;
import app.ui.adapter.HomeConsultAdapter;
import app.ui.adapter.NewsAdapter;
import app.ui.adapter.RecommendAdapter2;
import app.ui.adapter.TopToolAdapter;
import app.util.AppUtils;
import app.util.GridSpaceItemDecoration;
import app.util.HttpStatisticsRequestUtils;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.FragmentPagerAdapter;
import base.util.ClickGuard;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import timber.log.Timber;

/**
 * Typed on HomeActivity through BaseFragment. The base class supplies findViewById,
 * setOnClickListeners, openActivity and getHostContext, and it calls initViews and initData, the
 * two entry points this class fills in.
 */
public final class HomeFragment2
        extends BaseFragment<HomeActivity> {

    /**
     * Horizontal strip of shop products; only initCourseSection sets it up, so for non-paid
     * members it keeps no adapter.
     */
    private RecyclerView courseRecycler;
    private RelativeLayout courseParentLayout;
    /**
     * Moved sideways in onScrolled in proportion to how far courseRecycler has scrolled, so it
     * acts as a scroll position marker inside courseParentLayout.
     */
    private View courseMainLine;

    /**
     * Replaced by a new instance on every loadTopTabs call and filled only inside that request's
     * success callback, so it stays empty until the response arrives.
     */
    private FragmentPagerAdapter<BaseFragment<?>> topPagerAdapter;
    /**
     * Holds the two fixed course pages built in setupTabs; courseTabLayout takes its tab titles
     * from the names passed to addFragment.
     */
    private FragmentPagerAdapter<BaseFragment<?>> courseAdapter;
    private TopToolAdapter serviceAdapter;
    private RecommendAdapter2 productAdapter;
    private NewsAdapter boutiqueAdapter;

    private TabLayout tabLayout;

    private TabLayout courseTabLayout;
    /**
     * Paged by courseTabLayout; the position selected there is copied into selectedTab, which
     * onClick reads.
     */
    private DynamicHeightViewPager coursePager;
    /**
     * Set to the literal "1" in initData when logged in, and sent both inside queryParams and, on
     * its own, in the shared offline chat URL.
     */
    private String version;
    private String language;
    private MMKV mmkv;
    /**
     * Built in initData as "?version=...&language=...&key=...&time=...&uid=...", starting with
     * "?", so code that appends more parameters adds them with "&". It is null until initData runs
     * while logged in.
     */
    private String queryParams;
    /**
     * Current time in milliseconds, taken in initData when logged in; appended as a timeStamp
     * parameter to the mall and offline chat URLs built below, and zero until then.
     */
    private long timeStamp;
    /**
     * Feeds industryNewsRecycler; onIndustryNewsClick reads items back from it by position to get
     * the article id.
     */
    private HomeConsultAdapter industryNewsAdapter;

    public static HomeFragment2 newInstance() {
        return new HomeFragment2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    /**
     * Top bar views found in initViews; kefuIcon, searchText and messageLayout are routed to
     * onClick, while topLayout and redDotText are only looked up here.
     */
    private LinearLayoutCompat topLayout;
    private ImageView kefuIcon;
    private AppCompatTextView searchText;
    private RelativeLayout messageLayout;
    private TextView redDotText;

    /**
     * Shows bannerItems once the poster request for position "6" returns; taps go to
     * onBannerItemClick by position.
     */
    private Banner topBanner;
    private LinearLayout gbLayout;

    private SimpleMarqueeView marquee;
    /**
     * Four-column tool grid with a header view added in initServiceGrid; its TopToolAdapter is
     * refilled by loadServiceList.
     */
    private WrapRecyclerView serviceGrid;

    /**
     * Shown only for paid members by the membership branch in initViews and refreshHome;
     * hbzxLayout inside it opens the mall page in onClick.
     */
    private CardView hbzxCard;
    private LinearLayoutCompat hbzxLayout;

    private ImageView courseIcon1;
    private ImageView courseIcon2;
    private ImageView courseIcon3;
    private ImageView courseIcon4;

    /**
     * Filled from the poster list with position type "6" and read by initBanner and
     * onBannerItemClick; null until that response arrives.
     */
    private List<HomeMenuBean.MenuItem2> bannerItems;
    /**
     * Filled from the poster list with position type "7" and read by initMarquee and
     * onNoticeBannerItemClick.
     */
    private List<HomeMenuBean.MenuItem2> noticeBannerItems;

    /**
     * Visible only for users who are not paid members; the membership branch hides it when
     * hbzxCard is shown and the other way round.
     */
    private Banner noticeBanner;

    private LinearLayoutCompat tabContainer;
    private DynamicHeightViewPager tabPager;

    /**
     * Its click target depends on selectedTab: the project list for page 0 and online study for
     * page 1.
     */
    private ImageView courseCommunityIcon;

    private ImageView financeIcon;

    private RelativeLayout examSignupLayout;

    private RelativeLayout authLayout;

    private LinearLayoutCompat consultLayout;
    private RecyclerView industryNewsRecycler;
    private LinearLayoutCompat boutiqueLayout;
    private RecyclerView boutiqueRecycler;

    private LinearLayoutCompat serviceAdapterHeader;

    /**
     * Written only by courseTabLayout's selection listener; it starts at 0, which matches the
     * first course page selected after setupWithViewPager.
     */
    private int selectedTab;
    /**
     * Assigned in the marquee request callback; the marquee click listener indexes into it by the
     * tapped position.
     */
    private List<BannerList.Banner2> marqueeItems;

    /**
     * Binds every view, then starts all section loads; each load is an independent EasyHttp
     * request tied to this fragment, so sections fill in whatever order their responses arrive.
     */
    @Override
    public void initViews() {

        // Assigned before any load starts because initData reads the language, key, time and uid
        // values from this same instance.
        mmkv = MMKV.defaultMMKV();

        topLayout = findViewById(R.id.ll_top);
        kefuIcon = findViewById(R.id.iv_kf);
        searchText = findViewById(R.id.tv_search);
        messageLayout = findViewById(R.id.rl_message);
        redDotText = findViewById(R.id.iv_tab_red);
        topBanner = findViewById(R.id.top_banner);
        gbLayout = findViewById(R.id.ll_gb);
        marquee = findViewById(R.id.simpleMarqueeView);
        serviceGrid = findViewById(R.id.wrapRecyclerView);
        hbzxCard = findViewById(R.id.cv_hbzx);
        hbzxLayout = findViewById(R.id.ll_hbzx);
        courseIcon1 = findViewById(R.id.iv_1);
        courseIcon2 = findViewById(R.id.iv_2);
        courseIcon3 = findViewById(R.id.iv_3);
        courseIcon4 = findViewById(R.id.iv_4);
        courseRecycler = findViewById(R.id.zxRecyclerView);
        courseParentLayout = findViewById(R.id.zx_parent_layout);
        courseMainLine = findViewById(R.id.zx_main_line);
        noticeBanner = findViewById(R.id.gg_banner);
        tabContainer = findViewById(R.id.ll_tab);
        tabLayout = findViewById(R.id.tl_tab);
        tabPager = findViewById(R.id.vp_pager);
        courseTabLayout = findViewById(R.id.kc_tl_tab);
        courseCommunityIcon = findViewById(R.id.iv_kc_com);
        coursePager = findViewById(R.id.kc_vp_pager);
        financeIcon = findViewById(R.id.iv_cfgl);
        examSignupLayout = findViewById(R.id.rl_bmks);
        authLayout = findViewById(R.id.rl_msrz);
        consultLayout = findViewById(R.id.ll_xyzx);
        industryNewsRecycler = findViewById(R.id.hyzxRecyclerView);
        boutiqueLayout = findViewById(R.id.ll_jpwz);
        boutiqueRecycler = findViewById(R.id.jpwzRecyclerView);

        // Sends these ten views to onClick below, which tells them apart by identity and runs the
        // login check for all of them.
        setOnClickListeners(kefuIcon, searchText, messageLayout, hbzxLayout,
                courseCommunityIcon, financeIcon, examSignupLayout, authLayout, consultLayout, boutiqueLayout);

        // The tool grid and the marquee load for every user, before the membership check, so they
        // never depend on paid status.
        initServiceGrid();
        initMarqueeSection();

        // Only paid members build the product strip, which issues its own product request; other
        // users get the notice banner, whose content comes from initData's poster request.
        if (AppUtils.isPaidMember()) {

            noticeBanner.setVisibility(View.GONE);

            hbzxCard.setVisibility(View.VISIBLE);

            initCourseSection();

        } else {

            noticeBanner.setVisibility(View.VISIBLE);

            hbzxCard.setVisibility(View.GONE);
        }

        // Runs for every user; when the dynamic-content list is empty the tab container is hidden
        // inside the callback.
        loadTopTabs();

        // Builds the two fixed course pages synchronously, without waiting for any request.
        setupTabs();

        // The two article lists below each issue one request and fill their adapter when it
        // returns.
        initIndustryNews();

        initBoutique();

    }

    /**
     * Fills the four course icons with four different random images from a fixed set of thirty,
     * then sets up the horizontal product strip with its scroll marker and loads the first ten
     * shop products into it.
     */
    private void initCourseSection() {

        // Thirty drawable ids; the copy loop below reads exactly indices 0 to 29 of this array.
        final int[] images = {R.mipmap.image_1, R.mipmap.image_2, R.mipmap.image_3, R.mipmap.image_4, R.mipmap.image_5,
                R.mipmap.image_6, R.mipmap.image_7, R.mipmap.image_8, R.mipmap.image_9, R.mipmap.image_10,
                R.mipmap.image_11, R.mipmap.image_12, R.mipmap.image_13, R.mipmap.image_14, R.mipmap.image_15,
                R.mipmap.image_16, R.mipmap.image_17, R.mipmap.image_18, R.mipmap.image_19, R.mipmap.image_20,
                R.mipmap.image_21, R.mipmap.image_22, R.mipmap.image_23, R.mipmap.image_24, R.mipmap.image_25,
                R.mipmap.image_26, R.mipmap.image_27, R.mipmap.image_28, R.mipmap.image_29, R.mipmap.image_30};

        // Copied into a mutable list so that each image picked can be removed and cannot be drawn
        // twice.
        List<Integer> imageList = new ArrayList<>();
        for (int i = 0; i < 30; i++) {

            imageList.add(images[i]);
        }

        Random random = new Random();

        // Holds the four chosen ids in the order they are drawn; slots 0 to 3 map to courseIcon1
        // to courseIcon4.
        int[] selectedImages = new int[4];

        // Pick four different images at random
        for (int i = 0; i < 4; i++) {

            // The bound shrinks from 30 to 27 over the four passes because each pick is removed
            // below; for example, drawing index 5 first takes image_6, and the second draw then
            // chooses among the 29 images left.
            int index = random.nextInt(imageList.size());

            selectedImages[i] = imageList.get(index);

            // Removes by int index, not by value, so the entry just copied into selectedImages is
            // the one taken out.
            imageList.remove(index);
        }

        // Each icon is center-cropped and then cut to a circle, in that order, because
        // MultiTransformation applies its transforms in sequence.
        ImageLoader.with(getHostContext()).load(selectedImages[0]).transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop())).into(courseIcon1);
        ImageLoader.with(getHostContext()).load(selectedImages[1]).transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop())).into(courseIcon2);
        ImageLoader.with(getHostContext()).load(selectedImages[2]).transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop())).into(courseIcon3);
        ImageLoader.with(getHostContext()).load(selectedImages[3]).transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop())).into(courseIcon4);

        // A GridLayoutManager with one span, switched to horizontal, lays the products out in a
        // single scrolling row.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Created anew on every initCourseSection call, so a refresh replaces both the adapter and
        // its click listener.
        productAdapter = new RecommendAdapter2(getContext());

        courseRecycler.setLayoutManager(layoutManager);
        // Each scroll event recomputes the marker position from the list's scroll metrics;
        // onScrollStateChanged only defers to the base class.
        courseRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Despite its name this holds the visible width (the scroll extent); range minus
                // extent is the largest offset the list can reach.
                int leftScrolled = recyclerView.computeHorizontalScrollExtent();
                int totalWidth = recyclerView.computeHorizontalScrollRange();
                // Ratio runs from 0 at the left edge to 1 at the far right; for example, a range
                // of 1000, an extent of 400 and an offset of 300 give 300 / 600 = 0.5.
                float scrollRatio = (float) recyclerView.computeHorizontalScrollOffset() / (totalWidth - leftScrolled);

                // The marker can travel the parent's width minus its own, so at ratio 1 its right
                // edge meets the parent's right edge.
                int maxTranslation = courseParentLayout.getWidth() - courseMainLine.getWidth();

                // Continuing the example, a 200 px parent and a 50 px marker give 150 × 0.5 = 75
                // px of translation.
                courseMainLine.setTranslationX(maxTranslation * scrollRatio);
            }
        });
        // A tap on a product opens the mall detail page for that product in BrowserActivity and
        // then records a statistics event.
        productAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

                // Logged-out users are sent into the one-login flow and nothing else happens, so
                // no page opens and no statistics are recorded.
                if (!AppUtils.isLoggedIn()) {

                    OneLoginHelper.startOneLogin(getHostContext());

                    return;

                }

                // The URL carries the product id and the timeStamp set in initData, but not
                // queryParams.
                BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/selectMallFIle/selectMallDetailsAppJump.html?id=" + productAdapter.getItem(position).getId() + "&timeStamp=" + timeStamp);

                //添加用户足迹
                HttpStatisticsRequestUtils.start(getHostContext(), "08", "01", "01", "", "1");
            }
        });

        courseRecycler.setAdapter(productAdapter);

        // Requests page 1 with ten items; onFail only defers to the base callback, so a failure
        // leaves the strip empty.
        EasyHttp.get(this).api(new HomeShopProductListRequest().setPageNo(1).setPageSize(10))
                .request(new HttpCallback<ApiResponse<ProductListResult>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<ProductListResult> result) {

                        // setData replaces the adapter contents with the returned list.
                        productAdapter.setData(result.getData().getList());
                    }
                });


    }

    /**
     * Sets up the vertical industry-news list and fills it from one request; item taps go to
     * onIndustryNewsClick.
     */
    private void initIndustryNews() {

        industryNewsRecycler.setLayoutManager(new LinearLayoutManager(getHostContext()));

        // A new adapter on every call; refreshHome calls this again, which replaces the list
        // contents instead of appending to them.
        industryNewsAdapter = new HomeConsultAdapter(getHostContext());

        // The lambda only forwards its arguments; onIndustryNewsClick reads the item back from the
        // adapter by position.
        industryNewsAdapter.setOnItemClickListener((RecyclerView recyclerView, View itemView, int position) -> {

            onIndustryNewsClick(recyclerView, itemView, position);

        });

        industryNewsRecycler.setAdapter(industryNewsAdapter);

        // On success the adapter gets the returned article list; onFail only defers to the base
        // callback.
        EasyHttp.get(this).api(new HomeInfoListRequest())
                .request(new HttpCallback<ApiResponse<ArticleResult>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<ArticleResult> result) {

                        industryNewsAdapter.setData(result.getData().getList());
                    }
                });

    }

    /**
     * Opens the article detail for the tapped item after the login check, passing its id and a
     * fixed type label, and then logs a statistics event with the same id.
     */
    private void onIndustryNewsClick(RecyclerView recyclerView, View itemView, int position) {

        if (!AppUtils.isLoggedIn()) {

            OneLoginHelper.startOneLogin(getHostContext());

            return;

        }

        Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
        // The id is read from the adapter at tap time, so it matches whatever data the last
        // setData call supplied.
        intent.putExtra("id", industryNewsAdapter.getItem(position).getId());
        intent.putExtra("type", "行业资讯");
        startActivity(intent);
        // Recorded on every successful tap, unlike onBoutiqueClick, which records only for
        // non-free members.
        HttpStatisticsRequestUtils.start(getHostContext(), "02", "04", "01", industryNewsAdapter.getItem(position).getId(), "1");

    }

    /**
     * Sets up the vertical boutique-article list and fills it from one request; item taps go to
     * onBoutiqueClick.
     */
    private void initBoutique() {

        boutiqueRecycler.setLayoutManager(new LinearLayoutManager(getHostContext()));

        boutiqueAdapter = new NewsAdapter(getHostContext());

        // Forwards to onBoutiqueClick, which reads the item back from boutiqueAdapter by position.
        boutiqueAdapter.setOnItemClickListener((RecyclerView recyclerView, View itemView, int position) -> {

            onBoutiqueClick(recyclerView, itemView, position);

        });

        boutiqueRecycler.setAdapter(boutiqueAdapter);

        // On success the adapter gets the returned list; onFail only defers to the base callback.
        EasyHttp.get(this).api(new HomeArticleListRequest())
                .request(new HttpCallback<ApiResponse<NewsListBean>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<NewsListBean> result) {

                        boutiqueAdapter.setData(result.getData().getList());
                    }
                });

    }

    /**
     * Opens the article detail for the tapped boutique item after the login check, passing its id
     * and a fixed type label.
     */
    private void onBoutiqueClick(RecyclerView recyclerView, View itemView, int position) {

        if (!AppUtils.isLoggedIn()) {

            OneLoginHelper.startOneLogin(getHostContext());

            return;

        }

        Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
        intent.putExtra("id", boutiqueAdapter.getItem(position).getId());
        intent.putExtra("type", "精品文章");
        startActivity(intent);
        // The statistics event is sent only when AppUtils.isNotFreeMember is true, the same
        // condition onClick applies to boutiqueLayout.
        if (AppUtils.isNotFreeMember()) {

            HttpStatisticsRequestUtils.start(getHostContext(), "02", "03", "01", boutiqueAdapter.getItem(position).getId(), "1");
        }

    }

    /**
     * Builds the four-column tool grid with its header view and its item routing, then loads its
     * items; loadServiceList is also rerun from onHomeResult.
     */
    private void initServiceGrid() {

        // Four columns; GridSpaceItemDecoration is also given 4 so that its spacing matches the
        // span count.
        serviceGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // The two spacing values, 0 dp and 20 dp, are converted to pixels for the current screen
        // density before being passed in.
        serviceGrid.addItemDecoration(new GridSpaceItemDecoration(4,
                AppUtils.dpToPxWithContext(getHostContext(), 0f), AppUtils.dpToPxWithContext(getHostContext(), 20f)));

        // With nested scrolling off, the grid does not take part in nested scrolling, so the
        // enclosing scroll container handles scroll gestures.
        serviceGrid.setNestedScrollingEnabled(false);

        serviceAdapter = new TopToolAdapter(getContext());

        // Items with itemType "1" are tools routed by link type and tool type; every other item is
        // routed by its code and then marked through markMessageRead.
        serviceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {

            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

                // The login check runs before the item is read, so logged-out taps do nothing
                // beyond starting one-login.
                if (!AppUtils.isLoggedIn()) {

                    OneLoginHelper.startOneLogin(getHostContext());

                    return;

                }

                // Read by position from the adapter, which loadServiceList refills with setList.
                ServiceData.ServiceItem item = serviceAdapter.getItem(position);

                // Tool items: linkType "1" opens the item's URL, any other link type opens a
                // native screen chosen by toolType.
                if ("1".equals(item.getItemType())) {

                    // Any linkType other than "1" falls through to the toolType checks below.
                    if ("1".equals(item.getLinkType())) {

                        // URLs containing "communication" or "InsuredHelper" open in
                        // RightIconWebViewActivity with the item name and the unchanged URL; the
                        // checks are substring matches tried in this order.
                        if (item.getUrl().contains("communication")) {

                            Intent intent = new Intent(getHostContext(), RightIconWebViewActivity.class);
                            intent.putExtra("name", item.getName());
                            intent.putExtra("url", item.getUrl());
                            startActivity(intent);

                        } else if (item.getUrl().contains("InsuredHelper")) {

                            Intent intent = new Intent(getHostContext(), RightIconWebViewActivity.class);
                            intent.putExtra("name", item.getName());
                            intent.putExtra("url", item.getUrl());
                            startActivity(intent);

                        } else {

                            // Other tool links go through withSessionParams, which appends
                            // queryParams only when the link's host matches the API host.
                            BrowserActivity.start(getHostContext(), withSessionParams(item.getUrl()));

                        }

                    } else {

                        // Tool types "1", "2", "3", "37", "38" and "39" each open one screen; any
                        // other tool type opens nothing, yet the statistics call after this block
                        // still runs.
                        if ("1".equals(item.getToolType())) {

                            Intent intent = new Intent(getHostContext(), CompanyInfoActivity.class);
                            intent.putExtra("type", item.getToolType());
                            startActivity(intent);

                        } else if ("2".equals(item.getToolType())) {

                            Intent intent = new Intent(getHostContext(), InsuranceInfoActivity.class);
                            intent.putExtra("type", item.getToolType());
                            startActivity(intent);

                        } else if ("3".equals(item.getToolType())) {

                            Intent intent = new Intent(getHostContext(), MyNotepadActivity.class);
                            intent.putExtra("type", item.getToolType());
                            startActivity(intent);

                        } else if ("37".equals(item.getToolType())) {

                            Intent intent = new Intent(getHostContext(), NewDailyCheckActivity.class);
                            intent.putExtra("type", item.getToolType());
                            startActivity(intent);

                        } else if ("38".equals(item.getToolType())) {

                            Intent intent = new Intent(getHostContext(), ScienceDailyActivity.class);
                            intent.putExtra("type", item.getToolType());
                            startActivity(intent);

                        } else if ("39".equals(item.getToolType())) {

                            // Opened without extras, unlike the other tool screens, which receive
                            // the tool type as "type".
                            openActivity(AnswerSignActivity.class);

                        }

                    }

                    //添加用户足迹
                    HttpStatisticsRequestUtils.start(getHostContext(), "01", item.getToolType(), "01", item.getToolType(), "1");

                } else {

                    // Code items: each known code from 1101 to 1408 opens one screen or URL; an
                    // unknown code opens nothing but still reaches the markMessageRead step below.
                    if ("1101".equals(item.getCode())) {

                        openActivity(RegistrationListActivity.class);

                    } else if ("1102".equals(item.getCode())) {

                        openActivity(CertificateListActivity.class);

                    } else if ("1103".equals(item.getCode())) {

                        Intent intent = new Intent(getHostContext(), GetAuthenticationTextActivity.class);
                        // The same title resource and type "1" used for this screen by banner type
                        // 11 with auth type "2", and by authLayout in onClick.
                        intent.putExtra("title", getString(R.string.sqmsrz));
                        intent.putExtra("type", "1");
                        startActivity(intent);

                    } else if ("1201".equals(item.getCode())) {

                        openActivity(MemberMallActivity.class);

                    } else if ("1202".equals(item.getCode())) {

                        openActivity(PointsActivity.class);

                    } else if ("1203".equals(item.getCode())) {

                        // The mall list page takes only timeStamp; most of the other web pages in
                        // this chain take queryParams instead.
                        BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/selectMallFIle/selectMall.html?timeStamp=" + timeStamp);

                    } else if ("1204".equals(item.getCode())) {

                        Intent intent = new Intent(getContext(), MyHomeActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);

                    } else if ("1205".equals(item.getCode())) {

                        // The path is concatenated directly with queryParams, whose leading "?"
                        // starts the query string.
                        BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/honor/honorList.html" + queryParams);

                    } else if ("1206".equals(item.getCode())) {

                        openActivity(WelfareActivity.class);

                    } else if ("1207".equals(item.getCode())) {

                        openActivity(DirectTeamActivity.class);

                    } else if ("1208".equals(item.getCode())) {

                        BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/honor/indexProfess.html" + queryParams);

                    } else if ("1209".equals(item.getCode())) {

                        openActivity(PointsMallActivity.class);

                    } else if ("1301".equals(item.getCode())) {

                        BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/service/onlineIndex.html" + queryParams);

                    } else if ("1302".equals(item.getCode())) {

                        BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/service/sceneIndex.html" + queryParams);

                    } else if ("1303".equals(item.getCode())) {

                        BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/service/customizationIndex.html" + queryParams);

                    } else if ("1304".equals(item.getCode())) {

                        BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/service/advisoryIndex.html" + queryParams);

                    } else if ("1401".equals(item.getCode())) {

                        Intent intent = new Intent(getHostContext(), CpaActivity.class);
                        intent.putExtra("id", "1");
                        startActivity(intent);

                    } else if ("1402".equals(item.getCode())) {

                        openActivity(BasicKnowledgeActivity.class);

                    } else if ("1403".equals(item.getCode())) {

                        openActivity(OnlineStudyActivity.class);

                    } else if ("1404".equals(item.getCode())) {

                        openActivity(OfflineActivity.class);

                    } else if ("1405".equals(item.getCode())) {

                        openActivity(LiveActivity.class);

                    } else if ("1406".equals(item.getCode())) {

                        Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                        intent.putExtra("type", "2");
                        startActivity(intent);

                    } else if ("1407".equals(item.getCode())) {

                        Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);

                    } else if ("1408".equals(item.getCode())) {

                        openActivity(ProjectListActivity.class);


                    }

                    // Every code item except "1407" is reported through markMessageRead, including
                    // codes that matched none of the branches above.
                    if (!"1407".equals(item.getCode())) {

                        markMessageRead(item.getCode());

                    }
                }
            }
        });

        // The header is inflated from gd_image_item and cast to LinearLayoutCompat, so that
        // layout's root must be a LinearLayoutCompat or the cast throws.
        serviceAdapterHeader = (LinearLayoutCompat) serviceGrid.addHeaderView(R.layout.gd_image_item);

        serviceAdapterHeader.setOnClickListener(view -> {

            onMoreClick(view);

        });

        // The adapter is set after the header is added, so the grid shows the header together with
        // the items.
        serviceGrid.setAdapter(serviceAdapter);

        // The first load of the grid; onHomeResult triggers later reloads.
        loadServiceList();
    }

    /**
     * Opens the full tool list through resultLauncher instead of startActivity, so that the
     * returned result can decide whether the grid reloads.
     */
    private void onMoreClick(View view) {

        if (!AppUtils.isLoggedIn()) {

            OneLoginHelper.startOneLogin(getHostContext());

            return;

        }

        // Launching through the launcher delivers the result to onHomeResult.
        Intent intent = new Intent(getHostContext(), HomeMoreMainActivity.class);
        resultLauncher.launch(intent);
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, which is before the fragment is created as androidx requires for
     * registerForActivityResult.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onHomeResult);

    /**
     * Reloads the tool grid only when the closed screen returned RESULT_OK with a "homeData" extra
     * equal to "1"; any other result leaves the grid unchanged.
     */
    private void onHomeResult(ActivityResult result) {

        if (result.getResultCode() == Activity.RESULT_OK) {

            Intent intent = result.getData();
            // The null check covers a result sent without an Intent; a missing extra gives null,
            // and "1".equals(null) is false.
            if (intent != null && "1".equals(intent.getStringExtra("homeData"))) {

                loadServiceList();
            }
        }
    }

    /**
     * Requests the common-use tool list; shared by initServiceGrid and onHomeResult.
     */
    private void loadServiceList() {

        EasyHttp.get(this).api(new HomeCommonUseListRequest())
                .request(new HttpCallback<ApiResponse<ServiceData>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<ServiceData> result) {

                        // setList replaces the items, so a reload shows the new list instead of
                        // adding to the old one.
                        serviceAdapter.setList(result.getData().getList());

                    }
                });

    }

    /**
     * Builds the two fixed course pages and ties them to courseTabLayout, then styles the selected
     * label bold at 18 sp and the others at 14 sp, and tracks the selection in selectedTab.
     */
    private void setupTabs() {

        // A new adapter each call; refreshHome calls this again and so rebuilds the pages.
        courseAdapter = new FragmentPagerAdapter<>(this);

        courseAdapter.addFragment(ThematicFragment.newInstance(), getString(R.string.zttj));

        courseAdapter.addFragment(RelatedCoursesFragment.newInstance(), getString(R.string.kctj));

        coursePager.setAdapter(courseAdapter);

        courseTabLayout.setupWithViewPager(coursePager);

        // The TabLayout listener is attached further down, after setupWithViewPager, so the tab at
        // index getSelectedTabPosition() is given the enlarged bold label here by hand. Without
        // this step the first tab would keep its default look until the user switched tabs.
        String tabText = courseTabLayout.getTabAt(courseTabLayout.getSelectedTabPosition()).getText().toString().trim();

        SpannableString spannableString = new SpannableString(tabText);

        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

        // Converts 18 sp to pixels with the display metrics; at a font scale of 3.0 this gives 54
        // px, and the int cast truncates any fraction.
        int boldTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());

        // The size span and the bold span cover the whole text; INCLUSIVE_EXCLUSIVE only affects
        // text inserted later, and none is.
        spannableString.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, boldTextSize, null, null), 0, tabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(styleSpan, 0, tabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The label is replaced with a new SpannableString built from the trimmed plain text, so
        // any styling the tab had before is dropped.
        courseTabLayout.getTabAt(courseTabLayout.getSelectedTabPosition()).setText(spannableString);

        // Added after the manual styling above; selection changes from now on restyle both the new
        // tab and the old one.
        courseTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Guards against a null tab or a tab without text; in that case selectedTab is not
                // updated either.
                if (null != tab && null != tab.getText()) {

                    // The only place selectedTab changes; onClick reads it to choose the target of
                    // courseCommunityIcon.
                    selectedTab = tab.getPosition();

                    // toString drops the old spans, so each restyle starts from plain text.
                    String boldTabText = tab.getText().toString().trim();

                    SpannableString boldSpannableString = new SpannableString(boldTabText);

                    StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);

                    int boldTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, HomeFragment2.this.getResources().getDisplayMetrics());

                    boldSpannableString.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, boldTextSize, null, null), 0, boldTabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    boldSpannableString.setSpan(boldStyleSpan, 0, boldTabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    tab.setText(boldSpannableString);

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // The tab losing selection is rebuilt at 14 sp with a NORMAL style span; at a font
                // scale of 3.0 that is 42 px.
                if (null != tab && null != tab.getText()) {

                    String normalTabText = tab.getText().toString().trim();

                    SpannableString normalSpannableString = new SpannableString(normalTabText);

                    StyleSpan normalStyleSpan = new StyleSpan(Typeface.NORMAL);

                    // The same conversion as for the bold size, with 14 sp instead of 18.
                    int normalTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, HomeFragment2.this.getResources().getDisplayMetrics());

                    normalSpannableString.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, normalTextSize, null, null), 0, normalTabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    normalSpannableString.setSpan(normalStyleSpan, 0, normalTabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    tab.setText(normalSpannableString);

                }

            }

            // Reselecting the current tab changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * When logged in, fills version, language, timeStamp and queryParams from MMKV and the clock;
     * the banner posters are loaded in every case, but queryParams and timeStamp stay unset for
     * logged-out users.
     */
    @Override
    public void initData() {

        // The session fields are only filled when logged in; the click handlers that use them all
        // check login first.
        if (AppUtils.isLoggedIn()) {

            version = "1";
            // Falls back to "1" when no language was stored.
            language = mmkv.decodeString("language", "1");
            String key = mmkv.decodeString("key");
            String time = mmkv.decodeString("time");
            String uid = mmkv.decodeString("uid");

            // Fixed at initData time, so every URL built later carries this same value until
            // initData runs again.
            timeStamp = System.currentTimeMillis();

            // With language "1", key K, time T and uid U this yields
            // "?version=1&language=1&key=K&time=T&uid=U"; the MMKV values are inserted as they
            // are, without URL encoding.
            queryParams = "?version=" + version
                    + "&language=" + language
                    + "&key=" + key
                    + "&time=" + time
                    + "&uid=" + uid;

        }

        // Starts both poster requests; their callbacks fill bannerItems and noticeBannerItems
        // independently of each other.
        loadBannerSections();
    }

    /**
     * Returns the URL with queryParams appended when its host equals the host of
     * ApiConfig.getBaseUrl(), ignoring case, and returns it unchanged otherwise; a null URL gives
     * null.
     */
    private String withSessionParams(String url) {

        // Returning early keeps Uri.parse from being handed null.
        if (url == null) {
            return null;
        }

        // A URL without a host, such as a relative path, yields null here and so falls through to
        // the unchanged return.
        String host = Uri.parse(url).getHost();
        String apiHost = Uri.parse(ApiConfig.getBaseUrl()).getHost();

        // Only the host is compared, not the scheme or the port; for example, a link with host
        // "Api.Example.org" matches a base host "api.example.org".
        if (host != null && host.equalsIgnoreCase(apiHost)) {
            return url + queryParams;
        }

        // Links to other hosts never receive the session parameters.
        return url;
    }

    /**
     * Posts a tracking record for a tool-grid code, with source "1"; the response is not used.
     */
    private void markMessageRead(String numberNo) {

        // The code is sent as the request's type field.
        EasyHttp.post(this).api(new HomeUseTrackingRequest().setType(numberNo).setSource("1"))
                .request(new HttpCallback<Void>(this) {
                    // onStart is overridden with an empty body, so the base callback's start
                    // handling does not run for this request.
                    @Override
                    public void onStart(Call call) {
                    }
                });

    }

    /**
     * Rebuilds the dynamic top tabs from the server: each entry of type "3", "2" or "1" becomes
     * one page titled with the entry's name, other types are skipped, and an empty list hides the
     * tab area.
     */
    public void loadTopTabs() {

        // Created before the request, and filled only in the callback; it is attached to tabPager
        // only when the list is not empty.
        topPagerAdapter = new FragmentPagerAdapter<>(this);

        // This callback overrides only onSucceed, so failures are left to the base callback.
        EasyHttp.get(this).api(new HomeDynamicContentRequest())
                .request(new HttpCallback<ApiResponse<TypeListBean>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<TypeListBean> result) {

                        // Everything in the callback sits inside this try; a null list, a missing
                        // tab or any other exception is printed and leaves the tabs partly built.
                        try {

                            // An empty list hides the whole tab container; nothing in this method
                            // makes it visible again.
                            if (result.getData().getList().isEmpty()) {

                                tabContainer.setVisibility(View.GONE);

                            } else {

                                // Pages are added in list order, so the server order decides the
                                // tab order.
                                for (int i = 0; i < result.getData().getList().size(); i++) {

                                    // Type "3" pages receive the entry's typeChild value; the
                                    // other two page types take no arguments.
                                    if ("3".equals(result.getData().getList().get(i).getType())) {

                                        topPagerAdapter.addFragment(NewComerFragment.newInstance(result.getData().getList().get(i).getTypeChild()), result.getData().getList().get(i).getName());

                                    } else if ("2".equals(result.getData().getList().get(i).getType())) {

                                        // Type "2" and type "1" entries each add a page that takes
                                        // no arguments.
                                        topPagerAdapter.addFragment(LiveForetellFragment.newInstance(), result.getData().getList().get(i).getName());

                                    } else if ("1".equals(result.getData().getList().get(i).getType())) {

                                        topPagerAdapter.addFragment(OfflineChatFragment.newInstance(), result.getData().getList().get(i).getName());

                                    }

                                }

                                // The adapter is set before setupWithViewPager so the TabLayout
                                // can build one tab per page from the page titles.
                                tabPager.setAdapter(topPagerAdapter);
                                // setupWithViewPager creates the tabs from the adapter's titles
                                // and selects the pager's current item.
                                tabLayout.setupWithViewPager(tabPager);

                                // The same manual bold styling as in setupTabs is applied to the
                                // tab selected at this point, before the listener is attached.
                                if (null != tabLayout) {

                                    // If every entry had an unknown type the adapter has no pages
                                    // and getTabAt returns null; the NullPointerException is then
                                    // caught by the outer catch.
                                    String tabText = tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText().toString().trim();

                                    SpannableString spannableString = new SpannableString(tabText);

                                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

                                    int boldTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, HomeFragment2.this.getResources().getDisplayMetrics());

                                    spannableString.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, boldTextSize, null, null), 0, tabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                    spannableString.setSpan(styleSpan, 0, tabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                    tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).setText(spannableString);

                                    // Unlike the course tab listener this one never writes
                                    // selectedTab; it only restyles labels, bold at 18 sp for the
                                    // selected tab and normal at 14 sp for the one it leaves.
                                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                                        @Override
                                        public void onTabSelected(TabLayout.Tab tab) {

                                            if (null != tab && null != tab.getText()) {

                                                // Built from the trimmed plain text, so earlier
                                                // spans do not stack up.
                                                String boldTabText = tab.getText().toString().trim();

                                                SpannableString boldSpannableString = new SpannableString(boldTabText);

                                                StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);

                                                int boldTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, HomeFragment2.this.getResources().getDisplayMetrics());

                                                boldSpannableString.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, boldTextSize, null, null), 0, boldTabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                                boldSpannableString.setSpan(boldStyleSpan, 0, boldTabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                                tab.setText(boldSpannableString);

                                            }

                                        }

                                        @Override
                                        public void onTabUnselected(TabLayout.Tab tab) {

                                            if (null != tab && null != tab.getText()) {

                                                String normalTabText = tab.getText().toString().trim();

                                                SpannableString normalSpannableString = new SpannableString(normalTabText);

                                                StyleSpan normalStyleSpan = new StyleSpan(Typeface.NORMAL);

                                                int normalTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, HomeFragment2.this.getResources().getDisplayMetrics());

                                                normalSpannableString.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, normalTextSize, null, null), 0, normalTabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                                normalSpannableString.setSpan(normalStyleSpan, 0, normalTabText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                                tab.setText(normalSpannableString);

                                            }

                                        }

                                        @Override
                                        public void onTabReselected(TabLayout.Tab tab) {

                                        }


                                    });

                                }

                            }

                        } catch (Throwable e) {

                            // The failure is only printed; tabs added before the exception stay in
                            // topPagerAdapter.
                            e.printStackTrace();
                        }

                    }
                });


    }

    /**
     * Issues two independent poster requests, position "6" for the top banner and position "7" for
     * the notice banner; each callback stores its list and then configures its banner.
     */
    private void loadBannerSections() {

        // Only onSucceed is overridden, so a failure leaves bannerItems null and the top banner
        // unconfigured.
        EasyHttp.get(this).api(new ComPosterListRequest().setPositionType("6"))
                .request(new HttpCallback<ApiResponse<HomeMenuBean>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<HomeMenuBean> result) {

                        // Stored before initBanner because both the adapter and onBannerItemClick
                        // read from this field.
                        bannerItems = result.getData().getList();

                        initBanner();

                    }
                });

        // Sent right after the first request without waiting for it; the two responses can arrive
        // in either order.
        EasyHttp.get(this).api(new ComPosterListRequest().setPositionType("7"))
                .request(new HttpCallback<ApiResponse<HomeMenuBean>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<HomeMenuBean> result) {

                        // Stored before initMarquee, which builds the notice banner's adapter from
                        // it.
                        noticeBannerItems = result.getData().getList();

                        initMarquee();

                    }
                });
    }

    /**
     * Configures topBanner with bannerItems: full-bleed images with rounded corners, a
     * placeholder, an alpha page transform, lifecycle binding to the host and a circle indicator.
     */
    private void initBanner() {

        try {

            // The adapter is built from the list held at this moment, so a later reassignment of
            // bannerItems does not reach it.
            topBanner.setAdapter(new BannerImageAdapter<HomeMenuBean.MenuItem2>(bannerItems) {

                @Override
                public void onBindView(BannerImageHolder holder, HomeMenuBean.MenuItem2 data, int position, int size) {

                    // FIT_XY stretches each image to fill the slot without keeping its aspect
                    // ratio.
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                    // The placeholder shows until the image loads; the 30 px corner radius matches
                    // the setBannerRound2(30) value below.
                    ImageLoader.with(holder.itemView).load(data.getImg()).placeholder(R.drawable.banner_place)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.imageView);

                }
            }).addPageTransformer(new AlphaPageTransformer()).addBannerLifecycleObserver(getHostContext()).setBannerRound2(30).
                    setIndicator(new CircleIndicator(getHostContext()));

        } catch (Throwable e) {

            e.printStackTrace();

        }

        // Set outside the try block, so taps are still handled even if the configuration above
        // threw.
        topBanner.setOnBannerListener((data, position) -> onBannerClick(data, position));

    }

    /**
     * Configures noticeBanner, not the text marquee, in the same way initBanner configures
     * topBanner, using noticeBannerItems.
     */
    private void initMarquee() {

        try {

            // Same image binding as the top banner: FIT_XY, a placeholder and 30 px rounded
            // corners.
            noticeBanner.setAdapter(new BannerImageAdapter<HomeMenuBean.MenuItem2>(noticeBannerItems) {

                @Override
                public void onBindView(BannerImageHolder holder, HomeMenuBean.MenuItem2 data, int position, int size) {

                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                    ImageLoader.with(holder.itemView).load(data.getImg()).placeholder(R.drawable.banner_place)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.imageView);

                }
            }).addPageTransformer(new AlphaPageTransformer()).addBannerLifecycleObserver(getHostContext()).setBannerRound2(30).
                    setIndicator(new CircleIndicator(getHostContext()));

        } catch (Throwable e) {

            e.printStackTrace();

        }

        // Registered outside the try block, so it is set even if the configuration threw.
        noticeBanner.setOnBannerListener((data, position) -> onNoticeBannerClick(data, position));

    }

    /**
     * The data argument is ignored; the handler indexes bannerItems by position instead.
     */
    private void onBannerClick(Object data, int position) {

        onBannerItemClick(position);

    }

    /**
     * The data argument is ignored; the handler indexes noticeBannerItems by position.
     */
    private void onNoticeBannerClick(Object data, int position) {

        onNoticeBannerItemClick(position);

    }

    /**
     * Routes a top-banner tap after the login check. goType "1" opens rich text, "2" opens the raw
     * link, "3" branches on informationType values "1" to "19", and "4" reads a JSON link and
     * launches a mini-program; any other goType does nothing after the statistics call.
     */
    private void onBannerItemClick(int position) {

        // Logged-out users only start the one-login flow; no statistics event is recorded.
        if (!AppUtils.isLoggedIn()) {

            OneLoginHelper.startOneLogin(getHostContext());

            return;

        }

        // If getInformationId returns null, informationId becomes an empty string. The
        // TextUtils.isEmpty checks below therefore take their list-screen branch when the id is
        // missing or is itself an empty string.
        String informationId = bannerItems.get(position).getInformationId() == null ? "" : String.valueOf(bannerItems.get(position).getInformationId());

        // informationType and goType are compared with "x".equals(...), so a null value never
        // throws and simply matches no branch.
        String informationType = bannerItems.get(position).getInformationType();

        // goType picks the top-level route, and informationType only matters when goType is "3".
        String goType = bannerItems.get(position).getGoType();

        // Recorded for every logged-in tap, before routing, with the information id; the notice
        // banner handler sends the item id instead.
        HttpStatisticsRequestUtils.start(getHostContext(), "06", "00", "01", informationId);

        // Rich text type "1" passes title and content, type "2" also passes the item id as a
        // string, and type "3" opens nothing.
        if ("1".equals(goType)) {

            if ("1".equals(bannerItems.get(position).getRichTextType())) {

                Intent intent = new Intent(getHostContext(), RichTextActivity.class);
                intent.putExtra("title", bannerItems.get(position).getTitle());
                intent.putExtra("Content", bannerItems.get(position).getContent());
                startActivity(intent);
            } else if ("2".equals(bannerItems.get(position).getRichTextType())) {
                Intent intent = new Intent(getHostContext(), NcActRichTextActivity.class);
                intent.putExtra("title", bannerItems.get(position).getTitle());
                intent.putExtra("Content", bannerItems.get(position).getContent());
                // The empty string in front turns a numeric or null id into text; a null id
                // becomes "null".
                intent.putExtra("id", "" + bannerItems.get(position).getId());
                startActivity(intent);
            } else if ("3".equals(bannerItems.get(position).getRichTextType())) {

            }
        } else if ("2".equals(goType)) {

            // The link is opened exactly as given, without withSessionParams.
            BrowserActivity.start(getHostContext(), bannerItems.get(position).getLink());

        } else if ("3".equals(goType)) {

            // Types "1" to "6" follow one pattern: an empty informationId opens a list screen, and
            // a non-empty one opens the matching detail screen with that id.
            if ("1".equals(informationType)) {

                // Because a null id was mapped to "" above, a missing id and an empty one both
                // land on the list screen.
                if (TextUtils.isEmpty(informationId)) {

                    openActivity(BasicKnowledgeActivity.class);

                } else {

                    Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                    intent.putExtra("flag", "BasicKnowledge");
                    intent.putExtra("id", informationId);
                    // The banner position is passed as "position"; it is the index within
                    // bannerItems, not within any list on the video screen.
                    intent.putExtra("position", position);
                    startActivity(intent);

                }

            } else if ("2".equals(informationType)) {

                if (TextUtils.isEmpty(informationId)) {

                    openActivity(OnlineStudyActivity.class);

                } else {

                    Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                    intent.putExtra("flag", "OnlineStudy");
                    intent.putExtra("id", informationId);
                    intent.putExtra("position", position);
                    startActivity(intent);

                }

            } else if ("3".equals(informationType)) {

                // Type "3" with an id fetches offline data first instead of opening a page
                // directly; the id itself is not sent with that request.
                if (TextUtils.isEmpty(informationId)) {

                    openActivity(OfflineActivity.class);

                } else {

                    // Only onSucceed is overridden; on failure nothing opens.
                    EasyHttp.get(getHostContext()).api(new HomeActivityRequest())
                            .request(new HttpCallback<ApiResponse<SchoolOfflineData>>(this) {


                                @Override
                                public void onSucceed(ApiResponse<SchoolOfflineData> result) {

                                    // A missing field in the response throws here, and the empty
                                    // catch below ends the tap without opening anything.
                                    try {

                                        String picture = result.getData().getSchoolOfflineListVO().getPicture();
                                        String describe = result.getData().getSchoolOfflineListVO().getDescribe();
                                        String name = result.getData().getSchoolOfflineListVO().getName();
                                        String userId = result.getData().getSchoolOfflineListVO().getId();
                                        // With queryParams
                                        // "?version=1&language=1&key=K&time=T&uid=U", a returned
                                        // id of 7 and timeStamp TS this becomes base +
                                        // "/appother/offlineCommunication/offlineChat.html?version=1&language=1&key=K&time=T&uid=U&isShare=no&id=7&timeStamp=TS".
                                        String myUrl = ApiConfig.getBaseUrl() + "/appother/offlineCommunication/offlineChat.html" + queryParams + "&isShare=no&id=" + userId + "&timeStamp=" + timeStamp;
                                        // The share link carries language, version and timeStamp
                                        // directly rather than queryParams, so key, time and uid
                                        // are not part of it.
                                        String shareUrl = ApiConfig.getBaseUrl() + "/appother/offlineCommunicationOutsideH5/offlineChat.html?shareMemberId=" + userId + "&id=" + userId + "&language=" + language + "&version=" + version + "&timeStamp=" + timeStamp;
                                        Timber.i(shareUrl);
                                        // The page URL, the share URL and the picture, description
                                        // and name from the response all travel as Intent extras.
                                        Intent intent = new Intent(getHostContext(), OfflineDetailsActivity.class);
                                        intent.putExtra("url", myUrl);
                                        intent.putExtra("shareUrl", shareUrl);
                                        intent.putExtra("picture", picture);
                                        intent.putExtra("describe", describe);
                                        intent.putExtra("name", name);
                                        startActivity(intent);

                                    } catch (Exception e) {


                                    }

                                }
                            });

                }

            } else if ("4".equals(informationType)) {

                // Types "4" and "5" both open ConsultationArticleActivity, with type "2" and type
                // "1" respectively, when the id is empty.
                if (TextUtils.isEmpty(informationId)) {

                    Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);

                } else {

                    Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                    intent.putExtra("id", informationId);
                    // The label comes from a string resource here, while the notice banner, the
                    // marquee and openArticleDetail pass literal text for this same branch.
                    intent.putExtra("type", getString(R.string.hyzx));
                    startActivity(intent);

                }


            } else if ("5".equals(informationType)) {

                if (TextUtils.isEmpty(informationId)) {

                    Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);

                } else {

                    Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                    intent.putExtra("id", informationId);
                    intent.putExtra("type", getString(R.string.jpwz));
                    startActivity(intent);

                }


            } else if ("6".equals(informationType)) {

                if (TextUtils.isEmpty(informationId)) {

                    openActivity(LiveActivity.class);

                } else {

                    Intent intent = new Intent(getHostContext(), LiveDetailsActivity.class);
                    intent.putExtra("id", informationId);
                    startActivity(intent);

                }


            } else if ("7".equals(informationType)) {

                // Types "7" and "10" pass informationId without checking it, so an empty id still
                // opens the detail screen.
                Intent intent = new Intent(getHostContext(), ProductInfoActivity.class);
                intent.putExtra("id", informationId);
                startActivity(intent);

            } else if ("8".equals(informationType)) {

                // Type "8" opens the same member page with "&type=look" for top members and
                // "&type=up" for everyone else.
                if (AppUtils.isTopMember()) {

                    BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/member/indexNew.html" + queryParams + "&type=look");

                } else {

                    BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/member/indexNew.html" + queryParams + "&type=up");
                }

            } else if ("9".equals(informationType)) {

                BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/promotion/index.html" + queryParams);

            } else if ("10".equals(informationType)) {

                Intent intent = new Intent(getHostContext(), AlbumDetailsActivity.class);
                intent.putExtra("id", informationId);
                startActivity(intent);

            } else if ("11".equals(informationType)) {

                // Type "11" branches on authType; "1" and "2" open different screens, and any
                // other value opens nothing.
                if ("1".equals(bannerItems.get(position).getAuthType())) {

                    Intent intent = new Intent(getHostContext(), CertificationRichTextActivity.class);
                    // The raw getInformationId value is passed here, not the string informationId
                    // built above, so the extra's type follows whatever the getter returns.
                    intent.putExtra("id", bannerItems.get(position).getInformationId());
                    intent.putExtra("typeId", bannerItems.get(position).getInformationId());
                    intent.putExtra("setType", "2");
                    startActivity(intent);

                } else if ("2".equals(bannerItems.get(position).getAuthType())) {

                    // Passes name, exName, information id and classify id so the screen can start
                    // from this item.
                    Intent intent = new Intent(getHostContext(), GetAuthenticationTextActivity.class);
                    intent.putExtra("title", getString(R.string.sqmsrz));
                    intent.putExtra("type", "1");
                    intent.putExtra("Name", bannerItems.get(position).getName());
                    intent.putExtra("exName", bannerItems.get(position).getExName());
                    intent.putExtra("typeId", bannerItems.get(position).getInformationId());
                    intent.putExtra("classifyId", bannerItems.get(position).getClassifyId());
                    startActivity(intent);

                }

            } else if ("12".equals(informationType)) {

                // Type "12" mirrors the tool-grid routing: toolJumpType "1" opens the link through
                // withSessionParams, and "2" picks a native screen by toolType.
                if ("1".equals(bannerItems.get(position).getToolJumpType())) {

                    // The session parameters are added only when the link's host matches the API
                    // host.
                    BrowserActivity.start(getHostContext(), withSessionParams(bannerItems.get(position).getLink()));
                } else if ("2".equals(bannerItems.get(position).getToolJumpType())) {

                    // The same toolType mapping as the tool grid: "1", "2", "3", "37", "38" and
                    // "39".
                    if ("1".equals(bannerItems.get(position).getToolType())) {

                        Intent intent = new Intent(getHostContext(), CompanyInfoActivity.class);
                        intent.putExtra("type", bannerItems.get(position).getToolType());
                        startActivity(intent);

                    } else if ("2".equals(bannerItems.get(position).getToolType())) {

                        Intent intent = new Intent(getHostContext(), InsuranceInfoActivity.class);
                        intent.putExtra("type", bannerItems.get(position).getToolType());
                        startActivity(intent);

                    } else if ("3".equals(bannerItems.get(position).getToolType())) {

                        Intent intent = new Intent(getHostContext(), MyNotepadActivity.class);
                        intent.putExtra("type", bannerItems.get(position).getToolType());
                        startActivity(intent);

                    } else if ("37".equals(bannerItems.get(position).getToolType())) {

                        Intent intent = new Intent(getHostContext(), NewDailyCheckActivity.class);
                        intent.putExtra("type", bannerItems.get(position).getToolType());
                        startActivity(intent);

                    } else if ("38".equals(bannerItems.get(position).getToolType())) {

                        Intent intent = new Intent(getHostContext(), ScienceDailyActivity.class);
                        intent.putExtra("type", bannerItems.get(position).getToolType());
                        startActivity(intent);

                    } else if ("39".equals(bannerItems.get(position).getToolType())) {

                        openActivity(AnswerSignActivity.class);

                    }
                }

            } else if ("13".equals(informationType)) {

                // Type "13" starts the one-login flow even though the login check above has
                // already passed.
                OneLoginHelper.startOneLogin(getHostContext());

            } else if ("14".equals(informationType)) {

                // Type "14" resolves its final destination through a welfare-info request; see
                // openArticleDetail.
                openArticleDetail(informationId);

            } else if ("15".equals(informationType)) {

                // Type "15" resolves its destination through a product-details request; see
                // openWelfareDetail.
                openWelfareDetail(informationId);

            } else if ("16".equals(informationType)) {

                // Type "16" opens the member level-up page with the session parameters.
                BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/member/levelUpNew.html" + queryParams);

            } else if ("17".equals(informationType)) {

                // Type "17" branches on activityType: "1" or "2", "3", "4" and "5" each open a
                // different rich-text screen with the information id.
                String informationContentType = bannerItems.get(position).getActivityType();

                // "1" and "2" share VipActRichTextActivity; any value outside "1" to "5" opens
                // nothing.
                if ("1".equals(informationContentType) || "2".equals(informationContentType)) {

                    Intent intent = new Intent(getHostContext(), VipActRichTextActivity.class);
                    intent.putExtra("id", informationId);
                    startActivity(intent);

                } else if ("3".equals(informationContentType)) {

                    Intent intent = new Intent(getHostContext(), UseActRichTextActivity.class);
                    intent.putExtra("id", informationId);
                    startActivity(intent);

                } else if ("4".equals(informationContentType)) {

                    Intent intent = new Intent(getHostContext(), ListenActRichTextActivity.class);
                    intent.putExtra("id", informationId);
                    startActivity(intent);

                } else if ("5".equals(informationContentType)) {

                    Intent intent = new Intent(requireContext(), ToolActRichTextActivity.class);
                    intent.putExtra("id", informationId);
                    startActivity(intent);

                }

            } else if ("18".equals(informationType)) {

                // Type "18" opens a mall detail page with timeStamp and the information id, but
                // without queryParams.
                BrowserActivity.start(requireContext(), ApiConfig.getBaseUrl() + "/appother/selectMallFIle/selectMallDetailsAnother.html?timeStamp=" + timeStamp + "&id=" + informationId);

            } else if ("19".equals(informationType)) {

                // Type "19" passes the id here, while the notice banner's type "19" opens the same
                // screen without one.
                Intent intent = new Intent(requireContext(), BroadTopicActivity.class);
                intent.putExtra("id", informationId);
                startActivity(intent);

            }
        } else if ("4".equals(goType)) {

            // goType "4" expects the link to be a JSON object; parsing and the reads below run
            // before the try block, so malformed JSON or a missing key throws out of this handler.
            JsonObject jsonObject = new JsonParser().parse(bannerItems.get(position).getLink()).getAsJsonObject();

            // The "url", "appid" and "startid" keys are read with getAsString; the appid value is
            // read but not stored.
            String userName = jsonObject.get("url").getAsString();
            jsonObject.get("appid").getAsString();
            String path = jsonObject.get("startid").getAsString();

            // The try covers the SDK request and the app launch; any Throwable there is only
            // printed.
            try {
                IWXAPI api = WXAPIFactory.createWXAPI(getHostContext(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // The request's userName takes the "startid" value and its path takes the "url"
                // value.
                req.userName = path;
                req.path = userName;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                // getLaunchIntentForPackage returns null when the package is not installed;
                // whatever startActivity then throws is caught below.
                Intent intent = getHostContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                getHostContext().startActivity(intent);

            } catch (Throwable throwable) {

                throwable.printStackTrace();

            }

        }

    }

    /**
     * Routes a notice-banner tap over noticeBannerItems. It follows onBannerItemClick except in
     * four places: statistics use the item id, type "3" with an id opens the offline chat URL
     * directly, type "17" always opens VipActRichTextActivity, and type "19" opens
     * BroadTopicActivity without an id.
     */
    private void onNoticeBannerItemClick(int position) {

        if (!AppUtils.isLoggedIn()) {

            OneLoginHelper.startOneLogin(getHostContext());

            return;

        }

        // A null information id becomes "", so the TextUtils.isEmpty checks below take the
        // list-screen branch.
        String informationId = noticeBannerItems.get(position).getInformationId() == null ? "" : String.valueOf(noticeBannerItems.get(position).getInformationId());

        String informationType = noticeBannerItems.get(position).getInformationType();

        String goType = noticeBannerItems.get(position).getGoType();

        // The statistics id is the poster's own id, not its information id.
        HttpStatisticsRequestUtils.start(getHostContext(), "06", "00", "01", "" + noticeBannerItems.get(position).getId());

        if ("1".equals(goType)) {

            if ("1".equals(noticeBannerItems.get(position).getRichTextType())) {

                Intent intent = new Intent(getHostContext(), RichTextActivity.class);
                intent.putExtra("title", noticeBannerItems.get(position).getTitle());
                intent.putExtra("Content", noticeBannerItems.get(position).getContent());
                startActivity(intent);
            } else if ("2".equals(noticeBannerItems.get(position).getRichTextType())) {
                Intent intent = new Intent(getHostContext(), NcActRichTextActivity.class);
                intent.putExtra("title", noticeBannerItems.get(position).getTitle());
                intent.putExtra("Content", noticeBannerItems.get(position).getContent());
                intent.putExtra("id", "" + noticeBannerItems.get(position).getId());
                startActivity(intent);
            } else if ("3".equals(noticeBannerItems.get(position).getRichTextType())) {

            }
        } else if ("2".equals(goType)) {

            BrowserActivity.start(getHostContext(), noticeBannerItems.get(position).getLink());

        } else if ("3".equals(goType)) {

            if ("1".equals(informationType)) {

                if (TextUtils.isEmpty(informationId)) {

                    openActivity(BasicKnowledgeActivity.class);

                } else {

                    Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                    intent.putExtra("flag", "BasicKnowledge");
                    intent.putExtra("id", informationId);
                    intent.putExtra("position", position);
                    startActivity(intent);

                }

            } else if ("2".equals(informationType)) {

                if (TextUtils.isEmpty(informationId)) {

                    openActivity(OnlineStudyActivity.class);

                } else {

                    Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                    intent.putExtra("flag", "OnlineStudy");
                    intent.putExtra("id", informationId);
                    intent.putExtra("position", position);
                    startActivity(intent);

                }

            } else if ("3".equals(informationType)) {

                if (TextUtils.isEmpty(informationId)) {

                    openActivity(OfflineActivity.class);

                } else {

                    // Builds the offline chat URL from the information id itself, with no extra
                    // request, unlike the top banner's type "3".
                    BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/offlineCommunication/offlineChat.html" + queryParams + "&isShare=no&id=" + informationId + "&timeStamp=" + timeStamp);

                }

            } else if ("4".equals(informationType)) {

                if (TextUtils.isEmpty(informationId)) {

                    Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);

                } else {

                    Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                    intent.putExtra("id", informationId);
                    // A literal label is passed as "type" here, where the top banner uses a string
                    // resource.
                    intent.putExtra("type", "行业资讯");
                    startActivity(intent);

                }


            } else if ("5".equals(informationType)) {

                if (TextUtils.isEmpty(informationId)) {

                    Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);

                } else {

                    Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                    intent.putExtra("id", informationId);
                    intent.putExtra("type", "精品文章");
                    startActivity(intent);

                }


            } else if ("6".equals(informationType)) {

                if (TextUtils.isEmpty(informationId)) {

                    openActivity(LiveActivity.class);

                } else {

                    Intent intent = new Intent(getHostContext(), LiveDetailsActivity.class);
                    intent.putExtra("id", informationId);
                    startActivity(intent);

                }


            } else if ("7".equals(informationType)) {

                Intent intent = new Intent(getHostContext(), ProductInfoActivity.class);
                intent.putExtra("id", informationId);
                startActivity(intent);

            } else if ("8".equals(informationType)) {

                if (AppUtils.isTopMember()) {

                    BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/member/indexNew.html" + queryParams + "&type=look");

                } else {

                    BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/member/indexNew.html" + queryParams + "&type=up");
                }

            } else if ("9".equals(informationType)) {

                BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/promotion/index.html" + queryParams);

            } else if ("10".equals(informationType)) {

                Intent intent = new Intent(getHostContext(), AlbumDetailsActivity.class);
                intent.putExtra("id", informationId);
                startActivity(intent);

            } else if ("11".equals(informationType)) {

                if ("1".equals(noticeBannerItems.get(position).getAuthType())) {

                    Intent intent = new Intent(getHostContext(), CertificationRichTextActivity.class);
                    intent.putExtra("id", noticeBannerItems.get(position).getInformationId());
                    intent.putExtra("typeId", noticeBannerItems.get(position).getInformationId());
                    intent.putExtra("setType", "2");
                    startActivity(intent);

                } else if ("2".equals(noticeBannerItems.get(position).getAuthType())) {

                    Intent intent = new Intent(getHostContext(), GetAuthenticationTextActivity.class);
                    intent.putExtra("title", getString(R.string.sqmsrz));
                    intent.putExtra("type", "1");
                    intent.putExtra("Name", noticeBannerItems.get(position).getName());
                    intent.putExtra("exName", noticeBannerItems.get(position).getExName());
                    intent.putExtra("typeId", noticeBannerItems.get(position).getInformationId());
                    intent.putExtra("classifyId", noticeBannerItems.get(position).getClassifyId());
                    startActivity(intent);

                }

            } else if ("12".equals(informationType)) {

                if ("1".equals(noticeBannerItems.get(position).getToolJumpType())) {

                    BrowserActivity.start(getHostContext(), withSessionParams(noticeBannerItems.get(position).getLink()));
                } else if ("2".equals(noticeBannerItems.get(position).getToolJumpType())) {

                    if ("1".equals(noticeBannerItems.get(position).getToolType())) {

                        Intent intent = new Intent(getHostContext(), CompanyInfoActivity.class);
                        intent.putExtra("type", noticeBannerItems.get(position).getToolType());
                        startActivity(intent);

                    } else if ("2".equals(noticeBannerItems.get(position).getToolType())) {

                        Intent intent = new Intent(getHostContext(), InsuranceInfoActivity.class);
                        intent.putExtra("type", noticeBannerItems.get(position).getToolType());
                        startActivity(intent);

                    } else if ("3".equals(noticeBannerItems.get(position).getToolType())) {

                        Intent intent = new Intent(getHostContext(), MyNotepadActivity.class);
                        intent.putExtra("type", noticeBannerItems.get(position).getToolType());
                        startActivity(intent);

                    } else if ("37".equals(noticeBannerItems.get(position).getToolType())) {

                        Intent intent = new Intent(getHostContext(), NewDailyCheckActivity.class);
                        intent.putExtra("type", noticeBannerItems.get(position).getToolType());
                        startActivity(intent);

                    } else if ("38".equals(noticeBannerItems.get(position).getToolType())) {

                        Intent intent = new Intent(getHostContext(), ScienceDailyActivity.class);
                        intent.putExtra("type", noticeBannerItems.get(position).getToolType());
                        startActivity(intent);

                    } else if ("39".equals(noticeBannerItems.get(position).getToolType())) {

                        openActivity(AnswerSignActivity.class);

                    }
                }

            } else if ("13".equals(informationType)) {

                OneLoginHelper.startOneLogin(getHostContext());

            } else if ("14".equals(informationType)) {

                openArticleDetail(informationId);

            } else if ("15".equals(informationType)) {

                openWelfareDetail(informationId);

            } else if ("16".equals(informationType)) {

                BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/member/levelUpNew.html" + queryParams);

            } else if ("17".equals(informationType)) {

                // activityType is not consulted here; every type "17" notice opens
                // VipActRichTextActivity with the raw information id.
                Intent intent = new Intent(getHostContext(), VipActRichTextActivity.class);
                intent.putExtra("id", noticeBannerItems.get(position).getInformationId());
                startActivity(intent);

            } else if ("18".equals(informationType)) {

                BrowserActivity.start(requireContext(), ApiConfig.getBaseUrl() + "/appother/selectMallFIle/selectMallDetailsAnother.html?timeStamp=" + timeStamp + "&id=" + informationId);

            } else if ("19".equals(informationType)) {

                // Opened through openActivity, so no id extra is passed.
                openActivity(BroadTopicActivity.class);

            }
        } else if ("4".equals(goType)) {

            // Same JSON handling as the top banner: the parsing runs outside the try, and only the
            // SDK and launch steps are caught.
            JsonObject jsonObject = new JsonParser().parse(noticeBannerItems.get(position).getLink()).getAsJsonObject();

            String userName = jsonObject.get("url").getAsString();
            jsonObject.get("appid").getAsString();
            String path = jsonObject.get("startid").getAsString();

            try {
                IWXAPI api = WXAPIFactory.createWXAPI(getHostContext(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = path;
                req.path = userName;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                Intent intent = getHostContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                getHostContext().startActivity(intent);

            } catch (Throwable throwable) {

                throwable.printStackTrace();

            }

        }

    }

    /**
     * Fetches a welfare record by id and routes on its goType and type, following the banner
     * routing: "1" opens ActRichTextActivity, "2" the link, "3" list or detail screens chosen by
     * typeid, "4" a mini-program.
     */
    private void openArticleDetail(String id) {

        // Only onSucceed is overridden, so a failed request opens nothing.
        EasyHttp.get(getHostContext()).api(new WelfareInfoRequest().setId(id))
                .request(new HttpCallback<ApiResponse<WelfareDetailResponse>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<WelfareDetailResponse> result) {


                        // A null typeid becomes "", which sends the type "1" to "6" branches to
                        // their list screens.
                        String typeid = result.getData().getWelfareVO().getTypeid() == null ? "" : String.valueOf(result.getData().getWelfareVO().getTypeid());

                        String type = result.getData().getWelfareVO().getType();

                        String goType = result.getData().getWelfareVO().getGoType();

                        // goType "1" here opens ActRichTextActivity with the voucher member id,
                        // title, start flag, jackpot notes and content, not the plain rich-text
                        // screens the banners use.
                        if ("1".equals(goType)) {

                            Intent intent = new Intent(getHostContext(), ActRichTextActivity.class);
                            intent.putExtra("id", result.getData().getWelfareVO().getVoucherMemberId());
                            intent.putExtra("title", result.getData().getWelfareVO().getTitle());
                            intent.putExtra("flag", result.getData().getWelfareVO().getStartflag());
                            // The list is cast to Serializable for putExtra; the cast succeeds
                            // only if the runtime list class implements Serializable, and
                            // otherwise throws ClassCastException.
                            intent.putExtra("text", (Serializable) result.getData().getWelfareVO().getJackpotNotesVOList());
                            intent.putExtra("Content", result.getData().getWelfareVO().getContent());
                            startActivity(intent);

                        } else if ("2".equals(goType)) {

                            BrowserActivity.start(getHostContext(), result.getData().getWelfareVO().getLink());

                        } else if ("3".equals(goType)) {

                            if ("1".equals(type)) {

                                // The same empty-id rule as the banners, keyed on typeid.
                                if (TextUtils.isEmpty(typeid)) {

                                    openActivity(BasicKnowledgeActivity.class);

                                } else {

                                    // No "position" extra is passed here, unlike the banner and
                                    // marquee video branches.
                                    Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                                    intent.putExtra("flag", "BasicKnowledge");
                                    intent.putExtra("id", typeid);
                                    startActivity(intent);

                                }

                            } else if ("2".equals(type)) {

                                if (TextUtils.isEmpty(typeid)) {

                                    openActivity(OnlineStudyActivity.class);

                                } else {

                                    Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                                    intent.putExtra("flag", "OnlineStudy");
                                    intent.putExtra("id", typeid);
                                    startActivity(intent);

                                }

                            } else if ("3".equals(type)) {

                                if (TextUtils.isEmpty(typeid)) {

                                    openActivity(OfflineActivity.class);

                                } else {

                                    // Offline type "3" with an id opens the chat URL directly, as
                                    // the notice banner does.
                                    BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/offlineCommunication/offlineChat.html" + queryParams + "&isShare=no&id=" + typeid + "&timeStamp=" + timeStamp);

                                }

                            } else if ("4".equals(type)) {

                                if (TextUtils.isEmpty(typeid)) {

                                    Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                                    intent.putExtra("type", "2");
                                    startActivity(intent);

                                } else {

                                    Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                                    intent.putExtra("id", typeid);
                                    intent.putExtra("type", "行业资讯");
                                    startActivity(intent);

                                }

                            } else if ("5".equals(type)) {

                                if (TextUtils.isEmpty(typeid)) {

                                    Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                                    intent.putExtra("type", "1");
                                    startActivity(intent);

                                } else {

                                    Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                                    intent.putExtra("id", typeid);
                                    intent.putExtra("type", "精品文章");
                                    startActivity(intent);

                                }

                            } else if ("6".equals(type)) {

                                if (TextUtils.isEmpty(typeid)) {

                                    openActivity(LiveActivity.class);

                                } else {

                                    Intent intent = new Intent(getHostContext(), LiveDetailsActivity.class);
                                    intent.putExtra("id", typeid);
                                    startActivity(intent);

                                }

                            } else if ("7".equals(type)) {

                                Intent intent = new Intent(getHostContext(), ProductInfoActivity.class);
                                intent.putExtra("id", typeid);
                                startActivity(intent);

                            } else if ("8".equals(type)) {

                                if (AppUtils.isTopMember()) {

                                    BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/member/indexNew.html" + queryParams + "&type=look");

                                } else {

                                    BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/member/indexNew.html" + queryParams + "&type=up");
                                }

                            } else if ("9".equals(type)) {

                                BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/promotion/index.html" + queryParams);

                            } else if ("10".equals(type)) {

                                Intent intent = new Intent(getHostContext(), AlbumDetailsActivity.class);
                                intent.putExtra("id", typeid);
                                startActivity(intent);

                            } else if ("11".equals(type)) {

                            } else if ("12".equals(type)) {

                            } else if ("13".equals(type)) {

                                // Types "11" and "12" open nothing here, and type "13" starts
                                // one-login.
                                OneLoginHelper.startOneLogin(getHostContext());

                            }

                        } else if ("4".equals(goType)) {

                            // Parsing runs before the try block, the same layout as the banner
                            // mini-program branches.
                            JsonObject jsonObject = new JsonParser().parse(result.getData().getWelfareVO().getLink()).getAsJsonObject();

                            String userName = jsonObject.get("url").getAsString();
                            jsonObject.get("appid").getAsString();
                            String path = jsonObject.get("startid").getAsString();

                            try {
                                IWXAPI api = WXAPIFactory.createWXAPI(getHostContext(), "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = path;
                                req.path = userName;
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                api.sendReq(req);
                                Intent intent = getHostContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                getHostContext().startActivity(intent);
                            } catch (Throwable throwable) {

                                throwable.printStackTrace();

                            }

                        }

                    }
                });

    }

    /**
     * Fetches product details for the id and opens ProductDetailsActivity for exchange types "1",
     * "3" and "4", and ScWelfareDetailsActivity for any other exchange type, null included.
     */
    private void openWelfareDetail(String id) {

        // onFail only defers to the base callback, so nothing opens on failure.
        EasyHttp.get(getHostContext()).api(new ProductDetailsRequest().setId(id))
                .request(new HttpCallback<ApiResponse<MallProductResult>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<MallProductResult> result) {

                        // exchangeType picks the target screen and is also passed on as the
                        // "exchangeType" extra.
                        String type = result.getData().getMallProductVO().getExchangeType();

                        // The three types share the shorter extra set: id, jf, czz, exchangeType
                        // and rate.
                        if ("1".equals(type) || "3".equals(type) || "4".equals(type)) {

                            Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                            intent.putExtra("id", id);
                            // Commas are stripped so the values are plain digits, for example
                            // "1,200" becomes "1200"; a null jf or czz throws here.
                            intent.putExtra("jf", result.getData().getMallProductVO().getJf().replace(",", ""));
                            intent.putExtra("czz", result.getData().getMallProductVO().getCzz().replace(",", ""));
                            intent.putExtra("exchangeType", type);
                            intent.putExtra("rate", result.getData().getMallProductVO().getRate());
                            startActivity(intent);

                        } else {

                            // Other exchange types also receive the object id, jfXy, czzXy, the
                            // product type and the picture.
                            Intent intent = new Intent(getContext(), ScWelfareDetailsActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("objectId", result.getData().getMallProductVO().getObjectId());
                            intent.putExtra("jf", result.getData().getMallProductVO().getJf().replace(",", ""));
                            intent.putExtra("czz", result.getData().getMallProductVO().getCzz().replace(",", ""));
                            intent.putExtra("exchangeType", type);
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
     * Loads poster titles into the scrolling text marquee and attaches a click listener that
     * routes by marqueeItems position, following the same goType and informationType scheme as the
     * top banner.
     */
    public void initMarqueeSection() {

        // Only onSucceed is overridden; if the request fails marqueeItems stays null and nothing
        // scrolls.
        EasyHttp.get(this).api(new PosterTextListRequest())
                .request(new HttpCallback<ApiResponse<BannerList>>(this) {

                    // A field of this callback object, so each call to initMarqueeSection starts
                    // with an empty title list.
                    private final List<String> titles = new ArrayList<>();

                    @Override
                    public void onSucceed(ApiResponse<BannerList> response) {

                        // Assigned before the empty check, so the click listener always sees the
                        // latest list, even an empty one.
                        marqueeItems = response.getData().getList();

                        // With no items the marquee is neither filled nor started.
                        if (marqueeItems.isEmpty()) {

                            return;
                        }

                        // Titles are taken in list order, so marquee position i matches
                        // marqueeItems index i.
                        for (int i = 0; i < response.getData().getList().size(); i++) {

                            titles.add(response.getData().getList().get(i).getTitle());
                        }

                        // SimpleMF turns each title string into one marquee view.
                        MarqueeFactory marqueeFactory = new SimpleMF<>(getHostContext());
                        marqueeFactory.setData(titles);
                        marquee.setMarqueeFactory(marqueeFactory);
                        // Flipping starts only after the factory has data.
                        marquee.startFlipping();

                    }
                });

        // Attached right away, before the response arrives; positions reported by the marquee
        // index into marqueeItems.
        marquee.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClickListener(View view, Object data, int position) {

                // Logged-out taps only start the one-login flow.
                if (!AppUtils.isLoggedIn()) {

                    OneLoginHelper.startOneLogin(getHostContext());

                    return;

                }

                // A null information id becomes "", which sends types "1" to "6" to their list
                // screens.
                String informationId = marqueeItems.get(position).getInformationId() == null ? "" : String.valueOf(marqueeItems.get(position).getInformationId());
                String informationType = marqueeItems.get(position).getInformationType();
                String goType = marqueeItems.get(position).getGoType();

                // Recorded with the information id, as the top banner does.
                HttpStatisticsRequestUtils.start(getHostContext(), "06", "00", "01", informationId);

                // The routing matches onBannerItemClick except type "3" with an id, which opens
                // the offline chat URL directly, as the notice banner does.
                if ("1".equals(goType)) {

                    if ("1".equals(marqueeItems.get(position).getRichTextType())) {

                        Intent intent = new Intent(getHostContext(), RichTextActivity.class);
                        intent.putExtra("title", marqueeItems.get(position).getTitle());
                        intent.putExtra("Content", marqueeItems.get(position).getContent());
                        startActivity(intent);
                    } else if ("2".equals(marqueeItems.get(position).getRichTextType())) {
                        Intent intent = new Intent(getHostContext(), NcActRichTextActivity.class);
                        intent.putExtra("title", marqueeItems.get(position).getTitle());
                        intent.putExtra("Content", marqueeItems.get(position).getContent());
                        intent.putExtra("id", "" + marqueeItems.get(position).getId());
                        startActivity(intent);
                    } else if ("3".equals(marqueeItems.get(position).getRichTextType())) {

                    }
                } else if ("2".equals(goType)) {

                    BrowserActivity.start(getHostContext(), marqueeItems.get(position).getLink());

                } else if ("3".equals(goType)) {

                    if ("1".equals(informationType)) {

                        if (TextUtils.isEmpty(informationId)) {

                            openActivity(BasicKnowledgeActivity.class);

                        } else {

                            Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                            intent.putExtra("flag", "BasicKnowledge");
                            intent.putExtra("id", informationId);
                            intent.putExtra("position", position);
                            startActivity(intent);

                        }

                    } else if ("2".equals(informationType)) {

                        if (TextUtils.isEmpty(informationId)) {

                            openActivity(OnlineStudyActivity.class);

                        } else {

                            Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                            intent.putExtra("flag", "OnlineStudy");
                            intent.putExtra("id", informationId);
                            intent.putExtra("position", position);
                            startActivity(intent);

                        }

                    } else if ("3".equals(informationType)) {

                        if (TextUtils.isEmpty(informationId)) {

                            openActivity(OfflineActivity.class);

                        } else {

                            // Built from queryParams and timeStamp set in initData, with the
                            // tapped item's information id.
                            BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/offlineCommunication/offlineChat.html" + queryParams + "&isShare=no&id=" + informationId + "&timeStamp=" + timeStamp);

                        }

                    } else if ("4".equals(informationType)) {

                        if (TextUtils.isEmpty(informationId)) {

                            Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                            intent.putExtra("type", "2");
                            startActivity(intent);

                        } else {

                            Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                            intent.putExtra("id", informationId);
                            intent.putExtra("type", "行业资讯");
                            startActivity(intent);

                        }


                    } else if ("5".equals(informationType)) {

                        if (TextUtils.isEmpty(informationId)) {

                            Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                            intent.putExtra("type", "1");
                            startActivity(intent);

                        } else {

                            Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                            intent.putExtra("id", informationId);
                            intent.putExtra("type", "精品文章");
                            startActivity(intent);

                        }


                    } else if ("6".equals(informationType)) {

                        if (TextUtils.isEmpty(informationId)) {

                            openActivity(LiveActivity.class);

                        } else {

                            Intent intent = new Intent(getHostContext(), LiveDetailsActivity.class);
                            intent.putExtra("id", informationId);
                            startActivity(intent);

                        }


                    } else if ("7".equals(informationType)) {

                        Intent intent = new Intent(getHostContext(), ProductInfoActivity.class);
                        intent.putExtra("id", informationId);
                        startActivity(intent);

                    } else if ("8".equals(informationType)) {

                        if (AppUtils.isTopMember()) {

                            BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/member/indexNew.html" + queryParams + "&type=look");

                        } else {

                            BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/member/indexNew.html" + queryParams + "&type=up");
                        }

                    } else if ("9".equals(informationType)) {

                        BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/promotion/index.html" + queryParams);

                    } else if ("10".equals(informationType)) {

                        Intent intent = new Intent(getHostContext(), AlbumDetailsActivity.class);
                        intent.putExtra("id", informationId);
                        startActivity(intent);

                    } else if ("11".equals(informationType)) {

                        if ("1".equals(marqueeItems.get(position).getAuthType())) {

                            Intent intent = new Intent(getHostContext(), CertificationRichTextActivity.class);
                            intent.putExtra("id", marqueeItems.get(position).getInformationId());
                            intent.putExtra("typeId", marqueeItems.get(position).getInformationId());
                            intent.putExtra("setType", "2");
                            startActivity(intent);

                        } else if ("2".equals(marqueeItems.get(position).getAuthType())) {

                            Intent intent = new Intent(getHostContext(), GetAuthenticationTextActivity.class);
                            intent.putExtra("title", getString(R.string.sqmsrz));
                            intent.putExtra("type", "1");
                            intent.putExtra("Name", marqueeItems.get(position).getName());
                            intent.putExtra("exName", marqueeItems.get(position).getExName());
                            intent.putExtra("typeId", marqueeItems.get(position).getInformationId());
                            intent.putExtra("classifyId", marqueeItems.get(position).getClassifyId());
                            startActivity(intent);

                        }

                    } else if ("12".equals(informationType)) {

                        if ("1".equals(marqueeItems.get(position).getToolJumpType())) {

                            BrowserActivity.start(getHostContext(), withSessionParams(marqueeItems.get(position).getLink()));
                        } else if ("2".equals(marqueeItems.get(position).getToolJumpType())) {

                            if ("1".equals(marqueeItems.get(position).getToolType())) {

                                Intent intent = new Intent(getHostContext(), CompanyInfoActivity.class);
                                intent.putExtra("type", marqueeItems.get(position).getToolType());
                                startActivity(intent);

                            } else if ("2".equals(marqueeItems.get(position).getToolType())) {

                                Intent intent = new Intent(getHostContext(), InsuranceInfoActivity.class);
                                intent.putExtra("type", marqueeItems.get(position).getToolType());
                                startActivity(intent);

                            } else if ("3".equals(marqueeItems.get(position).getToolType())) {

                                Intent intent = new Intent(getHostContext(), MyNotepadActivity.class);
                                intent.putExtra("type", marqueeItems.get(position).getToolType());
                                startActivity(intent);

                            } else if ("37".equals(marqueeItems.get(position).getToolType())) {

                                Intent intent = new Intent(getHostContext(), NewDailyCheckActivity.class);
                                intent.putExtra("type", marqueeItems.get(position).getToolType());
                                startActivity(intent);

                            } else if ("38".equals(marqueeItems.get(position).getToolType())) {

                                Intent intent = new Intent(getHostContext(), ScienceDailyActivity.class);
                                intent.putExtra("type", marqueeItems.get(position).getToolType());
                                startActivity(intent);

                            } else if ("39".equals(marqueeItems.get(position).getToolType())) {

                                openActivity(AnswerSignActivity.class);

                            }

                        }

                    } else if ("13".equals(informationType)) {

                        OneLoginHelper.startOneLogin(getHostContext());

                    } else if ("14".equals(informationType)) {

                        // The same helpers as the banners resolve types "14" and "15".
                        openArticleDetail(informationId);

                    } else if ("15".equals(informationType)) {

                        openWelfareDetail(informationId);

                    } else if ("16".equals(informationType)) {

                        BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/member/levelUpNew.html" + queryParams);

                    } else if ("17".equals(informationType)) {

                        String informationContentType = marqueeItems.get(position).getActivityType();

                        if ("1".equals(informationContentType) || "2".equals(informationContentType)) {

                            Intent intent = new Intent(getHostContext(), VipActRichTextActivity.class);
                            intent.putExtra("id", informationId);
                            startActivity(intent);

                        } else if ("3".equals(informationContentType)) {

                            Intent intent = new Intent(getHostContext(), UseActRichTextActivity.class);
                            intent.putExtra("id", informationId);
                            startActivity(intent);

                        } else if ("4".equals(informationContentType)) {

                            Intent intent = new Intent(getHostContext(), ListenActRichTextActivity.class);
                            intent.putExtra("id", informationId);
                            startActivity(intent);

                        } else if ("5".equals(informationContentType)) {

                            // requireContext is qualified with HomeFragment2.this because this
                            // code runs inside an anonymous listener class.
                            Intent intent = new Intent(HomeFragment2.this.requireContext(), ToolActRichTextActivity.class);
                            intent.putExtra("id", informationId);
                            startActivity(intent);

                        }

                    } else if ("18".equals(informationType)) {

                        BrowserActivity.start(HomeFragment2.this.requireContext(), ApiConfig.getBaseUrl() + "/appother/selectMallFIle/selectMallDetailsAnother.html?timeStamp=" + timeStamp + "&id=" + informationId);

                    } else if ("19".equals(informationType)) {

                        Intent intent = new Intent(HomeFragment2.this.requireContext(), BroadTopicActivity.class);
                        intent.putExtra("id", informationId);
                        startActivity(intent);

                    }
                } else if ("4".equals(goType)) {

                    // Parses the link as JSON before the try block, like the banner mini-program
                    // branches.
                    JsonObject jsonObject = new JsonParser().parse(marqueeItems.get(position).getLink()).getAsJsonObject();

                    String userName = jsonObject.get("url").getAsString();
                    jsonObject.get("appid").getAsString();
                    String path = jsonObject.get("startid").getAsString();

                    try {
                        IWXAPI api = WXAPIFactory.createWXAPI(getHostContext(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = path;
                        req.path = userName;
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                        Intent intent = getHostContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        getHostContext().startActivity(intent);

                    } catch (Throwable throwable) {

                        throwable.printStackTrace();

                    }

                }

            }
        });
    }

    /**
     * Refreshes the home sections only when the application flag asks for it, so an ordinary
     * return to this screen does not reload anything.
     */
    @Override
    public void onResume() {

        super.onResume();

        // The application context is cast to AppApplication to reach the shared refresh flag.
        AppApplication application = (AppApplication) requireActivity().getApplicationContext();

        // The flag is read here and cleared after the refresh; code elsewhere must set it to
        // request the next refresh.
        if (application.getShouldRefresh()) {

            refreshHome();

            // Cleared after refreshHome returns; the loads that refreshHome starts finish later in
            // their own callbacks.
            application.setShouldRefresh(false);
        }

    }

    /**
     * Repeats the membership branch and the section loads of initViews; the tool grid, the marquee
     * and the banner posters are not reloaded here.
     */
    private void refreshHome() {

        if (AppUtils.isPaidMember()) {

            noticeBanner.setVisibility(View.GONE);

            hbzxCard.setVisibility(View.VISIBLE);

            initCourseSection();

        } else {

            noticeBanner.setVisibility(View.VISIBLE);

            hbzxCard.setVisibility(View.GONE);
        }

        // Rebuilds the dynamic tabs from a fresh request.
        loadTopTabs();

        // Recreates the course pager adapter and attaches another tab listener to courseTabLayout.
        setupTabs();

        initIndustryNews();

        initBoutique();

    }

    /**
     * Handles the ten views registered in initViews; ClickGuard runs first, then the login check,
     * then whichever view matches.
     */
    @Override
    public void onClick(View view) {

        // Runs before the login check, for every registered view.
        ClickGuard.check(this, view);

        // Logged-out users only start one-login, whatever view was tapped.
        if (!AppUtils.isLoggedIn()) {

            OneLoginHelper.startOneLogin(getHostContext());

            return;

        }

        // Each view is tested with a separate if rather than else-if; the views are distinct
        // objects, so exactly one branch runs.
        if (view == kefuIcon) {

            openActivity(ExclusiveCustomerServiceActivity.class);
        }

        if (view == searchText) {

            openActivity(HomeSearchActivity.class);
        }

        if (view == messageLayout) {

            openActivity(MessageActivity.class);
        }

        if (view == hbzxLayout) {

            BrowserActivity.start(getHostContext(), ApiConfig.getBaseUrl() + "/appother/selectMallFIle/selectMall.html?timeStamp=" + timeStamp);

            HttpStatisticsRequestUtils.start(getHostContext(), "08", "01", "01", "", "1");

        }

        // Opens the project list when the first course page is selected and online study for the
        // second; any other value opens nothing.
        if (view == courseCommunityIcon) {

            // selectedTab is set only by courseTabLayout's listener, so it follows the course
            // tabs, not the dynamic top tabs.
            if (selectedTab == 0) {

                openActivity(ProjectListActivity.class);

            } else if (selectedTab == 1) {

                openActivity(OnlineStudyActivity.class);

            }

        }

        // Uses a literal title and type "4", which differs from the type "1" used for authLayout.
        if (view == financeIcon) {

            Intent intent = new Intent(getHostContext(), GetAuthenticationTextActivity.class);
            intent.putExtra("title", "财富管理研究院");
            intent.putExtra("type", "4");
            startActivity(intent);
        }

        // Each of the last four branches opens its screen first and then records its statistics
        // event.
        if (view == examSignupLayout) {

            openActivity(RegistrationListActivity.class);

            HttpStatisticsRequestUtils.start(getHostContext(), "03", "02", "01", "", "1");
        }

        if (view == authLayout) {

            Intent intent = new Intent(getHostContext(), GetAuthenticationTextActivity.class);
            intent.putExtra("title", "申请免试认证");
            intent.putExtra("type", "1");
            startActivity(intent);

            HttpStatisticsRequestUtils.start(getHostContext(), "03", "01", "01", "", "1");
        }

        // The same screen and type "2" as the top banner's type "4" with an empty id.
        if (view == consultLayout) {

            Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);

            HttpStatisticsRequestUtils.start(getHostContext(), "02", "04", "01", "", "1");
        }

        // The same screen and type "1" as the top banner's type "5" with an empty id.
        if (view == boutiqueLayout) {

            Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);

            // Statistics for this view are recorded only for non-free members, the same rule as
            // onBoutiqueClick.
            if (AppUtils.isNotFreeMember()) {

                HttpStatisticsRequestUtils.start(getHostContext(), "02", "03", "01", "", "1");
            }
        }

    }

}
