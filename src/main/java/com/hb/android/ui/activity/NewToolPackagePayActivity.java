/*
 * Shows a purchase screen for a tool package and two membership tiers, fills it from two
 * independent GET requests, and turns the user's tile choice into a move to a payment or detail
 * screen. initView binds the views and sends every tap to one click handler. initData then starts
 * both requests. Their callbacks write to separate views and fields, so the order in which they
 * finish does not matter. The buy-type response caches the senior and super prices and info text
 * that the save button later passes on. onClick keeps one plan tile highlighted, stores its code
 * in selectedPlan, and the save button routes on that code.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.JsonObject;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.MemberBuyTypeNewRequest;
import app.api.request.MemberMallRequest;
import app.model.MemberMallHolder;
import app.ui.dialog.StatusCallbacks;
import com.hb.base.BaseDialog;
import base.util.ClickGuard;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public final class NewToolPackagePayActivity extends BaseActivity {

    /**
     * Static field that is reassigned in initView, so it holds the most recently initialised
     * instance of this screen until that instance is destroyed.
     */
    public static NewToolPackagePayActivity instance;

    private ImageView avatarView;//头像
    private TextView nameText;//名字
    private TextView timeText;//有效期
    private TextView viewDetailsText;//查看详情

    private TextView toolNameText;//工具名称
    private TextView toolInfoText;//工具描述
    private TextView toolPriceText;//工具价格

    private TextView quarterTitleText;//包季标题
    private TextView addressText;//地址
    private TextView payButton;//支付包季

    private ImageView monthSelector;//包月选择图标
    private TextView monthTitleText;//包月标题
    private TextView monthPriceText;//包月价格
    private TextView monthGiftText;//包月赠送

    private ImageView halfYearSelector;//半年选择图标
    private TextView halfYearTitleText;//半年标题
    private TextView halfYearPriceText;//半年价格
    private TextView halfYearGiftText;//半年赠送

    private ImageView yearSelector;//全年选择图标
    private TextView yearTitleText;//全年标题
    private TextView yearPriceText;//全年价格
    private TextView yearGiftText;//全年赠送

    private ImageView toolSelector;//人员开通选择图标
    private TextView personTitleText;//人员开通标题
    private TextView personInfoText;//人员开通描述
    private TextView personPriceText;//人员开通价格

    private ImageView advancedSelector;//高会选择图标
    private TextView advancedInfoText;//高会描述
    private TextView advancedPriceText;//高会价格

    private ImageView premiumSelector;//超会选择图标
    private TextView premiumInfoText;//超会描述
    private TextView premiumPriceText;//超会价格

    private TextView remarkText;//备注
    private TextView saveButton;//保存
    /**
     * Code of the chosen plan: "1" month, "3" half year, "4" year, "tool", "gj" or "cj". It stays
     * null until a tile is tapped, which is what the save button checks.
     */
    private String selectedPlan;//选择套餐

    private LinearLayoutCompat monthLayout;//包月布局
    private LinearLayoutCompat halfYearLayout;//半年布局
    private LinearLayoutCompat yearLayout;//全年布局

    private LinearLayoutCompat advancedLayout;//高会布局

    private LinearLayoutCompat premiumLayout;//超会布局
    private LinearLayoutCompat toolLayout;//人员开通布局

    /**
     * Kept as the raw currentPrice string. The price view shows it rounded, but the save button
     * passes this unrounded value as the "JG" extra.
     */
    private String seniorPrice;//高会价格
    /**
     * Filled from the "info" key, while the visible description uses the "remark" key of the same
     * object. This value is what the save button passes as the "text" extra.
     */
    private String seniorInfo;//高会
    private String superPrice;//超会价格
    private String superInfo;//超会
    private String toolNotice;//工具注意事项

    /**
     * Assigned only when the server list has more than three entries, at the same moment the
     * details link is made visible. It then supplies the full list shown in the dialog.
     */
    private List<MemberMallHolder.MemberMall.EndDate> validityItems;//有效期

    @Override
    public int getLayoutId() {
        return R.layout.new_tool_package_activity;
    }

    @Override
    public void initView() {
        // Set on every initView, so a newer screen replaces an older one. onDestroy clears it only
        // while it still points here.
        instance = this;
        avatarView = findViewById(R.id.iv_img);
        nameText = findViewById(R.id.tv_name);
        timeText = findViewById(R.id.tv_time);

        toolNameText = findViewById(R.id.tv_tool_name);
        toolInfoText = findViewById(R.id.tv_tool_info);
        toolPriceText = findViewById(R.id.tv_tool_jg);

        quarterTitleText = findViewById(R.id.tv_tool_bj);
        addressText = findViewById(R.id.tv_tool_dz);
        payButton = findViewById(R.id.tv_tool_bj_kt);

        monthLayout = findViewById(R.id.ll_yue);
        monthTitleText = findViewById(R.id.tv_yue_title);
        monthPriceText = findViewById(R.id.tv_yue_jg);
        monthGiftText = findViewById(R.id.tv_yue_zs);
        monthSelector = findViewById(R.id.iv_yue_selector);

        halfYearLayout = findViewById(R.id.ll_bn);
        halfYearTitleText = findViewById(R.id.tv_bn_title);
        halfYearPriceText = findViewById(R.id.tv_bn_jg);
        halfYearGiftText = findViewById(R.id.tv_bn_zs);
        halfYearSelector = findViewById(R.id.iv_bn_selector);

        yearLayout = findViewById(R.id.ll_qn);
        yearTitleText = findViewById(R.id.tv_qn_nd);
        yearPriceText = findViewById(R.id.tv_qn_jg);
        yearGiftText = findViewById(R.id.tv_qn_zs);
        yearSelector = findViewById(R.id.iv_qn_selector);

        toolLayout = findViewById(R.id.ll_tool);
        personTitleText = findViewById(R.id.tv_ry_title);
        personInfoText = findViewById(R.id.tv_ry_info);
        personPriceText = findViewById(R.id.tv_ry_jg);
        toolSelector = findViewById(R.id.iv_tool_selector);

        advancedLayout = findViewById(R.id.ll_gj);
        advancedInfoText = findViewById(R.id.tv_gj_info);
        advancedPriceText = findViewById(R.id.tv_gj_jg);
        advancedSelector = findViewById(R.id.iv_gj_selector);

        premiumLayout = findViewById(R.id.ll_cj);
        premiumInfoText = findViewById(R.id.tv_cj_info);
        premiumPriceText = findViewById(R.id.tv_cj_jg);
        premiumSelector = findViewById(R.id.iv_cj_selector);

        remarkText = findViewById(R.id.tv_bz);
        saveButton = findViewById(R.id.tv_save);
        viewDetailsText = findViewById(R.id.tv_ck);
        // All nine views share this activity's onClick, which tells them apart by comparing view
        // references. A new tappable view must be added here and given its own branch there.
        setOnClickListener(monthLayout, halfYearLayout, payButton, yearLayout, saveButton, toolLayout, advancedLayout, premiumLayout,viewDetailsText);
    }

    @Override
    public void initData() {
        loadPackageData();
    }

    /**
     * Starts two requests without waiting for either. Each callback touches only its own views and
     * fields, so they may finish in any order. Only onSucceed is overridden, so on failure this
     * code leaves the affected views and cached values as they were.
     */
    private void loadPackageData() {
        EasyHttp.get(this)
                .api(new MemberBuyTypeNewRequest())
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        // Reads both tiers from the data object by key. A missing key or a value
                        // of another JSON type makes getAsJsonObject or getAsString throw, which
                        // ends the callback before any view is set.
                        JsonObject senior=data.getData().get("senior").getAsJsonObject();
                        JsonObject  superData=data.getData().get("super").getAsJsonObject();
                        // This local seniorInfo shadows the field. The local holds "remark" for
                        // display, while the field, set through the qualified this below, holds
                        // "info" for the save button. superInfo follows the same pattern.
                        String  seniorInfo=senior.get("remark").getAsString();
                        seniorPrice=senior.get("currentPrice").getAsString();
                        NewToolPackagePayActivity.this.seniorInfo=senior.get("info").getAsString();
                        String  superInfo=superData.get("remark").getAsString();
                        superPrice=superData.get("currentPrice").getAsString();
                        NewToolPackagePayActivity.this.superInfo=superData.get("info").getAsString();
                        advancedInfoText.setText(seniorInfo);
                        // Prices arrive as decimal strings and are shown as whole numbers. For
                        // example, "199.5" parses to 199.5f and Math.round gives 200, while
                        // "199.4" gives 199. A non-numeric string makes parseFloat throw.
                        advancedPriceText.setText(Math.round(Float.parseFloat(seniorPrice))+"");
                        premiumInfoText.setText(superInfo);
                        premiumPriceText.setText(Math.round(Float.parseFloat(superPrice))+"");
                    }
                });
        EasyHttp.get(this)
                .api(new MemberMallRequest()
                        .setType(getExtra("id")))
                .request(new HttpCallback<ApiResponse<MemberMallHolder>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberMallHolder> data) {
                        // Loads the avatar center-cropped and then circle-cropped, in that order,
                        // so a non-square image is cut to a square before being made round.
                        ImageLoader.with(NewToolPackagePayActivity.this.getRequestContext())
                                .load(data.getData().getMemberMall().getImg())
                                .transform(new MultiTransformation<>(
                                        new CenterCrop(),
                                        new CircleCrop()))
                                .into(avatarView);
                        nameText.setText(data.getData().getMemberMall().getRealName());
                        // An empty validity list shows the plain member label instead of any
                        // dates.
                        if (data.getData().getMemberMall().getEndDateList().isEmpty()) {
                            timeText.setText("会员");
                        } else {
                            // Each of the first three passes rebuilds the label from the start of
                            // the list, so the last of them wins. With two entries the text ends
                            // with two lines, and with three or more it stops at three. Example
                            // with five entries: passes 0 to 2 write one, two and three lines.
                            // Passes 3 and 4 leave the text alone and only show the details link
                            // and store the list.
                            for (int i = 0; i < data.getData().getMemberMall().getEndDateList().size(); i++) {
                                // Reached only when there are four or more entries. The assignment
                                // repeats for each extra entry but always stores the same list.
                                if (i >= 3) {
                                    viewDetailsText.setVisibility(View.VISIBLE);
                                    validityItems = data.getData().getMemberMall().getEndDateList();
                                }
                                if (i == 0) {
                                    timeText.setText(data.getData().getMemberMall().getEndDateList().get(0).getName() + ": 有效期至" + data.getData().getMemberMall().getEndDateList().get(0).getEndDate());
                                }
                                if (i == 1) {
                                    timeText.setText(data.getData().getMemberMall().getEndDateList().get(0).getName() + ": 有效期至" + data.getData().getMemberMall().getEndDateList().get(0).getEndDate() + "\n" + data.getData().getMemberMall().getEndDateList().get(1).getName() + ": 有效期至" + data.getData().getMemberMall().getEndDateList().get(1).getEndDate());
                                }
                                if (i == 2) {
                                    timeText.setText(data.getData().getMemberMall().getEndDateList().get(0).getName() + ": 有效期至" + data.getData().getMemberMall().getEndDateList().get(0).getEndDate() + "\n" + data.getData().getMemberMall().getEndDateList().get(1).getName() + ": 有效期至" + data.getData().getMemberMall().getEndDateList().get(1).getEndDate() + "\n" + data.getData().getMemberMall().getEndDateList().get(2).getName() + ": 有效期至" + data.getData().getMemberMall().getEndDateList().get(2).getEndDate());
                                }
                            }
                        }

                        // These lines read getToolBack and getArbitraryInfor without checks, so
                        // the response must contain both objects. The tool title is the name
                        // followed by the model in parentheses.
                        toolNameText.setText(data.getData().getMemberMall().getToolBack().getName() + "(" + data.getData().getMemberMall().getToolBack().getModel() + ")");
                        toolInfoText.setText(data.getData().getMemberMall().getToolBack().getInfo());
                        // Day counts from the response are wrapped into the tile titles. For
                        // example, 90 gives 包季(90天).
                        quarterTitleText.setText("包季(" + data.getData().getMemberMall().getToolBack().getQuarterDays() + "天)");
                        toolPriceText.setText(data.getData().getMemberMall().getToolBack().getToolPrice());
                        addressText.setText(data.getData().getMemberMall().getToolBack().getAddress());

                        monthTitleText.setText("包月(" + data.getData().getMemberMall().getToolBack().getMonthDays() + "天)");
                        monthPriceText.setText(data.getData().getMemberMall().getToolBack().getMonthPrice());
                        monthGiftText.setText(data.getData().getMemberMall().getToolBack().getMonthGift());

                        halfYearTitleText.setText("包半年(" + data.getData().getMemberMall().getToolBack().getHalfYearDays() + "天)");
                        halfYearPriceText.setText(data.getData().getMemberMall().getToolBack().getHalfYearPrice());
                        halfYearGiftText.setText(data.getData().getMemberMall().getToolBack().getHalfYearGift());

                        yearTitleText.setText("包年(" + data.getData().getMemberMall().getToolBack().getYearDays() + "天)");
                        yearPriceText.setText(data.getData().getMemberMall().getToolBack().getYearPrice());
                        yearGiftText.setText(data.getData().getMemberMall().getToolBack().getYearGift());

                        personTitleText.setText(data.getData().getMemberMall().getArbitraryInfor().getPersonTitle());
                        personInfoText.setText(data.getData().getMemberMall().getArbitraryInfor().getPersonInfo());
                        personPriceText.setText(data.getData().getMemberMall().getArbitraryInfor().getPersonPrice());
                        toolNotice=data.getData().getMemberMall().getArbitraryInfor().getToolNotice();

                        remarkText.setText(data.getData().getMemberMall().getRemarks());

                    }
                });
    }

    /**
     * Handles every registered view with a chain of independent if blocks. Since the views are
     * distinct references, at most one block matches. The shared click check at the end then runs,
     * except when the save button returns early.
     */
    @Override
    public void onClick(View view) {
        // Each of the six tile branches writes its plan code, gives its own tile the highlight
        // background and a visible tick, and resets the other five to vip_no_shape with the tick
        // hidden. A new tile must be reset in every branch, or two tiles could look selected at
        // once.
        if (view == monthLayout) {
            // The month code is passed on unchanged as the timeType extra by the save button.
            selectedPlan = "1";
            monthLayout.setBackgroundResource(R.drawable.vip_shape);
            monthSelector.setVisibility(View.VISIBLE);

            halfYearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            halfYearSelector.setVisibility(View.GONE);

            yearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            yearSelector.setVisibility(View.GONE);

            toolLayout.setBackgroundResource(R.drawable.vip_no_shape);
            toolSelector.setVisibility(View.GONE);

            advancedLayout.setBackgroundResource(R.drawable.vip_no_shape);
            advancedSelector.setVisibility(View.GONE);

            premiumLayout.setBackgroundResource(R.drawable.vip_no_shape);
            premiumSelector.setVisibility(View.GONE);
        }
        if (view == halfYearLayout) {
            // Half year uses "3" because "2" belongs to the quarter, which the pay button sends
            // directly.
            selectedPlan = "3";
            monthLayout.setBackgroundResource(R.drawable.vip_no_shape);
            monthSelector.setVisibility(View.GONE);

            halfYearLayout.setBackgroundResource(R.drawable.vip_shape);
            halfYearSelector.setVisibility(View.VISIBLE);

            yearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            yearSelector.setVisibility(View.GONE);

            toolLayout.setBackgroundResource(R.drawable.vip_no_shape);
            toolSelector.setVisibility(View.GONE);

            advancedLayout.setBackgroundResource(R.drawable.vip_no_shape);
            advancedSelector.setVisibility(View.GONE);

            premiumLayout.setBackgroundResource(R.drawable.vip_no_shape);
            premiumSelector.setVisibility(View.GONE);
        }
        if (view == yearLayout) {
            selectedPlan = "4";
            monthLayout.setBackgroundResource(R.drawable.vip_no_shape);
            monthSelector.setVisibility(View.GONE);

            halfYearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            halfYearSelector.setVisibility(View.GONE);

            yearLayout.setBackgroundResource(R.drawable.vip_shape);
            yearSelector.setVisibility(View.VISIBLE);

            toolLayout.setBackgroundResource(R.drawable.vip_no_shape);
            toolSelector.setVisibility(View.GONE);

            advancedLayout.setBackgroundResource(R.drawable.vip_no_shape);
            advancedSelector.setVisibility(View.GONE);

            premiumLayout.setBackgroundResource(R.drawable.vip_no_shape);
            premiumSelector.setVisibility(View.GONE);
        }
        if (view == toolLayout) {
            // Non-numeric codes like this one are never sent as timeType. The save button routes
            // on them to other screens instead.
            selectedPlan = "tool";
            monthLayout.setBackgroundResource(R.drawable.vip_no_shape);
            monthSelector.setVisibility(View.GONE);

            halfYearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            halfYearSelector.setVisibility(View.GONE);

            yearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            yearSelector.setVisibility(View.GONE);

            // The person tile uses its own highlight drawable rather than vip_shape, but other
            // branches reset it to vip_no_shape like the rest.
            toolLayout.setBackgroundResource(R.drawable.tool_ry_ok_bg);
            toolSelector.setVisibility(View.VISIBLE);

            advancedLayout.setBackgroundResource(R.drawable.vip_no_shape);
            advancedSelector.setVisibility(View.GONE);

            premiumLayout.setBackgroundResource(R.drawable.vip_no_shape);
            premiumSelector.setVisibility(View.GONE);
        }
        if (view == advancedLayout) {
            selectedPlan = "gj";
            monthLayout.setBackgroundResource(R.drawable.vip_no_shape);
            monthSelector.setVisibility(View.GONE);

            halfYearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            halfYearSelector.setVisibility(View.GONE);

            yearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            yearSelector.setVisibility(View.GONE);

            toolLayout.setBackgroundResource(R.drawable.vip_no_shape);
            toolSelector.setVisibility(View.GONE);

            advancedLayout.setBackgroundResource(R.drawable.vip_shape);
            advancedSelector.setVisibility(View.VISIBLE);

            premiumLayout.setBackgroundResource(R.drawable.vip_no_shape);
            premiumSelector.setVisibility(View.GONE);
        }
        if (view == premiumLayout) {
            selectedPlan = "cj";
            monthLayout.setBackgroundResource(R.drawable.vip_no_shape);
            monthSelector.setVisibility(View.GONE);

            halfYearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            halfYearSelector.setVisibility(View.GONE);

            yearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            yearSelector.setVisibility(View.GONE);

            toolLayout.setBackgroundResource(R.drawable.vip_no_shape);
            toolSelector.setVisibility(View.GONE);

            advancedLayout.setBackgroundResource(R.drawable.vip_no_shape);
            advancedSelector.setVisibility(View.GONE);

            premiumLayout.setBackgroundResource(R.drawable.vip_shape);
            premiumSelector.setVisibility(View.VISIBLE);
        }
        // The quarter plan skips the selection step. It opens payment directly with timeType "2"
        // and ignores selectedPlan.
        if (view == payButton) {
            Intent intent = new Intent(this, PayCourseActivity.class);
            intent.putExtra("order", getIntent().getStringExtra("id"));
            intent.putExtra("type", "8");
            intent.putExtra("timeType", "2");
            startActivity(intent);
        }
        if (view == saveButton) {
            // If nothing has been chosen yet, it shows a prompt and returns before the click check
            // at the end of onClick.
            if (TextUtils.isEmpty(selectedPlan)) {
                showToast("请选择套餐");
                return;
            }
            if ("tool".equals(selectedPlan)) {
                // Opens the appointment screen with no extras, so no selection detail is passed
                // along.
                startActivity(new Intent(this,ToolAppointmentActivity.class));
            } else if ("gj".equals(selectedPlan)) {
                // Both membership branches send the cached info text, a title resource, tier "1"
                // or "2", and the unrounded price. These values come from the buy-type request,
                // which must have succeeded before this tap for them to be set.
                Intent intent = new Intent(this,VipRichTextActivity.class);
                intent.putExtra("text", seniorInfo);
                intent.putExtra("title", getString(R.string.ktgj));
                intent.putExtra("type", "1");
                intent.putExtra("JG",seniorPrice);
                startActivity(intent);
            } else if ("cj".equals(selectedPlan)) {
                Intent intent = new Intent(this,VipRichTextActivity.class);
                intent.putExtra("text",superInfo);
                intent.putExtra("title", getString(R.string.ktcj));
                intent.putExtra("type", "2");
                intent.putExtra("JG",superPrice);
                startActivity(intent);
            } else {
                // The remaining codes are "1", "3" and "4". Each is passed as timeType with type
                // "8", next to the quarter path's fixed "2".
                Intent intent = new Intent(this, PayCourseActivity.class);
                intent.putExtra("order", getIntent().getStringExtra("id"));
                intent.putExtra("type", "8");
                intent.putExtra("timeType", selectedPlan);
                startActivity(intent);
            }
        }
        if (view==viewDetailsText){
            // Builds the same name-and-date lines as the header, but for every entry rather than
            // only the first three, and shows them in a centered dialog.
            List<String> strings=new ArrayList<>();
            for (int i=0;i<validityItems.size();i++){
                strings.add(validityItems.get(i).getName()+": 有效期至"+validityItems.get(i).getEndDate());
            }
            new StatusCallbacks.Builder(this)
                    .setGravity(Gravity.CENTER)
                    .setItems(strings)
                    .setListener(new StatusCallbacks.StatusListener<String>() {
                        @Override
                        public void onShow(BaseDialog dialog) {

                        }

                        @Override
                        public void onSelect(BaseDialog dialog, int position, String data) {

                        }
                    })
                    .show();
        }
        ClickGuard.check(this, view);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points here, so destroying an older
        // screen does not wipe a newer screen's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
