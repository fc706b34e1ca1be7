/*
 * A FrameLayout that lays a full-size white panel over its content to show a spinner, an icon and
 * a hint, and passes taps on that panel to a retry listener. The panel is built by the first
 * show() call. setIcon and setHint do nothing before that, so callers must show the panel first
 * and then set the icon and text. Showing brings the panel to the front, and hiding only makes it
 * INVISIBLE. Showing the spinner hides the icon, and setting an icon hides the spinner.
 */
package com.hb.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * 状态布局：在内容上面盖一层加载中、空数据、请求出错的提示，
 * 提示层有重试监听时点击它会重试。
 */
public final class StatusLayout extends FrameLayout {

    /** 提示层 */
    private LinearLayout statusView;
    /** 加载中的进度条 */
    private ProgressBar progressView;
    /** 提示图标 */
    private ImageView iconView;
    /** 提示文本 */
    private TextView hintView;
    /** 重试监听 */
    private OnClickListener retryListener;

    public StatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示提示层
     */
    public void show() {
        if (statusView == null) {
            initLayout();
        }
        // A panel that is already visible is left as is and is not brought to the front again.
        if (isShow()) {
            return;
        }
        // 提示层放在最上面
        statusView.bringToFront();
        statusView.setVisibility(VISIBLE);
    }

    /**
     * 隐藏提示层
     */
    public void hide() {
        // Before the first show there is no panel, so hiding does nothing.
        if (statusView == null || !isShow()) {
            return;
        }
        // INVISIBLE keeps the panel attached and laid out, ready for the next show.
        statusView.setVisibility(INVISIBLE);
    }

    /**
     * 提示层是否在显示
     */
    public boolean isShow() {
        return statusView != null && statusView.getVisibility() == VISIBLE;
    }

    /**
     * 显示加载中（转圈）的提示层
     */
    public void showProgress() {
        // show() creates the panel when needed, so progressView and iconView exist from this
        // point.
        show();
        progressView.setVisibility(VISIBLE);
        iconView.setVisibility(GONE);
    }

    /**
     * 设置提示图标，设置后不再显示加载进度
     */
    public void setIcon(@DrawableRes int id) {
        // A resource id of 0 clears the icon.
        setIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public void setIcon(Drawable drawable) {
        // Before the first show there are no views, so the icon is dropped rather than kept for
        // later.
        if (statusView == null) {
            return;
        }
        progressView.setVisibility(GONE);
        iconView.setImageDrawable(drawable);
        // A null drawable hides the icon view completely.
        iconView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    /**
     * 设置提示文本
     */
    public void setHint(@StringRes int id) {
        // A resource id of 0 clears the hint.
        setHint(id == 0 ? null : getResources().getString(id));
    }

    public void setHint(CharSequence text) {
        if (statusView == null) {
            return;
        }
        // A null hint counts as empty, and an empty hint hides the text view.
        if (text == null) {
            text = "";
        }
        hintView.setText(text);
        hintView.setVisibility(text.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * 设置重试监听，点击提示层时回调
     */
    public void setOnRetryListener(OnClickListener listener) {
        // The listener is read at each tap, so it can be set before or after the panel exists.
        retryListener = listener;
    }

    /**
     * 创建提示层：居中的进度条、图标和文本，白色背景盖住下面的内容
     */
    private void initLayout() {
        Context context = getContext();
        statusView = new LinearLayout(context);
        statusView.setOrientation(LinearLayout.VERTICAL);
        statusView.setGravity(Gravity.CENTER);
        statusView.setBackgroundColor(Color.WHITE);
        // 拦截点击，提示层下面的内容点不到
        statusView.setClickable(true);
        // A later setOnRetryListener takes effect without rebuilding the panel; with no listener
        // set, a tap does nothing.
        statusView.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });

        // The spinner is visible from the start, so a plain show() displays it.
        progressView = new ProgressBar(context);
        statusView.addView(progressView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        statusView.addView(iconView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextColor(Color.parseColor("#A4A4A4"));
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setVisibility(GONE);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 20dp margin is converted to pixels and separates the spinner or icon from the text.
        hintParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
        statusView.addView(hintView, hintParams);

        // The panel starts INVISIBLE so the first show() sees it as hidden and makes it visible.
        statusView.setVisibility(INVISIBLE);
        // MATCH_PARENT makes the panel cover all of the content underneath.
        addView(statusView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
