/*
 * Shows the result of a calculation passed in by the calling screen. Every value arrives as an
 * Intent extra: a serializable list under "mList" fills a withdrawal list, and string extras fill
 * fixed sentences about premiums, cash value and interest. initView must run before initData,
 * because initData writes into the views that initView looks up. The rate label opens an
 * explanation dialog. The recalculate label closes the page and the share label only shows a
 * toast.
 */
package com.hb.android.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import app.model.AnnualAmountRange;
import app.ui.adapter.AnnualWithdrawAdapter;
import app.ui.dialog.ConfirmDialog;
import com.hb.android.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

//测算结果页面
public final class SimpleResultActivity extends BaseActivity
        implements View.OnClickListener {

    private RecyclerView extractList;
    private TextView premiumText;
    private TextView premiumMoneyText;
    private TextView cashText;
    private TextView cashMoneyText;
    private TextView afreshText;
    private TextView shareText;
    private LinearLayout extractLayout;
    private TextView irrText;
    private TextView simpleInterestText;
    private TextView rateText;
    private AnnualWithdrawAdapter extractAdapter;
    /**
     * Withdrawal rows read from the "mList" extra and handed to extractAdapter, which renders them
     * in extractList.
     */
    private List<AnnualAmountRange> extractItems;

    @Override
    public int getLayoutId() {
        return R.layout.simpleresult_activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {

        extractItems = new ArrayList<>();
        // The extra is cast unchecked to a list of AnnualAmountRange, so the caller must put a
        // serializable list of that type under "mList".
        extractItems = (List<AnnualAmountRange>) getIntent().getSerializableExtra("mList");

        // An empty list hides the whole withdrawal section; any rows show it.
        if (extractItems.isEmpty()) {
            extractLayout.setVisibility(View.GONE);
        } else {
            extractLayout.setVisibility(View.VISIBLE);
        }

        String PaymentPeriod = getIntent().getStringExtra("PaymentPeriod");
        String AnnualPremium = getIntent().getStringExtra("AnnualPremium");
        String PolicyYear = getIntent().getStringExtra("PolicyYear");
        String CashValue = getIntent().getStringExtra("CashValue");

        String simpleInterest = getIntent().getStringExtra("simpleInterest");
        String compoundInterest = getIntent().getStringExtra("compoundInterest");
        //获取文本
        simpleInterestText.setText(simpleInterest);
        irrText.setText(compoundInterest);
        // The extras are concatenated as given, so PaymentPeriod "10" and AnnualPremium "5000"
        // give "第1~10年,每年年初缴纳5000元". A missing extra appears as the text null.
        premiumText.setText("第1~" + PaymentPeriod + "年,每年年初缴纳" + AnnualPremium + "元");
        cashText.setText("第" + PolicyYear + "年年末,现金价值为");
        cashMoneyText.setText(CashValue + "元");

        //初始化取值列表
        extractAdapter = new AnnualWithdrawAdapter(this);
        // Nested scrolling is turned off so the list does not run its own nested scroll inside the
        // page.
        extractList.setNestedScrollingEnabled(false);
        extractList.setLayoutManager(new LinearLayoutManager(this));
        extractList.setAdapter(extractAdapter);
        // Data is handed over only after the adapter is attached, so the rows are built against
        // the linear layout manager.
        extractAdapter.setData(extractItems);

    }

    @Override
    public void initView() {
        extractList = findViewById(R.id.rv_extract);
        premiumText = findViewById(R.id.tv_premium);
        premiumMoneyText = findViewById(R.id.tv_premium_money);
        cashText = findViewById(R.id.tv_cash);
        cashMoneyText = findViewById(R.id.tv_cash_money);
        afreshText = findViewById(R.id.tv_afresh);
        shareText = findViewById(R.id.tv_share);
        extractLayout = findViewById(R.id.ll_extract);
        irrText = findViewById(R.id.tv_irr);
        simpleInterestText = findViewById(R.id.tv_si);
        rateText = findViewById(R.id.tv_rate);
        // All three labels send their clicks to onClick, which tells them apart by identity.
        setClickListeners(afreshText, shareText, rateText);
    }

    @Override
    public void onClick(View view) {
        // The explanation dialog sets no negative text and cannot be cancelled by the back key,
        // but a tap outside it closes it.
        if (view == rateText) {
            new ConfirmDialog.ConfirmDialogBuilder(getActivityContext())
                    .setTitle("收益率说明")
                    .setMessage("说明文字")
                    .setPositiveText("我知道了")
                    .setNegativeText(null)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .show();
        }
        if (view == afreshText) {
            // Finishing returns to the screen that launched this one so the user can enter new
            // values.
            finish();
        }
        if (view == shareText) {
            showToast("分享");
        }
    }

}
