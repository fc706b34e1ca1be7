package app.ui.dialog;

import com.hb.base.BaseDialog;

/**
 * Default bodies of {@link StatusCallbacks.StatusListener} callbacks, for listeners that override
 * a callback only to keep the default.
 */
public final class StatusListenerDefaults {

    private StatusListenerDefaults() {}

    /**
     * 取消回调的默认实现，不做任何处理
     */
    public static void onCancel(StatusCallbacks.StatusListener<?> listener, BaseDialog dialog) {}
}
