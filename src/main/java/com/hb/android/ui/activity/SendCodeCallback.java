/*
 * Handles the SMS-code request sent after captcha verification. Failure goes only to the base
 * callback. Success starts the countdown on the activity, reached through the stored
 * CaptchaCallback.
 */
package com.hb.android.ui.activity;

import com.hb.android.http.model.ApiResponse;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

/**
 * The activity's countdown starts only once the code has been sent.
 */
public class SendCodeCallback extends HttpCallback<ApiResponse<Void>> {
    public final CaptchaCallback captchaCallback;

    public SendCodeCallback(CaptchaCallback captchaCallback, OnHttpListener activity) {
        super(activity);
        this.captchaCallback = captchaCallback;
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
    }

    @Override
    public void onSucceed(ApiResponse<Void> result) {
        PasswordForgetActivity.getCountdownView(captchaCallback.activity).start();
    }
}
