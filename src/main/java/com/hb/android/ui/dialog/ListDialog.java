/*
 * Offers the StatusCallbacks menu dialog under this name. The builder adds nothing to its parent,
 * and the listener interface only extends the parent's.
 */
package com.hb.android.ui.dialog;

import android.content.Context;

import app.ui.dialog.StatusCallbacks;

/**
 * 列表选择对话框（同 {@link StatusCallbacks} 的菜单对话框）
 */
public final class ListDialog {

    private ListDialog() {}

    public static final class Builder extends StatusCallbacks.Builder {

        public Builder(Context context) {
            super(context);
        }
    }

    /** 同 {@link StatusCallbacks.StatusListener} */
    public interface StatusListener<T> extends StatusCallbacks.StatusListener<T> {}
}
