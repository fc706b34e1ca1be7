/*
 * Shows a certification order fetched from the server and takes payment for it either with points
 * or through WeChat Pay, then confirms the payment with the server and moves on to the next
 * screen. initView binds the views and click handling, and initData loads the order and builds two
 * lists. loadOrderDetail fills the id, amount, points and exam fields that onClick and the later
 * requests read. Tapping pay sets payType and sends the pay request: a points payment finishes in
 * that response, while a WeChat payment goes through RxPay and then submitCertification. Both
 * routes end on ExamInfoActivity or on ExemptionCertificationSuccessActivity, depending on the
 * "ms" value.
 */
package com.hb.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.AuthOrderDetailsRequest;
import app.api.request.OrderPayRequest;
import app.api.request.OrderQueryRequest;
import app.model.OrderResult;
import app.ui.adapter.CertificationAdapter;
import app.ui.adapter.CertificationAdapter2;
import app.ui.dialog.LoadingDialogBuilder;
import com.hb.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.math.BigDecimal;

/**
 * 认证支付界面
 */
public final class PayCertificationActivity extends BaseActivity implements View.OnClickListener{
    private TitleBar titleBar;
    private TextView orderText;
    private ImageView imageView;
    private TextView titleText;
    private TextView priceText;
    private RecyclerView recyclerView;
    private TextView nameText;
    private TextView contactText;
    private TextView emailText;
    private TextView addressText;
    private AppCompatCheckBox pointsCheckBox;
    private TextView availablePointsText;
    private AppCompatCheckBox wxPayCheckBox;
    private TextView remarkText;
    private TextView payPriceText;
    private TextView pointsUnitText;
    private TextView payButton;
    /**
     * Set by loadOrderDetail and sent by both the pay request and the query request.
     */
    private String orderId;
    private String orderSn;
    /**
     * Amount and point balance are kept as strings from the server and turned into BigDecimal only
     * when compared in onClick; both stay null until the order details arrive.
     */
    private String totalAmount;
    private String availablePoints;
    /**
     * Holds "6" when points were chosen or "2" when WeChat was chosen at the moment pay was
     * tapped; later steps branch on it.
     */
    private String payType;
    private String goodsId;
    /**
     * Taken from the first exam entry and passed to ExamInfoActivity as extras.
     */
    private String typeId;
    private String classifyId;
    private CertificationAdapter goodsAdapter;
    private RecyclerView textRecyclerView;
    private CertificationAdapter2 textAdapter;
    private LinearLayoutCompat textbookLayout;
    private LinearLayoutCompat infoLayout;
    private LinearLayoutCompat registrationFeeLayout;
    private TextView registrationPriceText;
    /**
     * Built the first time a WeChat payment succeeds and reused after that.
     */
    private BaseDialog loadingDialog;
    private LinearLayoutCompat examLayout;


    @Override
    public int getLayoutId() {
        return R.layout.pay_certification_activity;
    }

    @Override
    public void initView() {
        titleBar=findViewById(R.id.titleBar);
        orderText=findViewById(R.id.tv_order);
        imageView=findViewById(R.id.iv_image);
        titleText=findViewById(R.id.tv_title);
        priceText=findViewById(R.id.tv_price);
        recyclerView=findViewById(R.id.recyclerView);
        textRecyclerView=findViewById(R.id.text_recyclerView);
        nameText=findViewById(R.id.tv_name);
        contactText=findViewById(R.id.tv_contact);
        emailText=findViewById(R.id.tv_email);
        addressText=findViewById(R.id.tv_address);
        pointsCheckBox=findViewById(R.id.cb_points_pay);
        availablePointsText=findViewById(R.id.tv_available_points);
        registrationFeeLayout=findViewById(R.id.ll_registration_fee);
        registrationPriceText=findViewById(R.id.tv_registration_price);
        wxPayCheckBox=findViewById(R.id.cb_wx_pay);
        remarkText=findViewById(R.id.tv_remark);
        payPriceText=findViewById(R.id.tv_pay_price);
        pointsUnitText=findViewById(R.id.tv_jf);
        payButton=findViewById(R.id.tv_pay);
        textbookLayout=findViewById(R.id.ll_textbook);
        infoLayout=findViewById(R.id.ll_info);
        examLayout = findViewById(R.id.ll_ks);
        setOnClickListener(pointsCheckBox,wxPayCheckBox,payButton);
    }

    @Override
    public void initData() {
        // onSucceed uses goodsAdapter and textAdapter, which the next two calls create, so this
        // depends on the response arriving after initData has returned.
        loadOrderDetail();
        initGoodsList();
        initTextList();
    }


