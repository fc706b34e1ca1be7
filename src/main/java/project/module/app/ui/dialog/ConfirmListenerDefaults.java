package project.module.app.ui.dialog;

import app.ui.dialog.ConfirmDialog;
import com.hb.base.BaseDialog;

/**
 * Default bodies of {@link ConfirmDialog.ConfirmDialogListener} callbacks, for listeners that
 * override a callback only to keep the default.
 */
public final class ConfirmListenerDefaults {

    private ConfirmListenerDefaults() {}

    /**
     * 对话框显示回调的默认实现，不做任何处理
     */
    public static void onStart(ConfirmDialog.ConfirmDialogListener listener, BaseDialog dialog) {}
}
