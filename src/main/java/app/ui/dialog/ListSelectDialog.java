/*
 * Builds a dialog that lists strings with a check box beside each, lets the user pick one or
 * several, and hands the picked positions and their strings to a listener on confirm. The
 * selection is a map from position to entry. The item adapter, the click handler and the
 * default-selection setter all share this map, and every change to it redraws the whole list. A
 * cap on the number of picks decides what a tap does: with a cap of 1 it replaces the choice,
 * below the cap it adds the item, and at the cap it shows a toast.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.aop.SingleClick;
import com.hb.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 列表选择对话框：单选或多选，确定时回调选中的位置和条目
 */
public final class ListSelectDialog {

    private ListSelectDialog() {}

    public static class ListSelectDialogBuilder extends CommonDialog.Builder<ListSelectDialogBuilder> {

        private final List<String> mData = new ArrayList<>();
        /** 选中的位置和条目 */
        private final HashMap<Integer, String> mSelection = new HashMap<>();
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

        /** 最多可选几项 */
        private int mMaxSelect = Integer.MAX_VALUE;

        private ListSelectDialogListener<String> mListener;

        public ListSelectDialogBuilder(Context context) {
            super(context);
            setCustomView(R.layout.select_dialog);
            setTitle("");

            mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_item, parent, false);
                    return new RecyclerView.ViewHolder(itemView) {};
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    TextView textView = holder.itemView.findViewById(R.id.tv_select_text);
                    CheckBox checkBox = holder.itemView.findViewById(R.id.cb_select_check);
                    textView.setText(mData.get(position));
                    checkBox.setChecked(mSelection.containsKey(position));
                    // The position is read when the item is clicked, not at bind time, so a holder
                    // that has been rebound to another row reports its current row. onItemClick
                    // ignores NO_POSITION.
                    holder.itemView.setOnClickListener(v -> onItemClick(holder.getBindingAdapterPosition()));
                }

                @Override
                public int getItemCount() {
                    return mData.size();
                }
            };
            RecyclerView recyclerView = findViewById(R.id.rv_select_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(mAdapter);
        }

        /**
         * 设置选项
         */
        public ListSelectDialogBuilder setList(List<String> data) {
            mData.clear();
            mData.addAll(data);
            // Old selections are dropped because their positions belonged to the previous list.
            mSelection.clear();
            mAdapter.notifyDataSetChanged();
            return this;
        }

        /**
         * 设置默认选中的位置
         */
        public ListSelectDialogBuilder setSelect(int... positions) {
            for (int position : positions) {
                // Out-of-range positions are skipped, so setList must be called first. Once the
                // cap is reached, any later positions are ignored. For example, with a cap of 2
                // and positions 0, 3 and 5 on a six-entry list, 0 and 3 are kept and 5 is dropped.
                if (position >= 0 && position < mData.size() && mSelection.size() < mMaxSelect) {
                    mSelection.put(position, mData.get(position));
                }
            }
            mAdapter.notifyDataSetChanged();
            return this;
        }

        /**
         * 设置最多可选几项
         */
        public ListSelectDialogBuilder setMaxSelect(int count) {
            // The new cap does not trim a selection that was made earlier. Call this before
            // setSelect if the cap should also limit the defaults.
            mMaxSelect = count;
            return this;
        }

        /**
         * 单选（选中另一项时替换原来的选中项）
         */
        public ListSelectDialogBuilder setSingleSelect() {
            return setMaxSelect(1);
        }

        public ListSelectDialogBuilder setListener(ListSelectDialogListener<String> listener) {
            mListener = listener;
            return this;
        }

        private void onItemClick(int position) {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Clicking an item that is already picked always unpicks it. With a cap of 1, a new
            // pick replaces the old one instead of being refused. With a larger cap, a pick is
            // refused with a toast once the count has reached the cap, for example a cap of 3 with
            // three items already picked.
            if (mSelection.containsKey(position)) {
                mSelection.remove(position);
            } else if (mMaxSelect == 1) {
                mSelection.clear();
                mSelection.put(position, mData.get(position));
            } else if (mSelection.size() < mMaxSelect) {
                mSelection.put(position, mData.get(position));
            } else {
                Toast.makeText(getContext(), "最多只能选择 " + mMaxSelect + " 项", Toast.LENGTH_SHORT).show();
            }
            mAdapter.notifyDataSetChanged();
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                autoDismiss();
                if (mListener != null) {
                    // A copy is passed, so the listener cannot change the builder's own selection
                    // map.
                    mListener.onSelected(getDialog(), new HashMap<>(mSelection));
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    /**
     * 选择监听
     */
    public interface ListSelectDialogListener<T> {

        /**
         * 点击确定时回调（键为选中的位置）
         */
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
