/*
 * Shows three application entries and lets the member open the tutor application screen for one of
 * them. initData requests the member's identity flags, and on success each role already flagged
 * "1" has its entry hidden. A tap on a visible entry starts TutorApplicationActivity with type "1"
 * and a teacherType that identifies the entry.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import app.api.request.IdentityByMemberIdRequest;
import com.hb.android.http.model.ApiResponse;
import app.model.TeacherTitles;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class HuaboThinkTankActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayoutCompat teacherThreeLayout;
    private LinearLayoutCompat teacherTwoLayout;
    private LinearLayoutCompat teacherOneLayout;

    /**
     * The layouts stay visible until this request succeeds; nothing here hides them when it fails.
     */
    private void loadTeacherVisibility() {
        EasyHttp.get(this).api(new IdentityByMemberIdRequest()).request(new HttpCallback<ApiResponse<TeacherTitles>>(this) {
            @Override
            public void onSucceed(ApiResponse<TeacherTitles> data) {
                // Each role flagged "1" hides its own entry.
                // For example, a member flagged as both 导师 and 讲师 loses both entries.
                if ("1".equals(data.getData().getDaoShi())) { // 导师
                    getTeacherOneLayout(HuaboThinkTankActivity.this).setVisibility(View.GONE);
                }
                if ("1".equals(data.getData().getJiangShi())) { // 讲师
                    getTeacherThreeLayout(HuaboThinkTankActivity.this).setVisibility(View.GONE);
                }
                if ("1".equals(data.getData().getZhuanJia())) { // 专家
                    getTeacherTwoLayout(HuaboThinkTankActivity.this).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.huabo_think_tank_activity;
    }

    @Override
    public void initView() {
        teacherThreeLayout = findViewById(R.id.ll_js);
        teacherTwoLayout = findViewById(R.id.ll_gw);
        teacherOneLayout = findViewById(R.id.ll_ds);

        // All three layouts route their taps to onClick below.
        setOnClickListener(teacherThreeLayout, teacherTwoLayout, teacherOneLayout);
    }

    @Override
    public void initData() {
        loadTeacherVisibility();
    }

    @Override
    public void onClick(View v) {
        // teacherType follows the field name: the One layout sends "1", Two sends "2" and Three
        // sends "3"; the checks are independent, but a click matches only one layout.
        if (v == teacherOneLayout){ // 导师
            Intent intent = new Intent(this, TutorApplicationActivity.class);
            intent.putExtra("type","1");
            intent.putExtra("teacherType","1");
            startActivity(intent);
        }

        if (v == teacherTwoLayout) { // 专家
            Intent intent = new Intent(this, TutorApplicationActivity.class);
            intent.putExtra("type","1");
            intent.putExtra("teacherType","2");
            startActivity(intent);
        }

        if (v == teacherThreeLayout) { // 讲师
            Intent intent = new Intent(this, TutorApplicationActivity.class);
            intent.putExtra("type","1");
            intent.putExtra("teacherType","3");
            startActivity(intent);
        }
    }

    /**
     * Static accessors let the anonymous callback reach the layouts through an explicit activity
     * reference.
     */
    public static LinearLayoutCompat getTeacherOneLayout(HuaboThinkTankActivity activity) {
        return activity.teacherOneLayout;
    }
    public static LinearLayoutCompat getTeacherThreeLayout(HuaboThinkTankActivity activity) {
        return activity.teacherThreeLayout;
    }
    public static LinearLayoutCompat getTeacherTwoLayout(HuaboThinkTankActivity activity) {
        return activity.teacherTwoLayout;
    }
}
