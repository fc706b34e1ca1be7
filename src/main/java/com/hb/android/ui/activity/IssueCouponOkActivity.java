/*
 * Shows the members returned by the previous screen and lets the user toggle them, except those
 * with status "2". A counter shows num minus the number selected, over numTotal. Selection is
 * stored on each MemberListBean. Tapping tv_ok collects the selected ids and posts them with the
 * voucher id. On success it shows the server message and closes both this screen and the picker.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.http.response.IssueCouponOkBean;
import com.hjq.bar.TitleBar;

import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.VoucherGrant;
import app.ui.adapter.CouponMemberAdapter;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 再次选择人员界面
 */
public class IssueCouponOkActivity extends BaseActivity {
    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private LinearLayoutCompat okLayout;
    private TextView numText, okText;

    private CouponMemberAdapter adapter;
    /**
     * Rebuilt from the adapter's items on every tv_ok tap.
     */
    private List<String> selectedNames = new ArrayList<>();
    /**
     * Net count of selections made by taps, used only for the counter text.
     */
    private int selectedCount = 0;

    private List<IssueCouponOkBean.MemberListBean> memberList = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.issue_coupon_ok_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recyclerView);
        numText = findViewById(R.id.tv_num);
        okLayout = findViewById(R.id.ll_ok);
        okText = findViewById(R.id.tv_ok);

        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null) return;
                selectedNames.clear();

                // Walks the list from the end, so ids are collected in reverse order of the rows.
                for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                    if (adapter.getItem(i).isSelected()){
                        selectedNames.add(adapter.getItem(i).getId());
                    }
                }
                if (selectedNames.size() == 0 || selectedNames == null){
                    toast("请选中发放的人");
                }else {
                    //发放
                    issueCoupons();
                }
            }
        });

    }

    //发放
    private void issueCoupons(){
        EasyHttp.post(this)
                .api(new VoucherGrant().setMembers(selectedNames).setVoucherId(getString("id")))
                .request(new HttpCallback<ApiResponse<Void>>(this) {

                    @Override
                    public void onSucceed(ApiResponse<Void> result) {
                        toast(result.getMessage());
                        // Finishes the picker screen through its static instance, where one is
                        // open, and then this screen, leaving whatever was open before both.
                        if (IssueCouponActivity.instance != null) IssueCouponActivity.instance.finish();
                        finish();
                    }
                });
    }

    @Override
    public void initData() {
        // Unchecked cast of the list put in the "list" extra by IssueCouponActivity.
        memberList = (List<IssueCouponOkBean.MemberListBean>) getSerializable("list");
        // Before any tap the counter shows the raw values, e.g. "5/10".
        numText.setText(getString("num")+"/"+getString("numTotal"));
        initRecycler();
    }

    private void initRecycler(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CouponMemberAdapter(this);
        adapter.setOnItemClickListener((rv, itemView, position) -> onMemberClick(rv, itemView, position));
        adapter.setData(memberList);
        recyclerView.setAdapter(adapter);

    }

    private void onMemberClick(RecyclerView rv, View itemView, int position){

        //当失效时，是无法选择的
        String status = adapter.getItem(position).getStatus();
        // Rows with status "2" ignore taps, so their selection flag never changes here.
        if ("2".equals(status)){
            return;
        }

        IssueCouponOkBean.MemberListBean bean = adapter.getItem(position);
        if (!bean.isSelected()){
            selectedCount += 1;
            bean.setSelected(true);
        }else {
            bean.setSelected(false);
            selectedCount -= 1;
        }

        // Remaining count is num minus selectedCount; with num "5", numTotal "10" and two selected
        // it shows "3/10". A non-numeric num makes parseInt throw NumberFormatException.
        numText.setText(Integer.parseInt(getString("num"))- selectedCount +"/"+getString("numTotal"));
        // 刷新Adapter
        adapter.notifyDataSetChanged();
    }


}
