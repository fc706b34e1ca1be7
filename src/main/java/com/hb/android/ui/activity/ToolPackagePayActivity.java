/*
 * Shows the price packages of one tool and sends the chosen term to payment. initData calls
 * loadPackageInfo, which requests prices for the "id" tool type and fills the icon, name, four
 * prices and per-month or per-day estimates through static accessors. Tapping one of the four
 * package layouts highlights it, hides the other selectors and sets timeType. The save button
 * passes timeType, the "id" extra and type "8" to PayCourseActivity and closes this screen.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import base.util.ClickGuard;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import app.api.request.ToolPriceRequest;
import app.model.ToolPrice;

import java.text.DecimalFormat;

public final class ToolPackagePayActivity extends BaseActivity {

    private ImageView imageView;                                      //工具图标
    private TextView nameView;                                        //工具名称
    private LinearLayoutCompat yearLayout, halfYearLayout,            //年,半年,季度,月布局
            quarterLayout, monthLayout;
    private TextView yearPrice, yearMonthly, yearTitle,               //优惠原价,月均值,年度标识
            halfYearPrice, halfYearMonthly, quarterTitle,             //半年优惠原价,半年月均值
            quarterPrice, quarterMonthly, monthPrice, monthMonthly;   //季度优惠原价,季度月均值,月优惠原价,月月均值
    private ImageView yearSelector, halfYearSelector,                 //年度,半年,季度,月选择器
            quarterSelector, monthSelector;
    private TextView saveButton;                                      //保存按钮
    /**
     * Term code sent to payment: "4" year, "3" half year, "2" quarter, "1" month. It starts as
     * year, so saving without any tap sends "4".
     */
    private String timeType = "4";

    /**
     * Static accessors let the anonymous HTTP callback reach the private views through an explicit
     * activity.
     */
    public static ImageView getImageView(ToolPackagePayActivity activity) {
        return activity.imageView;
    }

    public static TextView getNameView(ToolPackagePayActivity activity) {
        return activity.nameView;
    }

    public static TextView getYearPriceView(ToolPackagePayActivity activity) {
        return activity.yearPrice;
    }

    public static TextView getHalfYearPriceView(ToolPackagePayActivity activity) {
        return activity.halfYearPrice;
    }

    public static TextView getQuarterPriceView(ToolPackagePayActivity activity) {
        return activity.quarterPrice;
    }

    public static TextView getMonthPriceView(ToolPackagePayActivity activity) {
        return activity.monthPrice;
    }

    public static TextView getYearMonthlyView(ToolPackagePayActivity activity) {
        return activity.yearMonthly;
    }

    public static TextView getHalfYearMonthlyView(ToolPackagePayActivity activity) {
        return activity.halfYearMonthly;
    }

    public static TextView getQuarterMonthlyView(ToolPackagePayActivity activity) {
        return activity.quarterMonthly;
    }

    public static TextView getMonthMonthlyView(ToolPackagePayActivity activity) {
        return activity.monthMonthly;
    }

    private void loadPackageInfo() {
        // The tool type comes from the "id" value that the search screen's goToPackagePay puts
        // into the intent.
        EasyHttp.get(this).api(new ToolPriceRequest().setToolType(getString("id"))).request(new HttpCallback<ApiResponse<ToolPrice>>(this) {
            @Override
            public void onSucceed(ApiResponse<ToolPrice> result) {
                // Corners are 10 dp converted to pixels with the display density, e.g. 30 px at
                // density 3.0; CenterCrop runs before the rounding.
                ImageLoader.with(ToolPackagePayActivity.this.getActivity()).load(result.getData().getToolPriceVO().getImage())
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, ToolPackagePayActivity.this.getResources().getDisplayMetrics()))))
                        .into(getImageView(ToolPackagePayActivity.this));
                getNameView(ToolPackagePayActivity.this).setText(result.getData().getToolPriceVO().getName());
                // Prices arrive as strings and need to be numeric for parseDouble. "0.0" keeps one
                // decimal, so "199" shows "199.0" and "29.99" shows "30.0".
                getYearPriceView(ToolPackagePayActivity.this).setText(new DecimalFormat("0.0").format(Double.parseDouble(result.getData().getToolPriceVO().getYearPrice())) + "");
                getHalfYearPriceView(ToolPackagePayActivity.this).setText(new DecimalFormat("0.0").format(Double.parseDouble(result.getData().getToolPriceVO().getHalfYearPrice())) + "");
                getQuarterPriceView(ToolPackagePayActivity.this).setText(new DecimalFormat("0.0").format(Double.parseDouble(result.getData().getToolPriceVO().getQuarterPrice())) + "");
                getMonthPriceView(ToolPackagePayActivity.this).setText(new DecimalFormat("0.0").format(Double.parseDouble(result.getData().getToolPriceVO().getMonthPrice())) + "");
                // The year price is floored before dividing by 12: "199.9" becomes 199, then
                // 16.583, shown as "约16.6元/月".
                getYearMonthlyView(ToolPackagePayActivity.this).setText("约" + new DecimalFormat("0.0").format(Math.floor(Double.parseDouble(result.getData().getToolPriceVO().getYearPrice())) / 12) + "元/月");
                // The half-year and quarter estimates floor in the same way, then divide by 6 or
                // 3: "99.5" gives 99 / 6 = 16.5, shown as "约16.5元/月".
                getHalfYearMonthlyView(ToolPackagePayActivity.this).setText("约" + new DecimalFormat("0.0").format(Math.floor(Double.parseDouble(result.getData().getToolPriceVO().getHalfYearPrice())) / 6) + "元/月");
                getQuarterMonthlyView(ToolPackagePayActivity.this).setText("约" + new DecimalFormat("0.0").format(Math.floor(Double.parseDouble(result.getData().getToolPriceVO().getQuarterPrice())) / 3) + "元/月");
                // The month price is not floored and is divided by 30 into a per-day figure: "30"
                // gives "约1.0元/天".
                getMonthMonthlyView(ToolPackagePayActivity.this).setText("约" + new DecimalFormat("0.0").format(Double.parseDouble(result.getData().getToolPriceVO().getMonthPrice()) / 30) + "元/天");
            }
        });
    }

    @Override
    public void initData() {
        loadPackageInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.package_order_activity;
    }

    @Override
    public void initView() {
        this.imageView = findViewById(R.id.iv_img);
        this.nameView = findViewById(R.id.tv_name);
        this.yearLayout = findViewById(R.id.ll_qn);
        this.yearPrice = findViewById(R.id.tv_qn_jg);
        this.yearMonthly = findViewById(R.id.tv_qn_zs);
        this.yearSelector = findViewById(R.id.iv_qn_selector);
        this.halfYearLayout = findViewById(R.id.ll_bn_bg);
        this.yearTitle = findViewById(R.id.tv_nd);
        this.halfYearPrice = findViewById(R.id.tv_bn_jg);
        this.halfYearMonthly = findViewById(R.id.tv_bn_zs);
        this.halfYearSelector = findViewById(R.id.iv_bn_selector);
        this.quarterLayout = findViewById(R.id.ll_jd_bg);
        this.quarterTitle = findViewById(R.id.tv_jd_nd);
        this.quarterPrice = findViewById(R.id.tv_jd_jg);
        this.quarterMonthly = findViewById(R.id.tv_jd_zs);
        this.quarterSelector = findViewById(R.id.iv_jd_selector);
        this.monthLayout = findViewById(R.id.ll_yd_bg);
        this.monthPrice = findViewById(R.id.tv_yd_jg);
        this.monthMonthly = findViewById(R.id.tv_yd_zs);
        this.monthSelector = findViewById(R.id.iv_yd_selector);
        this.saveButton = findViewById(R.id.tv_save);
        // All five views send taps to onClick below.
        setOnClickListener(yearLayout, halfYearLayout, quarterLayout, monthLayout, saveButton);
    }

    @Override
    public void onClick(View v) {
        // Each branch sets all four backgrounds and selectors, so exactly one package looks
        // chosen, whatever was chosen before.
        if (v == yearLayout) {
            timeType = "4";
            yearLayout.setBackgroundResource(R.drawable.vip_shape);
            yearSelector.setVisibility(View.VISIBLE);
            halfYearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            halfYearSelector.setVisibility(View.GONE);
            quarterLayout.setBackgroundResource(R.drawable.vip_no_shape);
            quarterSelector.setVisibility(View.GONE);
            monthLayout.setBackgroundResource(R.drawable.vip_no_shape);
            monthSelector.setVisibility(View.GONE);
        }
        if (v == halfYearLayout) {
            timeType = "3";
            yearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            yearSelector.setVisibility(View.GONE);
            halfYearLayout.setBackgroundResource(R.drawable.vip_shape);
            halfYearSelector.setVisibility(View.VISIBLE);
            quarterLayout.setBackgroundResource(R.drawable.vip_no_shape);
            quarterSelector.setVisibility(View.GONE);
            monthLayout.setBackgroundResource(R.drawable.vip_no_shape);
            monthSelector.setVisibility(View.GONE);
        }
        if (v == quarterLayout) {
            timeType = "2";
            yearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            yearSelector.setVisibility(View.GONE);
            halfYearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            halfYearSelector.setVisibility(View.GONE);
            quarterLayout.setBackgroundResource(R.drawable.vip_shape);
            quarterSelector.setVisibility(View.VISIBLE);
            monthLayout.setBackgroundResource(R.drawable.vip_no_shape);
            monthSelector.setVisibility(View.GONE);
        }
        if (v == monthLayout) {
            timeType = "1";
            yearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            yearSelector.setVisibility(View.GONE);
            halfYearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            halfYearSelector.setVisibility(View.GONE);
            quarterLayout.setBackgroundResource(R.drawable.vip_no_shape);
            quarterSelector.setVisibility(View.GONE);
            monthLayout.setBackgroundResource(R.drawable.vip_shape);
            monthSelector.setVisibility(View.VISIBLE);
        }
        // Hands the same "id" extra on as "order", and finish() closes this screen so going back
        // skips it.
        if (v == saveButton) {
            Intent intent = new Intent(this, PayCourseActivity.class);
            intent.putExtra("order", getIntent().getStringExtra("id"));
            intent.putExtra("type", "8");
            intent.putExtra("timeType", timeType);
            startActivity(intent);
            finish();
        }
        // Runs for every click after the branches, including the save tap that has already called
        // finish().
        ClickGuard.onClick(this, v);
    }
}
