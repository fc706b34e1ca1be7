/*
 * Makes the list-select dialog's builder and listener available under the name SelectDialog.
 * Builder and OnListener add nothing to ListSelectDialog's own.
 */
package lib.kit.app.ui.dialog;

import android.content.Context;

import app.ui.dialog.ListSelectDialog;

/**
 * 多选对话框（同 {@link ListSelectDialog}）
 */
public final class SelectDialog {

    /**
     * Never instantiated; it only holds the two nested types.
     */
    private SelectDialog() {}

    public static final class Builder extends ListSelectDialog.ListSelectDialogBuilder {

        public Builder(Context context) {
            super(context);
        }
    }

    /** 同 {@link ListSelectDialog.ListSelectDialogListener} */
    public interface OnListener<T> extends ListSelectDialog.ListSelectDialogListener<T> {}
}
