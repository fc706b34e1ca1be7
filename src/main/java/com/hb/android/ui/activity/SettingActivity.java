/*
 * Shows the settings page and keeps its choices in MMKV: the language, whether video plays on
 * mobile data ("isWifi") and whether it keeps playing in the background ("play"). initData copies
 * the stored values into the views, onClick saves switch changes or opens the sub-pages, and
 * onLanguageSelected stores a new language and restarts home when the locale changes. Logout asks
 * for confirmation, calls the server, and only after it succeeds clears the stored session and
 * restarts the home screen.
 */
package com.hb.android.ui.activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.hb.android.R;
import com.hb.android.app.AppActivity;
import com.hb.android.http.model.ApiResponse;
import com.hb.base.BaseDialog;
import com.hb.widget.layout.SettingBar;
import com.hb.widget.view.SwitchButton;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.language.MultiLanguages;
import com.tencent.mmkv.MMKV;

import app.api.request.LogoutRequest;
import app.ui.callbacks.SettingCallback;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.StatusCallbacks;
import app.util.AppUtils;

import java.util.Arrays;
import java.util.Locale;

/**
 *    desc   : 设置：语言、允许流量下播放视频、允许视频在后台播放、账号与安全、意见反馈、关于我们、退出登录
 *    extra "flag": "" 从我的页面进入，"WIFI" 从播放器的流量提示进入
 */
public final class SettingActivity extends AppActivity {

    private SettingBar languageBar;
    private SwitchButton wifiSwitch;
    private SwitchButton playSwitch;
    private SettingBar accountBar;
    private SettingBar feedbackBar;
    private SettingBar aboutBar;
    private SettingBar exitBar;

    private MMKV kv;

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    public void initView() {
        setTitle("设置");
        languageBar = findViewById(R.id.sb_setting_language);
        wifiSwitch = findViewById(R.id.sb_setting_wifi_switch);
        playSwitch = findViewById(R.id.sb_setting_play_switch);
        accountBar = findViewById(R.id.sb_setting_account);
        feedbackBar = findViewById(R.id.sb_setting_feedback);
        aboutBar = findViewById(R.id.sb_setting_about);
        exitBar = findViewById(R.id.sb_setting_exit);
        // All seven views go to onClick, which tells them apart by identity.
        setOnClickListener(languageBar, wifiSwitch, playSwitch, accountBar, feedbackBar, aboutBar, exitBar);
    }

    @Override
    public void initData() {
        // Set here, before the reads below, and used later by onClick and onLanguageSelected. For
        // both switches an unset value and "0" show it off; only "1" turns it on.
        kv = MMKV.defaultMMKV();
        // 与 AppApplication 相同：繁体（台湾）为 "2"，其余为 "1"
        languageBar.setRightText(Locale.TAIWAN.equals(MultiLanguages.getAppLanguage()) ? "繁體中文" : "简体中文");
        // isWifi："1" 允许流量下播放，"0" 不允许，"" 还没有选过（播放器会先询问）
        wifiSwitch.setChecked("1".equals(kv.decodeString("isWifi", "")));
        // play："1" 切换 APP 时视频继续播放，"0" 不继续，"" 还没有选过（视频页会先询问）
        playSwitch.setChecked("1".equals(kv.decodeString("play", "")));
        // 退出登录只在登录后显示
        exitBar.setVisibility(AppUtils.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view == languageBar) {
            // List order matches the index mapping in onLanguageSelected: 0 simplified, 1
            // traditional.
            new StatusCallbacks.Builder(this)
                    .setList(Arrays.asList("简体中文", "繁體中文"))
                    .setListener(new SettingCallback(this))
                    .show();
        } else if (view == wifiSwitch) {
            // 开关在点击时已经切换，这里保存切换后的状态
            kv.encode("isWifi", wifiSwitch.isChecked() ? "1" : "0");
        } else if (view == playSwitch) {
            // Stored with the same "1" / "0" scheme as isWifi.
            kv.encode("play", playSwitch.isChecked() ? "1" : "0");
        } else if (view == accountBar) {
            startActivity(AccountActivity.class);
        } else if (view == feedbackBar) {
            startActivity(FeedBackActivity.class);
        } else if (view == aboutBar) {
            startActivity(AboutAppActivity.class);
        } else if (view == exitBar) {
            // Logout starts only from the confirm button; cancel does nothing.
            new ConfirmDialog.ConfirmDialogBuilder(this)
                    .setMessage("确定要退出登录吗？")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            requestLogout();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }
    }

    /**
     * 选择语言：index 0 简体中文（language "1"），1 繁體中文（language "2"）
     */
    public void onLanguageSelected(BaseDialog dialog, int index, String data) {
        // Any index other than 1 maps to "1" and Locale.CHINA.
        String language = index == 1 ? "2" : "1";
        kv.encode("language", language);
        // Added as a common request parameter as well as stored, so later requests carry the new
        // language at once.
        EasyConfig.getInstance().addParam("language", language);
        languageBar.setRightText(data);
        // When setAppLanguage returns false the screen stays open, with only the label and stored
        // values updated.
        if (MultiLanguages.setAppLanguage(this, index == 1 ? Locale.TAIWAN : Locale.CHINA)) {
            // 语种变了，重新打开首页让界面换成新的语言
            startActivity(new Intent(this, HomeActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    private void requestLogout() {
        // The local session is kept when this request fails, because logout runs only from
        // onSucceed.
        EasyHttp.post(this)
                .api(new LogoutRequest())
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> result) {
                        logout();
                    }
                });
    }

    /**
     * 清掉登录时保存的会话（MMKV 和请求公共参数），刷新桌面小组件，回到首页
     */
    private void logout() {
        // The same keys LoginActivity.onLogin writes; language, isWifi and play are kept.
        kv.removeValuesForKeys(new String[]{"key", "time", "uid", "mobileFlag", "passFlag", "memberLevel"});
        EasyConfig.getInstance()
                .removeParam("key")
                .removeParam("time")
                .removeParam("uid");
        // Widgets are refreshed after the session has been removed.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getPackageName(), NewAppWidget.class.getName()));
        for (int id : ids) {
            NewAppWidget.updateWidget(this, appWidgetManager, id);
        }
        // Clearing the task drops every screen opened while logged in.
        startActivity(new Intent(this, HomeActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
