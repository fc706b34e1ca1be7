/*
 * Loads a service order by the "id" extra, shows its details, runs a payment countdown and lets
 * the user pay with points or WeChat. The load's success callback fills the views, stores orderId,
 * orderNo, totalAmount and availablePoints, and starts the timer that initData created. onClick
 * keeps the two payment checkboxes exclusive and, for the pay button, sets payType before calling
 * submitPayment. A points payment ends on the server's reply, while a WeChat payment goes through
 * RxPay and is then confirmed by finishOrderPayment. Countdown expiry, a finished points payment
 * and a confirmed WeChat payment each close any open ServiceOrderActivity and reopen it for this
 * order.
 */
package com.hb.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.hb.android.R;
import com.hb.android.app.AppApplication;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.hb.base.BaseDialog;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.OrderDetailRequest;
import app.api.request.OrderPayRequest;
import app.api.request.OrderQueryRequest;
import app.model.OrderDetailResult;
import app.ui.dialog.LoadingDialogBuilder;
import app.util.CountdownTimer;
import com.cuieney.sdk.rxpay.RxPay;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * desc   : 支付专家服务订单页面
 */
public final class PayServiceOrderActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar titleBar;

    /**
     * Filled from the loaded order, not from the intent extra, and sent with the pay, confirm and
     * navigation steps.
     */
    private String orderId; // 订单Id
    private String orderNo; // 订单号

    private TextView orderTextView;
    private ImageView imageView;
    private TextView titleTextView;
    private TextView priceTextView;
    private TextView typeTextView; // 服务方式名称
    private LinearLayoutCompat serviceSceneLayout; // 服务场景
    private TextView sceneTextView;
    private LinearLayoutCompat expertLayout; // 咨询专家
    private TextView expertTextView;
    private TextView serviceHoursTextView;
    private TextView questionTypeTextView; // 问题类型
    private TextView contentTextView; // 需求描述
    private TextView remarkTextView;

    private LinearLayoutCompat countdownLayout;
    private TextView countdownTextView; // 倒计时
    private AppCompatCheckBox pointsPayCheckBox; // 积分支付
    private TextView availablePointsTextView; // 可用积分
    private AppCompatCheckBox wxPayCheckBox; // 微信支付
    private TextView payPriceTextView; // 待支付金额
    private TextView unitTextView;
    private TextView payButton;

    /**
     * Both amounts are kept as strings and parsed into BigDecimal only when the points checkbox is
     * tapped; both stay null until the order loads.
     */
    private String totalAmount;
    private String availablePoints; // 可用积分数量
    /**
     * Stays null until the pay button is pressed with one box checked.
     */
    private String payType; // 支付方式：6-积分支付，2-微信支付

    private int countdownSeconds; // 倒计时(秒)
    private CountdownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.pay_service_activity;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        orderTextView = findViewById(R.id.tv_order);
        imageView = findViewById(R.id.iv_image);
        titleTextView = findViewById(R.id.tv_title);
        priceTextView = findViewById(R.id.tv_price);
        typeTextView = findViewById(R.id.tv_type);
        serviceSceneLayout = findViewById(R.id.ll_service_scene);
        sceneTextView = findViewById(R.id.tv_scene);
        expertLayout = findViewById(R.id.ll_service_expert);
        expertTextView = findViewById(R.id.tv_expert);

        serviceHoursTextView = findViewById(R.id.tv_service_hours);
        questionTypeTextView = findViewById(R.id.tv_question_type);
        contentTextView = findViewById(R.id.tv_content);

        countdownLayout = findViewById(R.id.ll_countdown_time);
        countdownTextView = findViewById(R.id.tv_countdown_time);
        pointsPayCheckBox = findViewById(R.id.cb_points_pay);
        availablePointsTextView = findViewById(R.id.tv_available_points);
        wxPayCheckBox = findViewById(R.id.cb_wx_pay);
        payPriceTextView = findViewById(R.id.tv_pay_price);
        unitTextView = findViewById(R.id.tv_jf);
        payButton = findViewById(R.id.tv_pay);
        remarkTextView = findViewById(R.id.tv_remark);

        setOnClickListeners(payButton, pointsPayCheckBox, wxPayCheckBox);
    }

    @Override
    public void initData() {
        // The request is asynchronous and its callback runs later on the main thread, so the timer
        // built below already exists when onSucceed sets its total time and starts it.
        loadOrderDetail();

        countDownTimer = new CountdownTimer();
        countDownTimer.setIntervalTime(1000);
        countDownTimer.setListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // The GMT zone makes the remaining milliseconds format as a plain duration: 125000
                // ms gives "02:05". The pattern has no hour field, so 3600000 ms shows as "00:00".
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                String timeLeftFormatted = formatter.format(millisUntilFinished);
                countdownTextView.setText(timeLeftFormatted);
            }

            @Override
            public void onFinish() {
                // ServiceOrderActivity.instance is a static reference. Finishing it first leaves
                // only the newly started copy for this order on the back stack.
                if (ServiceOrderActivity.instance != null) ServiceOrderActivity.instance.finish();
                Intent intent = new Intent(PayServiceOrderActivity.this, ServiceOrderActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                finish();
            }
        });
    }

    // 加载订单详情
    private void loadOrderDetail() {
        EasyHttp.get(this)
                .api(new OrderDetailRequest().setOrderId(getExtra("id")))
                .request(new HttpCallback<ApiResponse<OrderDetailResult>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<OrderDetailResult> result) {
                        orderId = result.getData().getOrderDetail().getId();
                        orderNo = result.getData().getOrderDetail().getOrderNo();
                        totalAmount = result.getData().getOrderDetail().getTotalAmount();
                        availablePoints = result.getData().getOrderDetail().getAvailablePoints();
                        availablePointsTextView.setText("可用积分 " + availablePoints);
                        orderTextView.setText("订单号：" + result.getData().getOrderDetail().getOrderNo());
                        // The 5 dp corner radius is converted to pixels for the current screen,
                        // and the image is center-cropped before the corners are rounded.
                        ImageLoader.with(getContext())
                                .load(result.getData().getOrderDetail().getImageUrl())
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                                .into(imageView);
                        titleTextView.setText(result.getData().getOrderDetail().getServiceName());
                        priceTextView.setText("总金额：¥" + result.getData().getOrderDetail().getTotalAmount());
                        payPriceTextView.setText(result.getData().getOrderDetail().getTotalAmount());

                        // Codes 1 and 2 show the expert row and hide the scene row, and codes 3
                        // and 4 do the reverse. Any other code leaves the type label and both rows
                        // as the layout defines them.
                        String serviceType = result.getData().getOrderDetail().getServiceType();
                        if ("1".equals(serviceType)) {
                            typeTextView.setText("远程展业");
                            expertLayout.setVisibility(View.VISIBLE);
                            serviceSceneLayout.setVisibility(View.GONE);
                        } else if ("2".equals(serviceType)) {
                            typeTextView.setText("现场展业");
                            expertLayout.setVisibility(View.VISIBLE);
                            serviceSceneLayout.setVisibility(View.GONE);
                        } else if ("3".equals(serviceType)) {
                            typeTextView.setText("精算定制");
                            expertLayout.setVisibility(View.GONE);
                            serviceSceneLayout.setVisibility(View.VISIBLE);
                        } else if ("4".equals(serviceType)) {
                            typeTextView.setText("管理咨询");
                            expertLayout.setVisibility(View.GONE);
                            serviceSceneLayout.setVisibility(View.VISIBLE);
                        }
                        // The scene row shows the service name, the same text as the title.
                        sceneTextView.setText(result.getData().getOrderDetail().getServiceName());
                        expertTextView.setText(result.getData().getOrderDetail().getExpertName());
                        serviceHoursTextView.setText(result.getData().getOrderDetail().getServiceHours() + "分钟");
                        questionTypeTextView.setText(result.getData().getOrderDetail().getQuestionType());
                        contentTextView.setText(result.getData().getOrderDetail().getContent());
                        remarkTextView.setText(result.getData().getOrderDetail().getRemark());

                        countdownSeconds = result.getData().getOrderDetail().getCountdownSeconds();
                        // The server sends seconds and the timer takes milliseconds, so 900
                        // seconds becomes 900000 ms.
                        countDownTimer.setTotalTime(countdownSeconds * 1000);
                        countDownTimer.start();
                    }
                });
    }


    @Override
    public void onClick(View view) {
        // The checkbox has already toggled itself before onClick runs, so each branch sets the
        // checked state explicitly. Tapping a box that is already checked keeps it checked.
        if (view == pointsPayCheckBox) {
            // Before the order loads there is nothing to compare, so points payment can't be
            // selected.
            if (totalAmount == null || availablePoints == null) {
                pointsPayCheckBox.setChecked(false);
                return;
            }
            BigDecimal costBigDecimal = new BigDecimal(totalAmount);
            BigDecimal userBigDecimal = new BigDecimal(availablePoints);
            // Points are compared one to one with the amount. A total of "100.00" against 80
            // points is rejected, and "100.00" against "100" is accepted because compareTo ignores
            // scale.
            if (costBigDecimal.compareTo(userBigDecimal) > 0) {
                pointsPayCheckBox.setChecked(false);
                unitTextView.setText("元");
                showToast("可用积分不足");
            } else {
                pointsPayCheckBox.setChecked(true);
                wxPayCheckBox.setChecked(false);
                unitTextView.setText("积分");
            }
        } else if (view == wxPayCheckBox) {
            wxPayCheckBox.setChecked(true);
            pointsPayCheckBox.setChecked(false);
            unitTextView.setText("元");
        } else if (view == payButton) {
            // Points are checked first, although onClick never leaves both boxes checked.
            if (pointsPayCheckBox.isChecked()) {
                payType = "6";
            } else if (wxPayCheckBox.isChecked()) {
                payType = "2";
            }

            submitPayment();
        }
    }

    // 提交支付
    private void submitPayment() {
        // Sends the stored order id, the fixed order type "5" and the chosen payType; the reply is
        // read as a raw JsonObject.
        EasyHttp.post(this)
                .api(new OrderPayRequest()
                        .setId(orderId)
                        .setOrderType("5")
                        .setPayType(payType))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> result) {
                        // A points payment is complete once this request succeeds, so the server's
                        // message is shown and the user goes back to the order screen.
                        if ("6".equals(payType)) {
                            showToast(result.getMessage());

                            if (ServiceOrderActivity.instance != null) ServiceOrderActivity.instance.finish();
                            Intent intent = new Intent(PayServiceOrderActivity.this, ServiceOrderActivity.class);
                            intent.putExtra("id", orderId);
                            startActivity(intent);
                            finish();
                        } else {
                            // Copies the server's lowercase keys into the camelCase keys handed to
                            // RxPay, and sets "sign" to the fixed text "MD5". A parse failure is
                            // only printed and no payment starts.
                            JsonObject jsonObject = new JsonObject();
                            try {
                                JsonObject body = result.getData().get("body").getAsJsonObject();
                                jsonObject.addProperty("nonceStr", body.get("noncestr").getAsString());
                                jsonObject.addProperty("partnerId", body.get("partnerid").getAsString());
                                jsonObject.addProperty("prepayId", body.get("prepayid").getAsString());
                                jsonObject.addProperty("package", body.get("package").getAsString());
                                jsonObject.addProperty("sign", "MD5");
                                jsonObject.addProperty("timeStamp", body.get("timestamp").getAsString());
                                payWithWechat(jsonObject.toString());
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    // 进入微信支付
    @SuppressLint("CheckResult")
    private void payWithWechat(String json) {
        // Success and error go to separate consumers. A false result is only logged, and a thrown
        // error shows the "支付失败" toast.
        RxPay wxPay = new RxPay(this);
        wxPay.requestWXpay(json)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) throws Exception {
                        Log.d("accept", "微信支付状态：" + isSuccess);
                        if (isSuccess) {
                            // The dialog is built once and reused. It closes on a 1.5 s timer, not
                            // when the confirmation request below returns.
                            if (loadingDialog == null) {
                                loadingDialog = new LoadingDialogBuilder.Builder(PayServiceOrderActivity.this)
                                        .setMessage(getString(R.string.common_loading))
                                        .create();
                            }
                            if (!loadingDialog.isShowing()) {
                                loadingDialog.show();
                                postDelayed(loadingDialog::dismiss, 1500);
                            }
                            finishOrderPayment();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("throwable", String.valueOf(throwable.getMessage()));
                        showToast("支付失败");
                    }
                });
    }

    // 支付完成订单
    private BaseDialog loadingDialog;
    /**
     * Asks the server to confirm the WeChat payment using both the order id and the order number.
     */
    private void finishOrderPayment() {
        EasyHttp.post(this)
                .api(new OrderQueryRequest()
                        .setId(orderId)
                        .setOrderNo(orderNo)
                        .setPayType(payType)
                        .setOrderType("5"))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        // On a failed confirmation the page closes without reopening the order
                        // screen.
                        super.onFail(e);
                        finish();
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> result) {
                        ((AppApplication)getApplicationContext()).setShouldRefresh(true);
                        // When "state" is false nothing more happens and the user stays on this
                        // page.
                        if (result.getData().get("state").getAsBoolean()) {
                            showToast(result.getMessage());

                            if (ServiceOrderActivity.instance != null) ServiceOrderActivity.instance.finish();
                            Intent intent = new Intent(PayServiceOrderActivity.this, ServiceOrderActivity.class);
                            intent.putExtra("id", orderId);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from starting ServiceOrderActivity after this page is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
