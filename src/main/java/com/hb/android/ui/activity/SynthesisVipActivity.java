/*
 * Membership purchase screen: it loads the member's profile, tier prices, card products and rights
 * lists over HTTP, builds tabs according to the member level, and lets the user pick a package and
 * a payment method. onClick records each choice in string fields (vipLevelCode, orderType,
 * packageType, payType, comboId) that the order methods read later. Paying runs as a chain:
 * requestVipOrder or requestComboOrder creates an order and stores payProductId and orderPrice,
 * then requestWechatPay either settles a points payment or hands a payment body to RxPay. A
 * successful RxPay result triggers an order query that caches the new level and finishes with
 * result code 666. The requests started in initData run independently, so each field one of them
 * fills is only set once that response has arrived.
 */
package com.hb.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hb.android.R;
import com.hb.android.app.AppApplication;
import com.tencent.mmkv.MMKV;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hb.android.app.BaseActivity;
import app.api.request.MemberBuyInfoRequest;
import app.api.request.MemberInfoRequest;
import app.api.request.MemberMallBuyProRequest;
import app.api.request.MemberMallOrderRequest;
import e.core.app.http.api.MemberPriceRequest;
import app.api.request.MemberRightsRequest;
import app.api.request.OrderPayRequest;
import app.api.request.OrderQueryRequest;
import app.api.request.RightsComparison;
import app.api.request.SaveMemberOrderRequest2;
import app.model.MemberHolder;
import app.model.MemberMallList;
import app.model.MemberMallOrder;
import app.model.MemberProfile;
import app.model.PaymentResult;
import app.model.RightsGroup;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import e.core.app.ui.adapter.AllRightsAdapter;
import e.core.app.ui.adapter.MainRightsAdapter;
import app.ui.dialog.LoadingDialogBuilder;
import app.home.fragment.HomeFragment3;
import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;
import e.core.base.action.ClickHandler;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click handler and as the item-child listener of the all-rights list; every HTTP
 * callback is bound to this activity through HttpCallback(this).
 */
public final class SynthesisVipActivity extends BaseActivity implements BaseRecyclerAdapter.ItemChildClickListener{

    private TextView kfView;
    private TextView ddView;
    private ImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private LinearLayoutCompat ygggjLayout;
    private HorizontalScrollView scrollView;
    private LinearLayoutCompat intentLayout;
    private TextView jfscView;
    private TextView yqpyView;
    private TabLayout tabLayout;
    private LinearLayoutCompat gjhyLayout;
    private TextView gjvipInfo;
    private TextView gjhyTime;
    private TextView gjHxPrice;
    private TextView gjVipPrice;
    private LinearLayoutCompat cjhyLayout;
    private TextView cjvipInfo;
    private TextView cjhyTime;
    private TextView cjHxPrice;
    private TextView cjVipPrice;
    private LinearLayoutCompat ryLayout;
    private TextView ryInfo;
    private TextView ryTime;
    private TextView gjPrice;
    private LinearLayoutCompat toolLayout;
    private ImageView toolSelector;
    private LinearLayoutCompat yueLayout;
    private TextView yueTitle;
    private TextView yuePrice;
    private ImageView yueSelector;
    private TextView jTitle;
    private TextView jPrice;
    private ImageView jSelector;
    private LinearLayoutCompat jLayout;
    private TextView bnYear;
    private TextView bnPrice;
    private ImageView bnSelector;
    private LinearLayoutCompat bnLayout;
    private LinearLayoutCompat ctkLayout;
    private TextView ctkInfo;
    private TextView ctkTime;
    private TextView ctkPrice;
    private LinearLayoutCompat wxLayout;
    private TextView wxTitle;
    private ImageView wxSelector;
    private LinearLayoutCompat jfLayout;
    private TextView pointsPayText;
    private ImageView jfBg;
    private TextView smText;
    private TextView okButton;
    private LinearLayoutCompat botLayout;
    private TextView qyNum;
    private TextView qyCom;
    private TabLayout botTabLayout;

    // 主界面适配器
    private MainRightsAdapter mainAdapter;
    // 全部界面适配器
    private AllRightsAdapter allAdapter;
    // 高级权益数据
    private List<List<RightsGroup.RightIndex.RightSection.RightSpec>> seniorItems;
    // 超级权益数据
    private List<List<RightsGroup.RightsBundle.RightsCategory.RightItem>> superItems;

    /**
     * Member level sent with the order: "1" for the senior tier, "2" for the super tier and "9"
     * for either card, chosen in onClick from the selected tab.
     */
    private String vipLevelCode;

    private RecyclerView mainRecyclerView;
    private RecyclerView allRecyclerView;

    /**
     * Period code of the tool card: "1", "2" and "3" come from the yue, j and bn cards, and "4"
     * from the tool card; the listen-card branch of onClick forces "4".
     */
    private String packageType;

    /**
     * "6" means points and "2" means the RxPay branch; requestWechatPay checks for "6" to decide
     * whether any external payment step follows.
     */
    private String payType;

    /**
     * Price returned by the order call, passed back unchanged to the order query.
     */
    private String orderPrice;

    /**
     * Points balance of the member as text; the points card compares it against both tier prices
     * with BigDecimal.
     */
    private String pointsPrice;

