/*
 * Shows a member's profile and membership end dates, and lets the member pick one of five packages
 * (monthly, half-year, yearly, senior or super) before opening a purchase screen. initData starts
 * two independent GET requests. One fills the senior and super prices and descriptions. The other
 * fills the avatar, name, end dates, the time-package details and the order id. The response
 * handlers store these values in fields that onClick reads later, so a tap made before a response
 * arrives sees them still null; onClick highlights only the tapped package, records its code in
 * selectedType, and sends the save button to VipRichTextActivity for senior or super and to
 * PayCourseActivity for time packages.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.load.MultiTransformation;
import com.google.gson.JsonObject;
import com.hb.android.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.hb.android.app.BaseActivity;
import app.model.MemberMallHolder;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.MemberBuyTypeNewRequest;
import app.api.request.MemberMallRequest;
import app.ui.dialog.StatusCallbacks;
import com.hb.base.BaseDialog;
import base.util.ClickGuard;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that overrides the BaseActivity hooks getLayoutId, initView and initData plus onClick,
 * holding view references looked up once and data fields written by the two network responses.
 */
public final class ToolAppointmentActivity extends BaseActivity {

    private ImageView image;
    private TextView name;
    private TextView time;
    private TextView toolName;
    private TextView toolInfo;
    private TextView toolPrice;
    private TextView toolDeposit;
    private TextView toolAddress;
    private TextView coursePayText;
    /**
     * Each time package has a row layout, a title, a price, a validity text and a selector icon
     * that is visible only while that row is the selected one; the half-year and year groups below
     * follow the same pattern.
     */
    private LinearLayoutCompat monthLayout;
    private TextView monthTitle;
    private TextView monthPrice;
    private TextView monthValidity;
    private ImageView monthSelector;
    private LinearLayoutCompat halfYearLayout;
    private TextView halfYearTitle;
    private TextView halfYearPrice;
    private TextView halfYearValidity;
    private ImageView halfYearSelector;
    private LinearLayoutCompat yearLayout;
    private TextView yearTitle;
    private TextView yearPrice;
    private TextView yearValidity;
    private ImageView yearSelector;
    /**
     * The senior (gj) and super (cj) rows have no title or validity text; their info and rounded
     * price come from MemberBuyTypeNewRequest rather than the profile response.
     */
    private LinearLayoutCompat gjLayout;
    private TextView gjInfo;
    private TextView gjPrice;
    private ImageView gjSelector;
    private LinearLayoutCompat cjLayout;
    private TextView cjInfo;
    private TextView cjPrice;
    private ImageView cjSelector;
    private TextView remark;
    private TextView saveButton;
    private TextView viewDetailButton;
    
    /**
     * Id of the last getMallInfos entry whose type is "1"; it stays null if there is no such entry
     * or the response has not arrived, and it is sent as the "order" extra to PayCourseActivity.
     */
    private String orderId;
    /**
     * Package code of the current selection: "1" month, "3" half-year, "4" year, "gj" senior, "cj"
     * super; it is null until a row is tapped, which the save button checks with
     * TextUtils.isEmpty.
     */
    private String selectedType;
    /**
     * The unrounded currentPrice strings are kept for the "JG" extra, while the screen shows only
     * the rounded value.
     */
    private String seniorPrice;
    private String superPrice;
    /**
     * Info texts sent as "text" to VipRichTextActivity; the remark strings shown on screen are
     * kept only in local variables of the response handler.
     */
    private String seniorInfo;
    private String superInfo;
    private String toolSummary;
    /**
     * Full end-date list, assigned only when it has at least four entries; the detail dialog
     * builds its rows from it.
     */
    private List<MemberMallHolder.MemberMall.EndDate> validityList;
    
    @Override
    public int getLayoutId() {
        return R.layout.tool_appointment_activity;
    }

