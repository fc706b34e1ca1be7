/*
 * Loads one certification order by the id read under the key "order" and fills a read-only order
 * detail screen from the response. initView binds every row and label once, and initData then
 * starts the request and builds the subject and textbook list adapters. The success callback is
 * the only place data reaches the screen: it fills both adapters, loads the cover image, sets the
 * text fields, and shows or hides rows based on the order status, the payment type and whether the
 * lists are empty. The shared adapter fields must be assigned before that callback runs.
 */
package com.hb.android.ui.activity;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.hb.android.http.glide.ImageLoader;
import app.model.OrderResult;
import app.api.request.AuthOrderDetailsRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import app.ui.adapter.CertificationAdapter;
import app.ui.adapter.CertificationTextbookAdapter;

/**
 * Nothing is shown until loadOrderData's callback succeeds; before that, every row keeps the state
 * its layout gives it.
 */
public final class CertificationOrderActivity extends BaseActivity {

    private TitleBar titleBar;
    private ImageView imageView;
    private TextView titleText;
    private TextView priceText;
    private TextView subjectsText;
    private RecyclerView recyclerView;
    private TextView textbookText;
    private RecyclerView textRecyclerView;
    private LinearLayoutCompat registrationFeeLayout;
    private TextView registrationPriceText;
    private TextView nameText;
    private LinearLayoutCompat infoLayout;
    private TextView contactText;
    private TextView emailText;
    private LinearLayoutCompat kmLayout;
    private TextView addressText;
    private TextView orderStatusText;
    private LinearLayoutCompat paymentMethodLayout;
    private LinearLayoutCompat actualPaymentLayout;
    private LinearLayoutCompat orderLayout;
    private LinearLayoutCompat payTimeLayout;
    private TextView paymentMethodText;
    private TextView actualPaymentText;
    private TextView orderText;
    private TextView payTimeText;
    private LinearLayoutCompat jcLayout;

    /**
     * Order amount as a string from the response. It is reused for the total line, the
     * actual-payment row and the points label, so all three show the same figure.
     */
    private String amount;
    private String serialNumber;

    @Override
    public int getLayoutId() {
        return R.layout.certification_order_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        imageView = findViewById(R.id.iv_image);
        titleText = findViewById(R.id.tv_title);
        priceText = findViewById(R.id.tv_price);
        subjectsText = findViewById(R.id.tv_subjects);
        recyclerView = findViewById(R.id.recyclerView);
        textbookText = findViewById(R.id.tv_textbook);
        textRecyclerView = findViewById(R.id.text_recyclerView);
        registrationFeeLayout = findViewById(R.id.ll_registration_fee);
        registrationPriceText = findViewById(R.id.tv_registration_price);
        nameText = findViewById(R.id.tv_name);
        infoLayout = findViewById(R.id.ll_info);
        contactText = findViewById(R.id.tv_contact);
        emailText = findViewById(R.id.tv_email);
        kmLayout = findViewById(R.id.ll_km);
        addressText = findViewById(R.id.tv_address);
        orderStatusText = findViewById(R.id.tv_order_status);
        paymentMethodLayout = findViewById(R.id.ll_payment_method);
        actualPaymentLayout = findViewById(R.id.ll_actual_payment);
        orderLayout = findViewById(R.id.ll_order);
        payTimeLayout = findViewById(R.id.ll_pay_time);
        paymentMethodText = findViewById(R.id.tv_payment_method);
        actualPaymentText = findViewById(R.id.tv_actual_payment);
        orderText = findViewById(R.id.tv_order);
        payTimeText = findViewById(R.id.tv_pay_time);
        jcLayout = findViewById(R.id.ll_jc);
    }

    @Override
    public void initData() {
        // The request starts before initOrderList and initTextList create orderAdapter and
        // textAdapter. The callback runs only after the response arrives, by which time both
        // adapters have been assigned in this same call. Keep those two calls inside initData, or
        // the callback will find null adapters.
        loadOrderData();
        initOrderList();
        initTextList();
    }

    private CertificationAdapter orderAdapter;

