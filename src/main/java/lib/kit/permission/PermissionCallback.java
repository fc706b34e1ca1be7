package lib.kit.permission;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * 权限申请结果回调，见 {@link PermissionRequester}
 */
public interface PermissionCallback extends OnPermissionCallback {

    /**
     * 有权限被授予
     *
     * @param permissions 授予的权限
     * @param all         是否全部授予
     */
    @Override
    void onGranted(List<String> permissions, boolean all);

    /**
     * 有权限被拒绝
     *
     * @param permissions 被拒绝的权限
     * @param never       是否有权限被永久拒绝（系统不会再弹出申请框）
     */
    @Override
    default void onDenied(List<String> permissions, boolean never) {}
}
