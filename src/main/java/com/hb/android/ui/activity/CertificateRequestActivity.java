/*
 * Shows and submits a certification application for the category passed in the "typeId" extra. Two
 * independent requests fill the screen: one loads an existing application (audit state, id, work
 * entries, name, email) and the other loads the introduction text and price. The user adds work
 * entries through AddWorkExperienceActivity and deletes them with each row's iv_del button.
 * Submitting posts the form, then opens PayCourseActivity with the order id the server returns.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.hb.android.R;
import com.hb.android.http.response.GetApplyBean;
import com.hb.widget.view.ClearEditText;

import app.api.request.ApplyIntroduction;
import app.api.request.ClassifyApplyRequest;
import app.api.request.GetClassifyApply;
import app.model.ApplyIntroductionData;
import app.ui.adapter.CertificateRequestAdapter;
import app.util.HttpStatisticsRequestUtils;
import com.google.gson.JsonObject;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import com.hb.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证申请
 */
public final class CertificateRequestActivity extends BaseActivity implements BaseAdapter.ItemChildClickListener {
    /**
     * Holds the application id from the server, not the category id from the extra, and is sent as
     * "id" on submit. It stays null until loadApplyInfo succeeds.
     */
    private String typeId;
    private TextView contentText;
    private RecyclerView recyclerView;
    private CertificateRequestAdapter workAdapter;
    /**
     * Entries returned by the add screen are appended here, and entries deleted from the list are
     * removed here too. Submit sends this list as the work list.
     */
    private List<GetApplyBean.AuthenticationClassifyApplyVOBean.WorkListBean> workList = new ArrayList<>();
    private ClearEditText nameInput;
    private ClearEditText emailInput;
    private TextView payPriceText;
    private TextView shText;
    private LinearLayoutCompat shLayout;
    private TextView payButton;
    private TextView addInfoText;

    @Override
    public int getLayoutId() {
        return R.layout.certificate_request_activity;
    }

    @Override
    public void initView() {
        contentText = findViewById(R.id.tv_content);
        recyclerView = findViewById(R.id.recyclerView);
        nameInput = findViewById(R.id.et_name);
        emailInput = findViewById(R.id.et_email);
        payPriceText = findViewById(R.id.tv_pay_price);
        shText = findViewById(R.id.tv_sh);
        shLayout = findViewById(R.id.ll_sh);
        payButton = findViewById(R.id.tv_pay);
        addInfoText = findViewById(R.id.tv_add_info);

        addInfoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AddWorkExperienceActivity.class);
                // Request code 888 is matched again in onActivityResult to pick up the new entry.
                startActivityForResult(intent,888);
            }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitApplication();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 999 with a non-null Intent adds an entry. A cancelled screen or any
        // other result is ignored.
        if (requestCode == 888) {
            if (resultCode == 999){
                if (data == null){
                    return;
                }
                GetApplyBean.AuthenticationClassifyApplyVOBean.WorkListBean workListBean = data.getParcelableExtra("workListBean");
                // Adding to both workList and the adapter keeps the submitted list in step with
                // what is shown.
                workList.add(workListBean);
                workAdapter.addItem(workListBean);
            }
        }
    }

    @Override
    public void initData() {
        // The adapter must exist before loadApplyInfo starts, because its callback adds the
        // server's work entries to it.
        initWorkList();
        loadApplyInfo();
    }

    private void loadApplyInfo() {
        EasyHttp.get(this).api(new GetClassifyApply().setTypeId(getString("typeId")))
                .request(new HttpCallback<ApiResponse<GetApplyBean>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<GetApplyBean> data) {
                        // An audit value of "1" shows tv_sh and hides ll_sh, and "2" does the
                        // reverse. Any other value leaves both views as the layout set them.
                        if ("1".equals(data.getData().getAuthenticationClassifyApplyVO().getAudit())) {
                            shLayout.setVisibility(View.GONE);
                            shText.setVisibility(View.VISIBLE);
                        } else if ("2".equals(data.getData().getAuthenticationClassifyApplyVO().getAudit())) {
                            shLayout.setVisibility(View.VISIBLE);
                            shText.setVisibility(View.GONE);
                        }

                        // Replaces the field with the id of the existing application, which
                        // submitApplication sends as "id".
                        typeId = data.getData().getAuthenticationClassifyApplyVO().getId();

                        workAdapter.addData(data.getData().getAuthenticationClassifyApplyVO().getWorkList());
                        emailInput.setText(data.getData().getAuthenticationClassifyApplyVO().getEmail());
                        nameInput.setText(data.getData().getAuthenticationClassifyApplyVO().getName());
                    }
                });


        // This request is independent of the one above and writes to different views, so it makes
        // no difference which one finishes first.
        EasyHttp.get(this).api(new ApplyIntroduction().setTypeId(getString("typeId")))
                .request(new HttpCallback<ApiResponse<ApplyIntroductionData>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<ApplyIntroductionData> data) {
                        contentText.setText(data.getData().getApplyIntroduction().getContent());

                        // The price is shown exactly as the server returns it, with no formatting
                        // applied.
                        payPriceText.setText(data.getData().getApplyIntroduction().getPrice());
                    }
                });
    }

    /**
     * 提交认证申请
     */
    private void submitApplication() {
        // Reads the inputs' current text at tap time. The "id" field is still null if the
        // application info has not loaded yet.
        EasyHttp.post(this)
                .api(new ClassifyApplyRequest()
                        .setEmail(emailInput.getText().toString())
                        .setId(typeId)
                        .setName(nameInput.getText().toString())
                        .setTypeId(getString("typeId"))
                        .setWorkList(workList))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this){
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        // The order id is the "id" member of the JSON object returned by the
                        // server, read as a string.
                        String orderId = data.getData().get("id").getAsString();

                        // Reports the new order to HttpStatisticsRequestUtils with fixed codes
                        // before the payment screen opens.
                        HttpStatisticsRequestUtils.start(CertificateRequestActivity.this, "03", "04", "06", orderId);

                        Intent intent = new Intent(CertificateRequestActivity.this, PayCourseActivity.class);
                        intent.putExtra("order", orderId);
                        // Tells PayCourseActivity which kind of order it is paying, using the
                        // fixed code "4".
                        intent.putExtra("type", "4");
                        startActivity(intent);
                    }
                });
    }

    private void initWorkList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        workAdapter = new CertificateRequestAdapter(this);
        // The listener is empty, so tapping a work row itself does nothing.
        workAdapter.setOnItemClickListener((recyclerView1, itemView, position) -> {
        });
        // Only taps on a row's iv_del view reach onItemChildClick.
        workAdapter.setOnChildClickListener(R.id.iv_del, this);
        recyclerView.setAdapter(workAdapter);
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
        // The item must be read by position before removeItem runs, otherwise getItem(position)
        // would return the next entry or fail on the last one. It is removed from workList by
        // object, not by index.
        workList.remove(workAdapter.getItem(position));
        workAdapter.removeItem(position);
    }
}
