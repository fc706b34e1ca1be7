/*
 * Relays the English name confirmed in an InputDialog, with the dialog, to the institute
 * registration activity. It keeps only a final reference to that activity.
 */
package app.ui.callbacks;

import com.hb.android.ui.activity.ResearchInstituteRegistrationActivity;

import app.ui.dialog.InputDialog;
import com.hb.base.BaseDialog;

//研究所

/**
 * 处理研究所英文名确认的回调接口。
 * 当英文名输入框确认后，调用此方法处理结果。
 */
public final class ResearchEnglishNameCallback implements InputDialog.OnListener {
    public final ResearchInstituteRegistrationActivity activity; // 引用研究所注册活动

    /**
     * 构造方法，初始化活动实例。
     *
     * @param activity 注册活动的实例
     */
    public ResearchEnglishNameCallback(ResearchInstituteRegistrationActivity activity) {
        this.activity = activity; // 初始化活动
    }

    /**
     * Forwards the input as typed; validating letters, length or emptiness is the activity's job.
     */
    @Override
    public final void onConfirm(BaseDialog dialog, String englishName) {
        // 处理英文名确认
        activity.onEnglishNameConfirmed(dialog, englishName);
    }
}
