/*
 * Drives a phone registration screen: pick an area code, request an SMS code, fill in code,
 * password and an invitation code, then submit. Clicking the countdown view validates the number
 * and posts a mobile check; PhoneCheckCallback then requests the SMS code. Clicking submit
 * validates every field and posts a registration; on success RegisterCallback calls startLogin.
 * login posts the same mobile and salted password, stores the returned session values in
 * EasyConfig and MMKV, refreshes home-screen widgets and routes onward. The view fields and
 * kvStore are set in initView and shared with both callbacks through package-level getters.
 */
package com.hb.android.ui.activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.aop.DebugLog;
import com.hb.android.aop.SingleClick;
import com.hb.android.app.AppActivity;
import com.hb.android.config.ApiConfig;
import com.hb.android.common.DeviceInfo;
import com.hb.android.http.model.ApiResponse;
import app.api.request.CheckMobileRequest;
import app.api.request.InvitationFlagRequest;
import app.api.request.LoginRequest;
import app.api.request.RegisterRequest;
import app.model.ActionLog;
import com.hb.android.helper.InputFormHelper;
import app.home.fragment.CredentialsFragment;
import app.util.AppUtils;
import com.hb.android.app.BaseActivity;
import com.hb.widget.view.CountdownView;
import com.hb.widget.view.SubmitButton;
import com.tencent.mmkv.MMKV;

import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import okhttp3.Call;
import org.aspectj.lang.ProceedingJoinPoint;
import base.ActivityHost;

/**
 * Implements the editor-action listener so that the keyboard's Done key on the password field can
 * submit the form; clicks on the registered views arrive in onClick.
 */
