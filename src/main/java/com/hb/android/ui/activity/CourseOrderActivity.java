/*
 * Shows the details of one order chosen by the "id" and "type" extras. initData makes a single
 * request, and only for types "1", "2", "3", "6", "8" and "9"; any other type leaves the inflated
 * layout unfilled. On success the callback turns coded fields into labels. These are the
 * subscription period for type "2", the payment status that decides which payment rows are
 * visible, and the payment method with the unit of the amount paid.
 */
package com.hb.android.ui.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import app.model.OrderDetailResult;
import app.api.request.MyOrderDetailsByTypeRequest;
import com.hb.android.http.model.ApiResponse;

/**
 *    desc   : 我的订单
 */
public final class CourseOrderActivity extends BaseActivity {

    private TitleBar titleBar;//标题栏
    private ImageView coverImage;//封面
    private TextView titleText;//标题
    private TextView priceText;//价格
    private TextView orderStatusText;//订单状态

    private LinearLayoutCompat toolLayout;//工具书时长
    private TextView toolTimeText;//时长

    private LinearLayoutCompat paymentMethodLayout;//支付方式
    private TextView paymentMethodText;//支付方式
    private LinearLayoutCompat actualPaymentLayout;//实付款
    private TextView actualPaymentText;//实付款
    private TextView orderNumberText;//订单编号
    private LinearLayoutCompat payTimeLayout;//付款时间
    private TextView payTimeText;//付款时间

    @Override
    public int getLayoutId() {
        return R.layout.course_order_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        coverImage = findViewById(R.id.iv_image);
        titleText = findViewById(R.id.tv_title);
        priceText = findViewById(R.id.tv_price);
        orderStatusText = findViewById(R.id.tv_order_status);
        toolLayout = findViewById(R.id.ll_tool);
        toolTimeText = findViewById(R.id.tv_tool_time);
        paymentMethodLayout = findViewById(R.id.ll_payment_method);
        paymentMethodText = findViewById(R.id.tv_payment_method);
        actualPaymentLayout = findViewById(R.id.ll_actual_payment);
        actualPaymentText = findViewById(R.id.tv_actual_payment);
        orderNumberText = findViewById(R.id.tv_order);
        payTimeLayout = findViewById(R.id.ll_pay_time);
        payTimeText = findViewById(R.id.tv_pay_time);
    }

    @Override
    public void initData() {
        loadOrderInfo();
    }

    private void loadOrderInfo() {
        // The type extra is checked against six values; if it matches, it is sent with the id in
        // the request, and if not, no request is made.
        if ("1".equals(getExtra("type")) || "2".equals(getExtra("type")) || "3".equals(getExtra("type")) || "6".equals(getExtra("type")) || "8".equals(getExtra("type")) || "9".equals(getExtra("type"))) {
            EasyHttp.get(this)
                    .api(new MyOrderDetailsByTypeRequest()
                            .setId(getIntent().getStringExtra("id"))
                            .setType(getIntent().getStringExtra("type")))
                    .request(new HttpCallback<ApiResponse<OrderDetailResult>>(this) {

                        @Override
                        public void onSucceed(ApiResponse<OrderDetailResult> result) {
                            // Only type "2" shows the duration row. Period codes "1" to "4" map to
                            // one month, a quarter, half a year and a year; any other code leaves
                            // the text as laid out.
                            if ("2".equals(getExtra("type"))) {
                                toolLayout.setVisibility(View.VISIBLE);
                                if ("1".equals(result.getData().getDetail().getPeriod())) {
                                    toolTimeText.setText("一月");
                                } else if ("2".equals(result.getData().getDetail().getPeriod())) {
                                    toolTimeText.setText("季度");
                                } else if ("3".equals(result.getData().getDetail().getPeriod())) {
                                    toolTimeText.setText("半年");
                                } else if ("4".equals(result.getData().getDetail().getPeriod())) {
                                    toolTimeText.setText("一年");
                                }
                            }
                            ImageLoader.with(getContext())
                                    .load(result.getData().getDetail().getCover())
                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                                    .into(coverImage);
                            titleText.setText(result.getData().getDetail().getTitle());
                            priceText.setText("总金额：" + "¥" + result.getData().getDetail().getAmount());
                            // Status "0" is the paid case and reveals payment method, amount paid
                            // and pay time; any other value marks the order unpaid and hides those
                            // three rows. equals is called on the status itself, so the response
                            // must carry one.
                            if (result.getData().getDetail().getPayStatus().equals("0")) {
                                orderStatusText.setText("已支付");
                                paymentMethodLayout.setVisibility(View.VISIBLE);
                                actualPaymentLayout.setVisibility(View.VISIBLE);
                                payTimeLayout.setVisibility(View.VISIBLE);
                            } else {
                                orderStatusText.setText("未支付");
                                paymentMethodLayout.setVisibility(View.GONE);
                                actualPaymentLayout.setVisibility(View.GONE);
                                payTimeLayout.setVisibility(View.GONE);
                            }
                            // Method codes "1" to "9" map to fixed labels, and an unmapped code
                            // leaves the label unchanged. The labels are set even for unpaid
                            // orders, whose rows are hidden.
                            if ("1".equals(result.getData().getDetail().getPayMethod())) {
                                paymentMethodText.setText("支付宝");
                            } else if ("2".equals(result.getData().getDetail().getPayMethod())) {
                                paymentMethodText.setText("微信");
                            } else if ("3".equals(result.getData().getDetail().getPayMethod())) {
                                paymentMethodText.setText("银联");
                            } else if ("4".equals(result.getData().getDetail().getPayMethod())) {
                                paymentMethodText.setText("八达通");
                            } else if ("5".equals(result.getData().getDetail().getPayMethod())) {
                                paymentMethodText.setText("masterCard");
                            } else if ("6".equals(result.getData().getDetail().getPayMethod())) {
                                paymentMethodText.setText("积分");
                                // Points payments show the amount with a points suffix: an amount
                                // of "200" displays "200积分".
                                actualPaymentText.setText(result.getData().getDetail().getAmount() + "积分");
                            } else if ("7".equals(result.getData().getDetail().getPayMethod())) {
                                paymentMethodText.setText("苹果支付");
                            } else if ("8".equals(result.getData().getDetail().getPayMethod())) {
                                paymentMethodText.setText("兑换");
                            } else if ("9".equals(result.getData().getDetail().getPayMethod())) {
                                paymentMethodText.setText("线下支付");
                            }
                            // 积分支付的实付款已在上面设置
                            if (!"6".equals(result.getData().getDetail().getPayMethod())) {
                                // Every other method, including unmapped or null codes, shows the
                                // amount in yuan: "99" displays "99元".
                                actualPaymentText.setText(result.getData().getDetail().getAmount() + "元");
                            }
                            // Order number and pay time are shown exactly as received; the
                            // pay-time row is visible only for paid orders.
                            orderNumberText.setText(result.getData().getDetail().getOrderNumber());
                            payTimeText.setText(result.getData().getDetail().getPayTime());
                        }
                    });
        }
    }
}
