/*
 * Relays the detailed address typed into an InputDialog, with that dialog, to the registration
 * activity's onDetailedAddressConfirmed.
 */
package app.ui.callbacks;

import com.hb.android.ui.activity.ResearchInstituteRegistrationActivity;

import app.ui.dialog.InputDialog;
import com.hb.base.BaseDialog;

//门牌
public final class ResearchAddressCallback implements InputDialog.OnListener {

    public final ResearchInstituteRegistrationActivity activity;

    public ResearchAddressCallback(ResearchInstituteRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(BaseDialog dialog, String detailedAddress) {
        // The text arrives as the dialog returns it; any trimming or empty check is left to the
        // activity.
        activity.onDetailedAddressConfirmed(dialog, detailedAddress);
    }
}
