package app.common.push;

import android.content.Context;

import project.module.app.sdk.push.PushHelper;

/**
 * 登录后上传推送注册信息前，确保推送已初始化
 */
public final class PushUtils {

    private PushUtils() {}

    /**
     * Initialises Umeng push (device registration and vendor channels), see
     * {@link PushHelper#init(Context)}.
     */
    public static void init(Context context) {
        PushHelper.init(context);
    }
}
