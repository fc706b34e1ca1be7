/*
 * Sets up Umeng push. preInit runs UMConfigure.preInit with the key and channel from PushKeys.
 * init then runs the full UMConfigure.init, configures the shared PushAgent, installs handlers
 * through setupMessageHandlers, registers the device and lastly registers the vendor channels. A
 * custom message whose body says "badge" becomes an empty notification, which is given a badge
 * three seconds later on the main thread. The other handler overrides keep the superclass
 * behaviour, most of them only adding a log line.
 */
package project.module.app.sdk.push;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;

import project.module.app.util.badge.BadgeHelper;

/**
 * 推送帮助类
 */
public class PushHelper {

    private static final String TAG = "PushHelper";

    /**
     * The context's getApplicationContext() must be an Application, because vendor registration
     * casts it for the Huawei channel.
     */
    public static void init(final Context context) {
        // 初始化 Umeng 推送
        UMConfigure.init(context, PushKeys.UMENG_APP_KEY, PushKeys.UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushKeys.UMENG_MESSAGE_SECRET);
        // getInstance returns the same agent that setupMessageHandlers fetches again. Its handlers
        // are set before register is called, so they are in place once registration starts.
        final PushAgent mPushAgent = PushAgent.getInstance(context);

        // 设置资源包名
        mPushAgent.setResourcePackageName("com.hb.android");

        // 设置消息处理器
        setupMessageHandlers(context);

        // 注册设备
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // 注册成功，输出设备Token
                Log.i(TAG, "deviceToken --> " + deviceToken);
            }

            // A registration failure is only logged with its code and description; nothing retries
            // it or tells the caller.
            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e(TAG, "register failure：--> code:" + errCode + ",desc:" + errDesc);
            }
        });

        // 注册厂商通道
        registerVendorChannels(context);
    }

    /**
     * Only the key and channel are used here; no agent or handler is touched until init.
     */
    public static void preInit(Context context) {
        // Umeng 预初始化
        // push 6.0.1 has no PushAgent.setup: the secret goes to UMConfigure.init in init()
        UMConfigure.preInit(context, PushKeys.UMENG_APP_KEY, PushKeys.UMENG_CHANNEL);
    }

    /**
     * 设置消息处理器
     */
    private static void setupMessageHandlers(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // 设置通知栏显示的通知条数
        mPushAgent.setDisplayNotificationNumber(0);

        // 设置消息处理器
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void dealWithCustomMessage(final Context context, UMessage msg) {
                // The default handling runs first, and the badge logic below only adds to it.
                super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:" + msg.getRaw().toString());

                try {
                    // The raw message is parsed again, and only display_type "custom" goes on. Its
                    // body field is read as a string and parsed into a second object.
                    JSONObject jsonObject = new JSONObject(msg.getRaw().toString());
                    if ("custom".equals(jsonObject.getString("display_type"))) {

                        JSONObject bodyObj = new JSONObject(jsonObject.getString("body"));
                        String custom = bodyObj.getString("custom");
                        // after_open is parsed before the badge check. A missing or non-numeric
                        // value, say "abc", therefore ends handling at the outer catch even when
                        // custom is not "badge".
                        final Integer afterOpen = Integer.valueOf(bodyObj.getString("after_open"));
                        // 角标消息：构建空白通知，延迟后带上角标数显示
                        if ("badge".equals(custom)) {
                            try {
                                // The small icon is the app's own icon id, turned into a string
                                // and parsed back to an int. Title, ticker and text are left
                                // empty.
                                String icon = context.getApplicationInfo().icon + "";
                                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                                        .setSmallIcon(Integer.parseInt(icon))
                                        .setWhen(System.currentTimeMillis())
                                        .setAutoCancel(true);
                                mBuilder.setContentTitle("")
                                        .setTicker("")
                                        .setContentText("");
                                final Notification notification = mBuilder.build();
                                // A Handler on the main looper makes the badge call 3000 ms later
                                // on the main thread, using the notification and afterOpen
                                // captured here.
                                Handler handler = new Handler(context.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        BadgeHelper.setBadgeNumber(notification, 100, context, afterOpen, afterOpen);
                                    }
                                }, 3000);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (JSONException | NumberFormatException e) {
                    // Malformed JSON or a bad number is printed and swallowed, so such a message
                    // yields no badge and no crash.
                    e.printStackTrace();
                }
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // Notification messages keep the default display; this override only adds a log of
                // the raw message.
                super.dealWithNotificationMessage(context, msg);
                Log.i(TAG, "notification receiver:" + msg.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Returns the superclass notification unchanged, so building the notification
                // stays the default.
                return super.getNotification(context, msg);
            }
        });

        // 设置通知点击处理器
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            // Each click override calls super first, keeping the default dismiss, launch or open
            // action, and then logs the raw message.
            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                Log.i(TAG, "click dismissNotification: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                Log.i(TAG, "click launchApp: " + msg.getRaw().toString());
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Log.i(TAG, "click openActivity: " + msg.getRaw().toString());
            }
        });
    }

    /**
     * 注册厂商通道
     */
    private static void registerVendorChannels(Context context) {
        // 注册小米推送
        MiPushRegistar.register(context, PushKeys.XIAOMI_APP_ID, PushKeys.XIAOMI_APP_KEY);

        // 注册华为推送
        HuaWeiRegister.register((Application) context.getApplicationContext());

        // 注册魅族推送
        MeizuRegister.register(context, PushKeys.MEIZU_APP_ID, PushKeys.MEIZU_APP_KEY);

        // 注册OPPO推送
        OppoRegister.register(context, PushKeys.OPPO_APP_KEY, PushKeys.OPPO_APP_SECRET);

        // 注册vivo推送
        VivoRegister.register(context);
    }
}
