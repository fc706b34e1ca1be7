/*
 * Receives the app version check started by SplashActivity.initAppConfig and decides how the
 * launch continues. A newer server version shows an update dialog: type "2" is forced and its
 * close button routes at once, other types route on close or first ask for confirmation when the
 * type is "0". No newer version leads to the logo check for logged-in users, or to the delayed
 * routing otherwise. Routing repeats SplashActivity.jumpToNextPage's order through that class's
 * static accessors.
 */
package com.hb.android.ui.activity;

import android.view.View;

import com.hb.android.R;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.model.AppVersionBean;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.UpdateDialog;
import app.util.AppUtils;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.config.ApiConfig;
import com.hb.base.BaseDialog;

public class VersionCheckCallback extends HttpCallback<ApiResponse<AppVersionBean>> {
    /**
     * The activity whose stored flags and navigation every handler here uses.
     */
    public final SplashActivity splashActivity;

    public VersionCheckCallback(SplashActivity splashActivity, OnHttpListener listener) {
        super(listener);
        this.splashActivity = splashActivity;
    }

    /**
     * Close button of the forced update dialog: routes straight to the next page, with no
     * confirmation step.
     */
    private void onUpdateCloseClick(BaseDialog dialog, View view) {
        if (SplashActivity.isLoggedIn(splashActivity)) {
            SplashActivity.getKv(splashActivity).encode("isLogin", false);
            splashActivity.navigateTo(GuideActivity.class);
            splashActivity.finish();
        }
        else {
            if ("1".equals(SplashActivity.getKv(splashActivity).decodeString("mobileFlag"))) {
                splashActivity.navigateTo(BindPhoneActivity.class);
                splashActivity.finish();
                return;
            }
            else if ("1".equals(SplashActivity.getKv(splashActivity).decodeString("passFlag"))) {
                splashActivity.navigateTo(BindPassActivity.class);
                splashActivity.finish();
                return;
            }
            else {
                HomeActivity.startHome(splashActivity.getContext());
                splashActivity.finish();
            }
        }
        // Only the guide and home branches reach this dismiss; the binding branches return before
        // it.
        dialog.dismiss();
    }

    /**
     * Close button of a non-forced update. Type "0" needs confirmation through
     * UpdateDialogListener, and every other type routes immediately.
     */
    private void onCancelUpdateClick(ApiResponse<AppVersionBean> response, BaseDialog dialog,
                                     View view) {
        // The confirmation dialog only opens on top of the update dialog; UpdateDialogListener
        // does the routing if the user continues.
        if ("0".equals(response.getData().getAppVersion().getUpdateType())) {
            // 提示用户确认是否取消更新
            new ConfirmDialog.ConfirmDialogBuilder(splashActivity.getActivityContext()).setTitle(
                            "提示").setMessage("取消此次重要更新可能会导致APP部分功能使用异常,您确定要取消更新吗？")
                    .setPositiveText(splashActivity.getString(R.string.common_confirm))
                    .setNegativeText(splashActivity.getString(R.string.common_cancel))
                    .setListener(new UpdateDialogListener(this)).show();
        }
        else {
            // Same routing order as jumpToNextPage, run at once rather than after the 600 ms
            // delay.
            if (SplashActivity.isLoggedIn(splashActivity)) {
                SplashActivity.getKv(splashActivity).encode("isLogin", false);
                splashActivity.navigateTo(GuideActivity.class);
                splashActivity.finish();
            }
            else {
                if ("1".equals(SplashActivity.getKv(splashActivity).decodeString("mobileFlag"))) {
                    splashActivity.navigateTo(BindPhoneActivity.class);
                    splashActivity.finish();
                    return;
                }
                else if ("1".equals(SplashActivity.getKv(splashActivity).decodeString(
                        "passFlag"))) {
                    splashActivity.navigateTo(BindPassActivity.class);
                    splashActivity.finish();
                    return;
                }
                else {
                    HomeActivity.startHome(splashActivity.getContext());
                    splashActivity.finish();
                }
            }
            dialog.dismiss();
        }
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        // A failed check still moves on, without the update dialog or the logo check.
        SplashActivity.scheduleNextPage(splashActivity);
    }

    @Override
    public void onSucceed(ApiResponse<AppVersionBean> response) {
        // 检查应用版本信息，是否有新版本
        // 如果版本不一样，弹出更新提示框
        boolean newerVersion = splashActivity.isNewerVersion(ApiConfig.getVersionName(),
                response.getData().getAppVersion().getVersion());
        if (newerVersion) {
            // Only update type "2" is forced. Any other type gets the non-forced dialog, whose
            // close handler checks for "0".
            if ("2".equals(response.getData().getAppVersion().getUpdateType())) {
                // 检查并更新 强制更新
                new UpdateDialog.UpdateDialogBuilder(splashActivity).setVersion(
                                response.getData().getAppVersion().getVersion())
                        .setForceUpdate(true)
                        .setTitle(response.getData().getAppVersion().getTitle())
                        .setContent(response.getData().getAppVersion().getContent())
                        .setBackCancelable(false)
                        .setClickListener(R.id.tv_update_close,
                                (dialog, view) -> onUpdateCloseClick(dialog, view))
                        .show();
            }
            else {
                // 非强制更新
                new UpdateDialog.UpdateDialogBuilder(splashActivity).setVersion(
                        response.getData().getAppVersion().getVersion()).setForceUpdate(false)
                        .setTitle(response.getData().getAppVersion().getTitle())
                        .setContent(response.getData().getAppVersion().getContent())
                        .setBackCancelable(false)
                        .setClickListener(R.id.tv_update_close,
                                (dialog, view) -> onCancelUpdateClick(response, dialog, view))
                        .show();
            }
        }
        else {
            // 当前已经是最新版本
            if (AppUtils.isLoggedIn()) {
                // Logged-in users go through the logo check, which schedules the next page itself
                // on every outcome.
                SplashActivity.fetchLogo(splashActivity);
            }
            else {
                // Users who are not logged in skip the logo check and go straight to the delayed
                // routing.
                SplashActivity.scheduleNextPage(splashActivity);
            }
        }
    }
}
