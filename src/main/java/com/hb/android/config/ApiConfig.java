package com.hb.android.config;

import android.text.TextUtils;

import com.hb.android.R;
import com.hb.android.manager.AppHolder;

/**
 * App 配置：服务器地址、包名、版本、调试开关
 *
 * The server address is a setting, not a constant: the Java system property {@code hb.api.url}
 * when it is set (runs and tests point it at their server), otherwise the string resource
 * {@code api_url}.
 */
public final class ApiConfig {

    /** 服务器地址的系统属性 */
    private static final String HOST_PROPERTY = "hb.api.url";

    /** 包名，与清单文件一致 */
    private static final String PACKAGE_NAME = "com.hb.android";

    /** 版本名，与清单文件一致 */
    private static final String VERSION_NAME = "1.0";

    /** 构建类型 */
    private static final String BUILD_TYPE = "release";

    /** 是否为调试版本 */
    private static final boolean DEBUG = false;

    /** Bugly 的 App ID */
    private static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";

    private ApiConfig() {}

    /**
     * 服务器地址，不以 "/" 结尾（调用处拼接 "/appother/..." 之类的路径）
     */
    public static String getHostUrl() {
        String url = System.getProperty(HOST_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = AppHolder.getInstance().getApplication().getString(R.string.api_url);
        }
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * 页面是否在本应用服务器上（与 getHostUrl 的协议、主机、端口相同）；会话参数只交给这样的页面
     */
    public static boolean isHostPage(String url) {
        return (url + "/").startsWith(getHostUrl() + "/");
    }

    /**
     * H5 页面所在的地址，与接口同一个服务器
     */
    public static String getBaseUrl() {
        return getHostUrl();
    }

    /**
     * H5 分享页所在的地址，与接口同一个服务器
     */
    public static String getH5Host() {
        return getHostUrl();
    }

    /**
     * 当前是否为调试版本
     */
    public static boolean isDebug() {
        return DEBUG;
    }

    /**
     * 当前环境是否为调试环境（启动页显示环境标签）
     */
    public static boolean isDebugEnvironment() {
        return isDebug();
    }

    /**
     * 当前环境（构建类型）名称
     */
    public static String getEnvironmentName() {
        return BUILD_TYPE;
    }

    /**
     * 是否打印日志
     */
    public static boolean isLogEnable() {
        return isDebug();
    }

    public static String getPackageName() {
        return PACKAGE_NAME;
    }

    public static String getApplicationId() {
        return PACKAGE_NAME;
    }

    public static String getAppId() {
        return PACKAGE_NAME;
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    public static String getBuglyId() {
        return BUGLY_ID;
    }
}
