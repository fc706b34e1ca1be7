/*
 * Relays the certificate number confirmed in an InputDialog, with the dialog, to the registration
 * activity's onCertificateNumberConfirmed.
 */
package app.ui.callbacks;

import com.hb.android.ui.activity.ResearchInstituteRegistrationActivity;

import app.ui.dialog.InputDialog;
import com.hb.base.BaseDialog;

public final class ResearchCertificateNumberCallback implements InputDialog.OnListener {

    public final ResearchInstituteRegistrationActivity activity;

    public ResearchCertificateNumberCallback(ResearchInstituteRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(BaseDialog dialog, String certificateNumber) {
        // The number stays a String, so any leading zeros or separators typed by the user reach
        // the activity unchanged.
        activity.onCertificateNumberConfirmed(dialog, certificateNumber);
    }
}
