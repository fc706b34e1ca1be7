package base.util;

import android.view.View;

/**
 * 点击事件的默认处理：页面的 onClick 把点击交给这里，
 * 页面自己没有处理的点击到此结束，不再做其他事情。
 */
public final class ClickGuard {

    private ClickGuard() {}

    /**
     * 默认的点击处理
     *
     * @param host      收到点击的页面（Activity、Fragment）
     * @param view      被点击的 View
     */
    public static void onClick(Object host, View view) {
        // 默认不处理
    }

    /** 同 {@link #onClick(Object, View)} */
    public static void check(Object host, View view) {
        onClick(host, view);
    }

    /** 同 {@link #onClick(Object, View)} */
    public static void guard(Object host, View view) {
        onClick(host, view);
    }

    /** 同 {@link #onClick(Object, View)} */
    public static void afterClick(Object host, View view) {
        onClick(host, view);
    }

    /** 同 {@link #onClick(Object, View)} */
    public static void handle(Object host, View view) {
        onClick(host, view);
    }
}
