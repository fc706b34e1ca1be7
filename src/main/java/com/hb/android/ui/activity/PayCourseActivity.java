/*
 * Shows an order summary for one of several purchase kinds and pays for it either with points or
 * through RxPay's requestWXpay. initView reads the "type" extra into payType, and initData calls
 * loadOrderDetail. That method picks a request by payType and fills orderId, orderNumber,
 * totalPrice, availablePoints and the views from the response. onClick keeps the two pay
 * checkboxes exclusive and sets payMethod when the pay button is pressed, then calls
 * submitWxPayOrder. A points payment finishes there; otherwise launchWxPay runs, and an accepted
 * result leads to submitPayment querying the order. Both pay requests send the fields
 * loadOrderDetail stored, so it has to succeed before paying.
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
import com.tencent.mmkv.MMKV;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cuieney.sdk.rxpay.RxPay;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.model.MemberMallOrder;
import app.model.OrderResult;
import app.model.PayOrderResult;
import app.model.PayOrderResult2;
import app.model.PaymentResult;
import com.shared.app.http.response.SubjectOrderResult;
import app.model.MemberHolder;
import app.api.request.AuthOrderDetailsRequest;
import app.api.request.MemberInfoRequest;
import app.api.request.MemberMallOrderRequest;
import app.api.request.OnlineOrderRequest;
import app.api.request.OrderPayRequest;
import app.api.request.OrderQueryRequest;
import app.api.request.SaveMemberOrderRequest2;
import app.api.request.SaveSubjectOrderRequest;
import app.api.request.SaveToolOrderRequest;
import app.home.fragment.MeFragment;
import app.home.fragment.ToolFragment2;
import app.ui.dialog.LoadingDialogBuilder;
import app.util.BroadcastHelper;
import app.util.HttpStatisticsRequestUtils;
import com.hb.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.math.BigDecimal;

/**
 * Registered in initView as the click listener for the pay button and both checkboxes, so all
 * three clicks go through onClick.
 */
public final class PayCourseActivity extends BaseActivity implements View.OnClickListener {

    private TextView orderNoView;
    private ImageView imageView;
    private TextView titleView;
    private TextView priceView;
    private TextView remarkView;
    private TextView availablePointsView;
    private TextView payPriceView;
    private TextView payButton;

    private AppCompatCheckBox pointsCheckBox;
    private AppCompatCheckBox wxPayCheckBox;

    /**
     * Numeric string from the order response. onClick parses it with BigDecimal against
     * totalPrice, and it stays null until an order response arrives.
     */
    private String availablePoints;
    /**
     * Numeric string set by every loadOrderDetail branch. It is shown as the total and pay amount
     * and compared with availablePoints.
     */
    private String totalPrice;

    private TextView pointsHintView;

    /**
     * Server id of the order created or loaded by loadOrderDetail; sent by both OrderPayRequest
     * and OrderQueryRequest.
     */
    private String orderId;
    /**
     * Order number from the same response, used only by the status query in submitPayment.
     */
    private String orderNumber;
    /**
     * Set only when the pay button is clicked: "6" when the points box is checked, "2" when the
     * other box is checked. submitWxPayOrder and submitPayment send it and branch on it.
     */
    private String payMethod;
    /**
     * Raw "type" intent extra. It selects the request in loadOrderDetail, is sent as the order
     * type, and picks the statistics call and exit route after payment.
     */
    private String payType;

    /**
     * Created on first accepted payment result and reused for later ones.
     */
    private BaseDialog loadingDialog;

    private MMKV mmkv;


    @Override
    public int getLayoutId() {
        // Layout that must contain every view id looked up in initView.
        return R.layout.pay_course_activity;
    }

