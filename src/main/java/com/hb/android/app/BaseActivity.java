/*
 * Sets up each page in a fixed order. Unless finishIfNotRootLauncher finishes the activity,
 * onCreate inflates the layout, finds the first TitleBar in it, applies the status bar
 * configuration, then runs the hooks initView through initEvents. The activity is its own click,
 * title bar and HTTP listener, so subclasses only override onClick, onRightClick or onSucceed.
 * Posted tasks go through one static main-thread Handler with the activity as token, and onDestroy
 * drops every task still queued for it. The many aliases forward to startActivity,
 * setOnClickListener and toast.
 */
package com.hb.android.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import base.ActivityHost;

/**
 * Activity 基类：onCreate 时设置 getLayoutId 的布局，然后依次调用 initView、initData。
 * 布局里的标题栏左边按钮返回上一页；页面本身是点击监听和网络请求监听。
 */
public abstract class BaseActivity extends ActivityHost
        implements View.OnClickListener, OnTitleBarListener, OnHttpListener<Object> {

    /** 全局的主线程 Handler，任务以页面为 token，页面销毁时移除 */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** 标题栏对象 */
    private TitleBar titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishIfNotRootLauncher();
        // A page that finishes itself in finishIfNotRootLauncher returns here, so it never sets a
        // layout and never runs any init hook.
        if (isFinishing()) {
            return;
        }
        initActivity();
    }

    /**
     * 启动时调用，页面需要在某些情况下直接关闭时重写
     */
    public void finishIfNotRootLauncher() {
    }

    /**
     * The order is a contract for subclasses: the content view exists before initView, both view
     * hooks run before initData, and each later hook can rely on the earlier ones having run.
     */
    protected void initActivity() {
        initLayout();
        initView();
        initViews();
        initData();
        initContent();
        initListener();
        setupPageListener();
        initEvents();
    }

    /**
     * 初始化布局、标题栏和状态栏
     */
    protected void initLayout() {
        // 没有布局的页面（如 CameraActivity，只转去系统相机）不设置内容
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            // The search starts at android.R.id.content, the parent of the inflated layout, so the
            // TitleBar must sit inside getLayoutId's layout; any further TitleBar found later in
            // the tree is ignored.
            titleBar = findTitleBar(findViewById(android.R.id.content));
        }
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        // Runs even for pages without a layout, so every page gets a status bar configuration; in
        // AppActivity subclasses it comes from initImmersionBar.
        configStatusBar().init();
        // 设置标题栏沉浸
        if (titleBar != null) {
            // Lets the title bar sit below the status bar; skipped when the layout holds no
            // TitleBar.
            ImmersionBar.setTitleBar(this, titleBar);
        }
    }

    /**
     * 获取布局 ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected void initView() {
    }

    /**
     * 同 {@link #initView()}，在 initView 之后调用
     */
    protected void initViews() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 初始化内容，在 initData 之后调用
     */
    protected void initContent() {
    }

    /**
     * 同 {@link #initData()}，在 initContent 之后调用
     */
    protected void initListener() {
    }

    /**
     * 同 {@link #initData()}，在 initListener 之后调用
     */
    protected void setupPageListener() {
    }

    /**
     * 同 {@link #initData()}，在 setupPageListener 之后调用
     */
    protected void initEvents() {
    }

    /**
     * 状态栏字体是否深色，默认深色
     */
    public boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 创建状态栏沉浸的配置对象
     */
    @NonNull
    public ImmersionBar configStatusBar() {
        // Subclasses can change only the font colour through isStatusBarDarkFont, or replace the
        // whole builder by overriding this method.
        return ImmersionBar.with(this)
                // 状态栏字体颜色
                .statusBarDarkFont(isStatusBarDarkFont());
    }

    /**
     * 递归获取 ViewGroup 中的 TitleBar 对象
     */
    private static TitleBar findTitleBar(View view) {
        // Depth-first, with children in index order: the first TitleBar reached wins, so a bar
        // nested inside child 1 is returned before one that is child 2 itself. A view that is
        // neither a TitleBar nor a group, or a group with no TitleBar below it, gives null.
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    /**
     * 设置标题栏的标题
     */
    @Override
    public void setTitle(CharSequence title) {
        // When called before initLayout, or on a page without a TitleBar, only the activity's own
        // title changes.
        super.setTitle(title);
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    /**
     * 标题栏左边的 View 被点击了
     */
    @Override
    public void onLeftClick(View view) {
        // The left title bar button behaves like the back key, so overriding onBackPressed changes
        // both.
        onBackPressed();
    }

    /**
     * 标题栏右边的 View 被点击了
     */
    @Override
    public void onRightClick(View view) {
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    /** 同 {@link #getContext()} */
    public Context getActivityContext() {
        return this;
    }

    /** 同 {@link #getContext()} */
    public Context getRequestContext() {
        return this;
    }

    /** 同 {@link #getActivity()} */
    public Activity getAttachActivity() {
        return this;
    }

    /**
     * 跳转 Activity 简化版
     */
    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /** 同 {@link #startActivity(Class)} */
    public void openActivity(Class<? extends Activity> clazz) {
        startActivity(clazz);
    }

    /** 同 {@link #startActivity(Class)} */
    public void navigateTo(Class<? extends Activity> clazz) {
        startActivity(clazz);
    }

    /** 同 {@link #startActivity(Class)} */
    public void startPage(Class<? extends Activity> clazz) {
        startActivity(clazz);
    }

    /** 同 {@link #startActivity(Class)} */
    public void openPage(Class<? extends Activity> clazz) {
        startActivity(clazz);
    }

    /**
     * 点击事件，子类重写
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * 给多个 View 设置点击监听（当前页面）
     */
    public void setOnClickListener(View... views) {
        // Every view gets this activity as its listener, so all their clicks reach the single
        // onClick override.
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /** 同 {@link #setOnClickListener(View...)} */
    public void setOnClickListeners(View... views) {
        setOnClickListener(views);
    }

    /** 同 {@link #setOnClickListener(View...)} */
    public void setClickListeners(View... views) {
        setOnClickListener(views);
    }

    /**
     * 在主线程执行
     */
    public boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    /**
     * 延迟一段时间后在主线程执行
     */
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // A negative delay is clamped to zero, so postDelayed(r, -5) queues r for now, just like
        // post(r).
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        // Queuing with this activity as token is what lets onDestroy remove the task; the result
        // is Handler's, false when the message could not be queued.
        return HANDLER.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The keyboard is hidden for the window the given view belongs to, so the view should be
        // attached to this activity.
        InputMethodManager manager = ContextCompat.getSystemService(this, InputMethodManager.class);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示吐司
     */
    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    /** 同 {@link #toast(CharSequence)} */
    public void showToast(CharSequence text) {
        toast(text);
    }

    /** 同 {@link #toast(int)} */
    public void showToast(@StringRes int id) {
        toast(id);
    }

    /** 同 {@link #toast(CharSequence)} */
    public void showMessage(CharSequence text) {
        toast(text);
    }

    /** 同 {@link #toast(CharSequence)} */
    public void toastText(CharSequence text) {
        toast(text);
    }

    /**
     * 请求成功，由各个请求自己处理
     */
    @Override
    public void onSucceed(Object result) {
    }

    /**
     * 请求出错，提示错误信息
     */
    @Override
    public void onFail(Exception e) {
        // Each failed request that uses this page as its listener ends here unless a subclass
        // overrides it, showing the exception's message as a toast.
        toast(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Handler is shared by all pages, so removing by token clears only this page's pending
        // tasks and none of them runs against a destroyed activity.
        HANDLER.removeCallbacksAndMessages(this);
    }
}
