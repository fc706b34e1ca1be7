/*
 * Shows purchase options for one course or, when the "type" extra is "3", for a subject, and sends
 * the chosen option to a detail or payment screen. initView binds the views, applies the
 * subject-mode labels, reads orderSource and registers click handling. initData then starts two
 * independent GET requests: one fills the senior and super package rows, the other fills the
 * header, validity dates, card row and remark, storing ids, texts and prices in fields. onClick
 * reads those fields later, so it sees them unset until the responses arrive. Tapping one of three
 * option rows records selectedType and moves the highlight, and the save button opens the screen
 * matching that type.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.gson.JsonObject;
import com.hb.android.R;
import com.hjq.bar.TitleBar;

import com.hb.base.BaseDialog;
import base.util.ClickGuard;
import com.hb.android.app.BaseActivity;
import app.model.MemberMallHolder;
import com.hb.android.http.glide.ImageLoader;
import app.api.request.MemberBuyTypeNewRequest;
import app.api.request.MemberMallRequest;
import com.hb.android.http.model.ApiResponse;
import app.ui.dialog.StatusCallbacks;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用类的介绍：课程商城套餐购买列表
 */
public final class CourseStorePurchaseActivity extends BaseActivity {
    /**
     * Static handle set to the newest instance in initView so other code can reach this screen;
     * each new instance overwrites it and nothing in this class clears it.
     */
    public static CourseStorePurchaseActivity current;

    private TitleBar titleBar;
    private ImageView courseImage;//课程图片
    private TextView nameText;//课程标题
    private TextView timeText;//有效期
    private TextView viewListText;//查看更多有效期
    private TextView toolNameText;
    private LinearLayoutCompat toolLayout;
    private TextView ryPriceText;
    private TextView ryTitleText;
    private ImageView toolSelector;
    private LinearLayoutCompat seniorLayout;
    private TextView seniorInfoText;//学社畅听卡简介
    private TextView seniorPriceText;//学社畅听卡钱
    private LinearLayoutCompat toolsLayout;
    private TextView toolsInfoText;
    private TextView toolsPriceText;
    private ImageView toolsSelector;
    private LinearLayoutCompat superLayout;
    private TextView superInfoText;
    private TextView superPriceText;
    private ImageView superSelector;
    private TextView remarkText;//备注
    private TextView saveText;//保存
    /**
     * vipStatus, vipText and vipPrice come from the card info of the mall response; only a status
     * of "0" lets a tap on the card row open its purchase screen.
     */
    private String vipStatus;//当前会员的状态
    private String vipText;//会员权益的内容
    private String superText;
    private String toolsText;
    private String superPrice;
    private String toolsPrice;
    private String vipPrice;
    /**
     * Id of the last mall info entry whose type is not "1"; passed as the "order" extra when the
     * card purchase screen is opened.
     */
    private String orderText;
    /**
     * Id of the last mall info entry whose type is "1".
     */
    private String specialText;

    /**
     * Holds "kc", "gj" or "cj" after an option row is tapped; while it is still null or empty, the
     * save button only shows a prompt.
     */
    private String selectedType;

    /**
     * initView replaces this default with the intent extra, which is null when the extra is
     * absent; it is forwarded to the payment screen only outside subject mode.
     */
    private String orderSource = "";


    //有效期列表
    private List<MemberMallHolder.MemberMall.EndDate> purchaseItems;

    @Override
    public int getLayoutId() {
        return R.layout.course_store_purchase_activity;
    }

