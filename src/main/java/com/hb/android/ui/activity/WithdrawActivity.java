/*
 * Runs the points-withdrawal screen: it shows the balance passed in the intent, and on every
 * resume reloads the user's two payout accounts and the withdrawal settings (notice text, minimum,
 * maximum). The user toggles one account and a confirmation tick, then enters an amount. On submit
 * the amount is checked against the settings and the balance, payId is taken from the selected
 * account, and a tax request is posted. Its result is forwarded with the account id and amount to
 * VerifiedActivity. minPoints and maxPoints stay 0 until the settings request succeeds, so until
 * then any amount above zero fails the maximum check.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.android.app.AppActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.FindWithdrawalAccountNumber;
import app.api.request.WithdrawalSettingRequest;
import app.api.request.WithdrawalTaxRequest2;
import app.model.AccountInfo;
import app.model.IncomeWithdrawSettingResponse;
import app.ui.dialog.ConfirmDialog;
import com.hb.base.BaseDialog;
import com.hjq.bar.TitleBar;

import com.google.gson.JsonObject;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * 提现页面
 */
public final class WithdrawActivity extends AppActivity implements View.OnClickListener {
    private TitleBar titleBar;

    private EditText pointsInput; //输入的提现积分
    private TextView availablePoints, withdrawAllView; //可提现积分 全部提现
    private LinearLayoutCompat noAccountLayout, wxLayout, wxInfoLayout, zfbLayout, zfbInfoLayout, okCheckLayout, withdrawalLayout; //未添加账户 微信账户 微信账户信息 支付宝账户 支付宝账户信息 我已确认账户信息 提现布局
    private ImageView wxCheck, zfbCheck, okCheck, addWxInfo, addZfbInfo; //微信选中标记 支付宝选中标记 我已确认账户信息选中标记 添加微信账户信息 添加支付宝账户信息

    private TextView wxAccount, wxName, zfbAccount, zfbName, submitView; //微信账户 微信名称 支付宝账户 支付宝名称  提交提现
    /**
     * onClick keeps wxChecked and zfbChecked mutually exclusive, so at most one is true; submit
     * needs agreementChecked plus one of them.
     */
    private boolean wxChecked = false, zfbChecked = false, agreementChecked = false;
    /**
     * Raw balance from the intent extra, possibly with thousands separators; commas are stripped
     * wherever it is parsed or copied into the input.
     */
    private String withdrawPoints;
    /**
     * Chosen in onClick right before requestWithdraw, from whichever account is selected, and
     * forwarded to VerifiedActivity.
     */
    private String payId;
    /**
     * Filled by loadAccountInfo only for an account whose id is non-empty; otherwise left as it
     * was.
     */
    private String wxPayId, zfbPayId;
    private String noticeText; //提现提示
    /**
     * Whole-point bounds from WithdrawalSettingRequest, compared against the parsed double amount
     * on submit.
     */
    private int maxPoints, minPoints; //最大提现金额 最小提现金额
    /**
     * Assigned in initViews to the most recently created screen.
     */
    public static WithdrawActivity instance = null;

    @Override
    public int getLayoutId() {
        return R.layout.withdraw_activity;
    }

