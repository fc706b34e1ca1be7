/*
 * Manages the two withdrawal accounts a member can bind: the WeChat section uses account type "1"
 * and the Alipay section uses type "2". Each onResume loads the current bindings and switches each
 * section between its details and a placeholder. Adding a WeChat account first needs WeChat
 * authorization through ShareHelper; the result arrives in onSucceed, which stores the auth info
 * and opens the edit dialog, while the Alipay icon opens the dialog directly. Confirming the
 * dialog posts an update and, on success, reloads the bindings so the screen reflects the server.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.Nullable;

import com.hb.android.R;
import com.hb.widget.view.ClearEditText;

import com.hb.android.app.BaseActivity;
import app.api.request.FindWithdrawalAccountNumber;
import app.api.request.UpdateWithdrawalAccount;
import com.hb.android.http.model.ApiResponse;
import app.model.AccountInfo;
import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;
import org.project.share.ShareCallback;
import com.hb.share.ShareHelper;
import com.hb.share.SharePlatform;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class AccountInfoActivity extends BaseActivity implements ShareCallback.Listener {

    private LinearLayoutCompat wxInfoLayout;
    private TextView wxAccountText;
    private TextView wxNameText;
    private TextView noWxInfoText;
    private ImageView addWxInfoIcon;
    private LinearLayoutCompat zfbInfoLayout;
    private TextView zfbAccountText;
    private TextView zfbNameText;
    private TextView noZfbInfoText;
    private ImageView addZfbInfoIcon;

    /**
     * Record ids from the last load that found a binding; they are sent back as the update id and
     * stay null until a load finds one.
     */
    private String wxBindId;
    private String zfbBindId;
    /**
     * Auth info from the latest WeChat authorization; it is sent as the openid on every update,
     * whichever account type, and is null until an authorization succeeds.
     */
    private String authInfo;

    @Override
    public int getLayoutId() {
        return R.layout.account_info_activity;
    }

    @Override
    public void initView() {
        wxInfoLayout = findViewById(R.id.ll_wx_info);
        wxAccountText = findViewById(R.id.tv_wx_account);
        wxNameText = findViewById(R.id.tv_wx_name);
        noWxInfoText = findViewById(R.id.tv_no_wx_info);
        addWxInfoIcon = findViewById(R.id.iv_add_wx_info);

        zfbInfoLayout = findViewById(R.id.ll_zfb_info);
        zfbAccountText = findViewById(R.id.tv_zfb_account);
        zfbNameText = findViewById(R.id.tv_zfb_name);
        noZfbInfoText = findViewById(R.id.tv_no_zfb_info);
        addZfbInfoIcon = findViewById(R.id.iv_add_zfb_info);

        addWxInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 判断用户有没有安装微信
                if (!ShareHelper.isInstalled(AccountInfoActivity.this, SharePlatform.WECHAT)) {
                    toast(R.string.no_wechat);
                    return;
                }
                // Passes this activity as the listener, so the outcome comes back through
                // onSucceed, onCancel or onError below.
                ShareHelper.share(AccountInfoActivity.this, SharePlatform.WECHAT,  AccountInfoActivity.this);
            }
        });

        addZfbInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alipay needs no authorization, so the dialog opens at once, prefilled with the
                // account and name currently shown.
                showEditDialog("2", zfbBindId, zfbAccountText.getText().toString(), zfbNameText.getText().toString());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSucceed(SharePlatform platform, ShareCallback.ShareResult data) {
        // The authorization result can arrive after the user has left; opening a dialog on a
        // closing activity would fail, so the result is dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        this.authInfo = data.getAuthInfo();
        showEditDialog("1", wxBindId, wxAccountText.getText().toString(), wxNameText.getText().toString());
    }

    @Override
    public void onCancel(SharePlatform platform) {
        toast(R.string.share_cancel);
    }

    @Override
    public void onError(SharePlatform platform, Throwable t) {
        toast(getString(R.string.share_error) + t.getMessage());
    }

    // 加载绑定信息
    private void loadBindInfo() {
        EasyHttp.get(this)
                .api(new FindWithdrawalAccountNumber())
                .request(new HttpCallback<ApiResponse<AccountInfo>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<AccountInfo> data) {

                        // An empty bind id marks an unbound account: the details are hidden, the
                        // placeholder is shown, and the stored id is left unchanged.
                        if ("".equals(data.getData().getAccountWX().getBindId())) {
                            wxInfoLayout.setVisibility(View.GONE);
                            noWxInfoText.setVisibility(View.VISIBLE);
                        } else {
                            wxInfoLayout.setVisibility(View.VISIBLE);
                            noWxInfoText.setVisibility(View.GONE);
                            wxAccountText.setText(data.getData().getAccountWX().getAccount());
                            wxNameText.setText(data.getData().getAccountWX().getName());
                            wxBindId = data.getData().getAccountWX().getBindId();
                        }

                        if ("".equals(data.getData().getAccountZFB().getBindId())) {
                            zfbInfoLayout.setVisibility(View.GONE);
                            noZfbInfoText.setVisibility(View.VISIBLE);
                        } else {
                            zfbInfoLayout.setVisibility(View.VISIBLE);
                            noZfbInfoText.setVisibility(View.GONE);
                            zfbAccountText.setText(data.getData().getAccountZFB().getAccount());
                            zfbNameText.setText(data.getData().getAccountZFB().getName());
                            zfbBindId = data.getData().getAccountZFB().getBindId();
                        }
                    }
                });
    }

    // 更新绑定信息
    private void bindAccount(String accountType, String bindId, String account, String accountName) {
        // Sends the record id with the type, account number and name; on success the bindings are
        // fetched again rather than the new values being written into the views directly.
        EasyHttp.get(this)
                .api(new UpdateWithdrawalAccount()
                        .setId(bindId)
                        .setAccountType(accountType)
                        .setAccountNo(account)
                        .setAccountName(accountName)
                        .setOpenid(authInfo))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
            @Override
            public void onSucceed(ApiResponse<Void> data) {
                loadBindInfo();
            }
        });
    }

    /**
     * Its first two parameters are passed through as the account type and record id. Reads both
     * fields from the dialog; if either is empty, a toast is shown and the dialog stays open for
     * correction, otherwise the update is sent and the dialog closes.
     */
    private void onDialogConfirm(String bindAccount, String bindName, BaseDialog dialog, View v) {
        AppCompatEditText accountEditText = (ClearEditText) dialog.findViewById(R.id.et_account);
        AppCompatEditText nameEditText = (ClearEditText) dialog.findViewById(R.id.et_name);

        String account = accountEditText.getText().toString();
        String accountName = nameEditText.getText().toString();

        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(accountName)) {
            toast(R.string.withdrawal_no_null);
        } else {
            bindAccount(bindAccount, bindName, account, accountName);
            dialog.dismiss();
        }
    }

    // 弹出编辑对话框
    private void showEditDialog(String bindAccount, String bindName, String account, String accountName) {

        // The first two arguments are not shown; they travel to onDialogConfirm only on confirm,
        // while account and accountName prefill the two text fields.
        new BaseDialog.DialogBuilder<>(this)
                .setContentView(R.layout.withdraw_account_dialog)
                .setStyle(DialogStyles.DEFAULT)
                .setText(R.id.et_account, account)
                .setText(R.id.et_name, accountName)
                .setOnClickListener(R.id.tv_ok, (dialog, v) -> onDialogConfirm(bindAccount, bindName, dialog, v))
                .setOnClickListener(R.id.tv_cancel, (dialog, v) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to ShareHelper after the superclass handling, so the share
        // library can process results from the platform screen it launched.
        ShareHelper.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取绑定账号信息
        loadBindInfo();
    }

}
