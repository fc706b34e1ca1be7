/* Stand-in for the EasyHttp library (not served by any registry): the global settings every request reads (client, server, handler, common parameters). */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 网络请求配置：{@code EasyConfig.with(client).setServer(..).setHandler(..).addParam(..).into()}
 */
public final class EasyConfig {

    private static EasyConfig sConfig;

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    private boolean mLogEnabled;
    private int mRetryCount;
    /** 每个请求都带上的参数 */
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        // Returns null in this stub when into() has not been called yet, while the library throws
        // IllegalStateException.
        return sConfig;
    }

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }

    /**
     * 网络出错时重试的次数
     */
    public EasyConfig setRetryCount(int count) {
        mRetryCount = count;
        return this;
    }

    /**
     * 添加公共参数，值为 null 时不添加
     */
    public EasyConfig addParam(String key, String value) {
        if (key != null && value != null) {
            mParams.put(key, value);
        }
        return this;
    }

    /**
     * 移除公共参数
     */
    public EasyConfig removeParam(String key) {
        mParams.remove(key);
        return this;
    }

    /**
     * 设为全局配置
     */
    public void into() {
        // Stores this config without checks in this stub; the library's into() throws
        // IllegalArgumentException when the client, server or handler is null.
        sConfig = this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public Map<String, String> getParams() {
        return mParams;
    }
}
