/*
 * Shows one membership package with four duration options, lets the user pick one and hands the
 * choice to a payment screen. initData requests the package by the intent's id, and the callback
 * fills in the image, the name, four prices and an estimate per month or per day. onClick stores
 * the chosen option in timeType and highlights only that option's box. The save button sends the
 * package id, type "9" and timeType to PayCourseActivity, then closes this screen.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.MallInfoRequest;
import app.model.MemberMallInfo;
import com.hb.base.action.ClickActions;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.text.DecimalFormat;

public final class PackageOrderActivity extends BaseActivity {

    /** 时间类型 */
    private String timeType = "4";

    private ImageView imageView;
    private TextView nameView;
    private LinearLayoutCompat annualLayout;
    private TextView annualPriceView;
    private TextView annualGiftView;
    private ImageView annualSelector;
    private LinearLayoutCompat monthLayout;
    private TextView durationView;
    private TextView monthPriceView;
    private TextView monthGiftView;
    private ImageView monthSelector;
    private LinearLayoutCompat quarterLayout;
    private TextView quarterDurationView;
    private TextView quarterPriceView;
    private TextView quarterGiftView;
    private ImageView quarterSelector;
    private LinearLayoutCompat halfYearLayout;
    private TextView halfYearPriceView;
    private TextView halfYearGiftView;
    private ImageView halfYearSelector;
    private TextView saveView;

    /**
     * Loads the package details and handles only success; each price string goes through
     * Double.parseDouble, so a null or non-numeric price throws inside the callback.
     */
    private void loadPackage() {
        EasyHttp.get(this)
                .api(new MallInfoRequest()
                .setId(getExtraString("id")))
                .request(new HttpCallback<ApiResponse<MemberMallInfo>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<MemberMallInfo> info) {
                        // The image is centre-cropped, then its corners are rounded by 10dp
                        // converted to pixels with the screen density, for example 30 px at
                        // density 3.
                        ImageLoader
                                .with(getActivity())
                                .load(info.getData().getDetail().getImageUrl())
                                .transform(new MultiTransformation<>
                                        (new CenterCrop()
                                                , new RoundedCorners((int) TypedValue.
                                                applyDimension(TypedValue.COMPLEX_UNIT_DIP
                                                        , 10f
                                                        , getResources().getDisplayMetrics()))))
                                .into(imageView);

                        nameView.setText(info.getData().getDetail().getName());

                        // Prices show one decimal: "1299" becomes "1299.0" and "88.86" becomes
                        // "88.9".
                        annualPriceView.setText(String.valueOf(new DecimalFormat("0.0").format(Double.parseDouble(info.getData().getDetail().getQnPrice()))));
                        monthPriceView.setText(String.valueOf(new DecimalFormat("0.0").format(Double.parseDouble(info.getData().getDetail().getBnPrice()))));
                        quarterPriceView.setText(String.valueOf(new DecimalFormat("0.0").format(Double.parseDouble(info.getData().getDetail().getJdPrice()))));
                        halfYearPriceView.setText(String.valueOf(new DecimalFormat("0.0").format(Double.parseDouble(info.getData().getDetail().getYdPrice()))));

                        // The annual estimate divides by 12 and then floors: 1299 / 12 = 108.25,
                        // floored to 108, shown as "约108.0元/月".
                        annualGiftView.setText("约" + new DecimalFormat("0.0").format(Math.floor(Double.parseDouble(info.getData().getDetail().getQnPrice())/12.0))+"元/月");
                        // Here the price is floored before dividing by 6, so the estimate keeps
                        // decimals: 599.9 floors to 599, and 599 / 6 = 99.83, shown as "约99.8元/月".
                        monthGiftView.setText("约" + new DecimalFormat("0.0").format(Math.floor(Double.parseDouble(info.getData().getDetail().getBnPrice()))/6.0)+"元/月");
                        // Same order as the line above, with 3: 299 / 3 = 99.67, shown as
                        // "约99.7元/月".
                        quarterGiftView.setText("约" + new DecimalFormat("0.0").format(Math.floor(Double.parseDouble(info.getData().getDetail().getJdPrice()))/3.0)+"元/月");
                        // This estimate is not floored; it divides by 30 and uses the 元/天 suffix,
                        // so 90 gives "约3.0元/天".
                        halfYearGiftView.setText("约" + new DecimalFormat("0.0").format(Double.parseDouble(info.getData().getDetail().getYdPrice())/30.0)+"元/天");

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.package_order_activity;
    }

    @Override
    public void initView() {
        imageView = findViewById(R.id.iv_img);
        nameView = findViewById(R.id.tv_name);
        annualLayout = findViewById(R.id.ll_qn);
        annualPriceView = findViewById(R.id.tv_qn_jg);
        annualGiftView = findViewById(R.id.tv_qn_zs);
        annualSelector = findViewById(R.id.iv_qn_selector);
        monthLayout = findViewById(R.id.ll_bn_bg);
        durationView = findViewById(R.id.tv_nd);
        monthPriceView = findViewById(R.id.tv_bn_jg);
        monthGiftView = findViewById(R.id.tv_bn_zs);
        monthSelector = findViewById(R.id.iv_bn_selector);
        quarterLayout = findViewById(R.id.ll_jd_bg);
        quarterDurationView = findViewById(R.id.tv_jd_nd);
        quarterPriceView = findViewById(R.id.tv_jd_jg);
        quarterGiftView = findViewById(R.id.tv_jd_zs);
        quarterSelector = findViewById(R.id.iv_jd_selector);
        halfYearLayout = findViewById(R.id.ll_yd_bg);
        halfYearPriceView = findViewById(R.id.tv_yd_jg);
        halfYearGiftView = findViewById(R.id.tv_yd_zs);
        halfYearSelector = findViewById(R.id.iv_yd_selector);
        saveView = findViewById(R.id.tv_save);

        // Registers the four boxes and the save button; onClick tells them apart by comparing the
        // clicked view with each field by identity.
        setOnClickListener(annualLayout, monthLayout, quarterLayout, halfYearLayout, saveView);

    }


    /**
     * Each box branch gives its own box the vip_shape background and a visible selector and resets
     * the other three, so after a box click exactly one box looks selected.
     */
    @Override
    public void onClick( View v) {
        if (v == annualLayout) {
            timeType = "4";
            annualLayout.setBackgroundResource(R.drawable.vip_shape);
            annualSelector.setVisibility(View.VISIBLE);
            monthLayout.setBackgroundResource(R.drawable.vip_no_shape);
            monthSelector.setVisibility(View.GONE);
            quarterLayout.setBackgroundResource(R.drawable.vip_no_shape);
            quarterSelector.setVisibility(View.GONE);
            halfYearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            halfYearSelector.setVisibility(View.GONE);
        }
        if (v == monthLayout) {
            timeType = "3";
            annualLayout.setBackgroundResource(R.drawable.vip_no_shape);
            annualSelector.setVisibility(View.GONE);
            monthLayout.setBackgroundResource(R.drawable.vip_shape);
            monthSelector.setVisibility(View.VISIBLE);
            quarterLayout.setBackgroundResource(R.drawable.vip_no_shape);
            quarterSelector.setVisibility(View.GONE);
            halfYearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            halfYearSelector.setVisibility(View.GONE);
        }
        if (v == quarterLayout) {
            timeType = "2";
            annualLayout.setBackgroundResource(R.drawable.vip_no_shape);
            annualSelector.setVisibility(View.GONE);
            monthLayout.setBackgroundResource(R.drawable.vip_no_shape);
            monthSelector.setVisibility(View.GONE);
            quarterLayout.setBackgroundResource(R.drawable.vip_shape);
            quarterSelector.setVisibility(View.VISIBLE);
            halfYearLayout.setBackgroundResource(R.drawable.vip_no_shape);
            halfYearSelector.setVisibility(View.GONE);
        }
        if (v == halfYearLayout) {
            timeType = "1";
            annualLayout.setBackgroundResource(R.drawable.vip_no_shape);
            annualSelector.setVisibility(View.GONE);
            monthLayout.setBackgroundResource(R.drawable.vip_no_shape);
            monthSelector.setVisibility(View.GONE);
            quarterLayout.setBackgroundResource(R.drawable.vip_no_shape);
            quarterSelector.setVisibility(View.GONE);
            halfYearLayout.setBackgroundResource(R.drawable.vip_shape);
            halfYearSelector.setVisibility(View.VISIBLE);
        }

        if (v == saveView) {
            // Save passes the package id as the order extra, together with type "9" and the
            // current timeType, then finishes this activity.
            Intent intent=new Intent(this,PayCourseActivity.class);
            intent.putExtra("order",getIntent().getStringExtra("id"));
            intent.putExtra("type","9");
            intent.putExtra("timeType",timeType);
            startActivity(intent);
            PackageOrderActivity.this.finish();
        }
        // ClickActions.onClick runs for every click, after the branches above.
        ClickActions.onClick(this, v);
    }

    @Override
    public void initData() {
        // loadPackage writes into the views bound in initView, so they must be bound before its
        // callback runs.
        loadPackage();

    }
}
