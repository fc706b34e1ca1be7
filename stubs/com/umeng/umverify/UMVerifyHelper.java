/* Stand-in for the UMeng one-click login SDK (com.umeng.umverify, not served by any registry). One-click login needs
   the carrier's gateway, which the stand-in does not have, so it never yields a login token: getLoginToken answers
   through the listener's onTokenFailed (code 600007 when no SIM card is ready, otherwise 600011 "getting the token
   failed"), which sends the app to its phone-number login. checkEnvAvailable reports nothing of its own; its answer,
   "not available", is the failure that getLoginToken reports. Answers arrive on the main thread. */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  一键登录
 */
public final class UMVerifyHelper {

    /** 未检测到 SIM 卡 */
    private static final String CODE_NO_SIM_CARD = "600007";
    /** 获取 token 失败 */
    private static final String CODE_GET_TOKEN_FAILED = "600011";

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static UMVerifyHelper sInstance;

    private final Context mContext;
    private UMTokenResultListener mListener;

    private UMVerifyHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 获取实例，设置取号结果的监听
     */
    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new UMVerifyHelper(context);
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    /**
     * 设置 SDK 秘钥（没有运营商网关，不使用）
     */
    public void setAuthSDKInfo(String info) {
    }

    /**
     * 检查终端是否支持一键登录
     */
    public void checkEnvAvailable(int type) {
    }

    /**
     * 设置授权页样式（不会显示授权页，不使用）
     */
    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    /**
     * 取号（一键登录）
     */
    public void getLoginToken(Context context, int timeout) {
        String ret = failure();
        UMTokenResultListener listener = mListener;
        HANDLER.post(() -> listener.onTokenFailed(ret));
    }

    /**
     * 预取号，加速授权页的弹出
     */
    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        String ret = failure();
        HANDLER.post(() -> listener.onTokenFailed("", ret));
    }

    private String failure() {
        TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        boolean simReady = manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
        JSONObject json = new JSONObject();
        try {
            json.put("code", simReady ? CODE_GET_TOKEN_FAILED : CODE_NO_SIM_CARD);
            json.put("msg", simReady ? "获取token失败" : "未检测到sim卡");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
