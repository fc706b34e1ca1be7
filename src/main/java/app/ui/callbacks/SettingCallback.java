/*
 * Passes the dialog, index and data chosen in a status dialog to
 * SettingActivity.onLanguageSelected.
 */
package app.ui.callbacks;

import com.hb.android.ui.activity.SettingActivity;

import app.ui.dialog.StatusCallbacks;
import com.hb.base.BaseDialog;

public final class SettingCallback implements StatusCallbacks.StatusListener {

    public final SettingActivity activity;

    public SettingCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(BaseDialog dialog, int index, Object data) {
        // data is cast to String, so the dialog must supply String items or a ClassCastException
        // is thrown.
        activity.onLanguageSelected(dialog, index, (String) data);
    }
}
