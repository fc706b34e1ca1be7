/*
 * Feeds an ExpandableListView with groups taken from parentList and children taken from childList,
 * where childList holds one inner list for each group index. The group index picks how a child is
 * cast and shown: work entries at 0, award entries at 1 and education entries at 2. Group and
 * child rows are inflated once and reused through holders kept in each view's tag. After a child
 * row is bound, an optional listener set through setOnChildBoundListener receives that row and its
 * positions, so the screen can wire the row's icons.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.android.http.response.ExemptionCertificationBean;

import app.model.NameHolder;

import java.util.List;
import java.util.Map;

public final class ExemptionCertificationAdapter extends BaseExpandableListAdapter {

    /**
     * Both lists are public and are read on every adapter call, so the owner can replace their
     * contents and then refresh the list.
     */
    public List<Map<String, Object>> parentList;
    public List<List> childList;
    private Context context;
    /** Told of each child row as it is bound, with the row's current positions. */
    private ExpandableListView.OnChildClickListener childBoundListener;

    /**
     * The caller's lists are stored by reference rather than copied.
     */
    public ExemptionCertificationAdapter(Context context, List<Map<String, Object>> parentList, List<List> childList) {
        this.context = context;
        this.parentList = parentList;
        this.childList = childList;
    }

    /**
     * Lets the screen attach the handlers of a child row's icons each time the row is bound, so
     * they work on the first tap and follow the row's current positions.
     */
    public void setOnChildBoundListener(ExpandableListView.OnChildClickListener listener) {
        this.childBoundListener = listener;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // When childList is empty, every group reports zero children. Otherwise childList must
        // hold an inner list at every group index, or get throws IndexOutOfBoundsException.
        if (!childList.isEmpty()) {
            return childList.get(groupPosition).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (!childList.isEmpty()) {
            return childList.get(groupPosition).get(childPosition);
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the child's position alone, so children in different groups can share an
        // id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }



    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View itemView, ViewGroup parent) {
        ExemptionGroupHolder holder;
        // A row is inflated only when there is no view to reuse. Its holder is stored in the tag,
        // so later binds skip the findViewById lookups.
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_parent_info_item, parent, false);
            holder = new ExemptionGroupHolder();
            holder.titleView = itemView.findViewById(R.id.tv_title);
            itemView.setTag(holder);
        } else {
            holder = (ExemptionGroupHolder) itemView.getTag();
        }
        Map<String, Object> map = parentList.get(groupPosition);
        // Each group map must hold a NameHolder under the key "parentName"; the value is cast
        // directly, so any other type throws ClassCastException.
        NameHolder nameHolder = (NameHolder) map.get("parentName");
        holder.titleView.setText(nameHolder.getName());
        return itemView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View itemView, ViewGroup parent) {
        ExemptionChildHolder holder;
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_chidren_info_item, parent, false);
            holder = new ExemptionChildHolder();
            holder.nameView = itemView.findViewById(R.id.tv_name);
            holder.timeView = itemView.findViewById(R.id.tv_time);
            holder.eduView = itemView.findViewById(R.id.tv_edu);
            holder.expLayout = itemView.findViewById(R.id.ll_exp);
            holder.modifyIcon = itemView.findViewById(R.id.iv_modify);
            holder.deleteIcon = itemView.findViewById(R.id.iv_del);
            holder.postView = itemView.findViewById(R.id.tv_post);
            holder.infoView = itemView.findViewById(R.id.tv_info);
            holder.itemLayout = itemView.findViewById(R.id.ll_item);
            itemView.setTag(holder);
        } else {
            holder = (ExemptionChildHolder) itemView.getTag();
        }

        // The inner list at each group index must hold the bean type that its branch casts to, or
        // the cast throws. A group index above 2 binds nothing, so a reused row keeps its earlier
        // content.
        if (groupPosition == 0) {
            ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionWorkList bean = (ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionWorkList) childList.get(groupPosition).get(childPosition);
            // Each branch sets the visibility of the shared views, because a reused row may still
            // carry the visibility that another group left on it.
            holder.expLayout.setVisibility(View.VISIBLE);
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.eduView.setVisibility(View.GONE);
            holder.nameView.setText(bean.getCompanyName());
            // An empty end date marks an ongoing entry. A start S with an empty end shows "S -
            // 至今", and otherwise the text is "S - E".
            if (bean.getDateEnd().isEmpty()) {
                holder.timeView.setText(bean.getDateStart() + " - 至今");
            } else {
                holder.timeView.setText(bean.getDateStart() + " - " + bean.getDateEnd());
            }
            holder.postView.setText(bean.getPosition());
            holder.infoView.setText(bean.getDescribe());
        } else if (groupPosition == 1) {
            ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionAwardList bean = (ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionAwardList) childList.get(groupPosition).get(childPosition);
            // Only the name and the date are filled for awards. expLayout is hidden, so the work
            // fields inside this layout do not show.
            holder.eduView.setVisibility(View.GONE);
            holder.expLayout.setVisibility(View.GONE);
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.nameView.setText(bean.getName());
            holder.timeView.setText(bean.getGetDate());
        } else if (groupPosition == 2) {
            ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionEducationList bean = (ExemptionCertificationBean.authenticationExemptionVO.authenticationExemptionEducationList) childList.get(groupPosition).get(childPosition);
            holder.expLayout.setVisibility(View.GONE);
            holder.eduView.setVisibility(View.VISIBLE);
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.nameView.setText(bean.getSchoolName());
            holder.timeView.setText(bean.getDateStart() + " - " + bean.getDateEnd());
            // The education line joins the school record and the major with " | ".
            holder.eduView.setText(bean.getRecordOfSchool() + " | " + bean.getMajor());
        }
        // The listener runs on every bind, including rebinds while scrolling, not on a tap. It
        // reuses the OnChildClickListener signature, so parent is cast to ExpandableListView and
        // the child id passed in equals childPosition.
        if (childBoundListener != null) {
            childBoundListener.onChildClick((ExpandableListView) parent, itemView, groupPosition, childPosition, getChildId(groupPosition, childPosition));
        }
        return itemView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group row's title view. Only titleView is assigned in getGroupView.
     */
    public static class ExemptionGroupHolder {

        public TextView titleView;
        public TextView subtitleView;
    }

    /**
     * Caches the child row's views. modifyIcon and deleteIcon are looked up here, but this adapter
     * attaches no handlers to them.
     */
    public static class ExemptionChildHolder {

        public LinearLayout itemLayout;
        public LinearLayoutCompat expLayout;
        public TextView nameView;
        public TextView timeView;
        public TextView eduView;
        public ImageView modifyIcon;
        public ImageView deleteIcon;

        public TextView postView;
        public TextView infoView;
    }

}
