package com.hb.android.ui.activity;

import com.hb.android.R;
import com.hb.android.http.model.ApiResponse;
import app.api.request.SendSmsRequest;

import e.i.c.o;
import e.m.c.b_2;
import e.m.c.l.a_2;
import e.m.c.l.e_2;

public class PhoneCheckCallback extends a_2<ApiResponse<o>> {
    private final RegisterActivity activity;

    public PhoneCheckCallback(RegisterActivity registerActivity, e_2 callback) {
        super(callback);
        this.activity = registerActivity;
    }

    @Override
    public void M(ApiResponse<o> model) {
        if (model.getData().B("ifRegister").d()) {
            activity.showToast(R.string.sjyzc);
            return;
        }
        sendSmsCode();
    }

    private void sendSmsCode() {
        b_2.j(activity)
                .a(new SendSmsRequest()
                        .setCategory("1")
                        .setSendType("1")
                        .setMobile(activity.getPhoneInput().getText().toString())
                        .setArea(activity.getAreaCodeView().getText().toString()))
                .s(new a_2<ApiResponse<Void>>(activity) {

                    @Override
                    public void M(ApiResponse<Void> model) {
                        activity.getCountdownView().reset();
                    }

                    @Override
                    public void K0(Exception e) {
                        super.K0(e);
                        activity.getCountdownView().reset();
                    }
                });
    }
}
