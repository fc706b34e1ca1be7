package com.hb.android.ui.activity;

import com.hb.android.http.model.ApiResponse;
import app.model.Placeholder;

import e.m.c.l.a_2;
import e.m.c.l.e_2;

import okhttp3.Call;

public class RegisterCallback extends a_2<ApiResponse<Placeholder>> {
    private final RegisterActivity activity;

    public RegisterCallback(RegisterActivity registerActivity, e_2 callback) {
        super(callback);
        this.activity = registerActivity;
    }

    @Override
    public void l0(Call call) {
        activity.getSubmitButton().showLoading();
    }

    @Override
    public void M(ApiResponse<Placeholder> model) {
        activity.getSubmitButton().hideLoading();
        activity.startLogin();
    }

    @Override
    public void K0(Exception e) {
        super.K0(e);
        activity.postDelayed(() -> {
            delayEnableSubmit();
        }, 1000);
    }

    @Override
    public void Y0(Call call) {
    }

    private void delayEnableSubmit() {
        activity.getSubmitButton().enableAfterDelay(1500);
    }
}
