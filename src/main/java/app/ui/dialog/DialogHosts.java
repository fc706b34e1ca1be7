package app.ui.dialog;

/**
 * Holds the type of the pages that show the app's dialogs.
 */
public final class DialogHosts {

    private DialogHosts() {}

    /**
     * 显示对话框的页面（见 {@link DialogHelper#prepare}）
     */
    public interface DialogHost {}
}
