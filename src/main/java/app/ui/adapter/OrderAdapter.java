/*
 * Binds order records to rows showing title, price, date and a colored status label. The public
 * type field chooses between two mappings from status code to label and color: type "5" uses a
 * short set of codes 0 to 4, and every other type uses codes 0 to 8, including a partial-refund
 * label that shows the refunded amount. Each bind reads the row's record from the base adapter by
 * position.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import app.model.OrderRecord2;

public final class OrderAdapter extends BaseRecyclerAdapter<OrderRecord2> {

    /**
     * Public and read on every bind, so changing it affects rows bound afterwards, not rows
     * already on screen.
     */
    public String type;

    public OrderAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderViewHolder();
    }

    public final class OrderViewHolder extends BaseViewHolder {

        private TextView title;

        private TextView price;

        private TextView orderDate;

        private TextView status;

        private OrderViewHolder() {
            super(R.layout.order_item);
            title = findViewById(R.id.tv_title);
            price = findViewById(R.id.tv_price);
            orderDate = findViewById(R.id.tv_orderDate);
            status = findViewById(R.id.tv_status);
        }

        @Override
        public void bind(int position) {
            title.setText(getItem(position).getTitle());

            price.setText(getItem(position).getPrice());

            orderDate.setText(getItem(position).getOrderDate());
            String statusCode = getItem(position).getStatus();
            // Type "5" has its own label set; for example, code "4" reads differently here than in
            // the other branch, although both use the same blue.
            if ("5".equals(type)) {

                if ("0".equals(statusCode)) {
                    status.setText("进行中");
                    status.setTextColor(Color.parseColor("#4DD36D"));
                    // For status "0", the label shown depends only on customerOver: "0" gives one
                    // text and anything else the other, both in the same green.
                    if ("0".equals(getItem(position).getCustomerOver())) {
                        status.setText("完成");
                        status.setTextColor(Color.parseColor("#4DD36D"));
                    } else {
                        status.setText("未完成");
                        status.setTextColor(Color.parseColor("#4DD36D"));
                    }
                } else if ("1".equals(statusCode)) {
                    status.setText("待支付");
                    status.setTextColor(Color.parseColor("#FA2323"));
                } else if ("2".equals(statusCode)) {
                    status.setText("订单关闭");
                    status.setTextColor(Color.parseColor("#8B8B8B"));
                } else if ("3".equals(statusCode)) {
                    status.setText("订单取消");
                    status.setTextColor(Color.parseColor("#8B8B8B"));
                } else if ("4".equals(statusCode)) {
                    status.setText("订单完成");
                    status.setTextColor(Color.parseColor("#3883E0"));
                }
            } else {

                // Codes outside the listed values match no branch, so the status view is not
                // updated for them.
                if ("0".equals(statusCode)) {
                    status.setText("交易成功");
                    status.setTextColor(Color.parseColor("#4DD36D"));
                } else if ("1".equals(statusCode)) {
                    status.setText("待支付");
                    status.setTextColor(Color.parseColor("#FA2323"));
                } else if ("2".equals(statusCode)) {
                    status.setText("订单关闭");
                    status.setTextColor(Color.parseColor("#8B8B8B"));
                } else if ("3".equals(statusCode)) {
                    status.setText("订单取消");
                    status.setTextColor(Color.parseColor("#8B8B8B"));
                } else if ("4".equals(statusCode)) {
                    status.setText("申请售后");
                    status.setTextColor(Color.parseColor("#3883E0"));
                } else if ("5".equals(statusCode)) {
                    // The refund amount is inserted as given; for example, a refundPrice of "12.5"
                    // appears in the label as 12.5.
                    status.setText("部分退款(已退" + getItem(position).getRefundPrice() + "元)");
                    status.setTextColor(Color.parseColor("#3883E0"));
                } else if ("6".equals(statusCode)) {
                    status.setText("全部退款");
                    status.setTextColor(Color.parseColor("#8B8B8B"));
                } else if ("7".equals(statusCode)) {
                    // Codes "7" and "8" produce the same label and color.
                    status.setText("已完成");
                    status.setTextColor(Color.parseColor("#4DD36D"));
                } else if ("8".equals(statusCode)) {
                    status.setText("已完成");
                    status.setTextColor(Color.parseColor("#4DD36D"));
                }
            }
        }
    }
}
