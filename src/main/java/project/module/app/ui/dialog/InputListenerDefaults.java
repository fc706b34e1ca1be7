package project.module.app.ui.dialog;

import app.ui.dialog.InputDialog;
import com.hb.base.BaseDialog;

/**
 * Default bodies of {@link InputDialog.OnInputListener} callbacks, for listeners that override a
 * callback only to keep the default.
 */
public final class InputListenerDefaults {

    private InputListenerDefaults() {}

    /**
     * 对话框显示回调的默认实现，不做任何处理
     */
    public static void onStart(InputDialog.OnInputListener listener, BaseDialog dialog) {}
}
