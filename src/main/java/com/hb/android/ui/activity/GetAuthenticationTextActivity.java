/*
 * Shows an agreement text in a WebView and, for type "1", an apply button that sends the user on
 * according to their registration record. initData sets the title, reveals the button, then starts
 * two independent requests. loadAgreementText fills the WebView, and loadAuthInfo stores the
 * user's registration record in authInfo. The click handler reads authInfo at tap time, so a tap
 * before loadAuthInfo succeeds opens the registration form.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hjq.bar.TitleBar;

import com.hb.android.app.BaseActivity;
import app.model.AuthRegisterResponse;
import app.model.TextResult;
import com.hb.android.http.model.ApiResponse;
import app.api.request.AuthenticationTextRequest;
import app.api.request.RegisterInfoRequest;
import app.core.main.util.TextFormatter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class GetAuthenticationTextActivity extends BaseActivity {
    private TitleBar titleBar;
    private WebView webView;

    private LinearLayoutCompat applyLayout;

    private TextView applyView;

    /**
     * Set only when loadAuthInfo's onSucceed runs, and read by the apply click.
     */
    private AuthRegisterResponse.AuthRegister authInfo;
    @Override
    public int getLayoutId() {
        return R.layout.get_authentica_tion_text_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        webView = findViewById(R.id.webView);
        applyLayout = findViewById(R.id.ll_apply);
        applyView = findViewById(R.id.tv_apply);
        // A record with a non-empty id and order status "0" opens
        // NewExemptionCertificationActivity. A missing record, an empty id or any other status
        // opens RegistrationInfoAddActivity with type "1". Both forward typeId, classifyId, exName
        // and Name from getString.
        applyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到申请
                if (getAuthInfo(GetAuthenticationTextActivity.this) != null && !TextUtils.isEmpty(getAuthInfo(GetAuthenticationTextActivity.this).getId())) {
                    if ("0".equals(getAuthInfo(GetAuthenticationTextActivity.this).getOrderStatus())) {
                        Intent intent = new Intent(GetAuthenticationTextActivity.this, NewExemptionCertificationActivity.class);
                        intent.putExtra("typeId", getString("typeId"));
                        intent.putExtra("classifyId", getString("classifyId"));
                        intent.putExtra("exName", getString("exName"));
                        intent.putExtra("Name", getString("Name"));
                        startActivity(intent);
                    } else{
                        Intent intent = new Intent(GetAuthenticationTextActivity.this, RegistrationInfoAddActivity.class);
                        intent.putExtra("typeId", getString("typeId"));
                        intent.putExtra("type", "1");
                        intent.putExtra("classifyId", getString("classifyId"));
                        intent.putExtra("exName", getString("exName"));
                        intent.putExtra("Name", getString("Name"));
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(GetAuthenticationTextActivity.this, RegistrationInfoAddActivity.class);
                    intent.putExtra("typeId", getString("typeId"));
                    intent.putExtra("type", "1");
                    intent.putExtra("classifyId", getString("classifyId"));
                    intent.putExtra("exName", getString("exName"));
                    intent.putExtra("Name", getString("Name"));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Lets the request callback reach the WebView.
     */
    public static WebView getWebView(GetAuthenticationTextActivity webView) {
        return webView.webView;
    }

    @Override
    public void initData() {
        titleBar.setTitle(getString("title"));
        // Only "1" shows the apply layout. For other types its visibility stays as the layout
        // defines it.
        if ("1".equals(getString("type"))) {
            applyLayout.setVisibility(View.VISIBLE);
        }

        loadAgreementText();

        loadAuthInfo();
    }

    private void loadAgreementText() {
        EasyHttp.get(this).api(new AuthenticationTextRequest()
                        .setType(getString("type")))
                .request(new HttpCallback<ApiResponse<TextResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<TextResult> data) {
                        // When the text is null the WebView is left unchanged. Otherwise
                        // TextFormatter's output is loaded as UTF-8 HTML with a null base URL.
                        if (data.getData().getContent().getText() != null) {
                            getWebView(GetAuthenticationTextActivity.this).loadDataWithBaseURL(null, TextFormatter.format(data.getData().getContent().getText()), "text/html", "utf-8", null);
                        }
                    }
                });
    }

    private void loadAuthInfo() {
        EasyHttp.get(this).api(new RegisterInfoRequest())
                .request(new HttpCallback<ApiResponse<AuthRegisterResponse>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<AuthRegisterResponse> data) {
                        // Overwrites authInfo on each success. A null record is handled by the
                        // click the same way as no registration.
                        setAuthInfo(GetAuthenticationTextActivity.this, data.getData().getAuthenticationRegisterVO());
                    }
                });
    }

    public static AuthRegisterResponse.AuthRegister getAuthInfo(GetAuthenticationTextActivity authInfo) {
        return authInfo.authInfo;
    }

    /**
     * Stores the record and returns it unchanged.
     */
    public static AuthRegisterResponse.AuthRegister setAuthInfo(GetAuthenticationTextActivity authInfo, AuthRegisterResponse.AuthRegister authRegister) {
        authInfo.authInfo = authRegister;
        return authRegister;
    }
}
