/*
 * Fetches one news item by the "id" string extra set by the list screen. It shows the item's title
 * and time in text views and its content, passed through HtmlUtils.toHtml, in a WebView. The
 * request starts in initData, after initView has bound the views that the success callback writes
 * to.
 */
package com.hb.android.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.DynamicDetailRequest;
import app.model.ContentDetail;
import com.hb.android.util.HtmlUtils;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class ResearchInsNewsDetailsActivity extends BaseActivity {

    private TextView titleView;
    private TextView nameView;
    private TextView timeView;
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.research_ins_news_details_activity;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.tv_title);
        nameView = findViewById(R.id.tv_name);
        timeView = findViewById(R.id.tv_time);
        webView = findViewById(R.id.webView);
    }

    @Override
    public void initData() {
        loadDetails();
    }

    private void loadDetails() {
        EasyHttp.get(this)
                .api(new DynamicDetailRequest()
                    .setId(getIntentString("id"))
                )
                .request(new HttpCallback<ApiResponse<ContentDetail>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<ContentDetail> body) {
                        titleView.setText(body.getData().getDetail().getTitle());
                        timeView.setText(body.getData().getDetail().getTime());
                        // A null base URL loads the HTML as local data with about:blank as its
                        // base, so relative links or image paths in the content do not resolve
                        // against any server. The text/html type and utf-8 encoding tell the
                        // WebView how to read the string.
                        webView.loadDataWithBaseURL(null, HtmlUtils.toHtml(body.getData().getDetail().getContent()), "text/html", "utf-8", null);
                    }
                });
    }
}
