package com.hb.android.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import app.api.request.MyIdentityListRequest;
import app.model.MemberApplyList;
import app.ui.adapter.IdentityAdapter;
import app.module.main.common.BaseActivity;
import app.module.main.http.model.ApiResponse;
import e.m.c.b_2;
import e.m.c.l.a_2;
import e.m.c.n.g_2;

/**
 * 我的身份
 */
public final class MyIdentityActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private IdentityAdapter adapter;

    /**
     * Lets the anonymous response callback reach the adapter.
     */
    public static IdentityAdapter getAdapter(MyIdentityActivity activity) {
        return activity.adapter;
    }

    /**
     * The adapter is cleared before each request because this runs on every resume. Without it,
     * entries would repeat.
     */
    private void loadData() {
        adapter.clearData();
        ((g_2) b_2.f(this).a(new MyIdentityListRequest())).s(new a_2<ApiResponse<MemberApplyList>>(this) {
            @Override
            public void M(ApiResponse<MemberApplyList> data) {
                MyIdentityActivity.getAdapter(MyIdentityActivity.this).addData(data.getData().getList());
            }
        });
    }

    private void onItemClick(RecyclerView recyclerView, View childView, int position) {
        // Only an item with type "2" and code "121" opens a screen. Other taps do nothing.
        if ("2".equals(adapter.getItem(position).getType())) {
            if ("121".equals(adapter.getItem(position).getCode())) {
                openActivity(StudentModificationActivity.class);
            }
        }
    }

    @Override
    public void initData() {
        // Three-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        (adapter = new IdentityAdapter(this)).setOnItemClickListener((recyclerView, childView, position) ->
                MyIdentityActivity.this.onItemClick(recyclerView, childView, position));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list after returning from another screen.
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_identity_activity;
    }
}
