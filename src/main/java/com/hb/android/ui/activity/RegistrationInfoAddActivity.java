/*
 * Shows a form that is pre-filled from the server with the user's registration details and lets
 * the user edit them and pass them on to the next step. loadUserInfo fills the views and also the
 * fields mobile, areaRegister, province, city, region and idType. The address and document dialogs
 * overwrite those same fields when the user picks a value. On submit, the ID number is checked
 * only for type "1". The collected values are then sent as extras to one of two activities, chosen
 * by the string getString returns for "type". Both English-name fields are rewritten to title case
 * as the user types.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.widget.view.ClearEditText;
import com.hb.widget.view.SubmitButton;

import com.hb.android.app.BaseActivity;
import com.hb.android.helper.InputFormHelper;
import com.hb.android.http.model.ApiResponse;
import app.api.request.RegisterInfoRequest;
import app.model.AuthRegisterResponse;
import app.ui.dialog.AddressPickerDialog;
import app.ui.dialog.StatusCallbacks;
import com.hb.android.util.IdCardUtils;
import app.util.TitleCaseUtils;
import com.hb.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 填写注册信息页面
 */
public final class RegistrationInfoAddActivity extends BaseActivity {

    /**
     * Views bound in initView; the submit handler reads their text when it builds the extras for
     * the next screen.
     */
    private ClearEditText emailView;
    private ClearEditText chineseNameView;
    private ClearEditText englishNameView;
    private ClearEditText englishMingView;
    private LinearLayout documentLayout;
    private TextView documentView;
    private ClearEditText idNumberView;
    private TextView addressTextView;
    private ClearEditText addressView;
    private TextView phoneView;
    private SubmitButton submitButton;
    private TextView sexView;

    /**
     * Document type as a string from "1" to "6", set either by loadUserInfo or by the document
     * dialog as the chosen position plus one.
     */
    private String idType;
    /**
     * mobile and areaRegister only ever come from loadUserInfo; the form has no editor for them,
     * and phoneView only displays them.
     */
    private String mobile;
    /**
     * province, city and region are first set by loadUserInfo and are replaced whenever the
     * address picker reports a selection.
     */
    private String province;
    private String areaRegister;
    private String city;
    private String region;
    private String unusedString;

    @Override
    public int getLayoutId() {
        return R.layout.registration_info_add_activity;
    }

    @Override
    public void initData() {
        // Starts the request that fills the form; the fields stay empty until it succeeds.
        loadUserInfo();
    }