    @Override
    public void initViews() {
        instance = this;
        withdrawPoints = getIntent().getStringExtra("withdrawPoints");
        titleBar = findViewById(R.id.titleBar);
        pointsInput = findViewById(R.id.et_number_points);
        availablePoints = findViewById(R.id.tv_available_points);
        withdrawAllView = findViewById(R.id.tv_withdraw_all);

        noAccountLayout = findViewById(R.id.ll_no_account);
        wxLayout = findViewById(R.id.ll_wx);
        wxCheck = findViewById(R.id.iv_wx_check);
        wxInfoLayout = findViewById(R.id.ll_wx_info);
        wxAccount = findViewById(R.id.tv_wx_account);
        wxName = findViewById(R.id.tv_wx_name);
        addWxInfo = findViewById(R.id.iv_add_wx_info);

        zfbLayout = findViewById(R.id.ll_zfb);
        zfbCheck = findViewById(R.id.iv_zfb_check);
        zfbInfoLayout = findViewById(R.id.ll_zfb_info);
        zfbAccount = findViewById(R.id.tv_zfb_account);
        zfbName = findViewById(R.id.tv_zfb_name);
        addZfbInfo = findViewById(R.id.iv_add_zfb_info);

        okCheckLayout = findViewById(R.id.ll_ok_check);
        okCheck = findViewById(R.id.iv_ok_check);
        withdrawalLayout = findViewById(R.id.ll_withdrawal);
        submitView = findViewById(R.id.tv_submit);

        setOnClickListener(withdrawAllView, noAccountLayout, wxLayout, zfbLayout, addWxInfo, addZfbInfo, okCheckLayout, submitView);
        //控制只能输入两位小数
        pointsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Keeps at most two decimals, e.g. "12.345": posDot = 2, 6 - 2 - 1 = 3 > 2, so
            // delete(5, 6) drops the "5" and leaves "12.34". Editing the Editable here fires this
            // callback again, so a longer pasted tail is trimmed one character per pass.
            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // No dot (-1) or a leading dot (0) leaves the text untouched.
                if (posDot <= 0) {
                    return;
                }
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        availablePoints.setText("可提现积分" + withdrawPoints);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // Shows the notice loaded by loadAccountInfo; before that request succeeds
                // noticeText is still null.
                new ConfirmDialog.ConfirmDialogBuilder(getActivity()).setTitle("提现须知").setMessage(noticeText).setConfirm("我知道了").setCancel(resolveString(null)).setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }
                }).show();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // All three entries open the account editor; onResume reloads the accounts when the
            // user returns.
            case R.id.iv_add_wx_info:
            case R.id.ll_no_account:
            case R.id.iv_add_zfb_info:
                startActivity(AccountInfoActivity.class);
                break;
            case R.id.ll_ok_check:
                // The icon is chosen from the old state and the flag is flipped afterwards.
                if (!agreementChecked) {
                    okCheck.setBackgroundResource(R.mipmap.login_select);
                } else {
                    okCheck.setBackgroundResource(R.mipmap.login_notchecked);
                }
                agreementChecked = !agreementChecked;
                break;
            case R.id.ll_wx:
                // Selecting WeChat clears the Alipay selection; deselecting WeChat leaves both
                // unselected.
                if (!wxChecked) {
                    wxCheck.setBackgroundResource(R.mipmap.login_select);
                    zfbCheck.setBackgroundResource(R.mipmap.login_notchecked);
                    zfbChecked = false;
                } else {
                    wxCheck.setBackgroundResource(R.mipmap.login_notchecked);
                }
                wxChecked = !wxChecked;

                break;
            case R.id.ll_zfb:
                if (!zfbChecked) {
                    zfbCheck.setBackgroundResource(R.mipmap.login_select);
                    wxCheck.setBackgroundResource(R.mipmap.login_notchecked);
                    wxChecked = false;
                } else {
                    zfbCheck.setBackgroundResource(R.mipmap.login_notchecked);
                }
                zfbChecked = !zfbChecked;
                break;
            case R.id.tv_submit:
                if (agreementChecked && (wxChecked || zfbChecked)) {
                    if (!"".equals(pointsInput.getText().toString())) {
                        double pointsValue;
                        try {
                            // Commas are removed first, so "1,000" parses as 1000; other
                            // non-numeric text shows the format toast.
                            pointsValue = Double.parseDouble(pointsInput.getText().toString().replaceAll(",", ""));
                        } catch (NumberFormatException e) {
                            toast("请输入正确的提现积分");
                            return;
                        }
                        if (pointsValue < minPoints) {
                            toast("提现金额必须大于等于" + minPoints + "积分");
                            return;
                        }
                        if (pointsValue > maxPoints) {
                            toast("提现金额不能大于" + maxPoints + "积分");
                            return;
                        }
                        // The amount may not exceed the balance passed in, e.g. input 500 against
                        // "1,200" compares 500 with 1200 and passes.
                        if (pointsValue > Double.parseDouble(withdrawPoints.replace(",", ""))) {
                            toast("可用积分不足");
                            return;
                        }
                        payId = wxChecked ? wxPayId : zfbPayId;
                        requestWithdraw();
                    } else {
                        toast("提现积分不能为空");
                    }
                } else {
                    toast("请选中提现账户和确认提现账户");
                }
                break;
            case R.id.tv_withdraw_all:
                // Copies the balance without commas; the TextWatcher then trims it to two
                // decimals.
                pointsInput.setText(withdrawPoints.replace(",", ""));
                break;
        }
    }

    /**
     * 点击提现
     */
    private void requestWithdraw() {
        // Sends the input text as typed, without stripping commas, as the score for the tax
        // calculation.
        EasyHttp.post(this).api(new WithdrawalTaxRequest2().setScore(pointsInput.getText().toString())).request(new HttpCallback<ApiResponse<JsonObject>>(this) {
            @Override
            public void onSucceed(ApiResponse<JsonObject> response) {
                Intent intent = new Intent(WithdrawActivity.this, VerifiedActivity.class);
                intent.putExtra("payId", payId);
                intent.putExtra("points", pointsInput.getText().toString());
                // The response data must contain a "tax" field; its string value is passed on with
                // the id and amount.
                intent.putExtra("tax", response.getData().get("tax").getAsString());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes accounts added in AccountInfoActivity appear when the
        // user comes back.
        loadAccountInfo();
    }

    /**
     * 加载账户信息
     */
    private void loadAccountInfo() {
        EasyHttp.get(this).api(new FindWithdrawalAccountNumber()).request(new HttpCallback<ApiResponse<AccountInfo>>(this) {

            @Override
            public void onSucceed(ApiResponse<AccountInfo> response) {
                // An empty id marks an absent account; with both absent only the no-account prompt
                // shows and the withdrawal area is hidden.
                if ("".equals(response.getData().getAccountWX().getId()) && "".equals(response.getData().getAccountZFB().getId())) {
                    noAccountLayout.setVisibility(View.VISIBLE);
                    withdrawalLayout.setVisibility(View.GONE);
                } else {
                    noAccountLayout.setVisibility(View.GONE);
                }
                if ("".equals(response.getData().getAccountWX().getId())) {
                    wxLayout.setVisibility(View.GONE);
                } else {
                    // Either account being present makes the withdrawal area visible again.
                    withdrawalLayout.setVisibility(View.VISIBLE);
                    wxLayout.setVisibility(View.VISIBLE);
                    wxAccount.setText(response.getData().getAccountWX().getAccount());
                    wxName.setText(response.getData().getAccountWX().getName());
                    wxPayId = response.getData().getAccountWX().getId();
                }
                if ("".equals(response.getData().getAccountZFB().getId())) {
                    zfbLayout.setVisibility(View.GONE);
                } else {
                    withdrawalLayout.setVisibility(View.VISIBLE);
                    zfbLayout.setVisibility(View.VISIBLE);
                    zfbAccount.setText(response.getData().getAccountZFB().getAccount());
                    zfbName.setText(response.getData().getAccountZFB().getName());
                    zfbPayId = response.getData().getAccountZFB().getId();
                }
            }
        });
        // Runs independently of the account request, so the two callbacks may complete in either
        // order.
        EasyHttp.get(this).api(new WithdrawalSettingRequest()).request(new HttpCallback<ApiResponse<IncomeWithdrawSettingResponse>>(this) {
            @Override
            public void onSucceed(ApiResponse<IncomeWithdrawSettingResponse> response) {
                noticeText = response.getData().getIncomeWithdrawSettingVO().getNotice();
                maxPoints = response.getData().getIncomeWithdrawSettingVO().getMaxPoints();
                minPoints = response.getData().getIncomeWithdrawSettingVO().getMinPoints();
            }
        });
    }
}
