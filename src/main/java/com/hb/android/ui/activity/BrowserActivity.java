/*
 * Hosts a WebView page inside a screen with a title bar, progress bar, pull-to-refresh layout and
 * status layout, and registers a JsBridge object under the name "android" through which page
 * script asks the app to share links or images, pay with WeChat, download files, open other
 * screens or hand over stored session values. initView binds the views and the title bar handlers,
 * and initData then installs the page and chrome callbacks, loads the "url" extra and adds the
 * bridge. Each bridge method moves to the UI thread, and most parse a JSON string with Gson inside
 * a RuntimeException catch, so a bad message only prints a stack trace. payOrder stores order
 * fields that onWechatPayResult and checkPayResult read back after payment, and loadingDialog is
 * created lazily and shared by the downloads and the payment flow.
 */
package com.hb.android.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hb.android.R;
import com.hb.android.widget.BrowserView;
import com.hb.android.widget.StatusLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import app.action.StatusAction;
import app.aop.CheckNet;
import com.hb.android.aop.DebugLog;
import com.hb.android.http.model.ApiResponse;
import app.api.request.OrderQueryRequest;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import app.home.fragment.HomeFragment;
import app.ui.dialog.BitmapShareBuilder;
import app.ui.dialog.ByteImageShareBuilder;
import app.ui.dialog.DefaultImages;
import app.ui.dialog.ImageShareWithPageBuilder;
import app.ui.dialog.LinkShareBuilder;
import app.ui.dialog.LinkShareWithPageBuilder;
import app.ui.dialog.LoadingDialogBuilder;
import app.ui.dialog.PageShareBuilder;
import app.util.HttpStatisticsRequestUtils;
import app.util.WindowHelper;

import com.hb.base.BaseDialog;

import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;

import java.io.File;
import java.io.IOException;
import java.util.List;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 网页浏览
 */
public final class BrowserActivity extends BaseActivity implements StatusAction, OnRefreshListener {

    /**
     * Static accessors like this one take the activity as an argument, so inner classes and
     * lambdas can reach private fields through them; it returns null until initView has assigned
     * webView.
     */
    public static BrowserView getBrowserView(BrowserActivity browserActivity) {
        return browserActivity.webView;
    }

    private StatusLayout hintLayout;
    private ProgressBar progressBar;
    private SmartRefreshLayout refreshLayout;
    private BrowserView webView;
    private TitleBar titleBar;
    /**
     * Starts as an empty string, so onPageStarted can call isEmpty on it before any page has sent
     * a right title; applyRightTitle replaces it with the page's strUrl value.
     */
    private String strUrl="";
    private String rightTitleUrl;
    /**
     * orderId through productType hold the state of the current payment: payOrder writes them and
     * checkPayResult sends them in the order query or passes them to the success page; values from
     * an earlier payment remain until payOrder overwrites them.
     */
    private String orderId;
    private String orderNo;
    private String orderType;
    private String payType;
    private String type;
    private String productType;
    /**
     * Shared by shareFile, downloadWechatQr and onWechatPayResult; whichever of them runs first
     * creates it, and later callers reuse that instance and only show it again when it is hidden.
     */
    private BaseDialog loadingDialog;
    /**
     * numberNo and objectId are set by payOrder only when the pay JSON has "numberNo";
     * checkPayResult sends the statistics request only when numberNo is not null.
     */
    private String numberNo;
    private String objectId;

    /**
     * Each static setter in this group stores the value on the given activity and returns that
     * same value, so a call can be used as an expression.
     */
    public static String getNumberNo(BrowserActivity browserActivity) {
        return browserActivity.numberNo;
    }

    public static String setNumberNo(BrowserActivity browserActivity, String numberNo) {
        browserActivity.numberNo = numberNo;
        return numberNo;
    }

    public static String getObjectId(BrowserActivity browserActivity) {
        return browserActivity.objectId;
    }

    public static String setObjectId(BrowserActivity browserActivity, String objectId) {
        browserActivity.objectId = objectId;
        return objectId;
    }

    public static BaseDialog getLoadingDialog(BrowserActivity browserActivity) {
        return browserActivity.loadingDialog;
    }

    public static BaseDialog setLoadingDialog(BrowserActivity browserActivity, BaseDialog baseDialog) {
        browserActivity.loadingDialog = baseDialog;
        return baseDialog;
    }

    public static ProgressBar getProgressBar(BrowserActivity browserActivity) {
        return browserActivity.progressBar;
    }

    public static SmartRefreshLayout getRefreshLayout(BrowserActivity browserActivity) {
        return browserActivity.refreshLayout;
    }

    public static String getStrUrl(BrowserActivity browserActivity) {
        return browserActivity.strUrl;
    }

    public static String setStrUrl(BrowserActivity browserActivity, String strUrl) {
        browserActivity.strUrl = strUrl;
        return strUrl;
    }

    public static String setRightTitleUrl(BrowserActivity browserActivity, String rightTitleUrl) {
        browserActivity.rightTitleUrl = rightTitleUrl;
        return rightTitleUrl;
    }
    public static TitleBar getTitleBar(BrowserActivity browserActivity) {
        return browserActivity.titleBar;
    }
    public static String getOrderId(BrowserActivity browserActivity) {
        return browserActivity.orderId;
    }

    public static String setOrderId(BrowserActivity browserActivity, String orderId) {
        browserActivity.orderId = orderId;
        return orderId;
    }

