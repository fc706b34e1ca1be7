/*
 * Shows tag groups as a list of rows whose layout alternates with position parity, and lists each
 * group's tags as selectable labels. getItemViewType and bind both use position % 2, so the layout
 * a row gets and the title corner shape it gets stay paired. The last data element is left out of
 * the count, so rows bind elements 0 to size − 2. Clicking a label gathers the ids of the row's
 * selected tags into a comma-separated string, opens OnlineStudyActivity with it under type "CPA",
 * and then clears the selection.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.donkingliang.labels.LabelsView;
import com.hb.android.R;
import com.hb.android.ui.activity.OnlineStudyActivity;

import app.model.TagListHolder;

import com.hb.base.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;

public final class CpaAdapter extends BaseRecyclerAdapter<TagListHolder.TagGroup> {

    public CpaAdapter(@NonNull @NotNull Context context) {
        super(context);
    }

    /**
     * Row view types: the ordinal is what getItemViewType returns and what onCreateViewHolder
     * compares against.
     */
    public enum CpaSide {LEFT, RIGHT}

    @NonNull
    @Override
    public CpaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // RIGHT rows, which are the even positions, get the cpa_item_left layout, and odd
        // positions get cpa_item. For example, position 2 is RIGHT and gets cpa_item_left.
        if (viewType == CpaSide.RIGHT.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cpa_item_left, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cpa_item, parent, false);
        }
        return new CpaHolder(view);
    }

    @Override
    public int getItemCount() {
        // The last data element holds the tags of the strip above the grid (see CpaActivity), so
        // it is not shown here. With an empty list this returns 0.
        return Math.max(super.getItemCount() - 1, 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Alternates with parity: position 0 is RIGHT, 1 is LEFT, 2 is RIGHT. bind repeats the
        // same parity test to pick the title corner shape, so the two must change together.
        return (position % 2 == 0 ? CpaSide.RIGHT : CpaSide.LEFT).ordinal();
    }


    /**
     * cpa
     */
    public final class CpaHolder extends BaseViewHolder {

        private TextView titleText;
        private LinearLayout contentLayout;
        private LabelsView labelsView;
        private RelativeLayout itemLayout;
        private LinearLayoutCompat titleLayout;
        /**
         * Holds the type label that the last bind added, so that the next bind on this recycled
         * holder can remove it before adding a new one. Without the removal, labels would pile up
         * in itemLayout.
         */
        private TextView typeView;

        /**
         * Returns the labels view of the holder passed in, which is not necessarily this one's;
         * the click listener passes CpaHolder.this.
         */
        public LabelsView getLabels(CpaHolder holder) {
            return holder.labelsView;
        }

        /**
         * The type TextView is not part of the inflated layout. It is created in bind, so typeView
         * stays null until the first bind.
         */
        private CpaHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            contentLayout = itemView.findViewById(R.id.mLayout);
            labelsView = itemView.findViewById(R.id.labels);
            itemLayout = itemView.findViewById(R.id.rv_item);
            titleLayout = itemView.findViewById(R.id.ll_title);
        }

        @Override
        public void bind(int position) {

            // On each bind a new bold TextView replaces the previous one in itemLayout to show the group's type.
            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(marginParams);
            TextView view = new TextView(getContext());
            view.setLayoutParams(lp);
            // 设置 粗体
            view.getPaint().setFakeBoldText(true);
            // Raises itemLayout above its siblings in its parent's drawing order.
            itemLayout.bringToFront();
            itemLayout.setBackgroundResource(R.drawable.shape_cpa_bg);
            if (typeView != null) {
                itemLayout.removeView(typeView);
            }
            typeView = view;
            itemLayout.addView(view);

            titleText.setText(getItem(position).getName());
            if (position % 2 == 0) {//右边
                view.setText(getItem(position).getType());
                titleLayout.setBackgroundResource(R.drawable.shape_left_corner_up);
            } else {//左边
                view.setText(getItem(position).getType());
                titleLayout.setBackgroundResource(R.drawable.shape_right_corner_up);
            }

            // The background set just above must be a GradientDrawable (a shape) or this cast
            // fails. mutate() gives this view its own copy, so setting the color does not change
            // other views that use the same drawable resource.
            GradientDrawable drawable = (GradientDrawable) titleLayout.getBackground().mutate();
            // Rows 0–2 get the darkest shade, rows 3–5 a middle one, and every later row the
            // lightest. The title background and the type text share the color; for example,
            // position 4 gets #467EFB.
            if (position == 0 || position == 1 || position == 2) {
                drawable.setColor(Color.parseColor("#264A9D"));
                view.setTextColor(Color.parseColor("#264A9D"));
            } else if (position == 3 || position == 4 || position == 5) {
                drawable.setColor(Color.parseColor("#467EFB"));
                view.setTextColor(Color.parseColor("#467EFB"));
            } else {
                drawable.setColor(Color.parseColor("#9AB9FF"));
                view.setTextColor(Color.parseColor("#9AB9FF"));
            }

            // Each tag's name becomes the label text, and the TagItem objects are kept as the
            // label data that the click listener reads back.
            labelsView.setLabels(getItem(position).getTagList(), new LabelsView.LabelTextProvider<TagListHolder.TagGroup.TagItem>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, TagListHolder.TagGroup.TagItem data) {
                    return data.getName();
                }
            });

            labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    // Collects the ids of all labels currently selected in this row, skipping any
                    // data that is not a TagItem.
                    ArrayList idList = new ArrayList();
                    for (Object t : getLabels(CpaHolder.this).getSelectLabelDatas()) {
                        if (t instanceof TagListHolder.TagGroup.TagItem)
                            idList.add(((TagListHolder.TagGroup.TagItem) t).getTagId());
                    }
                    // Arrays.toString gives, for example, "[3, 7, 12]", and the regex strips the
                    // brackets, the word null and spaces, leaving "3,7,12". A list such as "[3,
                    // null]" becomes "3,".
                    String tagidString = Arrays.toString(idList.toArray()).replaceAll("(?:\\[|null|\\]| +)", "");
                    Intent intent = new Intent(getContext(), OnlineStudyActivity.class);
                    intent.putExtra("type", "CPA");
                    intent.putExtra("id", tagidString);

                    getContext().startActivity(intent);
                    // Clearing after the launch means the next click in this row starts from no
                    // selected labels.
                    getLabels(CpaHolder.this).clearAllSelect();
                }
            });
        }
    }
}
