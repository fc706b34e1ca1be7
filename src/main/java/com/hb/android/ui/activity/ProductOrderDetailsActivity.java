/*
 * Shows a mall order before it is submitted, lets the user pick a payment method (points, growth
 * value or WeChat) and pickup or delivery, then submits the order. initView binds the views and
 * reads exchangeType; initData reads the intent extras, shows or hides the payment rows by type
 * and cashFlag, works out the shortfall amounts for the mixed case, and then loads the address.
 * onClick keeps the shared fields paymentMode, deductType and deliveryType in step with the
 * checkboxes. An empty paymentMode sends the order through submitOrder. Otherwise the chain runs
 * submitPointsOrder, requestWechatPay, launchWechatPay and requestExchange, passing orderId and
 * orderNo along through fields.
 */
package com.hb.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.Nullable;

import com.hb.android.R;
import com.hb.android.app.AppApplication;
import com.hb.widget.view.RegexEditText;

import com.cuieney.sdk.rxpay.RxPay;
import com.google.gson.JsonObject;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.GetAddress;
import app.api.request.SaveProductOrderRequest;
import app.api.request.BuyMallRequest;
import app.api.request.OrderPayRequest;
import app.api.request.OrderQueryRequest;
import app.model.MallAddressHolder;
import app.ui.dialog.LoadingDialogBuilder;
import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

/**
 *  商城提交订单详情
 * */
