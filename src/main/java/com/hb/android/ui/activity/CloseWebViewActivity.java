/*
 * Hosts a BrowserView that loads the "url" extra under a TitleBar titled with the "name" extra,
 * and exposes JsBridge to page JavaScript as "android". Bridge entry points move onto the UI
 * thread, parse the page's arguments, and then open native screens, show share dialogs that record
 * successful shares through HttpStatisticsRequestUtils, download an image, or start a WeChat
 * payment. Payment state lives in activity fields: payOrder stores the order values,
 * requestWeChatPay hands the order to RxPay, and a true result runs queryOrderStatus, which reads
 * those fields and opens SuccessPageActivity when the server reports a true state. One lazily
 * built loading dialog is shared by page loads, downloads and payment.
 */
package com.hb.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.hb.android.R;
import com.hb.android.widget.BrowserView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tencent.mmkv.MMKV;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
import com.hb.android.http.model.ApiResponse;
import app.api.request.OrderQueryRequest;
import app.ui.dialog.BitmapShareBuilder;
import app.ui.dialog.ByteImageShareBuilder;
import app.ui.dialog.DefaultImages;
import app.ui.dialog.ImageShareWithPageBuilder;
import app.ui.dialog.LinkShareBuilder;
import app.ui.dialog.LoadingDialogBuilder;
import app.ui.dialog.PageShareBuilder;
import app.ui.dialog.ShareDialogs;
import app.home.fragment.HomeFragment;
import app.util.HttpStatisticsRequestUtils;
import app.util.WindowHelper;
import com.hb.base.BaseDialog;
import com.hb.share.ShareContent;
import com.hb.share.SharePlatform;

import java.io.File;
import java.util.List;

public class CloseWebViewActivity extends BaseActivity {
    private TitleBar titleBar;
    /**
     * Read from the launching intent's "name" and "url" extras in initView; onRightClick passes
     * the same pair to a fresh instance of this activity.
     */
    private String name;
    private String url;
    /**
     * type, productType, numberNo and objectId are filled by payOrder and read by queryOrderStatus
     * after a successful payment; numberNo stays null until a goPay call carries it, and while it
     * is null no statistics are recorded there.
     */
    private String type;
    private String productType;
    private String numberNo;
    private String objectId;

    private BrowserView browserView;
    /**
     * Created lazily on first need and then reused by WebPageClient, the image download listener
     * and onWeChatPayResult, so a dialog shown by one of them can be dismissed by another.
     */
    private BaseDialog loadingDialog;

    /**
     * Set by payOrder before the payment starts and sent back to the server by queryOrderStatus to
     * check the result; they keep the values of the last goPay call.
     */
    private String orderId, orderNo, orderType, payType;
    /**
     * Written by updateRightTitle from the page's isShowRightTitle call; strUrl starts as an empty
     * string while rightTitleUrl starts null.
     */
    private String strUrl = "" , rightTitleUrl;

    @Override
    public int getLayoutId() {
        return R.layout.close_webview_activity;
    }

