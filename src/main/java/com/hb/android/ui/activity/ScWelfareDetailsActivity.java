/*
 * Shows the detail screen for one mall welfare item and lets the user choose a quantity before
 * moving to the order screen. initView reads prices, balances, an exchange type and a cash flag
 * from the launching intent and sets which price lines are visible. The plus and minus buttons
 * keep count at 1 or more and, once a limit has been received, no higher than that limit; each
 * press rewrites the shown totals as per-item value times count. initData sends the detail
 * request, whose response sets the static status and level type, fills the header, icons and HTML
 * description, and passes related items to WelfareAdapter. The OK button checks balances for the
 * chosen type, then either shows a dialog or opens ProductOrderDetailsActivity with the current
 * totals.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import app.common.AppAdapter;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import app.api.request.MallOrderSaveRequest;
import app.api.request.VoucherDetailRequest;
import com.hb.android.http.model.ApiResponse;
import app.model.VoucherDetail;
import app.ui.dialog.ConfirmDialog;
import com.hb.android.util.HtmlUtils;
import com.hb.base.BaseAdapter;
import com.hb.base.BaseDialog;
import com.hb.base.action.AnimAction;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 商城福利详情
 */
public final class ScWelfareDetailsActivity extends BaseActivity {
    /**
     * instance holds the most recently set up screen and is cleared when that screen is destroyed.
     */
    public static ScWelfareDetailsActivity instance;

    /**
     * Default MMKV store, read once in initView for the language, key, time and uid values that
     * make up queryString.
     */
    private MMKV mmkv;
    /**
     * Query suffix appended to the promotion page address. It is built once in initView, so its
     * timeStamp records when the screen was set up, not when the link is opened.
     */
    private String queryString;

    private ImageView leftIcon;
    private TextView leftInfoView;
    private ImageView usedIcon;
    private TextView titleView;
    private TextView infoView;
    private TextView timeView;
    private ImageView rightIcon;

    /**
     * Price line widgets: jfView holds the points price and czzView the growth value price. hView
     * is visible only for the mixed exchange type, and hhView and xjView only when cashFlag is
     * "1".
     */
    private TextView jfView;
    private TextView hView;
    private TextView czzView;
    private TextView hhView;
    private TextView xjView;

    /**
     * Quantity picker; numberView always shows the current count as text.
     */
    private ImageButton subButton;
    private TextView numberView;
    private ImageButton addButton;

    private WebView webView;

    private TextView xqView;
    private RecyclerView recyclerView;

    /**
     * Per-item points value from the "jfXy" extra. Unlike jfPrice it is never rewritten, so every
     * plus or minus press can multiply the original unit by the new count.
     */
    private String jfUnit;
    /**
     * Per-item growth value from the "czzXy" extra, kept unchanged for the same reason as jfUnit.
     */
    private String czzUnit;
    /**
     * When cashFlag is "1", a cash amount is shown and totalled next to points or growth value. In
     * the OK click it also skips the balance check for types "1" and "2", and the
     * insufficient-balance dialog for the mixed type.
     */
    private String cashFlag;
    /**
     * Per-item cash amount from the "money" extra; the plus and minus buttons never change it.
     */
    private String moneyValue;
    /**
     * Cash total for the current count, written with two decimals after the first press; until
     * then it equals moneyValue.
     */
    private String moneyText;

    /**
     * okLayout is shown only when the detail status is "2". okView is the button whose click leads
     * to the order screen.
     */
    private LinearLayoutCompat okLayout;
    private TextView okView;
    private WelfareAdapter adapter;

    private String title;       // 商品名称
    private String jfBalance;   // 积分余额
    private String czzValue;    // 成长值余额
    /**
     * Starts as the per-item growth value and is replaced by the formatted total on each count
     * change.
     */
    private String czzPrice;    // 成长值价格
    /**
     * Starts as the per-item points value and is replaced by the formatted total on each count
     * change. The OK click compares it with the balance and passes it on as jf.
     */
    private String jfPrice;     // 积分价格
    private Boolean flag = false;
    private String exchangeType;    // 兑换类型
    private String productCode;
    private String unitPrice;
    /**
     * Static, so every instance of this screen and the static WelfareAdapter share the value from
     * the last detail response. "1" shows the exchange date, "2" shows the validity period and the
     * OK layout, and "3" shows the period in grey.
     */
    private static String status;   // 商品状态
    private String czzAmount;
    /**
     * Starts at 1. The minus button never takes it below 1, and the plus button stops at limit.
     */
    private int count = 1;          // 兑换数量
    /**
     * Null until the detail response arrives. A null or empty limit leaves count unbounded; any
     * other value must parse as an int, or the plus press throws.
     */
    private String limit;           // 限购数量

    @Override
    public int getLayoutId() {
        return R.layout.sc_welfare_details_activity;
    }

