/* Stand-in for the XXPermissions library (com.hjq.permissions, not served by any registry): the answer to a
   permission request. */
package com.hjq.permissions;

import java.util.List;

/**
 *  权限请求结果回调接口
 */
public interface OnPermissionCallback {

    /**
     * 有权限被同意授予时回调
     *
     * @param permissions           请求成功的权限组
     * @param all                   是否全部授予了
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * 有权限被拒绝授予时回调
     *
     * @param permissions           请求失败的权限组
     * @param never                 是否有某个权限被永久拒绝了
     */
    default void onDenied(List<String> permissions, boolean never) {}
}
