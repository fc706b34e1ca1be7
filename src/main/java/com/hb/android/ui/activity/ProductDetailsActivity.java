/*
 * Shows one mall product and lets the user pick a spec and a quantity before starting an exchange.
 * initView configures the WebView, builds the query string for the promotion page and installs the
 * click and spec-selection handlers. initData requests the product details, and the success
 * callback fills the shared pricing fields and shows the rows that fit the product type and cash
 * flag. The add, subtract and spec handlers keep per-unit values and subtotals in string fields.
 * submitExchange checks those subtotals against the balances that getString returns, then either
 * shows a ConfirmDialog or opens ProductOrderDetailsActivity with the collected values as extras.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.hb.base.BaseDialog;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import com.hb.android.http.glide.ImageLoader;
import app.model.MallProductResult;
import app.api.request.ProductDetailsRequest;
import com.hb.android.http.model.ApiResponse;
import app.ui.dialog.ConfirmDialog;
import com.hb.android.util.HtmlUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * @ Description: 商城 - 商品详情
 */
public final class ProductDetailsActivity extends BaseActivity {

    /**
     * Default MMKV store, read only in initView to build queryString.
     */
    private MMKV mmkv;

    private ImageView productImage;
    private TextView nameText;
    private TextView selectLabelsText;
    private LabelsView labelsView;
    private TextView pointsText;
    private TextView exchangeHintText;
    private TextView growthText;
    private TextView cashText;
    private TextView cashPriceText;
    private ImageButton subButton;
    private TextView numberText;
    private ImageButton addButton;
    private WebView webView;
    /**
     * Acts as the exchange button; it is disabled and relabelled when the details response reports
     * the sold-out combination.
     */
    private TextView exchangeText;

    /**
     * "1" shows and recomputes points only, "2" growth value only, and any other value both, in
     * every handler that branches on it.
     */
    private String productType;  // 商品类型
    /**
     * Only "1" reveals the cash rows and recomputes the cash subtotal; it also lets submitExchange
     * skip its balance refusals.
     */
    private String cashFlag;  // 是否可以通过现金兑换
    /**
     * Stays null until a spec label is selected and is not cleared on deselect, so a product with
     * no specs passes null to the order screen.
     */
    private String productSpecId;  // 商品规格ID
    /**
     * Null until the details response arrives; submitExchange treats null as not loaded, and label
     * positions index this list because the labels are built from it.
     */
    private List<MallProductResult.MallProductDetail.MallSpec> specList;  // 规格列表
    private String picture;
    private String imageUrl;
    private String title;
    /**
     * Per-unit points of the product or the selected spec, kept separate so that subtotals can be
     * recomputed from it at any count.
     */
    private String unitPrice;
    /**
     * Starts equal to unitPrice and becomes the formatted points subtotal once the quantity
     * changes; it is also the value submitExchange compares against the balance.
     */
    private String points;
    /**
     * Per-unit cash amount, taken from the product and replaced by the selected spec's money.
     */
    private String cashPrice;
    /**
     * Reset to cashPrice on load and on spec selection, which matches a quantity of 1.
     */
    private String money;  // 现金小计
    /**
     * Per-unit growth value, the growth counterpart of unitPrice.
     */
    private String growthUnitPrice;
    /**
     * Growth subtotal, set to the unit value on load and on spec selection and multiplied by count
     * in the quantity handlers.
     */
    private String growthValue;
    /**
     * Null until the details response sets it; the add button does nothing while it is null.
     */
    private String maxCount;
    /**
     * Fixed once in initView, so its timeStamp records when the screen was set up rather than when
     * the promotion page opens.
     */
    private String queryString;
    private String deliveryCompany;
    private String deliveryAddress;
    private String remarks;
    private String mobile;
    /**
     * Kept at 1 or more by the subtract guard, capped by maxCount in the add handler, and reset to
     * 1 when a spec is selected.
     */
    private int count = 1;
    /**
     * Empty means no spec is selected; submitExchange refuses to continue while it is empty and
     * specList is not.
     */
    private String labelName = "";

    @Override
    public int getLayoutId() {
        return R.layout.product_details_activity;
    }

    /**
     * Points at the latest instance set up through initView until it is destroyed; a newer
     * instance replaces it.
     */
    public static ProductDetailsActivity current;

