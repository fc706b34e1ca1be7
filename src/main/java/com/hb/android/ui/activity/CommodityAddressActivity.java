/*
 * Lets the user enter or edit one delivery address and save it to the server. On start,
 * loadAddress fills the form from the saved address, if there is one. The region comes from
 * AddressPickerDialog or from that loaded address, and is kept in provinceName, cityName and
 * districtName. Tapping submit copies the form and those names into the snapshot fields, and
 * submitAddress posts them. On success the activity sets result code 999 and closes.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.hb.android.R;
import com.hb.widget.view.ClearEditText;
import com.hb.widget.view.SubmitButton;
import com.hjq.bar.TitleBar;

import app.model.MallAddressHolder;
import app.api.request.GetAddress;
import app.api.request.SaveAddress;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import com.hb.android.helper.InputFormHelper;
import app.ui.dialog.AddressPickerDialog;
import com.hb.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 *    Description : 添加地址
 */
public final class CommodityAddressActivity extends BaseActivity{

    private TitleBar titleBar;
    private ClearEditText nameEdit;
    private AppCompatTextView areaCodeView;
    private ClearEditText phoneEdit;
    private ClearEditText emailEdit;
    private TextView addressView;
    private ClearEditText detailAddressEdit;
    private SubmitButton submitButton;

    /**
     * Snapshot fields are filled only by onSubmitClick and read right after by submitAddress;
     * addressId is sent as the record id.
     */
    private String addressId;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String detailAddress;
    private String areaCode;

    /**
     * Latest region names, from the picker or from loadAddress; they reach the request only when
     * onSubmitClick copies them.
     */
    private String provinceName;
    private String cityName;
    private String districtName;

    @Override
    public int getLayoutId() {
        return R.layout.add_address_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        nameEdit = findViewById(R.id.et_name);
        areaCodeView = findViewById(R.id.tv_area_code);
        phoneEdit = findViewById(R.id.et_phone);
        emailEdit = findViewById(R.id.et_email);
        addressView = findViewById(R.id.tv_address);
        detailAddressEdit = findViewById(R.id.et_address);
        submitButton = findViewById(R.id.sb_ok);

        // Ties five inputs to the submit button through InputFormHelper; the email field is not
        // among them.
        InputFormHelper.with(this)
                .addView(nameEdit)
                .addView(areaCodeView)
                .addView(phoneEdit)
                .addView(addressView)
                .addView(detailAddressEdit)
                .setMain(submitButton)
                .build();

        // The area-code view is clickable and switches between two codes instead of taking typed
        // input.
        areaCodeView.setOnClickListener(view -> {
            toggleAreaCode(view);
        });
        addressView.setOnClickListener(view -> {
            onAddressClick(view);
        });
        submitButton.setOnClickListener(view -> {
            onSubmitClick(view);
        });
    }

    @Override
    public void initData() {
        loadAddress();
    }

    private void onAddressClick(View view) {
        showAddressPicker();
    }

    private void onSubmitClick(View view) {
        name = nameEdit.getText().toString();
        // Sends digits only, e.g. "+86" becomes "86"; loadAddress adds the "+" back when it shows
        // a saved code.
        areaCode = areaCodeView.getText().toString().replace("+","");
        phone = phoneEdit.getText().toString();
        // The region comes from the picker or load fields, not from addressView's text, so these
        // stay null until one of them sets the names.
        province = provinceName;
        city = cityName;
        district = districtName;
        detailAddress = detailAddressEdit.getText().toString();
        submitAddress();
    }

    private void showAddressPicker() {
        new AddressPickerDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressPickerDialog.Listener() {
                    @Override
                    public void onAddressSelected(BaseDialog dialog, String province, String city, String area) {
                        provinceName = province;
                        cityName = city;
                        districtName = area;
                        // When province and city are the same name, it is shown once: province
                        // "X", city "X", area "Y" displays "XY" instead of "XXY".
                        if (province.equals(city)){
                            addressView.setText(province +
                                    area);
                        }else
                        addressView.setText(province +
                                city +
                                area);
                    }

                    @Override
                    public void onAddressCancelled(BaseDialog dialog) {

                    }
                })
                .show();
    }

    private void loadAddress() {
        EasyHttp.get(this)
                .api(new GetAddress())
                .request(new HttpCallback<ApiResponse<MallAddressHolder>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MallAddressHolder> data) {
                        // With no saved address the form stays blank and the region names stay
                        // null.
                        if (data.getData().getMallAddressVO() == null) return;
                        // Switches to the UI thread before touching the views.
                        runOnUiThread(() -> {
                            provinceName = data.getData().getMallAddressVO().getProvince();
                            cityName = data.getData().getMallAddressVO().getCity();
                            districtName = data.getData().getMallAddressVO().getDistrict();
                            detailAddress = data.getData().getMallAddressVO().getDetailAddress();
                            nameEdit.setText(data.getData().getMallAddressVO().getName());
                            phoneEdit.setText(data.getData().getMallAddressVO().getPhone());
                            String addressText;
                            // Same rule as the picker: a city equal to its province is left out of
                            // the displayed text.
                            if (data.getData().getMallAddressVO().getProvince().equals
                                    (data.getData().getMallAddressVO().getCity())){
                                addressText = data.getData().getMallAddressVO().getProvince() +
                                        data.getData().getMallAddressVO().getDistrict();
                            }else
                                addressText = data.getData().getMallAddressVO().getProvince() +
                                        data.getData().getMallAddressVO().getCity() +
                                        data.getData().getMallAddressVO().getDistrict();
                            // An empty or null saved code falls back to R.string.zh_area_code;
                            // otherwise "+" is put in front, e.g. "86" shows as "+86".
                            if (TextUtils.isEmpty(data.getData().getMallAddressVO().getAreaCode())){
                                areaCodeView.setText(R.string.zh_area_code);
                            }else {
                                areaCodeView.setText("+"+data.getData().getMallAddressVO()
                                        .getAreaCode());
                            }
                            addressView.setText(addressText);
                            detailAddressEdit.setText(data.getData().getMallAddressVO().getDetailAddress());
                        });
                    }
                });
    }

    private void submitAddress() {
        EasyHttp.post(this)
                .api(new SaveAddress()
                        .setId(addressId)
                        .setName(name)
                        .setArea(areaCode)
                        .setMobile(phone)
                        .setProvince(province)
                        .setCity(city)
                        .setRegion(district)
                        .setSite(detailAddress))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        toast(R.string.update_ok);
                        // 设置意图对象和返回值
                        Intent intent = new Intent();
                        // 设置返回结果
                        setResult(999, intent);
                        finish();
                    }
                });
    }

    private void toggleAreaCode(View view) {
        // Two-state toggle: exact text "+86" switches to R.string.hc_area_code, and any other text
        // switches to R.string.zh_area_code.
        if ("+86".equals(areaCodeView.getText().toString())) {
            areaCodeView.setText(R.string.hc_area_code);
        } else {
            areaCodeView.setText(R.string.zh_area_code);
        }
    }
}
