/*
 * Shows the member's points overview and links to withdrawal, statistics, team, mall and promotion
 * pages. initView obtains MMKV and binds the views. initData reads MMKV to build a share query
 * string, so initView must run before it. initData also creates the adapter, which loadStatistics
 * needs on the first onResume. Each onResume refetches the income summary to fill the list and
 * totals, and onClick sends each tapped view to its page.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.tencent.mmkv.MMKV;

import com.hb.android.app.BaseActivity;
import app.api.request.IncomeHome;
import com.hb.android.http.response.IncomeHomeBean;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.config.ApiConfig;
import app.ui.adapter.PointsAdapter;
import app.util.HttpStatisticsRequestUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

//积分页面
public final class PointsActivity extends BaseActivity implements View.OnClickListener {

    // 账户信息
    private TextView accountInfoView;
    // 可提现积分
    private TextView withdrawPointsView;
    // 已提现积分
    private TextView withdrawnPointsView;
    // 提现按钮
    private TextView withdrawButton;
    // 会员分享
    private TextView vipShareView;
    // 课程分享
    private TextView courseShareView;
    // 认证分享
    private TextView approveShareView;
    // 服务分享
    private TextView serviceShareView;
    // 积分统计
    private LinearLayoutCompat statisticsLayout;

    private RecyclerView recyclerView;
    private PointsAdapter adapter;

    // 我的团队
    private LinearLayoutCompat myTeamLayout;
    // 总计
    private TextView totalView;
    // 业绩
    private TextView performanceView;

    /**
     * Assigned in initView and read in initData, which makes initView a precondition for initData.
     */
    private MMKV mmkv;
    /**
     * Unlike the card page, this query string carries the stored key, time and uid. It is built
     * once in initData and reused by every promotion link.
     */
    private String shareParams;
    
    private LinearLayoutCompat promotionLayout;
    private LinearLayoutCompat mallLayout;

    public static PointsAdapter getAdapter(PointsActivity activity) {
        return activity.adapter;
    }

    public static TextView getWithdrawPointsView(PointsActivity activity) {
        return activity.withdrawPointsView;
    }

    public static TextView getWithdrawnPointsView(PointsActivity activity) {
        return activity.withdrawnPointsView;
    }

    public static TextView getTotalView(PointsActivity activity) {
        return activity.totalView;
    }

    public static TextView getPerformanceView(PointsActivity activity) {
        return activity.performanceView;
    }

    /**
     * Clears the list before the request, so old rows disappear while it is pending. On success,
     * fills the list and the four summary texts from the same response object.
     */
    private void loadStatistics() {
        adapter.clearData();
        EasyHttp.get(this)
                .api(new IncomeHome())
                .request(new HttpCallback<ApiResponse<IncomeHomeBean>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<IncomeHomeBean> data) {
                        getAdapter(PointsActivity.this).setData(data.getData().getInfo().getList());
                        getWithdrawPointsView(PointsActivity.this).setText(data.getData().getInfo().getWithdrawPoints());
                        // The withdrawn amount is shown after a label from string resources. The
                        // withdrawable amount above it is shown bare, because that bare text is
                        // later passed on by the withdraw button.
                        getWithdrawnPointsView(PointsActivity.this).setText(getString(R.string.points_have_been_withdrawn)+data.getData().getInfo().getWithdrawnPoints());
                        
                        getTotalView(PointsActivity.this).setText(data.getData().getInfo().getTotal());
                        getPerformanceView(PointsActivity.this).setText(data.getData().getInfo().getPerformance());
                    }
                });
    }

    /**
     * Runs in initData, so the adapter exists before the first onResume calls loadStatistics.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PointsAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.points_activity;
    }

    @Override
    public void initData() {
        // Language defaults to "1" when nothing is stored; key, time and uid have no default here.
        String language = mmkv.decodeString("language", "1");
        String key = mmkv.decodeString("key");
        String time = mmkv.decodeString("time");
        String uid = mmkv.decodeString("uid");
        long timeStamp = System.currentTimeMillis();
        // Example: language "1" gives "?version=1&language=1&key=" + key + "&time=" + time +
        // "&uid=" + uid + "&timeStamp=" + current millis.
        shareParams = "?version=1&language=" + language + "&key="+key+"&time="+time+"&uid=" + uid + "&timeStamp=" + timeStamp;

        initRecyclerView();
    }

    @Override
    public void initView() {
        mmkv = MMKV.defaultMMKV();

        accountInfoView = findViewById(R.id.tv_account_info);
        withdrawPointsView = findViewById(R.id.tv_withdraw_points);
        withdrawnPointsView = findViewById(R.id.tv_withdrawn_points);
        withdrawButton = findViewById(R.id.tv_withdraw);
        vipShareView = findViewById(R.id.tv_vip_share);
        courseShareView = findViewById(R.id.tv_course_share);
        approveShareView = findViewById(R.id.tv_approve_share);
        serviceShareView = findViewById(R.id.tv_service_share);
        statisticsLayout = findViewById(R.id.ll_point_statistics);
        recyclerView = findViewById(R.id.recyclerView);
        myTeamLayout = findViewById(R.id.ll_my_team);
        totalView = findViewById(R.id.tv_total);
        performanceView = findViewById(R.id.tv_performance);
        promotionLayout = findViewById(R.id.ll_tg);
        mallLayout = findViewById(R.id.ll_sc);

        setOnClickListener(accountInfoView, withdrawButton, vipShareView, courseShareView, approveShareView, serviceShareView, statisticsLayout, myTeamLayout, withdrawnPointsView,promotionLayout,mallLayout);
    }


    /**
     * Reloading on every resume refreshes the points after returning from pages such as
     * withdrawal.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadStatistics();
    }

    /**
     * Routes by view id; ids bound in initView but not listed here do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The promotion entry and the four share entries below all open the same promotion
            // page with shareParams appended.
            case R.id.ll_tg:
                BrowserActivity.start(this, ApiConfig.getBaseUrl()+"/appother/promotion/index.html" + shareParams);
                break;
            case R.id.ll_sc:
                startActivity(PointsMallActivity.class);
                // After opening the mall, also reports a statistics event through
                // HttpStatisticsRequestUtils with fixed code arguments.
                HttpStatisticsRequestUtils.start(this,"11","09","01","");
                break;
            case R.id.tv_account_info:  //账户信息
                startActivity(AccountInfoActivity.class);
                break;
            // Passes the withdrawable points text currently shown as the "withdrawPoints" extra.
            // It holds the server value only once loadStatistics has succeeded.
            case R.id.tv_withdraw: {    //提现
                Intent intent = new Intent(this, WithdrawActivity.class);
                intent.putExtra("withdrawPoints", withdrawPointsView.getText().toString());
                startActivity(intent);
            }
                break;
            case R.id.tv_vip_share:
                BrowserActivity.start(this, ApiConfig.getBaseUrl()+"/appother/promotion/index.html" + shareParams);
                break;
            case R.id.tv_course_share:
                BrowserActivity.start(this, ApiConfig.getBaseUrl()+"/appother/promotion/index.html" + shareParams);
                break;
            case R.id.tv_approve_share:
                BrowserActivity.start(this, ApiConfig.getBaseUrl()+"/appother/promotion/index.html" + shareParams);
                break;
            case R.id.tv_service_share:
                BrowserActivity.start(this, ApiConfig.getBaseUrl()+"/appother/promotion/index.html" + shareParams);
                break;
            case R.id.ll_point_statistics:
                startActivity(PointsStatisticsActivity.class);
                break;
            case R.id.ll_my_team:
                startActivity(MyTeamActivity.class);
                // As with the mall entry, opening the team page also reports a statistics event
                // with its own fixed codes.
                HttpStatisticsRequestUtils.start(this,"11","07","01","");
                break;
            case R.id.tv_withdrawn_points:
                // Tapping the withdrawn-points text opens the withdrawal record page.
                startActivity(PointsWithdrawalActivity.class);
                break;

        }
    }
}
