/*
 * Shows groups of rights in one of two modes. TAB_ROWS binds groups from rowData, TAB_RIGHTS_SUPER
 * binds them from rightsSuperData, and any other tab value shows no groups. Each group row holds
 * its own four-column RightsItemAdapter listing that group's items, capped at four while
 * collapsed. A toggle text flips the cap and its arrow icon. Tapping an item stores its id, module
 * and member level in the inner adapter, then requests the detail through EasyHttp and opens
 * RichTextActivity with the returned content. The adapter's context is cast to both LifecycleOwner
 * and OnHttpListener for that request.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.JsonObject;
import com.hb.android.R;
import com.hb.android.ui.activity.RichTextActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.RightsDetailsRequest;
import app.model.RightsGroup;

import java.util.List;

/**权益工具条
 */
public class RightsAdapter2 extends BaseRecyclerAdapter<RightsGroup> {
    /**
     * Mode that reads groups from rowData and puts the inner adapters in TAB_FIRST.
     */
    public static final int TAB_ROWS = 0;
    /**
     * Mode that reads groups from rightsSuperData and puts the inner adapters in TAB_SECOND.
     */
    public static final int TAB_RIGHTS_SUPER = 1;
    private int selectedTab = TAB_ROWS;
    /**
     * Shared by all group holders. Each bind sets it from the bound group's getIsShow and reads it
     * straight away, so it only carries meaning within one bind.
     */
    private boolean isExpanded;
    private int lastTab;
    public interface RightsItemListener{
        void onMoreClick();
    }
    /**
     * Every tap reported through an inner adapter's item click listener calls onMoreClick here.
     * The holder does not check it for null, so it must be set before any inner item can be
     * tapped.
     */
    public RightsItemListener itemListener;
    private List<RightsGroup.RightIndex.RightCard> rowData;
    private List<RightsGroup.RightsBundle.RightPanel> rightsSuperData;

    public RightsAdapter2(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupHolder();
    }

