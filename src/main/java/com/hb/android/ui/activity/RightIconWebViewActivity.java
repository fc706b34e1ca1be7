/*
 * Hosts a web page in a BrowserView and lets its scripts drive native features through a bridge
 * object: share dialogs, WeChat payment, screen navigation, saving an image to Downloads and
 * returning session parameters to the page. Each bridge entry point moves to the UI thread and
 * hands its raw string or JSON to a private handler, which parses it with Gson and calls a share,
 * pay or navigate helper of the activity. Payment shares state through fields: handlePay stores
 * the order fields, RxPay runs the payment, and on success checkPayState queries the order with
 * those fields before opening the success page.
 */
package com.hb.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hb.android.R;
import com.hb.android.widget.BrowserView;
import com.hb.android.widget.StatusLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.tencent.mmkv.MMKV;

import com.cuieney.sdk.rxpay.RxPay;
import com.google.gson.JsonParseException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.action.PageStateView;
import app.aop.CheckNet;
import com.hb.android.http.model.ApiResponse;
import app.api.request.CountRemindRequest;
import app.api.request.OrderQueryRequest;
import app.api.request.UnreadQuantityRequest;
import com.hb.android.app.BaseActivity;
import com.hb.android.config.ApiConfig;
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

/**
 * Also serves as the PageStateView and pull-to-refresh listener; a refresh reloads the current
 * page through reload().
 */
public class RightIconWebViewActivity extends BaseActivity implements PageStateView, OnRefreshListener {

    private TitleBar titleBar;
    private BrowserView browserView;
    private String title;
    private String url;
    /**
     * Written by handleRightTitle from the page's isShowRightTitle JSON; strUrl starts as an empty
     * string, not null.
     */
    private String strUrl = "";
    private String rightTitleUrl;
    /**
     * Order fields set by handlePay from the page's payment JSON and read later by checkPayState
     * when WeChat reports success; each payment overwrites them.
     */
    private String orderId, orderNo, orderType, payType, type;
    /**
     * Optional payment fields: productType is set only when the payload has it, and numberNo and
     * objectId only when numberNo is present, so values from an earlier payment remain when a
     * later payload omits them. checkPayState records statistics only when numberNo is non-null.
     */
    private String productType, numberNo, objectId;

    /**
     * Message entry in the title area; its click loads the message page that matches the launch
     * url, and redDot shows the count from refreshMessageCount.
     */
    private RelativeLayout messageLayout;
    private TextView redDot;

