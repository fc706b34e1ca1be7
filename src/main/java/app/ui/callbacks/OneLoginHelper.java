/*
 * Wraps the Umeng one-tap verify SDK and the follow-up server login in static state. init must run
 * first: it opens the MMKV store, builds the token listener and the shared UMVerifyHelper, starts
 * the environment check and configures the authorization page. startOneLogin then saves the
 * caller's context and asks the SDK for a token. A success code sends the token through
 * loginWithToken to requestLogin, which posts it to the server, stores the returned key, time and
 * uid, refreshes widgets and opens the next screen. A failure clears autoLoginEnabled and opens
 * LoginActivity.
 */
package app.ui.callbacks;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.hb.android.R;
import com.hb.android.ui.activity.AlbumDetailsActivity;
import com.hb.android.ui.activity.BindPhoneActivity;
import com.hb.android.ui.activity.BrowserActivity;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.LoginActivity;
import com.hb.android.ui.activity.MentorDetailsActivity;
import com.hb.android.ui.activity.NewAppWidget;
import com.hb.android.ui.activity.VideoDetailsActivity;
import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthUIConfig;

import app.model.ActionLog;
import app.api.request.RegisterVerifyRequest;
import app.api.request.UpdateUMInfoRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.config.ApiConfig;
import app.common.push.PushUtils;
import app.home.fragment.CredentialsFragment;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import timber.log.Timber;

/**
 * 一键登录辅助类，封装友盟 SDK 的初始化和调用逻辑
 */
public final class OneLoginHelper {
    /** 是否支持一键登录 */
    private static boolean autoLoginEnabled = true;
    /** 一键登录实例 */
    private static UMVerifyHelper verifyHelper;
    /** 一键登录回调对象 */
    private static UMTokenResultListener tokenListener;
    /** 一键登录回调失败对象 */
    private static UMTokenResultListener fallbackTokenListener;
    /**
     * Set only by startOneLogin. requestLogin casts it to LifecycleOwner and OnHttpListener, so the context given there
     * must be of those types, or a ClassCastException is thrown.
     */
    private static Context appContext;
    /**
     * Set by init to the default MMKV instance; requestLogin writes the login fields here and
     * reads the stored language from it.
     */
    private static MMKV kvStore;