    /**
     * Handlers installed here can fire before the details response arrives, which is why the add
     * handler checks maxCount and submitExchange checks specList.
     */
    @Override
    public void initView() {
        mmkv = MMKV.defaultMMKV();
        // Records this instance in the static field that onDestroy clears.
        current = this;
        productImage = findViewById(R.id.iv_image);
        nameText = findViewById(R.id.tv_name);
        selectLabelsText = findViewById(R.id.tv_select_labels);
        labelsView = findViewById(R.id.labels);
        pointsText = findViewById(R.id.tv_jf);
        exchangeHintText = findViewById(R.id.tv_h);
        growthText = findViewById(R.id.tv_czz);
        cashText = findViewById(R.id.tv_hh);
        cashPriceText = findViewById(R.id.tv_xj);
        subButton = findViewById(R.id.ib_sub);
        numberText = findViewById(R.id.tv_number);
        addButton = findViewById(R.id.ib_add);
        webView = findViewById(R.id.webView);
        exchangeText = findViewById(R.id.tv_exchange);
        WebSettings settings = webView.getSettings();// 获取WebView的配置对象
        settings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        settings.setDomStorageEnabled(true);// 支持HTML5本地存储
        // 提高渲染的优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Together with overview mode, the page is laid out at a wide viewport and then zoomed out
        // to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true); // 启用内置缩放
        settings.setDisplayZoomControls(false); // 不显示放大缩小按钮
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //单列布局
        webView.setInitialScale(5); // 设置WebView初始缩放比例为5%
        // Android 5.0 及以上允许加载 HTTP 和 HTTPS 混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets http resources inside the product HTML load; the mode setter only exists from
            // API 21, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Built by string concatenation, so any stored value that decodes to null is appended as
        // the text null.
        queryString = "?version=" + "1" +
                "&language=" + mmkv.decodeString("language", "1") +
                "&key=" + mmkv.decodeString("key") +
                "&time=" + mmkv.decodeString("time") +
                "&uid=" + mmkv.decodeString("uid") +
                "&timeStamp=" + System.currentTimeMillis();

        // 增加
        addButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing happens until the detail response has set maxCount; it must hold
                        // an integer string, because it is parsed again on every click.
                        if (maxCount == null) {
                            return;
                        }
                        // With maxCount "3" and count 3 the toast shows and nothing changes; a
                        // maxCount of "0" makes every click show the toast.
                        if (count >= Integer.parseInt(maxCount)) {
                            toast("兑换已达上线");
                            return;
                        }
                        // The count is raised before the subtotals are recomputed, so each product
                        // below uses the new quantity.
                        count++;
                        numberText.setText("" + count);
                        // 按商品类型（1 积分、2 成长值、其他两者皆有）更新小计
                        if ("1".equals(productType)) {
                            // 现金抵扣
                            if ("1".equals(cashFlag)) {
                                // 编辑小计-积分
                                double product = Double.parseDouble(unitPrice) * count;
                                // "#0.00" with US symbols always prints two decimals and a dot
                                // separator, e.g. unitPrice "12.5" at count 3 gives 37.5 and
                                // "37.50"; the dot matters because submitExchange later parses
                                // this text with Double.parseDouble.
                                DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                // From here points holds the subtotal, while unitPrice keeps the
                                // base used for the next recomputation.
                                points = decimalFormat.format(product);
                                pointsText.setText("" + points);
                                // 编辑小计-现金
                                double multiply = Double.parseDouble(cashPrice) * count;
                                DecimalFormat decimalFormat1 = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                // Cash subtotal, e.g. cashPrice "9.9" at count 2 gives "19.80";
                                // the same value is sent to the order screen as "money".
                                money = decimalFormat1.format(multiply);
                                cashPriceText.setText("¥" + money);
                            } else {
                                // 编辑小计
                                double product = Double.parseDouble(unitPrice) * count;
                                DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                points = decimalFormat.format(product);
                                pointsText.setText("" + points);
                            }
                        } else if ("2".equals(productType)) {
                            // 现金抵扣
                            if ("1".equals(cashFlag)) {
                                // Same computation as the points branch, applied to
                                // growthUnitPrice; the points row is hidden for this type, so only
                                // the growth and cash texts change.
                                double product = Double.parseDouble(growthUnitPrice) * count;
                                DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                growthValue = decimalFormat.format(product);
                                growthText.setText("" + growthValue);
                                // 编辑小计-现金
                                double multiply = Double.parseDouble(cashPrice) * count;
                                DecimalFormat decimalFormat1 = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                money = decimalFormat1.format(multiply);
                                cashPriceText.setText("¥" + money);
                            } else {
                                // 编辑小计
                                double product = Double.parseDouble(growthUnitPrice) * count;
                                DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                growthValue = decimalFormat.format(product);
                                growthText.setText("" + growthValue);
                            }
                        } else {
                            // 现金抵扣
                            if ("1".equals(cashFlag)) {
                                // 编辑小计-积分
                                double product = Double.parseDouble(unitPrice) * count;
                                // For the mixed type, points and growth are both scaled by the
                                // same count, and cash is scaled too when cashFlag is "1".
                                DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                points = decimalFormat.format(product);
                                pointsText.setText("" + points);
                                // 编辑小计-成长值
                                double multiply1 = Double.parseDouble(growthUnitPrice) * count;
                                DecimalFormat decimalFormat1 = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                growthValue = decimalFormat1.format(multiply1);
                                growthText.setText("" + growthValue);

                                // 编辑小计-现金
                                double multiply = Double.parseDouble(cashPrice) * count;
                                DecimalFormat decimalFormat2 = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                money = decimalFormat2.format(multiply);
                                cashPriceText.setText("¥" + money);
                            } else {
                                // 编辑小计
                                double product = Double.parseDouble(unitPrice) * count;
                                // Without cash, only the points and growth subtotals are
                                // refreshed; the cash row stays hidden and money keeps its last
                                // value.
                                DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                points = decimalFormat.format(product);
                                pointsText.setText("" + points);

                                // 编辑小计-成长值
                                double multiply1 = Double.parseDouble(growthUnitPrice) * count;
                                DecimalFormat decimalFormat1 = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                growthValue = decimalFormat1.format(multiply1);
                                growthText.setText("" + growthValue);
                            }
                        }
                    }
                }
        );
        // 减少
        subButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keeps the quantity at 1 or more; unlike the add handler it needs no
                        // maxCount check, because count can only exceed 1 after maxCount has been
                        // set.
                        if (count <= 1) {
                            return;
                        }
                        count--;
                        // Each subtotal is recomputed from the unit field and the lowered count
                        // rather than by subtracting, so rounding does not build up across clicks.
                        numberText.setText("" + count);
                        // 按商品类型（1 积分、2 成长值、其他两者皆有）更新小计
                        if ("1".equals(productType)) {
                            // 现金抵扣
                            if ("1".equals(cashFlag)) {
                                // 编辑小计-积分
                                double product = Double.parseDouble(unitPrice) * count;
                                // Same two-decimal US formatting as the add handler, e.g.
                                // unitPrice "12.5" going from 3 to 2 gives "25.00".
                                DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                points = decimalFormat.format(product);
                                pointsText.setText("" + points);
                                // 编辑小计-现金
                                double multiply = Double.parseDouble(cashPrice) * count;
                                DecimalFormat decimalFormat1 = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                money = decimalFormat1.format(multiply);
                                cashPriceText.setText("¥" + money);
                            } else {
                                // 编辑小计
                                double product = Double.parseDouble(unitPrice) * count;
                                DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                points = decimalFormat.format(product);
                                pointsText.setText("" + points);
                            }
                        } else if ("2".equals(productType)) {
                            // 现金抵扣
                            if ("1".equals(cashFlag)) {
                                // Growth-only type with cash: growth and cash subtotals both drop
                                // to the new count.
                                double product = Double.parseDouble(growthUnitPrice) * count;
                                DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                growthValue = decimalFormat.format(product);
                                growthText.setText("" + growthValue);
                                // 编辑小计-现金
                                double multiply = Double.parseDouble(cashPrice) * count;
                                DecimalFormat decimalFormat1 = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                money = decimalFormat1.format(multiply);
                                cashPriceText.setText("¥" + money);
                            } else {
                                // 编辑小计
                                double product = Double.parseDouble(growthUnitPrice) * count;
                                DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                growthValue = decimalFormat.format(product);
                                growthText.setText("" + growthValue);
                            }
                        } else {
                            // 现金抵扣
                            if ("1".equals(cashFlag)) {
                                // 编辑小计-积分
                                double product = Double.parseDouble(unitPrice) * count;
                                // Mixed type with cash: all three subtotals are recomputed at the
                                // new count.
                                DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                points = decimalFormat.format(product);
                                pointsText.setText("" + points);
                                // 编辑小计-成长值
                                double multiply1 = Double.parseDouble(growthUnitPrice) * count;
                                DecimalFormat decimalFormat1 = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                growthValue = decimalFormat1.format(multiply1);
                                growthText.setText("" + growthValue);

                                // 编辑小计-现金
                                double multiply = Double.parseDouble(cashPrice) * count;
                                DecimalFormat decimalFormat2 = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                money = decimalFormat2.format(multiply);
                                cashPriceText.setText("¥" + money);
                            } else {
                                // 编辑小计
                                double product = Double.parseDouble(unitPrice) * count;
                                DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                points = decimalFormat.format(product);
                                pointsText.setText("" + points);

                                // 编辑小计-成长值
                                double multiply1 = Double.parseDouble(growthUnitPrice) * count;
                                DecimalFormat decimalFormat1 = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                growthValue = decimalFormat1.format(multiply1);
                                growthText.setText("" + growthValue);
                            }
                        }
                    }
                }
        );
        // 兑换
        exchangeText.setOnClickListener(
                this::submitExchange
        );
        // 选择规格
        labelsView.setOnLabelSelectChangeListener(
                new LabelsView.OnLabelSelectChangeListener() {
                    @Override
                    public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                        // Only a selection changes prices; a deselection just empties labelName,
                        // leaving the last spec's prices, id and count in place.
                        if (isSelect) {
                            // 按商品类型（1 积分、2 成长值、其他两者皆有）更新单价
                            if ("1".equals(productType)) {
                                // 现金抵扣
                                if ("1".equals(cashFlag)) {
                                    // The displayed value is the spec's raw price string, not
                                    // reformatted, because the quantity resets to 1 below.
                                    pointsText.setText(specList.get(position).getPrice());
                                    points = specList.get(position).getPrice();
                                    // Both the unit and the subtotal take the spec price, which
                                    // keeps them consistent with the count of 1 set below.
                                    unitPrice = specList.get(position).getPrice();
                                    cashPrice = specList.get(position).getMoney();
                                    cashPriceText.setText("¥" + cashPrice);
                                } else {
                                    pointsText.setText(specList.get(position).getPrice());
                                    points = specList.get(position).getPrice();
                                    unitPrice = specList.get(position).getPrice();
                                }
                            } else if ("2".equals(productType)) {
                                // 现金抵扣
                                if ("1".equals(cashFlag)) {
                                    growthText.setText(specList.get(position).getGrowth());
                                    growthValue = specList.get(position).getGrowth();
                                    growthUnitPrice = specList.get(position).getGrowth();
                                    cashPrice = specList.get(position).getMoney();
                                    cashPriceText.setText("¥" + cashPrice);
                                } else {
                                    // The cash row is hidden when cashFlag is not "1", so only the
                                    // fields are updated in this case.
                                    growthText.setText(specList.get(position).getGrowth());
                                    growthValue = specList.get(position).getGrowth();
                                    growthUnitPrice = specList.get(position).getGrowth();
                                    cashPrice = specList.get(position).getMoney();
                                }
                            } else {
                                // 现金抵扣
                                if ("1".equals(cashFlag)) {
                                    // Mixed type takes points, growth and cash from the same spec
                                    // entry at this position.
                                    pointsText.setText(specList.get(position).getPrice());
                                    points = specList.get(position).getPrice();
                                    unitPrice = specList.get(position).getPrice();
                                    cashPrice = specList.get(position).getMoney();
                                    growthText.setText(specList.get(position).getGrowth());
                                    growthValue = specList.get(position).getGrowth();
                                    growthUnitPrice = specList.get(position).getGrowth();
                                    cashPrice = specList.get(position).getMoney();
                                    cashPriceText.setText("¥" + cashPrice);
                                } else {
                                    pointsText.setText(specList.get(position).getPrice());
                                    points = specList.get(position).getPrice();
                                    unitPrice = specList.get(position).getPrice();
                                    cashPrice = specList.get(position).getMoney();
                                    growthText.setText(specList.get(position).getGrowth());
                                    growthValue = specList.get(position).getGrowth();
                                    growthUnitPrice = specList.get(position).getGrowth();
                                }
                            }
                            // A non-empty labelName is what lets submitExchange go past the spec
                            // check.
                            labelName = label.getText().toString();
                            productSpecId = specList.get(position).getId();
                            // Resetting the quantity keeps the subtotals, which were just set to
                            // unit values, correct; money is matched to cashPrice for the same
                            // reason.
                            count = 1;
                            money = cashPrice;
                            numberText.setText("" + count);
                        } else {
                            // 取消选中规格
                            labelName = "";
                        }
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so destroying an older
        // instance leaves a newer one registered.
        if (current == this) {
            current = null;
        }
    }

    @Override
    public void initData() {
        // The whole screen's data comes from this single request; no pricing field is set before
        // it succeeds.
        loadProductDetails();
    }

    /**
     * 加载商品详情
     */
    private void loadProductDetails() {
        // Loads the product whose id is returned by getString("id"); all pricing fields stay unset
        // until onSucceed runs.
        EasyHttp.get(this)
                .api(new ProductDetailsRequest().setId(getString("id")))
                .request(new HttpCallback<ApiResponse<MallProductResult>>(this) {

                    // Fills every shared pricing field from one product object, then shows the
                    // rows for its type; handlers that read these fields return early until this
                    // has run.
                    @Override
                    public void onSucceed(ApiResponse<MallProductResult> data) {
                        // 暂无规格隐藏规格栏
                        if (data.getData().getMallProductVO().getSpecList().isEmpty()) {
                            // The spec title is hidden for an empty list, but setLabels below
                            // still runs with that empty list.
                            selectLabelsText.setVisibility(View.GONE);
                        }

                        // cashFlag and productType must be set before the visibility branches
                        // below, which read them.
                        cashFlag = data.getData().getMallProductVO().getCashFlag();
                        cashPrice = data.getData().getMallProductVO().getMoney();
                        money = data.getData().getMallProductVO().getMoney();
                        maxCount = data.getData().getMallProductVO().getMaxNum();
                        productType = data.getData().getMallProductVO().getType();
                        specList = data.getData().getMallProductVO().getSpecList();
                        picture = data.getData().getMallProductVO().getImg();
                        imageUrl = data.getData().getMallProductVO().getImgTop();
                        title = data.getData().getMallProductVO().getName();
                        // points and unitPrice start with the same price string because the
                        // quantity is 1; likewise growthValue and growthUnitPrice below.
                        points = data.getData().getMallProductVO().getPrice();
                        growthValue = data.getData().getMallProductVO().getGrowth();
                        unitPrice = data.getData().getMallProductVO().getPrice();
                        growthUnitPrice = data.getData().getMallProductVO().getGrowth();
                        deliveryCompany = data.getData().getMallProductVO().getDeliveryCompany();
                        deliveryAddress = data.getData().getMallProductVO().getDeliveryAddress();
                        mobile = data.getData().getMallProductVO().getMobile();
                        remarks = data.getData().getMallProductVO().getRemarks();

                        // The top image is what is shown here, while picture (the other image) is
                        // only passed on to the order screen.
                        ImageLoader.with(getContext()).load(imageUrl).into(productImage);
                        nameText.setText(title);
                        // Each label shows its spec's name, in list order, so a label's position
                        // equals its index in specList.
                        labelsView.setLabels(data.getData().getMallProductVO().getSpecList(),
                                (label, position, spec) -> spec.getName());
                        // 按商品类型（1 积分、2 成长值、其他两者皆有）显示价格
                        if ("1".equals(productType)) {
                            // Type "1" shows only points; the hint text is shown only for the
                            // mixed type, where both values appear.
                            pointsText.setVisibility(View.VISIBLE);
                            exchangeHintText.setVisibility(View.GONE);
                            growthText.setVisibility(View.GONE);
                            pointsText.setText("" + points);
                            if ("1".equals(cashFlag)) {
                                // The cash label and amount appear together and only when cashFlag
                                // is "1", in every type branch.
                                cashText.setVisibility(View.VISIBLE);
                                cashPriceText.setVisibility(View.VISIBLE);
                                cashPriceText.setText("¥" + cashPrice);
                            } else {
                                cashText.setVisibility(View.GONE);
                                cashPriceText.setVisibility(View.GONE);
                            }
                        } else if ("2".equals(productType)) {
                            pointsText.setVisibility(View.GONE);
                            exchangeHintText.setVisibility(View.GONE);
                            growthText.setVisibility(View.VISIBLE);
                            growthText.setText("" + growthValue);
                            if ("1".equals(cashFlag)) {
                                cashText.setVisibility(View.VISIBLE);
                                cashPriceText.setVisibility(View.VISIBLE);
                                cashPriceText.setText("¥" + cashPrice);
                            } else {
                                cashText.setVisibility(View.GONE);
                                cashPriceText.setVisibility(View.GONE);
                            }
                        } else {
                            pointsText.setVisibility(View.VISIBLE);
                            exchangeHintText.setVisibility(View.VISIBLE);
                            growthText.setVisibility(View.VISIBLE);
                            pointsText.setText("" + points);
                            growthText.setText("" + growthValue);
                            if ("1".equals(cashFlag)) {
                                cashText.setVisibility(View.VISIBLE);
                                cashPriceText.setVisibility(View.VISIBLE);
                                cashPriceText.setText("¥" + cashPrice);
                            } else {
                                cashText.setVisibility(View.GONE);
                                cashPriceText.setVisibility(View.GONE);
                            }
                        }
                        // 校验是否已售罄
                        if ("3".equals(data.getData().getMallProductVO().getExchangeType()) && "2".equals(data.getData().getMallProductVO().getSaleFlag())) {
                            // The button is disabled only when exchangeType is "3" and saleFlag is
                            // "2" together; a disabled view does not fire its click listener on
                            // taps.
                            exchangeText.setEnabled(false);
                            exchangeText.setText("已售罄");
                        }

                        // The HTML passes through HtmlUtils.formatHtml first; a null base URL
                        // means relative links in it have no page to resolve against.
                        webView.loadDataWithBaseURL(null, HtmlUtils.formatHtml(data.getData().getMallProductVO().getContent()), "text/html", "utf-8", null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Only delegates to the base callback; the fields stay unset, so the
                        // guarded handlers keep doing nothing.
                        super.onFail(e);
                    }
                });
    }

    /**
     * 提交兑换
     */
    private void submitExchange(View view) {
        // Returns silently while the details have not loaded, because specList is set only in
        // onSucceed.
        if (specList == null) {
            return;
        }
        // Products with specs need a selected label; a product with no specs passes this check
        // with an empty labelName.
        if (!specList.isEmpty() && "".equals(labelName)) {
            toast("请选择规格");
            return;
        }
        // 按商品类型校验余额
        if ("1".equals(productType)) {
            // 判断是否可以现金兑换
            if (!"1".equals(cashFlag)) {
                // Compares the current points subtotal, not the unit price, with the balance that
                // getString("jf") returns; with cashFlag "1" the check is skipped and the order
                // screen opens.
                if (Double.parseDouble(getString("jf")) < Double.parseDouble(points)) {
                    // Confirming opens the promotion page in BrowserActivity; cancelling does
                    // nothing in this screen.
                    new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                            .setTitle("温馨提示").setMessage("抱歉，您的积分暂不足以兑换该商品\n去多多推广赚取积分吧！")
                            .setConfirm("立即去推广")
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new PromotionBrowseListener(this))
                            .show();
                    return;
                }
            }
        } else if ("2".equals(productType)) {
            // 判断是否可以现金兑换
            if (!"1".equals(cashFlag)) {
                // Growth-only type: the growth subtotal is compared with the getString("czz")
                // balance, and the dialog's confirm closes this screen.
                if (Double.parseDouble(getString("czz")) < Double.parseDouble(growthValue)) {
                    new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                            .setTitle("温馨提示").setMessage("抱歉，您的成长值暂不足以兑换该商品\n请选择其他商品")
                            .setConfirm("确定")
                            .setCancel(null)
                            .setListener(new FinishOnConfirmListener(this))
                            .show();
                    return;
                }
            }
        } else {
            // 将积分 + 成长值 换成统一的积分 判断规格的积分是否大于积分余额
            if (Double.parseDouble(points) <= Double.parseDouble(getString("jf")) + (Double.parseDouble(getString("czz")) / Integer.parseInt(getString("rate")))) {
                // 折算后积分足够，直接下单
            } else if (Double.parseDouble(growthValue) <= Double.parseDouble(getString("czz")) + (Double.parseDouble(getString("jf")) * Integer.parseInt(getString("rate")))) {
                // 折算后成长值足够，直接下单
            } else {
                // 判断是否可以现金兑换
                if (!"1".equals(cashFlag)) {
                    // Reached only when both converted tests above fail and cash is not allowed.
                    // With jf "100", czz "300" and rate "10", points up to 100 + 300 / 10 = 130
                    // pass the first test, and growth up to 300 + 100 × 10 = 1300 passes the
                    // second. A rate of "0" makes the quotient infinite, so the first test passes;
                    // a non-integer rate throws NumberFormatException.
                    new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                            .setTitle("温馨提示").setMessage("抱歉，您的积分和成长值暂不足以兑换该商品\n请选择其他商品")
                            .setConfirm("确定")
                            .setCancel(null)
                            .setListener(new ExitOnConfirmListener(this))
                            .show();
                    // Without this return the order screen would still open after the refusal
                    // dialog.
                    return;
                }
            }
        }

        // 跳转至商品订单确认页
        Intent productOrderDetails = new Intent(this, ProductOrderDetailsActivity.class);
        // Product id, image, title and spec details go to the order screen as string extras;
        // productSpecId is null when no spec was ever selected.
        productOrderDetails.putExtra("productId", getString("id"));
        productOrderDetails.putExtra("productSpecId", productSpecId);
        productOrderDetails.putExtra("picture", picture);
        productOrderDetails.putExtra("title", title);
        productOrderDetails.putExtra("labelName", labelName);
        // The quantity is sent as text, not as an int extra.
        productOrderDetails.putExtra("count", "" + count);
        // "jf", "czz" and "money" carry the current subtotals, already formatted with two decimals
        // once the quantity has changed.
        productOrderDetails.putExtra("jf", points);
        productOrderDetails.putExtra("czz", growthValue);
        // The balances are forwarded unchanged from getString, together with the rate used in the
        // mixed-type check.
        productOrderDetails.putExtra("kyjf", getString("jf"));
        productOrderDetails.putExtra("kyczz", getString("czz"));
        productOrderDetails.putExtra("deliveryCompany", deliveryCompany);
        productOrderDetails.putExtra("deliveryAddress", deliveryAddress);
        productOrderDetails.putExtra("type", productType);
        productOrderDetails.putExtra("exchangeType", getString("exchangeType"));
        productOrderDetails.putExtra("rate", getString("rate"));
        productOrderDetails.putExtra("cashFlag", cashFlag);
        // Equals cashPrice at quantity 1, otherwise the cash subtotal from the last quantity
        // change.
        productOrderDetails.putExtra("money", money);
        productOrderDetails.putExtra("mobile", mobile);
        productOrderDetails.putExtra("remarks", remarks);
        // This screen stays open under the order screen; nothing here finishes it after the
        // launch.
        startActivity(productOrderDetails);
    }


    /**
     * Confirm handler for the not-enough-points dialog; it keeps the activity to reach its
     * queryString and to start the browser from it.
     */
    private static class PromotionBrowseListener implements ConfirmDialog.ConfirmDialogListener {
        private final ProductDetailsActivity activity;

        public PromotionBrowseListener(final ProductDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCancel(BaseDialog dialog) {

        }

        @Override
        public void onConfirm(BaseDialog dialog) {
            // Appends the query string built in initView to the host's promotion page path, so the
            // page gets the language, key, time, uid and timestamp captured then.
            BrowserActivity.start(activity, ApiConfig.getHostUrl() + "/appother/promotion/index.html" + activity.queryString);
        }
    }

    /**
     * Confirm handler for the growth-only refusal dialog; confirming closes the product screen,
     * and cancelling does nothing.
     */
    private static class FinishOnConfirmListener implements ConfirmDialog.ConfirmDialogListener {
        private final ProductDetailsActivity activity;

        public FinishOnConfirmListener(final ProductDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm(BaseDialog dialog) {
            // Finishing returns the user to the previous screen without starting an exchange.
            activity.finish();
        }

        @Override
        public void onCancel(BaseDialog dialog) {

        }
    }

    /**
     * Confirm handler for the mixed-type refusal dialog; it behaves the same as
     * FinishOnConfirmListener.
     */
    private static class ExitOnConfirmListener implements ConfirmDialog.ConfirmDialogListener {
        private final ProductDetailsActivity activity;

        public ExitOnConfirmListener(final ProductDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm(BaseDialog dialog) {
            // Closes the product screen on confirm; onCancel below leaves it open.
            activity.finish();
        }

        @Override
        public void onCancel(BaseDialog dialog) {

        }
    }
}
