/* Stand-in for the Toaster library (com.hjq.toast, not served by any registry): shows an android.widget.Toast on
   the main thread from any thread, in the style set with setStyle; a new toast replaces the one still showing.
   Texts longer than 20 characters stay for the long duration. */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.hjq.toast.style.IToastStyle;

/**
 *  Toast 工具类
 */
@SuppressWarnings("deprecation")
public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    /** Toast 样式 */
    private static IToastStyle<?> sStyle;
    /** 当前显示的 Toast */
    private static Toast sToast;

    private ToastUtils() {}

    /**
     * 初始化 Toast，需要在 Application 中调用
     */
    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * 设置 Toast 的样式
     */
    public static void setStyle(IToastStyle<?> style) {
        sStyle = style;
    }

    /**
     * 显示一个 Toast
     *
     * @param id      要显示的文本资源 id
     */
    public static void show(@StringRes int id) {
        show(sApplication.getResources().getText(id));
    }

    /**
     * 显示一个 Toast
     *
     * @param text      要显示的文本
     */
    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(() -> showNow(text));
        }
    }

    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast;
        if (sStyle == null) {
            toast = Toast.makeText(sApplication, text, duration);
        } else {
            View view = sStyle.createView(sApplication);
            TextView messageView = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
            messageView.setText(text);
            toast = new Toast(sApplication);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setGravity(sStyle.getGravity(), sStyle.getXOffset(), sStyle.getYOffset());
        }
        sToast = toast;
        toast.show();
    }
}
