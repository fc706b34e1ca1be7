/*
 * Relays the Chinese name confirmed in an InputDialog, with the dialog, to the institute
 * registration activity. It keeps only a final reference to the activity.
 */
package app.ui.callbacks;

import com.hb.android.ui.activity.ResearchInstituteRegistrationActivity;

import app.ui.dialog.InputDialog;
import com.hb.base.BaseDialog;

public final class ResearchChineseNameCallback implements InputDialog.OnListener {

    public final ResearchInstituteRegistrationActivity activity; // 持有研究机构注册活动实例

    public ResearchChineseNameCallback(ResearchInstituteRegistrationActivity activity) {
        this.activity = activity; // 初始化活动实例
    }

    /**
     * 处理中文名确认的回调方法。
     *
     * @param dialog       对话框实例
     * @param chineseName 输入的中文名
     */
    @Override
    public final void onConfirm(BaseDialog dialog, String chineseName) {
        // The input is forwarded unchanged, so an empty or blank name reaches the activity, which
        // has to check it.
        activity.onChineseNameConfirmed(dialog, chineseName); // 处理输入的中文名
    }
}
