/*
 * Shows one shop order, loaded by the "id" intent extra, and lets the user pay for it, cancel it
 * or ask for a refund. loadOrderDetail fills the views and the shared fields orderId, orderNo,
 * orderStatus and the cd-key values, so it must succeed before the pay, cancel and refund requests
 * have an id to send. Payment runs requestWechatPay, then showWechatPay, then requestPayment. Each
 * successful action finishes this screen and starts a fresh copy with the same id, which reloads
 * the order. Card entries in "account/password" form are split from a comma-separated string into
 * cardList, which CardAdapter shows and onChildClick copies or hands to ElectronicCardActivity,
 * while unpaid orders run a countdown that reloads the detail when it ends.
 */
package com.hb.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hb.android.R;
import com.hb.android.app.AppApplication;
import com.hjq.bar.TitleBar;

import app.aop.ClickStatistics;
import com.hb.android.http.glide.GlideApp;
import app.api.request.CancelOrderRequest;
import app.api.request.OrderPayRequest;
import app.api.request.OrderQueryRequest;
import app.api.request.RefundOrderRequest;
import app.api.request.ShopOrderDetailRequest;
import com.hb.android.http.model.ApiResponse;
import app.common.AppAdapter;
import com.hb.android.app.BaseActivity;
import app.model.ShopOrderResult;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.InputDialog;
import app.ui.dialog.LoadingDialogBuilder;
import app.util.CountdownTimer;

import com.hb.base.BaseAdapter;
import com.hb.base.BaseDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The activity is also the child-click listener for the copy and electronic-card buttons in each
 * card row, so both are handled by onChildClick.
 */
public final class NewZxProductOrderActivity extends BaseActivity implements BaseAdapter.OnChildClickListener {
    private ImageView productImage;
    private TextView titleText;
    private TextView priceText;
    private TextView numberText;
    private LinearLayoutCompat specLayout;
    private TextView modelText;
    private TextView payWayText;
    private TextView pointsText;
    private LinearLayoutCompat receiverLayout;
    private TextView receiverText;
    private LinearLayoutCompat addressLayout;
    private TextView addressText;
    private LinearLayoutCompat carLayout;
    private RecyclerView recyclerView;
    private LinearLayoutCompat countdownLayout;
    private TextView countdownText;
    private TextView statusText;
    private LinearLayoutCompat logisticsLayout;
    private TextView logisticsCompanyText;
    private LinearLayoutCompat trackingLayout;
    private TextView trackingNumberText;
    private LinearLayoutCompat paymentLayout;
    private TextView paymentMethodText;
    private LinearLayoutCompat actualPaymentLayout;
    private TextView actualPaymentText;
    private TextView orderText;
    private LinearLayoutCompat payTimeLayout;
    private TextView payTimeText;
    private LinearLayoutCompat payLayout;
    private TextView payPriceText;
    private TextView pointsLabelText;
    private TextView payButton;
    private TitleBar titleBar;
    private BaseDialog loadingDialog;

    /**
     * Values copied from the latest detail response. orderId feeds the pay, cancel and refund
     * requests, orderNo feeds the payment query, and orderStatus decides what the title bar's
     * right action does.
     */
    private String orderId, orderNo, orderStatus, cardNames, cdKeyContent, cdKeyImage,orderType;
    private String remarkText, detailRemark;

    /**
     * Seconds left to pay, read from remainTime only when the order status is "1" (unpaid).
     */
    private int remainSeconds;
    private CountdownTimer countdownTimer;

    private CardAdapter cardAdapter;