    /**
     * Asks the SDK to prepare the login page within durationMs; both outcomes are only logged.
     * verifyHelper must already be set by init, or this throws a NullPointerException.
     */
    public static void preloadLoginPage(Context applicationContext, int durationMs) {
        verifyHelper.accelerateLoginPage(durationMs, new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Timber.tag("OneLoginActivity").d("预取号成功: %s", vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String errorMsg) {
                Timber.tag("OneLoginActivity")
                        .d("预取号失败：, " + errorMsg);
            }
        });
    }

    /**
     * Entry point to the server login step; the token listener built in init calls it with the SDK
     * token.
     */
    public static void loginWithToken(String token) {
        requestLogin(token);
    }

    /**
     * 设置是否支持一键登录
     */
    public static boolean setEnvAvailable(boolean z) {
        // Stores the flag and returns it; the token failure listener calls this with false.
        autoLoginEnabled = z;
        return z;
    }

    /**
     * Returns the context saved by startOneLogin, or null before that call.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns the store created by init, or null before init runs.
     */
    public static MMKV getKvStore() {
        return kvStore;
    }

    public static void startOneLogin(Context context) {
        // The context is saved before the token request so that the listener callbacks, which may
        // fire later, can use it.
        appContext=(context);
        verifyHelper.getLoginToken(context, 0);
    }

    /**
     * Same as {@link #startOneLogin(Context)}.
     */
    public static void start(Context context) {
        startOneLogin(context);
    }
    
    /** 登录 */
    private static void requestLogin(String token) {
        // Posts a type "1" verify request with the SDK token; appContext serves as both the
        // lifecycle owner and the HTTP listener.
        EasyHttp.post((LifecycleOwner) appContext)
                .api(new RegisterVerifyRequest().setType("1").setToken(token))
                .request(new HttpCallback<ApiResponse<ActionLog>>((OnHttpListener) appContext) {

                    @Override
                    public void onSucceed(ApiResponse<ActionLog> result) {
                        String key = result.getData().getKey();
                        String time = result.getData().getTime();
                        String uid = result.getData().getUid();

                        // EasyConfig params are added to every later EasyHttp request, so the
                        // three values travel with all requests from here on.
                        EasyConfig.getInstance()
                                .addParam("key", key);
                        EasyConfig.getInstance()
                                .addParam("time", time);
                        EasyConfig.getInstance()
                                .addParam("uid", uid);

                        // The same values go to MMKV under the same names, and are written before
                        // the widgets refresh.
                        getKvStore().encode("key", key);
                        getKvStore().encode("time", time);
                        getKvStore().encode("uid", uid);

                        // The flags are stored as returned. mobileFlag is checked again below, and
                        // memberLevel picks the member page variant.
                        getKvStore().encode("mobileFlag", result.getData().getMobileFlag());
                        getKvStore().encode("passFlag", result.getData().getPassFlag());
                        getKvStore().encode("memberLevel", result.getData().getMemberLevel());

                        // Refreshes every placed NewAppWidget through updateWidget; this runs
                        // after the MMKV writes, so the update sees the new values.
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getAppContext());
                        ComponentName widget = new ComponentName(getAppContext().getPackageName(), NewAppWidget.class.getName());
                        // getAppWidgetIds returns an empty array when no widget is placed, and
                        // then the loop does nothing.
                        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(widget);
                        for (int appWidgetId : appWidgetIds) {
                            NewAppWidget.updateWidget(getAppContext(), appWidgetManager, appWidgetId);
                        }

                        String goType = result.getData().getJumpType();
                        // With jumpFlag "1", HomeActivity is started first in a fresh task and the
                        // target screen is started on top of it. A goType with no match leaves
                        // only HomeActivity open.
                        if ("1".equals(result.getData().getJumpFlag())) {
                            String id = result.getData().getJumpId();
                            // Query string shared by the web pages below, with language defaulting
                            // to "1". Example: language "1", key "k", time "t" and uid "u" give
                            // ?version=1&language=1&key=k&time=t&uid=u&timeStamp= followed by the
                            // current milliseconds.
                            String url = "?version=1&language=" + getKvStore().decodeString("language", "1") + "&key=" + key
                                    + "&time=" + time + "&uid=" + uid + "&timeStamp=" + System.currentTimeMillis();
                            // NEW_TASK with CLEAR_TASK drops the existing back stack, so the
                            // screens that led to login are gone once HomeActivity opens.
                            Intent homeIntent = new Intent(getAppContext(), HomeActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            getAppContext().startActivity(homeIntent);
                            if ("11".equals(goType)) {
                                // Member level "3" opens the member page with type=look; any other
                                // level gets type=up.
                                if ("3".equals(result.getData().getMemberLevel())) {
                                    BrowserActivity.start(getAppContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + url + "&type=look");
                                } else {
                                    BrowserActivity.start(getAppContext(), ApiConfig.getHostUrl() + "/appother/member/indexNew.html" + url + "&type=up");
                                }
                            } else if ("12".equals(goType)) {
                                // The detail screens for types 12 to 14 receive the jump id as the
                                // "id" extra; type 14 also sets flag to OnlineStudy.
                                Intent intent = new Intent(getAppContext(), MentorDetailsActivity.class);
                                intent.putExtra("id", id);
                                getAppContext().startActivity(intent);
                            } else if ("13".equals(goType)) {
                                Intent intent = new Intent(getAppContext(), AlbumDetailsActivity.class);
                                intent.putExtra("id", id);
                                getAppContext().startActivity(intent);
                            } else if ("14".equals(goType)) {
                                Intent intent = new Intent(getAppContext(), VideoDetailsActivity.class);
                                intent.putExtra("flag", "OnlineStudy");
                                intent.putExtra("id", id);
                                getAppContext().startActivity(intent);
                            } else if ("15".equals(goType)) {
                                BrowserActivity.start(getAppContext(), ApiConfig.getHostUrl() + "/appother/service/onlineIndex.html" + url);
                            } else if ("16".equals(goType)) {
                                BrowserActivity.start(getAppContext(), ApiConfig.getHostUrl() + "/appother/service/sceneIndex.html" + url);
                            } else if ("17".equals(goType)) {
                                BrowserActivity.start(getAppContext(), ApiConfig.getHostUrl() + "/appother/service/customizationIndex.html" + url);
                            } else if ("18".equals(goType)) {
                                BrowserActivity.start(getAppContext(), ApiConfig.getHostUrl() + "/appother/service/advisoryIndex.html" + url);
                            } else if ("19".equals(goType)) {
                                // Type 19 adds isShare=no and the jump id to the shared query
                                // string.
                                BrowserActivity.start(getAppContext(), ApiConfig.getHostUrl() + "/appother/offlineCommunication/offlineChat.html" + url + "&isShare=no&id=" + id);
                            } else if ("20".equals(goType)) {
                                // Type 20 goes through HomeActivity.startWithFragment with
                                // CredentialsFragment instead of a separate screen.
                                HomeActivity.startWithFragment(getAppContext(), CredentialsFragment.class);
                            }
                        } else {
                            // With no jump, mobileFlag "1" sends the user to BindPhoneActivity.
                            // Otherwise the push registration id is uploaded and HomeActivity
                            // replaces the task. Only this path uploads the id.
                            if ("1".equals(result.getData().getMobileFlag())) {
                                Intent intent = new Intent(getAppContext(), BindPhoneActivity.class);
                                getAppContext().startActivity(intent);
                            } else {
                                uploadRegistrationId();
                                Intent homeIntent = new Intent(getAppContext(), HomeActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                getAppContext().startActivity(homeIntent);
                            }
                        }
                    }


                    /**
                     * 上传推送信息
                     */
                    private void uploadRegistrationId() {
                        // Push is initialized before the registration id is read, so PushAgent has
                        // been set up when it is asked. The id is posted with phone type "1", and
                        // the success handler does nothing with the reply.
                        PushUtils.init(OneLoginHelper.getAppContext());
                        String deviceToken = PushAgent.getInstance(OneLoginHelper.getAppContext()).getRegistrationId();
                        EasyHttp.post((LifecycleOwner) OneLoginHelper.getAppContext())
                                .api(new UpdateUMInfoRequest().setUmPhoneType("1").setUmToken(deviceToken))
                                .request(new HttpCallback<ApiResponse<Void>>((OnHttpListener) OneLoginHelper.getAppContext()) {

                                    @Override
                                    public void onSucceed(ApiResponse<Void> result) {

                                    }
                                });
                    }
                });
    }

    /**
     * Must be called before every other method here, since it creates verifyHelper and kvStore.
     * The context given here is captured by the listener for the page preload and the timeout
     * toast.
     */
    public static void init(Context context) {
        kvStore=(MMKV.defaultMMKV());
        tokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String data) {
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(data);
                    Timber.tag("OneLoginActivity")
                            .d("成功：checkEnvAvailable：%s", tokenRet.getCode());
                    // Codes are compared as strings. 600000 passes the token to the server login,
                    // 600024 starts a 5000 ms page preload, and 600015 shows a timeout toast. Any
                    // exception thrown while parsing or handling the result is caught and only
                    // printed.
                    if ("600000".equals(tokenRet.getCode())) {
                        loginWithToken(tokenRet.getToken());
                    }
                    if ("600024".equals(tokenRet.getCode())) {
                        preloadLoginPage(context, 5000);
                    } else if ("600015".equals(tokenRet.getCode())) {
                        Toast.makeText(context, "请求超时，请用其他方式登录", Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String data) {
                // Every failure clears the flag. LoginActivity opens through appContext only once
                // startOneLogin has run.
                setEnvAvailable(false);
                Timber.tag("OneLoginActivity")
                        .d("失败：checkEnvAvailable：%s", data);
                UMTokenRet tokenRet = UMTokenRet.fromJson(data);
                if (getAppContext() != null) {
                    Intent loginIntent = new Intent(getAppContext(), LoginActivity.class);
                    getAppContext().startActivity(loginIntent);
                }
                if ("600005".equals(tokenRet.getCode())) {
                }
            }
        };


        // The SDK singleton reports token results to tokenListener, which is why the listener is
        // built before this call.
        verifyHelper = UMVerifyHelper.getInstance(context, tokenListener);
        // 设置秘钥
        verifyHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");

        // The environment check starts as soon as the SDK info is set, before the auth page is
        // configured. The protocol URLs in that configuration carry a timestamp fixed at init
        // time.
        verifyHelper.checkEnvAvailable(2);


        //设置授权页
        verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                //设置导航栏
                .setNavColor(0xFFFFFFFF)
                //隐藏标题
                .setNavHidden(false)
                //隐藏左上角返回
                .setNavReturnHidden(false)
                //默认的返回按钮
                .setNavReturnImgPath("close_icon")
                //webview界面的底色
                .setWebNavColor(0xFFFFFFFF)
                //默认的字体颜色
                .setWebNavTextColor(Color.DKGRAY)
                //自定义的文字
                .setLogBtnText("本机号码一键登录")
                // 自定义登录按钮背景图片资源名称
                .setLogBtnBackgroundPath("shape_search_bg")
                .setLogoImgPath("logo_ic")
                // 协议页
                .setProtocolAction("com.aliqin.mytel.protocolWeb")
                .setAppPrivacyOne("《用户协议》", ApiConfig.getHostUrl() + "/appother/detailsH5/getProtocol.html?type=1&timeStamp=" + System.currentTimeMillis())
                .setAppPrivacyTwo("《隐私政策》", ApiConfig.getHostUrl() + "/appother/detailsH5/getProtocol.html?type=2&timeStamp=" + System.currentTimeMillis())
                // 复选框的图片资源名称
                .setUncheckedImgPath("one_login_no")
                // 复选框的图片资源名称
                .setCheckedImgPath("one_login_ok")
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setLightColor(true)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .create()
        );

    }
}