    @Override
    public void initView() {
        // Default MMKV instance; loadMemberLevel writes the member level into it.
        mmkv = MMKV.defaultMMKV();
        orderNoView = findViewById(R.id.tv_order);
        imageView = findViewById(R.id.iv_image);
        titleView = findViewById(R.id.tv_title);
        priceView = findViewById(R.id.tv_price);
        remarkView = findViewById(R.id.tv_remark);
        availablePointsView = findViewById(R.id.tv_available_points);
        payPriceView = findViewById(R.id.tv_pay_price);
        pointsHintView = findViewById(R.id.tv_jf);
        pointsCheckBox = findViewById(R.id.cb_points_pay);
        wxPayCheckBox = findViewById(R.id.cb_wx_pay);
        payButton = findViewById(R.id.tv_pay);

        // Read before initData runs, so loadOrderDetail can branch on it.
        payType = getIntent().getStringExtra("type");
        setOnClickListeners(payButton, pointsCheckBox, wxPayCheckBox);
    }

    @Override
    public void initData() {

        // Called once when the screen starts; the pay flow depends on the fields it fills in.
        loadOrderDetail();

    }


    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {

        // Each branch fills the same fields from a differently shaped response. A payType matched
        // by no branch, such as "3" or "5", sends no request and leaves the order fields null.
        if ("1".equals(payType)) {
            // Creates the order from the "vipType" and "activityId" extras and receives it in
            // PaymentResult.getObject().
            EasyHttp.post(this)
                    .api(new SaveMemberOrderRequest2()
                            .setType(getIntent().getStringExtra("vipType"))
                            .setActivityId(getIntent().getStringExtra("activityId")))
                    .request(new HttpCallback<ApiResponse<PaymentResult>>(this) {

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                        }

                        @Override
                        public void onSucceed(ApiResponse<PaymentResult> data) {
                            // Kept in fields because onClick checks them and the pay requests send
                            // them later.
                            availablePoints = data.getData().getObject().getAvailablePoints();
                            totalPrice = data.getData().getObject().getTotalPrice();
                            orderId = data.getData().getObject().getId();
                            orderNumber = data.getData().getObject().getOrderNo();

                            orderNoView.setText("订单号:" + data.getData().getObject().getOrderNo());

                            // Center-crops, then rounds the corners by 5 dp converted to pixels.
                            // At a density of 3 that is 15 px; the float result is truncated by
                            // the int cast.
                            ImageLoader.with(getContext())
                                    .load(data.getData().getObject().getImage())
                                    .transform(new MultiTransformation<>(new CenterCrop(),
                                            new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                                    .into(imageView);
                            titleView.setText(data.getData().getObject().getTitle());
                            priceView.setText("总金额：" + "¥" + data.getData().getObject().getTotalPrice());
                            payPriceView.setText(data.getData().getObject().getTotalPrice());
                            remarkView.setText(data.getData().getObject().getRemark());
                            // The label text is followed by the raw points string returned by the
                            // server.
                            availablePointsView.setText("可用积分 " + availablePoints);


                        }
                    });
        } else if ("2".equals(payType)) {
            // Sends the "id" and "orderSource" extras; the response is read through
            // PayOrderResult.getObject().
            EasyHttp.post(this)
                    .api(new OnlineOrderRequest().setId(getIntent().getStringExtra("id")).setOrderSource(getIntent().getStringExtra("orderSource")))
                    .request(new HttpCallback<ApiResponse<PayOrderResult>>(this) {

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                        }

                        @Override
                        public void onSucceed(ApiResponse<PayOrderResult> data) {
                            // Records a statistics event with fixed code strings and the "id"
                            // extra as soon as the order response arrives.
                            HttpStatisticsRequestUtils.start(PayCourseActivity.this, "02", "02", "06", getIntent().getStringExtra("id"));
                            availablePoints = data.getData().getObject().getAvailablePoints();
                            totalPrice = data.getData().getObject().getTotalPrice();

                            orderId = data.getData().getObject().getId();
                            orderNumber = data.getData().getObject().getOrderNo();

                            orderNoView.setText("订单号:" + data.getData().getObject().getOrderNo());

                            ImageLoader.with(getContext())
                                    .load(data.getData().getObject().getImage())
                                    .transform(new MultiTransformation<>(new CenterCrop(),
                                            new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                                    .into(imageView);
                            titleView.setText(data.getData().getObject().getTitle());
                            priceView.setText("总金额：" + "¥" + data.getData().getObject().getTotalPrice());
                            payPriceView.setText(data.getData().getObject().getTotalPrice());
                            remarkView.setText(data.getData().getObject().getRemark());
                            availablePointsView.setText("可用积分 " + availablePoints);


                        }
                    });
        } else if ("6".equals(payType)) {
            // Creates an order from the "id" extra; the result comes back as SubjectOrderResult.
            EasyHttp.post(this)
                    .api(new SaveSubjectOrderRequest().setId(getIntent().getStringExtra("id")))
                    .request(new HttpCallback<ApiResponse<SubjectOrderResult>>(this) {

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                        }

                        @Override
                        public void onSucceed(ApiResponse<SubjectOrderResult> data) {
                            // Same statistics call as the "2" branch, but with a different second
                            // code string.
                            HttpStatisticsRequestUtils.start(PayCourseActivity.this, "02", "08", "06", getIntent().getStringExtra("id"));
                            availablePoints = data.getData().getObject().getAvailablePoints();
                            totalPrice = data.getData().getObject().getTotalPrice();

                            orderId = data.getData().getObject().getId();
                            orderNumber = data.getData().getObject().getOrderNo();

                            orderNoView.setText("订单号:" + data.getData().getObject().getOrderNo());

                            ImageLoader.with(getContext())
                                    .load(data.getData().getObject().getImage())
                                    .transform(new MultiTransformation<>(new CenterCrop(),
                                            new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                                    .into(imageView);
                            titleView.setText(data.getData().getObject().getTitle());
                            priceView.setText("总金额：" + "¥" + data.getData().getObject().getTotalPrice());
                            payPriceView.setText(data.getData().getObject().getTotalPrice());
                            remarkView.setText(data.getData().getObject().getRemark());
                            availablePointsView.setText("可用积分 " + availablePoints);

                        }
                    });
        } else if ("4".equals(payType)) {

            // Unlike the other branches, this one is a GET that loads an existing order by the
            // "order" extra. Its data is nested under getOrder().getInfo().
            EasyHttp.get(this)
                    .api(new AuthOrderDetailsRequest()
                            .setId(getIntentExtra("order")))
                    .request(new HttpCallback<ApiResponse<OrderResult>>(this) {

                        @Override
                        public void onSucceed(ApiResponse<OrderResult> data) {
                            // Statistics event keyed by the "order" extra instead of "id".
                            HttpStatisticsRequestUtils.start(PayCourseActivity.this, "03", "01", "06", getIntentExtra("order"));

                            orderId = data.getData().getOrder().getInfo().getId();
                            orderNumber = data.getData().getOrder().getInfo().getOrderNo();

                            // Uses 10 dp corners instead of the 5 dp used by the first three
                            // branches.
                            ImageLoader.with(getContext())
                                    .load(data.getData().getOrder().getInfo().getImage())
                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                                    .into(imageView);

                            // totalPrice is stored before it is used in the price labels just
                            // below. This branch sets no remark text.
                            totalPrice = data.getData().getOrder().getInfo().getTotalPrice();
                            availablePoints = data.getData().getOrder().getInfo().getAvailablePoints();
                            titleView.setText(data.getData().getOrder().getInfo().getTitle());
                            priceView.setText("总金额：" + "¥" + totalPrice);
                            payPriceView.setText(totalPrice);
                            availablePointsView.setText("可用积分 " + availablePoints);
                            orderNoView.setText("订单号：" + data.getData().getOrder().getInfo().getOrderNo());

                        }
                    });

        } else if ("8".equals(payType) || "8_1".equals(payType)) {

            // "8" and "8_1" share this request, which sends the "order" extra as the tool type
            // along with timeType and activityId. They differ only in which screen is closed after
            // payment.
            EasyHttp.post(this)
                    .api(new SaveToolOrderRequest()
                            .setToolType(getIntent().getStringExtra("order"))
                            .setTimeType(getIntent().getStringExtra("timeType"))
                            .setActivityId(getIntent().getStringExtra("activityId")))
                    .request(new HttpCallback<ApiResponse<PayOrderResult2>>(this) {

                        @Override
                        public void onSucceed(ApiResponse<PayOrderResult2> data) {

                            orderId = data.getData().getObject().getId();
                            orderNumber = data.getData().getObject().getOrderNo();

                            ImageLoader.with(getContext())
                                    .load(data.getData().getObject().getImage())
                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                                    .into(imageView);


                            totalPrice = data.getData().getObject().getTotalPrice();
                            availablePoints = data.getData().getObject().getAvailablePoints();
                            titleView.setText(data.getData().getObject().getTitle());
                            priceView.setText("总金额：" + "¥" + totalPrice);
                            payPriceView.setText(totalPrice);
                            availablePointsView.setText("可用积分 " + availablePoints);
                            orderNoView.setText("订单号：" + data.getData().getObject().getOrderNo());

                        }
                    });

        } else if ("9".equals(payType)) {

            // Both sub-branches send the same MemberMallOrderRequest and handle the response the
            // same way, so the vipType check does not change the outcome.
            if ("3".equals(getIntent().getStringExtra("vipType"))) {

                EasyHttp.post(this)
                        .api(new MemberMallOrderRequest()
                                .setMallId(getIntent().getStringExtra("order"))
                                .setTimeType(getIntent().getStringExtra("timeType"))
                                .setActivityId(getIntent().getStringExtra("activityId")))
                        .request(new HttpCallback<ApiResponse<MemberMallOrder>>(this) {

                            @Override
                            public void onSucceed(ApiResponse<MemberMallOrder> data) {

                                // Order data for this type is read from getMemberMallOrderVO()
                                // rather than getObject().
                                orderId = data.getData().getMemberMallOrderVO().getId();
                                orderNumber = data.getData().getMemberMallOrderVO().getOrderNo();

                                ImageLoader.with(getContext())
                                        .load(data.getData().getMemberMallOrderVO().getImage())
                                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                                        .into(imageView);


                                totalPrice = data.getData().getMemberMallOrderVO().getTotalPrice();
                                availablePoints = data.getData().getMemberMallOrderVO().getAvailablePoints();
                                titleView.setText(data.getData().getMemberMallOrderVO().getTitle());
                                priceView.setText("总金额：" + "¥" + totalPrice);
                                payPriceView.setText(totalPrice);
                                availablePointsView.setText("可用积分 " + availablePoints);
                                orderNoView.setText("订单号：" + data.getData().getMemberMallOrderVO().getOrderNo());

                            }
                        });

            } else {
                // Same request and handling as the vipType "3" branch above.
                EasyHttp.post(this)
                        .api(new MemberMallOrderRequest()
                                .setMallId(getIntent().getStringExtra("order"))
                                .setTimeType(getIntent().getStringExtra("timeType"))
                                .setActivityId(getIntent().getStringExtra("activityId")))
                        .request(new HttpCallback<ApiResponse<MemberMallOrder>>(this) {

                            @Override
                            public void onSucceed(ApiResponse<MemberMallOrder> data) {

                                orderId = data.getData().getMemberMallOrderVO().getId();
                                orderNumber = data.getData().getMemberMallOrderVO().getOrderNo();

                                ImageLoader.with(getContext())
                                        .load(data.getData().getMemberMallOrderVO().getImage())
                                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                                        .into(imageView);


                                totalPrice = data.getData().getMemberMallOrderVO().getTotalPrice();
                                availablePoints = data.getData().getMemberMallOrderVO().getAvailablePoints();
                                titleView.setText(data.getData().getMemberMallOrderVO().getTitle());
                                priceView.setText("总金额：" + "¥" + totalPrice);
                                payPriceView.setText(totalPrice);
                                availablePointsView.setText("可用积分 " + availablePoints);
                                orderNoView.setText("订单号：" + data.getData().getMemberMallOrderVO().getOrderNo());

                            }
                        });

            }


        }

    }


    @Override
    public void onClick(View view) {

        // The points box may be checked only when both values are loaded and the total does not
        // exceed the points. For example, total "99.00" against points "120" compares below zero
        // and is allowed; total "150" against "120" compares above zero and is refused. BigDecimal
        // compares by value here, so "100" and "100.00" count as equal and are allowed.
        if (view == pointsCheckBox) {
            //判断积分能否抵扣
            if (totalPrice == null || availablePoints == null
                    || new BigDecimal(totalPrice).compareTo(new BigDecimal(availablePoints)) > 0) {
                // Calling setChecked after the click overrides whatever toggle the checkbox
                // applied to itself, so the box's state follows only this rule.
                pointsCheckBox.setChecked(false);
                // Unit label next to the pay amount: "元" for money, "积分" for points.
                pointsHintView.setText("元");
                showMessage("可用积分不足");
            } else {
                pointsCheckBox.setChecked(true);
                // Checking points clears the other method, so at most one box ends up checked.
                wxPayCheckBox.setChecked(false);
                pointsHintView.setText("积分");

            }
        } else if (view == wxPayCheckBox) {
            // Forced on even if the click would have unchecked it, so clicking it again cannot
            // clear this method.
            wxPayCheckBox.setChecked(true);
            pointsCheckBox.setChecked(false);
            pointsHintView.setText("元");

        } else if (view == payButton) {

            // The points box is tested first. If neither box is checked, payMethod is not changed
            // by this click.
            if (pointsCheckBox.isChecked()) {
                payMethod = "6";
            } else if (wxPayCheckBox.isChecked()) {
                payMethod = "2";
            }

            // The pay request is sent whichever box is checked.
            submitWxPayOrder();
        }

    }


    /**
     * 下单
     */

    private void submitWxPayOrder() {
        // Sends orderId with payType as the order type and payMethod as the pay type. The response
        // either confirms a points payment or carries the parameters for a client payment.
        EasyHttp.post(this)
                .api(new OrderPayRequest()
                        .setId(orderId)
                        .setOrderType(payType)
                        .setPayType(payMethod))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        ((AppApplication) getApplicationContext()).setShouldRefresh(true);

                        // For points the server settles the payment in this call, so the result is
                        // handled here with no client step or status query.
                        if ("6".equals(payMethod)) {
                            showMessage(data.getMessage());

                            // Follow-up per payType: type "1" reloads the member level, several
                            // others record a statistics event, and "5", "8", "8_1" and "9" record
                            // nothing.
                            if ("1".equals(payType)) {
                                loadMemberLevel();
                            } else if ("2".equals(payType)) {
                                HttpStatisticsRequestUtils.start(PayCourseActivity.this, "02", "02", "07", getIntent().getStringExtra("id"));
                            } else if ("3".equals(payType)) {
                                HttpStatisticsRequestUtils.start(PayCourseActivity.this, "02", "05", "07", getIntent().getStringExtra("id"));
                            } else if ("4".equals(payType)) {
                                HttpStatisticsRequestUtils.start(PayCourseActivity.this, "03", "01", "07", getIntent().getStringExtra("order"));
                            } else if ("5".equals(payType)) {

                            } else if ("6".equals(payType)) {
                                HttpStatisticsRequestUtils.start(PayCourseActivity.this, "02", "08", "07", orderId);
                            }

                            // payTypes "1", "8", "8_1" and "9" return here. "2" and "6" close the
                            // course store screen as well where one is open, and any other type
                            // returns result code 666 to its own caller.
                            if ("1".equals(payType)) {
                                // Opens the home screen on MeFragment and returns without calling
                                // finish on this screen.
                                HomeActivity.startWithFragment(getContext(), MeFragment.class);
                                return;
                            }else if ("8".equals(payType)) {
                                // Closes the static NewToolPackagePayActivity instance, where one
                                // is open, along with this screen.
                                if (NewToolPackagePayActivity.instance != null) NewToolPackagePayActivity.instance.finish();
                                finish();
                                return;
                            } else if ("8_1".equals(payType)) {
                                if (ToolActRichTextActivity.instance != null) ToolActRichTextActivity.instance.finish();
                                finish();
                                return;
                            } else if ("9".equals(payType)) {
                                // Opens the home screen on ToolFragment2, then broadcasts the
                                // "NewToolFragment" action through BroadcastHelper.
                                HomeActivity.startWithFragment(getContext(), ToolFragment2.class);

                                Intent intent = new Intent();
                                intent.setAction("NewToolFragment");
                                BroadcastHelper.getInstance().sendBroadcast(PayCourseActivity.this, intent);
                                return;
                            } else if ("2".equals(payType) || "6".equals(payType)) {
                                Intent intent = new Intent();
                                // The result is set on the course store screen, where one is open,
                                // before it finishes so that its caller receives code 666.
                                if (CourseStorePurchaseActivity.current != null) CourseStorePurchaseActivity.current.setResult(666, intent);
                                finish();
                                if (CourseStorePurchaseActivity.current != null) CourseStorePurchaseActivity.current.finish();
                            } else {
                                Intent intent = new Intent();
                                // This path alone sets a result on this screen itself before
                                // finishing.
                                setResult(666, intent);
                                finish();
                            }
                        } else {
                            // Any payMethod other than "6" takes the client payment path.
                            JsonObject params = new JsonObject();
                            try {
                                // The response's lowercase "body" keys are copied under the
                                // camel-case names built here, and the resulting JSON string is
                                // passed to launchWxPay. On JsonParseException the stack trace is
                                // printed and no payment is launched.
                                JsonObject jsonObject = data.getData().get("body").getAsJsonObject();
                                params.addProperty("nonceStr", jsonObject.get("noncestr").getAsString());
                                params.addProperty("partnerId", jsonObject.get("partnerid").getAsString());
                                params.addProperty("prepayId", jsonObject.get("prepayid").getAsString());
                                params.addProperty("package", jsonObject.get("package").getAsString());
                                // "sign" is a fixed string here, not a value copied from the
                                // response.
                                params.addProperty("sign", "MD5");
                                params.addProperty("timeStamp", jsonObject.get("timestamp").getAsString());
                                String s = params.toString();

                                launchWxPay(s);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }


                        }

                    }
                });
    }

