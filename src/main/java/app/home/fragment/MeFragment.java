/*
 * Shows the signed-in user's profile tab: avatar, name, membership badge, role medals,
 * unread-message badge, a promotional banner and a grid of entry points to other screens and web
 * pages. initViews reads the session values from the default MMKV store, builds one shared query
 * string and wires every clickable view to onClick. initData loads the banner once, and onResume
 * reloads member info and the unread count each time the tab becomes visible while logged in. Taps
 * on menu items and banners start the login flow first when no user is logged in. Otherwise they
 * route to activities or to host-relative web pages that carry the shared query string.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.hb.android.R;
import com.hb.android.ui.activity.AlbumDetailsActivity;
import com.hb.android.ui.activity.AnswerSignActivity;
import com.hb.android.ui.activity.BasicKnowledgeActivity;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.CertificationCenterActivity;
import com.hb.android.ui.activity.CertificationRichTextActivity;
import com.hb.android.ui.activity.CompanyInfoActivity;
import com.hb.android.ui.activity.ConsultationArticleActivity;
import com.hb.android.ui.activity.ConsultationArticleDetailsActivity;
import com.hb.android.ui.activity.ExclusiveCustomerServiceActivity;
import com.hb.android.ui.activity.GetAuthenticationTextActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.InsuranceInfoActivity;
import com.hb.android.ui.activity.LiveActivity;
import com.hb.android.ui.activity.LiveDetailsActivity;
import com.hb.android.ui.activity.MeInfoActivity;
import com.hb.android.ui.activity.MemberMallActivity;
import com.hb.android.ui.activity.MessageActivity;
import com.hb.android.ui.activity.MyNotepadActivity;
import com.hb.android.ui.activity.MyOrderActivity;
import com.hb.android.ui.activity.OfflineActivity;
import com.hb.android.ui.activity.OnlineStudyActivity;
import com.hb.android.ui.activity.PersonalCardActivity;
import com.hb.android.ui.activity.PointsActivity;
import com.hb.android.ui.activity.PointsMallActivity;
import com.hb.android.ui.activity.ProductInfoActivity;
import com.hb.android.ui.activity.ProfessionalServiceActivity;
import com.hb.android.ui.activity.RichTextActivity;
import com.hb.android.ui.activity.SettingActivity;
import com.hb.android.ui.activity.TraineeCenterActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.hb.android.ui.activity.WelfareActivity;
import com.hb.widget.layout.SettingBar;
import com.hjq.bar.TitleBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;
import com.hb.android.http.glide.GlideApp;
import app.model.HomeMenuBean;
import app.model.MemberHolder;
import app.api.request.ComPosterListRequest;
import app.api.request.MemberInfoRequest;
import app.api.request.PushNumRequest;
import com.hb.android.http.model.ApiResponse;
import app.base.BaseFragment2;
import com.hb.android.config.ApiConfig;
import app.ui.callbacks.OneLoginHelper;
import app.ui.dialog.ConfirmDialog;
import app.util.AppUtils;
import app.util.HttpStatisticsRequestUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.List;

/**
 * Also serves as the click listener for every view registered in initViews, so all taps arrive in
 * the single onClick switch.
 */
public final class MeFragment extends BaseFragment2<HomeActivity> implements View.OnClickListener {

    /**
     * Becomes visible only through loadMemberInfo, for member types outside 1 to 3, and opens the
     * trial explanation dialog.
     */
    private AppCompatTextView trialButton;
    private AppCompatTextView updateVip;

    private Banner banner;
    private TextView promoteView;
    private TextView memberMallView;
    private TextView onlineMallView;
    private TextView pointsMallView;
    private TextView taskRecordView;
    private SettingBar honorBar;
    private SettingBar honorListBar;
    private SettingBar welfareBar;
    private SettingBar appVipBar;
    private SettingBar traineeBar;
    private SettingBar certificationBar;
    private SettingBar serviceBar;
    private SettingBar orderBar;
    private SettingBar customerBar;
    private SettingBar settingsBar;

