/*
 * Lists subject categories fetched from the server and opens a detail screen when an item's sign
 * view is tapped. initData sets up the RecyclerView and the adapter and registers this activity
 * for clicks on R.id.tv_sign. It then loads the list and hands the result to the adapter.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hjq.bar.TitleBar;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.SubjectListRequest;
import app.model.SubjectCategoryResult;
import app.ui.adapter.CertificationAdapter3;
import com.hb.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 *    desc   : 注册列表页面
 */
public final class RegistrationListActivity extends BaseActivity implements BaseRecyclerAdapter.ItemChildClickListener {

    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private CertificationAdapter3 adapter;

    @Override
    public int getLayoutId() {
        return R.layout.registration_list_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void initData() {
        // Uses recyclerView, so it relies on initView having bound that view first.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CertificationAdapter3(this);
        // Tapping a whole row does nothing; only the tv_sign child reacts.
        adapter.setOnItemClickListener((adapter, recyclerView, position) -> {

        });
        // 设置子控件点击事件
        adapter.setOnChildClickListener(R.id.tv_sign, this);
        // 设置适配器
        recyclerView.setAdapter(adapter);
        // 加载数据
        loadListData();
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Both "id" and "typeId" carry the item's id, and "setType" is fixed to "2" for this
        // screen.
        Intent intent = new Intent(this, CertificationRichTextActivity.class);
        intent.putExtra("id",adapter.getItem(position).getId());
        intent.putExtra("typeId",adapter.getItem(position).getId());
        intent.putExtra("isOpen",adapter.getItem(position).getIsOpen());
        intent.putExtra("setType","2");
        startActivity(intent);
    }

    /**
     * 加载列表数据
     **/
    private void loadListData() {
        EasyHttp.get(this)
                .api(new SubjectListRequest())
                .request(new HttpCallback<ApiResponse<SubjectCategoryResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<SubjectCategoryResult> response) {
                        // Hands the returned list to the adapter, and onChildClick reads it back
                        // through getItem(position).
                        adapter.setData(response.getData().getList());
                    }

                });
    }
}
