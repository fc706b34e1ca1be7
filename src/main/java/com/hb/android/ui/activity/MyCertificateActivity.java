/*
 * Lists the user's certificates fetched from the server, or shows an empty-state layout when there
 * are none. A link on the screen opens RegistrationListActivity so the user can apply. The list is
 * loaded once, in initData, after the RecyclerView and adapter are attached.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.CertificateListRequest;
import app.model.CertificateGroupList;
import app.ui.adapter.CertificateAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * @desc : 我的证书
 */
public final class MyCertificateActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private LinearLayoutCompat emptyLayout;
    private CertificateAdapter adapter;
    private TextView applyText;


    @Override
    public int getLayoutId() {
        return R.layout.certificate_activity;
    }

    @Override
    public void initView() {
        emptyLayout = findViewById(R.id.ll_no_certificate);
        recyclerView = findViewById(R.id.recyclerView);
        applyText = findViewById(R.id.tv_application);
        applyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The apply link opens RegistrationListActivity.
                Intent intent = new Intent(MyCertificateActivity.this,RegistrationListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CertificateAdapter(this);
        // Item clicks are registered but do nothing.
        adapter.setOnItemClickListener((parent, itemView, position) -> {});
        recyclerView.setAdapter(adapter);
        loadCertificates();
    }



    /*
     * 获取证书
     * */
    private void loadCertificates() {
        EasyHttp.get(this)
                .api(new CertificateListRequest())
                .request(new HttpCallback<ApiResponse<CertificateGroupList>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<CertificateGroupList> data) {
                        // An empty list shows the empty layout and leaves the adapter unset;
                        // otherwise that layout is hidden and the whole list goes to the adapter.
                        if (data.getData().getList().isEmpty()) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            adapter.setData(data.getData().getList());
                        }
                    }
                });
    }
}
