/*
 * Lets the user change their password. initView wires the submit button to validate the new
 * password locally, and only input that passes validation reaches requestChangePassword, which
 * sends the salted MD5 digests of the old and new passwords. The screen closes only after the
 * server reports success.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.widget.view.PasswordEditText;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import app.api.request.UpdatePassword;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import app.util.AppUtils;

public final class ChangePasswordActivity extends BaseActivity {

    private PasswordEditText oldPassword;
    private PasswordEditText newPassword;
    private PasswordEditText okNewPassword;
    private TextView submitText;

    @Override
    public int getLayoutId() {
        return R.layout.change_password_activity;
    }

    @Override
    public void initView() {
        oldPassword = findViewById(R.id.et_old_password);
        newPassword = findViewById(R.id.et_new_password);
        okNewPassword = findViewById(R.id.et_ok_new_password);
        submitText = findViewById(R.id.tv_submit);
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: the new and confirmation fields must match, then the
                // confirmed value must be 8 to 16 characters long and pass
                // AppUtils.isStrongPassword. For example, a matching 7-character value shows the
                // input-rule toast and sends nothing.
                if (newPassword.getText().toString().equals(okNewPassword.getText().toString())) {
                    if(okNewPassword.getText().toString().length() < 8
                            ||okNewPassword.getText().toString().length() > 16
                            ||!AppUtils.isStrongPassword(okNewPassword.getText().toString())){
                        toast(R.string.common_password_input_unlike);
                    }else {
                        requestChangePassword();
                    }
                } else {
                    toast("新密码和确认密码输入不一致");
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * The new password is taken from the confirmation field, which has already been checked to
     * equal the new-password field. Both passwords are hashed with AppUtils.md5Salted before they
     * are sent.
     */
    private void requestChangePassword() {
        EasyHttp.post(this)
                .api(new UpdatePassword()
                        .setOldPass(AppUtils.md5Salted(oldPassword.getText().toString()))
                        .setNewPass(AppUtils.md5Salted(okNewPassword.getText().toString()))
                )
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        // Shows the server's message, then closes the screen; this happens only on
                        // success.
                        toast(data.getMessage());
                        finish();
                    }
                });
    }
}
