/*
 * Fetches the tax explanation, requested as common content of type "9", and renders its HTML in a
 * WebView when initData runs.
 */
package com.hb.android.ui.activity;

import android.webkit.WebView;

import com.hb.android.R;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.CommonContentRequest;
import com.hb.android.util.HtmlUtils;

/**
 *    desc   : 税务说明页面
 */
public class TaxExplanationActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.tax_exp_activity;
    }

    private WebView webView;
    
    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
    }

    @Override
    public void initData() {
        loadTaxExplanation();
    }

    private void loadTaxExplanation() {
        EasyHttp.get(this)
                .api(new CommonContentRequest()
                        .setType("9"))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> result) {
                        // Reads data.body.content. If body or content is missing, Gson's get
                        // returns null and the chain throws inside the callback.
                        String content = result.getData().get("body").getAsJsonObject().get("content").getAsString();
                        // With a null base URL, WebView treats the content as coming from
                        // about:blank, so relative links have nothing to resolve against.
                        webView.loadDataWithBaseURL(null, HtmlUtils.formatHtml(content), "text/html", "utf-8", null);
                    }
                });
    }
}
