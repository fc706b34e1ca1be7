/*
 * Drives a tool tab shown inside HomeActivity. It binds a header, an image banner, a text marquee
 * and a grouped tool list, fills them from server requests, and turns taps into native screens,
 * web pages, dialogs or mini-program launches. initView creates the MMKV handle, the adapter and a
 * broadcast receiver. initData then builds the shared urlQuery and lastRequestTime for logged-in
 * users and starts the list requests. Responses are cached in bannerItems, marqueeItems and
 * toolList, and click handlers index these by position. Most routing is a chain of string-code
 * comparisons on goType, type, jumpType or pushType, and a code that matches no branch opens
 * nothing.
 */
package app.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;
import base.util.ClickGuard;
import com.hb.base.style.DialogStyles;
import app.base.BaseFragment2;
import com.hb.android.config.ApiConfig;
import app.api.request.ComPosterListRequest;
import com.app.main.http.api.CommonPopupRequest;
import app.api.request.PopupInfoRequest;
import app.api.request.PosterTextListRequest;
import app.api.request.ProductDetailsRequest;
import app.api.request.PushNumRequest;
import app.api.request.PushUpdateRequest;
import app.api.request.RemindListRequest;
import app.api.request.SaveToolSortRequest;
import app.api.request.ToolListRequest;
import app.api.request.WelfareInfoRequest;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import app.model.BannerList;
import com.app.main.http.response.CommonPopupBean;
import app.model.HomeMenuBean;
import app.model.MallProductResult;
import app.model.MessageListBean;
import com.app.main.http.response.PopupInfoBean;
import app.model.ToolGroupResult;
import app.model.WelfareDetailResponse;
import app.ui.callbacks.OneLoginHelper;
import app.ui.adapter.ToolGroupAdapter2;
import app.ui.dialog.SortingPopups;
import app.util.AppUtils;
import app.util.BroadcastHelper;
import app.util.DelayHelper;
import app.util.HttpStatisticsRequestUtils;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.hb.android.R;
import com.hb.android.app.AppApplication;
import com.hb.android.ui.activity.ActRichTextActivity;
import com.hb.android.ui.activity.AlbumDetailsActivity;
import com.hb.android.ui.activity.AnswerSignActivity;
import com.hb.android.ui.activity.BasicKnowledgeActivity;
import com.hb.android.ui.activity.BroadTopicActivity;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.CertificationOrderActivity;
import com.hb.android.ui.activity.CertificationRichTextActivity;
import com.hb.android.ui.activity.CompanyInfoActivity;
import com.hb.android.ui.activity.ConsultationArticleActivity;
import com.hb.android.ui.activity.ConsultationArticleDetailsActivity;
import com.hb.android.ui.activity.CpdActivity;
import com.hb.android.ui.activity.ExamInfoActivity;
import com.hb.android.ui.activity.ExamResourcesAvailableActivity;
import com.hb.android.ui.activity.ExclusiveCustomerServiceActivity;
import com.hb.android.ui.activity.GetAuthenticationTextActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.HomeSearchActivity;
import com.hb.android.ui.activity.HuaboThinkTankActivity;
import com.hb.android.ui.activity.InsuranceInfoActivity;
import com.hb.android.ui.activity.ListenActRichTextActivity;
import com.hb.android.ui.activity.LiveActivity;
import com.hb.android.ui.activity.LiveDetailsActivity;
import com.hb.android.ui.activity.MemberMallActivity;
import com.hb.android.ui.activity.MessageActivity;
import com.hb.android.ui.activity.MyCertificateActivity;
import com.hb.android.ui.activity.MyHomeActivity;
import com.hb.android.ui.activity.MyIdentityActivity;
import com.hb.android.ui.activity.MyNotepadActivity;
import com.hb.android.ui.activity.NcActRichTextActivity;
import com.hb.android.ui.activity.NewDailyCheckActivity;
import com.hb.android.ui.activity.OfflineActivity;
import com.hb.android.ui.activity.OfflineOrderActivity;
import com.hb.android.ui.activity.OnlineStudyActivity;
import com.hb.android.ui.activity.PointsActivity;
import com.hb.android.ui.activity.ProductDetailsActivity;
import com.hb.android.ui.activity.ProductInfoActivity;
import com.hb.android.ui.activity.ProfessionalServiceActivity;
import com.hb.android.ui.activity.PromoteActivity;
import com.hb.android.ui.activity.ResearchInstituteRegistrationActivity;
import com.hb.android.ui.activity.RichTextActivity;
import com.hb.android.ui.activity.RightIconWebViewActivity;
import com.hb.android.ui.activity.ScWelfareDetailsActivity;
import com.hb.android.ui.activity.ScienceDailyActivity;
import com.hb.android.ui.activity.ServiceOrderActivity;
import com.hb.android.ui.activity.ToolActRichTextActivity;
import com.hb.android.ui.activity.ToolPackagePayActivity;
import com.hb.android.ui.activity.UseActRichTextActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.hb.android.ui.activity.VipActRichTextActivity;
import com.hb.android.ui.activity.WelfareActivity;
import com.hb.android.ui.activity.WelfareDetailsActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements BaseRecyclerAdapter.ItemChildClickListener so the adapter can forward tv_down_up
 * child clicks to onChildClick. Every navigation path here uses getAttachActivity() or
 * requireContext() as its context, so each handler and each network callback expects the fragment
 * to still be attached when it runs.
 */