    @Override
    public void initView() {
        emailView = findViewById(R.id.et_email);
        chineseNameView = findViewById(R.id.et_chinese_name);
        englishNameView = findViewById(R.id.et_english_name);
        englishMingView = findViewById(R.id.ed_english_ming);
        documentLayout = findViewById(R.id.ll_document);
        documentView = findViewById(R.id.tv_document);
        idNumberView = findViewById(R.id.et_id_number);
        addressTextView = findViewById(R.id.tv_address);
        addressView = findViewById(R.id.et_address);
        phoneView = findViewById(R.id.tv_phone);
        submitButton = findViewById(R.id.btn_commit);
        sexView = findViewById(R.id.tv_sex);

        // Registers the editable fields and the selector texts with InputFormHelper, with
        // submitButton as the main view tied to them.
        InputFormHelper.with(this)
                .addView(emailView)
                .addView(chineseNameView)
                .addView(englishNameView)
                .addView(englishMingView)
                .addView(documentView)
                .addView(idNumberView)
                .addView(addressTextView)
                .addView(addressView)
                .addView(sexView)
                .setMainView(submitButton)
                .build();

        englishMingView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Calling setText here fires this listener again. The equality check ends that
                    // loop, because the second pass finds the text already in title case. The
                    // caret is then moved to the end so it stays after the last character while
                    // the user keeps typing.
                    String converted = TitleCaseUtils.toTitleCase("" + englishMingView.getText().toString());
                    if (!converted.equals("" + englishMingView.getText().toString())) {
                        englishMingView.setText("" + converted);
                        englishMingView.setSelection(englishMingView.getText().length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        englishNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Same title-case rewrite as for englishMingView, guarded the same way against
                    // re-entry.
                    String converted = TitleCaseUtils.toTitleCase("" + englishNameView.getText().toString());
                    if (!converted.equals("" + englishNameView.getText().toString())) {
                        englishNameView.setText("" + converted);
                        englishNameView.setSelection(englishNameView.getText().length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isValid = true;
                // Only type "1", the first option in the document dialog, is checked with
                // IdCardUtils; every other type skips the check. If the check throws
                // ParseException, the number is treated as invalid and submission stops.
                if ("1".equals(idType)) {
                    try {
                        isValid = IdCardUtils.isValid(idNumberView.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                        isValid = false;
                    }
                    if (!isValid) {
                        toast("您输入的身份证有误");
                        // The early return below skips the reset at the end of this handler, so
                        // the button has to be reset here as well.
                        postDelayed(() -> {
                            submitButton.reset();
                        }, 1000);
                        return;
                    }
                }
                // "1" leads to NewExemptionCertificationActivity with flat extras. Any other
                // value, null included, leads to WealthManagementActivity with a Bundle.
                if ("1".equals(getString("type"))) {
                    Intent intent = new Intent(RegistrationInfoAddActivity.this, NewExemptionCertificationActivity.class);
                    intent.putExtra("typeId", getString("typeId"));
                    intent.putExtra("classifyId", getString("classifyId"));
                    intent.putExtra("Name", getString("Name"));
                    intent.putExtra("email", emailView.getText().toString());
                    intent.putExtra("chName", chineseNameView.getText().toString());
                    // Joins the given name, a comma and the upper-cased surname. For example,
                    // "Ann" and "Lee" give "Ann,LEE", the comma form that loadUserInfo splits
                    // apart.
                    intent.putExtra("usName", englishMingView.getText().toString()
                            + "," + englishNameView.getText().toString().toUpperCase());
                    intent.putExtra("idType", idType);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("idNumber", idNumberView.getText().toString());
                    intent.putExtra("province", province);
                    intent.putExtra("areaRegister", areaRegister);
                    intent.putExtra("city", city);
                    intent.putExtra("region", region);
                    intent.putExtra("address", addressView.getText().toString());
                    intent.putExtra("sex", sexView.getText().toString());
                    intent.putExtra("exName", getString("exName"));
                    RegistrationInfoAddActivity.this.startActivity(intent);
                } else {
                    Intent intent = new Intent(RegistrationInfoAddActivity.this, WealthManagementActivity.class);
                    intent.putExtra("typeId", getString("typeId"));
                    intent.putExtra("classifyId", getString("classifyId"));
                    Bundle bundle = new Bundle();
                    // This branch also passes the "id" value, which the other branch does not
                    // send.
                    bundle.putString("id", getString("id"));
                    bundle.putString("email", emailView.getText().toString());
                    bundle.putString("mobile", mobile);
                    bundle.putString("chName", chineseNameView.getText().toString());
                    // Here the two parts are joined with no comma, so "Ann" and "Lee" give
                    // "AnnLEE".
                    bundle.putString("usName", englishMingView.getText().toString()
                            + englishNameView.getText().toString().toUpperCase());
                    bundle.putString("idType", idType);
                    bundle.putString("idNumber", idNumberView.getText().toString());
                    bundle.putString("province", province);
                    bundle.putString("areaRegister", areaRegister);
                    bundle.putString("city", city);
                    bundle.putString("region", region);
                    bundle.putString("sex", sexView.getText().toString());
                    bundle.putString("address", addressView.getText().toString());
                    intent.putExtras(bundle);
                    RegistrationInfoAddActivity.this.startActivity(intent);
                }
                // Runs after either activity has been started and returns submitButton to its
                // reset state one second later.
                postDelayed(() -> {
                    submitButton.reset();
                }, 1000);

            }
        });

        documentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出证件类型框
                showDocumentTypeDialog();
            }
        });

        addressTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressDialog();
            }
        });

        sexView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请选择性别对话框
                showGenderDialog();
            }
        });
    }

    /**
     * 显示证件类型对话框
     */
    private void showDocumentTypeDialog() {
        List<String> data = new ArrayList<>();
        // The order of these labels matters: a label's position plus one becomes idType, and
        // loadUserInfo maps "1" to "6" back to these same labels in this order.
        String[] documentOptions = {"内地身份证", "香港身份证", "护照", "港澳通行证", "回乡证", "其他"};
        for (int i = 0; i < documentOptions.length; i++) {
            data.add(documentOptions[i]);
        }
        new StatusCallbacks.Builder(this)
                .setList(data)
                .setListener(new StatusCallbacks.StatusListener<String>() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, String data) {
                        documentView.setText(data);
                        // For example, choosing 护照 at position 2 stores "3".
                        idType = String.valueOf(position + 1);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * 加载用户信息
     **/
    private void loadUserInfo() {
        EasyHttp.get(this)
                .api(new RegisterInfoRequest())
                .request(new HttpCallback<ApiResponse<AuthRegisterResponse>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<AuthRegisterResponse> response) {
                        // All values come from response.getData().getInfo(). areaRegister and
                        // mobile are kept for submit and also shown in phoneView, so "1" and
                        // "5550100" display "+1-5550100".
                        areaRegister = response.getData().getInfo().getAreaRegister();
                        mobile = response.getData().getInfo().getMobile();
                        phoneView.setText("+" + areaRegister + "-" + mobile);
                        emailView.setText(response.getData().getInfo().getEmail());
                        chineseNameView.setText(response.getData().getInfo().getChName());
                        String usName = response.getData().getInfo().getUsName();
                        if (usName.contains(",")) {
                            // The limit of -1 keeps an empty trailing part, so "Ann," still yields
                            // two parts. "Ann, Lee" puts "Ann" in englishMingView and "Lee" in
                            // englishNameView, and the title-case watchers then run on the set
                            // text.
                            String[] nameParts = usName.split(",", -1);
                            String firstPart = nameParts[0].trim();
                            String secondPart = nameParts[1].trim();

                            englishNameView.setText(secondPart);
                            englishMingView.setText(firstPart);
                        } else {
                            // Without a comma the whole value goes to the surname field, and the
                            // given-name field is left as it was.
                            englishNameView.setText(usName);
                        }
                        sexView.setText(response.getData().getInfo().getSex());
                        province = response.getData().getInfo().getProvince();
                        city = response.getData().getInfo().getCity();
                        region = response.getData().getInfo().getRegion();
                        // When province and city are equal, the name is shown only once: "P", "P",
                        // "R" displays "PR" rather than "PPR".
                        if (province.equals(city)) {
                            addressTextView.setText(province + region);
                        } else {
                            addressTextView.setText(province + city + region);
                        }
                        addressView.setText(response.getData().getInfo().getAddress());
                        // An idType outside "1" to "6" is still stored, but documentView keeps its
                        // current text.
                        idType = response.getData().getInfo().getIdType();
                        if ("1".equals(idType)) {
                            documentView.setText("内地身份证");
                        } else if ("2".equals(idType)) {
                            documentView.setText("香港身份证");
                        } else if ("3".equals(idType)) {
                            documentView.setText("护照");
                        } else if ("4".equals(idType)) {
                            documentView.setText("港澳通行证");
                        } else if ("5".equals(idType)) {
                            documentView.setText("回乡证");
                        } else if ("6".equals(idType)) {
                            documentView.setText("其他");
                        }
                        idNumberView.setText(response.getData().getInfo().getIdNumber());
                    }
                });
    }

    /**
     * 显示地址对话框
     */
    private void showAddressDialog() {
        // The picker overwrites the same province, city and region fields that loadUserInfo set,
        // and submit later reads those fields.
        new AddressPickerDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressPickerDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String region) {
                        // The qualified this is needed because the callback parameters shadow the
                        // activity fields of the same names.
                        RegistrationInfoAddActivity.this.province = province;
                        RegistrationInfoAddActivity.this.city = city;
                        RegistrationInfoAddActivity.this.region = region;
                        if (province.equals(city)) {
                            addressTextView.setText(province + region);
                        } else {
                            addressTextView.setText(province + city + region);
                        }
                    }
                })
                .show();
    }

    /**
     * 显示性别对话框
     */
    private void showGenderDialog() {
        List<String> data = new ArrayList<>();
        // The chosen label text itself, not a code, is what submit sends as "sex".
        String[] genderOptions = {"男", "女"};
        for (int i = 0; i < genderOptions.length; i++) {
            data.add(genderOptions[i]);
        }
        new StatusCallbacks.Builder(this)
                .setList(data)
                .setListener(new StatusCallbacks.StatusListener<String>() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, String data) {
                        sexView.setText(data);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }
}
