/*
 * Listener for the long-press image menu. Selecting any item starts the save flow through
 * onSaveSelected with the stored activity and URL, since position and item are ignored; cancelling
 * does nothing.
 */
package com.hb.android.ui.activity;

import app.ui.dialog.StatusCallbacks;
import com.hb.base.BaseDialog;

public class SaveImageListener implements StatusCallbacks.StatusListener<String> {

    private final ExclusiveCustomerServiceActivity activity;
    private final String imageUrl;

    public SaveImageListener(ExclusiveCustomerServiceActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onItemSelected(BaseDialog dialog, int position, String item) {
        ExclusiveCustomerServiceActivity.onSaveSelected(activity, imageUrl);

    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }


}
