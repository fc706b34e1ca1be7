/*
 * Relays the confirmed text of an InputDialog, together with the dialog, to
 * MyHomeEditActivity.onNameEdited.
 */
package app.ui.callbacks;

import com.hb.android.ui.activity.MyHomeEditActivity;

import app.ui.dialog.InputDialog;
import com.hb.base.BaseDialog;

public final class MyHomeNameCallback implements InputDialog.OnListener {

    /**
     * Set once in the constructor and held for as long as the dialog keeps this listener.
     */
    public final MyHomeEditActivity activity;

    public MyHomeNameCallback(MyHomeEditActivity activity) {
        this.activity = activity;
    }

    /** 处理编辑的名字。 */
    @Override
    public final void onConfirm(BaseDialog dialog, String editedName) {
        activity.onNameEdited(dialog, editedName);
    }
}
