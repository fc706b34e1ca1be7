/*
 * Lists score records with a title, income score, date, a status line and an optional description.
 * The status text and colour are chosen by scoreType. Types "1" and "2" show a short text when
 * refundScore is exactly "0.00", and a longer text with the total and refunded score otherwise.
 * Type "3" shows a fixed text.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import app.model.ScoreRecord;

import com.hb.base.BaseAdapter;

/**
 *    desc   : app 列表适配器
 */
public final class PointsStatisticsAdapter extends BaseRecyclerAdapter<ScoreRecord> {

    public PointsStatisticsAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public PointsStatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new PointsStatisticsViewHolder();
    }

    public final class PointsStatisticsViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView type;
        private TextView points;
        private TextView time;
        private TextView status;
        private TextView content;

        private PointsStatisticsViewHolder() {
            super(R.layout.points_statistics_item);
            type = findViewById(R.id.tv_type);
            points = findViewById(R.id.tv_points);
            time = findViewById(R.id.tv_time);
            status = findViewById(R.id.tv_status);
            content = findViewById(R.id.tv_content);
        }

        @Override
        public void onBindView(int position) {
            type.setText(getItem(position).getTitle());
            points.setText(getItem(position).getIncomeScore());
            time.setText(getItem(position).getCreateDate());
            // refundScore is compared as a string, so "0" or "0.0" takes the longer branch.
            // Example: total "100.00" with refund "20.00" shows 准备中(总积分100.00因退款-20.00.
            if ("1".equals(getItem(position).getScoreType())) {
                //准备中
                if ("0.00".equals(getItem(position).getRefundScore())) {
                    status.setText("准备中");
                    status.setTextColor(Color.parseColor("#3883E0"));
                } else {
                    status.setText("准备中(总积分" + getItem(position).getTotalScore() + "因退款-" + getItem(position).getRefundScore());
                    status.setTextColor(Color.parseColor("#3883E0"));

                }
            } else if ("2".equals(getItem(position).getScoreType())) {
                // Same check as type "1", with a different label and colour.
                if ("0.00".equals(getItem(position).getRefundScore())) {
                    //可提现
                    status.setText("可提现");
                    status.setTextColor(Color.parseColor("#FFAE2E"));
                } else {
                    //可提现(总积分A因退款-B
                    status.setText("可提现(总积分" + getItem(position).getTotalScore() + "因退款-" + getItem(position).getRefundScore());
                    status.setTextColor(Color.parseColor("#FFAE2E"));
                }
            } else if ("3".equals(getItem(position).getScoreType())) {
                //已退款
                status.setText("已退款");
                status.setTextColor(Color.parseColor("#8B8B8B"));
            }

            // Only the empty string hides the description; a null value is not equal to "", so the
            // view stays visible.
            if("".equals(getItem(position).getDepict())){
                content.setVisibility(View.GONE);
            }else{
                content.setVisibility(View.VISIBLE);
                content.setText(getItem(position).getDepict());
            }

        }


    }


}
