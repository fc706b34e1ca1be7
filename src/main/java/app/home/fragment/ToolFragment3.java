/*
 * Runs the grid-style tools tab of the home screen. The tab has a top bar with search,
 * customer-service, message and layout-switch controls, an image banner, a text marquee and a
 * two-column list of tool groups. initView binds the views and wires the listeners. initData and
 * onResume start network loads whose callbacks fill gridItems, noticeItems, menuItems and the
 * adapter, and later click handlers read those fields by position. Banner, marquee and popup taps
 * each route on goType: rich text, a link, an in-app screen chosen by type, or a mini program.
 * Tool taps pass login, charge and membership checks before a tool opens, and the reorder dialogs
 * post the chosen order back.
 */
package app.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.hb.android.R;
import com.hb.android.ui.activity.ActRichTextActivity;
import com.hb.android.ui.activity.AlbumDetailsActivity;
import com.hb.android.ui.activity.AnswerSignActivity;
import com.hb.android.ui.activity.BasicKnowledgeActivity;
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
import com.hb.android.ui.activity.ToolPackagePayActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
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
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import app.base.BaseFragment2;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.http.model.ApiResponse2;
import app.api.request.CommonPopup;
import app.api.request.ComPosterListRequest;
import app.api.request.PopupInfoRequest;
import app.api.request.ProductDetailsRequest;
import app.api.request.PosterTextListRequest;
import app.api.request.PushNumRequest;
import app.api.request.PushUpdateRequest;
import app.api.request.RemindListRequest;
import app.api.request.SaveToolSortRequest;
import app.api.request.ToolListRequest;
import app.api.request.WelfareInfoRequest;
import app.model.BannerList;
import app.model.HomeMenuBean;
import app.model.MallProductResult;
import app.model.MessageListBean;
import app.model.ModuleInfoResult;
import app.model.ToolGroupResult;
import app.model.WelfareDetailResponse;
import app.model.WelfareResponse;
import com.hb.android.config.ApiConfig;
import app.ui.callbacks.OneLoginHelper;
import app.ui.adapter.ToolGroupAdapter;
import app.ui.dialog.GridListDialogs;
import app.util.AppUtils;
import app.util.DelayHelper;
import app.util.GridSpaceItemDecoration;
import app.util.HttpStatisticsRequestUtils;
import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;
import base.util.ClickGuard;
import com.hb.base.style.DialogStyles;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>描述 工具页（宫格样式）
 */
public final class ToolFragment3 extends BaseFragment2<HomeActivity> implements BaseRecyclerAdapter.ItemChildClickListener {

    /**
     * Layout mode saved in MMKV under "fragmentState". onClick toggles it between "1" and "2" and
     * writes it back at once, and initView restores it with "1" as the default when nothing is
     * stored. Its value decides which nested page the switch shows next: "1" leads to the grid
     * page, and any other value leads to the list page.
     */
    private String fragmentState = "1";

    public boolean firstLoad = true;

    private TextView switchView;
    private AppCompatTextView searchView;
    private ImageView serviceIcon;
    private RelativeLayout messageLayout;
    /**
     * Image carousel that setupBanner fills from gridItems. The position it passes to its click
     * listener is an index into that same list.
     */
    private Banner toolBanner;
    private LinearLayout bottomLayout;
    /**
     * Text ticker fed by loadNotices from noticeTitles. Flipping is started in onStart and again
     * after the data arrives, and stopped in onStop. A click position from it is an index into
     * noticeItems.
     */
    private SimpleMarqueeView marqueeView;
    private RecyclerView recyclerView;
    private View divider;
    /**
     * Badge on the message icon. loadUnreadCount hides it when the count text is "0" and otherwise
     * shows the count as its text. It is only refreshed while a user is logged in.
     */
    private TextView redDot;

    /**
     * Adapter for the tool-group grid. setupRecycler creates it and wires its three callbacks,
     * loadToolList replaces its data on each reply, and showSelectDialog reads a group back from
     * it by position.
     */
    private ToolGroupAdapter toolAdapter;



    /**
     * Banner entries from the last loadGridItems reply. onGridItemClick indexes this list with the
     * banner position, and the two match because setupBanner builds the banner adapter from this
     * same list.
     */
    private List<HomeMenuBean.MenuItem2> gridItems ;
    // 广告集合
    private List<BannerList.Banner2> noticeItems ;
    /**
     * Marquee texts, one per noticeItems entry and in the same order, so a marquee position is
     * also a noticeItems index. initView creates it empty, and only loadNotices appends to it.
     */
    private List<String> noticeTitles;

    /**
     * Default MMKV store, opened in initView. It supplies the layout mode, the guide flag and the
     * login values that form query. initData and the guide dialog read or write it, so initView
     * must run first.
     */
    private MMKV kvStore;
    /**
     * Query string appended to web page URLs, such as "?version=1&language=1&key=k&time=t&uid=u".
     * It is assigned only in initData, and only when a user is logged in at that moment.
     */
    private String query;
    /**
     * Time in milliseconds taken in initData next to query. The popup, banner and marquee routes
     * add it as the timeStamp parameter of offline chat URLs.
     */
    private long timeStamp;
    /**
     * Nested pages that onClick's switch branch creates lazily and adds to the child container.
     * Each stays null until it is first created, and hideFragments skips a null one.
     */
    private ToolFragment2 listFragment;
    private ToolFragment3 gridFragment;
    /**
     * Top bar that initView passes to ImmersionBar as the title bar.
     */
    private LinearLayoutCompat topLayout;
    /**
     * Tool groups from the last completed loadToolList reply. showChooseDialog reads a group's
     * tools from it by adapter position.
     */
    private List<ToolGroupResult.ToolGroup> menuItems;

    /**
     * Creates the fragment with no arguments. Views and state are set up later in initView and
     * initData.
     */
    public static ToolFragment3 newInstance(){
        return new ToolFragment3();
    }

    @Override
    public int getLayoutId() {
        // Layout resource for this page. Every id that initView looks up with findViewById has to
        // exist in it.
        return R.layout.new_grid_fragment_tool;
    }

