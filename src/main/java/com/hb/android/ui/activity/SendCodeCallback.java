package com.hb.android.ui.activity;

import com.hb.android.http.model.ApiResponse;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

/**
 * Both overrides start the activity's countdown, on the exception path as well as with a response.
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
        PasswordForgetActivity.getCountdownView(captchaCallback.activity).start();
    }

    @Override
    public void onSucceed(ApiResponse<Void> result) {
        PasswordForgetActivity.getCountdownView(captchaCallback.activity).start();
    }
}