public final class ProductOrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView productImage;
    private TextView nameText, specText, numberText;
    private TextView pointsValueText, pointsText, growthText, growthValueText, growthPriceText;
    private TextView returnText, cashValueText, cashText;
    private LinearLayoutCompat phoneLayout;
    private RegexEditText phoneEdit;
    private TextView remarksText;
    private LinearLayoutCompat pointsPayLayout, growthPayLayout;
    private AppCompatCheckBox pointsPayCheck, growthPayCheck, wechatPayCheck;
    private TextView availablePointsText, availableGrowthText;
    private TextView pointsNoteText, growthNoteText, pointsGrowthText, growthPointsText;
    private LinearLayoutCompat wechatPayLayout;
    private LinearLayoutCompat exchangeLayout;
    private AppCompatCheckBox doorCheck, sendCheck;
    private LinearLayoutCompat companyAddressLayout, companyLayout, userLayout, deliveryAddressLayout;
    private TextView companyNameText, companyAddressText, userNameText, userAddressText;
    private TextView exchangeText;

    /**
     * Null at first, "2" once WeChat pay is picked, and "" after points or growth pay is picked.
     * The exchange button calls submitOrder when this is null or empty and submitPointsOrder
     * otherwise.
     */
    private String paymentMode;
    private String type;
    /**
     * Numeric strings taken from the intent extras. The mixed-payment branch of initData and the
     * pay checkboxes in onClick parse them, so they must hold numbers there. pointsUsed holds the
     * kyjf extra, which is shown as available points.
     */
    private String pointsTotal, growthTotal, pointsUsed, growthAvailable, rate, cashFlag, money;
    private String quantity, deliveryCompany, deliveryAddress;
    private String productId, productSpecId;
    private String mobile, remarks;
    /**
     * "1" for points and "2" for growth value, sent as payType by submitOrder. In the mixed case
     * it stays null when the available growth value cannot cover the points shortfall.
     */
    private String deductType;
    /**
     * Set only in the mixed-type branch of initData. For types "1" and "2" they keep their default
     * of 0.0, which the checks in onClick then compare against.
     */
    private double pointsNeeded, growthNeeded, pointsDiff, growthDiff;
    /**
     * baseUrl through unitText are filled from the address response and sent back unchanged in
     * both order requests.
     */
    private String baseUrl;
    private String imageDomain;
    private String imagePath;
    public String imageUrl;
    private String shopId;
    private String priceText;
    private String unitText;
    /**
     * Taken from the WeChat pay response and sent with the query in requestExchange.
     */
    private String orderNo;

    /**
     * Starts as "" so the order requests send an empty value if no address has loaded.
     */
    private String boundPhone = "";
    /**
     * "1" means delivery (the default) and "2" means pickup at the door; onClick switches it and
     * both order requests send it.
     */
    private String deliveryType = "1";
    /**
     * Built the first time a WeChat payment succeeds, then reused.
     */
    private BaseDialog loadingDialog;

    /**
     * Decides the layout in initView and which earlier detail screen is closed once the order is
     * placed.
     */
    private String exchangeType;
    /**
     * Set only when submitPointsOrder succeeds; requestWechatPay and requestExchange both send it.
     */
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.product_order_details_activity;
    }

    @Override
    public void initView() {
        productImage = findViewById(R.id.iv_image);
        nameText = findViewById(R.id.tv_name);
        specText = findViewById(R.id.tv_specifications);
        numberText = findViewById(R.id.tv_number);
        pointsValueText = findViewById(R.id.tv_jf_v);
        pointsText = findViewById(R.id.tv_jf);
        growthText = findViewById(R.id.tv_h);
        growthValueText = findViewById(R.id.tv_czz_v);
        growthPriceText = findViewById(R.id.tv_czz);
        returnText = findViewById(R.id.tv_hh);
        cashValueText = findViewById(R.id.tv_xj_v);
        cashText = findViewById(R.id.tv_xj);
        phoneLayout = findViewById(R.id.ll_phone);
        phoneEdit = findViewById(R.id.et_phone);
        remarksText = findViewById(R.id.tv_zs);
        pointsPayLayout = findViewById(R.id.ll_jf_pay);
        pointsPayCheck = findViewById(R.id.cb_points_pay);
        availablePointsText = findViewById(R.id.tv_available_points);
        pointsNoteText = findViewById(R.id.tv_jfbz);
        pointsGrowthText = findViewById(R.id.tv_jf_czz);
        growthPayLayout = findViewById(R.id.ll_czz_pay);
        growthPayCheck = findViewById(R.id.cb_czz_pay);
        availableGrowthText = findViewById(R.id.tv_available_growth);
        growthNoteText = findViewById(R.id.tv_czzbz);
        growthPointsText = findViewById(R.id.tv_czz_jf);
        wechatPayLayout = findViewById(R.id.ll_wx_pay);
        wechatPayCheck = findViewById(R.id.cb_wx_pay);
        exchangeLayout = findViewById(R.id.ll_qh);
        doorCheck = findViewById(R.id.cb_door);
        sendCheck = findViewById(R.id.cb_send);
        companyAddressLayout = findViewById(R.id.ll_company_address);
        companyLayout = findViewById(R.id.ll_company);
        companyNameText = findViewById(R.id.tv_company_name);
        companyAddressText = findViewById(R.id.tv_company_address);
        userLayout = findViewById(R.id.ll_user);
        userNameText = findViewById(R.id.tv_user_name);
        userAddressText = findViewById(R.id.tv_user_address);
        deliveryAddressLayout = findViewById(R.id.ll_delivery_address);
        exchangeText = findViewById(R.id.tv_exchange);

        exchangeType = getExtraString("exchangeType");
        // "1" shows the pickup/delivery choice. "4" hides that choice and shows the phone entry
        // row. Any other value only hides the choice.
        if ("1".equals(exchangeType)){
            exchangeLayout.setVisibility(View.VISIBLE);
        }else if ("4".equals(exchangeType)){
            exchangeLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
        }else{
            exchangeLayout.setVisibility(View.GONE);
        }

        // Every listed view goes to onClick, which matches the clicked view by identity.
        setClickListeners(doorCheck, sendCheck, userLayout, deliveryAddressLayout, exchangeText,
                pointsPayCheck, growthPayCheck, wechatPayCheck);
    }

    @Override
    public void initData() {
        String image = getExtraString("picture");
        String name = getExtraString("title");
        type = getExtraString("type");
        pointsTotal = getExtraString("jf");
        growthTotal = getExtraString("czz");
        pointsUsed = getExtraString("kyjf");
        growthAvailable = getExtraString("kyczz");
        rate = getExtraString("rate");
        cashFlag = getExtraString("cashFlag");
        money = getExtraString("money");

        // Type "1" is points only. Within each type, cashFlag "1" also shows the WeChat row and
        // the cash rows; any other value hides them.
        if ("1".equals(type)) { // 积分
            if ("1".equals(cashFlag)) { // 可参与微信支付
                wechatPayLayout.setVisibility(View.VISIBLE);
                returnText.setVisibility(View.VISIBLE);
                cashValueText.setVisibility(View.VISIBLE);
                cashText.setVisibility(View.VISIBLE);

                pointsPayLayout.setVisibility(View.VISIBLE);
                growthPayLayout.setVisibility(View.GONE);
                pointsValueText.setVisibility(View.VISIBLE);
                growthValueText.setVisibility(View.GONE);
                pointsText.setVisibility(View.VISIBLE);
                growthText.setVisibility(View.GONE);
                growthPriceText.setVisibility(View.GONE);

                // The cash amount is filled in only when cashFlag allows WeChat pay.
                cashText.setText(money);
            }else { // 不能参与微信支付
                wechatPayLayout.setVisibility(View.GONE);
                returnText.setVisibility(View.GONE);
                cashValueText.setVisibility(View.GONE);
                cashText.setVisibility(View.GONE);

                pointsPayLayout.setVisibility(View.VISIBLE);
                growthPayLayout.setVisibility(View.GONE);
                pointsValueText.setVisibility(View.VISIBLE);
                growthValueText.setVisibility(View.GONE);
                pointsText.setVisibility(View.VISIBLE);
                growthText.setVisibility(View.GONE);
                growthPriceText.setVisibility(View.GONE);
            }
            pointsText.setText(pointsTotal);

            // Points pay starts selected. pointsNeeded stays 0.0 for this type, so the onClick
            // check passes whenever the parsed available growth value is not negative.
            deductType = "1";
            pointsPayCheck.setChecked(true); // 默认选中积分支付

        }else if ("2".equals(type)) { // 成长值
            if ("1".equals(cashFlag)) { // 可参与微信支付
                wechatPayLayout.setVisibility(View.VISIBLE);
                returnText.setVisibility(View.VISIBLE);
                cashValueText.setVisibility(View.VISIBLE);
                cashText.setVisibility(View.VISIBLE);

                pointsPayLayout.setVisibility(View.GONE);
                growthPayLayout.setVisibility(View.VISIBLE);
                pointsText.setVisibility(View.GONE);
                growthText.setVisibility(View.GONE);
                pointsValueText.setVisibility(View.GONE);
                growthValueText.setVisibility(View.VISIBLE);
                growthPriceText.setVisibility(View.VISIBLE);

                cashText.setText(money);
            }else { // 不能参与微信支付
                wechatPayLayout.setVisibility(View.GONE);
                returnText.setVisibility(View.GONE);
                cashValueText.setVisibility(View.GONE);
                cashText.setVisibility(View.GONE);

                pointsPayLayout.setVisibility(View.GONE);
                growthPayLayout.setVisibility(View.VISIBLE);
                pointsText.setVisibility(View.GONE);
                growthText.setVisibility(View.GONE);
                pointsValueText.setVisibility(View.GONE);
                growthValueText.setVisibility(View.VISIBLE);
                growthPriceText.setVisibility(View.VISIBLE);
            }
            growthPriceText.setText(growthTotal);

            deductType = "2";
            growthPayCheck.setChecked(true); // 默认选中成长值支付

        }else { // 积分、成长值
            if ("1".equals(cashFlag)) { // 可参与微信支付
                wechatPayLayout.setVisibility(View.VISIBLE);
                returnText.setVisibility(View.VISIBLE);
                cashValueText.setVisibility(View.VISIBLE);
                cashText.setVisibility(View.VISIBLE);

                pointsPayLayout.setVisibility(View.VISIBLE);
                growthPayLayout.setVisibility(View.VISIBLE);
                pointsValueText.setVisibility(View.VISIBLE);
                growthValueText.setVisibility(View.VISIBLE);
                pointsText.setVisibility(View.VISIBLE);
                growthText.setVisibility(View.VISIBLE);
                growthPriceText.setVisibility(View.VISIBLE);

            }else { // 不能参与微信支付
                wechatPayLayout.setVisibility(View.GONE);
                returnText.setVisibility(View.GONE);
                cashValueText.setVisibility(View.GONE);
                cashText.setVisibility(View.GONE);

                pointsPayLayout.setVisibility(View.VISIBLE);
                growthPayLayout.setVisibility(View.VISIBLE);
                pointsValueText.setVisibility(View.VISIBLE);
                growthValueText.setVisibility(View.VISIBLE);
                pointsText.setVisibility(View.VISIBLE);
                growthText.setVisibility(View.VISIBLE);
                growthPriceText.setVisibility(View.VISIBLE);
            }

            // Set here whatever cashFlag is, even when the cash row is hidden.
            cashText.setText(money);
            pointsText.setText(pointsTotal);
            growthPriceText.setText(growthTotal);

            /*
             * 支付条件
             * 1、积分支付：可用成长值 >= 积分差额所需成长值
             * 2、成长值支付：可用积分 >= 成长值差额所需积分
             *
             * */
             // 积分价格 - 可用积分
            pointsDiff = Double.parseDouble(pointsTotal) - Double.parseDouble(pointsUsed);
            // 成长值价格 - 可用成长值
            growthDiff = Double.parseDouble(growthTotal) - Double.parseDouble(growthAvailable);

            // 积分差额所需成长值
            pointsNeeded = pointsDiff * (Integer.parseInt(rate));
            // 成长值差额所需积分
            growthNeeded = growthDiff / (Integer.parseInt(rate));

            // 可用成长值不足以补足积分差额
            if (Double.parseDouble(growthAvailable) < pointsNeeded) {
                pointsPayCheck.setChecked(false);
            }else { // 可用成长值足够
                // The decimal strings are compared as BigDecimal, so the breakdown is shown only
                // when the price is strictly above the available points.
                if (new BigDecimal(pointsTotal).compareTo(new BigDecimal(pointsUsed)) > 0) { // 积分价格大于可用积分
                    double diffPoints = Double.parseDouble(pointsTotal) - Double.parseDouble(pointsUsed);
                    pointsNoteText.setVisibility(View.GONE);
                    pointsGrowthText.setVisibility(View.VISIBLE);
                    // For the example this shows "积分60+成长值400". The growth part is rounded to a
                    // whole number with half-even rounding.
                    pointsGrowthText.setText("积分" + pointsUsed + "+成长值" +  new BigDecimal(diffPoints * (Integer.parseInt(rate))).setScale(0, BigDecimal.ROUND_HALF_EVEN));
                }else {
                    pointsGrowthText.setVisibility(View.GONE);
                }
                // Points pay becomes the default whenever the growth value is enough; growth pay
                // is unchecked explicitly.
                deductType = "1";
                pointsPayCheck.setChecked(true); // 默认选中积分支付
                growthPayCheck.setChecked(false);
            }
        }

        // 规格
        String label = getExtraString("labelName");
        // 数量
        quantity = getExtraString("count");
        // 配送公司
        deliveryCompany = getExtraString("deliveryCompany");
        // 配送地址
        deliveryAddress = getExtraString("deliveryAddress");
        // 商品id
        productId = getExtraString("productId");
        // 商品规格id
        productSpecId = getExtraString("productSpecId");
        // 手机号
        mobile = getExtraString("mobile");
        // 备注
        remarks = getExtraString("remarks");

        ImageLoader.with(this).load(image).into(productImage);
        // Only pre-fills the field. Both submissions read whatever the edit text holds when the
        // button is pressed.
        phoneEdit.setText(mobile);
        remarksText.setText(remarks);
        availablePointsText.setText(pointsUsed);
        availableGrowthText.setText(growthAvailable);

        nameText.setText(name);
        // Shows the quantity string after the localized label; nothing parses it here.
        numberText.setText(getString(R.string.quantity) + quantity);
        specText.setText(label);

        /*
         * 1、请求用户的配送地址信息
         * 2、请求逻辑
         *    地址不为空 | 默认地址用户信息
         *    地址为空 | 手动填写信息地址
         *
         */
        loadOrderPrice();
    }

    // 请求用户配送地址
    private void loadOrderPrice() {
        // GET request for the user's address. The callback is tied to this activity and only
        // changes fields and views.
        EasyHttp.get(this)
                .api(new GetAddress())
                .request(new HttpCallback<ApiResponse<MallAddressHolder>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<MallAddressHolder> data) {
                        // With no address, the method returns early. The address rows keep their
                        // current visibility and every address field keeps its old value.
                        if (data.getData().getAddress() == null) return;

                        boundPhone = data.getData().getAddress().getBoundPhone();
                        // An empty boundPhone shows the add-address row; otherwise the filled user
                        // row is shown.
                        if (TextUtils.isEmpty(boundPhone)) {
                            deliveryAddressLayout.setVisibility(View.VISIBLE);
                            userLayout.setVisibility(View.GONE);
                        } else {
                            deliveryAddressLayout.setVisibility(View.GONE);
                            userLayout.setVisibility(View.VISIBLE);
                        }

                        baseUrl = data.getData().getAddress().getBaseUrl();
                        imageDomain = data.getData().getAddress().getImageDomain();
                        imagePath = data.getData().getAddress().getImagePath();

                        // When baseUrl equals imageDomain the domain is not added twice: "X", "X",
                        // "/p" gives "X/p", while "X", "Y", "/p" gives "XY/p". onClick later tests
                        // whether imageUrl is empty.
                        if (data.getData().getAddress().getBaseUrl().equals(data.getData().getAddress().getImageDomain())) {
                            imageUrl = baseUrl + imagePath;
                        } else {
                            imageUrl = baseUrl + imageDomain + imagePath;
                        }

                        shopId = data.getData().getAddress().getShopId();
                        priceText = data.getData().getAddress().getPriceText();
                        unitText = data.getData().getAddress().getUnitText();
                        // Both rows are built by joining the stored response fields, with " +"
                        // between priceText and shopId.
                        userNameText.setText(priceText + " +" + shopId + unitText);
                        userAddressText.setText(imageUrl + boundPhone);
                    }
                });
    }

    // 提交订单(积分&成长值兑换)
    private void submitOrder() {
        // Points or growth order with no online payment. deductType becomes payType, and the phone
        // is read from the edit field at this moment.
        EasyHttp.post(this)
                .api(new SaveProductOrderRequest()
                        .setShopId(shopId)
                        .setBaseUrl(baseUrl)
                        .setImageDomain(imageDomain)
                        .setImagePath(imagePath)
                        .setBoundPhone(boundPhone)
                        .setPriceText(priceText)
                        .setUnitText(unitText)
                        .setQuantity(quantity)
                        .setDeliveryCompany(deliveryCompany)
                        .setDeliveryAddress(deliveryAddress)
                        .setDeliveryType(deliveryType)
                        .setProductId(productId)
                        .setProductSpecId(productSpecId)
                        .setPayType(deductType)
                        .setPhone(phoneEdit.getText().toString()))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        // The returned order id is passed as both the "id" and the "flag" extra of
                        // the order page.
                        String result = data.getData().get("id").getAsString();

                        // The dialog cannot be cancelled, so the user must press OK to leave. That
                        // button opens the order page.
                        new BaseDialog.DialogBuilder<>(ProductOrderDetailsActivity.this)
                                .setContentView(R.layout.product_pay_ok)
                                .setAnimStyle(DialogStyles.DIALOG_ANIM)
                                .setCancelable(false)
                                .setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.DialogClickListener<Button>) (dialog, button) -> {
                                    // 打开订单页
                                    Intent intent = new Intent(ProductOrderDetailsActivity.this, ProductOrderActivity.class);
                                    intent.putExtra("id", result);
                                    intent.putExtra("flag", result);
                                    startActivity(intent);
                                    // Closes this screen, then the product screen behind it,
                                    // reached through a static field that may be null.
                                    finish();

                                    // Exchange types "1", "3" and "4" came from
                                    // ProductDetailsActivity; any other value came from
                                    // ScWelfareDetailsActivity.
                                    if ("1".equals(exchangeType) || "3".equals(exchangeType) || "4".equals(exchangeType)){
                                        if (ProductDetailsActivity.current != null) ProductDetailsActivity.current.finish();
                                    }else {
                                        if (ScWelfareDetailsActivity.instance != null) ScWelfareDetailsActivity.instance.finish();
                                    }
                                })
                                .show();
                    }
                });
    }

    private void requestWechatPay() {
        // Asks the server to pay orderId with order type "7" and the chosen paymentMode. It runs
        // only after submitPointsOrder has set orderId.
        EasyHttp.post(this)
                .api(new OrderPayRequest()
                        .setId(orderId)
                        .setOrderType("7")
                        .setPayType(paymentMode))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        // Copies the server's lowercase body keys into the camelCase keys of the
                        // JSON string handed to RxPay.
                        JsonObject payload = new JsonObject();

                        try {
                            JsonObject body = data.getData().get("body").getAsJsonObject();
                            payload.addProperty("nonceStr", body.get("noncestr").getAsString());
                            payload.addProperty("partnerId", body.get("partnerid").getAsString());
                            payload.addProperty("prepayId", body.get("prepayid").getAsString());
                            payload.addProperty("package", body.get("package").getAsString());
                            // The sign entry is the constant "MD5", not a value from the body.
                            payload.addProperty("sign", "MD5");
                            payload.addProperty("timeStamp", body.get("timestamp").getAsString());

                            // Kept for requestExchange, which queries the order once WeChat
                            // reports success.
                            orderNo = body.get("orderNo").getAsString();
                            String ss = payload.toString();
                            ProductOrderDetailsActivity.this.launchWechatPay(ss);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            toast("支付失败");
                        }

                    }
                });
    }

    // 提交订单(微信支付)
    private void submitPointsOrder() {
        // WeChat path: the same fields as submitOrder but through BuyMallRequest, with paymentMode
        // as payType in place of deductType.
        EasyHttp.post(this)
                .api(new BuyMallRequest()
                        .setShopId(shopId)
                        .setBaseUrl(baseUrl)
                        .setImageDomain(imageDomain)
                        .setImagePath(imagePath)
                        .setBoundPhone(boundPhone)
                        .setPriceText(priceText)
                        .setUnitText(unitText)
                        .setQuantity(quantity)
                        .setDeliveryCompany(deliveryCompany)
                        .setDeliveryAddress(deliveryAddress)
                        .setDeliveryType(deliveryType)
                        .setProductId(productId)
                        .setProductSpecId(productSpecId)
                        .setPayType(paymentMode)
                        .setPhone(phoneEdit.getText().toString()))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        // Stores the new order id before starting payment, because
                        // requestWechatPay and requestExchange both read it from the field.
                        orderId = data.getData().get("id").getAsString();
                        ProductOrderDetailsActivity.this.requestWechatPay();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void launchWechatPay(String ss) {
        // The returned subscription is not kept, which is why CheckResult is suppressed on the
        // method.
        RxPay rxWeChat = new RxPay(this);
        rxWeChat.requestWXpay(ss).subscribe((Consumer<Boolean>) aBoolean -> {
            Log.d("accept", "微信支付状态："+aBoolean);
            // Only a true result goes on to the exchange. A false result is logged and nothing
            // else happens.
            if (aBoolean) {
                if (loadingDialog == null) {
                    loadingDialog =
                            new LoadingDialogBuilder.Builder(this)
                                    .setMessage(getString(R.string.common_loading))
                                    .create();
                }
                // The guard stops a second show while the dialog is already visible. Each show is
                // dismissed after 1500 ms.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                    postDelayed(loadingDialog::dismiss, 1500);
                }
                // 微信支付成功后调起兑换
                ProductOrderDetailsActivity.this.requestExchange();
            }
        }, (Consumer<Throwable>) throwable -> {
            // Errors from the payment stream are only logged, so the user stays on this screen.
            Log.d("throwable", String.valueOf(throwable.getMessage()));
        });
    }

    // 兑换
    private void requestExchange(){
        // Queries the paid order by orderId and orderNo with type "7" to complete the exchange.
        EasyHttp.post(this)
                .api(new OrderQueryRequest()
                        .setId(orderId)
                        .setOrderNo(orderNo)
                        .setPayType(paymentMode)
                        .setOrderType("7"))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On a failed query the screen closes without opening the order page.
                        finish();
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        ((AppApplication) getApplicationContext()).setShouldRefresh(true);
                        // Only a true state opens the order page and closes the screens behind it.
                        // False leaves the user here with no message.
                        if (data.getData().get("state").getAsBoolean()) {
                            Intent intent = new Intent(ProductOrderDetailsActivity.this, ProductOrderActivity.class);
                            intent.putExtra("id", orderId);
                            intent.putExtra("flag", orderId);
                            startActivity(intent);
                            finish();

                            if ("1".equals(exchangeType) || "3".equals(exchangeType) || "4".equals(exchangeType)){
                                if (ProductDetailsActivity.current != null) ProductDetailsActivity.current.finish();
                            }else {
                                if (ScWelfareDetailsActivity.instance != null) ScWelfareDetailsActivity.instance.finish();
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Runs for every result, whatever the request code or result code. It reloads the address
        // after the picker started with 888 returns.
        super.onActivityResult(requestCode, resultCode, data);
        // 重新刷新地址
        loadOrderPrice();
    }

    @Override
    public void onClick(View v) {
        // Pickup: shows the company address, hides both user address rows and sets deliveryType to
        // "2".
        if (doorCheck == v) { // 上门自提
            doorCheck.setChecked(true);
            sendCheck.setChecked(false);
            companyAddressLayout.setVisibility(View.VISIBLE);
            userLayout.setVisibility(View.GONE);
            deliveryAddressLayout.setVisibility(View.GONE);
            deliveryType = "2";
        }

        // Delivery picks the address row by whether imageUrl is empty, while loadOrderPrice
        // decides by boundPhone.
        if (sendCheck == v) { // 配送
            deliveryType = "1";
            doorCheck.setChecked(false);
            sendCheck.setChecked(true);
            companyAddressLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(imageUrl)) {
                deliveryAddressLayout.setVisibility(View.VISIBLE);
                userLayout.setVisibility(View.GONE);
            } else {
                deliveryAddressLayout.setVisibility(View.GONE);
                userLayout.setVisibility(View.VISIBLE);
            }
        }

        if (pointsPayCheck == v) { // 积分支付
            // For types "1" and "2" pointsNeeded is 0.0, so this fails only on a negative
            // available growth value.
            if (Double.parseDouble(growthAvailable) < pointsNeeded) { // 可用成长值不足以补足积分差额
                pointsPayCheck.setChecked(false);
                toast("可用积分不足");
            }else {
                // The points-plus-growth breakdown is rebuilt only for type "3"; for any other
                // type it is hidden.
                if ("3".equals(type)) {
                    if (new BigDecimal(pointsTotal).compareTo(new BigDecimal(pointsUsed)) > 0) {
                        double diffPoints = Double.parseDouble(pointsTotal) - Double.parseDouble(pointsUsed);
                        pointsNoteText.setVisibility(View.GONE);
                        growthNoteText.setVisibility(View.GONE);
                        pointsGrowthText.setVisibility(View.VISIBLE);
                        pointsGrowthText.setText("积分" + pointsUsed + "+成长值" + new BigDecimal(diffPoints * Integer.parseInt(rate)).setScale(0, BigDecimal.ROUND_HALF_EVEN));
                    }
                }else {
                    pointsGrowthText.setVisibility(View.GONE);
                }
                growthPointsText.setVisibility(View.GONE);
                // Clearing paymentMode sends the next exchange press to submitOrder instead of the
                // WeChat chain.
                paymentMode = "";
                deductType = "1";
                pointsPayCheck.setChecked(true);
                wechatPayCheck.setChecked(false);
                growthPayCheck.setChecked(false);
            }
        }

        if (growthPayCheck == v) { // 成长值支付
            // Example: growthNeeded 30.0 with "20" available points rejects growth pay.
            if (Double.parseDouble(pointsUsed) < growthNeeded) { // 可用积分不足以补足成长值差额
                growthPayCheck.setChecked(false);
                toast("可用成长值不足");
            }else {
                if ("3".equals(type)) {
                    if (new BigDecimal(growthTotal).compareTo(new BigDecimal(growthAvailable)) > 0) {
                        double diffGrowth = Double.parseDouble(growthTotal) - Double.parseDouble(growthAvailable);
                        growthNoteText.setVisibility(View.GONE);
                        pointsNoteText.setVisibility(View.GONE);
                        growthPointsText.setVisibility(View.VISIBLE);
                        // With 200 growth available and a 300 shortfall at rate 10 this reads
                        // "成长值200.0+积分30.00". The available amount is printed as a double, and the
                        // points part is rounded to two places.
                        growthPointsText.setText("成长值" + Double.parseDouble(growthAvailable) + "+积分" + new BigDecimal(diffGrowth / Integer.parseInt(rate)).setScale(2, BigDecimal.ROUND_HALF_EVEN));
                    }
                }else {
                    growthPointsText.setVisibility(View.GONE);
                }
                pointsGrowthText.setVisibility(View.GONE);
                paymentMode = "";
                deductType = "2";
                pointsPayCheck.setChecked(false);
                wechatPayCheck.setChecked(false);
                growthPayCheck.setChecked(true);
            }
        }

        if (wechatPayCheck == v) { // 微信支付
            // "2" sends the next exchange press through submitPointsOrder and the WeChat chain.
            paymentMode = "2";
            growthNoteText.setVisibility(View.GONE);
            pointsNoteText.setVisibility(View.GONE);
            pointsGrowthText.setVisibility(View.GONE);
            growthPointsText.setVisibility(View.GONE);
            wechatPayCheck.setChecked(true);
            pointsPayCheck.setChecked(false);
            growthPayCheck.setChecked(false);
            // Returns early; the view checks below cannot match this view anyway.
            return;
        }

        if (deliveryAddressLayout == v) { // 选择地址
            Intent intent = new Intent(getContext(), CommodityAddressActivity.class);
            // Both address rows open the same picker with request code 888; onActivityResult
            // reloads the address afterwards.
            startActivityForResult(intent, 888);
        }

        if (userLayout == v) { // 选择地址
            Intent intent = new Intent(getContext(), CommodityAddressActivity.class);
            startActivityForResult(intent, 888);
        }

        if (exchangeText == v) { // 兑换
            // Picks the submission path from paymentMode alone. deliveryType and the address
            // fields are sent as they stand.
            if (!TextUtils.isEmpty(paymentMode)) { // 微信支付
                submitPointsOrder();
            }else { // 积分或成长值支付
                submitOrder();
            }
        }
    }
}
