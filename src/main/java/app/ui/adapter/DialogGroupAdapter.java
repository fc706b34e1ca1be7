/*
 * Renders a two-level list in which each group row shows a numbered title and hosts a nested
 * RecyclerView whose OptionAdapter lists the group's children. A tap on a child is relayed through
 * the outer OptionClickListener as a pair of group and child positions. That listener has to be
 * set with setItemClickListener or setOnChildItemClickListener before any child is tapped. Group
 * titles and child titles are each shown only when that node's isExempt value is "1".
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import app.model.CategoryTree;

/**
 *
 * desc   : 分组列表适配器
 */
public final class DialogGroupAdapter extends BaseRecyclerAdapter<CategoryTree.CategoryNode> {

    public DialogGroupAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder();
    }

    public final class GroupViewHolder extends BaseRecyclerAdapter<?>.BaseViewHolder {

        private OptionAdapter optionAdapter;
        private final TextView title;
        private final RecyclerView optionList;

        private GroupViewHolder() {
            super(R.layout.dialog_rz_item);
            title = findViewById(R.id.tv_name);
            optionList = findViewById(R.id.recyclerView);
        }

        @Override
        public void bindData(int position) {
            // A fresh layout manager and a fresh OptionAdapter are created on every bind, so a
            // recycled holder never keeps the previous group's children or click wiring.
            optionList.setLayoutManager(new LinearLayoutManager(getContext()));
            // The click lambda below captures this bind's group position and reads
            // itemClickListener only when a tap happens, so the listener must be non-null by then.
            optionAdapter = new OptionAdapter(getContext());
            // 子项被点击时回传分组位置和子项位置
            optionAdapter.setOnItemClickListener((recyclerView, itemView, childPosition) ->
                    itemClickListener.onItemClick(position, childPosition));
            optionList.setAdapter(optionAdapter);
            // Any value other than "1", including null, hides the group title; equals is called on
            // the literal, so a null isExempt does not throw.
            if ("1".equals(getItem(position).getIsExempt())){
                title.setVisibility(View.VISIBLE);
            }else {
                title.setVisibility(View.GONE);
            }
            optionAdapter.setData(getItem(position).getChildList());
            // Numbering starts at one, so the first group reads "1.name".
            title.setText((position + 1)+"."+getItem(position).getName());
        }
    }

    public final class OptionAdapter extends BaseRecyclerAdapter<CategoryTree.CategoryNode.CategoryChild> {

        public OptionAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OptionViewHolder();
        }

        public final class OptionViewHolder extends BaseRecyclerAdapter<?>.BaseViewHolder {

            private final TextView title;

            private OptionViewHolder() {
                super(R.layout.dialog_rz_fx_item);
                title = findViewById(R.id.tv_name);


            }

            @Override
            public void bindData(int position) {
                // The child name follows the same rule as the group title: it is visible only when
                // the child's own isExempt is "1".
                title.setText(getItem(position).getName());
if ("1".equals(getItem(position).getIsExempt())){
    title.setVisibility(View.VISIBLE);
}else {
    title.setVisibility(View.GONE);

}
            }
        }
    }

    public interface OptionClickListener {

        /**
         * 条目被点击时回调
         */
        void onItemClick(int groupPosition, int childPosition);
    }

    /**
     * Receives (groupPosition, childPosition) from every child tap; tapping the second child of
     * the first group reports (0, 1).
     */
    private OptionClickListener itemClickListener;

    public DialogGroupAdapter setItemClickListener(OptionClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    /** 同 {@link #setItemClickListener(OptionClickListener)} */
    public DialogGroupAdapter setOnChildItemClickListener(OptionClickListener listener) {
        return setItemClickListener(listener);
    }
}
