/*
 * Downloads one update package at a time on a worker thread and shows its progress in a
 * notification. On the main thread it then either opens the installer or posts a failure notice,
 * and stops the service. onStartCommand rejects a call that has no URL, or that arrives while the
 * volatile downloading flag is set; otherwise it sets the flag, builds the notification and starts
 * download. download streams the body into a .tmp file, reports percent changes through
 * updateProgress, renames the file onto its final name and hands the result to finish, which
 * clears the flag. Progress and finish go through mainHandler, so the shared builder and manager
 * are updated on the main looper.
 */
package com.dorrolix.zhubao.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dorrolix.zhubao.utils.CheckUpdateAppUtils;
import com.dorrolix.zhubao.utils.JudgeApp;
import com.dorrolix.zhubao.utils.SDCardUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本安装包：从 Intent 的 "downloadUrl" 下载到 <根目录>/updateVersion/，
 * 通知栏显示进度，下载完成后打开安装界面（只对包名、签名与本应用一致的安装包），然后停止服务。同一时间只下载一个。
 */
public class UpdateVersionService extends Service {

    private static final String TAG = "UpdateVersionService";
    /**
     * Both the progress and the failure notifications post to this channel.
     */
    private static final String CHANNEL_ID = "update_version";
    /**
     * One id serves the progress notification and the failure notice, so cancel in finish clears
     * the progress bar before the failure notice takes the same slot.
     */
    private static final int NOTIFY_ID = 0x5500;

    /**
     * Carries progress and finish work from the download thread to the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Set in onStartCommand and cleared only in finish; while it is true, new start requests are
     * ignored. It is volatile so reads on any thread see the latest write.
     */
    private volatile boolean downloading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent may be null, and the extra may be missing; both cases give a null url.
        String url = intent == null ? null : intent.getStringExtra("downloadUrl");
        // A request that arrives while a download runs is dropped without stopSelf, so the running
        // download keeps the service alive until finish calls stopSelf.
        if (TextUtils.isEmpty(url) || downloading) {
            if (!downloading) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        // The flag is set before the thread starts, so a second start command that arrives
        // meanwhile is rejected.
        downloading = true;
        initNotification();
        final String downloadUrl = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(downloadUrl);
            }
        }, TAG).start();
        // NOT_STICKY: if the process is killed, the system does not restart the service, and the
        // download is not resumed.
        return START_NOT_STICKY;
    }

    /**
     * Creates the channel, which is required from O on, and posts an ongoing bar at 0 of 100.
     * setOnlyAlertOnce keeps the frequent progress updates from alerting again.
     */
    private void initNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, 0, false);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * Runs on the worker thread. The body goes to name.tmp and is renamed onto the target only
     * after the whole stream has been read, so an interrupted transfer never leaves a partial file
     * under the final name. Any exception, including an HTTP error, deletes the temp file and
     * reports null to finish.
     */
    private void download(String url) {
        File dir = new File(SDCardUtils.getRootDirectory(), "updateVersion");
        String name = fileNameOf(url);
        File target = new File(dir, name);
        File temp = new File(dir, name + ".tmp");
        try {
            // A failed mkdirs is turned into an exception so that it takes the same failure path
            // as a network error.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new java.io.IOException("cannot create " + dir);
            }
            // This is a blocking call, which is acceptable here only because download runs off the
            // main thread.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length; then total > 0 fails and the
            // bar stays at 0 for the whole download.
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        // Example: 4096 bytes done of 8192 gives 4096*100/8192 = 50. Multiplying
                        // before dividing keeps whole percents, and long arithmetic avoids
                        // overflow on large files.
                        int percent = (int) (done * 100 / total);
                        // A post happens only when the whole percent changes, which gives about
                        // one post per percent instead of one per 8 KB chunk.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            updateProgress(percent);
                        }
                    }
                }
            } finally {
                // Both streams are closed whether the copy loop finishes or throws.
                out.close();
                in.close();
            }
            // An older file with the same name is removed first, because renameTo can fail when
            // the target already exists.
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new java.io.IOException("cannot rename " + temp);
            }
            finish(target);
        } catch (Exception e) {
            // The broad catch also covers an invalid URL rejected by Request.Builder, so every
            // failure ends in the failure notice and stopSelf.
            Log.e(TAG, "download " + url, e);
            temp.delete();
            finish(null);
        }
    }

    /** 地址最后一段作为文件名（去掉参数），取不到时用 update.apk */
    private static String fileNameOf(String url) {
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        // With no slash, lastIndexOf returns -1, so +1 gives 0 and the whole path is kept.
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name) || !name.endsWith(".apk")) {
            name = "update.apk";
        }
        return name;
    }

    /**
     * Called from the worker thread. The same builder is reused, so the title and ongoing flag
     * stay and only the bar and the text change.
     */
    private void updateProgress(final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                builder.setProgress(100, percent, false).setContentText(percent + "%");
                notificationManager.notify(NOTIFY_ID, builder.build());
            }
        });
    }

    /**
     * Runs on the main thread. It clears downloading and removes the progress notification. A file
     * that passes isSignedLikeThisApp goes to the installer; a null result or a file that fails
     * the check gets a dismissable failure notice instead. stopSelf runs in both cases.
     */
    private void finish(final File apk) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                downloading = false;
                notificationManager.cancel(NOTIFY_ID);
                if (apk != null && CheckUpdateAppUtils.isSignedLikeThisApp(UpdateVersionService.this, apk)) {
                    Intent install = JudgeApp.getInstallIntent(apk);
                    // NEW_TASK is needed to start an activity from a Service context.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(install);
                } else {
                    NotificationCompat.Builder failed = new NotificationCompat.Builder(UpdateVersionService.this, CHANNEL_ID)
                            .setSmallIcon(android.R.drawable.stat_notify_error)
                            .setContentTitle("新版本下载失败")
                            .setAutoCancel(true);
                    notificationManager.notify(NOTIFY_ID, failed.build());
                }
                stopSelf();
            }
        });
    }
}
