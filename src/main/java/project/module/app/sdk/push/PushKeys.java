package project.module.app.sdk.push;

/**
 * 推送 Key 配置
 */
public class PushKeys {

    // Umeng 配置
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";      // 填你友盟 AppKey
    public static final String UMENG_APP_SECRET = "YOUR_UMENG_APP_SECRET";      // 填你友盟 AppSecret
    public static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    /**
     * Passed as the channel to both UMConfigure.preInit and UMConfigure.init, so the two calls
     * report the same channel.
     */
    public static final String UMENG_CHANNEL = "Umeng";

    // 小米推送 配置
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";        // 填小米 AppId
    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";         // 填小米 AppKey

    // 魅族推送 配置
    public static final String MEIZU_APP_ID = "YOUR_MEIZU_APP_ID";             // 填魅族 AppId
    public static final String MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY";      // 填魅族 AppKey

    // OPPO推送 配置
    public static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";        // 填OPPO AppKey
    /**
     * OPPO registers with a key and a secret, while Xiaomi and Meizu take an id and a key.
     */
    public static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";     // 填OPPO AppSecret
}
