/*
 * Lists ToolGroup entries, showing only each group's name in item_parent_sorting rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

/**
 * 父级分类适配器
 */
public final class ParentSortingAdapter extends com.hb.base.BaseRecyclerAdapter<app.model.ToolGroupResult.ToolGroup> {

    public ParentSortingAdapter(Context context) { super(context); }

    @Override
    @NonNull
    public ParentSortingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {return new ParentSortingHolder();}

    /**
     * The holder looks up tv_name once, when it is built, and reuses it on every bind.
     */
    public final class ParentSortingHolder extends com.hb.base.BaseRecyclerAdapter<com.hb.base.BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        private TextView nameView = findViewById(R.id.tv_name);

        @Override
        public void onBindView(int position) {
            // Each bind overwrites the name, so a recycled row never shows the previous group's
            // text.
            nameView.setText(getItem(position).getToolGroupName());
        }

        private ParentSortingHolder() {
            super(R.layout.item_parent_sorting);
        }
    }
}
