/*
 * Shows the account cancellation page in one of two states, chosen by the "flag" extra, and sends
 * that state's request when the button is tapped. With flag "1" the info block is visible and the
 * button posts MemberCancelRequest. On success, flag becomes "2" and the texts switch to the
 * applied state. In any other state the button posts ReturnMemberCancel and closes the page on
 * success.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.MemberCancelRequest;
import app.api.request.ReturnMemberCancel;

/**
 * 账户注销页面
 */
public final class LogoutActivity extends BaseActivity {

    private AppCompatTextView titleView;
    private AppCompatTextView infoView;
    private LinearLayoutCompat infoLayout;
    private TextView logoutButton;

    /**
     * "1" means the state before applying, anything else the applied state. The click listener
     * rereads it on every tap.
     */
    private String flag;

    @Override
    public int getLayoutId() {
        return R.layout.logout_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Read before the views are set up because the texts depend on it; a missing extra is null
        // and selects the applied state.
        flag = getStringExtra("flag");
        titleView = findViewById(R.id.tv_title);
        infoView = findViewById(R.id.tv_info);
        infoLayout = findViewById(R.id.ll_info);
        logoutButton = findViewById(R.id.tv_logout);

        if("1".equals(flag)){
            infoLayout.setVisibility(View.VISIBLE);
        }else{
            // The texts say the cancellation was applied for and can be revoked within 15 working
            // days, and the button offers to revoke it.
            titleView.setText("您已成功申请注销账号");
            infoView.setText("您的账号15个工作日内可以撤销注销申请,超过15个工作日系统将会自动进行注销。");
            logoutButton.setText("撤销注销");
            infoLayout.setVisibility(View.GONE);
        }
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("1".equals(LogoutActivity.this.flag)){
                    LogoutActivity.this.requestCancelLogout();
                }else{
                    LogoutActivity.this.requestLogout();
                }
            }
        });
    }

    private void requestLogout(){
        EasyHttp.post(this).api(new ReturnMemberCancel())
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                          // Shows the server's message, then closes the page.
                          LogoutActivity.this.toast(data.getMessage());
                          finish();
                    }
                });
    }

    private void requestCancelLogout(){
        EasyHttp.post(this).api(new MemberCancelRequest())
                .request(new HttpCallback<ApiResponse<Void>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<Void> data) {
                        LogoutActivity.this.toast(data.getMessage());
                        // Setting flag to "2" sends the next tap down the ReturnMemberCancel path
                        // without reopening the page. The view changes repeat those of the else
                        // branch in initView.
                        flag = "2";
                        titleView.setText("您已成功申请注销账号");
                        infoView.setText("您的账号15个工作日内可以撤销注销申请,超过15个工作日系统将会自动进行注销。");
                        LogoutActivity.this.logoutButton.setText("撤销注销");
                        LogoutActivity.this.infoLayout.setVisibility(View.GONE);
                    }
                });
    }
}