    /**
     * Created lazily and shared by the payment flow and the image download, so whichever creates
     * it first fixes the dialog's message text for both.
     */
    private BaseDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.right_icon_webview_activity;
    }

    public class JsBridge {
        @JavascriptInterface
        public void showMessage(String shareUrl, String shareImg, String shareInfo, String share_name) {
            runOnUiThread(() -> handleShowMessage(shareUrl, shareImg, shareInfo, share_name));
        }

        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void goImageShare(String paramData) {
            runOnUiThread(() -> handleImageShare(paramData));
        }

        @JavascriptInterface
        public void webSendDataToApp(String dataToJson) {
            runOnUiThread(() -> handleWebSendData(dataToJson));
        }

        @JavascriptInterface
        public void goIntent(String flag, String id) {
            runOnUiThread(() -> handleIntent(flag, id));
        }

        @JavascriptInterface
        public void goPay(String payJson) {
            runOnUiThread(() -> handlePay(payJson));
        }

        @JavascriptInterface
        public void saveSupportStaff(String imageUrl) {
            runOnUiThread(() -> handleSaveSupportStaff(imageUrl));
        }

        @JavascriptInterface
        public void isShowRightTitle(String jsonData) {
            runOnUiThread(() -> handleRightTitle(jsonData));
        }

        @JavascriptInterface
        public void goWebView(String url) {
            runOnUiThread(() -> handleWebView(url));
        }

        @JavascriptInterface
        public void goSuccessPage(String type, String orderId) {
            runOnUiThread(() -> handleSuccessPage(type, orderId));
        }

        @JavascriptInterface
        public void goShareImager(String mp) {
            runOnUiThread(() -> handleShareImager(mp));
        }

        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void goNewImageShare(String paramData) {
            runOnUiThread(() -> handleNewImageShare(paramData));
        }

        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void goAllShareAndRecord(String paramData) {
            runOnUiThread(() -> handleAllShareAndRecord(paramData));
        }

        @JavascriptInterface
        public void goNewShare(String paramData) {
            runOnUiThread(() -> handleNewShare(paramData));
        }

        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void goNewToolImageShare(String paramData) {
            runOnUiThread(() -> handleNewToolImageShare(paramData));
        }

        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void goToolImageShare(String paramData) {
            runOnUiThread(() -> handleToolImageShare(paramData));
        }

        @JavascriptInterface
        public void askParameters(String json) {
            runOnUiThread(() -> handleAskParameters(json));
        }

        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void vipToolDialog(String data) {
            runOnUiThread(()-> handleVipToolDialog(data));
        }

        @JavascriptInterface
        public void goNewNewShare(String data) {
            runOnUiThread(()-> handleNewNewShare(data));
        }

        /**
         * Passes the four strings straight on; share_name becomes the dialog title, and no
         * statistics are recorded for this share.
         */
        private void handleShowMessage(String shareUrl, String shareImg, String shareInfo, String share_name) {
            shareUrlLink(shareUrl, shareImg, shareInfo, share_name);
        }

        /**
         * Requires shareUrl, shareImg, shareInfo, shareTitle, numberNo, objectId and
         * shareBaseImgSrc; a missing key makes get return null and getAsString throw, so no dialog
         * appears.
         */
        private void handleImageShare(String paramData) {
            try {
                JsonObject asJsonObject =  new JsonParser().parse(paramData).getAsJsonObject();
                String shareUrl = asJsonObject.get("shareUrl").getAsString();
                String shareImg = asJsonObject.get("shareImg").getAsString();
                String shareInfo = asJsonObject.get("shareInfo").getAsString();
                String shareTitle = asJsonObject.get("shareTitle").getAsString();
                String _numberNo = asJsonObject.get("numberNo").getAsString();
                String _objectId = asJsonObject.get("objectId").getAsString();
                // The base64 text is not decoded here; its characters are turned into bytes with
                // the platform default charset and handed to shareWithBytes as they are.
                byte[] bytesImg = asJsonObject.get("shareBaseImgSrc").getAsString().getBytes();
                shareWithBytes(shareUrl, shareImg, shareInfo, shareTitle, _numberNo, _objectId, bytesImg);
            } catch (RuntimeException exp) {
                exp.printStackTrace();
            }
        }

        /**
         * Reads type, fatherId and companyId first, so all three keys must be present even though
         * only type "goCpzlk" uses the ids; any other type does nothing. Example:
         * {"type":"goCpzlk","fatherId":"7","companyId":"42"} opens CompanyDetailsActivity with id
         * 42, fatherId 7 and type "1".
         */
        private void handleWebSendData(String dataToJson) {
            try {
                JsonObject asJsonObject =  new JsonParser().parse(dataToJson).getAsJsonObject();
                String type = asJsonObject.get("type").getAsString();
                String fatherId = asJsonObject.get("fatherId").getAsString();
                String companyId = asJsonObject.get("companyId").getAsString();
                if (type.equals("goCpzlk")) {
                    Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                    intent.putExtra("id", companyId);
                    intent.putExtra("fatherId", fatherId);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            } catch (RuntimeException exp) {
                exp.printStackTrace();
            }
        }

        /**
         * Routes the flag and id to navigateByType unchanged.
         */
        private void handleIntent(String flag, String id) {
            navigateByType(flag, id);
        }

        /**
         * Turns the page's WeChat pay fields into the key names sent to RxPay, stores the order
         * fields for the later order query, then starts the payment.
         */
        private void handlePay(String payJson) {
            try {
                JsonObject asJsonObject =  new JsonParser().parse(payJson).getAsJsonObject();
                // Each lowercase key is copied to a camelCase key alongside it, e.g. noncestr
                // "abc" also becomes nonceStr "abc"; the original keys stay in the object. If
                // noncestr, partnerid, prepayid, package or timestamp is missing, the throw aborts
                // before any payment starts.
                asJsonObject.addProperty("nonceStr",asJsonObject.get("noncestr").getAsString());
                asJsonObject.addProperty("partnerId",asJsonObject.get("partnerid").getAsString());
                asJsonObject.addProperty("prepayId",asJsonObject.get("prepayid").getAsString());
                asJsonObject.addProperty("package",asJsonObject.get("package").getAsString());
                // sign is always set to the fixed text "MD5", replacing any sign value the page
                // sent.
                asJsonObject.addProperty("sign","MD5");
                asJsonObject.addProperty("timeStamp",asJsonObject.get("timestamp").getAsString());
                // Serialized after the additions, so the JSON given to subscribeWechatPayResult
                // carries both key spellings.
                payJson =   asJsonObject.toString();

                // These must be stored before subscribeWechatPayResult, because checkPayState
                // reads them from the fields once the payment result arrives.
                orderId = asJsonObject.get("orderId").getAsString();
                orderNo = asJsonObject.get("orderNo").getAsString();
                orderType = asJsonObject.get("orderType").getAsString();
                payType = asJsonObject.get("payType").getAsString();
                type = asJsonObject.get("type").getAsString();
                if (asJsonObject.has("productType")) {
                    productType = asJsonObject.get("productType").getAsString();
                }
                // Only JsonParseException is caught here; a NullPointerException from a missing
                // objectId is not one, so it reaches the outer catch and the payment is not
                // started, while numberNo already holds the new value.
                try {
                    if (asJsonObject.has("numberNo")) {
                        numberNo = asJsonObject.get("numberNo").getAsString();
                        objectId = asJsonObject.get("objectId").getAsString();
                    }
                } catch (JsonParseException exp) {
                    exp.printStackTrace();
                }

                subscribeWechatPayResult(payJson);
            } catch (RuntimeException exp) {
                exp.printStackTrace();
            }
        }

        /**
         * Saves the image at this URL into Downloads through saveQrCodeImage.
         */
        private void handleSaveSupportStaff(String imageUrl) {
            saveQrCodeImage(imageUrl);
        }

        /**
         * Requires rightTitleName, color, strUrl and rightTitleUrl; only strUrl and rightTitleUrl
         * are kept in fields. If strUrl parses but rightTitleUrl is missing, strUrl is already
         * updated when the exception is caught.
         */
        private void handleRightTitle(String jsonData) {
            try {
                JsonObject rightTitleJson = new JsonParser().parse(jsonData).getAsJsonObject();
                String rightTitleName = rightTitleJson.get("rightTitleName").getAsString();
                String rightTitleColor = rightTitleJson.get("color").getAsString();
                strUrl = rightTitleJson.get("strUrl").getAsString();
                rightTitleUrl = rightTitleJson.get("rightTitleUrl").getAsString();
            } catch (RuntimeException exp) {
                exp.printStackTrace();
            }
        }
        /**
         * Opens the URL in NewBrowserActivity; this activity stays on the back stack beneath it.
         */
        private void handleWebView(String url) {NewBrowserActivity.start(RightIconWebViewActivity.this, url);}

        /**
         * Opens the success page with the page-given type and order id and finishes this activity,
         * so back does not return to the web page.
         */
        private void handleSuccessPage(String type, String order) {
            Intent intent = new Intent(getContext(), SuccessPageActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("order", order);
            startActivity(intent);
            finish();
        }

        /**
         * The argument is an image URL for openLink; no statistics are recorded.
         */
        private void handleShareImager(String mp) {
            openLink(mp);
        }

        /**
         * Needs shareImg as a data URL and numberNo; objectId is not read, so statistics go out
         * with an empty object id.
         */
        private void handleNewImageShare(String paramData) {
            try {
                JsonObject asJsonObject =  new JsonParser().parse(paramData).getAsJsonObject();
                String shareBaseImgSrc = asJsonObject.get("shareImg").getAsString();
                String _numberNo = asJsonObject.get("numberNo").getAsString();
                // Example: "data:image/png;base64,<payload>" splits into the header and the
                // payload, and split[1] is the payload. With no comma, split[1] throws
                // ArrayIndexOutOfBoundsException, and invalid base64 makes Base64.decode throw
                // IllegalArgumentException; the catch below swallows both.
                String[] split = new String(shareBaseImgSrc).split(",");
                //base64文件无法直接解析 分离出iamge/png
                byte[] decode = Base64.decode(split[1], Base64.DEFAULT);
                // decodeByteArray returns null when the bytes are not a supported image, and that
                // null is what setBitmap receives.
                Bitmap defaultImage = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                new BitmapShareBuilder.Builder(getContext()).setBitmap(defaultImage).setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform platform) {
                        HttpStatisticsRequestUtils.start(RightIconWebViewActivity.this, _numberNo, "");
                        toast("分享成功");
                    }

                    @Override
                    public void onCancel(SharePlatform platform) {
                        toast("分享取消");
                    }

                    @Override
                    public void onError(SharePlatform platform, Throwable throwable) {
                        toast(throwable.getMessage());
                    }
                }).show();
            } catch (RuntimeException exp) {
                exp.printStackTrace();
            }
        }

        /**
         * Same keys as handleToolImageShare plus sharePageId, all eight required; PageShareBuilder
         * takes the image bytes and the page id in its constructor, and shareImg is passed both as
         * the image and as the image URL.
         */
        private void handleNewToolImageShare(String paramData) {
            try {
                JsonObject asJsonObject =  new JsonParser().parse(paramData).getAsJsonObject();
                String shareUrl = asJsonObject.get("shareUrl").getAsString();
                String shareImg = asJsonObject.get("shareImg").getAsString();
                String shareInfo = asJsonObject.get("shareInfo").getAsString();
                String shareTitle = asJsonObject.get("shareTitle").getAsString();
                String _numberNo = asJsonObject.get("numberNo").getAsString();
                String _objectId = asJsonObject.get("objectId").getAsString();
                String shareBaseImgSrc = asJsonObject.get("shareBaseImgSrc").getAsString();
                String sharePageId = asJsonObject.get("sharePageId").getAsString();

                // The base64 text becomes bytes without decoding, using the platform default
                // charset.
                byte[] bytesImg = shareBaseImgSrc.getBytes();
                new PageShareBuilder.Builder(getContext(), bytesImg, sharePageId)
                        .setTitle(shareTitle)
                        .setDescription(shareInfo)
                        .setImage(shareImg)
                        .setImageUrl(shareImg)
                        .setLinkUrl(shareUrl)
                        .setListener(new ShareContent.ShareListener() {
                            @Override
                            public void onSucceed(SharePlatform platform) {
                                HttpStatisticsRequestUtils.start(RightIconWebViewActivity.this, _numberNo, _objectId);
                                toast("分享成功");
                            }

                            @Override
                            public void onCancel(SharePlatform sharePlatform) {
                                toast("分享取消");
                            }

                            @Override
                            public void onError(SharePlatform sharePlatform, Throwable throwable) {
                                toast(throwable.getMessage());
                            }
                        })
                        .show();
            } catch (RuntimeException exp) {
                exp.printStackTrace();
            }
        }

        /**
         * Like handleNewToolImageShare without sharePageId, built on ByteImageShareBuilder; on
         * success it records statistics for numberNo and objectId and then shows a toast.
         */
        private void handleToolImageShare(String paramData) {
            try {
                JsonObject asJsonObject =  new JsonParser().parse(paramData).getAsJsonObject();
                String shareUrl = asJsonObject.get("shareUrl").getAsString();
                String shareImg = asJsonObject.get("shareImg").getAsString();
                String shareInfo = asJsonObject.get("shareInfo").getAsString();
                String shareTitle = asJsonObject.get("shareTitle").getAsString();
                String _numberNo = asJsonObject.get("numberNo").getAsString();
                String _objectId = asJsonObject.get("objectId").getAsString();
                String shareBaseImgSrc = asJsonObject.get("shareBaseImgSrc").getAsString();

                byte[] bytesImg = shareBaseImgSrc.getBytes();
                new ByteImageShareBuilder.Builder(getContext(), bytesImg)
                        .setTitle(shareTitle)
                        .setDescription(shareInfo)
                        .setImage(shareImg)
                        .setImageUrl(shareImg)
                        .setLinkUrl(shareUrl)
                        .setListener(new ShareContent.ShareListener() {
                            @Override
                            public void onSucceed(SharePlatform platform) {
                                HttpStatisticsRequestUtils.start(RightIconWebViewActivity.this, _numberNo, _objectId);
                                toast("分享成功");
                            }

                            @Override
                            public void onCancel(SharePlatform sharePlatform) {
                                toast("分享取消");
                            }

                            @Override
                            public void onError(SharePlatform sharePlatform, Throwable throwable) {
                                toast(throwable.getMessage());
                            }
                        })
                        .show();
            } catch (RuntimeException exp) {
                exp.printStackTrace();
            }
        }

        /**
         * Parses the same eight keys as handleNewToolImageShare but shows the dialog through
         * shareWithBytesAndPageId, which uses ImageShareWithPageBuilder.
         */
        private void handleAllShareAndRecord(String paramData) {
            try {
                JsonObject asJsonObject =  new JsonParser().parse(paramData).getAsJsonObject();
                String shareUrl = asJsonObject.get("shareUrl").getAsString();
                String shareImg = asJsonObject.get("shareImg").getAsString();
                String shareInfo = asJsonObject.get("shareInfo").getAsString();
                String shareTitle = asJsonObject.get("shareTitle").getAsString();
                String _numberNo = asJsonObject.get("numberNo").getAsString();
                String _objectId = asJsonObject.get("objectId").getAsString();
                String sharePageId = asJsonObject.get("sharePageId").getAsString();
                String shareBaseImgSrc = asJsonObject.get("shareBaseImgSrc").getAsString();

                byte[] bytesImg = shareBaseImgSrc.getBytes();
                shareWithBytesAndPageId(shareUrl,shareImg,shareInfo,shareTitle,_numberNo,
                        _objectId,bytesImg,sharePageId);
            } catch (RuntimeException exp) {
                exp.printStackTrace();
            }
        }

        /**
         * Plain link share with six required keys; it goes through shareWebPage, which records
         * statistics on success, unlike the shareUrlLink used by showMessage.
         */
        private void handleNewShare(String paramData) {
            try {
                JsonObject asJsonObject =  new JsonParser().parse(paramData).getAsJsonObject();
                String shareUrl = asJsonObject.get("shareUrl").getAsString();
                String shareImg = asJsonObject.get("shareImg").getAsString();
                String shareInfo = asJsonObject.get("shareInfo").getAsString();
                String shareTitle = asJsonObject.get("shareTitle").getAsString();
                String _numberNo = asJsonObject.get("numberNo").getAsString();
                String _objectId = asJsonObject.get("objectId").getAsString();
                shareWebPage(shareUrl,shareImg,shareInfo,shareTitle,_numberNo,_objectId);
            } catch (RuntimeException exp) {
                exp.printStackTrace();
            }
        }

        /**
         * Link share tied to a sharePageId and shown through shareWithPageId; no image bytes are
         * involved.
         */
        private void handleNewNewShare(String paramData) {
            try {
                JsonObject asJsonObject =  new JsonParser().parse(paramData).getAsJsonObject();
                String shareUrl = asJsonObject.get("shareUrl").getAsString();
                String shareImg = asJsonObject.get("shareImg").getAsString();
                String shareInfo = asJsonObject.get("shareInfo").getAsString();
                String shareTitle = asJsonObject.get("shareTitle").getAsString();
                String _numberNo = asJsonObject.get("numberNo").getAsString();
                String _objectId = asJsonObject.get("objectId").getAsString();
                String sharePageId = asJsonObject.get("sharePageId").getAsString();

                shareWithPageId(shareUrl,shareImg,shareInfo,shareTitle, _numberNo,
                        _objectId, sharePageId);
            } catch (RuntimeException exp) {
                exp.printStackTrace();
            }
        }

        /**
         * Replies to the page's request for session values by calling the page's global
         * getParameters function. Only type "common" gets a reply; other types and pages that fail
         * the guard get nothing.
         */
        private void handleAskParameters(String json) {
            if (!ApiConfig.isHostPage(browserView.getUrl())) return; // 会话参数只交给本应用服务器的页面
            try {
                JsonObject askParametersJson =  new JsonParser().parse(json).getAsJsonObject();
                MMKV mmkv = MMKV.defaultMMKV();
                String language = mmkv.decodeString("language", "1");
                String key = mmkv.decodeString("key");
                String time = mmkv.decodeString("time");
                String uid = mmkv.decodeString("uid");
                // Gson's addProperty stores a null string as JsonNull, so a session value missing
                // from MMKV appears as null in the reply.
                JsonObject jsonObject =  new JsonObject();
                jsonObject.addProperty("version", "1");
                jsonObject.addProperty("language", language);
                jsonObject.addProperty("key", key);
                jsonObject.addProperty("time", time);
                jsonObject.addProperty("uid", uid);
                jsonObject.addProperty("appVersion", "1");
                // Gson serializes the already-serialized text as a string, so the page receives a
                // quoted, escaped JSON string rather than an object. Example: {"version":"1"}
                // becomes "{\"version\":\"1\"}", giving
                // javascript:getParameters("{\"version\":\"1\"}"), which the page has to parse
                // itself.
                String asJsonString = new Gson().toJson(jsonObject.toString());
                // type is read after the reply is built, so a request without a type key throws
                // here and nothing is sent.
                String type = askParametersJson.get("type").getAsString();
                if ("common".equals(type)) { browserView.loadUrl("javascript:getParameters(" +  asJsonString + ")"); }
            } catch (RuntimeException exp) {
                exp.printStackTrace();
            }
        }
        /**
         * The "type" value is what openToolPackagePay sends as the id extra to
         * NewToolPackagePayActivity.
         */
        private void handleVipToolDialog(String data) {
            try {
                JsonObject asJsonObject =  new JsonParser().parse(data).getAsJsonObject();
                String id = asJsonObject.get("type").getAsString();
                openToolPackagePay(id);
            } catch (RuntimeException exp) {
                exp.printStackTrace();
            }
        }
    }

    /**
     * Maps the page's flag to a native screen: "1" and "2" open VideoDetailsActivity with flag
     * BasicKnowledge or OnlineStudy, "3" and "4" open ConsultationArticleDetailsActivity with one
     * of two article type labels, "peopelHomepage" opens MyHomeActivity with type "2",
     * "studyGroup" opens HomeActivity on HomeFragment and "lotteryActivity" opens WelfareActivity.
     * Matching is exact and case-sensitive; an unknown or null flag does nothing, and the last two
     * flags ignore the id.
     */
    private void navigateByType(String falg, String id) {
        if ("1".equals(falg)) {
            Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
            intent.putExtra("flag", "BasicKnowledge");
            intent.putExtra("id", id);
            startActivity(intent);
        } else if ("2".equals(falg)) {
            Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
            intent.putExtra("flag", "OnlineStudy");
            intent.putExtra("id", id);
            startActivity(intent);
        } else if ("3".equals(falg)) {
            Intent intent = new Intent(getContext(), ConsultationArticleDetailsActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", "精品文章");
            startActivity(intent);
        } else if ("4".equals(falg)) {
            Intent intent = new Intent(getContext(), ConsultationArticleDetailsActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", "行业资讯");
            startActivity(intent);
        } else if ("peopelHomepage".equals(falg)) {
            Intent intent = new Intent(getContext(), MyHomeActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", "2");
            startActivity(intent);
        } else if("studyGroup".equals(falg)){
            HomeActivity.startWithFragment(getContext(), HomeFragment.class);
        } else if ("lotteryActivity".equals(falg)) {
            startActivity(WelfareActivity.class);
        }
    }

    /**
     * Reads the launch extras and wires the title bar, message entry and bridge; initData relies
     * on browserView and url being set here.
     */
    @Override
    public void initView() {
        WindowHelper.setup(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//自定义属性，隐藏虚拟键
                .init();

        MMKV mmkv = MMKV.defaultMMKV();
        String language = mmkv.decodeString("language", "1");
        String key = mmkv.decodeString("key");
        String time = mmkv.decodeString("time");
        String uid = mmkv.decodeString("uid");
        // Built once here, so timeStamp records when the view was set up, not when the message
        // entry is clicked. Values are joined without URL encoding; e.g. language "1", key "k",
        // time "t", uid "9" at time T gives ?version=1&language=1&key=k&time=t&uid=9&timeStamp=T.
        String params = "?version=1" + "&language=" + language + "&key=" + key + "&time=" + time + "&uid=" + uid + "&timeStamp=" + System.currentTimeMillis();

        messageLayout = findViewById(R.id.rl_message);
        redDot = findViewById(R.id.iv_tab_red);

        titleBar = findViewById(R.id.title);
        browserView = findViewById(R.id.wv_browser_view);
        title = getStringExtra("name");
        // url must be non-null: the message click, refreshMessageCount and initData all call
        // methods on it.
        url = getStringExtra("url");
        titleBar.setTitle(title);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // Same rule as the hardware back key in onKeyDown: with history it sets
                // LOAD_NO_CACHE before goBack, otherwise the activity closes. The cache mode stays
                // set for every later load in this WebView.
                if (browserView.canGoBack()) {
                    browserView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    browserView.goBack();
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
            }
        });
        // Picks the message page by which index page the activity was launched with; any other url
        // makes the click do nothing.
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(url.contains("communication/index.html")){
                    browserView.loadUrl(ApiConfig.getBaseUrl() + "/page/communication/message.html" + params);
                }else if(url.contains("InsuredHelper/index.html")){
                    browserView.loadUrl(ApiConfig.getBaseUrl() + "/page/InsuredHelper/message.html" + params);
                }
            }
        });
        // Registered before initData loads the first page, because an added interface only reaches
        // scripts of pages loaded after the call; page scripts call it as window.android.
        browserView.addJavascriptInterface(new JsBridge(), "android");
        browserView.attachTo(this);
    }

    /**
     * Consumes the back key while the WebView has history; otherwise the superclass handles it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && browserView.canGoBack()) {
            WebSettings settings = browserView.getSettings();
            // Persists for later loads, not just this goBack.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            browserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requests the unread count, then installs the page and chrome callbacks before loadUrl so the
     * first page's finish, error and title events reach them.
     */
    @Override
    public void initData() {
        refreshMessageCount();
        browserView.setPageCallback(new PageClient());
        browserView.setChromeClient(new ChromeClient(browserView));
        browserView.loadUrl(url);
    }


    /**
     * Runs the WeChat payment with the rewritten JSON; a true or false result goes to
     * onWechatPayResult, and an error logs its message and shows a failure toast. CheckResult is
     * suppressed because the Disposable that subscribe returns is not stored.
     */
    @SuppressLint("CheckResult")
    private void subscribeWechatPayResult(String payJson) {
        new RxPay(this)
                .requestWXpay(payJson)
                .subscribe(
                        aBoolean -> {
                            onWechatPayResult(aBoolean);
                        },
                        throwable -> {
                            Log.d("throwable", String.valueOf(throwable.getMessage()));
                            toast("支付失败");
                        }
                );
    }


    /**
     * Only a true result goes on; false shows nothing. The loading dialog is created once and,
     * when not already visible, shown for 1500 ms through postDelayed, regardless of how long
     * checkPayState's request takes.
     */
    private void onWechatPayResult(Boolean payResult) throws Exception {
        Log.d("accept", "微信支付状态：" + payResult);
        if (payResult) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogBuilder.Builder(this).setMessage(getString(R.string.common_loading)).create();
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
                postDelayed(loadingDialog::dismiss, 1500);
            }
            checkPayState();
        }

    }

    /**
     * Asks the server whether the stored order is paid, using the fields handlePay saved. Only a
     * data.state of true leads anywhere: statistics are recorded when numberNo was set, then
     * SuccessPageActivity opens with type, the order id and productType as status, and this
     * activity finishes. A false state leaves the user on the page, and onFail keeps only the
     * default callback handling.
     */
    private void checkPayState() {
        EasyHttp.post(this).api(new OrderQueryRequest()
                .setId(orderId)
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
                        if (result.getData().get("state").getAsBoolean()) {
                            if (numberNo != null) {
                                HttpStatisticsRequestUtils.start(RightIconWebViewActivity.this, numberNo, objectId);
                            }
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
     * Shared by pull-to-refresh and the retry listener set in PageClient.onReceivedError; it
     * reloads the current page, not the launch url.
     */
    @CheckNet
    private void reload() {
        browserView.reload();
    }


    /**
     * Chooses the count request from the launch url: communication pages use CountRemindRequest,
     * InsuredHelper pages use UnreadQuantityRequest, and any other url sends nothing and leaves
     * redDot as the layout set it. A count of exactly "0" hides the dot; any other text, e.g. "5",
     * is shown in it.
     */
    private void refreshMessageCount(){
        if(url.contains("communication/index.html")) {
            EasyHttp.get(this).api(new CountRemindRequest()).request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                @Override
                public void onSucceed(ApiResponse<JsonObject> result) {
                    String CompanyMessageData = result.getData().get("count").getAsString();
                    if ("0".equals(CompanyMessageData)) {
                        redDot.setVisibility(View.GONE);

                    } else {
                        redDot.setVisibility(View.VISIBLE);
                        redDot.setText(CompanyMessageData);
                    }

                }
            });
        }else if(url.contains("InsuredHelper/index.html")){
            EasyHttp.get(this).api(new UnreadQuantityRequest()).request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                @Override
                public void onSucceed(ApiResponse<JsonObject> result) {
                    String CompanyMessageData = result.getData().get("count").getAsString();
                    if ("0".equals(CompanyMessageData)) {
                        redDot.setVisibility(View.GONE);

                    } else {
                        redDot.setVisibility(View.VISIBLE);
                        redDot.setText(CompanyMessageData);
                    }

                }
            });
        }

    }

    /**
     * Shows DefaultImages' share dialog with the image bytes and link fields; on success it shows
     * a toast, then records statistics for numberNo and objectId, while cancel and error only show
     * a toast.
     */
    private void shareWithBytes(String shareUrl, String shareImg, String shareInfo
            , String shareTitle, String _numberNo, String _objectId, byte[] bytesImg) {
        new DefaultImages.DefaultImagesHolder(this, bytesImg)
                .setTitle(shareTitle)
                .setDescription(shareInfo)
                .setImage(shareImg)
                .setImageUrl(shareImg)
                .setLinkUrl(shareUrl)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform platform) {
                        toast("分享成功");
                        HttpStatisticsRequestUtils.start(RightIconWebViewActivity.this, _numberNo, _objectId);
                    }

                    @Override
                    public void onCancel(SharePlatform platform) {
                        toast("分享取消");
                    }

                    @Override
                    public void onError(SharePlatform platform, Throwable throwable) {
                        toast(throwable.getMessage());
                    }
                })
                .show();
    }

    /**
     * Same as shareWithBytes but built on ImageShareWithPageBuilder, which also takes the page id.
     */
    private void shareWithBytesAndPageId(String shareUrl, String shareImg, String shareInfo
            , String shareTitle, String _numberNo, String _objectId, byte[] bytesImg, String sharePageId) {
        new ImageShareWithPageBuilder.Builder(this, bytesImg, sharePageId)
                .setTitle(shareTitle)
                .setDescription(shareInfo)
                .setImage(shareImg)
                .setImageUrl(shareImg)
                .setLinkUrl(shareUrl)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform platform) {
                        toast("分享成功");
                        HttpStatisticsRequestUtils.start(RightIconWebViewActivity.this, _numberNo, _objectId);
                    }

                    @Override
                    public void onCancel(SharePlatform platform) {
                        toast("分享取消");
                    }

                    @Override
                    public void onError(SharePlatform platform, Throwable throwable) {
                        toast(throwable.getMessage());
                    }
                })
                .show();
    }

    /**
     * Shows ShareDialogs.ShareDialog for a page id; shareImg is passed to both setShareUrl and
     * setImage, and the page link goes to setLinkUrl.
     */
    private void shareWithPageId(String shareUrl, String shareImg, String shareInfo
            , String shareTitle, String _numberNo, String _objectId, String sharePageId) {
        new ShareDialogs.ShareDialog(this, sharePageId)
                .setTitle(shareTitle)
                .setDescription(shareInfo)
                .setShareUrl(shareImg)
                .setImage(shareImg)
                .setLinkUrl(shareUrl)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform platform) {
                        toast("分享成功");
                        HttpStatisticsRequestUtils.start(RightIconWebViewActivity.this, _numberNo, _objectId);
                    }

                    @Override
                    public void onCancel(SharePlatform platform) {
                        toast("分享取消");
                    }

                    @Override
                    public void onError(SharePlatform platform, Throwable throwable) {
                        toast(throwable.getMessage());
                    }
                }).show();
    }

    /**
     * Link share on LinkShareBuilder that records statistics for numberNo and objectId on success.
     */
    private void shareWebPage(String shareUrl, String shareImg, String shareInfo
            , String shareTitle, String _numberNo, String _objectId) {
        new LinkShareBuilder.Builder(this)
                .setTitle(shareTitle)
                .setDescription(shareInfo)
                .setImage(shareImg)
                .setImageUrl(shareImg)
                .setLinkUrl(shareUrl)
                .setListener(new ShareContent.ShareListener() {
                    @Override
                    public void onSucceed(SharePlatform platform) {
                        toast("分享成功");
                        HttpStatisticsRequestUtils.start(RightIconWebViewActivity.this, _numberNo, _objectId);
                    }

                    @Override
                    public void onCancel(SharePlatform platform) {
                        toast("分享取消");
                    }

                    @Override
                    public void onError(SharePlatform platform, Throwable throwable) {
                        toast(throwable.getMessage());
                    }
                }).show();
    }

    /**
     * Same dialog as shareWebPage but without statistics, so it needs no numberNo or objectId.
     */
    private void shareUrlLink(String shareUrl, String shareImg, String shareInfo
            , String shareTitle) {
        new LinkShareBuilder.Builder(this)
                .setTitle(shareTitle)
                .setDescription(shareInfo)
                .setImage(shareImg)
                .setImageUrl(shareImg)
                .setLinkUrl(shareUrl)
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
                    public void onError(SharePlatform platform, Throwable throwable) {
                        toast(throwable.getMessage());
                    }
                }).show();
    }

    /**
     * Gives BitmapShareBuilder only the image URL and no listener, so no share result reaches this
     * activity.
     */
    private void openLink(String url) {
        new BitmapShareBuilder.Builder(getContext())
                .setImageUrl(url)
                .show();
    }

    /**
     * Asks for MANAGE_EXTERNAL_STORAGE through XXPermissions, then downloads the image at url with
     * GET into the public Downloads directory under a fixed file name, so each save replaces the
     * previous file. A permanent denial opens the app's permission settings; a grant where all is
     * false does nothing.
     */
    private void saveQrCodeImage(String url) {
        XXPermissions
                .with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> failure, boolean never) {
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(RightIconWebViewActivity.this, failure);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> success, boolean all) {
                        if (all) {
                            EasyHttp.download(RightIconWebViewActivity.this)
                                    .file(
                                            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "acme_wxkf.png")
                                    )
                                    .method(HttpMethod.GET)
                                    .url(url)
                                    .listener(new OnDownloadListener() {
                                        @Override
                                        public void onProgress(File file, int progress) {
                                            // Called repeatedly during the download; the checks
                                            // keep it to one dialog that is shown once. Because
                                            // loadingDialog is shared, a dialog created earlier by
                                            // the payment flow keeps its loading text here.
                                            if (loadingDialog == null) {
                                                loadingDialog = new LoadingDialogBuilder.Builder(RightIconWebViewActivity.this).setMessage("请稍后...").create();
                                            }
                                            if (!loadingDialog.isShowing()) {
                                                loadingDialog.show();
                                            }

                                        }

                                        @Override
                                        public void onEnd(File file) {

                                        }

                                        @Override
                                        public void onStart(File file) {

                                        }

                                        @Override
                                        public void onError(File file, Exception e) {
                                            // Checked because the error can arrive before any
                                            // progress callback has created the dialog.
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            ToastUtils.show("下载出错：" + e.getMessage());
                                        }

                                        @Override
                                        public void onComplete(File file) {
                                            // Dismisses the dialog created in onProgress; the
                                            // toast includes the saved file's full path.
                                            loadingDialog.dismiss();
                                            RightIconWebViewActivity.this.toast("保存成功，请在相册查找" + file.getPath());
                                        }
                                    })
                                    .start();
                        }
                    }
                });

    }

    /**
     * Opens NewToolPackagePayActivity with the id from vipToolDialog; this activity stays open
     * underneath.
     */
    private void openToolPackagePay(String id) {
        Intent intent = new Intent(getActivity(), NewToolPackagePayActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reload();
    }

    /**
     * Returns no StatusLayout to PageStateView.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return null;
    }

    /**
     * Page callbacks installed by initData; the private constructor means only this activity
     * creates one. A finished page hides the loading state, and a load error installs a retry
     * action.
     */
    public class PageClient extends BrowserView.BrowserPageCallback {

        private PageClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Posted so the retry listener is set after this WebView callback returns; tapping
            // retry then calls reload.
            post(() -> setRetryListener(v -> reload()));
        }
    }

    /**
     * Chrome callbacks installed by initData; of these, only the page title is acted on.
     */
    public class ChromeClient extends BrowserView.BrowserChromeClient {

        private ChromeClient(BrowserView view) {
            super(view);

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Passes the page title to the activity's setTitle, not to titleBar directly; a null
            // title keeps the current one.
            if (title != null) {
                RightIconWebViewActivity.this.setTitle(title);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {

        }
    }
}
