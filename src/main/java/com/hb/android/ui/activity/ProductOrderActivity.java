/*
 * Shows one order, fetched by the id extra in the launching intent, and lets the user act on it.
 * initView binds the views and the action button, and initData starts the detail request and
 * builds the card list. The success callback fills the texts, switches sections by goods type and
 * pay type, and appends card entries to cardList, which the adapter shares. Card rows send taps on
 * their copy and ddk buttons back to onChildClick, which rebuilds the card text from that row's
 * entry. The button's action depends on fields the callback stores, so it relies on a successful
 * load.
 */
package com.hb.android.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hb.android.R;
import com.hjq.bar.TitleBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;
import app.common.AppAdapter;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import app.api.request.OrderDetailsRequest;
import app.model.OrderHolder;
import app.ui.dialog.InputDialog;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the child-click listener for its own card adapter, so taps on a row's buttons arrive in
 * onChildClick with the row position.
 */
public final class ProductOrderActivity extends BaseActivity implements BaseRecyclerAdapter.ItemChildClickListener {

    private TitleBar titleBar;
    private ImageView productImage;
    private TextView titleText;
    private TextView priceText;
    private TextView numberText;
    private LinearLayoutCompat specLayout;
    private TextView modelText;
    private TextView payMethodLabel;
    private TextView pointsText;

    private LinearLayoutCompat receiverLayout;
    private TextView receiverText;
    private LinearLayoutCompat addressLayout;
    private TextView addressText;

    private LinearLayoutCompat carLayout;
    private RecyclerView carList;
    private CardAdapter cardAdapter;
    /**
     * Backing list of card rows, one map per comma-separated entry with the single key kmName. The
     * same list object is given to CardAdapter, so additions here appear in the RecyclerView after
     * notifyDataSetChanged.
     */
    private List<Map<String, Object>> cardList = new ArrayList<>();

    private TextView orderStatusText;
    private TextView shipmentNumberText;
    private TextView paymentMethodText;
    private LinearLayoutCompat actualPaymentLayout;
    private TextView actualPaymentText;
    private TextView orderText;
    private LinearLayoutCompat payTimeLayout;
    private TextView payTimeText;
    private TextView goButton;

