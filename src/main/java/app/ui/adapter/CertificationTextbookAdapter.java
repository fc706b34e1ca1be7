/*
 * Shows each textbook line of a certification order as a row with its title and price, taken from
 * the base adapter's items. Each view holder inflates its own layout and binds by position.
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
 * 认证订单里的教材条目适配器：教材名和价格
 */
public final class CertificationTextbookAdapter extends BaseRecyclerAdapter<OrderResult.OrderData.CurriculumOrder> {

    public CertificationTextbookAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TextbookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextbookViewHolder();
    }

    public final class TextbookViewHolder extends BaseViewHolder {

        private TextView nameView;
        private TextView priceView;

        private TextbookViewHolder() {
            // The holder inflates certification_item_item itself, so onCreateViewHolder ignores
            // the parent and the viewType.
            super(R.layout.certification_item_item);
            nameView = findViewById(R.id.tv_name);
            priceView = findViewById(R.id.tv_price);
        }

        @Override
        public void bind(int position) {
            nameView.setText(getItem(position).getTitle());
            // Joins the yuan sign with the price's string form, so 39.9 shows as ¥39.9, with no
            // formatting or rounding.
            priceView.setText("¥" + getItem(position).getPrice());
        }
    }
}
