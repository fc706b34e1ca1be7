package app.ui.callbacks;

import com.hb.android.ui.activity.MoreInfoActivity;

import app.ui.dialog.InputDialog;
import com.hb.base.BaseDialog;

/**
 * 输入对话框的确认回调类。
 * 当用户确认输入时，调用指定的 Activity 方法处理输入内容。
 */
public final class MoreInfoFileCallback implements InputDialog.OnListener {
    // 关联的 MoreInfoActivity 实例，用于在确认输入后执行处理逻辑
    public final MoreInfoActivity activity;

    /**
     * 构造器，初始化关联的 MoreInfoActivity 实例。
     *
     * @param activity 关联的 MoreInfoActivity 实例，用于处理输入内容
     */
    public MoreInfoFileCallback(MoreInfoActivity activity) {
        // Final, so every confirmation reaches this same instance. The input goes to
        // onTextConfirmed as typed, empty text included.
        this.activity = activity;
    }

    /**
     * 当用户确认输入时，调用此方法处理用户输入的内容。
     *
     * @param baseDialog 当前的对话框实例
     * @param input 用户输入的内容
     */
    @Override
    public final void onConfirm(BaseDialog baseDialog, String input) {
        // 调用 MoreInfoActivity 的 onTextConfirmed 方法，将对话框和输入内容传入
        this.activity.onTextConfirmed(baseDialog, input);
    }
}
