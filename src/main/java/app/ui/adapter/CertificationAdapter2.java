/*
 * Shows a list of course orders, one row per item, each with the order's title and its price. The
 * adapter only builds the holder; the base adapter supplies the items that bind reads through
 * getItem.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;

import app.model.OrderResult;

/**
 * 证书adapter
 */
public final class CertificationAdapter2 extends BaseRecyclerAdapter<OrderResult.OrderData.CurriculumOrder> {
    public CertificationAdapter2(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CertificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CertificationViewHolder();
    }

    public final class CertificationViewHolder extends BaseViewHolder {

        private TextView nameView,priceView;

        private CertificationViewHolder() {
            super(R.layout.certification_item_item);

            nameView = findViewById(R.id.tv_name);
            priceView = findViewById(R.id.tv_price);
        }

        @Override
        public void bind(int position) {
            nameView.setText(getItem(position).getTitle());
            // The price is joined to a yuan sign by string concatenation, so a price of 99 shows
            // as ¥99, with no number formatting applied.
            priceView.setText("¥"+getItem(position).getPrice());
        }
    }
}
