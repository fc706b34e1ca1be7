/*
 * Shows the signed-in member's account details and leads to the password, device number and logout
 * screens. initView binds the setting bars and registers clicks only for the password, device
 * number and logout bars, so the member number and phone bars are display only. Each onResume
 * fetches member info, so the rows refresh after returning from another screen, and the fetched
 * cancel flag is kept for the logout screen.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.hb.android.R;
import com.hb.widget.layout.SettingBar;

import com.hb.android.app.BaseActivity;
import app.api.request.MemberInfoRequest;
import com.hb.android.http.model.ApiResponse;
import app.model.MemberHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class AccountActivity extends BaseActivity {

    private SettingBar vipNumberBar;
    private SettingBar phoneBar;
    private SettingBar passwordBar;
    private SettingBar deviceNumberBar;
    private SettingBar logoutBar;

    // 取消标识
    private String cancelFlag;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity;
    }

    @Override
    public void initView() {
        vipNumberBar = findViewById(R.id.sb_vip_number);
        phoneBar = findViewById(R.id.sb_phone);
        passwordBar = findViewById(R.id.sb_setting_password);
        deviceNumberBar = findViewById(R.id.sb_device_number);
        logoutBar = findViewById(R.id.sb_log_out);
        setOnClickListener(passwordBar, deviceNumberBar, logoutBar);
    }

    @Override
    public void onClick(View v) {
        if(v == passwordBar){
            startActivity(ChangePasswordActivity.class);
        }
        if(v == deviceNumberBar){
            startActivity(DeviceNumberActivity.class);
        }
        if(v == logoutBar){
            Intent intent = new Intent(this, LogoutActivity.class);
            // Passes the cancel flag from the latest successful member info load; a tap before any
            // response has arrived sends null.
            intent.putExtra("flag", cancelFlag);
            startActivity(intent);
        }
    }

    @Override
    public void initData() {

    }

    // 加载账号资料
    private void loadMemberInfo() {
        EasyHttp.get(this)
                .api(new MemberInfoRequest())
                .request(new HttpCallback<ApiResponse<MemberHolder>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberHolder> data) {
                        cancelFlag = data.getData().getMember().getCancelFlag();
                        vipNumberBar.setRightText(data.getData().getMember().getMemberNo());
                        // Formats the phone as a plus sign, the area code, a dash-like separator,
                        // then the number, so area 86 and mobile 123 read as +86, separator, 123.
                        phoneBar.setRightText("+" + data.getData().getMember().getArea() + "‑" + data.getData().getMember().getMobile());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMemberInfo();
    }

}
