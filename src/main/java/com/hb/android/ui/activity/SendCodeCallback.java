package com.hb.android.ui.activity;

import app.base.core.http.model.ApiResponse;
import e.m.c.l.a_2;
import e.m.c.l.e_2;

/**
 * Both overrides start the activity's countdown, on the exception path as well as with a response.
 */
public class SendCodeCallback extends a_2<ApiResponse<Void>> {
    public final CaptchaCallback captchaCallback;

    public SendCodeCallback(CaptchaCallback captchaCallback, e_2 activity) {
        super(activity);
        this.captchaCallback = captchaCallback;
    }

    @Override
    public void K0(Exception e) {
        super.K0(e);
        PasswordForgetActivity.getCountdownView(captchaCallback.activity).start();
    }

    @Override
    public void M(ApiResponse<Void> result) {
        PasswordForgetActivity.getCountdownView(captchaCallback.activity).start();
    }
}
