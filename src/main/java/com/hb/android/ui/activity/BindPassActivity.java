/*
 * Lets a user set a first password. The submit button checks the two fields, then posts the salted
 * MD5 of the password and chooses the next screen from local MMKV flags. The confirm field is
 * checked for 8 to 16 characters and AppUtils.isStrongPassword before it is compared with the
 * first field, so a mismatch is reported only once the confirmed value itself passes.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.hb.android.R;
import com.hb.widget.view.PasswordEditText;
import com.hb.widget.view.SubmitButton;
import com.tencent.mmkv.MMKV;

import com.hb.android.app.BaseActivity;
import com.hb.android.helper.InputFormHelper;
import app.api.request.FirstAddPasswordRequest;
import com.hb.android.http.model.ApiResponse;
import app.ui.callbacks.OneLoginHelper;
import app.util.AppUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.Objects;

public final class BindPassActivity extends BaseActivity {

    private PasswordEditText newPasswordEdit;
    private PasswordEditText confirmPasswordEdit;
    private SubmitButton submitButton;
    private MMKV mmkv;

    @Override
    public int getLayoutId() {
        return R.layout.bind_pass_activity;
    }

    @Override
    public void initView() {
        mmkv = MMKV.defaultMMKV();
        newPasswordEdit = findViewById(R.id.et_new_password);
        confirmPasswordEdit = findViewById(R.id.et_ok_new_password);
        submitButton = findViewById(R.id.tv_submit);

        InputFormHelper.with(this).addView(newPasswordEdit)
                .addView(confirmPasswordEdit).setMainView(submitButton).build();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirmed value is checked for length and strength; the first field is
                // bound by having to equal it. For example, "abc" in both fields fails here with
                // the length error, not the mismatch error.
                if (confirmPasswordEdit.getText().toString().length()<8||confirmPasswordEdit.getText().toString().length()>16
                        ||!AppUtils.isStrongPassword(confirmPasswordEdit.getText().toString())){
                    confirmPasswordEdit.startAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.shake_anim));
                    submitButton.showError(1500);
                    toast(R.string.common_password_input_unlike);
                }else if (!Objects.requireNonNull(newPasswordEdit.getText()).toString()
                        .equals(confirmPasswordEdit.getText().toString())){
                    toast("输入的密码不一致");
                    newPasswordEdit.startAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.shake_anim));
                    confirmPasswordEdit.startAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.shake_anim));
                    submitButton.showError(1500);
                }else{
                    requestBindPass();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    private void requestBindPass() {

        // The request carries AppUtils.md5Salted of the confirm field, never the text as typed.
        EasyHttp.post(this)
                .api(new FirstAddPasswordRequest().setPassword(AppUtils.md5Salted(confirmPasswordEdit.getText().toString())))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        submitButton.showError(1500);
                    }

                    @Override
                    public void onSucceed(ApiResponse<Void> result) {
                        toast(result.getMessage());
                        submitButton.showSucceed();
                        // After success, BindPhoneActivity comes next only when the stored
                        // mobileFlag is "1". Otherwise passFlag is recorded as "2" and the home
                        // screen opens, and both branches finish this screen.
                        if ("1".equals(mmkv.decodeString("mobileFlag"))){
                            startActivity(BindPhoneActivity.class);
                            finish();
                        }else {
                            mmkv.encode("passFlag","2");
                            HomeActivity.startHome(BindPassActivity.this.getContext());
                            finish();
                        }
                    }
                });

    }

    @Override
    public void onLeftClick(View v) {
        // The usual back handling runs first, then one-tap login is started.
        super.onLeftClick(v);
        OneLoginHelper.startOneLogin(this);
    }
}
