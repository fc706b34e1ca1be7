/*
 * Timber debug tree that tags each log with its caller's file and line, such as
 * "(MainActivity.java:42)".
 */
package com.hb.android.other;

import androidx.annotation.NonNull;

import timber.log.Timber;

/**
 * 调试日志：标签为调用处的 "(文件名:行号)"，在 Logcat 中可点击跳转
 */
public final class DebugLoggerTree extends Timber.DebugTree {

    @Override
    protected String createStackElementTag(@NonNull StackTraceElement element) {
        // Overrides Timber's default class-name tag with the call site.
        return "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
    }
}
