// Stand-in for com.azhon.appupdate.manager.DownloadManager (AppUpdate 2.x/3.x API), written from its callers.
package com.azhon.appupdate.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rennevia.okhttp3net.BackendInterceptor;

/**
 * 下载新版安装包：download() 在后台线程用 OkHttp（经 BackendInterceptor）把 apkUrl 下载到
 * downloadPath/apkName，进度、完成、出错在主线程回调 UpdateConfiguration 里的 OnDownloadListener；
 * 按设置在通知栏显示进度，完成后打开安装页面（FileProvider，authority 为 包名.fileprovider）。
 * 更新提示由调用方自己的弹窗给出，这里调用 download() 即开始下载；下载中再调用不会重复下载。
 */
public class DownloadManager {
    private static final String TAG = "AppUpdate";
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFY_ID = 1011;

    private static DownloadManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkName = "";
    private String apkUrl = "";
    private String downloadPath;
    private int smallIcon = -1;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
        File dir = this.context.getExternalCacheDir();
        downloadPath = (dir != null ? dir : this.context.getCacheDir()).getAbsolutePath();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /** 开始下载 */
    public void download() {
        // Unlike the library, which checks its settings before it starts (an empty URL or name, or
        // a name that does not end in .apk, stops it there), this stub starts with whatever has
        // been set.
        if (downloading) {
            log("already downloading " + apkUrl);
            return;
        }
        downloading = true;
        final UpdateConfiguration config = configuration;
        final String url = apkUrl;
        final File file = new File(downloadPath, apkName);
        final OnDownloadListener listener = config.getOnDownloadListener();
        if (config.isShowBgdToast()) {
            Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            listener.start();
        }
        notifyProgress(config, 0, 0);
        // The library runs the download in its own Android service, but this stub uses a plain
        // thread, and only the downloading flag keeps a second download from starting alongside
        // it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(config, url, file, listener);
                    downloading = false;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            log("done " + file);
                            if (listener != null) {
                                listener.done(file);
                            }
                            notifyDone(config, file);
                            if (config.isJumpInstallPage()) {
                                install(file);
                            }
                        }
                    });
                } catch (final Exception e) {
                    downloading = false;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            log("error " + e);
                            if (config.isShowNotification()) {
                                notificationManager().cancel(NOTIFY_ID);
                            }
                            if (listener != null) {
                                listener.error(e);
                            }
                        }
                    });
                }
            }
        }, "appupdate-download").start();
    }

    private void fetch(final UpdateConfiguration config, String url, File file, final OnDownloadListener listener)
            throws IOException {
        log("download " + url + " -> " + file);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Each download builds a new OkHttp client with BackendInterceptor added, which the
        // library's own downloader never goes through.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new BackendInterceptor()).build();
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            final int max = (int) body.contentLength();
            File part = new File(file.getPath() + ".part");
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int progress = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    progress += n;
                    // 按百分比变化回调，总长未知时每 64KB 回调一次
                    int percent = max > 0 ? (int) (progress * 100L / max) : progress >> 16;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final int current = progress;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.downloading(max, current);
                                }
                                notifyProgress(config, max, current);
                            }
                        });
                    }
                }
            }
            if (file.exists() && !file.delete() || !part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
        }
    }

    private void install(File file) {
        try {
            context.startActivity(installIntent(file));
        } catch (Exception e) {
            log("cannot open install page: " + e);
        }
    }

    private Intent installIntent(File file) {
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

    private NotificationManager notificationManager() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        return manager;
    }

    private NotificationCompat.Builder notification() {
        // An unset small icon falls back to the app's icon here, where the library refuses to
        // start without one.
        int icon = smallIcon != -1 ? smallIcon : context.getApplicationInfo().icon;
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(apkName)
                .setOnlyAlertOnce(true);
    }

    private void notifyProgress(UpdateConfiguration config, int max, int progress) {
        if (!config.isShowNotification()) {
            return;
        }
        int percent = max > 0 ? (int) (progress * 100L / max) : 0;
        notificationManager().notify(NOTIFY_ID, notification()
                .setContentText("正在下载 " + percent + "%")
                .setProgress(100, percent, max <= 0)
                .setOngoing(true)
                .build());
    }

    private void notifyDone(UpdateConfiguration config, File file) {
        if (!config.isShowNotification()) {
            return;
        }
        NotificationCompat.Builder builder = notification()
                .setContentText("下载完成，点击安装")
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true);
        try {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, installIntent(file), flags));
        } catch (Exception e) {
            log("no install intent: " + e);
        }
        notificationManager().notify(NOTIFY_ID, builder.build());
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    private void log(String msg) {
        if (configuration.isEnableLog()) {
            Log.d(TAG, msg);
        }
    }
}
