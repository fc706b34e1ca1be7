/*
 * Edits the user's contact and address details. initData loads the saved record and prefills the
 * inputs and the selected province/city/district. The region picker overwrites that selection, and
 * tapping the area code swaps it between two preset values. Submit copies the current inputs into
 * fields and posts them; on success it shows a toast and closes.
 */
package com.hb.android.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.hb.android.R;
import com.hb.widget.view.ClearEditText;
import com.hb.widget.view.SubmitButton;
import com.hjq.bar.TitleBar;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.AuthenticationOrderInfoRequest;
import app.api.request.UpdateInfoRequest;
import app.model.SignInResponse;
import com.hb.android.helper.InputFormHelper;
import app.ui.dialog.AddressPickerDialog;
import com.hb.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 *  描述：添加地址
 */
public final class AddAddressActivity extends BaseActivity {

    private TitleBar titleBar;
    private ClearEditText nameEdit,phoneEdit,emailEdit,addressEdit;
    private AppCompatTextView areaCodeText;
    private TextView addressText;
    private SubmitButton submitButton;

    /**
     * Kept without the leading "+", e.g. "+86" is sent as "86".
     */
    private String areaCode;
    private String userId,contactName,phone,province,city,district,detailAddress;
    /**
     * Filled by the server prefill or by the picker. onSubmitClick copies these into the submitted
     * fields, so the last one to run wins.
     */
    private String selectedProvince,selectedCity,selectedDistrict;//选中的省市区

    //点击地址
    private void onAddressClick(View view) {
        showAddressPicker();
    }
    //提交
    private void onSubmitClick(View view) {
        // Values are read at tap time; no validation happens here before submitAddress is called.
        contactName = nameEdit.getText().toString();
        areaCode = areaCodeText.getText().toString().replace("+","");
        phone = phoneEdit.getText().toString();
        province = selectedProvince;
        city = selectedCity;
        district = selectedDistrict;
        detailAddress = addressEdit.getText().toString();
        submitAddress();
    }

    /**
     * 显示地址选择框
     */
    private void showAddressPicker(){
        new AddressPickerDialog.Builder(this)
                //设置标题
                .setTitle(getString(R.string.address_title))
                //设置监听
                .setListener(new AddressPickerDialog.OnSelectListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {
                        selectedProvince = province;
                        selectedCity = city;
                        selectedDistrict = area;
                        // When province and city names are equal, the city is left out of the
                        // label. Province "A", city "A", area "B" shows "AB", but all three values
                        // are still stored and submitted.
                        if (province.equals(city)){
                            addressText.setText(province+area);
                        }else {
                            addressText.setText(province+city+area);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        EasyHttp.get(this)
                .api(new AuthenticationOrderInfoRequest())
                .request(new HttpCallback<ApiResponse<SignInResponse>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<SignInResponse> data) {
                        // Prefilling the selection lets the user submit without reopening the
                        // picker and still send the saved region.
                        selectedProvince = data.getData().getSignInforVO().getProvince();
                        selectedCity = data.getData().getSignInforVO().getCity();
                        selectedDistrict = data.getData().getSignInforVO().getRegion();
                        detailAddress = data.getData().getSignInforVO().getAddress();
                        nameEdit.setText(data.getData().getSignInforVO().getName());
                        phoneEdit.setText(data.getData().getSignInforVO().getPhone());
                        String addressStr;
                        // Builds the label with the same province-equals-city rule as the picker.
                        if (data.getData().getSignInforVO().getProvince().equals(data.getData().getSignInforVO().getCity())){
                            addressStr = data.getData().getSignInforVO().getProvince()+
                                    data.getData().getSignInforVO().getRegion();
                        }else {
                            addressStr = data.getData().getSignInforVO().getProvince()+
                                    data.getData().getSignInforVO().getCity()+
                                    data.getData().getSignInforVO().getRegion();
                        }
                        // An empty saved area code falls back to the zh_area_code resource;
                        // otherwise a "+" is added for display, which onSubmitClick strips again.
                        if (TextUtils.isEmpty(data.getData().getSignInforVO().getAreaCode())){
                            areaCodeText.setText(R.string.zh_area_code);
                        }else {
                            areaCodeText.setText("+"+data.getData().getSignInforVO().getAreaCode());
                        }
                        addressText.setText(addressStr);
                        addressEdit.setText(data.getData().getSignInforVO().getAddress());
                    }
                });
    }

    /**
     * 添加/编辑地址
     */
    private void submitAddress() {
        // The request is built from the fields set in onSubmitClick, so it must only be called
        // after them.
        EasyHttp.post(this)
                .api(new UpdateInfoRequest()
                        .setUserId(userId)
                        .setName(contactName)
                        .setAreaCode(areaCode)
                        .setPhone(phone)
                        .setProvince(province)
                        .setCity(city)
                        .setArea(district)
                        .setAddress(detailAddress))
                .request(new HttpCallback<ApiResponse<Void>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        toast(R.string.update_ok);
                        finish();
                    }
                });
    }

    //改变区号
    private void toggleAreaCode(View view){
        // Only the exact text "+86" switches to hc_area_code; any other text, including
        // hc_area_code's own, switches back to zh_area_code.
        if ("+86".equals(areaCodeText.getText().toString())){
            areaCodeText.setText(R.string.hc_area_code);
        }else {
            areaCodeText.setText(R.string.zh_area_code);
        }
    }

    @Override
    public int getLayoutId() {
        return  R.layout.add_address_activity;
    }

    @Override
    public void initData() {
        loadUserInfo();
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);//标题栏
        nameEdit = findViewById(R.id.et_name);//姓名
        areaCodeText = findViewById(R.id.tv_area_code);//区号
        phoneEdit = findViewById(R.id.et_phone);//手机号
        emailEdit = findViewById(R.id.et_email);//邮箱
        addressText = findViewById(R.id.tv_address);//地址选择
        addressEdit = findViewById(R.id.et_address);//地址录入
        submitButton = findViewById(R.id.sb_ok);//提交按钮

        // Registers the inputs with InputFormHelper and makes the submit button the main view.
        InputFormHelper.with(this)
                .addView(nameEdit)
                .addView(areaCodeText)
                .addView(phoneEdit)
                .addView(addressText)
                .addView(addressEdit)
                .setMain(submitButton)
                .build();
        //点击事件
        areaCodeText.setOnClickListener(view -> toggleAreaCode(view));
        addressText.setOnClickListener(view -> onAddressClick(view));
        submitButton.setOnClickListener(view -> onSubmitClick(view));
    }

}
