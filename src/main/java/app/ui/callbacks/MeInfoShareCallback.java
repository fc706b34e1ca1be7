/*
 * Input-dialog listener for MeInfoActivity. onStart defers to InputListenerDefaults.onStart with
 * this listener and the dialog, and onConfirm passes the dialog and the entered text to
 * activity.onNameConfirmed.
 */
package app.ui.callbacks;

import com.hb.android.ui.activity.MeInfoActivity;

import app.ui.dialog.InputDialog;
import project.module.app.ui.dialog.InputListenerDefaults;
import com.hb.base.BaseDialog;

/**
 * 个人信息页输入框回调
 */
public final class MeInfoShareCallback implements InputDialog.OnInputListener {

    public final MeInfoActivity activity;

    public MeInfoShareCallback(MeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(BaseDialog dialog) {
        InputListenerDefaults.onStart(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog, String content) {
        activity.onNameConfirmed(dialog, content);
    }
}
