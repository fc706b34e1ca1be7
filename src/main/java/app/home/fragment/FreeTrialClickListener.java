/*
 * Decides what tapping a tool in a grid dialog does, calling back into the owning ToolFragment3.
 * Logged-out users are sent to one-tap login. For logged-in users the lock flag, the isFree value
 * and the membership check pick an item dialog, a tool dialog or the item's action.
 */
package app.home.fragment;

import app.model.ToolGroupResult;
import app.ui.callbacks.OneLoginHelper;
import app.ui.dialog.GridListDialogs;
import app.util.AppUtils;
import com.hb.base.BaseDialog;

public class FreeTrialClickListener implements GridListDialogs.ItemListener {
    public final ToolFragment3 toolFragment; // Reference to Fragment

    public FreeTrialClickListener(ToolFragment3 fragment) {
        this.toolFragment = fragment;
    }

    @Override
    public void onItemSelected(BaseDialog dialog, int position, ToolGroupResult.ToolGroup.ToolItem item) {
        if (!AppUtils.isLoggedIn()) {
            OneLoginHelper.startOneLogin(toolFragment.getHostActivity());
        } else {
            // For a locked item, isFree "1" shows the item dialog with the trial-ended text and 8,
            // "2" opens the tool dialog, "3" runs the action, and any other value does nothing.
            if ("1".equals(item.isLock())) {
                if ("1".equals(item.isFree())) {
                    toolFragment.openItemDialog(item, "免费使用已结束", 8);
                } else if ("2".equals(item.isFree())) {
                    toolFragment.openToolDialog(item.getJumpInnerType());
                } else if ("3".equals(item.isFree())) {
                    toolFragment.openItemAction(item);
                }

            } else {
                // When isNotFreeMember is false, the same isFree choice applies, but with the
                // in-trial text and 0; otherwise the action runs directly.
                if (!AppUtils.isNotFreeMember()) {
                    if ("1".equals(item.isFree())) {
                        toolFragment.openItemDialog(item, "您正在免费使用阶段", 0);
                    } else if ("2".equals(item.isFree())) {
                        toolFragment.openToolDialog(item.getJumpInnerType());
                    } else if ("3".equals(item.isFree())) {
                        toolFragment.openItemAction(item);
                    }
                } else {
                    toolFragment.openItemAction(item);
                }
            }
        }
    }
}
