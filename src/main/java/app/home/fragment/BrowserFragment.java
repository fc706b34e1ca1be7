/*
 * Loads the URL passed to newInstance into a BrowserView placed inside a pull-to-refresh layout
 * and a status layout. initData starts the load and shows the loading state. When the page
 * finishes, WebClient ends the refresh animation and shows the content, and pulling down reloads
 * the page. Every link the page tries to follow is intercepted: http and https links open in a new
 * BrowserActivity, and anything else is dropped.
 */
package app.home.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.widget.BrowserView;
import com.hb.android.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.action.PageStateView;
import app.aop.CheckNet;
import com.hb.android.aop.DebugLog;
import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class BrowserFragment extends BaseFragment<BaseActivity>
        implements PageStateView,
        OnRefreshListener {

    private StatusLayout statusLayout;

    private SmartRefreshLayout refreshLayout;

    private BrowserView browserView;

    @DebugLog
    public static BrowserFragment newInstance(String url) {

        BrowserFragment fragment = new BrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.browser_fragment;
    }

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.hl_browser_hint);
        refreshLayout = findViewById(R.id.sl_browser_refresh);
        browserView = findViewById(R.id.wv_browser_view);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        browserView.setBrowserPageCallback(new WebClient());
        browserView.loadUrl(getArgument("url"));
        showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        browserView.onDestroy();
    }

    @CheckNet
    private void reload() {
        // 加载 Web 网页
        browserView.reload();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 重新加载数据
        reload();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    public class WebClient extends BrowserView.BrowserPageCallback {

        private WebClient() {}

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // finishRefresh ends the pull-to-refresh animation started by onRefresh, and
            // showComplete replaces the loading state shown in initData.
            refreshLayout.finishRefresh();

            showComplete();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A load error only installs, through post(), a retry handler that reloads the page;
            // pull-to-refresh also reloads.
            post(() -> {
                setRetryListener(v -> {
                    // 重新加载数据
                    reload();
                });
            });
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme == null) {
                return true;
            }
            switch (scheme.toLowerCase()) {
                case "http":
                case "https":
                    BrowserActivity.start(getHostContext(), url);
                    break;
                default:
                    break;
            }
            return true;
        }
    }

}
