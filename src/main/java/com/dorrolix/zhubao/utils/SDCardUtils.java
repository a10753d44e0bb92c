/*
 * Returns the absolute path of the external storage directory that Environment reports, looked up
 * again on every call.
 */
package com.dorrolix.zhubao.utils;

import android.os.Environment;

/**
 * 存储卡
 */
public class SDCardUtils {
    /*
     * 外部存储根目录的路径
     * */
    public static String getRootDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
