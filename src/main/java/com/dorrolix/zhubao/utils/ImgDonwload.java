/*
 * Downloads a list of images on a background thread into the public DCIM/wzfc album and collects
 * their MediaStore Uris. Back on the main thread it copies the description to the clipboard and
 * opens the system chooser to share every saved image with the text. saveImage handles one image,
 * writing through MediaStore on Android 10 and later and to a direct file before that. copy
 * streams the bytes.
 */
package com.dorrolix.zhubao.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 转售：下载商品图片保存到相册（DCIM/wzfc），复制商品描述，再用系统分享发出多张图片
 */
public class ImgDonwload {
    private static final String DIR_NAME = "wzfc";

    public static void donwloadImg(final Context context, final List<String> urls, final String des) {
        ToastUtils.showInfo(context, "正在下载图片...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Uri> uris = new ArrayList<>();
                for (int i = 0; i < urls.size(); i++) {
                    // The timestamp and list index make each file name unique within one call. An
                    // image that fails returns null and is left out, so sharing continues with the
                    // images that did save.
                    Uri uri = saveImage(context, urls.get(i), "wzfc_" + System.currentTimeMillis() + "_" + i + ".jpg");
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Only when every image failed does it show the failure toast and skip
                        // both the clipboard and the chooser.
                        if (uris.isEmpty()) {
                            ToastUtils.showInfo(context, "图片下载失败");
                            return;
                        }
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("des", des == null ? "" : des));
                        ToastUtils.showInfo(context, "图片已保存，描述已复制");
                        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        intent.setType("image/*");
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        intent.putExtra(Intent.EXTRA_TEXT, des);
                        // Grants the receiving app read access to the content Uris being shared;
                        // the chooser needs NEW_TASK because context may not be an Activity.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent chooser = Intent.createChooser(intent, "分享到");
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(chooser);
                    }
                });
            }
        }).start();
    }

    /*
     * 下载图片保存到相册的 DCIM/wzfc，返回相册中的Uri，失败为 null
     * */
    private static Uri saveImage(Context context, String url, String fileName) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // The try-with-resources closes the network stream on every path, and the finally
            // always disconnects.
            try (InputStream is = connection.getInputStream()) {
                // From Android 10 on, the image is created through MediaStore under RELATIVE_PATH
                // and written through the returned Uri. Older versions write the file directly and
                // then insert a row pointing at it through DATA.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + DIR_NAME);
                    Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri == null) {
                        return null;
                    }
                    try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
                        copy(is, os);
                    }
                    return uri;
                } else {
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), DIR_NAME);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, fileName);
                    try (OutputStream os = new FileOutputStream(file)) {
                        copy(is, os);
                    }
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            }
        } catch (Exception e) {
            // Any failure in connecting, reading, inserting or writing makes this image count as
            // not saved.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Copies in 8 KB chunks until read returns -1; it closes neither stream.
     */
    private static void copy(InputStream is, OutputStream os) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
    }
}
