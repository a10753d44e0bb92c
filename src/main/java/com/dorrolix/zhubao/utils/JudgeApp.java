/*
 * Reads this app's version code and version name, and builds the ACTION_VIEW Intent that opens the
 * system installer for an APK file.
 */
package com.dorrolix.zhubao.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.base.mmApplication;

import java.io.File;

/**
 * 应用版本信息和安装
 */
public class JudgeApp {

    /*
     * 当前应用的版本号，取不到时为 0
     * */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // info is null only when the package lookup throws NameNotFoundException.
        return info == null ? 0 : info.versionCode;
    }

    /*
     * 当前应用的版本名，取不到时为空字符串
     * */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /*
     * 安装apk的Intent；Android 7.0 起通过 FileProvider（authority：包名.fileprovider）给出文件
     * */
    public static Intent getInstallIntent(File file) {
        Context context = mmApplication.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }
}
