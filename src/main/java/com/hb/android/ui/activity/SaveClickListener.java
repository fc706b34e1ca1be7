/*
 * Forwards clicks on the notepad save button to AddNotepadActivity's save call through its static
 * invokeSave accessor.
 */
package com.hb.android.ui.activity;

import android.view.View;

import com.hb.android.aop.SingleClick;

/**
 * 保存按钮点击事件
 *
 */
public class SaveClickListener implements View.OnClickListener {
    public final AddNotepadActivity activity;

    public SaveClickListener(final AddNotepadActivity activity) {
        this.activity = activity;
    }

    @Override
    @SingleClick
    public void onClick(final View v) {
        AddNotepadActivity.invokeSave(this.activity);
    }
}
