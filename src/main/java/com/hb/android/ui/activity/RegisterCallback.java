/*
 * Tracks registration progress on RegisterActivity's submit button. Loading shows on start. On
 * success, loading is hidden and the activity's login starts. On failure the base handling runs,
 * and 1000 ms later the button gets enableAfterDelay(1500). onEnd is empty, so the base end
 * handling never runs and button state changes only in these three hooks.
 */
package com.hb.android.ui.activity;

import com.hb.android.http.model.ApiResponse;
import app.model.Placeholder;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

public class RegisterCallback extends HttpCallback<ApiResponse<Placeholder>> {
    private final RegisterActivity activity;

    public RegisterCallback(RegisterActivity registerActivity, OnHttpListener callback) {
        super(callback);
        this.activity = registerActivity;
    }

    @Override
    public void onStart(Call call) {
        activity.getSubmitButton().showLoading();
    }

    @Override
    public void onSucceed(ApiResponse<Placeholder> model) {
        activity.getSubmitButton().hideLoading();
        activity.startLogin();
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        activity.postDelayed(() -> {
            delayEnableSubmit();
        }, 1000);
    }

    @Override
    public void onEnd(Call call) {
    }

    private void delayEnableSubmit() {
        activity.getSubmitButton().enableAfterDelay(1500);
    }
}
