/*
 * Lets a user bind a mobile number to the account in two phases: requesting an SMS code behind a
 * captcha, then submitting the number, area prefix and code. Tapping the countdown view checks the
 * number with the server, PhoneCheckCallback shows the captcha with a random image,
 * CaptchaCallback reacts to pass or fail, and a pass sends the SMS request whose CountdownCallback
 * starts the countdown. The callbacks are static nested classes that reach the activity through a
 * chain of fields (CountdownCallback to CaptchaCallback to PhoneCheckCallback to the activity) and
 * the public getters at the end. The submit button validates both inputs locally before bindPhone
 * posts the binding, and success records a flag in MMKV and moves to the home screen.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.android.widget.captcha.Captcha;
import com.hb.widget.view.ClearEditText;
import com.hb.widget.view.CountdownView;
import com.hb.widget.view.SubmitButton;
import com.tencent.mmkv.MMKV;

import com.hb.android.app.BaseActivity;
import com.hb.android.helper.InputFormHelper;
import app.api.request.CheckMobileRequest;
import app.api.request.MobileBindRequest;
import app.api.request.SendSmsRequest;
import com.hb.android.http.model.ApiResponse;
import app.ui.callbacks.OneLoginHelper;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import java.util.Objects;

/**
 *    ui    Activity: 绑定手机号界面
 */
