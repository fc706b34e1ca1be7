/*
 * Shows and edits the user's registration record. loadInfo fetches the record, fills each
 * SettingBar's right-hand text and stores the values that the rest of the class reads. Clicks open
 * input dialogs, pickers or a sex chooser, and these change only the on-screen text and those
 * stored values. Nothing is sent to the server until the save view is clicked; saveInfo then
 * builds an update request from the bars' current text plus the stored fields. Name edits need
 * modifyFlag "1", and a type "1" certificate number must pass IdCardUtils before it is saved.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.RegisterInfoRequest;
import app.api.request.UpdateRegisterInfoRequest;
import app.model.AuthRegisterResponse;
import app.ui.dialog.AddressPickerDialog;
import app.ui.dialog.InputDialog;
import app.ui.dialog.StatusCallbacks;
import com.hb.android.util.IdCardUtils;
import com.hb.base.BaseDialog;
import com.hb.widget.layout.SettingBar;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public final class ResearchInstituteRegistrationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This is the last fetched record and is null until loadInfo succeeds. The name dialogs read
     * it without a null check, which works because they open only when modifyFlag is "1", and
     * modifyFlag is set in the same callback as this field.
     */
    private AuthRegisterResponse.AuthRegister info;
    /**
     * Only "1" allows the Chinese and English names to be edited. Any other value, including null
     * before loading, shows a contact-support toast instead.
     */
    private String modifyFlag;
    /**
     * Shown together as "+countryCode-phone" and sent back by saveInfo exactly as loaded; no
     * dialog here edits them.
     */
    private String countryCode;
    private String phone;
    /**
     * Sent as the record id in saveInfo; it comes only from loadInfo.
     */
    private String username;
    /**
     * Set by loadInfo and by both address pickers, and sent by saveInfo as separate parts. The
     * address bar leaves out the city when it equals the province: for example, province "X", city
     * "X" and area "Y" display as "XY".
     */
    private String province;
    private String city;
    private String area;
    /**
     * Holds a code from "1" to "6", matching the order of showCertificatePicker's list. Only "1"
     * is checked by IdCardUtils when saving.
     */
    private String certificateType;

    private SettingBar createTimeBar;
    private SettingBar phoneBar;
    private SettingBar chineseNameBar;
    private SettingBar englishNameBar;
    private SettingBar certificateBar;
    private SettingBar certificateNumberBar;
    private SettingBar mailboxBar;
    private SettingBar addressBar;
    private SettingBar detailedAddressBar;
    private SettingBar sexBar;
    private TextView saveView;

    @Override
    public int getLayoutId() {
        return R.layout.research_institute_registration_activity;
    }

    @Override
    public void initView() {

        createTimeBar = findViewById(R.id.sb_create_time);
        phoneBar = findViewById(R.id.sb_phone);
        chineseNameBar = findViewById(R.id.sb_ch_name);
        englishNameBar = findViewById(R.id.sb_el_name);
        certificateBar = findViewById(R.id.sb_certificate);
        certificateNumberBar = findViewById(R.id.sb_certificate_number);
        mailboxBar = findViewById(R.id.sb_mailbox);
        addressBar = findViewById(R.id.sb_address);
        detailedAddressBar = findViewById(R.id.sb_detailed_address);
        saveView = findViewById(R.id.tv_save);
        sexBar = findViewById(R.id.sb_sex);

        setOnClickListeners(chineseNameBar, englishNameBar, certificateBar, certificateNumberBar, mailboxBar, addressBar, detailedAddressBar, saveView, sexBar);

    }

    @Override
    public void initData() {
        loadInfo();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tv_address:
                // Pick an address, then reload the registration info
                new AddressPickerDialog.Builder(this)
                        .setTitle(getString(R.string.address_title))
                        .setListener(new AddressPickerDialog.OnAddressSelectListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, String province, String city, String area) {
                                ResearchInstituteRegistrationActivity.this.province = province;
                                ResearchInstituteRegistrationActivity.this.city = city;
                                ResearchInstituteRegistrationActivity.this.area = area;
                                if (province.equals(city)) {
                                    addressBar.setRightText(province + area);
                                } else {
                                    addressBar.setRightText(province + city + area);
                                }
                                // Unlike showAddressPicker, this path reloads the record after the
                                // pick. loadInfo's callback then overwrites province, city, area
                                // and the address text with the server's values.
                                loadInfo();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.tv_save:
                // Only type "1" is checked with IdCardUtils. Other types save whatever number was
                // entered. A ParseException is handled like an invalid number.
                if ("1".equals(certificateType)) {
                    try {
                        if (!IdCardUtils.isValid(String.valueOf(certificateNumberBar.getRightText()))) {
                            toast("您输入的身份证有误");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        toast("您输入的身份证有误");
                        return;
                    }
                }
                saveInfo();
                break;
            case R.id.sb_ch_name:
                // Names can be changed only when the server's flag allows it; otherwise the dialog
                // is not opened at all.
                if ("1".equals(modifyFlag)) {
                    new InputDialog.InputDialogBuilder(this)
                            .setTitle("修改姓名")
                            .setContent(info.getNameZh())
                            .setListener((dialog, content) -> updateChineseName(dialog, content))
                            .show();
                } else {
                    toast("请联系客服修改姓名");
                }
                break;
            case R.id.sb_el_name:
                if ("1".equals(modifyFlag)) {
                    new InputDialog.InputDialogBuilder(this)
                            .setTitle("修改英文名")
                            .setContent(info.getNameEn())
                            .setListener((dialog, content) -> updateEnglishName(dialog, content))
                            .show();
                } else {
                    toast("请联系客服修改姓名");
                }
                break;
            case R.id.sb_certificate:
                showCertificatePicker();
                break;
            case R.id.sb_certificate_number:
                // The info null check lets this dialog open with empty text before the record has
                // loaded.
                new InputDialog.InputDialogBuilder(this)
                        .setTitle("修改证件号码")
                        .setContent(info == null ? "" : info.getIdCode())
                        .setListener((dialog, content) -> updateCertificateNumber(dialog, content))
                        .show();
                break;
            case R.id.sb_mailbox:
                new InputDialog.InputDialogBuilder(this)
                        .setTitle("修改电邮")
                        .setContent(info == null ? "" : info.getEmail())
                        .setListener((dialog, content) -> updateMailbox(dialog, content))
                        .show();
                break;
            case R.id.sb_address:
                showAddressPicker();
                break;
            case R.id.sb_detailed_address:
                new InputDialog.InputDialogBuilder(this)
                        .setTitle("修改详细地址")
                        .setContent(info == null ? "" : info.getSite())
                        .setListener((dialog, content) -> updateDetailedAddress(dialog, content))
                        .show();
                break;
            case R.id.sb_sex:
                // Picking a sex only changes the bar's text, and saveInfo sends that displayed
                // text as the sex value rather than a code.
                List<String> data = new ArrayList<>();
                String[] items = {"男","女"};
                for(int i = 0; i < items.length; i++) {
                    data.add(items[i]);
                }

                // The chosen label is kept only in sexBar; no field records it.
                new StatusCallbacks.Builder(this)
                        .setData(data)
                        .setListener(new StatusCallbacks.StatusListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, int position, String status) {
                                sexBar.setRightText(status);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    private void showAddressPicker() {
        new AddressPickerDialog.Builder(this)
                .setTitle(getString( R.string.address_title))
                .setListener(new AddressPickerDialog.OnAddressSelectListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {
                        ResearchInstituteRegistrationActivity.this.province = province;
                        ResearchInstituteRegistrationActivity.this.city = city;
                        ResearchInstituteRegistrationActivity.this.area = area;
                        if (!province.equals(city)) {
                            addressBar.setRightText(province + city + area);

                        } else {
                            addressBar.setRightText(province + area);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    private void showCertificatePicker() {
        List<String> data = new ArrayList<>();
        // The order here sets the certificate codes: position + 1 becomes certificateType, so the
        // third entry (position 2) becomes "3". loadInfo's label mapping must stay in the same
        // order.
        String[] items = {"内地身份证","香港身份证","护照","港澳通行证","回乡证","其他"};
        for(int i = 0; i < items.length; i++) {
            data.add(items[i]);
        }

        new StatusCallbacks.Builder(this)
                .setData(data)
                .setListener(new StatusCallbacks.StatusListener<String>() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, String status) {
                        certificateBar.setRightText(status);
                        // Changing the type does not re-check the number already entered; the
                        // check runs only when saving.
                        certificateType = String.valueOf(position + 1);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Called from initData and again after the tv_address pick. Each call overwrites every stored
     * field and every bar's text with the server's values, so unsaved edits are lost.
     */
    private void loadInfo() {
        EasyHttp.get(this)
                .api(new RegisterInfoRequest())
                .request(new HttpCallback<ApiResponse<AuthRegisterResponse>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<AuthRegisterResponse> body) {
                        modifyFlag = body.getData().getInfo().getModifyFlag();
                        info = body.getData().getInfo();
                        username = body.getData().getInfo().getUsername();
                        countryCode = body.getData().getInfo().getAreaCode();
                        phone = body.getData().getInfo().getMobile();
                        phoneBar.setRightText("+" + countryCode + "-" + phone);
                        createTimeBar.setRightText(body.getData().getInfo().getCreateTime());
                        chineseNameBar.setRightText(body.getData().getInfo().getNameZh());
                        englishNameBar.setRightText(body.getData().getInfo().getNameEn());
                        // A type outside "1" to "6", or null, leaves certificateBar showing
                        // whatever text it had before.
                        certificateType = body.getData().getInfo().getDocumentType();
                        if ("1".equals(certificateType)) {
                            certificateBar.setRightText("内地身份证");
                        } else if ("2".equals(certificateType)) {
                            certificateBar.setRightText("香港身份证");
                        } else if ("3".equals(certificateType)) {
                            certificateBar.setRightText("护照");
                        } else if ("4".equals(certificateType)) {
                            certificateBar.setRightText("港澳通行证");
                        } else if ("5".equals(certificateType)) {
                            certificateBar.setRightText("回乡证");
                        } else if ("6".equals(certificateType)) {
                            certificateBar.setRightText("其他");
                        }
                        certificateNumberBar.setRightText(body.getData().getInfo().getIdCode());
                        mailboxBar.setRightText(body.getData().getInfo().getEmail());
                        sexBar.setRightText(body.getData().getInfo().getSex());
                        province = body.getData().getInfo().getProvince();
                        city = body.getData().getInfo().getCity();
                        area = body.getData().getInfo().getRegion();
                        // The response must include a province, because equals is called on it;
                        // the display rule is the same as in both address pickers.
                        if (province.equals(city)) {
                            addressBar.setRightText(province + area);

                        } else {
                            addressBar.setRightText(province + city + area);
                        }
                        detailedAddressBar.setRightText(body.getData().getInfo().getSite());
                    }
                });
    }

    private void saveInfo() {
        // The names, certificate number, email, detailed address and sex are taken from the bars'
        // current text. username, countryCode, phone, certificateType and the three address parts
        // come from the stored fields. Each bar's right text must be non-null, because toString is
        // called on it.
        EasyHttp.post(this)
                .api(new UpdateRegisterInfoRequest()
                .setId(username)
                .setAreaRegister(countryCode)
                .setMobileRegister(phone)
                .setNameZh(chineseNameBar.getRightText().toString())
                .setNameEn(englishNameBar.getRightText().toString())
                .setDocumentType(certificateType)
                .setIdCode(certificateNumberBar.getRightText().toString())
                .setEmailRegister(mailboxBar.getRightText().toString())
                .setProvince(province)
                .setCity(city)
                .setRegion(area)
                .setSite(detailedAddressBar.getRightText().toString())
                .setSex(sexBar.getRightText().toString()))
                .request(new HttpCallback<ApiResponse<String>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<String> body) {
                        // On success only a toast is shown; the screen is not reloaded, so the
                        // bars keep the text that was just sent.
                        toast("修改成功");
                    }
                });
    }

    private void updateChineseName(BaseDialog dialog, String chineseName) {
        // Empty input or text equal to what is already shown is ignored. As a result this dialog
        // cannot clear a name; the other update methods below follow the same rule.
        if (!chineseNameBar.getRightText().equals(chineseName) && !chineseName.isEmpty()) {
            chineseNameBar.setRightText(chineseName);
        }
    }

    private void updateEnglishName(BaseDialog dialog, String englishName) {
        if (!englishNameBar.getRightText().equals(englishName) && !englishName.isEmpty()) {
            englishNameBar.setRightText(englishName);
        }
    }

    private void updateCertificateNumber(BaseDialog dialog, String number) {
        if (!certificateNumberBar.getRightText().equals(number) && !number.isEmpty()) {
            certificateNumberBar.setRightText(number);
        }
    }

    private void updateMailbox(BaseDialog dialog, String mailbox) {
        if (!mailboxBar.getRightText().equals(mailbox) && !mailbox.isEmpty()) {
            mailboxBar.setRightText(mailbox);
        }
    }

    private void updateDetailedAddress(BaseDialog dialog, String detailedAddress) {
        if (!detailedAddressBar.getRightText().equals(detailedAddress) && !detailedAddress.isEmpty()) {
            detailedAddressBar.setRightText(detailedAddress);
        }
    }

    /** The input dialogs' listeners in app.ui.callbacks hand their text to these. */
    public void onChineseNameConfirmed(BaseDialog dialog, String chineseName) {
        updateChineseName(dialog, chineseName);
    }

    /**
     * These confirmation entry points, like onChineseNameConfirmed, change only the bar's text;
     * the server sees the change only after the save view is clicked.
     */
    public void onEnglishNameConfirmed(BaseDialog dialog, String englishName) {
        updateEnglishName(dialog, englishName);
    }

    public void onCertificateNumberConfirmed(BaseDialog dialog, String number) {
        updateCertificateNumber(dialog, number);
    }

    public void onMailboxConfirmed(BaseDialog dialog, String mailbox) {
        updateMailbox(dialog, mailbox);
    }

    public void onDetailedAddressConfirmed(BaseDialog dialog, String detailedAddress) {
        updateDetailedAddress(dialog, detailedAddress);
    }
}
