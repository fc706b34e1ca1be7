package com.project.app.other;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 软键盘弹出、收起监听
 * <p>
 * Watches the visible height of the activity's content: when it shrinks by more than a quarter
 * of the screen the keyboard counts as shown, when it grows back as hidden. Each change of that
 * state calls {@link KeyboardListener#onKeyboardToggled()} and reports the keyboard height (0
 * when hidden).
 */
public final class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    /** 当前 Activity 的监听器 */
    private static KeyboardHelper instance;

    private final Activity activity;
    private final View contentView;
    private final List<KeyboardListener> listeners = new ArrayList<>();

    /** 软键盘当前是否显示 */
    private boolean keyboardShowing;

    private KeyboardHelper(Activity activity) {
        this.activity = activity;
        contentView = activity.getWindow().getDecorView();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(KeyboardHelper.this);
                if (instance == KeyboardHelper.this) {
                    instance = null;
                }
            }
        });
    }

    /**
     * One helper per activity: a second call for the same activity returns the same helper, a
     * call for another activity replaces it.
     */
    public static KeyboardHelper getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            if (instance != null) {
                instance.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(instance);
            }
            instance = new KeyboardHelper(activity);
        }
        return instance;
    }

    public KeyboardHelper addKeyboardListener(KeyboardListener listener) {
        listeners.add(listener);
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = contentView.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        boolean showing = keyboardHeight > screenHeight / 4;
        if (showing == keyboardShowing) {
            return;
        }
        keyboardShowing = showing;
        for (KeyboardListener listener : new ArrayList<>(listeners)) {
            listener.onKeyboardToggled();
            listener.onKeyboardHeightChanged(showing ? keyboardHeight : 0);
        }
    }

    /**
     * 软键盘状态回调
     */
    public interface KeyboardListener {

        /**
         * 软键盘弹出或收起
         */
        void onKeyboardToggled();

        /**
         * 软键盘高度变化，收起时为 0
         */
        void onKeyboardHeightChanged(int height);
    }
}
