/*
 * Shows one service order: it fetches the detail for the "id" launch extra, fills the views, and
 * switches panels by service type, order status, service status and payment method. initView binds
 * the views and the pay and confirm clicks, and initData sends the first request and builds the
 * countdown timer. The success handler starts that timer only for unpaid orders, and when the
 * timer finishes it triggers another fetch. The orderId taken from each response feeds payment,
 * confirmation and cancellation. Confirming or cancelling closes this screen and reopens it for
 * the same order, and onDestroy releases the static instance and the timer.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

import com.hb.android.app.AppActivity;
import core.kit.app.http.api.CancelOrderApi;
import core.kit.app.http.api.ServiceOrderDetailApi;
import core.kit.app.http.api.ServiceOrderUpdateApi;
import com.hb.android.http.glide.GlideApp;
import com.hb.android.http.model.ApiResponse;
import core.kit.app.http.response.ServiceOrderDetailBean;
import app.util.CountdownTimer;
import core.kit.app.ui.dialog.MessageDialog;
import com.hb.base.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 订单详情
 */
public final class ServiceOrderActivity extends AppActivity {
    /**
     * Points at the most recently initialised order screen. onDestroy clears it only while it
     * still points at this object, because confirming or cancelling starts a new copy of this
     * screen whose initView can run before the old copy is destroyed. An unconditional reset would
     * wipe the newer reference.
     */
    public static ServiceOrderActivity instance;

    private TitleBar titleBar;
    private ImageView ivImage;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvType;

    private LinearLayoutCompat llServiceScene;
    private TextView tvScene;
    private LinearLayoutCompat llServiceExpert;
    private TextView tvExpert;
    private TextView tvServiceHours;

    private TextView tvQuestionType;
    private TextView tvContent;
    private LinearLayoutCompat llCountdownTime;
    private TextView tvCountdownTime;
    private TextView tvOrderStatus;

    private LinearLayoutCompat llPaymentMethod;
    private TextView tvPaymentMethod;
    private LinearLayoutCompat llActualPayment;
    private TextView tvActualPayment;
    private TextView tvOrder;

    private LinearLayoutCompat llPayTime;
    private TextView tvPayTime;
    private LinearLayoutCompat llServiceOk;
    private TextView tvServiceTime;
    private LinearLayoutCompat llGoPay;

    private TextView tvPayPrice;
    private TextView tvJf;
    private TextView tvPay;
    private TextView tvServiceOk;
    private LinearLayoutCompat llServiceBtOk;

    private LinearLayoutCompat llExpertReply;
    private TextView tvServiceExpertLocation;
    private TextView tvServiceExpertTime;
    private LinearLayoutCompat llExpertLocation;

    private TextView tvPhone;

    private LinearLayoutCompat llExpectedServiceTime;
    private TextView tvExpectedServiceTime;

    private LinearLayoutCompat llExpectedServiceLocation;
    private TextView tvExpectedServiceLocation;

    /**
     * Created in initData and started only for unpaid orders; onDestroy cancels it and drops the
     * reference.
     */
    private CountdownTimer countdownTimer;

    /**
     * Payment countdown in whole seconds as sent by the server; it is scaled to milliseconds
     * before it reaches the timer.
     */
    private int countdownSeconds;

