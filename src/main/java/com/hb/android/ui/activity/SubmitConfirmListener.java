/*
 * Confirm-dialog listener that submits the previewed changes of its MyViewHomeActivity on confirm
 * and does no work on cancel.
 */
package com.hb.android.ui.activity;

import app.ui.dialog.ConfirmDialog;
import com.hb.base.BaseDialog;

public class SubmitConfirmListener implements ConfirmDialog.ConfirmDialogListener {
    public final MyViewHomeActivity activity;

    public SubmitConfirmListener(final MyViewHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog baseDialog) {
        MyViewHomeActivity.submitFromDialog(activity);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
    }
}
