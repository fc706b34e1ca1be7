/*
 * Loads one work-ethics entry, chosen by the "id" extra sent by the list screen, and shows its
 * title in a TextView and its content as HTML in a WebView. initView binds the views first,
 * initData then sends WorkEthicsDetailRequest, and all rendering happens in the success callback.
 */
package com.hb.android.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.hb.android.R;

import app.api.request.WorkEthicsDetailRequest;
import com.project.app.http.response.EthicsDetail;
import com.hb.android.util.HtmlUtils;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class ProfessionalEthicsDetailsActivity extends BaseActivity {

    private TextView titleView;
    private TextView nameView;
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.professional_ethics_details_activity;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.tv_title);
        nameView = findViewById(R.id.tv_name);
        webView = findViewById(R.id.webView);
    }

    @Override
    public void initData() {
        loadDetails();
    }

    private void loadDetails() {
        EasyHttp.get(this)
                .api(new WorkEthicsDetailRequest()
                        .setId(getStringExtra("id"))
                ).request(new HttpCallback<ApiResponse<EthicsDetail>>(this) {
            @Override
            public void onSucceed(ApiResponse<EthicsDetail> data) {
                titleView.setText(data.getData().getInfo().getTitle());
                // The content is passed through HtmlUtils.wrap and loaded with a null base URL as
                // UTF-8 text/html, so the page has no origin to resolve relative links against.
                webView.loadDataWithBaseURL(null, HtmlUtils.wrap(data.getData().getInfo().getContent()), "text/html", "utf-8", null);
            }
        });
    }
}
