/*
 * Gives the parent grid adapter methods named per membership tier. Each setter passes its rows,
 * already split into groups of four by the caller, to the parent's setter for that tier.
 */
package e.core.app.ui.adapter;

import android.content.Context;

import app.model.RightsGroup;
import app.ui.adapter.RightsAdapter;

import java.util.List;

/**
 *    desc   : 会员主要权益宫格（每行 4 个）：tab 0 高级会员，tab 1 超级会员
 */
public final class MainRightsAdapter extends RightsAdapter {

    public MainRightsAdapter(Context context) {
        super(context);
    }

    /**
     * 高级会员权益，按每行 4 个分好的行
     */
    public void setSeniorRows(List<List<RightsGroup.RightIndex.RightSection.RightSpec>> rows) {
        // The rows go on unchanged, so the caller splits the list into fours first.
        setRowData(rows);
    }

    /**
     * 超级会员权益，按每行 4 个分好的行
     */
    public void setSuperRows(List<List<RightsGroup.RightsBundle.RightsCategory.RightItem>> rows) {
        setRightsSuperData(rows);
    }
}
