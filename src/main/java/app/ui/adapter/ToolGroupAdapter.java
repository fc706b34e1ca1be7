/*
 * Shows tool groups. Each row has a title and a two-column grid of its tools, and that grid
 * carries a second two-column grid as its footer. A bind splits the group's tool list: exactly
 * four tools all go to the main grid and the footer is removed. Otherwise the first three go to
 * the main grid and the next four (indices 3 to 6) go to the footer. Taps on main-grid tools reach
 * fatherListener with the tool itself, while long presses and footer taps are turned into the
 * index of the matching group.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.widget.layout.WrapRecyclerView;

import com.hb.base.BaseRecyclerAdapter;
import app.model.ToolGroupResult;
import app.util.AppUtils;
import app.util.GridSpaceItemDecoration;
import com.hb.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ToolGroupAdapter extends BaseRecyclerAdapter<ToolGroupResult.ToolGroup> {

    /**
     * The listeners are called with no null check, so they must be set through the setters below
     * before any tool can be tapped or long-pressed.
     */
    public FatherListener fatherListener;
    public FatherLongListener fatherLongListener;
    public ClassListener classListener;

    public interface FatherListener {
        void onFatherClick(ToolGroupResult.ToolGroup.ToolItem toolItem);
    }

    public interface FatherLongListener {
        void onFatherLongClick(int position);
    }
    public interface ClassListener {
        void onClassClick(int position);

    }

    public ToolGroupAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ToolGroupAdapter.ToolGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ToolGroupHolder();
    }

    public final class ToolGroupHolder extends BaseAdapter<?>.BaseViewHolder {

        private WrapRecyclerView toolGrid;
        private TextView title;
        private ToolGridAdapter2 toolAdapter;
        private final RecyclerView footerList;
        private ToolGridAdapter footerAdapter;
        /**
         * Records whether the footer is currently detached, so that a recycled holder moving from
         * a four-tool group to another size re-adds the footer exactly once.
         */
        private boolean footerRemoved;
        private List<ToolGroupResult.ToolGroup.ToolItem> items;
        /**
         * front and end are reused across binds instead of being reallocated, and they are cleared
         * at the start of each bind.
         */
        public List<ToolGroupResult.ToolGroup.ToolItem> front = new ArrayList<>();
        public List<ToolGroupResult.ToolGroup.ToolItem> end = new ArrayList<>();

        private ToolGroupHolder() {
            super(R.layout.new_tool_grid_item);
            toolGrid = findViewById(R.id.wrapRecyclerView);
            title = findViewById(R.id.tv_name);


            toolGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
            toolGrid.addItemDecoration(new GridSpaceItemDecoration(2, AppUtils.dpToPxWithContext(getContext(), 0), AppUtils.dpToPxWithContext(getContext(), 12)));
            // Nested scrolling is turned off so the inner grid does not scroll on its own inside
            // the outer list.
            toolGrid.setNestedScrollingEnabled(false);
            toolAdapter = new ToolGridAdapter2(getContext());
            toolAdapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View itemView, int newToolGroupPosition) {
                    // The position belongs to the main grid's adapter, so the tool is read from
                    // toolAdapter and handed on whole.
                    fatherListener.onFatherClick(toolAdapter.getItem(newToolGroupPosition));
                }
            });
            toolAdapter.setOnItemLongClickListener(new BaseAdapter.ItemLongClickListener() {
                @Override
                public boolean onItemLongClick(RecyclerView recyclerView, View itemView, int newToolGroupPosition) {
                    // Does a linear search over this adapter's groups for the first one whose
                    // getToolGroup equals the tool's. For groups with keys [a, b, c] and a tool
                    // from b, the listener gets 1. If nothing matches, no callback fires, but the
                    // long press is still consumed by returning true.
                    for (int i = 0; i < getData().size(); i++) {
                        if (toolAdapter.getItem(newToolGroupPosition).getToolGroup().equals(getData().get(i).getToolGroup())) {
                            fatherLongListener.onFatherLongClick(i);
                            break;
                        }
                    }
                    return true;
                }});
            toolGrid.setAdapter(toolAdapter);

            // 列表底部的第二组工具
            footerList = (RecyclerView) toolGrid.addFooterView(R.layout.footer_tool_item);
            footerList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            footerList.addItemDecoration(new GridSpaceItemDecoration(2, AppUtils.dpToPxWithContext(getContext(), 3), AppUtils.dpToPxWithContext(getContext(), 3)));
            footerList.setNestedScrollingEnabled(false);
            footerAdapter = new ToolGridAdapter(getContext());
            footerAdapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View itemView, int newToolGroupPosition) {
                    // Uses the same group lookup as the long press, but reports through
                    // classListener. If no group matches, nothing is called.
                    for (int i = 0; i < getData().size(); i++) {
                        if (footerAdapter.getItem(newToolGroupPosition).getToolGroup().equals(getData().get(i).getToolGroup())) {
                            classListener.onClassClick(i);
                            break;
                        }
                    }
                }
            });
            footerList.setAdapter(footerAdapter);
        }

        @Override
        public void onBindView(int newToolGroupPosition) {

            // Clearing first means no tool from the group this holder showed before can stay in
            // either list.
            front.clear();
            end.clear();

            items = getItem(newToolGroupPosition).getGroupList();
            // A null or empty tool list leaves both lists empty and does not change the footer's
            // state.
            if (items!=null&&items.size()>0){
                // For exactly four tools, all four go into front and the footer grid is detached,
                // so no empty second grid is shown.
                if (items.size() == 4) {
                    front.addAll(items);
                    toolGrid.removeFooterView(footerList);
                    footerRemoved = true;
                } else {
                    if (footerRemoved) {
                        toolGrid.addFooterView(footerList);
                        footerRemoved = false;
                    }
                    // For example, nine tools put indices 0 to 2 in front and 3 to 6 in end, and
                    // drop 7 and 8. Two tools both go to front, leaving end empty.
                    for (int i = 0; i < items.size(); i++) {
                        if (i <= 2) {
                            front.add(items.get(i));
                        } else if (i > 2 && i <= 6) {
                            end.add(items.get(i));
                        }
                    }
                }
            }
            // Both lists are always passed on, so neither adapter keeps the previous group's data.
            toolAdapter.setData(front);
            footerAdapter.setData(end);
            // The title is set last from the same group item, after both grids have received their
            // data.
            title.setText(getItem(newToolGroupPosition).getToolGroupName());
        }
    }
    /**
     * Replaces any earlier classListener. Only one listener is kept, and it is shared by every
     * holder because holders read the adapter's field when a tap happens.
     */
    public void setClassListener(ClassListener classListener) {
        this.classListener = classListener;
    }

    public void setFatherListener(FatherListener fatherListener) {
        this.fatherListener = fatherListener;
    }

    public void setFatherLongListener(FatherLongListener fatherLongListener) {
        this.fatherLongListener = fatherLongListener;
    }

}
