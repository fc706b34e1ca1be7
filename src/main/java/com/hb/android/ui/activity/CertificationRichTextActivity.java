/*
 * Shows one authentication category as HTML content in a WebView, titled from the same response,
 * and offers certification and exam entry buttons. initData fires two independent requests: the
 * category detail, which stores the status and then decides the visibility of the wealth section,
 * and the registration info, which onClick uses to choose where the exam button leads. Because
 * status is written by the detail callback, the wealth check is started from inside that callback.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.gson.JsonObject;
import com.hb.android.R;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import app.model.AuthRegisterResponse;
import app.model.AuthenticationClassifyResult;
import app.api.request.AuthenticationInfoRequest;
import app.api.request.ClickResultRequest;
import app.api.request.RegisterInfoRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import com.hb.android.util.HtmlUtils;

public class CertificationRichTextActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private WebView webView;
    private LinearLayoutCompat wealthLayout;
    private TextView certificationText;
    private TextView examText;

    private String status;
    /**
     * Null until loadExamInfo succeeds; a tap on the exam button before then, or after a failed
     * request, falls through to the registration-entry screen.
     */
    private AuthRegisterResponse.AuthRegister examInfo;

    @Override
    public int getLayoutId() {
        return R.layout.certification_richtext_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        webView = findViewById(R.id.webView);
        wealthLayout = findViewById(R.id.ll_wealth);
        certificationText = findViewById(R.id.tv_certification);
        examText = findViewById(R.id.tv_exam);
        setOnClickListener(certificationText, examText);
    }

    @Override
    public void initData() {
        loadDetail();
        loadExamInfo();
    }

    private void loadDetail() {
        EasyHttp.get(this)
                .api(new AuthenticationInfoRequest().setId(getString("id")))
                .request(new HttpCallback<ApiResponse<AuthenticationClassifyResult>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<AuthenticationClassifyResult> data) {
                        // status must be set before queryWealthStatus runs, because that method's
                        // callback reads it to decide whether the wealth section is shown.
                        status = data.getData().getAuthenticationClassifyVO().getStatus();
                        queryWealthStatus();
                        titleBar.setTitle(data.getData().getAuthenticationClassifyVO().getTitle());
                        String html = data.getData().getAuthenticationClassifyVO().getContent();
                        // The HTML is loaded with a null base URL, so it is rendered as inline
                        // data rather than fetched from a page address.
                        webView.loadDataWithBaseURL(null, HtmlUtils.formatHtml(html), "text/html", "utf-8", null);
                    }
                });
    }

    private void loadExamInfo() {
        EasyHttp.get(this)
                .api(new RegisterInfoRequest())
                .request(new HttpCallback<ApiResponse<AuthRegisterResponse>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<AuthRegisterResponse> data) {
                        examInfo = data.getData().getAuthenticationRegisterVO();
                    }
                });
    }

    private void queryWealthStatus() {
        // The wealth check runs only when the setType value is "2" or "3". For any other value no
        // request is made, and wealthLayout keeps its layout visibility.
        if ("2".equals(getString("setType")) || "3".equals(getString("setType"))) {
            EasyHttp.get(this)
                    .api(new ClickResultRequest().setType(getString("setType")).setTypeId(getString("typeId")).setClassifyId(getString("classifyId")))
                    .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                        }

                        @Override
                        public void onSucceed(ApiResponse<JsonObject> data) {
                            String returnCode = data.getData().get("returnCode").getAsString();
                            // Return codes 5100 and 5103 always keep the wealth entry hidden
                            if (!"5100".equals(returnCode) && !"5103".equals(returnCode)) {
                                // Outside the excluded return codes, the section is shown only
                                // when the category status is "1"; for example, status "0" hides
                                // it.
                                if ("1".equals(status)) {
                                    wealthLayout.setVisibility(View.VISIBLE);
                                } else {
                                    wealthLayout.setVisibility(View.GONE);
                                }
                            } else {
                                wealthLayout.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons forward the same typeId and classifyId values to the screen they open.
        if (v == certificationText) {
            Intent intent = new Intent(this, ExemptionCertificationActivity.class);
            intent.putExtra("typeId", getString("typeId"));
            intent.putExtra("classifyId", getString("classifyId"));
            startActivity(intent);
        }
        if (v == examText) {
            if (examInfo != null && !TextUtils.isEmpty(examInfo.getId())) {
                // A registration record with order status "0" leads to the wealth-management
                // screen. Any other status, a missing id or a null examInfo leads to the
                // registration-entry screen instead.
                if ("0".equals(examInfo.getOrderStatus())) {
                    Intent intent = new Intent(this, WealthManagementActivity.class);
                    intent.putExtra("typeId", getString("typeId"));
                    intent.putExtra("classifyId", getString("classifyId"));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, RegistrationInfoAddActivity.class);
                    intent.putExtra("typeId", getString("typeId"));
                    intent.putExtra("classifyId", getString("classifyId"));
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, RegistrationInfoAddActivity.class);
                intent.putExtra("typeId", getString("typeId"));
                intent.putExtra("classifyId", getString("classifyId"));
                startActivity(intent);
            }
        }
    }
}