    /**
     *  加载订单信息
     */
    private void loadOrderDetail() {
        EasyHttp.get(this)
                .api(new AuthOrderDetailsRequest()
                        .setOrder(getString("order")))
               .request(new HttpCallback<ApiResponse<OrderResult>>(this) {
                   @Override
                   public void onSucceed(ApiResponse<OrderResult> result) {
                       // Every later pay and query request depends on these two values, so nothing
                       // can be paid until this response has arrived.
                       orderId=result.getData().getData().getOrder().getId();
                       orderSn=result.getData().getData().getOrder().getOrderSn();
                       // The whole exam list goes to the adapter, but the ids come from its first
                       // entry only; an empty list hides the exam section and leaves those ids
                       // null.
                       if(!result.getData().getData().getExamList().isEmpty()){
                           examLayout.setVisibility(View.VISIBLE);
                           goodsId=result.getData().getData().getExamList().get(0).getGoodsId();
                           typeId=result.getData().getData().getExamList().get(0).getTypeId();
                           classifyId=result.getData().getData().getExamList().get(0).getClassifyId();
                           goodsAdapter.setData(result.getData().getData().getExamList());
                       }else {
                           examLayout.setVisibility(View.GONE);
                       }
                       // The textbook list goes to its adapter before the visibility check, and
                       // the section is hidden when that list is empty.
                       textAdapter.setData(result.getData().getData().getTextbookList());
                       if(result.getData().getData().getTextbookList().isEmpty()){
                           textbookLayout.setVisibility(View.GONE);
                       }else {
                           textbookLayout.setVisibility(View.VISIBLE);
                       }
                       ImageLoader.with(getContext())
                               .load(result.getData().getData().getOrder().getImage())
                               .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))))
                               .into(imageView);
                       totalAmount=result.getData().getData().getOrder().getTotalAmount();
                       availablePoints=result.getData().getData().getOrder().getAvailablePoints();
                       titleText.setText(result.getData().getData().getOrder().getTitle());
                       priceText.setText("总金额："+"¥"+totalAmount);
                       // Only the bare number is shown here; onClick switches the unit next to it
                       // between 元 and 积分.
                       payPriceText.setText(totalAmount);
                       availablePointsText.setText("可用积分 "+availablePoints);
                       orderText.setText("订单号："+result.getData().getData().getOrder().getOrderSn());
                       // The contact block is hidden when the name is empty, though its fields are
                       // still filled in below.
                       if(TextUtils.isEmpty(result.getData().getData().getOrder().getName())){
                           infoLayout.setVisibility(View.GONE);
                       }else {
                           infoLayout.setVisibility(View.VISIBLE);
                       }
                       nameText.setText(result.getData().getData().getOrder().getName());
                       // Builds the contact line as "+code-phone", so area code 86 with phone
                       // 5551234 gives "+86-5551234".
                       contactText.setText("+"+result.getData().getData().getOrder().getAreaCode()+"-"+result.getData().getData().getOrder().getPhone());
                       emailText.setText(result.getData().getData().getOrder().getEmail());
                       String string;
                       // When province and city match, the city is left out so it does not appear
                       // twice: province "A", city "A", district "B", address "C" gives "ABC",
                       // while city "D" gives "ADBC".
                       if(!result.getData().getData().getOrder().getProvince().equals(result.getData().getData().getOrder().getCity())){
                           string=result.getData().getData().getOrder().getProvince()+result.getData().getData().getOrder().getCity()+result.getData().getData().getOrder().getDistrict()+result.getData().getData().getOrder().getAddress();
                       }else{
                           string=result.getData().getData().getOrder().getProvince()+result.getData().getData().getOrder().getDistrict()+result.getData().getData().getOrder().getAddress();
                       }
                       addressText.setText(string);
                       // The fee row is only ever made visible here, so without a registration id
                       // it keeps the visibility set in the layout.
                       if(!TextUtils.isEmpty(result.getData().getData().getRegistration().getId())){
                           registrationFeeLayout.setVisibility(View.VISIBLE);
                           registrationPriceText.setText("¥"+result.getData().getData().getRegistration().getPrice());
                       }
                   }
               });
    }


    private void initGoodsList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new CertificationAdapter(this);
        goodsAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
        });
        recyclerView.setAdapter(goodsAdapter);
    }

    private void initTextList() {
        textRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        textAdapter = new CertificationAdapter2(getContext());
        textAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
        });
        textRecyclerView.setAdapter(textAdapter);
    }



    @Override
    public void onClick(View v) {
        // The checked state is set explicitly after the tap, so the box shows the result of this
        // check and not simply the toggle the tap made.
        if(v==pointsCheckBox){
            // Tapping before the order has loaded just clears the box.
            if (totalAmount == null || availablePoints == null) {
                pointsCheckBox.setChecked(false);
                return;
            }
            BigDecimal decimal=new BigDecimal(totalAmount);
            // Points must cover the whole amount: a total of 100 against 80 points is rejected,
            // while 100 points is accepted because equal amounts do not compare greater.
            if(decimal.compareTo(new BigDecimal(availablePoints))>0){
                pointsCheckBox.setChecked(false);
                pointsUnitText.setText("元");
                toast("可用积分不足");
            }else{
                pointsCheckBox.setChecked(true);
                wxPayCheckBox.setChecked(false);
                pointsUnitText.setText("积分");
            }
        }else if(v==wxPayCheckBox){

            // WeChat stays checked even when tapped again, and choosing it always clears the
            // points option, so the two options never end up checked together through this
            // handler.
            wxPayCheckBox.setChecked(true);

            pointsCheckBox.setChecked(false);

            pointsUnitText.setText("元");
        }else if(v==payButton){
            // Points take priority when reading the boxes; if neither is checked, payType keeps
            // whatever value it already held.
            if (pointsCheckBox.isChecked()){
                payType="6";
            }else if(wxPayCheckBox.isChecked()){
                payType="2";
            }
            // Sends the pay request for either method; the response is handled differently for
            // points and for WeChat.
            requestWxPayOrder();
        }
    }

    /**
     * 认证课程下单支付
     */

    private void requestWxPayOrder() {
        // Posts the order id with type "4" and the chosen payType.
        EasyHttp.post(this)
                .api(new OrderPayRequest()
                        .setOrderId(orderId)
                        .setType("4")
                        .setPayType(payType))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> result) {
                        // A points payment needs no further step, so its response leads straight
                        // to the next screen.
                        if("6".equals(payType)){
                            toast(result.getMessage());
                            // With "ms" this activity opens the success screen and stays open;
                            // otherwise it opens ExamInfoActivity with the exam ids and finishes
                            // itself.
                            if("ms".equals(getString("ms"))){
                                startActivity(ExemptionCertificationSuccessActivity.class);
                            }else {
                                Intent intent =new Intent(PayCertificationActivity.this, ExamInfoActivity.class);
                                intent.putExtra("typeId",typeId);
                                intent.putExtra("classifyId",classifyId);
                                startActivity(intent);
                                finish();
                            }
                        }else {
                            // For WeChat, the fields under "body" are copied with their lowercase
                            // server keys renamed to camel-case keys, and the resulting JSON
                            // string is handed to checkWxPay.
                            JsonObject jsonObject = new JsonObject();
                            try {
                                JsonObject res = result.getData().get("body").getAsJsonObject();
                                jsonObject.addProperty("nonceStr",res.get("noncestr").getAsString());
                                jsonObject.addProperty("partnerId",res.get("partnerid").getAsString());
                                jsonObject.addProperty("prepayId",res.get("prepayid").getAsString());
                                jsonObject.addProperty("package",res.get("package").getAsString());
                                jsonObject.addProperty("sign",  "MD5");
                                jsonObject.addProperty("timeStamp",res.get("timestamp").getAsString());
                                String result1 = jsonObject.toString();
                                checkWxPay(result1);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * The subscription's returned handle is not kept, which is why the lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    private void checkWxPay(String result) {
        // requestWXpay emits a Boolean for the payment outcome; an error is logged and shown as
        // 支付失败.
        RxPay  wxPay = new RxPay(this);
        wxPay
                .requestWXpay(result)
                .subscribe(aBoolean -> onWxPayStatusResult(aBoolean),
                        throwable -> {
                            Log.d("throwable", String.valueOf(throwable.getMessage()));
                            toast("支付失败");
                        });
    }


    private void onWxPayStatusResult(Boolean aBoolean) throws Exception {
        Log.d("accept","微信支付状态："+aBoolean);
        // Only a true result goes on to confirm with the server; false is only logged.
        if(aBoolean){
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogBuilder.Builder(this)
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // The dialog closes itself after 1500 ms whether or not the query has finished, and
            // the isShowing check stops a second success from stacking another show and dismiss
            // timer.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
                postDelayed(loadingDialog::dismiss,1500);
            }
            // The payment is checked with the server, not trusted from the client result alone,
            // before the screen moves on.
            submitCertification();
        }
    }

    /**
     * 认证请求
     */
    private void submitCertification() {
        // Sends id, order number and payType with type "4" so the server can report the order's
        // paid state.
        EasyHttp.post(this)
                .api(new OrderQueryRequest()
                        .setOrderId(orderId)
                        .setOrderSn(orderSn)
                        .setPayType(payType)
                        .setType("4"))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed query closes this screen.
                        finish();
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> result) {
                        ((AppApplication) PayCertificationActivity.this.getApplicationContext()).setShouldRefresh(true);
                        // When "state" is false nothing more happens, and the user stays on this
                        // screen.
                        if(result.getData().get("state").getAsBoolean()){
                            toast(result.getMessage());
                            // The "ms" path opens the success screen without finishing this
                            // activity. The other path also finishes
                            // WealthManagementActivity.instance, where one is open, and this activity.
                            if("ms".equals(getString("ms"))){
                                startActivity(ExemptionCertificationSuccessActivity.class);
                            }else {
                                // Closes the other open screen, if there is one, before moving on
                                // to the exam screen.
                                if (WealthManagementActivity.instance != null) WealthManagementActivity.instance.finish();
                                Intent intent =new Intent(PayCertificationActivity.this, ExamInfoActivity.class);
                                intent.putExtra("typeId",typeId);
                                intent.putExtra("classifyId",classifyId);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
    }
}