    @Override
    public void initView() {
        current = this;
        titleBar = findViewById(R.id.title);
        courseImage = findViewById(R.id.iv_img);
        nameText = findViewById(R.id.tv_name);
        timeText = findViewById(R.id.tv_time);
        viewListText = findViewById(R.id.tv_ck);
        toolNameText = findViewById(R.id.tv_tool_name);
        toolLayout = findViewById(R.id.ll_tool);
        ryPriceText = findViewById(R.id.tv_ry_jg);
        ryTitleText = findViewById(R.id.tv_ry_title);
        toolSelector = findViewById(R.id.iv_tool_selector);

        seniorLayout = findViewById(R.id.ll_xs);
        seniorInfoText = findViewById(R.id.tv_xs_info);
        seniorPriceText = findViewById(R.id.tv_xs_jg);

        toolsLayout = findViewById(R.id.ll_gj);
        toolsInfoText = findViewById(R.id.tv_gj_info);
        toolsPriceText = findViewById(R.id.tv_gj_jg);
        toolsSelector = findViewById(R.id.iv_gj_selector);

        superLayout = findViewById(R.id.ll_cj);
        superInfoText = findViewById(R.id.tv_cj_info);
        superPriceText = findViewById(R.id.tv_cj_jg);
        superSelector = findViewById(R.id.iv_cj_selector);

        remarkText = findViewById(R.id.tv_bz);
        saveText = findViewById(R.id.tv_save);
        // A type extra of "3" puts the screen in subject mode: the title and the course-only row
        // label change here, and loadPurchaseData and the save button branch on the same check.
        if ("3".equals(getExtra("type"))) {
            titleBar.setTitle("专题购买");
            ryTitleText.setText("仅购买此专题");
        }

        orderSource = getIntent().getStringExtra("orderSource");


        // Registers six tappable views with this activity; onClick tells them apart by comparing
        // the view reference.
        setOnClickListeners(toolLayout, saveText, toolsLayout, seniorLayout, superLayout, viewListText);
    }


    @Override
    public void initData() {
        loadPurchaseData();
    }

