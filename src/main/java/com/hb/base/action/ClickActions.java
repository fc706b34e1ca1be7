package com.hb.base.action;

import android.view.View;

/**
 * 点击事件的默认处理：页面的 onClick 把点击交给这里，
 * 页面自己没有处理的点击到此结束，不再做其他事情。
 */
public final class ClickActions {

    private ClickActions() {}

    /**
     * 默认的点击处理
     *
     * @param host      收到点击的页面
     * @param view      被点击的 View
     */
    public static void onClick(Object host, View view) {
        // 默认不处理
    }
}
