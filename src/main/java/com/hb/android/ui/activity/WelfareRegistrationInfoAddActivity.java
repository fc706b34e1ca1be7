/*
 * Loads the user's stored registration details from the server into an editable form, then submits
 * the edited details and redeems a voucher. loadInfo fills the inputs and the fields province,
 * city, region, areaRegister, mobileRegister and documentType, which the document, address and sex
 * pickers may later overwrite. The commit button validates mainland ID numbers, then commit posts
 * the registration built from those fields and the current input text. On success, commit calls
 * submitVoucher, either directly with an empty email or after an input dialog, and the voucher
 * success dialog's button ends the activity. If commit runs before loadInfo succeeds, the fields
 * set only by loadInfo are still null when sent.
 */
package com.hb.android.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.widget.view.ClearEditText;
import com.hb.widget.view.SubmitButton;

import com.hb.android.app.BaseActivity;
import com.hb.android.helper.InputFormHelper;
import app.api.request.RegisterInfoRequest;
import app.api.request.UseVoucherRequest;
import app.api.request.VoucherRegisterRequest;
import com.hb.android.http.model.ApiResponse;
import app.model.AuthRegisterResponse;
import app.ui.dialog.AddressPickerDialog;
import app.ui.dialog.InputDialog;
import app.ui.dialog.StatusCallbacks;
import com.hb.android.util.IdCardUtils;
import app.util.TitleCaseUtils;
import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Welfare voucher registration-detail input page.
 */
public final class WelfareRegistrationInfoAddActivity extends BaseActivity {

    private ClearEditText emailEdit;
    private ClearEditText chineseNameEdit;

    private ClearEditText englishNameEdit;
    /**
     * Holds the given-name part of the English name, the text after ", " in the stored value,
     * while englishNameEdit holds the part before it.
     */
    private ClearEditText englishMingEdit;
    private TextView documentView;
    private LinearLayout documentLayout;
    private ClearEditText idNumberEdit;
    private TextView addressView;
    private ClearEditText addressEdit;
    private TextView phoneView;
    private SubmitButton commitButton;
    private TextView sexView;

    /**
     * These three are set by loadInfo and replaced by the address picker; commit sends them as
     * they are, while addressView only shows them joined.
     */
    private String province;
    private String city;
    private String region;
    private String site;
    private String areaRegister;
    /**
     * Comes only from the server; it is shown in phoneView, which the form cannot edit, and is
     * sent back unchanged by commit.
     */
    private String mobileRegister;

    /**
     * Document code as a string from "1" to "6", set by loadInfo or by the document picker as
     * position + 1; only "1" triggers ID validation.
     */
    private String documentType;

    @Override
    public int getLayoutId() {
        return R.layout.welfare_registration_info_add_activity;
    }

