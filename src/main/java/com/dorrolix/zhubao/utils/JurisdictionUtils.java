/*
 * Checks and requests the camera and storage permissions in a single call.
 */
package com.dorrolix.zhubao.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 权限检测
 */
public class JurisdictionUtils {

    /*
     * 相机和存储权限：已有时返回 true；没有时申请（结果在 onRequestPermissionsResult 的 requestCode 中）并返回 false
     * requestCode 不能小于0，小于0不会弹出系统权限设置框
     * */
    public static boolean isCameraPermission(Activity activity, int requestCode) {
        String[] permissions = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The loop stops at the first missing permission and requests all three together. The
        // caller learns the result only through onRequestPermissionsResult with the same
        // requestCode, because this call returns false right away.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
