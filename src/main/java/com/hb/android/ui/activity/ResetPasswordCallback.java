/*
 * Handles the password-reset response. On failure it defers to the base callback, and after 1 s
 * the submit button shows its error state for 3 s. On success it marks the button, shows a toast,
 * and after 1.5 s opens the login screen.
 */
package com.hb.android.ui.activity;

import com.hb.android.http.model.ApiResponse;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

public class ResetPasswordCallback extends HttpCallback<ApiResponse<Void>> {
    public final PasswordForgetActivity activity;

    public ResetPasswordCallback(PasswordForgetActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        activity.postDelayed(()->{resetSubmitButton();}, 1000);
    }

    @Override
    public void onSucceed(ApiResponse<Void> data) {
        PasswordForgetActivity.getSubmitButton(activity).showSucceed();

        activity.toastText("修改密码成功");

        activity.postDelayed(()->{navigateToLogin();}, 1500);
    }

    private void resetSubmitButton() {
        PasswordForgetActivity.getSubmitButton(activity).showError(3000);
    }

    private void navigateToLogin() {
        activity.startActivity(LoginActivity.class);
        // Finishing removes this screen, so Back from the login screen does not return here.
        activity.finish();
    }
}
