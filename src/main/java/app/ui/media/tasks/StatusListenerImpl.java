/*
 * Connects the dialog status listener to StatusActivity. A selection passes the dialog, position
 * and data unchanged to onStatusSelected. A cancel goes to StatusListenerDefaults.onCancel
 * together with this listener and the dialog.
 */
package app.ui.media.tasks;

import com.hb.android.ui.activity.demo.StatusActivity;

import app.ui.dialog.StatusCallbacks;
import app.ui.dialog.StatusListenerDefaults;
import com.hb.base.BaseDialog;

/** 将 StatusListener 的选择回调转发给 StatusActivity */
public final class StatusListenerImpl implements StatusCallbacks.StatusListener {
    public final StatusActivity activity;

    public StatusListenerImpl(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(BaseDialog dialog, int position, Object data) {
        activity.onStatusSelected(dialog, position, data);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        StatusListenerDefaults.onCancel(this, dialog);
    }

}
