/*
 * Runtime permission requests run through a chain: permission(...) expands group names into
 * concrete permissions, callback(...) stores the listener, and request() collects the ones not yet
 * granted. If none are missing, onGranted runs at once. Otherwise the instance is parked in the
 * static sInstance and the nested PermissionActivity is started. That activity reads the pending
 * list, asks the system, passes the results back and clears sInstance. Only one request can be
 * pending at a time, because a second request() before the result replaces sInstance.
 */
package com.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.base.mmApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 运行时权限申请：PermissionUtils.permission(权限或权限组...).callback(回调).request()
 * 权限组写法如 "android.permission-group.STORAGE"；还没有授权时打开透明的 PermissionActivity 申请
 */
public class PermissionUtils {
    /**
     * Holds the request waiting for PermissionActivity. It is set just before the activity starts
     * and cleared once that activity receives its result.
     */
    private static PermissionUtils sInstance;

    /**
     * LinkedHashSet drops duplicates from overlapping groups and keeps the order given; e.g. the
     * STORAGE group plus READ_EXTERNAL_STORAGE yields two entries, not three.
     */
    private final Set<String> permissions = new LinkedHashSet<>();
    private SimpleCallback callback;
    private final List<String> permissionsRequest = new ArrayList<>();

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private PermissionUtils(String... permissionsOrGroups) {
        for (String permission : permissionsOrGroups) {
            Collections.addAll(permissions, getPermissions(permission));
        }
    }

    public static PermissionUtils permission(String... permissionsOrGroups) {
        return new PermissionUtils(permissionsOrGroups);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /*
     * 全部已授权时直接回调 onGranted，否则打开 PermissionActivity 申请
     * */
    public void request() {
        Context context = mmApplication.getInstance();
        // Cleared first so that calling request() again on the same instance rebuilds the missing
        // list from scratch.
        permissionsRequest.clear();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsRequest.add(permission);
            }
        }
        if (permissionsRequest.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        sInstance = this;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void onRequestResult(int[] grantResults) {
        // Starts as false for an empty result array, which the system delivers when a request is
        // interrupted, so that case reports onDenied. Any single non-granted entry also leads to
        // onDenied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (callback != null) {
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }

    /*
     * 权限组转成权限；不是权限组时原样返回
     * */
    private static String[] getPermissions(String permission) {
        // Only these six group names are expanded. Any other string, including a single permission
        // name, passes through unchanged as a one-element array.
        switch (permission) {
            case "android.permission-group.STORAGE":
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case "android.permission-group.PHONE":
                return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
            case "android.permission-group.CAMERA":
                return new String[]{Manifest.permission.CAMERA};
            case "android.permission-group.CALENDAR":
                return new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
            case "android.permission-group.LOCATION":
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case "android.permission-group.MICROPHONE":
                return new String[]{Manifest.permission.RECORD_AUDIO};
            default:
                return new String[]{permission};
        }
    }

    /**
     * 透明页面，只用来申请权限（manifest 中注册，主题用透明无标题）
     */
    public static class PermissionActivity extends Activity {
        private static final int REQUEST_CODE = 1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // With no pending request there is nothing to ask for, so the activity closes at once.
            if (sInstance == null) {
                finish();
                return;
            }
            List<String> request = sInstance.permissionsRequest;
            ActivityCompat.requestPermissions(this, request.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (sInstance != null) {
                sInstance.onRequestResult(grantResults);
                // Cleared after the callback so a finished request is not handed to a later start
                // of this activity.
                sInstance = null;
            }
            finish();
        }
    }
}
