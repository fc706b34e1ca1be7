/*
 * Shows a page whose title comes from the "title" extra and whose body comes from the "Content"
 * extra, passed through HtmlUtils.toHtml and shown in a WebView. Both extras are read in initData,
 * after initView has bound the title bar and the WebView.
 */
package com.hb.android.ui.activity;

import android.webkit.WebView;

import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import com.hb.android.util.HtmlUtils;
import com.hjq.bar.TitleBar;

public class RichTextActivity extends BaseActivity {

    private TitleBar titleBar;
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.richtext_activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        webView = findViewById(R.id.webView);
    }

    @Override
    public void initData() {
        titleBar.setTitle(getIntent().getStringExtra("title"));
        // Intent extra keys match exactly, so callers must use "Content" with a capital C, unlike
        // the lowercase "title".
        webView.loadDataWithBaseURL(null, HtmlUtils.toHtml(getIntent().getStringExtra("Content")), "text/html", "utf-8", null);
    }
}
