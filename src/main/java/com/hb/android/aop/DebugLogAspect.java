package com.hb.android.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 调试日志切面
 * <p>
 * Logs each call of a {@link DebugLog} method with Timber, under the tag given in
 * the annotation: "⇢ Class.method(name=value, ...)" on entry and "⇠ Class.method [12ms] = result"
 * on return (no result for void methods). Nothing shows unless a Timber tree is planted, which
 * the application does only when logging is enabled.
 */
@Aspect
public class DebugLogAspect {

    /**
     * 被 {@link DebugLog} 注解的方法
     */
    @Pointcut("execution(@com.hb.android.aop.DebugLog * *(..))")
    public void method() {}

    /**
     * 在连接点进行方法替换
     */
    @Around("method() && @annotation(debugLog)")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, DebugLog debugLog) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        String name = signature.getDeclaringType().getSimpleName() + "." + signature.getName();

        StringBuilder builder = new StringBuilder("⇢ ");
        builder.append(name).append('(');
        String[] parameterNames = signature.getParameterNames();
        Object[] args = joinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            if (parameterNames != null && i < parameterNames.length) {
                builder.append(parameterNames[i]).append('=');
            }
            builder.append(args[i]);
        }
        builder.append(')');
        Timber.tag(debugLog.value());
        Timber.d(builder.toString());

        long startNanos = System.nanoTime();
        // 执行原方法
        Object result = joinPoint.proceed();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);

        StringBuilder exit = new StringBuilder("⇠ ");
        exit.append(name).append(" [").append(lengthMillis).append("ms]");
        if (signature.getReturnType() != void.class) {
            exit.append(" = ").append(result);
        }
        Timber.tag(debugLog.value());
        Timber.d(exit.toString());
        return result;
    }
}
