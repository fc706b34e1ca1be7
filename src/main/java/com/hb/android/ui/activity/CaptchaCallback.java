/*
 * Reacts to the slide captcha's result on the password-reset screen. The failure hook shows a
 * toast and resets the puzzle. The success hook hides the captcha overlay and requests an SMS
 * code, and SendCodeCallback handles the reply.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.hb.android.widget.captcha.Captcha;

import app.api.request.SendSmsRequest;
import com.hjq.http.EasyHttp;

public class CaptchaCallback implements Captcha.VerifyListener {
    public final PasswordForgetActivity activity;

    public CaptchaCallback(PasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFailedText() {

        return null;
    }

    @Override
    public String getStepText(int step) {
        Toast.makeText(activity, "验证失败", Toast.LENGTH_SHORT).show();
        // The 500 ms delay lets the failure toast and the returned text appear before reset(true)
        // is called on the captcha.
        activity.postDelayed(()->{resetCaptcha();}, 500);
        return "验证失败";
    }


    @Override
    public String getWaitText(long time) {
        activity.postDelayed(()->{submitVerification();}, 500);
        Toast.makeText(activity, "验证成功", Toast.LENGTH_SHORT).show();
        return "验证通过,耗时" + time + "毫秒";
    }

    private void resetCaptcha() {
        PasswordForgetActivity.getCaptcha(activity).reset(true);
    }

    /**
     * The phone number and area prefix (+86 or +852) are read from the activity's views when the
     * request is sent, so any edits made while the captcha was open are included.
     */
    private void submitVerification() {
        PasswordForgetActivity.getCaptchaLayout(activity).setVisibility(View.GONE);

        PasswordForgetActivity.getCaptcha(activity).setVisibility(View.GONE);

        EasyHttp.post(activity)
                .api(new SendSmsRequest()
                        .setCategory("2")
                        .setSendType("1")
                        .setMobile(PasswordForgetActivity.getPhoneInput(activity).getText().toString())
                        .setArea(PasswordForgetActivity.getAreaSwitch(activity).getText().toString())
                )
                .request(new SendCodeCallback(this, activity));
    }

}
