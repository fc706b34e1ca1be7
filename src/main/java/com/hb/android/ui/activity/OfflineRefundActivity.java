/*
 * Lists the people registered on an offline order and submits a refund for the ones the user
 * picks. initData installs the adapter and then requests the list with the "id" value. Tapping a
 * row toggles its select flag and updates the count shown. Submit collects the ids of flagged rows
 * and posts them with the same order id, and on success a dialog appears whose OK button closes
 * the screen.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.OrderList;
import app.api.request.OfflineOrderPeopleRequest;
import app.api.request.OfflineOrderRefundRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import app.ui.adapter.RegistrationAdapter2;
import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;

import com.hb.android.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.http.request.GetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class OfflineRefundActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private RegistrationAdapter2 adapter;
    private TextView participantsText;
    private TextView submitText;
    /**
     * Rebuilt on every submit tap. Each entry is a single-key map holding one selected row's id,
     * which is the shape passed to setList.
     */
    private List<HashMap<String, String>> selectedItems = new ArrayList<>();
    /**
     * Changed by one on each toggle rather than counted from the rows, and shown in
     * participantsText.
     */
    private int selectedCount = 0;
    @Override
    public int getLayoutId() {
        return R.layout.offline_refund_activity;
    }

    @Override
    public void initView() {

        recyclerView = findViewById(R.id.recyclerView);
        participantsText = findViewById(R.id.tv_number_participants);
        submitText = findViewById(R.id.tv_submit);
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is created in initData, so a tap before then does nothing.
                if(adapter==null){
                    return;
                }
                selectedItems.clear();
                // Walking from the last row down collects the ids in reverse order: selected rows
                // 0 and 2 give row 2's id first, then row 0's.
                for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                    // 如果是选中的
                    if (adapter.getItem(i).isSelect()) {
                        HashMap<String, String> item = new HashMap();
                        item.put("id",adapter.getItem(i).getId());
                        selectedItems.add(item);
                    }
                }
                // When no row is flagged, no request is sent and a toast asks the user to choose
                // names.
                if (selectedItems == null || selectedItems.size() == 0) {
                    toast("请选中退款的名单");
                    return;
                }
                submitRefund();
            }
        });
    }

    @Override
    public void initData() {
        setupList();
        loadRefundDetail();
    }

    private void loadRefundDetail(){
        ((GetRequest) EasyHttp.get(this).api(new OfflineOrderPeopleRequest().setId(getString("id")))).request(new HttpCallback<ApiResponse<OrderList>>(this) {
            @Override
            public void onSucceed(ApiResponse<OrderList> result) {
                adapter.setData(result.getData().getList());
            }
        });
    }

    private void submitRefund(){
        OfflineOrderRefundRequest request=new OfflineOrderRefundRequest()
                .setOrderId(getString("id"))
                .setList(selectedItems);
        ((PostRequest) EasyHttp.post(this).api(request)).request(new HttpCallback<ApiResponse<Void>>(this) {
            @Override
            public void onSucceed(ApiResponse<Void> result) {
                toast(result.getMessage());
                new BaseDialog.DialogBuilder<>(OfflineRefundActivity.this)
                        .setContentView(R.layout.custom_after)
                        .setAnimStyle(DialogStyles.DIALOG_ANIM)
                        .setOnClickListener(R.id.btn_dialog_custom_ok, (dialog, button) -> {
                            adapter.notifyDataSetChanged();
                            // If the order screen opened this one with request code 888, finishing
                            // here makes that screen reload the order.
                            finish();
                        })
                        .show();
            }
        });
    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new RegistrationAdapter2(this);
        adapter.setOnItemClickListener(( recyclerView,itemView,position) -> {
            toggleItemSelection(recyclerView,itemView,position);
        });
        recyclerView.setAdapter(adapter);
    }

    private void toggleItemSelection(RecyclerView recyclerView,
                                     View itemView,
                                     int position) {
        // The flag and the count always move together, so the number matches the flagged rows as
        // long as every change goes through here. notifyDataSetChanged then redraws every row.
        OrderList.OrderItem item=adapter.getItem(position);

        if (!item.isSelect()) {
            selectedCount++;
            item.setSelect(true);
        } else {
            item.setSelect(false);
            selectedCount--;
        }

        participantsText.setText(""+selectedCount);
        adapter.notifyDataSetChanged();
    }
}
