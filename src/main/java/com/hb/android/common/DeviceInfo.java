package com.hb.android.common;

import android.os.Build;

import java.util.Locale;
import java.util.UUID;

/**
 * 设备信息：登录时上报机型和设备标识
 */
public final class DeviceInfo {

    private DeviceInfo() {}

    /**
     * 手机厂商
     */
    public static String manufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 手机型号
     */
    public static String model() {
        return Build.MODEL;
    }

    /**
     * 当前系统语言，如 "zh"
     */
    public static String language() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Android 系统版本号，如 "10"
     */
    public static String osVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 设备唯一标识
     * <p>
     * Built from the device's build properties, so it needs no permission and stays the same
     * across reinstalls of the app; devices of the same model and build give the same value.
     */
    public static String deviceUid() {
        String hardware = Build.BRAND + Build.MANUFACTURER + Build.MODEL + Build.DEVICE
                + Build.BOARD + Build.HARDWARE + Build.PRODUCT;
        return new UUID(hardware.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }
}
