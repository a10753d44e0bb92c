/*
 * Downloads images over HTTP on one background thread and writes each decoded bitmap into the
 * media store. It then posts a single toast with the result to the main thread. donwloadImg wraps
 * one URL in a list and reuses the batch path. download returns null on any failure, so a bad URL
 * only lowers the saved count.
 */
package com.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载网络图片保存到相册（后台线程下载，完成后提示）
 */
public class DonwloadSaveImg {

    /*
     * 下载一张图片保存到相册
     * */
    public static void donwloadImg(Context context, String url) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        donwloadImgs(context, urls);
    }

    /*
     * 下载多张图片保存到相册，全部完成后提示保存了几张
     * */
    public static void donwloadImgs(Context context, final List<String> urls) {
        // Only the application context is kept, so the thread and the toast do not hold the
        // caller, such as an activity that may close during the download.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int saved = 0;
                for (String url : urls) {
                    Bitmap bitmap = download(url);
                    // Decoding returns null for content that is not an image, and such URLs are
                    // skipped. Each image title uses the current time in milliseconds.
                    if (bitmap != null && MediaStore.Images.Media.insertImage(appContext.getContentResolver(),
                            bitmap, "img_" + System.currentTimeMillis(), null) != null) {
                        saved++;
                    }
                }
                // A single successful URL gets a message without a count. A batch of 3 with 2
                // saved reports 2 images, and zero saved always reports failure.
                final String msg = saved == 0 ? "保存失败" : (urls.size() == 1 ? "保存成功" : "已保存" + saved + "张图片到相册");
                // Toasts must be shown on the main thread, so the message is posted to the main
                // looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    private static Bitmap download(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // An HTTP error status makes getInputStream throw, and the catch below turns that into
            // null.
            try (InputStream is = connection.getInputStream()) {
                return BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            MyLog.e("DonwloadSaveImg", "download " + url + ": " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
