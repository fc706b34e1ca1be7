/*
 * Collects a report: a name, an activity date from a date picker, a duration, a region from a
 * picker and free-text content. Taps on the submit, date and address views all go to onClick,
 * which opens the matching picker or posts the report. Each picker writes its choice into a label
 * or field, and submitDeclare reads them all when it runs; a successful post closes the screen.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.widget.layout.WrapRecyclerView;
import com.hb.widget.view.ClearEditText;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.CpdCreditDeclareRequest;
import app.ui.dialog.AddressPickerDialog;
import app.ui.dialog.DatePickerDialogs;
import com.hb.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.Calendar;

/**
 *  描述：添加上报线索
 */
public final class AddDeclareActivity extends BaseActivity {

    private ClearEditText nameEdit, timeLongEdit;
    private TextView activityTimeText,addressText, submitText;
    private EditText contentEdit;
    private WrapRecyclerView recyclerView;

    /**
     * Stays null until the address picker returns a choice, and is submitted as-is either way.
     */
    private String selectedProvince,selectedCity,selectedDistrict;//选中的省市区
    /**
     * 地址选择框
     */
    private void showAddressPicker() {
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
                        // A region whose city equals its province shows as province plus district
                        // only.
                        if (selectedProvince.equals(selectedCity)){
                            addressText.setText(selectedProvince+selectedDistrict);
                        }else {
                            addressText.setText(selectedProvince+selectedCity+selectedDistrict);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }
    //选择日期
    private void showDatePicker(){
        new DatePickerDialogs.DatePickerBuilder(this)
                .setTitle(getString(R.string.date_title))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DatePickerDialogs.DateSetListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // Calendar.MONTH is zero-based while the picker's month is one-based,
                        // hence the minus one.
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);

                        // The label is not zero-padded: month 5, day 7 shows "<year>-5-7". This
                        // text is sent as the activity time.
                        activityTimeText.setText(year + "-" + month + "-" + day);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 上报线索
     */
    private void submitDeclare() {
        // Every value is read from the views at call time, with no checks on empty input.
        EasyHttp.post(this)
                .api(new CpdCreditDeclareRequest()
                        .setName(nameEdit.getText().toString())
                        .setContent(contentEdit.getText().toString())
                        .setProvince(selectedProvince)
                        .setCity(selectedCity)
                        .setArea(selectedDistrict)
                        .setActivityTime(activityTimeText.getText().toString())
                        .setDuration(timeLongEdit.getText().toString())
                        )
                .request(new HttpCallback<ApiResponse<Void>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        // The screen closes only on success; failures leave the form filled for
                        // another try.
                        finish();
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.add_declare_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        nameEdit = findViewById(R.id.et_name);
        activityTimeText = findViewById(R.id.tv_activity_time);
        timeLongEdit = findViewById(R.id.et_time_long);
        addressText = findViewById(R.id.tv_address);
        contentEdit = findViewById(R.id.et_content);
        recyclerView = findViewById(R.id.mRecyclerView);
        submitText = findViewById(R.id.tv_submit);
        // The base class's setOnClickListener routes taps on these three views to this activity's
        // onClick.
        setOnClickListener(submitText, activityTimeText,addressText);

    }

    @Override
    public void onClick(View view) {
        // Each tapped view matches exactly one of these comparisons.
        if (view==submitText){
            submitDeclare();
        }
        if (view==activityTimeText){
            showDatePicker();
        }
        if (view == addressText){
            showAddressPicker();
        }
    }
}
