/*
 * Forwards the host address, base address and package name from ApiConfig, so callers in this
 * package reach them through one class.
 */
package com.hb.android.other;

import com.hb.android.config.ApiConfig;

/**
 * App 配置（地址与包名取自 {@link ApiConfig}）
 */
public final class AppConfig {

    /**
     * No instances; every member is static.
     */
    private AppConfig() {}

    public static String getHostUrl() {
        return ApiConfig.getHostUrl();
    }

    public static String getBaseUrl() {
        return ApiConfig.getBaseUrl();
    }

    public static String getPackageName() {
        return ApiConfig.getPackageName();
    }
}
