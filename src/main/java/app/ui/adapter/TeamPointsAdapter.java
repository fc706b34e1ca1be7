/*
 * Renders rows of four text columns from lists of strings: the first entry is a label, and the
 * next three fill the last-month, this-month and this-year cells of team_points_item.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.BaseAdapter;

import java.util.List;

public final class TeamPointsAdapter extends BaseRecyclerAdapter<List<String>> {

    public TeamPointsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TeamPointsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeamPointsHolder();
    }

    public final class TeamPointsHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView typeText;
        private TextView lastMonthText;
        private TextView thisMonthText;
        private TextView thisYearText;

        private TeamPointsHolder() {
            super(R.layout.team_points_item);
            typeText = findViewById(R.id.tv_type);
            lastMonthText = findViewById(R.id.tv_last_month);
            thisMonthText = findViewById(R.id.tv_this_month);
            thisYearText = findViewById(R.id.tv_this_year);
        }

        @Override
        public void onBindView(int position) {
            // Index 0 is the row label, 1 last month, 2 this month and 3 this year. Every item
            // therefore needs at least four entries, or get throws IndexOutOfBoundsException. For
            // example, ["A","10","20","300"] fills the four columns in that order.
            typeText.setText(getItem(position).get(0));
            for (int i = 0; i < getItem(position).get(0).length(); i++) {
                typeText.setText(getItem(position).get(0));
            }
            lastMonthText.setText(getItem(position).get(1));
            thisMonthText.setText(getItem(position).get(2));
            thisYearText.setText(getItem(position).get(3));
        }
    }
}
