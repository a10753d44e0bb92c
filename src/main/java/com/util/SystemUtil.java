/*
 * Returns the device brand string from Build.BRAND.
 */
package com.util;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {
    /*
     * 手机厂商，例如 HUAWEI、Xiaomi
     * */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
