package app.action;

/**
 * 页面状态，同 {@link PageStateView}
 */
public interface StatusAction extends PageStateView {
}
