/*
 * Shows the member's client list from MemberClientListRequest and lets the tv_submit button in
 * each row delete that client through DeleteMemberClientRequest. initData builds the adapter and
 * runs loadData. A successful delete toasts the server message and calls loadData again, so the
 * list is fetched anew rather than changed locally.
 */
package com.hb.android.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.DeleteMemberClientRequest;
import app.api.request.MemberClientListRequest;
import app.model.DeviceListBean;
import app.ui.adapter.DeviceNumberAdapter;
import com.hb.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class DeviceNumberActivity extends BaseActivity implements BaseRecyclerAdapter.ItemChildClickListener {

    private RecyclerView recyclerView;

    private DeviceNumberAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.device_number_activity;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.mRecyclerView);
    }

    @Override
    public void initData() {
        setupList();
    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceNumberAdapter(this);
        // Registers this activity for clicks on the tv_submit child of every row, and
        // onItemChildClick checks for that id again.
        adapter.setChildClickListener(R.id.tv_submit, this);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // The rows are cleared before the request so a reload never shows stale entries. If the
        // request fails, the list stays empty.
        adapter.clear();
        EasyHttp.get(this)
                .api(new MemberClientListRequest())
                .request(new HttpCallback<ApiResponse<DeviceListBean>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<DeviceListBean> data) {
                        adapter.setData(data.getData().getList());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
        // View.findViewById returns the view itself when its own id matches, so this is true only
        // when the clicked child is tv_submit.
        if (childView == childView.findViewById(R.id.tv_submit)) {
            submitNumber(position);
        }
    }

    /**
     * The item id is read from the adapter when the click happens, so position must still be a
     * valid index there.
     */
    private void submitNumber(int position) {
        EasyHttp.get(this)
                .api(new DeleteMemberClientRequest().setId(adapter.getItem(position).getId()))
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        toast(data.getMessage());
                        loadData();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
}
