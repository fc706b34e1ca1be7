/*
 * Shows one offline order, requested with type "3", that is awaiting payment, and lets the user
 * pay it with points or WeChat Pay before a countdown runs out. initData loads the order detail.
 * Its response fills the views, stores the id, order number, amount and available points, and
 * starts the countdown; the pay button relies on those stored values. Paying sends
 * OrderPayRequest. A points payment completes directly, while a WeChat payment turns the response
 * body into an RxPay order string and, on success, checks the outcome with OrderQueryRequest. A
 * points payment success, a confirmed query and the countdown expiring each close any open
 * OfflineOrderActivity and reopen it for this order before closing this screen.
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

import com.hb.android.R;
import com.hb.android.app.AppApplication;
import com.hjq.bar.TitleBar;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cuieney.sdk.rxpay.RxPay;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.hb.android.app.BaseActivity;
import app.api.request.OrderPayRequest;
import app.api.request.OrderQueryRequest;
import app.api.request.MyOrderDetailsByTypeRequest;
import app.model.OfflineOrderData;
import app.ui.dialog.LoadingDialogBuilder;
import app.util.CountdownTimer;
import com.hb.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 离线支付
 */
public final class PayOfflineActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private TextView orderText;
    private ImageView imageView;
    private TextView titleText;
    private TextView priceText;
    private TextView peopleText;
    private TextView addressText;
    private TextView timeText;
    private TextView availablePointsText;
    private TextView payPriceText;
    private TextView jfText;
    private TextView payText;
    private TextView remarkText;
    private AppCompatCheckBox pointsPayCheckBox;
    private AppCompatCheckBox wxPayCheckBox;
    private TextView countdownText;

    /**
     * Amount and points are kept as the server's strings and only parsed as BigDecimal when the
     * points box is tapped; both stay null until the order detail has loaded.
     */
    private String totalAmount;
    /**
     * Taken from the detail response rather than the intent extra, and reused as the id for the
     * pay request, the payment query and the reopened order screen.
     */
    private String orderId;
    private String payType;//支付方式 2:微信,6:积分
    private String orderNumber;

    /**
     * Created lazily on the first successful WeChat payment and reused afterwards.
     */
    private BaseDialog loadingDialog;
    private String availablePoints;
    /**
     * Remaining seconds reported by the server for paying this order; the timer is started from it
     * once per successful detail load.
     */
    private int countdownSeconds;
    private CountdownTimer countdownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.pay_offline_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        orderText = findViewById(R.id.tv_order);
        imageView = findViewById(R.id.iv_image);
        titleText = findViewById(R.id.tv_title);
        priceText = findViewById(R.id.tv_price);
        peopleText = findViewById(R.id.tv_people);
        remarkText = findViewById(R.id.tv_remark);
        addressText = findViewById(R.id.tv_address);
        timeText = findViewById(R.id.tv_time);
        availablePointsText = findViewById(R.id.tv_available_points);
        payPriceText = findViewById(R.id.tv_pay_price);
        jfText = findViewById(R.id.tv_jf);
        payText = findViewById(R.id.tv_pay);
        pointsPayCheckBox = findViewById(R.id.cb_points_pay);
        wxPayCheckBox = findViewById(R.id.cb_wx_pay);
        countdownText = findViewById(R.id.tv_countdown_time);

        //单击事件
        setOnClickListener(payText, pointsPayCheckBox, wxPayCheckBox);
    }

    @Override
    public void initData() {
        // The request is asynchronous, so the countdown listener below is in place before the
        // response calls setTotalTime and start.
        loadOrderDetail();

        countdownTimer = new CountdownTimer();
        // Ticks once per second, so the displayed mm:ss value changes every second.
        countdownTimer.setIntervalTime(1000);
        countdownTimer.setListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long remainTime) {
                // The remaining milliseconds are formatted as a time of day in GMT so that no
                // local zone offset is added; for example, 754000 ms shows as "12:34".
                SimpleDateFormat simple = new SimpleDateFormat("mm:ss");
                simple.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                String time = simple.format(remainTime);
                countdownText.setText(time);
            }

            @Override
            public void onFinish() {
                // When time runs out, the open order screen, where one is open, is closed and
                // reopened for this order.
                if (OfflineOrderActivity.instance != null) OfflineOrderActivity.instance.finish();
                Intent intentActivity = new Intent(PayOfflineActivity.this, OfflineOrderActivity.class);
                intentActivity.putExtra("id", orderId);
                startActivity(intentActivity);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each branch sets both boxes explicitly after the checkbox has toggled itself, so they
        // act as a pair of exclusive choices and tapping an already checked box leaves it checked.
        if (view == pointsPayCheckBox) {
            // Before the order detail has arrived there is nothing to compare, so the tap is
            // undone.
            if (totalAmount == null || availablePoints == null) {
                pointsPayCheckBox.setChecked(false);
                return;
            }
            BigDecimal decimal = new BigDecimal(totalAmount);
            // Points are compared with the order amount one to one; for example, an amount of
            // "120.50" against "100" points gives compareTo 1, so the box is cleared and the label
            // stays on the yuan unit.
            if (decimal.compareTo(new BigDecimal(availablePoints)) > 0) {
                pointsPayCheckBox.setChecked(false);
                jfText.setText("元");
                toast("可用积分不足");
                return;
            }

            pointsPayCheckBox.setChecked(true);
            wxPayCheckBox.setChecked(false);
            jfText.setText("积分");
        } else if (view == wxPayCheckBox) {
            wxPayCheckBox.setChecked(true);
            pointsPayCheckBox.setChecked(false);
            jfText.setText("元");
        } else if (view == payText) {
            // If neither box is checked, payType keeps its previous value, which is null until one
            // of the boxes has first been chosen.
            if (pointsPayCheckBox.isChecked()) {
                payType = "6";
            } else if (wxPayCheckBox.isChecked()) {
                payType = "2";
            }

            requestPay();
        }
    }

    /**
     * 调起微信支付
     */
    @SuppressLint("CheckResult")
    private void invokeWxPay(String orderInfo) {
        // orderInfo is the JSON string built in requestPay; RxPay reports the payment outcome as a
        // Boolean or as an error.
        new RxPay(this)
                .requestWXpay(orderInfo)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // aBoolean 是否支付成功
                        Log.d("accept", "微信支付状态：" + aBoolean);
                        // A false result only logs. The payment state is queried from the server
                        // only when the WeChat client reports success.
                        if (aBoolean) {
                            if (loadingDialog == null) {
                                //显示加载对话框
                                loadingDialog = new LoadingDialogBuilder.Builder(PayOfflineActivity.this)
                                        .setMessage(getString(R.string.common_loading))
                                        .create();
                            }

                            if (!loadingDialog.isShowing()) {
                                //显示加载对话框
                                loadingDialog.show();

                                // The loading dialog is shown for a fixed 1.5 seconds, independent
                                // of when the payment query below answers.
                                postDelayed(loadingDialog::dismiss, 1500);
                            }

                            queryPayState();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 微信支付异常,throwable 微信支付错误提示信息
                        Log.d("throwable", String.valueOf(throwable.getMessage()));
                        toast("支付失败");
                    }
                });
    }

    /**
     * 调起测试微信支付
     */
    private void testWxPay() {
        // Sends a fixed order string to RxPay and only shows the reported status or error message
        // as a toast, without querying the server or leaving the screen.
        new RxPay(this)
                .requestWXpay("{\"prepayId\":\"wx20171130142918877d249e440347896475\"}")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // aBoolean 是否支付成功
                        toast("微信支付状态：" + aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 微信支付异常
                        toast("微信支付状态：" + throwable.getMessage());
                        Log.d("wx:", throwable.getMessage());
                    }
                });
    }

    /**
     * 查询支付结果
     */
    private void queryPayState() {
        // Uses the same order id, order number and payType that were sent to OrderPayRequest, so
        // it must run after requestPay has set payType.
        EasyHttp.post(this)
                .api(new OrderQueryRequest()
                        .setId(orderId)
                        .setOrderNo(orderNumber)
                        .setPayType(payType)
                        .setOrderType("3")
                )
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        ((AppApplication) getApplicationContext()).setShouldRefresh(true);
                        // When state is false the screen stays open, so the countdown keeps
                        // running and the user can try paying again.
                        if (data.getData().get("state").getAsBoolean()) {
                            toast(data.getMessage());

                            if (OfflineOrderActivity.instance != null) OfflineOrderActivity.instance.finish();
                            Intent intentActivity = new Intent(PayOfflineActivity.this, OfflineOrderActivity.class);
                            intentActivity.putExtra("id", orderId);
                            startActivity(intentActivity);

                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed query closes this screen without reopening the order screen.
                        finish();
                    }
                });
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        // The order id comes from the "id" intent extra supplied by the launching screen.
        EasyHttp.get(this)
                .api(new MyOrderDetailsByTypeRequest()
                        .setId(getIntent().getStringExtra("id"))
                        .setType("3")
                )
                .request(new HttpCallback<ApiResponse<OfflineOrderData>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<OfflineOrderData> data) {
                        orderId = data.getData().getObject().getId();
                        orderNumber = data.getData().getObject().getOrderNo();
                        totalAmount = data.getData().getObject().getTotalAmount();
                        availablePoints = data.getData().getObject().getAvailablePoints();
                        // The UI fields are filled directly from the response object, and only the
                        // id, order number, amount and points are kept for later requests.
                        orderText.setText("订单号:" + data.getData().getObject().getOrderNo());
                        ImageLoader.with(getContext())
                                .load(data.getData().getObject().getImage())
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                                .into(imageView);
                        titleText.setText(data.getData().getObject().getTitle());
                        priceText.setText("总金额：¥" + data.getData().getObject().getTotalAmount());
                        payPriceText.setText(totalAmount);
                        peopleText.setText("" + data.getData().getObject().getPeopleCount());
                        addressText.setText(data.getData().getObject().getAddress());
                        timeText.setText("自" + data.getData().getObject().getStartTime() + "\n至" + data.getData().getObject().getEndTime());
                        remarkText.setText(data.getData().getObject().getRemark());
                        availablePointsText.setText("可用积分 " + availablePoints);

                        countdownSeconds = data.getData().getObject().getRemainingSeconds();
                        // Seconds are converted to the milliseconds the timer works in; for
                        // example, 900 seconds gives 900000 ms, or 15:00 on the first tick.
                        countdownTimer.setTotalTime(countdownSeconds * 1000);
                        countdownTimer.start();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // When loading fails, the countdown is never started and the stored amount
                        // and points stay null, so the points box cannot be checked.
                        super.onFail(e);
                    }
                });
    }

    /**
     * 请求支付
     */
    private void requestPay() {
        EasyHttp.post(this)
                .api(new OrderPayRequest()
                        .setId(orderId)
                        .setOrderType("3")
                        .setPayType(payType)
                )
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        // For payType "6" the server settles the payment from points in this same
                        // request, so no client SDK is involved and the result screen is opened at
                        // once.
                        if ("6".equals(payType)) {
                            toast(data.getMessage());
                            if (OfflineOrderActivity.instance != null) OfflineOrderActivity.instance.finish();
                            Intent intentActivity = new Intent(PayOfflineActivity.this, OfflineOrderActivity.class);
                            intentActivity.putExtra("id", orderId);
                            startActivity(intentActivity);
                            finish();
                        } else {
                            // The server body uses lowercase keys; they are copied under the
                            // camelCase names placed in the order string handed to RxPay.
                            JsonObject jsonObject = new JsonObject();
                            try {
                                JsonObject object = data.getData().get("body").getAsJsonObject();
                                jsonObject.addProperty("nonceStr", object.get("noncestr").getAsString());
                                jsonObject.addProperty("partnerId", object.get("partnerid").getAsString());
                                jsonObject.addProperty("prepayId", object.get("prepayid").getAsString());
                                jsonObject.addProperty("package", object.get("package").getAsString());
                                jsonObject.addProperty("sign", "MD5");
                                jsonObject.addProperty("timeStamp", object.get("timestamp").getAsString());

                                String orderInfo = jsonObject.toString();
                                invokeWxPay(orderInfo);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks and keeps onFinish from starting the order
        // screen after this activity has been destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