    @Override
    public void initView() {
        image = findViewById(R.id.iv_img);
        name = findViewById(R.id.tv_name);
        time = findViewById(R.id.tv_time);
        toolName = findViewById(R.id.tv_tool_name);
        toolInfo = findViewById(R.id.tv_tool_info);
        toolPrice = findViewById(R.id.tv_tool_jg);
        toolDeposit = findViewById(R.id.tv_tool_bj);
        toolAddress = findViewById(R.id.tv_tool_dz);
        coursePayText = findViewById(R.id.tv_tool_bj_kt);
        monthLayout = findViewById(R.id.ll_yue);
        monthTitle = findViewById(R.id.tv_yue_title);
        monthPrice = findViewById(R.id.tv_yue_jg);
        monthValidity = findViewById(R.id.tv_yue_zs);
        monthSelector = findViewById(R.id.iv_yue_selector);
        halfYearLayout = findViewById(R.id.ll_bn);
        halfYearTitle = findViewById(R.id.tv_bn_title);
        halfYearPrice = findViewById(R.id.tv_bn_jg);
        halfYearValidity = findViewById(R.id.tv_bn_zs);
        halfYearSelector = findViewById(R.id.iv_bn_selector);
        yearLayout = findViewById(R.id.ll_qn);
        yearTitle = findViewById(R.id.tv_qn_nd);
        yearPrice = findViewById(R.id.tv_qn_jg);
        yearValidity = findViewById(R.id.tv_qn_zs);
        yearSelector = findViewById(R.id.iv_qn_selector);
        gjLayout = findViewById(R.id.ll_gj);
        gjInfo = findViewById(R.id.tv_gj_info);
        gjPrice = findViewById(R.id.tv_gj_jg);
        gjSelector = findViewById(R.id.iv_gj_selector);
        cjLayout = findViewById(R.id.ll_cj);
        cjInfo = findViewById(R.id.tv_cj_info);
        cjPrice = findViewById(R.id.tv_cj_jg);
        cjSelector = findViewById(R.id.iv_cj_selector);
        remark = findViewById(R.id.tv_bz);
        saveButton = findViewById(R.id.tv_save);
        viewDetailButton = findViewById(R.id.tv_ck);
        // onClick tells these views apart by reference comparison, so every view it handles must
        // be registered here to receive taps.
        setOnClickListener(monthLayout, halfYearLayout, coursePayText, yearLayout, saveButton, gjLayout, cjLayout, viewDetailButton);
    }

    @Override
    public void initData() {
        // Both requests start together and may finish in either order; each handler writes only
        // its own fields and views.
        loadData();
    }

