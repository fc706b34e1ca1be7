/*
 * Shows one RecyclerView row per item. The row label is chosen by position from a fixed set of
 * four labels, and the item's list of strings fills three value columns.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;

import java.util.List;

public final class TeamAdapter extends BaseRecyclerAdapter<List<String>> {

    public TeamAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TeamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeamHolder();
    }

    public final class TeamHolder extends BaseViewHolder {

        private TextView typeView;
        private TextView earlyView;
        private TextView addText;
        private TextView endView;

        private TeamHolder() {
            super(R.layout.team_item);
            typeView = findViewById(R.id.tv_type);
            earlyView = findViewById(R.id.tv_early);
            addText = findViewById(R.id.tv_add);
            endView = findViewById(R.id.tv_end);
        }

        @Override
        public void bind(int position) {
            String[] type = {"黄金", "白银", "青铜", "合计"};
            // The label depends only on position: 0 shows 黄金, 1 shows 白银, 2 shows 青铜 and 3 shows
            // 合计. A position of 4 or more runs past the array, so the adapter can hold at most
            // four items.
            for (int i = 0; i < position + 1; i++) {
                typeView.setText(type[position]);
            }

            // Each item list needs at least three entries, read in order into the early, add and
            // end views.
            earlyView.setText(getItem(position).get(0));
            addText.setText(getItem(position).get(1));
            endView.setText(getItem(position).get(2));
        }
    }
}