    /**
     * Display type from resolveMemberType: "1" to "3" for plain levels, "4" or "5" for levels 2 or
     * 3 in trial.
     */
    private String memberType;
    /**
     * Server flag from getShowMall; "1" swaps the points mall entry for the member mall entry.
     */
    private String memberStatus;
    /**
     * Built once in initViews and appended to most host web URLs, so later changes to the stored
     * session values are not picked up until the view is rebuilt.
     */
    private String queryString;
    private String language;
    private String version;
    private MMKV kv;
    /**
     * Captured once in initViews and reused both inside queryString and directly in a few URLs, so
     * every page opened from one view instance carries the same value.
     */
    private long timeStamp;
    /**
     * Assigned in the same branch of loadMemberInfo that can reveal the trial button, and inserted
     * into the trial dialog text.
     */
    private String userLevelName;

    private TitleBar titleBar;
    private RelativeLayout messageLayout;
    private RelativeLayout meInfoLayout;
    private LinearLayoutCompat xfVipLayout;
    private TextView xfVipText;
    private TextView tabRedDot;
    private LinearLayoutCompat infoLayout;
    private ImageView headImage;
    private TextView nameText;
    private ImageView xyMedal;
    private ImageView dsMedal;
    private ImageView jsMedal;
    private ImageView zjMedal;
    private ImageView vipIcon;
    private TextView currentPrice;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public boolean isStatusBarTransparent() {
        // Returns the opposite of whatever the base class reports, so this tab's status bar
        // setting is always the inverse of the base default.
        return !super.isStatusBarTransparent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats on every resume so that changes made on other screens, such as an upgrade or
        // reading messages, show up when the user returns; when logged out, nothing is requested.
        if (AppUtils.isLoggedIn()) {
            loadMemberInfo();
            loadUnreadCount();
        }
    }

    @Override
    public void initViews() {
        // Session values come from the default store; a missing entry is concatenated as the
        // literal text null by Java string concatenation.
        kv = MMKV.defaultMMKV();
        version = "1";
        language = kv.decodeString("language", "1");
        String token = kv.decodeString("key");
        String time = kv.decodeString("time");
        String uid = kv.decodeString("uid");
        timeStamp = System.currentTimeMillis();
        // Example with language 1, key abc, time 5, uid 7 and timeStamp 1000:
        // ?version=1&language=1&key=abc&time=5&uid=7&timeStamp=1000.
        queryString = "?version=" + version + "&language=" + language + "&key=" + token + "&time=" + time + "&uid=" + uid + "&timeStamp=" + timeStamp;

        titleBar = findViewById(R.id.titleBar);
        messageLayout = findViewById(R.id.rl_message);
        meInfoLayout = findViewById(R.id.rv_me_info);
        tabRedDot = findViewById(R.id.iv_tab_red);
        infoLayout = findViewById(R.id.ll_info);
        headImage = findViewById(R.id.iv_head);
        nameText = findViewById(R.id.tv_name);
        xyMedal = findViewById(R.id.iv_xy_medal);
        dsMedal = findViewById(R.id.iv_ds_medal);
        jsMedal = findViewById(R.id.iv_js_medal);
        zjMedal = findViewById(R.id.iv_zj_medal);
        vipIcon = findViewById(R.id.iv_vip);
        trialButton = findViewById(R.id.tv_sy);
        xfVipLayout = findViewById(R.id.ll_xf_vip);
        updateVip = findViewById(R.id.tv_update_vip);
        xfVipText = findViewById(R.id.tv_xf_vip);
        banner = findViewById(R.id.banner);
        promoteView = findViewById(R.id.tv_tgzq);
        memberMallView = findViewById(R.id.tv_hysc);
        onlineMallView = findViewById(R.id.tv_zxsc);
        pointsMallView = findViewById(R.id.tv_dhsc);
        taskRecordView = findViewById(R.id.tv_rwjl);
        honorBar = findViewById(R.id.sb_zyzs);
        honorListBar = findViewById(R.id.sb_ryb);
        welfareBar = findViewById(R.id.sb_welfare);
        appVipBar = findViewById(R.id.sb_app_vip);
        traineeBar = findViewById(R.id.sb_xy);
        certificationBar = findViewById(R.id.sb_vip);
        serviceBar = findViewById(R.id.sb_service);
        orderBar = findViewById(R.id.sb_order);
        customerBar = findViewById(R.id.sb_customer);
        settingsBar = findViewById(R.id.sb_settings);
        currentPrice = findViewById(R.id.tv_currentPrice);
        // Every view passed here routes to onClick, so a view left out of this list never reacts
        // to taps even if onClick has a case for it.
        setOnClickListener(infoLayout, meInfoLayout, appVipBar, traineeBar, certificationBar, serviceBar, orderBar, settingsBar, messageLayout, updateVip, trialButton, xfVipText, xfVipLayout, customerBar, welfareBar, honorBar, memberMallView, pointsMallView, honorListBar, taskRecordView, onlineMallView, promoteView);
        // Lets the immersion bar library pad the title bar below the status bar for the attached
        // activity.
        ImmersionBar.setTitleBar(getAttachActivity(), titleBar);
    }

