package com.hb.android.other.push;

import android.content.Context;

/**
 * 推送入口：友盟推送的预初始化和正式初始化
 * <p>
 * The work is done by {@link project.module.app.sdk.push.PushHelper}; the splash screen uses
 * {@link #registerPush} and {@link #initPush} once the privacy terms are accepted, the
 * application uses {@link #preInit} and {@link #init} on later starts.
 */
public final class PushHelper {

    private PushHelper() {}

    /**
     * 预初始化，不采集设备信息
     */
    public static void preInit(Context context) {
        project.module.app.sdk.push.PushHelper.preInit(context);
    }

    /**
     * 正式初始化：注册设备和厂商通道
     */
    public static void init(Context context) {
        project.module.app.sdk.push.PushHelper.init(context);
    }

    /**
     * Same as {@link #preInit(Context)}.
     */
    public static void registerPush(Context context) {
        preInit(context);
    }

    /**
     * Same as {@link #init(Context)}.
     */
    public static void initPush(Context context) {
        init(context);
    }
}
