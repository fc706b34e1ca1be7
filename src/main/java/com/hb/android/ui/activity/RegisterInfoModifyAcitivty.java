/*
 * Lets the user edit a registration record (name, area code, phone, email, a province/city/region
 * address and a street line) and post it to the server. initData reads the current values from the
 * launching intent's extras into the committed fields and fills the views. The address picker
 * changes only the selected* fields, so a pick does not count until submit. onSubmitClick copies
 * the views and the selected* values into the committed fields and calls saveUserInfo. On success,
 * saveUserInfo returns those same fields to the caller as extras under the keys initData read,
 * with result code 999, and closes the screen.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.hb.android.R;
import com.hb.widget.view.ClearEditText;
import com.hb.widget.view.SubmitButton;
import com.hjq.bar.TitleBar;

import app.api.request.AuthenticationOrderInfoRequest;
import app.api.request.UpdateInfoRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import com.hb.android.helper.InputFormHelper;
import app.model.SignInResponse;
import app.ui.dialog.AddressPickerDialog;
import com.hb.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class RegisterInfoModifyAcitivty
        extends BaseActivity {

    private TitleBar titleBar;
    private ClearEditText nameEdit;
    private AppCompatTextView areaCodeView;
    private ClearEditText phoneEdit;
    private ClearEditText emailEdit;
    private TextView addressView;
    private ClearEditText addressEdit;
    private SubmitButton okButton;

    /**
     * Committed values: filled from the extras in initData, overwritten in onSubmitClick, then
     * sent to the server and put into the result intent.
     */
    private String infoId;
    private String name;
    private String mobile;
    private String email;
    private String province;
    private String city;
    private String region;
    private String site;
    private String areaCode;

    /**
     * Address parts held by the picker. They start equal to the committed ones and move into
     * province, city and region only when the user submits, so the address text can change before
     * the committed values do.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedRegion;

    @Override
    public int getLayoutId() {
        return R.layout.register_info_modify_activity;
    }

    /**
     * Writes into every view, so initView must already have assigned them. Each value comes from
     * the extra with the same key that the result intent in saveUserInfo uses.
     */
    @Override
    public void initData() {
        infoId = getString("infoId");
        name = getString("infoName");
        areaCode = getString("infoArea");
        mobile = getString("infoMobile");
        email = getString("infoEmail");
        province = getString("infoProvince");
        city = getString("infoCity");
        region = getString("infoRegion");
        site = getString("infoSite");
        selectedProvince = province;
        selectedCity = city;
        selectedRegion = region;

        // The area code is kept without its plus sign and shown with it; onSubmitClick strips the
        // sign again.
        areaCodeView.setText("+" + areaCode);
        nameEdit.setText(name);
        phoneEdit.setText(mobile);
        emailEdit.setText(email);
        // When province and city are equal, the city is left out so the name is not shown twice:
        // province "P", city "P", region "R" shows "PR", while city "C" shows "PCR".
        if (province.equals(city)){
            addressView.setText(province + region);
        }else {
            addressView.setText(province + city + region);
        }
        addressEdit.setText(site);
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        nameEdit = findViewById(R.id.et_name);
        areaCodeView = findViewById(R.id.tv_area_code);
        phoneEdit = findViewById(R.id.et_phone);
        emailEdit = findViewById(R.id.et_email);
        addressView = findViewById(R.id.tv_address);
        addressEdit = findViewById(R.id.et_address);
        okButton = findViewById(R.id.sb_ok);
        InputFormHelper.with(this)
                .addView(nameEdit)
                .addView(areaCodeView)
                .addView(phoneEdit)
                .addView(emailEdit)
                .addView(addressView)
                .addView(addressEdit)
                .setMainView(okButton).build();

        // The area code changes only through this tap toggle, and the address parts only through
        // the picker.
        areaCodeView.setOnClickListener(view -> toggleAreaCode(view));
        addressView.setOnClickListener(view -> onAddressClick(view));
        okButton.setOnClickListener(view -> onSubmitClick(view));
    }

    /**
     * A choice in the picker updates the selected* fields and the address text by the same
     * equal-province rule as initData. A cancel leaves everything unchanged.
     */
    private void showAddressPicker() {
        new AddressPickerDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressPickerDialog.OnAddressPickListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {
                        setSelectedProvince(RegisterInfoModifyAcitivty.this, province);
                        setSelectedCity(RegisterInfoModifyAcitivty.this, city);
                        setSelectedRegion(RegisterInfoModifyAcitivty.this, area);
                        if (province.equals(city)){
                            getAddressView(RegisterInfoModifyAcitivty.this).setText(province + area);
                        }else {
                            getAddressView(RegisterInfoModifyAcitivty.this).setText(province + city + area);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    private void loadUserInfo() {
        EasyHttp.get(this).api(new AuthenticationOrderInfoRequest()).request(new HttpCallback<ApiResponse<SignInResponse>>(RegisterInfoModifyAcitivty.this) {
            @Override
            public void onSucceed(ApiResponse<SignInResponse> data) {
                setSelectedProvince(RegisterInfoModifyAcitivty.this, data.getData().getSignInforVO().getProvince());
                setSelectedCity(RegisterInfoModifyAcitivty.this, data.getData().getSignInforVO().getCity());
                setSelectedRegion(RegisterInfoModifyAcitivty.this, data.getData().getSignInforVO().getRegion());
                setSite(RegisterInfoModifyAcitivty.this, data.getData().getSignInforVO().getSite());
                getNameEdit(RegisterInfoModifyAcitivty.this).setText(data.getData().getSignInforVO().getName());
                getPhoneEdit(RegisterInfoModifyAcitivty.this).setText(data.getData().getSignInforVO().getMobile());
                getEmailEdit(RegisterInfoModifyAcitivty.this).setText(data.getData().getSignInforVO().getEmail());
                String address;
                if (data.getData().getSignInforVO().getProvince().equals(data.getData().getSignInforVO().getCity())){
                    address = data.getData().getSignInforVO().getProvince() + data.getData().getSignInforVO().getRegion();
                }else {
                    address = data.getData().getSignInforVO().getProvince() + data.getData().getSignInforVO().getCity() + data.getData().getSignInforVO().getRegion();
                }
                getAddressView(RegisterInfoModifyAcitivty.this).setText(address);
                getAddressEdit(RegisterInfoModifyAcitivty.this).setText(data.getData().getSignInforVO().getSite());
            }
        });
    }

    /**
     * Sends the committed fields, so it must run after onSubmitClick has copied the form into
     * them. infoId passes through unchanged from the extras.
     */
    private void saveUserInfo() {
        EasyHttp.post(this).api(new UpdateInfoRequest()
                .setId(infoId)
                .setName(name)
                .setArea(areaCode)
                .setMobile(mobile)
                .setEmail(email)
                .setProvince(province)
                .setCity(city)
                .setRegion(region)
                .setSite(site))
                .request(new HttpCallback<ApiResponse<Void>>(RegisterInfoModifyAcitivty.this) {

                    // The result intent carries the committed fields back under the extra keys
                    // initData reads. setResult must come before finish for the caller to receive
                    // it.
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        toast("保存成功");
                        Intent intent = new Intent();
                        intent.putExtra("infoName", getName(RegisterInfoModifyAcitivty.this));
                        intent.putExtra("infoArea", getAreaCode(RegisterInfoModifyAcitivty.this));
                        intent.putExtra("infoMobile", getMobile(RegisterInfoModifyAcitivty.this));
                        intent.putExtra("infoEmail", getEmail(RegisterInfoModifyAcitivty.this));
                        intent.putExtra("infoProvince", getProvince(RegisterInfoModifyAcitivty.this));
                        intent.putExtra("infoCity", getCity(RegisterInfoModifyAcitivty.this));
                        intent.putExtra("infoRegion", getRegion(RegisterInfoModifyAcitivty.this));
                        intent.putExtra("infoSite", getSite(RegisterInfoModifyAcitivty.this));
                        setResult(999, intent);
                        finish();
                    }
                });

    }

    /**
     * Any text other than "+86", including an area code from the extras such as "+1", becomes
     * "+86", and "+86" becomes "+852".
     */
    private void toggleAreaCode(View view) {
        if (areaCodeView.getText().toString().equals("+86")) {
            areaCodeView.setText("+852");
        } else {
            areaCodeView.setText("+86");
        }
    }

    private void onAddressClick(View view) {
        showAddressPicker();
    }

    /**
     * Copies the form into the committed fields before sending. Here the selected* address parts
     * become committed, and the plus sign is removed, so "+852" is stored as "852". The fields
     * keep the new values even if the request then fails.
     */
    private void onSubmitClick(View view) {
        name = nameEdit.getText().toString();
        areaCode = areaCodeView.getText().toString().replace("+", "");
        mobile = phoneEdit.getText().toString();
        email = emailEdit.getText().toString();
        province = selectedProvince;
        city = selectedCity;
        region = selectedRegion;
        site = addressEdit.getText().toString();
        saveUserInfo();
    }

    /**
     * Static accessors and setters through which the anonymous callbacks read and write this
     * instance's fields. Each setter returns the value it stored.
     */
    public static String getName(RegisterInfoModifyAcitivty activity) {
        return activity.name;
    }

    public static String getAreaCode(RegisterInfoModifyAcitivty activity) {
        return activity.areaCode;
    }

    public static String getMobile(RegisterInfoModifyAcitivty activity) {
        return activity.mobile;
    }

    public static String getEmail(RegisterInfoModifyAcitivty activity) {
        return activity.email;
    }

    public static String getProvince(RegisterInfoModifyAcitivty activity) {
        return activity.province;
    }

    public static String getCity(RegisterInfoModifyAcitivty activity) {
        return activity.city;
    }

    public static String getRegion(RegisterInfoModifyAcitivty activity){
        return activity.region;
    }

    public static String getSite(RegisterInfoModifyAcitivty activity) {
        return activity.site;
    }

    public static String setSite(RegisterInfoModifyAcitivty activity, String site) {
        activity.site = site;
        return site;
    }

    public static String setSelectedProvince(RegisterInfoModifyAcitivty activity, String s) {
        activity.selectedProvince = s;
        return s;
    }

    public static String setSelectedCity(RegisterInfoModifyAcitivty activity, String s){
        activity.selectedCity = s;
        return s;
    }

    public static String setSelectedRegion(RegisterInfoModifyAcitivty activity, String s){
        activity.selectedRegion = s;
        return s;
    }

    public static ClearEditText getNameEdit(RegisterInfoModifyAcitivty activity){
        return activity.nameEdit;
    }

    public static ClearEditText getEmailEdit(RegisterInfoModifyAcitivty activity){
        return activity.emailEdit;
    }

    public static ClearEditText getPhoneEdit(RegisterInfoModifyAcitivty activity){
        return activity.phoneEdit;
    }

    public static ClearEditText getAddressEdit(RegisterInfoModifyAcitivty activity){
        return activity.addressEdit;
    }

    public static TextView getAddressView(RegisterInfoModifyAcitivty activity){
        return activity.addressView;
    }
}
