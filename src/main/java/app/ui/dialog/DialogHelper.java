/*
 * Offers a static prepare hook whose empty body leaves both arguments unchanged.
 */
package app.ui.dialog;

import com.hb.base.BaseDialog;

public final class DialogHelper {
    public static void prepare(DialogHosts.DialogHost host, BaseDialog dialog) {
    }
}
