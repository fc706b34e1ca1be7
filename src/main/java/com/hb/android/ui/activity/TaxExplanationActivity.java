package com.hb.android.ui.activity;

import android.webkit.WebView;

import com.hb.android.R;

import e.i.c.o;
import e.m.c.b_2;
import e.m.c.l.a_2;
import project.client.app.common.BaseActivity;
import project.client.app.http.model.HttpData;
import app.api.request.CommonContentRequest;
import project.client.app.util.HtmlUtil;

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
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    public void initData() {
        loadTaxExplanation();
    }

    private void loadTaxExplanation() {
        b_2.f(this)
                .a(new CommonContentRequest()
                        .setType("9"))
                .s(new a_2<HttpData<o>>(this) {
                    @Override
                    public void M(HttpData<o> result) {
                        String content = result.getData().B("body").l().B("content").q();
                        // A null base URL loads the page as about:blank, so relative links and
                        // resources in the content have no host to resolve against.
                        webView.loadDataWithBaseURL(null, HtmlUtil.formatHtml(content), "text/html", "utf-8", null);
                    }
                });
    }
}
