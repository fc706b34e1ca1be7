/*
 * Runs the app's launch sequence and then routes to the next screen. On a run where the stored
 * "isLogin" flag is still true, a privacy dialog must be accepted first. Accepting it, or a later
 * launch, calls initAppConfig, which starts statistics, short-link handling, push and a version
 * check handled by VersionCheckCallback. When no update is pending and the user is logged in, a
 * logo code from the server may enable a different icon component. The flow ends in jumpToNextPage
 * after a 600 ms delay. The MMKV store and isLogin are shared with VersionCheckCallback and
 * UpdateDialogListener through static accessors, and those classes repeat the same routing order.
 */
package com.hb.android.ui.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hb.android.R;
import com.hb.widget.view.SlantedTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import app.api.request.AppVersionRequest;
import app.api.request.LogoRequest;
import app.api.request.UpdateUMInfoRequest;
import app.ui.callbacks.OneLoginHelper;
import app.util.AppUtils;
import app.util.HttpStatisticsRequestUtils;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.manager.AppHolder;
import com.hb.android.config.ApiConfig;
import com.hb.android.other.push.PushHelper;
import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;
import com.hb.share.ShareHelper;

import java.util.HashMap;
import timber.log.Timber;

public final class SplashActivity extends BaseActivity {

    private LottieAnimationView splashAnimation;
    private SlantedTextView debugTag;
    /**
     * Set once in initView and appended as the timeStamp query value to both agreement URLs, so
     * the value changes on every launch.
     */
    private long startTime;
    /**
     * Default MMKV store shared with the callbacks through getKv. It holds the keys "isLogin",
     * "isLogo", "mobileFlag" and "passFlag".
     */
    private MMKV kv = MMKV.defaultMMKV();
    /**
     * Cached copy of the stored "isLogin" flag, which reads true until jumpToNextPage writes
     * false. While true, the privacy dialog is shown and routing goes to the guide.
     */
    private boolean isLogin;

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    @NonNull
    public ImmersionBar configStatusBar() {
        // Hides the system bars for the full-screen splash layout.
        return super.configStatusBar()
                .hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    public void finishIfNotRootLauncher() {
        // 不是任务栈根且由桌面图标启动时，直接关闭当前页面
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            // A launcher MAIN intent that lands on top of an existing task means the app is
            // already open, so this extra copy closes itself.
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(intent.getAction())) {
                finish();
                // Returning here skips the base class check. Every other case still reaches the
                // base implementation.
                return;
            }
        }
        super.finishIfNotRootLauncher();
    }

    @Override
    public void initData() {
        // 显示或隐藏调试标签
        debugTag.setText(ApiConfig.getEnvironmentName().toUpperCase());
        // INVISIBLE instead of GONE keeps the tag's space in the layout. This relies on initView
        // having already assigned debugTag.
        debugTag.setVisibility(ApiConfig.isDebugEnvironment() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Handles the accept button. The flag still reads true because nothing has written it yet, so
     * routing will later go to the guide. Push, share and one-login set-up run before
     * initAppConfig starts the network chain, and the dialog is closed last.
     */
    private void agreePrivacy(BaseDialog dialog, Button button) {
        isLogin = kv.decodeBool("isLogin", true);
        PushHelper.registerPush(this);
        if (UMUtils.isMainProgress(SplashActivity.this)) {
            // In the main process the three initialisations run on a background thread. Otherwise
            // they run inline on this thread.
            new Thread(() -> initServices()).start();
        } else {
            PushHelper.initPush(SplashActivity.this);
            ShareHelper.init(getApplication());
            OneLoginHelper.init(getApplication());
        }
        initAppConfig();
        dialog.dismiss();
    }

    private void refusePrivacy(BaseDialog dialog, TextView view) {
        isLogin = kv.decodeBool("isLogin", false);
        // Refusing exits the app directly, so initAppConfig and every network request are never
        // started.
        AppHolder.getInstance().exit();
    }

    /**
     * Same three initialisations as the non-main-process branch of agreePrivacy, called from a
     * worker thread.
     */
    private void initServices() {
        PushHelper.initPush(this);
        ShareHelper.init(getApplication());
        OneLoginHelper.init(getApplication());
    }

    private void openUserAgreement(BaseDialog dialog, TextView view) {
        // Both agreement links use the same page; type=1 opens the user agreement and type=2 the
        // privacy policy.
        BrowserActivity.start(SplashActivity.this,
                ApiConfig.getBaseUrl() + "/appother/detailsH5/getProtocol.html?type=1&timeStamp="
                        + startTime);
    }

    private void openPrivacyPolicy(BaseDialog dialog, TextView view) {
        BrowserActivity.start(SplashActivity.this,
                ApiConfig.getBaseUrl() + "/appother/detailsH5/getProtocol.html?type=2&timeStamp="
                        + startTime);
    }

    /**
     * Compares dotted numeric versions segment by segment and returns true only if netver is
     * higher. For example, local "2.1" against net "2.1.3" pads the local version to "2.1.0", and
     * the third segment 3 > 0 gives true.
     */
    public boolean isNewerVersion(String localver, String netver) {
        String[] netArray = netver.split("\\.");
        String[] localArray = localver.split("\\.");

        // A shorter local version is padded with ".0" segments so every net segment has a partner
        // to compare with.
        if (localArray.length < netArray.length) {
            int longerCount = netArray.length - localArray.length;
            for (int i = 0; i < longerCount; i++) {
                localver += ".0";
            }
            localArray = localver.split("\\.");
        }

        try {
            // Only as many segments as netver has are compared. Local "2.1.1" against net "2.1"
            // matches on both compared segments and returns false.
            for (int i = 0; i < netArray.length; i++) {
                int netnum = Integer.parseInt(netArray[i]);
                int localnum = Integer.parseInt(localArray[i]);
                if (netnum > localnum) {
                    return true;
                }
                else if (netnum < localnum) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void initView() {
        startTime = System.currentTimeMillis();
        isLogin = kv.decodeBool("isLogin", true);

        // Once the flag is false, the privacy dialog is skipped and the launch chain starts at
        // once. Otherwise the chain waits for the dialog's accept button.
        if (!isLogin) {
            initAppConfig();
        } else {
            //用户协议 隐私政策
            new BaseDialog.DialogBuilder<>(SplashActivity.this).setLayout(
                            R.layout.privacy_policy_dialog).setCancelable(false)
                    .setStyle(DialogStyles.DEFAULT_STYLE)
                    .setClickListener(R.id.tv_xy,
                            (BaseDialog.OnClickListener<TextView>) (dialog, view) -> openUserAgreement(dialog, view))
                    .setClickListener(R.id.tv_ys,
                            (BaseDialog.OnClickListener<TextView>) (dialog, view) -> openPrivacyPolicy(dialog, view))
                    .setClickListener(R.id.btn_dialog_custom_ok,
                            (BaseDialog.OnClickListener<Button>) (dialog, button) -> agreePrivacy(dialog, button))
                    .setClickListener(R.id.tv_no,
                            (BaseDialog.OnClickListener<TextView>) (dialog, view) -> refusePrivacy(dialog, view))
                    .show();
        }

        // Views are looked up after the dialog is set up. initData relies on debugTag being
        // assigned here.
        splashAnimation = findViewById(R.id.lav_splash_lottie);
        debugTag = findViewById(R.id.iv_splash_debug);
    }

    @Override
    public void onBackPressed() {
        // 返回键直接退出App
        AppHolder.getInstance().exit();
    }

    @Deprecated
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shared link listener used for the launch intent in initAppConfig, for onNewIntent, and by
     * onInstall itself.
     */
    public UMLinkListener linkListener = new UMLinkListener() {
        /**
         * SDK 错误接口
         * @param errorInfo 错误描述信息
         */
        @Override
        public void onError(String errorInfo) {
            // The SDK error text is logged and shown in a dialog whose OK button only closes it.
            Log.i("mob", errorInfo);
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setMessage(errorInfo);
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }

            });
            //显示对话框
            builder.show();
        }

        /**
         * 处理新装后匹配到的参数
         *
         * @param activityParams 被拉起后设置的自定义参数。
         * @param uri            跳转至Activity时的URI。
         */
        @Override
        public void onInstall(HashMap<String, String> activityParams, Uri uri) {
            // A toast is shown only when both the parameter map and the URI text are empty.
            if (activityParams.isEmpty() && uri.toString().isEmpty()) {
                showToast("没有匹配到新装参数");
            }
            else {
                if (!activityParams.isEmpty()) {

                }
                if (!uri.toString().isEmpty()) {
                    // A matched install URI is fed back into the link SDK with this same listener,
                    // so it can end in onLink.
                    MobclickLink.handleUMLinkURI(SplashActivity.this, uri, linkListener);
                }
            }
        }

        @Override
        public void onLink(String path, HashMap<String, String> queryParams) {
            Log.i("mob", "-----onLink-----");
            if (!path.isEmpty()) {

            }
            // Only the "hbjsonstr" query value acts. Home is started first, the splash screen
            // closes, and the video page then opens above home with that value as its "id" extra.
            if (!queryParams.isEmpty()) {
                String content = queryParams.get("hbjsonstr");
                if (content != null) {
                    HomeActivity.startHome(getContext());
                    finish();
                    Intent intent = new Intent(SplashActivity.this,
                            ExploreShortVideosActivity.class);
                    intent.putExtra("id", content);
                    SplashActivity.this.startActivity(intent);
                }
            }
        }
    };

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Links delivered to a running instance go to the same listener; an intent without data is
        // ignored.
        Uri data = intent.getData();
        data = intent.getData();
        if (data != null) {
            MobclickLink.handleUMLinkURI(this, data, linkListener);
        }
    }

    /**
     * These static accessors let VersionCheckCallback and UpdateDialogListener reach private
     * members of this activity.
     */
    public static void fetchLogo(SplashActivity activity) {
        activity.requestLogo();
    }

    public static void scheduleNextPage(SplashActivity activity) {
        activity.delayJump();
    }

    public static boolean isLoggedIn(SplashActivity activity) {
        return activity.isLogin;
    }

    public static MMKV getKv(SplashActivity activity) {
        return activity.kv;
    }

    private void delayJump() {
        // Every path that reaches routing here waits 600 ms before jumpToNextPage runs.
        postDelayed(this::jumpToNextPage, 600);
    }

    /**
     * Starts the post-consent chain. It records a statistics event, hands the launch intent's data
     * to the link SDK and sets up push. It uploads the device token, then requests version info
     * whose callback decides between the update dialog, the logo check and scheduling the next
     * page.
     */
    private void initAppConfig() {
        HttpStatisticsRequestUtils.start(this, "00", "01", "01", "");
        //在此处理短链页面传递的参数。

        Uri data = getIntent().getData();
        MobclickLink.handleUMLinkURI(this, data, linkListener);
        PushHelper.initPush(this.getApplicationContext());

        String token = PushAgent.getInstance(this).getRegistrationId();
        // The token is uploaded only for a logged-in user whose registration ID is not empty.
        if (AppUtils.isLoggedIn() && !TextUtils.isEmpty(token)) {
            uploadDeviceToken(token);
        }
        // 检查应用版本信息
        EasyHttp.get(this)
                .api(new AppVersionRequest().setType("1"))
                .request(new VersionCheckCallback(SplashActivity.this, this));
    }

    /**
     * Reports the push registration ID with phone type "1"; the success response is not used.
     */
    private void uploadDeviceToken(String token) {
        EasyHttp.post(this)
                .api(new UpdateUMInfoRequest().setUmPhoneType("1").setUmToken(token))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                    }
                });
    }

    /**
     * Asks the server for the current logo code and compares it with the code stored under
     * "isLogo". A different code shows a dialog whose buttons store the code, may switch icons and
     * then schedule the next page. An equal code goes straight on through switchAppIcon(1).
     */
    private void requestLogo() {

        EasyHttp.get(this).api(new LogoRequest()).request(new HttpCallback<ApiResponse<LogoRequest>>(
                this) {
            // iconRes and logoCode are set in onSucceed and read later by the dialog click
            // handlers.
            private int iconRes;
            private String logoCode;

            // Confirm handler of the restart dialog. It uses the same code-to-case mapping as
            // onLogoDialogClick: "101" to 2, "102" to 3, "203" to 4 and anything else to 0.
            private void onRestartLogoDialogClick(BaseDialog dialog, View view) {
                if ("101".equals(logoCode)) {
                    getKv(SplashActivity.this).encode("isLogo", logoCode);
                    switchAppIcon(2);
                }
                else if ("102".equals(logoCode)) {
                    getKv(SplashActivity.this).encode("isLogo", logoCode);
                    switchAppIcon(3);
                }
                else if ("203".equals(logoCode)) {
                    getKv(SplashActivity.this).encode("isLogo", logoCode);
                    switchAppIcon(4);
                }
                else {
                    getKv(SplashActivity.this).encode("isLogo", logoCode);
                    switchAppIcon(0);
                }
                scheduleNextPage(SplashActivity.this);
            }

            // Confirm handler of the normal logo dialog. The code is stored before the switch, so
            // the next launch sees an equal code and shows no dialog.
            private void onLogoDialogClick(BaseDialog dialog, View view) {
                if ("101".equals(logoCode)) {
                    getKv(SplashActivity.this).encode("isLogo", logoCode);
                    switchAppIcon(2);
                }
                else if ("102".equals(logoCode)) {
                    getKv(SplashActivity.this).encode("isLogo", logoCode);
                    switchAppIcon(3);
                }
                else if ("203".equals(logoCode)) {
                    getKv(SplashActivity.this).encode("isLogo", logoCode);
                    switchAppIcon(4);
                }
                else {
                    getKv(SplashActivity.this).encode("isLogo", logoCode);
                    switchAppIcon(0);
                }
                scheduleNextPage(SplashActivity.this);
            }

            // Stores any team code, but switches icons only for exactly "T101". Other team codes
            // are stored without a switch.
            private void onTeamLogoDialogClick(ApiResponse<LogoRequest> response, BaseDialog dialog,
                                               View view) {
                getKv(SplashActivity.this).encode("isLogo", logoCode);
                if ("T101".equals(response.getData().getComAppLogo().getLogoCode())) {
                    switchAppIcon(9);
                }
                scheduleNextPage(SplashActivity.this);
            }

            // Cancelling still stores the server code without switching icons, so the same code is
            // not offered again on the next launch.
            private void onDialogCanceled(BaseDialog dialog, View view) {
                getKv(SplashActivity.this).encode("isLogo", logoCode);
                scheduleNextPage(SplashActivity.this);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failed logo request still moves on to routing.
                scheduleNextPage(SplashActivity.this);
            }

            @Override
            public void onSucceed(ApiResponse<LogoRequest> response) {
                // The "" default makes a first check differ from any non-empty server code. For
                // example, stored "" against server "102" selects icon_cj, and because "" has no
                // "T" the normal dialog with a cancel button is shown.
                String storedLogoCode = getKv(SplashActivity.this).decodeString("isLogo", "");
                logoCode = response.getData().getComAppLogo().getLogoCode();
                if (!storedLogoCode.equals(logoCode)) {
                    if ("101".equals(logoCode)) {
                        iconRes = R.mipmap.icon_yd;
                    }
                    else if ("102".equals(logoCode)) {
                        iconRes = R.mipmap.icon_cj;
                    }
                    else if ("203".equals(logoCode)) {
                        iconRes = R.mipmap.icon_sd;
                    }
                    else if ("T101".equals(logoCode)) {
                        iconRes = R.mipmap.icon_team;
                    }
                    else {
                        iconRes = R.mipmap.logo_ic;
                    }
                    // Any code containing "T" gets the team dialog, which offers no cancel
                    // handler.
                    if (response.getData().getComAppLogo().getLogoCode().contains("T")) {

                        new BaseDialog.DialogBuilder<>(getContext()).setLayout(
                                        R.layout.team_dialog)
                                .setStyle(DialogStyles.DEFAULT_STYLE)
                                .setImageResource(R.id.iv_image, iconRes)
                                .setCancelable(false)
                                .setClickListener(R.id.bt_ok,
                                        (dialog, view) -> onTeamLogoDialogClick(response, dialog,
                                                view))
                                .show();
                    }
                    else {
                        // Moving from a stored team code to a non-team code uses the restart
                        // wording and hides the cancel button, so the change has to be confirmed.
                        if (storedLogoCode.contains("T")) {
                            new BaseDialog.DialogBuilder<>(getContext()).setLayout(
                                            R.layout.logo_dialog)
                                    .setStyle(DialogStyles.DEFAULT_STYLE)
                                    .setText(R.id.tv_title, "将重启APP，更新桌面图标如下")
                                    .setVisibility(R.id.tv_info, View.GONE)
                                    .setText(R.id.bt_ok, "确定")
                                    .setImageResource(R.id.iv_image, iconRes)
                                    .setCancelable(false)
                                    .setVisibility(R.id.bt_cancel, View.GONE)
                                    .setClickListener(R.id.bt_ok, (dialog,
                                                                   view) -> onRestartLogoDialogClick(
                                            dialog, view))
                                    .show();
                        }
                        else {
                            new BaseDialog.DialogBuilder<>(getContext()).setLayout(
                                            R.layout.logo_dialog)
                                    .setStyle(DialogStyles.DEFAULT_STYLE)
                                    .setImageResource(R.id.iv_image, iconRes)
                                    .setCancelable(false)
                                    .setClickListener(R.id.bt_ok,
                                            (dialog, view) -> onLogoDialogClick(dialog, view))
                                    .setClickListener(R.id.bt_cancel,
                                            (dialog, view) -> onDialogCanceled(dialog, view))
                                    .show();
                        }
                    }
                }
                else {
                    // An unchanged code leaves the icons alone and continues through case 1 of
                    // switchAppIcon.
                    switchAppIcon(1);
                }
            }
        });
    }

    /**
     * Each icon case disables this activity's own component, then enables exactly one of five
     * named components and disables the other four. The flag DONT_KILL_APP asks the package
     * manager not to stop the running process. Case 0 selects icon_tag, 2 icon_tag_yd, 3
     * icon_tag_cj, 4 icon_tag_sd and 9 icon_tag_team.
     */
    private void switchAppIcon(int useCode) {
        Timber.d("useCode:" + useCode);
        try {
            switch (useCode) {
                case 0: {
                    PackageManager pm = getContext().getPackageManager();
                    ComponentName CompName = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag");
                    ComponentName CompName1 = getComponentName();
                    pm.setComponentEnabledSetting(CompName1,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);
                    // Each component's state is read before it is written, so components already
                    // in the target state are not written again.
                    if (pm.getComponentEnabledSetting(CompName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        pm.setComponentEnabledSetting(CompName,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName Yd = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_yd");
                    if (pm.getComponentEnabledSetting(Yd) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(Yd,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName Cj = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_cj");
                    if (pm.getComponentEnabledSetting(Cj) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(Cj,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName Sd = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_sd");
                    if (pm.getComponentEnabledSetting(Sd) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(Sd,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName TEAM = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_team");
                    if (pm.getComponentEnabledSetting(TEAM) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(TEAM,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    break;
                }
                // Case 1 changes no component; it only schedules the next page. The icon cases
                // rely on their caller to do that.
                case 1: {
                    delayJump();
                    break;
                }
                case 2: {
                    PackageManager pm = getContext().getPackageManager();
                    ComponentName CompName = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag");
                    ComponentName CompName1 = getComponentName();
                    pm.setComponentEnabledSetting(CompName1,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);
                    if (pm.getComponentEnabledSetting(CompName) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(CompName,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName Yd = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_yd");
                    if (pm.getComponentEnabledSetting(Yd) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        pm.setComponentEnabledSetting(Yd,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName Cj = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_cj");
                    if (pm.getComponentEnabledSetting(Cj) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(Cj,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName Sd = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_sd");
                    if (pm.getComponentEnabledSetting(Sd) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(Sd,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName TEAM = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_team");
                    if (pm.getComponentEnabledSetting(TEAM) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(TEAM,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    break;
                }
                case 3: {
                    PackageManager pm = getContext().getPackageManager();
                    ComponentName CompName = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag");
                    ComponentName CompName1 = getComponentName();
                    pm.setComponentEnabledSetting(CompName1,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);
                    if (pm.getComponentEnabledSetting(CompName) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(CompName,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName Yd = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_yd");
                    if (pm.getComponentEnabledSetting(Yd) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(Yd,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName Cj = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_cj");
                    if (pm.getComponentEnabledSetting(Cj) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        pm.setComponentEnabledSetting(Cj,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName Sd = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_sd");
                    if (pm.getComponentEnabledSetting(Sd) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(Sd,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName TEAM = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_team");
                    if (pm.getComponentEnabledSetting(TEAM) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(TEAM,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    break;
                }
                case 4: {
                    PackageManager pm = getContext().getPackageManager();
                    ComponentName CompName = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag");
                    ComponentName CompName1 = getComponentName();
                    pm.setComponentEnabledSetting(CompName1,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);
                    if (pm.getComponentEnabledSetting(CompName) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(CompName,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName Yd = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_yd");
                    if (pm.getComponentEnabledSetting(Yd) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(Yd,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName Cj = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_cj");
                    if (pm.getComponentEnabledSetting(Cj) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(Cj,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName Sd = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_sd");
                    if (pm.getComponentEnabledSetting(Sd) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        pm.setComponentEnabledSetting(Sd,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName TEAM = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_team");
                    if (pm.getComponentEnabledSetting(TEAM) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(TEAM,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    break;
                }
                case 9: {
                    PackageManager pm = getContext().getPackageManager();
                    ComponentName CompName = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag");
                    ComponentName CompName1 = getComponentName();
                    pm.setComponentEnabledSetting(CompName1,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);
                    if (pm.getComponentEnabledSetting(CompName) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(CompName,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName Yd = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_yd");
                    if (pm.getComponentEnabledSetting(Yd) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(Yd,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName Cj = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_cj");
                    if (pm.getComponentEnabledSetting(Cj) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(Cj,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName Sd = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_sd");
                    if (pm.getComponentEnabledSetting(Sd) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(Sd,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    ComponentName TEAM = new ComponentName(getBaseContext(),
                            "com.hb.android.icon_tag_team");
                    if (pm.getComponentEnabledSetting(TEAM) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        pm.setComponentEnabledSetting(TEAM,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // Package manager failures are printed and swallowed. A useCode outside the listed
            // cases does nothing.
            e.printStackTrace();
        }
    }

    /**
     * Routing order: the guide while the flag is true, then the phone binding page, then the
     * password binding page, then home. UpdateDialogListener and VersionCheckCallback repeat this
     * order, so a change here must be mirrored there.
     */
    private void jumpToNextPage() {
        if (isLogin) {
            // Writing false means the next launch skips the privacy dialog and the guide and
            // starts initAppConfig directly.
            kv.encode("isLogin", false);
            //进入引导页
            navigateTo(GuideActivity.class);
            finish();
            return;
        }
        //验证用户是否需要绑定手机号

        String mobileFlag = getKv(SplashActivity.this).decodeString("mobileFlag");
        // The constant-first comparison means a missing "mobileFlag" value simply falls through to
        // the next check.
        if ("1".equals(mobileFlag)) {
            //已登录绑定手机号
            navigateTo(BindPhoneActivity.class);
            finish();
            return;
        }
        //验证用户是否需要绑定密码
        String passFlag = getKv(SplashActivity.this).decodeString("passFlag");
        // Only the exact value "1" leads to the password binding page; a missing value also
        // continues to home.
        if ("1".equals(passFlag)) {
            //已登录绑定密码
            navigateTo(BindPassActivity.class);
            finish();
            return;
        }
        // 跳转到首页
        HomeActivity.startHome(getContext());
        // Each route finishes the splash screen so back does not return to it.
        finish();
    }
}