    /**
     * Starts two requests with no ordering between them: the package request fills the senior and
     * super rows, and the mall request, keyed by subject id in subject mode or by online id
     * otherwise, fills everything else. Both write into fields that onClick reads later.
     */
    private void loadPurchaseData() {
        EasyHttp.get(this)
                .api(new MemberBuyTypeNewRequest())
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> result) {
                        // The "senior" object feeds the gj row and "super" feeds the cj row; each
                        // supplies remark for the info text, currentPrice for the price, and info
                        // for the text passed to the detail screen.
                        JsonObject tools = result.getData().get("senior").getAsJsonObject();
                        JsonObject supers = result.getData().get("super").getAsJsonObject();
                        String toolsInfo = tools.get("remark").getAsString();
                        toolsPrice = tools.get("currentPrice").getAsString();
                        toolsText = tools.get("info").getAsString();
                        String superInfo = supers.get("remark").getAsString();
                        superPrice = supers.get("currentPrice").getAsString();
                        superText = supers.get("info").getAsString();
                        toolsInfoText.setText(toolsInfo);
                        // The shown price is rounded to a whole number, e.g. "199.5" shows as 200
                        // and "19.4" as 19, while the raw string is kept for the "JG" extra.
                        toolsPriceText.setText(Math.round(Float.parseFloat(toolsPrice)) + "");
                        superInfoText.setText(superInfo);
                        superPriceText.setText(Math.round(Float.parseFloat(superPrice)) + "");
                    }
                });

        if ("3".equals(getExtra("type"))) {
            // Subject mode: the request carries the subject id, and each validity line reads
            // "name: 有效期至date".
            EasyHttp.get(this)
                    .api(new MemberMallRequest()
                            .setOnlineSource(getIntent().getStringExtra("onlineSource"))
                            .setSubjectId(getExtra("id")))
                    .request(new HttpCallback<ApiResponse<MemberMallHolder>>(this) {
                        @Override
                        public void onSucceed(ApiResponse<MemberMallHolder> result) {
                            // The course image is centre-cropped first and then cut to a circle.
                            ImageLoader.with(CourseStorePurchaseActivity.this.getContext())
                                    .load(result.getData().getMemberMall().getImg())
                                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                    .into(courseImage);
                            nameText.setText(result.getData().getMemberMall().getRealName());
                            // With no validity entries, the time text shows a fixed label instead
                            // of dates.
                            if (result.getData().getMemberMall().getEndDateList().isEmpty()) {
                                timeText.setText("会员");
                            } else {
                                // Each pass rewrites timeText with entries 0 through min(i, 2), so
                                // at most three lines show; with five entries the text ends with
                                // entries 0–2, and from index 3 on the view-more link becomes
                                // visible and purchaseItems keeps the whole list for the dialog.
                                for (int i = 0; i < result.getData().getMemberMall().getEndDateList().size(); i++) {
                                    if (i >= 3) {
                                        viewListText.setVisibility(View.VISIBLE);
                                        purchaseItems = result.getData().getMemberMall().getEndDateList();
                                    }
                                    if (i == 0) {
                                        timeText.setText(result.getData().getMemberMall().getEndDateList().get(0).getName() + ": 有效期至" + result.getData().getMemberMall().getEndDateList().get(0).getEndDate());
                                    }
                                    if (i == 1) {
                                        timeText.setText(result.getData().getMemberMall().getEndDateList().get(0).getName() + ": 有效期至" + result.getData().getMemberMall().getEndDateList().get(0).getEndDate() + "\n" +
                                                result.getData().getMemberMall().getEndDateList().get(1).getName() + ": 有效期至" + result.getData().getMemberMall().getEndDateList().get(1).getEndDate());
                                    }
                                    if (i == 2) {
                                        timeText.setText(result.getData().getMemberMall().getEndDateList().get(0).getName() + ": 有效期至" + result.getData().getMemberMall().getEndDateList().get(0).getEndDate() + "\n"+
                                                result.getData().getMemberMall().getEndDateList().get(1).getName() + ": 有效期至" + result.getData().getMemberMall().getEndDateList().get(1).getEndDate() + "\n"+
                                                result.getData().getMemberMall().getEndDateList().get(2).getName() + ": 有效期至" + result.getData().getMemberMall().getEndDateList().get(2).getEndDate());
                                    }
                                }
                            }


                            // Splits mall info ids by type: "1" goes to specialText and any other
                            // type to orderText; when several entries share a kind, the last one
                            // wins.
                            if (!result.getData().getMemberMall().getMallInfos().isEmpty()) {
                                for (int i = 0; i < result.getData().getMemberMall().getMallInfos().size(); i++) {
                                    if ("1".equals(result.getData().getMemberMall().getMallInfos().get(i).getType())) {
                                        specialText = result.getData().getMemberMall().getMallInfos().get(i).getId();
                                    } else {
                                        orderText = result.getData().getMemberMall().getMallInfos().get(i).getId();
                                    }
                                }
                            }

                            // The course-only row shows the name and price from the online back
                            // object.
                            toolNameText.setText(result.getData().getMemberMall().getSchoolOnlineBack().getName());
                            ryPriceText.setText(result.getData().getMemberMall().getSchoolOnlineBack().getPrice() + "");

                            seniorPriceText.setText(result.getData().getMemberMall().getUnlimitedInfor().getPrice() + "");
                            seniorInfoText.setText(result.getData().getMemberMall().getUnlimitedInfor().getInfo());
                            // The card's status, content and price are kept for the card row's tap
                            // handler rather than shown here.
                            vipStatus = result.getData().getMemberMall().getUnlimitedInfor().getStatus();
                            vipText = result.getData().getMemberMall().getUnlimitedInfor().getContent();
                            vipPrice = result.getData().getMemberMall().getUnlimitedInfor().getPrice();
                            remarkText.setText(result.getData().getMemberMall().getRemarks());
                        }
                    });
        } else {
            // Course mode: handled like the subject branch, except the request uses the online id
            // and validity lines read "name: date" without the expiry prefix.
            EasyHttp.get(this)
                    .api(new MemberMallRequest()
                            .setOnlineSource(getIntent().getStringExtra("onlineSource"))
                            .setOnlineId(getExtra("id")))
                    .request(new HttpCallback<ApiResponse<MemberMallHolder>>(this) {
                        @Override
                        public void onSucceed(ApiResponse<MemberMallHolder> result) {
                            ImageLoader.with(CourseStorePurchaseActivity.this.getContext())
                                    .load(result.getData().getMemberMall().getImg())
                                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                    .into(courseImage);
                            nameText.setText(result.getData().getMemberMall().getRealName());
                            if (result.getData().getMemberMall().getEndDateList().isEmpty()) {
                                timeText.setText("会员");
                            } else {
                                // Same three-line limit and view-more rule as in the subject
                                // branch.
                                for (int i = 0; i < result.getData().getMemberMall().getEndDateList().size(); i++) {
                                    if (i >= 3) {
                                        viewListText.setVisibility(View.VISIBLE);
                                        purchaseItems = result.getData().getMemberMall().getEndDateList();
                                    }
                                    if (i == 0) {
                                        timeText.setText(result.getData().getMemberMall().getEndDateList().get(0).getName() + ": " + result.getData().getMemberMall().getEndDateList().get(0).getEndDate());
                                    }
                                    if (i == 1) {
                                        timeText.setText(result.getData().getMemberMall().getEndDateList().get(0).getName() + ": " + result.getData().getMemberMall().getEndDateList().get(0).getEndDate() + "\n" +
                                                result.getData().getMemberMall().getEndDateList().get(1).getName() + ": " + result.getData().getMemberMall().getEndDateList().get(1).getEndDate());
                                    }
                                    if (i == 2) {
                                        timeText.setText(result.getData().getMemberMall().getEndDateList().get(0).getName() + ": " + result.getData().getMemberMall().getEndDateList().get(0).getEndDate() + "\n" +
                                                result.getData().getMemberMall().getEndDateList().get(1).getName() + ": " + result.getData().getMemberMall().getEndDateList().get(1).getEndDate() + "\n" +
                                                result.getData().getMemberMall().getEndDateList().get(2).getName() + ": " + result.getData().getMemberMall().getEndDateList().get(2).getEndDate());
                                    }
                                }
                            }


                            if (!result.getData().getMemberMall().getMallInfos().isEmpty()) {
                                for (int i = 0; i < result.getData().getMemberMall().getMallInfos().size(); i++) {
                                    if ("1".equals(result.getData().getMemberMall().getMallInfos().get(i).getType())) {
                                        specialText = result.getData().getMemberMall().getMallInfos().get(i).getId();
                                    } else {
                                        orderText = result.getData().getMemberMall().getMallInfos().get(i).getId();
                                    }
                                }
                            }

                            toolNameText.setText(result.getData().getMemberMall().getSchoolOnlineBack().getName());
                            ryPriceText.setText(result.getData().getMemberMall().getSchoolOnlineBack().getPrice() + "");

                            seniorPriceText.setText(result.getData().getMemberMall().getUnlimitedInfor().getPrice() + "");
                            seniorInfoText.setText(result.getData().getMemberMall().getUnlimitedInfor().getInfo());
                            vipStatus = result.getData().getMemberMall().getUnlimitedInfor().getStatus();
                            vipText = result.getData().getMemberMall().getUnlimitedInfor().getContent();
                            vipPrice = result.getData().getMemberMall().getUnlimitedInfor().getPrice();
                            remarkText.setText(result.getData().getMemberMall().getRemarks());
                        }
                    });
        }


    }

    /**
     * Every registered view ends up here; the branches are separate if statements, but a given
     * view matches at most one of them.
     */
    @Override
    public void onClick(View view) {
        // The three option rows behave like radio buttons: the tapped row gets vip_shape and a
        // visible selector, and the other two get vip_no_shape with hidden selectors.
        if (view == toolLayout) {
            selectedType = "kc";
            toolLayout.setBackgroundResource(R.drawable.vip_shape);
            toolSelector.setVisibility(View.VISIBLE);
            toolsLayout.setBackgroundResource(R.drawable.vip_no_shape);
            toolsSelector.setVisibility(View.GONE);
            superLayout.setBackgroundResource(R.drawable.vip_no_shape);
            superSelector.setVisibility(View.GONE);
        }
        if (view == toolsLayout) {
            selectedType = "gj";
            toolLayout.setBackgroundResource(R.drawable.vip_no_shape);
            toolSelector.setVisibility(View.GONE);
            toolsLayout.setBackgroundResource(R.drawable.vip_shape);
            toolsSelector.setVisibility(View.VISIBLE);
            superLayout.setBackgroundResource(R.drawable.vip_no_shape);
            superSelector.setVisibility(View.GONE);
        }
        if (view == superLayout) {
            selectedType = "cj";
            toolLayout.setBackgroundResource(R.drawable.vip_no_shape);
            toolSelector.setVisibility(View.GONE);
            toolsLayout.setBackgroundResource(R.drawable.vip_no_shape);
            toolsSelector.setVisibility(View.GONE);
            superLayout.setBackgroundResource(R.drawable.vip_shape);
            superSelector.setVisibility(View.VISIBLE);
        }
        // The card row leaves selectedType unchanged and opens its own purchase screen directly,
        // but only when vipStatus is "0"; any other status shows a toast instead.
        if (view == seniorLayout) {
            if ("0".equals(vipStatus)) {
                Intent intent = new Intent(this, VipRichTextActivity.class);
                intent.putExtra("text", vipText);
                intent.putExtra("title", getString(R.string.ktctk));
                intent.putExtra("order", orderText);
                intent.putExtra("type", "9");//学社畅听卡
                intent.putExtra("vipType", "3");//学社畅听
                intent.putExtra("timeType", "4");//学社畅听卡
                intent.putExtra("JG", vipPrice);
                startActivity(intent);
            } else {
                toast("您已经开通学社畅听卡，请待有效期结束后再购买");
            }

        }

        // Builds one line per stored validity entry, always in the "name: 有效期至date" format, and
        // shows them in a centred list dialog whose select and cancel callbacks do nothing.
        if (view == viewListText) {
            List<String> types = new ArrayList<>();
            for (int i = 0; i < purchaseItems.size(); i++) {
                types.add(purchaseItems.get(i).getName() + ": 有效期至" + purchaseItems.get(i).getEndDate());
            }
            new StatusCallbacks.Builder(this)
                    .setGravity(Gravity.CENTER)
                    .setItems(types)
                    .setListener(new StatusCallbacks.StatusListener<String>() {

                        @Override
                        public void onItemSelected(BaseDialog dialog, int position, String string) {

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }

        // Save dispatches on selectedType: gj and cj open the detail screen with their info text
        // and raw price, while kc goes to the payment screen with type "6" in subject mode, or
        // type "2" plus orderSource otherwise, under request code 666.
        if (view == saveText) {
            // With nothing selected, the method returns before reaching the click guard below.
            if (TextUtils.isEmpty(selectedType)) {
                toast("请选择套餐");
                return;
            }
            if ("gj".equals(selectedType)) {
                Intent intent = new Intent(this, VipRichTextActivity.class);
                intent.putExtra("text", toolsText);
                intent.putExtra("title", getString(R.string.ktgj));
                intent.putExtra("type", "1");//工具密钥
                intent.putExtra("JG", toolsPrice);
                startActivity(intent);

            } else if ("cj".equals(selectedType)) {
                Intent intent = new Intent(this, VipRichTextActivity.class);
                intent.putExtra("text", superText);
                intent.putExtra("title", getString(R.string.ktcj));
                intent.putExtra("type", "2");//超级密钥
                intent.putExtra("JG", superPrice);
                startActivity(intent);

            } else if ("3".equals(getExtra("type"))) {
                Intent intent = new Intent(this, PayCourseActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("type", "6");//专题购课
                startActivityForResult(intent, 666);
            } else {
                Intent intent = new Intent(this, PayCourseActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("type", "2");
                intent.putExtra("orderSource", orderSource);
                startActivityForResult(intent, 666);
            }
        }
        // Runs after every handled click except the early return for an empty selection.
        ClickGuard.guard(this, view);
    }
}