    @Override
    public void initView() {

        emailEdit = findViewById(R.id.et_email);
        chineseNameEdit = findViewById(R.id.et_chinese_name);
        englishNameEdit = findViewById(R.id.et_english_name);
        englishMingEdit = findViewById(R.id.ed_english_ming);
        documentLayout = findViewById(R.id.ll_document);
        documentView = findViewById(R.id.tv_document);
        idNumberEdit = findViewById(R.id.et_id_number);
        addressView = findViewById(R.id.tv_address);
        addressEdit = findViewById(R.id.et_address);
        phoneView = findViewById(R.id.tv_phone);
        commitButton = findViewById(R.id.btn_commit);
        sexView = findViewById(R.id.tv_sex);

        // Every input and picker view except phoneView is given to the helper, with commitButton
        // as the main view.
        InputFormHelper.with(this)
                .addView(emailEdit)
                .addView(chineseNameEdit)
                .addView(englishNameEdit)
                .addView(englishMingEdit)
                .addView(documentView)
                .addView(idNumberEdit)
                .addView(addressView)
                .addView(addressEdit)
                .addView(sexView)
                .setMainView(commitButton)
                .build();

        // Rewrites the given name into title case as the user types.
        englishMingEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Calling setText re-enters this callback, so the inequality check is what
                    // lets the nested call stop without another setText once the text is already
                    // in its converted form.
                    String s = TitleCaseUtils.toTitleCase("" + englishMingEdit.getText().toString());
                    if (!s.equals("" + englishMingEdit.getText().toString())) {
                        englishMingEdit.setText("" + s);
                        //光标移动到末尾
                        englishMingEdit.setSelection(englishMingEdit.getText().length());
                    }
                } catch (Exception e) {
                    // Any failure is only printed, and the text stays as typed.
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same title-case rewrite as the given-name field, applied to the surname field.
        englishNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    String s = TitleCaseUtils.toTitleCase("" + englishNameEdit.getText().toString());
                    if (!s.equals("" + englishNameEdit.getText().toString())) {
                        englishNameEdit.setText("" + s);
                        //光标移动到末尾
                        englishNameEdit.setSelection(englishNameEdit.getText().length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ID number is validated only for document code "1" (内地身份证). An invalid number
                // shows a toast, resets the button after one second and returns without
                // submitting. A ParseException is handled the same way.
                if ("1".equals(documentType)) {
                    try {
                        if (!IdCardUtils.isValid(idNumberEdit.getText().toString())) {
                            toast("您输入的身份证有误");

                            // Each exit resets the button after one second, so it becomes usable
                            // again even when nothing is sent.
                            postDelayed(() -> resetCommitButton(), 1000);

                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        toast("您输入的身份证有误");

                        postDelayed(() -> resetCommitButton(), 1000);

                        return;
                    }
                }
                // commit only starts an asynchronous request, so the reset below runs one second
                // after the click, whether or not the server has answered yet.
                commit();

                postDelayed(() -> resetCommitButton(), 1000);

            }

            private void resetCommitButton() {
                commitButton.reset();
            }
        });


        documentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDocumentPicker();
            }
        });

        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddressPicker();
            }
        });

        sexView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSexPicker();
            }
        });
    }

    @Override
    public void initData() {
        loadInfo();
    }

    /**
     * Fetches the stored registration and copies each value into the form and the shared fields
     * that commit later sends back.
     */
    private void loadInfo() {
        EasyHttp.get(this)
                .api(new RegisterInfoRequest())
                .request(new HttpCallback<ApiResponse<AuthRegisterResponse>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<AuthRegisterResponse> data) {

                        areaRegister = data.getData().getInfo().getAreaRegister();
                        mobileRegister = data.getData().getInfo().getMobileRegister();
                        // Area code and number are joined as "+" + area + "-" + number; for
                        // example, "852" and "12345678" show as "+852-12345678".
                        phoneView.setText("+" + areaRegister + "-" + mobileRegister);
                        emailEdit.setText(data.getData().getInfo().getEmailRegister());
                        chineseNameEdit.setText(data.getData().getInfo().getNameZh());

                        String name = data.getData().getInfo().getNameEn();
                        // The stored English name is split at ", ": the part before it fills
                        // englishNameEdit and the rest, with ", " removed, fills englishMingEdit.
                        // For example, "Chan, Tai Man" gives "Chan" and "Tai Man". Without
                        // ", ", the whole value goes to englishNameEdit.
                        if (name.contains(", ")) {
                            String english = name.substring(0, name.indexOf(", "));
                            // This substring still starts with ", ", which the replace below
                            // strips, along with any later ", " in the given name.
                            String ming = name.substring(name.indexOf(", "));
                            englishNameEdit.setText(english);
                            englishMingEdit.setText(ming.replace(", ", ""));
                        } else {
                            englishNameEdit.setText(name);
                        }

                        sexView.setText(data.getData().getInfo().getSex());

                        province = data.getData().getInfo().getProvince();
                        city = data.getData().getInfo().getCity();
                        region = data.getData().getInfo().getRegion();

                        // When province and city are the same string, the city is left out so it
                        // is not shown twice; province "A", city "A", region "B" shows "AB", while
                        // city "C" would show "ACB". Only the label changes, and all three values
                        // stay stored.
                        if (province.equals(city)) {
                            addressView.setText(province + region);
                        } else {
                            addressView.setText(province + city + region);
                        }
                        addressEdit.setText(data.getData().getInfo().getSite());

                        documentType = data.getData().getInfo().getDocumentType();

                        // Maps each code to the label at index code - 1 in showDocumentPicker's
                        // array, so loading and picking agree; any other code leaves
                        // documentView's text unchanged.
                        if ("1".equals(documentType)) {
                            documentView.setText("内地身份证");
                        } else if ("2".equals(documentType)) {
                            documentView.setText("香港身份证");
                        } else if ("3".equals(documentType)) {
                            documentView.setText("护照");
                        } else if ("4".equals(documentType)) {
                            documentView.setText("港澳通行证");
                        } else if ("5".equals(documentType)) {
                            documentView.setText("回乡证");
                        } else if ("6".equals(documentType)) {
                            documentView.setText("其他");
                        }

                        idNumberEdit.setText(data.getData().getInfo().getIdCode());
                    }
                });
    }

    private void commit() {
        // Builds the registration from the shared fields and the current input text, with sex sent
        // as sexView's label. The English name is rebuilt in the form loadInfo splits: the surname
        // in upper case, then ", " and the given name only when the given name is non-empty. For
        // example, "Chan" and "Tai Man" give "CHAN, Tai Man", and "Chan" with an empty given name
        // gives "CHAN".
        EasyHttp.post(this)
                .api(new VoucherRegisterRequest()
                        .setAreaRegister(areaRegister)
                        .setDocumentType(documentType)
                        .setEmailRegister(emailEdit.getText().toString())
                        .setIdCode(idNumberEdit.getText().toString())
                        .setMobileRegister(mobileRegister)
                        .setNameEn(englishNameEdit.getText().toString().toUpperCase() + (englishMingEdit.getText().length() > 0 ? ", " + englishMingEdit.getText().toString() : ""))
                        .setNameZh(chineseNameEdit.getText().toString())
                        .setProvince(province)
                        .setCity(city)
                        .setRegion(region)
                        .setSex(sexView.getText().toString())
                        .setSite(addressEdit.getText().toString()))
                .request(new HttpCallback<ApiResponse<AuthRegisterResponse>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<AuthRegisterResponse> data) {
                        // When the "email" flag is true, the voucher is submitted only after the
                        // user confirms an address in the input dialog, which is prefilled with
                        // the form's email. Otherwise it is submitted at once with an empty email.
                        if (WelfareRegistrationInfoAddActivity.this.getBoolean("email")) {
                            InputDialog.InputDialogBuilder i = new InputDialog.InputDialogBuilder(WelfareRegistrationInfoAddActivity.this)
                                    .setTitle("兑换成功后教材将发送该指定邮箱")
                                    .setContent(emailEdit.getText().toString())
                                    .setHint("我是提示")
                                    .setConfirm(getString(R.string.common_confirm))
                                    .setCancel(getString(R.string.common_cancel));
                            (i)
                                    .setListener(new InputDialog.InputListener() {
                                        @Override
                                        public void onCancel(BaseDialog dialog) {

                                        }

                                        @Override
                                        public void onConfirm(BaseDialog dialog, String content) {
                                            // A confirmed empty address shows a toast and submits
                                            // nothing, and cancelling also submits nothing, so the
                                            // voucher is not redeemed on those paths.
                                            if (!content.isEmpty()) {
                                                submitVoucher(content);
                                            } else {
                                                WelfareRegistrationInfoAddActivity.this.toast("邮箱不能为空");
                                            }
                                        }
                                    })
                                    .show();
                        } else {
                            submitVoucher("");
                        }

                    }
                });
    }


    /**
     * Offers the six document labels in the order loadInfo maps codes 1 to 6.
     */
    private void showDocumentPicker() {
        List<String> options = new ArrayList<>();

        String documentOptions[] = {"内地身份证", "香港身份证", "护照", "港澳通行证", "回乡证", "其他"};
        for (int i = 0; i < 6; i++) {
            options.add(documentOptions[i]);
        }

        new StatusCallbacks.Builder(this)
                .setList(options)
                .setListener(new StatusCallbacks.StatusListener<String>() {
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }

                    @Override
                    public void onSelected(BaseDialog dialog, int position, String data) {
                        documentView.setText(data);

                        // Turns the zero-based position into the code; for example, "护照" at
                        // position 2 becomes "3", the same code loadInfo shows as "护照".
                        documentType = String.valueOf(position + 1);
                    }
                })
                .show();
    }

    /**
     * Lets the user choose a new province, city and area, replacing the loaded values that commit
     * will send.
     */
    private void showAddressPicker() {

        new AddressPickerDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressPickerDialog.Listener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {
                        // The qualified names are needed because the listener's parameters share
                        // the field names.
                        WelfareRegistrationInfoAddActivity.this.province = province;
                        WelfareRegistrationInfoAddActivity.this.city = city;
                        WelfareRegistrationInfoAddActivity.this.region = area;

                        // Applies the same rule as loadInfo: the city is omitted from the label
                        // when it equals the province.
                        if (!province.equals(city)) {
                            addressView.setText(province + city + area);
                        } else {
                            addressView.setText(province +area);
                        }
                    }
                })
                .show();

    }

    /**
     * The chosen label text itself is what commit later reads from sexView and sends.
     */
    private void showSexPicker() {
        List<String> options = new ArrayList<>();
        String[] genderOptions = {"男", "女"};
        for (int i = 0; i < 2; i++) {
            options.add(genderOptions[i]);
        }
        new StatusCallbacks.Builder(this)
                .setList(options)
                .setListener(new StatusCallbacks.StatusListener<String>() {
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }

                    @Override
                    public void onSelected(BaseDialog dialog, int position, String data) {
                        sexView.setText(data);
                    }
                })
                .show();
    }

    /**
     * Redeems the voucher whose id comes from getString("id"), with the given email, which is
     * empty when no address was asked for.
     */
    private void submitVoucher(String content) {
        EasyHttp.post(this)
                .api(new UseVoucherRequest()
                        .setId(getString("id"))
                        .setEmail(content))
                .request(new HttpCallback<ApiResponse<Void>>(this) {

                    // Only delegates to the base callback, so failures get its default handling
                    // and the activity stays open.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        // Shows the voucher success dialog, whose OK button is the only listener
                        // attached here.
                        new BaseDialog.DialogBuilder<>(WelfareRegistrationInfoAddActivity.this)
                                .setContentView(R.layout.custom_welfare)
                                .setAnimStyle(DialogStyles.DIALOG_ANIM)
                                .setOnClickListener(
                                        R.id.btn_dialog_custom_ok,
                                        (BaseDialog.OnClickListener<Button>) (dialog, button) -> dismissDialog(dialog, button)
                                )
                                .show();
                    }

                    // Despite its name, this only calls finish, which ends the activity.
                    private void dismissDialog(BaseDialog dialog, Button button) {
                        finish();
                    }
                });
    }
}
