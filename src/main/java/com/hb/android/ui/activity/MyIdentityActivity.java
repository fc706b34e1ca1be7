/*
 * Shows the user's identity entries in a three-column grid and reloads them from
 * MyIdentityListRequest each time the screen resumes. The request callback reaches the adapter
 * through the static getAdapter, so initData must have created the adapter before the first
 * response arrives. Tapping an entry opens StudentModificationActivity only for an item of type
 * "2" with code "121"; any other entry does nothing.
 */
package com.hb.android.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import app.api.request.MyIdentityListRequest;
import app.model.MemberApplyList;
import app.ui.adapter.IdentityAdapter;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * 我的身份
 */
public final class MyIdentityActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private IdentityAdapter adapter;

    /**
     * Static accessor used by the anonymous request callback to reach this activity's adapter.
     */
    public static IdentityAdapter getAdapter(MyIdentityActivity activity) {
        return activity.adapter;
    }

    /**
     * The adapter is cleared when each response arrives because this runs on every resume.
     * Without it, entries would repeat.
     */
    private void loadData() {
        EasyHttp.get(this).api(new MyIdentityListRequest()).request(new HttpCallback<ApiResponse<MemberApplyList>>(this) {
            @Override
            public void onSucceed(ApiResponse<MemberApplyList> data) {
                MyIdentityActivity.getAdapter(MyIdentityActivity.this).clearData();
                MyIdentityActivity.getAdapter(MyIdentityActivity.this).addData(data.getData().getList());
            }
        });
    }

    private void onItemClick(RecyclerView recyclerView, View childView, int position) {
        // Both checks must match. An item of type "2" with any other code is ignored.
        if ("2".equals(adapter.getItem(position).getType())) {
            if ("121".equals(adapter.getItem(position).getCode())) {
                openActivity(StudentModificationActivity.class);
            }
        }
    }

    @Override
    public void initData() {
        // Three entries per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        (adapter = new IdentityAdapter(this)).setOnItemClickListener((recyclerView, childView, position) ->
                MyIdentityActivity.this.onItemClick(recyclerView, childView, position));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_identity_activity;
    }
}
