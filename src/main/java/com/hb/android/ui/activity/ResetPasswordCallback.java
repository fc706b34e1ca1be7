package com.hb.android.ui.activity;

import app.base.core.http.model.ApiResponse;
import e.m.c.l.a_2;
import e.m.c.l.e_2;

public class ResetPasswordCallback extends a_2<ApiResponse<Void>> {
    public final PasswordForgetActivity activity;

    public ResetPasswordCallback(PasswordForgetActivity activity, e_2 listener) {
        super(listener);
        this.activity = activity;
    }

    /**
     * After the base handling, waits 1 s, then shows the button's error state for 3000 ms.
     */
    @Override
    public void K0(Exception e) {
        super.K0(e);
        activity.postDelayed(()->{resetSubmitButton();}, 1000);
    }

    /**
     * Shows success and a toast. After 1.5 s it opens LoginActivity and finishes this screen, so
     * back does not return here.
     */
    @Override
    public void M(ApiResponse<Void> data) {
        PasswordForgetActivity.getSubmitButton(activity).showSucceed();

        activity.toastText("修改密码成功");

        activity.postDelayed(()->{navigateToLogin();}, 1500);
    }

    private void resetSubmitButton() {
        PasswordForgetActivity.getSubmitButton(activity).showError(3000);
    }

    private void navigateToLogin() {
        activity.startActivity(LoginActivity.class);
        activity.finish();
    }
}