public final class RegisterActivity extends AppActivity
    implements
        TextView.OnEditorActionListener {

    @Override
    public int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    @NonNull
    public ImmersionBar initImmersionBar() {
        // Dark status-bar font is layered on top of the base activity's immersion bar settings.
        return super.initImmersionBar().statusBarDarkFont(true);
    }

    private MMKV kvStore;

    /** 用户协议布局 */
    private LinearLayout agreementLayout;
    /** 区号切换 */
    private TextView areaCodeView;
    /** 联系方式 */
    private EditText phoneInput;
    /** 验证码 */
    private EditText codeInput;
    /** 登录密码 */
    private EditText passwordInput;
    /** 用户协议 */
    private CheckBox agreementCheckBox;
    /** 服务协议 */
    private TextView serviceAgreementView;
    /** 隐私政策 */
    private TextView privacyPolicyView;
    /** 立即注册 */
    private SubmitButton submitButton;
    /** 倒计时 */
    private CountdownView countdownView;
    //邀请码信息
    private LinearLayout invitationLayout;
    private EditText invitationCodeInput;

    /**
     * Set once in initView and appended as the timeStamp query value to both agreement pages, so
     * every open of either page during this screen's life sends the same value.
     */
    private long startTime;


    /**
     * 注册成功的监听
     */
    public interface OnRegisterListener {

        /**
         * 注册成功
         */
        void onRegistered(String phone, String password);

        /**
         * 取消注册
         */
        void onCancel();
    }

    /**
     * 跳转到注册
     */
    @DebugLog
    public static void start(BaseActivity activity, String phone, String password, OnRegisterListener listener) {
        // The phone and password arguments travel as intent extras under the keys "phone" and
        // "password".
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        // With a null listener the result is dropped. RESULT_OK with non-null data calls
        // onRegistered with the returned intent's phone and password extras, and any other outcome
        // calls onCancel.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }

            if (resultCode == RESULT_OK && data != null) {
                listener.onRegistered(data.getStringExtra("phone"), data.getStringExtra("password"));
            } else {
                listener.onCancel();
            }
        });
    }

    /**
     * The body of {@link #start}; the woven closure RegisterTask runs it.
     */
    public static void launchForResult(ActivityHost host, String phone, String password, OnRegisterListener listener, ProceedingJoinPoint joinPoint) {
        // Casts host to BaseActivity and delegates to start, so a host of another type throws
        // ClassCastException before any intent is built.
        start((BaseActivity) host, phone, password, listener);
    }

    @Override
    public void initData() {
        updateInvitationVisibility();
    }

    //更新邀请码填写框
    private void updateInvitationVisibility(){
        // Asks the server whether the invitation row applies. A true "flag" in the reply data
        // shows invitationLayout and false hides it. If the request fails, neither branch runs and
        // the row keeps its layout visibility.
        EasyHttp.get(RegisterActivity.this)
                .api(new InvitationFlagRequest())
                .request(new HttpCallback<ApiResponse<JsonObject>>(RegisterActivity.this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> model) {
                        if (model.getData().get("flag").getAsBoolean()){
                            invitationLayout.setVisibility(View.VISIBLE);
                        }else {
                            invitationLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // Default MMKV store; login writes session values to it and reads the "language" entry
        // from it.
        kvStore = MMKV.defaultMMKV();
        agreementLayout = findViewById(R.id.ll_agreement);
        areaCodeView = findViewById(R.id.tv_area_switch);
        phoneInput = findViewById(R.id.et_register_phone);
        codeInput = findViewById(R.id.et_register_code);
        passwordInput = findViewById(R.id.et_register_password);
        agreementCheckBox = findViewById(R.id.cb_ok);
        serviceAgreementView = findViewById(R.id.tv_service_agreement);
        privacyPolicyView = findViewById(R.id.tv_privacy_policy);
        submitButton = findViewById(R.id.btn_register_commit);
        countdownView = findViewById(R.id.cv_register_countdown);
        invitationLayout = findViewById(R.id.ll_invitation_code);
        invitationCodeInput = findViewById(R.id.et_invitation_code);

        // Captured here rather than per click, so the agreement links reuse one value.
        startTime = System.currentTimeMillis();


        // All six views share this activity as click listener; onClick tells them apart by
        // reference.
        setClickListeners(areaCodeView, countdownView, submitButton, agreementCheckBox, serviceAgreementView, privacyPolicyView);
        // Only the password field gets the editor listener, so Done on the other fields does not
        // submit.
        passwordInput.setOnEditorActionListener(this);
        ImmersionBar.setTitleBar(this, findViewById(R.id.top_back));
        // The phone, code and password inputs are tied to the submit button; the invitation input
        // is not added to the helper.
        InputFormHelper.with(this)
                .addInput(phoneInput)
                .addInput(codeInput)
                .addInput(passwordInput)
                .setSubmitButton(submitButton)
                .apply();
    }

    /**
     * These getters and startLogin exist so PhoneCheckCallback and RegisterCallback, in the same
     * package, can reach views and the private login method.
     */
    SubmitButton getSubmitButton() {
        return submitButton;
    }

    MMKV getKvStore() {
        return kvStore;
    }

    EditText getPhoneInput() {
        return phoneInput;
    }

    TextView getAreaCodeView() {
        return areaCodeView;
    }

    CountdownView getCountdownView() {
        return countdownView;
    }

    void startLogin() {
        login();
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // SMS request path. Any number under 8 characters is rejected first, then "+86" needs
        // exactly 11 characters and "+852" exactly 8. For example, a 10-character number under
        // "+86" passes the first check but fails the second. Each failure shakes the phone field
        // and shows the same toast.
        if (view == countdownView) {
            if(phoneInput.getText().toString().length()<8){
                phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                showToast(R.string.common_phone_input_error);
                return;
            }
            if("+86".equals(areaCodeView.getText().toString())){
                if(phoneInput.getText().toString().length()!=11){
                    phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    submitButton.enableAfterDelay(1500);
                    showToast(R.string.common_phone_input_error);
                    return;
                }
            }
            if("+852".equals(areaCodeView.getText().toString())){
                if(phoneInput.getText().toString().length()!=8){
                    phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    submitButton.enableAfterDelay(1500);
                    showToast(R.string.common_phone_input_error);
                    return;
                }
            }
            // Only the mobile is sent, not the area code; this activity is both the request owner
            // and the listener handed to PhoneCheckCallback's super constructor.
            EasyHttp.post(this)
                    .api(new CheckMobileRequest().setMobile(phoneInput.getText().toString()))
                    .request(new PhoneCheckCallback(this, this));
        } else if (view == submitButton) {
            // Submit path. Checks run in order and the first failure shakes the offending view,
            // calls enableAfterDelay(1500) and toasts: phone at least 8 characters, code length
            // equal to the sms_code_length resource, password 8 to 16 characters,
            // AppUtils.isStrongPassword, then the agreement box. A 7-character password therefore
            // fails the length check and never reaches the strength check.
            if(phoneInput.getText().toString().length()<8){
                phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                submitButton.enableAfterDelay(1500);
                showToast(R.string.common_phone_input_error);
                return;
            }
            if(codeInput.getText().toString().length()!=getResources().getInteger(R.integer.sms_code_length)){
                codeInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                submitButton.enableAfterDelay(1500);
                showToast(R.string.common_code_error_hint);
                return;
            }
            if(passwordInput.getText().toString().length()<8||passwordInput.getText().toString().length()>16){
                passwordInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                submitButton.enableAfterDelay(1500);
                showToast(R.string.common_password_input_unlike);
                return;
            }
            if(!AppUtils.isStrongPassword(passwordInput.getText().toString())){
                passwordInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                submitButton.enableAfterDelay(1500);
                showToast(R.string.common_password_input_unlike);
                return;
            }
            if (!agreementCheckBox.isChecked()) {
                // 抖动控件
                agreementLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                submitButton.enableAfterDelay(1500);
                showToast(R.string.common_agreement_error);
                return;
            }
            // Keyboard is hidden before the request so it does not cover the loading button.
            hideKeyboard(getCurrentFocus());

            // The password is sent as AppUtils.md5Salted of the field text; login hashes the same
            // field text with the same function. The invitation text is sent even when empty or
            // hidden.
            EasyHttp.post(this)
                    .api(new RegisterRequest()
                            .setCategory("1")
                            .setArea(areaCodeView.getText().toString())
                            .setMobile(phoneInput.getText().toString())
                            .setCode(codeInput.getText().toString())
                            .setPassword(AppUtils.md5Salted(passwordInput.getText().toString()))
                            .setInvitationCode(invitationCodeInput.getText().toString())
                    )
                    .request(new RegisterCallback(this, this));
        } else if (view == areaCodeView) {
            // 切换地区
            if(areaCodeView.getText().toString().equals("+86")){
                // Any text other than "+86", including "+852", switches back to "+86", so clicks
                // alternate between the two codes.
                areaCodeView.setText("+852");
            }else {
                areaCodeView.setText("+86");
            }

        } else if (view == serviceAgreementView) {

            // Both agreement views open the same page path, differing only in the type value (1
            // here, 2 below), each with startTime appended.
            BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/detailsH5/getProtocol.html?type=1&timeStamp="+startTime);
        } else if (view == privacyPolicyView) {
            BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/detailsH5/getProtocol.html?type=2&timeStamp="+startTime);
        }
    }

    /**
     * {@link TextView.OnEditorActionListener}
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done submits only while the button is enabled; returning true consumes the action, and
        // false leaves it to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE && submitButton.isEnabled()) {
            onClick(submitButton);
            return true;
        }
        return false;
    }

    private void login(){
        Log.e("系统参数：", "手机厂商：" + DeviceInfo.manufacturer());
        Log.e("系统参数：", "手机型号：" + DeviceInfo.model());
        Log.e("系统参数：", "手机当前系统语言：" + DeviceInfo.language());
        Log.e("系统参数：", "Android系统版本号：" + DeviceInfo.osVersion());
        // Runs only after registration succeeds, logging in with the entered mobile, the same
        // salted hash, client "2", the device model and device uid.
        EasyHttp.post(this)
                .api(new LoginRequest()
                        .setClient("2")
                        .setDeviceType(DeviceInfo.model()) // 手机型号
                        .setDeviceUid(DeviceInfo.deviceUid()) // 设备唯一标识
                        .setMobile(phoneInput.getText().toString())
                        .setPassword(AppUtils.md5Salted(passwordInput.getText().toString())))
                .request(new HttpCallback<ApiResponse<ActionLog>>(this) {

                    @Override
                    public void onStart(Call call) {
                        // Loading shows on start; since onEnd is empty, the success and failure
                        // paths alone change the button afterwards.
                        getSubmitButton().showLoading();
                    }

                    @Override
                    public void onSucceed(ApiResponse<ActionLog> model) {
                        String key = model.getData().getKey();
                        String time = model.getData().getTime();
                        String uid = model.getData().getUid();
                        // key, time and uid become global EasyConfig parameters so later requests
                        // carry them. They are also persisted in MMKV along with mobileFlag,
                        // passFlag and memberLevel.
                        EasyConfig.getInstance().addParam("key",key);
                        EasyConfig.getInstance().addParam("time",time);
                        EasyConfig.getInstance().addParam("uid",uid);
                        getKvStore().encode("key",key);
                        getKvStore().encode("time",time);
                        getKvStore().encode("uid",uid);
                        getKvStore().encode("mobileFlag",model.getData().getMobileFlag());
                        getKvStore().encode("passFlag",model.getData().getPassFlag());
                        getKvStore().encode("memberLevel",model.getData().getMemberLevel());
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(RegisterActivity.this);
                        ComponentName componentName = new ComponentName(RegisterActivity.this.getPackageName(), NewAppWidget.class.getName());
                        // Every placed instance of NewAppWidget is refreshed with the new session;
                        // with no widgets the loop body never runs.
                        int[] ids = appWidgetManager.getAppWidgetIds(componentName);
                        for (int i = 0; i < ids.length; i++) {
                            NewAppWidget.updateWidget(RegisterActivity.this, appWidgetManager, ids[i]);
                        }
                        String goType = model.getData().getGoType();
                        String goStatus = model.getData().getGoStatus();
                        // When goStatus is "1", home starts in a cleared task and this activity
                        // finishes, then goType picks one extra screen on top; an unmatched goType
                        // leaves just home. Otherwise the bind flags decide the next screen.
                        if ("1".equals(goStatus)){
                            String goTypeId = model.getData().getGoTypeId();
                            // Built once from the stored language (default "1"), the session
                            // values and the current time, then appended to each web page address
                            // below.
                            String params = "?version=1&language="+getKvStore().decodeString("language", "1") + "&key=" + key + "&time=" + time + "&uid=" + uid + "&timeStamp=" + System.currentTimeMillis();
                            Intent homeIntent = new Intent(getContext(), HomeActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(homeIntent);
                            finish();
                            if ("11".equals(goType)){
                                // A memberLevel of "3" opens the member page with type "look"; any
                                // other level uses "up".
                                if ("3".equals(model.getData().getMemberLevel())){
                                    BrowserActivity.start(RegisterActivity.this,ApiConfig.getBaseUrl() + "/appother/member/indexNew.html" + params + "&type=" + "look");
                                } else {
                                    BrowserActivity.start(RegisterActivity.this,ApiConfig.getBaseUrl() + "/appother/member/indexNew.html" + params + "&type=" + "up");
                                }
                            } else if ("12".equals(goType)){
                                // goTypeId is passed as the "id" extra to the detail screens; the
                                // goType "14" route also adds flag "OnlineStudy".
                                Intent intent = new Intent(RegisterActivity.this, MentorDetailsActivity.class);
                                intent.putExtra("id",goTypeId);
                                startActivity(intent);

                            } else if ("13".equals(goType)){
                                Intent intent = new Intent(RegisterActivity.this, AlbumDetailsActivity.class);
                                intent.putExtra("id",goTypeId);
                                startActivity(intent);
                            } else if ("14".equals(goType)){
                                Intent intent = new Intent(RegisterActivity.this, VideoDetailsActivity.class);
                                intent.putExtra("flag","OnlineStudy");
                                intent.putExtra("id",goTypeId);
                                startActivity(intent);
                            } else if ("15".equals(goType)){
                                BrowserActivity.start(RegisterActivity.this,ApiConfig.getBaseUrl() + "/appother/service/onlineIndex.html" + params);
                            } else if ("16".equals(goType)){
                                BrowserActivity.start(RegisterActivity.this,ApiConfig.getBaseUrl() + "/appother/service/sceneIndex.html" + params);
                            } else if ("17".equals(goType)){
                                BrowserActivity.start(RegisterActivity.this,ApiConfig.getBaseUrl() + "/appother/service/customizationIndex.html" + params);
                            } else if ("18".equals(goType)){
                                BrowserActivity.start(RegisterActivity.this,ApiConfig.getBaseUrl() + "/appother/service/advisoryIndex.html" + params);
                            } else if ("19".equals(goType)){
                                BrowserActivity.start(RegisterActivity.this,ApiConfig.getBaseUrl() + "/appother/offlineCommunication/offlineChat.html" + params + "&isShare=no" + "&id=" + goTypeId);
                            } else if ("20".equals(goType)){
                                // goType "20" opens home with CredentialsFragment selected, on top
                                // of the home intent started above.
                                HomeActivity.startWithFragment(getActivity(), CredentialsFragment.class);
                            }

                        }else {
                            //是否绑定密码 1:跳转
                            if ("1".equals(model.getData().getPassFlag())){
                                openActivity(BindPassActivity.class);
                                postDelayed(() -> {
                                    getSubmitButton().reset();
                                }, 1000);
                                return;
                            }
                            //是否绑定手机号 1:跳转
                            if ("1".equals(model.getData().getMobileFlag())){
                                openActivity(BindPhoneActivity.class);
                                postDelayed(() -> {
                                    getSubmitButton().reset();
                                }, 1000);
                                return;
                            }
                            // Neither flag set: home starts in a cleared task and this screen
                            // finishes.
                            Intent homeIntent = new Intent(getContext(), HomeActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(homeIntent);
                            //记得关闭自己
                            finish();
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // After the base failure handling, enableAfterDelay(1500) is called 500 ms
                        // later.
                        postDelayed(() -> {
                            getSubmitButton().enableAfterDelay(1500);
                        }, 500);
                    }

                    // Empty override, so the base class's end handling does not run for the login
                    // request.
                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }
}
