/*
 * Holds a dialog builder whose only setup is showing the copy_popup layout as its content.
 */
package app.home.popup;

import android.content.Context;

import com.hb.android.R;

import base.BaseDialog2;

/**
 * description: 复制弹框
 */

public final class CopyPopups {

    public static final class CopyPopup extends BaseDialog2.Builder<CopyPopup> {

        public CopyPopup(Context context) {
            super(context);
            super.setContentLayout(R.layout.copy_popup);
        }
    }
}
