/*
 * Static helpers that put a PageStateView's StatusLayout into one of its states: progress with a
 * loading hint or a custom icon, hidden to show content, or an icon-and-hint layer with an
 * optional click listener. Each call fetches the layout again from getStatusLayout, so the helpers
 * keep no state of their own. Empty and error both end in the Drawable form of showLayout, and the
 * error state first picks its icon and text from the active network. The remaining methods forward
 * to these under other names.
 */
package app.action;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.hb.android.R;
import com.hb.android.widget.StatusLayout;

/**
 * {@link PageStateView} 的状态切换：加载中、显示内容、空数据、请求出错，
 * 都显示在页面的 {@link StatusLayout} 上。页面重写 PageStateView 的方法时调用这里。
 */
public final class StateViews {

    /**
     * Private constructor so the class is used only through its static methods.
     */
    private StateViews() {}

    /**
     * 显示加载中
     */
    public static void showLoading(PageStateView view) {
        StatusLayout layout = view.getStatusLayout();
        layout.showProgress();
        layout.setHint(R.string.common_loading);
        // Passing null replaces any retry listener left by an earlier showLayout, so a tap during
        // loading triggers no reload.
        layout.setOnRetryListener(null);
    }

    /**
     * 显示加载中，用指定的图片代替转圈
     */
    public static void showLoading(PageStateView view, @DrawableRes int id) {
        StatusLayout layout = view.getStatusLayout();
        layout.showProgress();
        // The icon is set after showProgress, and the hint is set to null, so this variant shows
        // the given image with no loading text.
        layout.setIcon(id);
        layout.setHint(null);
        layout.setOnRetryListener(null);
    }

    /**
     * 显示内容（隐藏提示层）
     */
    public static void showComplete(PageStateView view) {
        StatusLayout layout = view.getStatusLayout();
        // Only this method tolerates a null layout; it also skips hide when the layer is not
        // showing, so repeated calls are harmless.
        if (layout == null || !layout.isShow()) {
            return;
        }
        layout.hide();
    }

    /**
     * 显示空数据提示
     */
    public static void showEmpty(PageStateView view) {
        showLayout(view, R.drawable.status_empty_ic, R.string.status_layout_no_data, null);
    }

    /**
     * 显示请求出错提示：没有网络时提示检查网络，否则提示请求出错，点击提示层重试
     */
    public static void showError(PageStateView view, View.OnClickListener listener) {
        StatusLayout layout = view.getStatusLayout();
        Context context = layout.getContext();
        ConnectivityManager manager = ContextCompat.getSystemService(context, ConnectivityManager.class);
        // If the system returns no ConnectivityManager, the network test is skipped and the
        // generic request-error hint is shown.
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            // 判断网络是否连接
            if (info == null || !info.isConnected()) {
                showLayout(view, R.drawable.status_network_ic, R.string.common_network_hint, listener);
                return;
            }
        }
        showLayout(view, R.drawable.status_error_ic, R.string.status_layout_error_request, listener);
    }

    /**
     * 显示自定义提示
     */
    public static void showLayout(PageStateView view, @DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        StatusLayout layout = view.getStatusLayout();
        // Resources are resolved through the layout's own context and then handed to the Drawable
        // overload, so both forms end in the same four calls.
        Context context = layout.getContext();
        showLayout(view, ContextCompat.getDrawable(context, drawableId), context.getString(stringId), listener);
    }

    public static void showLayout(PageStateView view, Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        StatusLayout layout = view.getStatusLayout();
        // show runs before the icon, hint and listener are set; a null listener clears any
        // previous retry handler.
        layout.show();
        layout.setIcon(drawable);
        layout.setHint(hint);
        layout.setOnRetryListener(listener);
    }

    /** 同 {@link #showComplete(PageStateView)} */
    public static void showContent(PageStateView view) {
        showComplete(view);
    }

    /** 同 {@link #showComplete(PageStateView)} */
    public static void hideLoading(PageStateView view) {
        showComplete(view);
    }

    /** 同 {@link #showComplete(PageStateView)} */
    public static void restoreStatus(PageStateView view) {
        showComplete(view);
    }

    /** 同 {@link #showLoading(PageStateView, int)} */
    public static void showLoadingRes(PageStateView view, @DrawableRes int id) {
        showLoading(view, id);
    }

    /** 同 {@link #showLoading(PageStateView, int)} */
    public static void showLoadingWith(PageStateView view, @DrawableRes int id) {
        showLoading(view, id);
    }

    /** 同 {@link #showLoading(PageStateView, int)} */
    public static void showEmptyIcon(PageStateView view, @DrawableRes int id) {
        // Despite the name, this shows the progress state with the given icon, exactly as
        // showLoading(view, id) does.
        showLoading(view, id);
    }

    /** 同 {@link #showLoading(PageStateView, int)} */
    public static void showEmptyImage(PageStateView view, @DrawableRes int id) {
        showLoading(view, id);
    }

    /** 同 {@link #showLoading(PageStateView, int)} */
    public static void showErrorIcon(PageStateView view, @DrawableRes int id) {
        showLoading(view, id);
    }

    /** 同 {@link #showError(PageStateView, View.OnClickListener)} */
    public static void setReloadListener(PageStateView view, View.OnClickListener listener) {
        // This does not only store the listener; it shows the full error layer, choosing the hint
        // by network state as showError does.
        showError(view, listener);
    }

    /** 同 {@link #showError(PageStateView, View.OnClickListener)} */
    public static void setRetryListener(PageStateView view, View.OnClickListener listener) {
        showError(view, listener);
    }

    /** 同 {@link #showLayout(PageStateView, int, int, View.OnClickListener)} */
    public static void showLayoutRes(PageStateView view, @DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    /** 同 {@link #showLayout(PageStateView, int, int, View.OnClickListener)} */
    public static void showLayoutByIds(PageStateView view, @DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    /** 同 {@link #showLayout(PageStateView, int, int, View.OnClickListener)} */
    public static void showRetryView(PageStateView view, @DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    /** 同 {@link #showLayout(PageStateView, int, int, View.OnClickListener)} */
    public static void showErrorView(PageStateView view, @DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    /** 同 {@link #showLayout(PageStateView, int, int, View.OnClickListener)} */
    public static void showRetry(PageStateView view, @DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    /** 同 {@link #showLayout(PageStateView, Drawable, CharSequence, View.OnClickListener)} */
    public static void showEmptyView(PageStateView view, Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        showLayout(view, drawable, hint, listener);
    }

    /** 同 {@link #showLayout(PageStateView, Drawable, CharSequence, View.OnClickListener)} */
    public static void showEmptyWithAction(PageStateView view, Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        showLayout(view, drawable, hint, listener);
    }
}
