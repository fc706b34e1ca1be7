/*
 * Trial-calculation screen: the user fills in payment period, annual premium, policy year and cash
 * value plus a list of yearly amount ranges, and the share button posts them all in one request.
 * The range list lives in items, which is shared with the RangeInputAdapter and with
 * ClearDialogListener and is stored as Gson JSON in MMKV under "mList". initView must run before
 * initData, because loadList uses the storage, gson, list and recycler view that initView creates.
 * A successful response saves the inputs and opens SimpleResultActivity with them and the returned
 * simple and compound interest.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb.android.R;
import com.hb.widget.view.SubmitButton;
import com.tencent.mmkv.MMKV;

import com.hb.android.aop.SingleClick;
import com.hb.android.app.BaseActivity;
import com.hb.android.helper.InputFormHelper;
import app.model.AnnualAmountRange;
import app.model.InterestResponse;
import com.hb.android.http.model.ApiResponse;
import app.api.request.SimpleToolIrrRequest;
import app.ui.adapter.RangeInputAdapter;
import app.ui.dialog.ConfirmDialog;
import app.util.AmountFormatter;

import com.hb.base.BaseRecyclerAdapter;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * desc   : 试算页面（金额和现金价值）
 */
public final class SimpleActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Default MMKV instance holding the four saved input values and the JSON-encoded range list.
     */
    private MMKV storage;
    /**
     * Rows shown by the adapter; loadList replaces this reference with a deserialized list before
     * handing it to the adapter.
     */
    private List<AnnualAmountRange> items;
    /**
     * Latest blank row, created and filled with empty strings just before it is added to items.
     */
    private AnnualAmountRange currentItem;
    private Gson gson;
    /**
     * Written by the row scans in onClick and onChildClick; it starts false and keeps its last
     * value between taps.
     */
    private boolean valid;
    private RecyclerView recyclerView;
    private RangeInputAdapter adapter;
    private EditText paymentPeriodEdit, annualPremiumEdit, policyYearEdit, cashValueEdit;
    private SubmitButton resetButton, shareButton;
    private TextView policyInfoView, cashInfoView, valueInfoView;

    @Override
    public int getLayoutId() {
        return R.layout.tool_activity;
    }

    @Override
    public void initView() {
        storage = MMKV.defaultMMKV();
        items = new ArrayList<>();
        gson = new Gson();
        recyclerView = findViewById(R.id.rv_tool_text);
        paymentPeriodEdit = findViewById(R.id.et_payment_period);
        annualPremiumEdit = findViewById(R.id.et_annual_premium);
        policyYearEdit = findViewById(R.id.et_policy_year);
        cashValueEdit = findViewById(R.id.et_cash_value);
        resetButton = findViewById(R.id.sb_reset);
        shareButton = findViewById(R.id.tv_share);
        policyInfoView = findViewById(R.id.tv_policy_info);
        cashInfoView = findViewById(R.id.tv_cash_info);
        valueInfoView = findViewById(R.id.tv_value_info);

        // 初始化输入
        paymentPeriodEdit.setText(storage.decodeString("PaymentPeriod"));
        // These keys are written only in onSucceed, so the fields reopen with the values of the
        // last successful calculation.
        annualPremiumEdit.setText(storage.decodeString("AnnualPremium"));
        policyYearEdit.setText(storage.decodeString("PolicyYear"));
        cashValueEdit.setText(storage.decodeString("CashValue"));
        // 初始化监听
        setOnClickListeners(resetButton, shareButton, policyInfoView, cashInfoView, valueInfoView);

        // 设置输入框监听
        InputFormHelper.with(this)
            .addInput(paymentPeriodEdit)
            .addInput(annualPremiumEdit)
            .addInput(policyYearEdit)
            .addInput(cashValueEdit)
            .setSubmitButton(shareButton)
            .apply();

        // Normalizes the premium as it is typed: a lone "0" is cleared, and any other non-empty
        // amount is rewritten with comma grouping and the cursor moved to the end.
        annualPremiumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // matches() must match the whole text, so only exactly "0" is cleared; "05" is not
                // matched and goes on to afterTextChanged.
                if (annualPremiumEdit.getText().toString().matches("^0")) {
                    annualPremiumEdit.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String priceStr = annualPremiumEdit.getText().toString();
                // Commas are stripped before the comparison with EMPTY_AMOUNT and before
                // formatting, so already-grouped text is regrouped from its raw digits.
                if (!AmountFormatter.EMPTY_AMOUNT.equals(priceStr.trim().replaceAll(",", ""))) {
                    annualPremiumEdit.setText(AmountFormatter.formatGrouped(annualPremiumEdit.getText().toString().trim().replaceAll(",", ""), annualPremiumEdit));
                    // The text is formatted a second time only to get its length, which puts the
                    // cursor after the last character.
                    annualPremiumEdit.setSelection(AmountFormatter.formatGrouped(annualPremiumEdit.getText().toString().trim().replaceAll(",", ""), annualPremiumEdit).length());
                }
            }
        });
        // Same zero-clearing and grouping as the premium field, applied to the cash value.
        cashValueEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (cashValueEdit.getText().toString().matches("^0")) {
                    cashValueEdit.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String priceStr = cashValueEdit.getText().toString();
                if (!AmountFormatter.EMPTY_AMOUNT.equals(priceStr.trim().replaceAll(",", ""))) {
                    cashValueEdit.setText(AmountFormatter.formatGrouped(cashValueEdit.getText().toString().trim().replaceAll(",", ""), cashValueEdit));
                    cashValueEdit.setSelection(AmountFormatter.formatGrouped(cashValueEdit.getText().toString().trim().replaceAll(",", ""), cashValueEdit).length());
                }
            }
        });
    }

    @Override
    public void initData() {
         loadList();
    }

    /**
     * 加载mList
     */
    private void loadList() {
        // Seeds items with one row whose start, end and amount are empty strings.
        for (int i = 0; i < 1; i++) {
            currentItem = new AnnualAmountRange();
            currentItem.setStart("");
            currentItem.setEnd("");
            currentItem.setAnnualAmount("");
            items.add(currentItem);
        }

        // The one-row list is written to "mList" and read straight back, so whatever list was
        // stored before is overwritten and the screen opens with a single empty row.
        String itemsJson = gson.toJson(items);
        storage.encode("mList", itemsJson);
        // 读取存储的mList
        String str = storage.decodeString("mList", "");
        // TypeToken keeps the generic element type, so Gson builds AnnualAmountRange objects for
        // the list rather than generic maps.
        Type listType = new TypeToken<List<AnnualAmountRange>>() {
        }.getType();
        // 把json字符串转换为list集合
        items = gson.fromJson(str, listType);

        // The adapter gets the deserialized list, the same object that the click handlers and
        // ClearDialogListener change later.
        adapter = new RangeInputAdapter(this,items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Taps on the add and remove views inside each row are sent to onChildClick.
        adapter.addChildClickViewIds(R.id.tv_add,this);
        adapter.addChildClickViewIds(R.id.tv_removed,this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Scans rows in order, reformatting each complete row's amount with
        // AmountFormatter.format, and stops at the first row with an empty start, end or amount,
        // leaving i at that index. Example: with rows [complete, blank], row 0 is formatted and
        // valid becomes true; row 1 is blank and the size is 2, so valid becomes false, the loop
        // breaks with i = 1, and row 1 is removed before sending.
        if (view == shareButton) {
            int i;
            for (i = 0; i < items.size(); i++) {
                if ("".equals(items.get(i).getAnnualAmount()) || "".equals(items.get(i).getEnd()) || "".equals(items.get(i).getStart())) {
                    // With only one row, an incomplete row leaves valid as it was.
                    if (items.size() > 1) {
                        valid = false;
                    }
                    break;
                } else {
                    items.get(i).setAnnualAmount(AmountFormatter.format(items.get(i).getAnnualAmount()));
                    valid = true;
                }
            }
            if (!valid) {
                items.remove(i);
            }
                // The request is sent whether or not a row was removed.
                requestCalculation();
        }
        if (view == resetButton) {
            // The button stays in progress until ClearDialogListener resets it on confirm or
            // cancel.
            resetButton.showProgress();
            new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                    .setMessage("您确定清空所有数据吗？")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new ClearDialogListener(this))
            .show();
        }
        // Each info view opens a non-cancelable notice dialog with a confirm label, a null cancel
        // label and auto-dismiss turned on.
        if (view == policyInfoView) {
            new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                    .setTitle("保费信息说明")
                    .setMessage("说明文字")
                    .setConfirm("我知道了")
                    .setCancel(null)
                    .setCancelable(false)
                    .setAutoDismiss(true)
            .show();
        }
        if (view == cashInfoView) {
            new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                    .setTitle("现金提取说明")
                    .setMessage("\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57")
                    .setConfirm("我知道了")
                    .setCancel(null)
                    .setCancelable(false)
                    .setAutoDismiss(true)
                    .show();
        }
        if (view == valueInfoView) {
            new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                    .setTitle("现金价值说明")
                    .setMessage("\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57\u8bf4\u660e\u6587\u5b57")
                    .setConfirm("我知道了")
                    .setCancel(null)
                    .setCancelable(false)
                    .setAutoDismiss(true)
                    .show();
        }
    }

    @SingleClick
    @Override
    public void onChildClick(RecyclerView recyclerView, View view, int position) {
        // Add inserts a blank row below the tapped one only when every existing row has start, end
        // and amount filled; the first incomplete row sets valid to false and the user gets a
        // toast instead.
        if (view.getId() == R.id.tv_add) {

            for (int i = 0; i < items.size(); i++) {
                if ("".equals(items.get(i).getAnnualAmount()) || "".equals(items.get(i).getEnd()) || "".equals(items.get(i).getStart())) {
                    valid = false;
                    break;
                } else {
                    valid = true;
                }
            }
            if (valid) {
                currentItem = new AnnualAmountRange();
                currentItem.setStart("");
                currentItem.setEnd("");
                currentItem.setAnnualAmount("");
                // Tapping add on row 0 of a two-row list puts the blank row at index 1 and moves
                // the old row 1 to index 2.
                items.add(position + 1, currentItem);
                adapter.notifyDataSetChanged();
            } else {
                toast("一步一步来,填完再加,谢谢");
            }

        }

        // Removing the only row replaces it with a new AnnualAmountRange and saves that one-row
        // list, so this button does not leave the list empty; with more rows the tapped row is
        // removed and nothing is saved.
        if (view.getId() == R.id.tv_removed) {

            if (items.size() == 1) {
                items.clear();
                currentItem = new AnnualAmountRange();
                currentItem.setStart("");
                currentItem.setEnd("");
                currentItem.setAnnualAmount("");
                items.add(new AnnualAmountRange());
                String itemsJson = gson.toJson(items);
                storage.encode("mList", itemsJson);
                adapter.notifyDataSetChanged();
            } else {
                items.remove(position);
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * 进行计算
     */
    private void requestCalculation() {
        // Premium and cash value go through AmountFormatter.format, as each row amount does in
        // onClick; payment period and policy year are sent as typed.
        EasyHttp.post(this)
                .api(new SimpleToolIrrRequest()
                        .setPayTrem(paymentPeriodEdit.getText().toString())
                        .setYearPrice(AmountFormatter.format(annualPremiumEdit.getText().toString()))
                        .setCashList(items)
                        .setPayYear(policyYearEdit.getText().toString())
                        .setMoney(AmountFormatter.format(cashValueEdit.getText().toString()))
                )
                .request(new HttpCallback<ApiResponse<InterestResponse>>(this) {
                    @Override
                    public void onStart(Call call) {
                        // The share button shows progress while the request runs; onSucceed resets
                        // it and onFail switches it to an error state.
                        shareButton.showProgress();
                    }

                    @Override
                    public void onSucceed(ApiResponse<InterestResponse> data) {
                        // These are the input keys that initView restores on the next open;
                        // "mList" is saved here too, but loadList overwrites it on open.
                        if (storage != null) {
                            storage.encode("PaymentPeriod", paymentPeriodEdit.getText().toString());
                            storage.encode("AnnualPremium", annualPremiumEdit.getText().toString());
                            storage.encode("PolicyYear", policyYearEdit.getText().toString());
                            storage.encode("CashValue", cashValueEdit.getText().toString());

                            String itemsJson = gson.toJson(items);
                            storage.encode("mList", itemsJson);
                        }
                        // 跳转
                        Intent intent = new Intent(SimpleActivity.this, SimpleResultActivity.class);
                        // The cast needs items to be a serializable List implementation, such as
                        // the ArrayList Gson creates for a List type.
                        intent.putExtra("mList", (Serializable) items);
                        intent.putExtra("PaymentPeriod", paymentPeriodEdit.getText().toString());
                        intent.putExtra("AnnualPremium", annualPremiumEdit.getText().toString());
                        intent.putExtra("PolicyYear", policyYearEdit.getText().toString());
                        intent.putExtra("CashValue", cashValueEdit.getText().toString());
                        intent.putExtra("simpleInterest", data.getData().getInterest().getSimpleInterest());
                        intent.putExtra("compoundInterest", data.getData().getInterest().getCompoundInterest());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        // 设置一个默认值
                        if (items.size() < 1) {
                            for (int i = 0; i < 1; i++) {
                                currentItem = new AnnualAmountRange();
                                currentItem.setStart("");
                                currentItem.setEnd("");
                                currentItem.setAnnualAmount("");
                                items.add(currentItem);
                            }
                        }
                        shareButton.reset();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The error state appears after a 1000 ms delay, with 3000 passed to
                        // showError.
                        postDelayed(() -> {
                            shareButton.showError(3000);
                        }, 1000);
                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                });
    }

    // 以下方法供清空数据的对话框回调使用
    SubmitButton getResetButton() {
        return resetButton;
    }

    MMKV getStorage() {
        return storage;
    }

    /**
     * Returns the field itself, so ClearDialogListener's clear and add change the list this
     * activity sends, saves and shows.
     */
    List<AnnualAmountRange> getItems() {
        return items;
    }

    AnnualAmountRange getCurrentItem() {
        return currentItem;
    }

    void setCurrentItem(AnnualAmountRange item) {
        currentItem = item;
    }

    Gson getGson() {
        return gson;
    }

    EditText getPaymentPeriodEdit() {
        return paymentPeriodEdit;
    }

    EditText getAnnualPremiumEdit() {
        return annualPremiumEdit;
    }

    EditText getPolicyYearEdit() {
        return policyYearEdit;
    }

    EditText getCashValueEdit() {
        return cashValueEdit;
    }

    RangeInputAdapter getAdapter() {
        return adapter;
    }
}
