/*
 * Shows a bottom sheet where the user reorders a list of tool groups by dragging, then confirms or
 * cancels. ParentSortingDialog binds the list to a ParentSortingAdapter and attaches an
 * ItemTouchHelper. Its GridItemTouchCallback reports moves back to onItemMove, which swaps entries
 * in the adapter's data. A tap on confirm hands the list given at construction to the registered
 * SortingListener, while cancel only closes the sheet. A posted run caps the list at three
 * quarters of the screen height.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import com.hb.android.aop.SingleClick;
import app.model.ToolGroupResult;
import app.ui.adapter.ParentSortingAdapter;
import app.util.DelayHelper;
import app.ui.drag.GridItemTouchCallback;
import app.ui.drag.ItemTouchListener;

import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.style.DialogStyles;

import java.util.Collections;
import java.util.List;

public class SortingPopups {

    /**
     * Receives the dialog and the group list when the user confirms.
     */
    public interface SortingListener<T> {
        void onConfirm(BaseDialog dialog, List<ToolGroupResult.ToolGroup> data);

    }

    public static final class ParentSortingDialog extends BaseDialog.DialogBuilder<ParentSortingDialog>
            implements View.OnLayoutChangeListener, Runnable, ItemTouchListener, BaseRecyclerAdapter.ItemClickListener {

        private Context context;
        private List<ToolGroupResult.ToolGroup> items;
        public ParentSortingAdapter adapter;
        /**
         * True by default, so both buttons close the sheet before confirm is reported.
         */
        private boolean dismissOnClick = true;
        private TextView cancelView, confirmView;
        private RecyclerView recyclerView;

        /**
         * Raw type; stays null until setSortingListener is called, and confirm then does nothing
         * beyond closing.
         */
        private SortingListener listener;


        public ParentSortingDialog(Context context, List<ToolGroupResult.ToolGroup> items) {
            super(context);
            this.items = items;
            this.context = context;
            setContentView(R.layout.parent_sorting_popup);
            setAnimStyle(DialogStyles.ANIM_BOTTOM);
            cancelView = this.findViewById(R.id.tv_cancel);
            confirmView = this.findViewById(R.id.tv_ok);
            recyclerView = this.findViewById(R.id.recyclerView);
            this.setOnClickListener(cancelView,confirmView);

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(true);
            adapter = new ParentSortingAdapter(getContext());
            // The callback receives this dialog as its ItemTouchListener, so drags end up in
            // onItemMove.
            GridItemTouchCallback itemTouchCallback=new GridItemTouchCallback(this);
            ItemTouchHelper itemTouchHelper=new ItemTouchHelper(itemTouchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
            // Runs after setAdapter, so the adapter is already attached when it receives the list.
            loadItems();
        }



        private int getScreenHeight(){
            return getResources().getDisplayMetrics().heightPixels;
        }


        private void loadItems(){
            adapter.setData(items);
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // Dismiss comes before the listener call, so onConfirm runs with the sheet already
            // closing.
            if (dismissOnClick) {
                dismiss();
            }
            if (v == confirmView) {
                if (listener != null) {
                    // Hands over the list passed to the constructor as the result of the sort.
                    listener.onConfirm(getDialog(), items);
                }
            }

        }




        @SingleClick
        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

            // A row tap closes the sheet without reporting anything to the listener.
            if (dismissOnClick) {
                dismiss();
            }
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Unregisters first so the height check runs once rather than on every later layout.
            recyclerView.removeOnLayoutChangeListener(this);
            // Posted so the check reads the height after the current layout pass has finished.
            post(this);
        }

        public ParentSortingDialog setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public ParentSortingDialog setTitle(@StringRes int id) {
            return setTitleText(getString(id));
        }


        public ParentSortingDialog setTitleText(CharSequence string) {
            // The title text is written into the cancel view; setGravity passes null here to clear
            // it.
            cancelView.setText(string);
            return this;
        }

        @Override
        public void run() {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            // Integer division runs first: a 2340 px screen gives 2340 / 4 = 585, times 3 = 1755
            // px.
            int maxHeight = getScreenHeight() / 4 * 3;
            // A list taller than the cap is pinned to it; otherwise it returns to wrap_content.
            // Layout params are reset only when the value changes, which avoids a needless
            // relayout.
            if (recyclerView.getHeight() > maxHeight) {
                if (params.height != maxHeight) {
                    params.height = maxHeight;
                    recyclerView.setLayoutParams(params);
                }
            } else {
                if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    recyclerView.setLayoutParams(params);
                }
            }
        }


        @Override
        public ParentSortingDialog setGravity(int gravity) {
            // Centered sheets drop the title and switch to the center animation; other gravities
            // keep the bottom animation set in the constructor.
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                setTitleText(null);
                setAnimStyle(DialogStyles.ANIM_CENTER);
            }
            return super.setGravity(gravity);
        }


        public ParentSortingDialog setSortingListener(SortingListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            DelayHelper.delay(getActivity(),80L);
            // Swaps only the two given positions; Collections.swap throws
            // IndexOutOfBoundsException if either is outside the list.
            Collections.swap(adapter.getData(), fromPosition, toPosition);
            // notifyItemMoved animates the row to its new place without rebinding the whole list.
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
    }
}
