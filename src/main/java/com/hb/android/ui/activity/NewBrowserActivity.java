package com.hb.android.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import b.b.k0;
import b.b.p0;

import com.hb.android.R;
import com.hb.android.widget.BrowserView;
import com.hb.android.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import app.action.PageStateView;
import app.annotation.CheckNet;
import app.annotation.DebugLog;
import app.api.model.ApiResponse;
import app.api.request.OrderQueryRequest;
import app.common.BaseActivity;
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

import base.BaseDialog;

import e.i.c.o;
import e.i.c.p;
import e.i.c.q;

import share.ShareContent;
import share.SharePlatform;

import java.io.File;
import java.util.List;

public final class NewBrowserActivity extends BaseActivity implements PageStateView, e.u.a.a.b.d.g_2 {

    private StatusLayout statusLayout;
    private ProgressBar progressBar;
    private SmartRefreshLayout refreshLayout;
    private BrowserView browserView;
    private String type;
    private String status;
    private BaseDialog loadingDialog;

    @CheckNet
    @DebugLog
    public static void start(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Intent intent = new Intent(context, NewBrowserActivity.class);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_browser_activity;
    }

    @Override
    public void initView() {
        WindowHelper.setFullScreen(this);
        // 隐藏导航栏
        e.j.a.i_2.Y2(this).T2().N0(e.j.a.b_2.FLAG_HIDE_NAVIGATION_BAR).P0();

        statusLayout = findViewById(R.id.hl_browser_hint);
        progressBar = findViewById(R.id.pb_browser_progress);
        refreshLayout = findViewById(R.id.sl_browser_refresh);
        browserView = findViewById(R.id.wv_browser_view);
        titleBar = findViewById(R.id.titleBar);
        titleBar.D(new e.m.a.c_2() {
            @Override
            public void a(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                if(browserView.canGoBack()) {
                    browserView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    browserView.goBack();
                }else{
                    finish();
                }
            }

            @Override
            public void onRightClick(View v) {
                finish();
            }
        });


        browserView.setLifecycleOwner(this);
        refreshLayout.c0(this);
        refreshLayout.H(false);
    }

    @CheckNet
    private void reloadPage() {
        browserView.reload();
    }

