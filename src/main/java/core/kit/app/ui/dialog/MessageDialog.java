/*
 * Makes the confirm dialog's builder and listener available under the name MessageDialog. Builder
 * and OnListener add nothing to ConfirmDialog's own.
 */
package core.kit.app.ui.dialog;

import android.content.Context;

import app.ui.dialog.ConfirmDialog;

/**
 * 消息对话框（同 {@link ConfirmDialog} 的确认对话框）
 */
public final class MessageDialog {

    /**
     * Never instantiated; it only holds the two nested types.
     */
    private MessageDialog() {}

    public static final class Builder extends ConfirmDialog.ConfirmDialogBuilder {

        public Builder(Context context) {
            super(context);
        }
    }

    /** 同 {@link ConfirmDialog.ConfirmDialogListener} */
    public interface OnListener extends ConfirmDialog.ConfirmDialogListener {}
}
