/*
 * Lists exchange records from OrderInfo items. Each row shows the product name, the exchange time
 * after the exchangeTime label, and one or two cost lines chosen by the pay way.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

public final class ExchangeRecordAdapter extends com.hb.base.BaseRecyclerAdapter<app.model.OrderInfo> {

    public ExchangeRecordAdapter(Context context) { super(context); }

    @Override
    @NonNull
    public ExchangeRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {return new ExchangeRecordHolder();}

    public final class ExchangeRecordHolder extends com.hb.base.BaseRecyclerAdapter<com.hb.base.BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        private TextView nameView = findViewById(R.id.tv_name);
        private TextView timeView = findViewById(R.id.tv_time);
        private TextView expView = findViewById(R.id.tv_jf);
        private TextView czzView = findViewById(R.id.tv_czz);

        /**
         * Pay way "1" shows the points cost from getPrice, and "2" shows the growth cost from
         * getGrowth. Pay way "3" shows both. Pay way "4" reuses the points view for the cash
         * amount from getMoney. Any other value changes neither cost view here.
         */
        @Override
        public void onBindView(int position) {
            if ("1".equals(getItem(position).getPayWay())) {
                expView.setVisibility(View.VISIBLE);
                czzView.setVisibility(View.GONE);
                expView.setText("积分-" + getItem(position).getPrice());
            } else if ("2".equals(getItem(position).getPayWay())) {
                expView.setVisibility(View.GONE);
                czzView.setVisibility(View.VISIBLE);
                czzView.setText("成长值-" + getItem(position).getGrowth());
            } else if ("3".equals(getItem(position).getPayWay())) {
                expView.setVisibility(View.VISIBLE);
                czzView.setVisibility(View.VISIBLE);
                expView.setText("积分-" + getItem(position).getPrice());
                czzView.setText("成长值-" + getItem(position).getGrowth());
            } else if ("4".equals(getItem(position).getPayWay())) {
                expView.setVisibility(View.VISIBLE);
                czzView.setVisibility(View.GONE);
                expView.setText("现金-" + getItem(position).getMoney());
            }
            nameView.setText(getItem(position).getProductName());
            // The time line is the label string followed directly by getCreateDate, with no
            // separator or formatting added.
            timeView.setText(getString(R.string.exchangeTime) +getItem(position).getCreateDate());
        }

        private ExchangeRecordHolder() {
            super(R.layout.exchange_record_item);
        }
    }
}
