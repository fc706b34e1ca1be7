/*
 * Runs phone login by password or by SMS code and then routes the user onward. onClick validates
 * the input, sends the SMS or login request, and both login paths share LoginCallback, which hands
 * the server's ActionLog to onLogin. onLogin stores the session values in MMKV and as EasyHttp
 * common parameters, refreshes the home screen widgets, then picks the next screen: a goStatus of
 * "1" opens home plus a target chosen by goType, otherwise the bind-password, bind-phone or plain
 * home screen follows. The codeMode flag decides which field is checked and which request is sent.
 */
package com.hb.android.ui.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.aop.DebugLog;
import com.hb.android.aop.SingleClick;
import com.hb.android.app.AppActivity;
import com.hb.android.common.DeviceInfo;
import com.hb.android.config.ApiConfig;
import com.hb.android.http.model.ApiResponse;
import com.hb.widget.view.CountdownView;
import com.hb.widget.view.SubmitButton;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;

import org.aspectj.lang.JoinPoint;

import app.api.request.LoginRequest;
import app.api.request.MobileRegisterRequest;
import app.api.request.SendSmsRequest;
import app.home.fragment.CredentialsFragment;
import app.model.ActionLog;
import app.util.AppUtils;
import okhttp3.Call;

/**
 *    desc   : 登录界面（手机号 + 密码，或手机号 + 短信验证码）
 *
 * Opened when one-tap login is not available. A successful login stores key/time/uid in MMKV and
 * in the EasyHttp common params, then routes like RegisterActivity does.
 */
