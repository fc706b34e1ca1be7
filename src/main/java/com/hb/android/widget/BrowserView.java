/*
 * A WebView that turns on JavaScript, DOM storage and wide-viewport loading, and installs its own
 * page and chrome clients when constructed. Once bound to a LifecycleOwner, it resumes, pauses and
 * destroys itself on that owner's resume, pause and destroy events. Its page client keeps http and
 * https links inside the view. For any other scheme, it shows a confirm dialog and passes the URL
 * to the dialog's listener. handleConfirm hands a URL to an outside app through an ACTION_VIEW
 * intent. The several setters each install a replacement page or chrome client directly on the
 * WebView.
 */
package com.hb.android.widget;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ui.dialog.ConfirmDialog;
import app.util.BrowserClient;

import com.hb.base.BaseDialog;

/**
 * 基于 WebView 的浏览器控件：开启 JavaScript 和 DOM 存储，跟随页面生命周期暂停、恢复和销毁，
 * 在页面内打开 http/https 链接，其他协议（tel: 等）先询问再交给外部应用。
 */
public class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(@NonNull Context context) {
        this(context, null);
    }

    public BrowserView(@NonNull Context context, AttributeSet attrs) {
        // Passing the platform webViewStyle attribute keeps the default WebView styling when no
        // other style is given.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pages on https load images from http hosts.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // These are the default clients; the setter methods below replace them.
        super.setWebViewClient(new BrowserViewClient());
        super.setWebChromeClient(new BrowserChromeClient(this));
    }

    /**
     * 跟随生命周期：onResume/onPause 时恢复/暂停网页，onDestroy 时销毁
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        // From here on the owner's lifecycle calls onStateChanged for each event, until the
        // observer removes itself on ON_DESTROY.
        owner.getLifecycle().addObserver(this);
    }

    /**
     * 同 {@link #setLifecycleOwner(LifecycleOwner)}
     */
    public void attachTo(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                // onResume/onPause act on this view's page, while resumeTimers/pauseTimers act on
                // JavaScript timers for all WebViews in the process.
                onResume();
                resumeTimers();
                break;
            case ON_PAUSE:
                onPause();
                pauseTimers();
                break;
            case ON_DESTROY:
                // The observer is removed before destroying, so no later lifecycle event reaches a
                // destroyed WebView.
                source.getLifecycle().removeObserver(this);
                onDestroy();
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新监听：交给包着本控件的刷新布局
     */
    public void setRefreshListener(OnRefreshListener listener) {
        // The listener only takes effect when the direct parent is a RefreshLayout; with any other
        // parent it is dropped without notice.
        if (getParent() instanceof RefreshLayout) {
            ((RefreshLayout) getParent()).setOnRefreshListener(listener);
        }
    }

    /**
     * This and the next three setters all replace the page client in the same way and differ only
     * in name.
     */
    public void setBrowserViewClient(BrowserViewClient client) {
        super.setWebViewClient(client);
    }

    public void setPageCallback(BrowserViewClient client) {
        super.setWebViewClient(client);
    }

    public void setBrowserPageCallback(BrowserViewClient client) {
        super.setWebViewClient(client);
    }

    public void setPageClient(BrowserViewClient client) {
        super.setWebViewClient(client);
    }

    /**
     * Both chrome-client setters replace the current chrome client in the same way.
     */
    public void setChromeClient(BrowserChromeClient client) {
        super.setWebChromeClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        super.setWebChromeClient(client);
    }

    /**
     * 销毁网页（页面销毁时调用）
     */
    public void onDestroy() {
        // Loading is stopped and history cleared, then the view is detached from its parent before
        // destroy(), since a WebView should leave the view tree before it is destroyed.
        stopLoading();
        clearHistory();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    /**
     * 页面加载监听：http/https 链接在本控件中打开，其他协议询问后交给外部应用
     */
    public static class BrowserViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL with no scheme gives a null scheme and is consumed without loading or showing
            // any dialog.
            String scheme = Uri.parse(url).getScheme();
            if (scheme == null) {
                return true;
            }
            // Schemes are compared in lower case, so "HTTP" and "http" take the same branch.
            switch (scheme.toLowerCase()) {
                case "http":
                case "https":
                    // Returning false lets the WebView load the link itself.
                    return false;
                case "tel":
                    // The number shown is everything after the first colon; for example, "tel:123"
                    // shows "123".
                    new ConfirmDialog.ConfirmDialogBuilder(view.getContext())
                            .setMessage("是否拨打：" + url.substring(url.indexOf(':') + 1))
                            .setConfirm("拨打")
                            .setCancel("取消")
                            .setListener(new BrowserClient(url, view.getContext()))
                            .show();
                    break;
                default:
                    new ConfirmDialog.ConfirmDialogBuilder(view.getContext())
                            .setMessage("是否打开外部应用？")
                            .setConfirm("打开")
                            .setCancel("取消")
                            .setListener(new BrowserClient(url, view.getContext()))
                            .show();
                    break;
            }
            // Links with tel and other schemes are consumed here; anything opens only through the
            // dialog's listener.
            return true;
        }
    }

    /**
     * 页面加载回调
     */
    public static class BrowserPageCallback extends BrowserViewClient {

        /**
         * 确认后交给外部应用打开链接（拨号、其他应用的协议）
         */
        public static void handleConfirm(String url, Context context, BaseDialog dialog) {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app takes this link; the page stays as it is.
            }
        }
    }

    /**
     * 页面加载回调
     */
    public static class BrowserPageClient extends BrowserViewClient {}

    /**
     * 网页标题、图标、进度和全屏视频回调
     */
    public static class BrowserChromeClient extends WebChromeClient {

        /** 所属的浏览器控件 */
        protected final BrowserView mWebView;

        public BrowserChromeClient(BrowserView view) {
            mWebView = view;
        }
    }
}
