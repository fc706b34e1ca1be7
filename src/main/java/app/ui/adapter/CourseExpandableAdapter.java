/*
 * Backs an ExpandableListView of results: each group is a HomeData3 section, and its child rows
 * are the PageItems in the children list at the same index. getGroupView and getChildView reuse
 * convertView and cache the looked-up subviews in a holder stored as the view's tag. A group row
 * shows its title and is hidden when the group's count is zero. Children of the group at index 8
 * show name plus introduction with a role tag, while children of every other group show only the
 * name with the keyword highlighted.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.model.HomeData3;
import app.util.TextHighlighter;

import com.hb.android.R;

import java.util.List;

public final class CourseExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<HomeData3> groups;
    /**
     * Runs parallel to groups: children.get(i) holds the rows of group i. Both lists need the same
     * length and order, or getChildrenCount and getChild fail for a group without a matching
     * entry.
     */
    private List<List<HomeData3.PageData.PageItem>> children;
    /**
     * Search text passed to TextHighlighter for each child name outside group index 8. It is set
     * once in the constructor.
     */
    private String keyword;

    public CourseExpandableAdapter(Context context, List<HomeData3> groups, List<List<HomeData3.PageData.PageItem>> children
            , String keyword) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.keyword = keyword;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false: an id does not follow
        // a row when the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View converView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A null convertView means there is nothing to recycle, so a view is inflated and its
        // subviews are cached in a GroupViewHolder tag. Otherwise the tag from that earlier
        // inflation is read back.
        if (converView == null) {
            converView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_parent_item, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.titleView = converView.findViewById(R.id.tv_title);
            groupViewHolder.countView = converView.findViewById(R.id.tv_num);
            groupViewHolder.groupLayout = converView.findViewById(R.id.ll_Group);
            converView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) converView.getTag();
        }

        groupViewHolder.titleView.setText(groups.get(groupPosition).getTitle());

        // A zero count hides the layout. The other branch makes it visible again.
        if (groups.get(groupPosition).getCount() == 0) {
            groupViewHolder.groupLayout.setVisibility(View.GONE);
        } else {
            groupViewHolder.groupLayout.setVisibility(View.VISIBLE);
        }

        return converView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View converView, ViewGroup parent) {
        ChildViewHolder childViewHolder;

        // Same recycling scheme as group rows, with a ChildViewHolder as the tag.
        if (converView == null) {
            converView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_chidren_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.contentView = converView.findViewById(R.id.tv_content);
            childViewHolder.tagView = converView.findViewById(R.id.tv_bq);
            converView.setTag(childViewHolder);

        } else {

            childViewHolder = (ChildViewHolder) converView.getTag();
        }


        // Only the group at index 8 shows the tag view. Every other branch hides it again, because
        // a recycled child view may come from that group.
        if (groupPosition == 8) {
            childViewHolder.tagView.setVisibility(View.VISIBLE);

            // The text joins name and introduction with a comma; a null part appears as "null".
            String name = children.get(groupPosition).get(childPosition).getName() + ","
                    + children.get(groupPosition).get(childPosition).getIntroduction();

            childViewHolder.contentView.setText(name);

            // A type of "8" labels the row "导师"; any other type, null included, gets "学员".
            if ("8".equals(children.get(groupPosition).get(childPosition).getType())) {

                childViewHolder.tagView.setText("导师");
            } else {
                childViewHolder.tagView.setText("学员");

            }
        } else {
            childViewHolder.tagView.setVisibility(View.GONE);

            // A null or empty name clears contentView.
            if ((children.get(groupPosition).get(childPosition).getName() != null)
                    && (children.get(groupPosition).get(childPosition).getName().length() > 0)) {

                String oldName = children.get(groupPosition).get(childPosition).getName();

                // highlight the keyword inside the name
                SpannableString stringBuilder = TextHighlighter.highlight(Color.parseColor("#3883E0")
                        , "" + oldName, keyword);

                childViewHolder.contentView.setText(stringBuilder);
            } else {
                childViewHolder.contentView.setText("");
            }
        }

        return converView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the ExpandableListView deliver child clicks.
        return true;
    }

    public static class GroupViewHolder {

        public TextView titleView;
        public TextView countView;
        public LinearLayoutCompat groupLayout;
    }

    public static class ChildViewHolder {

        public TextView contentView;
        public TextView tagView;
    }
}