    @Override
    public void onClick(View view) {
        // Login is checked before the switch, so any registered view, including the profile
        // header, only starts the login flow while logged out.
        if (!AppUtils.isLoggedIn()) {
            OneLoginHelper.startOneLogin(getAttachActivity());
        } else {
            switch (view.getId()) {
                case R.id.ll_info:
                    // memberInfo is null until loadMemberInfo has succeeded once; the exception
                    // that follows is swallowed, so an early tap simply does nothing.
                    try {
                        Intent intent = new Intent(getAttachActivity(), MeInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("MyInfoBean", memberInfo.getMember());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } catch (Exception ignore) {
                    }

                    break;
                case R.id.rv_me_info:
                    startActivity(PersonalCardActivity.class);
                    break;
                case R.id.rl_message:
                    startActivity(new Intent(getAttachActivity(), MessageActivity.class));
                    break;
                case R.id.sb_zyzs:  //证书
                    // Each host page gets the shared session query string, and a statistics event
                    // with fixed codes is sent after the page starts.
                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/honor/indexProfess.html" + queryString);
                    HttpStatisticsRequestUtils.start(getAttachActivity(), "11", "08", "01", "");
                    break;
                case R.id.sb_ryb:   //荣誉榜
                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/honor/honorList.html" + queryString);
                    HttpStatisticsRequestUtils.start(getAttachActivity(), "11", "05", "01", "");
                    break;
                case R.id.sb_app_vip:   // 会员权益

                    // Same page as banner type 8, with type=look passed after the session
                    // parameters.
                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + queryString + "&type=look");
                    break;
                case R.id.sb_xy:    // 学员中心
                    startActivity(TraineeCenterActivity.class);
                    break;
                case R.id.sb_vip:   // 认证中心
                    startActivity(CertificationCenterActivity.class);
                    break;
                case R.id.sb_service:   // 专属服务
                    startActivity(ProfessionalServiceActivity.class);
                    break;
                case R.id.sb_order: // 我的订单
                    startActivity(MyOrderActivity.class);
                    break;
                case R.id.sb_customer: // 专属客服
                    startActivity(ExclusiveCustomerServiceActivity.class);
                    break;
                case R.id.sb_settings:
                    // Passes an empty flag extra, which SettingActivity receives as a string
                    // rather than as a missing extra.
                    Intent intent = new Intent(getContext(), SettingActivity.class);
                    intent.putExtra("flag", "");
                    startActivity(intent);
                    break;

                //平台福利
                case R.id.sb_welfare:
                    startActivity(WelfareActivity.class);
                    HttpStatisticsRequestUtils.start(getAttachActivity(), "11", "06", "01", "");
                    break;

                case R.id.tv_hysc:  //会员商城
                    startActivity(MemberMallActivity.class);
                    HttpStatisticsRequestUtils.start(getAttachActivity(), "11", "01", "01", "");
                    break;
                case R.id.tv_dhsc:  //积分商城
                    startActivity(PointsMallActivity.class);
                    HttpStatisticsRequestUtils.start(getAttachActivity(), "11", "09", "01", "");
                    break;
                case R.id.tv_tgzq:  //推广赚钱
                    startActivity(PointsActivity.class);
                    HttpStatisticsRequestUtils.start(getAttachActivity(), "11", "02", "01", "");
                    break;
                case R.id.tv_zxsc:
                    // Unlike the other host pages, this URL carries only the timestamp and none of
                    // the session parameters.
                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/selectMallFIle/selectMall.html?timeStamp=" + timeStamp);
                    HttpStatisticsRequestUtils.start(getAttachActivity(), "11", "03", "01", "");
                    break;
                case R.id.tv_rwjl:
                    startActivity(AnswerSignActivity.class);
                    HttpStatisticsRequestUtils.start(getAttachActivity(), "01", "01", "01", "");
                    break;
                // The renew layout and the upgrade text both open the same level-up page.
                case R.id.ll_xf_vip:
                case R.id.tv_update_vip:
                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/levelUpNew.html" + queryString);
                    break;

                case R.id.tv_sy:
                    // The dialog shows only a confirm button, and both listener callbacks are
                    // empty, so it only displays the trial notice and closes.
                    new ConfirmDialog.ConfirmDialogBuilder(requireContext()).setMessage("您现在为<" + userLevelName + ">的试用阶段，个别权益受限，详见会员中心权益说明。您可点击续费，享受完整权益。")
                            .setConfirm(getString(R.string.common_confirm)).setCancel(null).setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    }).show();
                    break;

                default:
                    break;
            }
        }

    }


    private void loadBanners() {
        // Requests posters for position type "3"; only the success path is handled here, so a
        // failed request leaves the banner without an adapter.
        EasyHttp.get(this).api(new ComPosterListRequest().setPositionType("3")).request(new HttpCallback<ApiResponse<HomeMenuBean>>(this) {
            @Override
            public void onSucceed(ApiResponse<HomeMenuBean> result) {
                // The list is handed straight to initBanner, which builds a new adapter and click
                // listener for it.
                initBanner(result.getData().getList());
            }
        });

    }


    private void loadMemberInfo() {
        EasyHttp.get(this).api(new MemberInfoRequest()).request(new HttpCallback<ApiResponse<MemberHolder>>(this) {
            @Override
            public void onSucceed(ApiResponse<MemberHolder> result) {
                // Cached for the profile header tap, which passes its member object on to
                // MeInfoActivity.
                memberInfo = result.getData();
                memberStatus = result.getData().getMember().getShowMall();
                currentPrice.setText("¥" + result.getData().getMember().getCurrentPrice());
                // Exactly one of the two mall entries is visible after each response: "1" shows
                // the member mall, any other value including null shows the points mall.
                if ("1".equals(memberStatus)) {
                    pointsMallView.setVisibility(View.GONE);
                    memberMallView.setVisibility(View.VISIBLE);
                } else {
                    pointsMallView.setVisibility(View.VISIBLE);
                    memberMallView.setVisibility(View.GONE);
                }
                // The response can arrive after the fragment has detached; skipping the avatar
                // load then avoids using resources from a missing context.
                if (getContext() != null) {
                    // The 5 dp corner radius is converted to pixels for the current screen, e.g.
                    // 15 px at density 3.0, then applied after a center crop.
                    GlideApp.with(getAttachActivity()).load(result.getData().getMember().getImg())
                            .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                            .into(headImage);
                }

                // Only an exact empty string shows the placeholder name resource; any other value,
                // including whitespace, is shown as returned.
                if ("".equals(result.getData().getMember().getRealName())) {
                    nameText.setText(R.string.qszxm);
                } else {
                    nameText.setText(result.getData().getMember().getRealName());
                }

                // Stores the raw level in the default MMKV store so that it outlives this
                // response.
                kv.encode("memberLevel", result.getData().getMember().getMemberLevel());

                // Trace: level "3" with trial status "2" gives "5", which falls through to the
                // final else branch below as a trial member.
                memberType = resolveMemberType(result.getData().getMember());
                // Types 2 and 3 show the renew layout and hide upgrade; the view states set here
                // are not reset elsewhere in this class, so a later downgrade keeps whichever
                // views were made visible.
                if ("2".equals(memberType)) {
                    vipIcon.setBackgroundResource(R.mipmap.higt_vip);
                    xfVipLayout.setVisibility(View.VISIBLE);
                    xfVipText.setText(R.string.thxf);
                    updateVip.setVisibility(View.GONE);
                } else if ("3".equals(memberType)) {
                    vipIcon.setBackgroundResource(R.mipmap.super_vip);
                    xfVipText.setText(R.string.thxf);
                    xfVipLayout.setVisibility(View.VISIBLE);
                    updateVip.setVisibility(View.GONE);
                } else {
                    if ("1".equals(memberType)) {
                        updateVip.setVisibility(View.VISIBLE);
                        vipIcon.setBackgroundResource(R.mipmap.ordinary_vip);
                        updateVip.setText(R.string.sj);
                    } else {
                        trialButton.setVisibility(View.VISIBLE);
                        updateVip.setVisibility(View.VISIBLE);
                        updateVip.setText(R.string.sj);
                    }
                    // Type "4" gets one level name resource, while "1" and "5" both get the other;
                    // this name feeds the trial dialog.
                    if ("4".equals(memberType)) {
                        userLevelName = getString(R.string.gjhy);
                    } else {
                        userLevelName = getString(R.string.cjhy);
                    }
                }
                // Each medal is only ever switched to visible here; a later response with a flag
                // other than "1" leaves it as it already was.
                if ("1".equals(result.getData().getMember().getIsStudent())) {
                    xyMedal.setVisibility(View.VISIBLE);
                }
                if ("1".equals(result.getData().getMember().getIsTeacher())) {
                    dsMedal.setVisibility(View.VISIBLE);
                }
                if ("1".equals(result.getData().getMember().getIsLecturer())) {
                    jsMedal.setVisibility(View.VISIBLE);
                }
                if ("1".equals(result.getData().getMember().getIsExpert())) {
                    zjMedal.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * 加载未读消息数量
     */
    private void loadUnreadCount() {
        EasyHttp.get(this).api(new PushNumRequest()).request(new HttpCallback<ApiResponse<JsonObject>>(this) {
            @Override
            public void onSucceed(ApiResponse<JsonObject> result) {
                // toString() on the JSON element yields its JSON text, and only an exact "0" hides
                // the badge; any other text, such as 3, is shown verbatim.
                String num = result.getData().get("num").toString();
                if ("0".equals(num)) {
                    tabRedDot.setVisibility(View.GONE);
                } else {
                    tabRedDot.setVisibility(View.VISIBLE);
                    tabRedDot.setText(num);
                }
            }
        });
    }

    /**
     * Null until the first successful member info response; read only by the profile header tap.
     */
    private MemberHolder memberInfo;


    /**
     * 由会员等级和试用状态得出显示类型：等级1~3对应"1"~"3"，等级2、3试用中对应"4"、"5"
     */
    public static String resolveMemberType(MemberHolder.MemberInfo memberInfo) {
        String end = memberInfo.getMemberLevel();
        String sy = memberInfo.getTrialStatus();
        // Defaults to "1", so an unknown or null level is treated as level 1 regardless of trial
        // status.
        String memberType = "1";
        // Trial status matters only for levels 2 and 3: level "2" with trial "2" gives "4", level
        // "2" with trial "1" gives "2".
        if ("1".equals(end)) {
            memberType = "1";
        } else if ("2".equals(end)) {
            if ("2".equals(sy)) {
                memberType = "4";
            } else {
                memberType = "2";
            }
        } else if ("3".equals(end)) {
            if ("2".equals(sy)) {
                memberType = "5";
            } else {
                memberType = "3";
            }
        }
        return memberType;
    }

    private void initBanner(List<HomeMenuBean.MenuItem2> getList) {

        // Each poster image is stretched to fill its slot, shown with a placeholder while loading
        // and given 30 px rounded corners.
        banner.setAdapter(new BannerImageAdapter<HomeMenuBean.MenuItem2>(getList) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeMenuBean.MenuItem2 data, int position, int size) {
                //图片加载自己实现
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.itemView)
                        .load(data.getImg())
                        .placeholder(R.drawable.my_banner_place)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        })
                .addPageTransformer(new AlphaPageTransformer())
                .addBannerLifecycleObserver(getAttachActivity())
                .setBannerRound2(30)
                .setIndicator(new CircleIndicator(getAttachActivity()), false);

        // The listener captures the same list the adapter was built with, so click positions index
        // into the items shown.
        banner.setOnBannerListener((e, position) -> {
            onBannerClick(getList, e, position);


        });
    }

    private void onBannerClick(List<HomeMenuBean.MenuItem2> getList, Object e, int position) {
        // Banners load even when logged out, so the login check is repeated for banner taps.
        if (!AppUtils.isLoggedIn()) {
            OneLoginHelper.startOneLogin(getAttachActivity());
        } else {
            // goType picks the broad target: 1 opens rich text, 2 a raw link, 3 an in-app screen
            // chosen by type, 4 a mini program; any other value does nothing.
            String typeId = String.valueOf(getList.get(position).getTypeid());
            String type = getList.get(position).getType();
            String goType = getList.get(position).getGoType();

            // Title and content travel as extras, so the rich text is taken from the poster data
            // without a further request here.
            if ("1".equals(goType)) {
                Intent intent = new Intent(getAttachActivity(), RichTextActivity.class);
                intent.putExtra("title", getList.get(position).getTitle());
                intent.putExtra("Content", getList.get(position).getContent());
                startActivity(intent);
            } else if ("2".equals(goType)) {
                BrowserActivity.start(getAttachActivity(), getList.get(position).getLink());
            } else if ("3".equals(goType)) {    //app跳转-类型
                if ("1".equals(type)) { // 基础知识
                    // For types 1, 2, 3 and 6 an empty id opens the list screen, and a non-empty
                    // id opens the detail view for that item.
                    if (TextUtils.isEmpty(typeId)) {
                        startActivity(BasicKnowledgeActivity.class);
                    } else {
                        Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                        intent.putExtra("flag", "BasicKnowledge");
                        intent.putExtra("id", typeId);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                } else if ("2".equals(type)) { //在线Study
                    if (TextUtils.isEmpty(typeId)) {
                        startActivity(OnlineStudyActivity.class);
                    } else {
                        Intent intent = new Intent(getAttachActivity(), VideoDetailsActivity.class);
                        intent.putExtra("flag", "OnlineStudy");
                        intent.putExtra("id", typeId);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                } else if ("3".equals(type)) { //线下交流
                    if (TextUtils.isEmpty(typeId)) {
                        startActivity(OfflineActivity.class);
                    } else {
                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + queryString + "&isShare=no&id=" + typeId + "&timeStamp=" + timeStamp);
                    }
                } else if ("4".equals(type)) { //行业资讯
                    // Types 4, 5, 7 and the inner pages of 12 require a paid member; others see
                    // the upgrade dialog instead of the target screen.
                    if (AppUtils.isNotFreeMember()) {
                        if (TextUtils.isEmpty(typeId)) {
                            Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                            intent.putExtra("type", "2");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                            intent.putExtra("id", typeId);
                            intent.putExtra("type", "行业资讯");
                            startActivity(intent);
                        }
                    } else {
                        showVipDialog();
                    }
                } else if ("5".equals(type)) { //精品文章
                    if (AppUtils.isNotFreeMember()) {
                        if (TextUtils.isEmpty(typeId)) {
                            Intent intent = new Intent(getAttachActivity(), ConsultationArticleActivity.class);
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getAttachActivity(), ConsultationArticleDetailsActivity.class);
                            intent.putExtra("id", typeId);
                            intent.putExtra("type", "精品文章");
                            startActivity(intent);
                        }
                    } else {
                        showVipDialog();
                    }
                } else if ("6".equals(type)) { //直播
                    if (TextUtils.isEmpty(typeId)) {
                        startActivity(LiveActivity.class);
                    } else {
                        Intent intent = new Intent(getAttachActivity(), LiveDetailsActivity.class);
                        intent.putExtra("id", typeId);
                        startActivity(intent);
                    }
                } else if ("7".equals(type)) {  //商品
                    if (AppUtils.isNotFreeMember()) {
                        Intent intent = new Intent(getAttachActivity(), ProductInfoActivity.class);
                        intent.putExtra("id", typeId);
                        startActivity(intent);
                    } else {
                        showVipDialog();
                    }
                } else if ("8".equals(type)) {
                    // Top members see the benefits page in look mode; everyone else gets it in up
                    // mode, the same page the upgrade dialog opens.
                    if (AppUtils.isTopMember()) {
                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + queryString + "&type=look");
                    } else {
                        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + queryString + "&type=up");
                    }
                } else if ("9".equals(type)) {  //推广赚钱
                    BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/promotion/index.html" + queryString);
                } else if ("10".equals(type)) {  //专辑
                    Intent intent = new Intent(getAttachActivity(), AlbumDetailsActivity.class);
                    intent.putExtra("id", typeId);
                    startActivity(intent);
                } else if ("11".equals(type)) { //认证考试
                    // Authentication type "1" opens the exam rich text with the id sent as both id
                    // and typeId; type "2" opens the exemption application form; other values do
                    // nothing.
                    if ("1".equals(getList.get(position).getAuthenticationType())) {
                        Intent intent = new Intent(getAttachActivity(), CertificationRichTextActivity.class);
                        intent.putExtra("id", getList.get(position).getTypeid());
                        intent.putExtra("typeId", getList.get(position).getTypeid());
                        intent.putExtra("setType", "2");
                        startActivity(intent);
                    } else if ("2".equals(getList.get(position).getAuthenticationType())) {
                        Intent intent = new Intent(getAttachActivity(), GetAuthenticationTextActivity.class);
                        intent.putExtra("title", "申请免试认证");
                        intent.putExtra("type", "1");
                        intent.putExtra("Name", getList.get(position).getTypeName());
                        intent.putExtra("exName", getList.get(position).getClassName());
                        intent.putExtra("typeId", getList.get(position).getTypeid());
                        intent.putExtra("classifyId", getList.get(position).getClassifyId());
                        startActivity(intent);
                    }
                } else if ("12".equals(type)) {
                    // Jump type "1" appends the session query string directly to the poster link,
                    // so the link itself must not already end in a query that conflicts with it.
                    if ("1".equals(getList.get(position).getJumpType())) {
                        BrowserActivity.start(getAttachActivity(), getList.get(position).getLink() + queryString);
                    } else if ("2".equals(getList.get(position).getJumpType())) {
                        if (AppUtils.isNotFreeMember()) {
                            if ("1".equals(getList.get(position).getJumpInnerType())) {
                                startActivity(CompanyInfoActivity.class);
                            } else if ("2".equals(getList.get(position).getJumpInnerType())) {
                                startActivity(InsuranceInfoActivity.class);
                            } else if ("3".equals(getList.get(position).getJumpInnerType())) {
                                startActivity(MyNotepadActivity.class);
                            }
                        } else {
                            showVipDialog();
                        }
                    }
                } else if ("13".equals(type)) {
                    OneLoginHelper.startOneLogin(getAttachActivity());
                }
            } else if ("4".equals(goType)) {  //小程序
                // The link holds a JSON object with url, appid and startid keys; parsing happens
                // before the try, so only the SDK call and app launch failures are caught below.
                JsonObject jsonObject = new JsonParser().parse(getList.get(position).getLink()).getAsJsonObject();
                String url = jsonObject.get("url").getAsString();
                jsonObject.get("appid").getAsString();
                String startid = jsonObject.get("startid").getAsString();
                try {
                    IWXAPI mMinApi = WXAPIFactory.createWXAPI(getAttachActivity(), "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    // startid is sent as the mini program's user name and url as its page path.
                    req.userName = startid; //startid
                    req.path = url;
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    mMinApi.sendReq(req);
                    //跳转微信
                    Intent launchIntent = getAttachActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    // After the request is sent, the WeChat app is brought to the front through
                    // its launch intent; any throw from this block is printed and the tap ends
                    // there.
                    getAttachActivity().startActivity(launchIntent);

                } catch (Throwable t) {
                    t.printStackTrace();
                }

            }
        }
    }

    /**
     * Opens the benefits page in up mode, then closes the dialog that triggered it.
     */
    private void onVipDialogOk(BaseDialog dialog, Button btn) {
        BrowserActivity.start(getAttachActivity(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + queryString + "&type=up");
        dialog.dismiss();
    }

    private void showVipDialog() {
        // The close icon only dismisses; the OK button routes through onVipDialogOk; the key
        // listener returns false, so keys such as back keep their default handling.
        new BaseDialog.DialogBuilder<>(getAttachActivity()).setContentView(R.layout.vip_dialog).setAnimStyle(DialogStyles.ANIM)
                .setOnClickListener(R.id.vip_close, (BaseDialog.DialogClickListener<AppCompatImageView>) (dialog1, view) -> dialog1.dismiss())
                .setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.DialogClickListener<Button>) (dialog, btn) -> onVipDialogOk(dialog, btn))
                .setOnKeyListener((dialog, event) -> false).show();
    }

    @Override
    public void initData() {
        // Only reveals the upgrade text; its wording and the other badge views are set later by
        // loadMemberInfo.
        if (AppUtils.isLoggedIn()) {
            updateVip.setVisibility(View.VISIBLE);
        }
        // Banners load once per view setup and regardless of login, unlike member info, which
        // reloads on every resume.
        loadBanners();
    }


}
