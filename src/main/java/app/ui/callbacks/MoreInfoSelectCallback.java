package app.ui.callbacks;

import com.hb.android.ui.activity.MoreInfoActivity;

import app.ui.dialog.InputDialog;
import com.hb.base.BaseDialog;

/**
 * 此类是 `InputDialog.OnListener` 接口的实现，用于处理用户在输入对话框中的确认操作。
 * 当用户确认输入后，此类将通过 `MoreInfoActivity` 的 `onValueConfirmed` 方法处理输入结果。
 */
public final class MoreInfoSelectCallback implements InputDialog.OnListener {
    /**
     * Final, so every confirmation reaches this instance. The text is passed to onValueConfirmed
     * unchanged, empty text included.
     */
    public final MoreInfoActivity activity;

    /**
     * 构造方法，初始化 MoreInfoActivity 的实例。
     *
     * @param activity MoreInfoActivity 实例，用于调用其方法来处理用户输入
     */
    public MoreInfoSelectCallback(MoreInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * 当用户确认输入时，调用此方法处理输入结果。
     *
     * @param baseDialog 输入对话框的基类实例
     * @param input 用户输入的字符串
     */
    @Override 
    public final void onConfirm(BaseDialog baseDialog, String input) {
        // 调用 MoreInfoActivity 类中的 onValueConfirmed 方法来处理用户输入
        this.activity.onValueConfirmed(baseDialog, input);
    }
}
