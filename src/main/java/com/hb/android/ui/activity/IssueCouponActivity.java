/*
 * Collects member entries in a list of up to ten rows, then posts the non-empty ones with the
 * voucher "id" extra. On success it opens IssueCouponOkActivity, passing on the returned member
 * list and the id, num and numTotal extras. Rows live in the coupons list, which is handed to
 * CouponPhoneAdapter. Each add or remove changes that list and then calls notifyDataSetChanged.
 * The static instance lets the next screen close this one after a grant.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.http.response.IssueCouponOkBean;

import com.hb.android.app.BaseActivity;
import app.model.StringHolder;
import com.hb.android.http.model.ApiResponse;
import app.api.request.CheckVoucherMemberRequest;
import app.ui.adapter.CouponPhoneAdapter;
import com.hb.base.BaseRecyclerAdapter;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择人员界面
 */
public final class IssueCouponActivity extends BaseActivity  implements BaseRecyclerAdapter.ItemChildClickListener {
    /**
     * Set in initView so IssueCouponOkActivity can finish this screen after a grant. It holds the
     * most recently created instance until that instance is destroyed.
     */
    public static IssueCouponActivity instance;

    private RecyclerView recyclerView;
    private LinearLayoutCompat okLayout;
    private TextView okText;
    private CouponPhoneAdapter adapter;
    /**
     * Backing list shared by reference with the adapter, so every structural change here is
     * followed by a full adapter refresh.
     */
    private List<StringHolder> coupons;
    private Gson gson;
    /**
     * Always points at the most recently created row.
     */
    private StringHolder currentItem;


    @Override
    public int getLayoutId() {
        return R.layout.issue_coupon_activity;
    }

    @Override
    public void initView() {
        instance = this;
        recyclerView = findViewById(R.id.recyclerView);
        okLayout = findViewById(R.id.ll_ok);
        okText = findViewById(R.id.tv_ok);

        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCoupons();
            }
        });
    }

    //提交
    private void submitCoupons(){
        //数据的处理
        List<String> members = new ArrayList<>();
        // A row with empty text is left out and triggers the toast. The request below is sent with
        // whatever was gathered; rows "a" and "" send ["a"] and show the toast once.
        for (int i = 0, count = coupons.size(); i < count; i++) {
            String item = coupons.get(i).getStr();
            if (!TextUtils.isEmpty(item)) {
                members.add(item);
            } else{
                toast("请勾选要发放的人");
            }
        }

        //发放
        EasyHttp.post(this)
                .api(new CheckVoucherMemberRequest().setMembers(members).setVoucherId(getString("id")))
                .request(new HttpCallback<ApiResponse<IssueCouponOkBean>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<IssueCouponOkBean> result) {

                        //传值给Ok界面
                        Intent intent = new Intent(IssueCouponActivity.this, IssueCouponOkActivity.class);
                        // putExtra needs a Serializable, so the cast throws a ClassCastException
                        // if the returned list type is not serializable at runtime.
                        intent.putExtra("list", (Serializable) result.getData().getMemberList());
                        // The voucher id and counts are passed on so the next screen can send its
                        // grant for the same voucher and show num/numTotal.
                        intent.putExtra("id", getString("id"));
                        intent.putExtra("num", getString("num"));
                        intent.putExtra("numTotal", getString("numTotal"));

                        startActivity(intent);
                    }
                });
    }



    @Override
    public void initData() {
        // coupons has to exist before initRecycler adds the first row and hands the list to the
        // adapter.
        coupons = new ArrayList<>();
        gson = new Gson();
        initRecycler();

    }

    private void initRecycler(){
        // Runs once, so the screen starts with a single empty row.
        for (int i = 0; i < 1; i++) {
            currentItem = new StringHolder();
            currentItem.setStr("");
            coupons.add(currentItem);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponPhoneAdapter(this, coupons);

        // Plain row taps do nothing; adding and removing rows happens only through the tv_add
        // child listener registered below.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
        });

        //子 View 点击事件
        adapter.setOnChildClickListener(R.id.tv_add, this);

        recyclerView.getRecycledViewPool().clear();
        recyclerView.setAdapter(adapter);
    }


    /**
     * Called for taps on a row's tv_add. The last row adds a new row after itself and any other
     * row removes itself. With 3 rows, position 2 adds a fourth row and position 0 removes the
     * first.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        if(coupons.size() > 0 && position == coupons.size() - 1){
            // With 10 rows the add is refused, which caps the list at ten.
            if (coupons.size() > 9) {
                toast("最多只能添加10条");
                return;
            }
            addItem(position);
        }else{
            removeItem(position);
        }
    }

    //增加
    public void addItem(int position) {
        if(position >= 0){
            currentItem = new StringHolder();
            currentItem.setStr("");
            // Inserts right after the tapped row, which for the last row means the end of the
            // list.
            coupons.add(position + 1, currentItem);
            adapter.notifyDataSetChanged();
        }
    }

    //  删除
    public void removeItem(int position) {
        if(position >= 0 && position < coupons.size()){
            coupons.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still refers to this screen, so a newer instance set in its own
        // initView is not wiped.
        if (instance == this) {
            instance = null;
        }
    }


}