public final class ToolFragment2 extends BaseFragment2<HomeActivity>
        implements BaseRecyclerAdapter.ItemChildClickListener {

    /**
     * Header row passed to ImmersionBar.setTitleBar in initView, so it is laid out below the
     * status bar.
     */
    private LinearLayoutCompat topLayout;
    /**
     * Toggle control. onClick compares the clicked view against this field by identity, so the
     * field must be bound before any click arrives; the same holds for the search, service and
     * message fields below.
     */
    private TextView switchView;
    private AppCompatTextView searchView;
    private ImageView serviceIcon;
    private RelativeLayout messageLayout;
    /**
     * Badge for the unread count. loadUnreadCount shows or hides it and uses the raw num text from
     * the response as its label.
     */
    private TextView tabRedDot;
    /**
     * Image carousel. setupBanner gives it an adapter built from bannerItems, and its click
     * listener forwards the tapped position to onRecommendClick.
     */
    private Banner toolBanner;
    private LinearLayout groupBuyLayout;
    /**
     * Text carousel of poster titles. It is started in onStart, stopped in onStop, and restarted
     * after each marquee response binds a new factory.
     */
    private SimpleMarqueeView marqueeView;
    private RecyclerView recyclerView;
    private View divider;
    /**
     * Decides which child fragment the next toggle shows. With "1", the next click switches to
     * ToolFragment3 and stores "2". With any other value it switches to a nested ToolFragment2 and
     * stores "1". initView overwrites the default "1" from MMKV.
     */
    private String fragmentState = "1";
    /**
     * Lazily created child that is shown when fragmentState goes back to "1". Keeping the
     * reference lets later toggles call show instead of adding a second instance.
     */
    private ToolFragment2 toolFragment;
    /**
     * Lazily created ToolFragment3 child that is shown when fragmentState becomes "2". It is kept
     * so later toggles call show instead of adding it again.
     */
    private ToolFragment3 switchFragment;
    public boolean isFirstLoad = true;

    /**
     * Creates an instance without setting an arguments bundle. All content is loaded afterwards
     * through initView and initData.
     */
    public static ToolFragment2 newInstance() {
        return new ToolFragment2();
    }

    /**
     * Default MMKV store, assigned in initView. It holds fragmentState, the guide flag isYd, and
     * the login values language, key, time and uid that initData copies into urlQuery.
     */
    private MMKV kv;
    /**
     * Banner entries from the last ComPosterListRequest response. onRecommendClick reads the entry
     * at the tapped banner position, so this stays null until that response arrives.
     */
    private List<HomeMenuBean.MenuItem2> bannerItems;
    /**
     * Created in initRecycler. refreshToolList hands each successful response to it, so
     * initRecycler has to run before the first tool response is delivered.
     */
    private ToolGroupAdapter2 toolAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.new_fragment_tool;
    }

    /**
     * Marquee labels. initView creates the list once, and each loadMarquee success appends to it
     * before handing it to a new SimpleMF factory.
     */
    private List<String> marqueeTitles;
    /**
     * Query suffix built in initData for logged-in users and appended to most in-app web links.
     * Example: language 1, key K, time T and uid U give ?version=1&language=1&key=K&time=T&uid=U.
     * Callers add further parameters after it with &.
     */
    private String urlQuery;
    /**
     * Marquee entries from the last PosterTextListRequest response. onMarqueeClick reads the entry
     * at the tapped marquee position.
     */
    private List<BannerList.Banner2> marqueeItems;
    /**
     * Milliseconds captured in initData when the user is logged in. It is sent as the timeStamp
     * parameter on offline-chat and mall-detail links, so it stays fixed until initData runs
     * again.
     */
    private long lastRequestTime;
    /**
     * Receiver instance kept on the fragment so the same object is handed to BroadcastHelper at
     * registration.
     */
    private ToolReceiver toolReceiver;
    /**
     * Non-static inner receiver, so it holds a reference to this fragment. It reloads the tool
     * list for every intent that passes the NewToolFragment filter and ignores any extras the
     * intent carries.
     */
    public class ToolReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
           refreshToolList();
        }
    }
    /**
     * Marquee flipping is paired: it is started here and stopped in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        marqueeView.startFlipping();
    }
    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }
    /**
     * Only delegates to super. No request code is handled in this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One-time setup that initData depends on. kv and toolAdapter are created here, so reading
     * MMKV in initData, or storing a tool response, before this has run would hit null references.
     * The guide dialog is shown at the end, after the views and the list are ready.
     */
    @Override
    public void initView() {
        // Registration is wrapped so that any failure is only printed. The fragment still works
        // afterwards, but it no longer reloads on the NewToolFragment broadcast.
        try {
            //注册广播
            IntentFilter intentFilter = new IntentFilter();
            // Only intents carrying exactly this action string reach ToolReceiver. Any sender that
            // wants a tool reload has to use the same string through the same broadcast channel.
            intentFilter.addAction("NewToolFragment");
            this.toolReceiver = new ToolReceiver();
            BroadcastHelper.getInstance().registerReceiver(getAttachActivity(), toolReceiver,intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Created before any request is sent, because loadMarquee appends to this list from its
        // success callback.
        marqueeTitles=new ArrayList<>();
        kv = MMKV.defaultMMKV();
        // Restores the last toggle choice. When nothing is stored, the default "1" makes the first
        // toggle show ToolFragment3.
        fragmentState = kv.decodeString("fragmentState", "1");

        // 标题栏顶部布局
        topLayout = findViewById(R.id.ll_top);
        // 切换样式按钮
        switchView = findViewById(R.id.tv_switch);
        // 搜索框
        searchView = findViewById(R.id.tv_search);
        // 客服按钮
        serviceIcon = findViewById(R.id.iv_kf);
        // 消息按钮
        messageLayout = findViewById(R.id.rl_message);
        //tab未读消息的小红点
        tabRedDot = findViewById(R.id.iv_tab_red);
        // 中间轮播图
        toolBanner = findViewById(R.id.tool_banner);
        groupBuyLayout = findViewById(R.id.ll_gb);
        //跑马灯
        marqueeView = findViewById(R.id.simpleMarqueeView);
        // 列表
        recyclerView = findViewById(R.id.recyclerView);
        //分割线
        divider = findViewById(R.id.view);
        // 设置点击事件监听器
        setOnClickListener(switchView, searchView, serviceIcon, messageLayout);
        // ImmersionBar offsets the header by the status-bar height so the title row is not drawn
        // underneath the system status bar.
        ImmersionBar.setTitleBar(getAttachActivity(), topLayout);
        // 初始化recyclerView
        initRecycler();
        //跑马灯的点击事件
        marqueeView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int mPosition) {
                // mPosition is the index in the title list given to the marquee factory.
                // onMarqueeClick uses the same index to read marqueeItems.
                onMarqueeClick(mPosition);
            }
        });
        //是否显示引导dialog
        if (!kv.decodeBool("isYd",false)){
            // The guide is shown on every initView until its last step writes isYd as true.
            showGuideDialog();
        }
    }
    /**
     * Three-step guide dialog. Tapping the first image hides it and shows the second, tapping the
     * second shows the third, and only a tap on the third stores isYd and dismisses. The key
     * listener returns false, so key events are not consumed here.
     */
    private void showGuideDialog(){
        new BaseDialog.DialogBuilder<>(getAttachActivity())
                .setContentView(R.layout.zy_dialog)
                .setOnClickListener(R.id.iv_zt_noe, new BaseDialog.DialogClickListener<ImageView>() {
                    @Override
                    public void onClick(BaseDialog dialog, ImageView view) {
                        ImageView ivZtNoe = dialog.findViewById(R.id.iv_zt_noe);
                        ImageView ivZtTwo = dialog.findViewById(R.id.iv_zt_two);
                        ImageView ivZtThree = dialog.findViewById(R.id.iv_zt_three);
                        // Step one to two: the first image is hidden and the second is made
                        // visible. The third view is looked up but left as laid out.
                        ivZtNoe.setVisibility(View.GONE);
                        ivZtTwo.setVisibility(View.VISIBLE);
                    }
                })
                .setOnClickListener(R.id.iv_zt_two, new BaseDialog.DialogClickListener<ImageView>() {
                    @Override
                    public void onClick(BaseDialog dialog, ImageView view) {
                        ImageView ivZtNoe = dialog.findViewById(R.id.iv_zt_noe);
                        ImageView ivZtTwo = dialog.findViewById(R.id.iv_zt_two);
                        ImageView ivZtThree = dialog.findViewById(R.id.iv_zt_three);
                        ivZtNoe.setVisibility(View.GONE);
                        // Step two to three: both earlier images are hidden before the third is
                        // shown, so only one image is visible at a time.
                        ivZtTwo.setVisibility(View.GONE);
                        ivZtThree.setVisibility(View.VISIBLE);
                    }
                })
                .setOnClickListener(R.id.iv_zt_three, new BaseDialog.DialogClickListener<ImageView>() {
                    @Override
                    public void onClick(BaseDialog dialog, ImageView view) {
                        // The flag is written before the dismiss, so the next initView skips the
                        // guide.
                        kv.encode("isYd",true);
                        dialog.dismiss();
                    }
                })
               .setOnKeyListener(new BaseDialog.OnKeyListener<BaseDialog>() {
                   @Override
                   public boolean onKey(BaseDialog dialog, KeyEvent event) {
                       return false;
                   }
               }).show();
    }


    /**
     * Opens one tool item. jumpType "1" marks a web link: links containing communication or
     * InsuredHelper open in RightIconWebViewActivity with the bare link and the item name. Other
     * links go to BrowserActivity with urlQuery appended. Otherwise jumpInnerType picks a native
     * screen, and codes 1, 2, 3, 37 and 38 also pass the code as the type extra. The statistics
     * call runs after every branch, even when no code matches.
     */
    private void openToolItem(final ToolGroupResult.ToolGroup.ToolItem item) {
        if ("1".equals(item.getJumpType())) {
            // contains is a substring test, so a link with this text anywhere in it, including its
            // query, takes this branch.
            if (item.getLink().contains("communication")) {
                Intent intent = new Intent(getAttachActivity(), RightIconWebViewActivity.class);
                intent.putExtra("name", item.getName());
                intent.putExtra("url", item.getLink());
                startActivity(intent);
            } else if (item.getLink().contains("InsuredHelper")) {
                Intent intent = new Intent(getAttachActivity(), RightIconWebViewActivity.class);
                intent.putExtra("name", item.getName());
                intent.putExtra("url", item.getLink());
                startActivity(intent);
            } else {
                // Example: a link ending in /tool becomes
                // /tool?version=1&language=1&key=K&time=T&uid=U, with urlQuery as built in
                // initData.
                BrowserActivity.start(getAttachActivity(), item.getLink()+urlQuery);
            }
        } else if ("1".equals(item.getJumpInnerType())) {
            Intent intent = new Intent(getAttachActivity(), CompanyInfoActivity.class);
            intent.putExtra("type",item.getJumpInnerType());
            startActivity(intent);
        } else if ("2".equals(item.getJumpInnerType())) {
            Intent intent = new Intent(getAttachActivity(), InsuranceInfoActivity.class);
            intent.putExtra("type",item.getJumpInnerType());
            startActivity(intent);
        } else if ("3".equals(item.getJumpInnerType())) {
            Intent intent = new Intent(getAttachActivity(), MyNotepadActivity.class);
            intent.putExtra("type",item.getJumpInnerType());
            startActivity(intent);
        } else if ("37".equals(item.getJumpInnerType())){//每日答题
            Intent intent = new Intent(getAttachActivity(), NewDailyCheckActivity.class);
            intent.putExtra("type",item.getJumpInnerType());
            startActivity(intent);
        }else if ("38".equals(item.getJumpInnerType())){
            Intent intent = new Intent(getAttachActivity(), ScienceDailyActivity.class);
            intent.putExtra("type",item.getJumpInnerType());
            startActivity(intent);
        }else if ("39".equals(item.getJumpInnerType())){
            // Code 39 starts AnswerSignActivity through the base helper, without the type extra
            // that the other inner codes pass.
            startActivity(AnswerSignActivity.class);
        }

        // Records the open with the item's jumpInnerType in both id slots, whether or not any
        // screen was started above.
        HttpStatisticsRequestUtils.start(getAttachActivity(), "01", item.getJumpInnerType(), "01", item.getJumpInnerType());
    }

    /**
     * Loads all top-level content. The login block runs first because urlQuery and lastRequestTime
     * are read later by click handlers. The requests that follow are asynchronous, so their
     * callbacks can arrive in any order.
     */
    @Override
    public void initData() {
        // Logged-out users get no urlQuery or timestamp here. Both are only set by an initData
        // call made while the user is logged in.
        if (AppUtils.isLoggedIn()){
            String language = kv.decodeString("language", "1");
            String key = kv.decodeString("key");
            String time = kv.decodeString("time");
            String uid = kv.decodeString("uid");
            lastRequestTime = System.currentTimeMillis();
            // Example: no stored language, with key K, time T and uid U, gives
            // ?version=1&language=1&key=K&time=T&uid=U. The version number is fixed at 1.
            urlQuery = "?version="+ 1 +"&language=" + language + "&key=" + key + "&time=" + time + "&uid=" + uid;
            //未读消息的数量
            loadUnreadCount();
        }

        //轮播的推荐
        loadRecommend();
        // Runs for logged-out users too. Only the click handlers behind the marquee ask for login.
        loadMarquee();
        //刷新列表
        refreshToolList();
    }

    /**
     * Reloads the tool groups. It runs on initData, on the "NewToolFragment" broadcast, on onResume
     * when the application refresh flag is set, on adapter refresh, on long press, and after a sort
     * is saved.
     */
    public void refreshToolList() {
        // Reloads the groups through EasyHttp, bound to this fragment. The response list is kept
        // in toolList for the sort dialog and passed to the adapter for display.
        EasyHttp.get(this)
                .api(new ToolListRequest())
                .request(new HttpCallback<ApiResponse<ToolGroupResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<ToolGroupResult> result) {
                        // toolList is replaced only on success. A failed request leaves the
                        // previous list in place for the next long-press sort.
                        toolList = result.getData().getList();
                        toolAdapter.setData(result.getData().getList());
                    }
                });
    }
    /**
     * Receives the tv_down_up child clicks registered in initRecycler. This fragment takes no
     * action on them.
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
    }

    /**
     * Loads poster titles for the marquee. On success the items are kept for click lookup, each
     * title is added to marqueeTitles, a fresh SimpleMF factory is bound, and flipping restarts.
     */
    public void loadMarquee() {
        EasyHttp.get(this)
                .api(new PosterTextListRequest()).request(new HttpCallback<ApiResponse<BannerList>>(this) {
            @Override
            public void onSucceed(ApiResponse<BannerList> result) {
                marqueeItems = result.getData().getList();
                // Titles are appended in the order of the response list.
                for (int i=0;i<result.getData().getList().size();i++){
                    marqueeTitles.add(result.getData().getList().get(i).getTitle());

                }
                // SimpleMF builds one text item per string in the list set on it. The factory is
                // rebuilt on every response and then bound to the view.
                MarqueeFactory marqueeViewData = new SimpleMF<>
                        (getAttachActivity());
                marqueeViewData.setData(marqueeTitles);
                marqueeView.setMarqueeFactory(marqueeViewData);
                // Flipping starts as soon as data is set, in addition to the start in onStart.
                marqueeView.startFlipping();

            }
        });
    }
    /**
     * Requests posters for position type "1" and binds them to the banner. Each response replaces
     * bannerItems and rebuilds the banner adapter through setupBanner.
     */
    private void loadRecommend(){
        EasyHttp.get(this)
                .api(new ComPosterListRequest()
                        .setPositionType("1"))
                .request(new HttpCallback<ApiResponse<HomeMenuBean>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<HomeMenuBean> result) {
                        bannerItems=result.getData().getList();
                        setupBanner(bannerItems);
                    }
                });
    }

    /**
     * Tool groups from the last successful ToolListRequest. They are handed to the sort dialog on
     * long press and stay null until the first response arrives.
     */
    private List<ToolGroupResult.ToolGroup> toolList;
    /**
     * Routes header clicks. Views are compared by identity. The search, service and message
     * buttons all require login and send logged-out users to OneLoginHelper instead of their
     * screens.
     */
    @Override
    public void onClick(View v) {
        // A transaction is created, and both cached fragments are passed to hideFragments, on
        // every click, whatever the view. Only the switchView branch below goes on to call
        // transaction.commit().
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // 隐藏所有 Fragment
       hideFragments(transaction);
        ClickGuard.check(this, v);
        if (v == switchView) {
            // Toggle example: stored "1" becomes "2" and ToolFragment3 is shown; the next click
            // turns "2" back into "1" and shows the nested ToolFragment2. The new value is written
            // to MMKV before the commit, so initView restores it next time.
            if ("1".equals(fragmentState)){
                fragmentState="2";
                kv.encode("fragmentState", fragmentState);
                if (switchFragment == null) {
                    // The assignment inside add creates the child only once. The container id
                    // comes from the com.hb.base resources, so the inflated layout must contain a
                    // view with that id for the transaction to find its parent.
                    transaction.add(com.hb.base.R.id.container,switchFragment=new ToolFragment3());
                } else {
                    transaction.show(switchFragment);
                }
                transaction.commit();
            }else {
                fragmentState="1";
                kv.encode("fragmentState", fragmentState);
                if (toolFragment == null) {
                    // Adds a new ToolFragment2 as a child of this one. It is kept in toolFragment,
                    // so later toggles show it instead of adding it again.
                    transaction.add(com.hb.base.R.id.container,toolFragment=new ToolFragment2());
                } else {
                    transaction.show(toolFragment);
                }
                transaction.commit();
            }
        }
        if (v == searchView) {
            if (!AppUtils.isLoggedIn()){
                OneLoginHelper.startOneLogin(getAttachActivity());
            }else {
                startActivity(HomeSearchActivity.class);
            }
        }
        if (v == serviceIcon) {
            //专属客服
            if (!AppUtils.isLoggedIn()){
                OneLoginHelper.startOneLogin(getAttachActivity());
            }else {
                startActivity(ExclusiveCustomerServiceActivity.class);
            }
        }
        if (v == messageLayout) {
            // 消息
            if (!AppUtils.isLoggedIn()){
                OneLoginHelper.startOneLogin(getAttachActivity());
            }else {
                startActivity(new Intent(getAttachActivity(), MessageActivity.class));
            }
        }
    }
    // 隐藏所有Fragment
    private void hideFragments(FragmentTransaction transaction) {
        // Hides each cached child that exists and skips any child not created yet. Before the
        // first toggle this changes nothing.
        if (toolFragment != null) {
            transaction.hide(toolFragment);
        }
        if (switchFragment != null) {
            transaction.hide(switchFragment);
        }
    }

    /**
     * Inverts the base class answer: where BaseFragment2 would report the title bar hidden, this
     * fragment reports it shown, and the reverse.
     */
    @Override
    public boolean isTitleBarHidden() {
        return !super.isTitleBarHidden();
    }

    /**
     * Refreshes the badge on every resume for logged-in users. It also reloads the tool list when
     * the application's refresh flag is set; the flag is read here but not reset.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.isLoggedIn()) {
            loadUnreadCount();
        }
        // The cast requires the application object to be an AppApplication. Any other application
        // class throws ClassCastException here.
        if (((AppApplication) requireActivity().getApplicationContext()).getShouldRefresh()) {
            // 调用对应页面的数据刷新方法
            refreshToolList();
        }
    }

    /**
     * Fetches the unread count as a JsonObject and drives tabRedDot from its num field.
     */
    private void loadUnreadCount() {
        EasyHttp.get(this)
                .api(new PushNumRequest())
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> result) {
                        // toString returns the element's JSON text, so a numeric 0 becomes "0" and
                        // hides the badge, while a count such as 12 becomes "12" and is shown. A
                        // response without num makes get return null, and this line then throws.
                        String num = result.getData().get("num").toString();
                        if ("0".equals(num)){
                            tabRedDot.setVisibility(View.GONE);
                        }else {
                            tabRedDot.setVisibility(View.VISIBLE);
                            tabRedDot.setText(num);
                        }
                    }
                });
    }
    /**
     * Sets up the tool list. The adapter is created before any listener is attached and before
     * setAdapter, and every later refreshToolList delivers its data into this adapter.
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is switched off, so this RecyclerView does not take part in nested
        // scroll dispatch with its parents.
        recyclerView.setNestedScrollingEnabled(false);
        toolAdapter = new ToolGroupAdapter2(getAttachActivity());
        // A long press first asks for a fresh tool list. For logged-in users it then vibrates for
        // 80 ms and opens the sort dialog. The request is asynchronous, so the dialog is built
        // from toolList as it stood after the previous response, not the one just requested.
        toolAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.ItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position) {
                //刷新列表
                refreshToolList();
                if (AppUtils.isLoggedIn()){
                    //长按排序
                    DelayHelper.vibrate(getAttachActivity(), 80L);
                    // 初始化 Dialog
                    new SortingPopups.ParentSortingDialog(getAttachActivity(),toolList)
                            .setSortingListener(new SortingPopups.SortingListener<ToolGroupResult.ToolGroup>() {
                                // Receives the groups in the order chosen in the dialog. That
                                // order is sent to the server as a comma-separated id string.
                                @Override
                                public void onConfirm(BaseDialog mDialog, List<ToolGroupResult.ToolGroup> mList) {
                                    StringBuilder sb = new StringBuilder();
                                    // Example: ids 4, 7 and 2 build "4,7,2," and the trailing
                                    // comma is then cut to give "4,7,2". An empty list builds "",
                                    // which has no comma to cut.
                                    for (int i=0;i<mList.size();i++){
                                        sb.append(mList.get(i).getId());
                                        sb.append(",");
                                    }
                                    String mSort = sb.toString();
                                    if (mSort.endsWith(",")) {
                                        mSort = mSort.substring(0, mSort.length() - 1);
                                    }
                                    // Posts SaveToolSortRequest with this string; when the server
                                    // accepts it, the list is reloaded.
                                    markMessageRead(mSort);
                                    // The dialog closes right away. The new order only shows after
                                    // both the save and the following reload succeed.
                                    mDialog.dismiss();
                                }
                            })
                            .show();
                }else {
                    OneLoginHelper.startOneLogin(getAttachActivity());
                }
                return false;
            }
        });
        // Only children with id tv_down_up forward their clicks to onChildClick.
        toolAdapter.setOnChildClickListener(R.id.tv_down_up,this);
        recyclerView.setAdapter(toolAdapter);
        // Lets the adapter trigger a reload of the whole tool list.
        toolAdapter.setToolListener(new ToolGroupAdapter2.ToolListener() {
            @Override
            public void onRefresh() {
               refreshToolList();
            }
        });
        // Chooses what a tapped tool does; logged-out users go to login. For freeStatus "1",
        // useStatus "1" shows the usage dialog with its extra rows hidden, "2" shows the tool VIP
        // dialog, and "3" opens the tool. For any other freeStatus, users for whom isNotFreeMember
        // is true open the tool at once. Everyone else gets the same useStatus table, except that
        // "1" shows the dialog with its rows visible.
        toolAdapter.setItemListener(new ToolGroupAdapter2.ItemListener() {
            @Override
            public void onItemSelected(ToolGroupResult.ToolGroup.ToolItem item) {
                if (!AppUtils.isLoggedIn()) {
                    OneLoginHelper.startOneLogin(getAttachActivity());
                } else {
                    String freeStatus = item.getFreeStatus();
                    if ("1".equals(freeStatus)){
                        String useStatus = item.getUseStatus();
                        if ("1".equals(useStatus)){
                            // View.GONE hides ll_zs and tv_go, so this dialog offers no button
                            // that opens the tool.
                            showItemDialog(item,"免费使用已结束",View.GONE);
                        }else if ("2".equals(useStatus)){
                            // The item's jumpInnerType is passed on. If the user picks the pay
                            // button, it is used as the id for ToolPackagePayActivity.
                            showVipToolDialog(item.getJumpInnerType());
                        }else if ("3".equals(useStatus)){
                            openToolItem(item);
                        }
                    }else {
                        if (AppUtils.isNotFreeMember()){
                            openToolItem(item);
                        }else {
                            String useStatus = item.getUseStatus();
                            if ("1".equals(useStatus)){
                                // View.VISIBLE shows tv_go, whose handler opens the tool through
                                // onItemActionClick.
                                showItemDialog(item,"您正在免费使用阶段",View.VISIBLE);
                            }else if ("2".equals(useStatus)){
                                showVipToolDialog(item.getJumpInnerType());
                            }else if ("3".equals(useStatus)){
                                openToolItem(item);
                            }
                        }
                    }
                }
            }

            // Part of the ItemListener contract. This fragment does nothing for it.
            @Override
            public void onAction() {
            }
        });
    }
    /**
     * Builds the usage dialog. visLL is applied to both ll_zs and tv_go, and the caller supplies
     * the title. The count and end time come from the item, e.g. useNum 3 is shown as 3 followed
     * by a fixed suffix. The upgrade and share buttons open the member and promotion pages, and
     * tv_go runs onItemActionClick.
     */
    private void showItemDialog(final ToolGroupResult.ToolGroup.ToolItem item,String title,int visLL){
        new BaseDialog.DialogBuilder<>(getAttachActivity())
                .setContentView(R.layout.cs_ts_dialog)
                .setAnimStyle(DialogStyles.ANIM_DEFAULT)
                .setVisibility(R.id.ll_zs, visLL)
                .setVisibility(R.id.tv_go, visLL)
                .setText(R.id.tv_title,title)
                .setText(R.id.tv_cs,item.getUseNum()+"次")
                .setText(R.id.tv_time,"至"+item.getEndTime())
                .setOnClickListener(R.id.vip_close, new BaseDialog.DialogClickListener<AppCompatImageView>() {
                    @Override
                    public void onClick(BaseDialog dialog, AppCompatImageView view) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.btn_dialog_update, new BaseDialog.DialogClickListener<Button>() {
                    @Override
                    public void onClick(BaseDialog dialog, Button view) {
                       onMemberUpgradeClick(dialog, view);
                    }
                })
                .setOnClickListener(R.id.btn_dialog_share, new BaseDialog.DialogClickListener<Button>() {
                    @Override
                    public void onClick(BaseDialog dialog, Button view) {
                       onPromoteClick(dialog, view);
                    }
                })
                .setOnClickListener(R.id.tv_go, new BaseDialog.DialogClickListener<TextView>() {
                    @Override
                    public void onClick(BaseDialog dialog, TextView view) {
                        onItemActionClick(item,dialog,view);
                    }
                })
                .setOnKeyListener(new BaseDialog.OnKeyListener<BaseDialog>() {
                    @Override
                    public boolean onKey(BaseDialog dialog, KeyEvent event) {
                        return false;
                    }
                })
                .show();
    }
    /**
     * Opens the tool from the usage dialog. It covers fewer codes than openToolItem. Only
     * communication links get RightIconWebViewActivity; InsuredHelper links go to BrowserActivity
     * with urlQuery. Only inner codes 1, 2 and 3 open screens, and they do so without the type
     * extra. Statistics are recorded and the dialog is dismissed in every case.
     */
    private void onItemActionClick(ToolGroupResult.ToolGroup.ToolItem item,BaseDialog dialog, TextView view) {
        if ("1".equals(item.getJumpType())) {
            if (item.getLink().contains("communication")) {
                Intent intent = new Intent(getAttachActivity(), RightIconWebViewActivity.class);
                intent.putExtra("name", item.getName());
                intent.putExtra("url", item.getLink());
                startActivity(intent);
            } else {
                BrowserActivity.start(getAttachActivity(), item.getLink()+urlQuery);
            }
        } else if ("1".equals(item.getJumpInnerType())) {
            startActivity(CompanyInfoActivity.class);
        } else if ("2".equals(item.getJumpInnerType())) {
            startActivity(InsuranceInfoActivity.class);
        } else if ("3".equals(item.getJumpInnerType())) {
            startActivity(MyNotepadActivity.class);
        }
        HttpStatisticsRequestUtils.start(getAttachActivity(), "01", item.getJumpInnerType(), "01", item.getJumpInnerType());
        dialog.dismiss();
    }

   /**
    * VIP dialog used by the popup handlers when a content type needs a paying member. The close
    * icon only dismisses, and the confirm button opens the member page through
    * onMemberCenterClick.
    */
   private void showVipDialog() {
       // 显示 VIP 弹窗
       new BaseDialog.DialogBuilder<>(getAttachActivity())
               .setContentView(R.layout.vip_dialog)
               .setAnimStyle(DialogStyles.ANIM_DEFAULT)
               .setOnClickListener(R.id.vip_close, new BaseDialog.DialogClickListener<AppCompatImageView>() {
                   @Override
                   public void onClick(BaseDialog dialog, AppCompatImageView view) {
                       dialog.dismiss();
                   }
               })
               .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.DialogClickListener<Button>() {
                   @Override
                   public void onClick(BaseDialog dialog, Button view) {
                       onMemberCenterClick(dialog, view);
                   }
               })
               .setOnKeyListener(new BaseDialog.OnKeyListener<BaseDialog>() {
                   @Override
                   public boolean onKey(BaseDialog dialog, KeyEvent event) {
                       return false;
                   }
               })
               .show(); // 显示弹窗
   }

    /**
     * Tool VIP dialog with three ways forward: the member page, the member mall, or paying for a
     * tool package. typeId is captured by the pay handler. The close icon only dismisses, and the
     * key listener does not consume keys.
     */
    private void showVipToolDialog(final String typeId) {
        // 显示 VIP 弹窗
        new BaseDialog.DialogBuilder<>(getAttachActivity())
                .setContentView(R.layout.vip_tool_dialog)
                .setAnimStyle(DialogStyles.ANIM_DEFAULT)
                .setOnClickListener(R.id.vip_close, new BaseDialog.DialogClickListener<AppCompatImageView>() {
                    @Override
                    public void onClick(BaseDialog dialog, AppCompatImageView view) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.DialogClickListener<Button>() {
                    @Override
                    public void onClick(BaseDialog dialog, Button view) {
                        onVipToolConfirmClick(dialog, view);
                    }
                })
                .setOnClickListener(R.id.btn_dialog_ry_ok, new BaseDialog.DialogClickListener<Button>() {
                    @Override
                    public void onClick(BaseDialog dialog, Button view) {
                        onMemberMallClick(dialog, view);
                    }
                })
                .setOnClickListener(R.id.btn_dialog_tc_custom_ok, new BaseDialog.DialogClickListener<Button>() {
                    @Override
                    public void onClick(BaseDialog dialog, Button view) {
                        onToolPayClick(typeId,dialog, view);
                    }
                })
                .setOnKeyListener(new BaseDialog.OnKeyListener<BaseDialog>() {
                    @Override
                    public boolean onKey(BaseDialog dialog, KeyEvent event) {
                        return false;
                    }
                })
                .show(); // 显示弹窗
    }
    /**
     * The link parameter receives the typeId passed to showVipToolDialog. It is sent as the id
     * extra, and the dialog is closed after the screen starts.
     */
    private void onToolPayClick(String link,BaseDialog dialog, Button view) {
        Intent intent = new Intent(getAttachActivity(), ToolPackagePayActivity.class);
        intent.putExtra("id", link);
        startActivity(intent);
        dialog.dismiss();
    }

    /**
     * Builds the host URL, the member index page, urlQuery and then &type=up. The page's own query
     * therefore starts with urlQuery's question mark, and the flag follows uid.
     */
    private void onVipToolConfirmClick(BaseDialog dialog, Button view) {
        // VIP 确认
        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + urlQuery+"&type=up");
        dialog.dismiss();
    }
    /**
     * Opens MemberMallActivity and then closes the dialog that offered it.
     */
    private void onMemberMallClick(BaseDialog dialog, Button view) {
        // 会员商城
        startActivity(MemberMallActivity.class);
        dialog.dismiss();
    }

    // 查看会员中心
    private void onMemberCenterClick(BaseDialog dialog, Button view) {
        // This is the same page and flag as the tool VIP confirm and the upgrade button: the
        // member index page with urlQuery and type=up.
        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + urlQuery+"&type=up");
        dialog.dismiss();
    }

    /**
     * Used by the usage dialog's update button. It builds the same type=up member page link as
     * onMemberCenterClick and then dismisses.
     */
    private void onMemberUpgradeClick(BaseDialog dialog, Button view) {
        // 升级会员
        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl()
                + "/appother/member/indexNew.html" + urlQuery+"&type=up");
        dialog.dismiss();
    }

    /**
     * Opens the promotion index with urlQuery and no extra flag, then dismisses the usage dialog.
     */
    private void onPromoteClick(BaseDialog dialog, Button view) {
        // 立即推广
        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() +
                "/appother/promotion/index.html" + urlQuery);
        dialog.dismiss();
    }

    /**
     * Acts on a tapped banner; logged-out users are only sent to login. Otherwise a statistics
     * event is sent with the entry's typeid, and goType picks the route. "1" opens rich text
     * chosen by contentGoType. "2" opens the stored link. "3" dispatches type codes 1 to 19 to
     * native screens or web pages. "4" reads the link as JSON for a mini-program launch. Codes
     * that match nothing open nothing.
     */
    private void onRecommendClick(final int position) {
        if (!AppUtils.isLoggedIn()) {
            OneLoginHelper.startOneLogin(getAttachActivity());
        } else {
            // typeid is turned into a string once and reused as the id extra by most type codes.
            // For types 1 to 6, an empty value opens the list screen instead of a detail screen.
            final String Typeid = String.valueOf(bannerItems.get(position).getTypeid());
            final String Type = bannerItems.get(position).getType();
            String GoType = bannerItems.get(position).getGoType();
            // The event is sent before any route is chosen, so taps whose codes match nothing are
            // still counted.
            HttpStatisticsRequestUtils.start(getAttachActivity(), "06", "00", "01",Typeid);
            if ("1".equals(GoType)) {
                // contentGoType "1" passes only the title and content. "2" also passes the entry
                // id as a string. Any other value opens nothing.
                if ("1".equals(bannerItems.get(position).getContentGoType())){
                    Intent intent = new Intent(getAttachActivity(), RichTextActivity.class);
                    intent.putExtra("title", bannerItems.get(position).getTitle());
                    intent.putExtra("Content", bannerItems.get(position).getContent());
                    startActivity(intent);
                }else if ("2".equals(bannerItems.get(position).getContentGoType())){
                    Intent intent = new Intent(getAttachActivity(), NcActRichTextActivity.class);
                    intent.putExtra("title", bannerItems.get(position).getTitle());
                    intent.putExtra("Content", bannerItems.get(position).getContent());
                    intent.putExtra("id", ""+bannerItems.get(position).getId());
                    startActivity(intent);
                }
            }  else if ("2".equals(GoType)) {
                // The banner's link is opened as stored, without urlQuery, unlike the type-based
                // web routes below.
                BrowserActivity.start(getAttachActivity(), bannerItems.get(position).getLink());
            } else if ("3".equals(GoType)) {
                if ("1".equals(Type)) {
                    if (TextUtils.isEmpty(Typeid)) {
                        startActivity(BasicKnowledgeActivity.class);
                    } else {
                        Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                        intent.putExtra("flag", "BasicKnowledge");
                        intent.putExtra("id", Typeid);
                        // position is the banner index, passed through to VideoDetailsActivity as
                        // an int extra.
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                } else if ("2".equals(Type)) {
                    if (TextUtils.isEmpty(Typeid)) {
                        startActivity(OnlineStudyActivity.class);
                    } else {
                        Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                        intent.putExtra("flag", "OnlineStudy");
                        intent.putExtra("id", Typeid);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                } else if ("3".equals(Type)) {
                    if (TextUtils.isEmpty(Typeid)) {
                        startActivity(OfflineActivity.class);
                    } else {
                        // Example with typeid 55 and lastRequestTime 1000: host URL, offline chat
                        // page, urlQuery, then &isShare=no&id=55&timeStamp=1000.
                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + urlQuery+"&isShare=no"+"&id="+Typeid+"&timeStamp="+lastRequestTime);

                    }
                }else if ("4".equals(Type)){
                    if (TextUtils.isEmpty(Typeid)){
                        // For type 4, an empty typeid opens the article list with type "2"; type 5
                        // below uses "1". The detail screens receive a fixed label literal as type
                        // instead.
                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                        intent.putExtra("type","2");
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                        intent.putExtra("id",Typeid);
                        intent.putExtra("type","行业资讯");
                        startActivity(intent);
                    }
                }else if ("5".equals(Type)){
                    if (TextUtils.isEmpty(Typeid)){
                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                        intent.putExtra("type","1");
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                        intent.putExtra("id",Typeid);
                        intent.putExtra("type","精品文章");
                        startActivity(intent);

                    }

                }else if ("6".equals(Type)){//直播
                    if (TextUtils.isEmpty(Typeid)) {
                        startActivity(LiveActivity.class);
                    } else {
                        Intent intent = new Intent(getAttachActivity(), LiveDetailsActivity.class);
                        intent.putExtra("id", Typeid);
                        startActivity(intent);
                    }
                }else if ("7".equals(Type)){//产品详情
                    Intent intent = new Intent(getAttachActivity(), ProductInfoActivity.class);
                    intent.putExtra("id", Typeid);
                    startActivity(intent);
                }else if ("8".equals(Type)){//vip中心
                    // Top members open the member page with type=look; everyone else gets type=up.
                    if (AppUtils.isTopMember()) {
                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + urlQuery+"&type=look");
                    }else {
                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + urlQuery+"&type=up");
                    }
                }else if ("9".equals(Type)){//推广
                    //推广中心
                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + urlQuery );
                }else if ("10".equals(Type)){//视频专辑详情
                    Intent intent = new Intent(getAttachActivity(), AlbumDetailsActivity.class);
                    intent.putExtra("id", Typeid);
                    startActivity(intent);
                }else if ("11".equals(Type)){//认证活动
                    if ("1".equals(bannerItems.get(position).getAuthenticationType())) {
                        Intent intent = new Intent(getAttachActivity(), CertificationRichTextActivity.class);
                        // Here getTypeid is passed without conversion as both id and typeId,
                        // unlike the string Typeid used by the other branches. The type of the
                        // extra therefore follows the getter's return type.
                        intent.putExtra("id", bannerItems.get(position).getTypeid());
                        intent.putExtra("typeId", bannerItems.get(position).getTypeid());
                        intent.putExtra("setType", "2");
                        startActivity(intent);
                    } else if ("2".equals(bannerItems.get(position).getAuthenticationType())) {
                        // authenticationType "2" opens the exemption application and passes the
                        // entry's type name, class name, typeid and classify id. Any other value
                        // opens nothing.
                        Intent intent = new Intent(getAttachActivity(), GetAuthenticationTextActivity.class);
                        intent.putExtra("title", "申请免试认证");
                        intent.putExtra("type", "1");
                        intent.putExtra("Name",bannerItems.get(position).getTypeName());
                        intent.putExtra("exName",bannerItems.get(position).getClassName());
                        intent.putExtra("typeId",bannerItems.get(position).getTypeid());
                        intent.putExtra("classifyId",bannerItems.get(position).getClassifyId());
                        startActivity(intent);
                    }
                }else if ("12".equals(Type)){
                    // Type 12 nests the tool routing. jumpType "1" opens the link with urlQuery
                    // appended, and "2" uses the same inner codes 1, 2, 3, 37, 38 and 39 as
                    // openToolItem.
                    if ("1".equals(bannerItems.get(position).getJumpType())){//1.外链
                        BrowserActivity.start(getAttachActivity(), bannerItems.get(position).getLink()+urlQuery);
                    }else if ("2".equals(bannerItems.get(position).getJumpType())){//2.内链
                        if ("1".equals(bannerItems.get(position).getJumpInnerType())){
                            Intent intent = new Intent(getAttachActivity(), CompanyInfoActivity.class);
                            intent.putExtra("type",bannerItems.get(position).getJumpInnerType());
                            startActivity(intent);
                        }else if ("2".equals(bannerItems.get(position).getJumpInnerType())){
                            Intent intent = new Intent(getAttachActivity(), InsuranceInfoActivity.class);
                            intent.putExtra("type",bannerItems.get(position).getJumpInnerType());
                            startActivity(intent);
                        } else if ("3".equals(bannerItems.get(position).getJumpInnerType())) {
                            Intent intent = new Intent(getAttachActivity(), MyNotepadActivity.class);
                            intent.putExtra("type",bannerItems.get(position).getJumpInnerType());
                            startActivity(intent);
                        } else if ("37".equals(bannerItems.get(position).getJumpInnerType())){//每日答题
                            Intent intent = new Intent(getAttachActivity(), NewDailyCheckActivity.class);
                            intent.putExtra("type",bannerItems.get(position).getJumpInnerType());
                            startActivity(intent);
                        }else if ("38".equals(bannerItems.get(position).getJumpInnerType())){
                            Intent intent = new Intent(getAttachActivity(), ScienceDailyActivity.class);
                            intent.putExtra("type",bannerItems.get(position).getJumpInnerType());
                            startActivity(intent);
                        }else if ("39".equals(bannerItems.get(position).getJumpInnerType())){
                            startActivity(AnswerSignActivity.class);
                        }
                    }
                } else if ("13".equals(Type)) {//一键登录认证
                    OneLoginHelper.startOneLogin(getAttachActivity());
                }else if ("14".equals(Type)){
                    // Types 14 and 15 each fetch details first, so their screen opens only after
                    // that request succeeds.
                    openLinkDetail(Typeid);
                }else if ("15".equals(Type)){
                    openExchangeDetail(Typeid);
                }else if ("16".equals(Type)){//vip升级
                    // The level-up page gets urlQuery but no type flag.
                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html"+urlQuery);
                }else if ("17".equals(Type)){
                    String actType = bannerItems.get(position).getActType();
                    // actType 1 and 2 share one screen, while 3, 4 and 5 each have their own.
                    // Other values open nothing.
                    if ("1".equals(actType) || "2".equals(actType)){
                        Intent intent = new Intent(getAttachActivity(), VipActRichTextActivity.class);
                        intent.putExtra("id", Typeid);
                        startActivity(intent);
                    }else if ("3".equals(actType)){
                        Intent intent = new Intent(getAttachActivity(), UseActRichTextActivity.class);
                        intent.putExtra("id", Typeid);
                        startActivity(intent);
                    } else if ("4".equals(actType)){
                        Intent intent = new Intent(getAttachActivity(), ListenActRichTextActivity.class);
                        intent.putExtra("id", Typeid);
                        startActivity(intent);
                    } else if ("5".equals(actType)){
                        // This branch and the two type branches below build their intents with
                        // requireContext(), which throws IllegalStateException if the fragment is
                        // no longer attached. The other branches use getAttachActivity().
                        Intent intent = new Intent(requireContext(), ToolActRichTextActivity.class);
                        intent.putExtra("id", Typeid);
                        startActivity(intent);
                    }
                }else if ("18".equals(Type)){
                    // This page does not take urlQuery. Its query starts with timeStamp, e.g.
                    // timeStamp=1000 followed by &id=55 for typeid 55.
                    BrowserActivity.start(requireContext(), ApiConfig.getHostUrl() + "/appother/selectMallFIle/selectMallDetailsAnother.html?timeStamp=" + lastRequestTime+"&id="+Typeid);
                } else if ("19".equals(Type)) {//跳转到话题详情
                    Intent intent = new Intent(requireContext(), BroadTopicActivity.class);
                    intent.putExtra("id",Typeid);
                    startActivity(intent);
                }

            } else if ("4".equals(GoType)) {
                // The link must be a JSON object. url becomes the mini-program path and startid
                // its user name. appid is read and discarded, but it must be present as a string
                // or getAsString throws. Parsing happens before the try, so link text that is not
                // valid JSON is not caught here.
                JsonObject jsonObject = new JsonParser().parse(bannerItems.get(position).getLink()).getAsJsonObject();
                String mPage = jsonObject.get("url").getAsString();
                jsonObject.get("appid").getAsString();
                String mUserName = jsonObject.get("startid").getAsString();
                try {
                    // After the launch request the handler also starts the com.tencent.mm
                    // package's launch intent. Any exception from the SDK call or that launch is
                    // caught below and only printed.
                    IWXAPI iwxapi= WXAPIFactory.createWXAPI(getAttachActivity(), "WX_APP_ID_PLACEHOLDER");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = mUserName;
                    req.path = mPage;
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    iwxapi.sendReq(req);
                    Intent launchIntent = getAttachActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    getAttachActivity().startActivity(launchIntent);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same login gate, statistics call and goType/type routing as onRecommendClick, but it reads
     * from marqueeItems. When a route changes in one of the two methods, the other needs the same
     * change for banner and marquee taps to behave alike.
     */
    private void onMarqueeClick(final int position) {
        if (!AppUtils.isLoggedIn()) {
            OneLoginHelper.startOneLogin(getAttachActivity());
        } else {
            // Typeid comes from the marquee entry at the tapped position. A tap before loadMarquee
            // has succeeded finds marqueeItems still null.
            final String Typeid = String.valueOf(marqueeItems.get(position).getTypeid());
            final String Type = marqueeItems.get(position).getType();
            String GoType = marqueeItems.get(position).getGoType();
            HttpStatisticsRequestUtils.start(getAttachActivity(), "06", "00", "01",Typeid);
            if ("1".equals(GoType)) {
                if ("1".equals(marqueeItems.get(position).getContentGoType())){
                    Intent intent = new Intent(getAttachActivity(), RichTextActivity.class);
                    intent.putExtra("title", marqueeItems.get(position).getTitle());
                    intent.putExtra("Content", marqueeItems.get(position).getContent());
                    startActivity(intent);
                }else if ("2".equals(marqueeItems.get(position).getContentGoType())){
                    Intent intent = new Intent(getAttachActivity(), NcActRichTextActivity.class);
                    intent.putExtra("title", marqueeItems.get(position).getTitle());
                    intent.putExtra("Content", marqueeItems.get(position).getContent());
                    intent.putExtra("id", ""+marqueeItems.get(position).getId());
                    startActivity(intent);
                }
            }  else if ("2".equals(GoType)) {
                // The marquee entry's link is opened as stored, without urlQuery.
                BrowserActivity.start(getAttachActivity(), marqueeItems.get(position).getLink());
            } else if ("3".equals(GoType)) {
                if ("1".equals(Type)) {
                    if (TextUtils.isEmpty(Typeid)) {
                        startActivity(BasicKnowledgeActivity.class);
                    } else {
                        Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                        intent.putExtra("flag", "BasicKnowledge");
                        intent.putExtra("id", Typeid);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                } else if ("2".equals(Type)) {
                    if (TextUtils.isEmpty(Typeid)) {
                        startActivity(OnlineStudyActivity.class);
                    } else {
                        Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                        intent.putExtra("flag", "OnlineStudy");
                        intent.putExtra("id", Typeid);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                } else if ("3".equals(Type)) {
                    if (TextUtils.isEmpty(Typeid)) {
                        startActivity(OfflineActivity.class);
                    } else {
                        // Same offline-chat link as for banners: urlQuery, isShare=no, the id and
                        // the timestamp from initData.
                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + urlQuery+"&isShare=no"+"&id="+Typeid+"&timeStamp="+lastRequestTime);
                    }
                }else if ("4".equals(Type)){
                    if (TextUtils.isEmpty(Typeid)){
                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                        intent.putExtra("type","2");
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                        intent.putExtra("id",Typeid);
                        intent.putExtra("type","行业资讯");
                        startActivity(intent);
                    }
                }else if ("5".equals(Type)){
                    if (TextUtils.isEmpty(Typeid)){
                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                        intent.putExtra("type","1");
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                        intent.putExtra("id",Typeid);
                        intent.putExtra("type","精品文章");
                        startActivity(intent);
                    }

                }else if ("6".equals(Type)){//直播
                    if (TextUtils.isEmpty(Typeid)) {
                        startActivity(LiveActivity.class);
                    } else {
                        Intent intent = new Intent(getAttachActivity(), LiveDetailsActivity.class);
                        intent.putExtra("id", Typeid);
                        startActivity(intent);
                    }
                }else if ("7".equals(Type)){//产品详情
                    Intent intent = new Intent(getAttachActivity(), ProductInfoActivity.class);
                    intent.putExtra("id", Typeid);
                    startActivity(intent);
                }else if ("8".equals(Type)){//vip中心
                    if (AppUtils.isTopMember()) {
                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + urlQuery+"&type=look");
                    }else {
                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + urlQuery+"&type=up");
                    }
                }else if ("9".equals(Type)){//推广
                    //推广中心
                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + urlQuery );
                }else if ("10".equals(Type)){//视频专辑详情
                    Intent intent = new Intent(getAttachActivity(), AlbumDetailsActivity.class);
                    intent.putExtra("id", Typeid);
                    startActivity(intent);
                }else if ("11".equals(Type)){//认证活动
                    // Same authentication split as the banner handler. Type "1" passes the raw
                    // typeid twice with setType "2", and type "2" opens the exemption application.
                    if ("1".equals(marqueeItems.get(position).getAuthenticationType())) {
                        Intent intent = new Intent(getAttachActivity(), CertificationRichTextActivity.class);
                        intent.putExtra("id", marqueeItems.get(position).getTypeid());
                        intent.putExtra("typeId", marqueeItems.get(position).getTypeid());
                        intent.putExtra("setType", "2");
                        startActivity(intent);
                    } else if ("2".equals(marqueeItems.get(position).getAuthenticationType())) {
                        Intent intent = new Intent(getAttachActivity(), GetAuthenticationTextActivity.class);
                        intent.putExtra("title", "申请免试认证");
                        intent.putExtra("type", "1");
                        intent.putExtra("Name",marqueeItems.get(position).getTypeName());
                        intent.putExtra("exName",marqueeItems.get(position).getClassName());
                        intent.putExtra("typeId",marqueeItems.get(position).getTypeid());
                        intent.putExtra("classifyId",marqueeItems.get(position).getClassifyId());
                        startActivity(intent);
                    }
                }else if ("12".equals(Type)){
                    // jumpType "1" appends urlQuery to the link, and "2" reuses the inner codes of
                    // openToolItem.
                    if ("1".equals(marqueeItems.get(position).getJumpType())){//1.外链
                        BrowserActivity.start(getAttachActivity(), marqueeItems.get(position).getLink()+urlQuery);

                    }else if ("2".equals(marqueeItems.get(position).getJumpType())){//2.内链
                        if ("1".equals(marqueeItems.get(position).getJumpInnerType())){
                            Intent intent = new Intent(getAttachActivity(), CompanyInfoActivity.class);
                            intent.putExtra("type",marqueeItems.get(position).getJumpInnerType());
                            startActivity(intent);
                        }else if ("2".equals(marqueeItems.get(position).getJumpInnerType())){
                            Intent intent = new Intent(getAttachActivity(), InsuranceInfoActivity.class);
                            intent.putExtra("type",marqueeItems.get(position).getJumpInnerType());
                            startActivity(intent);
                        } else if ("3".equals(marqueeItems.get(position).getJumpInnerType())) {
                            Intent intent = new Intent(getAttachActivity(), MyNotepadActivity.class);
                            intent.putExtra("type",marqueeItems.get(position).getJumpInnerType());
                            startActivity(intent);
                        } else if ("37".equals(marqueeItems.get(position).getJumpInnerType())){//每日答题
                            Intent intent = new Intent(getAttachActivity(), NewDailyCheckActivity.class);
                            intent.putExtra("type",marqueeItems.get(position).getJumpInnerType());
                            startActivity(intent);
                        }else if ("38".equals(marqueeItems.get(position).getJumpInnerType())){
                            Intent intent = new Intent(getAttachActivity(), ScienceDailyActivity.class);
                            intent.putExtra("type",marqueeItems.get(position).getJumpInnerType());
                            startActivity(intent);
                        }else if ("39".equals(marqueeItems.get(position).getJumpInnerType())){
                            startActivity(AnswerSignActivity.class);
                        }
                    }
                } else if ("13".equals(Type)) {//一键登录认证
                    OneLoginHelper.startOneLogin(getAttachActivity());
                }else if ("14".equals(Type)){
                    openLinkDetail(Typeid);
                }else if ("15".equals(Type)){
                    openExchangeDetail(Typeid);
                }else if ("16".equals(Type)){//vip升级
                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html"+urlQuery);
                }else if ("17".equals(Type)){
                    // Same actType table as the banner handler: 1 and 2 share
                    // VipActRichTextActivity, and 3, 4 and 5 have their own screens.
                    String actType = marqueeItems.get(position).getActType();
                    if ("1".equals(actType) || "2".equals(actType)){
                        Intent intent = new Intent(getAttachActivity(), VipActRichTextActivity.class);
                        intent.putExtra("id", Typeid);
                        startActivity(intent);
                    }else if ("3".equals(actType)){
                        Intent intent = new Intent(getAttachActivity(), UseActRichTextActivity.class);
                        intent.putExtra("id", Typeid);
                        startActivity(intent);
                    } else if ("4".equals(actType)){
                        Intent intent = new Intent(getAttachActivity(), ListenActRichTextActivity.class);
                        intent.putExtra("id", Typeid);
                        startActivity(intent);
                    } else if ("5".equals(actType)){
                        Intent intent = new Intent(requireContext(), ToolActRichTextActivity.class);
                        intent.putExtra("id", Typeid);
                        startActivity(intent);
                    }
                }else if ("18".equals(Type)){
                    BrowserActivity.start(requireContext(), ApiConfig.getHostUrl() + "/appother/selectMallFIle/selectMallDetailsAnother.html?timeStamp=" + lastRequestTime+"&id="+Typeid);

                } else if ("19".equals(Type)) {//跳转到话题详情
                    Intent intent = new Intent(requireContext(), BroadTopicActivity.class);
                    intent.putExtra("id",Typeid);
                    startActivity(intent);
                }

            } else if ("4".equals(GoType)) {
                // Same JSON contract as the banner launch: url, appid and startid must all be
                // present as strings.
                JsonObject jsonObject = new JsonParser().parse(marqueeItems.get(position).getLink()).getAsJsonObject();
                String mPage = jsonObject.get("url").getAsString();
                jsonObject.get("appid").getAsString();
                String mUserName = jsonObject.get("startid").getAsString();
                try {
                    IWXAPI iwxapi= WXAPIFactory.createWXAPI(getAttachActivity(), "WX_APP_ID_PLACEHOLDER");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = mUserName;
                    req.path = mPage;
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    iwxapi.sendReq(req);
                    Intent launchIntent = getAttachActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    getAttachActivity().startActivity(launchIntent);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Looks up a mall product by id and opens the screen for its exchangeType. Types 1, 3 and 4 go
     * to ProductDetailsActivity. Any other value goes to ScWelfareDetailsActivity with extra
     * agreement, type, picture and objectId fields. Nothing opens until the request succeeds.
     */
    private void openExchangeDetail(final String id) {
        EasyHttp.get(this)
                .api(new ProductDetailsRequest()
                        .setId(id) )
                .request(new HttpCallback<ApiResponse<MallProductResult>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        // A failure only gets the handling in the superclass callback. No screen
                        // is opened.
                        super.onFail(e);
                    }
                    @Override
                    public void onSucceed(ApiResponse<MallProductResult> data) {
                        String exchangeType = data.getData().getMallProductVO().getExchangeType();
                        // 根据兑换类型跳转到不同的页面
                        if ("1".equals(exchangeType) || "3".equals(exchangeType) || "4".equals(exchangeType)) {
                            Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                            intent.putExtra("id", id);
                            // Thousands separators are stripped before the values are passed, e.g.
                            // an integral of 1,200 is passed as 1200; growth values are handled
                            // the same way.
                            intent.putExtra("jf", data.getData().getMallProductVO().getIntegral().replace(",",""));
                            intent.putExtra("czz", data.getData().getMallProductVO().getGrowthValue().replace(",",""));
                            intent.putExtra("exchangeType",exchangeType);
                            intent.putExtra("rate",data.getData().getMallProductVO().getRate());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), ScWelfareDetailsActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("objectId", data.getData().getMallProductVO().getObjectId());
                            intent.putExtra("jf", data.getData().getMallProductVO().getIntegral().replace(",",""));
                            intent.putExtra("czz", data.getData().getMallProductVO().getGrowthValue().replace(",",""));
                            intent.putExtra("exchangeType",exchangeType);
                            intent.putExtra("jfXy",data.getData().getMallProductVO().getIntegralAgreement());
                            intent.putExtra("czzXy",data.getData().getMallProductVO().getGrowthAgreement());
                            intent.putExtra("type",data.getData().getMallProductVO().getType());
                            intent.putExtra("picture",data.getData().getMallProductVO().getPicture());
                            intent.putExtra("rate",data.getData().getMallProductVO().getRate());
                            startActivity(intent);
                        }
                    }
                });
    }
    /**
     * Fetches a welfare entry by id and routes on its own goType and type. goType 1 opens
     * ActRichTextActivity, 2 the stored link, 3 the type codes 1 to 10 and 13, and 4 a
     * mini-program. Banner, marquee and popup handlers call this for type 14.
     */
    private void openLinkDetail(final String id) {
        EasyHttp.get(this)
                .api(new WelfareInfoRequest()
                        .setId(id) )
                .request(new HttpCallback<ApiResponse<WelfareDetailResponse>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<WelfareDetailResponse> data) {
                        // A null typeid becomes "" here, so TextUtils.isEmpty picks the list
                        // screens for types 1 to 6 when no id is given.
                        String Typeid = data.getData().getWelfareVO().getTypeid() == null ? "" : String.valueOf(data.getData().getWelfareVO().getTypeid());
                        String Type = data.getData().getWelfareVO().getType();
                        String GoType = data.getData().getWelfareVO().getGoType();
                        if ("1".equals(GoType)) {
                            Intent intent = new Intent(getAttachActivity(), ActRichTextActivity.class);
                            intent.putExtra("id",data.getData().getWelfareVO().getVoucherMemberId());
                            intent.putExtra("title", data.getData().getWelfareVO().getTitle());
                            intent.putExtra("flag", data.getData().getWelfareVO().getStartflag());
                            // The cast only selects the Serializable overload of putExtra. If the
                            // list's runtime class is not Serializable, the cast throws
                            // ClassCastException.
                            intent.putExtra("text", (Serializable) data.getData().getWelfareVO().getJackpotNotesVOList());
                            intent.putExtra("Content", data.getData().getWelfareVO().getContent());
                            startActivity(intent);
                        } else if ("2".equals(GoType)) {
                            BrowserActivity.start(getAttachActivity(), data.getData().getWelfareVO().getLink());
                        } else if ("3".equals(GoType)) {
                            if ("1".equals(Type)) {
                                if (TextUtils.isEmpty(Typeid)) {
                                    startActivity(BasicKnowledgeActivity.class);
                                } else {
                                    // These detail intents leave out the position extra that the
                                    // banner and marquee handlers add.
                                    Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                    intent.putExtra("flag", "BasicKnowledge");
                                    intent.putExtra("id", Typeid);
                                    startActivity(intent);
                                }
                            } else if ("2".equals(Type)) {
                                if (TextUtils.isEmpty(Typeid)) {
                                    startActivity(OnlineStudyActivity.class);
                                } else {
                                    Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                    intent.putExtra("flag", "OnlineStudy");
                                    intent.putExtra("id", Typeid);
                                    startActivity(intent);
                                }
                            } else if ("3".equals(Type)) {
                                if (TextUtils.isEmpty(Typeid)) {
                                    startActivity(OfflineActivity.class);
                                } else {
                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + urlQuery+"&isShare=no"+"&id="+Typeid+"&timeStamp="+lastRequestTime);

                                }
                            }else if ("4".equals(Type)){
                                if (TextUtils.isEmpty(Typeid)){
                                    Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                    intent.putExtra("type","2");
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                    intent.putExtra("id",Typeid);
                                    intent.putExtra("type","行业资讯");
                                    startActivity(intent);
                                }
                            }else if ("5".equals(Type)){
                                if (TextUtils.isEmpty(Typeid)){
                                    Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                    intent.putExtra("type","1");
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                    intent.putExtra("id",Typeid);
                                    intent.putExtra("type","精品文章");
                                    startActivity(intent);

                                }

                            }else if ("6".equals(Type)){//直播
                                if (TextUtils.isEmpty(Typeid)) {
                                    startActivity(LiveActivity.class);
                                } else {
                                    Intent intent = new Intent(getAttachActivity(), LiveDetailsActivity.class);
                                    intent.putExtra("id", Typeid);
                                    startActivity(intent);
                                }
                            }else if ("7".equals(Type)){//产品详情
                                Intent intent = new Intent(getAttachActivity(), ProductInfoActivity.class);
                                intent.putExtra("id", Typeid);
                                startActivity(intent);
                            }else if ("8".equals(Type)){//vip中心
                                if (AppUtils.isTopMember()) {
                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + urlQuery+"&type=look");
                                }else {
                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + urlQuery+"&type=up");
                                }
                            }else if ("9".equals(Type)){//推广
                                //推广中心
                                BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + urlQuery );
                            }else if ("10".equals(Type)){//视频专辑详情
                                Intent intent = new Intent(getAttachActivity(), AlbumDetailsActivity.class);
                                intent.putExtra("id", Typeid);
                                startActivity(intent);
                            } else if ("13".equals(Type)) {//一键登录认证
                                OneLoginHelper.startOneLogin(getAttachActivity());
                            }
                        } else if ("4".equals(GoType)) {//小程序
                            // The welfare link follows the same JSON contract as the banner
                            // mini-program launch, and it is parsed outside the try as well.
                            JsonObject jsonObject = new JsonParser().parse(data.getData().getWelfareVO().getLink()).getAsJsonObject();
                            String mPage = jsonObject.get("url").getAsString();
                            jsonObject.get("appid").getAsString();
                            String mUserName = jsonObject.get("startid").getAsString();
                            try {
                                IWXAPI iwxapi = WXAPIFactory.createWXAPI(getAttachActivity(), "WX_APP_ID_PLACEHOLDER");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = mUserName;
                                req.path = mPage;
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                iwxapi.sendReq(req);
                                Intent launchIntent = getAttachActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                getAttachActivity().startActivity(launchIntent);
                                return;
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
    /**
     * Posts PushUpdateRequest with a reminder id and its isAuto value. onSucceed does nothing, and
     * onFail is not overridden here.
     */
    private void setAutoRenew(String mId, String mIsAuto) {
        EasyHttp.post(this)
                .api(new PushUpdateRequest()
                        .setId(mId)
                        .setIsAuto(mIsAuto))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {

                    }
                });
    }
    /**
     * Posts the comma-separated group id order with type "1" as a SaveToolSortRequest. On success
     * the server message is shown as a toast, and the tool list is reloaded so the new order
     * appears.
     */
    private void markMessageRead(String mSort) {
        EasyHttp.post(this)
                .api(new SaveToolSortRequest()
                        .setType("1")
                        .setSort(mSort))
                .request(new HttpCallback<ApiResponse2<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse2<Void> data) {
                        toast(data.getMessage());
                        refreshToolList();
                    }
                });
    }

    /**
     * Binds banner entries to toolBanner. Each page loads the entry's image with a placeholder and
     * rounded corners, stretched with FIT_XY. The banner gets an alpha page transformer, lifecycle
     * observation tied to the attached activity, a 30f corner radius and a circle indicator.
     * Errors during setup are printed. The click listener is attached after the try, so it is set
     * even if setup threw.
     */
    private void setupBanner(List<HomeMenuBean.MenuItem2> items) {
        try {
            toolBanner.setAdapter(new BannerImageAdapter<HomeMenuBean.MenuItem2>(items) {
                @Override
                public void onBindView(BannerImageHolder holder, HomeMenuBean.MenuItem2 data, int position, int size) {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // RoundedCorners takes a radius in pixels, so the 30 here does not scale with
                    // screen density.
                    ImageLoader.with(holder.itemView)
                            .load(data.getImg())
                            .placeholder(R.drawable.banner_place)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .into(holder.imageView);
                }
            })
                    .addPageTransformer(new AlphaPageTransformer())
                    .addBannerLifecycleObserver(getAttachActivity())
                    .setBannerRound2(30f)
                    .setIndicator(new CircleIndicator(getAttachActivity()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The lambda forwards only the position. onRecommendClick looks up the entry in
        // bannerItems itself.
        toolBanner.setOnBannerListener((data, position) -> onBannerClick(data, position));
    }
    /**
     * The data argument is ignored; the route depends only on the cached entry at position.
     */
    private void onBannerClick(Object data, int position){
        onRecommendClick(position);
    }

    /**
     * Fires three independent requests one after another, without waiting: reminders, a popup-info
     * dialog and a common popup. Each shows its dialogs from its own callback, so several dialogs
     * can be open at the same time.
     */
    private void loadHomeData() {
        EasyHttp.get(this)
                .api(new RemindListRequest())
                .request(new HttpCallback<ApiResponse<MessageListBean>>(this) {
                    // Held on the callback so that each dialog's listeners can read their entry
                    // through the captured index m.
                    private List<MessageListBean.Message2> mList;
                    @Override
                    public void onSucceed(ApiResponse<MessageListBean> data) {
                        mList = data.getData().getList();
                        // Reverses the response list in place before the dialogs are built, so
                        // they are created in reverse response order.
                        Collections.reverse(mList);
                        for (int i = 0; i < mList.size(); i++) {
                            String mTitle = mList.get(i).getContent();
                            // Copy of i that can be captured, because the anonymous listeners can
                            // only read effectively final locals.
                            int m = i;
                            // One dialog per reminder, showing its content text. Touching outside
                            // the dialog does not close it.
                            new BaseDialog.DialogBuilder<>(getAttachActivity())
                                    .setContentView(R.layout.tool_reminders_dialog)
                                    .setText(R.id.tv_info, mTitle)
                                    .setAnimStyle(DialogStyles.ANIM_DEFAULT)
                                    .setCanceledOnTouchOutside(false)
                                    .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.DialogClickListener<Button>() {
                                        @Override
                                        public void onClick(BaseDialog dialog, Button view) {
                                            // Both buttons send the reminder's isAuto value first,
                                            // so the update goes out whichever button is tapped.
                                            setAutoRenew(mList.get(m).getId(),mList.get(m).getIsAuto());
                                            // Only status "1" navigates, and that path leaves the
                                            // dialog open; any other status just dismisses it.
                                            // Routing goes by pushType, with typeId used as the id
                                            // extra for most codes.
                                            if ("1".equals(mList.get(m).getStatus())){
                                                String pushType = mList.get(m).getPushType();
                                                String typeId = mList.get(m).getTypeId();
                                                // Codes 1 and 2 open VideoDetailsActivity with the
                                                // BasicKnowledge or OnlineStudy flag. Unlike the
                                                // banner handler, no position extra is passed.
                                                if ("1".equals(pushType)) {
                                                    Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                                    intent.putExtra("flag", "BasicKnowledge");
                                                    intent.putExtra("id", typeId);
                                                    startActivity(intent);
                                                } else if ("2".equals(pushType)) {
                                                    Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                                    intent.putExtra("flag", "OnlineStudy");
                                                    intent.putExtra("id", typeId);
                                                    startActivity(intent);
                                                } else if ("3".equals(pushType)) {
                                                    // Unlike the banner offline-chat link, this one has
                                                    // no timeStamp parameter.
                                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + urlQuery + "&isShare=no" + "&id=" + typeId );
                                                } else if ("4".equals(pushType)) {
                                                    Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                                    intent.putExtra("id", typeId);
                                                    intent.putExtra("type", "行业资讯");
                                                    startActivity(intent);
                                                } else if ("5".equals(pushType)) {
                                                    Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                                    intent.putExtra("id", typeId);
                                                    intent.putExtra("type", "精品文章");
                                                    startActivity(intent);
                                                } else if ("6".equals(pushType)) {//直播
                                                    startActivity(LiveActivity.class);
                                                } else if ("7".equals(pushType)) {//产品详情
                                                    Intent intent = new Intent(getAttachActivity(), ProductInfoActivity.class);
                                                    intent.putExtra("id", typeId);
                                                    startActivity(intent);
                                                } else if ("8".equals(pushType)) {//vip中心
                                                    // Always uses type=look here; the isTopMember check
                                                    // used by banners is not applied.
                                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + urlQuery + "&type=look");
                                                } else if ("9".equals(pushType)) {//推广
                                                    //推广中心
                                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + urlQuery);
                                                } else if ("10".equals(pushType)) {
                                                    // Codes 10 and 21 both open OfflineOrderActivity,
                                                    // but only 10 adds type "3".
                                                    Intent intent = new Intent(getAttachActivity(), OfflineOrderActivity.class);
                                                    intent.putExtra("id", typeId);
                                                    intent.putExtra("type", "3");
                                                    startActivity(intent);
                                                } else if ("11".equals(pushType)) {//视频专辑详情
                                                    Intent intent = new Intent(getAttachActivity(), AlbumDetailsActivity.class);
                                                    intent.putExtra("id", typeId);
                                                    startActivity(intent);

                                                } else if ("12".equals(pushType)) {//跳转相关服务订单页面
                                                    Intent intent = new Intent(getAttachActivity(), ServiceOrderActivity.class);
                                                    intent.putExtra("id", typeId);
                                                    startActivity(intent);
                                                } else if ("13".equals(pushType)) {//跳转认证订单页面
                                                    // Codes 13 and 26 are handled the same way and pass
                                                    // typeId under order. The same holds for 14 and 27,
                                                    // 12 and 30, and 20 and 22, which share their
                                                    // targets.
                                                    Intent intent = new Intent(getAttachActivity(), CertificationOrderActivity.class);
                                                    intent.putExtra("order", typeId);
                                                    startActivity(intent);
                                                } else if ("14".equals(pushType)) {//打开模拟考试列表
                                                    Intent intent = new Intent(getAttachActivity(), ExamResourcesAvailableActivity.class);
                                                    intent.putExtra("type", "1");
                                                    startActivity(intent);
                                                } else if ("15".equals(pushType)) {//跳转到专家接单详情
                                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/service/expertOrderList.html" + urlQuery + "&expertId=" + typeId);
                                                } else if ("16".equals(pushType)) {//跳转到专员
                                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/service/supportStaff.html" + urlQuery + "&orderId=" + typeId);
                                                } else if ("17".equals(pushType)) {
                                                    startActivity(ProfessionalServiceActivity.class);
                                                } else if ("18".equals(pushType)) {
                                                    // Reopens HomeActivity on HomeFragment through its
                                                    // static helper.
                                                    HomeActivity.startWithFragment(getAttachActivity(), HomeFragment.class);
                                                } else if ("19".equals(pushType)) {//跳转到智库
                                                    startActivity(HuaboThinkTankActivity.class);
                                                } else if ("20".equals(pushType)) {//积分和积分排行
                                                    startActivity(PointsActivity.class);
                                                } else if ("21".equals(pushType)) {//订单消息
                                                    Intent intent = new Intent(getAttachActivity(), OfflineOrderActivity.class);
                                                    intent.putExtra("id", typeId);
                                                    startActivity(intent);
                                                } else if ("22".equals(pushType)) {//没有领取的积分
                                                    startActivity(PointsActivity.class);

                                                } else if ("23".equals(pushType)) {//会员申请研究所
                                                    startActivity(ResearchInstituteRegistrationActivity.class);
                                                } else if ("24".equals(pushType)) {
                                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/details.html" + urlQuery + "&id=" + typeId + "&type=2");
                                                } else if ("25".equals(pushType)) {//身份认证界面=我的认证
                                                    startActivity(MyIdentityActivity.class);
                                                } else if ("26".equals(pushType)) {
                                                    Intent intent = new Intent(getAttachActivity(), CertificationOrderActivity.class);
                                                    intent.putExtra("order", typeId);
                                                    startActivity(intent);
                                                } else if ("27".equals(pushType)) {
                                                    Intent intent = new Intent(getAttachActivity(), ExamResourcesAvailableActivity.class);
                                                    intent.putExtra("type", "1");
                                                    startActivity(intent);
                                                } else if ("28".equals(pushType)) {//我的证书
                                                    startActivity(MyCertificateActivity.class);
                                                } else if ("29".equals(pushType)) {//跳转考试单
                                                    Intent intent = new Intent(getAttachActivity(), ExamInfoActivity.class);
                                                    intent.putExtra("typeId", typeId);
                                                    // Code 29 also passes the reminder's classifyId
                                                    // alongside typeId.
                                                    intent.putExtra("classifyId", mList.get(m).getClassifyId());
                                                    startActivity(intent);
                                                }else if ("30".equals(pushType)){
                                                    Intent intent = new Intent(getAttachActivity(), ServiceOrderActivity.class);
                                                    intent.putExtra("id",typeId);
                                                    startActivity(intent);
                                                }else  if ("31".equals(pushType)){//点击消息跳转到cpd
                                                    startActivity(CpdActivity.class);

                                                }else if ("33".equals(pushType)){//福利详情
                                                    Intent intent = new Intent(getAttachActivity(), WelfareDetailsActivity.class);
                                                    intent.putExtra("id", typeId);
                                                    startActivity(intent);
                                                }else if ("34".equals(pushType)) {
                                                    Intent intent = new Intent(getContext(), MyHomeActivity.class);
                                                    intent.putExtra("type","1");
                                                    startActivity(intent);
                                                } else if ("35".equals(pushType)) {
                                                    Intent intent = new Intent(getAttachActivity(), PromoteActivity.class);
                                                    // PromoteActivity gets position 0 here and position
                                                    // 1 for code 40.
                                                    intent.putExtra("position", 0);
                                                    startActivity(intent);
                                                } else if ("36".equals(pushType)) {
                                                    // Codes 36, 37 and 38 open the same honor list page
                                                    // with honorListType 1, 2 and 3.
                                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl()+ "/appother/honor/honorList.html" + urlQuery+"&honorListType=1");
                                                } else  if ("37".equals(pushType)) {
                                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl()+ "/appother/honor/honorList.html" + urlQuery+"&honorListType=2");
                                                } else if ("38".equals(pushType)) {
                                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl()+ "/appother/honor/honorList.html" + urlQuery+"&honorListType=3");
                                                }else  if ("39".equals(pushType)){//专属客服
                                                    startActivity(ExclusiveCustomerServiceActivity.class);
                                                }else if ("40".equals(pushType)) {
                                                    Intent intent = new Intent(getAttachActivity(), PromoteActivity.class);
                                                    intent.putExtra("position", 1);
                                                    startActivity(intent);
                                                }else if ("41".equals(pushType)){//跳转到福利中心
                                                    startActivity(WelfareActivity.class);
                                                }else if ("42".equals(pushType)){
                                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/honor/indexProfess.html" + urlQuery );
                                                }

                                            }else {
                                                dialog.dismiss();
                                            }
                                        }
                                    })
                                    .setOnClickListener(R.id.btn_dialog_custom_on, new BaseDialog.DialogClickListener<TextView>() {
                                        @Override
                                        public void onClick(BaseDialog dialog, TextView view) {
                                            setAutoRenew(mList.get(m).getId(),mList.get(m).getIsAuto());
                                            dialog.dismiss();
                                        }
                                    })
                                    .setOnKeyListener(new BaseDialog.OnKeyListener<BaseDialog>() {
                                        @Override
                                        public boolean onKey(BaseDialog dialog, KeyEvent event) {
                                            // Consumes every key event, back included, and also
                                            // turns off both cancel and outside-touch cancel. The
                                            // dialog therefore closes only through the dismiss
                                            // calls in its button handlers.
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.setCancelable(false);
                                            return true;
                                        }
                                    }).
                                    show();
                        }
                    }
                });
        // Shows one popup when its status is "1". The title and info come from the response, the
        // dialog cannot be cancelled, tv_fq dismisses it, and tv_lj runs onPopupAction.
        EasyHttp.get(this)
                .api(new PopupInfoRequest())
                .request(new HttpCallback<ApiResponse<PopupInfoBean>>(this) {
                    // Routes the popup action. goType 1 opens rich text, 2 the raw link, and 4 a
                    // mini-program. goType 3 dispatches on type: 4, 5 and 7 require
                    // isNotFreeMember and otherwise show showVipDialog, 11 and 12 do nothing, 13
                    // starts login, and 14 opens welfare details. Every early return skips the
                    // final dismiss.
                    private void onPopupAction(String goType, ApiResponse<PopupInfoBean> data, String type, String typeId, BaseDialog dialog, TextView view) {
                        if ("1".equals(goType)) {
                            Intent intent = new Intent(getAttachActivity(), RichTextActivity.class);
                            intent.putExtra("title", data.getData().getPopup().getTitle());
                            intent.putExtra("Content", data.getData().getPopup().getContent());
                            startActivity(intent);
                        } else if ("2".equals(goType)) {
                            BrowserActivity.start(getAttachActivity(), data.getData().getPopup().getLink());
                        } else if ("3".equals(goType)) {
                            if ("1".equals(goType)) {
                                Intent intent = new Intent(getAttachActivity(), RichTextActivity.class);
                                intent.putExtra("title", data.getData().getPopup().getTitle());
                                intent.putExtra("Content", data.getData().getPopup().getContent());
                                startActivity(intent);
                            } else if ("2".equals(goType)) {
                                BrowserActivity.start(getAttachActivity(), data.getData().getPopup().getLink());
                            } else if ("3".equals(goType)) {
                                if ("1".equals(type)) {
                                    if (TextUtils.isEmpty(typeId)) {
                                        startActivity(BasicKnowledgeActivity.class);
                                        return;
                                    }
                                    Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                    intent.putExtra("flag", "BasicKnowledge");
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                } else if ("2".equals(type)) {
                                    if (TextUtils.isEmpty(typeId)) {
                                        startActivity(OnlineStudyActivity.class);
                                        return;
                                    }
                                    Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                    intent.putExtra("flag", "OnlineStudy");
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                } else if ("3".equals(type)) {
                                    if (TextUtils.isEmpty(typeId)) {
                                        startActivity(OfflineActivity.class);
                                        return;
                                    }
                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + urlQuery + "&isShare=no&id=" + typeId + "&timeStamp=" + lastRequestTime);
                                } else if ("4".equals(type)) {
                                    // Users for whom isNotFreeMember is true reach the articles.
                                    // Everyone else gets the VIP dialog, and the popup is then
                                    // dismissed at the end.
                                    if (AppUtils.isNotFreeMember()) {
                                        if (TextUtils.isEmpty(typeId)) {
                                            Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                            intent.putExtra("type", "2");
                                            startActivity(intent);
                                            return;
                                        }
                                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                        intent.putExtra("id", typeId);
                                        intent.putExtra("type", "行业资讯");
                                        startActivity(intent);
                                    } else {
                                        showVipDialog();
                                    }
                                } else if ("5".equals(type)) {
                                    if (AppUtils.isNotFreeMember()) {
                                        if (TextUtils.isEmpty(typeId)) {
                                            Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                            intent.putExtra("type", "1");
                                            startActivity(intent);
                                            return;
                                        }
                                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                        intent.putExtra("id", typeId);
                                        intent.putExtra("type", "精品文章");
                                        startActivity(intent);
                                    } else {
                                        showVipDialog();
                                    }
                                } else if ("6".equals(type)) {
                                    if (TextUtils.isEmpty(typeId)) {
                                        startActivity(LiveActivity.class);
                                        return;
                                    }
                                    Intent intent = new Intent(getAttachActivity(), LiveDetailsActivity.class);
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                } else if ("7".equals(type)) {
                                    if (AppUtils.isNotFreeMember()) {
                                        Intent intent = new Intent(getAttachActivity(), ProductInfoActivity.class);
                                        intent.putExtra("id", typeId);
                                        startActivity(intent);
                                    } else {
                                        showVipDialog();
                                    }
                                } else if ("8".equals(type)) {
                                    if (AppUtils.isTopMember()) {
                                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + urlQuery + "&type=look");
                                    } else {
                                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + urlQuery + "&type=up");
                                    }
                                } else if ("9".equals(type)) {
                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + urlQuery);
                                } else if ("10".equals(type)) {
                                    Intent intent = new Intent(getAttachActivity(), AlbumDetailsActivity.class);
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                } else if (!"11".equals(type) && !"12".equals(type)) {
                                    if ("13".equals(type)) {
                                        OneLoginHelper.startOneLogin(getAttachActivity());
                                    } else if ("14".equals(type)) {
                                        openLinkDetail(typeId);
                                    }
                                }
                            } else if ("4".equals(goType)) {
                                JsonObject jsonObject = new JsonParser().parse(data.getData().getPopup().getLink()).getAsJsonObject();
                                String mPage = jsonObject.get("url").getAsString();
                                jsonObject.get("appid").getAsString();
                                String mUserName = jsonObject.get("startid").getAsString();
                                try {
                                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(getAttachActivity(), "WX_APP_ID_PLACEHOLDER");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = mUserName;
                                    req.path = mPage;
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                    iwxapi.sendReq(req);
                                    Intent launchIntent = getAttachActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                    // Unlike the banner version, no return follows the launch, so
                                    // control goes on to the dismiss below.
                                    getAttachActivity().startActivity(launchIntent);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if ("4".equals(goType)) {//小程序
                            JsonObject jsonObject = new JsonParser().parse(data.getData().getPopup().getLink()).getAsJsonObject();
                            String mPage = jsonObject.get("url").getAsString();
                            jsonObject.get("appid").getAsString();
                            String mUserName = jsonObject.get("startid").getAsString();
                            try {
                                IWXAPI iwxapi = WXAPIFactory.createWXAPI(getAttachActivity(), "WX_APP_ID_PLACEHOLDER");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = mUserName;
                                req.path = mPage;
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                iwxapi.sendReq(req);
                                Intent launchIntent = getAttachActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                getAttachActivity().startActivity(launchIntent);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached by every path that does not return early. It closes the popup
                        // after navigation has started.
                        dialog.dismiss();
                    }

                    @Override
                    public void onSucceed(ApiResponse<PopupInfoBean> data) {
                        // typeId, goType and type are read once and captured by the tv_lj
                        // listener.
                        if ("1".equals(data.getData().getPopup().getStatus())) {
                            String typeId = data.getData().getPopup().getTypeId();
                            String goType = data.getData().getPopup().getGoType();
                            String type = data.getData().getPopup().getType();
                            new BaseDialog.DialogBuilder<>(getAttachActivity())
                                    .setContentView(R.layout.activity_dialog)
                                    .setAnimStyle(DialogStyles.ANIM_DEFAULT)
                                    .setCancelable(false)
                                    .setText(R.id.tv_info, data.getData().getPopup().getInfo())
                                    .setText(R.id.tv_title, data.getData().getPopup().getTitle())
                                    .setOnClickListener(R.id.tv_fq, new BaseDialog.DialogClickListener<TextView>() {
                                        @Override
                                        public void onClick(BaseDialog dialog, TextView view) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setOnClickListener(R.id.tv_lj, new BaseDialog.DialogClickListener<TextView>() {
                                        @Override
                                        public void onClick(BaseDialog dialog, TextView view) {
                                            onPopupAction(goType, data, type, typeId, dialog, view);
                                        }
                                    })
                                    .setOnKeyListener(new BaseDialog.OnKeyListener<BaseDialog>() {
                                        @Override
                                        public boolean onKey(BaseDialog dialog, KeyEvent event) {
                                            return false;
                                        }
                                    })
                                    .show();
                        }
                    }
                });
        // Common popup request. Its layout depends on style and titleFlag, and both the action
        // text and the image can be tapped.
        EasyHttp.get(this)
                .api(new CommonPopupRequest())
                .request(new HttpCallback<ApiResponse<CommonPopupBean>>(this) {
                    // Runs when the dialog is shown, after its layout exists. It hides the remarks
                    // view when the remarks are exactly empty, loads the popup image into both
                    // iv_top and iv_img, and for goType "0" gives tv_lj a fixed text and the share
                    // background.
                    private void bindCommonPopup(ApiResponse<CommonPopupBean> data, String goType, BaseDialog dialog) {
                        ImageView topView = dialog.findViewById(R.id.iv_top);
                        ImageView imageView = dialog.findViewById(R.id.iv_img);
                        TextView actionView = dialog.findViewById(R.id.tv_lj);
                        TextView remarksView = dialog.findViewById(R.id.tv_remarks);
                        // The comparison is with "" only, so null remarks leave the view visible.
                        if ("".equals(data.getData().getPopup().getRemarks())) {
                            remarksView.setVisibility(View.GONE);
                        }
                        ImageLoader.with(getAttachActivity()).load(data.getData().getPopup().getImg()).into(topView);
                        ImageLoader.with(getAttachActivity()).load(data.getData().getPopup().getImg()).into(imageView);
                        // goType "0" matches no route in onCommonPopupAction, so tapping the
                        // relabelled button only reaches the final dismiss.
                        if ("0".equals(goType)) {
                            actionView.setText("我知道了");
                            actionView.setBackgroundResource(R.drawable.tool_share_bg);
                        }
                    }

                    // Same routing as onPopupAction, applied to the common popup's data when tv_lj
                    // is tapped. Any goType it does not match, including "0", goes straight to the
                    // dismiss at the end.
                    private void onCommonPopupAction(String goType, ApiResponse<CommonPopupBean> data, String type, String typeId, BaseDialog dialog, TextView view) {
                        if ("1".equals(goType)) {
                            Intent intent = new Intent(getAttachActivity(), RichTextActivity.class);
                            intent.putExtra("title", data.getData().getPopup().getTitle());
                            intent.putExtra("Content", data.getData().getPopup().getContent());
                            startActivity(intent);
                        } else if ("2".equals(goType)) {
                            BrowserActivity.start(getAttachActivity(), data.getData().getPopup().getLink());
                        } else if ("3".equals(goType)) {
                            if ("1".equals(goType)) {
                                Intent intent = new Intent(getAttachActivity(), RichTextActivity.class);
                                intent.putExtra("title", data.getData().getPopup().getTitle());
                                intent.putExtra("Content", data.getData().getPopup().getContent());
                                startActivity(intent);
                            } else if ("2".equals(goType)) {
                                BrowserActivity.start(getAttachActivity(), data.getData().getPopup().getLink());
                            } else if ("3".equals(goType)) {
                                if ("1".equals(type)) {
                                    if (TextUtils.isEmpty(typeId)) {
                                        startActivity(BasicKnowledgeActivity.class);
                                        return;
                                    }
                                    Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                    intent.putExtra("flag", "BasicKnowledge");
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                } else if ("2".equals(type)) {
                                    if (TextUtils.isEmpty(typeId)) {
                                        startActivity(OnlineStudyActivity.class);
                                        return;
                                    }
                                    Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                    intent.putExtra("flag", "OnlineStudy");
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                } else if ("3".equals(type)) {
                                    if (TextUtils.isEmpty(typeId)) {
                                        startActivity(OfflineActivity.class);
                                        return;
                                    }
                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + urlQuery + "&isShare=no&id=" + typeId + "&timeStamp=" + lastRequestTime);
                                } else if ("4".equals(type)) {
                                    if (AppUtils.isNotFreeMember()) {
                                        if (TextUtils.isEmpty(typeId)) {
                                            Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                            intent.putExtra("type", "2");
                                            startActivity(intent);
                                            return;
                                        }
                                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                        intent.putExtra("id", typeId);
                                        intent.putExtra("type", "行业资讯");
                                        startActivity(intent);
                                    } else {
                                        showVipDialog();
                                    }
                                } else if ("5".equals(type)) {
                                    if (AppUtils.isNotFreeMember()) {
                                        if (TextUtils.isEmpty(typeId)) {
                                            Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                            intent.putExtra("type", "1");
                                            startActivity(intent);
                                            return;
                                        }
                                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                        intent.putExtra("id", typeId);
                                        intent.putExtra("type", "精品文章");
                                        startActivity(intent);
                                    } else {
                                        showVipDialog();
                                    }
                                } else if ("6".equals(type)) {
                                    if (TextUtils.isEmpty(typeId)) {
                                        startActivity(LiveActivity.class);
                                        return;
                                    }
                                    Intent intent = new Intent(getAttachActivity(), LiveDetailsActivity.class);
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                } else if ("7".equals(type)) {
                                    if (AppUtils.isNotFreeMember()) {
                                        Intent intent = new Intent(getAttachActivity(), ProductInfoActivity.class);
                                        intent.putExtra("id", typeId);
                                        startActivity(intent);
                                    } else {
                                        showVipDialog();
                                    }
                                } else if ("8".equals(type)) {
                                    if (AppUtils.isTopMember()) {
                                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + urlQuery + "&type=look");
                                    } else {
                                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + urlQuery + "&type=up");
                                    }
                                } else if ("9".equals(type)) {
                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + urlQuery);
                                } else if ("10".equals(type)) {
                                    Intent intent = new Intent(getAttachActivity(), AlbumDetailsActivity.class);
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                } else if (!"11".equals(type) && !"12".equals(type)) {
                                    if ("13".equals(type)) {
                                        OneLoginHelper.startOneLogin(getAttachActivity());
                                    } else if ("14".equals(type)) {
                                        openLinkDetail(typeId);
                                    }
                                }
                            } else if ("4".equals(goType)) {
                                JsonObject jsonObject = new JsonParser().parse(data.getData().getPopup().getLink()).getAsJsonObject();
                                String mPage = jsonObject.get("url").getAsString();
                                jsonObject.get("appid").getAsString();
                                String mUserName = jsonObject.get("startid").getAsString();
                                try {
                                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(getAttachActivity(), "WX_APP_ID_PLACEHOLDER");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = mUserName;
                                    req.path = mPage;
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                    iwxapi.sendReq(req);
                                    Intent launchIntent = getAttachActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                    getAttachActivity().startActivity(launchIntent);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if ("4".equals(goType)) {//小程序
                            JsonObject jsonObject = new JsonParser().parse(data.getData().getPopup().getLink()).getAsJsonObject();
                            String mPage = jsonObject.get("url").getAsString();
                            jsonObject.get("appid").getAsString();
                            String mUserName = jsonObject.get("startid").getAsString();
                            try {
                                IWXAPI iwxapi = WXAPIFactory.createWXAPI(getAttachActivity(), "WX_APP_ID_PLACEHOLDER");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = mUserName;
                                req.path = mPage;
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                iwxapi.sendReq(req);
                                Intent launchIntent = getAttachActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                getAttachActivity().startActivity(launchIntent);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        dialog.dismiss();
                    }

                    // Routing for taps on the popup image. It matches onCommonPopupAction for
                    // goType 1, 2 and 4 and for types 1 to 14, and also handles types 15 to 19;
                    // type 17 always opens VipActRichTextActivity, without an actType check.
                    private void onCommonPopupImageClick(String goType, ApiResponse<CommonPopupBean> data, String type, String typeId, BaseDialog dialog, ImageView view) {
                        if ("1".equals(goType)) {
                            Intent intent = new Intent(getAttachActivity(), RichTextActivity.class);
                            intent.putExtra("title", data.getData().getPopup().getTitle());
                            intent.putExtra("Content", data.getData().getPopup().getContent());
                            startActivity(intent);
                        } else if ("2".equals(goType)) {
                            BrowserActivity.start(getAttachActivity(), data.getData().getPopup().getLink());
                        } else if ("3".equals(goType)) {
                            if ("1".equals(goType)) {
                                Intent intent = new Intent(getAttachActivity(), RichTextActivity.class);
                                intent.putExtra("title", data.getData().getPopup().getTitle());
                                intent.putExtra("Content", data.getData().getPopup().getContent());
                                startActivity(intent);
                            } else if ("2".equals(goType)) {
                                BrowserActivity.start(getAttachActivity(), data.getData().getPopup().getLink());
                            } else if ("3".equals(goType)) {
                                if ("1".equals(type)) {
                                    if (TextUtils.isEmpty(typeId)) {
                                        startActivity(BasicKnowledgeActivity.class);
                                        return;
                                    }
                                    Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                    intent.putExtra("flag", "BasicKnowledge");
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                } else if ("2".equals(type)) {
                                    if (TextUtils.isEmpty(typeId)) {
                                        startActivity(OnlineStudyActivity.class);
                                        return;
                                    }
                                    Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                                    intent.putExtra("flag", "OnlineStudy");
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                } else if ("3".equals(type)) {
                                    if (TextUtils.isEmpty(typeId)) {
                                        startActivity(OfflineActivity.class);
                                        return;
                                    }
                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + urlQuery + "&isShare=no&id=" + typeId + "&timeStamp=" + lastRequestTime);
                                } else if ("4".equals(type)) {
                                    if (AppUtils.isNotFreeMember()) {
                                        if (TextUtils.isEmpty(typeId)) {
                                            Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                            intent.putExtra("type", "2");
                                            startActivity(intent);
                                            return;
                                        }
                                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                        intent.putExtra("id", typeId);
                                        intent.putExtra("type", "行业资讯");
                                        startActivity(intent);
                                    } else {
                                        showVipDialog();
                                    }
                                } else if ("5".equals(type)) {
                                    if (AppUtils.isNotFreeMember()) {
                                        if (TextUtils.isEmpty(typeId)) {
                                            Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                                            intent.putExtra("type", "1");
                                            startActivity(intent);
                                            return;
                                        }
                                        Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                                        intent.putExtra("id", typeId);
                                        intent.putExtra("type", "精品文章");
                                        startActivity(intent);
                                    } else {
                                        showVipDialog();
                                    }
                                } else if ("6".equals(type)) {
                                    if (TextUtils.isEmpty(typeId)) {
                                        startActivity(LiveActivity.class);
                                        return;
                                    }
                                    Intent intent = new Intent(getAttachActivity(), LiveDetailsActivity.class);
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                } else if ("7".equals(type)) {
                                    if (AppUtils.isNotFreeMember()) {
                                        Intent intent = new Intent(getAttachActivity(), ProductInfoActivity.class);
                                        intent.putExtra("id", typeId);
                                        startActivity(intent);
                                    } else {
                                        showVipDialog();
                                    }
                                } else if ("8".equals(type)) {
                                    if (AppUtils.isTopMember()) {
                                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + urlQuery + "&type=look");
                                    } else {
                                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + urlQuery + "&type=up");
                                    }
                                } else if ("9".equals(type)) {
                                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + urlQuery);
                                } else if ("10".equals(type)) {
                                    Intent intent = new Intent(getAttachActivity(), AlbumDetailsActivity.class);
                                    intent.putExtra("id", typeId);
                                    startActivity(intent);
                                } else if (!"11".equals(type) && !"12".equals(type)) {
                                    if ("13".equals(type)) {
                                        OneLoginHelper.startOneLogin(getAttachActivity());
                                    } else if ("14".equals(type)) {
                                        openLinkDetail(typeId);
                                    } else if ("15".equals(type)) {
                                        // Type 15 waits for the product lookup before any screen
                                        // opens. The popup is dismissed as soon as the lookup has
                                        // been started.
                                        openExchangeDetail(typeId);
                                    } else if ("16".equals(type)) {
                                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html" + urlQuery);
                                    } else if ("17".equals(type)) {
                                        Intent intent = new Intent(getAttachActivity(), VipActRichTextActivity.class);
                                        intent.putExtra("id", typeId);
                                        startActivity(intent);
                                    } else if ("18".equals(type)) {
                                        BrowserActivity.start(requireContext(), ApiConfig.getHostUrl() + "/appother/selectMallFIle/selectMallDetailsAnother.html?timeStamp=" + lastRequestTime + "&id=" + typeId);
                                    } else if ("19".equals(type)) {
                                        Intent intent = new Intent(requireContext(), BroadTopicActivity.class);
                                        intent.putExtra("id", typeId);
                                        startActivity(intent);
                                    }
                                }
                            } else if ("4".equals(goType)) {
                                JsonObject jsonObject = new JsonParser().parse(data.getData().getPopup().getLink()).getAsJsonObject();
                                String mPage = jsonObject.get("url").getAsString();
                                jsonObject.get("appid").getAsString();
                                String mUserName = jsonObject.get("startid").getAsString();
                                try {
                                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(getAttachActivity(), "WX_APP_ID_PLACEHOLDER");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = mUserName;
                                    req.path = mPage;
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                    iwxapi.sendReq(req);
                                    Intent launchIntent = getAttachActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                    getAttachActivity().startActivity(launchIntent);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if ("4".equals(goType)) {//小程序
                            JsonObject jsonObject = new JsonParser().parse(data.getData().getPopup().getLink()).getAsJsonObject();
                            String mPage = jsonObject.get("url").getAsString();
                            jsonObject.get("appid").getAsString();
                            String mUserName = jsonObject.get("startid").getAsString();
                            try {
                                IWXAPI iwxapi = WXAPIFactory.createWXAPI(getAttachActivity(), "WX_APP_ID_PLACEHOLDER");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = mUserName;
                                req.path = mPage;
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                iwxapi.sendReq(req);
                                Intent launchIntent = getAttachActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                getAttachActivity().startActivity(launchIntent);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onSucceed(ApiResponse<CommonPopupBean> data) {
                        // Layout choice: style "1" with titleFlag "0" uses one_dialog, style "1"
                        // with any other flag uses one_title_dialog, style "2" uses two_dialog and
                        // style "3" uses three_dialog. Any other style gives 0 as the layout id.
                        if ("1".equals(data.getData().getPopup().getStatus())) {
                            // 根据弹窗样式选择布局
                            int layoutId = "1".equals(data.getData().getPopup().getStyle())
                                    ? "0".equals(data.getData().getPopup().getTitleFlag()) ? R.layout.one_dialog : R.layout.one_title_dialog
                                    : "2".equals(data.getData().getPopup().getStyle()) ? R.layout.two_dialog
                                    : "3".equals(data.getData().getPopup().getStyle()) ? R.layout.three_dialog : 0;
                            // goType, type and typeId are read once and shared by the show
                            // listener and the two action listeners.
                            String goType = data.getData().getPopup().getGoType();
                            String type = data.getData().getPopup().getType();
                            String typeId = data.getData().getPopup().getTypeId();
                            // The image and remarks binding waits for the show callback because
                            // those views are looked up on the shown dialog. The close icon and
                            // tv_fq both only dismiss, and the key listener does not consume keys.
                            new BaseDialog.DialogBuilder<>(getAttachActivity())
                                    .setContentView(layoutId)
                                    .setAnimStyle(DialogStyles.ANIM_DEFAULT)
                                    .setCancelable(false)
                                    .setText(R.id.tv_info, data.getData().getPopup().getInfo())
                                    .setText(R.id.tv_title, data.getData().getPopup().getTitle())
                                    .setText(R.id.tv_remarks, data.getData().getPopup().getRemarks())
                                    .addOnShowListener(new BaseDialog.OnShowListener() {
                                        @Override
                                        public void onShow(BaseDialog dialog) {
                                            bindCommonPopup(data, goType, dialog);
                                        }
                                    })
                                    .setOnClickListener(R.id.tv_fq, new BaseDialog.DialogClickListener<TextView>() {
                                        @Override
                                        public void onClick(BaseDialog dialog, TextView view) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setOnClickListener(R.id.iv_closer, new BaseDialog.DialogClickListener<ImageView>() {
                                        @Override
                                        public void onClick(BaseDialog dialog, ImageView view) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setOnClickListener(R.id.tv_lj, new BaseDialog.DialogClickListener<TextView>() {
                                        @Override
                                        public void onClick(BaseDialog dialog, TextView view) {
                                            onCommonPopupAction(goType, data, type, typeId, dialog, view);
                                        }
                                    })
                                    .setOnClickListener(R.id.iv_img, new BaseDialog.DialogClickListener<ImageView>() {
                                        @Override
                                        public void onClick(BaseDialog dialog, ImageView view) {
                                            onCommonPopupImageClick(goType, data, type, typeId, dialog, view);
                                        }
                                    })
                                    .setOnKeyListener(new BaseDialog.OnKeyListener<BaseDialog>() {
                                        @Override
                                        public boolean onKey(BaseDialog dialog, KeyEvent event) {
                                            return false;
                                        }
                                    })
                                    .show();
                        }
                    }
                });
    }

}
