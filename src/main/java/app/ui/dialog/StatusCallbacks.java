/*
 * A bottom-anchored menu dialog. Builder shows the strings in mData as rows of a RecyclerView,
 * with a cancel button below them, and sends each user action to one StatusListener. Tapping a row
 * or the cancel button first dismisses the dialog and then calls the listener. Showing the dialog
 * also calls the listener. The listener's selection callbacks form a default chain, onSelected →
 * onItemSelected → onSelect, so a listener overrides any one of them.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单对话框：一列选项和底部的取消按钮，默认从底部弹出
 */
public final class StatusCallbacks {

    private StatusCallbacks() {}

    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Backs the adapter directly. setList copies the caller's elements in with addAll, so
         * later edits to the caller's list do not reach the menu.
         */
        private final List<String> mData = new ArrayList<>();
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

        /**
         * Null until setListener is called, so every callback site checks it first.
         */
        private StatusListener<String> mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.menu_dialog);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
                    // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is
                    // enough; rows are looked up by id in onBindViewHolder.
                    return new RecyclerView.ViewHolder(itemView) {};
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    TextView textView = holder.itemView.findViewById(R.id.tv_menu_text);
                    textView.setText(mData.get(position));
                    // The position is read when the click happens, not captured at bind time,
                    // because rows can shift after binding. The value can be NO_POSITION, and
                    // onItemClick handles that.
                    holder.itemView.setOnClickListener(v -> onItemClick(holder.getBindingAdapterPosition()));
                }

                @Override
                public int getItemCount() {
                    return mData.size();
                }
            };
            RecyclerView recyclerView = findViewById(R.id.rv_menu_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(mAdapter);

            // Cancel dismisses first and then reports onCancel with the same dialog that getDialog
            // returns.
            findViewById(R.id.tv_menu_cancel).setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
            addOnShowListener(dialog -> {
                if (mListener != null) {
                    mListener.onShow(dialog);
                }
            });
        }

        /**
         * 设置菜单选项
         */
        public Builder setList(List<String> data) {
            mData.clear();
            mData.addAll(data);
            // The whole list is replaced, so the adapter is told that every row changed instead of
            // being given item ranges.
            mAdapter.notifyDataSetChanged();
            return this;
        }

        /**
         * 同 {@link #setList(List)}
         */
        public Builder setItems(List<String> data) {
            return setList(data);
        }

        /**
         * 同 {@link #setList(List)}
         */
        public Builder setData(List<String> data) {
            return setList(data);
        }

        public Builder setListener(StatusListener<String> listener) {
            mListener = listener;
            return this;
        }

        /**
         * 同 {@link #setListener(StatusListener)}
         */
        public Builder setItemListener(StatusListener<String> listener) {
            return setListener(listener);
        }

        private void onItemClick(int position) {
            // A row that is being removed or rebound reports NO_POSITION; indexing mData with it
            // would throw, so the tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            dismiss();
            if (mListener != null) {
                // The position indexes mData. For example, with the list ["拍照", "相册"], tapping the
                // second row gives position 1 and data "相册".
                mListener.onSelected(getDialog(), position, mData.get(position));
            }
        }
    }

    /**
     * 菜单选择监听。onSelected hands on to onItemSelected and then onSelect by default, so a
     * listener implements whichever name it prefers.
     */
    public interface StatusListener<T> {

        /**
         * 对话框显示时回调
         */
        default void onShow(BaseDialog dialog) {}

        /**
         * 选择条目时回调
         */
        default void onSelected(BaseDialog dialog, int position, T data) {
            // onSelected falls through to onItemSelected, which falls through to onSelect, which
            // is empty; overriding any one of them stops the chain there.
            onItemSelected(dialog, position, data);
        }

        default void onItemSelected(BaseDialog dialog, int position, T data) {
            onSelect(dialog, position, data);
        }

        default void onSelect(BaseDialog dialog, int position, T data) {}

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