    @Override
    public void initView() {
        mmkv = MMKV.defaultMMKV();
        // Overwritten by each newly set up screen. onDestroy clears it only while it still points
        // to the screen being destroyed.
        instance = this;
        // The language falls back to "1" when the store has no entry for it.
        queryString = "?version=1&language=" + mmkv.decodeString("language", "1") + "&key=" + mmkv.decodeString("key") +
                "&time=" + mmkv.decodeString("time") + "&uid=" + mmkv.decodeString("uid") + "&timeStamp=" + System.currentTimeMillis();

        // The jfXy and czzXy extras are each read twice: once as a unit kept for multiplying, and
        // once as a price that becomes the running total. The money extra is split the same way
        // into moneyValue and moneyText.
        jfBalance = getIntent().getStringExtra("jf");
        czzValue = getIntent().getStringExtra("czz");
        czzPrice = getIntent().getStringExtra("czzXy");
        jfPrice = getIntent().getStringExtra("jfXy");
        jfUnit = getIntent().getStringExtra("jfXy");
        czzUnit = getIntent().getStringExtra("czzXy");
        cashFlag = getIntent().getStringExtra("cashFlag");
        moneyValue = getIntent().getStringExtra("money");
        moneyText = getIntent().getStringExtra("money");
        exchangeType = getIntent().getStringExtra("type");

        leftIcon = findViewById(R.id.iv_left);
        leftInfoView = findViewById(R.id.tv_left_info);
        usedIcon = findViewById(R.id.iv_used);
        titleView = findViewById(R.id.tv_title);
        infoView = findViewById(R.id.tv_info);
        timeView = findViewById(R.id.tv_time);
        rightIcon = findViewById(R.id.iv_right);

        jfView = findViewById(R.id.tv_jf);
        hView = findViewById(R.id.tv_h);
        czzView = findViewById(R.id.tv_czz);
        hhView = findViewById(R.id.tv_hh);
        xjView = findViewById(R.id.tv_xj);

        subButton = findViewById(R.id.ib_sub);
        numberView = findViewById(R.id.tv_number);
        addButton = findViewById(R.id.ib_add);

        webView = findViewById(R.id.webView);

        xqView = findViewById(R.id.tv_xq);
        recyclerView = findViewById(R.id.recyclerView);

        okLayout = findViewById(R.id.ll_ok);
        okView = findViewById(R.id.tv_ok);

        // Type "1" shows only the points price and type "2" only the growth value price. Any other
        // type, including null, shows both along with hView. In each case cashFlag "1" adds hhView
        // and the raw cash string, e.g. money "9.9" appears as "¥9.9".
        if ("1".equals(exchangeType)) {
            jfView.setText(jfPrice);

            jfView.setVisibility(View.VISIBLE);
            czzView.setVisibility(View.GONE);
            hView.setVisibility(View.GONE);
            if ("1".equals(cashFlag)) {
                hhView.setVisibility(View.VISIBLE);
                xjView.setVisibility(View.VISIBLE);
                xjView.setText("¥" + moneyValue);
            } else {
                hhView.setVisibility(View.GONE);
                xjView.setVisibility(View.GONE);
            }
        } else {
            if ("2".equals(exchangeType)) {
                czzView.setText("" + czzPrice);

                jfView.setVisibility(View.GONE);
                czzView.setVisibility(View.VISIBLE);
                hView.setVisibility(View.GONE);
                if ("1".equals(cashFlag)) {
                    hhView.setVisibility(View.VISIBLE);
                    xjView.setVisibility(View.VISIBLE);
                    xjView.setText("¥" + moneyValue);
                } else {
                    hhView.setVisibility(View.GONE);
                    xjView.setVisibility(View.GONE);
                }
            } else {
                jfView.setText(jfPrice);
                czzView.setText(czzPrice);

                jfView.setVisibility(View.VISIBLE);
                hView.setVisibility(View.VISIBLE);
                czzView.setVisibility(View.VISIBLE);
                if ("1".equals(cashFlag)) {
                    hhView.setVisibility(View.VISIBLE);
                    xjView.setVisibility(View.VISIBLE);
                    xjView.setText("¥" + moneyValue);
                } else {
                    hhView.setVisibility(View.GONE);
                    xjView.setVisibility(View.GONE);
                }
            }
        }
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count stops at limit, the maximum per order taken from the detail response,
                // when the response has given one.
                if (!TextUtils.isEmpty(limit) && count >= Integer.parseInt(limit)) {
                    // count stays unchanged here, so numberView and the totals keep their current
                    // values.
                    toast("兑换已达上线");
                } else {
                    // count and numberView change before any amount is parsed. A unit string that
                    // is null or not a number throws only after the count has already moved.
                    count++;
                    numberView.setText("" + count);

                    // The branch mirrors the visibility set in initView. Type "1" updates points,
                    // type "2" updates growth value, and any other type updates both. cashFlag "1"
                    // also updates the cash line.
                    if ("1".equals(exchangeType)) {
                        if ("1".equals(cashFlag)) {
                            // Example: jfUnit "12.5" at count 3 gives 37.5, which "#0.00" writes
                            // as "37.50". US symbols keep a dot as the decimal separator in any
                            // device language, so Double.parseDouble in the OK click can read
                            // jfPrice back.
                            double usedCzz = Double.parseDouble(jfUnit) * count;
                            DecimalFormat czzDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            jfPrice = czzDf.format(usedCzz);
                            jfView.setText(jfPrice);

                            // The cash total is kept only in moneyText and xjView; moneyValue
                            // stays the per-item amount.
                            double usedMoneyValue = Double.parseDouble(moneyValue) * count;
                            DecimalFormat moneyDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            moneyText = moneyDf.format(usedMoneyValue);
                            xjView.setText("¥" + moneyText);
                        } else {
                            double usedCzz = Double.parseDouble(jfUnit) * count;
                            DecimalFormat czzDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            jfPrice = czzDf.format(usedCzz);
                            jfView.setText(jfPrice);
                        }
                    } else if ("2".equals(exchangeType)) {
                        if ("1".equals(cashFlag)) {
                            // Same calculation for growth value: czzUnit "8" at count 2 gives
                            // "16.00" in czzPrice.
                            double usedCzz = Double.parseDouble(czzUnit) * count;
                            DecimalFormat czzDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            czzPrice = czzDf.format(usedCzz);
                            czzView.setText(czzPrice);

                            double usedMoneyValue = Double.parseDouble(moneyValue) * count;
                            DecimalFormat moneyDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            moneyText = moneyDf.format(usedMoneyValue);
                            xjView.setText("¥" + moneyText);
                        } else {
                            double usedCzz = Double.parseDouble(czzUnit) * count;
                            DecimalFormat czzDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            czzPrice = czzDf.format(usedCzz);
                            czzView.setText(czzPrice);
                        }
                    } else {
                        if ("1".equals(cashFlag)) {
                            // For the mixed type both totals are rebuilt, each from its own unit,
                            // so they stay in step with count.
                            double usedCzz = Double.parseDouble(jfUnit) * count;
                            DecimalFormat czzDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            jfPrice = czzDf.format(usedCzz);
                            jfView.setText(jfPrice);

                            double usedJf = Double.parseDouble(czzUnit) * count;
                            DecimalFormat jfDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            czzPrice = jfDf.format(usedJf);
                            czzView.setText(czzPrice);

                            double usedMoneyValue = Double.parseDouble(moneyValue) * count;
                            DecimalFormat moneyDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            moneyText = moneyDf.format(usedMoneyValue);
                            xjView.setText("¥" + moneyText);
                        } else {
                            double usedCzz = Double.parseDouble(jfUnit) * count;
                            DecimalFormat czzDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            jfPrice = czzDf.format(usedCzz);
                            jfView.setText(jfPrice);

                            double usedJf = Double.parseDouble(czzUnit) * count;
                            DecimalFormat jfDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            czzPrice = jfDf.format(usedJf);
                            czzView.setText(czzPrice);
                        }
                    }
                }
            }
        });
        subButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At count 1 the press is ignored, so count never drops below 1 through this
                // button. Going down needs no limit check.
                if (count <= 1) {
                    return;
                } else {
                    count--;
                    numberView.setText("" + count);

                    // Same recalculation as the plus button with the reduced count; e.g. unit "40"
                    // at count 2 gives "80.00".
                    if ("1".equals(exchangeType)) {
                        if ("1".equals(cashFlag)) {
                            double usedCzz = Double.parseDouble(jfUnit) * count;
                            DecimalFormat czzDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            jfPrice = czzDf.format(usedCzz);
                            jfView.setText(jfPrice);

                            double usedMoneyValue = Double.parseDouble(moneyValue) * count;
                            DecimalFormat moneyDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            moneyText = moneyDf.format(usedMoneyValue);
                            xjView.setText("¥" + moneyText);
                        } else {
                            double usedCzz = Double.parseDouble(jfUnit) * count;
                            DecimalFormat czzDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            jfPrice = czzDf.format(usedCzz);
                            jfView.setText(jfPrice);
                        }
                    } else if ("2".equals(exchangeType)) {
                        if ("1".equals(cashFlag)) {
                            double usedCzz = Double.parseDouble(czzUnit) * count;
                            DecimalFormat czzDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            czzPrice = czzDf.format(usedCzz);
                            czzView.setText(czzPrice);

                            double usedMoneyValue = Double.parseDouble(moneyValue) * count;
                            DecimalFormat moneyDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            moneyText = moneyDf.format(usedMoneyValue);
                            xjView.setText("¥" + moneyText);
                        } else {
                            double usedCzz = Double.parseDouble(czzUnit) * count;
                            DecimalFormat czzDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            czzPrice = czzDf.format(usedCzz);
                            czzView.setText(czzPrice);
                        }
                    } else {
                        if ("1".equals(cashFlag)) {
                            double usedCzz = Double.parseDouble(jfUnit) * count;
                            DecimalFormat czzDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            jfPrice = czzDf.format(usedCzz);
                            jfView.setText(jfPrice);

                            double usedJf = Double.parseDouble(czzUnit) * count;
                            DecimalFormat jfDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            czzPrice = jfDf.format(usedJf);
                            czzView.setText(czzPrice);

                            double usedMoneyValue = Double.parseDouble(moneyValue) * count;
                            DecimalFormat moneyDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            moneyText = moneyDf.format(usedMoneyValue);
                            xjView.setText("¥" + moneyText);
                        } else {
                            double usedCzz = Double.parseDouble(jfUnit) * count;
                            DecimalFormat czzDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            jfPrice = czzDf.format(usedCzz);
                            jfView.setText(jfPrice);

                            double usedJf = Double.parseDouble(czzUnit) * count;
                            DecimalFormat jfDf = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            czzPrice = jfDf.format(usedJf);
                            czzView.setText(czzPrice);
                        }
                    }
                }
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks compare against the running totals, so they account for the chosen
                // quantity, not a single item.
                if ("1".equals(exchangeType)) {
                    if ("1".equals(cashFlag)) {
                    } else {
                        // Example: balance "100" against jfPrice "120.00" (unit 40, count 3) shows
                        // the dialog and returns, so the order screen does not open. Both strings
                        // must parse as doubles.
                        if (Double.parseDouble(jfBalance) < Double.parseDouble(jfPrice)) {
                            new ConfirmDialog.ConfirmDialogBuilder(getContext())
                                    .setTitle("温馨提示")
                                    .setMessage("抱歉，您的积分暂不足以兑换该商品\n去多多推广赚取积分吧！")
                                    .setConfirm("立即去推广")
                                    .setCancel(getString(R.string.common_cancel))
                                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                        @Override
                                        public void onCancel(BaseDialog dialog) {

                                        }

                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            // The promotion page opens with the queryString
                                            // captured in initView, so its timeStamp is from when
                                            // the screen was set up.
                                            BrowserActivity.start(ScWelfareDetailsActivity.this, ApiConfig.getHostUrl() + "/appother/promotion/index.html" + queryString);
                                        }
                                    }).show();
                            // Returning here keeps the order screen from opening behind the
                            // dialog.
                            return;
                        }
                    }
                } else if ("2".equals(exchangeType)) {
                    if ("1".equals(cashFlag)) {
                    } else {
                        // Same test for growth value against czzValue. Confirming this dialog
                        // closes the detail screen through finish().
                        if (Double.parseDouble(czzValue) < Double.parseDouble(czzPrice)) {
                            new ConfirmDialog.ConfirmDialogBuilder(getContext())
                                    .setTitle("温馨提示")
                                    .setMessage("抱歉，您的成长值暂不足以兑换该商品\n请选择其他商品")
                                    .setConfirm("确定")
                                    .setCancel(null)
                                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                        @Override
                                        public void onCancel(BaseDialog dialog) {

                                        }

                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            finish();
                                        }
                                    }).show();
                            return;
                        }
                    }
                } else {
                    // Mixed type: the points price is first compared with what points plus
                    // converted growth value can cover. Example: jf 100, czz 50, rate 10 give 100
                    // + 50/10 = 105, so a jfPrice of 120 goes on to the next test. The division is
                    // done in double, so 55/10 counts as 5.5. A rate of "0" makes the quotient
                    // infinite, or NaN when czz is also 0; either way this test is false.
                    if (Double.parseDouble(jfPrice) > Double.parseDouble(getString("jf")) + (Double.parseDouble(getString("czz")) / Integer.parseInt(getString("rate")))) {
                        // The dialog appears only when the growth value price also exceeds growth
                        // value plus points times rate. Continuing the example, 50 + 100*10 =
                        // 1050, so a czzPrice of 1100 reaches the dialog and 900 does not. rate
                        // must be a whole number for Integer.parseInt.
                        if (Double.parseDouble(czzPrice) > Double.parseDouble(getString("czz")) + (Double.parseDouble(getString("jf")) * Integer.parseInt(getString("rate")))) {
                            if ("1".equals(cashFlag)) {
                            } else {
                                new ConfirmDialog.ConfirmDialogBuilder(getContext())
                                        .setTitle("温馨提示")
                                        .setMessage("抱歉，您的积分和成长值暂不足以兑换该商品\n请选择其他商品")
                                        .setConfirm("确定")
                                        .setCancel(null)
                                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                            @Override
                                            public void onCancel(BaseDialog dialog) {

                                            }

                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                finish();
                                            }
                                        }).show();
                                return;
                            }
                        }
                    }
                }

                // jf and czz carry the totals for the current count, while money carries the
                // per-item cash amount. kyjf and kyczz pass the "jf" and "czz" values from getString(...).
                // type is the exchange type from the launching intent, and exchangeType is the
                // value under "exchangeType".
                Intent intent = new Intent(ScWelfareDetailsActivity.this, ProductOrderDetailsActivity.class);
                intent.putExtra("productId", getString("id"));    // 商品id
                intent.putExtra("productSpecId", ""); // 商品规格id
                intent.putExtra("picture", getString("picture")); // 商品封面图
                intent.putExtra("title", title);      // 商品标题
                intent.putExtra("labelName", "");   // 规格名称
                intent.putExtra("count", "" + count);        // 数量
                intent.putExtra("jf", jfPrice);       // 积分
                intent.putExtra("czz", czzPrice);     // 成长值
                intent.putExtra("kyjf", getString("jf")); // 可用积分
                intent.putExtra("kyczz", getString("czz"));   // 可用成长值
                intent.putExtra("deliveryCompany", "");   // 送货方式
                intent.putExtra("deliveryAddress", ""); // 送货地址
                intent.putExtra("exchangeType", getString("exchangeType")); // 兑换方式
                intent.putExtra("rate", getString("rate")); // 积分抵扣比例
                intent.putExtra("type", exchangeType);
                intent.putExtra("cashFlag", cashFlag);
                intent.putExtra("money", moneyValue);
                // The detail screen is not finished here, so it stays below the order screen.
                startActivity(intent);
            }
        });
    }

    /**
     * The detail request is sent first and the adapter created right after. The response handler
     * calls adapter.setData, so initRecycler must have run before the response is delivered.
     */
    @Override
    public void initData() {
        loadDetails();
        initRecycler();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer screen's reference when an older screen is destroyed
        // later.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Fetches the detail for getString("objectId") and, on success, refreshes every part of the
     * screen that depends on it. It can run again to reload: each call replaces status, limit, the
     * header, the description and the adapter data, but leaves count as it is.
     */
    private void loadDetails() {
        EasyHttp.get(this)
                .api(new VoucherDetailRequest()
                        .setId(getString("objectId")))
                .request(new HttpCallback<ApiResponse<VoucherDetail>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<VoucherDetail> data) {
                        // status decides the header style, whether the OK layout shows and whether
                        // list rows react to clicks. limit caps count for the plus button from
                        // this point on.
                        czzAmount = data.getData().getDetail().getVoucherId();
                        status = data.getData().getDetail().getUseFlag();
                        limit = data.getData().getDetail().getMaxNum();
                        // Any status other than "2", including null, hides the OK layout.
                        if ("2".equals(status)) {
                            okLayout.setVisibility(View.VISIBLE);
                        } else {
                            okLayout.setVisibility(View.GONE);
                        }

                        List<VoucherDetail.VoucherInfo.RelevantVoucher> adapterList = data.getData().getDetail().getRelevantList();
                        for (int i = 0; i < adapterList.size(); i++) {
                            if ("32".equals(adapterList.get(i).getTypeBranch())) {
                            }
                        }

                        // Slashes in the type name become line breaks, so "A/B" is shown on two
                        // lines.
                        leftInfoView.setText(data.getData().getDetail().getTypeName().replace("/", "\n"));

                        productCode = data.getData().getDetail().getEmail();
                        unitPrice = data.getData().getDetail().getRegister();
                        // title must be set before getProductTitle reads it on the next line. It
                        // is also the title the order screen receives.
                        title = data.getData().getDetail().getName();
                        titleView.setText(getProductTitle(ScWelfareDetailsActivity.this));
                        infoView.setText(data.getData().getDetail().getInfo());
                        // The converted content is loaded as UTF-8 text/html with a null base URL,
                        // so relative links inside it have nothing to resolve against.
                        webView.loadDataWithBaseURL(null, HtmlUtils.toHtml(data.getData().getDetail().getContent()), "text/html", "utf-8", null);
                        // This runs before every getLevelType branch below and before
                        // adapter.setData. That way the icons, the OK text and the row labels all
                        // use this response's type.
                        setLevelType(data.getData().getDetail().getType());

                        // For status "1" and "2", level types 1, 5, 6 and 7 share the vip images,
                        // 2, 3 and 4 each have their own pair, and 31 uses the cj pair. Any other
                        // level type leaves both icons as they were.
                        if ("1".equals(status)) {
                            usedIcon.setVisibility(View.VISIBLE);
                            usedIcon.setBackgroundResource(R.mipmap.left_used);
                            titleView.setTextColor(Color.parseColor("#4A4A4A"));
                            infoView.setTextColor(Color.parseColor("#8B8B8B"));
                            timeView.setTextColor(Color.parseColor("#4A4A4A"));
                            // Status "1" shows the used badge and the exchange date, with the
                            // label and the date on separate lines.
                            timeView.setText("兑换日期 :\n" + data.getData().getDetail().getUseDate());
                            if ("1".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
                                rightIcon.setBackgroundResource(R.mipmap.right_vip);
                            } else if ("2".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.pro_left_xs);
                                rightIcon.setBackgroundResource(R.mipmap.right_xs);
                            } else if ("3".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.pro_left_rz);
                                rightIcon.setBackgroundResource(R.mipmap.right_rz);
                            } else if ("4".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.pro_left_kj);
                                rightIcon.setBackgroundResource(R.mipmap.right_kj);
                            } else if ("5".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
                                rightIcon.setBackgroundResource(R.mipmap.right_vip);
                            } else if ("6".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
                                rightIcon.setBackgroundResource(R.mipmap.right_vip);
                            } else if ("7".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
                                rightIcon.setBackgroundResource(R.mipmap.right_vip);
                            } else if ("31".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.cj_left);
                                rightIcon.setBackgroundResource(R.mipmap.cj_r);
                            }
                        } else if ("2".equals(status)) {
                            // Status "2" hides the badge and shows the start and end dates joined
                            // by a dash.
                            usedIcon.setVisibility(View.GONE);
                            titleView.setTextColor(Color.parseColor("#4A4A4A"));
                            infoView.setTextColor(Color.parseColor("#8B8B8B"));
                            timeView.setTextColor(Color.parseColor("#4A4A4A"));
                            timeView.setText("兑换期限:\n" + data.getData().getDetail().getStartDate() + "-" + data.getData().getDetail().getEndDate());
                            if ("1".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
                                rightIcon.setBackgroundResource(R.mipmap.right_vip);
                            } else if ("2".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.pro_left_xs);
                                rightIcon.setBackgroundResource(R.mipmap.right_xs);
                            } else if ("3".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.pro_left_rz);
                                rightIcon.setBackgroundResource(R.mipmap.right_rz);
                            } else if ("4".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.pro_left_kj);
                                rightIcon.setBackgroundResource(R.mipmap.right_kj);
                            } else if ("5".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
                                rightIcon.setBackgroundResource(R.mipmap.right_vip);
                            } else if ("6".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
                                rightIcon.setBackgroundResource(R.mipmap.right_vip);
                            } else if ("7".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
                                rightIcon.setBackgroundResource(R.mipmap.right_vip);
                            } else if ("31".equals(getLevelType())) {
                                leftIcon.setBackgroundResource(R.mipmap.cj_left);
                                rightIcon.setBackgroundResource(R.mipmap.cj_r);
                            }
                        } else if ("3".equals(status)) {
                            // Status "3" greys all three texts and uses one left icon for every
                            // level type; only the right icon follows the level type. Any status
                            // outside 1 to 3 leaves colours, badge and icons from the previous
                            // state.
                            usedIcon.setVisibility(View.VISIBLE);
                            usedIcon.setBackgroundResource(R.mipmap.left_invalid);
                            titleView.setTextColor(Color.parseColor("#C2C2C2"));
                            infoView.setTextColor(Color.parseColor("#C2C2C2"));
                            timeView.setTextColor(Color.parseColor("#C2C2C2"));
                            leftIcon.setBackgroundResource(R.mipmap.left_sx_icon);
                            timeView.setText("兑换期限:\n" + data.getData().getDetail().getStartDate() + "-" + data.getData().getDetail().getEndDate());
                            if ("1".equals(getLevelType())) {
                                rightIcon.setBackgroundResource(R.mipmap.right_vip);
                            } else if ("2".equals(getLevelType())) {
                                rightIcon.setBackgroundResource(R.mipmap.right_xs);
                            } else if ("3".equals(getLevelType())) {
                                rightIcon.setBackgroundResource(R.mipmap.right_rz);
                            } else if ("4".equals(getLevelType())) {
                                rightIcon.setBackgroundResource(R.mipmap.right_kj);
                            } else if ("5".equals(getLevelType())) {
                                rightIcon.setBackgroundResource(R.mipmap.right_vip);
                            } else if ("6".equals(getLevelType())) {
                                rightIcon.setBackgroundResource(R.mipmap.right_vip);
                            } else if ("7".equals(getLevelType())) {
                                rightIcon.setBackgroundResource(R.mipmap.right_vip);
                            } else if ("31".equals(getLevelType())) {
                                rightIcon.setBackgroundResource(R.mipmap.cj_r);
                            }
                        }

                        // Level type "31" relabels the OK button. Other types keep whatever text
                        // it already had, including after a reload.
                        if ("31".equals(getLevelType())) {
                            okView.setText("我要抽奖");
                        }

                        List<VoucherDetail.VoucherInfo.RelevantVoucher> list = data.getData().getDetail().getRelevantList();
                        // The heading above the related list is shown only when the list has
                        // entries.
                        if (list.isEmpty()) {
                            xqView.setVisibility(View.GONE);
                        } else {
                            xqView.setVisibility(View.VISIBLE);
                        }
                        adapter.setData(data.getData().getDetail().getRelevantList());
                    }
                });
    }

    /**
     * Sets up a vertical list with click handling. Rows react only while the static status is "1",
     * the same condition under which WelfareAdapter shows the view link.
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WelfareAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            if ("1".equals(status)) {
                // The row's typeBranch picks the destination and its typeValue is passed on as the
                // id.
                String code = adapter.getItem(position).getTypeBranch();
                if ("11".equals(code)) {
                } else if ("12".equals(code)) {
                } else {
                    // 21 opens the video screen with flag "OnlineStudy" and 22 the album screen.
                    // 23 and 24 open the same article screen with different type labels, and 31
                    // and 32 both open the certification center.
                    if ("21".equals(code)) {
                        Intent intent = new Intent(ScWelfareDetailsActivity.this, VideoDetailsActivity.class);
                        intent.putExtra("flag", "OnlineStudy");
                        intent.putExtra("id", adapter.getItem(position).getTypeValue());
                        startActivity(intent);
                    } else if ("22".equals(code)) {
                        Intent intent = new Intent(ScWelfareDetailsActivity.this, AlbumDetailsActivity.class);
                        intent.putExtra("id", adapter.getItem(position).getTypeValue());
                        startActivity(intent);
                    } else if ("23".equals(code)) {
                        Intent intent = new Intent(ScWelfareDetailsActivity.this, ConsultationArticleDetailsActivity.class);
                        intent.putExtra("id", adapter.getItem(position).getTypeValue());
                        intent.putExtra("type", "精品文章");
                        startActivity(intent);
                    } else if ("24".equals(code)) {
                        Intent intent = new Intent(ScWelfareDetailsActivity.this, ConsultationArticleDetailsActivity.class);
                        intent.putExtra("id", adapter.getItem(position).getTypeValue());
                        intent.putExtra("type", "行业资讯");
                        startActivity(intent);
                    } else if ("31".equals(code)) {
                        startActivity(CertificationCenterActivity.class);
                    } else if ("32".equals(code)) {
                        startActivity(CertificationCenterActivity.class);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void submitExchange() {
        EasyHttp.post(this)
                .api(new MallOrderSaveRequest()
                        .setId(getString("objectId"))
                        .setNum("" + count))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        String info;
                        if ("2".equals(getLevelType())) {
                            info = "恭喜您！兑换成功。请在兑换详情点击立即查看";
                        } else {
                            info = "恭喜您！兑换成功。";
                        }
                        new BaseDialog.Builder<>(ScWelfareDetailsActivity.this)
                                .setContentView(R.layout.custom_welfare)
                                .setAnimStyle(AnimAction.ANIM_DIALOG)
                                .setText(R.id.tv_info, info)
                                .setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.OnClickListener<Button>) (dialog, button) -> {
                                    dialog.dismiss();
                                    loadDetails();
                                })
                                .show();
                    }
                });
    }

    /**
     * Binds related items as rows with a label, a value and a view link. Because the class is
     * static, the status and level type it reads are the outer class's static fields, set by the
     * last detail response of any instance.
     */
    public static final class WelfareAdapter extends AppAdapter<VoucherDetail.VoucherInfo.RelevantVoucher> {

        public WelfareAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every holder inflates its own row layout in the constructor, so viewType is not
            // used.
            return new WelfareAdapter.ItemHolder();
        }

        /**
         * itemCode holds the typeBranch of the row most recently bound to this holder.
         */
        public final class ItemHolder extends BaseAdapter<?>.ViewHolder {
            private TextView titleView;
            private TextView infoView;
            private TextView ckView;
            public String itemCode;

            private ItemHolder() {
                super(R.layout.welfare_details_item);
                titleView = findViewById(R.id.tv_title);
                infoView = findViewById(R.id.tv_info);
                ckView = findViewById(R.id.tv_ck);
            }

            @Override
            public void onBindView(int position) {
                // The item name is the default value. Codes 11 and 12 overwrite it with typeValue
                // plus a day suffix, e.g. "30" becomes "30天".
                infoView.setText("" + getItem(position).getName());

                itemCode = getItem(position).getTypeBranch();
                // For codes 11 and 12 the label depends on the level type: 1 and 5 give a
                // different label for each code, while 6 and 7 give the same label under both.
                // Other level types leave the label unchanged.
                if ("11".equals(itemCode)) {
                    if ("1".equals(getLevelType())) {
                        titleView.setText("试用会员（高级）:");
                    } else if ("5".equals(getLevelType())) {
                        titleView.setText("延长券（高级）:");
                    } else if ("6".equals(getLevelType())) {
                        titleView.setText("升级（高级）:");
                    } else if ("7".equals(getLevelType())) {
                        titleView.setText("升级（超级）:");
                    }
                    infoView.setText(getItem(position).getTypeValue() + "天");
                } else if ("12".equals(itemCode)) {
                    if ("1".equals(getLevelType())) {
                        titleView.setText("试用会员（超级）:");
                    } else if ("5".equals(getLevelType())) {
                        titleView.setText("延长券（超级）:");
                    } else if ("6".equals(getLevelType())) {
                        titleView.setText("升级（高级）:");
                    } else if ("7".equals(getLevelType())) {
                        titleView.setText("升级（超级）:");
                    }
                    infoView.setText(getItem(position).getTypeValue() + "天");
                } else if ("21".equals(itemCode)) {
                    titleView.setText("学社课程:");
                } else if ("22".equals(itemCode)) {
                    titleView.setText("学社专题:");
                } else if ("23".equals(itemCode)) {
                    titleView.setText("精品文章:");
                } else if ("24".equals(itemCode)) {
                    titleView.setText("行业资讯:");
                } else if ("31".equals(itemCode)) {
                    titleView.setText("考试科目:");
                } else if ("32".equals(itemCode)) {
                    titleView.setText("考试教材:");
                }

                // The view link is hidden for codes 11 and 12 and for an empty code. Otherwise it
                // shows only when status is "1", matching the click rule in initRecycler. A null
                // code skips the empty check and follows the status rule.
                if ("11".equals(itemCode) || "12".equals(itemCode)) {
                    ckView.setVisibility(View.GONE);
                } else if ("".equals(itemCode)) {
                    ckView.setVisibility(View.GONE);
                } else if ("1".equals(status)) {
                    ckView.setVisibility(View.VISIBLE);
                } else {
                    ckView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Set from the detail response's type through setLevelType. It stays null until the first
     * response, and while null every level branch is skipped.
     */
    private static String levelType;

    public static String getLevelType() {
        return levelType;
    }

    /**
     * Returns its argument so the call can be used inline.
     */
    public static String setLevelType(String levelType) {
        ScWelfareDetailsActivity.levelType = levelType;
        return levelType;
    }

    /**
     * Accessors from here on take the activity explicitly and return its current field values. The
     * widgets returned are the live views of that screen.
     */
    public static String getProductTitle(ScWelfareDetailsActivity activity) {
        return activity.title;
    }

    public static WelfareAdapter getAdapter(ScWelfareDetailsActivity activity) {
        return activity.adapter;
    }

    public static TextView getTitleView(ScWelfareDetailsActivity activity) {
        return activity.titleView;
    }

    public static TextView getInfoView(ScWelfareDetailsActivity activity) {
        return activity.infoView;
    }

    public static TextView getTimeView(ScWelfareDetailsActivity activity) {
        return activity.timeView;
    }

    public static ImageView getLeftIcon(ScWelfareDetailsActivity activity) {
        return activity.leftIcon;
    }

    public static ImageView getRightIcon(ScWelfareDetailsActivity activity) {
        return activity.rightIcon;
    }

    public static ImageView getUsedIcon(ScWelfareDetailsActivity activity) {
        return activity.usedIcon;
    }

    public static WebView getWebView(ScWelfareDetailsActivity activity) {
        return activity.webView;
    }

    public static TextView getOkView(ScWelfareDetailsActivity activity) {
        return activity.okView;
    }

    public static TextView getXqView(ScWelfareDetailsActivity activity) {
        return activity.xqView;
    }

    public static LinearLayoutCompat getOkLayout(ScWelfareDetailsActivity activity) {
        return activity.okLayout;
    }

    public static TextView getJfView(ScWelfareDetailsActivity activity) {
        return activity.jfView;
    }

    public static String getCzzValue(ScWelfareDetailsActivity activity) {
        return activity.czzValue;
    }

    public static String getJfBalance(ScWelfareDetailsActivity activity) {
        return activity.jfBalance;
    }

    public static String getCzzPrice(ScWelfareDetailsActivity activity) {
        return activity.czzPrice;
    }

    public static String getJfPrice(ScWelfareDetailsActivity activity) {
        return activity.jfPrice;
    }

    /**
     * Takes no activity because status is static and shared.
     */
    public static String getStatus() {
        return status;
    }

    public static String getCashFlag(ScWelfareDetailsActivity activity) {
        return activity.cashFlag;
    }

    public static String getMoneyValue(ScWelfareDetailsActivity activity) {
        return activity.moneyValue;
    }

    public static String getExchangeType(ScWelfareDetailsActivity activity) {
        return activity.exchangeType;
    }

    public static String getQueryString(ScWelfareDetailsActivity activity) {
        return activity.queryString;
    }

    public static String getMoneyText(ScWelfareDetailsActivity activity) {
        return activity.moneyText;
    }

    public static TextView getXjView(ScWelfareDetailsActivity activity) {
        return activity.xjView;
    }

    public static int getCount(ScWelfareDetailsActivity activity) {
        return activity.count;
    }

    public static TextView getNumberView(ScWelfareDetailsActivity activity) {
        return activity.numberView;
    }

    public static TextView getLeftInfoView(ScWelfareDetailsActivity activity) {
        return activity.leftInfoView;
    }

    public static String getCzzUnit(ScWelfareDetailsActivity activity) {
        return activity.czzUnit;
    }

    public static String getJfUnit(ScWelfareDetailsActivity activity) {
        return activity.jfUnit;
    }

    public static TextView getCzzView(ScWelfareDetailsActivity activity) {
        return activity.czzView;
    }

    public static String getLimit(ScWelfareDetailsActivity activity) {
        return activity.limit;
    }

    /**
     * Re-runs the detail request for this activity. The response replaces status and limit but
     * leaves count unchanged, so count can end up above a newly lowered limit.
     */
    public static void refreshDetails(ScWelfareDetailsActivity activity) {
        activity.loadDetails();
    }

    /**
     * Post-increment: with count 2 it returns 2 and leaves 3. Neither this nor decreaseCount
     * checks the limit or the floor of 1, updates numberView or recomputes the totals.
     */
    public static int increaseCount(ScWelfareDetailsActivity activity) {
        return activity.count++;
    }

    /**
     * Returns the value before decrementing, so at count 1 it returns 1 and leaves 0.
     */
    public static int decreaseCount(ScWelfareDetailsActivity activity) {
        return activity.count--;
    }

    /**
     * Setters store the value without touching any view and return it unchanged.
     */
    public static String setTitle(ScWelfareDetailsActivity activity, String str) {
        activity.title = str;
        return str;
    }

    public static String setCzzAmount(ScWelfareDetailsActivity activity, String str) {
        activity.czzAmount = str;
        return str;
    }

    /**
     * Changes the static status read by the row click handler and WelfareAdapter. Rows already
     * bound keep their link visibility until they are rebound.
     */
    public static String setStatus(String str) {
        status = str;
        return str;
    }

    public static String setProductCode(ScWelfareDetailsActivity activity, String str) {
        activity.productCode = str;
        return str;
    }

    public static String setUnitPrice(ScWelfareDetailsActivity activity, String str) {
        activity.unitPrice = str;
        return str;
    }

    /**
     * A new limit applies from the next plus press; a count already above it is not reduced.
     */
    public static String setLimit(ScWelfareDetailsActivity activity, String str) {
        activity.limit = str;
        return str;
    }

    public static String setCzzPrice(ScWelfareDetailsActivity activity, String str) {
        activity.czzPrice = str;
        return str;
    }

    /**
     * Changes the points total that the OK click checks and sends. The next plus or minus press
     * overwrites it with unit times count.
     */
    public static String setJfPrice(ScWelfareDetailsActivity activity, String str) {
        activity.jfPrice = str;
        return str;
    }

    /**
     * Changes the cash total, which is not sent to the order screen. The next plus or minus press
     * with cashFlag "1" overwrites it.
     */
    public static String setMoneyText(ScWelfareDetailsActivity activity, String str) {
        activity.moneyText = str;
        return str;
    }
}
