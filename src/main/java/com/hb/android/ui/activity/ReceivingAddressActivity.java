/*
 * Shows the user's saved shipping address and submits a certificate application that uses it.
 * onResume calls loadAddress on every return to the screen, so changes made in AddAddressActivity
 * appear at once. loadAddress stores the address parts in fields and formats them into the views.
 * submitOrder sends those same fields, plus typeId, and on success opens PayCourseActivity with
 * the returned order id.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.AuthenticationOrderInfoRequest;
import app.api.request.CertificateApplyRequest;
import app.model.SignInResponse;
import app.util.HttpStatisticsRequestUtils;
import com.hjq.bar.TitleBar;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;

/**
 * @desc :   收货地址
 */

public final class ReceivingAddressActivity extends BaseActivity {

    /**
     * These fields hold the last address loaded by loadAddress and stay null until the first
     * success; submitOrder sends whatever they hold at the moment of the tap.
     */
    private String areaCode;// 区号
    private String phone;// 手机号
    private String name;    // 姓名
    private String province;    // 省
    private String city;    // 市
    private String district;    //区
    private String detail;  //详细地址

    private TextView nameView;
    private TextView numberView;
    private TextView addressView;
    private TitleBar titleBar;
    private LinearLayoutCompat infoLayout;
    private ImageView modifyIcon;
    private TextView submitButton;

    @Override
    public int getLayoutId() {
        return R.layout.receiving_address_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        nameView = findViewById(R.id.tv_name);
        numberView = findViewById(R.id.tv_number);
        addressView = findViewById(R.id.tv_address);
        titleBar = findViewById(R.id.titleBar);
        infoLayout = findViewById(R.id.ll_info);
        modifyIcon = findViewById(R.id.iv_modify);
        submitButton = findViewById(R.id.tv_submit);

        // Submitting does not check that an address was loaded, so a tap before loadAddress
        // succeeds sends null fields.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });

        modifyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pencil icon and the title bar's right action both open AddAddressActivity,
                // and onResume reloads the address when it closes.
                startActivity(AddAddressActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initData is what refreshes the page after returning from the
        // address editor.
        loadAddress();
    }

    @Override
    public void onRightClick(View view) {
        startActivity(AddAddressActivity.class);
    }

    private void loadAddress() {
        EasyHttp.get(ReceivingAddressActivity.this).api(new AuthenticationOrderInfoRequest()
        ).request(new HttpCallback<ApiResponse<SignInResponse>>(ReceivingAddressActivity.this) {
            @Override
            public void onSucceed(ApiResponse<SignInResponse> data) {
                areaCode = data.getData().getSignInforVO().getArea();
                phone = data.getData().getSignInforVO().getMobile();
                name = data.getData().getSignInforVO().getName();
                province = data.getData().getSignInforVO().getProvince();
                city = data.getData().getSignInforVO().getCity();
                district = data.getData().getSignInforVO().getRegion();
                detail = data.getData().getSignInforVO().getSite();

                // An empty name is treated as no saved address. The info block is hidden and
                // titleBar.setRightTitle gets "添加"; otherwise it gets an empty string.
                if (TextUtils.isEmpty(name)) {
                    infoLayout.setVisibility(View.GONE);
                    titleBar.setRightTitle("添加");
                } else {
                    infoLayout.setVisibility(View.VISIBLE);
                    titleBar.setRightTitle("");
                }

                nameView.setText(name);
                // An area code of "86" and a mobile of "123" are shown as "+86-123".
                numberView.setText("+" + areaCode + "-" + phone);
                String temp;
                // When province and city are the same, the city is written once: province "X",
                // city "X", district "Y" and site "Z" give "XYZ", while city "W" would give
                // "XWYZ".
                if (province.equals(city)) {
                    temp = province + district;
                } else {
                    temp = province + city + district;
                }
                addressView.setText(temp + detail);
            }
        });
    }

    private void submitOrder() {
        ((PostRequest) EasyHttp.post(ReceivingAddressActivity.this).api(new CertificateApplyRequest()
                .setArea(areaCode)
                .setCity(city)
                .setMobile(phone)
                .setName(name)
                .setProvince(province)
                .setRegion(district)
                .setSite(detail)
                .setTypeId(getString("typeId"))
        )).request(new HttpCallback<ApiResponse<JsonObject>>(this) {

            @Override
            public void onSucceed(ApiResponse<JsonObject> result) {
                // The response's "id" field is used both for the statistics call and as the
                // "order" extra for the payment screen.
                String id = result.getData().get("id").getAsString();
                // Passes the new id to HttpStatisticsRequestUtils.start together with three fixed
                // codes before leaving for payment.
                HttpStatisticsRequestUtils.start(ReceivingAddressActivity.this, "03", "05", "06", id);
                Intent intent = new Intent(ReceivingAddressActivity.this, PayCourseActivity.class);
                intent.putExtra("order", id);
                // The payment screen receives the fixed type "4" next to the order id.
                intent.putExtra("type", "4");
                startActivity(intent);
            }
        });
    }
}
