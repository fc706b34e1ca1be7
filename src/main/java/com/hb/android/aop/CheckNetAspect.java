package com.hb.android.aop;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.hb.android.R;
import com.hb.android.manager.AppHolder;
import com.hjq.toast.ToastUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 网络检测切面
 * <p>
 * Before a {@link app.aop.CheckNet} method runs, the active network is checked. Without a
 * connected network the method is skipped and common_network_hint is shown. Before
 * {@link AppHolder} knows the application, or without a ConnectivityManager, the method runs
 * unchecked.
 * <p>
 * OfflineDetailsActivity's reload already holds this advice woven into its source, so that class
 * is left out of the pointcut.
 */
@Aspect
public class CheckNetAspect {

    private static final CheckNetAspect INSTANCE = new CheckNetAspect();

    /**
     * 切面实例（单例）
     */
    public static CheckNetAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * 被 {@link app.aop.CheckNet} 注解的方法
     */
    @Pointcut("execution(@app.aop.CheckNet * *(..))"
            + " && !within(com.hb.android.ui.activity.OfflineDetailsActivity)")
    public void method() {}

    /**
     * 在连接点进行方法替换
     */
    @Around("method()")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Application application = AppHolder.getInstance().getApplication();
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                // 判断网络是否连接
                if (info == null || !info.isConnected()) {
                    ToastUtils.show(R.string.common_network_hint);
                    return null;
                }
            }
        }
        // 执行原方法
        return joinPoint.proceed();
    }
}