    /**
     * Rows for the card list, each a map with the single key "kmName". cardAdapter holds this same
     * instance, so it has to be changed in place and never reassigned.
     */
    private List<Map<String, Object>> cardList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen; every findViewById in initView looks up ids in it.
        return R.layout.new_product_order_activity;
    }

    @Override
    public void initData() {
        // The detail request finishes asynchronously, after initData has returned. By then
        // initRecyclerView has created cardAdapter and the timer below exists, and onSucceed uses
        // both.
        loadOrderDetail();
        initRecyclerView();

        // 倒计时
        countdownTimer = new CountdownTimer();
        // The timer ticks once a second; its total time is set from the order's remaining seconds
        // only in the unpaid branch, just before start.
        countdownTimer.setIntervalTime(1000L);
        countdownTimer.setListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onFinish() {
                // When the time runs out, the order is reloaded so the status and visible rows
                // follow whatever the server now reports.
                loadOrderDetail();
            }

            @Override
            public void onTick(long remainingTime) {

                // 格式化分钟和秒钟
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                // Formatting the remaining milliseconds as a time in UTC makes "mm:ss" read as a
                // duration, e.g. 125000 ms shows "02:05". A local zone with a non-whole-hour
                // offset would shift the minutes.
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                // 格式化后的剩余时间
                String formattingCountDown = formatter.format(remainingTime);

                countdownText.setText(formattingCountDown);
            }
        });
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        productImage = findViewById(R.id.iv_image);
        titleText = findViewById(R.id.tv_title);
        priceText = findViewById(R.id.tv_price);
        numberText = findViewById(R.id.tv_number);
        specLayout = findViewById(R.id.ll_gg);
        modelText = findViewById(R.id.tv_model);
        payWayText = findViewById(R.id.tv_pay_fs);
        pointsText = findViewById(R.id.tv_product_jf);
        receiverLayout = findViewById(R.id.ll_receiver);
        receiverText = findViewById(R.id.tv_receiver);
        addressLayout = findViewById(R.id.ll_activity_address);
        addressText = findViewById(R.id.tv_activity_address);
        carLayout = findViewById(R.id.ll_car);
        recyclerView = findViewById(R.id.recyclerView);
        countdownLayout = findViewById(R.id.ll_countdown_time);
        countdownText = findViewById(R.id.tv_countdown_time);
        statusText = findViewById(R.id.tv_order_status);
        logisticsLayout = findViewById(R.id.ll_wlgs);
        logisticsCompanyText = findViewById(R.id.tv_gs);
        trackingLayout = findViewById(R.id.ll_wldh);
        trackingNumberText = findViewById(R.id.tv_shipment_number);
        paymentLayout = findViewById(R.id.ll_fkfs);
        paymentMethodText = findViewById(R.id.tv_payment_method);
        actualPaymentLayout = findViewById(R.id.ll_actual_payment);
        actualPaymentText = findViewById(R.id.tv_actual_payment);
        orderText = findViewById(R.id.tv_order);
        payTimeLayout = findViewById(R.id.ll_pay_time);
        payTimeText = findViewById(R.id.tv_pay_time);
        payLayout = findViewById(R.id.ll_go_pay);
        payPriceText = findViewById(R.id.tv_pay_price);
        pointsLabelText = findViewById(R.id.tv_jf);
        payButton = findViewById(R.id.tv_pay);

        // The right action starts blank and gets its text only from the status branch in
        // loadOrderDetail.
        titleBar.setRightTitle("");

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay button starts the WeChat flow; the server confirmation in requestPayment
                // runs only after the client reports success.
                requestWechatPay();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            // Cancelling stops ticks that would otherwise write to countdownText and start
            // loadOrderDetail after the screen is gone.
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onRightClick(View view) {
        ClickStatistics.trackClick(this, view);
        // Status "0" (paid) sends the refund request at once without a confirmation. Any other
        // status, including those whose right title is blank, opens the cancel-order confirmation.
        if ("0".equals(orderStatus)) {
            // 申请退款
            requestRefund();
        } else {
            new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                    .setTitle("提示")
                    .setMessage("您是否确定取消订单？")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // 取消订单
                            requestCancelOrder();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        }
    }

    /**
     * 订单详情
     */
    private void loadOrderDetail() {
        // The id is read from the launching intent, not from orderId. This is why the
        // finish-and-restart pattern, which passes the "id" extra, reloads the same order.
        EasyHttp.get(this)
                .api(new ShopOrderDetailRequest().setId(getIntent().getStringExtra("id")))
                .request(new HttpCallback<ApiResponse<ShopOrderResult>>(this) {
                    private String kmNames;

                    @Override
					public void onFail(Exception e) {
                        super.onFail(e);
					}


                    @Override
                    public void onSucceed(ApiResponse<ShopOrderResult> data) {
                        // A result without an order leaves all views and fields as they were.
                        if (data.getData().getShopOrderVO() == null) return;
                        orderId = data.getData().getShopOrderVO().getId();
                        orderNo = data.getData().getShopOrderVO().getOrderNo();
                        cdKeyContent = data.getData().getShopOrderVO().getCdKeyContent();
                        cdKeyImage = data.getData().getShopOrderVO().getCdKeyImg();
                        payPriceText.setText(data.getData().getShopOrderVO().getPayAmount());
                        cardNames = data.getData().getShopOrderVO().getKmNames();
                        orderType = data.getData().getShopOrderVO().getOrderType();

                        // Order type "1" hides the card list. Any other type shows it and hides
                        // the shipping rows (receiver, address, tracking, logistics). The status
                        // branches further down run after this and can hide the card list again,
                        // as status "1" and "2" do.
                        if ("1".equals(orderType)){
                            carLayout.setVisibility(View.GONE);
                        }else {
                            carLayout.setVisibility(View.VISIBLE);
                            receiverLayout.setVisibility(View.GONE);
                            addressLayout.setVisibility(View.GONE);
                            trackingLayout.setVisibility(View.GONE);
                            logisticsLayout.setVisibility(View.GONE);
                        }
                        // Only pay type "2" fills the payment labels and the amounts; for other
                        // types these views keep their layout text.
                        if ("2".equals(data.getData().getShopOrderVO().getPayType())) {
                            payWayText.setText("微信支付");
                            pointsText.setText(data.getData().getShopOrderVO().getPayAmount());
                            paymentMethodText.setText("微信");
                            actualPaymentText.setText(data.getData().getShopOrderVO().getPayAmount());
                        }

                        // The 5dp corner radius is converted to pixels for the current density,
                        // e.g. 15 px at density 3.0, and applied after the centre crop.
                        GlideApp.with(getContext())
                                .load(data.getData().getShopOrderVO().getImage())
                                .transform(new MultiTransformation<>(
                                        new CenterCrop(),
                                        new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))
                                ))
                                .into(productImage);
                        titleText.setText(data.getData().getShopOrderVO().getTitle());
                        numberText.setText(data.getData().getShopOrderVO().getNumber());

                        // Only an exact empty string hides the spec row; a null model leaves it
                        // visible.
                        if("".equals(data.getData().getShopOrderVO().getModel())){
                            specLayout.setVisibility(View.GONE);
                        }else{
                            specLayout.setVisibility(View.VISIBLE);
                        }

                        modelText.setText(data.getData().getShopOrderVO().getModel());
                        receiverText.setText(data.getData().getShopOrderVO().getReceiver());
                        // When province and city are equal (TextUtils.equals also treats two nulls
                        // as equal), the city is left out so it is not repeated. Province "P",
                        // city "P", area "A" and address "D" give "PAD"; with city "C" the result
                        // is "PCAD".
                        String addressVOs = TextUtils.equals(data.getData().getShopOrderVO().getProvince(), data.getData().getShopOrderVO().getCity())
                                ? data.getData().getShopOrderVO().getProvince() + data.getData().getShopOrderVO().getArea()
                                + data.getData().getShopOrderVO().getAddress()
                                : data.getData().getShopOrderVO().getProvince()
                                + data.getData().getShopOrderVO().getCity() + data.getData().getShopOrderVO().getArea()
                                + data.getData().getShopOrderVO().getAddress();
                        addressText.setText(addressVOs);

                         orderStatus = data.getData().getShopOrderVO().getOrderStatus();
                        // Each status code sets the status label, and some also change the title
                        // action and row visibility. Codes not listed keep the label from the
                        // layout or from an earlier load.
                        if ("0".equals(orderStatus)) {
                            //已付款
                            statusText.setText("已付款");
                            titleBar.setRightTitle("申请退款");
                        } else if ("1".equals(orderStatus)) {
                            //待支付
                            statusText.setText("待支付");
                            // Unpaid orders can be cancelled from the title bar. The paid-only
                            // rows and the card list are hidden, and the pay bar and countdown are
                            // shown.
                            titleBar.setRightTitle("取消订单");
                            carLayout.setVisibility(View.GONE);
                            payTimeLayout.setVisibility(View.GONE);
                            actualPaymentLayout.setVisibility(View.GONE);
                            trackingLayout.setVisibility(View.GONE);
                            paymentLayout.setVisibility(View.GONE);
                            payLayout.setVisibility(View.VISIBLE);
                            countdownLayout.setVisibility(View.VISIBLE);

                            // remainTime is whole seconds and must be a numeric string, or
                            // parseInt throws. For example, 90 becomes 90000 ms and the first tick
                            // shows about "01:30".
                            remainSeconds = Integer.parseInt(data.getData().getShopOrderVO().getRemainTime());
                            countdownTimer.setTotalTime(remainSeconds * 1000);
                            countdownTimer.start();
                        } else if ("2".equals(orderStatus)) {
                            //订单关闭
                            statusText.setText("订单关闭");
                            payTimeLayout.setVisibility(View.GONE);
                            actualPaymentLayout.setVisibility(View.GONE);
                            trackingLayout.setVisibility(View.GONE);
                            paymentLayout.setVisibility(View.GONE);
                            receiverLayout.setVisibility(View.GONE);
                            addressLayout.setVisibility(View.GONE);
                            carLayout.setVisibility(View.GONE);
                            actualPaymentLayout.setVisibility(View.GONE);
                            payTimeLayout.setVisibility(View.GONE);
                            payLayout.setVisibility(View.GONE);
                            countdownLayout.setVisibility(View.GONE);
                            // Closed orders get a blank right title, but a tap on it still reaches
                            // onRightClick's cancel branch.
                            titleBar.setRightTitle("");
                        } else if ("3".equals(orderStatus)) {
                            //取消订单
                            statusText.setText("取消订单");
                            payTimeLayout.setVisibility(View.GONE);
                            actualPaymentLayout.setVisibility(View.GONE);
                            paymentLayout.setVisibility(View.GONE);
                        } else if ("4".equals(orderStatus)) {
                            //申请退款
                            statusText.setText("申请退款");
                        } else if ("5".equals(orderStatus)) {
                            //退款失败
                            statusText.setText("退款失败");
                        } else if ("6".equals(orderStatus)) {
                            //已退款
                            statusText.setText("已退款");
                        } else if ("7".equals(orderStatus)) {
                            //已发货
                            statusText.setText("已发货");
                            // Only the shipped status fills the tracking and logistics values.
                            // Their rows may still be hidden if the order type was not "1".
                            trackingNumberText.setText(data.getData().getShopOrderVO().getShipmentNumber());
                            logisticsCompanyText.setText(data.getData().getShopOrderVO().getLogisticsCompany());
                        } else if ("8".equals(orderStatus)) {
                            //已完成
                            statusText.setText("已完成");
                        }
                        // The order number and pay time are written for every status, even where
                        // their rows are hidden.
                        orderText.setText(data.getData().getShopOrderVO().getOrderNo());
                        payTimeText.setText(data.getData().getShopOrderVO().getPayTime());

                        // Clearing first keeps reloads (timer end, restarts) from duplicating
                        // rows.
                        cardList.clear();
                        // The value is also stored in the callback's own kmNames field. Splitting
                        // "a/1,b/2" yields two rows, with kmName "a/1" and "b/2".
                        if (!TextUtils.isEmpty(kmNames = data.getData().getShopOrderVO().getKmNames())) {
                            String[] split = kmNames.split(",");
                            for (int i = 0; i < split.length; i++) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("kmName", split[i]);
                                // The adapter holds this same list instance, so rows appended here
                                // are what it counts and binds. Earlier rows are cleared above
                                // before each load.
                                cardList.add(map);
                            }
                        }
                        // A full refresh, because the whole list was rebuilt.
                        cardAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * 订单支付
     */
    private void requestPayment() {
        // Runs after the WeChat client reports success and asks the server about the order's
        // payment, with the same type "10" and pay type "2" that requestWechatPay sends.
        EasyHttp.post(this)
                .api(new OrderQueryRequest()
                        .setId(orderId)
                        .setOrderNo(orderNo)
                        .setPayType("2")
                        .setType("10"))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure the screen closes without reopening, so the user lands on the
                        // previous screen.
                        finish();
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        ((AppApplication) getApplicationContext()).setShouldRefresh(true);
                        // The application refresh flag is set before this check, so it is set even
                        // when "state" is false. A false state leaves this screen open with no
                        // message.
                        if (data.getData().get("state").getAsBoolean()){
                            toast(data.getMessage());
                            finish();
                            // Finishing and then starting a new instance with the same id makes
                            // the new screen reload the order and show its updated status.
                            Intent intent = new Intent(NewZxProductOrderActivity.this, NewZxProductOrderActivity.class);
                            intent.putExtra("id", orderId);
                            startActivity(intent);
                        }

                    }
                });
    }

    /**
     * 订单退款
     */
    private void requestRefund() {
        // Asks the server to refund orderId. On success the screen restarts like after payment; on
        // failure only the base callback's handling runs and the screen stays.
        EasyHttp.post(this)
                .api(new RefundOrderRequest().setId(orderId))
                .request(new HttpCallback<ApiResponse<Void>>(this) {


                    @Override
					public void onFail(Exception e) {
                        super.onFail(e);
					}

                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        toast(data.getMessage());
                        finish();
                        Intent intent = new Intent(NewZxProductOrderActivity.this, NewZxProductOrderActivity.class);
                        intent.putExtra("id", orderId);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 取消订单
     */
    private void requestCancelOrder() {
        // Asks the server to cancel orderId, after the user confirms in onRightClick. Success and
        // failure are handled the same way as in the refund request.
        EasyHttp.post(this)
                .api(new CancelOrderRequest().setId(orderId))
                .request(new HttpCallback<ApiResponse<Void>>(this) {


                    @Override
					public void onFail(Exception e) {
                        super.onFail(e);
					}

                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        toast(data.getMessage());
                        finish();
                        Intent intent = new Intent(NewZxProductOrderActivity.this, NewZxProductOrderActivity.class);
                        intent.putExtra("id", orderId);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 微信支付
     */
    private void requestWechatPay() {
        // Asks the server to create a WeChat payment for the order. The "body" object in the
        // response carries the parameters the client SDK needs.
        EasyHttp.post(this)
                .api(new OrderPayRequest()
                        .setId(orderId)
                        .setType("10")
                        .setPayType("2"))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        // Builds the JSON string that RxPay's requestWXpay takes. The server's
                        // lower-case keys noncestr, partnerid, prepayid and timestamp are renamed
                        // to camelCase, "package" keeps its name, and "sign" is set to the literal
                        // "MD5".
                        JsonObject sign = new JsonObject();
                        try {
                            JsonObject body = data.getData().get("body").getAsJsonObject();
                            sign.addProperty("nonceStr", body.get("noncestr").getAsString());
                            sign.addProperty("partnerId", body.get("partnerid").getAsString());
                            sign.addProperty("prepayId", body.get("prepayid").getAsString());
                            sign.addProperty("package", body.get("package").getAsString());
                            sign.addProperty("sign", "MD5");
                            sign.addProperty("timeStamp", body.get("timestamp").getAsString());

                            String string = sign.toString();
                            showWechatPay(string);
                        } catch (JsonParseException p) {
                            p.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 调起微信支付
     */
    @SuppressLint("CheckResult")
    private void showWechatPay(String txt) {
        // 微信支付
        com.cuieney.sdk.rxpay.RxPay rxWXPayClient = new com.cuieney.sdk.rxpay.RxPay(this);
        // requestWXpay emits a Boolean result from the WeChat client; errors go to the second
        // consumer.
        rxWXPayClient.requestWXpay(txt)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        Log.d("accept", "微信支付状态：" + aBoolean);
                        // A false result is only logged; the order stays unpaid and the screen is
                        // unchanged.
                        if (aBoolean) {
                            //支付成功
                            if (loadingDialog == null) {
                                // The loading dialog is built once and reused on later successful
                                // payments.
                                loadingDialog = new LoadingDialogBuilder.Builder(NewZxProductOrderActivity.this)
                                        .setMessage(getString(R.string.common_loading))
                                        .create();
                            }
                            // The dialog is shown only if it is not already visible, and it is
                            // dismissed 1.5 s later whatever the server query returns.
                            if (!loadingDialog.isShowing()) {
                                loadingDialog.show();

                                // 延迟销毁对话框
                                postDelayed(loadingDialog::dismiss, 1500L);// 1.5s
                            }
                            // The server confirmation runs whether or not the dialog was just
                            // shown; its success restarts the screen.
                            requestPayment();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage can be null, so String.valueOf is used; this keeps Log.d from
                        // getting a null message.
                        Log.d("throwable", String.valueOf(throwable.getMessage()));
                        toast("支付失败");
                    }
                });
    }

    /**
     * 展示界面
     */
    private void initRecyclerView() {
        // A vertical list of card rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same cardList instance that loadOrderDetail fills.
        cardAdapter = new CardAdapter(this, cardList);
        // Row taps do nothing; only the two child buttons below react.
        cardAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
        });
        // Both child ids route to onChildClick, which tells them apart by the tapped view.
        cardAdapter.setOnChildClickListener(R.id.tv_copy, this);
        cardAdapter.setOnChildClickListener(R.id.tv_ddk, this);
        recyclerView.setAdapter(cardAdapter);
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View view, int position) {
        // Each kmName must contain a "/". The account is the text before the first "/", and the
        // password is everything after it, e.g. "8801/x/9" gives account "8801" and password
        // "x/9". Without a "/", indexOf returns -1 and substring throws.
        String accName = cardList.get(position).get("kmName").toString();
        String keyName = cardList.get(position).get("kmName").toString();
        // The length of the prefix before the first "/" equals that slash's index, so the password
        // starts one character past it.
        String pwd = keyName.substring(keyName.substring(0, keyName.indexOf("/")).length() + 1);
        String account = accName.substring(0, accName.indexOf("/"));

        // The same text is copied to the clipboard and passed on as "cdKey".
        String card = "卡号:" + account + "\n卡密:" + pwd;
        // View.findViewById returns the view itself when its own id matches, so this is true only
        // when the tapped child is the copy button.
        if (view == view.findViewById(R.id.tv_copy)) {
            // 复制
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", card);
            // The plain-text clip replaces the current primary clipboard content.
            cmb.setPrimaryClip(clipData);
            toast("复制成功");
        }
        // Same id test for the electronic-card button; it opens a name prompt before leaving the
        // screen.
        if (view == view.findViewById(R.id.tv_ddk)) {
            // 生成电子卡
            new InputDialog.InputDialogBuilder(this)
                    .setTitle("输入姓名")
                    .setHint("请输入姓名及称谓")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onConfirm(BaseDialog showDialog, String content) {
                            // An empty name is rejected with a toast, and no screen is opened.
                            if (TextUtils.isEmpty(content)) {
                                toast("请输入姓名及称谓");
                            } else {
                                // The electronic card gets the cd-key content and image from the
                                // last detail response, plus the formatted card text and the
                                // entered name.
                                Intent intent = new Intent(getActivity(), ElectronicCardActivity.class);
                                intent.putExtra("cdKeyContent", cdKeyContent);
                                intent.putExtra("cdKeyImg", cdKeyImage);
                                intent.putExtra("cdKey", card);
                                intent.putExtra("name", content);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Shows one row per card entry. It reads the map list passed to its constructor rather than
     * AppAdapter's own data, so getItemCount is overridden to use that list's size.
     */
    public static final class CardAdapter extends AppAdapter<String> {
        private List<Map<String, Object>> cards;

        public CardAdapter(Context context, List<Map<String, Object>> cardList) {
            super(context);
            this.cards = cardList;
        }

        @Override
        @NonNull
        public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder inflates product_order_item through its constructor; viewType is not
            // used.
            return new CardViewHolder();
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so rows added by loadOrderDetail appear once
            // notifyDataSetChanged runs.
            return cards.size();
        }

        public final class CardViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

            private LinearLayoutCompat carInfoLayout;
            private TextView khText;
            private TextView kmText;
            private TextView copyText;
            private TextView ddkButton;

            /**
             * Row views are looked up once per holder and reused on each bind.
             */
            private CardViewHolder() {
                super(R.layout.product_order_item);
                carInfoLayout = findViewById(R.id.ll_car_info);
                khText = findViewById(R.id.tv_kh);
                kmText = findViewById(R.id.tv_km);
                copyText = findViewById(R.id.tv_copy);
                ddkButton = findViewById(R.id.tv_ddk);
            }

            @Override
            public void onBindView(int position) {
                // Both names read the same entry.
                String accName = cards.get(position).get("kmName").toString();
                String keyName = cards.get(position).get("kmName").toString();
                // Empty entries are skipped and keep whatever text the recycled row had. Other
                // entries split at the first "/" like onChildClick, so "8801/x9" shows "卡号:8801"
                // and "卡密:x9".
                if (!TextUtils.isEmpty(accName)){
                    String pwd = keyName.substring(keyName.substring(0, keyName.indexOf("/")).length() + 1);
                    String account = accName.substring(0, accName.indexOf("/"));
                    khText.setText("卡号:" + account);
                    kmText.setText("卡密:" + pwd);
                }
            }
        }
    }
}
