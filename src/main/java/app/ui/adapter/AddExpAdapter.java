/*
 * Shows an editable list of AddExpBean entries with one EditText per row, and writes every edit
 * straight back into the list given to the constructor. Each bind swaps the row's TextWatcher,
 * which is kept in the EditText's tag, for a new one tied to the new position. As a result, typing
 * only ever updates the bean at that position. The cursor stays hidden until the field is pressed.
 * When a row leaves the window, the adapter drops focus from the tracked field.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.http.response.AddExpBean;

import java.util.List;

public final class AddExpAdapter extends com.hb.base.BaseRecyclerAdapter<AddExpBean> {

    /**
     * The backing list is read by getItemCount and onBindView and changed in place by the
     * watchers. A null list counts as zero rows.
     */
    private List<AddExpBean> items;
    public AddExpAdapter(Context context, List<AddExpBean> items) {
        super(context);
        this.items = items;
    }

    @Override
    @NonNull
    public AddExpHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {return new AddExpHolder();}

    @Override
    public void onViewDetachedFromWindow(@NonNull com.hb.base.BaseRecyclerAdapter<?>.BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (focusedViewId == R.id.et_start) {
            holder.findViewById(R.id.et_start).clearFocus();
        } else if (focusedViewId == R.id.et_end) {
            holder.findViewById(R.id.et_end).clearFocus();
        } else if (focusedViewId == R.id.et_annualAmount) {
            holder.findViewById(R.id.et_annualAmount).clearFocus();
        }
        // Resets the tracked position when its holder detaches, so a recycled holder is not taken
        // for the focused row. A value of -1 means no row is tracked.
        if (focusedPosition == holder.getAdapterPosition()) {
            focusedPosition = -1;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // 用于记录当前获取焦点的位置和 ViewId
    public int focusedPosition = -1;
    private int focusedViewId = -1;

    public final class AddExpHolder extends com.hb.base.BaseRecyclerAdapter<com.hb.base.BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        private final EditText infoEdit = findViewById(R.id.et_info);

        @Override
        public void onBindView(int position) {
            // The old watcher must be removed before the setText call below. Otherwise setText
            // would fire it and copy this row's text into the bean at the previously bound
            // position.
            if (infoEdit.getTag() != null && infoEdit.getTag() instanceof TextWatcher) {
                infoEdit.removeTextChangedListener((TextWatcher) infoEdit.getTag());
                infoEdit.clearFocus();
            }
            infoEdit.setText(items.get(position).getInfo());
            infoEdit.setCursorVisible(false);
            // 编辑框触摸事件
            infoEdit.setOnTouchListener((view, event) -> onEditTextTouch(view, event));

            // 编辑框文本变化监听
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies the whole text on every change, so the bean always holds the field's
                    // current content.
                    items.get(position).setInfo(infoEdit.getText().toString());
                }
            };
            infoEdit.addTextChangedListener(watcher);
            infoEdit.setTag(watcher);
        }

        private AddExpHolder() {
            super(R.layout.add_exp_item);
        }

        /**
         * Shows the cursor on press. Nothing in this holder hides it again until the next bind.
         */
        private boolean onEditTextTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                infoEdit.setCursorVisible(true); // 按下时显示光标
            }
            return false; // 返回 false，允许事件继续传递
        }
    }
}
