/*
 * Relays the mailbox address confirmed in an InputDialog, with the dialog, to the registration
 * activity's onMailboxConfirmed.
 */
package app.ui.callbacks;

import com.hb.android.ui.activity.ResearchInstituteRegistrationActivity;

import app.ui.dialog.InputDialog;
import com.hb.base.BaseDialog;

public final class ResearchMailboxCallback implements InputDialog.OnListener {
    //邮箱
    public final ResearchInstituteRegistrationActivity activity;

    public ResearchMailboxCallback(ResearchInstituteRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(BaseDialog dialog, String mailbox) {
        // No format check happens here; the string goes to the activity exactly as typed.
        activity.onMailboxConfirmed(dialog, mailbox);
    }
}