    @Override
    public void initData() {
        browserView.setPageClient(new BrowserPageCallback());
        browserView.setChromeClient(new BrowserChromeCallback(browserView));
        browserView.loadUrl(getParam("url"));
        browserView.addJavascriptInterface(new JsInterface(), "android");
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    private TitleBar titleBar;
    private String rightTitleUrl;
    private String strUrl = "";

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
                        toast( Throwable.getMessage());
                    }
                })
                .show();
    }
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

    private void shareWithBytes(String url, String imgUrl, String info, String title, String numberNo, String objectId, byte[] img) {
        HttpStatisticsRequestUtils.start(this, numberNo, objectId);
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

    private void openToolPackagePay(String data) {
        Intent intent = new Intent(getActivity(), NewToolPackagePayActivity.class);
        intent.putExtra("id", data);
        startActivity(intent);
    }

    private void shareImage(String url) {
    }

    @SuppressLint("CheckResult")
    private void checkWeChatPayStatus(String orderId) {
        e.d.b.a.e_2 weChatPayChecker = new e.d.b.a.e_2(this);
        weChatPayChecker.g(orderId).x5( a ->{onAccept(a);}, e->{
            Log.d("throwable", e.getMessage());
        });
    }

    private void onAccept(Boolean isData) throws Exception {
        Log.d("accept", "微信支付状态："+isData);
        if(isData){
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogBuilder.Builder(this)
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
                postDelayed(loadingDialog::dismiss, 1500);
            }
            queryPayResult();
        }
    }

    private String orderId;
    private String orderNo;
    private String orderType;
    private String payType;
    private String numberNo;
    private String objectId;

    private void queryPayResult() {
        e.m.c.n.k_2 postRequest = (e.m.c.n.k_2) e.m.c.b_2.j(this).a(new OrderQueryRequest()
                .setId(orderId)
                .setOrderNo(orderNo)
                .setPayType(payType)
                .setOrderType(orderType));

        postRequest.s(new e.m.c.l.a_2<ApiResponse<o>>(this) {

            @Override
            public void K0(Exception e) {
                super.K0(e);
            }

            @Override
            public void M(ApiResponse<o> result) {
                boolean isPaySuccess = result.getData().B("state").d();
                if (isPaySuccess) {
                    if(numberNo!=null){
                        HttpStatisticsRequestUtils.start(NewBrowserActivity.this, numberNo,objectId);
                    }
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
    public void J(@k0 e.u.a.a.b.a.f_2 refreshLayout) {
        reloadPage();
    }


    public class BrowserPageCallback extends BrowserView.BrowserPageClient {

        private BrowserPageCallback() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            refreshLayout.S();
            showComplete();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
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
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (title != null) {
                NewBrowserActivity.this.setTitle(title);
            }


        }
    }

    public class JsInterface {
        @JavascriptInterface
        public void goWebView(String url) {//打开网页
            runOnUiThread(() -> {
                NewBrowserActivity.start(NewBrowserActivity.this, url);
            });
        }

        @JavascriptInterface
        public void goIntent(String type, String id) {

            runOnUiThread(() -> {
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
               downloadQrCode(url);
            });

        }

        @JavascriptInterface
        public void goPay(String json) {

            runOnUiThread(() -> {
                o data = new q().c(json).l();
                try {
                    data.z("nonceStr", data.B("noncestr").q());
                    data.z("partnerId", data.B("partnerid").q());
                    data.z("prepayId", data.B("prepayid").q());
                    data.z("package", data.B("package").q());
                    data.z("sign", "MD5");
                    data.z("timeStamp", data.B("timestamp").q());
                    String param = data.toString();
                    orderId = data.B("orderId").q();
                    orderNo = data.B("orderNo").q();
                    orderType = data.B("orderType").q();
                    payType = data.B("payType").q();
                    type = data.B("type").q();
                    if (data.F("productType")) {
                        status = data.B("productType").q();
                    }
                    try{
                        if (data.F("numberNo")) {
                            numberNo = data.B("numberNo").q();
                            objectId = data.B("objectId").q();
                        }
                    }catch (p e){
                        e.printStackTrace();
                    }
                    checkWeChatPayStatus(param);


                } catch (p e) {
                    e.printStackTrace();
                }

            });

        }

        @JavascriptInterface
        public void isShowRightTitle(String message) {

            runOnUiThread(() -> {
                o data = new q().c(message).l();
                try {
                    String rightTitleName =  data.B("rightTitleName").q();
                    String style =  data.B("color").q();
                    strUrl =  data.B("strUrl").q();
                    rightTitleUrl =  data.B("rightTitleUrl").q();
                    titleBar.G(Color.parseColor(style));
                    titleBar.M(rightTitleName);

                } catch (p e) {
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
        @p0(api = 26)
        public void vipToolDialog(String value) {

            runOnUiThread(() -> {
                o data = new q().c(value).l();
                try {
                    String type  = data.B("type").q();
                openToolPackagePay(type);
                } catch (p e) {
                    e.printStackTrace();
                }

            });

        }

        @JavascriptInterface
        @p0(api = 26)
        public void goAllShareAndRecord(String value) {
            runOnUiThread(() -> {
                o data = new q().c(value).l();
                try {
                    String url = data.B("shareUrl").q();
                    String imageUrl = data.B("shareImg").q();
                    String desc = data.B("shareInfo").q();
                    String title = data.B("shareTitle").q();
                    String no = data.B("numberNo").q();
                    String id = data.B("objectId").q();
                    String pageId = data.B("sharePageId").q();
                    byte[] img = data.B("shareBaseImgSrc").q().getBytes();
                    shareWithBytesAndPageId(url, imageUrl, desc, title,no,id,img,pageId);

                } catch (p e) {
                    e.printStackTrace();
                }

            });

        }

        @JavascriptInterface
        @p0(api = 26)
        public void goImageShare(String value) {

            runOnUiThread(() -> {
                o data = new q().c(value).l();
                try {
                    String url = data.B("shareUrl").q();
                    String imageUrl = data.B("shareImg").q();
                    String desc = data.B("shareInfo").q();
                    String title = data.B("shareTitle").q();
                    String no = data.B("numberNo").q();
                    String id = data.B("objectId").q();
                    byte[] img = data.B("shareBaseImgSrc").q().getBytes();
                    shareWithBytes(url, imageUrl, desc, title,no,id,img);

                } catch (p e) {
                    e.printStackTrace();
                }

            });

        }

        @JavascriptInterface
        @p0(api = 26)
        public void goToolImageShare(String value) {

            runOnUiThread(() -> {
                o data = new q().c(value).l();
                try {
                    String url = data.B("shareUrl").q();
                    String imageUrl = data.B("shareImg").q();
                    String desc = data.B("shareInfo").q();
                    String title = data.B("shareTitle").q();
                    String no = data.B("numberNo").q();
                    String id = data.B("objectId").q();
                    byte[] img = data.B("shareBaseImgSrc").q().getBytes();
                    new ToolImageShareBuilder.Builder(getContext(), img)
                            .setShareTitle(title)
                            .setShareDescription(desc)
                            .setShareImage(imageUrl)
                            .setShareLogo(imageUrl)
                            .setShareUrl(url)
                            .setListener(new ShareRecordListener(NewBrowserActivity.this, no, id))
                            .show();

                } catch (p e) {
                    e.printStackTrace();
                }

            });

        }

        @JavascriptInterface
        @p0(api = 26)
        public void goNewImageShare(String value) {

            runOnUiThread(() -> {
                o data = new q().c(value).l();
                try {
                    String url = data.B("shareImg").q();
                    String no = data.B("numberNo").q();
                    String base64 =  new String(url).split(",")[1];
                    byte[] img = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
                    new BitmapShareBuilder.Builder(getContext())
                            .setBitmap(bitmap)
                            .setListener(new ShareNumberListener(NewBrowserActivity.this,no))
                            .show();
                } catch (p e) {
                    e.printStackTrace();
                }

            });

        }
        @JavascriptInterface
        public void goNewShare(String value) {
            runOnUiThread(() -> {
                o data = new q().c(value).l();
                try {
                    String url = data.B("shareUrl").q();
                    String imageUrl = data.B("shareImg").q();
                    String desc = data.B("shareInfo").q();
                    String title = data.B("shareTitle").q();
                    String no = data.B("numberNo").q();
                    String id = data.B("objectId").q();
                    shareLinkWithCallback( url,  imageUrl,  desc,  title,no,id);
                } catch (p e) {
                    e.printStackTrace();
                }
            });
        }
        @JavascriptInterface
        public void goNewNewShare(String value) {
            runOnUiThread(() -> {
                o data = new q().c(value).l();
                try {
                    String url = data.B("shareUrl").q();
                    String imageUrl = data.B("shareImg").q();
                    String desc = data.B("shareInfo").q();
                    String title = data.B("shareTitle").q();
                    String no = data.B("numberNo").q();
                    String id = data.B("objectId").q();
                    String sharePageId = data.B("sharePageId").q();
                    shareByPageId(url,imageUrl,desc,title,no,id,sharePageId);
                } catch (p e) {
                    e.printStackTrace();
                }
            });
        }

        @JavascriptInterface
        @p0(api = 26)
        public void goNewToolImageShare(String value) {

            runOnUiThread(() -> {
                o data = new q().c(value).l();
                try {
                    String url = data.B("shareUrl").q();
                    String imageUrl = data.B("shareImg").q();
                    String desc = data.B("shareInfo").q();
                    String title = data.B("shareTitle").q();
                    String no = data.B("numberNo").q();
                    String id = data.B("objectId").q();
                    String img = data.B("shareBaseImgSrc").q();
                    String pageId = data.B("sharePageId").q();
                    byte[] bytes = img.getBytes();
                    new ToolImageShareWithPageBuilder.Builder(getContext(), bytes, pageId)
                            .setShareTitle(title)
                            .setShareDescription(desc)
                            .setShareImage(imageUrl)
                            .setShareLogo(imageUrl)
                            .setShareUrl(url)
                            .setListener(new ShareObjectListener(NewBrowserActivity.this, no, id))
                            .show();

                } catch (p e) {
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
                o data = new q().c(jsonStr).l();
                try {
                    String flag = data.B("type").q();
                    String parentOrganizationId = data.B("fatherId").q();
                    String organizationID = data.B("companyId").q();
                    if (flag.equals("goCpzlk")) {
                        Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                        intent.putExtra("id", organizationID);
                        intent.putExtra("fatherId", parentOrganizationId);
                        intent.putExtra("type", "1");

                        startActivity(intent);
                    }
                } catch (p e) {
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
                o data = new q().c(jsonStr).l();
                try {
                    MMKV mmkv = MMKV.defaultMMKV();
                    String language = mmkv.decodeString("language", "1");
                    String key = mmkv.decodeString("key");
                    String time = mmkv.decodeString("time");
                    String uid = mmkv.decodeString("uid");
                    o parameter = new o();
                    parameter.z("version", "1");
                    parameter.z("language", language);
                    parameter.z("key", key);
                    parameter.z("time", time);
                    parameter.z("uid", uid);
                    parameter.z("appVersion", "1");
                    String json = new e.i.c.f_2().z(parameter.toString());
                    if ("common".equals(data.B("type").q())) {
                        browserView.loadUrl("javascript:getParameters(" + json + ")");
                    }
                } catch (p e) {
                    e.printStackTrace();
                }
            });
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && browserView.canGoBack()) {
            browserView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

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
    private void downloadQrCode(String url){
        e.m.e.l_2.P(this)
                .p("android.permission.MANAGE_EXTERNAL_STORAGE")
                .r(new e.m.e.e_2() {

                    @Override
                    public void a(List<String> permissions, boolean never) {
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            e.m.e.l_2.w(NewBrowserActivity.this, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }

                    @Override
                    public void b(List<String> permissions, boolean all) {
                        if (all) {
                            e.m.c.b_2.e(NewBrowserActivity.this)
                                    .B(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"hb_wxkf.png"))
                                    .H(e.m.c.m.h_2.GET)
                                    .K(url)
                                    .F(new e.m.c.l.c_2() {

                                        @Override
                                        public void a(File file) {
                                            loadingDialog.dismiss();
                                            toast("保存成功，请在相册查找"+file.getPath());
                                        }

                                        @Override
                                        public void b(File file, int progress) {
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
                                        public void c(File file, long progress, long total) {
                                            e.m.c.l.b_2.a(this, file, progress, total);
                                        }

                                        @Override
                                        public void d(File file, Exception exception) {
                                            e.m.f.k_2.o("下载出错：" + exception.getMessage());
                                        }

                                        @Override
                                        public void e(File file) {
                                        }

                                        @Override
                                        public void f(File file) {
                                        }

                                    })
                                    .I();
                        }
                    }

                });

    }
}
