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

import b.b.k0;

import b.j.d.ContextCompat;

import com.hb.android.R;
import com.hb.android.aop.CheckNetAspect;
import com.hb.android.widget.BrowserView;
import com.hb.android.widget.StatusLayout;
import com.tencent.mmkv.MMKV;

import e.d.b.a.e_2;
import e.i.c.Gson;
import e.i.c.JsonObject;
import e.i.c.p;
import e.i.c.JsonParser;
import app.action.PageStateView;
import app.aop.CheckNet;
import app.common.BaseActivity;
import app.api.model.ApiResponse;
import app.api.request.OrderQueryRequest;
import app.ui.dialog.LinkShareBuilder;
import app.ui.dialog.LoadingDialogBuilder;
import app.util.HttpStatisticsRequestUtils;
import app.util.WindowHelper;
import e.m.c.EasyHttp;
import e.m.c.l.HttpCallback;
import e.m.f.ToastUtils;
import base.BaseDialog;
import share.SharePlatform;
import share.ShareContent;
import e.u.a.a.b.a.RefreshLayout;
import e.u.a.a.b.d.OnRefreshListener;
import app.manager.AppHolder;
import f.a.r0.Consumer;

import j.c.b.JoinPoint;
import j.c.b.ProceedingJoinPoint;
import j.c.c.c.Factory;

import java.lang.annotation.Annotation;

public final class OfflineDetailsActivity extends BaseActivity implements PageStateView, OnRefreshListener {
    private BrowserView browser;
    private String orderId;
    private String orderNo;
    private String orderType;
    private String payType;
    private String type;
    private BaseDialog loadingDialog;
    private String pageUrl;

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

    public class PageClient extends BrowserView.BrowserPageCallback {

        private PageClient() {}

        private void reloadPage(View view) {
            G2();
        }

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
        String url = getIntent().getStringExtra("url");
        pageUrl = url;
        browser.setBrowserViewClient(new PageClient());
        browser.setBrowserChromeClient(new ChromeClient(browser));
        if (!url.isEmpty()) {
            browser.loadUrl(url);
        }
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
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void J(@k0 RefreshLayout refreshLayout) {
        G2();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
        private void handleAskParameters(String json){
            JsonParser parser = new JsonParser();
            JsonObject jsonObject = parser.c(json).l();
            try {
                MMKV kv = MMKV.defaultMMKV();
                String language = kv.decodeString("language","1");
                String key = kv.decodeString("key");
                String time = kv.decodeString("time");
                String uid = kv.decodeString("uid");
                JsonObject publicParameter = new JsonObject();
                publicParameter.z("version", "1");
                publicParameter.z("language", language);
                publicParameter.z("key", key);
                publicParameter.z("time", time);
                publicParameter.z("uid", uid);
                publicParameter.z("appVersion", "1");
                String map1 = new Gson().z(publicParameter.toString());
                if("common".equals(jsonObject.B("type").q()) && isPageOrigin(browser.getUrl())){
                    browser.loadUrl("javascript:getParameters(" + map1 + ")");
                }

            } catch (p e) {
                e.printStackTrace();
            }

        }
        private void handleGoPay(String json){
            JsonParser parser = new JsonParser();
            JsonObject jsonObject = parser.c(json).l();
            try {
                jsonObject.z("nonceStr",jsonObject.B("noncestr").q());
                jsonObject.z("partnerId",jsonObject.B("partnerid").q());
                jsonObject.z("prepayId",jsonObject.B("prepayid").q());
                jsonObject.z("package",jsonObject.B("package").q());
                jsonObject.z("sign","MD5");
                jsonObject.z("timeStamp",jsonObject.B("timestamp").q());
                String map1 = jsonObject.toString();
                orderId = jsonObject.B("orderId").q();
                orderNo = jsonObject.B("orderNo").q();
                orderType = jsonObject.B("orderType").q();
                payType = jsonObject.B("payType").q();
                type = jsonObject.B("type").q();
                numberNo = jsonObject.B("numberNo").q();
                objectId = jsonObject.B("objectId").q();
                startWechatPay(map1);

            } catch (p e) {
                e.printStackTrace();
            }

        }
        private void openSuccessPage(String type, String order){
            Intent intent = new Intent(getContext(), SuccessPageActivity.class);
            intent.putExtra("type",type);
            intent.putExtra("order",order);
            startActivity(intent);
            finish();
        }
    }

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
        e_2 wxPayUtils = new e_2(this); //context 上下文
        wxPayUtils.g(payInfo).x5(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result)throws Exception{
                Log.d("accept", "微信支付状态：" + result);
                if(result){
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

                    queryOrderState();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("throwable", throwable.getMessage());
            }
        });
    }

    private void queryOrderState(){
        EasyHttp.j(this)
                .a(new OrderQueryRequest()
                        .setOrderId(orderId)
                        .setOrderNo(orderNo)
                        .setPayType(payType)
                        .setOrderType(orderType))
                .s(new HttpCallback<ApiResponse<JsonObject>>(this) {

                    @Override
                    public void K0(Exception e) {
                        super.K0(e);
                    }

                    @Override
                    public void M(ApiResponse<JsonObject> result) {
                        JsonObject jsonObject = result.getData();
                        boolean success = jsonObject.B("state").d();
                        if(success){
                            HttpStatisticsRequestUtils.start(OfflineDetailsActivity.this, numberNo, objectId);
                            Intent intent = new Intent(OfflineDetailsActivity.this.getContext(), SuccessPageActivity.class);
                            intent.putExtra("type",type);
                            intent.putExtra("order",orderId);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    private static JoinPoint.StaticPart reloadStaticPart = null;
    private static Annotation reloadAnnotation;
    private String numberNo;
    private String objectId;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OfflineDetailsActivity.java", OfflineDetailsActivity.class);
        reloadStaticPart = factory.V("method-execution",
                factory.S("2", "reload", "com.hb.android.ui.activity.OfflineDetailsActivity", "", "", "", "void"), 314);
    }

    @CheckNet
    private void G2() {
        try {
            JoinPoint joinPoint = Factory.E(reloadStaticPart, this, this);
            CheckNetAspect aspect = CheckNetAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = reloadAnnotation;
            if (annotation == null) {
                // 方法名经查找使用，需与声明保持一致
                annotation = OfflineDetailsActivity.class
                        .getDeclaredMethod("G2")
                        .getAnnotation(CheckNet.class);
                reloadAnnotation = annotation;
            }
            reloadWithNetCheck(this, joinPoint, aspect, proceedingJoinPoint, (CheckNet) annotation);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static final void reloadBody(OfflineDetailsActivity activity, JoinPoint joinPoint) {
        activity.browser.reload();
    }

    // 无网络时提示并跳过刷新
    private static final void reloadWithNetCheck(OfflineDetailsActivity activity, JoinPoint joinPoint,
            CheckNetAspect aspect, ProceedingJoinPoint proceedingJoinPoint, CheckNet checkNet) {
        Application application = AppHolder.getInstance().getApplication();
        if (application != null) {
            ConnectivityManager manager = ContextCompat.n(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    ToastUtils.n(R.string.common_network_hint);
                    return;
                }
            }
        }
        reloadBody(activity, proceedingJoinPoint);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
