/*
 * Shows a web page full screen in a BrowserView and lets the page call native features through a
 * JavaScript bridge named android. Page load events drive a progress bar and a status layout,
 * which offers a reload when loading fails. Bridge methods parse JSON sent by the page and move to
 * the UI thread. From there they open native screens, show share dialogs, download an image or
 * start a payment. The payment flow depends on call order: goPay stores the order fields on the
 * activity, RxPay reports the result to onAccept, and queryPayResult then reads those same fields
 * to confirm the order with the server and open the success page. Successful shares that carry
 * numberNo send a statistics record through HttpStatisticsRequestUtils.
 */
package com.hb.android.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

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

import app.action.PageStateView;
import app.aop.CheckNet;
import com.hb.android.aop.DebugLog;
import com.hb.android.http.model.ApiResponse;
import app.api.request.OrderQueryRequest;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import app.ui.dialog.BitmapShareBuilder;
import app.ui.dialog.DefaultImages;
import app.ui.dialog.ImageShareWithPageBuilder;
import app.ui.dialog.LinkShareBuilder;
import app.ui.dialog.LoadingDialogBuilder;
import app.ui.dialog.ShareDialogs;
import app.ui.dialog.ToolImageShareBuilder;
import app.ui.dialog.ToolImageShareWithPageBuilder;
import app.home.fragment.HomeFragment;
import app.util.HttpStatisticsRequestUtils;
import app.util.WindowHelper;

import com.hb.base.BaseDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;

import org.aspectj.lang.JoinPoint;

import java.io.File;
import java.util.List;

/**
 * Supplies statusLayout to PageStateView through getStatusLayout, so the showComplete and
 * showError calls in the page callback act on it, and receives refresh events from refreshLayout.
 */
public final class NewBrowserActivity extends BaseActivity implements PageStateView, OnRefreshListener {

    private StatusLayout statusLayout;
    private ProgressBar progressBar;
    private SmartRefreshLayout refreshLayout;
    private BrowserView browserView;
    /**
     * These hold the order type and product type from the most recent goPay call, and
     * queryPayResult copies them into the success page intent.
     */
    private String type;
    private String status;
    /**
     * The payment check and the QR-code download share this one dialog, so its message is fixed by
     * whichever path creates it first and the later path reuses it as it is.
     */
    private BaseDialog loadingDialog;

    @CheckNet
    @DebugLog
    public static void start(Context context, String url) {
        // A null or empty url starts nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Intent intent = new Intent(context, NewBrowserActivity.class);
        intent.putExtra("url", url);
        // Android requires a new task flag when an activity is started from a non-Activity context
        // such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The body of {@link #start}; the woven advice runs it through BrowserOpenTask.
     */
    public static void launch(Context context, String url, JoinPoint joinPoint) {
        // This delegates to start, so the empty-url check and the new-task flag apply here too.
        start(context, url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_browser_activity;
    }

    @Override
    public void initView() {
        WindowHelper.setFullScreen(this);
        // 隐藏导航栏
        ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();

        statusLayout = findViewById(R.id.hl_browser_hint);
        progressBar = findViewById(R.id.pb_browser_progress);
        refreshLayout = findViewById(R.id.sl_browser_refresh);
        browserView = findViewById(R.id.wv_browser_view);
        // The title bar is kept in a field because isShowRightTitle restyles its right title later
        // from page script.
        titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                // The back arrow steps back through the WebView history first and closes the
                // activity only when there is no earlier page.
                if(browserView.canGoBack()) {
                    // LOAD_NO_CACHE makes the earlier page load from the network rather than from
                    // cache, and the setting stays on the WebView for every later load as well.
                    browserView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    browserView.goBack();
                }else{
                    finish();
                }
            }

            @Override
            public void onRightClick(View v) {
                // The right title closes the screen, whatever text isShowRightTitle has given it.
                finish();
            }
        });


