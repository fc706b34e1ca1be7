/* Stand-in for the XXPermissions library (com.hjq.permissions, not served by any registry): the headless fragment
   that asks the system for permissions on behalf of an Activity and hands the answer to the callback. The special
   "all files access" permission is asked for first through its settings page, the runtime ones after that. */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 *  权限申请 Fragment
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final String REQUEST_PERMISSIONS = "request_permissions";
    private static final String REQUEST_CODE = "request_code";

    /** 请求码（每次申请递增，避免与宿主的请求码冲突） */
    private static int sRequestCode = 0x200;

    /** 权限回调 */
    private OnPermissionCallback mCallback;
    /** 是否已经发起了申请 */
    private boolean mRequested;

    /**
     * 在 Activity 中添加一个申请权限的 Fragment
     */
    static void launch(Activity activity, ArrayList<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(REQUEST_PERMISSIONS, permissions);
        bundle.putInt(REQUEST_CODE, ++sRequestCode & 0xFF);
        fragment.setArguments(bundle);
        fragment.mCallback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRequested) {
            return;
        }
        mRequested = true;
        // 先到设置页开启特殊权限
        for (String permission : getPermissions()) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(getActivity(), permission)) {
                List<String> special = new ArrayList<>();
                special.add(permission);
                startActivityForResult(XXPermissions.getSettingIntent(getActivity(), special), getRequestCode());
                return;
            }
        }
        requestRuntimePermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != getRequestCode()) {
            return;
        }
        requestRuntimePermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != getRequestCode()) {
            return;
        }
        dispatchResult();
    }

    /**
     * 向系统申请还没有授予的危险权限
     */
    private void requestRuntimePermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : XXPermissions.getRuntimePermissions(getPermissions())) {
            if (!XXPermissions.isGranted(getActivity(), permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            dispatchResult();
            return;
        }
        requestPermissions(denied.toArray(new String[0]), getRequestCode());
    }

    /**
     * 回调申请结果并移除自己
     */
    private void dispatchResult() {
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : getPermissions()) {
            if (XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }

        // 被拒绝且系统不再弹出申请框的危险权限即为永久拒绝
        boolean never = false;
        for (String permission : XXPermissions.getRuntimePermissions(denied)) {
            if (!XXPermissions.isGranted(activity, permission) && !activity.shouldShowRequestPermissionRationale(permission)) {
                never = true;
                break;
            }
        }

        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();

        OnPermissionCallback callback = mCallback;
        mCallback = null;
        if (callback == null) {
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    private List<String> getPermissions() {
        return getArguments().getStringArrayList(REQUEST_PERMISSIONS);
    }

    private int getRequestCode() {
        return getArguments().getInt(REQUEST_CODE);
    }
}
