package com.hb.android.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用与 Activity 栈管理：持有 Application，记录所有存活的 Activity
 */
public final class AppHolder implements Application.ActivityLifecycleCallbacks {

    private static volatile AppHolder instance;

    /** 存活的 Activity，按创建顺序排列，最后一个在栈顶 */
    private final List<Activity> activities = new ArrayList<>();

    private Application application;

    private AppHolder() {}

    public static AppHolder getInstance() {
        if (instance == null) {
            synchronized (AppHolder.class) {
                if (instance == null) {
                    instance = new AppHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application and starts tracking activities. Activities created before this call
     * are not known.
     */
    public void init(Application application) {
        if (this.application != null) {
            this.application.unregisterActivityLifecycleCallbacks(this);
        }
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Null until {@link #init(Application)} has run.
     */
    public Application getApplication() {
        return application;
    }

    /**
     * 栈顶的 Activity，没有时为 null
     */
    @Nullable
    public Activity getTopActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(activities.size() - 1);
    }

    /**
     * Finishes every tracked activity, the newest first.
     */
    public void finishAllActivities() {
        List<Activity> copy = new ArrayList<>(activities);
        for (int i = copy.size() - 1; i >= 0; i--) {
            Activity activity = copy.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：关闭所有 Activity 并结束进程
     */
    public void exit() {
        finishAllActivities();
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {}

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The resumed activity moves to the top, so a screen coming back from behind another
        // becomes the top again.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
    }
}