        browserView.setLifecycleOwner(this);
        refreshLayout.setOnRefreshListener(this);
        // The listener is registered but pull-to-refresh is disabled, so onRefresh runs only if
        // refresh is enabled again.
        refreshLayout.setEnableRefresh(false);
    }

    @CheckNet
    private void reloadPage() {
        // Both pull-to-refresh and the retry action of the error view reload the current page
        // through this method.
        browserView.reload();
    }

    @Override
    public void initData() {
        // The clients are set before loadUrl so that the first page's start, progress, title,
        // finish and error events reach the progress bar and the status layout.
        browserView.setPageClient(new BrowserPageCallback());
        browserView.setChromeClient(new BrowserChromeCallback(browserView));
        browserView.loadUrl(getParam("url"));
        // This exposes JsInterface to page scripts as the global object android, so a page calls,
        // for example, android.goPay(json).
        browserView.addJavascriptInterface(new JsInterface(), "android");
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    private TitleBar titleBar;
    /**
     * isShowRightTitle sets these two fields together from the page's JSON.
     */
    private String rightTitleUrl;
    private String strUrl = "";

    /**
     * This link share also sends a statistics record for numberNo and objectId when sharing
     * succeeds. shareLinkPlain below builds the same dialog without that record. Both methods use
     * imgUrl as the share image and as the logo.
     */
    private void shareLinkWithCallback(String url, String imgUrl, String info, String title,String numberNo, String objectId) {
        new LinkShareBuilder.Builder(this)
                .setShareTitle(title)
                .setShareDescription(info)
                .setShareImage(imgUrl)
                .setShareLogo(imgUrl)
                .setShareUrl(url)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform  shareMedia) {
                        toast("分享成功");
                        HttpStatisticsRequestUtils.start(NewBrowserActivity.this, numberNo, objectId);
                    }

                    @Override
                    public void onCancel(SharePlatform  shareMedia) {
                        toast( "分享取消");
                    }

                    @Override
                    public void onError(SharePlatform  shareMedia, Throwable Throwable) {
                        // The toast shows the failing throwable's message as it is.
                        toast( Throwable.getMessage());
                    }
                })
                .show();
    }
    /**
     * showMessage uses this method, so a successful share only shows a toast and sends no
     * statistics.
     */
    private void shareLinkPlain(String url, String imgUrl, String info, String title) {
        new LinkShareBuilder.Builder(this)
                .setShareTitle(title)
                .setShareDescription(info)
                .setShareImage(imgUrl)
                .setShareLogo(imgUrl)
                .setShareUrl(url)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform  shareMedia) {
                        toast("分享成功");

                    }

                    @Override
                    public void onCancel(SharePlatform  shareMedia) {
                        toast( "分享取消");
                    }

                    @Override
                    public void onError(SharePlatform  shareMedia, Throwable Throwable) {
                        toast( Throwable.getMessage());
                    }
                })
                .show();
    }

    /**
     * This has the same listener as shareLinkWithCallback, but the dialog is a DefaultImagesHolder
     * built around the image bytes that goImageShare passes in.
     */
    private void shareWithBytes(String url, String imgUrl, String info, String title, String numberNo, String objectId, byte[] img) {
        new DefaultImages.DefaultImagesHolder(this, img)
                .setShareTitle(title)
                .setShareDescription(info)
                .setShareImage(imgUrl)
                .setShareLogo(imgUrl)
                .setShareUrl(url)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform shareMedia) {
                        toast("分享成功");
                        HttpStatisticsRequestUtils.start(NewBrowserActivity.this, numberNo, objectId);
                    }

                    @Override
                    public void onCancel(SharePlatform shareMedia) {
                        toast("分享取消");
                    }

                    @Override
                    public void onError(SharePlatform shareMedia, Throwable Throwable) {
                        toast(Throwable.getMessage());
                    }
                })
                .show();
    }

    /**
     * goAllShareAndRecord uses this variant, and the dialog receives the sharePageId value id
     * along with the bytes.
     */
    private void shareWithBytesAndPageId(String url, String imgUrl, String info, String title, String numberNo, String objectId, byte[] bytes, String id) {
        new ImageShareWithPageBuilder.Builder(this, bytes,id)
                .setShareTitle(title)
                .setShareDescription(info)
                .setShareImage(imgUrl)
                .setShareLogo(imgUrl)
                .setShareUrl(url)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform  shareMedia) {
                        toast("分享成功");
                        HttpStatisticsRequestUtils.start(NewBrowserActivity.this, numberNo, objectId);
                    }

                    @Override
                    public void onCancel(SharePlatform  shareMedia) {
                        toast("分享取消");
                    }

                    @Override
                    public void onError(SharePlatform  shareMedia, Throwable Throwable) {
                        toast(Throwable.getMessage());
                    }
                })
                .show();
    }
    /**
     * goNewNewShare uses this variant, which gives ShareDialogs only the page id and no image
     * bytes.
     */
    private void shareByPageId(String url, String imgUrl, String info, String title, String numberNo, String objectId, String id) {
        new ShareDialogs.ShareDialog(this,id)
                .setShareTitle(title)
                .setShareDescription(info)
                .setShareImage(imgUrl)
                .setShareLogo(imgUrl)
                .setShareUrl(url)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform  shareMedia) {
                        toast("分享成功");
                        HttpStatisticsRequestUtils.start(NewBrowserActivity.this, numberNo, objectId);
                    }

                    @Override
                    public void onCancel(SharePlatform  shareMedia) {
                        toast("分享取消");
                    }

                    @Override
                    public void onError(SharePlatform  shareMedia, Throwable Throwable) {
                        toast(Throwable.getMessage());
                    }
                })
                .show();
    }

    /**
     * data is the type value read by vipToolDialog, and it reaches the pay screen as the id extra.
     */
    private void openToolPackagePay(String data) {
        Intent intent = new Intent(getActivity(), NewToolPackagePayActivity.class);
        intent.putExtra("id", data);
        startActivity(intent);
    }

    /**
     * No listener is attached, so image shares from goShareImager send no statistics.
     */
    private void shareImage(String url) {
        new BitmapShareBuilder.Builder(getContext())
                .setImageUrl(url)
                .show();
    }

    /**
     * orderId here holds the whole rewritten payment JSON built by goPay, which is handed to
     * RxPay's requestWXpay. That call emits a Boolean for onAccept.
     */
    @SuppressLint("CheckResult")
    private void checkWeChatPayStatus(String orderId) {
        com.cuieney.sdk.rxpay.RxPay weChatPayChecker = new com.cuieney.sdk.rxpay.RxPay(this);
        // The returned subscription is not stored. A success value goes to onAccept, and any error
        // is only logged and shown as a payment failure toast.
        weChatPayChecker.requestWXpay(orderId).subscribe( a ->{onAccept(a);}, e->{
            Log.d("throwable", String.valueOf(e.getMessage()));
            toast("支付失败");
        });
    }

    /**
     * A false result does nothing further. A true result shows the loading dialog for 1500 ms and
     * asks the server for the confirmed order state.
     */
    private void onAccept(Boolean isData) throws Exception {
        Log.d("accept", "微信支付状态："+isData);
        if(isData){
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogBuilder.Builder(this)
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // The isShowing check stops a second true result from calling show again and
            // scheduling a second delayed dismiss.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
                postDelayed(loadingDialog::dismiss, 1500);
            }
            // The query starts at once, and the dismiss is timed rather than tied to the server
            // response.
            queryPayResult();
        }
    }

    /**
     * goPay writes these order fields before the payment request starts, and queryPayResult reads
     * them once the payment callback arrives. numberNo and objectId are null at first and keep
     * their earlier values when a payment JSON has no numberNo.
     */
    private String orderId;
    private String orderNo;
    private String orderType;
    private String payType;
    private String numberNo;
    private String objectId;

    /**
     * The request sends id, orderNo, payType and orderType from the fields above, and the response
     * data is expected to carry a boolean state.
     */
    private void queryPayResult() {
        com.hjq.http.request.PostRequest postRequest = (com.hjq.http.request.PostRequest) com.hjq.http.EasyHttp.post(this).api(new OrderQueryRequest()
                .setId(orderId)
                .setOrderNo(orderNo)
                .setPayType(payType)
                .setOrderType(orderType));

        postRequest.request(new com.hjq.http.listener.HttpCallback<ApiResponse<JsonObject>>(this) {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onSucceed(ApiResponse<JsonObject> result) {
                boolean isPaySuccess = result.getData().get("state").getAsBoolean();
                // A false state leaves the user on this page with no message.
                if (isPaySuccess) {
                    // Statistics are sent only if some goPay call has supplied a numberNo.
                    if(numberNo!=null){
                        HttpStatisticsRequestUtils.start(NewBrowserActivity.this, numberNo,objectId);
                    }
                    // The success page receives the type, the order id and the status, and
                    // finishing this activity removes the paid page from the back stack.
                    Intent intent;
                    intent = new Intent(getContext(), SuccessPageActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("order", orderId);
                    intent.putExtra("status", status);
                    startActivity(intent);


                    finish();
                }
            }

        });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadPage();
    }


    public class BrowserPageCallback extends BrowserView.BrowserPageClient {

        private BrowserPageCallback() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // When a page finishes, this hides the progress bar, ends any refresh animation and
            // switches the status layout back to the content.
            progressBar.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            showComplete();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // post runs showRetry later on the main thread queue, and the retry action reloads the
            // same page.
            post(this::showRetry);
        }

        private void showRetry() {
            showError(v -> reloadPage());
        }

    }

    public class BrowserChromeCallback extends BrowserView.BrowserChromeClient {

        private BrowserChromeCallback(BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports newProgress from 0 to 100.
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title is skipped, so the previous title stays.
            if (title != null) {
                NewBrowserActivity.this.setTitle(title);
            }


        }
    }

    /**
     * WebView calls bridge methods on a background thread, so each method passes its work to
     * runOnUiThread before it touches views or starts screens. The methods that take JSON catch
     * RuntimeException. A malformed body therefore does nothing. So does a missing key, because
     * get returns null and getAsString then throws.
     */
    public class JsInterface {
        @JavascriptInterface
        public void goWebView(String url) {//打开网页
            runOnUiThread(() -> {
                // This opens another instance of this activity on top of the current one, and
                // start ignores an empty url.
                NewBrowserActivity.start(NewBrowserActivity.this, url);
            });
        }

        @JavascriptInterface
        public void goIntent(String type, String id) {

            runOnUiThread(() -> {
                // jumpByTypeAndId chooses the target screen from type and passes id along to it.
                jumpByTypeAndId(type, id);
            });
        }

        @JavascriptInterface
        public void showMessage(String url, String imgUrl, String info ,String title) {

            runOnUiThread(() -> {
                shareLinkPlain(url, imgUrl, info ,title);
            });
        }

        @JavascriptInterface
        public void goSuccessPage(String type, String orderId) {
            runOnUiThread(() -> {
                Intent intent;
                // Unlike queryPayResult, this adds no status extra, and it closes this page right
                // after.
                intent = new Intent(getContext(), SuccessPageActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("order", orderId);
                startActivity(intent);
                finish();
            });
        }
        @JavascriptInterface
        public void saveSupportStaff(String url) {

            runOnUiThread(() -> {
               // downloadQrCode handles the permission request and saves the downloaded file.
               downloadQrCode(url);
            });

        }

        @JavascriptInterface
        public void goPay(String json) {

            runOnUiThread(() -> {
                try {
                    // The lowercase keys noncestr, partnerid, prepayid and timestamp are copied to
                    // new camelCase keys beside the originals, and sign is set to the constant
                    // MD5. For example, {"noncestr":"a"} gains "nonceStr":"a".
                    JsonObject data = new JsonParser().parse(json).getAsJsonObject();
                    data.addProperty("nonceStr", data.get("noncestr").getAsString());
                    data.addProperty("partnerId", data.get("partnerid").getAsString());
                    data.addProperty("prepayId", data.get("prepayid").getAsString());
                    data.addProperty("package", data.get("package").getAsString());
                    data.addProperty("sign", "MD5");
                    data.addProperty("timeStamp", data.get("timestamp").getAsString());
                    // param is serialized here, so it carries every key of the page JSON plus the
                    // keys added above.
                    String param = data.toString();
                    // These fields must be set before the payment callback, because queryPayResult
                    // reads them. If any of these keys is missing, the code throws here and no
                    // payment starts.
                    orderId = data.get("orderId").getAsString();
                    orderNo = data.get("orderNo").getAsString();
                    orderType = data.get("orderType").getAsString();
                    payType = data.get("payType").getAsString();
                    type = data.get("type").getAsString();
                    // status keeps its earlier value when productType is absent.
                    if (data.has("productType")) {
                        status = data.get("productType").getAsString();
                    }
                    // Only JsonParseException is caught here. Other runtime errors reach the outer
                    // catch and cancel the payment, for example an objectId that is missing after
                    // numberNo was already read.
                    try{
                        if (data.has("numberNo")) {
                            numberNo = data.get("numberNo").getAsString();
                            objectId = data.get("objectId").getAsString();
                        }
                    }catch (JsonParseException e){
                        e.printStackTrace();
                    }
                    checkWeChatPayStatus(param);


                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            });

        }

        @JavascriptInterface
        public void isShowRightTitle(String message) {

            runOnUiThread(() -> {
                try {
                    // All four keys are required. strUrl and rightTitleUrl are stored before the
                    // color is parsed, so a bad color, for which Color.parseColor throws
                    // IllegalArgumentException, keeps those two values but leaves the title bar
                    // unchanged.
                    JsonObject data = new JsonParser().parse(message).getAsJsonObject();
                    String rightTitleName =  data.get("rightTitleName").getAsString();
                    String style =  data.get("color").getAsString();
                    strUrl =  data.get("strUrl").getAsString();
                    rightTitleUrl =  data.get("rightTitleUrl").getAsString();
                    titleBar.setRightTitleColor(Color.parseColor(style));
                    titleBar.setRightTitle(rightTitleName);

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            });

        }

        @JavascriptInterface
        public void goShareImager(String url) {

            runOnUiThread(() -> {
               shareImage(url);
            });

        }

        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void vipToolDialog(String value) {

            runOnUiThread(() -> {
                try {
                    JsonObject data = new JsonParser().parse(value).getAsJsonObject();
                    // This local type shadows the activity field, so vipToolDialog never changes
                    // the payment type.
                    String type  = data.get("type").getAsString();
                openToolPackagePay(type);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            });

        }

        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void goAllShareAndRecord(String value) {
            runOnUiThread(() -> {
                try {
                    JsonObject data = new JsonParser().parse(value).getAsJsonObject();
                    // All eight keys are required, and any missing key skips the dialog.
                    String url = data.get("shareUrl").getAsString();
                    String imageUrl = data.get("shareImg").getAsString();
                    String desc = data.get("shareInfo").getAsString();
                    String title = data.get("shareTitle").getAsString();
                    String no = data.get("numberNo").getAsString();
                    String id = data.get("objectId").getAsString();
                    String pageId = data.get("sharePageId").getAsString();
                    // String.getBytes turns the shareBaseImgSrc text into bytes using the platform
                    // default charset.
                    byte[] img = data.get("shareBaseImgSrc").getAsString().getBytes();
                    shareWithBytesAndPageId(url, imageUrl, desc, title,no,id,img,pageId);

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            });

        }

        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void goImageShare(String value) {

            runOnUiThread(() -> {
                try {
                    JsonObject data = new JsonParser().parse(value).getAsJsonObject();
                    String url = data.get("shareUrl").getAsString();
                    String imageUrl = data.get("shareImg").getAsString();
                    String desc = data.get("shareInfo").getAsString();
                    String title = data.get("shareTitle").getAsString();
                    String no = data.get("numberNo").getAsString();
                    String id = data.get("objectId").getAsString();
                    byte[] img = data.get("shareBaseImgSrc").getAsString().getBytes();
                    shareWithBytes(url, imageUrl, desc, title,no,id,img);

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            });

        }

        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void goToolImageShare(String value) {

            runOnUiThread(() -> {
                try {
                    JsonObject data = new JsonParser().parse(value).getAsJsonObject();
                    String url = data.get("shareUrl").getAsString();
                    String imageUrl = data.get("shareImg").getAsString();
                    String desc = data.get("shareInfo").getAsString();
                    String title = data.get("shareTitle").getAsString();
                    String no = data.get("numberNo").getAsString();
                    String id = data.get("objectId").getAsString();
                    byte[] img = data.get("shareBaseImgSrc").getAsString().getBytes();
                    // ShareRecordListener reports numberNo and objectId when sharing succeeds.
                    new ToolImageShareBuilder.Builder(getContext(), img)
                            .setShareTitle(title)
                            .setShareDescription(desc)
                            .setShareImage(imageUrl)
                            .setShareLogo(imageUrl)
                            .setShareUrl(url)
                            .setListener(new ShareRecordListener(NewBrowserActivity.this, no, id))
                            .show();

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            });

        }

        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void goNewImageShare(String value) {

            runOnUiThread(() -> {
                try {
                    JsonObject data = new JsonParser().parse(value).getAsJsonObject();
                    String url = data.get("shareImg").getAsString();
                    String no = data.get("numberNo").getAsString();
                    // Only the part after the first comma of the data URL is decoded, so
                    // "data:image/png;base64,AAAA" yields "AAAA". Text without a comma throws
                    // ArrayIndexOutOfBoundsException, which the catch absorbs.
                    String base64 =  new String(url).split(",")[1];
                    byte[] img = Base64.decode(base64, Base64.DEFAULT);
                    // decodeByteArray returns null when the bytes are not a supported image.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
                    new BitmapShareBuilder.Builder(getContext())
                            .setBitmap(bitmap)
                            .setListener(new ShareNumberListener(NewBrowserActivity.this,no))
                            .show();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            });

        }
        @JavascriptInterface
        public void goNewShare(String value) {
            runOnUiThread(() -> {
                try {
                    JsonObject data = new JsonParser().parse(value).getAsJsonObject();
                    String url = data.get("shareUrl").getAsString();
                    String imageUrl = data.get("shareImg").getAsString();
                    String desc = data.get("shareInfo").getAsString();
                    String title = data.get("shareTitle").getAsString();
                    String no = data.get("numberNo").getAsString();
                    String id = data.get("objectId").getAsString();
                    // The page supplies numberNo and objectId, so a successful link share is
                    // recorded.
                    shareLinkWithCallback( url,  imageUrl,  desc,  title,no,id);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            });
        }
        @JavascriptInterface
        public void goNewNewShare(String value) {
            runOnUiThread(() -> {
                try {
                    JsonObject data = new JsonParser().parse(value).getAsJsonObject();
                    String url = data.get("shareUrl").getAsString();
                    String imageUrl = data.get("shareImg").getAsString();
                    String desc = data.get("shareInfo").getAsString();
                    String title = data.get("shareTitle").getAsString();
                    String no = data.get("numberNo").getAsString();
                    String id = data.get("objectId").getAsString();
                    String sharePageId = data.get("sharePageId").getAsString();
                    // The share page id selects the ShareDialogs variant, and success is recorded
                    // like goNewShare.
                    shareByPageId(url,imageUrl,desc,title,no,id,sharePageId);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            });
        }

        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void goNewToolImageShare(String value) {

            runOnUiThread(() -> {
                try {
                    JsonObject data = new JsonParser().parse(value).getAsJsonObject();
                    String url = data.get("shareUrl").getAsString();
                    String imageUrl = data.get("shareImg").getAsString();
                    String desc = data.get("shareInfo").getAsString();
                    String title = data.get("shareTitle").getAsString();
                    String no = data.get("numberNo").getAsString();
                    String id = data.get("objectId").getAsString();
                    String img = data.get("shareBaseImgSrc").getAsString();
                    String pageId = data.get("sharePageId").getAsString();
                    byte[] bytes = img.getBytes();
                    // This matches goToolImageShare but also passes the page id, and it uses
                    // ShareObjectListener for statistics.
                    new ToolImageShareWithPageBuilder.Builder(getContext(), bytes, pageId)
                            .setShareTitle(title)
                            .setShareDescription(desc)
                            .setShareImage(imageUrl)
                            .setShareLogo(imageUrl)
                            .setShareUrl(url)
                            .setListener(new ShareObjectListener(NewBrowserActivity.this, no, id))
                            .show();

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            });

        }

        /**
         * 跳转到公司详情页
         */
        @JavascriptInterface
        public void webSendDataToApp(String jsonStr) {
            runOnUiThread(() -> {
                try {
                    JsonObject data = new JsonParser().parse(jsonStr).getAsJsonObject();
                    // fatherId and companyId are read before the type test, so both must be
                    // present even when type is not goCpzlk.
                    String flag = data.get("type").getAsString();
                    String parentOrganizationId = data.get("fatherId").getAsString();
                    String organizationID = data.get("companyId").getAsString();
                    // Any other type value is ignored.
                    if (flag.equals("goCpzlk")) {
                        Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                        intent.putExtra("id", organizationID);
                        intent.putExtra("fatherId", parentOrganizationId);
                        intent.putExtra("type", "1");

                        startActivity(intent);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            });
        }

        /**
         * 请求传递参数
         */
        @JavascriptInterface
        public void askParameters(String jsonStr) {
            runOnUiThread(() -> {
                // WebView methods such as getUrl must be called on the UI thread, which is why
                // this check runs inside runOnUiThread and before any parsing.
                if (!ApiConfig.isHostPage(browserView.getUrl())) return; // 会话参数只交给本应用服务器的页面
                try {
                    JsonObject data = new JsonParser().parse(jsonStr).getAsJsonObject();
                    MMKV mmkv = MMKV.defaultMMKV();
                    // language defaults to 1 when it was never stored, while key, time and uid
                    // come back null if absent.
                    String language = mmkv.decodeString("language", "1");
                    String key = mmkv.decodeString("key");
                    String time = mmkv.decodeString("time");
                    String uid = mmkv.decodeString("uid");
                    JsonObject parameter = new JsonObject();
                    parameter.addProperty("version", "1");
                    parameter.addProperty("language", language);
                    parameter.addProperty("key", key);
                    parameter.addProperty("time", time);
                    parameter.addProperty("uid", uid);
                    parameter.addProperty("appVersion", "1");
                    // Gson serializes the JSON text as a string literal, so getParameters receives
                    // a quoted, escaped string rather than an object. For example, {"version":"1"}
                    // becomes "{\"version\":\"1\"}".
                    String json = new Gson().toJson(parameter.toString());
                    // Any type other than common sends nothing back to the page.
                    if ("common".equals(data.get("type").getAsString())) {
                        browserView.loadUrl("javascript:getParameters(" + json + ")");
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            });
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also steps back through the page history first, but unlike the
        // title bar arrow it leaves the cache mode unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK && browserView.canGoBack()) {
            browserView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * This activity-level handler always finishes. The title bar in initView has its own listener,
     * which tries the page history first.
     */
    @Override
    public void onLeftClick(View v) {
        finish();
    }

    /**
     * This routes a page-supplied type to a native screen. Types 1 and 2 open VideoDetailsActivity
     * with different flags, and types 3 and 4 open ConsultationArticleDetailsActivity with
     * different category labels. studyGroup and lotteryActivity ignore id, and unknown types do
     * nothing.
     */
    private void jumpByTypeAndId(String type, String id) {
        if ("1".equals(type)) {
            Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
            intent.putExtra("flag", "BasicKnowledge");
            intent.putExtra("id", id);
            startActivity(intent);
        } else if ("2".equals(type)) {
            Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
            intent.putExtra("flag", "OnlineStudy");
            intent.putExtra("id", id);
            startActivity(intent);
        } else if ("3".equals(type)) {
            Intent intent = new Intent(getContext(), ConsultationArticleDetailsActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", "精品文章");
            startActivity(intent);
        } else if ("4".equals(type)) {
            Intent intent = new Intent(getContext(), ConsultationArticleDetailsActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", "行业资讯");
            startActivity(intent);
        } else if ("peopelHomepage".equals(type)) {
            Intent intent = new Intent(getContext(), MyHomeActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", "2");
            startActivity(intent);
        } else if ("studyGroup".equals(type) ) {
            HomeActivity.startWithFragment(getContext(), HomeFragment.class);
        } else if ("lotteryActivity".equals(type)) {
            startActivity(WelfareActivity.class);
        }

    }
    /**
     * This requests MANAGE_EXTERNAL_STORAGE, then downloads url with GET into a fixed file name
     * inside the public Downloads folder.
     */
    private void downloadQrCode(String url){
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user has blocked further prompts, so the system
                        // permission page is opened instead of asking again.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(NewBrowserActivity.this, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The download starts only when every requested permission was granted.
                        if (all) {
                            EasyHttp.download(NewBrowserActivity.this)
                                    .file(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"hb_wxkf.png"))
                                    .method(HttpMethod.GET)
                                    .url(url)
                                    .listener(new OnDownloadListener() {

                                        @Override
                                        public void onComplete(File file) {
                                            loadingDialog.dismiss();
                                            toast("保存成功，请在相册查找"+file.getPath());
                                        }

                                        @Override
                                        public void onProgress(File file, int progress) {
                                            // The loading dialog is created lazily on the first
                                            // progress event and shown once, and onComplete and
                                            // onError dismiss it.
                                            if (loadingDialog == null) {
                                                loadingDialog = new LoadingDialogBuilder.Builder(NewBrowserActivity.this)
                                                        .setMessage("请稍后...")
                                                        .create();
                                            }
                                            if (!loadingDialog.isShowing()) {
                                                loadingDialog.show();
                                            }
                                        }

                                        @Override
                                        public void onByte(File file, long progress, long total) {
                                            OnDownloadListener.super.onByte(file, progress, total);
                                        }

                                        @Override
                                        public void onError(File file, Exception exception) {
                                            // The null check matters because an error can arrive
                                            // before any progress event has created the dialog.
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            ToastUtils.show("下载出错：" + exception.getMessage());
                                        }

                                        @Override
                                        public void onEnd(File file) {
                                        }

                                        @Override
                                        public void onStart(File file) {
                                        }

                                    })
                                    .start();
                        }
                    }

                });

    }
}
