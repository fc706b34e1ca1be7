package app.util;

import android.app.Activity;
import android.view.View;

/**
 * 网页类页面的沉浸模式：隐藏虚拟导航键，内容铺满窗口
 */
public final class WindowHelper {

    private WindowHelper() {}

    /**
     * Hides the navigation bar in sticky immersive mode, so a swipe shows it only for a moment.
     * The status bar stays; ImmersionBar is applied by the caller right after.
     */
    public static void setFullScreen(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void init(Activity activity) {
        setFullScreen(activity);
    }

    public static void setup(Activity activity) {
        setFullScreen(activity);
    }
}
