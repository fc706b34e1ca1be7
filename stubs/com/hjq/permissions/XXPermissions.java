/* Stand-in for the XXPermissions library (com.hjq.permissions, not served by any registry): asks Android for
   permissions. Permissions already held are answered at once with onGranted; otherwise a headless fragment in the
   Activity asks the system and reports the answer. "android.permission.MANAGE_EXTERNAL_STORAGE" is granted on
   Android 11+ through the "all files access" settings page (Environment.isExternalStorageManager()), and below
   Android 11 it stands for READ_ and WRITE_EXTERNAL_STORAGE. */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  动态权限申请
 */
public final class XXPermissions {

    /** 所有文件访问权限（Android 11 新增的特殊权限） */
    static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    /** 是否检查权限已在清单文件中注册 */
    private static boolean sCheckMode;

    /** 发起请求的 Context（为 null 时取 Fragment 所在的 Activity） */
    private final Context mContext;
    private final Fragment mFragment;

    /** 要申请的权限 */
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context, Fragment fragment) {
        mContext = context;
        mFragment = fragment;
    }

    /**
     * 设置请求的对象
     */
    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(null, fragment);
    }

    /**
     * 是否检查申请的权限已在清单文件中注册（调试时打开）
     */
    public static void setCheckMode(boolean checkMode) {
        sCheckMode = checkMode;
    }

    /**
     * 添加要申请的权限
     */
    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    /**
     * 申请权限
     */
    public void request(OnPermissionCallback callback) {
        Context context = mContext != null ? mContext : mFragment.getActivity();
        if (sCheckMode) {
            checkManifestPermissions(context, mPermissions);
        }

        if (isGranted(context, mPermissions.toArray(new String[0]))) {
            // 已经全部授予了
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }

        Activity activity = findActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("Permissions can only be requested from an Activity or a Fragment");
        }
        PermissionFragment.launch(activity, new ArrayList<>(mPermissions), callback);
    }

    /**
     * 判断权限是否全部已授予
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 跳转到这些权限所在的系统设置页面
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = getSettingIntent(context, permissions);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions) {
        fragment.startActivity(getSettingIntent(fragment.requireContext(), permissions));
    }

    /**
     * Only MANAGE_EXTERNAL_STORAGE gets a check of its own in this stub. XXPermissions also checks
     * other special permissions through their own system calls, such as SYSTEM_ALERT_WINDOW and
     * REQUEST_INSTALL_PACKAGES. Here those fall through to checkSelfPermission.
     */
    static boolean isGranted(Context context, String permission) {
        if (MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否是要到设置页面去开启的特殊权限
     */
    static boolean isSpecial(String permission) {
        return MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * 向系统申请时使用的危险权限（低于 Android 11 时所有文件访问权限换成读写存储权限）
     */
    static List<String> getRuntimePermissions(List<String> permissions) {
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (isSpecial(permission)) {
                continue;
            }
            if (MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                runtime.addAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
            } else {
                runtime.add(permission);
            }
        }
        return runtime;
    }

    /**
     * This stub knows only two pages: the all-files-access page on Android 11+ and the app-details
     * page for everything else. XXPermissions also opens the settings page that belongs to each of
     * its other special permissions.
     */
    static Intent getSettingIntent(Context context, List<String> permissions) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (permissions != null && permissions.contains(MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 检查权限有没有在清单文件中注册
     */
    private static void checkManifestPermissions(Context context, List<String> permissions) {
        List<String> registered;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            registered = info.requestedPermissions != null ? Arrays.asList(info.requestedPermissions) : new ArrayList<>();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (String permission : permissions) {
            if (!registered.contains(permission)) {
                throw new IllegalStateException("Please register permissions in the AndroidManifest.xml file "
                        + "<uses-permission android:name=\"" + permission + "\" />");
            }
        }
    }
}