    private void loadData() {
        // Senior ("gj") and super ("cj") package prices and descriptions
        ((GetRequest) EasyHttp.get(this)
                .api(new MemberBuyTypeNewRequest()))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> result) {
                        // The response must contain "senior" and "super" objects, each with
                        // remark, currentPrice and info strings; Gson's get returns null for a
                        // missing key, so these chained lookups would throw.
                        JsonObject senior = result.getData().get("senior").getAsJsonObject();
                        JsonObject supper = result.getData().get("super").getAsJsonObject();
                        
                        String seniorRemark = senior.get("remark").getAsString();
                        seniorPrice = senior.get("currentPrice").getAsString();
                        seniorInfo = senior.get("info").getAsString();
                        String superRemark = supper.get("remark").getAsString();
                        superPrice = supper.get("currentPrice").getAsString();
                        superInfo = supper.get("info").getAsString();

                        gjInfo.setText(seniorRemark);
                        // The label shows the price rounded to a whole number: "199.5" parses to
                        // 199.5f and Math.round gives 200, while "199.4" gives 199; parseFloat
                        // throws on a non-numeric string.
                        gjPrice.setText(Math.round(Float.parseFloat(seniorPrice)) + "");
                        cjInfo.setText(superRemark);
                        cjPrice.setText(Math.round(Float.parseFloat(superPrice)) + "");
                    }
                });

        // Member profile, current memberships and the time-based packages
        ((GetRequest) EasyHttp.get(this)
                .api(new MemberMallRequest()))
                .request(new HttpCallback<ApiResponse<MemberMallHolder>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberMallHolder> result) {
                        // MultiTransformation applies CenterCrop and then CircleCrop, giving a
                        // round avatar loaded from the profile image URL.
                        ImageLoader.with(ToolAppointmentActivity.this.getContext())
                                .load(result.getData().getMemberMall().getImg())
                                .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                .into(image);
                        name.setText(result.getData().getMemberMall().getRealName());

                        // With no end dates the label shows a plain member text; otherwise it
                        // lists the end dates in the loop below.
                        if (result.getData().getMemberMall().getEndDateList().isEmpty()) {
                            time.setText("会员");
                        } else {
                            // Each pass for i = 0, 1 or 2 rewrites the label with the first i+1
                            // entries, so the last write holds up to three lines. For example,
                            // five entries end on the i == 2 text with entries 0 to 2, and indices
                            // 3 and 4 only reveal the detail button.
                            for (int i = 0; i < result.getData().getMemberMall().getEndDateList().size(); i++) {
                                // More than three memberships: show the button that lists them all
                                if (i >= 3) {
                                    viewDetailButton.setVisibility(View.VISIBLE);
                                    // Reassigned on every pass from i = 3 onward, always to the
                                    // same list, so the dialog later sees every entry and not only
                                    // the first three.
                                    validityList = result.getData().getMemberMall().getEndDateList();
                                }
                                if (i == 0) {
                                    time.setText(result.getData().getMemberMall().getEndDateList().get(0).getName() + ": 有效期至"
                                            + result.getData().getMemberMall().getEndDateList().get(0).getEndDate());
                                }
                                if (i == 1) {
                                    time.setText(result.getData().getMemberMall().getEndDateList().get(0).getName() + ": 有效期至"
                                            + result.getData().getMemberMall().getEndDateList().get(0).getEndDate() + "\n"
                                            + result.getData().getMemberMall().getEndDateList().get(1).getName() + ": 有效期至"
                                            + result.getData().getMemberMall().getEndDateList().get(1).getEndDate());
                                }
                                if (i == 2) {
                                    time.setText(result.getData().getMemberMall().getEndDateList().get(0).getName() + ": 有效期至"
                                            + result.getData().getMemberMall().getEndDateList().get(0).getEndDate() + "\n"
                                            + result.getData().getMemberMall().getEndDateList().get(1).getName() + ": 有效期至"
                                            + result.getData().getMemberMall().getEndDateList().get(1).getEndDate() + "\n"
                                            + result.getData().getMemberMall().getEndDateList().get(2).getName() + ": 有效期至"
                                            + result.getData().getMemberMall().getEndDateList().get(2).getEndDate());
                                }
                            }
                        }

                        // Scans every mall info entry; if several have type "1", the last one
                        // overwrites orderId.
                        if (!result.getData().getMemberMall().getMallInfos().isEmpty()) {
                            for (int i = 0; i < result.getData().getMemberMall().getMallInfos().size(); i++) {
                                if ("1".equals(result.getData().getMemberMall().getMallInfos().get(i).getType())) {
                                    orderId = result.getData().getMemberMall().getMallInfos().get(i).getId();
                                }
                            }
                        }

                        // The quarter package is shown in the tool* views and is paid for directly
                        // through coursePayText, not through the selectable rows.
                        toolName.setText(result.getData().getMemberMall().getArbitraryInfor().getName());
                        toolInfo.setText(result.getData().getMemberMall().getArbitraryInfor().getInfo());
                        toolDeposit.setText("包季(" + result.getData().getMemberMall().getArbitraryInfor().getQuarterDays() + "天)");
                        toolPrice.setText(result.getData().getMemberMall().getArbitraryInfor().getQuarterPrice());
                        toolAddress.setText(result.getData().getMemberMall().getArbitraryInfor().getQuarterValidity());
                        
                        // Each title joins the package name with its day count; for example, a
                        // month day count of 30 gives the month title followed by (30天).
                        monthTitle.setText("包月(" + result.getData().getMemberMall().getArbitraryInfor().getMonthDays() + "天)");
                        monthPrice.setText(result.getData().getMemberMall().getArbitraryInfor().getMonthPrice());
                        monthValidity.setText(result.getData().getMemberMall().getArbitraryInfor().getMonthValidity());
                        
                        halfYearTitle.setText("包半年(" + result.getData().getMemberMall().getArbitraryInfor().getHalfYearDays() + "天)");
                        halfYearPrice.setText(result.getData().getMemberMall().getArbitraryInfor().getHalfYearPrice());
                        halfYearValidity.setText(result.getData().getMemberMall().getArbitraryInfor().getHalfYearValidity());
                        
                        yearTitle.setText("包年(" + result.getData().getMemberMall().getArbitraryInfor().getYearDays() + "天)");
                        yearPrice.setText(result.getData().getMemberMall().getArbitraryInfor().getYearPrice());
                        yearValidity.setText(result.getData().getMemberMall().getArbitraryInfor().getYearValidity());
                        
                        toolSummary = result.getData().getMemberMall().getArbitraryInfor().getSummary();
                        remark.setText(result.getData().getMemberMall().getRemarks());
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // The five package branches each set selectedType, give the tapped row the vip_shape
        // background and a visible selector, and reset the other four rows to vip_no_shape with
        // their selectors gone, so only one row appears selected.
        if (view == monthLayout) {
            selectedType = "1";
            monthLayout.setBackgroundResource(R.drawable.vip_shape);
            monthSelector.setVisibility(View.VISIBLE);
            halfYearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            halfYearSelector.setVisibility(View.GONE);
            yearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            yearSelector.setVisibility(View.GONE);
            gjLayout.setBackgroundResource(R.drawable.vip_no_shape);
            gjSelector.setVisibility(View.GONE);
            cjLayout.setBackgroundResource(R.drawable.vip_no_shape);
            cjSelector.setVisibility(View.GONE);
        }
        if (view == halfYearLayout) {
            // Half-year uses "3" because the codes are passed straight through as timeType; "2" is
            // the quarter code that the coursePayText branch sends.
            selectedType = "3";
            monthLayout.setBackgroundResource(R.drawable.vip_no_shape);
            monthSelector.setVisibility(View.GONE);
            halfYearLayout.setBackgroundResource(R.drawable.vip_shape);
            halfYearSelector.setVisibility(View.VISIBLE);
            yearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            yearSelector.setVisibility(View.GONE);
            gjLayout.setBackgroundResource(R.drawable.vip_no_shape);
            gjSelector.setVisibility(View.GONE);
            cjLayout.setBackgroundResource(R.drawable.vip_no_shape);
            cjSelector.setVisibility(View.GONE);
        }
        if (view == yearLayout) {
            selectedType = "4";
            monthLayout.setBackgroundResource(R.drawable.vip_no_shape);
            monthSelector.setVisibility(View.GONE);
            halfYearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            halfYearSelector.setVisibility(View.GONE);
            yearLayout.setBackgroundResource(R.drawable.vip_shape);
            yearSelector.setVisibility(View.VISIBLE);
            gjLayout.setBackgroundResource(R.drawable.vip_no_shape);
            gjSelector.setVisibility(View.GONE);
            cjLayout.setBackgroundResource(R.drawable.vip_no_shape);
            cjSelector.setVisibility(View.GONE);
        }
        if (view == gjLayout) {
            // The letter codes are what the save button checks to route senior and super to
            // VipRichTextActivity instead of PayCourseActivity.
            selectedType = "gj";
            monthLayout.setBackgroundResource(R.drawable.vip_no_shape);
            monthSelector.setVisibility(View.GONE);
            halfYearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            halfYearSelector.setVisibility(View.GONE);
            yearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            yearSelector.setVisibility(View.GONE);
            gjLayout.setBackgroundResource(R.drawable.vip_shape);
            gjSelector.setVisibility(View.VISIBLE);
            cjLayout.setBackgroundResource(R.drawable.vip_no_shape);
            cjSelector.setVisibility(View.GONE);
        }
        if (view == cjLayout) {
            selectedType = "cj";
            monthLayout.setBackgroundResource(R.drawable.vip_no_shape);
            monthSelector.setVisibility(View.GONE);
            halfYearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            halfYearSelector.setVisibility(View.GONE);
            yearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            yearSelector.setVisibility(View.GONE);
            gjLayout.setBackgroundResource(R.drawable.vip_no_shape);
            gjSelector.setVisibility(View.GONE);
            cjLayout.setBackgroundResource(R.drawable.vip_shape);
            cjSelector.setVisibility(View.VISIBLE);
        }
        // The quarter purchase skips selection and goes straight to PayCourseActivity with
        // timeType "2" and the same order id, whatever row is currently selected.
        if (view == coursePayText) {
            Intent intent = new Intent(this, PayCourseActivity.class);
            intent.putExtra("order", orderId);
            intent.putExtra("type", "9");
            intent.putExtra("timeType", "2");
            startActivity(intent);
        }
        if (view == saveButton) {
            // With nothing selected, the button shows a prompt and returns, so
            // ClickGuard.afterClick at the end is not reached for this tap.
            if (TextUtils.isEmpty(selectedType)) {
                toast("请选择套餐");
                return;
            }
            if ("gj".equals(selectedType)) {
                Intent intent = new Intent(this, VipRichTextActivity.class);
                intent.putExtra("text", seniorInfo);
                intent.putExtra("title", getString(R.string.ktgj));
                // For VipRichTextActivity, type "1" marks senior and "2" marks super, and "JG"
                // carries the unrounded price string from the buy-type response.
                intent.putExtra("type", "1");
                intent.putExtra("JG", seniorPrice);
                startActivity(intent);
            } else if ("cj".equals(selectedType)) {
                Intent intent = new Intent(this, VipRichTextActivity.class);
                intent.putExtra("text", superInfo);
                intent.putExtra("title", getString(R.string.ktcj));
                intent.putExtra("type", "2");
                intent.putExtra("JG", superPrice);
                startActivity(intent);
            } else {
                // The remaining codes "1", "3" and "4" go to PayCourseActivity as timeType, with
                // type "9" as in the quarter branch.
                Intent intent = new Intent(this, PayCourseActivity.class);
                intent.putExtra("order", orderId);
                intent.putExtra("type", "9");
                intent.putExtra("timeType", selectedType);
                startActivity(intent);
            }
        }
        if (view == viewDetailButton) {
            List<String> list = new ArrayList<>();
            // validityList is assigned only once the end-date list has at least four entries,
            // which is also when this button is made visible; each row reuses the name and
            // end-date format of the time label.
            for (int i = 0; i < validityList.size(); i++) {
                list.add(validityList.get(i).getName() + ": 有效期至" + validityList.get(i).getEndDate());
            }
            // The dialog lists the rows centred on screen, and both listener callbacks are empty,
            // so no code here runs on choosing or cancelling.
            new StatusCallbacks.Builder(this)
                    .setGravity(Gravity.CENTER)
                    .setList(list)
                    .setListener(new StatusCallbacks.StatusListener<String>() {
                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }

                        @Override
                        public void onSelected(BaseDialog dialog, int position, String text) {
                        }
                    })
                    .show();
        }
        // Runs after the branches for every clicked view, except for a save tap that returned
        // early because nothing was selected.
        ClickGuard.afterClick(this, view);
    }
}
