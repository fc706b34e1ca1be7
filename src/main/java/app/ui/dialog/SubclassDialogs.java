/*
 * Shows a dialog that lets the user reorder tool items by dragging them in a four-column grid and
 * then confirm the new order. The constructor loads the layout, sets a left-slide animation, and
 * attaches an ItemTouchHelper whose GridItemTouchCallback reports drags back to onItemMove.
 * onItemMove reorders the adapter's list in place. Pressing OK hands the items list to a
 * SortListener. run caps the list at three quarters of the screen height once layout has finished.
 * dismissOnClick controls whether item, OK and cancel clicks close the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import com.hb.android.aop.SingleClick;
import app.model.ToolGroupResult;
import app.ui.adapter.SubClassSortAdapter;
import app.ui.drag.GridItemTouchCallback;
import app.ui.drag.ItemTouchListener;
import app.util.DelayHelper;

import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;
import base.anim.AnimStyle;

import java.util.List;

public class SubclassDialogs {


    /**
     * Builder that also serves as layout listener, height-adjusting Runnable, drag listener and
     * item-click listener, so one instance drives every interaction.
     */
    public static final class SubclassSortDialog
            extends BaseDialog.DialogBuilder<SubclassSortDialog>
        implements View.OnLayoutChangeListener,
            Runnable,
            ItemTouchListener,
            BaseRecyclerAdapter.ItemClickListener {
        private SortListener listener;

        private Context context;

        private TextView titleView;

        private TextView cancelView;

        private TextView okView;

        private RecyclerView recyclerView;

        public SubClassSortAdapter adapter;

        /**
         * Defaults to true, so clicks close the dialog unless setDismissOnClick(false) is called.
         */
        private boolean dismissOnClick = true;

        /**
         * The same list reference passed in by the caller; onClick hands this reference to the
         * listener.
         */
        private List<ToolGroupResult.ToolGroup.ToolItem> items;

        public SubclassSortDialog(Activity context,List<ToolGroupResult.ToolGroup.ToolItem> list,String titleName) {
            super(context);
            items = list;
            this.context = context;

            setContentView(R.layout.sub_class_popup);
            setAnimStyle(AnimStyle.LEFT);

            titleView = findViewById(R.id.tv_title);
            cancelView = findViewById(R.id.tv_cancel);
            okView = findViewById(R.id.tv_ok);
            recyclerView = findViewById(R.id.recyclerView);

            titleView.setText(titleName);

            // Routes taps on both buttons to onClick below.
            setOnClickListener(cancelView,okView);

            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
            recyclerView.setHasFixedSize(true);

            adapter = new SubClassSortAdapter(getContext());
            // Passing this as the ItemTouchListener makes drag gestures on the grid call
            // onItemMove.
            ItemTouchHelper.Callback callback = new GridItemTouchCallback(this);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);

            bindItems();


        }

        /**
         * Height in pixels, used as the base for the list's maximum height in run.
         */
        private int getScreenHeight() {
            return getResources().getDisplayMetrics().heightPixels;
        }

        /**
         * 绑定数据
         */
        private void bindItems() {
            adapter.setData(items);
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Removes itself first so the height adjustment is posted only once per registration.
            // The post also defers the measurement until the layout pass has finished.
            recyclerView.removeOnLayoutChangeListener(this);
            // 布局完成后再调整列表高度
            post(this);
        }

        /**
         * 设置按点击 Item 后是否自动消失
         */
        public SubclassSortDialog setDismissOnClick(boolean auto) {
            dismissOnClick = auto;
            return this;
        }

        /**
         * Changes the cancel button's text, not the title.
         */
        public SubclassSortDialog setTextResource(@StringRes int id) {
            return setText(getString(id));
        }

        public SubclassSortDialog setText(CharSequence text) {
            cancelView.setText(text);
            return this;
        }

        @Override
        public void run() {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // Divides before multiplying, so the remainder is dropped: 1920 gives 480*3 = 1440,
            // and 1001 gives 250*3 = 750.
            int maxHeight = getScreenHeight() / 4 * 3;
            // 当前 RecyclerView 的高度大于最大高度
            if (recyclerView.getHeight() > maxHeight) {
                // Only assigns when the value differs, which avoids requesting another layout when
                // the height is already right.
                if (layoutParams.height != maxHeight) {
                    layoutParams.height = maxHeight;
                    recyclerView.setLayoutParams(layoutParams);
                }
            } else {
                // 当前 RecyclerView 的高度小于最大高度
                if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    recyclerView.setLayoutParams(layoutParams);
                }
            }
        }

        @Override
        public SubclassSortDialog setGravity(int gravity) {
            // Matches only the exact CENTER_VERTICAL or CENTER values, so combined flags such as
            // CENTER|TOP keep the cancel text and the left animation.
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                // 垂直居中或居中时，清空取消按钮文字并改用缩放动画
                setText(null);

                setAnimStyle(AnimStyle.SCALE);
            }
            return super.setGravity(gravity);
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Moves an item by removing it and inserting it again. For example, 0 to 2 turns
            // [A,B,C] into [B,C] and then [B,C,A], which matches notifyItemMoved.
            ToolGroupResult.ToolGroup.ToolItem toolItem = adapter.getData().get(fromPosition);
            adapter.getData().remove(fromPosition);
            adapter.getData().add(toPosition, toolItem);

            adapter.notifyItemMoved(fromPosition, toPosition);
            DelayHelper.start(getActivity(), 80L);
        }

        /**
         * Optional; onClick checks it for null before calling it.
         */
        public SubclassSortDialog setOnSortListener(SortListener listener) {
            this.listener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Item taps do nothing but dismiss, and only when dismissOnClick is set.
            if (dismissOnClick) {
                dismiss();
            }
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // Dismisses before notifying, so the listener receives an already-dismissed dialog.
            // With dismissOnClick false, cancel has no effect at all.
            if (dismissOnClick) {
                dismiss();
            }

            if (v == okView) {
                if(listener!=null)
                listener.onSorted(getDialog(),items);
            }
        }

    }

    /**
     * 排序结果监听器
     */
    public interface SortListener<T> {
        /**
         * 点击确定后回调
         */
        void onSorted(BaseDialog dialog, List<ToolGroupResult.ToolGroup.ToolItem> items);
    }


}
