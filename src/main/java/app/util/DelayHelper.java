/*
 * Three entry points, start, delay and vibrate, each pass the context and duration unchanged to
 * VibrateUtils.vibrate, so all three behave alike.
 */
package app.util;

import android.content.Context;

/**
 * 长按、拖动排序时的短震动
 */
public final class DelayHelper {

    /**
     * No instances; every member is static.
     */
    private DelayHelper() {}

    /**
     * Vibrates for the given number of milliseconds, see {@link VibrateUtils#vibrate}.
     */
    public static void start(Context context, long milliseconds) {
        VibrateUtils.vibrate(context, milliseconds);
    }

    public static void delay(Context context, long milliseconds) {
        VibrateUtils.vibrate(context, milliseconds);
    }

    public static void vibrate(Context context, long milliseconds) {
        VibrateUtils.vibrate(context, milliseconds);
    }
}
