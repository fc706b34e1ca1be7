/*
 * Input-dialog listener for MyHomeEditActivity. onStart defers to InputListenerDefaults.onStart,
 * and onConfirm hands the dialog and the entered text to activity.onProfileEdited.
 */
package app.ui.callbacks;

import com.hb.android.ui.activity.MyHomeEditActivity;

import app.ui.dialog.InputDialog;
import project.module.app.ui.dialog.InputListenerDefaults;
import com.hb.base.BaseDialog;

/**
 * 我的首页编辑回调
 */
public final class MyHomeEditCallback implements InputDialog.OnInputListener {

    public final MyHomeEditActivity activity;

    public MyHomeEditCallback(MyHomeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(BaseDialog dialog) {
        InputListenerDefaults.onStart(this, dialog);
    }


    @Override
    public final void onConfirm(BaseDialog dialog, String content) {
        activity.onProfileEdited(dialog, content);
    }
}