    @Override
    public void initView() {
        // Created before any load starts, because the loadNotices callback appends titles to this
        // list and would otherwise find nothing to append to.
        noticeTitles = new ArrayList<>();
        kvStore = MMKV.defaultMMKV();
        // Restores the layout mode that onClick saved, defaulting to "1" on first run, so the
        // switch toggles from the last chosen state.
        fragmentState = kvStore.decodeString("fragmentState", "1");
        topLayout = findViewById(R.id.ll_top);

        switchView = findViewById(R.id.tv_switch);

        searchView = findViewById(R.id.tv_search);
        serviceIcon = findViewById(R.id.iv_kf);
        messageLayout = findViewById(R.id.rl_message);
        redDot = findViewById(R.id.iv_tab_red);
        toolBanner = findViewById(R.id.tool_banner);
        bottomLayout = findViewById(R.id.ll_gb);

        marqueeView = findViewById(R.id.simpleMarqueeView);
        recyclerView = findViewById(R.id.recyclerView);
        divider = findViewById(R.id.view);

        // All four views route to onClick. onClick tells them apart by comparing v with each field
        // by identity, so these fields must be the same instances that are bound here.
        setClickListeners(switchView, searchView, serviceIcon, messageLayout);
        // Registers topLayout with ImmersionBar as the title bar of the host activity, so the bar
        // is laid out against the status bar area.
        ImmersionBar.setTitleBar(getHostContext(),topLayout);

        // Must run after recyclerView is bound above. It configures that view and creates
        // toolAdapter before any load can reach setData in its callback.
        setupRecycler();

        // 广告点击
        marqueeView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int mPosition) {
                // Forwards only the position. onNoticeItemClick reads the full entry from
                // noticeItems itself, so the marquee data and noticeItems must stay in the same
                // order.
                onNoticeItemClick(mPosition);
            }
        });


        // The guide flag under "isGridYd" is written true only when the guide's third image is
        // tapped. Until then, every initView shows the guide again.
        boolean isGridYd = kvStore.decodeBool("isGridYd", false);
        if(!isGridYd){
            showGridGuide();
        }

    }

    @Override
    public void initData() {
        // query, timeStamp and the unread badge are set only for a logged-in user. The banner,
        // marquee and tool-list loads below run either way.
        if(AppUtils.isLoggedIn()){
            String language = kvStore.decodeString("language","1");
            String key = kvStore.decodeString("key");
            String time = kvStore.decodeString("time");
            String uid = kvStore.decodeString("uid");
            timeStamp = System.currentTimeMillis();
            // Worked example: language "1", key "k", time "t" and uid "u" give
            // "?version=1&language=1&key=k&time=t&uid=u". Callers append further parameters with
            // "&".
            query = "?version=1&language=" + language + "&key=" + key + "&time=" + time + "&uid=" + uid;
            loadUnreadCount();

        }

        // These three loads are independent requests. Their callbacks fill gridItems, noticeItems
        // and menuItems in whatever order the replies arrive.
        loadGridItems();
        loadNotices();

        loadToolList();
    }

    @Override
    public void onClick(View v) {
        // The transaction is prepared and hideFragments applied on every click, but
        // transaction.commit() is called only in the switch branch.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction(); // 的到事物

        // Hiding every created page first means that after the switch branch commits, only the
        // page it just added or showed is visible in the container.
        hideFragments(transaction);


        ClickGuard.check(this, v);

        // Toggles the mode. State "1" becomes "2" and the nested grid page is shown; any other
        // state becomes "1" and the list page is shown. The new value is written to MMKV before
        // the transaction, so initView restores it next time.
        if( v == switchView){
            if("1".equals(fragmentState)){
                fragmentState = "2";
                kvStore.encode("fragmentState",fragmentState);
                // 启动宫格页面
                if( gridFragment == null){
                    // Created once and added to the child container com.hb.base.R.id.container.
                    // Later toggles only show the existing instance, which keeps its state.
                    gridFragment = new ToolFragment3();
                    transaction.add(com.hb.base.R.id.container, gridFragment);
                }else{
                    transaction.show(gridFragment);
                }
                // Commits the hide and the show in one transaction, so the page swap is applied as
                // a single step.
                transaction.commit();
            }else{
                fragmentState = "1";
                kvStore.encode("fragmentState",fragmentState);
                // 启动列表页面
                if( listFragment == null){
                    // The list page follows the same lifecycle as the grid page: it is added on
                    // first use and then only shown and hidden.
                    listFragment = new ToolFragment2();
                    transaction.add(com.hb.base.R.id.container, listFragment);
                }else{
                    transaction.show(listFragment);

                }
                transaction.commit();
            }
        }

        // Search, service and message taps share one rule: a logged-out user is sent to
        // OneLoginHelper.start instead of the target screen.
        if (v == searchView){
            if(!AppUtils.isLoggedIn()){
                OneLoginHelper.start(getHostContext());
            }else{
                openActivity(HomeSearchActivity.class);
            }
        }

        if (v == serviceIcon){
            if(!AppUtils.isLoggedIn()){
                OneLoginHelper.start(getHostContext());
            }else{
                openActivity(ExclusiveCustomerServiceActivity.class);
            }
        }

        if (v == messageLayout){
            if (!AppUtils.isLoggedIn()){
                OneLoginHelper.start(getHostContext());
            }else{
                // Opens the message screen with a plain Intent. On return, onResume refreshes the
                // badge through loadUnreadCount.
                startActivity(new Intent(getHostContext(), MessageActivity.class));
            }
        }


    }

    @Override
    public boolean isTitleBarHidden() {
        // Returns the opposite of the base class's answer for this page.
        return !super.isTitleBarHidden();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge on each resume, so messages read on other screens are reflected on
        // return. The login check matches the one in initData.
        if (AppUtils.isLoggedIn()){
            loadUnreadCount();
        }

        // The tool list reloads on every resume whether or not a user is logged in, so edits to
        // tools made elsewhere show up on return.
        loadToolList();



    }



    /**
     * 列表数据点击事件
     * @param recyclerView
     * @param itemView
     * @param position
     */

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }


    /**
     * Sets up the tool-group grid and connects the adapter's callbacks to the tap, long-press and
     * reorder handling in this class.
     */
    private void setupRecycler() {
        // Two columns: each tool group takes one cell, and the adapter position of that cell is
        // what the reorder dialogs receive.
        recyclerView.setLayoutManager(new GridLayoutManager(getHostContext(), 2));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, AppUtils.dpToPxWithContext(getHostContext(), 0.f), AppUtils.dpToPxWithContext(getHostContext(), 25.f)));
        // Turned off so the list does not scroll by itself and moves with its scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Created here so it exists before loadToolList's callback calls setData on it.
        toolAdapter = new ToolGroupAdapter(getHostContext());
        // A tool tap passes the item to onItemClickAction. A long press passes a group position to
        // showSelectDialog, and the adapter's class listener passes a group position to
        // showChooseDialog.
        toolAdapter.setFatherListener(item -> onItemClickAction(item));
        toolAdapter.setFatherLongListener(i1 -> showSelectDialog(i1));
        toolAdapter.setClassListener(i1 -> showChooseDialog(i1));
        recyclerView.setAdapter(toolAdapter);
    }



    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, which stops the flipping.
        marqueeView.startFlipping();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart, which starts the flipping again.
        marqueeView.stopFlipping();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 加载广告列表
     */
    public void loadNotices() {
        // Fetches the poster texts for the marquee. Nothing is shown until the callback installs a
        // factory with the titles.
        EasyHttp.get(this).api(new PosterTextListRequest())
                .request(new HttpCallback<ApiResponse<BannerList>>(this){

            @Override
            public void onSucceed(ApiResponse<BannerList> data) {
                // Kept so onNoticeItemClick can read the full entry behind a clicked title: type,
                // goType, link and ids.
                noticeItems = data.getData().getList();
                // Positions line up with noticeItems only while noticeTitles held nothing before
                // this loop; initView creates it empty. Example: entries A, B, C give titles at 0,
                // 1, 2, and a click at position 1 routes entry B.
                for (int i = 0; i < data.getData().getList().size(); i++) {
                    noticeTitles.add(data.getData().getList().get(i).getTitle());
                }



                // A SimpleMF turns each title into a marquee item. Setting it on the view replaces
                // any earlier factory.
                MarqueeFactory marqueeData = new SimpleMF<>(getHostContext());
                marqueeData.setData(noticeTitles);
                marqueeView.setMarqueeFactory(marqueeData);

                // Started here as well as in onStart, because the reply can arrive after onStart
                // has already run with no data to flip.
                marqueeView.startFlipping();
            }
        });

    }

    public void loadToolList() {
        // Called from initData, onResume, both reorder dialogs and after a saved order. Each reply
        // replaces menuItems and the adapter data as a whole.
        EasyHttp.get(this).api(new ToolListRequest())
                .request(new HttpCallback<ApiResponse<ToolGroupResult>>(this){
            @Override
            public void onSucceed(ApiResponse<ToolGroupResult> data) {
                // Stored for showChooseDialog and also handed to the adapter, so both hold the
                // list from the same reply.
                menuItems = data.getData().getList();
                toolAdapter.setData(data.getData().getList());
            }
        });

    }

    /**
     * Starts three popup requests one after another without waiting for any of them: reminders, a
     * welfare popup and a configurable popup. Each reply decides on its own whether to show its
     * dialog.
     */
    private void loadToolData() {

        EasyHttp.get(this).api(new RemindListRequest())
                .request(new HttpCallback<ApiResponse<MessageListBean>>(this){

                    // Held on the callback so the dialog lambdas can still reach the list after
                    // onSucceed returns.
                    private List<MessageListBean.Message2> messages;

                    @Override
                    public void onSucceed(ApiResponse<MessageListBean> data) {
                        messages = data.getData().getList();
                        // Reversed in place before the dialogs are built, so they are created in
                        // the reverse of the order the server sent.
                        Collections.reverse(messages);
                        for (int i = 0; i < messages.size(); i++) {
                            // Copy of the loop index that the button lambdas can capture. They run
                            // later, when tapped, and read messages.get(finalI) then.
                            int finalI = i;
                            String content = messages.get(i).getContent();
                            new BaseDialog.DialogBuilder<>(getHostContext())
                                    .setLayout(R.layout.tool_reminders_dialog)
                                    .setText(R.id.tv_info, content)
                                    .setStyle(DialogStyles.DEFAULT)
                                    .setCanceledOnTouchOutside(false)
                                    .setOnClickListener(R.id.btn_dialog_custom_ok, (dialog, button) -> {
                                        // Both paths report the message id and its isAuto value
                                        // through setAutoRenew. Only isJump "1" goes on to open a
                                        // target chosen by jumpType.
                                        if(!"1".equals(messages.get(finalI).getIsJump())) {
                                            setAutoRenew(messages.get(finalI).getId(), messages.get(finalI).getIsAuto());
                                            dialog.dismiss();
                                        }else{
                                            setAutoRenew(messages.get(finalI).getId(), messages.get(finalI).getIsAuto());
                                            // jumpType selects the target and targetId is its id.
                                            // Several codes share a target: 13 and 26 open
                                            // CertificationOrderActivity with extra "order", 14
                                            // and 27 open the exam resources list with type "1",
                                            // 20 and 22 open PointsActivity, and 12 and 30 open
                                            // ServiceOrderActivity. A code with no branch opens
                                            // nothing.
                                            String type = messages.get(finalI).getJumpType();
                                            String msgId = messages.get(finalI).getTargetId();
                                            if ("1".equals(type)) {
                                                Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                                                intent.putExtra("flag", "BasicKnowledge");
                                                intent.putExtra("id", msgId);
                                                startActivity(intent);

                                            } else if ("2".equals(type)) {
                                                Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                                                intent.putExtra("flag", "OnlineStudy");
                                                intent.putExtra("id", msgId);
                                                startActivity(intent);
                                            } else if ("3".equals(type)) {
                                                // Example: targetId 42 gives host +
                                                // "/appother/offlineCommunication/offlineChat.html"
                                                // + query + "&isShare=no&id=42". Unlike the popup
                                                // and banner routes, no timeStamp parameter is added
                                                // here.
                                                String message = ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + query + "&isShare=no&id=" + msgId;
                                                BrowserActivity.start(getHostContext(), message);
                                            } else if ("4".equals(type)) {
                                                Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                                                intent.putExtra("id", msgId);
                                                intent.putExtra("type", "行业资讯");
                                                startActivity(intent);
                                            } else if ("5".equals(type)) {
                                                Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                                                intent.putExtra("id", msgId);
                                                intent.putExtra("type", "精品文章");
                                                startActivity(intent);
                                            } else if ("6".equals(type)) {
                                                openActivity(LiveActivity.class);
                                            } else if ("7".equals(type)) {
                                                Intent intent = new Intent(getHostContext(), ProductInfoActivity.class);
                                                intent.putExtra("id", msgId);
                                                startActivity(intent);
                                            } else if ("8".equals(type)) {
                                                // Code 8 always uses the look mode of the member
                                                // page, with no membership check.
                                                BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + query + "&type=look");
                                            } else if ("9".equals(type)) {
                                                BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + query);
                                            } else if ("10".equals(type)) {
                                                // Code 10 opens the same screen as code 21 but also
                                                // passes type "3".
                                                Intent intent = new Intent(getHostContext(), OfflineOrderActivity.class);
                                                intent.putExtra("id", msgId);
                                                intent.putExtra("type", "3");
                                                startActivity(intent);
                                            } else if ("11".equals(type)) {
                                                Intent intent = new Intent(getHostContext(), AlbumDetailsActivity.class);
                                                intent.putExtra("id", msgId);
                                                startActivity(intent);

                                            } else if ("12".equals(type)) {
                                                Intent intent = new Intent(getHostContext(), ServiceOrderActivity.class);
                                                intent.putExtra("id", msgId);

                                                startActivity(intent);
                                            } else if ("13".equals(type)) {
                                                Intent intent = new Intent(getHostContext(), CertificationOrderActivity.class);
                                                intent.putExtra("order", msgId);
                                                startActivity(intent);
                                            } else if ("14".equals(type)) {
                                                Intent intent = new Intent(getHostContext(), ExamResourcesAvailableActivity.class);
                                                intent.putExtra("type", "1");
                                                startActivity(intent);
                                            } else if ("15".equals(type)) {
                                                // Codes 15 and 16 open web pages that take the
                                                // target id under different parameter names:
                                                // expertId for 15 and orderId for 16.
                                                BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/service/expertOrderList.html" + query + "&expertId=" + msgId);
                                            } else if ("16".equals(type)) {
                                                BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/service/supportStaff.html" + query + "&orderId=" + msgId);
                                            } else if ("17".equals(type)) {
                                                openActivity(ProfessionalServiceActivity.class);
                                            } else if ("18".equals(type)) {
                                                // Code 18 does not start a new screen of its own. It
                                                // hands HomeFragment to
                                                // HomeActivity.startWithFragment.
                                                HomeActivity.startWithFragment(getHostContext(), HomeFragment.class);
                                            } else if ("19".equals(type)) {
                                                openActivity(HuaboThinkTankActivity.class);
                                            } else if ("20".equals(type)) {
                                                openActivity(PointsActivity.class);
                                            } else if ("21".equals(type)) {
                                                Intent intent = new Intent(getHostContext(), OfflineOrderActivity.class);
                                                intent.putExtra("id", msgId);
                                                startActivity(intent);
                                            } else if ("22".equals(type)) {
                                                openActivity(PointsActivity.class);
                                            } else if ("23".equals(type)) {
                                                openActivity(ResearchInstituteRegistrationActivity.class);
                                            } else if ("24".equals(type)) {
                                                BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/details.html" + query + "&id=" + msgId + "&type=2");

                                            } else if ("25".equals(type)) {
                                                openActivity(MyIdentityActivity.class);
                                            } else if ("26".equals(type)) {
                                                Intent intent = new Intent(getHostContext(), CertificationOrderActivity.class);
                                                intent.putExtra("order", msgId);
                                                startActivity(intent);
                                            } else if ("27".equals(type)) {
                                                Intent intent = new Intent(getHostContext(), ExamResourcesAvailableActivity.class);
                                                intent.putExtra("type", "1");
                                                startActivity(intent);
                                            } else if ("28".equals(type)) {
                                                openActivity(MyCertificateActivity.class);
                                            } else if ("29".equals(type)) {
                                                // Code 29 is the only code that passes a second
                                                // value from the message, classifyId, along with
                                                // typeId.
                                                Intent intent = new Intent(getHostContext(), ExamInfoActivity.class);
                                                intent.putExtra("typeId", msgId);
                                                intent.putExtra("classifyId", messages.get(finalI).getClassifyId());
                                                startActivity(intent);
                                            } else if ("30".equals(type)) {
                                                Intent intent = new Intent(getHostContext(), ServiceOrderActivity.class);
                                                intent.putExtra("id", msgId);
                                                startActivity(intent);
                                            } else if ("31".equals(type)) {
                                                openActivity(CpdActivity.class);
                                            } else if ("33".equals(type)) {
                                                Intent intent = new Intent(getHostContext(), WelfareDetailsActivity.class);
                                                intent.putExtra("id", msgId);
                                                startActivity(intent);
                                            } else if ("34".equals(type)) {
                                                // Builds this intent with getContext rather than
                                                // getHostContext.
                                                Intent intent = new Intent(getContext(), MyHomeActivity.class);
                                                intent.putExtra("type", "1");
                                                startActivity(intent);
                                            } else if ("35".equals(type)) {
                                                // Codes 35 and 40 open the same screen and differ
                                                // only in the "position" extra, 0 or 1.
                                                Intent intent = new Intent(getHostContext(), PromoteActivity.class);
                                                intent.putExtra("position", 0);
                                                startActivity(intent);
                                            } else if ("36".equals(type)) {
                                                // Codes 36, 37 and 38 open one honor list page and
                                                // differ only in honorListType, which is 1, 2 or 3
                                                // in that order.
                                                BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/honor/honorList.html" + query + "&honorListType=1");
                                            } else if ("37".equals(type)) {
                                                BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/honor/honorList.html" + query + "&honorListType=2");
                                            } else if ("38".equals(type)) {
                                                BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/honor/honorList.html" + query + "&honorListType=3");
                                            } else if ("39".equals(type)) {
                                                openActivity(ExclusiveCustomerServiceActivity.class);
                                            } else if ("40".equals(type)) {
                                                Intent intent = new Intent(getHostContext(), PromoteActivity.class);
                                                intent.putExtra("position", 1);
                                                startActivity(intent);
                                            } else if ("41".equals(type)) {
                                                openActivity(WelfareActivity.class);
                                            } else if ("42".equals(type)) {
                                                BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/honor/indexProfess.html" + query);
                                            }

                                        }

                                    }).setOnClickListener(R.id.btn_dialog_custom_on, (dialog, view) -> {
                                // The decline button also reports the message through setAutoRenew
                                // before it closes the dialog, so the server receives both
                                // choices.
                                setAutoRenew(messages.get(finalI).getId(), messages.get(finalI).getIsAuto());
                                dialog.dismiss();

                            }).setOnKeyListener((dialog, event) -> {
                                // Every key event sets both flags to false again and the listener
                                // returns true, so the dialog's buttons are left as its way to
                                // close.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(false);
                                return true;
                            }).show();
                        }

                    }
                });
        // Welfare popup. It is shown only when showFlag is "1", and the values it needs are read
        // from the reply and captured by the button lambdas.
        EasyHttp.get(this).api(new PopupInfoRequest())
                .request(new HttpCallback<ApiResponse<WelfareResponse>>(this){

            @Override
            public void onSucceed(ApiResponse<WelfareResponse> data) {
                // When showFlag is anything other than "1", the reply is ignored and no dialog is
                // shown.
                if("1".equals(data.getData().getWelfareVO().getShowFlag())){
                    String id = data.getData().getWelfareVO().getId();
                    String goType = data.getData().getWelfareVO().getGoType();
                    String type = data.getData().getWelfareVO().getType();
                    // Not cancelable, so the dialog closes through tv_fq, which only dismisses, or
                    // through tv_lj, which routes and then dismisses.
                    new BaseDialog.DialogBuilder<>(getHostContext())
                            .setLayout(R.layout.activity_dialog)
                            .setStyle(DialogStyles.DEFAULT)
                            .setCancelable(false)
                            .setText(R.id.tv_info, data.getData().getWelfareVO().getMessage())
                            .setText(R.id.tv_title, data.getData().getWelfareVO().getTitle())
                            .setOnClickListener(R.id.tv_fq, (dialog, view) -> dialog.dismiss())
                            .setOnClickListener(R.id.tv_lj, (dialog, view) -> {
                                // Routing by goType: "1" opens the rich-text content with title
                                // and Content, "2" opens the link in the browser, "3" opens an
                                // in-app screen chosen by type, and "4" opens a mini program
                                // described by the link.
                                if("1".equals(goType)) {
                                    Intent intent = new Intent(getHostContext(), RichTextActivity.class);
                                    intent.putExtra("title", data.getData().getWelfareVO().getTitle());
                                    intent.putExtra("Content", data.getData().getWelfareVO().getContent());
                                    startActivity(intent);
                                }else if("2".equals(goType)){
                                    BrowserActivity.start(getHostContext(), data.getData().getWelfareVO().getLink());
                                }else if("3".equals(goType)){
                                    if ("1".equals(goType)) {
                                        Intent intent = new Intent(getHostContext(), RichTextActivity.class);
                                        intent.putExtra("title", data.getData().getWelfareVO().getTitle());
                                        intent.putExtra("Content", data.getData().getWelfareVO().getContent());
                                        startActivity(intent);
                                    }else if("2".equals(goType)){
                                        BrowserActivity.start(getHostContext(), data.getData().getWelfareVO().getLink());
                                    }else if("3".equals(goType)){
                                        // For goType "3", type picks the screen and id the target.
                                        // An empty id opens that type's list screen instead of a
                                        // detail page. Types 4, 5 and 7 need
                                        // AppUtils.isNotFreeMember and otherwise show
                                        // openVipDialog.
                                        if ("1".equals(type)) {
                                            if(TextUtils.isEmpty(id)){
                                                openActivity(BasicKnowledgeActivity.class);
                                                return;
                                            }else{
                                                Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                                                intent.putExtra("flag", "BasicKnowledge");
                                                intent.putExtra("id", id);
                                                startActivity(intent);
                                            }

                                        } else if ("2".equals(type)) {
                                            if(TextUtils.isEmpty(id)){
                                                openActivity(OnlineStudyActivity.class);
                                                return;
                                            }else{
                                                Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                                                intent.putExtra("flag", "OnlineStudy");
                                                intent.putExtra("id", id);
                                                startActivity(intent);
                                            }
                                        } else if ("3".equals(type)) {
                                            if(TextUtils.isEmpty(id)){
                                                openActivity(OfflineActivity.class);
                                                return;
                                            }else{
                                                // Example: id "9" and timeStamp 1000 give query
                                                // followed by "&isShare=no&id=9&timeStamp=1000",
                                                // appended to the offline chat page URL.
                                                String message = ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + query + "&isShare=no&id=" + id+"&timeStamp="+ timeStamp;
                                                BrowserActivity.start(getHostContext(), message);
                                            }

                                        } else if ("4".equals(type)) {
                                            // Membership gate: a paying member reaches the article
                                            // list or detail, and anyone else gets the upsell
                                            // dialog instead.
                                            if(AppUtils.isNotFreeMember()){
                                                if(TextUtils.isEmpty(id)){
                                                    Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                                                    intent.putExtra("type", "2");
                                                    startActivity(intent);
                                                    return;
                                                }else{
                                                    Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                                                    intent.putExtra("id", id);
                                                    intent.putExtra("type", "行业资讯");
                                                    startActivity(intent);
                                                }

                                            }else{
                                                openVipDialog();
                                            }

                                        } else if ("5".equals(type)) {
                                            if(AppUtils.isNotFreeMember()){
                                                if(TextUtils.isEmpty(id)){
                                                    Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                                                    intent.putExtra("type", "1");
                                                    startActivity(intent);
                                                    return;
                                                }else{
                                                    Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                                                    intent.putExtra("id", id);
                                                    intent.putExtra("type", "精品文章");
                                                    startActivity(intent);
                                                }
                                            }else{
                                                openVipDialog();
                                            }

                                        } else if ("6".equals(type)) {
                                            if(TextUtils.isEmpty(id)){
                                                openActivity(LiveActivity.class);
                                                return;
                                            }else{
                                                Intent intent = new Intent(getHostContext(), LiveDetailsActivity.class);
                                                intent.putExtra("id", id);
                                                startActivity(intent);
                                            }

                                        } else if ("7".equals(type)) {
                                            if(AppUtils.isNotFreeMember()){
                                                Intent intent = new Intent(getHostContext(), ProductInfoActivity.class);
                                                intent.putExtra("id", id);
                                                startActivity(intent);
                                            }else{
                                                openVipDialog();
                                            }
                                        } else if ("8".equals(type)) {
                                            // Top members get the look mode of the member page.
                                            // Everyone else gets the up mode.
                                            if(AppUtils.isTopMember()){
                                                BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + query + "&type=look");
                                            }else{
                                                BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + query + "&type=up");
                                            }

                                        } else if ("9".equals(type)) {
                                            BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + query);
                                        }else if ("10".equals(type)) {
                                            // Type 10 opens the album screen with id as given,
                                            // with no empty-id fallback.
                                            Intent intent = new Intent(getHostContext(), AlbumDetailsActivity.class);
                                            intent.putExtra("id", id);
                                            startActivity(intent);

                                        }else if ("11".equals(type)) {

                                        }else if ("12".equals(type)) {

                                        }else if ("13".equals(type)) {
                                            // Type 13 starts the login flow, whatever the current
                                            // login state.
                                            OneLoginHelper.start(getHostContext());
                                        }else if ("14".equals(type)) {
                                            // Type 14 fetches welfare details by id.
                                            // openTypedDetail then routes on the reply's own
                                            // goType and type.
                                            openTypedDetail(id);
                                        }

                                    }else if("4".equals(goType)){
                                        // The link must hold a JSON object with string fields url,
                                        // appid and startid. It is parsed before the try below, so
                                        // only the launch steps are inside its catch.
                                        JsonObject questionObj = new JsonParser().parse(data.getData().getWelfareVO().getLink()).getAsJsonObject();
                                        String url = questionObj.get("url").getAsString();
                                        questionObj.get("appid").getAsString();
                                        String startid = questionObj.get("startid").getAsString();
                                        IWXAPI api;
                                        try {
                                            // Builds a mini-program launch request: userName takes
                                            // startid, path takes url, and the release program
                                            // type is chosen.
                                            api = WXAPIFactory.createWXAPI(getHostContext(), "YOUR_WECHAT_APP_ID");
                                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                            req.userName = startid;
                                            req.path = url;
                                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                            api.sendReq(req);
                                            // After sending the request, also starts the WeChat
                                            // app by its package name. When that package is absent
                                            // the launch intent is null, and the resulting
                                            // exception is caught and printed below.
                                            Intent launchIntent = getHostContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");

                                            getHostContext().startActivity(launchIntent);
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }




                                    }

                                }else if("4".equals(goType)){
                                    JsonObject questionObj = new JsonParser().parse(data.getData().getWelfareVO().getLink()).getAsJsonObject();
                                    String url = questionObj.get("url").getAsString();
                                    questionObj.get("appid").getAsString();
                                    String startid = questionObj.get("startid").getAsString();
                                    IWXAPI api;
                                    try {
                                        api = WXAPIFactory.createWXAPI(getHostContext(), "YOUR_WECHAT_APP_ID");
                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                        req.userName = startid;
                                        req.path = url;
                                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                        api.sendReq(req);
                                        Intent launchIntent = getHostContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");

                                        getHostContext().startActivity(launchIntent);
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }




                                }

                                // Closes the popup after routing, for every path that reaches the
                                // end of this lambda.
                                dialog.dismiss();
                            }).setOnKeyListener((dialog, event) -> false).show();
                }

            }
        });


        // Configurable popup. It is shown only when showFlag is "1", and its layout is picked from
        // layoutType and layoutSub.
        EasyHttp.get(this).api(new CommonPopup())
                .request(new HttpCallback<ApiResponse<ModuleInfoResult>>(this){


                    @Override
                    public void onSucceed(ApiResponse<ModuleInfoResult> data) {
                        if("1".equals(data.getData().getInfo().getShowFlag())){
                            // Stays 0 when layoutType is not "1", "2" or "3".
                            int layoutId = 0;

                            // Example: layoutType "1" with layoutSub "0" picks one_dialog,
                            // layoutType "1" with any other layoutSub picks one_title_dialog, and
                            // "2" or "3" pick the two and three variants.
                            if("1".equals(data.getData().getInfo().getLayoutType())){
                                if("0".equals(data.getData().getInfo().getLayoutSub())) {
                                    layoutId = R.layout.one_dialog;
                                }else{
                                    layoutId = R.layout.one_title_dialog;
                                }
                            }else if("2".equals(data.getData().getInfo().getLayoutType())){
                                layoutId = R.layout.two_dialog;
                            }else if("3".equals(data.getData().getInfo().getLayoutType())){
                                layoutId = R.layout.three_dialog;
                            }

                            // Read once here and captured by the show listener and the two routing
                            // lambdas below.
                            String goType = data.getData().getInfo().getGoType();
                            String type = data.getData().getInfo().getType();
                            String id = data.getData().getInfo().getId();
                            // Built with the chosen layout. Message, title and remarks are set by
                            // id, and the show listener then adjusts the views that depend on the
                            // reply.
                            new BaseDialog.DialogBuilder<>(getHostContext())
                                    .setLayout(layoutId)
                                    .setStyle(DialogStyles.DEFAULT)
                                    .setCancelable(false)
                                    .setText(R.id.tv_info, data.getData().getInfo().getMessage())
                                    .setText(R.id.tv_title, data.getData().getInfo().getTitle())
                                    .setText(R.id.tv_remarks, data.getData().getInfo().getRemarks())
                                    .setOnShowListener(dialog -> {
                                        // Views are looked up after show, because they exist only
                                        // once the chosen layout has been inflated. A layout
                                        // without one of these ids gives null for it.
                                        ImageView iv_top = dialog.findViewById(R.id.iv_top);
                                        ImageView iv_img = dialog.findViewById(R.id.iv_img);
                                        TextView tv_lj = dialog.findViewById(R.id.tv_lj);
                                        TextView tv_remarks = dialog.findViewById(R.id.tv_remarks);
                                        // Only an exactly empty remarks string hides the remarks
                                        // row. Any other text, whitespace included, leaves it
                                        // visible.
                                        if("".equals(data.getData().getInfo().getRemarks())){
                                            tv_remarks.setVisibility(View.GONE);
                                        }
                                        // The same image is loaded into both iv_top and iv_img, so
                                        // whichever of the two the chosen layout contains shows
                                        // the picture.
                                        ImageLoader.with(getHostContext())
                                                .load(data.getData().getInfo().getImage())
                                                .into(iv_top);
                                        ImageLoader.with(getHostContext())
                                                .load(data.getData().getInfo().getImage())
                                                .into(iv_img);
                                        // goType "0" has no route in the tv_lj handler below, so
                                        // the relabeled button with its new background only
                                        // dismisses the dialog.
                                        if("0".equals(goType)){
                                            tv_lj.setText("我知道了");
                                            tv_lj.setBackgroundResource(R.drawable.tool_share_bg);
                                        }
                                    })
                                    .setOnClickListener(R.id.tv_fq, (dialog, view) -> dialog.dismiss())
                                    .setOnClickListener(R.id.iv_closer, (dialog, view) -> dialog.dismiss())
                                    .setOnClickListener(R.id.tv_lj, (dialog, view) -> {
                                        // Same goType routing as the welfare popup, reading from
                                        // getInfo instead of getWelfareVO.
                                        if("1".equals(goType)) {
                                            Intent intent = new Intent(getHostContext(), RichTextActivity.class);
                                            intent.putExtra("title", data.getData().getInfo().getTitle());
                                            intent.putExtra("Content", data.getData().getInfo().getContent());
                                            startActivity(intent);
                                        }else if("2".equals(goType)){
                                            BrowserActivity.start(getHostContext(), data.getData().getInfo().getLink());
                                        }else if("3".equals(goType)){
                                            if ("1".equals(goType)) {
                                                Intent intent = new Intent(getHostContext(), RichTextActivity.class);
                                                intent.putExtra("title", data.getData().getInfo().getTitle());
                                                intent.putExtra("Content", data.getData().getInfo().getContent());
                                                startActivity(intent);
                                            }else if("2".equals(goType)){
                                                BrowserActivity.start(getHostContext(), data.getData().getInfo().getLink());
                                            }else if("3".equals(goType)){
                                                // With goType "3", type and id choose the screen
                                                // exactly as in the welfare popup, including the
                                                // membership checks for types 4, 5 and 7.
                                                if ("1".equals(type)) {
                                                    if(TextUtils.isEmpty(id)){
                                                        openActivity(BasicKnowledgeActivity.class);
                                                        return;
                                                    }else{
                                                        Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                                                        intent.putExtra("flag", "BasicKnowledge");
                                                        intent.putExtra("id", id);
                                                        startActivity(intent);
                                                    }

                                                } else if ("2".equals(type)) {
                                                    if(TextUtils.isEmpty(id)){
                                                        openActivity(OnlineStudyActivity.class);
                                                        return;
                                                    }else{
                                                        Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                                                        intent.putExtra("flag", "OnlineStudy");
                                                        intent.putExtra("id", id);
                                                        startActivity(intent);
                                                    }
                                                } else if ("3".equals(type)) {
                                                    if(TextUtils.isEmpty(id)){
                                                        openActivity(OfflineActivity.class);
                                                        return;
                                                    }else{
                                                        // Offline chat URL with the entry id and the
                                                        // timeStamp taken in initData, for example
                                                        // "...&isShare=no&id=5&timeStamp=1000".
                                                        String message = ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + query + "&isShare=no&id=" + id+"&timeStamp="+ timeStamp;
                                                        BrowserActivity.start(getHostContext(), message);
                                                    }

                                                } else if ("4".equals(type)) {
                                                    if(AppUtils.isNotFreeMember()){
                                                        if(TextUtils.isEmpty(id)){
                                                            Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                                                            intent.putExtra("type", "2");
                                                            startActivity(intent);
                                                            return;
                                                        }else{
                                                            Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                                                            intent.putExtra("id", id);
                                                            intent.putExtra("type", "行业资讯");
                                                            startActivity(intent);
                                                        }

                                                    }else{
                                                        openVipDialog();
                                                    }

                                                } else if ("5".equals(type)) {
                                                    if(AppUtils.isNotFreeMember()){
                                                        if(TextUtils.isEmpty(id)){
                                                            Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                                                            intent.putExtra("type", "1");
                                                            startActivity(intent);
                                                            return;
                                                        }else{
                                                            Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                                                            intent.putExtra("id", id);
                                                            intent.putExtra("type", "精品文章");
                                                            startActivity(intent);
                                                        }

                                                    }else{
                                                        openVipDialog();
                                                    }

                                                } else if ("6".equals(type)) {
                                                    if(TextUtils.isEmpty(id)){
                                                        openActivity(LiveActivity.class);
                                                        return;
                                                    }else{
                                                        Intent intent = new Intent(getHostContext(), LiveDetailsActivity.class);
                                                        intent.putExtra("id", id);
                                                        startActivity(intent);
                                                    }
                                                } else if ("7".equals(type)) {
                                                    if(AppUtils.isNotFreeMember()){
                                                        Intent intent = new Intent(getHostContext(), ProductInfoActivity.class);
                                                        intent.putExtra("id", id);
                                                        startActivity(intent);
                                                    }else{
                                                        openVipDialog();
                                                    }
                                                } else if ("8".equals(type)) {
                                                    // Member page mode follows AppUtils.isTopMember:
                                                    // look for top members and up for everyone else.
                                                    if(AppUtils.isTopMember()){
                                                        BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + query + "&type=look");
                                                    }else{
                                                        BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + query + "&type=up");
                                                    }

                                                } else if ("9".equals(type)) {
                                                    BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + query);
                                                }else if ("10".equals(type)) {
                                                    Intent intent = new Intent(getHostContext(), AlbumDetailsActivity.class);
                                                    intent.putExtra("id", id);
                                                    startActivity(intent);

                                                }else if ("11".equals(type)) {

                                                }else if ("12".equals(type)) {

                                                }else if ("13".equals(type)) {
                                                    OneLoginHelper.start(getHostContext());
                                                }else if ("14".equals(type)) {
                                                    openTypedDetail(id);
                                                }

                                            }else if("4".equals(goType)){
                                                JsonObject questionObj = new JsonParser().parse(data.getData().getInfo().getLink()).getAsJsonObject();
                                                String url = questionObj.get("url").getAsString();
                                                questionObj.get("appid").getAsString();
                                                String startid = questionObj.get("startid").getAsString();
                                                IWXAPI api;
                                                try {
                                                    api = WXAPIFactory.createWXAPI(getHostContext(), "YOUR_WECHAT_APP_ID");
                                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                    req.userName = startid;
                                                    req.path = url;
                                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                                    api.sendReq(req);
                                                    Intent launchIntent = getHostContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");

                                                    getHostContext().startActivity(launchIntent);
                                                } catch (Throwable e) {
                                                    e.printStackTrace();
                                                }




                                            }

                                        }else if("4".equals(goType)){
                                            // A mini program described by the link's JSON url,
                                            // appid and startid fields. The parsing happens
                                            // outside the try, and the launch happens inside it.
                                            JsonObject questionObj = new JsonParser().parse(data.getData().getInfo().getLink()).getAsJsonObject();
                                            String url = questionObj.get("url").getAsString();
                                            questionObj.get("appid").getAsString();
                                            String startid = questionObj.get("startid").getAsString();
                                            IWXAPI api;
                                            try {
                                                api = WXAPIFactory.createWXAPI(getHostContext(), "YOUR_WECHAT_APP_ID");
                                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                req.userName = startid;
                                                req.path = url;
                                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                                api.sendReq(req);
                                                Intent launchIntent = getHostContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");

                                                getHostContext().startActivity(launchIntent);
                                            } catch (Throwable e) {
                                                e.printStackTrace();
                                            }




                                        }

                                        // Closes the popup after routing, for every path that
                                        // reaches the end of this lambda.
                                        dialog.dismiss();
                                    }).setOnClickListener(R.id.iv_img, (dialog, view) -> {
                                        // Tapping the image routes exactly as tv_lj does, then
                                        // closes the dialog.
                                        if("1".equals(goType)) {
                                            Intent intent = new Intent(getHostContext(), RichTextActivity.class);
                                            intent.putExtra("title", data.getData().getInfo().getTitle());
                                            intent.putExtra("Content", data.getData().getInfo().getContent());
                                            startActivity(intent);
                                        }else if("2".equals(goType)){
                                            BrowserActivity.start(getHostContext(), data.getData().getInfo().getLink());
                                        }else if("3".equals(goType)){
                                            if ("1".equals(goType)) {
                                                Intent intent = new Intent(getHostContext(), RichTextActivity.class);
                                                intent.putExtra("title", data.getData().getInfo().getTitle());
                                                intent.putExtra("Content", data.getData().getInfo().getContent());
                                                startActivity(intent);
                                            }else if("2".equals(goType)){
                                                BrowserActivity.start(getHostContext(), data.getData().getInfo().getLink());
                                            }else if("3".equals(goType)){
                                                // Same type table as the tv_lj handler. Types 11 and
                                                // 12 open nothing, 13 starts login, and 14 goes
                                                // through openTypedDetail.
                                                if ("1".equals(type)) {
                                                    if(TextUtils.isEmpty(id)){
                                                        openActivity(BasicKnowledgeActivity.class);
                                                        return;
                                                    }else{
                                                        Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                                                        intent.putExtra("flag", "BasicKnowledge");
                                                        intent.putExtra("id", id);
                                                        startActivity(intent);
                                                    }

                                                } else if ("2".equals(type)) {
                                                    if(TextUtils.isEmpty(id)){
                                                        openActivity(OnlineStudyActivity.class);
                                                        return;
                                                    }else{
                                                        Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                                                        intent.putExtra("flag", "OnlineStudy");
                                                        intent.putExtra("id", id);
                                                        startActivity(intent);
                                                    }
                                                } else if ("3".equals(type)) {
                                                    if(TextUtils.isEmpty(id)){
                                                        openActivity(OfflineActivity.class);
                                                        return;
                                                    }else{
                                                        String message = ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + query + "&isShare=no&id=" + id+"&timeStamp="+ timeStamp;
                                                        BrowserActivity.start(getHostContext(), message);
                                                    }

                                                } else if ("4".equals(type)) {
                                                    if(AppUtils.isNotFreeMember()){
                                                        if(TextUtils.isEmpty(id)){
                                                            Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                                                            intent.putExtra("type", "2");
                                                            startActivity(intent);
                                                            return;
                                                        }else{
                                                            Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                                                            intent.putExtra("id", id);
                                                            intent.putExtra("type", "行业资讯");
                                                            startActivity(intent);
                                                        }

                                                    }else{
                                                        openVipDialog();
                                                    }

                                                } else if ("5".equals(type)) {
                                                    if(AppUtils.isNotFreeMember()){
                                                        if(TextUtils.isEmpty(id)){
                                                            Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                                                            intent.putExtra("type", "1");
                                                            startActivity(intent);
                                                            return;
                                                        }else{
                                                            Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                                                            intent.putExtra("id", id);
                                                            intent.putExtra("type", "精品文章");
                                                            startActivity(intent);
                                                        }

                                                    }else{
                                                        openVipDialog();
                                                    }

                                                } else if ("6".equals(type)) {
                                                    if(TextUtils.isEmpty(id)){
                                                        openActivity(LiveActivity.class);
                                                        return;
                                                    }else{
                                                        Intent intent = new Intent(getHostContext(), LiveDetailsActivity.class);
                                                        intent.putExtra("id", id);
                                                        startActivity(intent);
                                                    }
                                                } else if ("7".equals(type)) {
                                                    if(AppUtils.isNotFreeMember()){
                                                        Intent intent = new Intent(getHostContext(), ProductInfoActivity.class);
                                                        intent.putExtra("id", id);
                                                        startActivity(intent);
                                                    }else{
                                                        openVipDialog();
                                                    }
                                                } else if ("8".equals(type)) {
                                                    if(AppUtils.isTopMember()){
                                                        BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + query + "&type=look");
                                                    }else{
                                                        BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + query + "&type=up");
                                                    }

                                                } else if ("9".equals(type)) {
                                                    BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + query);
                                                }else if ("10".equals(type)) {
                                                    Intent intent = new Intent(getHostContext(), AlbumDetailsActivity.class);
                                                    intent.putExtra("id", id);
                                                    startActivity(intent);

                                                }else if ("11".equals(type)) {

                                                }else if ("12".equals(type)) {

                                                }else if ("13".equals(type)) {
                                                    OneLoginHelper.start(getHostContext());
                                                }else if ("14".equals(type)) {
                                                    openTypedDetail(id);
                                                }

                                            }else if("4".equals(goType)){
                                                JsonObject questionObj = new JsonParser().parse(data.getData().getInfo().getLink()).getAsJsonObject();
                                                String url = questionObj.get("url").getAsString();
                                                questionObj.get("appid").getAsString();
                                                String startid = questionObj.get("startid").getAsString();
                                                IWXAPI api;
                                                try {
                                                    api = WXAPIFactory.createWXAPI(getHostContext(), "YOUR_WECHAT_APP_ID");
                                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                    req.userName = startid;
                                                    req.path = url;
                                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                                    api.sendReq(req);
                                                    Intent launchIntent = getHostContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");

                                                    getHostContext().startActivity(launchIntent);
                                                } catch (Throwable e) {
                                                    e.printStackTrace();
                                                }




                                            }

                                        }else if("4".equals(goType)){
                                            // Mini-program launch for goType "4", the same steps
                                            // as in the other routes.
                                            JsonObject questionObj = new JsonParser().parse(data.getData().getInfo().getLink()).getAsJsonObject();
                                            String url = questionObj.get("url").getAsString();
                                            questionObj.get("appid").getAsString();
                                            String startid = questionObj.get("startid").getAsString();
                                            IWXAPI api;
                                            try {
                                                api = WXAPIFactory.createWXAPI(getHostContext(), "YOUR_WECHAT_APP_ID");
                                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                req.userName = startid;
                                                req.path = url;
                                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                                api.sendReq(req);
                                                Intent launchIntent = getHostContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");

                                                getHostContext().startActivity(launchIntent);
                                            } catch (Throwable e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Closes the popup after the image-tap routing, for every
                                        // path that reaches the end of this lambda.
                                        dialog.dismiss();
                                    }).setOnKeyListener((dialog, event) -> false).show();
                        }

                    }
                });
    }

    /**
     * 加载轮播图
     */
    private void loadGridItems() {
        // Requests the banner posters with positionType "1" and passes the reply to setupBanner.
        EasyHttp.get(this).api(new ComPosterListRequest()
                .setPositionType("1")).request(new HttpCallback<ApiResponse<HomeMenuBean>>(this){

            @Override
            public void onSucceed(ApiResponse<HomeMenuBean> data) {
                // Assigned before setupBanner, so onGridItemClick indexes the same list the banner
                // displays.
                gridItems = data.getData().getList();
                setupBanner(gridItems);

            }
        });
    }




    /**
     * Reports a reminder's id and isAuto value. The success callback does nothing, and no screen
     * waits on the result.
     */
    private void setAutoRenew(String id, String isAuto) {
        EasyHttp.post(this).api(new PushUpdateRequest()
                .setId(id)
                .setIsAuto(isAuto))
                .request(new HttpCallback<ApiResponse<Void>>(this){

                    @Override
                    public void onSucceed(ApiResponse<Void> data) {

                    }
                });
    }


    /**
     * 查看是否有未读消息
     */
    private void loadUnreadCount() {
        // Unread-count request. The reply data is a raw JsonObject with a "num" member.
        EasyHttp.get(this).api(new PushNumRequest())
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
            @Override
            public void onSucceed(ApiResponse<JsonObject> data) {
                // toString gives the element's JSON text. A numeric 0 becomes "0" and hides the
                // badge, and 12 becomes "12" and is shown as the badge text.
                String num = data.getData().get("num").toString();
                if ("0".equals(num)) {
                    redDot.setVisibility(View.GONE);
                } else {
                    redDot.setVisibility(View.VISIBLE);
                    redDot.setText(num);
                }

            }
        });


    }

    /**
     * 公告点击事件
     */
    private void onNoticeItemClick(int position) {
        // Logged-out users are sent to login, and the position is only read for logged-in users.
        if (!AppUtils.isLoggedIn()){
            OneLoginHelper.start(getHostContext());
        }else{
            // id comes from the entry's typeId and serves both as the statistics value and as the
            // target id for most routes below.
            String id = String.valueOf(noticeItems.get(position).getTypeId());
            String type = noticeItems.get(position).getType();
            String goType = noticeItems.get(position).getGoType();
            // The click is recorded before routing, so the statistics call is sent whichever
            // target follows.
            HttpStatisticsRequestUtils.start(getHostContext(), "06", "00", "01", id);
            // goType "1" branches on contentType: "1" opens RichTextActivity, "2" opens
            // NcActRichTextActivity and also passes the entry id as text, and "3" opens nothing.
            if ("1".equals(goType)) {
                if ("1".equals(noticeItems.get(position).getContentType())) {
                    Intent intent = new Intent(getHostContext(), RichTextActivity.class);
                    intent.putExtra("title", noticeItems.get(position).getTitle());
                    intent.putExtra("Content", noticeItems.get(position).getContent());
                    startActivity(intent);
                } else if ("2".equals(noticeItems.get(position).getContentType())) {
                    Intent intent = new Intent(getHostContext(), NcActRichTextActivity.class);
                    intent.putExtra("title", noticeItems.get(position).getTitle());
                    intent.putExtra("Content", noticeItems.get(position).getContent());
                    intent.putExtra("id", "" + noticeItems.get(position).getId());
                    startActivity(intent);
                } else if ("3".equals(noticeItems.get(position).getContentType())) {

                }
            } else if ("2".equals(goType)) {
                // goType "2" opens the stored link as is, with no query appended.
                BrowserActivity.start(getHostContext(), noticeItems.get(position).getLink());
            } else if ("3".equals(goType)) {
                // goType "3" uses the same type table as the popups but with no membership checks.
                // It also adds types 11, 12, 15 and 16, and passes the position to video details.
                if ("1".equals(type)) {
                    if(TextUtils.isEmpty(id)){
                        openActivity(BasicKnowledgeActivity.class);
                    }else{
                        Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                        intent.putExtra("flag", "BasicKnowledge");
                        intent.putExtra("id", id);
                        // Also passes this entry's marquee position to the video screen.
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }

                } else if ("2".equals(type)) {
                    if(TextUtils.isEmpty(id)){
                        openActivity(OnlineStudyActivity.class);
                    }else{
                        Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                        intent.putExtra("flag", "OnlineStudy");
                        intent.putExtra("id", id);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                } else if ("3".equals(type)) {
                    if(TextUtils.isEmpty(id)){
                        openActivity(OfflineActivity.class);
                    }else{
                        // Offline chat URL with the entry id and the timeStamp taken in initData.
                        String message = ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + query + "&isShare=no&id=" + id+"&timeStamp="+ timeStamp;
                        BrowserActivity.start(getHostContext(), message);
                    }

                } else if ("4".equals(type)) {
                    if(TextUtils.isEmpty(id)){
                        Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("type", "行业资讯");
                        startActivity(intent);
                    }

                } else if ("5".equals(type)) {
                    if(TextUtils.isEmpty(id)){
                        Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("type", "精品文章");
                        startActivity(intent);
                    }

                } else if ("6".equals(type)) {
                    if(TextUtils.isEmpty(id)){
                        openActivity(LiveActivity.class);
                    }else{
                        Intent intent = new Intent(getHostContext(), LiveDetailsActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }

                } else if ("7".equals(type)) {
                    Intent intent = new Intent(getHostContext(), ProductInfoActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if ("8".equals(type)) {
                    // Member page mode follows AppUtils.isTopMember: look for top members and up
                    // for everyone else.
                    if(AppUtils.isTopMember()){
                        BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + query + "&type=look");
                    }else{
                        BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + query + "&type=up");
                    }

                } else if ("9".equals(type)) {
                    BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + query);
                }else if ("10".equals(type)) {
                    Intent intent = new Intent(getHostContext(), AlbumDetailsActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);

                }else if ("11".equals(type)) {
                    // Type 11 branches on certType. "1" opens the certification rich text with
                    // typeId as both id and typeId and setType "2". "2" opens the exam-free
                    // application form with the entry's names, typeId and classifyId.
                    if("1".equals(noticeItems.get(position).getCertType())){
                        Intent intent = new Intent(getHostContext(), CertificationRichTextActivity.class);
                        intent.putExtra("id", noticeItems.get(position).getTypeId());
                        intent.putExtra("typeId", noticeItems.get(position).getTypeId());
                        intent.putExtra("setType", "2");
                        startActivity(intent);
                    }else if("2".equals(noticeItems.get(position).getCertType())){
                        Intent intent = new Intent(getHostContext(), GetAuthenticationTextActivity.class);
                        intent.putExtra("title", "申请免试认证");
                        intent.putExtra("type", "1");
                        intent.putExtra("Name", noticeItems.get(position).getName());
                        intent.putExtra("exName", noticeItems.get(position).getExName());
                        intent.putExtra("typeId", noticeItems.get(position).getTypeId());
                        intent.putExtra("classifyId", noticeItems.get(position).getClassifyId());
                        startActivity(intent);
                    }
                }else if ("12".equals(type)) {
                    // Type 12 branches on jumpType. "1" opens the link with query appended
                    // directly, so ".../a.html" becomes ".../a.html?version=1&...". "2" opens a
                    // built-in tool by toolType (1, 2, 3, 37, 38 or 39) and passes toolType as
                    // type, except 39.
                    if("1".equals(noticeItems.get(position).getJumpType())){
                        BrowserActivity.start(getHostContext(), noticeItems.get(position).getLink() + query);
                    }else if("2".equals(noticeItems.get(position).getJumpType())){
                        if("1".equals(noticeItems.get(position).getToolType())) {
                            Intent intent = new Intent(getHostContext(), CompanyInfoActivity.class);
                            intent.putExtra("type", noticeItems.get(position).getToolType());
                            startActivity(intent);
                        }else if("2".equals(noticeItems.get(position).getToolType())) {
                            Intent intent = new Intent(getHostContext(), InsuranceInfoActivity.class);
                            intent.putExtra("type", noticeItems.get(position).getToolType());
                            startActivity(intent);

                        }else if("3".equals(noticeItems.get(position).getToolType())){
                            Intent intent = new Intent(getHostContext(), MyNotepadActivity.class);
                            intent.putExtra("type", noticeItems.get(position).getToolType());
                            startActivity(intent);
                        }else if("37".equals(noticeItems.get(position).getToolType())){
                            Intent intent = new Intent(getHostContext(), NewDailyCheckActivity.class);
                            intent.putExtra("type", noticeItems.get(position).getToolType());
                            startActivity(intent);
                        }else if("38".equals(noticeItems.get(position).getToolType())){
                            Intent intent = new Intent(getHostContext(), ScienceDailyActivity.class);
                            intent.putExtra("type", noticeItems.get(position).getToolType());
                            startActivity(intent);
                        }else if("39".equals(noticeItems.get(position).getToolType())){
                            openActivity(AnswerSignActivity.class);
                        }
                    }
                }else if ("13".equals(type)) {
                    // Type 13 starts login, 14 fetches welfare details through openTypedDetail, 15
                    // fetches the product through openProductDetail, and 16 opens the member
                    // level-up page with query.
                    OneLoginHelper.start(getHostContext());
                }else if ("14".equals(type)) {
                    openTypedDetail(id);
                }else if ("15".equals(type)) {
                    openProductDetail(id);
                }else if ("16".equals(type)) {
                    BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html" + query);
                }
            } else if ("4".equals(goType)) {
                // A mini program described by the entry link's JSON url, appid and startid fields,
                // launched the same way as in the popups.
                JsonObject questionObj = new JsonParser().parse(noticeItems.get(position).getLink()).getAsJsonObject();
                String url = questionObj.get("url").getAsString();
                questionObj.get("appid").getAsString();
                String startid = questionObj.get("startid").getAsString();
                IWXAPI api;
                try {
                    api = WXAPIFactory.createWXAPI(getHostContext(), "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = startid;
                    req.path = url;
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                    Intent launchIntent = getHostContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");

                    getHostContext().startActivity(launchIntent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * 轮播图点击事件
     */
    private void onGridItemClick(int position) {
        // Returns early for logged-out users. Otherwise it routes exactly as onNoticeItemClick
        // does, reading the entry from gridItems.
        if (!AppUtils.isLoggedIn()){
            OneLoginHelper.start(getHostContext());
            return;
        }
        String id = String.valueOf(gridItems.get(position).getTypeId());
        String type = gridItems.get(position).getType();
        String goType = gridItems.get(position).getGoType();
        // Uses the same statistics codes as the marquee, so banner and marquee clicks are recorded
        // with the same codes and differ only by id.
        HttpStatisticsRequestUtils.start(getHostContext(), "06", "00", "01", id);
        if ("1".equals(goType)) {
            if ("1".equals(gridItems.get(position).getContentType())) {
                Intent intent = new Intent(getHostContext(), RichTextActivity.class);
                intent.putExtra("title", gridItems.get(position).getTitle());
                intent.putExtra("Content", gridItems.get(position).getContent());
                startActivity(intent);
            } else if ("2".equals(gridItems.get(position).getContentType())) {
                Intent intent = new Intent(getHostContext(), NcActRichTextActivity.class);
                intent.putExtra("title", gridItems.get(position).getTitle());
                intent.putExtra("Content", gridItems.get(position).getContent());
                intent.putExtra("id", "" + gridItems.get(position).getId());
                startActivity(intent);
            } else if ("3".equals(gridItems.get(position).getContentType())) {

            }
        } else if ("2".equals(goType)) {
            // goType "2" opens the stored link unchanged, with no query appended.
            BrowserActivity.start(getHostContext(), gridItems.get(position).getLink());
        } else if ("3".equals(goType)) {
            if ("1".equals(type)) {
                if(TextUtils.isEmpty(id)){
                    openActivity(BasicKnowledgeActivity.class);
                }else{
                    Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                    intent.putExtra("flag", "BasicKnowledge");
                    intent.putExtra("id", id);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }

            } else if ("2".equals(type)) {
                if(TextUtils.isEmpty(id)){
                    openActivity(OnlineStudyActivity.class);
                }else{
                    Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                    intent.putExtra("flag", "OnlineStudy");
                    intent.putExtra("id", id);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            } else if ("3".equals(type)) {
                if(TextUtils.isEmpty(id)){
                    openActivity(OfflineActivity.class);
                }else{
                    // Offline chat URL with the banner entry id and timeStamp, for example
                    // "...&isShare=no&id=7&timeStamp=1000".
                    String message = ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + query + "&isShare=no&id=" + id+"&timeStamp="+ timeStamp;
                    BrowserActivity.start(getHostContext(), message);
                }

            } else if ("4".equals(type)) {
                if(TextUtils.isEmpty(id)){
                    Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", "行业资讯");
                    startActivity(intent);
                }

            } else if ("5".equals(type)) {
                if(TextUtils.isEmpty(id)){
                    Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", "精品文章");
                    startActivity(intent);
                }

            } else if ("6".equals(type)) {
                if(TextUtils.isEmpty(id)){
                    openActivity(LiveActivity.class);
                }else{
                    Intent intent = new Intent(getHostContext(), LiveDetailsActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }

            } else if ("7".equals(type)) {
                Intent intent = new Intent(getHostContext(), ProductInfoActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            } else if ("8".equals(type)) {
                // No membership gate applies to banner routes except this mode choice: look for
                // top members and up for everyone else.
                if(AppUtils.isTopMember()){
                    BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + query + "&type=look");
                }else{
                    BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + query + "&type=up");
                }

            } else if ("9".equals(type)) {
                BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + query);
            }else if ("10".equals(type)) {
                Intent intent = new Intent(getHostContext(), AlbumDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);

            }else if ("11".equals(type)) {
                if("1".equals(gridItems.get(position).getCertType())){
                    Intent intent = new Intent(getHostContext(), CertificationRichTextActivity.class);
                    intent.putExtra("id", gridItems.get(position).getTypeId());
                    intent.putExtra("typeId", gridItems.get(position).getTypeId());
                    intent.putExtra("setType", "2");
                    startActivity(intent);
                }else if("2".equals(gridItems.get(position).getCertType())){
                    Intent intent = new Intent(getHostContext(), GetAuthenticationTextActivity.class);
                    intent.putExtra("title", "申请免试认证");
                    intent.putExtra("type", "1");
                    intent.putExtra("Name", gridItems.get(position).getName());
                    intent.putExtra("exName", gridItems.get(position).getExName());
                    intent.putExtra("typeId", gridItems.get(position).getTypeId());
                    intent.putExtra("classifyId", gridItems.get(position).getClassifyId());
                    startActivity(intent);
                }
            }else if ("12".equals(type)) {
                if("1".equals(gridItems.get(position).getJumpType())){
                    // The link gets query appended directly, so ".../t.html" becomes
                    // ".../t.html?version=1&language=...".
                    BrowserActivity.start(getHostContext(), gridItems.get(position).getLink() + query);
                }else if("2".equals(gridItems.get(position).getJumpType())){
                    if("1".equals(gridItems.get(position).getToolType())) {
                        Intent intent = new Intent(getHostContext(), CompanyInfoActivity.class);
                        intent.putExtra("type", gridItems.get(position).getToolType());
                        startActivity(intent);
                    }else if("2".equals(gridItems.get(position).getToolType())) {
                        Intent intent = new Intent(getHostContext(), InsuranceInfoActivity.class);
                        intent.putExtra("type", gridItems.get(position).getToolType());
                        startActivity(intent);

                    }else if("3".equals(gridItems.get(position).getToolType())){
                        Intent intent = new Intent(getHostContext(), MyNotepadActivity.class);
                        intent.putExtra("type", gridItems.get(position).getToolType());
                        startActivity(intent);

                    }else if("37".equals(gridItems.get(position).getToolType())){
                        Intent intent = new Intent(getHostContext(), NewDailyCheckActivity.class);
                        intent.putExtra("type", gridItems.get(position).getToolType());
                        startActivity(intent);
                    }else if("38".equals(gridItems.get(position).getToolType())){
                        Intent intent = new Intent(getHostContext(), ScienceDailyActivity.class);
                        intent.putExtra("type", gridItems.get(position).getToolType());
                        startActivity(intent);
                    }else if("39".equals(gridItems.get(position).getToolType())){
                        openActivity(AnswerSignActivity.class);
                    }
                }
            }else if ("13".equals(type)) {
                OneLoginHelper.start(getHostContext());
            }else if ("14".equals(type)) {
                // Types 14 and 15 each make a second request before any screen opens, so the
                // target appears only after that reply arrives.
                openTypedDetail(id);
            }else if ("15".equals(type)) {
                openProductDetail(id);
            }else if ("16".equals(type)) {
                BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html" + query);
            }
        } else if ("4".equals(goType)) {
            // A mini program described by the banner link's JSON url, appid and startid fields.
            JsonObject questionObj = new JsonParser().parse(gridItems.get(position).getLink()).getAsJsonObject();
            String url = questionObj.get("url").getAsString();
            questionObj.get("appid").getAsString();
            String startid = questionObj.get("startid").getAsString();
            IWXAPI api;
            try {
                api = WXAPIFactory.createWXAPI(getHostContext(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = startid;
                req.path = url;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                Intent launchIntent = getHostContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");

                getHostContext().startActivity(launchIntent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }



    }

    /**
     * 宫格
     * @param position 角标
     */
    private void showChooseDialog(final int position) {
        // loadToolList is asynchronous, so the dialog below is built from menuItems as left by the
        // previous completed load. The refreshed list only arrives afterwards.
        loadToolList();
        if (AppUtils.isLoggedIn()){
            // Lists the group's tools. A tapped tool goes to FreeTrialItemListener, and confirming
            // the selection passes it to submitChosen.
            new GridListDialogs.GridListDialog(getHostContext(), menuItems.get(position).getTools())
                    .setItemListener(new FreeTrialItemListener(this))
                    .setListener((dialog, data) -> submitChosen(dialog, data))
                    .show();
        }else{
            OneLoginHelper.start(getHostContext());
        }

    }


    /**
     * 列表
     * @param position 角标
     */
    private void showSelectDialog(final int position) {
        // The reload starts here, but the dialog reads the group from toolAdapter as it stands
        // now, before the new reply arrives.
        loadToolList();
        if (AppUtils.isLoggedIn()){
            DelayHelper.start(getHostContext(), 80L);
            // Cancelable, unlike the dialog in showChooseDialog. A tapped tool goes to
            // FreeTrialClickListener, and confirming passes the selection to submitPicked.
            new GridListDialogs.GridListDialog(getHostContext(), toolAdapter.getItem(position).getTools())
                    .setCancelable(true)
                    .setItemListener(new FreeTrialClickListener(this))
                    .setListener((dialog, data) -> submitPicked(dialog, data))
                    .show();
        }else{
            OneLoginHelper.start(getHostContext());

        }
    }

    private void showGridGuide() {
        // Three-step guide. Tapping the first image hides it and shows the second, tapping the
        // second hides the first two and shows the third, and tapping the third saves the flag and
        // closes the guide.
        new BaseDialog.DialogBuilder<>(getHostContext())
                .setLayout(R.layout.zy_grid_dialog)
                .setOnClickListener(R.id.iv_zt_noe, new BaseDialog.DialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View itemView) {
                                ImageView iv_zt_noe = dialog.findViewById(R.id.iv_zt_noe);
                                ImageView iv_zt_two = dialog.findViewById(R.id.iv_zt_two);
                                ImageView iv_zt_three = dialog.findViewById(R.id.iv_zt_three);
                                iv_zt_noe.setVisibility(View.GONE);
                                iv_zt_two.setVisibility(View.VISIBLE);

                            }
                        }
                )
                .setOnClickListener(R.id.iv_zt_two, new BaseDialog.DialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View itemView) {
                                ImageView iv_zt_noe = dialog.findViewById(R.id.iv_zt_noe);
                                ImageView iv_zt_two = dialog.findViewById(R.id.iv_zt_two);
                                ImageView iv_zt_three = dialog.findViewById(R.id.iv_zt_three);
                                iv_zt_noe.setVisibility(View.GONE);
                                iv_zt_two.setVisibility(View.GONE);
                                iv_zt_three.setVisibility(View.VISIBLE);

                            }
                        }
                )
                .setOnClickListener(R.id.iv_zt_three, new BaseDialog.DialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View itemView) {
                                // The only place the flag is written, so the guide keeps returning
                                // until this third image is tapped.
                                kvStore.encode("isGridYd", true);
                                dialog.dismiss();
                            }
                        }
                )
                .setOnKeyListener((dialog, event) -> false)
                .show();
    }




    /**
     * Upsell dialog shown when someone without a paid membership picks paid content. vip_close
     * only closes it, and the confirm button opens the member page in up mode.
     */
    private void openVipDialog() {
        new BaseDialog.DialogBuilder<>(getHostContext())
                .setLayout(R.layout.vip_dialog)
                .setStyle(DialogStyles.DEFAULT)
                .setOnClickListener(R.id.vip_close, (BaseDialog.DialogClickListener<AppCompatImageView>) (dialog, itemView) -> dialog.dismiss())
                .setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.DialogClickListener<Button>) (dialog, itemView) -> goMemberCenter(dialog, itemView))
                .setOnKeyListener((dialog, event) -> false)
                .show();
    }

    private void goMemberCenter(BaseDialog dialog,Button itemView) {
        // Opens the member page in up mode with query, then closes the dialog.
        BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + query + "&type=up");
        dialog.dismiss();
    }

    /**
     * Looks up the product by id and picks the detail screen from its exchangeType.
     */
    private void openProductDetail(String id) {
        EasyHttp.get(this).api(new ProductDetailsRequest()
                .setId(id)).request(new HttpCallback<ApiResponse<MallProductResult>>(this) {
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
            }

            @Override
            public void onSucceed(ApiResponse<MallProductResult> data) {
                String exchangeType = data.getData().getInfo().getExchangeType();
                // exchangeType "1", "3" or "4" leads to ProductDetailsActivity. Any other value,
                // null included, leads to ScWelfareDetailsActivity with the extra fields.
                if (!"1".equals(exchangeType) && !"3".equals(exchangeType) && !"4".equals(exchangeType)) {
                    Intent intent = new Intent(getContext(), ScWelfareDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("objectId", data.getData().getInfo().getObjectId());
                    // Thousands separators are removed, so "1,250" is passed as "1250". The czz
                    // value is treated the same way.
                    intent.putExtra("jf", data.getData().getInfo().getJf().replace(",", ""));
                    intent.putExtra("czz", data.getData().getInfo().getCzz().replace(",", ""));
                    intent.putExtra("exchangeType", exchangeType);
                    intent.putExtra("jfXy", data.getData().getInfo().getJfXy());
                    intent.putExtra("czzXy", data.getData().getInfo().getCzzXy());
                    intent.putExtra("type", data.getData().getInfo().getType());
                    intent.putExtra("picture", data.getData().getInfo().getPicture());
                    intent.putExtra("rate", data.getData().getInfo().getRate());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("jf", data.getData().getInfo().getJf().replace(",", ""));
                    intent.putExtra("czz", data.getData().getInfo().getCzz().replace(",", ""));
                    intent.putExtra("exchangeType", exchangeType);
                    intent.putExtra("rate", data.getData().getInfo().getRate());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches welfare details by id and routes on the reply's goType, type and typeId rather than
     * on the caller's values.
     */
    private void openTypedDetail(String id) {
        EasyHttp.get(this).api(new WelfareInfoRequest()
                .setId(id)).request(new HttpCallback<ApiResponse<WelfareDetailResponse>>(this) {
            @Override
            public void onSucceed(ApiResponse<WelfareDetailResponse> data) {
                // typeId from the reply replaces the id argument for routing, as text through
                // String.valueOf, or empty when the reply has none. Type 14 has no branch here, so
                // this method never calls itself.
                String typeId = data.getData().getWelfareVO().getTypeid() == null ? "" : String.valueOf(data.getData().getWelfareVO().getTypeid());
                String type = data.getData().getWelfareVO().getType();
                String goType = data.getData().getWelfareVO().getGoType();

                // goType "1" opens ActRichTextActivity with voucherMemberId as id, the start flag,
                // the content and the jackpot notes list. The list is cast to Serializable so it
                // can go into the extra.
                if("1".equals(goType)){
                    Intent intent = new Intent(getHostContext(), ActRichTextActivity.class);
                    intent.putExtra("id", data.getData().getWelfareVO().getVoucherMemberId());
                    intent.putExtra("title", data.getData().getWelfareVO().getTitle());
                    intent.putExtra("flag", data.getData().getWelfareVO().getStartflag());
                    intent.putExtra("text", (Serializable) data.getData().getWelfareVO().getJackpotNotesVOList());
                    intent.putExtra("Content", data.getData().getWelfareVO().getContent());
                    startActivity(intent);
                }else if("2".equals(goType)){
                    // goType "2" opens the reply's link unchanged.
                    BrowserActivity.start(getHostContext(), data.getData().getWelfareVO().getLink());
                }else if("3".equals(goType)){
                    // The same type table as the banner routes, keyed by typeId. Types 11 and 12
                    // open nothing, and 13 starts login.
                    if ("1".equals(type)) {
                        if(TextUtils.isEmpty(typeId)){
                            openActivity(BasicKnowledgeActivity.class);
                        }else{
                            Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                            intent.putExtra("flag", "BasicKnowledge");
                            intent.putExtra("id", typeId);
                            startActivity(intent);
                        }

                    } else if ("2".equals(type)) {
                        if(TextUtils.isEmpty(typeId)){
                            openActivity(OnlineStudyActivity.class);
                        }else{
                            Intent intent = new Intent(getHostContext(), VideoDetailsActivity.class);
                            intent.putExtra("flag", "OnlineStudy");
                            intent.putExtra("id", typeId);
                            startActivity(intent);
                        }
                    } else if ("3".equals(type)) {
                        if(TextUtils.isEmpty(typeId)){
                            openActivity(OfflineActivity.class);
                        }else{
                            // Offline chat URL built from the reply's typeId and the timeStamp
                            // from initData.
                            String message = ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + query + "&isShare=no&id=" + typeId+"&timeStamp="+ timeStamp;
                            BrowserActivity.start(getHostContext(), message);
                        }

                    } else if ("4".equals(type)) {
                        if(TextUtils.isEmpty(typeId)){
                            Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                            intent.putExtra("type", "2");
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                            intent.putExtra("id", typeId);
                            intent.putExtra("type", "行业资讯");
                            startActivity(intent);
                        }

                    } else if ("5".equals(type)) {
                        if(TextUtils.isEmpty(typeId)){
                            Intent intent = new Intent(getHostContext(), ConsultationArticleActivity.class);
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(getHostContext(), ConsultationArticleDetailsActivity.class);
                            intent.putExtra("id", typeId);
                            intent.putExtra("type", "精品文章");
                            startActivity(intent);
                        }

                    } else if ("6".equals(type)) {
                        if(TextUtils.isEmpty(typeId)){
                            openActivity(LiveActivity.class);
                        }else{
                            Intent intent = new Intent(getHostContext(), LiveDetailsActivity.class);
                            intent.putExtra("id", typeId);
                            startActivity(intent);
                        }

                    } else if ("7".equals(type)) {
                        Intent intent = new Intent(getHostContext(), ProductInfoActivity.class);
                        intent.putExtra("id", typeId);
                        startActivity(intent);
                    } else if ("8".equals(type)) {
                        if(AppUtils.isTopMember()){
                            BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + query + "&type=look");
                        }else{
                            BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + query + "&type=up");
                        }

                    } else if ("9".equals(type)) {
                        BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + query);
                    }else if ("10".equals(type)) {
                        Intent intent = new Intent(getHostContext(), AlbumDetailsActivity.class);
                        intent.putExtra("id", typeId);
                        startActivity(intent);

                    }else if ("11".equals(type)) {

                    }else if ("12".equals(type)) {

                    }else if ("13".equals(type)) {
                        OneLoginHelper.start(getHostContext());
                    }

                }else if("4".equals(goType)){
                    // A mini program described by the reply link's JSON url, appid and startid
                    // fields.
                    JsonObject questionObj = new JsonParser().parse(data.getData().getWelfareVO().getLink()).getAsJsonObject();
                    String url = questionObj.get("url").getAsString();
                    questionObj.get("appid").getAsString();
                    String startid = questionObj.get("startid").getAsString();
                    IWXAPI api;
                    try {
                        api = WXAPIFactory.createWXAPI(getHostContext(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = startid;
                        req.path = url;
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                        Intent launchIntent = getHostContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");

                        getHostContext().startActivity(launchIntent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }




                }


            }
        });
    }

    /**
     * Builds the banner from the list it is given, which is gridItems when called from
     * loadGridItems. The parameter name shadows the tool-group field menuItems.
     */
    private void setupBanner(final List<HomeMenuBean.MenuItem2> menuItems) {
        // Any Throwable from the setup chain is printed and swallowed. The click listener after
        // this block is attached either way.
        try {
            toolBanner
                    .setAdapter(new BannerImageAdapter<HomeMenuBean.MenuItem2>(menuItems) {
                        @Override
                        public void onBindView(BannerImageHolder holder, HomeMenuBean.MenuItem2 data, int position, int size) {
                            // FIT_XY stretches each image to fill the page, and Glide then rounds
                            // the corners with a radius of 30 pixels.
                            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            ImageLoader.with(holder.itemView)
                                    .load(data.getImage())
                                    .placeholder(R.drawable.banner_place)
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                    .into(holder.imageView);
                        }
                    })
                    .addPageTransformer(new AlphaPageTransformer())
                    .addBannerLifecycleObserver(getHostContext())
                    .setBannerRound2(30f)
                    .setIndicator(new CircleIndicator(getHostContext()));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // 宫格轮播点击事件
        toolBanner.setOnBannerListener((data, position) -> onGridItemClick(position));

    }

    /**
     * Trial status dialog. visibility applies to ll_zs and tv_go: 0 is View.VISIBLE and 8 is
     * View.GONE. str is the title, and the use count and end time are shown with fixed text around
     * them.
     */
    void openItemDialog(ToolGroupResult.ToolGroup.ToolItem item, String str, int visibility) {
        new BaseDialog.DialogBuilder<>(getHostContext())
                .setLayout(R.layout.cs_ts_dialog)
                .setStyle(DialogStyles.DEFAULT)
                .setVisibility(R.id.ll_zs,visibility)
                .setVisibility(R.id.tv_go,visibility)
                .setText(R.id.tv_title,str)
                .setText(R.id.tv_cs,item.getUseCount()+"次")
                .setText(R.id.tv_time,"至"+item.getEndTime())
                .setOnClickListener(R.id.vip_close, (BaseDialog.DialogClickListener<AppCompatImageView>) (dialog, itemView) -> dialog.dismiss())
                .setOnClickListener(R.id.btn_dialog_update, (BaseDialog.DialogClickListener<Button>) (dialog, itemView) -> goMemberCenterUpdate(dialog, itemView))
                .setOnClickListener(R.id.btn_dialog_share, (BaseDialog.DialogClickListener<Button>) (dialog, itemView) -> openPromotionPage(dialog, itemView))
                .setOnClickListener(R.id.tv_go, (BaseDialog.DialogClickListener<TextView>) (dialog, itemView) -> {
                    // tv_go opens the tool. A link containing "communication" goes to
                    // RightIconWebViewActivity without query, and other links open in the browser
                    // with query appended. Otherwise toolId 1, 2 or 3 opens its screen without
                    // extras, and the statistics call and dismiss run every time.
                    if("1".equals(item.getIsLink())){
                        if(item.getUrl().contains("communication")){
                            Intent intent = new Intent(getHostContext(), RightIconWebViewActivity.class);
                            intent.putExtra("name", item.getName());
                            intent.putExtra("url", item.getUrl());
                            startActivity(intent);
                        }else {
                            BrowserActivity.start(getHostContext(), item.getUrl() + query);
                        }
                    }else if("1".equals(item.getToolId())){
                        openActivity(CompanyInfoActivity.class);
                    }else if("2".equals(item.getToolId())){
                        openActivity(InsuranceInfoActivity.class);
                    }else if("3".equals(item.getToolId())){
                        openActivity(MyNotepadActivity.class);
                    }
                    HttpStatisticsRequestUtils.start(getHostContext(), "01", item.getToolId(), "01", item.getToolId());
                    dialog.dismiss();
                })
                .setOnKeyListener((dialog, event) -> false)
                .show();
    }

    /**
     * Dialog opened for status "2". Its buttons lead to the member page, the member mall, or
     * paying for the tool package typeId, and vip_close only closes it.
     */
    void openToolDialog(String typeId) {
        new BaseDialog.DialogBuilder<>(getHostContext())
                .setLayout(R.layout.vip_tool_dialog)
                .setStyle(DialogStyles.DEFAULT)
                .setOnClickListener(R.id.vip_close, (BaseDialog.DialogClickListener<AppCompatImageView>) (dialog, itemView) -> dialog.dismiss())
                .setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.DialogClickListener<Button>) (dialog, itemView) -> goMemberCenterAlt(dialog, itemView))
                .setOnClickListener(R.id.btn_dialog_ry_ok, (BaseDialog.DialogClickListener<Button>) (dialog, itemView) -> goMemberMall(dialog, itemView))
                .setOnClickListener(R.id.btn_dialog_tc_custom_ok, (BaseDialog.DialogClickListener<Button>) (dialog, itemView) -> payToolPackage(typeId, dialog, itemView))
                .setOnKeyListener((dialog, event) -> false)
                .show();
    }

    /**
     * Opens ToolPackagePayActivity with typeId as id, which is the tool id onItemClickAction
     * passed in, then closes the dialog.
     */
    private void payToolPackage(String typeId, BaseDialog dialog, Button itemView) {
        Intent intent = new Intent(getHostContext(), ToolPackagePayActivity.class);
        intent.putExtra("id", typeId);
        startActivity(intent);
        dialog.dismiss();
    }

    private void goMemberCenterAlt(BaseDialog dialog, Button itemView) {
        // Member page in up mode with query, then the dialog closes.
        BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + query + "&type=up");
        dialog.dismiss();
    }

    private void goMemberMall(BaseDialog dialog, Button itemView) {
        // Opens the member mall, then closes the dialog.
        openActivity(MemberMallActivity.class);
        dialog.dismiss();
    }




    private void goMemberCenterUpdate(BaseDialog dialog, Button itemView) {
        // Member page in up mode with query, the same URL goMemberCenter builds, then the dialog
        // closes.
        BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html"+query+"&type=up");
        dialog.dismiss();
    }

    private void openPromotionPage( BaseDialog dialog, Button itemView) {
        // Promotion page with query, then the dialog closes.
        BrowserActivity.start(getHostContext(), ApiConfig.getHostUrl() + "/appother/promotion/index.html"+query);
        dialog.dismiss();
    }

    /**
     * A logged-out user goes to login. With isCharge "1": status "1" shows the ended-trial dialog
     * with its buttons hidden, "2" shows the purchase dialog and "3" opens the tool. Otherwise a
     * paying member opens the tool at once, and for anyone else the statuses act the same, except
     * that "1" shows the in-trial dialog with its buttons visible. Other status values do nothing.
     */
    private void onItemClickAction(ToolGroupResult.ToolGroup.ToolItem item) {
        if(!AppUtils.isLoggedIn()) {
            OneLoginHelper.start(getHostContext());
        }else{
            if("1".equals(item.getIsCharge())){
                if("1".equals(item.getStatus())) {
                    // 8 equals View.GONE, so ll_zs and tv_go are hidden and the dialog cannot open
                    // the tool.
                    openItemDialog(item, "免费使用已结束", 8);
                }else if("2".equals(item.getStatus())){
                    openToolDialog(item.getToolId());
                }else if("3".equals(item.getStatus())){
                    handleItemAction(item);
                }
            }else{
                if(AppUtils.isNotFreeMember()){
                    handleItemAction(item);
                }else{
                    if("1".equals(item.getStatus())) {
                        // 0 equals View.VISIBLE, so tv_go is shown and lets the user open the tool
                        // from the trial dialog.
                        openItemDialog(item, "您正在免费使用阶段", 0);
                    }else if("2".equals(item.getStatus())){
                        openToolDialog(item.getToolId());
                    }else if("3".equals(item.getStatus())){
                        handleItemAction(item);
                    }
                }

            }
        }
    }



    /**
     * Opens a tool for the grid dialog's item listeners (FreeTrialClickListener,
     * FreeTrialItemListener), the same way as a tap in the grid.
     */
    void openItemAction(ToolGroupResult.ToolGroup.ToolItem item) {
        handleItemAction(item);
    }

    /**
     * Opens a tool, with isLink "1" checked before toolId. Links containing "communication" or
     * "InsuredHelper" go to RightIconWebViewActivity with the raw url, and other links open in the
     * browser with query appended. Otherwise toolId 1, 2, 3, 37 or 38 opens its screen with toolId
     * as type, and 39 opens AnswerSignActivity.
     */
    private void handleItemAction(ToolGroupResult.ToolGroup.ToolItem item) {
        if("1".equals(item.getIsLink())){
            if(item.getUrl().contains("communication")){
                Intent intent = new Intent(getHostContext(), RightIconWebViewActivity.class);
                intent.putExtra("name", item.getName());
                intent.putExtra("url", item.getUrl());
                startActivity(intent);



            }else  if(item.getUrl().contains("InsuredHelper")){
                Intent intent = new Intent(getHostContext(), RightIconWebViewActivity.class);
                intent.putExtra("name", item.getName());
                intent.putExtra("url", item.getUrl());
                startActivity(intent);



            }else {
                // Example: url ".../tool.html" with query "?version=1&language=1&..." opens
                // ".../tool.html?version=1&language=1&...".
                BrowserActivity.start(getHostContext(), item.getUrl() + query);
            }
        }else if("1".equals(item.getToolId())){
            Intent intent = new Intent(getHostContext(), CompanyInfoActivity.class);
            intent.putExtra("type", item.getToolId());
            startActivity(intent);
        }else if("2".equals(item.getToolId())){
            Intent intent = new Intent(getHostContext(), InsuranceInfoActivity.class);
            intent.putExtra("type", item.getToolId());
            startActivity(intent);
        }else if("3".equals(item.getToolId())){
            Intent intent = new Intent(getHostContext(), MyNotepadActivity.class);
            intent.putExtra("type", item.getToolId());
            startActivity(intent);
        }else if("37".equals(item.getToolId())){
            Intent intent = new Intent(getHostContext(), NewDailyCheckActivity.class);
            intent.putExtra("type", item.getToolId());
            startActivity(intent);
        }else if("38".equals(item.getToolId())){
            Intent intent = new Intent(getHostContext(), ScienceDailyActivity.class);
            intent.putExtra("type", item.getToolId());
            startActivity(intent);
        }else if("39".equals(item.getToolId())){
            openActivity(AnswerSignActivity.class);
        }
        // Sent after every call, even when no branch matched, with toolId in both id positions.
        HttpStatisticsRequestUtils.start(getHostContext(), "01", item.getToolId(), "01", item.getToolId());
    }

    /**
     * Joins the chosen tools' toolIds in list order and uses the groupId of the last item as the
     * group. Example: toolIds 3, 1 and 37 give "3,1,37," and then "3,1,37". An empty list sends
     * group "" and sort "".
     */
    private void submitChosen(BaseDialog dialog, List data) {
        DelayHelper.start(getHostContext(), 80L);
        StringBuilder result = new StringBuilder();
        String id = "";
        for (int i = 0; i < data.size(); i++) {
            result.append(((ToolGroupResult.ToolGroup.ToolItem)data.get(i)).getToolId()).append(",");
            id = ((ToolGroupResult.ToolGroup.ToolItem)data.get(i)).getGroupId();

        }

        String resultStr = result.toString();
        // Drops only the single trailing comma the loop leaves after the last id.
        if (resultStr.endsWith(",")) {
            resultStr = resultStr.substring(0, resultStr.length() - 1);
        }
        // Sends the request even for an empty selection, then dismisses the dialog right away
        // without waiting for the reply.
        submitGroup(id, resultStr);

        dialog.dismiss();
    }

    /**
     * Posts the new order with type "2". The reply is read as ApiResponse2 rather than
     * ApiResponse.
     */
    private void submitGroup(String id, String resultStr) {
        EasyHttp.post(this).api(new SaveToolSortRequest()
                .setType("2")
                .setGroup(id)
                .setSort(resultStr))
                .request(new HttpCallback<ApiResponse2<Void>>(this) {

                    @Override
                    public void onSucceed(ApiResponse2<Void> data) {
                        // On success, shows the server's message as a toast and reloads the list
                        // so the grid reflects the saved order.
                        showToast(data.getMessage());
                        loadToolList();
                    }
                });
    }

    /**
     * Joins ids and picks the group exactly as submitChosen does, for the dialog opened by a long
     * press.
     */
    private void submitPicked(BaseDialog dialog, List data) {
        DelayHelper.start(getHostContext(), 80L);
        StringBuilder result = new StringBuilder();
        String id = "";
        for (int i = 0; i < data.size(); i++) {
            result.append(((ToolGroupResult.ToolGroup.ToolItem)data.get(i)).getToolId()).append(",");
            id = ((ToolGroupResult.ToolGroup.ToolItem)data.get(i)).getGroupId();
        }

        String resultStr = result.toString();
        if (resultStr.endsWith(",")) {
            resultStr = resultStr.substring(0, resultStr.length() - 1);
        }
        // Same request as the other dialog's submit, so both orders are saved with type "2".
        submitGroup(id, resultStr);

        dialog.dismiss();



    }



    /**
     * Passes each fragment created so far to transaction.hide; a null one has not been created yet
     * and is skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (listFragment != null) {
            transaction.hide(listFragment);
        }
        if (gridFragment != null) {
            transaction.hide(gridFragment);
        }

    }


}
