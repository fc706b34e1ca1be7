package app.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动反馈（拖动排序时使用）
 */
public final class VibrateUtils {

    private VibrateUtils() {}

    /**
     * Vibrates once for the given number of milliseconds. Needs the VIBRATE permission; without
     * a vibrator nothing happens.
     */
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