    /**
     * 微信支付
     */
    @SuppressLint("CheckResult")
    private void launchWxPay(String orderInfo) {
        // A payment error is logged and shown to the user. The order is not queried and the screen
        // stays open.
        new RxPay(this).requestWXpay(orderInfo)
                .subscribe(this::onWxPayChecked, throwable -> {
                    // String.valueOf keeps the log call working when the throwable has no message,
                    // logging "null" instead.
                    Log.d("throwable", String.valueOf(throwable.getMessage()));
                    showMessage("支付失败");
                });
    }

    /**
     * Receives the result of the payment request. A false result does nothing, leaving the screen
     * open with no status query.
     */
    private void onWxPayChecked(Boolean accept) throws Exception {
        Log.d("accept", "微信支付状态：" + accept);
        if (accept) {
            // The dialog is built lazily and then reused on later accepted results.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogBuilder.Builder(this).setMessage(getString(R.string.common_loading)).create();
            }
            // Skipping show while it is already visible avoids posting a second dismiss for the
            // same dialog.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
                // The dialog closes after 1500 ms whether or not the status query below has
                // returned.
                postDelayed(loadingDialog::dismiss, 1500);
            }

            // Asks the server for the order's status after the client reports success.
            submitPayment();
        }
    }

    /**
     * 开始查询支付状态接口
     */
    private void submitPayment() {
        // Sends all four order fields so the server can look up this order and payment. The
        // response carries a boolean "state".
        EasyHttp.post(this)
                .api(new OrderQueryRequest()
                        .setId(orderId)
                        .setOrderNo(orderNumber)
                        .setPayType(payMethod)
                        .setOrderType(payType))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        ((AppApplication) getApplicationContext()).setShouldRefresh(true);

                        // Same per-type follow-up as the points path in submitWxPayOrder.
                        if ("1".equals(payType)) {
                            loadMemberLevel();
                        } else if ("2".equals(payType)) {
                            HttpStatisticsRequestUtils.start(PayCourseActivity.this, "02", "02", "07", getIntent().getStringExtra("id"));
                        } else if ("3".equals(payType)) {
                            HttpStatisticsRequestUtils.start(PayCourseActivity.this, "02", "05", "07", getIntent().getStringExtra("id"));
                        } else if ("4".equals(payType)) {
                            HttpStatisticsRequestUtils.start(PayCourseActivity.this, "03", "01", "07", getIntent().getStringExtra("order"));
                        } else if ("5".equals(payType)) {

                        } else if ("6".equals(payType)) {
                            HttpStatisticsRequestUtils.start(PayCourseActivity.this, "02", "08", "07", orderId);
                        }

                        // Read for every type but tested only in the last branch below.
                        boolean b = data.getData().get("state").getAsBoolean();

                        // Types "1", "8", "8_1", "9", "2" and "6" take their exit route whatever
                        // "state" holds.
                        if ("1".equals(payType)) {
                            HomeActivity.startWithFragment(getContext(), MeFragment.class);
                        } else if ("8".equals(payType)) {
                            if (NewToolPackagePayActivity.instance != null) NewToolPackagePayActivity.instance.finish();
                            finish();
                        } else if ("8_1".equals(payType)) {
                            if (ToolActRichTextActivity.instance != null) ToolActRichTextActivity.instance.finish();
                            finish();
                        } else if ("9".equals(payType)) {
                            HomeActivity.startWithFragment(getContext(), ToolFragment2.class);

                            Intent intent = new Intent();
                            intent.setAction("NewToolFragment");
                            BroadcastHelper.getInstance().sendBroadcast(PayCourseActivity.this, intent);
                        } else if ("2".equals(payType) || "6".equals(payType)) {
                            Intent intent = new Intent();
                            if (CourseStorePurchaseActivity.current != null) CourseStorePurchaseActivity.current.setResult(666, intent);
                            finish();
                            if (CourseStorePurchaseActivity.current != null) CourseStorePurchaseActivity.current.finish();
                        } else if (b) {
                            showMessage(data.getMessage());
                            Intent intent = new Intent();
                            setResult(666, intent);
                            finish();
                        }


                    }

                });
    }

    /**
     * 加载会员等级
     */
    private void loadMemberLevel() {
        // Called after a payType "1" payment. It fetches the member info with a GET request so the
        // new level can be stored locally.
        EasyHttp.get(this)
                .api(new MemberInfoRequest())
                .request(new HttpCallback<ApiResponse<MemberHolder>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<MemberHolder> data) {
                        MMKV net = mmkv;
                        // Stored in the default MMKV under the key "memberLevel", overwriting any
                        // earlier value.
                        net.encode("memberLevel", data.getData().getMember().getMemberLevel());
                    }
                });
    }


}
