/*
 * Shows one RecyclerView row per item, where each item is a list of strings that bind copies by
 * fixed index into four text views: a type label, last month, this month and this year.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;

import java.util.List;

public final class PointsAdapter extends BaseRecyclerAdapter<List<String>> {

    public PointsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PointsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PointsHolder();
    }

    public final class PointsHolder extends BaseViewHolder {

        private TextView typeView;
        private TextView thisYearView;
        private TextView thisMonthView;
        private TextView lastMonthView;

        private PointsHolder() {
            super(R.layout.points_item);
            typeView = findViewById(R.id.tv_type);
            lastMonthView = findViewById(R.id.tv_last_month);
            thisMonthView = findViewById(R.id.tv_this_month);
            thisYearView = findViewById(R.id.tv_this_year);
        }

        @Override
        public void bind(int position) {
            // Each item list must have at least four entries in this order, or get throws. Index 1
            // goes to the last-month view and index 2 to the this-month view.
            typeView.setText(getItem(position).get(0));
            lastMonthView.setText(getItem(position).get(1));
            thisMonthView.setText(getItem(position).get(2));
            thisYearView.setText(getItem(position).get(3));
        }
    }
}
