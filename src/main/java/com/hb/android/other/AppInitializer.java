package com.hb.android.other;

import android.app.Application;

import timber.log.Timber;

/**
 * 应用启动时的本地异常捕捉
 * <p>
 * Logs an uncaught exception with Timber before handing it to the handler that was installed
 * before, so the process still ends the usual way.
 */
public final class AppInitializer implements Thread.UncaughtExceptionHandler {

    /** 原先的异常处理器 */
    private final Thread.UncaughtExceptionHandler nextHandler;

    private AppInitializer(Thread.UncaughtExceptionHandler nextHandler) {
        this.nextHandler = nextHandler;
    }

    /**
     * Installs the handler once per process; a later call keeps the installed one.
     */
    public static void init(Application application) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current instanceof AppInitializer) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new AppInitializer(current));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Timber.tag("Crash");
        Timber.e(throwable, "线程 %s 发生未捕获的异常", thread.getName());
        if (nextHandler != null) {
            nextHandler.uncaughtException(thread, throwable);
        } else {
            // No earlier handler: print it the way the JVM does without one.
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            throwable.printStackTrace(System.err);
        }
    }
}
