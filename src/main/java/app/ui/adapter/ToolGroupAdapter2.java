/*
 * Shows tool groups, each as a titled row holding a nested four-column grid of tools that can be
 * capped to its first four entries. Tapping a tool reports it through ItemListener. A long press
 * calls ToolListener, then either opens a sort dialog for logged-in users or starts LoginActivity.
 * After the dialog reports a new order, the tools' jump types are joined with commas and posted
 * with SaveToolSortRequest; a successful reply shows the server message and calls ToolListener
 * again. The adapter's context is cast to Activity, LifecycleOwner and OnHttpListener, so it has
 * to be all three.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.hb.android.ui.activity.LoginActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.hb.android.http.model.ApiResponse2;
import app.api.request.SaveToolSortRequest;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.ToolGroupResult.ToolGroup;
import app.model.ToolGroupResult.ToolGroup.ToolItem;
import app.ui.dialog.SubclassDialogs;
import app.util.AppUtils;
import app.util.DelayHelper;
import com.hb.base.BaseDialog;

import java.util.List;

public final class ToolGroupAdapter2 extends BaseRecyclerAdapter<ToolGroup> {


    /**
     * Asks the owner to reload. It is called at the start of every long press and again after a
     * sort is saved.
     */
    public interface ToolListener {
        void onRefresh();
    }

    /**
     * Has to be set through setToolListener before any long press, since both call sites use it
     * without a null check.
     */
    public ToolListener toolListener;

    /**
     * onItemSelected receives the tool tapped in any group's grid.
     */
    public interface ItemListener {
        void onItemSelected(ToolItem item);
        void onAction();
    }

    /**
     * Has to be set before the first tap, because the grid's click handler calls it directly.
     */
    public ItemListener itemListener;

    private int pendingPosition;

    public ToolGroupAdapter2(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ToolGroupAdapter2.ToolGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolGroupHolder();
    }



    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setToolListener(ToolListener toolListener) {
        this.toolListener = toolListener;
    }

    /**
     * One holder per group row. It owns a ToolAdapter created once in the constructor and given
     * new data on each bind.
     */
    public final class ToolGroupHolder extends BaseViewHolder{

        private TextView titleText;
        private RecyclerView toolRecycler;
        private TextView downUpText;
        public ToolAdapter adapter;
        // 展开/收起状态，点击箭头时翻转
        public boolean isExpanded = true;

        private ToolGroupHolder() {
            super(R.layout.new_tool_list_item);
            titleText = findViewById(R.id.tv_title);
            toolRecycler = findViewById(R.id.recyclerView);
            downUpText = findViewById(R.id.tv_down_up);

            // The arrow changes only this holder's state and does not write back to the group's
            // isShow. Rebinding the row therefore resets the state from isShow.
            downUpText.setOnClickListener(v -> {
                // 翻转当前持有的内部状态
                isExpanded = !isExpanded;
                // isExpanded true caps the grid at four tools and pairs with the tool_down icon.
                // This matches bindData, where isShow true does the same.
                adapter.setShowOnlyThree(isExpanded);
                // 更新箭头图标
                Drawable drawable_up = getResources().getDrawable(isExpanded ? R.mipmap.tool_down : R.mipmap.tool_up);
                // setCompoundDrawables uses the drawable's bounds as given, so they must be set
                // first or the icon is not drawn at a usable size.
                drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
                downUpText.setCompoundDrawables(null, null, drawable_up, null);
            });

            // 设置 RecyclerView 为 4 列网格布局
            toolRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));

            // The arrow listener above reads adapter only when clicked, which is after this
            // assignment has run.
            adapter = new ToolAdapter(getContext());
            toolRecycler.setHasFixedSize(true);
            // With nested scrolling off, the inner grid does not scroll on its own inside the
            // outer list.
            toolRecycler.setNestedScrollingEnabled(false);

            adapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                    // position indexes the nested adapter's data. Capping only hides entries past
                    // the fourth, so visible positions still match data indexes.
                    itemListener.onItemSelected(adapter.getItem(position));
                }
            });

            adapter.setOnItemLongClickListener(new ItemLongClickListener() {

                @Override
                public boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position) {
                    // This runs before the login check, so the owner is asked to refresh on every
                    // long press, logged in or not.
                    toolListener.onRefresh();

                    if (AppUtils.isLoggedIn()) {
                        DelayHelper.delay((Activity) getContext(), 80);
                        // The dialog gets the group's full tool list, including any entries hidden
                        // by the cap, and the group name read from the long-pressed tool.
                        new SubclassDialogs.SubclassSortDialog((Activity) getContext(), adapter.getData(), adapter.getItem(position).getToolGroupName())
                                .setOnSortListener(new SubclassDialogs.SortListener() {
                                    @Override
                                    public void onSorted(BaseDialog dialog, List data) {
                                        // Builds the order from each tool's jump type in the order
                                        // the dialog returns. For example, tools with types 19, 3
                                        // and 20 give "19,3,20" once the trailing comma is cut.
                                        StringBuilder sb = new StringBuilder();
                                        for (int i = 0; i < data.size(); i++) {
                                            ToolItem toolItem = (ToolItem) data.get(i);
                                            sb.append(toolItem.getJumpInnerType());
                                            sb.append(",");
                                        }
                                        String toolStr = sb.toString();
                                        // With an empty list, sb stays empty, nothing is cut, and
                                        // an empty order string is sent.
                                        if (toolStr.endsWith(",")) {
                                            toolStr = toolStr.substring(0, toolStr.length() - 1);
                                        }

                                        // 向服务端提交排序结果
                                        requestTools(toolStr, ((ToolItem) data.get(position)).getToolGroup());
                                        // The dialog closes as soon as the request is sent,
                                        // without waiting for the reply.
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        getContext().startActivity(intent);
                    }

                    return true;
                }
            });

            toolRecycler.setAdapter(adapter);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindData(int position) {
            // Replaces the previous group's tools in the reused nested adapter.
            adapter.setData(getItem(position).getGroupList());
            titleText.setText(getItem(position).getToolGroupName());

            // The arrow appears only for groups of more than 4 tools: 5 tools show it, 4 do not.
            // The cap set here is then overwritten by the isShow branch below.
            if (getItem(position).getGroupList().size() > 4) {
                adapter.setShowOnlyThree(true);
                downUpText.setVisibility(View.VISIBLE);
            } else {
                downUpText.setVisibility(View.GONE);
            }

            // isShow picks both the arrow icon and whether the nested grid is capped.
            isShowOnlyThree = getItem(position).isShow();
            // The holder's own state lives in isExpanded, which the arrow flips later. The outer
            // field only carries isShow to the branch below.
            isExpanded = isShowOnlyThree;

            // For groups of 4 or fewer tools the cap changes nothing, because getItemCount trims
            // only lists longer than maxCount.
            if (isShowOnlyThree) {
                adapter.setShowOnlyThree(true);

                Drawable drawable_up = getResources().getDrawable(R.mipmap.tool_down);
                drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
                downUpText.setCompoundDrawables(null, null, drawable_up, null);
            } else {
                adapter.setShowOnlyThree(false);
                Drawable drawable_up = getResources().getDrawable(R.mipmap.tool_up);
                drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
                downUpText.setCompoundDrawables(null, null, drawable_up, null);
            }
        }
    }

    /**
     * This adapter-level field is shared by all holders and is written and read within a single
     * bindData call. It holds the last bound group's isShow, not the state of any one row.
     */
    private boolean isShowOnlyThree;


    /**
     * Static, so it holds no reference to the outer adapter. It shows one group's tools and can
     * report a trimmed count.
     */
    public static class ToolAdapter extends BaseRecyclerAdapter<ToolItem> {

        public ToolAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ToolHolder();
        }

        public final class ToolHolder extends BaseViewHolder {

            private final ImageView toolIcon;
            private final TextView toolNameText;
            private final ImageView lockIcon;
            private final TextView timeText;
            private final TextView redDotText;

            private ToolHolder() {
                super(R.layout.new_tool_list_list_item);
                toolIcon = findViewById(R.id.iv_tool);
                toolNameText = findViewById(R.id.tv_tool);
                lockIcon = findViewById(R.id.iv_lock);
                timeText = findViewById(R.id.tv_time);
                redDotText = findViewById(R.id.iv_tab_red);
            }

            @Override
            public void bindData(int position) {
                // The red dot is reset first so a recycled cell never keeps a count left over from
                // another tool.
                redDotText.setVisibility(View.GONE);
                // A locked tool shows the lock and never the red dot. bringToFront keeps the icon
                // drawn above the views it overlaps.
                if ("1".equals(getItem(position).isLock())) {
                    lockIcon.setVisibility(View.VISIBLE);
                    lockIcon.bringToFront();
                } else {
                    lockIcon.setVisibility(View.GONE);

                    // Only jump types "19" and "20" can show a badge, and only when the count is
                    // not "0". The badge text is the count string exactly as given.
                    if ("19".equals(getItem(position).getJumpInnerType()) || "20".equals(getItem(position).getJumpInnerType())){
                        if (!"0".equals(getItem(position).getInforCount())){
                            redDotText.setVisibility(View.VISIBLE);
                            redDotText.bringToFront();
                            redDotText.setText(getItem(position).getInforCount());
                        }
                     } else {
                        redDotText.setVisibility(View.GONE);
                    }

                }
                    toolNameText.setText(getItem(position).getName());

                // The end-time line shows only when isFree is "3" and the end time is non-empty,
                // as "至" followed by the end time. INVISIBLE keeps the line's layout space,
                // whereas GONE would remove it.
                if ("3".equals(getItem(position).isFree()) && !TextUtils.isEmpty(getItem(position).getEndTime())) {
                    timeText.setVisibility(View.VISIBLE);
                    timeText.setText("至" + getItem(position).getEndTime());
                } else {
                    timeText.setVisibility(View.INVISIBLE);
                }

                // Same crop-then-round chain as the thumbnails elsewhere, here with a 5dp radius.
                ImageLoader.with(getContext())
                        .load(getItem(position).getIcon())
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                        .into(toolIcon);
            }

        }

        /**
         * notifyDataSetChanged is needed because changing the cap changes getItemCount even though
         * no item changed.
         */
        public void applyLimit(boolean showOnlyThree, int maxCount) {
            this.showOnlyThree = showOnlyThree;
            this.maxCount = maxCount;
            notifyDataSetChanged();
        }

        /**
         * Routes through applyLimit with maxCount fixed at 4.
         */
        public void setShowOnlyThree(boolean aBoolean) {
            applyLimit(aBoolean, 4);
        }

        private boolean showOnlyThree;
        private int maxCount = 4;
        /**
         * Trims only when capped and longer than maxCount. For example, 7 tools capped report 4, 3
         * tools capped report 3, and 7 uncapped report 7.
         */
        @Override
        public int getItemCount() {
            if (showOnlyThree && super.getItemCount() > maxCount) {
                return maxCount;
            } else {
                return super.getItemCount();
            }
        }

    }

    // 提交工具排序，成功后通知刷新
    private void requestTools(String mPos, String toolGroup) {
        // The type is fixed at "2". The sort string and group come from the dialog callback, and
        // the request is tied to the context's lifecycle.
        EasyHttp.post((LifecycleOwner) getContext())
                .api(new SaveToolSortRequest()
                        .setType("2")
                        .setSort(mPos)
                        .setGroup(toolGroup))
                .request(new HttpCallback<ApiResponse2<Void>>((OnHttpListener) getContext()) {
                    @Override
                    public void onSucceed(ApiResponse2<Void> response) {
                        // Concatenating with "" shows "null" rather than passing a null message to
                        // the toast.
                        Toast.makeText(getContext(), "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                        // The refresh here runs only on success, after the message is shown.
                        toolListener.onRefresh();
                    }
                });
    }

}
