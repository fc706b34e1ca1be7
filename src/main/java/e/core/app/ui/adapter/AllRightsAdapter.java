/*
 * Gives the parent adapter methods named per membership tier. Each setter passes its list of
 * groups straight to the parent's setter for that tier.
 */
package e.core.app.ui.adapter;

import android.content.Context;

import app.model.RightsGroup;
import app.ui.adapter.RightsAdapter2;

import java.util.List;

/**
 *    desc   : 会员全部权益（按分组展示，可展开收起）：tab 0 高级会员，tab 1 超级会员
 */
public final class AllRightsAdapter extends RightsAdapter2 {

    public AllRightsAdapter(Context context) {
        super(context);
    }

    /**
     * 高级会员全部权益分组
     */
    public void setSeniorRights(List<RightsGroup.RightIndex.RightCard> rights) {
        // Passes the cards on to RightsAdapter2's row setter unchanged.
        setRowData(rights);
    }

    /**
     * 超级会员全部权益分组
     */
    public void setSuperRights(List<RightsGroup.RightsBundle.RightPanel> rights) {
        setRightsSuperData(rights);
    }
}