    /**
     * Order id taken from the last successful detail response, not from the launch extra. It stays
     * null until that response arrives, so paying, confirming or cancelling before then passes
     * null along.
     */
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.service_order_activity;
    }

    @Override
    public void initView() {
        instance = this;
        this.titleBar = findViewById(R.id.titleBar);
        this.ivImage = findViewById(R.id.iv_image);
        this.tvTitle = findViewById(R.id.tv_title);
        this.tvPrice = findViewById(R.id.tv_price);
        this.tvType = findViewById(R.id.tv_type);

        this.llServiceScene = findViewById(R.id.ll_service_scene);
        this.tvScene = findViewById(R.id.tv_scene);
        this.llServiceExpert = findViewById(R.id.ll_service_expert);
        this.tvExpert = findViewById(R.id.tv_expert);
        this.tvServiceHours = findViewById(R.id.tv_service_hours);

        this.tvQuestionType = findViewById(R.id.tv_question_type);
        this.tvContent = findViewById(R.id.tv_content);

        this.llCountdownTime = findViewById(R.id.ll_countdown_time);
        this.tvCountdownTime = findViewById(R.id.tv_countdown_time);
        this.tvOrderStatus = findViewById(R.id.tv_order_status);
        this.llPaymentMethod = findViewById(R.id.ll_payment_method);
        this.tvPaymentMethod = findViewById(R.id.tv_payment_method);
        this.llActualPayment = findViewById(R.id.ll_actual_payment);
        this.tvActualPayment = findViewById(R.id.tv_actual_payment);
        this.tvOrder = findViewById(R.id.tv_order);
        this.llPayTime = findViewById(R.id.ll_pay_time);
        this.tvPayTime = findViewById(R.id.tv_pay_time);
        this.llServiceOk = findViewById(R.id.ll_service_ok);
        this.tvServiceTime = findViewById(R.id.tv_service_time);
        this.llGoPay = findViewById(R.id.ll_go_pay);
        this.tvPayPrice = findViewById(R.id.tv_pay_price);
        this.tvJf = findViewById(R.id.tv_jf);
        this.tvPay = findViewById(R.id.tv_pay);

        this.tvServiceOk = findViewById(R.id.tv_service_ok);
        this.llServiceBtOk = findViewById(R.id.ll_service_bt_ok);

        this.llExpertReply = findViewById(R.id.ll_expert_reply);
        this.tvServiceExpertLocation = findViewById(R.id.tv_service_expert_location);
        this.tvServiceExpertTime = findViewById(R.id.tv_service_expert_time);
        this.llExpertLocation = findViewById(R.id.ll_expert_location);
        this.tvPhone = findViewById(R.id.tv_phone);

        this.llExpectedServiceTime = findViewById(R.id.ll_expected_service_time);
        this.tvExpectedServiceTime = findViewById(R.id.tv_expected_service_time);
        this.llExpectedServiceLocation = findViewById(R.id.ll_expected_service_location);
        this.tvExpectedServiceLocation = findViewById(R.id.tv_expected_service_location);

        // Confirming and paying both use orderId from the loaded detail, so these buttons act on
        // whatever order the last response described.
        this.tvServiceOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认服务完成
                confirmService();
            }
        });
        this.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付
                Intent intent = new Intent(ServiceOrderActivity.this, PayServiceOrderActivity.class);
                // The payment screen receives the server's order id under the same "id" key this
                // screen reads its own id from.
                intent.putExtra("id", orderId);
                startActivity(intent);
            }
        });
    }


    @Override
    public void initData() {

        // The request is sent before the timer exists. The success handler's unpaid branch calls
        // setTotalTime and start on countdownTimer, so the timer must already be built when the
        // response is delivered.
        getOrderDetail();
        countdownTimer = new CountdownTimer();
        countdownTimer.setInterval(1000L); // 回调 onTick 的间隔（毫秒）
        countdownTimer.setListener(new CountdownTimer.OnCountdownListener() {
            @Override
            public void onFinish() {
                // When the payment window runs out, the detail is fetched again so the screen
                // shows whatever status the server now reports.
                getOrderDetail();
            }

            @Override
            public void onTick(long remainTime) {
                // Remaining milliseconds are formatted as minutes and seconds in a zero-offset
                // zone, so the device time zone adds no shift: 125000 ms shows 02:05. Hours are
                // not part of the pattern, so 3725000 ms also shows 02:05.
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                String totalTime = sdf.format(remainTime);
                tvCountdownTime.setText(totalTime);
            }
        });

    }


    /**
     * Loads the order named by getString("id"), the key under which the launches in this file put
     * the order id, and rebuilds the whole screen from the response. It runs once at start and
     * again each time the countdown finishes.
     */
    private void getOrderDetail() {
        ((GetRequest) EasyHttp.get(this).api(new ServiceOrderDetailApi()
                .setId(getString("id"))

        )).request(new HttpCallback<ApiResponse<ServiceOrderDetailBean>>(this) {

            @Override
            public void onFail(Exception e) {
                // Only delegates to the base callback; no view is reset on failure, so values from
                // an earlier load stay on screen.
                super.onFail(e);
            }

            @Override
            public void onSucceed(ApiResponse<ServiceOrderDetailBean> data) {
                // Every field is read through data.getData().getOrder(), so a response without
                // data or order throws a NullPointerException here, before any view is filled.
                orderId = data.getData().getOrder().getId();
                tvOrder.setText(data.getData().getOrder().getOrderNo());
                // The corner radius is 5dp converted to pixels for this display, for example 15 px
                // at density 3. CenterCrop runs first, so the rounding applies to the cropped
                // image.
                GlideApp.with(getContext()).load(data.getData().getOrder().getImage()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))).into(ivImage);
                tvTitle.setText(data.getData().getOrder().getTitle());
                tvPrice.setText("总金额：¥" + data.getData().getOrder().getPrice());
                // The bottom pay bar shows the bare price, while tvPrice carries a label and a
                // currency sign.
                tvPayPrice.setText(data.getData().getOrder().getPrice());

                // Service type picks which panels appear. Types 1 and 2 show the expert row, the
                // reply block and the confirm button, and type 2 also shows the expected time and
                // place. Types 3 and 4 show the scene row instead and hide confirming. Any other
                // value leaves panel visibility untouched.
                String pay_mode = data.getData().getOrder().getServiceType();
                if ("1".equals(pay_mode)) {
                    tvType.setText("远程展业");
                    llServiceExpert.setVisibility(View.VISIBLE);
                    llServiceScene.setVisibility(View.GONE);
                    llExpertReply.setVisibility(View.VISIBLE);
                    llExpertLocation.setVisibility(View.GONE);

                    llServiceBtOk.setVisibility(View.VISIBLE);
                    llExpectedServiceLocation.setVisibility(View.GONE);
                    llExpectedServiceTime.setVisibility(View.GONE);
                } else if ("2".equals(pay_mode)) {
                    tvType.setText("现场展业");
                    llServiceExpert.setVisibility(View.VISIBLE);
                    llServiceScene.setVisibility(View.GONE);
                    llExpertReply.setVisibility(View.VISIBLE);
                    llServiceBtOk.setVisibility(View.VISIBLE);

                    llExpectedServiceTime.setVisibility(View.VISIBLE);
                    llExpectedServiceLocation.setVisibility(View.VISIBLE);
                } else if ("3".equals(pay_mode)) {
                    tvType.setText("精算定制");
                    llServiceExpert.setVisibility(View.GONE);
                    llServiceScene.setVisibility(View.VISIBLE);

                    llServiceBtOk.setVisibility(View.GONE);
                    llExpertReply.setVisibility(View.GONE);
                    llExpectedServiceTime.setVisibility(View.GONE);
                    llExpectedServiceLocation.setVisibility(View.GONE);
                } else if ("4".equals(pay_mode)) {
                    tvType.setText("管理咨询");
                    llServiceExpert.setVisibility(View.GONE);
                    llServiceScene.setVisibility(View.VISIBLE);

                    llServiceBtOk.setVisibility(View.GONE);
                    llExpertReply.setVisibility(View.GONE);
                    llExpectedServiceTime.setVisibility(View.GONE);
                    llExpectedServiceLocation.setVisibility(View.GONE);
                }
                // These texts are filled for every type, including rows hidden by the branch
                // above, so changing visibility alone is enough to reveal them.
                tvScene.setText(data.getData().getOrder().getTitle());
                tvExpert.setText(data.getData().getOrder().getExpert());
                tvServiceHours.setText(data.getData().getOrder().getServiceMinutes() + "分钟");
                tvQuestionType.setText(data.getData().getOrder().getQuestionType());
                tvContent.setText(data.getData().getOrder().getContent());

                tvServiceExpertLocation.setText(data.getData().getOrder().getExpertLocation());
                tvServiceExpertTime.setText(data.getData().getOrder().getExpertTime());
                tvExpectedServiceTime.setText(data.getData().getOrder().getExpectedServiceTime());
                tvExpectedServiceLocation.setText(data.getData().getOrder().getExpectedServiceLocation());

                tvPhone.setText(data.getData().getOrder().getPhone());
                // Runs after the type branch, so an empty expert time hides the reply block even
                // for types 1 and 2, which just made it visible.
                if (TextUtils.isEmpty(data.getData().getOrder().getExpertTime())) {
                    llExpertReply.setVisibility(View.GONE);
                }

                // Order status drives the status label and the bottom actions. Each branch only
                // hides or shows the views it names, so views a branch leaves alone keep their
                // earlier visibility.
                String pay_status = data.getData().getOrder().getOrderStatus();
                if ("0".equals(pay_status)) {
                    tvOrderStatus.setText("进行中");

                    llServiceOk.setVisibility(View.GONE);
                    String status = data.getData().getOrder().getServiceStatus();
                    // Inside an in-progress order, service status 0 overrides the label with 完成
                    // and removes the confirm button.
                    if ("0".equals(status)) {
                        tvOrderStatus.setText("完成");

                        llServiceBtOk.setVisibility(View.GONE);
                    }
                } else if ("1".equals(pay_status)) {
                    tvOrderStatus.setText("待支付");

                    // The right title is set to the cancel label only for unpaid orders;
                    // onRightClick handles its tap.
                    titleBar.setRightTitle("取消订单");
                    llPaymentMethod.setVisibility(View.GONE);
                    llActualPayment.setVisibility(View.GONE);
                    llServiceOk.setVisibility(View.GONE);
                    llPayTime.setVisibility(View.GONE);

                    llServiceBtOk.setVisibility(View.GONE);
                    llGoPay.setVisibility(View.VISIBLE);
                    llCountdownTime.setVisibility(View.VISIBLE);
                    countdownSeconds = data.getData().getOrder().getCountdown(); // 倒计时总秒数
                    // Seconds become milliseconds before reaching the timer: a countdown of 900
                    // starts at 900000 ms and first shows 15:00 once onTick fires.
                    countdownTimer.setTotalTime(countdownSeconds * 1000); // 倒计时总时长（毫秒）
                    countdownTimer.start();
                } else if ("2".equals(pay_status)) {
                    tvOrderStatus.setText("订单关闭");

                    llPaymentMethod.setVisibility(View.GONE);
                    llActualPayment.setVisibility(View.GONE);
                    llServiceOk.setVisibility(View.GONE);

                    llServiceBtOk.setVisibility(View.GONE);
                    llPayTime.setVisibility(View.GONE);

                    llGoPay.setVisibility(View.GONE);
                    llCountdownTime.setVisibility(View.GONE);
                    // Closed orders blank the right title, so the cancel label no longer shows.
                    titleBar.setRightTitle("");
                } else if ("3".equals(pay_status)) {
                    tvOrderStatus.setText("订单取消");

                    llPaymentMethod.setVisibility(View.GONE);
                    llActualPayment.setVisibility(View.GONE);

                    llServiceBtOk.setVisibility(View.GONE);
                    llServiceOk.setVisibility(View.GONE);
                    llPayTime.setVisibility(View.GONE);

                    llGoPay.setVisibility(View.GONE);
                    llCountdownTime.setVisibility(View.GONE);
                } else if ("4".equals(pay_status)) {
                    tvOrderStatus.setText("订单完成");

                    llServiceBtOk.setVisibility(View.GONE);

                    // Only completed orders fill in the service time.
                    tvServiceTime.setText(data.getData().getOrder().getServiceTime());
                }

                // Payment codes 1 to 8 map to method names. Any other value, including null,
                // leaves the label as it was, because each equals call is made on the constant.
                String payRes = data.getData().getOrder().getPaymentMethod();
                if ("1".equals(payRes)) {
                    tvPaymentMethod.setText("支付宝");
                } else if ("2".equals(payRes)) {
                    tvPaymentMethod.setText("微信");
                } else if ("3".equals(payRes)) {
                    tvPaymentMethod.setText("银联");
                } else if ("4".equals(payRes)) {
                    tvPaymentMethod.setText("八达通");
                } else if ("5".equals(payRes)) {
                    tvPaymentMethod.setText("masterCard");
                } else if ("6".equals(payRes)) {
                    tvPaymentMethod.setText("积分");
                } else if ("7".equals(payRes)) {
                    tvPaymentMethod.setText("苹果支付");
                } else if ("8".equals(payRes)) {
                    tvPaymentMethod.setText("兑换");
                }
                // Actual payment repeats the order price; no separate paid amount is read.
                tvActualPayment.setText(data.getData().getOrder().getPrice());
                tvPayTime.setText(data.getData().getOrder().getPayTime());
            }
        });
    }

    /**
     * Posts an update of type "2" for orderId. On success it shows the server message, closes this
     * screen and opens a fresh copy for the same order, so the new state is loaded from scratch.
     */
    private void confirmService() {
        ((PostRequest) EasyHttp.post(this)
                .api(new ServiceOrderUpdateApi()
                        .setType("2")
                        .setId(orderId))) // 订单id
                .request(new HttpCallback<ApiResponse<Void>>(this) {
            @Override
            public void onSucceed(ApiResponse<Void> data) {
                toast(data.getMessage());
                finish();

                Intent intent = new Intent(ServiceOrderActivity.this, ServiceOrderActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
            }
        });
    }

    /**
     * Cancels orderId on the server. On success it relaunches this screen the same way
     * confirmService does, so the cancelled state is fetched anew.
     */
    private void cancelOrder() {
        ((PostRequest) EasyHttp.post(this).api(new CancelOrderApi()
                .setId(orderId)
        )).request(new HttpCallback<ApiResponse<Void>>(this) {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onSucceed(ApiResponse<Void> data) {

                toast(data.getMessage());
                finish();
                Intent intent = new Intent(ServiceOrderActivity.this, ServiceOrderActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
            }
        });
    }

    /**
     * Handles the title bar's right action by asking for confirmation first. Only the confirm
     * button calls cancelOrder; dismissing with cancel does nothing further.
     */
    @Override
    public void onRightClick(View v) {

        new MessageDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您是否确定取消订单？")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        cancelOrder();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();

    }

    /**
     * Cancelling the timer here stops any later tick or finish callback from touching views or
     * starting a request after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
