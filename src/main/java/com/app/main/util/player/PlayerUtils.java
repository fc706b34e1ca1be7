/*
 * Helpers for moving player views between containers; detachFromParent does nothing for a null
 * view or one without a ViewGroup parent.
 */
package com.app.main.util.player;

import android.view.View;
import android.view.ViewGroup;

/**
 * 播放器工具
 */
public final class PlayerUtils {

    private PlayerUtils() {
    }

    /**
     * 把 View 从它的父布局里拿下来，这样它才能加到别的容器里
     */
    public static void detachFromParent(View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
