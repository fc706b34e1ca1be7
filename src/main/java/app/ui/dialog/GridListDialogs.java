/*
 * Shows one tool group's items in a three-column grid whose order the user can change by dragging.
 * The constructor wires the views, the adapter and an ItemTouchHelper, then fills the grid from
 * the given items. After the first layout, a posted run() caps the grid height. A drag reported
 * through onItemMove reorders the adapter's list in place and reveals the bottom bar. Tapping
 * confirm hands that reordered list to the ListListener, and tapping a grid item goes to the
 * ItemListener.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import com.hb.android.aop.SingleClick;
import app.model.ToolGroupResult;
import app.ui.adapter.GridToolAdapter;
import app.ui.drag.GridItemTouchCallback;
import app.ui.drag.ItemTouchListener;
import app.util.GridSpaceItemDecoration;
import app.util.VibrateUtils;
import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.action.AnimAction;

import java.util.List;

public class GridListDialogs {

    /**
     * Receives the adapter's whole list in its current, possibly reordered, order when the confirm
     * view is tapped.
     */
    public interface ListListener<T> {

        /**
         * 选择回调
         */
        void onListSelected(BaseDialog dialog, List<ToolGroupResult.ToolGroup.ToolItem> list);
    }

    /**
     * Receives the tapped position and the adapter item at that position.
     */
    public interface ItemListener<T> {

        /**
         * item选择回调
         */
        void onItemSelected(BaseDialog dialog, int position, ToolGroupResult.ToolGroup.ToolItem toolItem);
    }

    public static final class GridListDialog extends BaseDialog.DialogBuilder<GridListDialog>
            implements View.OnLayoutChangeListener, Runnable,
            ItemTouchListener, BaseRecyclerAdapter.ItemClickListener {

        /**
         * Owns the displayed list; onItemMove edits adapter.getData() directly, so that list is
         * the one returned on confirm.
         */
        public GridToolAdapter adapter;
        private Context context;
        private TextView cancelView;
        private TextView confirmView;
        private RecyclerView recyclerView;
        private TextView nameView;
        private RelativeLayout bottomBar;
        private LinearLayout listContainer;
        private ListListener listener;
        private ItemListener itemListener;
        /**
         * When true, any click handled by onClick or onItemClick dismisses the dialog before other
         * handling.
         */
        private boolean dismissOnClick = true;
        private List<ToolGroupResult.ToolGroup.ToolItem> items;

        /**
         * items must be non-empty, because bindData reads the group name from its first element.
         */
        public GridListDialog(Context context,List<ToolGroupResult.ToolGroup.ToolItem> items) {
            super(context);
            this.items = items;
            this.context = context;

            setContentView(R.layout.grid_list_dialog);
            setAnimStyle(AnimAction.ANIM_DIALOG);
            cancelView = findViewById(R.id.tv_cancel);
            confirmView = findViewById(R.id.tv_ok);
            recyclerView = findViewById(R.id.recyclerView);
            nameView = findViewById(R.id.tv_name);
            bottomBar = findViewById(R.id.rl_bt);
            listContainer = findViewById(R.id.ll_ll);
            // Clicks on listContainer are handled in onClick and dismiss the dialog, unless
            // onItemMove has since made it unclickable.
            setOnClickListener(cancelView,confirmView,listContainer);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(3,20,60));
            recyclerView.setHasFixedSize(true);
            adapter = new GridToolAdapter(getContext());
            // Forwards adapter item clicks to itemListener with the adapter's current item, so the
            // positions follow any reordering; nothing happens while no ItemListener is set.
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                @Override
                public void onItemClick(@NonNull RecyclerView recyclerView, @NonNull View itemView, int position) {
                    if(itemListener != null){
                        itemListener.onItemSelected(getDialog(),position,adapter.getItem(position));
                    }
                }
            });
            // The callback gets this dialog as its ItemTouchListener, which lets drag moves reach
            // onItemMove.
            ItemTouchHelper.Callback callback = new GridItemTouchCallback(this);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
            // Registered so that run() can measure the grid once it has a real height.
            recyclerView.addOnLayoutChangeListener(this);
            bindData();

        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // Dismissal comes first, so a confirm click both closes the dialog and then notifies
            // the listener.
            if(dismissOnClick){
                dismiss();
            }
            // listContainer dismisses even when dismissOnClick is false.
            if (view == listContainer) {
                dismiss();
            }
            if (view == confirmView) {
                if (listener != null) {
                    listener.onListSelected(getDialog(),adapter.getData());
                }
            }
        }

        private int getScreenHeight() {

            return getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

            // Removing the listener first makes the height check run once; without it,
            // setLayoutParams in run() would trigger another layout and repost indefinitely.
            recyclerView.removeOnLayoutChangeListener(this);
            post(this);
        }

        @Override
        public void run() {

            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // Divides before multiplying, so a 1921-pixel-high screen gives 1921 / 4 = 480, then
            // 480 * 3 = 1440.
            int maxHeight = getScreenHeight() / 4 * 3;
            // Taller grids are pinned to maxHeight; shorter ones go back to WRAP_CONTENT, and
            // params are only reset when they actually change.
            if (recyclerView.getHeight() > maxHeight) {

                if (layoutParams.height != maxHeight) {

                    layoutParams.height = maxHeight;
                    recyclerView.setLayoutParams(layoutParams);
                }

            } else {

                if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {

                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    recyclerView.setLayoutParams(layoutParams);
                }
            }
        }

        private void bindData(){
            // Throws IndexOutOfBoundsException for an empty list; the name is taken from the first
            // item only.
            nameView.setText(items.get(0).getToolGroupName());
            adapter.addData(items);
        }

        @Override
        public GridListDialog setGravity(int gravity) {
            // Centered gravities clear the cancel view's text and switch to the scale animation;
            // the other gravities keep the current settings.
            switch (gravity) {
                case Gravity.CENTER:
                case Gravity.CENTER_VERTICAL:
                    setTitleText(null);
                    setAnimStyle(AnimAction.ANIM_SCALE);
                    break;
                default:
                    break;
            }
            return super.setGravity(gravity);
        }

        public GridListDialog setListener(ListListener listener) {
            this.listener = listener;
            return this;
        }

        public GridListDialog setItemListener(ItemListener itemListener) {
            this.itemListener = itemListener;
            return this;
        }

        /**
         * Despite its name, this sets the text of cancelView; passing null clears it.
         */
        public GridListDialog setTitleText(CharSequence text) {
            cancelView.setText(text);
            return this;
        }

        public GridListDialog setTitleRes(@StringRes int id) {
            return setTitleText(getString(id));
        }

        public GridListDialog setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        @SingleClick
        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            if(dismissOnClick){
                dismiss();
            }
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Makes the surrounding container stop dismissing on tap once the user has started
            // reordering.
            listContainer.setClickable(false);
            VibrateUtils.vibrate(getActivity(),80);
            ToolGroupResult.ToolGroup.ToolItem item = adapter.getData().get(fromPosition);
            // Remove-then-insert shifts the items in between; moving from 0 to 2 in [A,B,C] gives
            // [B,C] and then [B,C,A].
            adapter.getData().remove(fromPosition);
            adapter.getData().add(toPosition, item);
            // Shows the bar that holds the confirm view, so the reordered list can be submitted.
            bottomBar.setVisibility(View.VISIBLE);
            adapter.notifyItemMoved(fromPosition,toPosition);
        }
    }
}
