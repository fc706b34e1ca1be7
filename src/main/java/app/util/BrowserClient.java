/*
 * Holds a URL and a context and, when a confirm dialog is confirmed, hands both, along with the
 * dialog, to BrowserView.BrowserPageCallback.handleConfirm.
 */
package app.util;

import android.content.Context;

import com.hb.android.widget.BrowserView;

import app.ui.dialog.ConfirmDialog;

import com.hb.base.BaseDialog;

public final class BrowserClient implements ConfirmDialog.ConfirmDialogListener {
    public final String url;
    public final Context context;
    public BrowserClient(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        BrowserView.BrowserPageCallback.handleConfirm(url,context,dialog);
    }
}
