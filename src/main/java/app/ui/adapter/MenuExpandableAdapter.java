/*
 * Feeds an ExpandableListView with a two-level category menu: each item in the list is a group,
 * and that item's child list supplies the group's rows. The list is kept by reference, not copied.
 * The row methods inflate a layout only when no recycled view is given, then set the name and, for
 * groups, an arrow that points down when expanded and right when collapsed.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hb.android.R;

import app.model.CategoryGroup2;

import java.util.List;

public final class MenuExpandableAdapter extends BaseExpandableListAdapter {
    private List<CategoryGroup2.CategoryItem> groupList;
    private Context context;

    public MenuExpandableAdapter(List<CategoryGroup2.CategoryItem> expandableModeList, Context context) {
        this.groupList = expandableModeList;
        this.context = context;
    }

    /**
     * 获取mipmap文件夹中的资源id
     */
    public int getMipmapId(Context context, String idName){
        // Looks the name up among this package's mipmap resources; getIdentifier returns 0 when no
        // such resource exists. It uses the context passed in, not the field.
        Resources resources = context.getResources();
        return resources.getIdentifier(idName, "mipmap", context.getPackageName());
    }

    @Override
    public int getGroupCount() {
        // A null list yields an empty menu rather than an exception.
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupList == null) {
            return 0;
        }
        // Children come from the group item's own child list; a null child list counts as zero
        // rows.
        List<CategoryGroup2.CategoryItem> childList = groupList.get(groupPosition).getChildList();

        return (childList == null ? 0 : childList.size());
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList == null ? null : groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groupList == null) {
            return null;
        }
        List<CategoryGroup2.CategoryItem> childList = groupList.get(groupPosition).getChildList();
        return childList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so they change when items move; with hasStableIds false the list
        // does not rely on them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * 指定位置上的父级数据是否保持ID不变。为true, 当数据改变时, 如果ID没改变, 仍然保持展开; 为false,数据改变时, 关闭所有已经展开的父级,刷新View。
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A layout is inflated only for a new row, while recycled views are refilled below;
        // passing parent with attachToRoot false applies the layout's params without adding the
        // view yet.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rz_item_group_child, parent, false);
        }

        // Settings parent data
        String content = groupList.get(groupPosition).getName();
        TextView groupTv = convertView.findViewById(R.id.item_group_child_name_tv);
        groupTv.setText(content);

        // Settings parent arrow
        ImageView imageView = convertView.findViewById(R.id.iv_arrows);
        if (isExpanded) {// Judging whether the parent is expanded
            imageView.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.arrows_bottom_ic));
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.arrows_right_ic));
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rz_item_child_child, parent, false);
        }

        // Settings children data
        String content = groupList.get(groupPosition).getChildList().get(childPosition).getName();
        TextView itemTv = convertView.findViewById(R.id.item_child_name_tv);
        itemTv.setText(content);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be clicked and selected; false would make the list ignore
        // taps on them.
        return true;
    }
}