    /**
     * Rebinds every group from the list this tab points at. If that list is still null, the count
     * is zero and nothing is bound.
     */
    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        notifyDataSetChanged();
    }

    public void setItemListener(RightsItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Replaces the list used in TAB_RIGHTS_SUPER and rebinds. The list is held by reference.
     */
    public void setRightsSuperData(List<RightsGroup.RightsBundle.RightPanel> rightsSuperData) {
        this.rightsSuperData = rightsSuperData;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list used in TAB_ROWS and rebinds. The list is held by reference.
     */
    public void setRowData(List<RightsGroup.RightIndex.RightCard> rowData) {
        this.rowData = rowData;
        notifyDataSetChanged();
    }

    /**
     * Counts groups from the list the current tab selects, and a null list counts as zero. With
     * TAB_RIGHTS_SUPER and three panels the count is 3. With a tab value of 2 the count is 0.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (selectedTab == TAB_ROWS) {
            return rowData == null ? 0 : rowData.size();
        }
        if (selectedTab == TAB_RIGHTS_SUPER) {
            if (rightsSuperData != null) {
                count = rightsSuperData.size();
            }
        }
        return count;
    }

    /**
     * 布局 Holder
     */
    public final class GroupHolder extends BaseRecyclerAdapter<?>.BaseViewHolder {

        /**
         * True means collapsed: the inner grid is capped at four items and the down arrow is
         * shown.
         */
        public boolean isDown = true;//下拉标志
        private TextView titleText;
        private TextView toggleText;
        private RecyclerView recyclerView;
        /**
         * One inner adapter per holder, created once and kept. Each bind replaces its tab and its
         * items.
         */
        public RightsItemAdapter itemAdapter;

        private GroupHolder() {
            super(R.layout.new_syn_list_item);
            titleText = findViewById(R.id.tv_title);
            toggleText = findViewById(R.id.tv_down_up);
            recyclerView = findViewById(R.id.recyclerView);
            // The toggle listener is set once here. It reads the holder's current isDown, so it
            // stays correct after the holder is rebound to another group.
            toggleText.setOnClickListener(v -> onToggleClicked(v));
            //内层条目RecyclerView
            // Four items per row, which matches the threshold of 4 used in onBindViewHolder to
            // show the toggle.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            itemAdapter = new RightsItemAdapter(getContext());
            recyclerView.setHasFixedSize(true);
            // Disables the inner grid's own nested scrolling so scroll gestures are handled by the
            // outer list.
            recyclerView.setNestedScrollingEnabled(false);
            // The position and view of the tapped item are dropped. Every such tap just calls
            // onMoreClick on the outer adapter's listener.
            itemAdapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                    itemListener.onMoreClick();
                }
            });
            recyclerView.setAdapter(itemAdapter);
        }
        /**
         * Flips between collapsed and expanded. Collapsed caps the grid at four items with a down
         * arrow; expanded shows every item with an up arrow.
         */
        private void onToggleClicked(View view) {
            isDown = !isDown;
            itemAdapter.setLimited(isDown);
            Drawable drawable = getResources().getDrawable(
                    isDown ? R.mipmap.tool_down : R.mipmap.tool_up);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            toggleText.setCompoundDrawables(null, null, drawable, null);
        }
        @Override
        public void onBindViewHolder(int position) {
            // Reads the title from rowData in TAB_ROWS and from rightsSuperData in every other
            // tab, matching the branch below.
            titleText.setText(selectedTab == TAB_ROWS ? rowData.get(position).getName() : rightsSuperData.get(position).getName());
            if (selectedTab==TAB_ROWS){
                isExpanded = rowData.get(position).getIsShow();
                // The toggle is shown only when a group has more than four items. Five items make
                // it visible; four or fewer hide it. The setLimited call here is overridden by the
                // isExpanded block further down.
                if (rowData.get(position).getRightsList().size()>4){
                    itemAdapter.setLimited(true);
                    toggleText.setVisibility(View.VISIBLE);
                }else{
                    toggleText.setVisibility(View.GONE);
                }
                // The inner tab is set before the items. Both setters notify, so the inner grid is
                // rebound twice.
                itemAdapter.setSelectedTab(RightsItemAdapter.TAB_FIRST);
                itemAdapter.setFirstTabItems(rowData.get(position).getRightsList());
            }else{
                // This branch is taken for any tab other than TAB_ROWS, so rightsSuperData must be
                // set whenever that tab is selected.
                isExpanded = rightsSuperData.get(position).getIsShow();
                // Same threshold as the TAB_ROWS branch: the toggle is shown only when there are
                // more than four panel items.
                if (rightsSuperData.get(position).getRightsList().size()>4){
                    itemAdapter.setLimited(true);
                    toggleText.setVisibility(View.VISIBLE);
                }else{
                    toggleText.setVisibility(View.GONE);
                }
                // TAB_SECOND makes the inner adapter read secondTabItems.
                itemAdapter.setSelectedTab(RightsItemAdapter.TAB_SECOND);
                itemAdapter.setSecondTabItems(rightsSuperData.get(position).getRightsList());
            }
            // getIsShow chooses the arrow icon and the cap: down and capped at 4 when true, up and
            // uncapped when false. The holder flag follows it, so the next tap flips from there.
            isDown = isExpanded;
            if (isExpanded){
                itemAdapter.setLimited(true);
                Drawable drawable = getResources().getDrawable(
                        R.mipmap.tool_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                toggleText.setCompoundDrawables(null, null, drawable, null);
            }else{
                itemAdapter.setLimited(false);
                Drawable drawable = getResources().getDrawable(
                        R.mipmap.tool_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                toggleText.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    /**
     * 内部条目数据列表：根据不同tab展示不同数据
     */
    public static class RightsItemAdapter extends BaseRecyclerAdapter<RightsGroup.RightsBundle.RightPanel.RightDetail> {
        /**
         * Inner mode that binds from firstTabItems and requests details with member level "2".
         */
        public static final int TAB_FIRST = 0;
        /**
         * Inner mode that binds from secondTabItems and requests details with member level "3".
         */
        public static final int TAB_SECOND = 1;
        private int selectedTab = TAB_FIRST;

        /**
         * These two fields belong to this inner adapter only. Calling updateLimit on one group
         * changes only the count that this group reports.
         */
        private int maxVisibleCount = 4;
        /**
         * When true, getItemCount is capped at maxVisibleCount. setLimited always sets that cap to
         * 4.
         */
        private boolean isShowOnlyThree = false;
        /**
         * Set by an item tap and read by requestDetail straight after. Shared by all item holders
         * of this adapter.
         */
        private String rightsId;
        /**
         * Member level sent with the detail request: "2" for TAB_FIRST items and "3" for
         * TAB_SECOND items.
         */
        private String rightsType;
        /**
         * Module of the tapped item. requestDetail expects it to be non-null.
         */
        private String sortKey;
        /**
         * Items bound in TAB_FIRST. Held by reference; null counts as empty.
         */
        private List<RightsGroup.RightIndex.RightCard.RightFacet> firstTabItems;
        /**
         * Items bound in TAB_SECOND. Held by reference; null counts as empty.
         */
        private List<RightsGroup.RightsBundle.RightPanel.RightDetail> secondTabItems;

        public RightsItemAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RightsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RightsItemHolder();
        }

        public void setSelectedTab(int tabIndex) {
            selectedTab = tabIndex;
            notifyDataSetChanged();
        }
        public void setSecondTabItems(List<RightsGroup.RightsBundle.RightPanel.RightDetail> items) {
            this.secondTabItems = items;
            notifyDataSetChanged();
        }
        public void setFirstTabItems(List<RightsGroup.RightIndex.RightCard.RightFacet> items) {
            this.firstTabItems = items;
            notifyDataSetChanged();
        }

        /**
         * Sets the cap flag and the cap value, then rebinds so the new count takes effect.
         */
        public void updateLimit(boolean limited, int rowCount) {
            isShowOnlyThree = limited;
            maxVisibleCount = rowCount;
            notifyDataSetChanged();
        }
        /**
         * Uses a cap of 4, the same as the four grid columns, so a collapsed group shows exactly
         * one row.
         */
        public void setLimited(boolean limited){
            updateLimit(limited,4);
        }

        /**
         * Counts the list the tab selects, capped when limited, with null counting as zero. Seven
         * items limited to 4 give 4; not limited, they give 7. A tab value other than the two
         * constants gives 0.
         */
        @Override
        public int getItemCount() {
            int baseCount = 0;
            if (selectedTab == TAB_FIRST) {
                if (isShowOnlyThree) {
                    baseCount = Math.min(maxVisibleCount, firstTabItems==null?0:firstTabItems.size());
                } else {
                    baseCount = firstTabItems==null?0:firstTabItems.size();
                }
            } else if (selectedTab == TAB_SECOND) {
                if (isShowOnlyThree) {
                    baseCount = Math.min(maxVisibleCount, secondTabItems==null?0:secondTabItems.size());
                } else {
                    baseCount = secondTabItems==null?0:secondTabItems.size();
                }
            }
            return baseCount;
        }

        //权益工具条子项
        public final class RightsItemHolder extends  BaseViewHolder{
            private ImageView iconView;
            private TextView titleText;
            private ImageView lockIcon;
            private TextView timeText;
            private TextView tabRedDot;
            private RightsItemHolder() {
                super(R.layout.new_syn_list_list_item);
                iconView = findViewById(R.id.iv_tool);
                titleText = findViewById(R.id.tv_tool);
                lockIcon = findViewById(R.id.iv_lock);
                timeText = findViewById(R.id.tv_time);
                tabRedDot = findViewById(R.id.iv_tab_red);
            }
            /**
             * An empty module is replaced by "2" before the request. The request carries the last
             * tapped item's id, module and member level.
             */
            private void requestDetail() {
                if (sortKey.isEmpty()){
                    sortKey="2";
                }
                // The context is cast to LifecycleOwner, which ties the request to that lifecycle.
                // It is also cast to OnHttpListener, which receives the callback's events.
                EasyHttp.get(((LifecycleOwner)getContext())).api(new RightsDetailsRequest()
                                .setId(rightsId)
                                .setModule(sortKey)
                                .setMemberLevel(rightsType))
                        .request(new HttpCallback<ApiResponse<JsonObject>>((OnHttpListener) getContext()) {

                            @Override
                            public void onSucceed(ApiResponse<JsonObject> result) {
                                // Reads data.contentVO.content from the response as a string.
                                JsonObject contentvo = result.getData().get("contentVO").getAsJsonObject();
                                String content = contentvo.get("content").getAsString();
                                // The detail opens as rich text under the fixed title 权益详情, with
                                // the content passed in the "Content" extra.
                                Intent intent = new Intent(getContext(), RichTextActivity.class);
                                intent.putExtra("title", "权益详情");
                                intent.putExtra("Content", content);
                                getContext().startActivity(intent);
                            }
                        });
            }
            @SuppressLint("CheckResult")
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onBindViewHolder(int position) {
                // TAB_FIRST reads firstTabItems; every other tab value reads secondTabItems.
                if (selectedTab == TAB_FIRST) {
                    titleText.setText(firstTabItems.get(position).getName());
                    // Icon corner radius is 5 dp converted to pixels, so at density 2 it is 10 px.
                    // CenterCrop runs before the rounding.
                    ImageLoader.with(getContext()).load(firstTabItems.get(position).getIcon()).transform(new MultiTransformation<>(
                            new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))).into(iconView);
                     timeText.setText(firstTabItems.get(position).getInfor());
                    // Status "0" hides the marker, and "1" through "6" each show their own marker
                    // image. For any other status, the marker keeps the visibility and background
                    // left from the row's previous bind.
                    if ("0".equals(firstTabItems.get(position).getStatus()))
                        lockIcon.setVisibility(View.GONE);
                    else if ("1".equals(firstTabItems.get(position).getStatus())){
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbsuo);
                    }else if ("2".equals(firstTabItems.get(position).getStatus())){
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbbankai);
                    }else if ("3".equals(firstTabItems.get(position).getStatus())){
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbvip);
                    }
                    else if ("4".equals(firstTabItems.get(position).getStatus())){
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbsvip);
                    }
                    else if ("5".equals(firstTabItems.get(position).getStatus())){
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbqian);
                    }
                    else if ("6".equals(firstTabItems.get(position).getStatus())){
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbwujiaoxing);
                    }
                    // position is fixed when the row is bound. The tap stores this item's id,
                    // member level "2" and module, then starts the detail request.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rightsId = firstTabItems.get(position).getId();
                            rightsType="2";
                            sortKey = firstTabItems.get(position).getModule();
                            requestDetail();
                        }
                    });

                } else {
                    // Same binding as TAB_FIRST, but from secondTabItems, and taps send member
                    // level "3".
                    titleText.setText(secondTabItems.get(position).getName());
                    ImageLoader.with(getContext()).load(secondTabItems.get(position).getIcon()).transform(new MultiTransformation<>(
                            new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))).into(iconView);
                    timeText.setText(secondTabItems.get(position).getInfor());
                    // Same status mapping as TAB_FIRST: "0" hides the marker, "1" through "6" pick
                    // its image, and any other value leaves the previous state.
                    if ("0".equals(secondTabItems.get(position).getStatus()))
                        lockIcon.setVisibility(View.GONE);
                    else if ("1".equals(secondTabItems.get(position).getStatus())){
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbsuo);
                    }else if ("2".equals(secondTabItems.get(position).getStatus())){
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbbankai);
                    }else if ("3".equals(secondTabItems.get(position).getStatus())){
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbvip);
                    }
                    else if ("4".equals(secondTabItems.get(position).getStatus())){
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbsvip);
                    }
                    else if ("5".equals(secondTabItems.get(position).getStatus())){
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbqian);
                    }
                    else if ("6".equals(secondTabItems.get(position).getStatus())){
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setBackgroundResource(R.mipmap.xbwujiaoxing);
                    }
                    // The tap stores this item's id and module plus member level "3", then starts
                    // the detail request.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rightsId = secondTabItems.get(position).getId();
                            sortKey = secondTabItems.get(position).getModule();
                            rightsType = "3";
                            requestDetail();
                        }
                    });
                }
            }
        }
        public interface OnRightsSelectListener {
            void onSelect(int rightsId);
        }
    }
}
