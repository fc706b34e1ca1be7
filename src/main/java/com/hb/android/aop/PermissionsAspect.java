package com.hb.android.aop;

import android.app.Activity;

import com.hb.android.manager.AppHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import java.util.List;

import timber.log.Timber;

/**
 * 权限申请切面
 * <p>
 * A {@link RequirePermissions} method runs only after all its permissions are granted; when some
 * are denied it does not run. The request is made from the first Activity among the arguments,
 * else from the top activity. Since the answer may come later, only void methods can carry the
 * annotation.
 */
@Aspect
public class PermissionsAspect {

    /**
     * 被 {@link RequirePermissions} 注解的方法
     */
    @Pointcut("execution(@com.hb.android.aop.RequirePermissions * *(..))")
    public void method() {}

    /**
     * 在连接点进行方法替换
     */
    @Around("method() && @annotation(permissions)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, RequirePermissions permissions) {
        Activity activity = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof Activity) {
                activity = (Activity) arg;
                break;
            }
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            activity = AppHolder.getInstance().getTopActivity();
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Timber.e("The activity has been destroyed and permission requests cannot be made");
            return;
        }

        XXPermissions request = XXPermissions.with(activity);
        for (String permission : permissions.value()) {
            request.permission(permission);
        }
        request.request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> granted, boolean all) {
                if (!all) {
                    return;
                }
                try {
                    // 获得权限，执行原方法
                    joinPoint.proceed();
                } catch (RuntimeException | Error e) {
                    throw e;
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
