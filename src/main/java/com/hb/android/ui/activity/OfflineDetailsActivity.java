/*
 * Hosts a web page in a BrowserView and lets that page drive an in-app payment through a
 * JavaScript bridge registered under the name "android". initData loads the "url" intent extra and
 * keeps it as pageUrl. Each bridge call hops onto the UI thread and acts only while the browser's
 * current URL shares scheme, host and port with pageUrl. goPay rewrites the page's JSON into the
 * key names the payment call takes, stores the order fields and starts WeChat payment; a reported
 * success queries the order state and opens SuccessPageActivity once the server confirms it.
 * Reloads from the error view or from pull-to-refresh first pass a network check that shows a
 * toast and skips the reload when offline.
 */
package com.hb.android.ui.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import com.hb.android.R;
import com.hb.android.aop.CheckNetAspect;
import com.hb.android.widget.BrowserView;
import com.hb.android.widget.StatusLayout;
import com.tencent.mmkv.MMKV;

import com.cuieney.sdk.rxpay.RxPay;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import app.action.PageStateView;
import app.aop.CheckNet;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.OrderQueryRequest;
import app.ui.dialog.LinkShareBuilder;
import app.ui.dialog.LoadingDialogBuilder;
import app.util.HttpStatisticsRequestUtils;
import app.util.WindowHelper;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.hb.base.BaseDialog;
import com.hb.share.SharePlatform;
import com.hb.share.ShareContent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.hb.android.manager.AppHolder;
import io.reactivex.functions.Consumer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public final class OfflineDetailsActivity extends BaseActivity implements PageStateView, OnRefreshListener {
    private BrowserView browser;
    /**
     * orderId, orderNo, orderType, payType and type are filled by handleGoPay and read later by
     * queryOrderState, so a payment result is matched to the last order the page sent.
     */
    private String orderId;
    private String orderNo;
    private String orderType;
    private String payType;
    private String type;
    private BaseDialog loadingDialog;
    /**
     * Set once in initData from the intent; isPageOrigin compares every bridge request against it.
     */
    private String pageUrl;

    /**
     * The paths may differ but the scheme, host and port must match. A page on the same host and
     * scheme with another path passes; the same host switched from https to http fails. A URL with
     * no explicit port reports -1, so it matches only another URL that also has no port. A null
     * pageUrl or URL, or a base without host or scheme, always gives false.
     */
    private boolean isPageOrigin(String url) {
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(pageUrl);
        Uri current = Uri.parse(url);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(current.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(current.getScheme())
                && base.getPort() == current.getPort();
    }

    /**
     * Drives the page-state view from WebView load events.
     */
    public class PageClient extends BrowserView.BrowserPageCallback {

        private PageClient() {}

        private void reloadPage(View view) {
            reload();
        }

        /**
         * The error view's click listener calls reload, so a retry goes through the same network
         * check as pull-to-refresh.
         */
        private void reloadOnError() {
            showError(this::reloadPage);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            showComplete();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // post defers showError to the activity's message queue instead of running it inside
            // the WebView callback.
            post(this::reloadOnError);
        }
    }
    public class ChromeClient extends BrowserView.BrowserChromeClient {

        private ChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A non-null page title becomes the activity title; a null title leaves the current
            // one in place.
            if (title != null) {
                setTitle(title);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.offline_details_activity;
    }



    @Override
    public void initData() {
        // initData expects the intent to carry a "url" extra; an empty value registers the clients
        // and the bridge but loads nothing.
        String url = getIntent().getStringExtra("url");
        pageUrl = url;
        browser.setBrowserViewClient(new PageClient());
        browser.setBrowserChromeClient(new ChromeClient(browser));
        if (!url.isEmpty()) {
            browser.loadUrl(url);
        }
        // Page scripts reach JsBridge as window.android, for example android.goPay(json).
        browser.addJavascriptInterface(new JsBridge(),"android");
    }

    @Override
    public void initView() {
        WindowHelper.init(this);
        browser = findViewById(R.id.wv_browser_view);
        // 在当前 WebView 中打开链接
        browser.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded into this same view and true is returned, so no outside
                // browser is opened.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Goes through reload, so pull-to-refresh is also skipped with a toast when there is no
        // connection.
        reload();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the WebView's history and closes the activity only once
            // there is no earlier page.
            if (browser.canGoBack()) {
                // 返回上一页时不使用缓存
                browser.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                browser.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    public class JsBridge {
        @JavascriptInterface
        public void askParameters(String json) {
            runOnUiThread(()->{
                handleAskParameters( json);
            });
        }

        @JavascriptInterface
        public void goPay(String json) {
            runOnUiThread(()->{
                handleGoPay(json);
            });
        }
        @JavascriptInterface
        public void goSuccessPage(String type, String order) {
            runOnUiThread(()->{
                openSuccessPage(type,order);
            });
        }
        /**
         * Answers the page's request for shared parameters by calling back its global
         * getParameters function.
         */
        private void handleAskParameters(String json){
            try {
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = parser.parse(json).getAsJsonObject();
                MMKV kv = MMKV.defaultMMKV();
                // The language defaults to "1" when nothing is stored; the key, time and uid
                // values may come back null and are then added as JSON null.
                String language = kv.decodeString("language","1");
                String key = kv.decodeString("key");
                String time = kv.decodeString("time");
                String uid = kv.decodeString("uid");
                JsonObject publicParameter = new JsonObject();
                publicParameter.addProperty("version", "1");
                publicParameter.addProperty("language", language);
                publicParameter.addProperty("key", key);
                publicParameter.addProperty("time", time);
                publicParameter.addProperty("uid", uid);
                publicParameter.addProperty("appVersion", "1");
                // Gson serialises the JSON text as a string literal, so the page receives a quoted
                // string to parse rather than an object literal. For example {"version":"1"}
                // arrives as "{\"version\":\"1\"}".
                String parametersJson = new Gson().toJson(publicParameter.toString());
                // A request with no "type" field makes get return null and the call throws; the
                // catch below logs it and nothing is sent back.
                if("common".equals(jsonObject.get("type").getAsString()) && isPageOrigin(browser.getUrl())){
                    browser.loadUrl("javascript:getParameters(" + parametersJson + ")");
                }

            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }
        /**
         * Checks the origin before parsing, so a page that has navigated elsewhere cannot start a
         * payment.
         */
        private void handleGoPay(String json){
            if (!isPageOrigin(browser.getUrl())) {
                return;
            }
            try {
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = parser.parse(json).getAsJsonObject();
                // The page sends lower-case keys; camelCase copies are added beside them in the
                // same object, so the original keys stay in map1 as well.
                jsonObject.addProperty("nonceStr",jsonObject.get("noncestr").getAsString());
                jsonObject.addProperty("partnerId",jsonObject.get("partnerid").getAsString());
                jsonObject.addProperty("prepayId",jsonObject.get("prepayid").getAsString());
                jsonObject.addProperty("package",jsonObject.get("package").getAsString());
                jsonObject.addProperty("sign","MD5");
                jsonObject.addProperty("timeStamp",jsonObject.get("timestamp").getAsString());
                String map1 = jsonObject.toString();
                // The order fields are assigned one by one after map1 is built. If a later key
                // such as numberNo is missing, the exception stops here, no payment starts, and
                // the fields already assigned keep their new values.
                orderId = jsonObject.get("orderId").getAsString();
                orderNo = jsonObject.get("orderNo").getAsString();
                orderType = jsonObject.get("orderType").getAsString();
                payType = jsonObject.get("payType").getAsString();
                type = jsonObject.get("type").getAsString();
                numberNo = jsonObject.get("numberNo").getAsString();
                objectId = jsonObject.get("objectId").getAsString();
                startWechatPay(map1);

            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }
        /**
         * Lets the page open the success screen itself with values it supplies, in place of the
         * order-query result.
         */
        private void openSuccessPage(String type, String order){
            if (!isPageOrigin(browser.getUrl())) {
                return;
            }
            Intent intent = new Intent(getContext(), SuccessPageActivity.class);
            intent.putExtra("type",type);
            intent.putExtra("order",order);
            startActivity(intent);
            // finish removes this activity, so back from the success screen does not return to the
            // payment page.
            finish();
        }
    }

    /**
     * The show* overrides below only forward to the PageStateView defaults; this activity supplies
     * no layout here.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return null;
    }

    @Override
    public void showEmpty() {
        PageStateView.super.showEmpty();
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        PageStateView.super.showLayout(drawable, hint, listener);
    }

    @Override
    public void showComplete() {
        PageStateView.super.showComplete();
    }

    @Override
    public void showLayout(int drawableId, int hintId, View.OnClickListener listener) {
        PageStateView.super.showLayout(drawableId, hintId, listener);
    }

    @Override
    public void showError(View.OnClickListener listener) {
        PageStateView.super.showError(listener);
    }

    @Override
    public void showLoading(int drawableId) {
        PageStateView.super.showLoading(drawableId);
    }

    @Override
    public void showLoading() {
        PageStateView.super.showLoading();
    }


    @Override
    public void onRightClick(View v) {
            // The share title, description, image and link come from getStringParameter; "picture"
            // serves as both the logo and the image.
            new LinkShareBuilder.Builder(this)
                    .setShareTitle(getStringParameter("name"))
                    .setShareDescription(getStringParameter("describe"))
                    .setShareLogo(getStringParameter("picture"))
                    .setShareImage(getStringParameter("picture"))
                    .setShareUrl(getStringParameter("shareUrl"))
                    .setListener(new ShareContent.ShareListener() {
                        @Override
                        public void onSucceed(SharePlatform platform) {
                            toast("分享成功");
                            HttpStatisticsRequestUtils.start(OfflineDetailsActivity.this, "02", "05", "03", "");
                        }

                        @Override
                        public void onCancel(SharePlatform platform) {
                            toast("分享取消");
                        }

                        @Override
                        public void onError(SharePlatform platform, Throwable t) {
                            toast(t.getMessage());
                        }
                    })
                    .show();
    }

    @SuppressLint("CheckResult")
    private void startWechatPay(String payInfo) {
        RxPay wxPayUtils = new RxPay(this); //context 上下文
        // The first consumer gets the payment result; the second gets any error, which is logged
        // and shown as a payment-failed toast.
        wxPayUtils.requestWXpay(payInfo).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result)throws Exception{
                Log.d("accept", "微信支付状态：" + result);
                // A false result does nothing, so the page stays as it was and no order query is
                // sent.
                if(result){
                    // The dialog is built on first success and reused. The isShowing check keeps a
                    // second success from stacking another show, and the dialog closes itself
                    // after 1500 ms.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialogBuilder
                                .Builder(OfflineDetailsActivity.this)
                                .setMessage(getString(R.string.common_loading))
                                .create();
                    }
                    if(!loadingDialog.isShowing()){
                        loadingDialog.show();
                        postDelayed(loadingDialog::dismiss,1500L);
                    }

                    // The query runs whether or not the dialog was shown; the client-side result
                    // alone does not open the success page.
                    queryOrderState();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("throwable", String.valueOf(throwable.getMessage()));
                toast("支付失败");
            }
        });
    }

    /**
     * Depends on the fields set by the last handleGoPay call, so it must follow a goPay request.
     */
    private void queryOrderState(){
        EasyHttp.post(this)
                .api(new OrderQueryRequest()
                        .setOrderId(orderId)
                        .setOrderNo(orderNo)
                        .setPayType(payType)
                        .setOrderType(orderType))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> result) {
                        JsonObject jsonObject = result.getData();
                        // Only a true "state" in the response data leads on; false leaves the user
                        // on this page with no message.
                        boolean success = jsonObject.get("state").getAsBoolean();
                        if(success){
                            HttpStatisticsRequestUtils.start(OfflineDetailsActivity.this, numberNo, objectId);
                            Intent intent = new Intent(OfflineDetailsActivity.this.getContext(), SuccessPageActivity.class);
                            intent.putExtra("type",type);
                            // The success page gets the stored orderId as "order", while the
                            // page-driven goSuccessPage path passes whatever order value the
                            // script supplies.
                            intent.putExtra("order",orderId);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * Built once in the static block and reused to create a join point for each reload call.
     */
    private static JoinPoint.StaticPart reloadStaticPart = null;
    /**
     * Filled the first time reload runs and then reused, so the reflective method lookup happens
     * only once.
     */
    private static Annotation reloadAnnotation;
    /**
     * numberNo and objectId come from the goPay JSON and are sent with the statistics call once
     * the order query confirms payment.
     */
    private String numberNo;
    private String objectId;

    static {
        // Runs when the class loads, so reloadStaticPart is set before any instance can call
        // reload.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OfflineDetailsActivity.java", OfflineDetailsActivity.class);
        reloadStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "reload", "com.hb.android.ui.activity.OfflineDetailsActivity", "", "", "", "void"), 314);
    }

    @CheckNet
    private void reload() {
        try {
            // A new join point is made on each call with this activity as both this and target;
            // the aspect instance and the cached annotation are passed along with it.
            JoinPoint joinPoint = Factory.makeJP(reloadStaticPart, this, this);
            CheckNetAspect aspect = CheckNetAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = reloadAnnotation;
            if (annotation == null) {
                // 方法名经查找使用，需与声明保持一致
                annotation = OfflineDetailsActivity.class
                        .getDeclaredMethod("reload")
                        .getAnnotation(CheckNet.class);
                reloadAnnotation = annotation;
            }
            reloadWithNetCheck(this, joinPoint, aspect, proceedingJoinPoint, (CheckNet) annotation);
        } catch (Throwable e) {
            // Rethrows any Throwable unchanged, checked ones included, without wrapping it.
            throw sneakyThrow(e);
        }
    }

    private static final void reloadBody(OfflineDetailsActivity activity, JoinPoint joinPoint) {
        // Reloads the current WebView page; it is reached only through reloadWithNetCheck.
        activity.browser.reload();
    }

    // 无网络时提示并跳过刷新
    private static final void reloadWithNetCheck(OfflineDetailsActivity activity, JoinPoint joinPoint,
            CheckNetAspect aspect, ProceedingJoinPoint proceedingJoinPoint, CheckNet checkNet) {
        // When the application or the ConnectivityManager is unavailable, the check is skipped and
        // the reload goes ahead.
        Application application = AppHolder.getInstance().getApplication();
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    ToastUtils.show(R.string.common_network_hint);
                    return;
                }
            }
        }
        reloadBody(activity, proceedingJoinPoint);
    }

    /**
     * The unchecked cast lets a checked exception leave a method that does not declare it. The
     * RuntimeException return type lets callers write throw, although the method always throws
     * first.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
