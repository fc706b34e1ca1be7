package com.hb.android.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.util.Log;

import b.b.k0;
import b.r.i_2;

import com.hb.android.R;
import com.hb.android.aop.DebugLog;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.RequestHandler;
import com.hb.android.http.model.RequestServer;
import com.hb.android.manager.AppHolder;
import com.hb.android.other.ApiConfig;
import com.hb.android.other.AppInitializer;
import com.hb.android.other.DebugLoggerTree;
import com.hb.android.other.LoadingFooter;
import com.hb.android.other.ToastStyle;
import com.hb.android.other.push.PushHelper;
import app.ui.callbacks.OneLoginHelper;
import com.hb.share.ShareHelper;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import e.d.a.a_2;
import e.m.d.f_2;
import e.m.e.l_2;
import e.m.f.k_2;

import java.util.Locale;

import okhttp3.OkHttpClient;

/**
 *  应用入口
 */
@a_2(packageName = "com.hb.android")
public final class AppApplication extends Application {
    /**
     * Starts false on every process start and lives only in memory, so the value is lost when the
     * process is killed.
     */
    private boolean shouldRefresh = false;

    /**
     * Every change is logged under the tag "AppApplication" before it is stored.
     */
    public void setShouldRefresh(boolean shouldRefresh) {
        Log.d("AppApplication", "Setting shouldRefresh to: " + shouldRefresh);
        this.shouldRefresh = shouldRefresh;
    }

    public boolean getShouldRefresh() {
        return shouldRefresh;
    }

    /**
     * Runs once per process from onCreate. MMKV.initialize must come before MMKV.defaultMMKV, and
     * the stored language is read back below as a request parameter.
     */
    public static void initSdks(Application application) {
        l_2.s(ApiConfig.isLogEnable());

        // 注册 Toast 框架
        k_2.j(new ToastStyle());
        k_2.e(application);

        // 初始化标题栏框架
        TitleBar.l(new e.m.a.e.b_2());

        AppInitializer.init(application);

        // 多语言框架
        f_2.i(application);

        // 初始化mmkv存储
        String rootDir = MMKV.initialize(application);
        System.out.println("mmkv root: " + rootDir);
        // 获取默认的mmkv实例
        MMKV mmkv = MMKV.defaultMMKV();
        // The block runs only when "isLogin" is stored and false; a missing key reads as true and
        // skips it.
        if(!mmkv.decodeBool("isLogin",true)){
            OneLoginHelper.init(application);

            // 消息推送
            PushHelper.preInit(application);
            // In the main process push setup runs on a new thread, so it may still be running
            // after onCreate returns.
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
        SmartRefreshLayout.S0((context, layout) -> new e.u.a.a.a.a_2(context).b(b.j.d.d_2.e(context, R.color.common_accent_color)));
        SmartRefreshLayout.R0((context, layout) -> new LoadingFooter(context));
        SmartRefreshLayout.T0((context, layout) -> layout.i0(true).w(true).q0(true).d(false).E(false));

        // The network callback below asks AppHolder for the top activity, so AppHolder is set up
        // here first.
        AppHolder.getInstance().init(application);
        // Taiwan stores "2"; mainland China and every other locale store "1". The request setup
        // below reads this key, so it must be written first.
        if (f_2.d().equals(Locale.TAIWAN)) {
            mmkv.encode("language","2");
        } else if (f_2.d().equals(Locale.CHINA)) {
            mmkv.encode("language","1");
        } else {
            mmkv.encode("language","1");
        }

        // 网络请求框架
        e.m.c.a_2.E(new OkHttpClient.Builder().build())
                .w(ApiConfig.isLogEnable())
                .C(new RequestServer())
                .s(new RequestHandler(application))
                .A(1)
                .b("version", "1")
                .b("language", mmkv.decodeString("language", "1"))
                .b("key", mmkv.decodeString("key"))
                .b("time", mmkv.decodeString("time"))
                .b("uid", mmkv.decodeString("uid"))
                .n();
        if (ApiConfig.isLogEnable()) {
            // 日志打印
            l.a.b_2.o(new DebugLoggerTree());
        }

        // 设置网络监听
        ConnectivityManager cm = b.j.d.d_2.n(application, ConnectivityManager.class);
        // registerDefaultNetworkCallback exists only from API 24; on older devices no network
        // listener is registered.
        if (cm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {

                @Override
                public void onLost(@k0 Network network) {
                    // 获取当前Activity
                    Activity activity = AppHolder.getInstance().getTopActivity();
                    // The error message appears only when the top activity is a b.r.l_2 in state
                    // RESUMED, so nothing shows while it is paused or in the background.
                    if (activity instanceof b.r.l_2 &&
                            ((b.r.l_2) activity).l().b() == i_2.c_2.RESUMED) {
                        k_2.n(R.string.common_network_error);
                    }
                }
            });
        }


    }

    @Override
    public void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so the context is wrapped by f_2.a before
        // anything in initSdks uses it.
        super.attachBaseContext(f_2.a(base));
    }

    // 启动耗时由 DebugLog 切面统计
    @DebugLog("启动耗时")
    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化组件
        initSdks(this);
    }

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