    /**
     * Id returned by the order call that links the pay request and the order query to the same
     * order.
     */
    private String payProductId;

    /**
     * Copied from seniorComboId or superComboId at the moment of payment, so the mall list must
     * have loaded first.
     */
    private String comboId;

    /**
     * Id of the last mall item whose type is not "1"; used for the listen card.
     */
    private String superComboId;

    /**
     * Id of the last mall item whose type is "1"; used for the tool card.
     */
    private String seniorComboId;

    /**
     * Current super-tier price as text from the price response; empty or null makes the points
     * card skip its super check.
     */
    private String superCurrentPrice;

    /**
     * Current senior-tier price as text; checked against the points balance before the super
     * price.
     */
    private String seniorCurrentPrice;

    /**
     * "1" for tier orders and "9" for card orders; sent only with the pay request.
     */
    private String orderType;

    /**
     * Rights counts of each tier, cached by loadRightsList and shown in the rights headline when a
     * tab is switched.
     */
    private String superRightsCount;

    private String seniorRightsCount;

    /**
     * One year from today as "yyyy.MM.dd", shown as the expiry for first-time purchases and for
     * both cards.
     */
    private String defaultExpireDate;

    /**
     * Both flags start false, so the confirm button shows the "choose a payment method" toast
     * until one card is accepted.
     */
    private boolean pointsSelected;

    private boolean wechatSelected;

    /**
     * Built on the first successful RxPay result and reused for every later payment on this
     * screen.
     */
    private BaseDialog loadingDialog;

    @Override
    public int getLayoutId() {

        return R.layout.synthesis_vip_activity;
    }

    @Override
    public void initView() {

        kfView = findViewById(R.id.tv_kf);

        ddView = findViewById(R.id.tv_dd);

        avatarView = findViewById(R.id.iv_img);

        nameView = findViewById(R.id.tv_name);

        timeView = findViewById(R.id.tv_time);

        ygggjLayout = findViewById(R.id.ll_yggj);

        scrollView = findViewById(R.id.horizontal_scroll_view);

        intentLayout = findViewById(R.id.ll_intent);

        jfscView = findViewById(R.id.tv_jfsc);

        yqpyView = findViewById(R.id.tv_yqpy);

        tabLayout = findViewById(R.id.tl_tab);

        gjhyLayout = findViewById(R.id.ll_gjhy);
        gjvipInfo = findViewById(R.id.tv_gjvip_info);
        gjhyTime = findViewById(R.id.tv_gjhy_time);
        gjHxPrice = findViewById(R.id.tv_gj_hxjg);
        gjVipPrice = findViewById(R.id.tv_gj_vip_jg);

        cjhyLayout = findViewById(R.id.ll_cjhy);
        cjvipInfo = findViewById(R.id.tv_cjvip_info);
        cjhyTime = findViewById(R.id.tv_cjhy_time);
        cjHxPrice = findViewById(R.id.tv_cj_hxjg);
        cjVipPrice = findViewById(R.id.tv_cj_vip_jg);

        ryLayout = findViewById(R.id.ll_ry);
        toolLayout = findViewById(R.id.ll_tool);
        ryInfo = findViewById(R.id.tv_ry_info);
        ryTime = findViewById(R.id.tv_ry_time);
        gjPrice = findViewById(R.id.tv_gj_jg);
        toolSelector = findViewById(R.id.iv_tool_selector);
        yueLayout = findViewById(R.id.ll_yue);
        yueTitle = findViewById(R.id.tv_yue_title);
        yuePrice = findViewById(R.id.tv_yue_jg);
        yueSelector = findViewById(R.id.iv_yue_selector);
        jLayout = findViewById(R.id.ll_j);
        jTitle = findViewById(R.id.tv_j_title);
        jPrice = findViewById(R.id.tv_j_jg);
        jSelector = findViewById(R.id.iv_j_selector);
        bnLayout = findViewById(R.id.ll_bn);
        bnYear = findViewById(R.id.tv_bn_nd);
        bnPrice = findViewById(R.id.tv_bn_jg);
        bnSelector = findViewById(R.id.iv_bn_selector);

        ctkLayout = findViewById(R.id.ll_ctk);
        ctkInfo = findViewById(R.id.tv_ctk_info);
        ctkTime = findViewById(R.id.tv_ctk_time);
        ctkPrice = findViewById(R.id.tv_ctk_jg);

        wxLayout = findViewById(R.id.ll_wx);
        wxTitle = findViewById(R.id.tv_wx_title);
        wxSelector = findViewById(R.id.iv_wx_selector);
        jfLayout = findViewById(R.id.ll_jf);
        pointsPayText = findViewById(R.id.tv_jfzf);
        jfBg = findViewById(R.id.iv_jf_bg);
        smText = findViewById(R.id.tv_sm);
        okButton = findViewById(R.id.tv_ok);

        botLayout = findViewById(R.id.ll_bot);

        qyNum = findViewById(R.id.tv_qy_num);
        qyCom = findViewById(R.id.tv_qy_com);
        botTabLayout = findViewById(R.id.tl_bot_tab);
        mainRecyclerView = findViewById(R.id.main_recyclerView);
        allRecyclerView = findViewById(R.id.all_recyclerView);


        // Each view listed here reaches onClick, which compares the view by identity; a view left
        // off this list never triggers its branch.
        setOnClickListener(toolLayout,
                yueLayout,
                jLayout,
                bnLayout,
                wxLayout,
                jfLayout,
                okButton,
                qyCom,
                kfView,
                ddView,
                jfscView,
                yqpyView);

    }