    /**
     * Requests the order details and applies the whole response in a single callback; nothing here
     * runs if the request fails.
     */
    private void loadOrderData() {
        EasyHttp.get(this)
                .api(new AuthOrderDetailsRequest().setId(getString("order")))
                .request(new HttpCallback<ApiResponse<OrderResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<OrderResult> data) {
                        // An empty subject list hides the subject section and an empty textbook
                        // list hides the textbook section. The lists are still passed to their
                        // adapters below, so each adapter simply receives an empty list.
                        if (data.getData().getOrder().getSubjectList().isEmpty()) {
                            kmLayout.setVisibility(View.GONE);
                        }
                        if (data.getData().getOrder().getTextbookList().isEmpty()) {
                            jcLayout.setVisibility(View.GONE);
                        }
                        orderAdapter.setData(data.getData().getOrder().getSubjectList());
                        textAdapter.setData(data.getData().getOrder().getTextbookList());
                        // Corners are rounded by 10dp converted to pixels for the current screen,
                        // for example 30 px at density 3.0, after a center crop to fill the
                        // ImageView.
                        ImageLoader.with(getContext())
                                .load(data.getData().getOrder().getOrderInfo().getImage())
                                .transform(new MultiTransformation<>(
                                        new CenterCrop(),
                                        new RoundedCorners((int) TypedValue.applyDimension(
                                                TypedValue.COMPLEX_UNIT_DIP,
                                                10,
                                                getResources().getDisplayMetrics()
                                        ))
                                ))
                                .into(imageView);
                        amount = data.getData().getOrder().getOrderInfo().getAmount();
                        serialNumber = data.getData().getOrder().getOrderInfo().getSerialNumber();
                        payTimeText.setText(data.getData().getOrder().getOrderInfo().getPayTime());
                        titleText.setText(data.getData().getOrder().getOrderInfo().getTitle());
                        // The total line and, further down, the actual-payment row both prefix the
                        // raw amount with "¥", so an amount of "100" shows as "总金额：¥100" and
                        // "¥100".
                        priceText.setText("总金额：¥" + amount);
                        orderText.setText("订单号：" + data.getData().getOrder().getOrderInfo().getOrderNo());
                        // The contact block is hidden only when both contact and name are empty;
                        // the email value does not affect its visibility.
                        if (data.getData().getOrder().getOrderInfo().getContact().isEmpty() && data.getData().getOrder().getOrderInfo().getName().isEmpty()) {
                            infoLayout.setVisibility(View.GONE);
                        } else {
                            infoLayout.setVisibility(View.VISIBLE);
                        }
                        nameText.setText(data.getData().getOrder().getOrderInfo().getName());
                        contactText.setText(data.getData().getOrder().getOrderInfo().getContact());
                        emailText.setText(data.getData().getOrder().getOrderInfo().getEmail());
                        // The province, city, area and detail address are joined with no
                        // separator, so the address shows as one continuous string.
                        String address = data.getData().getOrder().getOrderInfo().getProvince()
                                + data.getData().getOrder().getOrderInfo().getCity()
                                + data.getData().getOrder().getOrderInfo().getArea()
                                + data.getData().getOrder().getOrderInfo().getDetailAddress();
                        addressText.setText(address);
                        actualPaymentText.setText("¥" + amount);
                        String orderStatus = data.getData().getOrder().getOrderInfo().getOrderStatus();
                        // Status "0" maps to the completed label and "1" to the awaiting-payment
                        // label. Statuses "2" (closed) and "3" (cancelled) also hide the payment
                        // method, actual payment and pay time rows, and "2" additionally clears
                        // the right title of the title bar. Any other status leaves the status
                        // label as the layout sets it.
                        if ("0".equals(orderStatus)) {
                            orderStatusText.setText("交易完成");
                        } else if ("1".equals(orderStatus)) {
                            orderStatusText.setText("待支付");
                        } else if ("2".equals(orderStatus)) {
                            orderStatusText.setText("订单关闭");
                            paymentMethodLayout.setVisibility(View.GONE);
                            actualPaymentLayout.setVisibility(View.GONE);
                            payTimeLayout.setVisibility(View.GONE);
                            titleBar.setRightTitle("");
                        } else if ("3".equals(orderStatus)) {
                            orderStatusText.setText("订单取消");
                            paymentMethodLayout.setVisibility(View.GONE);
                            actualPaymentLayout.setVisibility(View.GONE);
                            payTimeLayout.setVisibility(View.GONE);
                        }
                        String payType = data.getData().getOrder().getOrderInfo().getPayType();
                        // Each pay type code is mapped to a payment-method label; an unmatched
                        // code leaves the label unchanged. Only code "6" changes the amount
                        // display: it replaces the earlier "¥100" with "100积分", so the amount
                        // reads as points.
                        if ("1".equals(payType)) {
                            paymentMethodText.setText("支付宝");
                        } else if ("2".equals(payType)) {
                            paymentMethodText.setText("微信");
                        } else if ("3".equals(payType)) {
                            paymentMethodText.setText("银联");
                        } else if ("4".equals(payType)) {
                            paymentMethodText.setText("八达通");
                        } else if ("5".equals(payType)) {
                            paymentMethodText.setText("masterCard");
                        } else if ("6".equals(payType)) {
                            paymentMethodText.setText("积分");
                            actualPaymentText.setText(amount + "积分");
                        } else if ("7".equals(payType)) {
                            paymentMethodText.setText("苹果支付");
                        } else if ("8".equals(payType)) {
                            paymentMethodText.setText("兑换");
                        } else if ("9".equals(payType)) {
                            paymentMethodText.setText("线下支付");
                        }
                        // The registration-fee row is made visible only when the registration info
                        // carries a non-empty id. TextUtils.isEmpty treats null the same as an
                        // empty string.
                        if (!TextUtils.isEmpty(data.getData().getOrder().getRegistrationInfo().getId())) {
                            registrationFeeLayout.setVisibility(View.VISIBLE);
                            registrationPriceText.setText("¥" + data.getData().getOrder().getRegistrationInfo().getPrice());
                        }
                    }
                });
    }

    /**
     * Creates the subject list adapter that loadOrderData fills; it stacks the rows vertically.
     */
    private void initOrderList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new CertificationAdapter(this);
        orderAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {

        });
        recyclerView.setAdapter(orderAdapter);
    }

    private CertificationTextbookAdapter textAdapter;

    /**
     * Creates the textbook list adapter that loadOrderData fills with the order's textbook list.
     */
    private void initTextList() {
        textRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        textAdapter = new CertificationTextbookAdapter(getContext());
        textAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
        });
        textRecyclerView.setAdapter(textAdapter);
    }
}
