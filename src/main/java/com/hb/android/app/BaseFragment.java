/*
 * Inflates getLayoutId's layout and calls initView and initViews once the view exists. It defers
 * initData to the first onResume after each view creation, so pages in a ViewPager load data only
 * when shown; onResumeRefresh then runs on every resume. The host activity is cast to A in
 * onAttach and cleared in onDetach. Like BaseActivity, the fragment is its own click and HTTP
 * listener and posts tasks on a static main-thread Handler, with itself as token.
 */
package com.hb.android.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;


/**
 * Fragment 基类：创建 getLayoutId 的布局后调用 initView，第一次显示（onResume）时调用 initData，
 * 这样 ViewPager 里的页面要到显示时才加载数据。
 *
 * @param <A> 所在的 Activity 类型
 */
public abstract class BaseFragment<A extends BaseActivity> extends Fragment
        implements View.OnClickListener, OnHttpListener<Object> {

    /** 全局的主线程 Handler，任务以页面为 token，页面销毁时移除 */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Activity 对象 */
    private A activity;
    /** 是否已经加载过数据 */
    private boolean loaded;

    /**
     * A erases to BaseActivity, so when the host activity is not a BaseActivity the cast throws
     * ClassCastException here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 获得所在的 Activity 对象
        activity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detaching, getAttachActivity and its aliases return null, and finish does nothing.
        activity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset with every new view, so a fragment whose view is created again runs initData again
        // on its next resume.
        loaded = false;
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after a view is created, initData runs and then onResumeRefresh; on
        // later resumes only onResumeRefresh runs.
        if (!loaded) {
            loaded = true;
            initData();
            }
        onResumeRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tasks are removed only in onDestroy, so tasks posted with this fragment as token can
        // still run after onDestroyView and must not assume the view exists.
        HANDLER.removeCallbacksAndMessages(this);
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
     * 初始化数据，第一次显示时调用
     */
    protected void initData() {
    }

    /**
     * 每次显示（onResume）时调用，第一次在 initData 之后
     */
    public void onResumeRefresh() {
    }

    /**
     * 获取绑定的 Activity，防止出现 getActivity 为空
     */
    public A getAttachActivity() {
        // Set from onAttach to onDetach and null outside that span, where requireActivity would
        // throw instead.
        return activity;
    }

    /** 同 {@link #getAttachActivity()} */
    public A getHostActivity() {
        return activity;
    }

    /** 同 {@link #getAttachActivity()} */
    public A getHostContext() {
        return activity;
    }

    /** 同 {@link #getAttachActivity()} */
    public A getActivityContext() {
        return activity;
    }

    public Resources getAppResources() {
        return getResources();
    }

    /**
     * 获取 String 参数，没有时返回 null
     */
    public String getArgument(String key) {
        // Null when the fragment has no arguments; otherwise Bundle.getString gives null for a
        // missing key.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        return bundle.getString(key);
    }

    /**
     * 根据 id 查找 View
     */
    public <V extends View> V findViewById(@IdRes int id) {
        // getView() is null before onCreateView returns and after onDestroyView, so call this only
        // while the view exists.
        return getView().findViewById(id);
    }

    /**
     * 跳转 Activity 简化版
     */
    public void startActivity(Class<? extends Activity> clazz) {
        // getContext() is the host activity, so this needs the fragment to be attached.
        startActivity(new Intent(getContext(), clazz));
    }

    /** 同 {@link #startActivity(Class)} */
    public void openActivity(Class<? extends Activity> clazz) {
        startActivity(clazz);
    }

    /** 同 {@link #startActivity(Class)} */
    public void startPage(Class<? extends Activity> clazz) {
        startActivity(clazz);
    }

    /**
     * 销毁当前 Fragment 所在的 Activity
     */
    public void finish() {
        // Does nothing when the fragment is detached or the host is already finishing or
        // destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.finish();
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
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        // Same clamping and token rule as in BaseActivity: a negative delay becomes zero, and this
        // fragment is the token that onDestroy removes.
        return HANDLER.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis);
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
        // Default for every request this fragment listens to: the exception's message is shown as
        // a toast.
        toast(e.getMessage());
    }
}
