/*
 * Feeds an ExpandableListView with profile sections: the group titles come from parentList and the
 * rows come from childList, which holds one inner list for each group index. The profileType given
 * at construction picks between the teacher and student bean classes. Within either type, group 0
 * holds work entries, 1 certificates, 2 awards and 3 education. Rows are inflated once and reused
 * through holders kept in view tags, and each bind resets the visibility of the shared views that
 * its group uses.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.android.http.response.StudentInforBean;
import com.hb.android.http.response.TeacherInforBean;

import app.model.NameHolder;

import java.util.List;
import java.util.Map;

public final class ProfileInfoAdapter extends BaseExpandableListAdapter {

    public List<Map<String, Object>> parentList;
    public List<List> childList;
    /**
     * Fixed at construction. Only the exact string "1" picks the teacher beans; any other value,
     * null included, picks the student beans.
     */
    private String profileType;
    private Context context;

    /**
     * The caller's lists are stored by reference rather than copied, so later changes to them show
     * up on the next refresh.
     */
    public ProfileInfoAdapter(Context context, List<Map<String, Object>> parentList, List<List> childList, String profileType) {
        this.context = context;
        this.parentList = parentList;
        this.childList = childList;
        this.profileType = profileType;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // When childList is empty, no group has children. Otherwise it must hold an inner list for
        // every group index, or get throws IndexOutOfBoundsException.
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
        // The id is the child's position alone, so it is unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }



    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View itemView, ViewGroup parent) {
        ProfileGroupHolder holder;
        // A row is inflated only when there is no view to reuse. The holder stays in the tag so
        // that later binds skip the lookups.
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_parent_info_item, parent, false);
            holder = new ProfileGroupHolder();
            holder.titleView = itemView.findViewById(R.id.tv_title);
            itemView.setTag(holder);
        } else {
            holder = (ProfileGroupHolder) itemView.getTag();
        }
        Map<String, Object> map = parentList.get(groupPosition);
        // Each group map must hold a NameHolder under "parentName"; the value is cast directly.
        NameHolder nameHolder = (NameHolder) map.get("parentName");
        holder.titleView.setText(nameHolder.getName());
        return itemView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View itemView, ViewGroup parent) {
        ProfileChildHolder holder;
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_chidren_info_item, parent, false);
            holder = new ProfileChildHolder();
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
            holder = (ProfileChildHolder) itemView.getTag();
        }
        // The beans in childList must match the branch chosen here and the group index, or the
        // casts throw ClassCastException. A group index above 3 binds nothing, so a reused row
        // keeps its earlier content.
        if ("1".equals(profileType)) {
            if (groupPosition == 0) {
                TeacherInforBean.teacherInforVO.teacherWorkList bean = (TeacherInforBean.teacherInforVO.teacherWorkList) childList.get(groupPosition).get(childPosition);
                // Work rows show the experience block, the post and the description, and hide the
                // education line. The time reads "start - end", with no special case for an empty
                // end.
                holder.expLayout.setVisibility(View.VISIBLE);
                holder.postView.setVisibility(View.VISIBLE);
                holder.infoView.setVisibility(View.VISIBLE);
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.eduView.setVisibility(View.GONE);
                holder.nameView.setText(bean.getCompanyName());
                holder.timeView.setText(bean.getDateStart() + " - " + bean.getDateEnd());
                holder.postView.setText(bean.getPosition());
                holder.infoView.setText(bean.getDescribe());
            } else if (groupPosition == 1) {
                TeacherInforBean.teacherInforVO.teacherCertificateList bean = (TeacherInforBean.teacherInforVO.teacherCertificateList) childList.get(groupPosition).get(childPosition);
                // Certificate rows hide every optional view and show only the name and the date.
                holder.postView.setVisibility(View.GONE);
                holder.expLayout.setVisibility(View.GONE);
                holder.infoView.setVisibility(View.GONE);
                holder.eduView.setVisibility(View.GONE);
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.nameView.setText(bean.getName());
                holder.timeView.setText(bean.getDate());
            } else if (groupPosition == 2) {
                TeacherInforBean.teacherInforVO.teacherAwardList bean = (TeacherInforBean.teacherInforVO.teacherAwardList) childList.get(groupPosition).get(childPosition);
                // Award rows hide only eduView and expLayout. postView and infoView keep the
                // visibility that the reused row last had.
                holder.eduView.setVisibility(View.GONE);
                holder.expLayout.setVisibility(View.GONE);
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.nameView.setText(bean.getName());
                holder.timeView.setText(bean.getDate());
            } else if (groupPosition == 3) {
                TeacherInforBean.teacherInforVO.teacherEducationList bean = (TeacherInforBean.teacherInforVO.teacherEducationList) childList.get(groupPosition).get(childPosition);
                holder.expLayout.setVisibility(View.GONE);
                holder.eduView.setVisibility(View.VISIBLE);
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.nameView.setText(bean.getSchoolName());
                // Education rows show only the end date, unlike work rows, which show the start
                // and the end.
                holder.timeView.setText(bean.getDateEnd());
                // The education line joins the school record and the major with " | ".
                holder.eduView.setText(bean.getRecordOfSchool() + " | " + bean.getMajor());
            }
        } else {
            // The student branch mirrors the teacher branch group by group. Its certificate and
            // award dates come from getGetDate instead of getDate.
            if (groupPosition == 0) {
                StudentInforBean.studentInforVO.studentWorkList bean = (StudentInforBean.studentInforVO.studentWorkList) childList.get(groupPosition).get(childPosition);
                holder.expLayout.setVisibility(View.VISIBLE);
                holder.postView.setVisibility(View.VISIBLE);
                holder.infoView.setVisibility(View.VISIBLE);
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.eduView.setVisibility(View.GONE);
                holder.nameView.setText(bean.getCompanyName());
                holder.timeView.setText(bean.getDateStart() + " - " + bean.getDateEnd());
                holder.postView.setText(bean.getPosition());
                holder.infoView.setText(bean.getDescribe());
            } else if (groupPosition == 1) {
                StudentInforBean.studentInforVO.studentCertificateList bean = (StudentInforBean.studentInforVO.studentCertificateList) childList.get(groupPosition).get(childPosition);
                holder.postView.setVisibility(View.GONE);
                holder.expLayout.setVisibility(View.GONE);
                holder.infoView.setVisibility(View.GONE);
                holder.eduView.setVisibility(View.GONE);
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.nameView.setText(bean.getName());
                holder.timeView.setText(bean.getGetDate());
            } else if (groupPosition == 2) {
                StudentInforBean.studentInforVO.studentAwardList bean = (StudentInforBean.studentInforVO.studentAwardList) childList.get(groupPosition).get(childPosition);
                holder.eduView.setVisibility(View.GONE);
                holder.expLayout.setVisibility(View.GONE);
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.nameView.setText(bean.getName());
                holder.timeView.setText(bean.getGetDate());
            } else if (groupPosition == 3) {
                StudentInforBean.studentInforVO.studentEducationList bean = (StudentInforBean.studentInforVO.studentEducationList) childList.get(groupPosition).get(childPosition);
                holder.expLayout.setVisibility(View.GONE);
                holder.eduView.setVisibility(View.VISIBLE);
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.nameView.setText(bean.getSchoolName());
                holder.timeView.setText(bean.getDateEnd());
                holder.eduView.setText(bean.getRecordOfSchool() + " | " + bean.getMajor());
            }
        }
        return itemView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public static class ProfileGroupHolder {

        public TextView titleView;
        public TextView subtitleView;
    }

    public static class ProfileChildHolder {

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
