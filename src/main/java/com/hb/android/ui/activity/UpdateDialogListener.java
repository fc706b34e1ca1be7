/*
 * Handles the buttons of the confirmation dialog that VersionCheckCallback shows when a non-forced
 * update of type "0" is declined. Continue routes at once in the same order as jumpToNextPage,
 * with no 600 ms delay. Dismiss only closes the confirmation dialog and routes nowhere.
 */
package com.hb.android.ui.activity;

import app.ui.dialog.ConfirmDialog;
import com.hb.base.BaseDialog;

public class UpdateDialogListener implements ConfirmDialog.ConfirmDialogListener {
    /**
     * Gives access to the splash activity whose state decides the route.
     */
    public final VersionCheckCallback versionCheckCallback;

    public UpdateDialogListener(VersionCheckCallback callback) {
        versionCheckCallback = callback;
    }

    @Override
    public void onDismissClick(BaseDialog dialog) {
        // Closing here moves to no other page.
        dialog.dismiss();
    }

    @Override
    public void onContinueClick(BaseDialog dialog) {
        // The stored flag being true sends the user to the guide, and writing false first keeps
        // the next launch from showing the guide again.
        if (SplashActivity.isLoggedIn(versionCheckCallback.splashActivity)) {
            SplashActivity.getKv(versionCheckCallback.splashActivity).encode("isLogin", false);
            versionCheckCallback.splashActivity.navigateTo(GuideActivity.class);
            versionCheckCallback.splashActivity.finish();
        }
        else {
            if ("1".equals(SplashActivity.getKv(versionCheckCallback.splashActivity).decodeString(
                    "mobileFlag"))) {
                versionCheckCallback.splashActivity.navigateTo(BindPhoneActivity.class);
                versionCheckCallback.splashActivity.finish();
            }
            else if ("1".equals(SplashActivity.getKv(versionCheckCallback.splashActivity).decodeString(
                    "passFlag"))) {
                versionCheckCallback.splashActivity.navigateTo(BindPassActivity.class);
                versionCheckCallback.splashActivity.finish();
            }
            else {
                HomeActivity.startHome(versionCheckCallback.splashActivity.getContext());
                versionCheckCallback.splashActivity.finish();
            }
        }
    }

}
