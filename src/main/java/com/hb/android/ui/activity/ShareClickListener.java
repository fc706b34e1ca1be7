/*
 * A click listener that starts the share activity's storage-permission request; saving happens in
 * that request's granted callback.
 */
package com.hb.android.ui.activity;

import android.view.View;

import com.hb.android.aop.SingleClick;

public class ShareClickListener implements View.OnClickListener {

        /**
         * Holds the activity so the click can reach its package-private requestStoragePermission.
         */
        public final ActShareActivity activity;

        public ShareClickListener(final ActShareActivity activity) {
            this.activity = activity;
        }

        @Override
        @SingleClick
        public void onClick(View v) {
            // Only starts the permission request; the save runs later.
            activity.requestStoragePermission();
        }
    }
