/*
 * Confirm-dialog listener for OnlineExamActivity. onConfirm passes the dialog to
 * activity.onTimeUpConfirm, and onStart defers to ConfirmListenerDefaults.onStart with this
 * listener and the dialog.
 */
package app.ui.callbacks;

import com.hb.android.ui.activity.OnlineExamActivity;

import app.ui.dialog.ConfirmDialog;
import project.module.app.ui.dialog.ConfirmListenerDefaults;
import com.hb.base.BaseDialog;

/**
 * 在线考试确认回调
 */
public final class OnlineExamCallback implements ConfirmDialog.ConfirmDialogListener {

    public final OnlineExamActivity activity;

    public OnlineExamCallback(OnlineExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        activity.onTimeUpConfirm(dialog);
    }

    @Override
    public void onStart(BaseDialog dialog) {
        ConfirmListenerDefaults.onStart(this, dialog);
    }
}
