/*
 * Handles the two outcomes of the clear-data confirmation dialog that SimpleActivity raises,
 * reaching back into that activity through its package-private getters. Confirming wipes the whole
 * MMKV store and rebuilds the range list as one blank row, which it saves under "mList". It then
 * empties the four input fields and refreshes the adapter. Cancelling only resets the button.
 */
package com.hb.android.ui.activity;

import app.model.AnnualAmountRange;
import app.ui.dialog.ConfirmDialog;

import com.hb.base.BaseDialog;

public class ClearDialogListener implements ConfirmDialog.ConfirmDialogListener {
    private final SimpleActivity activity;

    public ClearDialogListener(SimpleActivity context) {
        activity = context;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        // Both outcomes reset the reset button, which SimpleActivity put into its progress state
        // before showing the dialog.
        activity.getResetButton().reset();
        activity.getStorage().clear();
        activity.getItems().clear();
        for (int i = 0; i < 1; i++) {
            activity.setCurrentItem(new AnnualAmountRange());
            activity.getCurrentItem().setStart("");
            activity.getCurrentItem().setEnd("");
            activity.getCurrentItem().setAnnualAmount("");
            activity.getItems().add(activity.getCurrentItem());
        }

        String itemsJson = activity.getGson().toJson(activity.getItems());
        activity.getStorage().encode("mList", itemsJson);

        activity.getPaymentPeriodEdit().setText("");
        activity.getAnnualPremiumEdit().setText("");
        activity.getPolicyYearEdit().setText("");
        activity.getCashValueEdit().setText("");
        activity.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.getResetButton().reset();
    }
}
