/*
 * Shows a list of AnnualAmountRange items, one row each, where the info text names either a single
 * year or a year range and the money text shows the annual amount with a currency suffix. The
 * adapter only creates holders, and all text is built in bindData from the item at the bound
 * position.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import app.model.AnnualAmountRange;

/**
 *
 * desc   : 每年年初提取金额适配器
 */
public final class AnnualWithdrawAdapter extends BaseRecyclerAdapter<AnnualAmountRange> {

    public AnnualWithdrawAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public AnnualWithdrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnnualWithdrawViewHolder();
    }

    public final class AnnualWithdrawViewHolder extends BaseRecyclerAdapter<?>.BaseViewHolder  {

        private final TextView info;
        private final TextView money;

        private AnnualWithdrawViewHolder() {
            super(R.layout.simple_result_item);
            info = findViewById(R.id.tv_info);
            money = findViewById(R.id.tv_money);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindData(int position) {
            // Start and end are compared with equals, so start must be non-null. Equal values,
            // e.g. 3 and 3, produce the single-year text, while 3 and 5 produce the "3~5" range
            // text.
            if (getItem(position).getStart().equals(getItem(position).getEnd())){
                info.setText("第" + getItem(position).getStart() + "年,每年年初提取");
            }else {
                info.setText("第" + getItem(position).getStart() + "~" + getItem(position).getEnd() + "每年年初提取");
            }

            money.setText(getItem(position).getAnnualAmount() + "元");
        }

    }
}