public final class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the dialling area prefix; onClick toggles its text, and that text is sent as the area
     * in both the SMS request and the bind request.
     */
    private AppCompatTextView switchView;

    private ClearEditText phoneInput;
    private AppCompatEditText codeInput;

    private CountdownView countdownView;
    private SubmitButton submitButton;

    /**
     * Default MMKV store, opened in initView; the success callback in bindPhone writes to it.
     */
    private MMKV mmkv;
    private Captcha captcha;
    private LinearLayoutCompat captchaLayout;
    /**
     * Pool of captcha background drawables; PhoneCheckCallback picks one at random each time the
     * captcha is shown.
     */
    private int[] captchaImages = {
            R.mipmap.hk_kj,
            R.mipmap.hk_fn,
            R.mipmap.hk_rz,
            R.mipmap.hk_fw
    };

    @Override
    public int getLayoutId() {
        return R.layout.bind_phone_activity;
    }

    @Override
    public void initView() {
        mmkv = MMKV.defaultMMKV();
        switchView = findViewById(R.id.tv_switch);
        phoneInput = findViewById(R.id.et_phone);
        codeInput = findViewById(R.id.et_code);
        countdownView = findViewById(R.id.cv_countdown);
        submitButton = findViewById(R.id.btn_commit);
        captcha = findViewById(R.id.captCha);
        captchaLayout = findViewById(R.id.ll_capt);
        // Routes clicks of these four views to onClick below; the captcha itself is not registered
        // here and reports through its VerifyListener instead.
        setOnClickListener(switchView, countdownView, submitButton, captchaLayout);
        InputFormHelper.with(this)
                .addView(phoneInput)
                .addView(codeInput)
                .setMainView(submitButton).build();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == switchView) {
            // Toggles the prefix: "+86" becomes "+852", and any other text, including "+852", goes
            // back to "+86".
            if ("+86".equals(switchView.getText().toString())) {
                switchView.setText("+852");
            } else {
                switchView.setText("+86");
            }
            // Returns early so a prefix tap never reaches the checks below.
            return;
        }
        if (v == countdownView) {
            // A number shorter than 8 characters is rejected locally with a shake and a toast
            // before any request, e.g. a 7-digit entry never reaches the server.
            if (phoneInput.getText().toString().length() < 8) {
                phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                showToast(R.string.common_phone_input_error);
                return;
            }
            // Only asks the server about the number; the captcha appears solely from the success
            // path of PhoneCheckCallback, and the activity acts as both the lifecycle owner and
            // the HTTP listener.
            EasyHttp.post(this).api(new CheckMobileRequest().setMobile(phoneInput.getText().toString()))
                    .request(new PhoneCheckCallback(this, this));
        }
        // Tapping the captcha overlay container hides it and the captcha, abandoning this attempt
        // without sending an SMS.
        if (v == captchaLayout) {
            captchaLayout.setVisibility(View.GONE);
            captcha.setVisibility(View.GONE);
        }
        if (v == submitButton) {
            // Submit runs the same 8-character check as the code request and also shows the
            // button's error state for 1500 ms.
            if (phoneInput.getText().toString().length() < 8) {
                phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                submitButton.showError(1500);
                showToast(R.string.common_phone_input_error);
                return;
            }
            // The SMS code must have exactly the length held in the sms_code_length integer
            // resource; longer or shorter input is rejected before bindPhone.
            if (codeInput.getText().toString().length() != getResources().getInteger(R.integer.sms_code_length)) {
                codeInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                submitButton.showError(1500);
                showToast(R.string.common_code_error_hint);
                return;
            }
            bindPhone();
        }
    }

    /**
     * Posts the binding with the typed number, the current prefix text as area and the code;
     * requireNonNull throws if either EditText returns a null Editable.
     */
    private void bindPhone() {
        EasyHttp.post(this)
                .api(new MobileBindRequest().setMobile(Objects.requireNonNull(phoneInput.getText()).toString()).setArea(switchView.getText().toString()).setCode(Objects.requireNonNull(codeInput.getText()).toString()))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> result) {
                        // Stores "2" under the "mobileFlag" key before leaving, so any code that
                        // reads that key afterwards sees the new value.
                        mmkv.encode("mobileFlag", "2");
                        HomeActivity.startHome(BindPhoneActivity.this.getContext());
                        // finish removes this screen so going back from home does not return to
                        // the binding form.
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // After the base failure handling, the button shows its error state for
                        // 1500 ms.
                        submitButton.showError(1500);
                    }
                });
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        // Besides the base left-button handling, launches the login flow from OneLoginHelper.
        OneLoginHelper.startOneLogin(this);
    }

    /**
     * Handles the mobile check response; it keeps an explicit activity field, and the captcha and
     * countdown callbacks reach the activity through it.
     */
    private static class PhoneCheckCallback extends HttpCallback<ApiResponse<JsonObject>> {
        private final BindPhoneActivity activity;

        public PhoneCheckCallback(BindPhoneActivity act, OnHttpListener lis) {
            super(lis);
            activity = act;
        }

        private void showCaptcha() {
            // Installs a fresh CaptchaCallback for this attempt, linked back to this callback.
            activity.getCaptcha().setVerifyListener(new CaptchaCallback(this));
        }

        @Override
        public void onSucceed(ApiResponse<JsonObject> response) {
            JsonObject data = response.getData();
            // A number the server marks as registered stops here with a toast; the captcha and SMS
            // steps are skipped.
            if (data.get("ifRegister").getAsBoolean()) {
                activity.toast("该手机号已经绑定");
                return;
            }
            // Otherwise the overlay and captcha are made visible and given a random image from the
            // pool.
            activity.getCaptchaLayout().setVisibility(View.VISIBLE);
            activity.getCaptcha().setVisibility(View.VISIBLE);
            // Math.random() is below 1.0, so the cast always yields a valid index into the pool.
            int index = (int) (Math.random() * activity.getCaptchaImages().length);
            if (index > 0 || index < activity.getCaptchaImages().length) {
                activity.getCaptcha().setImageFromResource(activity.getCaptchaImages()[index]);
            }
            showCaptcha();
        }


    }

    /**
     * Reacts to the captcha's verify results: getStepText serves as the failure path and
     * getWaitText as the success path.
     */
    private static class CaptchaCallback implements Captcha.VerifyListener {
        private final PhoneCheckCallback phoneCheckCallback;

        public CaptchaCallback(PhoneCheckCallback phoneCheckCallback) {
            this.phoneCheckCallback = phoneCheckCallback;
        }

        @Override
        public String getStepText(int failedCount) {
            // On a failed attempt it shows a toast, schedules refreshCaptcha 500 ms later to reset
            // the captcha, and returns the same text for the captcha to display.
            Toast.makeText(phoneCheckCallback.activity, "验证失败", Toast.LENGTH_SHORT).show();
            phoneCheckCallback.activity.postDelayed(this::refreshCaptcha, 500);
            return "验证失败";
        }

        @Override
        public String getWaitText(long time) {
            // On success it schedules submitBind 500 ms later and returns a message that includes
            // the elapsed time, e.g. a time of 1234 puts 1234 before the milliseconds unit.
            phoneCheckCallback.activity.postDelayed(this::submitBind, 500);
            Toast.makeText(phoneCheckCallback.activity, "验证成功", Toast.LENGTH_SHORT).show();
            return "验证通过,耗时" + time + "毫秒";
        }

        @Override
        public String getFailedText() {
            return null;
        }

        /**
         * Hides the overlay, then requests the SMS with fixed category and send-type values plus
         * the current number and prefix; the countdown starts only once this request succeeds.
         */
        private void submitBind() {
            phoneCheckCallback.activity.getCaptchaLayout().setVisibility(View.GONE);
            phoneCheckCallback.activity.getCaptcha().setVisibility(View.GONE);
            EasyHttp.post(phoneCheckCallback.activity).api(new SendSmsRequest().setCategory("5").setSendType("1")
                    .setMobile(phoneCheckCallback.activity.getPhoneInput().getText().toString())
                    .setArea(phoneCheckCallback.activity.getSwitchView().getText().toString()))
                    .request(new CountdownCallback(this, phoneCheckCallback.activity));
        }

        private void refreshCaptcha() {
            // Passes true to the captcha's reset to prepare a new attempt.
            phoneCheckCallback.activity.getCaptcha().reset(true);
        }
    }


    /**
     * Starts the countdown view only after the SMS request succeeds, so a failed send leaves the
     * countdown idle.
     */
    private static class CountdownCallback extends HttpCallback<ApiResponse<Void>> {
        private final CaptchaCallback captchaCallback;

        public CountdownCallback(CaptchaCallback captchaCallback, OnHttpListener listener) {
            super(listener);
            this.captchaCallback = captchaCallback;
        }

        @Override
        public void onSucceed(ApiResponse<Void> result) {
            captchaCallback.phoneCheckCallback.activity.getCountdownView().start();
        }

        @Override
        public void onFail(Exception e) {
            super.onFail(e);
        }
    }

    /**
     * The getters below give the static nested callbacks access to the views and the image pool.
     */
    public LinearLayoutCompat getCaptchaLayout() {
        return captchaLayout;
    }

    public Captcha getCaptcha() {
        return captcha;
    }

    public int[] getCaptchaImages() {
        return captchaImages;
    }

    public CountdownView getCountdownView() {
        return countdownView;
    }

    public AppCompatTextView getSwitchView() {
        return switchView;
    }

    public ClearEditText getPhoneInput() {
        return phoneInput;
    }
}
