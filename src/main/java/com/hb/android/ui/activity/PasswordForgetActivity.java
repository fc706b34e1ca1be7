/*
 * Forgotten-password screen. Tapping the countdown view checks the phone number and opens a slide
 * captcha with a randomly chosen image, and its CaptchaCallback sends the SMS code. The submit
 * button checks the phone number, code and password, then posts a PassFindRequest that
 * ResetPasswordCallback handles. Static getters give those callbacks access to the private views,
 * so initView must have run before any callback uses them.
 */
package com.hb.android.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.android.widget.captcha.Captcha;
import com.hb.widget.view.CountdownView;
import com.hb.widget.view.SubmitButton;

import com.hb.android.aop.SingleClick;
import com.hb.android.helper.InputFormHelper;
import app.api.request.PassFindRequest;
import com.hb.android.app.BaseActivity;
import app.util.AppUtils;
import com.hjq.http.EasyHttp;

/**
 *    desc   : 忘记密码界面
 */
public final class PasswordForgetActivity extends BaseActivity
        implements TextView.OnEditorActionListener {

    private LinearLayoutCompat captchaLayout;
    private Captcha captcha;

    /**
     * Puzzle backgrounds; one is picked at random each time the captcha is opened.
     */
    private int[] captchaImageIds = {R.mipmap.hk_kj, R.mipmap.hk_fn, R.mipmap.hk_rz, R.mipmap.hk_fw};

    private TextView areaSwitch;
    private EditText phoneInput;
    private EditText codeInput;
    private EditText passwordInput;
    private CountdownView countdownView;
    private SubmitButton submitButton;

    /**
     * These static accessors let the separate callback classes reach private views; they return
     * null until initView has filled the fields.
     */
    public static Captcha getCaptcha(PasswordForgetActivity activity) {
        return activity.captcha;
    }

    public static LinearLayoutCompat getCaptchaLayout(PasswordForgetActivity activity) {
        return activity.captchaLayout;
    }

    public static CountdownView getCountdownView(PasswordForgetActivity activity) {
        return activity.countdownView;
    }

    public static TextView getAreaSwitch(PasswordForgetActivity activity) {
        return activity.areaSwitch;
    }

    public static EditText getPhoneInput(PasswordForgetActivity activity) {
        return activity.phoneInput;
    }

    public static SubmitButton getSubmitButton(PasswordForgetActivity activity) {
        return activity.submitButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.password_forget_activity;
    }

    @Override
    public void initView() {
        areaSwitch = findViewById(R.id.tv_area_switch);
        phoneInput = findViewById(R.id.et_forget_phone);
        codeInput = findViewById(R.id.et_forget_code);
        passwordInput = findViewById(R.id.et_forget_password);
        countdownView = findViewById(R.id.cv_forget_countdown);
        submitButton = findViewById(R.id.btn_forget_commit);

        captcha = findViewById(R.id.captCha);
        captchaLayout = findViewById(R.id.ll_capt);


        // The captcha layout is clickable so that tapping it can dismiss the overlay in onClick.
        setOnClickListener(areaSwitch,countdownView, submitButton,captchaLayout);

        codeInput.setOnEditorActionListener(this);
        // 给这个 View 设置一个输入框检查器
        InputFormHelper.with(this)
                .addView(phoneInput)
                .addView(codeInput)
                .addView(passwordInput)
                .setMainView(submitButton)
                .build();

    }



    @Override
    public void initEvents() {

    }


    @SingleClick
    @Override
    public void onClick(View v) {

        if (v == countdownView) {
            // Only the length is checked here. With fewer than 8 characters the field shakes and
            // the captcha is never shown.
            if (phoneInput.getText().toString().length()<8){
                phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }
            captchaLayout.setVisibility(View.VISIBLE);

            captcha.setVisibility(View.VISIBLE);
            // Math.random() is in [0, 1), so multiplying by 4 and truncating gives 0 to 3; for
            // example 0.6 × 4 = 2.4 becomes index 2.
            int captchaId =  (int) (Math.random()*captchaImageIds.length);
            if (captchaId>0||captchaId < captchaImageIds.length) {
                captcha.setImageFromResource(captchaImageIds[captchaId]);
            }
            // A new listener is attached each time the captcha is opened. The SMS request is sent
            // from that listener after verification, not here.
            captcha.setVerifyListener(new CaptchaCallback(PasswordForgetActivity.this));

            return;
        }

        if (v == submitButton) {
            if (phoneInput.getText().toString().length()<8){
                phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                submitButton.showError(1500);
                toast(R.string.common_phone_input_error);
                return;
            }
            // The code must match the configured sms_code_length exactly, so both shorter and
            // longer input fail.
            if (codeInput.getText().toString().length()!=getResources().getInteger(R.integer.sms_code_length)){
                codeInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                submitButton.showError(1500);
                toast(R.string.common_code_error_hint);
                return;
            }
            // The password must be 8 to 16 characters and also pass AppUtils.isPasswordValid. For
            // example, a 17-character entry fails on length and the validity check never runs.
            if (passwordInput.getText().toString().length()<8||passwordInput.getText().toString().length()>16|| !AppUtils.isPasswordValid(passwordInput.getText().toString())){
                passwordInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                submitButton.showError(1500);
                toast(R.string.common_password_input_unlike);
                return;
            }
            // 隐藏软键盘
            hideKeyboard(getCurrentFocus());

            // 提交数据
            EasyHttp.post(this)
                    .api(new PassFindRequest()
                            .setPassword(AppUtils.encodePassword(passwordInput.getText().toString()))
                            .setMobile(phoneInput.getText().toString())
                            .setCode(codeInput.getText().toString()))
                    .request(new ResetPasswordCallback(this, this));

            return;
        }

        // Tapping the overlay layout hides it and the captcha without sending any code.
        if (v == captchaLayout) {
            captchaLayout.setVisibility(View.GONE);
            // 设置画布隐藏
            captcha.setVisibility(View.GONE);
        }

        // Toggles between the two prefixes; any text other than +86 switches to +86.
        if (v == areaSwitch){
            if (areaSwitch.getText().toString().equals("+86")){
                areaSwitch.setText("+852");
            }else {
                areaSwitch.setText("+86");
            }
        }

    }



    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Pressing Done on the code field acts as a submit tap, but only while the submit button
        // is enabled; returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_DONE &&
                submitButton.isEnabled()) {
            // 模拟点击提交按钮
            onClick(submitButton);
            return true;
        }
        return false;
    }
}
