package project.module.app.util.badge;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 桌面图标角标：随一条通知显示未读数
 */
public final class BadgeHelper {

    private BadgeHelper() {}

    /**
     * Shows the notification with the given id and puts the count on it: as the notification
     * number, which launchers show as the badge, and on Xiaomi devices also through MIUI's
     * extraNotification message count.
     *
     * @param notification 承载角标的通知
     * @param notifyId     通知 id
     * @param context      上下文
     * @param count        通知上的未读数
     * @param badgeCount   MIUI 桌面角标数
     */
    public static void setBadgeNumber(Notification notification, int notifyId, Context context, Integer count, Integer badgeCount) {
        notification.number = count;
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
                Field field = notification.getClass().getDeclaredField("extraNotification");
                Object extraNotification = field.get(notification);
                Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                method.invoke(extraNotification, badgeCount);
            } catch (Exception e) {
                // Not MIUI: the notification number is used alone.
                e.printStackTrace();
            }
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(notifyId, notification);
        }
    }
}