    public static String setOrderNo(BrowserActivity browserActivity, String orderNo) {
        browserActivity.orderNo = orderNo;
        return orderNo;
    }

    public static String setOrderType(BrowserActivity browserActivity, String orderType) {
        browserActivity.orderType = orderType;
        return orderType;
    }

    public static String setPayType(BrowserActivity browserActivity, String payType) {
        browserActivity.payType = payType;
        return payType;
    }

    public static String getType(BrowserActivity browserActivity) {
        return browserActivity.type;
    }

    public static String setType(BrowserActivity browserActivity, String type) {
        browserActivity.type = type;
        return type;
    }

    public static String getProductType(BrowserActivity browserActivity) {
        return browserActivity.productType;
    }

    public static String setProductType(BrowserActivity browserActivity, String productType) {
        browserActivity.productType = productType;
        return productType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    public void initView() {
        // Flag and mask are the same constant, so only the hardware acceleration bit of the window
        // flags is turned on and the other flags stay as they are.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // 设置沉浸栏模式
        WindowHelper.setFullScreen(this);
        // Works on top of WindowHelper's full screen mode: the status bar is made transparent and
        // the navigation bar is hidden for this activity.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        // Every view comes from browser_activity; these lookups must finish before initData, which
        // uses webView directly.
        hintLayout = findViewById(R.id.hl_browser_hint);
        progressBar = findViewById(R.id.pb_browser_progress);
        refreshLayout = findViewById(R.id.sl_browser_refresh);
        webView = findViewById(R.id.wv_browser_view);

        titleBar = findViewById(R.id.titleBar);
        // This anonymous listener is the one set on titleBar, so title bar clicks reach it rather
        // than the activity's own onLeftClick override.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                // A left click walks back through WebView history first and finishes the activity
                // only when there is no page left to go back to.
                if (getBrowserView(BrowserActivity.this).canGoBack()){
                    getBrowserView(BrowserActivity.this).goBack();
                }else {
                    finish();
                }
            }

            @Override
            public void onRightClick(View v) {
                // The right title action lives in page script, so the click only asks the page to
                // run its goRightTitleUrl function.
                goRightTitleUrl();
            }
        });
        // Both the WebView's refresh hook and the SmartRefreshLayout lead to onRefresh, which
        // reloads the page.
        webView.setRefreshListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The pull gesture is off from the start; onPageFinished still calls finishRefresh so a
        // refresh that does start is ended.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initData() {
        // Callbacks are set before loadUrl, so the first page's start, progress, title and error
        // events reach PageEventClient and CustomViewClient.
        webView.setPageCallback(new PageEventClient());
        webView.setChromeClient(new CustomViewClient(webView));
        // getParam("url") reads the "url" extra that launchBrowser puts into the intent.
        webView.loadUrl(getParam("url"));
        // Script reaches JsBridge as window.android; only its methods marked @JavascriptInterface
        // can be called from the page.
        webView.addJavascriptInterface(new JsBridge(), "android");
    }

    /**
     * Called by the title bar's right click; it goes through runOnUiThread because WebView methods
     * have to run on the UI thread.
     */
    @JavascriptInterface
    public void goRightTitleUrl(){
        runOnUiThread(BrowserActivity.this::invokeRightTitleJs);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only takes over the back key while the WebView has history; otherwise the default
        // handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // 返回时不使用缓存加载
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes at once without checking WebView history, unlike the listener that initView
     * installs on titleBar.
     */
    @Override
    public void onLeftClick(View v) {
        finish();
    }

    /**
     * Gives StatusAction's restoreStatus and setReloadListener the StatusLayout they act on.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return hintLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both refresh sources end up here; refreshPage reloads whatever URL the WebView currently
        // shows.
        refreshPage();
    }

    private WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;

    /**
     * Handles full screen video by placing the page's video view straight into the window manager,
     * sends load progress to the progress bar and copies the page title to the activity title.
     */
    public class CustomViewClient extends BrowserView.BrowserChromeClient {
        /**
         * The window manager is taken when the client is built; this class's customView field is
         * separate from the activity field of the same name.
         */
        private WindowManager windowManager = getWindowManager();
        private View customView = null;

        private CustomViewClient(BrowserView view) {
            super(view);
        }

        /**
         * Undoes onShowCustomView: removeViewImmediate takes the video view out of the window at
         * once, and the reference is cleared so the view can be released.
         */
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            //隐藏全屏视频播放的view
            windowManager.removeViewImmediate(customView);
            customView = null;

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress is passed through unchanged, so the bar shows the WebView's load
            // percentage, for example 40 while the page is partly loaded.
            getProgressBar(BrowserActivity.this).setProgress(newProgress);
        }

        // 接收网站图标回调
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
        }

        // 接收网页标题回调
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (title != null) {
                if (title.contains("https")) {
                    setTitle("");
                } else {
                    setTitle(title);
                }
            }
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
            // Adds the view as a TYPE_APPLICATION window over this activity, then hides the system
            // bars on it, and keeps it so onHideCustomView can remove the same view.
            super.onShowCustomView(view, customViewCallback);
            //实现全屏播放视频的view
            windowManager.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION));
            // 隐藏导航栏
            setImmersive(view);
            customView = view;
        }

    }

    /**
     * Hides the navigation and status bars on the given view; on API 19 exactly the flags also
     * include SYSTEM_UI_FLAG_IMMERSIVE_STICKY, so bars revealed by a swipe hide again, and other
     * versions get the same flags without it.
     */
    private void setImmersive(View view) {
        // 隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }


    /**
     * Ties page loading to the screen: a start shows the progress bar and may clear the right
     * title, a finish hides it and restores the content state, and an error arms the status
     * layout's reload action.
     */
    public class PageEventClient extends BrowserView.BrowserPageCallback {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d("TAG", "onPageStarted: " + url);

            if (!getStrUrl(BrowserActivity.this).isEmpty()){
                if (!url.contains(getStrUrl(BrowserActivity.this))) {
                    getTitleBar(BrowserActivity.this).setRightTitle("");
                }
            }
            getProgressBar(BrowserActivity.this).setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished load, so it also ends any running refresh animation and
            // moves the status layout back to content.
            getProgressBar(BrowserActivity.this).setVisibility(View.GONE);
            getRefreshLayout(BrowserActivity.this).finishRefresh();
            restoreStatus();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Posting defers the listener setup until this callback returns; the listener calls
            // refreshPage when the status layout's reload is triggered.
            post(() -> retryLoad());
        }

        private void retryLoad() {
            setReloadListener(view -> reloadPage(view));
        }

        private void reloadPage(View view) {
            refreshPage();
        }
    }

    public class JsBridge {

        /**
         * Expects JSON with rightTitleName, color, strUrl and rightTitleUrl; see applyRightTitle.
         */
        @JavascriptInterface
        public void isShowRightTitle(String s) {
            runOnUiThread(() -> applyRightTitle(s));
        }

        /**
         * Expects JSON with type, val and name; only type "shareExcel" is handled, by downloading
         * val and sharing it as a file named name.
         */
        @JavascriptInterface
        public void hbwebCallApp(String s) {
            runOnUiThread(()->handleHbwebCall(s));
        }

        /**
         * url is an image address; it is downloaded into the public Downloads folder after the
         * storage permission is granted.
         */
        @JavascriptInterface
        public void saveSupportStaff(String url) {
            runOnUiThread(()->openSupport(url));
        }
        /**
         * Takes four plain strings rather than JSON and shares a link without sending the
         * statistics request.
         */
        @JavascriptInterface
        public void showMessage(String url,String shareImg,String shareInfo,String shareTitle) {
            runOnUiThread(()->showShareMessage(url,shareImg,shareInfo,shareTitle));
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @JavascriptInterface
        public void goImageShare(String s) {
            runOnUiThread(()->shareImage(s));
        }

        /**
         * The URL is given to BitmapShareBuilder as the image to share, with no listener, so no
         * toast or statistics follow.
         */
        @JavascriptInterface
        public void goShareImager(String url) {
            runOnUiThread(()->shareImager(url));
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @JavascriptInterface
        public void goToolImageShare(String s){
            runOnUiThread(()->shareToolImage(s));
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @JavascriptInterface
        public void goNewToolImageShare(String s){
            runOnUiThread(()->shareNewToolImage(s));
        }

        /**
         * Expects WeChat pay JSON with noncestr, partnerid, prepayid, package, timestamp and order
         * fields; see payOrder.
         */
        @JavascriptInterface
        public void goPay(String s){
            runOnUiThread(()->payOrder(s));
        }

        @JavascriptInterface
        public void goNewShare(String s){
            runOnUiThread(()->shareWithRecord(s));

        }


        @JavascriptInterface
        public void goNewNewShare(String s){
            runOnUiThread(()->shareNewRecord(s));

        }

        /**
         * type picks the target screen and typeId is passed on as its id; see navigateByType for
         * the accepted codes.
         */
        @JavascriptInterface
        public void goIntent(String type,String typeId){
            runOnUiThread(()->openIntent(type,typeId));
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @JavascriptInterface
        public void goNewImageShare(String s){
            runOnUiThread(()->shareNewImage(s));
        }

        @JavascriptInterface
        public void goWebView(String s){
            // The whole string is used as the URL of a new NewBrowserActivity page; this activity
            // stays open.
            runOnUiThread(()->openWebView(s));
        }

        /**
         * Expects JSON with type, fatherId and companyId; only type "goCpzlk" opens a screen.
         */
        @JavascriptInterface
        public void webSendDataToApp(String s){
            runOnUiThread(()->handleWebSendData(s));
        }

        @JavascriptInterface
        public void goSuccessPage(String type,String orderId){
            runOnUiThread(()->showSuccessPage(type,orderId));
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @JavascriptInterface
        public void goAllShareAndRecord(String s){
            runOnUiThread(()->shareAllAndRecord(s));
        }


        /**
         * The page's answer comes back asynchronously as a call to its own getParameters function;
         * see sendParameters.
         */
        @JavascriptInterface
        public void askParameters(String s){
            runOnUiThread(()->sendParameters(s));
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @JavascriptInterface
        public void vipToolDialog(String s){
            // Expects JSON with a "type" key, whose value becomes the "id" extra of the tool
            // package pay screen.
            runOnUiThread(()->openVipToolDialog(s));
        }

    }

    /**
     * Passes the type and order id as "type" and "order" and finishes, so back does not return to
     * this page; unlike checkPayResult it sends no "status" extra.
     */
    private void showSuccessPage(String type, String orderId) {
        Intent intent = new Intent(getContext(), SuccessPageActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("order",orderId);
        startActivity(intent);
        finish();
    }


    private void shareAllAndRecord(String json) {
        try {
            // All eight keys are required: a missing key makes get return null, the following
            // getAsString throws a NullPointerException, and the catch below ends the call without
            // a share dialog.
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            String shareUrl = object.get("shareUrl").getAsString();
            String shareImg = object.get("shareImg").getAsString();
            String shareInfo = object.get("shareInfo").getAsString();
            String shareTitle = object.get("shareTitle").getAsString();
            String numberNo = object.get("numberNo").getAsString();
            String objectId = object.get("objectId").getAsString();
            String sharePageId = object.get("sharePageId").getAsString();
            String shareBaseImgSrc = object.get("shareBaseImgSrc").getAsString();

            // The bytes handed on are the characters of shareBaseImgSrc in the default charset; no
            // Base64 decoding happens in this method.
            byte[]data_set=shareBaseImgSrc.getBytes();

            sharePageImage(shareUrl,shareImg,shareInfo,shareTitle,numberNo,objectId,data_set,sharePageId);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void handleWebSendData(String s) {
        try {
            // All three keys are read before the switch, so a message without fatherId fails even
            // though only the one case uses it; an unknown type does nothing.
            JsonObject object = new JsonParser().parse(s).getAsJsonObject();
            String type = object.get("type").getAsString();
            String fatherId = object.get("fatherId").getAsString();
            String companyId = object.get("companyId").getAsString();
            switch(type){
                case "goCpzlk":
                    Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                    intent.putExtra("id",companyId);
                    intent.putExtra("fatherId",fatherId);
                    // The detail screen always gets "1" as its type extra from this path.
                    intent.putExtra("type","1");
                    startActivity(intent);
                    break;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void openWebView(String s) {
        NewBrowserActivity.start(BrowserActivity.this,s);
    }

    private void openVipToolDialog(String s) {
        try {
            // A missing "type" key throws inside the catch, so no pay screen opens.
            JsonObject object = new JsonParser().parse(s).getAsJsonObject();
            String type = object.get("type").getAsString();
            openToolPackagePay(type);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a ByteImageShareBuilder dialog from the page's share fields and its base image bytes;
     * the statistics request is sent only when a share succeeds.
     */
    private void shareToolImage(String json){
        try {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            String shareUrl = object.get("shareUrl").getAsString();
            String shareImg = object.get("shareImg").getAsString();
            String shareInfo = object.get("shareInfo").getAsString();
            String shareTitle = object.get("shareTitle").getAsString();
            String numberNo = object.get("numberNo").getAsString();
            String objectId = object.get("objectId").getAsString();
            String shareBaseImgSrc = object.get("shareBaseImgSrc").getAsString();
            byte[]data_set=shareBaseImgSrc.getBytes();
            new ByteImageShareBuilder.Builder(getContext(),data_set)
                    // 标题
                    .setTitle(shareTitle)
                    // 内容
                    .setDescription(shareInfo)
                    // 网络图片
                    .setImage(shareImg)
                    .setImageUrl(shareImg)
                    .setShareUrl(shareUrl)
                    .setListener(new ShareContent.ShareListener() {
                        @Override
                        public void onShareSuccess(SharePlatform platform) {
                            // numberNo and objectId come from this message's JSON, not from the
                            // activity fields that payOrder sets.
                            HttpStatisticsRequestUtils.start(BrowserActivity.this,numberNo,objectId);
                            showToast("分享成功");
                        }

                        @Override
                        public void onShareCancel(SharePlatform platform) {
                            showToast("分享取消");
                        }

                        @Override
                        public void onShareError(SharePlatform platform, Throwable t) {
                            showToast(t.getMessage());
                        }
                    })
                    .show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as shareToolImage with an extra required sharePageId, which goes to PageShareBuilder
     * along with the image bytes.
     */
    private void shareNewToolImage(String json){
        try {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            String shareUrl = object.get("shareUrl").getAsString();
            String shareImg = object.get("shareImg").getAsString();
            String shareInfo = object.get("shareInfo").getAsString();
            String shareTitle = object.get("shareTitle").getAsString();
            String numberNo = object.get("numberNo").getAsString();
            String objectId = object.get("objectId").getAsString();
            String shareBaseImgSrc = object.get("shareBaseImgSrc").getAsString();
            String sharePageId = object.get("sharePageId").getAsString();
            byte[]data_set=shareBaseImgSrc.getBytes();
            new PageShareBuilder.Builder(getContext(),data_set,sharePageId)
                    // 标题
                    .setTitle(shareTitle)
                    // 内容
                    .setDescription(shareInfo)
                    // 网络图片
                    .setImage(shareImg)
                    .setImageUrl(shareImg)
                    .setShareUrl(shareUrl)
                    .setListener(new ShareContent.ShareListener() {
                        @Override
                        public void onShareSuccess(SharePlatform platform) {
                            HttpStatisticsRequestUtils.start(BrowserActivity.this,numberNo,objectId);
                            showToast("分享成功");
                        }

                        @Override
                        public void onShareCancel(SharePlatform platform) {
                            showToast("分享取消");
                        }

                        @Override
                        public void onShareError(SharePlatform platform, Throwable t) {
                            showToast(t.getMessage());
                        }
                    })
                    .show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    private void openToolPackagePay(String s) {
        // The string from the page is passed as the "id" extra of NewToolPackagePayActivity.
        Intent intent = new Intent(getActivity(), NewToolPackagePayActivity.class);
        intent.putExtra("id",s);
        startActivity(intent);
    }

    /**
     * Unlike shareLink, success only shows a toast and sends no statistics request.
     */
    private void showShareMessage(String url, String shareImg, String shareInfo, String shareTitle) {
        new LinkShareBuilder.Builder(this)
                .setTitle(shareTitle)
                .setDescription(shareInfo)
                .setImage(shareImg)
                .setImageUrl(shareImg)
                .setShareUrl(url)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onShareSuccess(SharePlatform platform) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onShareCancel(SharePlatform platform) {
                        showToast("分享取消");
                    }

                    @Override
                    public void onShareError(SharePlatform platform, Throwable t) {
                        showToast(t.getMessage());
                    }
                })
                .show();
    }

    private void shareNewImage(String json) {
        try {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            String shareImg = object.get("shareImg").getAsString();
            String numberNo = object.get("numberNo").getAsString();
            // 取出 data URL 中逗号后的 Base64 图片数据
            String encodeImg = new String(shareImg).split(",")[1];
            byte[] decode = Base64.decode(encodeImg, Base64.DEFAULT);
            // BitmapFactory returns null when the decoded bytes are not an image it can read.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            new BitmapShareBuilder.Builder(getContext())

                    .setBitmap(bitmap)
                    .setListener(new ShareContent.ShareListener() {
                        @Override
                        public void onShareSuccess(SharePlatform platform) {
                            // This share type records statistics with numberNo and an empty
                            // objectId.
                            HttpStatisticsRequestUtils.start(BrowserActivity.this,numberNo,"");
                            showToast("分享成功");
                        }

                        @Override
                        public void onShareCancel(SharePlatform platform) {
                            showToast("分享取消");
                        }

                        @Override
                        public void onShareError(SharePlatform platform, Throwable t) {
                            showToast(t.getMessage());
                        }
                    })
                    .show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void sendParameters(String s) {
        // Returns without any reply unless the WebView's current URL passes ApiConfig.isHostPage,
        // so pages from other hosts cannot read the stored key, time and uid.
        if (!ApiConfig.isHostPage(webView.getUrl())) return; // 会话参数只交给本应用服务器的页面
        try {
            JsonObject object = new JsonParser().parse(s).getAsJsonObject();
            MMKV defaultMMKV = MMKV.defaultMMKV();
            // language falls back to "1" when MMKV has no stored value; key, time and uid are read
            // without a default.
            String language = defaultMMKV.decodeString("language","1");
            String key = defaultMMKV.decodeString("key");
            String time = defaultMMKV.decodeString("time");
            String uid = defaultMMKV.decodeString("uid");
            JsonObject result = new JsonObject();
            result.addProperty("version","1");
            result.addProperty("language",language);
            result.addProperty("key",key);
            result.addProperty("time",time);
            result.addProperty("uid",uid);
            result.addProperty("appVersion","1");

            Gson gson = new Gson();
            // toJson of the JSON text produces a quoted string literal, so {"version":"1"} becomes
            // "{\"version\":\"1\"}" and the call below is getParameters("...") with a string
            // argument the page must parse itself.
            String jsonResult = gson.toJson(result.toString());
            // The type is read only after the reply is built; a missing type throws into the catch
            // and nothing is sent.
            String type = object.get("type").getAsString();

            switch (type){
                // Only "common" gets an answer; any other type is parsed and then ignored.
                case "common":
                    getBrowserView(BrowserActivity.this).loadUrl("javascript:getParameters("+
                            jsonResult+")");
                    break;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void shareImage(String json) {
        try {
            // Needs the same seven keys as shareToolImage, but the dialog comes from DefaultImages
            // through shareByteImage.
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            String shareUrl = object.get("shareUrl").getAsString();
            String shareImg = object.get("shareImg").getAsString();
            String shareInfo = object.get("shareInfo").getAsString();
            String shareTitle = object.get("shareTitle").getAsString();
            String numberNo = object.get("numberNo").getAsString();
            String objectId = object.get("objectId").getAsString();
            String shareBaseImgSrc = object.get("shareBaseImgSrc").getAsString();
            byte[]data_set=shareBaseImgSrc.getBytes();
            shareByteImage(shareUrl,shareImg,shareInfo,shareTitle,numberNo,objectId,data_set);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the DefaultImages share dialog; on success it shows the toast first and then sends the
     * statistics request with the given numberNo and objectId.
     */
    private void shareByteImage(String shareUrl, String shareImg, String shareInfo, String shareTitle, String numberNo, String objectId, byte[] data_set) {
        new DefaultImages.DefaultImagesHolder(this,data_set)
                    .setTitle(shareTitle)
                    // 内容
                    .setDescription(shareInfo)
                    // 网络图片
                    .setImage(shareImg)
                    .setImageUrl(shareImg)
            .setShareUrl(shareUrl)
                    .setListener(new ShareContent.ShareListener() {
                        @Override
                        public void onShareSuccess(SharePlatform platform) {
                            showToast("分享成功");
                            HttpStatisticsRequestUtils.start(BrowserActivity.this,numberNo,objectId);
                        }

                        @Override
                        public void onShareCancel(SharePlatform platform) {
                            showToast("分享取消");
                        }

                        @Override
                        public void onShareError(SharePlatform platform, Throwable t) {
                            showToast(t.getMessage());
                        }
                    })
                    .show();

    }

    /**
     * Shows the ImageShareWithPageBuilder dialog with the image bytes and sharePageId; the
     * statistics request follows a successful share only.
     */
    private void sharePageImage(String shareUrl, String shareImg, String shareInfo, String shareTitle, String numberNo, String objectId, byte[] data_set, String sharePageId) {
        new ImageShareWithPageBuilder.Builder(this,data_set,sharePageId)
                // 标题
                .setTitle(shareTitle)
                // 内容
                .setDescription(shareInfo)
                // 网络图片
                .setImage(shareImg)
                .setImageUrl(shareImg)
                .setShareUrl(shareUrl)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onShareSuccess(SharePlatform platform) {
                        showToast("分享成功");
                        HttpStatisticsRequestUtils.start(BrowserActivity.this,numberNo,objectId);
                    }

                    @Override
                    public void onShareCancel(SharePlatform platform) {
                        showToast("分享取消");
                    }

                    @Override
                    public void onShareError(SharePlatform platform, Throwable t) {
                        showToast(t.getMessage());
                    }
                })
                .show();
    }

    /**
     * Needs shareUrl, shareImg, shareInfo, shareTitle, numberNo and objectId; any missing key ends
     * in the catch without a dialog.
     */
    private void shareWithRecord(String json) {
        try {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            String shareUrl = object.get("shareUrl").getAsString();
            String shareImg = object.get("shareImg").getAsString();
            String shareInfo = object.get("shareInfo").getAsString();
            String shareTitle = object.get("shareTitle").getAsString();
            String numberNo = object.get("numberNo").getAsString();
            String objectId = object.get("objectId").getAsString();
            shareLink(shareUrl,shareImg,shareInfo,shareTitle,numberNo,objectId);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Link share that records statistics after success, unlike showShareMessage which uses the
     * same builder without them.
     */
    private void shareLink(String shareUrl, String shareImg, String shareInfo, String shareTitle, String numberNo, String objectId) {
        new LinkShareBuilder.Builder(this)
                // 标题
                .setTitle(shareTitle)
                // 内容
                .setDescription(shareInfo)
                // 网络图片
                .setImage(shareImg)
                .setImageUrl(shareImg)
                .setShareUrl(shareUrl)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onShareSuccess(SharePlatform platform) {
                        showToast("分享成功");
                        HttpStatisticsRequestUtils.start(BrowserActivity.this,numberNo,objectId);
                    }

                    @Override
                    public void onShareCancel(SharePlatform platform) {
                        showToast("分享取消");
                    }

                    @Override
                    public void onShareError(SharePlatform platform, Throwable t) {
                        showToast(t.getMessage());
                    }
                })
                .show();
    }

    /**
     * Same keys as shareWithRecord plus sharePageId, which selects the page variant of the link
     * share dialog.
     */
    private void shareNewRecord(String json) {
        try {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            String shareUrl = object.get("shareUrl").getAsString();
            String shareImg = object.get("shareImg").getAsString();
            String shareInfo = object.get("shareInfo").getAsString();
            String shareTitle = object.get("shareTitle").getAsString();
            String numberNo = object.get("numberNo").getAsString();
            String objectId = object.get("objectId").getAsString();
            String sharePageId = object.get("sharePageId").getAsString();
            sharePageLink(shareUrl,shareImg,shareInfo,shareTitle,numberNo,objectId,sharePageId);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes sharePageId to LinkShareWithPageBuilder; callbacks match shareLink.
     */
    private void sharePageLink(String shareUrl, String shareImg, String shareInfo, String shareTitle, String numberNo, String objectId, String sharePageId) {
        new LinkShareWithPageBuilder.Builder(this,sharePageId)
                // 标题
                .setTitle(shareTitle)
                // 内容
                .setDescription(shareInfo)
                // 网络图片
                .setImage(shareImg)
                .setImageUrl(shareImg)
                .setShareUrl(shareUrl)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onShareSuccess(SharePlatform platform) {
                        showToast("分享成功");
                        HttpStatisticsRequestUtils.start(BrowserActivity.this,numberNo,objectId);
                    }

                    @Override
                    public void onShareCancel(SharePlatform platform) {
                        showToast("分享取消");
                    }

                    @Override
                    public void onShareError(SharePlatform platform, Throwable t) {
                        showToast(t.getMessage());
                    }
                })
                .show();
    }

    private void shareImager(String url) {
        // Shares the image at url with no listener, so success, cancel and error give no feedback
        // from this class.
        new BitmapShareBuilder.Builder(getContext())
                .setImageUrl(url)
                .show();
    }

    private void payOrder(String json) {
        try {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            // 补充微信支付所需的字段名
            object.addProperty("nonceStr", object.get("noncestr").getAsString());
            object.addProperty("partnerId", object.get("partnerid").getAsString());
            object.addProperty("prepayId", object.get("prepayid").getAsString());
            object.addProperty("package", object.get("package").getAsString());
            // sign is always set to this fixed text, replacing any sign value the page sent.
            object.addProperty("sign", "MD5");
            object.addProperty("timeStamp", object.get("timestamp").getAsString());
            // payInfo is taken before the order fields are read, but a missing orderId, orderNo,
            // orderType, payType or type still throws before payWithWechat, so no payment starts.
            String payInfo = object.toString();
            setOrderId(BrowserActivity.this, object.get("orderId").getAsString());
            setOrderNo(BrowserActivity.this, object.get("orderNo").getAsString());
            setOrderType(BrowserActivity.this, object.get("orderType").getAsString());
            setPayType(BrowserActivity.this, object.get("payType").getAsString());
            setType(BrowserActivity.this, object.get("type").getAsString());
            // productType is optional, so when it is absent the value from an earlier payment is
            // kept.
            if (object.has("productType")) {
                setProductType(BrowserActivity.this, object.get("productType").getAsString());
            }
            try {
                // When numberNo is present objectId must be too; a missing objectId throws a
                // NullPointerException, which this JsonParseException catch does not take, so it
                // reaches the outer catch and the payment is skipped.
                if (object.has("numberNo")) {
                    setNumberNo(BrowserActivity.this, object.get("numberNo").getAsString());
                    setObjectId(BrowserActivity.this, object.get("objectId").getAsString());
                }
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            payWithWechat(payInfo);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void openIntent(String type, String typeId) {
        navigateByType(type, typeId);
    }

    private void shareFile(String downloadUrl,String title) {
        // The target file is the file name from the page placed in the external storage root.
        File downloadDir = Environment.getExternalStorageDirectory();
        File downloadFile = new File(downloadDir, title);
        // Rejects names that resolve outside that root, such as "../x", and returns without a
        // message.
        if (!isInsideDirectory(downloadDir, downloadFile)) {
            return;
        }
        XXPermissions.with(BrowserActivity.this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The cast requires getContext() to be a LifecycleOwner, which ties the
                        // download to this activity's lifecycle.
                        EasyHttp.download(((LifecycleOwner)getContext()))
                                .method(HttpMethod.GET)
                                .file(downloadFile)
                                .url(downloadUrl)
                                .listener(new OnDownloadListener() {

                                    @Override
                                    public void onComplete(File file) {
                                        getLoadingDialog(BrowserActivity.this).dismiss();
                                        // FileProvider needs the authority appId + ".provider",
                                        // and getUriForFile throws IllegalArgumentException for a
                                        // file outside the paths configured for that provider.
                                        if (null != file.getPath()){
                                            File file1 = new File(file.getPath());
                                            Uri imageUri = FileProvider
                                                    .getUriForFile(getContext(), ApiConfig.getAppId()
                                                            + ".provider", file1);

                                            Intent share = new Intent(Intent.ACTION_SEND);
                                            share.setType("*/*");
                                            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            share.putExtra(Intent.EXTRA_STREAM, imageUri);
                                            // Grants the app picked in the chooser read access to
                                            // the content URI, which it needs to open the shared
                                            // file.
                                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            startActivity(Intent.createChooser(share, "Share"));
                                        }
                                    }

                                    @Override
                                    public void onError(File file, Exception error) {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                        ToastUtils.show("下载出错：" + error.getMessage());
                                    }

                                    @Override
                                    public void onStart(File file) {
                                        // The loading dialog is created on first use and shown
                                        // when the download starts.
                                        if (loadingDialog == null) {
                                            loadingDialog = new LoadingDialogBuilder.Builder(getContext())
                                                    .setMessage(getString(R.string.common_loading))
                                                    .create();
                                        }
                                        if (!loadingDialog.isShowing()) {
                                            loadingDialog.show();
                                        }
                                    }

                                    @Override
                                    public void onProgress(File file, int progress) {

                                    }

                                    @Override
                                    public void onEnd(File file) {

                                    }
                                })
                                .start();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            showToast("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(BrowserActivity.this, permissions);
                        } else {
                            showToast("获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing; the trailing separator
     * means a base of "/sdcard" does not accept "/sdcard2/x". An IOException counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void downloadWechatQr(String downloadUrl){
        XXPermissions.with(BrowserActivity.this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Goes ahead only when every requested permission was granted.
                        if (!all) {
                            return;
                        }
                        EasyHttp.download(BrowserActivity.this)
                                .file(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "hb_wxkf.png"))
                                .method(HttpMethod.GET)
                                .url(downloadUrl)
                                .listener(new OnDownloadListener() {

                                    @Override
                                    public void onComplete(File file) {
                                        getLoadingDialog(BrowserActivity.this).dismiss();
                                        showToast("保存成功，请在相册查找"+file.getPath());
                                    }

                                    @Override
                                    public void onError(File file, Exception error) {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                        ToastUtils.show("下载出错：" + error.getMessage());
                                    }

                                    @Override
                                    public void onStart(File file) {
                                    }

                                    @Override
                                    public void onProgress(File file, int progress) {
                                        // Here the loading dialog is created and shown on the
                                        // first progress callback, not in onStart.
                                        if (loadingDialog == null) {
                                            loadingDialog = new LoadingDialogBuilder.Builder(BrowserActivity.this)
                                                    .setMessage("请稍后...")
                                                    .create();
                                        }
                                        if (!loadingDialog.isShowing()) {
                                            loadingDialog.show();
                                        }
                                    }

                                    @Override
                                    public void onEnd(File file) {
                                    }
                                })
                                .start();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            showToast("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(BrowserActivity.this, permissions);
                        } else {
                            showToast("获取存储权限失败");
                        }
                    }
                });
    }

    private void openSupport(String s) {
        downloadWechatQr(s);
    }

    /**
     * val is the download URL and name the file name under the storage root; all three keys must
     * be present even for types other than "shareExcel".
     */
    private void handleHbwebCall(String s) {
        try {
            JsonObject object = new JsonParser().parse(s).getAsJsonObject();
            String type = object.get("type").getAsString();
            String val = object.get("val").getAsString();
            String name = object.get("name").getAsString();
            switch (type){
                case "shareExcel":
                    shareFile(val,name);
                    break;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void applyRightTitle(String s) {
        try {
            JsonObject object = new JsonParser().parse(s).getAsJsonObject();
            String rightTitleName = object.get("rightTitleName").getAsString();
            String color = object.get("color").getAsString();
            // strUrl and rightTitleUrl are stored before the colour is parsed, so an invalid
            // colour string still changes them, while the title itself is left as it was.
            strUrl = object.get("strUrl").getAsString();
            rightTitleUrl = object.get("rightTitleUrl").getAsString();
            // Color.parseColor accepts forms like "#FF5500" or "#80FF5500" and throws
            // IllegalArgumentException on anything else, which the catch below handles.
            titleBar.setRightTitleColor(Color.parseColor(color));
            titleBar.setRightTitle(rightTitleName);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    @CheckNet
    private void refreshPage() {
        // Reloads the current WebView page and keeps its history.
        webView.reload();
    }

    @CheckNet
    @DebugLog
    public static void start(Context context, String url) {
        // Same as launchBrowser with no join point.
        launchBrowser(context, url, null);
    }

    /**
     * The body of {@link #start}; the woven closure BrowserRouteTask runs it.
     */
    public static void launchBrowser(Context context, String url, ProceedingJoinPoint joinPoint) {
        // A null or empty URL returns without starting anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        // 如果不是 Activity，就加入新任务栈标记
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, for example from an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void payWithWechat(String wechat) {
        com.cuieney.sdk.rxpay.RxPay wechatPay = new com.cuieney.sdk.rxpay.RxPay(this);
        // The subscription result is not kept; a success value goes to onWechatPayResult, and an
        // error is logged and shown as a payment failure toast.
        wechatPay.requestWXpay(wechat).subscribe(w -> onWechatPayResult(w),
                throwable -> {
                    Log.d("throwable", String.valueOf(throwable.getMessage()));
                    showToast("支付失败");
                });
    }

    private void invokeRightTitleJs() {
        try {
            // Runs the page's own goRightTitleUrl function via a javascript: URL.
            webView.loadUrl("javascript:goRightTitleUrl()");
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    private void onWechatPayResult(Boolean bool) throws Exception {
        Log.d("accept", "微信支付状态："+bool);
        // A false result does nothing; true shows the loading dialog, dismisses it after 1500 ms
        // and queries the order state.
        if (bool){
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogBuilder.Builder(this)
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
                // The delayed dismiss is scheduled only when this call shows the dialog; a dialog
                // that is already showing stays as it is.
                postDelayed(loadingDialog::dismiss, 1500L);
            }
            checkPayResult();
        }
    }


    private void checkPayResult() {
        // The order query sends the id, number, pay type and order type that payOrder stored;
        // onFail keeps the base HttpCallback handling.
        com.hjq.http.EasyHttp.post(this)
                .api(new OrderQueryRequest()
                        .setId(orderId)
                        .setOrderNo(orderNo)
                        .setPayType(payType)
                        .setOrderType(orderType))
                .request(new com.hjq.http.listener.HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onFail(Exception exception) {
                        super.onFail(exception);
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> response) {
                        JsonObject data = response.getData();
                        // When "state" is false the user stays on this page; a missing "state"
                        // makes get return null and the next call throws.
                        if (data.get("state").getAsBoolean()) {
                            if (getNumberNo(BrowserActivity.this) !=null){
                                HttpStatisticsRequestUtils.start(BrowserActivity.this, getNumberNo(BrowserActivity.this), getObjectId(BrowserActivity.this));
                            }
                            Intent intent = new Intent(BrowserActivity.this.getContext(), SuccessPageActivity.class);
                            intent.putExtra("type",getType(BrowserActivity.this));
                            intent.putExtra("order",getOrderId(BrowserActivity.this));
                            // productType goes out as the "status" extra and may be null when the
                            // pay JSON had no productType.
                            intent.putExtra("status",getProductType(BrowserActivity.this));
                            BrowserActivity.this.startActivity(intent);
                            BrowserActivity.this.finish();
                        }
                    }
                });
    }

    private void navigateByType(String type, String typeId) {
        // "1" and "2" open VideoDetailsActivity with different flag values, "3" and "4" open
        // ConsultationArticleDetailsActivity with different category labels, three named types
        // open the homepage, study group and welfare screens, and any other type does nothing.
        if("1".equals(type)){
            Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
            intent.putExtra("flag","BasicKnowledge");
            intent.putExtra("id",typeId);
            startActivity(intent);
        }else if("2".equals(type)){
            Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
            intent.putExtra("flag","OnlineStudy");
            intent.putExtra("id",typeId);
            startActivity(intent);
        }else if("3".equals(type)){
            Intent intent = new Intent(getContext(), ConsultationArticleDetailsActivity.class);
            intent.putExtra("id",typeId);
            intent.putExtra("type","精品文章");
            startActivity(intent);
        }else if("4".equals(type)){
            Intent intent = new Intent(getContext(), ConsultationArticleDetailsActivity.class);
            intent.putExtra("id",typeId);
            intent.putExtra("type","行业资讯");
            startActivity(intent);
        }else if("peopelHomepage".equals(type)){
            // 他人主页
            Intent intent = new Intent(getContext(), MyHomeActivity.class);
            intent.putExtra("id", typeId);
            intent.putExtra("type","2");
            startActivity(intent);
        }else if("studyGroup".equals(type)){
            // 学习小组
            HomeActivity.startWithFragment(getContext(), HomeFragment.class);
        }else if("lotteryActivity".equals(type)){
            // 抽奖
            startPage(WelfareActivity.class);
        }
    }
}
