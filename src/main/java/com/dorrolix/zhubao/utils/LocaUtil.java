/*
 * Reports and clears this app's cache. Both operations cover the internal cache directory and,
 * when external storage is mounted, the external cache directory. They rely on FileUtils for
 * recursive sizing and deletion, and sizes are turned into text with two decimals.
 */
package com.dorrolix.zhubao.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 本地缓存：大小和清除（内部缓存目录和外部缓存目录）
 */
public class LocaUtil {
    private final Context context;

    public LocaUtil(Context context) {
        this.context = context;
    }

    /*
     * 缓存大小，例如 "0.00K"、"1.25M"
     * */
    public String getCacheSize() {
        long size = FileUtils.getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can be null; getFolderSize treats null as 0.
            size += FileUtils.getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /*
     * 清除缓存
     * */
    public void clearAppCache() {
        // deleteThisPath is false, so the cache directories themselves stay and only their
        // contents are removed.
        deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    private static void deleteChildren(File dir) {
        if (dir != null) {
            FileUtils.deleteFolderFile(dir.getAbsolutePath(), false);
        }
    }

    /**
     * Divides by 1024 until the value is below 1024 and rounds half-up to two places. For example,
     * 0 bytes gives "0.00K" and 1,310,720 bytes gives 1280 K, which becomes "1.25M". Anything from
     * 1024 M up is shown in G.
     */
    private static String formatSize(long size) {
        double kiloByte = size / 1024d;
        if (kiloByte < 1024) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        double gigaByte = megaByte / 1024;
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    }
}
