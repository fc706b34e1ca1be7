/*
 * Shows a history of points leaving the account, covering both points spent on orders and
 * withdrawals to a payment account. onBindView branches on the status code: "5" is a spend record,
 * and any other status is a withdrawal whose method and review state come from further codes.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;
import app.model.WithdrawRecord;
import com.hb.base.BaseAdapter;

public final class WithdrawalAdapter extends BaseRecyclerAdapter<WithdrawRecord> {


    public WithdrawalAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public WithdrawalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WithdrawalHolder();
    }

    public final class WithdrawalHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView withdrawalType;
        private TextView accountType;
        private TextView time;
        private TextView points;
        private TextView status;

        private WithdrawalHolder() {
            super(R.layout.points_withdrawal_item);
            withdrawalType = findViewById(R.id.tv_withdrawal_type);
            accountType = findViewById(R.id.tv_account_type);
            time = findViewById(R.id.tv_time);
            points = findViewById(R.id.tv_points);
            status = findViewById(R.id.tv_status);
        }

        @Override
        public void onBindView(int position) {
            // The amount always reads as a deduction in both branches, so a cash score of 100
            // shows "-100".
            points.setText("-" + getItem(position).getCashScore());
            // In a spend record, the account name is the title and the account number is shown as
            // an order number. The score type, not the status, gives the label: 1 used, 2 partly
            // refunded, 3 fully refunded.
            if ("5".equals(getItem(position).getStatus())) {//积分消费
                withdrawalType.setText(getItem(position).getAccountName());
                time.setText("使用时间:" + getItem(position).getCreateDate());
                accountType.setText("订单号:" + getItem(position).getAccountNo());
                if ("1".equals(getItem(position).getScoreType())) {//已使用
                    status.setText("已使用");
                }else if ("2".equals(getItem(position).getScoreType())) {//部分退款
                    status.setText("部分退款");
                }else if ("3".equals(getItem(position).getScoreType())) {//全部退款
                    status.setText("全部退款");
                }
            }else {
                // For withdrawals, the account type picks the method label (1 WeChat, 2 Alipay, 3
                // bank card, 4 转数快 (FPS)). The status picks the review label (1 under review, 2
                // approved, 3 rejected, 4 paid out).
                time.setText("申请时间:" + getItem(position).getCreateDate());
                accountType.setText("账号:" + getItem(position).getAccountNo());
                // A code outside the listed values matches no branch and leaves a recycled
                // holder's previous text in place. The same holds for unmatched score types and
                // statuses.
                if ("1".equals(getItem(position).getAccountType())) {//微信提现
                    withdrawalType.setText("微信提现");
                } else if ("2".equals(getItem(position).getAccountType())) {//支付宝提现
                    withdrawalType.setText("支付宝提现");
                } else if ("3".equals(getItem(position).getAccountType())) {//银行卡提现
                    withdrawalType.setText("银行卡提现");
                }else if ("4".equals(getItem(position).getAccountType())) {//转数快提现
                    withdrawalType.setText("转数快提现");
                }

                if ("1".equals(getItem(position).getStatus())) {//审核中
                    status.setText("审核中");
                } else if ("2".equals(getItem(position).getStatus())) {//审核通过
                    status.setText("审核通过");
                } else if ("3".equals(getItem(position).getStatus())) {//审核未通过
                    status.setText("审核未通过");
                } else if ("4".equals(getItem(position).getStatus())) {//提现成功
                    status.setText("提现成功");
                    // A successful withdrawal relabels the time as the arrival time, overwriting
                    // the application-time label set above while reusing the same create date.
                    time.setText("到账时间:" + getItem(position).getCreateDate());
                }
            }

        }
    }
}