    @Override
    public void initData() {

        // Calendar.add with YEAR keeps month and day, so the default expiry is the same calendar
        // day one year ahead.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        defaultExpireDate = sdf.format(calendar.getTime());
        // The member, price and rights requests are sent one after another, but their callbacks
        // can arrive in any order.
        loadMemberInfo();

        loadPriceInfo();
        // The adapters are created here, before loadRightsList is called, because its callback
        // writes rows into both of them.
        setupRecyclerViews();
        // Position 0 loads the senior-tier rights that match the first tab shown for levels 1 and
        // 2.
        loadRightsList(0);

    }

    @Override
    public void onClick(View v) {
        // Runs for every click before this class matches the view below.
        ClickHandler.onClick(this, v);
        // The four period cards form a single-choice group: the tapped card gets vip_shape and a
        // visible tick, the other three are reset to vip_no_shape with ticks hidden.
        if (v == toolLayout) {
            packageType = "4";
            toolLayout.setBackgroundResource(R.drawable.vip_shape);
            toolSelector.setVisibility(View.VISIBLE);
            yueLayout.setBackgroundResource(R.drawable.vip_no_shape);
            yueSelector.setVisibility(View.GONE);
            jLayout.setBackgroundResource(R.drawable.vip_no_shape);
            jSelector.setVisibility(View.GONE);
            bnLayout.setBackgroundResource(R.drawable.vip_no_shape);
            bnSelector.setVisibility(View.GONE);
        }
        if (v == yueLayout) {
            packageType = "1";
            yueLayout.setBackgroundResource(R.drawable.vip_shape);
            yueSelector.setVisibility(View.VISIBLE);
            toolLayout.setBackgroundResource(R.drawable.vip_no_shape);
            toolSelector.setVisibility(View.GONE);
            jLayout.setBackgroundResource(R.drawable.vip_no_shape);
            jSelector.setVisibility(View.GONE);
            bnLayout.setBackgroundResource(R.drawable.vip_no_shape);
            bnSelector.setVisibility(View.GONE);
        }
        if (v == jLayout) {
            packageType = "2";
            jLayout.setBackgroundResource(R.drawable.vip_shape);
            jSelector.setVisibility(View.VISIBLE);
            bnLayout.setBackgroundResource(R.drawable.vip_no_shape);
            bnSelector.setVisibility(View.GONE);
            yueLayout.setBackgroundResource(R.drawable.vip_no_shape);
            yueSelector.setVisibility(View.GONE);
            toolLayout.setBackgroundResource(R.drawable.vip_no_shape);
            toolSelector.setVisibility(View.GONE);
        }
        if (v == bnLayout) {
            packageType = "3";
            bnLayout.setBackgroundResource(R.drawable.vip_shape);
            bnSelector.setVisibility(View.VISIBLE);
            yueLayout.setBackgroundResource(R.drawable.vip_no_shape);
            yueSelector.setVisibility(View.GONE);
            toolLayout.setBackgroundResource(R.drawable.vip_no_shape);
            toolSelector.setVisibility(View.GONE);
            jLayout.setBackgroundResource(R.drawable.vip_no_shape);
            jSelector.setVisibility(View.GONE);
        }
        // Choosing the external payment clears the points flag and returns, so no later branch
        // runs for this click.
        if (v == wxLayout) {
            wechatSelected = true;
            pointsSelected = false;
            wxLayout.setBackgroundResource(R.drawable.vip_shape);
            wxSelector.setVisibility(View.VISIBLE);
            jfLayout.setBackgroundResource(R.drawable.vip_no_shape);
            jfBg.setVisibility(View.GONE);
            return;
        }
        if (v == jfLayout) {
            // The card highlight switches to points before the balance check, so it changes even
            // when the balance then proves too small.
            wxLayout.setBackgroundResource(R.drawable.vip_no_shape);
            wxSelector.setVisibility(View.GONE);
            jfLayout.setBackgroundResource(R.drawable.vip_shape);
            jfBg.setVisibility(View.VISIBLE);
            // A tier price above the balance rejects points: for example a senior price "298"
            // against a balance "200" gives compareTo 1, so pointsSelected stays false and the
            // toast shows. Both prices must fit the balance before the flag is set.
            if (seniorCurrentPrice != null && !seniorCurrentPrice.isEmpty()
                    && new BigDecimal(seniorCurrentPrice).compareTo(new BigDecimal(pointsPrice)) > 0) {
                pointsSelected = false;
                toast("可用积分不足");
                return;
            }
            // If the super price is null or empty, neither flag changes here and the click matches
            // no later branch.
            if (superCurrentPrice != null && !superCurrentPrice.isEmpty()) {
                if (new BigDecimal(superCurrentPrice).compareTo(new BigDecimal(pointsPrice)) > 0) {
                    pointsSelected = false;
                    toast("可用积分不足");
                    return;
                }
                pointsSelected = true;
                wechatSelected = false;
                return;
            }
        }

        if (v == okButton) {
            // Points take precedence over the external payment when both flags happen to be set.
            if (pointsSelected) {
                payType = "6";
            } else if (wechatSelected) {
                payType = "2";
            } else {
                toast("请选择支付方式");
                return;
            }
            // For a level "3" member the only tab at position 0 is the super tier, so the tab
            // text, not the position, decides between code "1" and "2".
            if (tabLayout.getSelectedTabPosition() == 0) {
                if ("高级会员".equals(tabLayout.getTabAt(0).getText())) {
                    vipLevelCode = "1";
                    orderType = "1";
                    requestVipOrder();
                } else {
                    vipLevelCode = "2";
                    orderType = "1";
                    requestVipOrder();
                }
            } else if (tabLayout.getSelectedTabPosition() == 1) {
                vipLevelCode = "2";
                orderType = "1";
                requestVipOrder();
            } else if (tabLayout.getSelectedTabPosition() == 2) {
                //工具任用卡
                vipLevelCode = "9";
                // The tool card orders with the senior combo id and needs a period card chosen
                // first; packageType starts null, so TextUtils.isEmpty catches a confirm press
                // before any period card is tapped.
                orderType = "9";
                comboId = seniorComboId;
                if (TextUtils.isEmpty(packageType)) {
                    toast("请选择套餐");
                } else {
                    requestComboOrder();
                }

            } else {
                //学社畅听卡
                comboId = superComboId;
                orderType = "9";
                vipLevelCode = "9";
                packageType = "4";
                requestComboOrder();

            }
        }
        // The remaining targets only open other screens or the comparison text and touch none of
        // the payment fields.
        if (v == qyCom) {
            openRightsComparison();
        }
        if (v == kfView) {
            startActivity(ExclusiveCustomerServiceActivity.class);
        }
        if (v == ddView) {
            startActivity(MyOrderActivity.class);
        }
        if (v == jfscView) {
            startActivity(PointsMallActivity.class);
        }
        if (v == yqpyView) {
            startActivity(PointsActivity.class);
        }
    }

