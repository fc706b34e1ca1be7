/*
 * Lists team order records as four text fields: income score, creation date, title and order
 * number. Each bind copies the values straight from the OrderRecord getters with no formatting or
 * branching.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import app.model.OrderRecord;

import com.hb.base.BaseAdapter;

/**
 *    desc   : app 列表适配器
 */
public final class TeamOrderAdapter extends BaseRecyclerAdapter<OrderRecord> {

    public TeamOrderAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public TeamOrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new TeamOrderViewHolder();
    }

    public final class TeamOrderViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView pointsText;
        private TextView timeText;
        private TextView orderText;
        private TextView typeText;

        /**
         * Inflates team_order_item once and caches the four TextViews, so onBindView only sets
         * text.
         */
        private TeamOrderViewHolder() {
            super(R.layout.team_order_item);
            pointsText = findViewById(R.id.tv_points);
            timeText = findViewById(R.id.tv_time);
            typeText = findViewById(R.id.tv_type);
            orderText = findViewById(R.id.tv_order);
        }

        @Override
        public void onBindView(int position) {
            pointsText.setText(getItem(position).getIncomeScore());
            timeText.setText(getItem(position).getCreateDate());
            typeText.setText(getItem(position).getTitle());
            orderText.setText(getItem(position).getOrderNo());
        }


    }


}
