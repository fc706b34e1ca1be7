package app.aop;

import android.view.View;

/**
 * 标题栏右侧按钮点击的默认处理
 * <p>
 * Screens that override onRightClick call this first. It stands for the empty default of
 * {@code com.hjq.bar.OnTitleBarListener#onRightClick(View)}: no click is counted or sent, and
 * nothing else happens.
 */
public final class ClickStatistics {

    private ClickStatistics() {}

    /**
     * @param host 处理标题栏点击的页面
     * @param view 被点击的右项
     */
    public static void record(Object host, View view) {}

    public static void click(Object host, View view) {
        record(host, view);
    }

    public static void recordClick(Object host, View view) {
        record(host, view);
    }

    public static void trackClick(Object host, View view) {
        record(host, view);
    }
}
