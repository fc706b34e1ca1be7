/*
 * Backs a two-level expandable list of category groups in which each of the first three groups
 * expands into a single row holding its own nested expandable list. The outer adapter supplies
 * group headers with an arrow that follows the expanded state, and for groups 0 to 2 builds a
 * MenuExpandableAdapter over that group's list inside the child row. Clicks in a nested list are
 * forwarded to the ChildClickListener together with the outer group's position, so
 * setChildClickListener must be called before the user taps.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hb.android.R;
import com.hb.android.widget.CustomerExpandableListView;

import app.model.CategoryGroup2;

import java.util.List;

/**
 * 可扩展列表适配器
 */

public final class ExpandableModeAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<CategoryGroup2> modeList;

    private ChildClickListener childClickListener;

    public ExpandableModeAdapter(List<CategoryGroup2> modeList, Context context) {
        this.modeList = modeList;
        this.context = context;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (modeList == null) {
            return null;
        }
        // Only groups 0 to 2 have child content, matching getChildrenCount, so higher positions
        // yield no child object.
        if (groupPosition > 2) {
            return null;
        }
        CategoryGroup2 mode = modeList.get(groupPosition);
        List categories = mode.getList();
        return categories != null ? categories.get(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rz_item_child, parent, false);
        }
        // Groups from index 3 get no child view; getChildrenCount reports zero for them, so the
        // list does not ask for one.
        if (groupPosition < 3) {

            CustomerExpandableListView expandableListView = convertView.findViewById(R.id.item_child_list_view);

            // A new nested adapter is made on every call, so a recycled row always shows the
            // current group's list rather than the one it last held.
            MenuExpandableAdapter menuExpandableAdapter = new MenuExpandableAdapter(modeList.get(groupPosition).getList(), context);
            expandableListView.setAdapter(menuExpandableAdapter);
            // The lambdas capture the outer groupPosition so each forwarded click carries both
            // levels: a tap on inner group 2, child 0 inside outer group 1 reaches the listener as
            // parentGroupPosition 1, groupPosition 2, childPosition 0.
            expandableListView.setOnGroupClickListener((innerList, v, innerGroupPosition, innerId) -> onGroupClick(groupPosition, innerList, v, innerGroupPosition, innerId));

            //保存group的位置
            expandableListView.setOnChildClickListener((innerList, v, innerGroupPosition, innerChildPosition, innerId) -> onChildClick(groupPosition, innerList, v, innerGroupPosition, innerChildPosition, innerId));

        } else {
            return null;
        }
        return convertView;
    }

    /**
     * Returns false so the nested list still runs its own expand or collapse after the listener is
     * told; the listener's return value is ignored.
     */
    private boolean onGroupClick(int groupPosition, ExpandableListView innerList, View v, int innerGroupPosition, long id) {

        childClickListener.onGroupClick(innerList, v, groupPosition, innerGroupPosition, id);
        return false;
    }

    private boolean onChildClick(int groupPosition, ExpandableListView innerList, View v, int innerGroupPosition, int innerChildPosition, long id) {

        childClickListener.onChildClick(innerList, v, groupPosition, innerGroupPosition, innerChildPosition, id);

        return false;
    }

    /**
     * 通过资源名字获取资源id
     *
     * @param imageName 资源名字
     */
    public int loadMipmapId(Context context, String imageName) {
        // Resolves a mipmap by name in the app package; getIdentifier returns 0 when no such
        // resource exists.
        int resId = context.getResources()
                .getIdentifier(imageName, "mipmap", context.getPackageName());
        return resId;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (modeList == null)
            return 0;

        if (groupPosition > 2)
            return 0;

        // Each of the first three groups has exactly one child, the row that hosts the nested
        // list.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return modeList == null ? null : modeList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return modeList == null ? 0 : modeList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rz_item_group, parent, false);
        }

        String groupName = this.modeList.get(groupPosition).getGroupName();
        TextView tv_name = convertView.findViewById(R.id.item_group_name_tv);
        tv_name.setText(groupName);

        ImageView imageView = convertView.findViewById(R.id.iv_arrows);

        // Both branches set the arrow because the header view may be recycled from a group in the
        // other state.
        if (isExpanded) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrows_bottom_ic));
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrows_right_ic));
        }


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public ExpandableModeAdapter setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
        return this;
    }

    public interface ChildClickListener {
        public boolean onChildClick(ExpandableListView expandableListView, View view, int parentGroupPosition, int groupPosition, int childPosition, long id);

        public boolean onGroupClick(ExpandableListView expandableListView, View view, int parentGroupPosition, int groupPosition, long id);
    }
}