    @Override
    public void initView() {
        WindowHelper.init(this);
        // 导航栏适配
        ImmersionBar.with(this)
                .transparentStatusBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        titleBar = findViewById(R.id.title);
        browserView = findViewById(R.id.wv_browser_view);
        name = getStringExtra("name");
        url = getStringExtra("url");
        titleBar.setTitle(name);
        browserView.setLifecycleOwner(this);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Goes back one entry in the web history when there is one and closes the screen
                // only from the first page, matching the hardware back handling in onKeyDown.
                if (browserView.canGoBack())
                {
                    browserView.goBack();
                }else {
                    finish();
                }
            }
            @Override
            public void onRightClick(View v) {
                // Closes this instance and starts a new one with the original name and url, so the
                // page reloads from its starting address with empty web history rather than
                // refreshing the current page.
                finish();
                Intent intent = new Intent(CloseWebViewActivity.this,CloseWebViewActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("url",url);
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
    }

    @Override
    public void initData() {
        // The client is attached before loadUrl so the first load already triggers the loading
        // dialog in onPageStarted and its dismissal in onPageFinished.
        browserView.setBrowserViewClient(new WebPageClient());
        browserView.loadUrl(url);
        // 将 JsBridge 以 "android" 的名称提供给网页中的 JS 调用
        browserView.addJavascriptInterface(new JsBridge(), "android");
    }

    /*监听返回按钮*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when the page can go back; otherwise super handles it,
        // which by default closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (browserView.canGoBack()) {
                browserView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    private void onLoadUrl(String strUrl){
        // 暂不处理
    }

    /**
     * Asks the server through OrderQueryRequest whether the order stored by payOrder was paid,
     * using the orderId, orderNo, payType and orderType fields; it runs after onWeChatPayResult
     * gets true, so payOrder must have set those fields first.
     */
    private void queryOrderStatus(){
        ((com.hjq.http.request.PostRequest) EasyHttp.post(this).api(new OrderQueryRequest()
                .setOrderId(orderId)
                .setOrderNo(orderNo)
                .setPayType(payType)
                .setOrderType(orderType)))
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSucceed(ApiResponse<JsonObject> result) {
                        JsonObject orderResp = result.getData();
                        // Only a true "state" in the response data moves on; a false state leaves
                        // the user on this page without a message.
                        if (orderResp.get("state").getAsBoolean()) {
                            // numberNo is set only when the goPay parameters carried it, so
                            // payments without it skip the statistics call.
                            if (numberNo != null){
                                HttpStatisticsRequestUtils.start(CloseWebViewActivity.this,numberNo,objectId);
                            }
                            // The success page gets the payment type, the order id as "order" and
                            // productType as "status"; finishing afterwards drops this screen from
                            // the back stack.
                            Intent intent = new Intent(getContext(), SuccessPageActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("order", orderId);
                            intent.putExtra("status", productType);

                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * 保存图片
     */
    private void saveImage(String strUrl){
        // Requests MANAGE_EXTERNAL_STORAGE through XXPermissions and, only once it is fully
        // granted, downloads the image. The parameter shadows the strUrl field set by
        // updateRightTitle; the download uses the parameter.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user chose not to be asked again; the system
                        // settings page is then the only place left to grant it.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(CloseWebViewActivity.this, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant (all false) does nothing and shows no message.
                        if (all) {
                            // The target is a fixed name, hb_wxkf.png, in the public Downloads
                            // directory, so every save writes to the same path.
                            EasyHttp.download(CloseWebViewActivity.this)
                                    .file(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "hb_wxkf" + ".png"))
                                    .method(HttpMethod.GET)
                                    .url(strUrl)
                                    .listener(new OnDownloadListener() {

                                        @Override
                                        public void onComplete(File file) {
                                            //文件下载完成时的回调
                                            loadingDialog.dismiss();
                                            toast("保存成功，请在相册查找" + file.getPath());
                                        }

                                        @Override
                                        public void onProgress(File file, int progress) {
                                            //文件下载进度变化的回调
                                            if (loadingDialog == null) {
                                                // The dialog is built and shown on the first
                                                // progress callback, so nothing appears before the
                                                // download reports progress; later callbacks find it
                                                // already showing.
                                                loadingDialog = new LoadingDialogBuilder.Builder(CloseWebViewActivity.this)
                                                        .setMessage("请稍后...")
                                                        .create();
                                            }
                                            if (!loadingDialog.isShowing()) {
                                                loadingDialog.show();
                                            }

                                        }

                                        @Override
                                        public void onError(File file, Exception e) {
                                            //文件下载异常时的回调
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            ToastUtils.show("下载出错：" + e.getMessage());
                                        }

                                        @Override
                                        public void onByte(File file, long current, long total) {
                                            OnDownloadListener.super.onByte(file, current, total);
                                        }

                                        @Override
                                        public void onEnd(File file) {
                                        }

                                        @Override
                                        public void onStart(File file) {
                                        }
                                    }).start();
                        }
                    }
                });
    }

    /**
     * 打开目标界面
     */
    private void openTargetPage(String type, String typeId) {
        // Maps the page's type code to a native screen: "1" and "2" open VideoDetailsActivity with
        // flags BasicKnowledge and OnlineStudy, "3" and "4" open
        // ConsultationArticleDetailsActivity with a category label, and the named codes open a
        // personal homepage, the home screen or WelfareActivity. For example ("3", "42") starts
        // ConsultationArticleDetailsActivity with id "42" and type 精品文章. An unknown code, or null,
        // matches no branch and opens nothing, since each test calls equals on the literal.
        if ("1".equals(type)) {
            Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
            intent.putExtra("flag", "BasicKnowledge");
            intent.putExtra("id", typeId);
            startActivity(intent);
        } else if ("2".equals(type)) {
            Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
            intent.putExtra("flag", "OnlineStudy");
            intent.putExtra("id", typeId);
            startActivity(intent);
            //精品文章
        } else if ("3".equals(type)) {
            Intent intent = new Intent(getContext(), ConsultationArticleDetailsActivity.class);
            intent.putExtra("id", typeId);
            intent.putExtra("type","精品文章");
            startActivity(intent);
        //行业资讯
        } else if ("4".equals(type)) {
            Intent intent = new Intent(getContext(), ConsultationArticleDetailsActivity.class);
            intent.putExtra("id", typeId);
            intent.putExtra("type","行业资讯");
            startActivity(intent);

            //个人主页
        }else if ("peopelHomepage".equals(type)){
            Intent intent = new Intent(getContext(), MyHomeActivity.class);
            intent.putExtra("id" , typeId);
            // MyHomeActivity receives the fixed type "2" alongside the id from the page.
            intent.putExtra("type" , "2");
            startActivity(intent);

            //  学习小组
        }else if ("studyGroup".equals(type)){
            // typeId is ignored here; HomeActivity is asked to show HomeFragment.
            HomeActivity.startWithFragment(getContext(), HomeFragment.class);
            //抽奖页面
        }else if ("lotteryActivity".equals(type)){
            startActivity(WelfareActivity.class);
        }
    }

    /**
     * 分享图片
     */
    private void shareWithImage(String appShareUrl , String shareImg, String shareInfo, String shareTitle , String numberNo , String objectId, byte[] src){
        // Shows the DefaultImages dialog with the given image bytes; the thumb reuses shareImg. On
        // success it toasts and records the share with the numberNo and objectId parameters, which
        // shadow the fields of the same names and are captured by the listener.
        new DefaultImages.DefaultImagesHolder(this, src)
                .setShareTitle(shareTitle)
                .setShareDescription(shareInfo)
                .setShareImage(shareImg)
                .setShareThumb(shareImg)
                .setShareUrl(appShareUrl)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform platform) {
                        toast("分享成功");
                        HttpStatisticsRequestUtils.start(CloseWebViewActivity.this,numberNo,objectId);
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

    /**
     * 分享页面和图片
     */
    private void shareWithPageAndImage(String appShareUrl , String shareImg, String shareInfo, String shareTitle , String numberNo , String objectId, byte[] src, String sharePageId){
        // Same as shareWithImage but builds ImageShareWithPageBuilder, which receives sharePageId
        // along with the image bytes.
        new ImageShareWithPageBuilder.Builder(this, src, sharePageId)
                .setShareTitle(shareTitle)
                .setShareDescription(shareInfo)
                .setShareImage(shareImg)
                .setShareThumb(shareImg)
                .setShareUrl(appShareUrl)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform platform) {
                        toast("分享成功");
                        HttpStatisticsRequestUtils.start(CloseWebViewActivity.this,numberNo,objectId);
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

    /**
     *  分享新界面
     */
    private void shareDataWithPage(String appShareUrl , String shareImg, String shareInfo, String shareTitle , String numberNo , String objectId, String sharePageId){
        // Page-based share dialog without image bytes; ShareDialogs gets the sharePageId plus the
        // usual title, description, image and url.
        new ShareDialogs.ShareDialog(this, sharePageId)
                .setShareTitle(shareTitle)
                .setShareDescription(shareInfo)
                .setShareImage(shareImg)
                .setShareThumb(shareImg)
                .setShareUrl(appShareUrl)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform platform) {
                        toast("分享成功");
                        HttpStatisticsRequestUtils.start(CloseWebViewActivity.this, numberNo,objectId);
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

    /**
     * 分享链接
     */
    private void shareLinkWithRecord(String appShareUrl , String shareImg, String shareInfo, String shareTitle, String numberNo , String objectId) {

        // Plain link share through LinkShareBuilder whose success also records the share
        // statistics; shareUrl below uses the same dialog without recording.
        new LinkShareBuilder.Builder(this)
                .setShareTitle(shareTitle)
                .setShareDescription(shareInfo)
                .setShareImage(shareImg)
                .setShareThumb(shareImg)
                .setShareUrl(appShareUrl)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform platform) {
                        toast("分享成功");
                        HttpStatisticsRequestUtils.start(CloseWebViewActivity.this,numberNo,objectId);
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

    /**
     * 分享链接
     */
    private void shareUrl(String appShareUrl,String shareImg,String shareInfo, String shareTitle) {
        // Link share for the showMessage bridge call; the page supplies no numberNo or objectId,
        // so success only toasts and nothing is recorded.
        new LinkShareBuilder.Builder(this)
                .setShareTitle(shareTitle)
                .setShareDescription(shareInfo)
                .setShareImage(shareImg)
                .setShareThumb(shareImg)
                .setShareUrl(appShareUrl)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform platform) {
                        toast("分享成功");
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

    /**
     * 打开支付页面
     */
    private void openPayPage(String id){
        // The id is the value showVipToolDialog read from the page's "type" key.
        Intent intent = new Intent(getActivity(), NewToolPackagePayActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    /**
     * The Disposable returned by subscribe is not kept, which is why the CheckResult lint warning
     * is suppressed.
     */
    @SuppressLint("CheckResult")
    private void requestWeChatPay(String info){
        // RxPay sends the JSON built by payOrder to WeChat and emits a Boolean result; an error is
        // logged and shown as a payment failure toast instead of reaching onWeChatPayResult.
        new com.cuieney.sdk.rxpay.RxPay(this)
                .requestWXpay(info)
                .subscribe(han -> {
                    onWeChatPayResult(han);
                }, thr -> {
                    Log.d("throwable", String.valueOf(thr.getMessage()));
                    toast("支付失败");
                });
    }
    /**
     * A false result is only logged. A true one shows the loading dialog for 1.5 seconds and asks
     * the server for the order state through queryOrderStatus; only that reply leads to the
     * success page.
     */
    private void onWeChatPayResult(Boolean han) throws Exception {
        Log.d("accept", "微信支付状态："+han);
        if (han){
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogBuilder.Builder(this)
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // The 1500 ms dismiss timer is posted only when this call shows the dialog; if it was
            // already showing, whoever showed it is left to close it.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
                // 在 1.5 秒后关闭对话框
                postDelayed(() -> {
                    // 关闭等待对话框
                    loadingDialog.dismiss();
                }, 1500);
            }

            // The query starts right away and runs while the dialog is still up; it does not wait
            // for the timer.
            queryOrderStatus();
        }

    }
    public class JsBridge {

        private void onLoadUrl(String strUrl){
            CloseWebViewActivity.this.onLoadUrl(strUrl);
        }

        /**
         *运用新的分享弹窗，用于工具
         */
        private void shareToolImageWithRecord(String paramsStr){
            JsonParser parser = new JsonParser();
            try {
                // Expects a JSON object with shareUrl, shareImg, shareInfo, shareTitle, numberNo,
                // objectId and shareBaseImgSrc; malformed JSON, a non-object, or any missing key
                // (get returns null, so getAsString throws) lands in the RuntimeException catch
                // and no dialog is shown.
                JsonObject param = parser.parse(paramsStr).getAsJsonObject();
                String appShareUrl = param.get("shareUrl").getAsString();
                String shareImg = param.get("shareImg").getAsString();
                String shareInfo = param.get("shareInfo").getAsString();
                String shareTitle = param.get("shareTitle").getAsString();
                String numberNo = param.get("numberNo").getAsString();
                String objectId = param.get("objectId").getAsString();
                String shareBaseImgSrc = param.get("shareBaseImgSrc").getAsString();
                // getBytes passes the string's own characters in the platform default charset;
                // unlike shareBitmapImage, no Base64 decoding happens here.
                byte[] src = shareBaseImgSrc.getBytes();
                // ToolShareCallback records the share with this call's numberNo and objectId on
                // success.
                new ByteImageShareBuilder.Builder(getContext(), src)
                        .setShareTitle(shareTitle)
                        .setShareDescription(shareInfo)
                        .setShareImage(shareImg)
                        .setShareThumb(shareImg)
                        .setShareUrl(appShareUrl)
                        .setListener(new ToolShareCallback(CloseWebViewActivity.this, numberNo, objectId))
                        .show();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }


        /**
         *运用新的分享弹窗，用于新页面
         */
        @JavascriptInterface
        public void goNewNewShare(String paramsStr){
            runOnUiThread(()->{
                shareNewPage(paramsStr);
            });
        }

        /**
         *运用新的分享弹窗，用于只用连接
         */
        @JavascriptInterface
        public void goNewShare(String paramsStr){
            runOnUiThread(()->{
                shareLinkAndRecord(paramsStr);
            });
        }

        /**
         *
         *运用新的分享弹窗，用于工具
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        @JavascriptInterface
        public void goNewToolImageShare(String paramsStr){
            runOnUiThread(()->{
                shareToolImage(paramsStr);
            });
        }

        /**
         *运用分享弹窗，用于网页
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        @JavascriptInterface
        public void goAllShareAndRecord(String paramsStr){
            runOnUiThread(()->{
                shareAndRecord(paramsStr);
            });
        }

        /**
         *运用分享弹窗，用于图片（需要传递图片）
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        @JavascriptInterface
        public void goToolImageShare(String paramsStr){
            // Reaches the private shareToolImageWithRecord, which script cannot call directly.
            runOnUiThread(()->{
                shareToolImageWithRecord(paramsStr);
            });
        }

        /**
         *
         *运用分享弹窗，用于图片（需要传递图片）
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        @JavascriptInterface
        public void goImageShare(String params){
            runOnUiThread(()->{
                shareImageAndRecord(params);
            });
        }

        /**
         *运用分享弹窗，用于图片（需要传递图片）
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        @JavascriptInterface
        public void goNewImageShare(String params){
            runOnUiThread(()->{
                shareBitmapImage(params);
            });
        }

        @JavascriptInterface
        public void goShareImager(String url){
            runOnUiThread(()->{
                onLoadUrl(url);
            });
        }

        /*跳转公司详情页面*/
        @JavascriptInterface
        public void webSendDataToApp(String paramsStr) {
            runOnUiThread(()->{
                openCompanyDetails(paramsStr);
            });
        }

        /**
         *跳转页面(1、2：视频详情，精品文章 3，行业资讯 4)
         */
        @JavascriptInterface
        public void goIntent(String type , String typeId){
            // Both arguments come straight from script as strings; goIntent("4", "17") opens the
            // 行业资讯 article with id "17".
            runOnUiThread(()->{
                openIntentTarget(type , typeId);
            });

        }

        /*打开工具包支付页面*/
        @RequiresApi(api = Build.VERSION_CODES.O)
        @JavascriptInterface
        public void vipToolDialog(String paramsStr) {
            runOnUiThread(()->{
                showVipToolDialog(paramsStr);
            });
        }

        /*向网页提供公共参数*/
        @JavascriptInterface
        public void askParameters(String paramsStr) {
            // The reply is not a return value: sendParameters calls back into the page's
            // getParameters function.
            runOnUiThread(()->{
                sendParameters(paramsStr);
            });
        }

        /**
         *分享并记录，用于网页
         */
        private void shareAndRecord(String paramsStr){
            JsonParser parser = new JsonParser();
            try {
                // Requires shareUrl, shareImg, shareInfo, shareTitle, numberNo, objectId,
                // shareBaseImgSrc and sharePageId; if any is missing or the text is not a JSON
                // object, the exception is caught and logged and no dialog appears.
                JsonObject param = parser.parse(paramsStr).getAsJsonObject();
                String appShareUrl = param.get("shareUrl").getAsString();
                String shareImg = param.get("shareImg").getAsString();
                String shareInfo = param.get("shareInfo").getAsString();
                String shareTitle = param.get("shareTitle").getAsString();
                String numberNo = param.get("numberNo").getAsString();
                String objectId = param.get("objectId").getAsString();
                String shareBaseImgSrc = param.get("shareBaseImgSrc").getAsString();
                String sharePageId = param.get("sharePageId").getAsString();
                // The image is handed over as the string's raw bytes, as in the other byte-based
                // shares.
                byte[] src = shareBaseImgSrc.getBytes();
                shareWithPageAndImage(appShareUrl, shareImg, shareInfo, shareTitle, numberNo, objectId, src ,sharePageId);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        /**
         *运用分享弹窗，用于新的分享页面
         */
        private void shareNewPage(String paramsStr){
            JsonParser parser = new JsonParser();
            try {
                // Needs the same keys as shareAndRecord except shareBaseImgSrc; a missing key
                // aborts through the catch.
                JsonObject param = parser.parse(paramsStr).getAsJsonObject();
                String appShareUrl = param.get("shareUrl").getAsString();
                String shareImg = param.get("shareImg").getAsString();
                String shareInfo = param.get("shareInfo").getAsString();
                String shareTitle = param.get("shareTitle").getAsString();
                String numberNo = param.get("numberNo").getAsString();
                String objectId = param.get("objectId").getAsString();
                String sharePageId = param.get("sharePageId").getAsString();
                shareDataWithPage(appShareUrl, shareImg, shareInfo, shareTitle, numberNo, objectId, sharePageId);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        /**
         *分享链接
         */
         private void shareLinkAndRecord(String paramsStr){
            JsonParser parser = new JsonParser();
            try {
                // Needs only shareUrl, shareImg, shareInfo, shareTitle, numberNo and objectId.
                JsonObject param = parser.parse(paramsStr).getAsJsonObject();
                String appShareUrl = param.get("shareUrl").getAsString();
                String shareImg = param.get("shareImg").getAsString();
                String shareInfo = param.get("shareInfo").getAsString();
                String shareTitle = param.get("shareTitle").getAsString();
                String numberNo = param.get("numberNo").getAsString();
                String objectId = param.get("objectId").getAsString();
                shareLinkWithRecord(appShareUrl, shareImg, shareInfo, shareTitle, numberNo, objectId);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        /**
         *分享图片，用于工具
         */
        private void shareToolImage(String paramsStr){
            JsonParser parser = new JsonParser();
            try {
                // Reads the same eight keys as shareAndRecord but shows PageShareBuilder directly
                // with a NewToolShareCallback instead of going through an activity helper.
                JsonObject param = parser.parse(paramsStr).getAsJsonObject();
                String appShareUrl = param.get("shareUrl").getAsString();
                String shareImg = param.get("shareImg").getAsString();
                String shareInfo = param.get("shareInfo").getAsString();
                String shareTitle = param.get("shareTitle").getAsString();
                String numberNo = param.get("numberNo").getAsString();
                String objectId = param.get("objectId").getAsString();
                String shareBaseImgSrc = param.get("shareBaseImgSrc").getAsString();
                String sharePageId = param.get("sharePageId").getAsString();
                byte[] src = shareBaseImgSrc.getBytes();
                new PageShareBuilder.Builder(getContext(), src, sharePageId)
                        .setShareTitle(shareTitle)
                        .setShareDescription(shareInfo)
                        .setShareImage(shareImg)
                        .setShareThumb(shareImg)
                        .setShareUrl(appShareUrl)
                        .setListener(new NewToolShareCallback(CloseWebViewActivity.this, numberNo, objectId))
                        .show();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        /**
         *分享图片，用于工具
         */
        private void shareBitmapImage(String paramsStr){
            JsonParser parser = new JsonParser();
            try {
                JsonObject param = parser.parse(paramsStr).getAsJsonObject();
                // Only shareImg and numberNo are read here; shareImg must hold Base64 image data
                // after a comma, and the share is recorded without an objectId.
                String shareBaseImgSrc = param.get("shareImg").getAsString();
                String numberNo = param.get("numberNo").getAsString();

                // 取 base64 图片数据中逗号后面的部分进行解码
                String[] parts = new String(shareBaseImgSrc).split(",");
                // For input "prefix,PAYLOAD", split yields ["prefix", "PAYLOAD"] and parts[1] is
                // decoded. Without a comma parts has one element, so parts[1] throws
                // ArrayIndexOutOfBoundsException into the RuntimeException catch; invalid Base64
                // likewise throws IllegalArgumentException into it.
                String base64Image = parts[1];
                byte[] decodedBytes = Base64.decode(base64Image, Base64.DEFAULT);
                // decodeByteArray returns null when the bytes are not a decodable image, and that
                // null is passed to setBitmap as is.
                Bitmap src = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

                new BitmapShareBuilder.Builder(getContext())
                        .setBitmap(src)
                        .setListener(new ImageShareCallback(CloseWebViewActivity.this, numberNo))
                        .show();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        /**
         *分享图片，用于网页
         */
        private void shareImageAndRecord(String params){
            JsonParser parser = new JsonParser();
            try {
                // Same keys as shareToolImageWithRecord; the result goes to shareWithImage and its
                // DefaultImages dialog.
                JsonObject param = parser.parse(params).getAsJsonObject();
                String appShareUrl = param.get("shareUrl").getAsString();
                String shareImg = param.get("shareImg").getAsString();
                String shareInfo = param.get("shareInfo").getAsString();
                String shareTitle = param.get("shareTitle").getAsString();
                String numberNo = param.get("numberNo").getAsString();
                String objectId = param.get("objectId").getAsString();
                String shareBaseImgSrc = param.get("shareBaseImgSrc").getAsString();
                byte[] src = shareBaseImgSrc.getBytes();
                shareWithImage(appShareUrl, shareImg, shareInfo, shareTitle, numberNo, objectId, src);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        /**
         *跳转页面，用于工具
         */
        private void showVipToolDialog(String paramsStr){
            JsonParser parser = new JsonParser();
            try {
                // Only "type" is read, and its value becomes the id for the payment page; for
                // {"type":"7"} NewToolPackagePayActivity starts with id "7".
                JsonObject param = parser.parse(paramsStr).getAsJsonObject();
                String id = param.get("type").getAsString();
                openPayPage(id);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        /**
         *向 web 发送公共参数
         */
        private void sendParameters(String paramsStr){
            if (!ApiConfig.isHostPage(browserView.getUrl())) return; // 会话参数只交给本应用服务器的页面
            JsonParser parser = new JsonParser();
            try {
                // The argument must be a JSON object with a "type" key; only "common" produces a
                // reply, any other type is ignored, and bad input is caught and logged.
                JsonObject param = parser.parse(paramsStr).getAsJsonObject();
                MMKV kv = MMKV.defaultMMKV();
                // version and appVersion are fixed at "1", and language falls back to "1" when
                // unset; key, time and uid are read from MMKV without defaults.
                String version = "1";
                String language = kv.decodeString("language" ,"1");
                String key = kv.decodeString("key");
                String time = kv.decodeString("time");
                String uid = kv.decodeString("uid");
                JsonObject json = new JsonObject();
                json.addProperty("version", version);
                json.addProperty("language", language);
                json.addProperty("key", key);
                json.addProperty("time", time);
                json.addProperty("uid", uid);
                json.addProperty("appVersion", "1");
                // toJson on a String produces a quoted, escaped JSON string literal, so the page
                // receives text, not an object. For {"version":"1"} the call becomes
                // javascript:getParameters("{\"version\":\"1\"}") and the page must parse its
                // argument.
                String jsonString = new Gson().toJson(json.toString());
                switch (param.get("type").getAsString()) {
                    case "common":
                        /*调用JS中的getParameters()方法*/
                        browserView.loadUrl("javascript:getParameters("+jsonString+")");
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }

        /**
         *设置右上角标题参数
         */
        @JavascriptInterface
        public void isShowRightTitle(String paramsStr) {
            // Dispatches to updateRightTitle, which stores strUrl and rightTitleUrl from the
            // page's JSON.
            runOnUiThread(()->{
                updateRightTitle(paramsStr);
            });

        }

        /**
         *跳转页面，用于网页
         */
        @JavascriptInterface
        public void goWebView(String url) {
            // The url opens in NewBrowserActivity, a separate screen, rather than in this WebView.
            runOnUiThread(()->{
                openWebPage(url);
            });

        }

        /**
         *支付
         */
        @JavascriptInterface
        public void goPay(String params) {
            // params is the WeChat order JSON handled by payOrder; the outcome arrives later
            // through onWeChatPayResult.
            runOnUiThread(()->{
                payOrder(params);
            });

        }

        /**
         *跳转成功页面
         */
        @JavascriptInterface
        public void goSuccessPage(String type, String orderId) {
            runOnUiThread(()->{
                showSuccessPage(type, orderId);
            });

        }


        /*保存客服图片*/
        @JavascriptInterface
        public void saveSupportStaff(String url) {
            runOnUiThread(()->{
                saveStaffImage(url);
            });
        }

        /*分享链接*/
        @JavascriptInterface
        public void showMessage(String url,String shareImg,String shareInfo ,String shareTitle) {
            runOnUiThread(()->{
                showShareMessage(url,shareImg,shareInfo,shareTitle);
            });
        }

        private void showShareMessage(String url,String shareImg,String shareInfo ,String shareTitle){
            shareUrl(url,shareImg,shareInfo,shareTitle);
        }

        private void openWebPage(String url){
            NewBrowserActivity.start(CloseWebViewActivity.this, url);

        }

        /**
         * Requires type, fatherId and companyId even when type is not "goCpzlk"; a missing key
         * aborts through the catch. Only "goCpzlk" opens CompanyDetailsActivity, with companyId as
         * "id", the fatherId and the fixed type "1".
         */
        private void openCompanyDetails(String paramsStr){
            JsonParser parser = new JsonParser();
            try {
                JsonObject param = parser.parse(paramsStr).getAsJsonObject();
                String type = param.get("type").getAsString();
                String fatherId = param.get("fatherId").getAsString();
                String companyId = param.get("companyId").getAsString();
                if (type.equals("goCpzlk")) {
                    //跳转公司主页
                    Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                    intent.putExtra("id", companyId);
                    intent.putExtra("fatherId", fatherId);
                    intent.putExtra("type", "1");
                    CloseWebViewActivity.this.startActivity(intent);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        private void openIntentTarget(String type , String typeId){
            openTargetPage(type , typeId);
        }

        /**
         * Unlike the path through queryOrderStatus, no "status" extra is sent and no statistics
         * are recorded; this screen closes after starting the success page.
         */
        private void showSuccessPage(String type, String orderId){
            Intent intent = new Intent(getContext(), SuccessPageActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("order", orderId);
            CloseWebViewActivity.this.startActivity(intent);
            CloseWebViewActivity.this.finish();
        }

        private void saveStaffImage(String url){
            saveImage(url);
        }

        /**
         * Turns the page's WeChat order JSON into the payload for RxPay and remembers the order
         * fields for the later status query. It needs noncestr, partnerid, prepayid, package,
         * timestamp, orderId, orderNo, orderType, payType and type; if any is missing the outer
         * catch logs it and no payment is requested.
         */
        private void payOrder(String params){
            JsonParser parser = new JsonParser();
            try {
                JsonObject param = parser.parse(params).getAsJsonObject();

                // Adds camelCase copies of the lower-case WeChat keys next to the originals, so
                // the JSON handed to RxPay carries both spellings; noncestr "abc" also appears as
                // nonceStr "abc".
                param.addProperty("nonceStr",param.get("noncestr").getAsString());
                param.addProperty("partnerId",param.get("partnerid").getAsString());
                param.addProperty("prepayId",param.get("prepayid").getAsString());
                param.addProperty("package",param.get("package").getAsString());
                // sign is set to the fixed value MD5, replacing any sign the page sent.
                param.addProperty("sign","MD5");
                param.addProperty("timeStamp",param.get("timestamp").getAsString());
                // info is taken after the additions above, so the payload includes the added keys.
                String info = param.toString();
                // These fields outlive this call: queryOrderStatus and its success branch read
                // them once onWeChatPayResult reports true.
                orderId = param.get("orderId").getAsString();
                orderNo = param.get("orderNo").getAsString();
                orderType = param.get("orderType").getAsString();
                payType = param.get("payType").getAsString();
                type = param.get("type").getAsString();
                // productType is optional; when absent the previous value, or null, is kept.
                if (param.has("productType")){
                    productType = param.get("productType").getAsString();
                }
                // numberNo and objectId are optional, but when numberNo is present objectId must
                // be too. A missing objectId throws NullPointerException, which this inner catch
                // of JsonParseException does not take, so the outer catch logs it and the payment
                // is not requested.
                try {
                    if (param.has("numberNo")){
                        numberNo = param.get("numberNo").getAsString();
                        objectId = param.get("objectId").getAsString();
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }

                // Runs last so every field is in place before any payment result can arrive.
                requestWeChatPay(info);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        /**
         *记录右上角标题相关参数
         */
        private void updateRightTitle(String paramsStr){
            JsonParser parser = new JsonParser();
            try {
                // All four keys must be present. They are read in order, so a missing
                // rightTitleUrl still updates strUrl while rightTitleUrl keeps its old value.
                JsonObject param = parser.parse(paramsStr).getAsJsonObject();
                String rightTitleName = param.get("rightTitleName").getAsString();
                String color = param.get("color").getAsString();
                strUrl = param.get("strUrl").getAsString();
                rightTitleUrl = param.get("rightTitleUrl").getAsString();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drives the shared loading dialog from page events: onPageStarted shows it with a 1.5 second
     * fallback dismissal and onPageFinished hides it at once, so the dialog also closes if the
     * finish event is slow.
     */
    public class WebPageClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogBuilder.Builder(CloseWebViewActivity.this)
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // The timer is posted only when this call shows the dialog, so a page that starts
            // while the dialog is already up, e.g. during a download, adds no extra dismissal.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
                // 在 1.5 秒后关闭对话框
                postDelayed(() -> {
                    // 关闭等待对话框
                    dismissLoading();
                }, 1500);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Closes the dialog as soon as the page finishes; a later firing of the 1.5 second
            // timer calls dismiss on it again.
            dismissLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

    }

    /**
     * Used by WebPageClient for both the immediate and the delayed dismissal.
     */
    private void dismissLoading() {
        loadingDialog.dismiss();
    }
}
