package com.hb.android.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限申请注解：所需权限全部授予后才执行方法，见 {@link PermissionsAspect}
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequirePermissions {

    /**
     * 需要申请的权限
     */
    String[] value();
}
