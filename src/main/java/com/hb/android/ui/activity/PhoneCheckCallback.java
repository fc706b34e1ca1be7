/*
 * Handles the reply to the mobile-number check that RegisterActivity posts when its countdown view
 * is clicked. If the reply data's "ifRegister" is true, it shows a toast and stops. Otherwise it
 * posts an SMS-code request built from the activity's phone input and area-code text. The
 * countdown starts only when that second request succeeds. It reads views through the activity's
 * package-level getters, so those views must already be found in initView.
 */
package com.hb.android.ui.activity;

import com.hb.android.R;
import com.hb.android.http.model.ApiResponse;
import app.api.request.SendSmsRequest;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

public class PhoneCheckCallback extends HttpCallback<ApiResponse<JsonObject>> {
    private final RegisterActivity activity;

    public PhoneCheckCallback(RegisterActivity registerActivity, OnHttpListener callback) {
        super(callback);
        this.activity = registerActivity;
    }

    @Override
    public void onSucceed(ApiResponse<JsonObject> model) {
        if (model.getData().get("ifRegister").getAsBoolean()) {
            activity.showToast(R.string.sjyzc);
            return;
        }
        sendSmsCode();
    }

    private void sendSmsCode() {
        EasyHttp.post(activity)
                .api(new SendSmsRequest()
                        .setCategory("1")
                        .setSendType("1")
                        .setMobile(activity.getPhoneInput().getText().toString())
                        .setArea(activity.getAreaCodeView().getText().toString()))
                .request(new HttpCallback<ApiResponse<Void>>(activity) {

                    @Override
                    public void onSucceed(ApiResponse<Void> model) {
                        activity.getCountdownView().start();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
}
