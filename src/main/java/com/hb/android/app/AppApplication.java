/*
 * Serves as the process-wide Application: attachBaseContext wraps the base context for
 * MultiLanguages, then onCreate calls initSdks. initSdks configures the permission, toast, title
 * bar, storage, refresh, HTTP and logging libraries in sequence and registers a callback for lost
 * networks. It reads the isLogin flag from MMKV, and that flag gates the one-login, push, share
 * and crash-report setup. It also writes a language code to MMKV that the HTTP defaults read back
 * a few steps later. The shouldRefresh flag is a plain in-memory field, and low-memory and trim
 * callbacks are passed to the image loader.
 */
package com.hb.android.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hb.android.R;
import com.hb.android.aop.DebugLog;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.RequestHandler;
import com.hb.android.http.model.RequestServer;
import com.hb.android.manager.AppHolder;
import com.hb.android.config.ApiConfig;
import com.hb.android.other.AppInitializer;
import com.hb.android.other.DebugLoggerTree;
import com.hb.android.other.LoadingFooter;
import com.hb.android.other.ToastStyle;
import com.hb.android.other.push.PushHelper;
import app.ui.callbacks.OneLoginHelper;
import com.hb.share.ShareHelper;
import com.hjq.bar.TitleBar;
import com.hjq.bar.style.LightBarStyle;
import com.hjq.http.EasyConfig;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import com.cuieney.rxpay_annotation.WX;
import com.hjq.language.MultiLanguages;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.Locale;

import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 *  应用入口
 */
@WX(packageName = "com.hb.android")
public final class AppApplication extends Application {
    /**
     * Held only on this instance and never persisted, so it starts false again in every new
     * process; it is not synchronized, so reads and writes on different threads have no ordering
     * guarantee.
     */
    private boolean shouldRefresh = false;

    public void setShouldRefresh(boolean shouldRefresh) {
        Log.d("AppApplication", "Setting shouldRefresh to: " + shouldRefresh);
        this.shouldRefresh = shouldRefresh;
    }

    public boolean getShouldRefresh() {
        return shouldRefresh;
    }

    /**
     * Static, taking the Application as a parameter. Steps run in source order and later ones
     * depend on earlier ones: MMKV.initialize must come before defaultMMKV, and AppHolder must be
     * initialized before the network callback asks it for the top activity.
     */
    public static void initSdks(Application application) {
        // Permission check mode follows the same log switch that later turns on HTTP logging and
        // the Timber tree.
        XXPermissions.setCheckMode(ApiConfig.isLogEnable());

        // 注册 Toast 框架
        ToastUtils.setStyle(new ToastStyle());
        ToastUtils.init(application);

        // 初始化标题栏框架
        TitleBar.setDefaultStyle(new LightBarStyle());

        AppInitializer.init(application);

        // 多语言框架
        MultiLanguages.init(application);

        // 初始化mmkv存储
        String rootDir = MMKV.initialize(application);
        // Prints the MMKV root directory to standard output on every start, whether or not the log
        // switch is on.
        System.out.println("mmkv root: " + rootDir);
        // 获取默认的mmkv实例
        MMKV mmkv = MMKV.defaultMMKV();
        // decodeBool returns true when the key is absent, so this block runs only when isLogin has
        // been stored as false; on a fresh install the one-login, push, share, analytics log and
        // crash report setup is skipped.
        if(!mmkv.decodeBool("isLogin",true)){
            OneLoginHelper.init(application);

            // 消息推送
            PushHelper.preInit(application);
            // In the main process PushHelper.init runs on a new background thread and may still be
            // running when onCreate returns; in any other process it runs synchronously here.
            if (UMUtils.isMainProgress(application)) {
                // 主进程在子线程中初始化推送
                new Thread(() -> PushHelper.init(application)).start();

            } else {
                PushHelper.init(application);
                // 分享
                ShareHelper.init(application);
            }

            ShareHelper.init(application);

            // 友盟统计分析框架
            UMConfigure.setLogEnabled(false);
            // 异常捕捉框架
            CrashReport.initCrashReport(application, ApiConfig.getBuglyId(), ApiConfig.isDebug());
        }
        // 上拉加载、下拉刷新框架
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context).setColorSchemeColors(ContextCompat.getColor(context, R.color.common_accent_color)));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new LoadingFooter(context));
        // Applied to every SmartRefreshLayout: header and footer move the content, the footer
        // follows content once there is no more data, load-more stays off while content does not
        // fill the view, and overscroll drag is disabled.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> layout.setEnableHeaderTranslationContent(true).setEnableFooterTranslationContent(true).setEnableFooterFollowWhenNoMoreData(true).setEnableLoadMoreWhenContentNotFull(false).setEnableOverScrollDrag(false));

        AppHolder.getInstance().init(application);
        // Locale.TAIWAN stores "2"; Locale.CHINA and every other locale store "1", so an English
        // UI also stores "1". EasyConfig then reads this code back as its language parameter. The
        // language, key, time and uid values are read from MMKV once, at this point, so values
        // written later do not change these defaults.
        if (MultiLanguages.getAppLanguage().equals(Locale.TAIWAN)) {
            mmkv.encode("language","2");
        } else if (MultiLanguages.getAppLanguage().equals(Locale.CHINA)) {
            mmkv.encode("language","1");
        } else {
            mmkv.encode("language","1");
        }

        // 网络请求框架
        EasyConfig.with(new OkHttpClient.Builder().build())
                .setLogEnabled(ApiConfig.isLogEnable())
                .setServer(new RequestServer())
                .setHandler(new RequestHandler(application))
                .setRetryCount(1)
                .addParam("version", "1")
                .addParam("language", mmkv.decodeString("language", "1"))
                .addParam("key", mmkv.decodeString("key"))
                .addParam("time", mmkv.decodeString("time"))
                .addParam("uid", mmkv.decodeString("uid"))
                .into();
        // Without a planted tree, Timber calls log nothing, so debug output appears only when the
        // log switch is on.
        if (ApiConfig.isLogEnable()) {
            // 日志打印
            Timber.plant(new DebugLoggerTree());
        }

        // 设置网络监听
        ConnectivityManager cm = ContextCompat.getSystemService(application, ConnectivityManager.class);
        // registerDefaultNetworkCallback needs API 24 (N), so older devices never show the
        // network-loss toast; the callback is never unregistered and lasts as long as the process.
        if (cm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {

                @Override
                public void onLost(@NonNull Network network) {
                    // 获取当前Activity
                    Activity activity = AppHolder.getInstance().getTopActivity();
                    // The error message appears only when the top activity is a androidx.lifecycle.LifecycleOwner in state
                    // RESUMED, so nothing shows while it is paused or in the background.
                    if (activity instanceof LifecycleOwner &&
                            ((LifecycleOwner) activity).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        ToastUtils.show(R.string.common_network_error);
                    }
                }
            });
        }


    }

    @Override
    public void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so the context is wrapped by MultiLanguages.attach before
        // anything in initSdks uses it.
        super.attachBaseContext(MultiLanguages.attach(base));
    }

    // 启动耗时由 DebugLog 切面统计
    @DebugLog("启动耗时")
    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化组件
        initSdks(this);
    }

    /**
     * Both memory callbacks pass the system's signal on to Glide through ImageLoader; onTrimMemory
     * forwards the trim level unchanged, so Glide decides how much to release.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Glide 内存监听
        ImageLoader.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Glide 内存监听
        ImageLoader.get(this).onTrimMemory(level);
    }
}