    private void loadMemberInfo() {
        EasyHttp.get(this)
                .api(new MemberBuyInfoRequest())
                .request(new HttpCallback<ApiResponse<MemberProfile>>(this) {
                    // One year past the member's current expiry, in "yyyy-MM-dd"; it stays null
                    // when the date cannot be parsed, and levels 2 and 3 show it as the new
                    // expiry.
                    private String expireDate;

                    @Override
                    public void onSucceed(ApiResponse<MemberProfile> result) {
                        // The expiry is parsed as "yyyy-MM-dd" and shifted by one year, giving a
                        // dashed date, unlike the dotted defaultExpireDate.
                        String dateStr = result.getData().getInfo().getExpireDate();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        try {
                            Date date = sdf.parse(dateStr);
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            cal.add(Calendar.YEAR, 1);
                            expireDate = sdf.format(cal.getTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        nameView.setText(result.getData().getInfo().getNickname());
                        ImageLoader.with(SynthesisVipActivity.this).load(result.getData().getInfo().getAvatar())
                                .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                .into(avatarView);
                        // setCompoundDrawables draws nothing without bounds, so each badge is
                        // sized to its minimum width and height before use.
                        Drawable syn_hy_drawable = getResources().getDrawable(R.mipmap.syn_hy);
                        Drawable syn_gjhy_drawable = getResources().getDrawable(R.mipmap.syn_gjhy);
                        Drawable syn_cjhy_drawable = getResources().getDrawable(R.mipmap.syn_cjhy);
                        syn_hy_drawable.setBounds(0, 0, syn_hy_drawable.getMinimumWidth(), syn_hy_drawable.getMinimumHeight());
                        syn_gjhy_drawable.setBounds(0, 0, syn_gjhy_drawable.getMinimumWidth(), syn_gjhy_drawable.getMinimumHeight());
                        syn_cjhy_drawable.setBounds(0, 0, syn_cjhy_drawable.getMinimumWidth(), syn_cjhy_drawable.getMinimumHeight());

                        // A HorizontalScrollView holds a single direct child, so every purchased
                        // entry goes into one horizontal LinearLayout that is then added once.
                        if (result.getData().getInfo().getPurchasedList().isEmpty()) {
                            ygggjLayout.setVisibility(View.GONE);
                        } else {
                            ygggjLayout.setVisibility(View.VISIBLE);
                            LinearLayout linearLayout = new LinearLayout(SynthesisVipActivity.this);
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                            String name;
                            String endDate;
                            for (int i = 0; i < result.getData().getInfo().getPurchasedList().size(); i++) {
                                name = result.getData().getInfo().getPurchasedList().get(i).getName();
                                endDate = result.getData().getInfo().getPurchasedList().get(i).getEndDate();

                                // 创建并添加 TextView
                                TextView textView = new TextView(SynthesisVipActivity.this);
                                String name_time = name + " " + endDate;
                                textView.setText(name_time);
                                textView.setTextColor(Color.parseColor("#ffa1acc9"));
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                // These padding values are raw pixels, not density-scaled units.
                                textView.setPadding(10, 0, 10, 0); // 设置视图之间的间距

                                linearLayout.addView(textView);

                            }
                            scrollView.addView(linearLayout);
                        }
                        // Level "1" gets four tabs; a card tab with status "1" only has its tab
                        // view hidden, so the tab keeps its index and positions 2 and 3 still map
                        // to the tool and listen cards in onClick and the tab listener.
                        if ("1".equals(result.getData().getInfo().getMemberLevel())) {//普通会员
                            tabLayout.addTab(tabLayout.newTab().setText("高级会员"));
                            tabLayout.addTab(tabLayout.newTab().setText("超级会员"));
                            tabLayout.addTab(tabLayout.newTab().setText("工具任用卡"));
                            tabLayout.addTab(tabLayout.newTab().setText("学社畅听卡"));
                            if ("1".equals(result.getData().getInfo().getToolCardStatus())) {
                                TabLayout.Tab chaoji = tabLayout.getTabAt(2);
                                chaoji.view.setVisibility(View.GONE);

                            }
                            if ("1".equals(result.getData().getInfo().getListenCardStatus())) {
                                TabLayout.Tab changting = tabLayout.getTabAt(3);
                                changting.view.setVisibility(View.GONE);
                            }
                            gjhyLayout.setVisibility(View.VISIBLE);
                            //显示昵称 时间
                            nameView.setCompoundDrawables(null, null, syn_hy_drawable, null);
                            timeView.setText(result.getData().getInfo().getValidityText());
                            intentLayout.setVisibility(View.GONE);

                            // Members without a tier get the default expiry one year from today,
                            // while higher levels get one year past their current expiry.
                            gjhyTime.setText("开通权益至:" + defaultExpireDate);
                            cjhyTime.setText("开通权益至:" + defaultExpireDate);
                            //显示已购高级会员
                            if (result.getData().getInfo().getPurchasedList().isEmpty()) {
                                ygggjLayout.setVisibility(View.GONE);
                            } else {
                                ygggjLayout.setVisibility(View.VISIBLE);
                            }

                        } else if ("2".equals(result.getData().getInfo().getMemberLevel())) {//高级会员
                            gjhyLayout.setVisibility(View.VISIBLE);
                            ygggjLayout.setVisibility(View.GONE);

                            nameView.setCompoundDrawables(null, null, syn_gjhy_drawable, null);

                            tabLayout.addTab(tabLayout.newTab().setText("高级会员"));
                            tabLayout.addTab(tabLayout.newTab().setText("超级会员"));
                            intentLayout.setVisibility(View.VISIBLE);

                            gjhyTime.setText("开通权益至:" + expireDate);
                            cjhyTime.setText("开通权益至:" + expireDate);
                        } else if ("3".equals(result.getData().getInfo().getMemberLevel())) {

                            cjhyLayout.setVisibility(View.VISIBLE);
                            qyNum.setText("超级会员尊享" + superRightsCount + "+特权");
                            nameView.setCompoundDrawables(null, null, syn_cjhy_drawable, null);
                            tabLayout.addTab(tabLayout.newTab().setText("超级会员"));
                            timeView.setText("有效期至：" + result.getData().getInfo().getExpireDate());
                            intentLayout.setVisibility(View.VISIBLE);

                            cjhyTime.setText("开通权益至:" + expireDate);

                            ygggjLayout.setVisibility(View.GONE);
                        }

                        // The balance read here is what the points card later compares prices
                        // against.
                        pointsPrice = result.getData().getInfo().getPoints();
                        pointsPayText.setText("积分支付\n可用积分:" + pointsPrice);

                        // The listeners are attached after the tabs are added, so the automatic
                        // selection of the first added tab does not reach them; the first panel
                        // comes from initData and the visibility set above.
                        setupTabs();
                    }

                });
    }

    /**
     * Sends two independent requests: tier prices and remarks, then the card products with their
     * combo ids.
     */
    private void loadPriceInfo() {
        EasyHttp.get(this)
                .api(new MemberPriceRequest())
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> result) {

                        // The response must carry "senior" and "super" objects, each with
                        // "remark", "currentPrice" and "originalPrice".
                        JsonObject senior = result.getData().get("senior").getAsJsonObject();
                        JsonObject aSuper = result.getData().get("super").getAsJsonObject();
                        String gjvip_info = senior.get("remark").getAsString();
                        seniorCurrentPrice = senior.get("currentPrice").getAsString();
                        String gj_hxjg = senior.get("originalPrice").getAsString();
                        String cjvip_info = aSuper.get("remark").getAsString();
                        superCurrentPrice = aSuper.get("currentPrice").getAsString();
                        String cj_hxjg = aSuper.get("originalPrice").getAsString();

                        if (seniorCurrentPrice != null && !seniorCurrentPrice.isEmpty()) {
                            // Prices are rounded for display: "298.5" parses to 298.5 and
                            // Math.round gives 299.
                            gjVipPrice.setText(Math.round(Float.parseFloat(seniorCurrentPrice)) + "");
                        }
                        // The struck-through original price is hidden only when its text equals
                        // the current price exactly, so "298.00" and "298" both stay visible.
                        if (gj_hxjg.equals(seniorCurrentPrice)) {
                            gjHxPrice.setVisibility(View.GONE);
                        }
                        // setFlags keeps the paint's other flags and adds the strike-through bit.
                        gjHxPrice.getPaint().setFlags(gjHxPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        if (!gj_hxjg.isEmpty()) {
                            gjHxPrice.setText("\u00A5" + Math.round(Float.parseFloat(gj_hxjg)));
                        }
                        gjvipInfo.setText(gjvip_info);
                        cjvipInfo.setText(cjvip_info);

                        if (superCurrentPrice != null && !superCurrentPrice.isEmpty()) {
                            cjVipPrice.setText(Math.round(Float.parseFloat(superCurrentPrice)) + "");
                        }
                        if (cj_hxjg.equals(superCurrentPrice)) {
                            cjHxPrice.setVisibility(View.GONE);
                        }
                        if (!cj_hxjg.isEmpty()) {
                            cjHxPrice.setText("\u00A5" + Math.round(Float.parseFloat(cj_hxjg)));
                        }
                        cjHxPrice.getPaint().setFlags(cjHxPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    }
                });

        // The product list must hold at least two entries: index 0 fills the listen card and index
        // 1 fills the tool card and its three period prices.
        EasyHttp.get(this)
                .api(new MemberMallBuyProRequest())
                .request(new HttpCallback<ApiResponse<MemberMallList>>(this) {
                    private MemberMallList.MemberMallItem firstItem;
                    private MemberMallList.MemberMallItem secondItem;

                    @Override
                    public void onSucceed(ApiResponse<MemberMallList> result) {

                        List<MemberMallList.MemberMallItem> list = result.getData().getList();

                        //学社畅听卡
                        firstItem = list.get(0);
                        ctkInfo.setText(firstItem.getTitle());
                        ctkTime.setText("开通权益至:" + defaultExpireDate);
                        ctkPrice.setText(firstItem.getPrice());
                        //工具任用卡
                        secondItem = result.getData().getList().get(1);
                        ryInfo.setText(secondItem.getTitle());
                        ryTime.setText("开通权益至:" + defaultExpireDate);
                        gjPrice.setText(secondItem.getPrice());

                        yuePrice.setText(secondItem.getMonthPrice());
                        jPrice.setText(secondItem.getQuarterPrice());
                        bnPrice.setText(secondItem.getHalfYearPrice());

                        // Ids are assigned by type, not by index: type "1" becomes the senior
                        // combo id (used for the tool card), any other type the super combo id
                        // (used for the listen card); with repeats the last item wins.
                        if (!result.getData().getList().isEmpty()) {
                            for (int i = 0; i < result.getData().getList().size(); i++) {
                                if ("1".equals(result.getData().getList().get(i).getType())) {
                                    seniorComboId = result.getData().getList().get(i).getId();

                                } else {
                                    superComboId = result.getData().getList().get(i).getId();
                                }
                            }

                        }

                    }
                });
    }

    /**
     * Wires both tab bars; called from the member-info callback once the top tabs exist.
     */
    private void setupTabs() {

        // 设置TabLayout的监听器
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // 在这里处理tab选中事件
                if (position == 0) {//点击的是高级会员
                    // Switching tiers clears the other tier's row list and refetches rights for
                    // the chosen tier.
                    if (superItems != null && !superItems.isEmpty()) {
                        superItems.clear();
                    }
                    loadRightsList(position);

                    gjhyLayout.setVisibility(View.VISIBLE);
                    cjhyLayout.setVisibility(View.GONE);
                    ryLayout.setVisibility(View.GONE);
                    ctkLayout.setVisibility(View.GONE);
                    botLayout.setVisibility(View.VISIBLE);
                    qyNum.setText("高级会员尊享" + seniorRightsCount + "+特权");

                } else if (position == 1) {//点击的是超级会员
                    if (seniorItems != null && !seniorItems.isEmpty()) {
                        seniorItems.clear();
                    }
                    loadRightsList(position);
                    gjhyLayout.setVisibility(View.GONE);
                    cjhyLayout.setVisibility(View.VISIBLE);
                    ryLayout.setVisibility(View.GONE);
                    ctkLayout.setVisibility(View.GONE);
                    botLayout.setVisibility(View.VISIBLE);
                    qyNum.setText("超级会员尊享" + superRightsCount + "+特权");


                } else if (position == 2) {//点击的是工具任用卡

                    // The card tabs only swap panels and hide the rights block; they fetch
                    // nothing.
                    gjhyLayout.setVisibility(View.GONE);
                    cjhyLayout.setVisibility(View.GONE);
                    ryLayout.setVisibility(View.VISIBLE);
                    ctkLayout.setVisibility(View.GONE);
                    botLayout.setVisibility(View.GONE);

                } else if (position == 3) {//点击的是畅听卡

                    gjhyLayout.setVisibility(View.GONE);
                    cjhyLayout.setVisibility(View.GONE);
                    ryLayout.setVisibility(View.GONE);
                    ctkLayout.setVisibility(View.VISIBLE);
                    botLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 添加TabLayout的Tab项
        botTabLayout.addTab(botTabLayout.newTab().setText("主要权益"));
        // Bottom tab 0 shows the grid of main rights and tab 1 the list of all rights; only one
        // list is visible at a time.
        botTabLayout.addTab(botTabLayout.newTab().setText("全部权益"));

        // 设置TabLayout的监听器
        botTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // 在这里处理tab选中事件
                // 根据位置更新显示
                if (position == 0) {
                    mainRecyclerView.setVisibility(View.VISIBLE);
                    allRecyclerView.setVisibility(View.GONE);
                } else {
                    mainRecyclerView.setVisibility(View.GONE);
                    allRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupRecyclerViews() {

        // Four columns, matching the four items per row that loadRightsList builds.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // position / 4 * 4 + position % 4 equals position (for 6: 4 + 2 = 6), so positions
                // inside the item count take one span and any other takes the full width of 4.
                return position / 4 * 4 + position % 4 < mainAdapter.getItemCount() ? 1 : 4;
            }
        });
        mainRecyclerView.setLayoutManager(manager);
        mainAdapter = new MainRightsAdapter(this);
        mainRecyclerView.setNestedScrollingEnabled(false);
        mainRecyclerView.setAdapter(mainAdapter);


        allRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        allRecyclerView.setNestedScrollingEnabled(false);
        allAdapter = new AllRightsAdapter(this);
        // Clicks on the tv_down_up child of an all-rights row are delivered to onItemChildClick of
        // this activity.
        allAdapter.setOnItemChildClickListener(R.id.tv_down_up, this);
        allRecyclerView.setAdapter(allAdapter);
    }


    /**
     * Fetches both tiers in one response; position 0 fills the senior tier and any other value the
     * super tier, and the counts of both are cached each time.
     */
    public void loadRightsList(int position) {
        EasyHttp.get(this)
                .api(new MemberRightsRequest())
                .request(new HttpCallback<ApiResponse<RightsGroup>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<RightsGroup> result) {
                        seniorRightsCount = result.getData().getSenior().getCount();
                        superRightsCount = result.getData().getSuper().getCount();
                        qyNum.setText("高级会员尊享" + seniorRightsCount + "+特权");
                        if (position == 0) {
                            mainAdapter.setCurrentTab(0);
                            allAdapter.setSelectedTab(0);
                            seniorItems = new ArrayList<>();
                            // Each section is cut into rows of at most four: 10 items give rows of
                            // 4, 4 and 2; null or empty sections add no rows.
                            for (RightsGroup.RightIndex.RightSection item : result.getData().getSenior().getSections()) {
                                List<RightsGroup.RightIndex.RightSection.RightSpec> rowData = item.getItems();

                                if (!(rowData == null) && !rowData.isEmpty()) {
                                    List<List<RightsGroup.RightIndex.RightSection.RightSpec>> rows = new ArrayList<>();
                                    for (int start = 0; start < rowData.size(); start += 4) {
                                        int end = Math.min(start + 4, rowData.size());
                                        List<RightsGroup.RightIndex.RightSection.RightSpec> row = rowData.subList(start, end);
                                        // subList is a view of the response list, so each row is
                                        // copied into its own ArrayList.
                                        rows.add(new ArrayList<>(row));
                                    }
                                    seniorItems.addAll(rows);
                                }
                            }
                            mainAdapter.setSeniorRows(seniorItems);
                            allAdapter.setSeniorRights(result.getData().getSenior().getAllRights());
                        } else {
                            mainAdapter.setCurrentTab(1);
                            allAdapter.setSelectedTab(1);
                            superItems = new ArrayList<>();
                            // Same chunking into rows of four as the senior branch, over the
                            // super-tier categories.
                            for (RightsGroup.RightsBundle.RightsCategory item : result.getData().getSuper().getCategories()) {
                                List<RightsGroup.RightsBundle.RightsCategory.RightItem> rowData = item.getItems();

                                if (!(rowData == null) && !rowData.isEmpty()) {
                                    List<List<RightsGroup.RightsBundle.RightsCategory.RightItem>> rows = new ArrayList<>();
                                    for (int start = 0; start < rowData.size(); start += 4) {
                                        int end = Math.min(start + 4, rowData.size());
                                        List<RightsGroup.RightsBundle.RightsCategory.RightItem> row = rowData.subList(start, end);
                                        rows.add(new ArrayList<>(row));
                                    }
                                    superItems.addAll(rows);
                                }
                            }
                            mainAdapter.setSuperRows(superItems);
                            allAdapter.setSuperRights(result.getData().getSuper().getAllRights());
                        }

                    }
                });
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View itemView, int position) {

    }

    /**
     * Card order: needs comboId and packageType set by onClick, and on success passes the new
     * order on to the pay step.
     */
    private void requestComboOrder() {
        EasyHttp.post(this)
                .api(new MemberMallOrderRequest().setComboId(comboId).setPackageType(packageType))
                .request(new HttpCallback<ApiResponse<MemberMallOrder>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberMallOrder> result) {
                        payProductId = result.getData().getObject().getPayProductId();
                        orderPrice = result.getData().getObject().getOrderPrice();
                        requestWechatPay();
                    }
                });
    }

    /**
     * Tier order keyed only by vipLevelCode; on success it stores the same two order fields and
     * continues to the pay step.
     */
    private void requestVipOrder() {
        EasyHttp.post(this)
                .api(new SaveMemberOrderRequest2().setMemberLevel(vipLevelCode))
                .request(new HttpCallback<ApiResponse<PaymentResult>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<PaymentResult> result) {
                        payProductId = result.getData().getObject().getPayProductId();
                        orderPrice = result.getData().getObject().getOrderPrice();
                        requestWechatPay();
                    }
                });
    }

    /**
     * Sends the stored product id, order type and pay type; payType "6" is settled by this call
     * alone, any other value returns a body for RxPay.
     */
    private void requestWechatPay() {
        EasyHttp.post(this)
                .api(new OrderPayRequest()
                        .setPayProductId(payProductId)
                        .setOrderType(orderType)
                        .setPayType(payType))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> result) {
                        ((AppApplication) getApplicationContext()).setShouldRefresh(true);
                        if ("6".equals(payType)) {
                            toast(result.getMessage());
                            // A points payment needs no further step, so the screen goes straight
                            // to the home fragment with the server's message.
                            HomeActivity.startWithFragment(getContext(), HomeFragment3.class);

                        } else {
                            JsonObject wxpay = new JsonObject();
                            try {
                                // The body's lowercase keys (noncestr, partnerid, prepayid,
                                // timestamp) are copied to the camel-case keys passed to RxPay; a
                                // missing key or non-object body ends in an exception and no
                                // payment starts.
                                JsonObject body = result.getData().get("body").getAsJsonObject();
                                wxpay.addProperty("nonceStr", body.get("noncestr").getAsString());
                                wxpay.addProperty("partnerId", body.get("partnerid").getAsString());
                                wxpay.addProperty("prepayId", body.get("prepayid").getAsString());
                                wxpay.addProperty("package", body.get("package").getAsString());
                                wxpay.addProperty("sign", "MD5");
                                wxpay.addProperty("timeStamp", body.get("timestamp").getAsString());
                                requestWechatPlugIn(wxpay.toString());
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @SuppressLint("CheckResult")
                    private void requestWechatPlugIn(String resultData) {
                        // RxPay emits true when the external payment succeeds; true starts the
                        // loading dialog and the order query, false does nothing, and an error
                        // shows the failure toast.
                        new com.cuieney.sdk.rxpay.RxPay(SynthesisVipActivity.this).requestWXpay(resultData)
                                .subscribe(granted -> {
                                    Log.d("accept", "微信支付状态：" + granted);
                                    if (granted) {
                                        // 显示加载对话框
                                        if (loadingDialog == null) {
                                            loadingDialog = new LoadingDialogBuilder.Builder(SynthesisVipActivity.this)
                                                    .setMessage(getString(R.string.common_loading))
                                                    .build();
                                        }
                                        // The dialog is shown only if it is not already up and
                                        // closes after 1500 ms on its own, whether or not the
                                        // query has answered.
                                        if (!loadingDialog.isShowing()) {
                                            loadingDialog.show();
                                            postDelayed(loadingDialog::dismiss, 1500L);
                                        }
                                        // 请求订单查询接口
                                        EasyHttp.post(SynthesisVipActivity.this)
                                                .api(new OrderQueryRequest()
                                                        .setPayProductId(payProductId)
                                                        .setOrderPrice(orderPrice)
                                                        .setPayType(payType)
                                                        .setMemberLevel(vipLevelCode))
                                                .request(new HttpCallback<ApiResponse<JsonObject>>(SynthesisVipActivity.this) {
                                                    @Override
                                                    public void onFail(Exception e) {
                                                        super.onFail(e);
                                                    }

                                                    @Override
                                                    public void onSucceed(ApiResponse<JsonObject> result) {
                                                        ((AppApplication) getApplicationContext()).setShouldRefresh(true);
                                                        // Navigation to the home fragment happens before the
                                                        // level refresh and the state check below.
                                                        HomeActivity.startWithFragment(getContext(), HomeFragment3.class);
                                                        //缓存当前会员等级
                                                        EasyHttp.get(SynthesisVipActivity.this)
                                                                .api(new MemberInfoRequest())
                                                                .request(new HttpCallback<ApiResponse<MemberHolder>>(SynthesisVipActivity.this) {
                                                                    @Override
                                                                    public void onSucceed(ApiResponse<MemberHolder> result) {
                                                                        String memberLevel = result.getData().getMember().getMemberLevel();
                                                                        MMKV mmkv = MMKV.defaultMMKV();
                                                                        mmkv.encode("memberLevel", memberLevel);
                                                                    }
                                                                });
                                                        // Only a true "state" shows the message and closes
                                                        // this screen with result code 666; false leaves it
                                                        // open.
                                                        boolean state = result.getData().get("state").getAsBoolean();
                                                        if (state) {
                                                            toast(result.getMessage());
                                                            Intent intent = new Intent();
                                                            setResult(666, intent);
                                                            finish();
                                                        }
                                                    }
                                                });
                                    }
                                }, throwable -> {
                                    // String.valueOf turns a null message into "null" instead of
                                    // throwing.
                                    Log.d("throwable", String.valueOf(throwable.getMessage()));
                                    toast("支付失败");
                                });
                    }
                });
    }


    /**
     * 权益对比
     */
    private void openRightsComparison() {
        // Expects "rightsComparison.content" and opens it in RichTextActivity under the extras
        // "title" and "Content", the second key capitalised.
        EasyHttp.get(this)
                .api(new RightsComparison())
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> result) {
                        JsonObject rightsComparison = result.getData().get("rightsComparison").getAsJsonObject();
                        String content = rightsComparison.get("content").getAsString();
                        Intent intent = new Intent(SynthesisVipActivity.this, RichTextActivity.class);
                        intent.putExtra("title", "权益对比");
                        intent.putExtra("Content", content);
                        startActivity(intent);
                    }
                });

    }
}
