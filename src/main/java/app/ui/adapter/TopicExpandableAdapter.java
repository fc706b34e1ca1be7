/*
 * Expandable-list adapter that shows course categories as groups and their courses as children,
 * both read from the list passed to the constructor. Group and child rows are inflated once and
 * then reused through a holder kept in the row's tag, whose views are read and written only
 * through static accessor methods. A group whose type is "1" is an album: only its title is
 * clickable, and it opens album details. Any other type is a video whose title, play icon and time
 * all open video details. Ids are simply the group and child positions.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.core.content.ContextCompat;

import com.hb.android.R;
import com.hb.android.ui.activity.AlbumDetailsActivity;
import com.hb.android.ui.activity.VideoDetailsActivity;

import app.model.CourseCategoryResult.CourseCategory;

import java.util.List;

public final class TopicExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Used both to load the arrow drawables and to start the detail activities.
     */
    private Context context;
    private List<CourseCategory> groups;
    /**
     * Overwritten with the last child bound in getChildView; it does not track any selection.
     */
    private CourseCategory.CourseItem currentChild;


    public TopicExpandableAdapter(Context context, List<CourseCategory> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws if either index lies outside the category list or that category's course list.
        return groups.get(groupPosition).getCourseList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // The first use inflates the layout and caches the holder in the tag; a recycled view
        // reuses that holder, so the view passed in here must be a child row.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_chidren_item, parent, false);
            childViewHolder = new ChildViewHolder();
            ChildViewHolder.setTitleView(childViewHolder, convertView.findViewById(R.id.tv_content));
            ChildViewHolder.setTimeView(childViewHolder, convertView.findViewById(R.id.tv_time));
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Time shows the course duration and title shows its name.
        currentChild = groups.get(groupPosition).getCourseList().get(childPosition);
        ChildViewHolder.getTimeView(childViewHolder).setText(currentChild.getDuration());
        ChildViewHolder.getTitleView(childViewHolder).setText(currentChild.getName());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The size is read directly, so every category needs a non-null course list.
        return groups.get(groupPosition).getCourseList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        GroupViewHolder groupViewHolder;
        // The same inflate-once, reuse-by-tag pattern as the child rows, here with the group
        // layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_parent_item, parent, false);
            groupViewHolder = new GroupViewHolder();
            GroupViewHolder.setGroupLayout(groupViewHolder, convertView.findViewById(R.id.ll_Group));
            GroupViewHolder.setTitleView(groupViewHolder, convertView.findViewById(R.id.tv_title));
            GroupViewHolder.setPlayIcon(groupViewHolder, convertView.findViewById(R.id.iv_play));
            GroupViewHolder.setTimeView(groupViewHolder, convertView.findViewById(R.id.tv_time));
            GroupViewHolder.setStatusIcon(groupViewHolder, convertView.findViewById(R.id.iv_icon));
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        GroupViewHolder.getTitleView(groupViewHolder).setText(groups.get(groupPosition).getName());
        GroupViewHolder.getTimeView(groupViewHolder).setText(groups.get(groupPosition).getDuration());

        //type 1 直接跳 转到专辑点击进入  其它是视频
        if ("1".equals(groups.get(groupPosition).getType())) {
            // Album rows hide the play icon and time and show the arrow icon instead.
            GroupViewHolder.getStatusIcon(groupViewHolder).setVisibility(View.VISIBLE);
            GroupViewHolder.getPlayIcon(groupViewHolder).setVisibility(View.GONE);
            GroupViewHolder.getTimeView(groupViewHolder).setVisibility(View.GONE);

            // For albums only the title is clickable, and it opens AlbumDetailsActivity with the
            // category's objectId as "id".
            GroupViewHolder.getTitleView(groupViewHolder).setOnClickListener(view -> openAlbumDetails(groupPosition, view));
        } else {
            GroupViewHolder.getStatusIcon(groupViewHolder).setVisibility(View.GONE);
            GroupViewHolder.getPlayIcon(groupViewHolder).setVisibility(View.VISIBLE);
            GroupViewHolder.getTimeView(groupViewHolder).setVisibility(View.VISIBLE);

            // Title, play icon and time each start VideoDetailsActivity with the same extras, so
            // tapping any of them does the same thing.
            GroupViewHolder.getTitleView(groupViewHolder).setOnClickListener(view -> openVideoFromTitle(groupPosition, view));
            GroupViewHolder.getPlayIcon(groupViewHolder).setOnClickListener(view -> openVideoFromPlay(groupPosition, view));
            GroupViewHolder.getTimeView(groupViewHolder).setOnClickListener(view -> openVideoFromTime(groupPosition, view));
        }


        // The arrow drawable follows the expanded state even on video rows, where the icon is
        // hidden.
        if (isExpanded) {
            GroupViewHolder.getStatusIcon(groupViewHolder).setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.topic_up));
        } else {
            GroupViewHolder.getStatusIcon(groupViewHolder).setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.topic_dow));
        }
        return convertView;
    }

    private void openAlbumDetails(int groupPosition, View view) {
        // Only the "id" extra is sent, without the "flag" extra that the video path adds.
        Intent intent = new Intent(context, AlbumDetailsActivity.class);
        intent.putExtra("id", groups.get(groupPosition).getObjectId());
        context.startActivity(intent);
    }


    private void openVideoFromTitle(int groupPosition, View view) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        // The "OnlineStudy" flag and the objectId as "id" are the extras this adapter passes to
        // the video screen; the play and time handlers below send the same pair.
        intent.putExtra("flag", "OnlineStudy");
        intent.putExtra("id", groups.get(groupPosition).getObjectId());
        context.startActivity(intent);
    }

    private void openVideoFromPlay(int groupPosition, View view) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("flag", "OnlineStudy");
        intent.putExtra("id", groups.get(groupPosition).getObjectId());
        context.startActivity(intent);
    }

    private void openVideoFromTime(int groupPosition, View view) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("flag", "OnlineStudy");
        intent.putExtra("id", groups.get(groupPosition).getObjectId());
        context.startActivity(intent);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so an id points to the same data only while the group and course
        // lists keep their order.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Plain holder for a child row; its fields are reached only through these static accessors,
     * and each setter returns the view it stored.
     */
    public static class ChildViewHolder {
        private TextView titleView;
        private TextView timeView;

        public static TextView getTitleView(ChildViewHolder childViewHolder) {
            return childViewHolder.titleView;
        }

        public static TextView setTitleView(ChildViewHolder childViewHolder, TextView titleView) {
            childViewHolder.titleView = titleView;
            return titleView;
        }

        public static TextView getTimeView(ChildViewHolder childViewHolder) {
            return childViewHolder.timeView;
        }

        public static TextView setTimeView(ChildViewHolder childViewHolder, TextView timeView) {
            childViewHolder.timeView = timeView;
            return timeView;
        }
    }

    /**
     * Holder for a group row, using the same static accessor pattern as ChildViewHolder; binding
     * reads the title, play, time and status views, while the group layout is only stored.
     */
    public static class GroupViewHolder {
        private LinearLayoutCompat groupLayout;
        private TextView titleView;
        private ImageView playIcon;
        private TextView timeView;
        private ImageView statusIcon;

        public static LinearLayoutCompat setGroupLayout(GroupViewHolder groupViewHolder, LinearLayoutCompat groupLayout) {
            groupViewHolder.groupLayout = groupLayout;
            return groupLayout;
        }

        public static TextView getTitleView(GroupViewHolder groupViewHolder) {
            return groupViewHolder.titleView;
        }

        public static TextView setTitleView(GroupViewHolder groupViewHolder, TextView titleView) {
            groupViewHolder.titleView = titleView;
            return titleView;
        }

        public static ImageView getPlayIcon(GroupViewHolder groupViewHolder) {
            return groupViewHolder.playIcon;
        }

        public static ImageView setPlayIcon(GroupViewHolder groupViewHolder, ImageView playIcon) {
            groupViewHolder.playIcon = playIcon;
            return playIcon;
        }

        public static TextView getTimeView(GroupViewHolder groupViewHolder) {
            return groupViewHolder.timeView;
        }

        public static TextView setTimeView(GroupViewHolder groupViewHolder, TextView timeView) {
            groupViewHolder.timeView = timeView;
            return timeView;
        }

        public static ImageView getStatusIcon(GroupViewHolder groupViewHolder) {
            return groupViewHolder.statusIcon;
        }

        public static ImageView setStatusIcon(GroupViewHolder groupViewHolder, ImageView statusIcon) {
            groupViewHolder.statusIcon = statusIcon;
            return statusIcon;
        }
    }
}
