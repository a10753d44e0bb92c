// Stand-in for com.sch.share.WXShareMultiImageHelper (WeChat multi-image share helper), written from its callers.
// WeChat sharing can't be had here: shareToTimeline reports the share as not delivered.
package com.sch.share;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.List;

/** 多图分享到微信朋友圈：本机没有微信分享能力，只告知未分享，不保存也不发送图片 */
public class WXShareMultiImageHelper {
    private static final String TMP_DIR = "wx_share_tmp";

    /** 分享时附带的文字 */
    public static class Options {
        private String text;

        public void setText(String text) {
            this.text = text;
        }
    }

    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** 删掉分享用的临时图片目录 */
    public static void clearTmpFile(Context context) {
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), TMP_DIR);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** 返回 false：没有分享出去 */
    public static boolean shareToTimeline(Context context, List<Bitmap> bitmaps, Options options) {
        Toast.makeText(context, "暂不支持分享到微信", Toast.LENGTH_SHORT).show();
        return false;
    }
}
