package app.helper;

import android.os.SystemClock;

/**
 * 连续按键判断：返回键双击退出、忙碌时忽略重复的返回键
 */
public final class AppState {

    /** 两次按下之间的最长间隔（毫秒） */
    private static final long INTERVAL = 1500;

    /** 上一次调用的时间 */
    private static long lastTime;

    private AppState() {}

    /**
     * Returns true when the previous call came less than 1.5 s ago. Every call records its own
     * time, so the first press returns false and a quick second press returns true.
     */
    public static boolean isDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean doubleClick = lastTime != 0 && now - lastTime < INTERVAL;
        lastTime = now;
        return doubleClick;
    }

    /**
     * Same test as {@link #isDoubleClick()}: a repeated back press right after the first is
     * ignored while the screen is busy.
     */
    public static boolean isBusy() {
        return isDoubleClick();
    }

    public static boolean isLocked() {
        return isDoubleClick();
    }
}
