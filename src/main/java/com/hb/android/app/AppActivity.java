/*
 * Routes the status bar setup through initImmersionBar, so subclasses change it by overriding that
 * hook, which defaults to BaseActivity's configuration.
 */
package com.hb.android.app;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 项目中 Activity 的基类，见 {@link BaseActivity}；子类可以在 initImmersionBar 里修改状态栏配置
 */
public abstract class AppActivity extends BaseActivity {

    @NonNull
    @Override
    public ImmersionBar configStatusBar() {
        return initImmersionBar();
    }

    /**
     * 初始化沉浸式状态栏
     */
    @NonNull
    public ImmersionBar initImmersionBar() {
        return super.configStatusBar();
    }
}
