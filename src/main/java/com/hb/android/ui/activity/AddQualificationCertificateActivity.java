/*
 * Collects a single name and returns it as the company name of a new WorkListBean with result code
 * 666, then finishes.
 */
package com.hb.android.ui.activity;

import android.content.Intent;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.android.http.response.QualificationCertificateBean;
import com.hb.widget.view.ClearEditText;
import com.hb.widget.view.SubmitButton;

import com.hb.android.app.BaseActivity;

/**
 * 新增与编辑工作经历
 */
public final class AddQualificationCertificateActivity extends BaseActivity {
    private LinearLayoutCompat ll_cy;
    private ClearEditText et_name;
    private SubmitButton btn_submit;

    @Override
    public int getLayoutId() {
        return R.layout.add_qualification_certificate_activity;
    }

    @Override
    public void initView() {
        ll_cy = findViewById(R.id.ll_cy);
        et_name = findViewById(R.id.et_name);
        btn_submit = findViewById(R.id.btn_submit);
        // There is no validation: an empty field is returned as an empty company name, and the
        // caller has to check for result code 666 and read "workListBean".
        btn_submit.setOnClickListener(view -> {
            QualificationCertificateBean.AuthenticationClassifyApplyVOBean.WorkListBean workListBean=new QualificationCertificateBean.AuthenticationClassifyApplyVOBean.WorkListBean();
            workListBean.setCompanyName(et_name.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("workListBean", workListBean);
            setResult(666, intent);
            finish();});


    }

    @Override
    public void initData() {

    }

}
