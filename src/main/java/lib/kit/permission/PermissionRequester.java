package lib.kit.permission;

import android.content.Context;

import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 动态权限申请，由 XXPermissions 完成
 */
public final class PermissionRequester {

    private final XXPermissions permissions;

    private PermissionRequester(Context context) {
        permissions = XXPermissions.with(context);
    }

    /**
     * 从页面发起申请
     */
    public static PermissionRequester with(Context context) {
        return new PermissionRequester(context);
    }

    /**
     * 添加要申请的权限
     */
    public PermissionRequester permission(String permission) {
        permissions.permission(permission);
        return this;
    }

    /**
     * Asks for the added permissions. Permissions already held are answered at once with
     * onGranted; otherwise the system's answer arrives later.
     */
    public void request(PermissionCallback callback) {
        permissions.request(callback);
    }

    /**
     * 跳转到应用的权限设置页面，让用户手动授予
     */
    public static void goToAppSettings(Context context, List<String> permissions) {
        XXPermissions.startPermissionActivity(context, permissions);
    }
}
