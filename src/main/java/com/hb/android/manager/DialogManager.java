/*
 * Queues dialogs per lifecycle owner so only one is on screen at a time. enqueue shows the head
 * when it is not showing, and each dismissal shows the next queued dialog that is not yet showing.
 * getInstance keeps one manager per owner in a static map. That manager observes its owner and, on
 * ON_DESTROY, removes itself from the map, stops observing and cancels its queue.
 */
package com.hb.android.manager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hb.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主要用来管理多个 Dialog 免得产生弹窗思维冲突
 */
public final class DialogManager implements LifecycleEventObserver,
        BaseDialog.OnDismissListener {

    /** Dialog 队列 */
    private final List<BaseDialog> dialogQueue = new ArrayList<>();
    /**
     * Static, so an entry outlives any single dialog and stays until its owner sends ON_DESTROY.
     */
    private static final HashMap<LifecycleOwner, DialogManager> instancesByOwner = new HashMap<>();

    @Override
    public void onDialogDismissed(BaseDialog baseDialog) {
        // The listener is detached first so this dialog is not handled twice. Then, in queue
        // order, the first dialog not yet showing gets the listener and is shown; at most one is
        // shown per dismissal.
        baseDialog.removeOnDismissListener(this);
        dialogQueue.remove(baseDialog);
        for (BaseDialog dialog : dialogQueue) {
            if (!dialog.isShowing()) {
                dialog.addOnDismissListener(this);
                dialog.show();
                break;
            }
        }
    }

    /**
     * 入队操作
     *
     * @param dialog    对话框对象
     */
    public void enqueue(BaseDialog dialog) {
        // A null or already-visible dialog is rejected with IllegalStateException.
        if (dialog == null || dialog.isShowing()) {
            throw new IllegalStateException("are you ok?");
        }
        dialogQueue.add(dialog);
        // Only the head is shown here; later entries wait for a dismissal to reach them.
        BaseDialog head = dialogQueue.get(0);
        if (!head.isShowing()) {
            head.addOnDismissListener(this);
            head.show();
        }
    }

    public void cancelAll() {
        if (dialogQueue.isEmpty()) {
            return;
        }
        BaseDialog dialog = dialogQueue.get(0);
        if (dialog.isShowing()) {
            // The listener is removed before dismissing so this dismissal does not start the next
            // queued dialog, which is about to be cleared.
            dialog.removeOnDismissListener(this);
            dialog.dismiss();
        }
        dialogQueue.clear();
    }

    private DialogManager(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public static DialogManager getInstance(LifecycleOwner lifecycleOwner) {
        DialogManager instance = instancesByOwner.get(lifecycleOwner);
        if (instance == null) {
            instance = new DialogManager(lifecycleOwner);
            instancesByOwner.put(lifecycleOwner, instance);
        }
        return instance;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                instancesByOwner.remove(source);
                source.getLifecycle().removeObserver(this);
                cancelAll();
                break;
            default:
                break;
        }
    }
}