    private TextView shipmentCompanyText;
    /**
     * Holds the order's goods type, not its pay type: the success callback fills it from
     * getGoodsType, and the button checks it for "4" to choose the mini-program path.
     */
    private String payType;
    /**
     * JSON object text with url, appid and startid members, read only when the action button is
     * clicked for goods type 4.
     */
    private String miniProgramParams;
    private String cdKeyContent;
    private String cdKeyImage;
    private String kmNames;
    /**
     * Welfare id of the ordered item, set by the success callback and passed as the id extra when
     * the button opens WelfareDetailsActivity.
     */
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.product_order_activity;
    }

    @Override
    public void initData() {
        // The request starts before setupRecyclerView creates cardAdapter, yet the success
        // callback calls notifyDataSetChanged on it, so the adapter must exist by the time the
        // response is handled. carList comes from initView, which must have run first.
        loadOrderDetail();
        setupRecyclerView();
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
        payMethodLabel = findViewById(R.id.tv_pay_fs);
        pointsText = findViewById(R.id.tv_product_jf);
        receiverLayout = findViewById(R.id.ll_receiver);
        receiverText = findViewById(R.id.tv_receiver);
        addressLayout = findViewById(R.id.ll_activity_address);
        addressText = findViewById(R.id.tv_activity_address);
        carLayout = findViewById(R.id.ll_car);
        carList = findViewById(R.id.recyclerView);
        orderStatusText = findViewById(R.id.tv_order_status);
        shipmentNumberText = findViewById(R.id.tv_shipment_number);
        paymentMethodText = findViewById(R.id.tv_payment_method);
        actualPaymentLayout = findViewById(R.id.ll_actual_payment);
        actualPaymentText = findViewById(R.id.tv_actual_payment);
        orderText = findViewById(R.id.tv_order);
        payTimeLayout = findViewById(R.id.ll_pay_time);
        payTimeText = findViewById(R.id.tv_pay_time);
        goButton = findViewById(R.id.tv_go);
        shipmentCompanyText = findViewById(R.id.tv_shipment_gs);

        // Before any successful load, payType is null, so a click takes the else branch and opens
        // WelfareDetailsActivity with a null id.
        goButton.setOnClickListener(v -> {

            if ("4".equals(payType)) {
                // The parse sits outside the try block, so miniProgramParams must be a JSON object
                // with string members url, appid and startid.
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(miniProgramParams);
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                String url = jsonObject.get("url").getAsString();
                String appid = jsonObject.get("appid").getAsString();
                String startid = jsonObject.get("startid").getAsString();
                try {
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                    // 启动微信小程序
                    WXLaunchMiniProgram.Req launchReq = new WXLaunchMiniProgram.Req();
                    launchReq.userName = startid;
                    launchReq.path = url;
                    launchReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(launchReq);

                    // After the request is sent, WeChat's launch intent is fetched and started.
                    // getLaunchIntentForPackage gives null when the package is not installed, and
                    // any error thrown in this block is caught and only printed.
                    PackageManager manager = getPackageManager();
                    Intent openAPP = manager.getLaunchIntentForPackage("com.tencent.mm");
                    startActivity(openAPP);

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {

                // For other goods types, the welfare id is forwarded as the id extra, not the
                // order id this screen was opened with.
                Intent intent = new Intent(ProductOrderActivity.this, WelfareDetailsActivity.class);

                intent.putExtra("id", orderId);
                startActivity(intent);
            }
        });
    }

    private void loadOrderDetail() {

        // onFail only defers to the base callback, so a failed load leaves the layout's own texts
        // and visibilities in place.
        OrderDetailsRequest request = new OrderDetailsRequest().setId(getIntent().getStringExtra("id"));
        EasyHttp.get(this).api(request).request(new HttpCallback<ApiResponse<OrderHolder>>(this) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onSucceed(ApiResponse<OrderHolder> data) {
                // Without an order object nothing is shown or stored, so the button keeps its
                // null-field behaviour.
                if (data.getData().getOrder() == null) {
                    return;
                }
                orderId = data.getData().getOrder().getWelfareId();

                cdKeyContent = data.getData().getOrder().getCdKeyContent();
                cdKeyImage = data.getData().getOrder().getCdKeyImg();
                miniProgramParams = data.getData().getOrder().getMiniProgramParams();
                kmNames = data.getData().getOrder().getKmNames();
                payType = data.getData().getOrder().getGoodsType();

                // Goods type picks the visible sections. 1 hides the card list and shows receiver
                // and address only for delivery type 1. 2 shows the button without the address. 3
                // shows only the card list. 4 shows the button relabelled for the mini program.
                // Type 1 leaves the button as the layout has it, type 2 leaves the card list, and
                // any other value changes no visibility.
                if ("1".equals(payType)) {
                    carLayout.setVisibility(View.GONE);
                    if ("1".equals(data.getData().getOrder().getDeliveryType())) {
                        receiverLayout.setVisibility(View.VISIBLE);
                        addressLayout.setVisibility(View.VISIBLE);
                    } else {
                        receiverLayout.setVisibility(View.GONE);
                        addressLayout.setVisibility(View.GONE);
                    }
                } else if ("2".equals(data.getData().getOrder().getGoodsType())) {
                    goButton.setVisibility(View.VISIBLE);
                    receiverLayout.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.GONE);
                } else if ("3".equals(data.getData().getOrder().getGoodsType())) {
                    goButton.setVisibility(View.GONE);
                    receiverLayout.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.GONE);
                    carLayout.setVisibility(View.VISIBLE);
                } else if ("4".equals(data.getData().getOrder().getGoodsType())) {
                    goButton.setVisibility(View.VISIBLE);
                    goButton.setText("前往小程序");
                    receiverLayout.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.GONE);
                    carLayout.setVisibility(View.GONE);
                }

                // Pay type chooses which amount is shown twice, under the product and as the
                // actual payment: 1 is points, 2 is growth value, 3 is both, and 4 is the cash
                // price. For 3, points 100 and growth 20 give "100 + 20" in the product row and
                // the two amounts on separate lines below.
                if ("1".equals(data.getData().getOrder().getPayType())) {
                    payMethodLabel.setText("积分");
                    pointsText.setText(data.getData().getOrder().getPoints());
                    paymentMethodText.setText("积分支付");
                    actualPaymentText.setText(data.getData().getOrder().getPoints());
                } else if ("2".equals(data.getData().getOrder().getPayType())) {
                    payMethodLabel.setText("成长值");
                    pointsText.setText(data.getData().getOrder().getGrowthValue());
                    paymentMethodText.setText("成长值支付");
                    actualPaymentText.setText(data.getData().getOrder().getGrowthValue());
                } else if ("3".equals(data.getData().getOrder().getPayType())) {
                    payMethodLabel.setText("积分+成长值");
                    pointsText.setText(data.getData().getOrder().getPoints() + " + " + data.getData().getOrder().getGrowthValue());
                    paymentMethodText.setText("积分支付+成长值");
                    actualPaymentText.setText("积分" + data.getData().getOrder().getPoints() + "\n成长值" + data.getData().getOrder().getGrowthValue());
                } else if ("4".equals(data.getData().getOrder().getPayType())) {
                    payMethodLabel.setText("微信支付");
                    pointsText.setText(data.getData().getOrder().getPrice());
                    paymentMethodText.setText("微信");
                    actualPaymentText.setText(data.getData().getOrder().getPrice());
                }

                // The image is centre-cropped and then given corners of 5dp, converted to pixels
                // for the current screen density.
                ImageLoader.with(ProductOrderActivity.this.getContext()).load(data.getData().getOrder().getImage()).transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))))
                        .into(productImage);
                titleText.setText(data.getData().getOrder().getTitle());
                numberText.setText(data.getData().getOrder().getNumber());
                // Only an exactly empty model hides the spec row; a null model leaves it visible.
                if ("".equals(data.getData().getOrder().getModel())) {
                    specLayout.setVisibility(View.GONE);
                } else {
                    specLayout.setVisibility(View.VISIBLE);
                }
                modelText.setText(data.getData().getOrder().getModel());
                receiverText.setText(data.getData().getOrder().getReceiver());
                String address = "";
                // the city is skipped when it repeats the province
                if (TextUtils.equals(data.getData().getOrder().getProvince(), data.getData().getOrder().getCity())) {
                    // TextUtils.equals also treats two nulls as equal. Concatenation turns any
                    // null part into the text "null".
                    address = data.getData().getOrder().getProvince() + data.getData().getOrder().getArea() + data.getData().getOrder().getAddress();
                } else {
                    address = data.getData().getOrder().getProvince() + data.getData().getOrder().getCity() + data.getData().getOrder().getArea() + data.getData().getOrder().getAddress();
                }
                addressText.setText(address);
                // Status 0 splits by delivery type into awaiting shipment or awaiting pickup.
                // Values 1 to 4 each map to one label, and an unknown status leaves the layout's
                // text.
                if ("0".equals(data.getData().getOrder().getStatus())) {
                    if ("1".equals(data.getData().getOrder().getDeliveryType())) {
                        orderStatusText.setText("待发货");
                    } else {
                        orderStatusText.setText("待自提");
                    }
                } else if ("1".equals(data.getData().getOrder().getStatus())) {
                    orderStatusText.setText("未付款");
                } else if ("2".equals(data.getData().getOrder().getStatus())) {
                    orderStatusText.setText("已发货");
                } else if ("3".equals(data.getData().getOrder().getStatus())) {
                    orderStatusText.setText("自提");
                } else if ("4".equals(data.getData().getOrder().getStatus())) {
                    orderStatusText.setText("确认收货");
                }
                // Number and company are shown as a pair: an empty or null shipment number puts
                // the placeholder in both, even when a company is present.
                if (TextUtils.isEmpty(data.getData().getOrder().getShipmentNumber())) {
                    shipmentNumberText.setText("暂无");
                    shipmentCompanyText.setText("暂无");
                } else {
                    shipmentNumberText.setText(data.getData().getOrder().getShipmentNumber());
                    shipmentCompanyText.setText(data.getData().getOrder().getShipmentCompany());
                }
                orderText.setText(data.getData().getOrder().getOrderNo());
                payTimeText.setText(data.getData().getOrder().getPayTime());

                // kmNames is a comma-separated list, so "A1/P1,A2/P2" becomes two rows. Entries
                // are appended rather than replacing the list, so each successful load adds to
                // what cardList already holds.
                if (!TextUtils.isEmpty(kmNames)) {
                    String[] kmNamesList = kmNames.split(",");
                    for (int i = 0; i < kmNamesList.length; i++) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("kmName", kmNamesList[i]);
                        cardList.add(map);
                    }
                    cardAdapter.notifyDataSetChanged();
                }

            }
        });
    }


    /**
     * Rows have no item-click action. Only taps on the tv_copy and tv_ddk children are forwarded,
     * and both go to this activity's onChildClick.
     */
    private void setupRecyclerView() {
        carList.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new CardAdapter(this, cardList);
        cardAdapter.setOnItemClickListener((adapter, itemView, position) -> {
        });
        cardAdapter.setOnChildClickListener(R.id.tv_copy, this);
        cardAdapter.setOnChildClickListener(R.id.tv_ddk, this);
        carList.setAdapter(cardAdapter);
    }


    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
        // The entry is split at its first slash into card number and card secret, so it must
        // contain a slash. "A1/P1" gives A1 as the number and P1 as the secret, the same split the
        // row displays, and both buttons use this text.
        String cdKey = cardList.get(position).get("kmName").toString();
        String kmName = cardList.get(position).get("kmName").toString();
        String substring = kmName.substring(0, kmName.indexOf("/"));
        kmName = kmName.substring(kmName.indexOf("/") + 1);
        String cardText = "卡号:" + cdKey.substring(0, cdKey.indexOf("/")) + "\n" + "卡密:" + kmName;
        // findViewById returns the view itself when its id matches
        if (itemView == itemView.findViewById(R.id.tv_copy)) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", cardText);
            cm.setPrimaryClip(mClipData);
            toast("复制成功");
        }
        if (itemView == itemView.findViewById(R.id.tv_ddk)) {
            // The ddk button first asks for a name. An empty entry only shows a toast and starts
            // nothing. Otherwise ElectronicCardActivity receives the order's cd key content and
            // image, this row's card text and the entered name.
            new InputDialog.InputDialogBuilder(this)
                    .setTitle("输入姓名")
                    .setHint("请输入姓名及称谓")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new InputDialog.InputListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog, String content) {
                            if (TextUtils.isEmpty(content)) {
                                toast("请输入姓名及称谓");
                                return;
                            }
                            Intent intent = new Intent(getActivity(), ElectronicCardActivity.class);
                            intent.putExtra("cdKeyContent", cdKeyContent);
                            intent.putExtra("cdKeyImg", cdKeyImage);
                            intent.putExtra("cdKey", cardText);
                            intent.putExtra("name", content);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();

        }
    }


    /**
     * Keeps its own reference to the activity's list of maps instead of AppAdapter's String data,
     * and overrides getItemCount to match, so the rows follow cardList.
     */
    public static final class CardAdapter extends AppAdapter<String> {

        private List<Map<String, Object>> cards;

        public CardAdapter(Context context, List<Map<String, Object>> cards) {
            super(context);
            this.cards = cards;
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }

        @NonNull
        @Override
        public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // One holder type serves every row; viewType is ignored.
            return new CardViewHolder();
        }

        public final class CardViewHolder extends BaseRecyclerAdapter<?>.ViewHolder {
            private LinearLayoutCompat carInfoLayout;
            private TextView cardNoText;
            private TextView cardPwdText;
            private TextView copyButton;
            private TextView ddkButton;

            private CardViewHolder() {
                // The base constructor receives the row layout id, and the child views below are
                // found inside that layout.
                super(R.layout.product_order_item);
                carInfoLayout = findViewById(R.id.ll_car_info);
                cardNoText = findViewById(R.id.tv_kh);
                cardPwdText = findViewById(R.id.tv_km);
                copyButton = findViewById(R.id.tv_copy);
                ddkButton = findViewById(R.id.tv_ddk);
            }

            @Override
            public void onBindView(int position) {
                // An empty entry, which split produces between two adjacent commas, skips the
                // update and leaves the row's texts unchanged. Otherwise the split at the first
                // slash matches onChildClick's.
                String name = cards.get(position).get("kmName").toString();
                String kmName = cards.get(position).get("kmName").toString();
                if (!TextUtils.isEmpty(name)) {
                    String substring = kmName.substring(0, kmName.indexOf("/"));
                    kmName = kmName.substring(kmName.indexOf("/") + 1);
                    cardNoText.setText("卡号:" + substring);
                    cardPwdText.setText("卡密:" + kmName);
                }
            }
        }
    }

}