public final class LoginActivity extends AppActivity
        implements TextView.OnEditorActionListener {

    /**
     * Default MMKV store; onLogin writes the session into it and reads the saved language from it.
     */
    private MMKV kvStore;

    /** 区号切换 */
    private TextView areaCodeView;
    /** 手机号 */
    private EditText phoneInput;
    /** 密码 */
    private EditText passwordInput;
    /** 验证码布局 */
    private LinearLayout codeLayout;
    /** 验证码 */
    private EditText codeInput;
    /** 倒计时 */
    private CountdownView countdownView;
    /** 登录 */
    private SubmitButton submitButton;
    /** 切换密码 / 验证码登录 */
    private TextView modeView;
    /** 忘记密码 */
    private TextView forgetView;
    /** 注册 */
    private TextView registerView;

    /** true: 验证码登录 */
    private boolean codeMode;

    /**
     * 跳转到登录，手机号和密码预先填好
     */
    @DebugLog
    public static void start(Context context, String phone, String password) {
        // Passes null for the join point; the two extras are read back in initData.
        launchIntent(context, phone, password, null);
    }

    /**
     * The body of {@link #start}; the woven @DebugLog advice runs it through LoginInvoker.
     */
    public static void launchIntent(Context context, String phone, String password, JoinPoint joinPoint) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        // A context that is not an Activity has no task to join, so NEW_TASK is required for
        // startActivity to succeed from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void initView() {
        kvStore = MMKV.defaultMMKV();
        areaCodeView = findViewById(R.id.tv_area_switch);
        phoneInput = findViewById(R.id.et_login_phone);
        passwordInput = findViewById(R.id.et_login_password);
        codeLayout = findViewById(R.id.ll_login_code);
        codeInput = findViewById(R.id.et_login_code);
        countdownView = findViewById(R.id.cv_login_countdown);
        submitButton = findViewById(R.id.btn_login_commit);
        modeView = findViewById(R.id.tv_login_mode);
        forgetView = findViewById(R.id.tv_login_forget);
        registerView = findViewById(R.id.tv_login_register);

        setTitle(getString(R.string.login_commit));
        // Every view listed here sends its clicks to onClick, which tells them apart by identity.
        setClickListeners(areaCodeView, countdownView, submitButton, modeView, forgetView, registerView);
        // Both fields submit on the keyboard's Done action through onEditorAction.
        passwordInput.setOnEditorActionListener(this);
        codeInput.setOnEditorActionListener(this);
    }

    @Override
    public void initData() {
        // Filled when started through start(context, phone, password).
        phoneInput.setText(getString("phone"));
        passwordInput.setText(getString("password"));
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view == countdownView) {
            // No SMS is requested for an invalid number; checkPhone has already shaken the field
            // and shown a toast.
            if (!checkPhone()) {
                return;
            }
            // Category "1" is also sent by loginByCode, so the code is requested and checked under
            // the same category.
            EasyHttp.post(this)
                    .api(new SendSmsRequest()
                            .setCategory("1")
                            .setSendType("1")
                            .setMobile(phoneInput.getText().toString())
                            .setArea(areaCodeView.getText().toString()))
                    .request(new HttpCallback<ApiResponse<Void>>(this) {

                        @Override
                        public void onSucceed(ApiResponse<Void> model) {
                            // The countdown starts only after the server accepts the request, so a
                            // failed send leaves the button free for another try.
                            countdownView.start();
                        }
                    });
        } else if (view == submitButton) {
            if (!checkPhone()) {
                // Each early return on the submit path re-enables the button after 1500 ms so it
                // can be tapped again.
                submitButton.enableAfterDelay(1500);
                return;
            }
            if (codeMode) {
                // The length must equal the sms_code_length resource exactly; with a value of 6,
                // "12345" is rejected and "123456" passes.
                if (codeInput.getText().toString().length() != getResources().getInteger(R.integer.sms_code_length)) {
                    codeInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    submitButton.enableAfterDelay(1500);
                    showToast(R.string.common_code_error_hint);
                    return;
                }
            } else if (TextUtils.isEmpty(passwordInput.getText().toString())) {
                passwordInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                submitButton.enableAfterDelay(1500);
                showToast(R.string.login_password_hint);
                return;
            }
            // The keyboard is closed only once every check has passed, right before the request
            // goes out.
            hideKeyboard(getCurrentFocus());
            if (codeMode) {
                loginByCode();
            } else {
                login();
            }
        } else if (view == areaCodeView) {
            // 切换地区
            if (areaCodeView.getText().toString().equals("+86")) {
                areaCodeView.setText("+852");
            } else {
                // Any text other than "+86" switches back to "+86", so the field cycles between
                // the two codes.
                areaCodeView.setText("+86");
            }
        } else if (view == modeView) {
            switchMode();
        } else if (view == forgetView) {
            startActivity(PasswordForgetActivity.class);
        } else if (view == registerView) {
            // The current inputs are handed to the register form, and the listener fills this form
            // back in when registration succeeds.
            RegisterActivity.start(this, phoneInput.getText().toString(), passwordInput.getText().toString(), new RegisterActivity.OnRegisterListener() {

                @Override
                public void onRegistered(String phone, String password) {
                    // 注册成功后填好账号密码
                    phoneInput.setText(phone);
                    passwordInput.setText(password);
                    // The returned password can only be used in password mode, so code mode is
                    // switched off.
                    if (codeMode) {
                        switchMode();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * 切换密码登录 / 验证码登录
     */
    private void switchMode() {
        // Flipped first; both inputs and the label are then set from the new value, and the label
        // names the other mode.
        codeMode = !codeMode;
        codeLayout.setVisibility(codeMode ? View.VISIBLE : View.GONE);
        passwordInput.setVisibility(codeMode ? View.GONE : View.VISIBLE);
        modeView.setText(codeMode ? R.string.login_mode_password : R.string.login_mode_code);
    }

    /**
     * Same rules as the register form: at least 8 digits, 11 for +86, 8 for +852.
     */
    private boolean checkPhone() {
        String phone = phoneInput.getText().toString();
        String area = areaCodeView.getText().toString();
        // For "+86" 11 digits pass and 10 fail; "+852" takes exactly 8 digits; any other area text
        // takes 8 or more.
        if (phone.length() < 8 || ("+86".equals(area) && phone.length() != 11)
                || ("+852".equals(area) && phone.length() != 8)) {
            phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            showToast(R.string.common_phone_input_error);
            return false;
        }
        return true;
    }

    /**
     * {@link TextView.OnEditorActionListener}
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done acts only while the submit button is enabled; otherwise returning false leaves the
        // action to the IME.
        if (actionId == EditorInfo.IME_ACTION_DONE && submitButton.isEnabled()) {
            onClick(submitButton);
            return true;
        }
        return false;
    }

    /**
     * 密码登录
     */
    private void login() {
        // Client "2" and the device model and UID are sent with both login requests; the typed
        // password goes through AppUtils.md5Salted before it is put in the request.
        EasyHttp.post(this)
                .api(new LoginRequest()
                        .setClient("2")
                        .setDeviceType(DeviceInfo.model()) // 手机型号
                        .setDeviceUid(DeviceInfo.deviceUid()) // 设备唯一标识
                        .setMobile(phoneInput.getText().toString())
                        .setPassword(AppUtils.md5Salted(passwordInput.getText().toString())))
                .request(new LoginCallback());
    }

    /**
     * 验证码登录（未注册的手机号同时完成注册）
     */
    private void loginByCode() {
        // Same device fields as the password login plus area code and SMS code; the same
        // LoginCallback handles the reply, so both paths end in onLogin.
        EasyHttp.post(this)
                .api(new MobileRegisterRequest()
                        .setCategory("1")
                        .setClient("2")
                        .setArea(areaCodeView.getText().toString())
                        .setDeviceType(DeviceInfo.model())
                        .setDeviceUid(DeviceInfo.deviceUid())
                        .setMobile(phoneInput.getText().toString())
                        .setCode(codeInput.getText().toString()))
                .request(new LoginCallback());
    }

    /**
     * Shared by both login requests: the button shows loading at start, success goes to onLogin
     * and failure re-enables the button.
     */
    private final class LoginCallback extends HttpCallback<ApiResponse<ActionLog>> {

        LoginCallback() {
            super(LoginActivity.this);
        }

        @Override
        public void onStart(Call call) {
            submitButton.showLoading();
        }

        @Override
        public void onSucceed(ApiResponse<ActionLog> model) {
            onLogin(model.getData());
        }

        @Override
        public void onFail(Exception e) {
            super.onFail(e);
            // After the base class handles the error, the button comes back 500 ms plus 1500 ms
            // later, 2000 ms in all.
            postDelayed(() -> {
                submitButton.enableAfterDelay(1500);
            }, 500);
        }

        /**
         * Overridden with an empty body, so the base HttpCallback end handling does not run; the
         * button state is left to onFail and onLogin.
         */
        @Override
        public void onEnd(Call call) {
        }
    }

    private void onLogin(ActionLog data) {
        String key = data.getKey();
        String time = data.getTime();
        String uid = data.getUid();
        // The common params put key, time and uid on later EasyHttp requests, and the MMKV copies
        // keep them; SettingActivity.logout removes both sets.
        EasyConfig.getInstance().addParam("key", key);
        EasyConfig.getInstance().addParam("time", time);
        EasyConfig.getInstance().addParam("uid", uid);
        kvStore.encode("key", key);
        kvStore.encode("time", time);
        kvStore.encode("uid", uid);
        kvStore.encode("mobileFlag", data.getMobileFlag());
        kvStore.encode("passFlag", data.getPassFlag());
        kvStore.encode("memberLevel", data.getMemberLevel());
        // Widgets are refreshed only after the new session values are stored.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        ComponentName componentName = new ComponentName(getPackageName(), NewAppWidget.class.getName());
        // With no widget placed the array is empty and the loop does nothing.
        int[] ids = appWidgetManager.getAppWidgetIds(componentName);
        for (int id : ids) {
            NewAppWidget.updateWidget(this, appWidgetManager, id);
        }
        String goType = data.getGoType();
        if ("1".equals(data.getGoStatus())) {
            String goTypeId = data.getGoTypeId();
            // Query string for the web targets: saved language ("1" if none), the session values
            // and the current time in milliseconds.
            String params = "?version=1&language=" + kvStore.decodeString("language", "1") + "&key=" + key + "&time=" + time + "&uid=" + uid + "&timeStamp=" + System.currentTimeMillis();
            // Home is started with a cleared task first, so any target started below opens above
            // the new home screen.
            Intent homeIntent = new Intent(getContext(), HomeActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeIntent);
            finish();
            // goType picks the target: "11" member page with type "look" for memberLevel "3" and
            // "up" otherwise; "12" to "14" open mentor, album and video details by goTypeId; "15"
            // to "19" open web pages; "20" opens home on CredentialsFragment; any other value
            // leaves just home.
            if ("11".equals(goType)) {
                if ("3".equals(data.getMemberLevel())) {
                    BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/member/indexNew.html" + params + "&type=" + "look");
                } else {
                    BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/member/indexNew.html" + params + "&type=" + "up");
                }
            } else if ("12".equals(goType)) {
                Intent intent = new Intent(this, MentorDetailsActivity.class);
                intent.putExtra("id", goTypeId);
                startActivity(intent);
            } else if ("13".equals(goType)) {
                Intent intent = new Intent(this, AlbumDetailsActivity.class);
                intent.putExtra("id", goTypeId);
                startActivity(intent);
            } else if ("14".equals(goType)) {
                Intent intent = new Intent(this, VideoDetailsActivity.class);
                intent.putExtra("flag", "OnlineStudy");
                intent.putExtra("id", goTypeId);
                startActivity(intent);
            } else if ("15".equals(goType)) {
                BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/service/onlineIndex.html" + params);
            } else if ("16".equals(goType)) {
                BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/service/sceneIndex.html" + params);
            } else if ("17".equals(goType)) {
                BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/service/customizationIndex.html" + params);
            } else if ("18".equals(goType)) {
                BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/service/advisoryIndex.html" + params);
            } else if ("19".equals(goType)) {
                BrowserActivity.start(this, ApiConfig.getBaseUrl() + "/appother/offlineCommunication/offlineChat.html" + params + "&isShare=no" + "&id=" + goTypeId);
            } else if ("20".equals(goType)) {
                HomeActivity.startWithFragment(getActivity(), CredentialsFragment.class);
            }
            // In this branch the bind checks below never run.
            return;
        }
        //是否绑定密码 1:跳转
        if ("1".equals(data.getPassFlag())) {
            openActivity(BindPassActivity.class);
            // This screen stays open below the bind screen, so the button is reset after 1000 ms
            // for a later attempt.
            postDelayed(() -> {
                submitButton.reset();
            }, 1000);
            return;
        }
        //是否绑定手机号 1:跳转
        if ("1".equals(data.getMobileFlag())) {
            openActivity(BindPhoneActivity.class);
            postDelayed(() -> {
                submitButton.reset();
            }, 1000);
            return;
        }
        // Neither bind flag is "1": the same home restart as the goStatus branch, without a
        // target.
        Intent homeIntent = new Intent(getContext(), HomeActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);
        //记得关闭自己
        finish();
    }
}
