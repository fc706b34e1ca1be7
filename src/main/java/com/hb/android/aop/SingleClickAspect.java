package com.hb.android.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import timber.log.Timber;

/**
 * 防重复点击切面
 * <p>
 * A call to a {@link SingleClick} method is dropped when the same method was last called with
 * the same arguments less than {@link SingleClick#value()} milliseconds ago. The time and the
 * call are recorded before the method runs.
 * <p>
 * VideoDetailsActivity.onClick and AlbumDetailsActivity's child click already hold this advice
 * woven into their source (they read the state below through the ajc$ accessors), so they are
 * left out of the pointcut: weaving them again would record each click before their own check
 * and make it drop every click.
 */
@Aspect
public class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** 最近一次点击的时间 */
    private long mLastTime;

    /** 最近一次点击的方法和参数 */
    private String mLastTag;

    /**
     * 切面实例（单例）
     */
    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    // The advice reaches the fields only through these accessors. They carry the names ajc gives
    // its own field accessors, which the woven code in the two activities calls; if the advice
    // touched the private fields directly, ajc would add accessors of the same name a second time.

    public static long ajc$inlineAccessFieldGet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect) {
        return aspect.mLastTime;
    }

    public static void ajc$inlineAccessFieldSet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect, long time) {
        aspect.mLastTime = time;
    }

    public static String ajc$inlineAccessFieldGet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect) {
        return aspect.mLastTag;
    }

    public static void ajc$inlineAccessFieldSet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect, String tag) {
        aspect.mLastTag = tag;
    }

    /**
     * 被 {@link SingleClick} 注解的方法
     */
    @Pointcut("execution(@com.hb.android.aop.SingleClick * *(..))"
            + " && !within(com.hb.android.ui.activity.VideoDetailsActivity)"
            + " && !within(com.hb.android.ui.activity.AlbumDetailsActivity)")
    public void method() {}

    /**
     * 在连接点进行方法替换
     */
    @Around("method() && @annotation(singleClick)")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        Signature signature = joinPoint.getSignature();
        // 方法所在的类名和方法名
        StringBuilder builder = new StringBuilder(signature.getDeclaringType().getName() + "." + signature.getName());
        builder.append("(");
        Object[] args = joinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(args[i]);
        }
        builder.append(")");
        String tag = builder.toString();

        long currentTime = System.currentTimeMillis();
        if (currentTime - ajc$inlineAccessFieldGet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTime(this) < singleClick.value()
                && tag.equals(ajc$inlineAccessFieldGet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTag(this))) {
            Timber.tag("SingleClick");
            Timber.i("%s 毫秒内发生快速点击：%s", singleClick.value(), tag);
            return null;
        }
        ajc$inlineAccessFieldSet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTime(this, currentTime);
        ajc$inlineAccessFieldSet$com_hb_android_aop_SingleClickAspect$com_hb_android_aop_SingleClickAspect$mLastTag(this, tag);
        // 执行原方法
        return joinPoint.proceed();
    }
}
