/*
 * Supplies two empty default cancel handlers, one for time dialog listeners and one for input
 * dialog listeners.
 */
package app.ui.dialog;

import com.hb.base.BaseDialog;

public final class DialogUtils {

    /**
     * 取消回调的默认实现，不做任何处理
     */
    public static void onCancel(TimeDialogs.TimeListener listener, BaseDialog dialog) {}

    /**
     * 输入对话框取消回调的默认实现，不做任何处理
     */
    public static void onCancel(InputDialog.OnListener listener, BaseDialog dialog) {}
}
