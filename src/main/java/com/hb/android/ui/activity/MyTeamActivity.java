/*
 * Shows two lists from a single MyTeamRequest response: team members in one RecyclerView and
 * points entries in another. initData builds both adapters before sending the request, because the
 * callback adds to them through the static getters. The title bar's left action closes the screen
 * and its right action opens DirectTeamActivity.
 */
package com.hb.android.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hjq.bar.TitleBar;

import app.api.request.MyTeamRequest;
import app.model.TeamResult;
import app.ui.adapter.TeamAdapter;
import app.ui.adapter.TeamPointsAdapter;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * 我的团队
 */
public final class MyTeamActivity extends BaseActivity {

    private RecyclerView teamRecycler;
    private TitleBar titleBar;
    private TeamAdapter teamAdapter;
    private TeamPointsAdapter pointsAdapter;
    private RecyclerView pointsRecycler;

    /**
     * Static getters used by the anonymous request callback to reach this activity's adapters.
     */
    public static TeamAdapter getTeamAdapter(MyTeamActivity activity) {
        return activity.teamAdapter;
    }

    public static TeamPointsAdapter getPointsAdapter(MyTeamActivity activity) {
        return activity.pointsAdapter;
    }

    /**
     * Fills both adapters from the same result without clearing them first. It is only called from
     * initData.
     */
    private void loadTeamData() {
        EasyHttp.get(this).api(new MyTeamRequest())
                .request(new HttpCallback<ApiResponse<TeamResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<TeamResult> result) {
                        MyTeamActivity.getTeamAdapter(MyTeamActivity.this).addData(result.getData().getResult().getTeamList());
                        MyTeamActivity.getPointsAdapter(MyTeamActivity.this).addData(result.getData().getResult().getPointsList());
                    }
                });
    }

    private void initPointsList() {
        pointsRecycler.setLayoutManager(new LinearLayoutManager(this));
        (pointsAdapter = new TeamPointsAdapter(this)).setOnItemClickListener((recyclerView, itemView, itemPosition) -> {
        });
        pointsRecycler.setAdapter(pointsAdapter);
    }

    private void initTeamList() {
        teamRecycler.setLayoutManager(new LinearLayoutManager(this));
        (teamAdapter = new TeamAdapter(this)).setOnItemClickListener((recyclerView, childView, position) -> {
        });
        teamRecycler.setAdapter(teamAdapter);
    }

    @Override
    public void initData() {
        // Both adapters must exist before loadTeamData, or the callback would have nowhere to put
        // the data.
        initTeamList();
        initPointsList();
        loadTeamData();
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        teamRecycler = findViewById(R.id.mRecyclerView_team);
        pointsRecycler = findViewById(R.id.mRecyclerView_points);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                MyTeamActivity.this.finish();
            }

            @Override
            public void onRightClick(View view) {
                MyTeamActivity.this.openActivity(DirectTeamActivity.class);
            }

            // Taps on the title do nothing.
            @Override
            public void onTitleClick(View view) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.team_activity;
    }
}
