/*
 * Shows one offline order's details and lets the user pay for it, cancel it or request
 * after-sales. loadOrderDetail fetches the order with type "3" using the "id" intent extra and
 * fills the views. It also stores the value from getHouseId() in orderId and sets the title bar's
 * right label from the status code. That label picks what the right button does, and orderId is
 * what the pay, cancel and refund screens receive. For status "1" a CountdownTimer writes the
 * remaining time into the view and reloads the detail when it ends, and returning from the refund
 * screen also triggers a fresh load.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.http.glide.ImageLoader;
import app.model.OfflineOrderData;
import app.api.request.CancelOfflineOrderRequest;
import app.api.request.MyOrderDetailsByTypeRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import app.ui.dialog.ConfirmDialog;
import app.util.CountdownTimer;
import com.hb.base.BaseDialog;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class OfflineOrderActivity extends BaseActivity {
    /**
     * Set in initView and cleared in onDestroy only if it still points at this screen, so
     * destroying an older screen does not clear a newer one's reference.
     */
    public static OfflineOrderActivity instance;
    private LinearLayoutCompat goPayLayout;
    private LinearLayoutCompat countdownLayout;
    private TitleBar titleBar;
    private ImageView imageView;

    private LinearLayoutCompat paymentMethodLayout;
    private LinearLayoutCompat actualPaymentLayout;
    private LinearLayoutCompat payTimeLayout;

    private TextView orderStatusText;
    private TextView titleText;
    private TextView priceText;
    private TextView peopleText;
    private TextView addressText;
    private TextView orderNumberText;
    private TextView activityTimeText;
    private TextView paymentMethodText;
    private TextView actualPaymentText;
    private TextView payPriceText;
    private TextView integralText;
    private TextView payTimeText;

    private TextView payText;
    private TextView countdownText;
    /**
     * Seconds left to pay, read from getEmail() in the status "1" branch and multiplied by 1000
     * for the timer.
     */
    private int countdownTime;
    /**
     * Filled from getHouseId() on each successful load and null until the first response arrives.
     */
    private String orderId;
    /**
     * Created in initData, then cancelled and set to null in onDestroy.
     */
    private CountdownTimer countDownTimer;
    @Override
    public int getLayoutId() {
        return R.layout.offline_order_activity;
    }

    @Override
    public void initView() {
        instance = this;
        titleBar = findViewById(R.id.titleBar);

        imageView = findViewById(R.id.iv_image);
        titleText = findViewById(R.id.tv_title);
        priceText = findViewById(R.id.tv_price);
        peopleText = findViewById(R.id.tv_people);
        addressText = findViewById(R.id.tv_address);
        activityTimeText = findViewById(R.id.tv_activity_time);
        orderStatusText = findViewById(R.id.tv_order_status);
        paymentMethodText = findViewById(R.id.tv_payment_method);
        actualPaymentText =findViewById(R.id.tv_actual_payment);
        orderNumberText = findViewById(R.id.tv_order);
        payTimeText = findViewById(R.id.tv_pay_time);

        paymentMethodLayout = findViewById(R.id.ll_payment_method);
        actualPaymentLayout = findViewById(R.id.ll_actual_payment);
        payTimeLayout = findViewById(R.id.ll_pay_time);

        goPayLayout = findViewById(R.id.ll_go_pay);
        payPriceText = findViewById(R.id.tv_pay_price);
        integralText = findViewById(R.id.tv_jf);
        payText = findViewById(R.id.tv_pay);
        countdownLayout = findViewById(R.id.ll_countdown_time);
        countdownText = findViewById(R.id.tv_countdown_time);

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

                // The action is picked by matching titleBar.getRightTitle() against the same
                // literal labels passed to titleBar.setRightTitle in loadOrderDetail. Any change to
                // a label must be made in both places.
                if ("申请售后".equals(titleBar.getRightTitle())) {
                    Intent intent = new Intent(OfflineOrderActivity.this, OfflineRefundActivity.class);
                    intent.putExtra("id", orderId);
                    // onActivityResult checks request code 888 to reload the detail when the
                    // refund screen returns.
                    startActivityForResult( intent, 888);
                } else if ("取消订单".equals(titleBar.getRightTitle())) {
                    new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                            .setTitle("提示")
                            .setMessage("您是否确定取消订单？")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Only the confirm button sends the cancel request; onCancel
                                    // is empty, so declining leaves the order as it is.
                                    requestCancelOrder();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                }
            }

            @Override
            public void onTitleClick(View v) {

            }
        });

        payText.setOnClickListener(this::openPayPage);


    }

    @Override
    public void initData() {
        // The detail request is issued before the timer is built, but the status "1" branch of its
        // response calls setTotalTime and start on countDownTimer, so the timer must exist by the
        // time that response is handled.
        loadOrderDetail();
        countDownTimer= new CountdownTimer();
        countDownTimer.setIntervalTime(1000L);
        countDownTimer.setListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onFinish() {
                // When the countdown reaches zero the detail is fetched again, so the status,
                // labels and visibility follow what the server now reports.
                loadOrderDetail();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are formatted as a GMT time of day, which reads as
                // minutes and seconds: 125000 ms gives "02:05". Hours are dropped, so 3725000 ms
                // also shows "02:05".
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                String timeString = formatter.format(millisUntilFinished);
                countdownText.setText(timeString);
            }
        });
    }

    /**
     * The request always uses the launching intent's "id" extra, never orderId. Each success
     * rewrites the text views, but only some status branches change visibility or the right title,
     * so state from an earlier load stays wherever a branch leaves it alone.
     */
    private void loadOrderDetail(){
        ((GetRequest) EasyHttp.get(this).api(new MyOrderDetailsByTypeRequest()
                .setId(getIntent().getStringExtra("id"))
                .setType("3"))).request(new HttpCallback<ApiResponse<OfflineOrderData>>(this) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onSucceed(ApiResponse<OfflineOrderData> result) {
                // Later pay, cancel and refund actions use this value rather than the intent's
                // "id" extra.
                orderId=result.getData().getObject().getHouseId();
                orderNumberText.setText("订单号:"+result.getData().getObject().getMobile());
                // The image source comes from getId(). It is center-cropped and then rounded with
                // a 5 dp radius converted to pixels, for example 15 px at display density 3.
                ImageLoader.with(getContext()).load(result.getData().getObject().getId())
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int)TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))) // 设置圆角大小等
                        .into(imageView);
                titleText.setText(result.getData().getObject().getTitle());
                priceText.setText("总金额："+"¥"+result.getData().getObject().getOrderId());
                peopleText.setText(result.getData().getObject().getIsFood()+"");
                addressText.setText(result.getData().getObject().getArea());

                payPriceText.setText(result.getData().getObject().getOrderId());

                activityTimeText.setText("自"+result.getData().getObject().getStartTime()+"\n至"+result.getData().getObject().getFoodName());

                // Order status code
                if ("0".equals(result.getData().getObject().getName())) {
                    orderStatusText.setText("交易成功");
                    titleBar.setRightTitle("申请售后");
                }else if ("1".equals(result.getData().getObject().getName())) {
                    // Status "1" hides the payment method, actual payment and pay time rows, shows
                    // the pay bar and countdown, and switches the right button to cancelling.
                    orderStatusText.setText("未支付");
                    paymentMethodLayout.setVisibility(View.GONE);
                    actualPaymentLayout.setVisibility(View.GONE);
                    payTimeLayout.setVisibility(View.GONE);
                    goPayLayout.setVisibility(View.VISIBLE);
                    countdownLayout.setVisibility(View.VISIBLE);
                    countdownTime=result.getData().getObject().getEmail();
                    titleBar.setRightTitle("取消订单");
                    // Seconds become milliseconds in int arithmetic, so 900 gives 900000; values
                    // above 2147483 seconds overflow before reaching the timer.
                    countDownTimer.setTotalTime(countdownTime*1000);
                    countDownTimer.start();
                }else if ("2".equals(result.getData().getObject().getName())) {
                    orderStatusText.setText("已关闭");
                    paymentMethodLayout.setVisibility(View.GONE);
                    actualPaymentLayout.setVisibility(View.GONE);
                    payTimeLayout.setVisibility(View.GONE);
                    goPayLayout.setVisibility(View.GONE);
                    countdownLayout.setVisibility(View.GONE);
                    // An empty label matches neither string in onRightClick, so the right button
                    // does nothing.
                    titleBar.setRightTitle("");
                }else if ("3".equals(result.getData().getObject().getName())) {
                    // Unlike status "2", this branch leaves the pay bar, the countdown and the
                    // right title as they already were.
                    orderStatusText.setText("已取消");
                    paymentMethodLayout.setVisibility(View.GONE);
                    actualPaymentLayout.setVisibility(View.GONE);
                    payTimeLayout.setVisibility(View.GONE);
                }else if ("4".equals(result.getData().getObject().getName())) {
                    orderStatusText.setText("申请售后");
                }else if ("5".equals(result.getData().getObject().getName())) {
                    orderStatusText.setText("部分退款");
                    titleBar.setRightTitle("");
                }else if ("6".equals(result.getData().getObject().getName())) {
                    orderStatusText.setText("全部退款");
                }else if ("7".equals(result.getData().getObject().getName())) {
                    orderStatusText.setText("已完成");
                }
                // Payment type code
                if ("1".equals(result.getData().getObject().getPayType())) {
                    paymentMethodText.setText("支付宝");
                }else if ("2".equals(result.getData().getObject().getPayType())) {
                    paymentMethodText.setText("微信");
                }else if ("3".equals(result.getData().getObject().getPayType())){
                    paymentMethodText.setText("银联");
                }else if ("4".equals(result.getData().getObject().getPayType())){
                    paymentMethodText.setText("八达通");
                }else if ("5".equals(result.getData().getObject().getPayType())){
                    paymentMethodText.setText("masterCard");
                }else if ("6".equals(result.getData().getObject().getPayType())){
                    paymentMethodText.setText("积分");
                    // Payment by points shows the amount with a points suffix. The check below
                    // keeps this text from being replaced by the yuan text.
                    actualPaymentText.setText(result.getData().getObject().getOrderId()+"积分");
                }else if ("7".equals(result.getData().getObject().getPayType())){
                    paymentMethodText.setText("苹果支付");
                }else if ("8".equals(result.getData().getObject().getPayType())){
                    paymentMethodText.setText("兑换");
                }else if ("9".equals(result.getData().getObject().getPayType())){
                    paymentMethodText.setText("线下支付");
                }

                // Every other type, including unknown codes, shows the same getOrderId() amount
                // with the yuan suffix.
                if (!"6".equals(result.getData().getObject().getPayType())) {
                    actualPaymentText.setText(result.getData().getObject().getOrderId()+"元");
                }
                orderNumberText.setText("订单号:"+result.getData().getObject().getMobile());
                // The pay time text is taken from isSelect().
                payTimeText.setText(result.getData().getObject().isSelect());
            }
        });
    }

    /**
     * Bound to the pay button in initView. It passes the pay screen the orderId from the last
     * successful load.
     */
    private void openPayPage(View view) {
        Intent intent = new Intent(OfflineOrderActivity.this, PayOfflineActivity.class);
        intent.putExtra("id", orderId);
        startActivity(intent);
    }

    /**
     * Sends orderId to the cancel endpoint. A failure only goes through the default handling in
     * super.onFail.
     */
    private void requestCancelOrder(){
        ((GetRequest) EasyHttp.get(this).api(new CancelOfflineOrderRequest()
                .setId(orderId))).request(new HttpCallback<ApiResponse<Void>>(this) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onSucceed(ApiResponse<Void> result) {
                toast(result.getMessage());

                // The screen finishes and reopens itself with orderId as the "id" extra, so the
                // new screen loads the order afresh and shows its status after cancellation.
                finish();
                Intent intent = new Intent(OfflineOrderActivity.this, OfflineOrderActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers a reload, including when the refund screen is left without
        // submitting.
        if (requestCode == 888) {
            loadOrderDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        if (countDownTimer != null) {
            // Cancelling the timer stops a pending countdown from updating views or reloading
            // after the screen is destroyed.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
