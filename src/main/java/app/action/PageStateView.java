package app.action;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.hb.android.widget.StatusLayout;

/**
 * 页面状态：加载中、显示内容、空数据、请求出错。
 * 页面实现 {@link #getStatusLayout()}，状态显示在返回的 {@link StatusLayout} 上，
 * 具体的切换见 {@link StateViews}。
 */
public interface PageStateView {

    /**
     * 获取状态布局
     */
    StatusLayout getStatusLayout();

    /**
     * 显示加载中
     */
    default void showLoading() {
        StateViews.showLoading(this);
    }

    /**
     * 显示加载中，用指定的图片代替转圈
     */
    default void showLoading(@DrawableRes int id) {
        StateViews.showLoading(this, id);
    }

    /**
     * 显示内容
     */
    default void showComplete() {
        StateViews.showComplete(this);
    }

    /**
     * 显示空数据提示
     */
    default void showEmpty() {
        StateViews.showEmpty(this);
    }

    /**
     * 显示请求出错提示，点击提示层重试
     */
    default void showError(View.OnClickListener listener) {
        StateViews.showError(this, listener);
    }

    /**
     * 显示自定义提示
     */
    default void showLayout(@DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        StateViews.showLayout(this, drawableId, stringId, listener);
    }

    default void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        StateViews.showLayout(this, drawable, hint, listener);
    }

    /** 同 {@link #showComplete()} */
    default void showContent() {
        StateViews.showContent(this);
    }

    /** 同 {@link #showComplete()} */
    default void hideLoading() {
        StateViews.hideLoading(this);
    }

    /** 同 {@link #showComplete()} */
    default void restoreStatus() {
        StateViews.restoreStatus(this);
    }

    /** 同 {@link #showComplete()} */
    default void showContentState() {
        StateViews.showComplete(this);
    }

    /** 同 {@link #showEmpty()} */
    default void showEmptyState() {
        StateViews.showEmpty(this);
    }

    /** 同 {@link #showLoading(int)} */
    default void showLoadingRes(@DrawableRes int id) {
        StateViews.showLoadingRes(this, id);
    }

    /** 同 {@link #showLoading(int)} */
    default void showLoadingWith(@DrawableRes int id) {
        StateViews.showLoadingWith(this, id);
    }

    /** 同 {@link #showLoading(int)} */
    default void showEmptyIcon(@DrawableRes int id) {
        StateViews.showEmptyIcon(this, id);
    }

    /** 同 {@link #showLoading(int)} */
    default void showEmptyImage(@DrawableRes int id) {
        StateViews.showEmptyImage(this, id);
    }

    /** 同 {@link #showLoading(int)} */
    default void showErrorIcon(@DrawableRes int id) {
        StateViews.showErrorIcon(this, id);
    }

    /** 同 {@link #showLoading(int)} */
    default void showStatusRes(@DrawableRes int id) {
        StateViews.showLoading(this, id);
    }

    /** 同 {@link #showLoading(int)} */
    default void showMessage(@DrawableRes int id) {
        StateViews.showLoading(this, id);
    }

    /** 同 {@link #showError(View.OnClickListener)} */
    default void setReloadListener(View.OnClickListener listener) {
        StateViews.setReloadListener(this, listener);
    }

    /** 同 {@link #showError(View.OnClickListener)} */
    default void setRetryListener(View.OnClickListener listener) {
        StateViews.setRetryListener(this, listener);
    }

    /** 同 {@link #showError(View.OnClickListener)} */
    default void showNetworkError(View.OnClickListener listener) {
        StateViews.showError(this, listener);
    }

    /** 显示请求出错提示，没有重试 */
    default void showNetError() {
        StateViews.showError(this, null);
    }

    /** 同 {@link #showLayout(int, int, View.OnClickListener)} */
    default void showLayoutRes(@DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        StateViews.showLayoutRes(this, drawableId, stringId, listener);
    }

    /** 同 {@link #showLayout(int, int, View.OnClickListener)} */
    default void showLayoutByIds(@DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        StateViews.showLayoutByIds(this, drawableId, stringId, listener);
    }

    /** 同 {@link #showLayout(int, int, View.OnClickListener)} */
    default void showRetryView(@DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        StateViews.showRetryView(this, drawableId, stringId, listener);
    }

    /** 同 {@link #showLayout(int, int, View.OnClickListener)} */
    default void showErrorView(@DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        StateViews.showErrorView(this, drawableId, stringId, listener);
    }

    /** 同 {@link #showLayout(int, int, View.OnClickListener)} */
    default void showRetry(@DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        StateViews.showRetry(this, drawableId, stringId, listener);
    }

    /** 同 {@link #showLayout(int, int, View.OnClickListener)} */
    default void showErrorButton(@DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        StateViews.showLayout(this, drawableId, stringId, listener);
    }

    /** 同 {@link #showLayout(Drawable, CharSequence, View.OnClickListener)} */
    default void showEmptyView(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        StateViews.showEmptyView(this, drawable, hint, listener);
    }

    /** 同 {@link #showLayout(Drawable, CharSequence, View.OnClickListener)} */
    default void showEmptyWithAction(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        StateViews.showEmptyWithAction(this, drawable, hint, listener);
    }

    /** 同 {@link #showLayout(Drawable, CharSequence, View.OnClickListener)} */
    default void showEmpty(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        StateViews.showLayout(this, drawable, hint, listener);
    }

    /** 同 {@link #showLayout(Drawable, CharSequence, View.OnClickListener)} */
    default void showError(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        StateViews.showLayout(this, drawable, hint, listener);
    }
}
